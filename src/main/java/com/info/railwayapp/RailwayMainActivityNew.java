/*
 * Runs the app's dashboard: four report cards and five shortcuts each start another screen, while
 * startup loads reference data and the user's state. When online, init fetches the registration
 * stored for this device id, then CheckLastUpdate compares a server count with lastCount and may
 * start the state, contact, help-number and SMS-contact downloads into local storage. The SMS
 * download, or the offline path, ends in GetLocation, whose geocoded state feeds the state dialog.
 * The registration form chains pickers (state to district to police station, state to zone to
 * division) through shared-preference ids. It fetches lists by SOAP and caches the JSON in
 * MyDbHandeler, then submits by SOAP or stores the record offline.
 */
package com.info.railwayapp;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.info.comman.CommanFunction;
import com.info.comman.CommonUtilities;
import com.info.comman.SharedPreference;
import com.info.comman.XMLfunctions;
import com.info.commonFunction.CommonFunction;
import com.info.commonFunction.UrlUtil;
import com.info.dbHandl.MyDbHandeler;
import com.info.dto.DistrictDto;
import com.info.dto.DivisionDto;
import com.info.dto.PoliceStationDto;
import com.info.dto.RegRecordDto;
import com.info.dto.SmsDTO;
import com.info.dto.StatesDto;
import com.info.dto.StationNameDto;
import com.info.dto.ThanaContactDto;
import com.info.dto.ZoneRegDto;
import com.info.service.UmcContactService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.w3c.dom.Element;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Acts as the click listener for every dashboard view and implements LocationListener itself,
 * though GetLocation registers the separate MyLocationListener instance held in locationListener.
 */
public class RailwayMainActivityNew extends DashBoard implements View.OnClickListener,LocationListener {

    /**
     * Report cards; onClick sends each one to CrimeActivity with its own category id and page
     * title.
     */
    LinearLayout card_view_criminal,card_view_Unauthorized_Person,card_view_suspicious_person,card_view_Suspicious_Object;
    /**
     * Image shortcuts for SOS, feedback, contacts, reports and tips; onClick opens a different
     * screen for each.
     */
    ImageView iv_sos,ll_feedback,ll_contact,ll_reports,ll_tips;
    ArrayList<StatesDto> list = new ArrayList<StatesDto>();
    SharedPreferences preferences;
    Context context;
    /**
     * Dialog handles are kept in fields so item listeners and async callbacks can dismiss them.
     * Each Show method builds a new Dialog and overwrites its field, so only the latest dialog of
     * each kind is reachable.
     */
    Dialog progDailog, spinnerDialogStateType, progDailogContact, progDailogState, stateDialog, spinnerDialogRegStateType, complaintDialog, registrationDialog,myDialog,DivisionDialogType,policeDistrictDialogType,policeStationDialogType,ZoneDialogType ;
    /**
     * Id lists are static, so every instance of this activity shares them. Each is filled in the
     * same loop as its matching name list, so index i of the id list holds the id of the name at
     * index i, which every picker relies on.
     */
    static ArrayList<Integer> stateIdlist = new ArrayList<Integer>();
    static ArrayList<Integer> policeStationIdlist = new ArrayList<Integer>();
    static ArrayList<Integer> policeDistrictIdlist = new ArrayList<Integer>();
    static ArrayList<Integer> zoneIdlist = new ArrayList<Integer>();
    static ArrayList<Integer> divisionIdlist = new ArrayList<Integer>();
    static ArrayList<Integer> regStateIdlist = new ArrayList<Integer>();
    public static String Msg = "";
    public static String Tit = "";
    public static String Img = "";
    /**
     * Carries the count text from CheckLastUpdate's background step to its onPostExecute, which
     * parses it again.
     */
    String res1, sharedPrefTokenId;
    /**
     * Device id read in init. It is sent as ImeiNo to fetch the stored registration and with each
     * new registration. It stays empty when READ_PHONE_STATE is not granted, because init returns
     * before reading it.
     */
    static String IMEINo = "";
    /**
     * Compared with the server count in CheckLastUpdate and returned as the count when a request
     * fails. It starts at 0 and is not assigned anywhere in this class.
     */
    static int lastCount = 0;
    /**
     * Server count parsed in CheckLastUpdate.onPostExecute; it is static like lastCount.
     */
    static int resNewCount = 0;
    /**
     * Local store for contacts, SMS contacts and states. init creates one, and each download
     * method creates a fresh one before writing.
     */
    UmcContactService service;
    TelephonyManager tMgr;
    /**
     * Ids last picked in the state, police station, district, zone and division lists. Each picker
     * also writes its id to shared preferences, and later steps read it from there, not from these
     * fields.
     */
    int stateID_value, stateREGID_value,policeStationID_value,policeDistrictID_value,zoneID_value,divisionID_value;
    ArrayList<String> stateNamelist = new ArrayList<String>();
    ArrayList<String> policeStationNamelist = new ArrayList<String>();
    ArrayList<String> policeDistrictNamelist = new ArrayList<String>();
    ArrayList<String> zoneNamelist = new ArrayList<String>();
    ArrayList<String> divisionNamelist = new ArrayList<String>();
    ArrayList<String> regStateNamelist = new ArrayList<String>();
    /**
     * Complainant types. The four fixed choices are added on the first tap of the type field and
     * reused after that; init clears the list.
     */
    ArrayList<String> complaintArraylist = new ArrayList<String>();
    /**
     * States read from the local store. Both state dialogs map names to ids through this list, so
     * ids depend on what DownloadStatesToServer last stored.
     */
    ArrayList<StatesDto> stateList = new ArrayList<StatesDto>();


    boolean InterNet = true;
    boolean ishide = true;
    /**
     * Coordinates of the last fix, 0.0 until GetLocation or MyLocationListener sets them; getState
     * geocodes whatever they hold when it runs.
     */
    double sourcelat = 0.0;
    double sourcelng = 0.0;
    /**
     * Last fix from GetLocation's last-known lookup, or from onLocationChanged.
     */
    Location location;
    LocationManager locationManager;
    /**
     * The one listener that every GetLocation call registers, so a retry renews its request and
     * onDestroy removes it.
     */
    LocationListener locationListener = new MyLocationListener();
    boolean isselected = false;
    public boolean isfinesh = false;
    Boolean showDialog = true;
    /**
     * Created in init and registered in onResume for the push_notification_token_id action only.
     * onPause unregisters it, so it receives broadcasts only while the activity is resumed.
     */
    BroadcastReceiver broadcastReceiver;
    /**
     * Local database holding the zone, district, police station and division replies as JSON text,
     * plus registrations saved offline. init builds it with the app's version code.
     */
    MyDbHandeler myDbHandeler;
    AsyncTask<Void, Void, Void> mRegisterTask;



    /**
     * stateID and statename hold the state shown or picked in the state dialog. state_location is
     * the admin area from the geocoder, empty until getState finds one. state_id is the id found
     * by the dialog's OK button, empty until a name matches.
     */
    String stateID,statename,state_location="" ,state_id="";

    /**
     * Button inside the state dialog. Its text is the current choice, and the OK button matches
     * that text against the stored state names.
     */
    Button btnState;

    Button btnBack;

    /**
     * Form values, copied from the registration fields when OK passes validation and then passed
     * to the upload or to the offline insert.
     */
    String ComplainantType, Designation, Name, MobileNo, StateId, District, Zone,Division,PoliceStation,RPFPost, ImeiNo;
    EditText spinner_complaint_type,edtDesignation,edtName,edtmobileNo,spinner_state_id,edtRailwayPoliceDistrict,edtPoliceStation,edtDivision,edtRPFPost,edtZone;
    /**
     * State id looked up by name at submit. Being a field, it keeps the value from an earlier
     * submit, or 0, when no stored name matches.
     */
    int StateId_dialog;


    /**
     * Lists parsed from cached JSON by the set...Data methods. An empty district or zone list
     * makes an online tap fetch from the server instead of showing a list.
     */
    List<PoliceStationDto.PoliceStation> getPoliceStationDtoList=new ArrayList<>();
    List<DistrictDto.District> getDistrictDtoList=new ArrayList<>();
    List<ZoneRegDto.Zone> getZoneDtoList=new ArrayList<>();
    List<DivisionDto.Division> getDivisionDtoList=new ArrayList<>();

    /**
     * Unit ids read from shared preferences at submit; the complainant type then sets the ones
     * that do not apply to "0".
     */
    String district_id="",policeStation_id="",zone_id="",division_id="";
    List<StationNameDto.RailwayStation> stationNameList=new ArrayList<>();
    AlertDialog.Builder ad;
    ArrayAdapter userNameAdapter;

