// Stand-in for Google Maps' com.google.android.gms.maps.GoogleMap. Google Play services are not
// here, so the map is a plain text view listing its markers, camera position and my-location layer.
package com.google.android.gms.maps;

import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
    private final TextView view;
    private final List<LatLng> markers = new ArrayList<>();
    private LatLng camera;
    private boolean myLocation;

    GoogleMap(TextView view) {
        this.view = view;
        show();
    }

    public void addMarker(MarkerOptions options) {
        markers.add(options.getPosition());
        show();
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.target;
        show();
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocation = enabled;
        show();
    }

    private void show() {
        StringBuilder text = new StringBuilder();
        for (LatLng m : markers) {
            text.append("Marker at ").append(m).append('\n');
        }
        text.append("Camera at ").append(camera == null ? "0.0, 0.0" : camera);
        if (myLocation) {
            text.append("\nMy location on");
        }
        view.setText(text);
    }
}
