// Stand-in for android-maps-utils 0.4's com.google.maps.android.geojson.GeoJsonGeometry: the
// geometry of a GeoJSON feature.
package com.google.maps.android.geojson;

public interface GeoJsonGeometry {
    /** The GeoJSON type name, such as "Point" or "Polygon". */
    String getType();
}
