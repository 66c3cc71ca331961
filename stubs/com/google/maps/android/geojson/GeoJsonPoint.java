// Stand-in for android-maps-utils 0.4's com.google.maps.android.geojson.GeoJsonPoint: a GeoJSON
// Point.
package com.google.maps.android.geojson;

import com.google.android.gms.maps.model.LatLng;

public class GeoJsonPoint implements GeoJsonGeometry {

    private final LatLng coordinates;

    /**
     * Null coordinates are stored here, unlike android-maps-utils, which throws
     * IllegalArgumentException.
     */
    public GeoJsonPoint(LatLng coordinates) {
        this.coordinates = coordinates;
    }

    @Override
    public String getType() {
        return "Point";
    }

    public LatLng getCoordinates() {
        return coordinates;
    }
}
