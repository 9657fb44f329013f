/*
 * Shows one feedback report from its intent extras on the complaint-details layout, hides that
 * layout's complaint-only controls and marks the report's coordinates on a map. onCreate reads
 * every value before it asks for the map, and onMapReady later uses the coordinates stored in
 * fields. The send-alert button passes the serialized report on to
 * ResponderSummaryFeedbackActivity, and back returns to the previous screen.
 */
package com.info.railwayapp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.info.commonFunction.CommonFunction;
import com.info.dto.FeedbackReportDto;

/**
 * Shows one feedback report passed in by FeedbackComplainAdapter, marks its place on the map and
 * opens its responder summary: the feedback twin of GetComplaintDetails, on its layout.
 */
public class feedbackComplaintDetails extends AppCompatActivity implements OnMapReadyCallback, View.OnClickListener {

    /**
     * Parsed once in onCreate and read in onMapReady, which is only requested after both are set.
     */
    double Latitude, Longtitude;
    FeedbackReportDto.GRPFeedbackComplaint grpFeedbackComplaint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_complaint_details);
        // parseDouble throws on a missing or non-numeric extra, so both coordinates have to arrive
        // as numeric strings.
        Latitude = Double.parseDouble(getIntent().getStringExtra("LatitudeFeedback"));
        Longtitude = Double.parseDouble(getIntent().getStringExtra("LongtitudeFeedback"));
        // Not read here. It is passed on unchanged to the responder summary under the key
        // feedbackPushDtoDto.
        grpFeedbackComplaint = (FeedbackReportDto.GRPFeedbackComplaint) getIntent().getSerializableExtra("responderSummaryFeedback");
        ((TextView) findViewById(R.id.txttitle)).setText("GRP Help");
        ((TextView) findViewById(R.id.txtcomplaintnumber)).setText(getIntent().getStringExtra("ComplaintIdFeedback"));
        // SendTimeFeedback is "date time meridiem", separated by spaces
        String[] senttime = getIntent().getStringExtra("SendTimeFeedback").split(" ");
        ((TextView) findViewById(R.id.txtdate)).setText(CommonFunction.getConvertDate(senttime[0]));
        ((TextView) findViewById(R.id.txttime)).setText(senttime[1] + " " + senttime[2]);
        ((TextView) findViewById(R.id.txtstatus)).setText(getIntent().getStringExtra("statusFeedback"));
        ((TextView) findViewById(R.id.txtdescription)).setText(getIntent().getStringExtra("DescriptionFeedback"));
        findViewById(R.id.btnBack).setOnClickListener(this);
        findViewById(R.id.btnsendalert).setOnClickListener(this);
        // Every control in this list is hidden, so back and send alert are the only buttons wired
        // up.
        for (int id : new int[]{R.id.btnsendfeedback, R.id.btnstatusaction, R.id.btnviewfeedback, R.id.btnadditondetails, R.id.listViewAction}) {
            findViewById(id).setVisibility(View.GONE);
        }
        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Centres the camera on the marker without changing the zoom.
        LatLng place = new LatLng(Latitude, Longtitude);
        googleMap.addMarker(new MarkerOptions().position(place));
        googleMap.moveCamera(CameraUpdateFactory.newLatLng(place));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnBack) {
            onBackPressed();
        }
        if (view.getId() == R.id.btnsendalert) {
            Intent intent = new Intent(getApplicationContext(), ResponderSummaryFeedbackActivity.class);
            intent.putExtra("feedbackPushDtoDto", grpFeedbackComplaint);
            startActivity(intent);
        }
    }
}
