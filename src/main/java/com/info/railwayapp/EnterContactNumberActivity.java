/*
 * Collects the user's contact number and, alongside, tries to obtain a device location. onCreate
 * wires the layout, then GetLocation registers this activity for GPS updates and reads a
 * last-known fix. If GPS is off, a dialog either sends the user to location settings, whose return
 * re-runs GetLocation, or falls back to a network fix stored as text in lat and longi.
 * onLocationChanged keeps location current until onDestroy unregisters the listener. Pressing
 * continue validates the number, saves it to shared preferences and hands over to
 * UserRegistrationActivity.
 */
package com.info.railwayapp;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.info.comman.CommanFunction;
import com.info.comman.SharedPreference;

public class EnterContactNumberActivity extends DashBoard implements LocationListener {
    Dialog progDailog;
    String city, country;
    EditText edtphoneNumber;
    String from;
    Button btncontinue,btnBack;
    String SMSmobileno,phoneNumber, lat, longi;
    Location location;
    LocationManager locationManager;
    /**
     * Becomes true only after the user declines enabling GPS and a network fix was read; the next
     * GPS callback to onLocationChanged resets it to false.
     */
    boolean usingagps = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.registration);
        btnBack=(Button)findViewById(R.id.btnBack);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        // The launching intent must carry extras: getExtras() is null otherwise, and this line
        // throws before the rest of the screen is set up.
        from=getIntent().getExtras().getString("from");
        initialize();
        TimerMethod();

        Button help = (Button) findViewById(R.id.btnhelpicon);
        help.setVisibility(View.INVISIBLE);

        GetLocation();
    }

    private void GetLocation() {

        // Assigned before the permission check so that onDestroy can still call removeUpdates when
        // both location permissions are denied and this method returns early.
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Asks for GPS fixes at most every 2000 ms with no minimum distance, delivered to
        // onLocationChanged on this activity.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 2000, 0, this);

        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            createGpsDisabledAlert();
        }

        // Getting last known location
        location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        // Falls back to the network provider's cached fix when GPS has none; location may still be
        // null if neither provider has one.
        if (location == null) {
            location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
    }

    private void createGpsDisabledAlert() {
        AlertDialog.Builder localBuilder = new AlertDialog.Builder(this);
        localBuilder
                .setMessage("GPS is disabled! Would you like to enable it?")
                .setCancelable(false)
                .setPositiveButton("Enable GPS", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                        showGpsOptions();
                        paramDialogInterface.dismiss();
                    }
                }
                );
        localBuilder.setNegativeButton("No Thanks", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface paramDialogInterface, int paramInt) {

                paramDialogInterface.cancel();
                // Declining reads the network fix into lat and longi as text; with no cached fix
                // both become "0.0".
                getLocationByNetwork();
                usingagps = true;
            }
        });
        localBuilder.create().show();
        return;
    }

    public void getLocationByNetwork() {
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        Location lc = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        if (lc != null) {
            lat = lc.getLatitude() + "";
            longi = lc.getLongitude() + "";
        } else {
            lat = "0.0";
            longi = "0.0";
        }
    }

    private void showGpsOptions() {
        Intent gpsOptionsIntent = new Intent(
                android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // The request code 12345 is matched in onActivityResult, so changing it here means
        // changing it there too.
        startActivityForResult(gpsOptionsIntent, 12345);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==12345) {
            // Re-runs the whole lookup after the settings screen closes, whatever the result code,
            // so a newly enabled GPS is picked up and the prompt reappears if it is still off.
            GetLocation();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        locationManager.removeUpdates(this);
    }

    public void initialize() {
        edtphoneNumber = (EditText) findViewById(R.id.edtphoneNumber);

        btncontinue = (Button) findViewById(R.id.btncountinue);
        btncontinue.setOnClickListener(new OnButtonClick());
    }

    @Override
    public void onLocationChanged(Location location) {
        this.location = location;
        usingagps = false;
    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {

    }

    @Override
    public void onProviderEnabled(String s) {

    }

    @Override
    public void onProviderDisabled(String s) {

    }

    public void onBackClick(View v)
    {
        finish();
    }


    /*VALIDATION OF FIELDS*/
    class OnButtonClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btncountinue:
                    // Trimming first means an entry of only spaces counts as empty; e.g. " 98765 "
                    // becomes "98765", length 5, and gets the invalid-number box.
                    phoneNumber = edtphoneNumber.getText().toString().trim();

                    if (!phoneNumber.equals("")) {
                        if (phoneNumber.length() >= 10) {
                            // Saved under the key "transporter_contact" before navigating so the
                            // next screen can read it; this activity then finishes, so pressing
                            // back does not return here.
                            SharedPreference.setSharedPrefer(getApplicationContext(), "transporter_contact", phoneNumber);
                            Intent i = new Intent(getApplicationContext(), UserRegistrationActivity.class);
                            i.putExtra("from", "start");
                            startActivity(i);
                            finish();
                        } else {
                            CommanFunction.AboutBox("Invalid Phone Number", EnterContactNumberActivity.this);
                        }
                    } else {
                        CommanFunction.AboutBox("Phone Number is Required", EnterContactNumberActivity.this);
                    }

                    break;

            }
        }
    }




}
