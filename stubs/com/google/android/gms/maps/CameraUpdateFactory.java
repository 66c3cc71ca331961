// Stand-in for Google Maps' com.google.android.gms.maps.CameraUpdateFactory: the camera updates
// the app makes.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Zoom follows the Web Mercator tiling the real map uses: at zoom z the world is 256 * 2^z
 * pixels wide (screen density is not taken into account).
 */
public final class CameraUpdateFactory {

    private static final float MAX_ZOOM = 21f;
    private static final double MAX_MERCATOR_LATITUDE = 85.05112878;

    private CameraUpdateFactory() {
    }

    /**
     * The zoom is kept as given, while Google Maps clamps it to the map's minimum and maximum
     * zoom.
     */
    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate(p -> new CameraPosition(p.target, zoom, p.tilt, p.bearing));
    }

    /**
     * Centres the bounds in a map of width x height pixels and takes the largest zoom at which
     * they fit inside it less padding pixels on each side.
     */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int width, int height, int padding) {
        double lngSpan = bounds.northeast.longitude - bounds.southwest.longitude;
        if (lngSpan < 0) {
            lngSpan += 360;
        }
        double south = mercatorY(bounds.southwest.latitude);
        double north = mercatorY(bounds.northeast.latitude);
        LatLng center = new LatLng(latitudeOf((south + north) / 2), bounds.southwest.longitude + lngSpan / 2);

        double zoom = MAX_ZOOM;
        if (lngSpan > 0) {
            zoom = Math.min(zoom, log2((width - 2.0 * padding) * 360 / (256 * lngSpan)));
        }
        if (north > south) {
            zoom = Math.min(zoom, log2((height - 2.0 * padding) * 2 * Math.PI / (256 * (north - south))));
        }
        float fitted = (float) Math.max(zoom, 0);
        return new CameraUpdate(p -> new CameraPosition(center, fitted, p.tilt, p.bearing));
    }

    private static double mercatorY(double latitude) {
        double clamped = Math.max(-MAX_MERCATOR_LATITUDE, Math.min(MAX_MERCATOR_LATITUDE, latitude));
        return Math.log(Math.tan(Math.PI / 4 + Math.toRadians(clamped) / 2));
    }

    private static double latitudeOf(double mercatorY) {
        return Math.toDegrees(2 * Math.atan(Math.exp(mercatorY)) - Math.PI / 2);
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }
}
