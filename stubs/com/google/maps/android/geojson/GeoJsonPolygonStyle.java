// Stand-in for android-maps-utils 0.4's com.google.maps.android.geojson.GeoJsonPolygonStyle: how a
// polygon feature is drawn.
package com.google.maps.android.geojson;

public class GeoJsonPolygonStyle {

    private int fillColor;
    private int strokeColor = 0xff000000;

    /** ARGB; transparent by default. */
    public int getFillColor() {
        return fillColor;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }

    /** ARGB; black by default. */
    public int getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }
}
