// Stand-in for android-maps-utils 0.4's com.google.maps.android.geojson.GeoJsonFeature: a GeoJSON
// feature with its id, string properties, geometry and drawing styles.
package com.google.maps.android.geojson;

import com.google.android.gms.maps.model.LatLngBounds;
import java.util.HashMap;

/**
 * Styles take effect when the feature is drawn (GeoJsonLayer.addLayerToMap or addFeature on a
 * layer already on the map); changing them afterwards does not redraw it.
 */
public class GeoJsonFeature {

    private final GeoJsonGeometry geometry;
    private final String id;
    private final HashMap<String, String> properties;
    private GeoJsonPointStyle pointStyle = new GeoJsonPointStyle();
    private GeoJsonPolygonStyle polygonStyle = new GeoJsonPolygonStyle();

    /** Any of the arguments may be null; the bounding box is not used here. */
    public GeoJsonFeature(GeoJsonGeometry geometry, String id, HashMap<String, String> properties,
            LatLngBounds boundingBox) {
        this.geometry = geometry;
        this.id = id;
        this.properties = properties == null ? new HashMap<>() : properties;
    }

    /** The feature's "id" member as a string, or null when it has none. */
    public String getId() {
        return id;
    }

    /**
     * The property's value as a string (objects and arrays as their JSON text), or null when the
     * property is absent or JSON null.
     */
    public String getProperty(String property) {
        return properties.get(property);
    }

    public boolean hasGeometry() {
        return geometry != null;
    }

    public GeoJsonGeometry getGeometry() {
        return geometry;
    }

    public GeoJsonPointStyle getPointStyle() {
        return pointStyle;
    }

    /**
     * Null is stored here, as in setPolygonStyle; the library throws IllegalArgumentException for
     * a null style.
     */
    public void setPointStyle(GeoJsonPointStyle pointStyle) {
        this.pointStyle = pointStyle;
    }

    public GeoJsonPolygonStyle getPolygonStyle() {
        return polygonStyle;
    }

    public void setPolygonStyle(GeoJsonPolygonStyle polygonStyle) {
        this.polygonStyle = polygonStyle;
    }
}
