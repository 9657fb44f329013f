// Stand-in for Google Maps' com.google.android.gms.maps.model.MarkerOptions: where a marker goes.
package com.google.android.gms.maps.model;

public class MarkerOptions {
    private LatLng position;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }
}
