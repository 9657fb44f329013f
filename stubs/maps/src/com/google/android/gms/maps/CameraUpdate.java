// Stand-in for Google Maps' com.google.android.gms.maps.CameraUpdate: a camera move to a position.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public class CameraUpdate {
    final LatLng target;

    CameraUpdate(LatLng target) {
        this.target = target;
    }
}
