/*
 * Shows one complaint's details, which arrive as Intent extras, pins its location on a map and
 * opens follow-up screens. onCreate copies the extras into fields, then initializeView fills the
 * text views and the action list from those fields, and then the map is requested; its onMapReady
 * callback places the marker later. The three lists are kept so onClick can pass them on to
 * ResponderSummaryActivity. Each goes under one shared key with its own title.
 */
package com.info.railwayapp;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.info.adapter.StatusActionAdapter;
import com.info.commonFunction.CommonFunction;
import com.info.dto.GetComplaintDtoNew;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own map callback and click listener, so onMapReady and onClick both read the fields
 * that onCreate fills.
 */
public class GetComplaintDetails extends AppCompatActivity implements OnMapReadyCallback,View.OnClickListener {

    /**
     * Assigned only in onMapReady, so it stays null until the map has loaded.
     */
    private GoogleMap mMap;
    TextView txtpagetitle;
    Button btnBack;

    TextView txtcomplaintnumber;
    TextView txtdate;
    TextView txttime;
    TextView txtstatus;
    TextView txtdescription;


    Button btnsendfeedback;

    ListView listViewAction;

    Button btnsendalert;

    Button btnstatusaction;

    Button btnviewfeedback;

    Button btnadditondetails;

    String ComplaintId,Description,SendTime,status;
/**
 * Parsed from string extras in onCreate and used by onMapReady as the marker position.
 */
double Latitude,Longtitude;
    /**
     * These empty lists are replaced in onCreate by the lists taken from the Intent.
     */
    List<GetComplaintDtoNew.ComplaintPush> complaintPushDto=new ArrayList<>();
    List<GetComplaintDtoNew.ComplaintFeedback> complaintFeedbackDto=new ArrayList<>();
    List<GetComplaintDtoNew.ComplaintAction> complaintActionDto=new ArrayList<>();
    StatusActionAdapter statusActionAdapter;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_complaint_details);
        ComplaintId = getIntent().getStringExtra("ComplaintId");
        Description = getIntent().getStringExtra("Description");
        SendTime = getIntent().getStringExtra("SendTime");
        // parseDouble throws if the extra is missing or not numeric, so the caller must send both
        // coordinates as numeric strings.
        Latitude=Double.parseDouble(getIntent().getStringExtra("Latitude"));
        Longtitude=Double.parseDouble(getIntent().getStringExtra("Longtitude"));
        status=getIntent().getStringExtra("status");
        // Each list extra must be present, because the size() log on the next line throws on null.
        // The cast leaves each field holding an ArrayList, which onClick later passes back out as
        // Serializable.
        complaintFeedbackDto= (ArrayList<GetComplaintDtoNew.ComplaintFeedback>)getIntent().getSerializableExtra("viewFeedback");
        Log.e("ComplaintFeedbackDto",""+complaintFeedbackDto.size());
        complaintActionDto=(ArrayList<GetComplaintDtoNew.ComplaintAction>)getIntent().getSerializableExtra("statusAction");
        Log.e("ComplaintActionDto",""+complaintActionDto.size());
        complaintPushDto=(ArrayList<GetComplaintDtoNew.ComplaintPush>)getIntent().getSerializableExtra("responderSummary");
        Log.e("complaintPushDto",""+complaintPushDto.size());
        // Must run after the extras are read, because it builds the adapter from
        // complaintActionDto and splits SendTime.
        initializeView();
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);

        // The map loads asynchronously, so onMapReady runs only after the fields above are set.
        mapFragment.getMapAsync(this);
    }
    private void initializeView() {
         txtpagetitle = (TextView) findViewById(R.id.txttitle);
         txtpagetitle.setText("GRP Help");
         btnBack = (Button) findViewById(R.id.btnBack);
         btnBack.setOnClickListener(this);
         txtcomplaintnumber = (TextView) findViewById(R.id.txtcomplaintnumber);
         txtdate = (TextView) findViewById(R.id.txtdate);
         txttime = (TextView) findViewById(R.id.txttime);
         txtstatus = (TextView) findViewById(R.id.txtstatus);
         txtdescription = (TextView) findViewById(R.id.txtdescription);

         btnsendfeedback = (Button) findViewById(R.id.btnsendfeedback);

         listViewAction = (ListView) findViewById(R.id.listViewAction);
         // The adapter is given the same list object that the field holds.
         statusActionAdapter=new StatusActionAdapter(this,complaintActionDto);
         listViewAction.setAdapter(statusActionAdapter);
        statusActionAdapter.notifyDataSetChanged();
         btnsendfeedback.setOnClickListener(this);

         btnsendalert = (Button) findViewById(R.id.btnsendalert);
         btnsendalert.setOnClickListener(this);

        btnstatusaction = (Button) findViewById(R.id.btnstatusaction);
        btnstatusaction.setOnClickListener(this);

        btnviewfeedback = (Button) findViewById(R.id.btnviewfeedback);
        btnviewfeedback.setOnClickListener(this);

         btnadditondetails = (Button) findViewById(R.id.btnadditondetails);
         btnadditondetails.setOnClickListener(this);

        txtcomplaintnumber.setText(ComplaintId);
        // SendTime is "date time meridiem", separated by spaces
        String[] senttime=SendTime.split(" ");
        // The split needs at least three tokens, or indexing throws
        // ArrayIndexOutOfBoundsException, and any tokens after the third are dropped. For "D T PM"
        // the date is D and the time label reads "T PM".
        String date= senttime[0];
        String time= senttime[1];
        String meridiem= senttime[2];
        // Only the date part goes through CommonFunction.getConvertDate; the time and meridiem are
        // shown as received.
        String sentdate= CommonFunction.getConvertDate(date);
         txtdate.setText(sentdate);
         txttime.setText(time+" "+meridiem);
         txtstatus.setText(status);
         txtdescription.setText(Description);
    }

    /**
     * Manipulates the map once available.
     * This callback is triggered when the map is ready to be used.
     * Adds a marker at the complaint location and moves the camera there.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;

        // Add a marker at the complaint location and move the camera
        LatLng complaintLocation = new LatLng(Latitude, Longtitude);
        mMap.addMarker(new MarkerOptions().position(complaintLocation));
        mMap.moveCamera(CameraUpdateFactory.newLatLng(complaintLocation));

        // The marker and camera are set before this check, so they appear even without permission.
        // Only the my-location layer needs a location permission, and either fine or coarse is
        // enough.
        if (ActivityCompat.checkSelfPermission(this,
                android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this,
                        android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
        {

            return;
        }
        mMap.setMyLocationEnabled(true);
    }

    @Override
    public void onClick(View view) {
        // These are separate ifs, but a view has a single id, so at most one branch runs per
        // click.
        if (view.getId() == R.id.btnBack) {
            onBackPressed();
        }
        if(view.getId()==R.id.btnsendfeedback)
        {
            Intent goToFeedBack=new Intent(getApplicationContext(),ComplaintFeedBackActivity.class);
            // Only the complaint id is passed to the feedback screen.
            goToFeedBack.putExtra("ComplaintId",ComplaintId);
            startActivity(goToFeedBack);

        }
        if(view.getId()==R.id.btnsendalert)
        {
            Intent goResponderSummary=new Intent(getApplicationContext(),ResponderSummaryActivity.class);
            // All three list buttons open ResponderSummaryActivity with their list under the same
            // key "complaintPushDto", and only the title extra tells the lists apart.
            goResponderSummary.putExtra("complaintPushDto",(Serializable)complaintPushDto);
            goResponderSummary.putExtra("title","Responder Summary");
            startActivity(goResponderSummary);


        }
        if(view.getId()==R.id.btnstatusaction)
        {
            Intent goResponderSummary=new Intent(getApplicationContext(),ResponderSummaryActivity.class);
            goResponderSummary.putExtra("complaintPushDto",(Serializable)complaintActionDto);
            goResponderSummary.putExtra("title","Status Action");
            startActivity(goResponderSummary);


        }
        if(view.getId()==R.id.btnviewfeedback)
        {
            Intent goResponderSummary=new Intent(getApplicationContext(),ResponderSummaryActivity.class);
            goResponderSummary.putExtra("complaintPushDto",(Serializable)complaintFeedbackDto);
            goResponderSummary.putExtra("title","View Feedback");
            startActivity(goResponderSummary);


        }
        if(view.getId()==R.id.btnadditondetails)
        {
            // No extras are passed, so this screen receives no complaint data.
            Intent gotoAdditionalDetails=new Intent(getApplicationContext(),AdditionalDetailsActivity.class);
            startActivity(gotoAdditionalDetails);


        }
    }
}
