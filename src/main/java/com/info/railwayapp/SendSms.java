/*
 * Help-me screen that texts a distress message carrying the user's coordinates as a map link.
 * onCreate starts GPS updates and takes a last known fix, and the listener callbacks keep the
 * shared location field current. Pressing send freezes lat and longi from that field, or falls
 * back to the network provider or 0.0. The sendmsgtono task then texts the saved helper number and
 * an SOS number from UmcContactService, shows a toast with the outcome and finishes. onDestroy
 * removes the listener registered by GetLocation.
 */
package com.info.railwayapp;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.telephony.gsm.SmsManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.info.comman.SharedPreference;
import com.info.service.SosService;
import com.info.service.UmcContactService;

import java.util.List;

public class SendSms extends DashBoard implements LocationListener {
    String SMSmobileno;
    Dialog helpDialog, myDialog;
    String stateId;
    Dialog progDailog;

    String lat, longi;

    LocationManager locationManager;
    Location location;
    UmcContactService umcContactService;
    Button btnsendButton;
    boolean InetCheck = false;

    Geocoder geocoder;
    StringBuilder strReturnedAddress = new StringBuilder();
    String address = "";
    boolean usingagps = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.sendsms);
        TextView txttitle = (TextView) findViewById(R.id.txtpagetitle);
        txttitle.setText("Help Me!");

        TimerMethod();
        Initilize();

        // "prefs_help" holds the helper number under "mobileno"; the default "0" means none is
        // saved, the same sentinel the send task checks.
        SharedPreferences sharedPref = getSharedPreferences("prefs_help",
                Context.MODE_APPEND);
        String strPref = sharedPref.getString("mobileno", "0");
        Log.e("Inter PREFS FOR after ADD VALUE ", strPref);


        // Registers this activity as a GPS listener, which onDestroy must undo.
        GetLocation();

    }

    public void btnBackClick(View v) {
        finish();
    }

    private void Initilize() {

        stateId = SharedPreference.getSharedPrefer(getApplicationContext(), "stateId");

    }

    public void BtnClick(View v) {

        switch (v.getId()) {

            case R.id.btnSend:

                ((Button) findViewById(R.id.btnSend)).setEnabled(false);

                // Coordinates are turned into strings here on the UI thread, before the task reads
                // them: a fix at 12.97, 77.59 gives lat "12.97" and longi "77.59".
                if (location != null) {
                    lat = "" + location.getLatitude();
                    longi = "" + location.getLongitude();
                    usingagps = false;
                    InetCheck = haveInternet(SendSms.this);
                    if (InetCheck) {
                        try {
                            address = GetAddress();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                } else {
                    // Without a fix both values are reset to "0.0", then getLocationByNetwork
                    // overwrites them if the network provider has a last known location.
                    Log.e("Lat Long Before ", lat + " " + longi);
                    lat = "0.0";
                    longi = "0.0";
                    usingagps = true;
                    getLocationByNetwork();
                    Log.e("Lat Long After ", lat + " " + longi);
                }

                // The task starts only after lat and longi are set, so its link uses the values
                // just chosen.
                new sendmsgtono().execute("yes");

                break;

            case R.id.btnhelpicon:

                ShowHelpDailog("Send SMS");
                break;
        }


    }

    private void ShowHelpDailog(String title) {
        helpDialog = new Dialog(this);
        helpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        helpDialog.setContentView(R.layout.helpdialog);
        Button button = (Button) helpDialog.findViewById(R.id.btnCloseD);
        TextView txttitle = (TextView) helpDialog.findViewById(R.id.txttitle);
        TextView txtdetail = (TextView) helpDialog.findViewById(R.id.txtdetail);
        txttitle.setText(title);
        txtdetail.setText(R.string.Help_ME_Helpmsg);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                helpDialog.dismiss();

            }

        });
        helpDialog.show();
    }

    /**
     * Runs the SMS sends off the UI thread, since sentSMS sleeps 3 s per message, and returns "ok"
     * or "fail" to onPostExecute.
     */
    class sendmsgtono extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected String doInBackground(String... params) {
            String url = "";
            // Counts the texts that went out and those that failed, for the message shown after.
            int sent = 0, failed = 0;

            new SosService(SendSms.this);

            SharedPreferences sharedPref = getSharedPreferences("prefs_help",
                    Context.MODE_APPEND);
            String mobileno = sharedPref.getString("mobileno", "0");

            Log.e("mobileno", mobileno);

            // With lat "12.97" and longi "77.59" the link ends in q=12.97,77.59; with no fix it
            // ends in q=0.0,0.0.
            url = "https://maps.google.com/maps?f=q&t=m&q="+ lat +","+longi ;

            if (!mobileno.equals("0")) {
                Log.e("mobileno in if", mobileno);

                // The text starts with the stored stateId followed by "^GRP"; the helper number is
                // skipped when it is still the "0" default.
                if (sentSMS(mobileno, stateId + "^GRP, I am in trouble. Please help me. My Location :- " + url)) sent++; else failed++;

            }


            umcContactService = new UmcContactService(SendSms.this);
            // The lookup key "SOS " is used as written, trailing space included; a null result
            // skips the second text.
            SMSmobileno = umcContactService.getMobileNo("SOS ");

            Log.e("Url", SMSmobileno + " :- " + SMSmobileno);

            if (SMSmobileno != null) {
                SMSmobileno = SMSmobileno.trim();

                // Only the SOS text carries the stored transporter contact.
                String transporter_contact = SharedPreference.getSharedPrefer(getApplicationContext(), "transporter_contact");
                if (sentSMS(SMSmobileno, stateId + "^GRP,I am in trouble.Please help me." +
                        transporter_contact + ",My Location :-" + url)) sent++; else failed++;
            }

            // Example: helper text sent and no SOS number gives sent 1, failed 0, so "ok"; no
            // numbers at all gives sent 0, so "fail"; one sent and one failed also gives "fail".
            return sent > 0 && failed == 0 ? "ok" : "fail";
        }

        @Override
        protected void onPostExecute(String result) {

            super.onPostExecute(result);

            // Success is shown only when a text went out and none failed: with no number found or
            // a send that threw, the user is told the message was not sent.
            Toast.makeText(SendSms.this, "ok".equals(result) ? "Message sent successfully !"
                    : "Message could not be sent !", Toast.LENGTH_LONG).show();
            finish();
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with requestLocationUpdates in GetLocation so the manager stops calling this
        // activity once it is gone.
        locationManager.removeUpdates(this);
    }

    @Override
    public void onLocationChanged(Location location) {
        // Keeps the latest fix so a later press of send uses it instead of the last known one.
        this.location = location;
        usingagps = false;
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onProviderEnabled(String provider) {

    }


    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {
    }

    private void GetLocation() {
        locationManager = (LocationManager) this.getSystemService(LOCATION_SERVICE);
        // Asks for GPS updates every 2000 ms with no minimum distance; the listener is registered
        // even when GPS is off, so fixes arrive once the user enables it.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 2000, 0, this);
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            createGpsDisabledAlert();
        }
        // Prefers the last GPS fix, else the last network fix; location may still be null, which
        // BtnClick handles.
        location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location == null)
            location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
    }

    private void createGpsDisabledAlert() {
        AlertDialog.Builder localBuilder = new AlertDialog.Builder(this);
        localBuilder.setMessage("GPS is disabled! Would you like to enable it?").setCancelable(false).setPositiveButton("Enable GPS",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        showGpsOptions();
                        dialogInterface.dismiss();
                    }
                });

        localBuilder.setNegativeButton("No Thanks",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.cancel();
                        // Declining fills lat and longi from the network provider at once, though
                        // BtnClick recomputes them when send is pressed.
                        getLocationByNetwork();
                        usingagps = true;
                    }
                });
        localBuilder.create().show();
    }

    private void showGpsOptions() {
        // Request code 12345 is matched in onActivityResult, which runs GetLocation again after
        // the user returns from settings.
        startActivityForResult(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"), 12345);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 12345) {
            GetLocation();
        }
    }

    /**
     * Queues one SMS and waits 3 s before cancelling the sent PendingIntent, so it must not run on
     * the UI thread. Exceptions are logged and swallowed; the result tells the caller whether the
     * text was handed to the SmsManager.
     */
    public boolean sentSMS(String mobileNo, String smsMessage) {
        PendingIntent sentPI = PendingIntent.getBroadcast(SendSms.this, 0,
                new Intent("SMS_SENT"), 0);
        SmsManager smsManager = SmsManager.getDefault();
        try {
            smsManager.sendTextMessage(mobileNo, null, smsMessage, sentPI, null);
            Thread.sleep(3000);
            sentPI.cancel();
            Log.v("error", mobileNo);
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
            Log.v("error", ex.toString());
            return false;
        }
    }


    /**
     * Counts only a connected, non-roaming network as internet: a connected network that is
     * roaming returns false, as does no active network.
     */
    public static boolean haveInternet(Context ctx) {
        boolean have_network = false;
        ConnectivityManager connectivityManager;
        connectivityManager = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if (activeNetwork != null) { // connected to the internet
            if (activeNetwork.isConnected()) {
                have_network = true;
                if (activeNetwork.isRoaming()) {
                    have_network = false;
                }
            }
        }
        return have_network;
    }


    /**
     * Joins every line of the first geocoder result, each followed by a comma, so lines "A" and
     * "B" give "A,B,". Any exception, including an empty result list, leaves an empty string.
     */
    private String GetAddress() {
        try {

            geocoder = new Geocoder(this);
            strReturnedAddress = new StringBuilder();
            List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null) {

                for (int i = 0; i < 1; i++) {

                    Address returnedAddress = addresses.get(i);
                    for (int j = 0; j <= returnedAddress.getMaxAddressLineIndex(); j++) {
                        strReturnedAddress.append(returnedAddress.getAddressLine(j)).append(",");
                    }

                }

            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return strReturnedAddress.toString();
    }


    /**
     * The local location shadows the field, so only lat and longi change; the field used by
     * BtnClick is untouched.
     */
    public void getLocationByNetwork() {

        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        Location location = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

        if (location != null) {

            lat = "" + location.getLatitude();
            longi = "" + location.getLongitude();

        } else {
            lat = "0.0";
            longi = "0.0";
        }

    }


}
