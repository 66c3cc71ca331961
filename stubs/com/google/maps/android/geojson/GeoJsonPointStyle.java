// Stand-in for android-maps-utils 0.4's com.google.maps.android.geojson.GeoJsonPointStyle: how a
// point feature's marker is drawn.
package com.google.maps.android.geojson;

import com.google.android.gms.maps.model.BitmapDescriptor;

public class GeoJsonPointStyle {

    private BitmapDescriptor icon;

    /** Null (the default) draws the default marker. */
    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }
}
