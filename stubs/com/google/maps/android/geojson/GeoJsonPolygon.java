// Stand-in for android-maps-utils 0.4's com.google.maps.android.geojson.GeoJsonPolygon: a GeoJSON
// Polygon, its outer ring first and then its holes.
package com.google.maps.android.geojson;

import com.google.android.gms.maps.model.LatLng;
import java.util.List;

public class GeoJsonPolygon implements GeoJsonGeometry {

    private final List<? extends List<LatLng>> coordinates;

    /**
     * Null is kept here; the library throws IllegalArgumentException.
     */
    public GeoJsonPolygon(List<? extends List<LatLng>> coordinates) {
        this.coordinates = coordinates;
    }

    @Override
    public String getType() {
        return "Polygon";
    }

    public List<? extends List<LatLng>> getCoordinates() {
        return coordinates;
    }
}