    /**
     * Text of the last validation failure shown by checkValidation.
     */
    String msg="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android needs window features set before content is added, so the no-title request comes
        // before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_new_dashboard);
        // All further setup, including the network-dependent startup, happens in init.
        init();
    }
    /**
     * Wires the dashboard clicks, opens the database, then starts the network-dependent work. It
     * needs READ_PHONE_STATE: without it the method returns right after getting the
     * TelephonyManager, and the rest of setup is skipped, including the broadcast receiver, the
     * registration fetch, the update check and the location lookup.
     */
    @SuppressLint("LongLogTag")
    public void init(){
        card_view_criminal = (LinearLayout) findViewById(R.id.card_view_criminal);
        card_view_Unauthorized_Person = (LinearLayout) findViewById(R.id.card_view_Unauthorized_Person);
        card_view_suspicious_person = (LinearLayout) findViewById(R.id.card_view_suspicious_person);
        card_view_Suspicious_Object= (LinearLayout) findViewById(R.id.card_view_Suspicious_Object);
        iv_sos = (ImageView) findViewById(R.id.iv_sos);
        // One listener, this activity's onClick, serves every card and shortcut and tells them
        // apart by view id.
        card_view_criminal.setOnClickListener(this);
        card_view_Unauthorized_Person.setOnClickListener(this);
        card_view_suspicious_person.setOnClickListener(this);
        card_view_Suspicious_Object.setOnClickListener(this);
        iv_sos.setOnClickListener(this);

        ll_feedback=(ImageView) findViewById(R.id.ll_feedback);
        ll_reports=(ImageView) findViewById(R.id.ll_reports);
        ll_contact=(ImageView) findViewById(R.id.ll_contact);
        ll_tips=(ImageView) findViewById(R.id.ll_tips);

        ll_feedback.setOnClickListener(this);
        ll_reports.setOnClickListener(this);
        ll_contact.setOnClickListener(this);
        ll_tips.setOnClickListener(this);

        context = this;
        int versionCode;
        // The version code is passed to MyDbHandeler; if the package lookup fails, 0 is passed
        // instead.
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            versionCode = 0;
        }
        myDbHandeler = new MyDbHandeler(context, null, null, versionCode);

        tMgr = (TelephonyManager) getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        if (ActivityCompat.checkSelfPermission(RailwayMainActivityNew.this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // getDeviceId needs READ_PHONE_STATE, which the check just above has confirmed.
        IMEINo = tMgr.getDeviceId();
        Log.e("Hello", "IMEINo...." + IMEINo);
        InterNet = haveInternet(RailwayMainActivityNew.this);
        service = new UmcContactService(RailwayMainActivityNew.this);
        preferences = getSharedPreferences("ContactFile", MODE_PRIVATE);
        Log.e("Last Count from prefernce is :", "" + lastCount);

        ad=new AlertDialog.Builder(this);

        // The id lists are static, so entries from an earlier instance would otherwise remain.
        // Clearing here starts each instance with empty lists, and a later download or picker
        // refills them.
        list.clear();
        stateList.clear();
        stateNamelist.clear();
        stateIdlist.clear();
        regStateNamelist.clear();
        complaintArraylist.clear();
        regStateIdlist.clear();

        // GetSharedPrefValue is set to "1" in parseDataToServerRes, so the stored details are
        // refetched on later starts once a first fetch has succeeded, and only when online.
        String sharedPrefer = SharedPreference.getSharedPrefer(RailwayMainActivityNew.this,"GetSharedPrefValue");
        Log.e("sharedPrefValue",sharedPrefer);
        if(sharedPrefer.equalsIgnoreCase("1") && haveInternet(getApplicationContext())){
            // call method to get user details
            new GetUserRegisDataAsyncTask().execute(IMEINo);
        }

        // Online, CheckLastUpdate decides whether to download, and both of its branches lead to
        // GetLocation, either directly or after the SMS-contact download. Offline, the location
        // lookup runs at once.
        if (haveInternet(getApplicationContext())) {
            new CheckLastUpdate().execute("Is");
            Log.v("checklASTUPDATE","checklASTUPDATE");
        } else {
            /**
             * in offline mode check location by gps/network.
             */
            GetLocation();
            Log.v("GetLocation","GetLocation");
        }

        // Both actions subscribe the app to the "global" messaging topic; for a token broadcast
        // the tokenId extra is also logged.
        broadcastReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {

                // checking for type intent filter
                if (intent.getAction().equals("registrationComplete")) {
                    FirebaseMessaging.getInstance().subscribeToTopic("global");
                }
               else if (intent.getAction().equals("push_notification_token_id")) {
                   FirebaseMessaging.getInstance().subscribeToTopic("global");
                   intent.getStringExtra("tokenId");
                   Log.d("android_token_id",intent.getStringExtra("tokenId"));
                }
            }
        };
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The filter names push_notification_token_id alone, and LocalBroadcastManager delivers
        // only broadcasts sent inside this app.
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver,
                new IntentFilter("push_notification_token_id"));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Undoes the registration made in onResume, so the receiver is active only between the two
        // calls.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The manager is still null when GetLocation has not run yet.
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
    }

    @Override
    public void onClick(View v) {
        // Each case starts one screen with a pagetitle extra. The four report cards share
        // CrimeActivity and differ by categoryID, which does not follow card order: criminal sends
        // "1", suspicious person "2", suspicious object "3" and unauthorized person "4".
        switch (v.getId()){
            case R.id.card_view_criminal:
                Intent i0=new Intent(getApplicationContext(), CrimeActivity.class);
                i0.putExtra("pagetitle", getResources().getString(R.string.crime));
                i0.putExtra("categoryID", "1");
                startActivity(i0);
                break;

            case R.id.card_view_Unauthorized_Person:
                Intent i1=new Intent(getApplicationContext(), CrimeActivity.class);
                i1.putExtra("pagetitle", getResources().getString(R.string.unauthorized_person));
                i1.putExtra("categoryID", "4");
                startActivity(i1);
                break;

            case R.id.card_view_suspicious_person:
                Intent i2=new Intent(getApplicationContext(), CrimeActivity.class);
                i2.putExtra("pagetitle", getResources().getString(R.string.suspicious_person));
                i2.putExtra("categoryID", "2");
                startActivity(i2);
                break;

            case R.id.card_view_Suspicious_Object:
                Intent i3=new Intent(getApplicationContext(), CrimeActivity.class);
                i3.putExtra("pagetitle", getResources().getString(R.string.suspicious_object));
                i3.putExtra("categoryID", "3");
                startActivity(i3);
                break;

            case R.id.ll_reports:
                Intent intent = new Intent(getApplicationContext(), GetComplaint.class);
                intent.putExtra("pagetitle", getResources().getString(R.string.YourReports));
                startActivity(intent);
                break;

            case R.id.ll_feedback:
                Intent i4=new Intent(getApplicationContext(), FeedbackActivity.class);
                i4.putExtra("pagetitle", getResources().getString(R.string.FeedbackReports));
                startActivity(i4);
                break;

            case R.id.ll_contact:
                Intent i5=new Intent(getApplicationContext(), RailwayContactActivity.class);
                i5.putExtra("pagetitle", getResources().getString(R.string.contact_list));
                startActivity(i5);
                break;

            case R.id.ll_tips:
                Intent i6=new Intent(getApplicationContext(), NewsActivity.class);
                i6.putExtra("pagetitle", getResources().getString(R.string.usefultips_information));
                startActivity(i6);
                break;

            case R.id.iv_sos:
                Intent intent7 = new Intent(getApplicationContext(), SendSms.class);
                intent7.putExtra("pagetitle", getResources().getString(R.string.Emergencyhelp_me));
                startActivity(intent7);
                break;
        }
    }

    /**
     * Used by init; the registration form uses CommonFunction.haveInternet instead. Example: a
     * connected network while roaming returns false, so the app takes its offline path.
     */
    public static boolean haveInternet(Context ctx) {
        ConnectivityManager connectivity = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return false;
        }
        // no internet while roaming
        return !info.isRoaming();
    }

    /**
     * Runs on DownLoadContact's background thread. It posts key getContactList and turns each
     * Table1 element into a ThanaContactDto. It returns "ok" when every row is stored, or "" when
     * anything throws, such as a Contactid that is not a number.
     */
    private String DownloadContactToServer() {
        service = new UmcContactService(RailwayMainActivityNew.this);
        // The contact table is emptied only once the whole reply has parsed, so a failed request
        // or a bad row keeps the stored contacts. It also saves lastCount as the count, so the
        // next start downloads again.

        ArrayList<ThanaContactDto> list = new ArrayList<ThanaContactDto>();
        // postParameters is a shared static list, so each request method replaces it with a fresh
        // one holding only its own key before posting.
        CommonUtilities.postParameters = new ArrayList<>();

        CommonUtilities.postParameters.add(new BasicNameValuePair("key", "getContactList"));
        String result = "";
        try {
            String response = CustomHttpClient.executeHttpPost(CommonUtilities.GRPPoliceHandler, CommonUtilities.postParameters);
            Log.e("", "DownloadContactToServer..." + response);

            // doc and nodes are fields shared by the download methods, and each method overwrites
            // them with its own reply.
            doc = XMLfunctions.XMLfromString(response.toString());
            nodes = doc.getElementsByTagName("Table1");

            for (int i = 0; i < nodes.getLength(); i++) {
                Element e = (Element) nodes.item(i);
                ThanaContactDto contact = new ThanaContactDto();
                contact.setDesignation(XMLfunctions.getValue(e, "Designation"));
                contact.setCategory(XMLfunctions.getValue(e, "Category"));
                contact.setContactNo(XMLfunctions.getValue(e, "ContactNo"));
                contact.setName(XMLfunctions.getValue(e, "Nameof_Contact"));
                contact.setStateid(XMLfunctions.getValue(e, "StateId"));
                contact.setId(Integer.parseInt(XMLfunctions.getValue(e, "Contactid")));
                list.add(contact);
            }
            service.delet();
            for (int i = 0; i < list.size(); i++) {

                service.AddContact(list.get(i));
            }

            // The caller only logs this result; no step depends on it.
            result = "ok";
        } catch (Exception e1) {
            SharedPreference.setSharedPrefer(getApplicationContext(), "contact_count_smswise", String.valueOf(lastCount));
        }
        return result;

    }

    /**
     * Runs on DownLoadSmsContact's background thread and posts getSMSContact. It stores SMSId,
     * ComplaintType and MobileNo of each Table1 row as text, so unlike contacts no field is parsed
     * as a number. It returns "ok" or "".
     */
    private String DownloadSmsContactToServer() {
        service = new UmcContactService(RailwayMainActivityNew.this);
        // As in the contact download, the SMS table is cleared only after the reply has parsed, so
        // it is kept if the request or parsing fails.

        ArrayList<SmsDTO> list = new ArrayList<SmsDTO>();
        CommonUtilities.postParameters = new ArrayList<>();

        CommonUtilities.postParameters.add(new BasicNameValuePair("key", "getSMSContact"));
        String result = "";
        try {
            String response = CustomHttpClient.executeHttpPost(CommonUtilities.GRPPoliceHandler, CommonUtilities.postParameters);

            doc = XMLfunctions.XMLfromString(response.toString());
            nodes = doc.getElementsByTagName("Table1");

            for (int i = 0; i < nodes.getLength(); i++) {
                Element e = (Element) nodes.item(i);
                SmsDTO smsContact = new SmsDTO();
                smsContact.setSMSId(XMLfunctions.getValue(e, "SMSId"));
                smsContact.setComplaintType(XMLfunctions.getValue(e, "ComplaintType"));
                smsContact.setMobileNo(XMLfunctions.getValue(e, "MobileNo"));
                list.add(smsContact);
            }
            service.deletsmsTable();
            for (int i = 0; i < list.size(); i++) {

                service.AddSmsContact(list.get(i));
            }

            result = "ok";

        } catch (Exception e1) {
            SharedPreference.setSharedPrefer(getApplicationContext(), "contact_count_smswise", String.valueOf(lastCount));
        }
        return result;

    }

    @SuppressLint("LongLogTag")
    private String CheckLastCount() {
        String response = "";
        CommonUtilities.postParameters = new ArrayList<>();

        CommonUtilities.postParameters.add(new BasicNameValuePair("key", "getMaxCount"));
        try {
            response = CustomHttpClient.executeHttpPost(CommonUtilities.GRPPoliceHandler, CommonUtilities.postParameters);

        } catch (Exception e1) {
            response = lastCount + "";
            Log.e("exception", e1.toString());
        }

        Log.e("response in check Last Count method which it got from server on hitting url is:", "Response: " + response);
        return response;

    }

    /**
     * Runs on DownLoadStates' background thread. It posts getAllState and parses state_name and
     * the integer state_id of each Table1 row. The states table is replaced only after every row
     * parsed; any failure is swallowed and "" returned, leaving the table as it was.
     */
    private String DownloadStatesToServer() {
        ArrayList<StatesDto> list = new ArrayList<StatesDto>();
        CommonUtilities.postParameters = new ArrayList<>();
        String result = "";
        CommonUtilities.postParameters.add(new BasicNameValuePair("key", "getAllState"));
        try {
            String response = CustomHttpClient.executeHttpPost(CommonUtilities.GRPPoliceHandler, CommonUtilities.postParameters);
            doc = XMLfunctions.XMLfromString(response.toString());
            nodes = doc.getElementsByTagName("Table1");
            for (int i = 0; i < nodes.getLength(); i++) {
                Element e = (Element) nodes.item(i);
                StatesDto state = new StatesDto();
                state.setStateName(XMLfunctions.getValue(e, "state_name"));
                state.setStateId(Integer.parseInt(XMLfunctions.getValue(e, "state_id")));
                list.add(state);
            }
            service = new UmcContactService(RailwayMainActivityNew.this);
            service.deletState();
            for (int i = 0; i < list.size(); i++) {

                service.AddStates(list.get(i));
            }
            // DownLoadStates does not act on this result beyond closing its progress dialog.
            result = "ok";
        } catch (Exception e1) {
        }
        return result;
    }

    @SuppressLint("LongLogTag")
    public void GetHelpNumber() {
        String responseString = "";
        CommonUtilities.postParameters = new ArrayList<>();
        CommonUtilities.postParameters.add(new BasicNameValuePair("key", "helpnumber"));
        try {
            responseString = CustomHttpClient.executeHttpPost(CommonUtilities.GRPPoliceHandler, CommonUtilities.postParameters);
            responseString = responseString.trim();
            Log.e("HELP MOBILE NUMBER HERE ", responseString);
            if (responseString.length() > 0) {
                SharedPreferences pref = getSharedPreferences("prefs_help", MODE_PRIVATE);
                // commit writes synchronously, and this method runs on a background thread.
                pref.edit().clear().putString("mobileno", responseString).commit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint({"MissingPermission", "LongLogTag"})
    private void GetLocation() {
        try {

            locationManager = (LocationManager) getApplicationContext()
                    .getSystemService(LOCATION_SERVICE);

            Log.e("Location MAnager", "" + locationManager);
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 2000, 0, locationListener);
            // The alert comes after the request is registered, so updates are already requested
            // when the user is sent to the settings screen.
            if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                createGpsDisabledAlert();
            }
            location = locationManager
                    .getLastKnownLocation(LocationManager.GPS_PROVIDER);

            /*checking location is null or not*/
            Log.e("Location after gps provider", "" + location);


            // GPS is preferred; the network fix is used only when GPS has no last known location.
            if (location == null) {
                location = locationManager
                        .getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

                Log.e("Location after network provider ", "" + location);
                if (location != null) {
                    sourcelat = location.getLatitude();
                    sourcelng = location.getLongitude();
                    Log.e("lat", String.valueOf(sourcelat) + "ohh");
                    Log.e("lng", String.valueOf(sourcelng) + "noo");
                    getState();
                }
            } else {
                sourcelat = location.getLatitude();
                sourcelng = location.getLongitude();
                Log.e("lat", String.valueOf(sourcelat) + "else");
                Log.e("lng", String.valueOf(sourcelng) + "condition");
                getState();
            }
        } catch (Exception e) {
            Log.e("Exception", e.toString());
        }

    }

    /**
     * One-button alert. Choosing it opens the location settings with request code 100, and
     * onActivityResult then reruns GetLocation whatever the user changed there.
     */
    private void createGpsDisabledAlert() {
        AlertDialog.Builder localBuilder = new AlertDialog.Builder(
                this);
        localBuilder
                .setMessage("GPS is disabled! Would you like to enable it?")
                .setPositiveButton("Enable GPS",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int id) {
                                showGpsOptions();
                            }
                        })
                .setIcon(android.R.drawable.ic_dialog_alert).show();

    }

    private void showGpsOptions() {
        Intent gpsOptionsIntent = new Intent(
                android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivityForResult(gpsOptionsIntent, 100);
    }

    /**
     * Geocodes sourcelat and sourcelng to one address and keeps its admin area as state_location,
     * the text ShowStateDailog puts on its button. The state dialog opens when an address is found
     * and also when geocoding throws, for example when the geocoder cannot reach its service. A
     * null or empty result opens nothing.
     */
    private void getState() {
        try {
            Geocoder gecoder = new Geocoder(RailwayMainActivityNew.this, Locale.getDefault());
            Log.e("sourcelat", sourcelat + "in getState method");
            Log.e("sourcelng", sourcelng + "in getState method");
            // getState runs on the main thread (from init, onActivityResult or an onPostExecute),
            // so this lookup blocks it while it waits. maxResults is 1, so only the first address
            // is used.
            List<Address> lstAddr = gecoder.getFromLocation(sourcelat, sourcelng, 1);
            if (lstAddr != null && lstAddr.size()>0)
            {
                String addr = lstAddr.get(0).getAddressLine(0);
                String city = lstAddr.get(0).getLocality();
                String state = lstAddr.get(0).getAdminArea();
                String country  = lstAddr.get(0).getCountryName();
                String postalCode  = lstAddr.get(0).getPostalCode();
                String knownName = lstAddr.get(0).getFeatureName();
                state_location = state;

                // The title string is passed along, but ShowStateDailog builds its own layout
                // without a title.
                ShowStateDailog(RailwayMainActivityNew.this.getResources().getString(R.string.contact_list));
            }
        } catch (Exception e) {

            e.printStackTrace();

            ShowStateDailog(RailwayMainActivityNew.this.getResources().getString(R.string.contact_list));
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        this.location = location;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // back from the location settings screen
        if (requestCode == 100) {
            GetLocation();
        }
    }

    @Override
    public void onProviderDisabled(String s) {
    }

    @Override
    public void onProviderEnabled(String s) {
    }

    @Override
    public void onStatusChanged(String s, int i, Bundle b) {
    }

    /**
     * Inner class so it can write the activity's coordinates; null fixes are ignored. It does not
     * geocode, so a later fix changes the coordinates without reopening the state dialog.
     */
    public class MyLocationListener implements LocationListener {

        public void onStatusChanged(String s, int i, Bundle b) {
        }

        public void onProviderDisabled(String s) {

        }

        public void onProviderEnabled(String s) {
        }

        public void onLocationChanged(Location location) {

            if (location != null) {

                sourcelat = location.getLatitude();
                sourcelng = location.getLongitude();
            }
        }

    }
    /**
     * Non-cancelable dialog that fixes the user's state. The select button opens the stored state
     * list, and the close and OK buttons save a state id and name under stateId and stateName. The
     * button starts with the geocoded state when there is one, otherwise the placeholder, while
     * stateID and statename start from the values saved earlier.
     */
    private void ShowStateDailog(String title)
    {
        stateDialog = new Dialog(RailwayMainActivityNew.this);
        stateDialog . requestWindowFeature(Window.FEATURE_NO_TITLE);
        stateDialog.setCancelable(false);
        stateDialog.setContentView(R.layout.selectstate_dailog);

        btnState = (Button) stateDialog.findViewById(R.id.btnSelectState);
        stateID	=	SharedPreference.getSharedPrefer(RailwayMainActivityNew.this,"stateId");
        statename	=	SharedPreference.getSharedPrefer(RailwayMainActivityNew.this,"stateName");

        Log.e("=====", "======statename======" + statename );
        // Example: the geocoder returned "Kerala", so the button shows Kerala. With no geocoded
        // state it shows the placeholder, which both close and OK reject.
        if (!state_location.equalsIgnoreCase(""))
        {
            btnState.setText(state_location);
        }
        else
        {
            btnState.setText("--Select State--");
        }
        btnState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // States come from the local store. When the store is empty, a download starts in
                // the background, but the list below is built from the empty result. So the first
                // tap shows no states, and a later tap shows the downloaded ones.
                stateList = service.getState();
                if (stateList.size() == 0) {
                    new DownLoadStates().execute("yes");
                }
                stateNamelist.clear();
                stateIdlist.clear();
                for (int i = 0; i < stateList.size(); i++) {
                    stateNamelist.add(stateList.get(i).getStateName());
                    stateIdlist.add(stateList.get(i).getStateId());

                }
                String[]  stateType = stateNamelist.toArray(new String[stateNamelist.size()]);
                ShowDailogStateype("Select State",stateType);

            }
        });



        Button btn = (Button) stateDialog.findViewById(R.id.btnCloseD);
        btn.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("LongLogTag")
            @Override
            public void onClick(View v) {
                // The placeholder means no state has been chosen yet; an alert asks for one and
                // the dialog stays open.
                if(btnState.getText().toString().equalsIgnoreCase("--Select State--")){
                    CommanFunction.AboutBox("Please Select State", RailwayMainActivityNew.this);
                } else {
                    // Otherwise the button is set to statename, the name saved earlier or picked
                    // from the list, and that name is saved with stateID. So a geocoded name that
                    // was never picked is replaced by the saved one.
                    btnState.setText(statename);
                    SharedPreference.setSharedPrefer(getApplicationContext(), "stateId", stateID);
                    SharedPreference.setSharedPrefer(getApplicationContext(), "stateName",btnState.getText().toString());

                    Log.e("state id in cancel dialogs", SharedPreference.getSharedPrefer(getApplicationContext(), "stateId"));
                    Log.e("state name in cancel dialogs", SharedPreference.getSharedPrefer(getApplicationContext(), "stateName"));

                    stateDialog.dismiss();
                }
            }
        });

        Button btnOk = (Button)stateDialog.findViewById(R.id.btnOk);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // OK saves the id of the state whose stored name equals the button text, ignoring
                // case. Example: the button shows Kerala and the stored row Kerala has id 17, so
                // stateId becomes 17 and stateName Kerala. With no matching row nothing is saved,
                // yet the dialog still closes.
                String selectedStateName = btnState.getText().toString();
                if(selectedStateName.equals("--Select State--"))
                {
                    CommanFunction.AboutBox("Please Select State", RailwayMainActivityNew.this);

                } else {
                    // An empty list is reloaded from the store and a download is started; the loop
                    // below uses whatever the reload returned.
                    if (stateList.size() == 0) {
                        stateList = service.getState();
                        new DownLoadStates().execute("yes");
                    }

                    for (int i = 0; i < stateList.size(); i++) {
                        if (selectedStateName.equalsIgnoreCase(stateList.get(i).getStateName())) {
                            state_id = String.valueOf(stateList.get(i).getStateId());
                            Log.e("state_id", "" + state_id);
                            SharedPreference.setSharedPrefer(getApplicationContext(), "stateId", state_id);
                            SharedPreference.setSharedPrefer(getApplicationContext(), "stateName",selectedStateName);


                        } else {
                            Log.e("no id id match", "ohh no");
                        }
                    }

                    // stateID takes the matched id, or the id of an earlier match, or stays empty.
                    // statename becomes the geocoded name, not the button text.
                    stateID = state_id;
                    statename = state_location;



                    Log.e("state_id", "" + state_id);
                    Log.e("statename", "" + statename);

                    Log.e("state id in dialogs", SharedPreference.getSharedPrefer(getApplicationContext(), "stateId"));
                    Log.e("state name in dialogs", SharedPreference.getSharedPrefer(getApplicationContext(), "stateName"));

                    stateDialog.dismiss();

                }
            }
        });
        stateDialog.show();
    }

    /**
     * Lists the given names in a new dialog on each call. The title argument is not shown: the
     * heading is always set to "Select State".
     */
    public  void ShowDailogStateype(String title,String[] stateTypeList){
        Log.v("", "inside dialog");
        spinnerDialogStateType = new Dialog(RailwayMainActivityNew.this);
        spinnerDialogStateType.requestWindowFeature(Window.FEATURE_NO_TITLE);
        spinnerDialogStateType.setContentView(R.layout.spinercustom);
        spinnerDialogStateType.show();
        ListView list = (ListView)
                spinnerDialogStateType.findViewById(R.id.spinneritemlist);
        TextView tv =(TextView)spinnerDialogStateType.findViewById(R.id.txtdialogtitle);
        tv.setText("Select State");
        list.setAdapter(new ArrayAdapter<String>(getApplicationContext(),R. layout.spinner_style, stateTypeList));

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1,
                                    int position, long arg3) {
                stateID = String.valueOf(stateIdlist.get(position));
                statename = stateTypeList[position];

                btnState.setText(stateTypeList[position]);
                // stateIdlist and the shown names are appended in the same loop from stateList, so
                // one position picks both. stateID and statename take the pick as well, so the
                // close button keeps it.
                stateID_value =stateIdlist.get(position);
                Log.e("=====", "======stateid======" + stateID);
                SharedPreference.setSharedPrefer(getApplicationContext(),"stateId", String.valueOf(stateID_value));
                SharedPreference.setSharedPrefer(getApplicationContext(),"stateName", btnState.getText().toString());
                isselected = true;
                spinnerDialogStateType.dismiss();

            }
        });
    }

    /**
     * Shows the complainant types. Picking one fills the type field, saves it as ComplainantType,
     * and shows only the fields for that type, following the same rules showRegistrationDialog
     * applies to the stored type.
     */
    public void ShowDailogComplaintType(String title,final String[] complaintList){
        Log.v("", "inside complaint dialog ");
        complaintDialog = new Dialog(RailwayMainActivityNew.this);
        complaintDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        complaintDialog.setContentView(R.layout.spinercustom);
        complaintDialog.show();
        ListView list = (ListView)
                complaintDialog.findViewById(R.id.spinneritemlist);

        TextView tv =(TextView)complaintDialog.findViewById(R.id.txtdialogtitle);
        tv.setText(title);

        ArrayAdapter<String> spnadapter = new ArrayAdapter<String>(getApplicationContext(),R. layout.spinner_style, complaintList);
        spnadapter .setDropDownViewResource(R.layout.row_spn_dropdown);
        list.setAdapter(spnadapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1,
                                    int position, long arg3) {

                spinner_complaint_type.setText(complaintList[position]);
                Log.e("complaint_type",spinner_complaint_type.getText().toString());
                // Saved at once, so the choice persists even if the form is never submitted.
                SharedPreference.setSharedPrefer(getApplicationContext(),"ComplainantType",spinner_complaint_type.getText().toString());

                isselected = true;
                String complainantType = spinner_complaint_type.getText().toString();
                // Passenger/Victim hides all five unit fields; GRP shows district and station; RPF
                // shows zone, division and post; Railway Staff shows zone and division.
                // Passenger/Victim and GRP also clear the mobile number, while RPF and Railway
                // Staff keep it. Any other text leaves visibility as it was.
                if(complainantType.equalsIgnoreCase("Passenger/Victim")){
                    edtRailwayPoliceDistrict.setVisibility(View.GONE);
                    edtPoliceStation.setVisibility(View.GONE);
                    edtZone.setVisibility(View.GONE);
                    edtDivision.setVisibility(View.GONE);
                    edtRPFPost.setVisibility(View.GONE);
                    edtmobileNo.setText("");
                } else if(complainantType.equalsIgnoreCase("GRP")){
                    edtRailwayPoliceDistrict.setVisibility(View.VISIBLE);
                    edtPoliceStation.setVisibility(View.VISIBLE);
                    edtZone.setVisibility(View.GONE);
                    edtDivision.setVisibility(View.GONE);
                    edtRPFPost.setVisibility(View.GONE);
                    edtmobileNo.setText("");
                } else if(complainantType.equalsIgnoreCase("RPF")){
                    edtRailwayPoliceDistrict.setVisibility(View.GONE);
                    edtPoliceStation.setVisibility(View.GONE);
                    edtZone.setVisibility(View.VISIBLE);
                    edtDivision.setVisibility(View.VISIBLE);
                    edtRPFPost.setVisibility(View.VISIBLE);
                } else if(complainantType.equalsIgnoreCase("Railway Staff")){
                    edtRailwayPoliceDistrict.setVisibility(View.GONE);
                    edtPoliceStation.setVisibility(View.GONE);
                    edtZone.setVisibility(View.VISIBLE);
                    edtDivision.setVisibility(View.VISIBLE);
                    edtRPFPost.setVisibility(View.GONE);
                }



                complaintDialog.dismiss();

            }
        });
    }

    /**
     * Fetches zones for a state id by SOAP, caches the JSON reply in the GetZone table, and shows
     * the zone picker from that cache. A new task, and so a new progress dialog, is made for each
     * tap.
     */
    public class GetZoneAsyncTask extends AsyncTask<String, String, String>{

        ProgressDialog pd;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if(pd==null){
                pd= new ProgressDialog(RailwayMainActivityNew.this);
                pd.setMessage(getResources().getString(R.string.please_wait));
                pd.setIndeterminate(false);
                pd.setCancelable(false);
            }
            pd.show();
        }

        @Override
        protected String doInBackground(String... params) {

            String state_id_reg = params[0];
            Log.e("state_id_reg", state_id_reg);

            return CallApiForGetZone(state_id_reg);
        }


        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            Log.e("result get complaint",result);
            pd.dismiss();
            // contains is case-sensitive, so only a lower-case "fail" in the reply skips parsing.
            // Every other reply goes to the parser, which decides by its Result field.
            if (!result.toString().trim().contains("fail")) {
                pd.dismiss();
                parseZoneResponse(result);
            }
        }

        /**
         * Sends StateId as a string property in a SOAP 1.1 envelope marked dotNet and returns the
         * primitive reply as text. On an IO or XML error it returns the fixed fallback text
         * instead.
         */
        public String CallApiForGetZone(String str_state_id_reg){
            SoapObject request=new SoapObject(UrlUtil.NAMESPACE,UrlUtil.METHOD_NAME_GET_ZONE);
            PropertyInfo StateId=new PropertyInfo();
            StateId.setName("StateId");
            StateId.setValue(str_state_id_reg);
            request.addProperty(StateId);
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            HttpTransportSE httpTransport=new HttpTransportSE(UrlUtil.URL);
            try
            {
                httpTransport.call(UrlUtil.SOAP_ACTION_GET_ZONE, envelope);
                SoapPrimitive  response =(SoapPrimitive) envelope.getResponse();
                Log.e("Response in zone data",""+response.toString());
                return  response.toString();
            }
            catch (IOException e)
            {
                Log.e ("IOException",e.toString());

            } catch (XmlPullParserException e) {
                Log.e("Exception",e.toString());
            }
            return "{\"Result\":\"No Record Found\"[{\"Result\":\"No Record Found\"}]}";
        }

        /**
         * Only Result "True" changes anything: the whole reply replaces the GetZone table, then
         * setZoneData reparses it with Gson and shows the picker. That stored copy is what the
         * offline branch of the zone field reads later. False, Fail and No Record Found do
         * nothing, other statuses are logged, and a reply that is not JSON ends in the catch.
         */
        public void parseZoneResponse(String result){
            try{

                getZoneDtoList.clear();
                JSONObject obj = new JSONObject(result);
                String status = obj.getString("Result");
                if (status.equalsIgnoreCase("True")) {
                    JSONArray array = obj.getJSONArray("Zone");
                    String jsonData = obj.toString();
                    // Deleting before adding keeps one cached reply per table, so setZoneData
                    // always reads the latest success.
                    myDbHandeler.deleteAllTableData("GetZone");
                    myDbHandeler.addZone(jsonData);
                    setZoneData();
                } else if (!status.equalsIgnoreCase("False") && !status.equalsIgnoreCase("Fail")
                        && !status.equalsIgnoreCase("No Record Found")) {
                    Log.e("error", "error 404");
                }
            }catch(Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Fetches police stations for the district id saved under policeDistrictId. The online station
     * tap runs it on every tap, without checking for an already loaded list.
     */
    public class GetPoliceStationAsyncTask extends AsyncTask<String, String, String>{

        ProgressDialog pd;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if(pd==null){
                pd= new ProgressDialog(RailwayMainActivityNew.this);
                pd.setMessage(getResources().getString(R.string.please_wait));
                pd.setIndeterminate(false);
                pd.setCancelable(false);
            }
            pd.show();
        }

        @Override
        protected String doInBackground(String... params) {

            String district_id = params[0];
            Log.e("state_id_reg", district_id);

            return CallApiForGetPoliceStation(district_id);
        }


        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            Log.e("result get complaint",result);
            pd.dismiss();
            if (!result.toString().trim().contains("fail")) {
                pd.dismiss();
                parsePoliceStationResponse(result);
            }
        }

        @SuppressLint("LongLogTag")
        public String CallApiForGetPoliceStation(String str_district_id){
            SoapObject request=new SoapObject(UrlUtil.NAMESPACE,UrlUtil.METHOD_NAME_GETPOLICESTATION);
            PropertyInfo DistrictId=new PropertyInfo();
            DistrictId.setName("DistrictId");
            DistrictId.setValue(str_district_id);
            request.addProperty(DistrictId);
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);

            HttpTransportSE httpTransport=new HttpTransportSE(UrlUtil.URL);
            try
            {
                httpTransport.call(UrlUtil.SOAP_ACTION_GETPOLICESTATION, envelope);
                SoapPrimitive   response =(SoapPrimitive) envelope.getResponse();
                Log.e("Response in get Police Station",""+response.toString());
                return  response.toString();
            }
            catch (IOException e)
            {
                Log.e ("IOException",e.toString());

            } catch (XmlPullParserException e) {
                Log.e("Exception",e.toString());
            }
            return "{\"Result\":\"No Record Found\"[{\"Result\":\"No Record Found\"}]}";
        }

        /**
         * On "True" the reply replaces the GetPoliceStation table and setPoliceStationData shows
         * the picker. "False" or "Fail" shows "No List Found", "No Record Found" is silent, and
         * anything else is logged.
         */
        public void parsePoliceStationResponse(String result) {
            try {
                getPoliceStationDtoList.clear();
                JSONObject obj = new JSONObject(result);
                String status = obj.getString("Result");
                if (status.equalsIgnoreCase("True")) {
                    JSONArray array = obj.getJSONArray("PoliceStation");
                    String jsonData = obj.toString();
                    myDbHandeler.deleteAllTableData("GetPoliceStation");
                    myDbHandeler.addPoliceStation(jsonData);
                    setPoliceStationData();
                } else if (status.equalsIgnoreCase("False")) {
                    CommonFunction.AlertBox("No List Found", RailwayMainActivityNew.this);
                } else if (status.equalsIgnoreCase("Fail")) {
                    CommonFunction.AlertBox("No List Found", RailwayMainActivityNew.this);
                } else if (!status.equalsIgnoreCase("No Record Found")) {
                    Log.e("error", "error 404");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fetches railway police districts for the StateId preference; the online district tap uses it
     * only while getDistrictDtoList is empty.
     */
    public class GetRailwayDistrictAsyncTask extends AsyncTask<String, String, String>{

        ProgressDialog pd;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if(pd==null){
                pd= new ProgressDialog(RailwayMainActivityNew.this);
                pd.setMessage(getResources().getString(R.string.please_wait));
                pd.setIndeterminate(false);
                pd.setCancelable(false);
            }
            pd.show();
        }

        @Override
        protected String doInBackground(String... params) {

            String state_id_reg = params[0];
            Log.e("state_id_reg", state_id_reg);

            return CallApiForGetPoliceDistrict(state_id_reg);
        }


        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            Log.e("result get complaint",result);
            pd.dismiss();
            if (!result.toString().trim().contains("fail")) {
                pd.dismiss();
                parsePoliceDictrictResponse(result);
            }
        }

        @SuppressLint("LongLogTag")
        public String CallApiForGetPoliceDistrict(String str_state_id_reg){
            SoapObject request=new SoapObject(UrlUtil.NAMESPACE,UrlUtil.METHOD_NAME_GET_DISTRICT);
            PropertyInfo StateId=new PropertyInfo();
            StateId.setName("StateId");
            StateId.setValue(str_state_id_reg);
            request.addProperty(StateId);
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);

            HttpTransportSE httpTransport=new HttpTransportSE(UrlUtil.URL);
            try
            {
                httpTransport.call(UrlUtil.SOAP_ACTION_GET_DISTRICT, envelope);
                SoapPrimitive   response =(SoapPrimitive) envelope.getResponse();
                Log.e("Response in get Police district",""+response.toString());
                return  response.toString();
            }
            catch (IOException e)
            {
                Log.e ("IOException",e.toString());

            } catch (XmlPullParserException e) {
                Log.e("Exception",e.toString());
            }
            return "{\"Result\":\"No Record Found\"[{\"Result\":\"No Record Found\"}]}";
        }

        /**
         * Same handling as zones, against the GetPoliceDistrict table. A success refills
         * getDistrictDtoList through setRailwayDistrictData, so later online taps reuse that list
         * without a fetch.
         */
        public void parsePoliceDictrictResponse(String result) {
            try {
                getDistrictDtoList.clear();
                JSONObject obj = new JSONObject(result);
                String status = obj.getString("Result");
                if (status.equalsIgnoreCase("True")) {
                    JSONArray array = obj.getJSONArray("District");
                    String jsonData = obj.toString();
                    myDbHandeler.deleteAllTableData("GetPoliceDistrict");
                    myDbHandeler.addPoliceDistrict(jsonData);
                    setRailwayDistrictData();
                } else if (!status.equalsIgnoreCase("False") && !status.equalsIgnoreCase("Fail")
                        && !status.equalsIgnoreCase("No Record Found")) {
                    Log.e("error", "error 404");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fetches divisions for the zoneId preference; the online division tap runs it on every tap.
     */
    public class GetDivisionAsyncTask extends AsyncTask<String, String, String>{

        ProgressDialog pd;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if(pd==null){
                pd= new ProgressDialog(RailwayMainActivityNew.this);
                pd.setMessage(getResources().getString(R.string.please_wait));
                pd.setIndeterminate(false);
                pd.setCancelable(false);
            }
            pd.show();
        }

        @Override
        protected String doInBackground(String... params) {

            String zone_id = params[0];
            Log.e("zone id", zone_id);

            return CallApiForGetDivision(zone_id);
        }


        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            Log.e("result get complaint",result);
            pd.dismiss();
            if (!result.toString().trim().contains("fail")) {
                pd.dismiss();
                parseDivisionResponse(result);
            }
        }

        @SuppressLint("LongLogTag")
        public String CallApiForGetDivision(String str_zone_id){
            SoapObject request=new SoapObject(UrlUtil.NAMESPACE,UrlUtil.METHOD_NAME_GET_DIVISION);
            PropertyInfo ZoneId=new PropertyInfo();
            ZoneId.setName("ZoneId");
            ZoneId.setValue(str_zone_id);
            request.addProperty(ZoneId);
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);

            HttpTransportSE httpTransport=new HttpTransportSE(UrlUtil.URL);
            try
            {
                httpTransport.call(UrlUtil.SOAP_ACTION_GET_DIVISION, envelope);
                SoapPrimitive   response =(SoapPrimitive) envelope.getResponse();
                Log.e("Response in get Police district",""+response.toString());
                return  response.toString();
            }
            catch (IOException e)
            {
                Log.e ("IOException",e.toString());

            } catch (XmlPullParserException e) {
                Log.e("Exception",e.toString());
            }
            return "{\"Result\":\"No Record Found\"[{\"Result\":\"No Record Found\"}]}";
        }

        /**
         * On "True" the reply replaces the GetDivision table and setDivisionData shows the picker.
         * "False" or "Fail" shows "No List Found", and other statuses other than No Record Found
         * are logged.
         */
        public void parseDivisionResponse(String result) {
            try {
                getZoneDtoList.clear();
                JSONObject obj = new JSONObject(result);
                String status = obj.getString("Result");
                if (status.equalsIgnoreCase("True")) {
                    JSONArray array = obj.getJSONArray("Division");
                    String jsonData = obj.toString();
                    myDbHandeler.deleteAllTableData("GetDivision");
                    myDbHandeler.addDivision(jsonData);
                    setDivisionData();
                } else if (status.equalsIgnoreCase("False")) {
                    CommonFunction.AlertBox("No List Found", RailwayMainActivityNew.this);
                } else if (status.equalsIgnoreCase("Fail")) {
                    CommonFunction.AlertBox("No List Found", RailwayMainActivityNew.this);
                } else if (!status.equalsIgnoreCase("No Record Found")) {
                    Log.e("error", "error 404");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // get user registration details and store them in shared preferences
    public class GetUserRegisDataAsyncTask extends AsyncTask<String, String, String> {

        ProgressDialog pd;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if(pd==null){
                pd= new ProgressDialog(RailwayMainActivityNew.this);
                pd.setMessage(getResources().getString(R.string.please_wait));
                pd.setIndeterminate(false);
                pd.setCancelable(false);
            }
            pd.show();
        }

        @Override
        protected String doInBackground(String... params) {
            String str_ImeiNo = params[0];
            Log.e("Str_ImeiNo", "" + str_ImeiNo);

            // Runs the SOAP lookup of the registration stored for this device id.
            return CallApiForGetDataServer(str_ImeiNo);
        }

        @SuppressLint("LongLogTag")
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            Log.e("result>>> All information about user ", result);
            pd.dismiss();
            // The check is case-sensitive: a reply containing "False" is only logged. Any other
            // reply first closes the registration form and then goes to parseDataToServerRes. The
            // dismiss is wrapped in a try because the form may never have been built, leaving the
            // field null.
            if (result.toString().trim().contains("False")) {
                Log.e("result false","else main aya");
            } else {
                pd.dismiss();
                try{
                    registrationDialog.dismiss();
                }catch(Exception e){
                    e.printStackTrace();
                }
                parseDataToServerRes(result);
            }
        }

        /**
         * On Result "True", reads the first UserRegistration entry and saves every field to shared
         * preferences, plus GetSharedPrefValue "1". All getString calls come before the first
         * save, so a missing key throws before anything is written. A JSON null arrives from
         * getString as the text "null", which showRegistrationDialog blanks for district, station,
         * zone and division.
         */
        @SuppressLint("LongLogTag")
        public void parseDataToServerRes(String result) {
            try {
                JSONObject obj = new JSONObject(result);
                String status = obj.getString("Result");
                if (status.equalsIgnoreCase("True")) {
                    JSONArray array = obj.getJSONArray("UserRegistration");
                    if(!array.equals(null)){
                        JSONObject object=array.getJSONObject(0);
                        String UserRegistrationId=object.getString("UserRegistrationId");
                        Log.e("UserRegistrationId in method",UserRegistrationId);
                        String ComplainantType=object.getString("ComplainantType");
                        String Designation=object.getString("Designation");
                        String Name=object.getString("Name");
                        String MobileNo=object.getString("MobileNo");
                        String RegisStateId=object.getString("StateId");
                        String DistrictName=object.getString("DistrictName");
                        String PoliceStationName=object.getString("GRPPoliceStationName");
                        String ZoneName=object.getString("ZoneName");
                        String DivisionName=object.getString("DivisionName");
                        String forDistrict_Id=object.getString("DistrictId");
                        String forPoliceStation_Id=object.getString("PoliceStationId");
                        String  forZone_Id=object.getString("ZoneId");
                        String forDivision_Id=object.getString("DivisionId");
                        String RPFPost=object.getString("RPFPost");
                        String ImeiNo=object.getString("ImeiNo");
                        String CreatedDate=object.getString("CreatedDate");
                        String UpdatedDate=object.getString("UpdatedDate");
                        SharedPreference.setSharedPrefer(RailwayMainActivityNew.this,"GetSharedPrefValue","1");
                        SharedPreference.setSharedPrefer(RailwayMainActivityNew.this,"UserRegistrationId",UserRegistrationId);
                        SharedPreference.setSharedPrefer(RailwayMainActivityNew.this,"ComplainantType",ComplainantType);
                        SharedPreference.setSharedPrefer(RailwayMainActivityNew.this,"Designation",Designation);
                        SharedPreference.setSharedPrefer(RailwayMainActivityNew.this,"Name",Name);
                        SharedPreference.setSharedPrefer(RailwayMainActivityNew.this,"MobileNo",MobileNo);
                        // The state id goes both to StateId, which the district and zone fields
                        // read, and to regStateId.
                        SharedPreference.setSharedPrefer(RailwayMainActivityNew.this,"StateId",RegisStateId);
                        Log.e("reg state id in get user details>>>>>>>>>>",RegisStateId);
                        SharedPreference.setSharedPrefer(RailwayMainActivityNew.this,"regStateId",RegisStateId);
                        SharedPreference.setSharedPrefer(RailwayMainActivityNew.this,"policeDistrictId",forDistrict_Id);
                        SharedPreference.setSharedPrefer(RailwayMainActivityNew.this,"policeStationId",forPoliceStation_Id);
                        SharedPreference.setSharedPrefer(RailwayMainActivityNew.this,"zoneId",forZone_Id);
                        SharedPreference.setSharedPrefer(RailwayMainActivityNew.this,"divisionId",forDivision_Id);

                        SharedPreference.setSharedPrefer(RailwayMainActivityNew.this,"District",DistrictName);
                        SharedPreference.setSharedPrefer(RailwayMainActivityNew.this,"PoliceStation",PoliceStationName);
                        SharedPreference.setSharedPrefer(RailwayMainActivityNew.this,"PoliceStation",PoliceStationName);

                        SharedPreference.setSharedPrefer(RailwayMainActivityNew.this,"Zone",ZoneName);
                        SharedPreference.setSharedPrefer(RailwayMainActivityNew.this,"Division",DivisionName);
                        SharedPreference.setSharedPrefer(RailwayMainActivityNew.this,"RPFPost",RPFPost);
                        SharedPreference.setSharedPrefer(RailwayMainActivityNew.this,"ImeiNo",ImeiNo);
                        SharedPreference.setSharedPrefer(RailwayMainActivityNew.this,"CreatedDate",CreatedDate);
                        SharedPreference.setSharedPrefer(RailwayMainActivityNew.this,"UpdatedDate",UpdatedDate);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Sends ImeiNo in the same SOAP envelope form as the list fetches; on an IO or XML error
         * the fixed fallback text is returned.
         */
        public String CallApiForGetDataServer(String str_ImeiNo) {
            SoapObject request = new SoapObject(UrlUtil.NAMESPACE, UrlUtil.METHOD_NAME_GETUSERREGISTRATION);

            PropertyInfo ImeiNo = new PropertyInfo();
            ImeiNo.setName("ImeiNo");
            ImeiNo.setValue(str_ImeiNo);
            request.addProperty(ImeiNo);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);

            HttpTransportSE httpTransport = new HttpTransportSE(UrlUtil.URL);
            try {
                httpTransport.call(UrlUtil.SOAP_ACTION_GETUSERREGISTRATION, envelope);
                SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
                return response.toString();
            } catch (IOException e) {
                Log.e("IOException", e.toString());
            } catch (XmlPullParserException e) {
                Log.e("Exception", e.toString());
            }
            return "{\"Result\":\"No Record Found\"[{\"Result\":\"No Record Found\"}]}";
        }
    }

    /**
     * Builds the non-cancelable registration form, prefilled from preferences written by
     * parseDataToServerRes and the pickers. Each unit field fetches or shows its list when tapped,
     * keyed on the id its parent picker saved: StateId for district and zone, policeDistrictId for
     * station, zoneId for division. OK validates the form, maps the state name to an id, zeroes
     * ids that do not apply to the type, then uploads or stores offline.
     */
    private void showRegistrationDialog() {
        registrationDialog = new Dialog(RailwayMainActivityNew.this);
        registrationDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //instantiate custom view
        registrationDialog.setContentView(R.layout.dialog_regitration);

        registrationDialog.setCancelable(false);
        spinner_complaint_type=(EditText)registrationDialog.findViewById(R.id.spinner_complaint_type);
        edtDesignation=(EditText)registrationDialog.findViewById(R.id.edtDesignation);
        edtName=(EditText)registrationDialog.findViewById(R.id.edtName);
        edtmobileNo=(EditText)registrationDialog.findViewById(R.id.edtmobileNo);
        spinner_state_id=(EditText)registrationDialog.findViewById(R.id.spinner_state_id);
        edtRailwayPoliceDistrict=(EditText)registrationDialog.findViewById(R.id.edtRailwayPoliceDistrict);
        edtPoliceStation=(EditText)registrationDialog.findViewById(R.id.edtPoliceStation);
        edtZone=(EditText)registrationDialog.findViewById(R.id.edtZone);
        edtDivision=(EditText)registrationDialog.findViewById(R.id.edtDivision);
        edtRPFPost=(EditText)registrationDialog.findViewById(R.id.edtRPFPost);
        Button btnOk=(Button)registrationDialog.findViewById(R.id.btn_ok);

        String getUserRegId=	SharedPreference.getDataSharedPrefer(RailwayMainActivityNew.this,"UserRegistrationId");
        String str_ComplainantType=	SharedPreference.getDataSharedPrefer(RailwayMainActivityNew.this,"ComplainantType");
        String str_Designation=	SharedPreference.getDataSharedPrefer(RailwayMainActivityNew.this,"Designation");
        String str_Name	=SharedPreference.getDataSharedPrefer(RailwayMainActivityNew.this,"Name");
        String str_MobileNo	=SharedPreference.getDataSharedPrefer(RailwayMainActivityNew.this,"MobileNo");
        String str_StateId	=SharedPreference.getSharedPrefer(RailwayMainActivityNew.this,"StateId");
        String str_District	=SharedPreference.getDataSharedPrefer(RailwayMainActivityNew.this,"District");
        String str_PoliceStation	=SharedPreference.getDataSharedPrefer(RailwayMainActivityNew.this,"PoliceStation");
        String str_Zone	=SharedPreference.getDataSharedPrefer(RailwayMainActivityNew.this,"Zone");
        String str_Division	=SharedPreference.getDataSharedPrefer(RailwayMainActivityNew.this,"Division");
        String str_RPFPost	=SharedPreference.getDataSharedPrefer(RailwayMainActivityNew.this,"RPFPost");
        String str_ImeiNo	=SharedPreference.getDataSharedPrefer(RailwayMainActivityNew.this,"ImeiNo");
        String str_CreatedDate	=SharedPreference.getDataSharedPrefer(RailwayMainActivityNew.this,"CreatedDate");
        String str_UpdatedDate	=SharedPreference.getDataSharedPrefer(RailwayMainActivityNew.this,"UpdatedDate");
        // show only the fields that belong to the stored complainant type
        if(str_ComplainantType.equalsIgnoreCase("Passenger/Victim")){
            edtRailwayPoliceDistrict.setVisibility(View.GONE);
            edtPoliceStation.setVisibility(View.GONE);
            edtZone.setVisibility(View.GONE);
            edtDivision.setVisibility(View.GONE);
            edtRPFPost.setVisibility(View.GONE);
            edtmobileNo.setText("");
        } else if(str_ComplainantType.equalsIgnoreCase("GRP")){
            edtRailwayPoliceDistrict.setVisibility(View.VISIBLE);
            edtPoliceStation.setVisibility(View.VISIBLE);
            edtZone.setVisibility(View.GONE);
            edtDivision.setVisibility(View.GONE);
            edtRPFPost.setVisibility(View.GONE);
        } else if(str_ComplainantType.equalsIgnoreCase("RPF")){
            edtRailwayPoliceDistrict.setVisibility(View.GONE);
            edtPoliceStation.setVisibility(View.GONE);
            edtZone.setVisibility(View.VISIBLE);
            edtDivision.setVisibility(View.VISIBLE);
            edtRPFPost.setVisibility(View.VISIBLE);
        } else if(str_ComplainantType.equalsIgnoreCase("Railway Staff")){
            edtRailwayPoliceDistrict.setVisibility(View.GONE);
            edtPoliceStation.setVisibility(View.GONE);
            edtZone.setVisibility(View.VISIBLE);
            edtDivision.setVisibility(View.VISIBLE);
            edtRPFPost.setVisibility(View.GONE);
        }
        Log.e("jkj",getUserRegId);
        spinner_complaint_type.setText(str_ComplainantType);
        edtDesignation.setText(str_Designation);
        edtName.setText(str_Name);

        // A stored number is restored for every type except Passenger/Victim, whose number field
        // starts empty.
        if(!str_ComplainantType.equalsIgnoreCase("Passenger/Victim"))
        {
            edtmobileNo.setText(str_MobileNo);
        }

        // Online, the state name is found by matching the stored StateId against stateList;
        // offline, it comes from the name saved at the last submit. If stateList is still empty,
        // the field stays blank.
        if(CommonFunction.haveInternet(RailwayMainActivityNew.this)) {
            for (int i = 0; i < stateList.size(); i++) {
                int int_state_id = Integer.parseInt(str_StateId);
                Log.e("int_state_id>>>.", "" + int_state_id);

                if (int_state_id == stateList.get(i).getStateId()) {
                    String str_state_name = stateList.get(i).getStateName();
                    spinner_state_id.setText(str_state_name);

                } else {
                    Log.e("no id id match", "ohh no");
                }
            }
        } else {
            String stateNAme_complaint = SharedPreference.getSharedPrefer(RailwayMainActivityNew.this, "stateNAme_complaint");
            spinner_state_id.setText(stateNAme_complaint);
        }

        Log.e("str_District>>>>>>",str_District);
        // The field is blanked only when the stored value is the text "null", as saved from a JSON
        // null; equalsIgnoreCase(null) returns false for any string.
        if(str_District.equalsIgnoreCase(null) || str_District.equalsIgnoreCase("null")){
            edtRailwayPoliceDistrict.setText("");
        } else {
            edtRailwayPoliceDistrict.setText(str_District);
        }

        if(str_PoliceStation.equalsIgnoreCase(null) || str_PoliceStation.equalsIgnoreCase("null")){
            edtPoliceStation.setText("");
        } else{
            edtPoliceStation.setText(str_PoliceStation);
        }

        if(str_Zone.equalsIgnoreCase(null) || str_Zone.equalsIgnoreCase("null")){
            edtZone.setText("");
        } else{
            edtZone.setText(str_Zone);
        }
        if(str_Division.equalsIgnoreCase(null) || str_Division.equalsIgnoreCase("null")){
            edtDivision.setText("");
        } else{
            edtDivision.setText(str_Division);
        }

        edtRPFPost.setText(str_RPFPost);

        // The type list is built once from four fixed entries and reused on later taps.
        spinner_complaint_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (complaintArraylist.isEmpty()) {
                    complaintArraylist.add("Passenger/Victim");
                    complaintArraylist.add("GRP");
                    complaintArraylist.add("RPF");
                    complaintArraylist.add("Railway Staff");
                }


                String[] complaintList = complaintArraylist.toArray(new String[complaintArraylist.size()]);
                ShowDailogComplaintType("Select Complainant Type", complaintList);
            }
        });

        // Online, an empty district list triggers a fetch for the StateId preference, which is
        // refused while it is "0"; a loaded list is shown directly. Offline, a loaded list is
        // shown, or else setRailwayDistrictData reads the last cached reply.
        edtRailwayPoliceDistrict.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String currentStateId = SharedPreference.getSharedPrefer(RailwayMainActivityNew.this,"StateId");
                if(CommonFunction.haveInternet(context)){
                    if(getDistrictDtoList.isEmpty()){
                        if(!currentStateId.equalsIgnoreCase("0")){
                            new GetRailwayDistrictAsyncTask().execute(currentStateId);
                        } else {
                            CommonFunction.AlertBox("Please Select State First !", RailwayMainActivityNew.this);
                        }
                    } else if (getDistrictDtoList.size()>0) {
                        policeDistrictNamelist.clear();
                        policeDistrictIdlist.clear();

                        for (int i = 0; i < getDistrictDtoList.size(); i++) {
                            policeDistrictNamelist.add(getDistrictDtoList.get(i).getDistrictName());
                            policeDistrictIdlist.add(getDistrictDtoList.get(i).getDistrictId());
                        }
                        String[] districtNames = policeDistrictNamelist.toArray(new String[policeDistrictNamelist.size()]);
                        ShowPoliceDistrictDialog("Select District", districtNames);
                    }
                }
                else {
                    if (getDistrictDtoList.size()>0) {
                        policeDistrictNamelist.clear();
                        policeDistrictIdlist.clear();

                        for (int i = 0; i < getDistrictDtoList.size(); i++) {
                            policeDistrictNamelist.add(getDistrictDtoList.get(i).getDistrictName());
                            policeDistrictIdlist.add(getDistrictDtoList.get(i).getDistrictId());
                        }
                        String[] districtNames = policeDistrictNamelist.toArray(new String[policeDistrictNamelist.size()]);
                        ShowPoliceDistrictDialog("Select District", districtNames);
                    } else {
                        setRailwayDistrictData();
                    }
                }
            }
        });

        // A district must be picked first: a policeDistrictId of "0" shows an alert. Online, every
        // tap refetches; offline, the loaded list or the cached reply is used.
        edtPoliceStation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String currentPoliceDistId = SharedPreference.getSharedPrefer(RailwayMainActivityNew.this,"policeDistrictId");
                if(!currentPoliceDistId.equalsIgnoreCase("0")) {
                    if (CommonFunction.haveInternet(context)) {
                        new GetPoliceStationAsyncTask().execute(currentPoliceDistId);
                    } else {
                        if (getPoliceStationDtoList.size() > 0) {
                            policeStationNamelist.clear();
                            policeStationIdlist.clear();
                            for (int i = 0; i < getPoliceStationDtoList.size(); i++) {
                                policeStationNamelist.add(getPoliceStationDtoList.get(i).getGRPPoliceStationName());
                                policeStationIdlist.add(getPoliceStationDtoList.get(i).getGRPPoliceStationId());
                            }
                            String[] stationNames = policeStationNamelist.toArray(new String[policeStationNamelist.size()]);
                            ShowPoliceStationDialog("Select police station name", stationNames);
                        } else {
                            setPoliceStationData();
                        }
                    }
                } else {
                    CommonFunction.AlertBox("Please Select Railway Police District First !", RailwayMainActivityNew.this);
                }
            }
        });

        // Same rules as the district field, using the zone list and GetZoneAsyncTask.
        edtZone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String currentStateId = SharedPreference.getSharedPrefer(RailwayMainActivityNew.this,"StateId");
                if(CommonFunction.haveInternet(context)){
                    if(getZoneDtoList.isEmpty()){
                        if(!currentStateId.equalsIgnoreCase("0")){
                            new GetZoneAsyncTask().execute(currentStateId);
                        } else {
                            CommonFunction.AlertBox("please Select State First !", RailwayMainActivityNew.this);
                        }
                    } else if (getZoneDtoList.size()>0) {
                        zoneNamelist.clear();
                        zoneIdlist.clear();

                        for (int i = 0; i < getZoneDtoList.size(); i++) {
                            zoneNamelist.add(getZoneDtoList.get(i).getZoneName());
                            zoneIdlist.add(getZoneDtoList.get(i).getZoneId());
                        }
                        String[] zoneNames = zoneNamelist.toArray(new String[zoneNamelist.size()]);
                        ShowZoneDialog("Zone", zoneNames);
                    }
                } else {
                    if (getZoneDtoList.size()>0) {
                        zoneNamelist.clear();
                        zoneIdlist.clear();

                        for (int i = 0; i < getZoneDtoList.size(); i++) {
                            zoneNamelist.add(getZoneDtoList.get(i).getZoneName());
                            zoneIdlist.add(getZoneDtoList.get(i).getZoneId());
                        }
                        String[] zoneNames = zoneNamelist.toArray(new String[zoneNamelist.size()]);
                        ShowZoneDialog("Zone", zoneNames);
                    } else {
                        setZoneData();
                    }
                }
            }
        });

        // Online, every tap fetches divisions for zoneId, with no check for "0"; offline, the
        // loaded list or the cached reply is used.
        edtDivision.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String currentZoneId = SharedPreference.getSharedPrefer(RailwayMainActivityNew.this,"zoneId");
                if (CommonFunction.haveInternet(context)) {
                    new GetDivisionAsyncTask().execute(currentZoneId);
                } else {
                    if (getDivisionDtoList.size()>0) {
                        divisionNamelist.clear();
                        divisionIdlist.clear();

                        for (int i = 0; i < getDivisionDtoList.size(); i++) {
                            divisionNamelist.add(getDivisionDtoList.get(i).getDivisionName());
                            divisionIdlist.add(getDivisionDtoList.get(i).getDivisionId());
                        }
                        String[] divisionNames = divisionNamelist.toArray(new String[divisionNamelist.size()]);
                        ShowDivisionDialog("Division", divisionNames);
                    } else {
                        setDivisionData();
                    }
                }
            }
        });

        // Lists the stored states for the form. As in the state dialog, an empty store starts a
        // download, and this tap shows an empty list.
        spinner_state_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                stateList = service.getState();

                regStateNamelist.clear();
                regStateIdlist.clear();
                if (stateList.size() == 0) {
                    new DownLoadStates().execute("yes");
                }

                for (int i = 0; i < stateList.size(); i++) {
                    regStateNamelist.add(stateList.get(i).getStateName());
                    regStateIdlist.add(stateList.get(i).getStateId());
                }
                String[] stateType = regStateNamelist. toArray(new String[regStateNamelist.size()]);
                ShowDailogRegStateype("Select State", stateType);
            }
        });

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Nothing is read or sent unless checkValidation passes.
                if(checkValidation()){
                    ComplainantType = spinner_complaint_type.getText().toString();
                    Designation = edtDesignation.getText().toString();
                    Name =  edtName.getText().toString();
                    MobileNo = edtmobileNo.getText().toString();
                    String stateNAme_complaint = spinner_state_id.getText().toString();
                    // The shown state name is saved so the form can show it when offline next
                    // time.
                    SharedPreference.setSharedPrefer(RailwayMainActivityNew.this,"stateNAme_complaint",stateNAme_complaint);
                    // The name is matched against every stored state, ignoring case. The last
                    // match wins, and with no match StateId_dialog keeps its earlier value.
                    for (int i = 0; i < stateList.size(); i++) {
                        String str_state_name =spinner_state_id.getText().toString();
                        String uplaod	=	stateList.get(i).getStateName();
                        Log.e(" upload state  name",""+uplaod);
                        Log.e("int_state_id>>>.", "" + str_state_name);

                        if (str_state_name.equalsIgnoreCase(stateList.get(i).getStateName())) {

                            StateId_dialog =stateList.get(i).getStateId();
                            Log.e("str_state_name", "" + StateId_dialog);
                        } else {
                            Log.e("no id id match", "ohh no");
                        }

                    }
                    StateId = String.valueOf(StateId_dialog);
                    District = edtRailwayPoliceDistrict.getText().toString();
                    PoliceStation = edtPoliceStation.getText().toString();
                    Zone = edtZone.getText().toString();
                    Division = edtDivision.getText().toString();
                    RPFPost = edtRPFPost.getText().toString();
                    ImeiNo = IMEINo;

                    // Unit ids come from the preferences the pickers wrote, not from the text of
                    // the fields.
                    district_id = SharedPreference.getSharedPrefer(RailwayMainActivityNew.this, "policeDistrictId");
                    policeStation_id = SharedPreference.getSharedPrefer(RailwayMainActivityNew.this, "policeStationId");
                    zone_id = SharedPreference.getSharedPrefer(RailwayMainActivityNew.this, "zoneId");
                    division_id = SharedPreference.getSharedPrefer(RailwayMainActivityNew.this, "divisionId");

                    // Ids that do not belong to the type are sent as "0", and the post as "" where
                    // it does not apply. Example: for GRP the picked district and station ids
                    // stay, zone and division become "0" and RPFPost "". A type outside these four
                    // sends every id as read.
                    if(ComplainantType.equalsIgnoreCase("Passenger/Victim")) {
                        district_id = "0";
                        policeStation_id = "0";
                        zone_id = "0";
                        division_id = "0";
                        RPFPost = "";
                    } else if(ComplainantType.equalsIgnoreCase("GRP")){
                        zone_id = "0";
                        division_id = "0";
                        RPFPost = "";
                    } else if(ComplainantType.equalsIgnoreCase("RPF")){
                        district_id = "0";
                        policeStation_id = "0";
                    } else if(ComplainantType.equalsIgnoreCase("Railway Staff")){
                        district_id = "0";
                        policeStation_id = "0";
                        RPFPost = "";
                    }

                    if(CommonFunction.haveInternet(RailwayMainActivityNew.this)){
                        // The eleven values go in the order that doInBackground reads them by
                        // index, so both sides must change together.
                        new AddUserRegisAsyncTask().execute(ComplainantType,Designation,Name,MobileNo,StateId,district_id,policeStation_id,zone_id,division_id,RPFPost,ImeiNo);
                    } else {
                        InsertDataIntoDatabase(ComplainantType,Designation,Name,MobileNo,StateId,district_id,policeStation_id,zone_id,division_id,RPFPost,ImeiNo);
                    }
                }
            }
        });

        registrationDialog.show();
    }

    /**
     * Reads the cached division reply, parses it with Gson, and shows the picker when it has
     * entries. If nothing usable is cached, the parse yields no list, and the resulting exception
     * shows the connect-to-internet box instead.
     */
    private void setDivisionData() {
        try{
            getDivisionDtoList.clear();
            String strDivision = myDbHandeler.getDivision();
            getDivisionDtoList = new Gson().fromJson(strDivision, DivisionDto.class).getDivision();
            if(getDivisionDtoList.size()>0){
                divisionNamelist.clear();
                divisionIdlist.clear();

                for (int i = 0; i < getDivisionDtoList.size(); i++) {
                    divisionNamelist.add(getDivisionDtoList.get(i).getDivisionName());
                    divisionIdlist.add(getDivisionDtoList.get(i).getDivisionId());
                }
                ShowDivisionDialog("Division", divisionNamelist.toArray(new String[divisionNamelist.size()]));
            }

        } catch(Exception e){
            e.printStackTrace();
            CommonFunction.AboutBox("Please connect to internet", RailwayMainActivityNew.this);
        }
    }
    /**
     * Picking a row fills the division field and saves divisionId and divisionName. The id is
     * taken from divisionIdlist at the same position, so that list must follow the order of the
     * names shown.
     */
    public void ShowDivisionDialog(String title, final String[] divisionList){
        Log.v("", "inside dialog");
        DivisionDialogType = new Dialog(RailwayMainActivityNew.this);
        DivisionDialogType.requestWindowFeature(Window.FEATURE_NO_TITLE);
        DivisionDialogType.setContentView(R.layout.spinercustom);
        DivisionDialogType.show();
        ListView list = (ListView)
                DivisionDialogType.findViewById(R.id.spinneritemlist);

        TextView tv =(TextView)DivisionDialogType.findViewById(R.id.txtdialogtitle);
        tv.setText(title);
        list.setAdapter(new ArrayAdapter<String>(getApplicationContext(),R. layout.spinner_style, divisionList));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1,
                                    int position, long arg3) {

                edtDivision.setText(divisionList[position]);
                divisionID_value = divisionIdlist.get(position);
                Log.e("=====", "======Division ID_value ======" + divisionID_value);
                Log.e("=====", "======division name ======" + edtDivision.getText().toString() );

                SharedPreference.setSharedPrefer(getApplicationContext(), "divisionId", String.valueOf(divisionID_value));
                SharedPreference.setSharedPrefer(getApplicationContext(), "divisionName",edtDivision.getText().toString());
                isselected = true;

                DivisionDialogType.dismiss();
            }
        });
    }

    /**
     * Same as setDivisionData, for the cached district reply.
     */
    private void setRailwayDistrictData() {

        try{
            getDistrictDtoList.clear();
            String strPoliceDistrict = myDbHandeler.getPoliceDistrict();
            getDistrictDtoList = new Gson().fromJson(strPoliceDistrict, DistrictDto.class).getDistrict();
            if(getDistrictDtoList.size()>0){
                policeDistrictNamelist.clear();
                policeDistrictIdlist.clear();

                for (int i = 0; i < getDistrictDtoList.size(); i++) {
                    policeDistrictNamelist.add(getDistrictDtoList.get(i).getDistrictName());
                    policeDistrictIdlist.add(getDistrictDtoList.get(i).getDistrictId());
                }
                ShowPoliceDistrictDialog("Select District", policeDistrictNamelist.toArray(new String[policeDistrictNamelist.size()]));
            }

        } catch(Exception e){
            e.printStackTrace();
            CommonFunction.AboutBox("Please connect to internet", RailwayMainActivityNew.this);
        }
    }

    /**
     * Saves policeDistrictId, which the police station field then reads, and policeDistrictName.
     */
    public void ShowPoliceDistrictDialog(String title, final String[] policeDistrictList){
        Log.v("", "inside dialog");
        policeDistrictDialogType = new Dialog(RailwayMainActivityNew.this);
        policeDistrictDialogType.requestWindowFeature(Window.FEATURE_NO_TITLE);
        policeDistrictDialogType.setContentView(R.layout.spinercustom);
        policeDistrictDialogType.show();
        ListView list = (ListView)
                policeDistrictDialogType.findViewById(R.id.spinneritemlist);

        TextView tv =(TextView)policeDistrictDialogType.findViewById(R.id.txtdialogtitle);
        tv.setText(title);
        list.setAdapter(new ArrayAdapter<String>(getApplicationContext(),R. layout.spinner_style,policeDistrictList));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1,
                                    int position, long arg3) {

                edtRailwayPoliceDistrict.setText(policeDistrictList[position]);
                policeDistrictID_value = policeDistrictIdlist.get(position);
                Log.e("=====", "======police District ID ======" + policeDistrictID_value);
                Log.e("=====", "======police District ======" + edtRailwayPoliceDistrict.getText().toString() );

                SharedPreference.setSharedPrefer(getApplicationContext(), "policeDistrictId", String.valueOf(policeDistrictID_value));
                SharedPreference.setSharedPrefer(getApplicationContext(), "policeDistrictName",edtRailwayPoliceDistrict.getText().toString());
                isselected = true;

                policeDistrictDialogType.dismiss();
            }
        });
    }

    /**
     * Same as setDivisionData, for the cached police station reply.
     */
    private void setPoliceStationData() {
        try {
            getPoliceStationDtoList.clear();

            String strPoliceStation = myDbHandeler.getPoliceStation();
            getPoliceStationDtoList = new Gson().fromJson(strPoliceStation, PoliceStationDto.class).getPoliceStation();
            if(getPoliceStationDtoList.size()>0){
                policeStationNamelist.clear();
                policeStationIdlist.clear();

                for (int i = 0; i < getPoliceStationDtoList.size(); i++) {
                    policeStationNamelist.add(getPoliceStationDtoList.get(i).getGRPPoliceStationName());
                    policeStationIdlist.add(getPoliceStationDtoList.get(i).getGRPPoliceStationId());
                }
                ShowPoliceStationDialog("Select police station name", policeStationNamelist.toArray(new String[policeStationNamelist.size()]));
            }

        } catch(Exception e){
            e.printStackTrace();
            CommonFunction.AboutBox("Please connect to internet", RailwayMainActivityNew.this);
        }
    }

    /**
     * Saves policeStationId, which is read at submit, and policeStationName.
     */
    public void ShowPoliceStationDialog(String title, final String[] policeStationList){
        Log.v("", "inside dialog");
        policeStationDialogType = new Dialog(RailwayMainActivityNew.this);
        policeStationDialogType.requestWindowFeature(Window.FEATURE_NO_TITLE);
        policeStationDialogType.setContentView(R.layout.spinercustom);
        policeStationDialogType.show();
        ListView list = (ListView)
                policeStationDialogType.findViewById(R.id.spinneritemlist);

        TextView tv =(TextView)policeStationDialogType.findViewById(R.id.txtdialogtitle);
        tv.setText(title);
        list.setAdapter(new ArrayAdapter<String>(getApplicationContext(),R. layout.spinner_style,policeStationList));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1,
                                    int position, long arg3) {

                edtPoliceStation.setText(policeStationList[position]);
                policeStationID_value = policeStationIdlist.get(position);
                Log.e("=====", "======police Station ID ======" + policeStationID_value);
                Log.e("=====", "======police Station name ======" + edtPoliceStation.getText().toString() );

                SharedPreference.setSharedPrefer(getApplicationContext(), "policeStationId", String.valueOf(policeStationID_value));
                SharedPreference.setSharedPrefer(getApplicationContext(), "policeStationName",edtPoliceStation.getText().toString());
                isselected = true;

                policeStationDialogType.dismiss();
            }
        });
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure with an alert: type,
     * designation, name, mobile present, mobile length, then state. Apart from the length check,
     * only empty or whitespace-only values fail.
     */
    private boolean checkValidation() {
        boolean ret = true;
        if (spinner_complaint_type.getText().toString().trim().equalsIgnoreCase("")) {
            msg = "Select complainant type !";
            CommonFunction.AlertBox(msg, RailwayMainActivityNew.this);
            ret = false;
        } else if (edtDesignation.getText().toString().trim().equalsIgnoreCase("")) {
            msg = "Designation Required !";
            CommonFunction.AlertBox(msg, RailwayMainActivityNew.this);
            ret = false;
        } else if (edtName.getText().toString().trim().equalsIgnoreCase("")) {
            msg = "Name Required !";
            CommonFunction.AlertBox(msg, RailwayMainActivityNew.this);
            ret = false;
        } else if(edtmobileNo.getText().toString().trim().equalsIgnoreCase("")) {
            msg = "Mobile Number Required !";
            CommonFunction.AlertBox(msg, RailwayMainActivityNew.this);
            ret = false;
        } else if(edtmobileNo.getText().toString().length() < 10){
            msg = "Invalid Mobile Number !";
            CommonFunction.AlertBox(msg, RailwayMainActivityNew.this);
            ret = false;
        } else if (spinner_state_id.getText().toString().trim().equalsIgnoreCase("")) {
            msg = "State of Zonal Headquarter Required !";
            CommonFunction.AlertBox(msg, RailwayMainActivityNew.this);
            ret = false;
        }
        return ret;
    }


    /**
     * Uploads the form by SOAP. On success it closes the form and refetches the device's
     * registration, so the preferences match what the server stored.
     */
    public class AddUserRegisAsyncTask extends AsyncTask<String, String, String> {

        ProgressDialog pd;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if(pd==null){
                pd= new ProgressDialog(RailwayMainActivityNew.this);
                pd.setMessage(getResources().getString(R.string.please_wait));
                pd.setIndeterminate(false);
                pd.setCancelable(false);
            }
            pd.show();
        }

        @Override
        protected String doInBackground(String... params) {

            // Indexes follow the argument order of the execute call in the form's OK handler.
            String str_ComplainantType = params[0];
            String str_Designation= params[1];
            String str_Name = params[2];
            String str_MobileNo = params[3];
            String str_StateId = params[4];
            String str_District= params[5];
            String str_PoliceStation = params[6];
            String str_Zone = params[7];
            String str_Division = params[8];
            String str_RPFPost = params[9];
            String str_ImeiNo = params[10];

            Log.e("Str_ComplainantType",""+str_ComplainantType);
            Log.e("Str_Designation",""+str_Designation);
            Log.e("Str_Name",""+str_Name);
            Log.e("Str_MobileNo",""+str_MobileNo);
            Log.e("Str_StateId",""+str_StateId);
            Log.e("Str_District",""+str_District);
            Log.e("Str_PoliceStation",""+str_PoliceStation);
            Log.e("Str_Zone",""+str_Zone);
            Log.e("Str_Division",""+str_Division);
            Log.e("Str_RPFPost",""+str_RPFPost);
            Log.e("Str_ImeiNo",""+str_ImeiNo);

            return CallApiForAddRegistrationServer(str_ComplainantType,str_Designation,str_Name,str_MobileNo,str_StateId,str_District,str_PoliceStation,str_Zone,str_Division,str_RPFPost,str_ImeiNo);
        }

        @SuppressLint("LongLogTag")
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            Log.e("result of user registraion", result);
            pd.dismiss();
            // A case-sensitive check: any reply without a lower-case "fail" counts as success.
            if (!result.toString().trim().contains("fail")) {
                pd.dismiss();
                // The form exists here, since this task is started only from the form's OK button.
                registrationDialog.dismiss();
                new GetUserRegisDataAsyncTask().execute(IMEINo);
            }
        }

        /**
         * Adds the eleven values as string properties under the names the service expects, in the
         * same envelope form as the other calls.
         */
        public String CallApiForAddRegistrationServer(String str_ComplainantType, String str_Designation, String str_Name,
                                                      String str_MobileNo, String str_StateId, String str_District, String str_PoliceStation,
                                                      String str_Zone, String str_Division, String str_RPFPost, String str_ImeiNo) {

            SoapObject request = new SoapObject(UrlUtil.NAMESPACE, UrlUtil.METHOD_NAME_ADD_USERREGISTRATION);

            PropertyInfo ComplainantType = new PropertyInfo();
            ComplainantType.setName("ComplainantType");
            ComplainantType.setValue(str_ComplainantType);
            request.addProperty(ComplainantType);

            PropertyInfo Designation = new PropertyInfo();
            Designation.setName("Designation");
            Designation.setValue(str_Designation);
            request.addProperty(Designation);

            PropertyInfo Name = new PropertyInfo();
            Name.setName("Name");
            Name.setValue(str_Name);
            request.addProperty(Name);

            PropertyInfo MobileNo = new PropertyInfo();
            MobileNo.setName("MobileNo");
            MobileNo.setValue(str_MobileNo);
            request.addProperty(MobileNo);

            PropertyInfo StateId = new PropertyInfo();
            StateId.setName("StateId");
            StateId.setValue(str_StateId);
            request.addProperty(StateId);

            PropertyInfo DistrictId = new PropertyInfo();
            DistrictId.setName("DistrictId");
            DistrictId.setValue(str_District);
            request.addProperty(DistrictId);

            PropertyInfo PoliceStationId = new PropertyInfo();
            PoliceStationId.setName("PoliceStationId");
            PoliceStationId.setValue(str_PoliceStation);
            request.addProperty(PoliceStationId);

            PropertyInfo ZoneId = new PropertyInfo();
            ZoneId.setName("ZoneId");
            ZoneId.setValue(str_Zone);
            request.addProperty(ZoneId);

            PropertyInfo DivisionId = new PropertyInfo();
            DivisionId.setName("DivisionId");
            DivisionId.setValue(str_Division);
            request.addProperty(DivisionId);

            PropertyInfo RPFPost = new PropertyInfo();
            RPFPost.setName("RPFPost");
            RPFPost.setValue(str_RPFPost);
            request.addProperty(RPFPost);

            PropertyInfo ImeiNo = new PropertyInfo();
            ImeiNo.setName("ImeiNo");
            ImeiNo.setValue(str_ImeiNo);
            request.addProperty(ImeiNo);


            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);

            HttpTransportSE httpTransport = new HttpTransportSE(UrlUtil.URL);
            try {
                httpTransport.call(UrlUtil.SOAP_ACTION_ADD_USERREGISTRATION, envelope);
                SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
                return response.toString();
            } catch (IOException e) {
                Log.e("IOException", e.toString());
            } catch (XmlPullParserException e) {
                Log.e("Exception", e.toString());
            }
            // "fail" keeps the form open with its entries when the call fails.
            return "{\"Result\":\"fail\"}";
        }

    }

    /**
     * Offline path: builds a RegRecordDto from the same eleven values and stores it with
     * regRecord. A non-zero result shows a toast and closes the form; zero leaves the form open
     * for another try.
     */
    private void InsertDataIntoDatabase(String str_ComplainantType, String str_Designation, String str_Name, String str_MobileNo, String str_StateId, String str_District,
                                        String str_PoliceStation, String str_Zone, String str_Division, String str_RPFPost, String str_ImeiNo) {
        RegRecordDto regDto = new RegRecordDto();
        regDto.setComplainantType(str_ComplainantType);
        regDto.setDesignation(str_Designation);
        regDto.setName(str_Name);
        regDto.setMobileNo(str_MobileNo);
        regDto.setStateId(str_StateId);
        regDto.setDistrict_id(str_District);
        regDto.setPoliceStation_id(str_PoliceStation);
        regDto.setZone_id(str_Zone);
        regDto.setDivision_id(str_Division);
        regDto.setRPFPost(str_RPFPost);
        regDto.setImeiNo(str_ImeiNo);

        Log.e("district_id",str_District+" policeStation_id"+str_PoliceStation+"zone_id"+str_Zone+"division_id"+str_Division);

        long b = myDbHandeler.regRecord(regDto);
        if (b != 0) {

            Toast.makeText(getApplicationContext(), "Record Stored Offline", Toast.LENGTH_LONG).show();
            registrationDialog.dismiss();
        }
    }

    /**
     * Same as setDivisionData, for the cached zone reply.
     */
    private void setZoneData() {
        try{
            getZoneDtoList.clear();
            String strZone = myDbHandeler.getZone();
            getZoneDtoList = new Gson().fromJson(strZone, ZoneRegDto.class).getZone();
            if(getZoneDtoList.size()>0){
                zoneNamelist.clear();
                zoneIdlist.clear();

                for (int i = 0; i < getZoneDtoList.size(); i++) {
                    zoneNamelist.add(getZoneDtoList.get(i).getZoneName());
                    zoneIdlist.add(getZoneDtoList.get(i).getZoneId());
                }
                ShowZoneDialog("Zone", zoneNamelist.toArray(new String[zoneNamelist.size()]));
            }

        } catch(Exception e){
            e.printStackTrace();
            CommonFunction.AboutBox("Please connect to internet", RailwayMainActivityNew.this);
        }
    }
    /**
     * Saves zoneId, which the division field then reads, and zoneName.
     */
    public void ShowZoneDialog(String title, final String[] zoneList){
        Log.v("", "inside dialog");
        ZoneDialogType = new Dialog(RailwayMainActivityNew.this);
        ZoneDialogType.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ZoneDialogType.setContentView(R.layout.spinercustom);
        ZoneDialogType.show();
        ListView list = (ListView)
                ZoneDialogType.findViewById(R.id.spinneritemlist);

        TextView tv =(TextView)ZoneDialogType.findViewById(R.id.txtdialogtitle);
        tv.setText(title);
        list.setAdapter(new ArrayAdapter<String>(getApplicationContext(),R. layout.spinner_style, zoneList));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1,
                                    int position, long arg3) {

                edtZone.setText(zoneList[position]);
                zoneID_value = zoneIdlist.get(position);
                Log.e("=====", "======zone ID_value ======" + zoneID_value);
                Log.e("=====", "======zone name ======" + edtZone.getText().toString() );

                SharedPreference.setSharedPrefer(getApplicationContext(), "zoneId", String.valueOf(zoneID_value));
                SharedPreference.setSharedPrefer(getApplicationContext(), "zoneName",edtZone.getText().toString());
                isselected = true;
                ZoneDialogType.dismiss();
            }
        });
    }

    /**
     * Fills the form's state field and saves the pick three ways: regStateId, regStateName, and
     * StateId, the key the district and zone fields read.
     */
    public  void ShowDailogRegStateype(String title,final String[] stateTypeList){
        Log.v("", "inside dialog reg");
        spinnerDialogRegStateType = new Dialog(RailwayMainActivityNew.this);
        spinnerDialogRegStateType.requestWindowFeature(Window.FEATURE_NO_TITLE);
        spinnerDialogRegStateType.setContentView(R.layout.spinercustom);
        spinnerDialogRegStateType.show();
        ListView list = (ListView)
                spinnerDialogRegStateType.findViewById(R.id.spinneritemlist);
        TextView tv =(TextView)spinnerDialogRegStateType.findViewById(R.id.txtdialogtitle);
        tv.setText(title);
        list.setAdapter(new ArrayAdapter<String>(getApplicationContext(),R. layout.spinner_style, stateTypeList));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1,
                                    int position, long arg3) {

                spinner_state_id.setText(stateTypeList[position]);
                stateREGID_value = regStateIdlist.get(position);
                Log.e("stateREGID_value", "" + stateREGID_value);

                Log.e("stateREGName",spinner_state_id.getText().toString());
                SharedPreference.setSharedPrefer(getApplicationContext(),"regStateId", String.valueOf(stateREGID_value));
                SharedPreference.setSharedPrefer(getApplicationContext(),"regStateName", spinner_state_id.getText().toString());
                SharedPreference.setSharedPrefer(RailwayMainActivityNew.this,"StateId",String.valueOf(stateREGID_value));
                isselected = true;
                spinnerDialogRegStateType.dismiss();

            }
        });
    }
    /**
     * Shows a progress dialog while DownloadStatesToServer runs; the result is used only to close
     * that dialog.
     */
    class DownLoadStates extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {

            String loading = getResources().getString(R.string.please_wait);
            progDailogState = ProgressDialog.show(RailwayMainActivityNew.this,
                    "Loading States..", loading, true);
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... arg0) {
            String chk = "";
            try {
                chk = DownloadStatesToServer();
            } catch (Exception e) {
            }
            return chk;
        }

        @Override
        protected void onPostExecute(String result) {
            if (progDailogState != null) {
                progDailogState.dismiss();
                Log.e("contacts downloaded:", "states downloaded:...");
            }
            super.onPostExecute(result);
        }

    }

    /**
     * Runs GetHelpNumber off the main thread; there is nothing to show when it ends.
     */
    class GetHelpNumberFromServer extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... arg0) {
            GetHelpNumber();
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            String stateID =  SharedPreference.getSharedPrefer(getApplicationContext(),"stateId");
            super.onPostExecute(result);
        }

    }
    /**
     * Downloads SMS contacts under a progress dialog and then starts GetLocation, which is how the
     * online start reaches the location lookup.
     */
    class DownLoadSmsContact extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {

            progDailog = ProgressDialog.show(RailwayMainActivityNew.this,
                    "Downloading sms contact", "Please Wait", true);
            super.onPreExecute();

        }

        @Override
        protected String doInBackground(String... arg0) {
            String chk = "";
            try {
                chk = DownloadSmsContactToServer();
                Log.e("", "DownloadSmsContactToServer..."+ chk);
            } catch (Exception e) {
            }
            return chk;
        }

        @Override
        protected void onPostExecute(String result) {
            // progDailog is shared with CheckLastUpdate, which dismissed its own dialog before
            // creating this task.
            progDailog.dismiss();
            Log.e("", "inside download post in..."+ result);
            GetLocation();
            super.onPostExecute(result);
        }

    }

    /**
     * Downloads contacts under a progress dialog; the result is only logged.
     */
    class DownLoadContact extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {

            progDailogContact = ProgressDialog.show(RailwayMainActivityNew.this,
                    "Downloading contacts", "Please Wait", true);
            super.onPreExecute();

        }

        @Override
        protected String doInBackground(String... arg0) {
            String chk = "";
            try {
                chk = DownloadContactToServer();
                Log.e("", "DownLoadContact..."+ chk);
            } catch (Exception e) {
            }
            return chk;
        }

        @Override
        protected void onPostExecute(String result) {
            if (progDailogContact != null) {
                progDailogContact.dismiss();
            }
            Log.e("", "inside download post in contacts...");
            super.onPostExecute(result);
        }

    }

    class CheckLastUpdate extends AsyncTask<String, String, String> {

        /**
         * fetches the latest count from the server and starts the downloads when it is newer
         */

        @Override
        protected void onPreExecute() {
            Log.e("", "inside CheckLastUpdate...");
            try {
                // lastCount stays 0 in this class, so this cancelable progress dialog appears on
                // each check.
                if (lastCount == 0) {
                    String ld = getResources().getString(R.string.please_wait);
                    progDailog = ProgressDialog.show(RailwayMainActivityNew.this, "Checking Updates", ld, true);
                    progDailog .setCancelable(true);
                }
            } catch (Exception e) {

            }
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... arg0) {
            // "0" is the default result if CheckLastCount throws before assigning, and it stays
            // for a reply that is not a number, which is then not saved either.
            res1 = "0";
            try {

                res1 = String.valueOf(Integer.parseInt(CheckLastCount().trim()));
                // The count, or lastCount on failure, is saved as contact_count_smswise.
                SharedPreference.setSharedPrefer(getApplicationContext(),"contact_count_smswise", res1);

            } catch (Exception e) {
            }
            return res1;
        }

        @Override
        protected void onPostExecute(String result) {
            if (progDailog != null) {
                progDailog.dismiss();
            }
            // resNewCount is parsed from the checked count text. Downloads start only for a
            // positive count above lastCount. Example: the server answers "12" while lastCount is
            // 0; 12 > 0 and 0 < 12, so all four downloads start. When the request failed,
            // CheckLastCount returned lastCount itself, so lastCount < resNewCount is false and
            // only GetLocation runs.
            resNewCount = Integer.valueOf(res1.trim());
            Log.e("if value of two ", resNewCount + "----" + lastCount);

            if (resNewCount > 0 && lastCount < resNewCount) {
                // The four tasks start in this order and report independently; only the SMS task
                // goes on to GetLocation.
                new DownLoadStates().execute("yes");
                new DownLoadContact().execute("");
                new GetHelpNumberFromServer().execute("");
                new DownLoadSmsContact().execute("");
            } else {

                GetLocation();
            }

            super.onPostExecute(result);
        }

    }

}
