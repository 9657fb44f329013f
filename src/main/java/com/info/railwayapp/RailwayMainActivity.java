/*
 * Drives the home screen. On start it reads the device id and compares a record count from the
 * server with the one saved in preferences. When the server's count is higher, it downloads the
 * states, contacts, help number and SMS contacts again, then looks up the device's location. The
 * geocoded state feeds a state dialog and then a registration form. The form's choices cascade
 * (state, then district and police station, or zone and division) through SOAP lookups whose
 * replies are cached in the local database and in shared preferences. A submitted form goes to the
 * server when online, or to a local table otherwise, and a successful post is read back by IMEI
 * into preferences so the next start can prefill the form.
 */
package com.info.railwayapp;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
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
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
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
import com.info.service.RegDataUploadService;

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
 * The footer callbacks override DashBoard's. The LocationListener methods on the activity itself
 * only keep the last fix in location, while GetLocation registers the inner MyLocationListener.
 */
public class RailwayMainActivity extends DashBoard implements LocationListener {

    Context context;
    @SuppressLint("StaticFieldLeak")
    UmcContactService service;
    @SuppressLint("StaticFieldLeak")
    MyDbHandeler myDbHandeler;
    Button btnBack;
    Dialog myDialog, progDailogState;
    android.app.Dialog helpDialog;
    Dialog progDailog, progDailogContact;
    TelephonyManager tMgr;
    public static String Msg = "", Tit = "", Img = "";
    /**
     * Device id from TelephonyManager, read once in onCreate after the READ_PHONE_STATE check. It
     * keys the registration lookup and is sent with every registration, online or offline. Being
     * static, it keeps its value across activity instances in the same process.
     */
    static String IMEINo = "";
    /**
     * lastCount holds the record count saved in preferences and resNewCount the one the server
     * just reported. The downloads run only when the second is positive and larger than the first.
     * Both are static, so they live as long as the process, which the System.exit in the exit
     * dialogs ends.
     */
    static int lastCount = 0, resNewCount = 0;
    List<StatesDto> list = new ArrayList<StatesDto>();
    ArrayList<StatesDto> stateList = new ArrayList<StatesDto>();
    ArrayAdapter userNameAdapter;
    String res1;
    SharedPreferences preferences;
    BroadcastReceiver broadcastReceiver;
    boolean InterNet = true;
    boolean ishide = true;
    android.app.AlertDialog.Builder ad;

    /**
     * Admin-area name the geocoder returned for the last fix. It stays empty until getState
     * succeeds, and while it is empty the state dialog starts on its placeholder text.
     */
    String state_location = "";
    /**
     * Latest coordinates. They come first from the last known fix in GetLocation and then from
     * each MyLocationListener update; getState geocodes whatever they hold when it is called.
     */
    double sourcelat = 0.0, sourcelng = 0.0;

    /**
     * Each name list below pairs with the static id list after it. Both are cleared and refilled
     * in the same loop just before a picker opens, so the position a picker reports indexes the id
     * list directly. The id lists are static and shared by every instance of the activity.
     */
    ArrayList<String> stateNamelist = new ArrayList<String>();
    static ArrayList<Integer> stateIdlist = new ArrayList<Integer>();

    ArrayList<String> policeStationNamelist = new ArrayList<String>();
    static ArrayList<Integer> policeStationIdlist = new ArrayList<Integer>();

    ArrayList<String> policeDistrictNamelist = new ArrayList<String>();
    static ArrayList<Integer> policeDistrictIdlist = new ArrayList<Integer>();


    ArrayList<String> zoneNamelist = new ArrayList<String>();
    static ArrayList<Integer> zoneIdlist = new ArrayList<Integer>();

    ArrayList<String> divisionNamelist = new ArrayList<String>();
    static ArrayList<Integer> divisionIdlist = new ArrayList<Integer>();


    /**
     * The registration form's state picker uses this pair, which is separate from the state
     * dialog's pair, so filling one does not reset the positions of the other.
     */
    ArrayList<String> regStateNamelist = new ArrayList<String>();
    static ArrayList<Integer> regStateIdlist = new ArrayList<Integer>();

    boolean isselected = false;
    public boolean isfinesh = false;

    /**
     * Complainant types for the form picker, added on the first tap while the list is empty. These
     * four strings must match the ones compared, case-insensitively, in showRegistrationDialog,
     * ShowDailogComplaintType and the submit handler.
     */
    ArrayList<String> complaintArraylist = new ArrayList<String>();

    LocationManager locationManager;
    /**
     * The one listener that every GetLocation call registers, so a retry renews its request and
     * onDestroy removes it.
     */
    LocationListener locationListener = new MyLocationListener();
    /**
     * Last fix read in GetLocation, from the GPS provider or, failing that, the network provider;
     * null when neither has one.
     */
    Location location;
    Boolean showDialog = true;


    /**
     * Each picker dialog is created anew every time it opens and is held in its field so that the
     * item-click handler can dismiss it.
     */
    android.app.Dialog stateDialog, spinnerDialogStateType, spinnerDialogRegStateType, complaintDialog, ZoneDialogType, DivisionDialogType, policeStationDialogType, policeDistrictDialogType;
    Button btnState;
    EditText spinner_state_id, spinner_complaint_type, edtRailwayPoliceDistrict, edtPoliceStation, edtZone, edtDivision,
            edtDesignation, edtName, edtmobileNo, edtRPFPost;


    /**
     * stateID and statename back the state dialog. They are read from the 'stateId' and
     * 'stateName' preferences when the dialog opens, replaced by a pick, and written back by
     * Close.
     */
    String stateID;
    /**
     * Id matched by the state dialog's OK button. It keeps its earlier value when no stored state
     * name matches.
     */
    String state_id = "";
    /**
     * Ids of the last pick in each dialog, mirrored into preferences as strings. The submit
     * handler reads the preferences, not these fields.
     */
    int stateID_value, stateREGID_value;
    int divisionID_value;
    int zoneID_value;
    int policeStationID_value, policeDistrictID_value;
    String statename;

//   state id and name take on selection of spinner in complaint page
    int StateId_dialog;
    String StateId;
    /**
     * Values gathered from the form on submit and passed, in this order, to AddUserRegisAsyncTask
     * or InsertDataIntoDatabase.
     */
    String ComplainantType, Designation, Name, MobileNo,
            District, PoliceStation, Zone, Division,  RPFPost,
            ImeiNo ;

    /**
     * The registration form, rebuilt on each call to showRegistrationDialog. The tasks that
     * complete a registration dismiss it.
     */
    Dialog registrationDialog;

    /**
     * Lists decoded from the JSON stored in the local database. Each setXData method replaces its
     * list, the click handlers reuse a list that is not empty, and the station, district and zone
     * parsers clear their own list before handling a new reply.
     */
    List<PoliceStationDto.PoliceStation> getPoliceStationDtoList = new ArrayList();
    List<DistrictDto.District> getDistrictDtoList = new ArrayList();
    List<ZoneRegDto.Zone> getZoneDtoList = new ArrayList();
    List<DivisionDto.Division> getDivisionDtoList = new ArrayList();

    /**
     * Ids sent on submit. They are read from the pick preferences and then set to '0' where they
     * do not apply to the complainant type.
     */
    String district_id = "", policeStation_id = "", zone_id = "", division_id = "";


    /**
     * Stations decoded from the stored station JSON by setRailwayStationData. The list is refilled
     * after RailwayStationAsyncTask stores a fresh reply.
     */
    List<StationNameDto.RailwayStation> stationNameList = new ArrayList();

    @SuppressLint("StaticFieldLeak")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before setContentView further down, because requesting a window feature
        // after content has been added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int versionCode = 0;
        context = RailwayMainActivity.this;

        try {
            // The app's versionCode is passed to MyDbHandeler; if the package lookup fails, 0 is
            // passed instead.
            versionCode = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        myDbHandeler = new MyDbHandeler(context, null, null, versionCode);
        tMgr = (TelephonyManager) getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        // Without READ_PHONE_STATE, onCreate returns here. No layout is set, IMEINo keeps its
        // earlier value, and none of the downloads, the location lookup or the broadcast receiver
        // below are set up.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        IMEINo = tMgr.getDeviceId();
        Log.e("Hello", "IMEINo...." + IMEINo);
        InterNet = haveInternet(this);
        service = new UmcContactService(this);
        // Mode 0 is MODE_PRIVATE. Within this class the file is written only by sendToServerAsync,
        // under 'status'.
        preferences = getSharedPreferences("ContactFile", 0);
        Log.e("Last Count from prefernce is :", lastCount + "");
        ad = new android.app.AlertDialog.Builder(this);
        this.setContentView(R.layout.grp_home_page);

        // The instance lists start empty, but the static id lists keep entries from any earlier
        // instance, so all of them are cleared before use.
        list.clear();
        stateList.clear();
        stateNamelist.clear();
        stateIdlist.clear();
        regStateNamelist.clear();
        complaintArraylist.clear();
        regStateIdlist.clear();



        // reload the registration data when the user has registered before
        String sharedPrefValue = SharedPreference.getSharedPrefer(RailwayMainActivity.this, "GetSharedPrefValue");
        Log.e("sharedPrefValue", sharedPrefValue);

        // parseDataToServerRes sets 'GetSharedPrefValue' to '1' once the server has returned a
        // registration for this IMEI. Only then, and only online, is the server copy fetched again
        // so that the form can be prefilled.
        if (sharedPrefValue.equalsIgnoreCase("1")) {
            if (RailwayMainActivity.haveInternet(getApplicationContext())) {
                new GetUserRegisDataAsyncTask().execute(new String[]{IMEINo});
            }
        }

        // Online, CheckLastUpdate chooses between downloading and going straight to GetLocation;
        // offline, the stored data is used as is and the location lookup starts at once. execute
        // runs onPreExecute right away on this thread, so its lastCount == 0 test sees the static
        // value from before the preference is read further down. onPostExecute runs only after
        // onCreate returns, so it sees the value read there.
        if (RailwayMainActivity.haveInternet(getApplicationContext())) {
            new CheckLastUpdate().execute(new String[]{"Is"});
            Log.v("checklASTUPDATE", "checklASTUPDATE");
            // The upload service is started only when CommonFunction.isMyServiceRunning reports
            // that it is not already running.
            if (!CommonFunction.isMyServiceRunning(this)) {
                startService(new Intent(this, RegDataUploadService.class));
            }
        } else {
            GetLocation();
            Log.v("GetLocation", "GetLocation");
        }


        //To hide Help Button on Main Activity
        Button btnhelp = (Button) findViewById(R.id.btnhelpicon);
        btnhelp.setVisibility(View.INVISIBLE);


        //For Exit App
        btnBack = (Button) findViewById(R.id.btnBack);
        // Yes finishes the activity and then ends the whole process with System.exit, which also
        // resets the static counts and id lists.
        btnBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                AlertDialog alertDialog = new AlertDialog.Builder(RailwayMainActivity.this)
                        .setIcon(android.R.drawable.ic_dialog_alert).setTitle("Exit")
                        .setMessage("Are you sure?").setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                RailwayMainActivity.this.finish();
                                System.exit(0);
                            }
                        }).setNegativeButton("No", null).show();
            }
        });

        TimerMethod();

        // The receiver is built here but registered only in onResume and unregistered in onPause.
        // It therefore receives local broadcasts only while the screen is in front, and only for
        // the 'push_notification_token_id' action named in that filter.
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                // checking for type intent filter
                if (intent.getAction().equals("registrationComplete")) {
                    // subscribe to `global` topic to receive app wide notifications
                    FirebaseMessaging.getInstance().subscribeToTopic("global");

                } else if (intent.getAction().equals("push_notification_token_id")) {
                    // new token is received

                    FirebaseMessaging.getInstance().subscribeToTopic("global");
                    // Each new token subscribes to the 'global' topic again; the token itself is
                    // only logged.
                    String message = intent.getStringExtra("tokenId");

                    Log.d("android_token_id", intent.getStringExtra("tokenId"));
                }
            }
        };

        // The token is read once from the 'Token_id' preference and sent to
        // ServerUtilities.register together with IMEINo. A token that arrives later is not sent
        // from here.
        sharedPrefTokenId = CommonFunction.getPreference(this, "Token_id");
        Log.e("android_token_id shared in activity", sharedPrefTokenId);


        if (CommanFunction.haveInternet(this)) {
            final RailwayMainActivity context1 = this;

            // The registration call runs off the UI thread and its result is only logged.
            // onPostExecute clears mRegisterTask, so onDestroy cancels only a task that is still
            // running.
            mRegisterTask = new AsyncTask<Void, Void, Void>() {

                @Override
                protected Void doInBackground(Void... params) {

                    boolean registered = ServerUtilities.register(context1, sharedPrefTokenId, IMEINo);
                    Log.e("Server Response For GCM ID", registered + "");
                    if (!registered) {
                        Log.e("!registered", (!registered) + "");
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(Void result) {
                    mRegisterTask = null;
                }

            };
            mRegisterTask.execute(null, null, null);
        }


        // The saved count is parsed with Integer.parseInt, so a value that is not an integer after
        // trimming throws here. The parsed value becomes lastCount, which
        // CheckLastUpdate.onPostExecute compares with the server's count.
        int contact_count_from_shared_pref = Integer.parseInt(SharedPreference.getSharedPrefer(getApplicationContext(), "contact_count_smswise").trim());

        lastCount = contact_count_from_shared_pref;

            // Stored station data is loaded through setRailwayStationData, which starts
            // RailwayStationAsyncTask itself when the stored JSON cannot be decoded.
            if (RailwayMainActivity.haveInternet(getApplicationContext())) {
                Log.e("stationNameList size", stationNameList.size() + "");
                if (stationNameList.size() < 0) {
                    Log.e(" stationNameList CAll  size", stationNameList.size() + "");
                    new RailwayStationAsyncTask().execute(new String[]{"0"});
                } else {
                    setRailwayStationData();
                }

        } else {
                setRailwayStationData();
            }
    }


    //          setRailwayStationData
    private void setRailwayStationData() {

        // Reads the station JSON saved by parseStationNameResponse and decodes it with Gson into
        // stationNameList. When nothing decodable is stored, the exception path starts
        // RailwayStationAsyncTask, which on a 'True' reply stores the JSON and calls back here.
        try {
            String stationJson = myDbHandeler.getStationName();
            StationNameDto pList = new Gson().fromJson(stationJson, StationNameDto.class);
            stationNameList = pList.getRailwayStation();

            Log.e("stationNameList>>>>", stationNameList.size() + "");


            // A list that decodes but is empty only shows a toast; no download is started.
            if (stationNameList.size() > 0) {
            } else {
                Toast.makeText(this, "No Report Found", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            new RailwayStationAsyncTask().execute(new String[]{"0"});
        }

    }


    /**
     * Fetches the server's record count and decides whether the reference data must be downloaded
     * again. In either branch GetLocation eventually runs, either directly or from
     * DownLoadSmsContact.onPostExecute.
     */
    @SuppressWarnings("WeakerAccess")
    class CheckLastUpdate extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            Log.e("", "inside CheckLastUpdate...");
            try {
                // The 'Checking Updates' dialog appears only while lastCount is 0, which holds on
                // the first run of the process before any count has been read. Later checks run
                // without it. Any exception while showing it is swallowed, so the check still
                // proceeds.
                if (lastCount == 0) {
                    String Msg = getResources().getString(R.string.please_wait);
                    progDailog = ProgressDialog.show(RailwayMainActivity.this, "Checking Updates", Msg, true);
                    progDailog.setCancelable(true);
                }
            } catch (Exception e) {

            }
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            res1 = "0";
            try {
                // The count is stored as soon as it arrives, before any of the downloads started
                // in onPostExecute have run; a failed contact or SMS download puts the previous
                // count back, so the next start downloads again. If the post fails, CheckLastCount
                // returns the previous count, which then compares equal and skips the refresh. A
                // reply that is not a number is neither stored nor used: res1 stays "0".
                res1 = String.valueOf(Integer.parseInt(CheckLastCount().trim()));
                // saving on shared pref value of last count

                SharedPreference.setSharedPrefer(getApplicationContext(), "contact_count_smswise", res1);

            } catch (Exception e) {

            }
            return res1;
        }

        @Override
        protected void onPostExecute(String result) {
            // progDailog may still be null here, because the dialog is shown only when lastCount
            // was 0.
            if (progDailog != null)
                progDailog.dismiss();

            // res1 is a plain integer here; doInBackground keeps "0" for any other reply.
            resNewCount = Integer.valueOf(res1.trim());
            Log.e("if value of two ", resNewCount + "----" + lastCount);

            // Worked case: with lastCount 12 from preferences and the server reporting 15, the
            // four downloads start. A reply of 12, or a failure that left res1 at '0', skips them
            // and looks up the location at once. The tasks are queued in this order and, on the
            // default serial AsyncTask executor, run one after another, so DownLoadSmsContact
            // finishes last and triggers GetLocation.
            if (resNewCount > 0 && lastCount < resNewCount) {

                new DownLoadStates().execute(new String[]{"yes"});
                new DownLoadContact().execute(new String[]{""});

                new GetHelpNumberFromServer().execute(new String[]{""});
                new DownLoadSmsContact().execute(new String[]{""});


            } else {
                GetLocation();
            }
            super.onPostExecute(result);
        }

    }


    /**
     * Posts key 'getMaxCount' to the handler and returns the raw reply. On any exception the
     * current lastCount is returned, so the caller sees no increase.
     * CommonUtilities.postParameters is a shared static list that each request method here
     * replaces before posting.
     */
    private String CheckLastCount() {
        String res = String.valueOf(lastCount);
        try {
            CommonUtilities.postParameters = new ArrayList<>();
            CommonUtilities.postParameters.add(new BasicNameValuePair("key", "getMaxCount"));
            res = CustomHttpClient.executeHttpPost(CommonUtilities.GRPPoliceHandler, CommonUtilities.postParameters);
        } catch (Exception e) {
            Log.e("exception", e.toString());
        }
        Log.e("response in check Last Count method which it got from server on hitting url is:", "Response: " + res);
        return res;
    }

    /**
     * Wraps DownloadStatesToServer in a 'Loading States..' progress dialog; the 'ok' or empty
     * result is only passed along, not acted on.
     */
    class DownLoadStates extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            String Msg = getResources().getString(R.string.please_wait);
            progDailogState = ProgressDialog.show(RailwayMainActivity.this, "Loading States..", Msg, true);
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            String result = "";
            try {
                result = DownloadStatesToServer();
            } catch (Exception e) {
            }
            return result;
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

    /*                 to download all data from server start                              */

    private String DownloadStatesToServer() {
        // All rows are parsed into the list before the table is touched. A failed request, or a state_id
        // that is not an integer (parseInt throws), therefore leaves the stored states as they
        // were; only a fully parsed reply replaces them. Returns "ok" on success and "" on any
        // failure.
        String result = "";
        List<StatesDto> parsedStates = new ArrayList();
        try {
            CommonUtilities.postParameters = new ArrayList<>();
            CommonUtilities.postParameters.add(new BasicNameValuePair("key", "getAllState"));
            String res = CustomHttpClient.executeHttpPost(CommonUtilities.GRPPoliceHandler, CommonUtilities.postParameters);
            doc = XMLfunctions.XMLfromString(res.toString());
            nodes = doc.getElementsByTagName("Table1");
            int j;
            for (j = 0; j < nodes.getLength(); j++) {
                Element e = (Element) nodes.item(j);
                StatesDto records = new StatesDto();
                records.setStateName(XMLfunctions.getValue(e, "state_name"));
                records.setStateId(Integer.parseInt(XMLfunctions.getValue(e, "state_id")));
                parsedStates.add(records);
            }
            service = new UmcContactService(this);
            service.deletState();
            for (j = 0; j < parsedStates.size(); j++) {
                service.AddStates(parsedStates.get(j));
            }
            result = "ok";
        } catch (Exception e2) {
        }
        return result;
    }

    /**
     * Opens the state dialog after geocoding. Its button starts with the geocoded state name, or
     * the placeholder when there is none. The button opens the stored-state picker, OK maps the
     * shown name to an id, and Close keeps the remembered pick. Both OK and Close write 'stateId'
     * and 'stateName' and then open the registration form.
     */
    private void ShowStateDailog(String title) {
        this.stateDialog = new Dialog(this);
        this.stateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back and outside taps cannot dismiss the dialog; only OK and Close leave it, and each
        // first requires a state to be shown.
        this.stateDialog.setCancelable(false);
        this.stateDialog.setContentView(R.layout.selectstate_dailog);
        this.btnState = (Button) this.stateDialog.findViewById(R.id.btnSelectState);
        // 'stateId' and 'stateName' are this dialog's keys. The registration form reads the
        // separate key 'StateId', which the form's own picker and parseDataToServerRes write.
        // Preference keys are case-sensitive, so the two never overwrite each other.
        this.stateID = SharedPreference.getSharedPrefer(this, "stateId");
        this.statename = SharedPreference.getSharedPrefer(this, "stateName");
        Log.e("=====", "======statename======" + this.statename);
        if (this.state_location.equalsIgnoreCase("")) {
            this.btnState.setText("--Select State--");
        } else {
            this.btnState.setText(this.state_location);
        }

        this.btnState.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // The picker reads the stored states on every tap. With none stored, it starts
                // DownLoadStates but opens the picker at once with the empty list; the states
                // appear on a later tap, once the download has stored them.
                stateList = service.getState();
                if (stateList.size() == 0) {
                    new DownLoadStates().execute(new String[]{"yes"});
                }
                stateNamelist.clear();
                stateIdlist.clear();
                for (int j = 0; j < stateList.size(); j++) {
                    stateNamelist.add(stateList.get(j).getStateName());
                    stateIdlist.add(stateList.get(j).getStateId());
                }
                String[] stateArray = new String[stateNamelist.size()];
                stateArray = stateNamelist.toArray(stateArray);
                ShowDailogStateype("Select State", stateArray);
            }
        });

        ((Button) this.stateDialog.findViewById(R.id.btnCloseD)).setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // Close requires a shown state but then writes statename and stateID, not the
                // shown text. For example, if the geocoder shows one state while the preferences
                // hold another with id 7, Close switches the button to the stored name and saves
                // id 7.
                if (btnState.getText().toString().equalsIgnoreCase("--Select State--")) {
                    CommanFunction.AboutBox("Please Select State", RailwayMainActivity.this);
                    return;
                }
                btnState.setText(statename);
                SharedPreference.setSharedPrefer(getApplicationContext(), "stateId", stateID);
                SharedPreference.setSharedPrefer(getApplicationContext(), "stateName", btnState.getText().toString());
                Log.e("state id in cancel dialogs", SharedPreference.getSharedPrefer(getApplicationContext(), "stateId"));
                Log.e("state name in cancel dialogs", SharedPreference.getSharedPrefer(getApplicationContext(), "stateName"));
                stateDialog.dismiss();
                showRegistrationDialog();
            }
        });

        ((Button) this.stateDialog.findViewById(R.id.btnOk)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String state_name_selected = btnState.getText().toString();
                if (state_name_selected.equals("--Select State--")) {
                    CommanFunction.AboutBox("Please Select State", RailwayMainActivity.this);
                    return;
                }
                // With no states in memory, the stored ones are read and a download is started;
                // the download cannot finish before the loop below runs.
                if (stateList.size() == 0) {
                    stateList = service.getState();
                    new DownLoadStates().execute(new String[]{"yes"});
                }
                // Names are matched case-insensitively, and a match writes both preferences.
                // Without a match, state_id keeps whatever an earlier OK left in it, which is
                // initially the empty string.
                for (int i = 0; i < stateList.size(); i++) {
                    if (state_name_selected.equalsIgnoreCase(stateList.get(i).getStateName())) {
                        state_id = String.valueOf(stateList.get(i).getStateId());
                        Log.e("state_id", "" + state_id);
                        SharedPreference.setSharedPrefer(getApplicationContext(), "stateId", state_id);
                        SharedPreference.setSharedPrefer(getApplicationContext(), "stateName", state_name_selected);
                    } else {
                        Log.e("no id id match", "ohh no");
                    }
                }
                // stateID takes the matched id, and statename takes the geocoded name rather than
                // the shown one. A fresh dialog reads both from preferences again when it opens.
                stateID = state_id;
                statename = state_location;
                Log.e("state_id", "" + state_id);
                Log.e("statename", "" + statename);
                Log.e("state id in dialogs", SharedPreference.getSharedPrefer(getApplicationContext(), "stateId"));
                Log.e("state name in dialogs", SharedPreference.getSharedPrefer(getApplicationContext(), "stateName"));
                stateDialog.dismiss();
                showRegistrationDialog();
            }
        });

        this.stateDialog.show();
    }

    /**
     * Builds the registration form, prefills it from the preferences that parseDataToServerRes
     * stored, and wires up its pickers. Which fields show depends on the complainant type. Each
     * picker saves its choice to preferences, and the OK button reads those preferences back when
     * it submits.
     */
    private void showRegistrationDialog() {
        registrationDialog = new Dialog(RailwayMainActivity.this);
        registrationDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        registrationDialog.setContentView(R.layout.dialog_regitration);
        registrationDialog.setCancelable(false);

        spinner_complaint_type = (EditText) registrationDialog.findViewById(R.id.spinner_complaint_type);
        edtDesignation = (EditText) registrationDialog.findViewById(R.id.edtDesignation);
        edtName = (EditText) registrationDialog.findViewById(R.id.edtName);
        edtmobileNo = (EditText) registrationDialog.findViewById(R.id.edtmobileNo);
        spinner_state_id = (EditText) registrationDialog.findViewById(R.id.spinner_state_id);

        edtRailwayPoliceDistrict = (EditText) registrationDialog.findViewById(R.id.edtRailwayPoliceDistrict);
        edtPoliceStation = (EditText) registrationDialog.findViewById(R.id.edtPoliceStation);
        edtZone = (EditText) registrationDialog.findViewById(R.id.edtZone);
        edtDivision = (EditText) registrationDialog.findViewById(R.id.edtDivision);
        edtRPFPost = (EditText) registrationDialog.findViewById(R.id.edtRPFPost);
        Button btn_Ok = (Button) registrationDialog.findViewById(R.id.btn_ok);


        // The form is prefilled from the registration preferences stored by parseDataToServerRes,
        // so a user with a server record sees it again. The id keys that the pickers write are
        // read only on submit.
        String UserRegistrationId = SharedPreference.getDataSharedPrefer(this, "UserRegistrationId");
        String Str_ComplainantType = SharedPreference.getDataSharedPrefer(this, "ComplainantType");
        String Str_Designation = SharedPreference.getDataSharedPrefer(this, "Designation");
        String Str_Name = SharedPreference.getDataSharedPrefer(this, "Name");
        String Str_MobileNo = SharedPreference.getDataSharedPrefer(this, "MobileNo");
        String Str_StateId = SharedPreference.getSharedPrefer(this, "StateId");
        String Str_District = SharedPreference.getDataSharedPrefer(this, "District");
        String Str_PoliceStation = SharedPreference.getDataSharedPrefer(this, "PoliceStation");
        String Str_Zone = SharedPreference.getDataSharedPrefer(this, "Zone");
        String Str_Division = SharedPreference.getDataSharedPrefer(this, "Division");
        String Str_RPFPost = SharedPreference.getDataSharedPrefer(this, "RPFPost");
        String Str_ImeiNo = SharedPreference.getDataSharedPrefer(this, "ImeiNo");
        String Str_CreatedDate = SharedPreference.getDataSharedPrefer(this, "CreatedDate");
        String Str_UpdatedDate = SharedPreference.getDataSharedPrefer(this, "UpdatedDate");

        // Visibility by type: Passenger/Victim hides all five unit fields; GRP shows district and
        // police station; RPF shows zone, division and post; Railway Staff shows zone and
        // division. ShowDailogComplaintType applies the same table, and it matches the ids the
        // submit handler keeps.
        if (Str_ComplainantType.equalsIgnoreCase("Passenger/Victim")) {
            edtRailwayPoliceDistrict.setVisibility(View.GONE);
            edtPoliceStation.setVisibility(View.GONE);
            edtZone.setVisibility(View.GONE);
            edtDivision.setVisibility(View.GONE);
            edtRPFPost.setVisibility(View.GONE);
            // A Passenger/Victim starts with an empty mobile field; for every other type the
            // stored number is filled in a few lines below.
            edtmobileNo.setText("");
        } else if (Str_ComplainantType.equalsIgnoreCase("GRP")) {
            edtRailwayPoliceDistrict.setVisibility(View.VISIBLE);
            edtPoliceStation.setVisibility(View.VISIBLE);
            edtZone.setVisibility(View.GONE);
            edtDivision.setVisibility(View.GONE);
            edtRPFPost.setVisibility(View.GONE);
        } else if (Str_ComplainantType.equalsIgnoreCase("RPF")) {
            edtRailwayPoliceDistrict.setVisibility(View.GONE);
            edtPoliceStation.setVisibility(View.GONE);
            edtZone.setVisibility(View.VISIBLE);
            edtDivision.setVisibility(View.VISIBLE);
            edtRPFPost.setVisibility(View.VISIBLE);
        } else if (Str_ComplainantType.equalsIgnoreCase("Railway Staff")) {
            edtRailwayPoliceDistrict.setVisibility(View.GONE);
            edtPoliceStation.setVisibility(View.GONE);
            edtZone.setVisibility(View.VISIBLE);
            edtDivision.setVisibility(View.VISIBLE);
            edtRPFPost.setVisibility(View.GONE);
        }


        Log.e("jkj", UserRegistrationId);
        spinner_complaint_type.setText(Str_ComplainantType);
        edtDesignation.setText(Str_Designation);
        edtName.setText(Str_Name);
        if (!Str_ComplainantType.equalsIgnoreCase("Passenger/Victim")) {
            edtmobileNo.setText(Str_MobileNo);
        }

        // Close in the state dialog does not load stateList, so the stored states are read here
        // for the name below and for submit's id lookup.
        stateList = service.getState();
        // Online, the stored 'StateId' is matched by id against the stored states to show the
        // state's name. Offline, the name saved at the last submit under 'stateNAme_complaint' is
        // shown instead.
        if (CommonFunction.haveInternet(RailwayMainActivity.this)) {
            for (int i = 0; i < stateList.size(); i++) {
                int int_state_id = Integer.parseInt(Str_StateId);
                Log.e("int_state_id>>>.", int_state_id + "");
                if (int_state_id == stateList.get(i).getStateId()) {
                    String str_state_name = stateList.get(i).getStateName();
                    spinner_state_id.setText(str_state_name);
                } else {
                    Log.e("no id id match", "ohh no");
                }
            }
        } else {
//            offline mode for saved value
            String stateNAme_complaint = SharedPreference.getSharedPrefer(RailwayMainActivity.this, "stateNAme_complaint");
            spinner_state_id.setText(stateNAme_complaint);
        }


        // set values on editText
        Log.e("str_District>>>>>>", Str_District);
        // A stored district holding the literal text 'null', which is what getString returns for a
        // JSON null, leaves the field empty. The next three fields are handled the same way.
        if (!Str_District.equalsIgnoreCase(null) && !Str_District.equalsIgnoreCase("null")) {
            edtRailwayPoliceDistrict.setText(Str_District);
        } else {
            edtRailwayPoliceDistrict.setText("");
        }
        if (!Str_PoliceStation.equalsIgnoreCase(null) && !Str_PoliceStation.equalsIgnoreCase("null")) {
            edtPoliceStation.setText(Str_PoliceStation);
        } else {
            edtPoliceStation.setText("");
        }
        if (!Str_Zone.equalsIgnoreCase(null) && !Str_Zone.equalsIgnoreCase("null")) {
            edtZone.setText(Str_Zone);
        } else {
            edtZone.setText("");
        }
        if (!Str_Division.equalsIgnoreCase(null) && !Str_Division.equalsIgnoreCase("null")) {
            edtDivision.setText(Str_Division);
        } else {
            edtDivision.setText("");
        }

        edtRPFPost.setText(Str_RPFPost);


        spinner_complaint_type.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {


                // The four types are added only while the list is empty, so repeated taps reuse
                // the same list and add no duplicates.
                if (complaintArraylist.isEmpty()) {
                    complaintArraylist.add("Passenger/Victim");
                    complaintArraylist.add("GRP");
                    complaintArraylist.add("RPF");
                    complaintArraylist.add("Railway Staff");
                }
                String[] complaintArray = new String[complaintArraylist.size()];
                complaintArray = complaintArraylist.toArray(complaintArray);
                ShowDailogComplaintType("Select Complainant Type", complaintArray);
            }
        });


        edtPoliceStation.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Stations are listed per district, so the district picker must have saved
                // 'policeDistrictId'; a stored '0' counts as no district. Online, every tap
                // fetches the list afresh. Offline, the in-memory list is reused, or else the
                // stored one is loaded.
                String policeDistrictId = SharedPreference.getSharedPrefer(RailwayMainActivity.this, "policeDistrictId");

                if (!policeDistrictId.equalsIgnoreCase("0")) {

                    if (CommonFunction.haveInternet(RailwayMainActivity.this.context)) {
                        new GetPoliceStationAsyncTask().execute(new String[]{policeDistrictId});
                    } else {

                        if (getPoliceStationDtoList.size() > 0) {
                            policeStationNamelist.clear();
                            policeStationIdlist.clear();
                            for (int i = 0; i < getPoliceStationDtoList.size(); i++) {
                                policeStationNamelist.add(getPoliceStationDtoList.get(i).getGRPPoliceStationName());
                                policeStationIdlist.add(Integer.valueOf(getPoliceStationDtoList.get(i).getGRPPoliceStationId()));
                            }
                            String[] policeStationArray = new String[policeStationNamelist.size()];
                            policeStationArray = policeStationNamelist.toArray(policeStationArray);
                            ShowPoliceStationDialog("Select police station name", policeStationArray);
                        } else {
                            setPoliceStationData();
                        }
                    }

                } else {
                    CommonFunction.AlertBox("Please Select Railway Police District First !", RailwayMainActivity.this);
                }


            }

        });

        edtRailwayPoliceDistrict.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Districts are looked up by the form's state, stored under 'StateId' by the
                // form's state picker or by parseDataToServerRes; '0' counts as no state.
                String str_state_id = SharedPreference.getSharedPrefer(RailwayMainActivity.this, "StateId");
                if (CommonFunction.haveInternet(RailwayMainActivity.this.context)) {

                    // Online the district list is fetched only while the in-memory list is empty;
                    // once filled, it is reused until another state is picked.
                    if (getDistrictDtoList.isEmpty()) {
                        if (!str_state_id.equalsIgnoreCase("0")) {
                            new GetRailwayDistrictAsyncTask().execute(new String[]{str_state_id});
                        } else {
                            CommonFunction.AlertBox("Please Select State First !", RailwayMainActivity.this);
                        }
                    } else {
                        policeDistrictNamelist.clear();
                        policeDistrictIdlist.clear();
                        for (int i = 0; i < getDistrictDtoList.size(); i++) {
                            policeDistrictNamelist.add(getDistrictDtoList.get(i).getDistrictName());
                            policeDistrictIdlist.add(Integer.valueOf(getDistrictDtoList.get(i).getDistrictId()));
                        }
                        String[] arrayData = new String[policeDistrictNamelist.size()];
                        arrayData = policeDistrictNamelist.toArray(arrayData);
                        ShowPoliceDistrictDialog("Select District", arrayData);
                    }
                } else {
                    // Offline, the list held in memory is shown or, when it is empty, the last
                    // downloaded list is read from the database. With neither,
                    // setRailwayDistrictData shows the connect-to-internet alert.
                    if (getDistrictDtoList.size() > 0) {
                        policeDistrictNamelist.clear();
                        policeDistrictIdlist.clear();
                        for (int i = 0; i < getDistrictDtoList.size(); i++) {
                            policeDistrictNamelist.add(getDistrictDtoList.get(i).getDistrictName());
                            policeDistrictIdlist.add(Integer.valueOf(getDistrictDtoList.get(i).getDistrictId()));
                        }
                        String[] arrayData = new String[policeDistrictNamelist.size()];
                        arrayData = policeDistrictNamelist.toArray(arrayData);
                        ShowPoliceDistrictDialog("Select District", arrayData);
                    } else {
                        setRailwayDistrictData();
                    }

                }

            }
        });

        edtZone.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Zones are also looked up by the form's 'StateId'. The division picker later
                // needs the zone saved here as 'zoneId'.
                String str_state_id = SharedPreference.getSharedPrefer(RailwayMainActivity.this, "StateId");

                if (CommonFunction.haveInternet(context)) {

                    // Online the zone list is fetched only while the in-memory list is empty; once
                    // filled, it is reused until another state is picked.
                    if (getZoneDtoList.isEmpty()) {
                        if (!str_state_id.equalsIgnoreCase("0")) {
                            new GetZoneAsyncTask().execute(new String[]{str_state_id});
                        } else {
                            CommonFunction.AlertBox("please Select State First !", RailwayMainActivity.this);

                        }
                    } else

                    if (getZoneDtoList.size() > 0) {
                        zoneNamelist.clear();
                        zoneIdlist.clear();
                        for (int i = 0; i < getZoneDtoList.size(); i++) {
                            zoneNamelist.add(getZoneDtoList.get(i).getZoneName());
                            zoneIdlist.add(Integer.valueOf(getZoneDtoList.get(i).getZoneId()));
                        }
                        String[] arrayZoneList = new String[zoneNamelist.size()];
                        arrayZoneList = zoneNamelist.toArray(arrayZoneList);
                        ShowZoneDialog("Zone", arrayZoneList);
                    }
                }
                else{
                    if (getZoneDtoList.size() > 0) {
                        zoneNamelist.clear();
                        zoneIdlist.clear();
                        for (int i = 0; i < getZoneDtoList.size(); i++) {
                            zoneNamelist.add(getZoneDtoList.get(i).getZoneName());
                            zoneIdlist.add(Integer.valueOf(getZoneDtoList.get(i).getZoneId()));
                        }
                        String[] arrayZoneList = new String[zoneNamelist.size()];
                        arrayZoneList = zoneNamelist.toArray(arrayZoneList);
                        ShowZoneDialog("Zone", arrayZoneList);
                    } else {
                        setZoneData();
                    }

                }

            }
        });

        edtDivision.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Divisions are fetched for the 'zoneId' saved by the zone picker or by
                // parseDataToServerRes. Online, every tap makes a new request.
                String zoneid = SharedPreference.getSharedPrefer(RailwayMainActivity.this, "zoneId");
                if (CommonFunction.haveInternet(RailwayMainActivity.this.context)) {
                    new GetDivisionAsyncTask().execute(new String[]{zoneid});
                } else {
                    if (getDivisionDtoList.size() > 0) {
                        divisionNamelist.clear();
                        divisionIdlist.clear();
                        for (int i = 0; i < getDivisionDtoList.size(); i++) {
                            divisionNamelist.add(getDivisionDtoList.get(i).getDivisionName());
                            divisionIdlist.add(Integer.valueOf(getDivisionDtoList.get(i).getDivisionId()));
                        }
                        String[] divisionArray = new String[divisionNamelist.size()];
                        divisionArray = divisionNamelist.toArray(divisionArray);
                        ShowDivisionDialog("Division", divisionArray);
                    } else {
                        setDivisionData();
                    }
                }

            }

        });

        // The form's own state picker reads the stored states on every tap. With none stored, it
        // starts DownLoadStates and opens an empty picker, so the states show on a later tap.
        spinner_state_id.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                stateList = service.getState();

                regStateNamelist.clear();
                regStateIdlist.clear();

                if (stateList.size() == 0) {
                    new DownLoadStates().execute(new String[]{"yes"});
                }
                for (int j = 0; j < stateList.size(); j++) {
                    regStateNamelist.add(stateList.get(j).getStateName());
                    regStateIdlist.add(stateList.get(j).getStateId());
                }
                String[] stateArray = new String[regStateNamelist.size()];
                stateArray = regStateNamelist.toArray(stateArray);


                ShowDailogRegStateype("Select State", stateArray);
            }

        });


        // On submit, after validation, the chosen state name is mapped back to its id through
        // stateList and the unit ids are read from the pick preferences. Ids that do not apply to
        // the chosen type are set to '0', and the record then goes to the server or, offline, to
        // the local table.
        btn_Ok.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (checkValidation()) {

                    ComplainantType = spinner_complaint_type.getText().toString();
                    Designation = edtDesignation.getText().toString();
                    Name = edtName.getText().toString();
                    MobileNo = edtmobileNo.getText().toString();
                    String str_state_name = spinner_state_id.getText().toString();
                    // The state name is saved first, so the offline branch of
                    // showRegistrationDialog can show it next time without the state list.
                    SharedPreference.setSharedPrefer(RailwayMainActivity.this, "stateNAme_complaint", str_state_name);



                    // Case-insensitive lookup from name to id. Without a match, StateId_dialog
                    // keeps the id from an earlier submit, or 0 if there was none. stateList was
                    // loaded from the stored states when the form opened or by the form's state
                    // picker.
                    for (int i = 0; i < stateList.size(); i++) {
                        String state_name_ch = spinner_state_id.getText().toString();

                        Log.e(" upload state  name", stateList.get(i).getStateName() + "");
                        Log.e("int_state_id>>>.", state_name_ch + "");
                        if (state_name_ch.equalsIgnoreCase(stateList.get(i).getStateName())) {
                            StateId_dialog = stateList.get(i).getStateId();
                            Log.e("str_state_name", StateId_dialog + "");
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


                    // The ids come from the pick preferences, not from the text fields. A district
                    // picked on an earlier visit therefore travels with the record unless the type
                    // below sets it to '0'.
                    district_id = SharedPreference.getSharedPrefer(RailwayMainActivity.this, "policeDistrictId");
                    policeStation_id = SharedPreference.getSharedPrefer(RailwayMainActivity.this, "policeStationId");
                    zone_id = SharedPreference.getSharedPrefer(RailwayMainActivity.this, "zoneId");
                    division_id = SharedPreference.getSharedPrefer(RailwayMainActivity.this, "divisionId");


                    // Worked case: an RPF user whose picks are district 4, station 9, zone 2 and
                    // division 5 sends district 0, station 0, zone 2 and division 5, and keeps the
                    // RPF post. A GRP user with the same picks sends 4, 9, 0, 0 and an empty post.
                    if (ComplainantType.equalsIgnoreCase("Passenger/Victim")) {
                        district_id = "0";
                        policeStation_id = "0";
                        zone_id = "0";
                        division_id = "0";
                        RPFPost = "";
                    } else if (ComplainantType.equalsIgnoreCase("GRP")) {
                        zone_id = "0";
                        division_id = "0";
                        RPFPost = "";
                    } else if (ComplainantType.equalsIgnoreCase("RPF")) {
                        district_id = "0";
                        policeStation_id = "0";
                    } else if (ComplainantType.equalsIgnoreCase("Railway Staff")) {
                        district_id = "0";
                        policeStation_id = "0";
                        RPFPost = "";
                    }

                    // Both paths receive the same eleven values in the same order;
                    // AddUserRegisAsyncTask reads them back by position in doInBackground.
                    if (CommonFunction.haveInternet(RailwayMainActivity.this)) {
                        new AddUserRegisAsyncTask().execute(new String[]{ComplainantType, Designation, Name, MobileNo, StateId, district_id,
                                policeStation_id, zone_id, division_id, RPFPost, ImeiNo});
                    } else {
                        InsertDataIntoDatabase(ComplainantType, Designation, Name, MobileNo, StateId, district_id,
                                policeStation_id, zone_id, division_id, RPFPost, ImeiNo);
                    }
                }
            }
        });


        registrationDialog.show();
    }

    /**
     * Stores the form as one RegRecordDto row in the local database. The form closes, with a
     * toast, only when regRecord returns a non-zero value; otherwise it stays open with its
     * entries and no message.
     */
    private void InsertDataIntoDatabase(String complainantType, String designation, String name, String mobileNo,
                                        String stateId, String district_id, String policeStation_id, String zone_id,
                                        String division_id, String rPFPost, String imeiNo) {

        RegRecordDto regRecord = new RegRecordDto();
        regRecord.setComplainantType(complainantType);
        regRecord.setDesignation(designation);
        regRecord.setName(name);
        regRecord.setMobileNo(mobileNo);
        regRecord.setStateId(stateId);
        regRecord.setDistrict_id(district_id);
        regRecord.setPoliceStation_id(policeStation_id);
        regRecord.setZone_id(zone_id);
        regRecord.setDivision_id(division_id);
        regRecord.setRPFPost(rPFPost);
        regRecord.setImeiNo(imeiNo);
        Log.e("district_id", district_id + " policeStation_id" + policeStation_id + "zone_id" + zone_id + "division_id" + division_id);
        if ((myDbHandeler.regRecord(regRecord)) != 0) {
            Toast.makeText(getApplicationContext(), "Record Stored Offline", Toast.LENGTH_LONG).show();
            registrationDialog.dismiss();
        }
    }

    //          setZoneData
    private void setZoneData() {
        // Reads the zone JSON stored by parseZoneResponse, decodes it with Gson, rebuilds the name
        // and id lists in one pass and opens the picker. An empty list opens nothing. Data that
        // cannot be read or decoded ends in the catch, which shows the connect-to-internet alert.
        try {
            getZoneDtoList.clear();
            String zoneJson = myDbHandeler.getZone();
            ZoneRegDto pList = new Gson().fromJson(zoneJson, ZoneRegDto.class);
            getZoneDtoList = pList.getZone();

            if (getZoneDtoList.size() > 0) {
                zoneNamelist.clear();
                zoneIdlist.clear();
                for (int i = 0; i < getZoneDtoList.size(); i++) {
                    zoneNamelist.add(getZoneDtoList.get(i).getZoneName());
                    zoneIdlist.add(Integer.valueOf(getZoneDtoList.get(i).getZoneId()));
                }
                String[] arrayZoneList = new String[zoneNamelist.size()];
                arrayZoneList = zoneNamelist.toArray(arrayZoneList);
                ShowZoneDialog("Zone", arrayZoneList);
            }
        } catch (Exception e) {
            e.printStackTrace();
            CommonFunction.AboutBox("Please connect to internet", RailwayMainActivity.this);
        }

    }

    /**
     * Opens a list dialog over zoneList. The tapped position indexes both the array and
     * zoneIdlist, which every caller fills in the same loop. The pick goes to the field and to
     * 'zoneId' and 'zoneName', the preferences that the division picker and submit read.
     */
    public void ShowZoneDialog(String title, final String[] zoneList) {
        Log.v("", "inside dialog");
        this.ZoneDialogType = new Dialog(this);
        this.ZoneDialogType.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.ZoneDialogType.setContentView(R.layout.spinercustom);
        this.ZoneDialogType.show();
        ListView zoneListView = (ListView) this.ZoneDialogType.findViewById(R.id.spinneritemlist);
        ((TextView) this.ZoneDialogType.findViewById(R.id.txtdialogtitle)).setText(title);
        zoneListView.setAdapter(new ArrayAdapter(getApplicationContext(), R.layout.spinner_style, zoneList));
        zoneListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View arg1, int pos, long arg3) {
                edtZone.setText(zoneList[pos]);
                zoneID_value = zoneIdlist.get(pos);
                Log.e("=====", "======zone ID_value ======" + zoneID_value);
                Log.e("=====", "======zone name ======" + edtZone.getText().toString());
                SharedPreference.setSharedPrefer(getApplicationContext(), "zoneId", zoneID_value + "");
                SharedPreference.setSharedPrefer(getApplicationContext(), "zoneName", edtZone.getText().toString());
                isselected = true;
                ZoneDialogType.dismiss();
            }
        });
    }

    //          setDivisionData
    private void setDivisionData() {
        // Same steps as setZoneData, for the divisions stored by parseDivisionResponse.
        try {
            getDivisionDtoList.clear();
            String divisionJson = myDbHandeler.getDivision();
            DivisionDto pList = new Gson().fromJson(divisionJson, DivisionDto.class);
            getDivisionDtoList = pList.getDivision();

            if (getDivisionDtoList.size() > 0) {
                divisionNamelist.clear();
                divisionIdlist.clear();
                for (int i = 0; i < getDivisionDtoList.size(); i++) {
                    divisionNamelist.add(getDivisionDtoList.get(i).getDivisionName());
                    divisionIdlist.add(Integer.valueOf(getDivisionDtoList.get(i).getDivisionId()));
                }
                String[] divisionArray = new String[divisionNamelist.size()];
                divisionArray = divisionNamelist.toArray(divisionArray);
                ShowDivisionDialog("Division", divisionArray);
            }
        } catch (Exception e) {
            e.printStackTrace();
            CommonFunction.AboutBox("Please connect to internet", RailwayMainActivity.this);
        }


    }

    /**
     * Works like ShowZoneDialog; the pick goes to 'divisionId' and 'divisionName', and submit
     * reads 'divisionId'.
     */
    public void ShowDivisionDialog(String title, final String[] DivisionList) {
        Log.v("", "inside dialog");
        this.DivisionDialogType = new Dialog(this);
        this.DivisionDialogType.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.DivisionDialogType.setContentView(R.layout.spinercustom);
        this.DivisionDialogType.show();
        ListView DivisionListView = (ListView) this.DivisionDialogType.findViewById(R.id.spinneritemlist);
        ((TextView) this.DivisionDialogType.findViewById(R.id.txtdialogtitle)).setText(title);
        DivisionListView.setAdapter(new ArrayAdapter(getApplicationContext(), R.layout.spinner_style, DivisionList));
        DivisionListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View arg1, int pos, long arg3) {
                edtDivision.setText(DivisionList[pos]);
                divisionID_value = divisionIdlist.get(pos);
                Log.e("=====", "======Division ID_value ======" + divisionID_value);
                Log.e("=====", "======division name ======" + edtDivision.getText().toString());
                SharedPreference.setSharedPrefer(getApplicationContext(), "divisionId", String.valueOf(divisionID_value));
                SharedPreference.setSharedPrefer(getApplicationContext(), "divisionName", edtDivision.getText().toString());
                isselected = true;
                DivisionDialogType.dismiss();
            }
        });
    }

    //          setPoliceStationData
    private void setPoliceStationData() {

        // Same steps as setZoneData, for the police stations stored by parsePoliceStationResponse.
        try {
            getPoliceStationDtoList.clear();
            String policeStationJson = myDbHandeler.getPoliceStation();
            PoliceStationDto pList = new Gson().fromJson(policeStationJson, PoliceStationDto.class);
            getPoliceStationDtoList = pList.getPoliceStation();

            if (getPoliceStationDtoList.size() > 0) {
                policeStationNamelist.clear();
                policeStationIdlist.clear();
                for (int i = 0; i < getPoliceStationDtoList.size(); i++) {
                    policeStationNamelist.add(getPoliceStationDtoList.get(i).getGRPPoliceStationName());
                    policeStationIdlist.add(Integer.valueOf(getPoliceStationDtoList.get(i).getGRPPoliceStationId()));
                }
                String[] arraypolice = new String[policeStationNamelist.size()];
                arraypolice = policeStationNamelist.toArray(arraypolice);
                ShowPoliceStationDialog("Select police station name", arraypolice);
            }
        } catch (Exception e) {
            e.printStackTrace();
            CommonFunction.AboutBox("Please connect to internet", RailwayMainActivity.this);
        }
    }

    /**
     * Works like ShowZoneDialog; the pick goes to 'policeStationId' and 'policeStationName', and
     * submit reads 'policeStationId' for GRP users.
     */
    public void ShowPoliceStationDialog(String title, final String[] policeStationList) {
        Log.v("", "inside dialog");
        this.policeStationDialogType = new Dialog(this);
        this.policeStationDialogType.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.policeStationDialogType.setContentView(R.layout.spinercustom);
        this.policeStationDialogType.show();
        ListView PoliceStationListView = (ListView) this.policeStationDialogType.findViewById(R.id.spinneritemlist);
        ((TextView) this.policeStationDialogType.findViewById(R.id.txtdialogtitle)).setText(title);
        PoliceStationListView.setAdapter(new ArrayAdapter(getApplicationContext(), R.layout.spinner_style, policeStationList));
        PoliceStationListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View arg1, int pos, long arg3) {
                edtPoliceStation.setText(policeStationList[pos]);
                policeStationID_value = policeStationIdlist.get(pos);
                Log.e("=====", "======police Station ID ======" + policeStationID_value);
                Log.e("=====", "======police Station name ======" + edtPoliceStation.getText().toString());
                SharedPreference.setSharedPrefer(getApplicationContext(), "policeStationId", policeStationID_value + "");
                SharedPreference.setSharedPrefer(getApplicationContext(), "policeStationName", edtPoliceStation.getText().toString());
                isselected = true;
                policeStationDialogType.dismiss();
            }
        });
    }


    /**
     * Message of the last failed check, shown in its alert.
     */
    private String msg = "";

    /**
     * Checks the fields from top to bottom and stops at the first failure, showing a single alert;
     * returns true only when every check passes. The district, station, zone, division and post
     * fields are not checked here.
     */
    private boolean checkValidation() {
        boolean ret = true;

        if (spinner_complaint_type.getText().toString().trim().equalsIgnoreCase("")) {
            msg = "Select complainant type !";
            CommonFunction.AlertBox(msg, RailwayMainActivity.this);
            ret = false;
        } else if (edtDesignation.getText().toString().trim().equalsIgnoreCase("")) {
            msg = "Designation Required !";
            CommonFunction.AlertBox(msg, RailwayMainActivity.this);
            ret = false;
        } else if (edtName.getText().toString().trim().equalsIgnoreCase("")) {
            msg = "Name Required !";
            CommonFunction.AlertBox(msg, RailwayMainActivity.this);
            ret = false;
        } else if (edtmobileNo.getText().toString().trim().equalsIgnoreCase("")) {
            msg = "Mobile Number Required !";
            CommonFunction.AlertBox(msg, RailwayMainActivity.this);
            ret = false;
        }
        else if (edtmobileNo.getText().toString().length() < 10){
            msg = "Invalid Mobile Number !";
            CommonFunction.AlertBox(msg, RailwayMainActivity.this);
            ret = false;
        }

        else if (spinner_state_id.getText().toString().trim().equalsIgnoreCase("")) {
            msg = "State of Zonal Headquarter Required !";
            CommonFunction.AlertBox(msg, RailwayMainActivity.this);
            ret = false;
        }

        return ret;
    }

    /**
     * Picker opened by the state dialog's button. Position pos indexes both stateTypeList and
     * stateIdlist, which that button's handler builds together.
     */
    public void ShowDailogStateype(String title, final String[] stateTypeList) {

        Log.v("", "inside dialog");
        this.spinnerDialogStateType = new Dialog(this);
        this.spinnerDialogStateType.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.spinnerDialogStateType.setContentView(R.layout.spinercustom);
        this.spinnerDialogStateType.show();
        ListView StateTypeListView = (ListView) this.spinnerDialogStateType.findViewById(R.id.spinneritemlist);
        ((TextView) this.spinnerDialogStateType.findViewById(R.id.txtdialogtitle)).setText("Select State");
        StateTypeListView.setAdapter(new ArrayAdapter(getApplicationContext(), R.layout.spinner_style, stateTypeList));
        StateTypeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // stateID and statename take the pick as well. The Close button writes those back, so
            // it keeps the pick, as OK does.
            public void onItemClick(AdapterView<?> adapterView, View arg1, int pos, long arg3) {

                stateID = String.valueOf(stateIdlist.get(pos));
                statename = stateTypeList[pos];

                btnState.setText(stateTypeList[pos]);

                stateID_value = stateIdlist.get(pos);
                Log.e("=====", "======stateid======" + stateID);
                SharedPreference.setSharedPrefer(getApplicationContext(), "stateId", stateID_value + "");
                SharedPreference.setSharedPrefer(getApplicationContext(), "stateName", btnState.getText().toString());
                isselected = true;
                spinnerDialogStateType.dismiss();
            }
        });
    }


    /**
     * Picker for the form's state field. Besides 'regStateId' and 'regStateName', it writes
     * 'StateId', the key that the district and zone pickers and the form's prefill read.
     */
    public void ShowDailogRegStateype(String title, final String[] RegstateTypeList) {

        Log.v("", "inside dialog reg");
        this.spinnerDialogRegStateType = new Dialog(this);
        this.spinnerDialogRegStateType.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.spinnerDialogRegStateType.setContentView(R.layout.spinercustom);
        this.spinnerDialogRegStateType.show();
        ListView StateTypeListView = (ListView) this.spinnerDialogRegStateType.findViewById(R.id.spinneritemlist);
        ((TextView) this.spinnerDialogRegStateType.findViewById(R.id.txtdialogtitle)).setText(title);
        StateTypeListView.setAdapter(new ArrayAdapter(getApplicationContext(), R.layout.spinner_style, RegstateTypeList));
        StateTypeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View arg1, int pos, long arg3) {
                spinner_state_id.setText(RegstateTypeList[pos]);
                stateREGID_value = regStateIdlist.get(pos);
                Log.e("stateREGID_value", stateREGID_value + "");
                Log.e("stateREGName",  spinner_state_id.getText().toString()+ "");

                SharedPreference.setSharedPrefer(getApplicationContext(), "regStateId", stateREGID_value + "");
                SharedPreference.setSharedPrefer(getApplicationContext(), "regStateName",  spinner_state_id.getText().toString()+ "");

                SharedPreference.setSharedPrefer(RailwayMainActivity.this, "StateId", stateREGID_value + "");
                // The district and zone lists held belong to the earlier state, so the next tap
                // fetches them for this one.
                getDistrictDtoList.clear();
                getZoneDtoList.clear();
                isselected = true;
                spinnerDialogRegStateType.dismiss();
            }
        });
    }

//    For complaint dialog

    public void ShowDailogComplaintType(String title, final String[] complaintList) {
        Log.v("", "inside complaint dialog ");
        this.complaintDialog = new Dialog(this);
        this.complaintDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.complaintDialog.setContentView(R.layout.spinercustom);
        this.complaintDialog.show();
        ListView ComplaintTypeListView = (ListView) this.complaintDialog.findViewById(R.id.spinneritemlist);
        ((TextView) this.complaintDialog.findViewById(R.id.txtdialogtitle)).setText(title);
        ArrayAdapter<String> ListArrayAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_style, complaintList);
        ListArrayAdapter.setDropDownViewResource(R.layout.row_spn_dropdown);
        ComplaintTypeListView.setAdapter(ListArrayAdapter);
        ComplaintTypeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View arg1, int pos, long arg3) {
                spinner_complaint_type.setText(complaintList[pos]);
                Log.e("complaint_type", spinner_complaint_type.getText().toString());
                SharedPreference.setSharedPrefer(getApplicationContext(), "ComplainantType", spinner_complaint_type.getText().toString());
                isselected = true;
                String complaint_type = spinner_complaint_type.getText().toString();
                if (complaint_type.equalsIgnoreCase("Passenger/Victim")) {
                    edtRailwayPoliceDistrict.setVisibility(View.GONE);
                    edtPoliceStation.setVisibility(View.GONE);
                    edtZone.setVisibility(View.GONE);
                    edtDivision.setVisibility(View.GONE);
                    edtRPFPost.setVisibility(View.GONE);
                    edtmobileNo.setText("");
                } else if (complaint_type.equalsIgnoreCase("GRP")) {
                    edtRailwayPoliceDistrict.setVisibility(View.VISIBLE);
                    edtPoliceStation.setVisibility(View.VISIBLE);
                    edtZone.setVisibility(View.GONE);
                    edtDivision.setVisibility(View.GONE);
                    edtRPFPost.setVisibility(View.GONE);
                    edtmobileNo.setText("");
                } else if (complaint_type.equalsIgnoreCase("RPF")) {
                    edtRailwayPoliceDistrict.setVisibility(View.GONE);
                    edtPoliceStation.setVisibility(View.GONE);
                    edtZone.setVisibility(View.VISIBLE);
                    edtDivision.setVisibility(View.VISIBLE);
                    edtRPFPost.setVisibility(View.VISIBLE);
                } else if (complaint_type.equalsIgnoreCase("Railway Staff")) {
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


    private void checkNotNull(Object reference, String name) {
        if (reference == null) {
            throw new NullPointerException("Please set the %1$s constant and recompile the app.");
        }
    }

    /**
     * Handles the dashboard buttons declared in the layout. Each button opens its screen with a
     * 'pagetitle' extra, and the four report buttons open CrimeActivity with categoryID '1' to
     * '4'. The checks are independent ifs, but a view has only one id, so each tap opens one
     * screen.
     */
    public void onAllButtonClick(View v) {
        if (v.getId() == R.id.btncrime) {
            Intent intent = new Intent(getApplicationContext(), CrimeActivity.class);
            intent.putExtra("pagetitle", getResources().getString(R.string.crime));
            intent.putExtra("categoryID", "1");
            startActivity(intent);

        }

        if (v.getId() == R.id.btnsuspeciesperson) {
            Intent intent = new Intent(getApplicationContext(), CrimeActivity.class);
            intent.putExtra("pagetitle", getResources().getString(R.string.suspicious_person));
            intent.putExtra("categoryID", "2");
            startActivity(intent);

        }

        if (v.getId() == R.id.btnsuspeciesobject) {
            Intent intent = new Intent(getApplicationContext(), CrimeActivity.class);
            intent.putExtra("pagetitle", getResources().getString(R.string.suspicious_object));
            intent.putExtra("categoryID", "3");
            startActivity(intent);
        }

        if (v.getId() == R.id.btnunauthorizedperson) {
            Intent intent = new Intent(getApplicationContext(), CrimeActivity.class);
            intent.putExtra("pagetitle", getResources().getString(R.string.unauthorized_person));
            intent.putExtra("categoryID", "4");
            startActivity(intent);
        }

        if (v.getId() == R.id.btnnews) {

            Intent intent = new Intent(getApplicationContext(), NewsActivity.class);
            intent.putExtra("pagetitle", getResources().getString(R.string.usefultips_information));
            startActivity(intent);
        }

        if (v.getId() == R.id.btncontactlist) {
            Intent intent = new Intent(getApplicationContext(), RailwayContactActivity.class);
            intent.putExtra("pagetitle", getResources().getString(R.string.contact_list));
            startActivity(intent);
        }
        if (v.getId() == R.id.btnfeedback) {
            Intent intent = new Intent(getApplicationContext(), FeedbackActivity.class);
            intent.putExtra("pagetitle", getResources().getString(R.string.feedback));
            startActivity(intent);
        }

        if (v.getId() == R.id.btnPassangerHelp) {
            Intent intent = new Intent(getApplicationContext(), GRPpassangerHelpActivity.class);
            intent.putExtra("pagetitle", getResources().getString(R.string.passanger_help));
            startActivity(intent);
        }

        if (v.getId() == R.id.btnHelpme) {
            Intent intent = new Intent(getApplicationContext(), SendSms.class);
            intent.putExtra("pagetitle", getResources().getString(R.string.Emergencyhelp_me));
            startActivity(intent);
        }

        if (v.getId() == R.id.btngetcomplaint) {
            Intent intent = new Intent(getApplicationContext(), GetComplaint.class);
            intent.putExtra("pagetitle", getResources().getString(R.string.YourReports));
            startActivity(intent);
        }

        if (v.getId() == R.id.btnfeedbackcomplaint) {
            Intent intent = new Intent(getApplicationContext(), FeedbackComplaintActivity.class);
            intent.putExtra("pagetitle", getResources().getString(R.string.FeedbackReports));
            startActivity(intent);
        }
    }

    AsyncTask<Void, Void, Void> mRegisterTask;
    String sharedPrefTokenId;

    @Override
    protected void onDestroy() {
        // cancel(true) interrupts the registration thread if it is still running; onPostExecute
        // has already set the field to null once the task has finished.
        if (mRegisterTask != null) {
            mRegisterTask.cancel(true);
        }
        super.onDestroy();
        // The manager is still null when GetLocation has not run yet.
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
    }

    /**
     * Resets ishide and isfinesh only when ishide is false; further calls change nothing.
     */
    public void hideSlide() {

        if (!ishide) {
            ishide = true;
            isfinesh = false;

        }
    }


    @Override
    protected void onResume() {
        super.onResume();

        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, new IntentFilter("push_notification_token_id"));
    }

    @Override
    protected void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
    }

    /**
     * Posts the given id under 'regid' and returns the raw reply, or the empty string when an
     * exception is printed.
     */
    private String DoRegisterOnServer(String regId) {


        CommonUtilities.postParameters = new ArrayList<>();
        CommonUtilities.postParameters.add(new BasicNameValuePair("regid", regId));
        String result = "";
        try {
            result = CustomHttpClient.executeHttpPost(CommonUtilities.GRPPoliceHandler, CommonUtilities.postParameters);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Runs DoRegisterOnServer off the UI thread. Any reply other than '0', the empty string
     * included, is saved as 'status' in the ContactFile preferences.
     */
    class sendToServerAsync extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {

            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            return DoRegisterOnServer(params[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            if (!"0".equalsIgnoreCase(result)) {
                preferences.edit().putString("status", result).commit();
            }
            super.onPostExecute(result);

        }
    }

    //To Get Help Mobile Number from Server
    public void GetHelpNumber() {
        // Fetches the help number with key 'helpnumber' and trims it. A non-empty reply replaces
        // the whole 'prefs_help' file with just 'mobileno'; an empty reply or an exception leaves
        // the old number in place. GetHelpNumberFromServer calls this on its background thread.
        CommonUtilities.postParameters = new ArrayList<>();
        CommonUtilities.postParameters.add(new BasicNameValuePair("key", "helpnumber"));
        try {
            String result = CustomHttpClient.executeHttpPost(CommonUtilities.GRPPoliceHandler, CommonUtilities.postParameters);
            result = result.trim();
            Log.e("HELP MOBILE NUMBER HERE ", result);
            if (result.length() > 0) {
                getSharedPreferences("prefs_help", 0).edit().clear().putString("mobileno", result).commit();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs GetHelpNumber in the background; it shows nothing and returns nothing.
     */
    class GetHelpNumberFromServer extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {

            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            GetHelpNumber();
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            String str_state_id = SharedPreference.getSharedPrefer(getApplicationContext(), "stateId");

            super.onPostExecute(result);
        }
    }

    public void BtnClick(View v) {
        v.getId();
    }

    /**
     * Builds the help dialog; only its title is set here, and its close button dismisses it.
     */
    private void ShowHelpDailog(String title) {
        this.helpDialog = new android.app.Dialog(this);
        this.helpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.helpDialog.setContentView(R.layout.helpdialog);
        Button btnOkD = (Button) this.helpDialog.findViewById(R.id.btnCloseD);
        TextView txttitle = (TextView) this.helpDialog.findViewById(R.id.txttitle);
        TextView txtdetail = (TextView) this.helpDialog.findViewById(R.id.txtdetail);
        txttitle.setText(title);
        btnOkD.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                helpDialog.dismiss();
            }
        });
        this.helpDialog.show();
    }

    public void showHelpDialog(View v) {
        ShowHelpDailog(getResources().getString(R.string.app_name));
    }


    /**
     * Asks ActivityManager to end the background processes of the named package. The platform
     * requires the KILL_BACKGROUND_PROCESSES permission and leaves a process in the foreground
     * alone.
     */
    @SuppressLint("MissingPermission")
    public static void killThisPackageIfRunning(Context context, String packageName) {

        ActivityManager activityManager = (ActivityManager) context.getSystemService(ACTIVITY_SERVICE);
        activityManager.killBackgroundProcesses(packageName);
    }

    /**
     * Returns true only for an active, connected network that is not roaming. For example, a
     * connected mobile network while roaming counts as offline, so onCreate skips the count check
     * and goes straight to the location lookup.
     */
    public static boolean haveInternet(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();

        if (info == null || !info.isConnected()) {
            return false;
        }
        if (info.isRoaming()) {
            // no internet while roaming
            return false;
        }
        return true;
    }

//for footer buttons

    @Override
    public void onFooterButtonClick(View v) {
        // Each footer button marks itself through setFooterBtnBackground, starts its screen and
        // finishes this one. Home restarts this activity with FLAG_ACTIVITY_CLEAR_TOP, so onCreate
        // runs its start-up checks again.
        int clickId = v.getId();
        switch (clickId) {
            case R.id.btnhome: {
                Intent next_intent = new Intent(getApplicationContext(), RailwayMainActivity.class);
                next_intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                setFooterBtnBackground(1);
                startActivity(next_intent);
                finish();
                break;
            }
            case R.id.btnreport: {
                Intent next_intent = new Intent(getApplicationContext(), IWitnessActivity2.class);
                next_intent.putExtra("pagetitle", getResources().getString(R.string.report_an_Incident));
                next_intent.putExtra("categoryID", "1");
                setFooterBtnBackground(2);
                startActivity(next_intent);
                finish();
                break;
            }
            case R.id.btnnews: {
                Intent next_intent = new Intent(getApplicationContext(), NewsActivity.class);
                next_intent.putExtra("pagetitle", getResources().getString(R.string.usefultips_information));
                setFooterBtnBackground(3);
                startActivity(next_intent);
                finish();
                break;
            }
            case R.id.btncontact: {
                Intent next_intent = new Intent(getApplicationContext(), RailwayContactActivity.class);
                next_intent.putExtra("pagetitle", getResources().getString(R.string.contact_list));
                setFooterBtnBackground(4);
                startActivity(next_intent);
                finish();
                break;
            }
        }
    }

    @Override
    public void setFooterBtnBackground(int btnNumber) {
        // Colours the chosen footer button light blue and the other three black; an unknown number
        // changes nothing.
        switch (btnNumber) {
            case 1: {
                ((Button) findViewById(R.id.btnhome)).setBackgroundColor(Color.parseColor("#C2D3FC"));
                ((Button) findViewById(R.id.btnreport)).setBackgroundColor(Color.BLACK);
                ((Button) findViewById(R.id.btnnews)).setBackgroundColor(Color.BLACK);
                ((Button) findViewById(R.id.btncontact)).setBackgroundColor(Color.BLACK);
                break;
            }
            case 2: {
                ((Button) findViewById(R.id.btnhome)).setBackgroundColor(Color.BLACK);
                ((Button) findViewById(R.id.btnreport)).setBackgroundColor(Color.parseColor("#C2D3FC"));
                ((Button) findViewById(R.id.btnnews)).setBackgroundColor(Color.BLACK);
                ((Button) findViewById(R.id.btncontact)).setBackgroundColor(Color.BLACK);
                break;
            }
            case 3: {
                ((Button) findViewById(R.id.btnhome)).setBackgroundColor(Color.BLACK);
                ((Button) findViewById(R.id.btnreport)).setBackgroundColor(Color.BLACK);
                ((Button) findViewById(R.id.btnnews)).setBackgroundColor(Color.parseColor("#C2D3FC"));
                ((Button) findViewById(R.id.btncontact)).setBackgroundColor(Color.BLACK);
                break;
            }
            case 4: {
                ((Button) findViewById(R.id.btnhome)).setBackgroundColor(Color.BLACK);
                ((Button) findViewById(R.id.btnreport)).setBackgroundColor(Color.BLACK);
                ((Button) findViewById(R.id.btnnews)).setBackgroundColor(Color.BLACK);
                ((Button) findViewById(R.id.btncontact)).setBackgroundColor(Color.parseColor("#C2D3FC"));
                break;
            }
        }
    }


    @Override
    public void onBackPressed() {

        {
            // Yes finishes the activity and ends the process, as the on-screen back button does;
            // No only closes the dialog.
            AlertDialog alertDialog = new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_dialog_alert).setTitle("Exit")
                    .setMessage("Are you sure want to Exit?").setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            RailwayMainActivity.this.finish();
                            System.exit(0);
                        }
                    }).setNegativeButton("No", null).show();
        }
    }

    /**
     * Starts GPS updates to locationListener (every 2000 ms, with no minimum distance) and offers
     * the location settings when GPS is off. It then takes the last known GPS fix or, without one,
     * the last network fix, and hands it to getState. Without any last known fix nothing more
     * happens: later updates only refresh sourcelat and sourcelng, and no state dialog appears
     * until GetLocation runs again. Any exception, such as a SecurityException without location
     * permission, is logged and ends the call.
     */
    @SuppressLint("MissingPermission")
    private void GetLocation() {

        try {

            locationManager = (LocationManager) getApplicationContext().getSystemService(Context.LOCATION_SERVICE);

            Log.e("Location MAnager", locationManager + "");

            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 2000, 0, locationListener);

            if (!locationManager
                    .isProviderEnabled(LocationManager.GPS_PROVIDER)) {


                // The alert is shown, but the lookup carries on at once with whatever last fixes
                // exist; the retry comes from onActivityResult after the settings screen returns.
                createGpsDisabledAlert();
            }

            location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);

            Log.e("Location after gps provider", location + "");

            if (location == null) {
                location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

                Log.e("Location after network provider ", location + "");


                if (location != null) {
                    // fall back to the location of the network provider
                    sourcelat = location.getLatitude();
                    sourcelng = location.getLongitude();

                    Log.e("lat", String.valueOf(sourcelat) + "ohh");
                    Log.e("lng", String.valueOf(sourcelng) + "noo");

                    getState();


                }
            }
            else {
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
     * The alert has only an 'Enable GPS' button, which opens the location settings. Dismissing it
     * with back leaves GPS off, and no retry happens.
     */
    private void createGpsDisabledAlert() {
        {
            new android.app.AlertDialog.Builder(this).setMessage("GPS is disabled! Would you like to enable it?")
                    .setPositiveButton("Enable GPS",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    showGpsOptions();
                                }
                            }).setIcon(android.R.drawable.ic_dialog_alert).show();
        }
    }

    /**
     * Request code 100 is the one onActivityResult matches in order to retry GetLocation.
     */
    private void showGpsOptions() {
        startActivityForResult(new Intent(
                Settings.ACTION_LOCATION_SOURCE_SETTINGS), 100);
    }

    /**
     * Reverse-geocodes sourcelat and sourcelng to a single address and uses its admin area as
     * state_location before opening the state dialog. An empty address list opens nothing. An
     * exception, such as the geocoder's IOException when its service is unavailable, still opens
     * the dialog with the state_location already held.
     */
    private void getState() {
        String addressLine = "", city = "", state = "", country = "", postalCode = "", knownName = "";

        try {
            Geocoder gcd = new Geocoder(this, Locale.getDefault());

            Log.e("sourcelat", sourcelat + "in getState method");
            Log.e("sourcelng", sourcelng + "in getState method");

            List<Address> addresses = gcd.getFromLocation(sourcelat, sourcelng, 1);
            if (addresses != null && addresses.size() > 0) {
                addressLine = addresses.get(0).getAddressLine(0);
                city = addresses.get(0).getLocality();
                state = addresses.get(0).getAdminArea();
                country = addresses.get(0).getCountryName();
                postalCode = addresses.get(0).getPostalCode();
                knownName = addresses.get(0).getFeatureName();

                state_location = state;
                ShowStateDailog(getResources().getString(R.string.contact_list));
            }
        } catch (Exception e) {
            e.printStackTrace();
            ShowStateDailog(getResources().getString(R.string.contact_list));
        }
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 100:
                // Coming back from location settings retries the lookup; each call renews the
                // request of the same update listener.
                GetLocation();
                break;
        }
    }

    /**
     * The listener that GetLocation registers. Each fix updates sourcelat and sourcelng, which
     * getState reads on its next run; the provider callbacks do nothing.
     */
    public class MyLocationListener implements LocationListener {

        @Override
        public void onLocationChanged(Location location) {
            if (location != null) {

                sourcelat = location.getLatitude();
                sourcelng = location.getLongitude();
            }
        }

        @Override
        public void onProviderDisabled(String provider) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onStatusChanged(String provider, int status,
                                    Bundle extras) {
        }

    }

    /**
     * Keeps the fix in location when the activity itself is a registered listener; GetLocation
     * registers MyLocationListener, not the activity.
     */
    @Override
    public void onLocationChanged(Location location) {
        this.location = location;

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

    /**
     * Downloads the station list with a SOAP call and, on a 'True' reply, replaces the stored
     * station JSON and reloads stationNameList. Each instance creates its own non-cancelable
     * progress dialog.
     */
    public class RailwayStationAsyncTask extends AsyncTask<String, String, String> {
        ProgressDialog pd;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (pd == null) {
                pd = new ProgressDialog(RailwayMainActivity.this);
                pd.setMessage(getResources().getString(R.string.please_wait));
                pd.setIndeterminate(false);
                pd.setCancelable(false);
            }
            pd.show();
        }

        @Override
        protected String doInBackground(String... strings) {

            String station_id = strings[0];
            Log.e("station_id", station_id);
            return CallApiForGetStationName(station_id);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            Log.e("result station name", result);

            pd.dismiss();

            // A reply containing 'fail' in lower case is dropped; anything else goes to the
            // parser.
            if (!result.toString().trim().contains("fail")) {
                pd.dismiss();

                parseStationNameResponse(result);
            }
        }

        /**
         * Builds a SOAP 1.1 request with one 'GRPPoliceStationId' property and dotNet mode on. The
         * response is read as a SoapPrimitive whose text is the JSON reply. On an IOException or
         * XmlPullParserException, the fixed text below is returned instead.
         */
        public String CallApiForGetStationName(String station_id) {

            SoapObject Request = new SoapObject(UrlUtil.NAMESPACE, UrlUtil.METHOD_NAME_GET_GRP_RAILWAY_STATION);

            //Create Request Parameters
            PropertyInfo pInfo = new PropertyInfo();

            pInfo.setName("GRPPoliceStationId");
            pInfo.setValue(station_id);    //Pass dynamic value here
            Request.addProperty(pInfo);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);

            envelope.dotNet = true;
            envelope.setOutputSoapObject(Request);

            HttpTransportSE androidHttpTransport = new HttpTransportSE(UrlUtil.URL);

            String responseText = null;
            try {
                androidHttpTransport.call(UrlUtil.SOAP_ACTION_GET_GRP_RAILWAY_STATION, envelope);

                SoapPrimitive result = (SoapPrimitive) envelope.getResponse();
                responseText = result.toString();
                Log.e("Response stationNameList name", responseText + "");

                return responseText;
            } catch (IOException e) {
                Log.e("IOException", e.toString());
            } catch (XmlPullParserException e) {
                Log.e("Exception", e.toString());
            }


            return "{\"Result\":\"No Record Found\"[{\"Result\":\"No Record Found\"}]}";
        }

        /**
         * Dispatches on the 'Result' field. Only 'True' changes the stored data.
         * getJSONArray('RailwayStation') throws when the array is missing, so the table is cleared
         * and rewritten only for a reply that carries it, and the whole reply object is stored as
         * one JSON string for setRailwayStationData to decode. Every other result is only logged.
         */
        public void parseStationNameResponse(String json) {
            try {
                stationNameList.clear();
                JSONObject jObj = new JSONObject(json);
                String result = jObj.getString("Result");
                if (result.equalsIgnoreCase("True")) {
                    JSONArray jArray = jObj.getJSONArray("RailwayStation");
                    String stationJson = jObj.toString();
                    myDbHandeler.deleteAllTableData("station_name");
                    myDbHandeler.addStationName(stationJson);
                    setRailwayStationData();
                } else if (result.equalsIgnoreCase("False")) {
                    Log.e("Something went wrong", "Something went wrong");
                } else if (result.equalsIgnoreCase("Fail")) {
                    Log.e("Something went wrong", "Something went wrong");
                } else if (result.equalsIgnoreCase("No Record Found")) {
                    Log.e("No Record Found", "No Record Found");
                } else {
                    Log.e("Something went wrong", "Something went wrong");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs DownloadContactToServer under its own progress dialog; the result is only logged.
     */
    class DownLoadContact extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            progDailogContact = ProgressDialog.show(RailwayMainActivity.this, "Downloading contacts", "Please Wait", true);
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            String result = "";
            try {
                result = DownloadContactToServer();
                Log.e("", "DownLoadContact..." + result);
            } catch (Exception e) {
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            if (progDailogContact != null)
                progDailogContact.dismiss();
            Log.e("", "inside download post in contacts...");
            super.onPostExecute(result);
        }
    }

    private String DownloadContactToServer() {
        String result = "";
        service = new UmcContactService(this);

        // The contact table is emptied only once the whole reply has parsed, so a failed or
        // unparsable reply keeps the stored contacts. A Contactid that is not an integer aborts the
        // whole batch, and rows parsed before it are not inserted. A failure puts the previous
        // count back, so the next start downloads again.
        List<ThanaContactDto> parsedContacts = new ArrayList<ThanaContactDto>();
        try {
            CommonUtilities.postParameters = new ArrayList<>();
            CommonUtilities.postParameters.add(new BasicNameValuePair("key", "getContactList"));

            String res = CustomHttpClient.executeHttpPost(CommonUtilities.GRPPoliceHandler, CommonUtilities.postParameters);
            Log.e("", "DownloadContactToServer..." + res);
            doc = XMLfunctions.XMLfromString(res.toString());
            nodes = doc.getElementsByTagName("Table1");
            int j;
            for (j = 0; j < nodes.getLength(); j++) {
                Element e = (Element) nodes.item(j);
                ThanaContactDto records = new ThanaContactDto();
                records.setDesignation(XMLfunctions.getValue(e, "Designation"));
                records.setCategory(XMLfunctions.getValue(e, "Category"));
                records.setContactNo(XMLfunctions.getValue(e, "ContactNo"));
                records.setName(XMLfunctions.getValue(e, "Nameof_Contact"));
                records.setStateid((XMLfunctions.getValue(e, "StateId")));
                // Contactid is the only field parsed as a number; the others are stored as text.
                records.setId(Integer.parseInt(XMLfunctions.getValue(e, "Contactid")));
                parsedContacts.add(records);
            }

            service.delet();
            for (j = 0; j < parsedContacts.size(); j++) {
                service.AddContact(parsedContacts.get(j));
            }
            result = "ok";
        } catch (Exception e2) {
            SharedPreference.setSharedPrefer(getApplicationContext(), "contact_count_smswise", String.valueOf(lastCount));
        }
        return result;
    }

    /**
     * Last of the four downloads queued by CheckLastUpdate. Its onPostExecute closes its dialog
     * and starts the location lookup, whether or not the download succeeded.
     */
    class DownLoadSmsContact extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            // This task reuses progDailog; CheckLastUpdate dismissed its own dialog in that field
            // before queuing this task.
            progDailog = ProgressDialog.show(RailwayMainActivity.this, "Downloading sms contact", "Please Wait", true);
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            String result = "";
            try {
                result = DownloadSmsContactToServer();
                Log.e("", "DownloadSmsContactToServer..." + result);
            } catch (Exception e) {
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            progDailog.dismiss();
            Log.e("", "inside download post in..." + result);
            GetLocation();
            super.onPostExecute(result);
        }
    }

    private String DownloadSmsContactToServer() {
        String result = "";
        service = new UmcContactService(this);
        // Same order as the contacts: the SMS table is cleared only after every Table1 element has
        // been read, so a failed download keeps it and puts the previous count back.
        List<SmsDTO> parsedSmsContacts = new ArrayList<SmsDTO>();
        try {
            CommonUtilities.postParameters = new ArrayList<>();
            CommonUtilities.postParameters.add(new BasicNameValuePair("key", "getSMSContact"));
            String res = CustomHttpClient.executeHttpPost(CommonUtilities.GRPPoliceHandler, CommonUtilities.postParameters);
            doc = XMLfunctions.XMLfromString(res.toString());
            nodes = doc.getElementsByTagName("Table1");
            int j;
            for (j = 0; j < nodes.getLength(); j++) {
                Element e = (Element) nodes.item(j);
                SmsDTO records = new SmsDTO();
                // SMSId is kept as text, so unlike the contacts, no row here can fail on number
                // parsing.
                records.setSMSId(XMLfunctions.getValue(e, "SMSId"));
                records.setComplaintType(XMLfunctions.getValue(e, "ComplaintType"));
                records.setMobileNo(XMLfunctions.getValue(e, "MobileNo"));
                parsedSmsContacts.add(records);
            }

            service.deletsmsTable();
            for (j = 0; j < parsedSmsContacts.size(); j++) {
                service.AddSmsContact(parsedSmsContacts.get(j));
            }
            result = "ok";
        } catch (Exception e2) {
            SharedPreference.setSharedPrefer(getApplicationContext(), "contact_count_smswise", String.valueOf(lastCount));
        }
        return result;
    }




    /**
     * Handles a two-button dialog. The positive button stops and drops the timer, broadcasts
     * 'android.location.GPS_ENABLED_CHANGE' with enabled set to false, and finishes the activity;
     * the negative button only cancels the dialog.
     */
    class OnBackButtonClickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            switch (i) {
                case DialogInterface.BUTTON_POSITIVE:
                    if (timer != null) {
                        timer.purge();
                        timer.cancel();
                        timer = null;
                    }
                    Intent gpsOptionsIntent = new Intent(
                            "android.location.GPS_ENABLED_CHANGE");
                    gpsOptionsIntent.putExtra("enabled", false);
                    sendBroadcast(gpsOptionsIntent);
                    RailwayMainActivity.this.finish();
                    break;

                case DialogInterface.BUTTON_NEGATIVE:
                    dialogInterface.cancel();
                    break;
            }
        }
    }


    /**
     * Fetches the registration saved on the server for an IMEI and copies it into preferences,
     * from which showRegistrationDialog prefills the form. It is started from onCreate when an
     * earlier fetch succeeded, and after each successful online registration.
     */
    public class GetUserRegisDataAsyncTask extends AsyncTask<String, String, String> {
        ProgressDialog pd;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (pd == null) {
                pd = new ProgressDialog(RailwayMainActivity.this);
                pd.setMessage(getResources().getString(R.string.please_wait));
                pd.setIndeterminate(false);
                pd.setCancelable(false);
            }
            pd.show();
        }

        @Override
        protected String doInBackground(String... strings) {

            String Str_ImeiNo = strings[0];

            Log.e("Str_ImeiNo", Str_ImeiNo + "");
            return CallApiForGetDataServer(Str_ImeiNo);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            Log.e("result>>> All information about user ", result);
            pd.dismiss();

            // A reply containing 'False' is left alone; any other reply closes the form, if one
            // exists, and goes to the parser. registrationDialog is null when no form has been
            // shown yet, so its dismiss sits inside a try.
            if (!result.toString().trim().contains("False")) {
                pd.dismiss();
                try {
                    registrationDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                parseDataToServerRes(result);
            } else {
                Log.e("result false", "else main aya");
            }
        }

        /**
         * Only 'True' with a 'UserRegistration' array changes anything, and only the array's first
         * entry is read. Every getString call comes before the first write, so a missing key
         * throws before any preference is touched and a partial record is never stored.
         */
        public void parseDataToServerRes(String json) {
            try {
                JSONObject jObj = new JSONObject(json);
                String result = jObj.getString("Result");
                if (result.equalsIgnoreCase("True")) {

                    JSONArray jArray = jObj.getJSONArray("UserRegistration");
                    if (!jArray.equals(null)) {

                        JSONObject jObject = jArray.getJSONObject(0);
                        String UserRegistrationId = jObject.getString("UserRegistrationId");


                        Log.e("UserRegistrationId in method", UserRegistrationId);

                        String ComplainantType = jObject.getString("ComplainantType");
                        String Designation = jObject.getString("Designation");
                        String Name = jObject.getString("Name");
                        String MobileNo = jObject.getString("MobileNo");
                        String StateId = jObject.getString("StateId");
                        String DistrictName = jObject.getString("DistrictName");
                        String GRPPoliceStationName = jObject.getString("GRPPoliceStationName");
                        String ZoneName = jObject.getString("ZoneName");
                        String DivisionName = jObject.getString("DivisionName");
                        String DistrictId=jObject.getString("DistrictId");
                        String PoliceStationId =jObject.getString("PoliceStationId");
                        String ZoneId=jObject.getString("ZoneId");
                        String DivisionId=jObject.getString("DivisionId");



                        String RPFPost = jObject.getString("RPFPost");
                        String ImeiNo = jObject.getString("ImeiNo");
                        String CreatedDate = jObject.getString("CreatedDate");
                        String UpdatedDate = jObject.getString("UpdatedDate");

                        // Writing '1' makes onCreate fetch this record again on every later start
                        // while online.
                        SharedPreference.setSharedPrefer(RailwayMainActivity.this, "GetSharedPrefValue", "1");
                        SharedPreference.setSharedPrefer(RailwayMainActivity.this, "UserRegistrationId", UserRegistrationId);
                        SharedPreference.setSharedPrefer(RailwayMainActivity.this, "ComplainantType", ComplainantType);
                        SharedPreference.setSharedPrefer(RailwayMainActivity.this, "Designation", Designation);
                        SharedPreference.setSharedPrefer(RailwayMainActivity.this, "Name", Name);
                        SharedPreference.setSharedPrefer(RailwayMainActivity.this, "MobileNo", MobileNo);
                        // The state id goes to 'StateId', which the district and zone pickers and
                        // the prefill read, and also to 'regStateId'. The unit ids go to the same
                        // keys the pickers write, so a later submit without new picks sends them
                        // again.
                        SharedPreference.setSharedPrefer(RailwayMainActivity.this, "StateId", StateId);
                        Log.e("reg state id in get user details>>>>>>>>>>",StateId);
                        SharedPreference.setSharedPrefer(RailwayMainActivity.this, "regStateId", StateId);
                        SharedPreference.setSharedPrefer(RailwayMainActivity.this, "policeDistrictId", DistrictId);
                        SharedPreference.setSharedPrefer(RailwayMainActivity.this, "policeStationId", PoliceStationId);
                        SharedPreference.setSharedPrefer(RailwayMainActivity.this, "zoneId", ZoneId);
                        SharedPreference.setSharedPrefer(RailwayMainActivity.this, "divisionId", DivisionId);
                        SharedPreference.setSharedPrefer(RailwayMainActivity.this, "District", DistrictName);
                        SharedPreference.setSharedPrefer(RailwayMainActivity.this, "PoliceStation", GRPPoliceStationName);
                        SharedPreference.setSharedPrefer(RailwayMainActivity.this, "PoliceStation", GRPPoliceStationName);

                        SharedPreference.setSharedPrefer(RailwayMainActivity.this, "Zone", ZoneName);
                        SharedPreference.setSharedPrefer(RailwayMainActivity.this, "Division", DivisionName);

                        SharedPreference.setSharedPrefer(RailwayMainActivity.this, "RPFPost", RPFPost);
                        SharedPreference.setSharedPrefer(RailwayMainActivity.this, "ImeiNo", ImeiNo);
                        SharedPreference.setSharedPrefer(RailwayMainActivity.this, "CreatedDate", CreatedDate);
                        SharedPreference.setSharedPrefer(RailwayMainActivity.this, "UpdatedDate", UpdatedDate);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Sends the IMEI as 'ImeiNo' in a SOAP 1.1 call and returns the response text; on a
         * transport or XML parse error it returns the fixed text below.
         */
        public String CallApiForGetDataServer(String Str_ImeiNo) {

            SoapObject Request = new SoapObject(UrlUtil.NAMESPACE, UrlUtil.METHOD_NAME_GETUSERREGISTRATION);

            //Create Request Parameters
            PropertyInfo pInfo = new PropertyInfo();


            pInfo.setName("ImeiNo");
            pInfo.setValue(Str_ImeiNo);    //Pass dynamic value here
            Request.addProperty(pInfo);


            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(Request);

            HttpTransportSE androidHttpTransport = new HttpTransportSE(UrlUtil.URL);

            String responseText = "";
            try {
                androidHttpTransport.call(UrlUtil.SOAP_ACTION_GETUSERREGISTRATION, envelope);

                SoapPrimitive result = (SoapPrimitive) envelope.getResponse();
                responseText = result.toString();
                return responseText;
            } catch (IOException e) {
                Log.e("IOException", e.toString());
            } catch (XmlPullParserException e) {
                Log.e("Exception", e.toString());
            }
            return "{\"Result\":\"No Record Found\"[{\"Result\":\"No Record Found\"}]}";

        }

    }


    /**
     * Posts the eleven form values as a registration. Unless the reply contains 'fail', it closes
     * the form and reads the saved record back by IMEI so that the preferences match the server.
     */
    public class AddUserRegisAsyncTask extends AsyncTask<String, String, String> {
        ProgressDialog pd;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (pd == null) {
                pd = new ProgressDialog(RailwayMainActivity.this);
                pd.setMessage(getResources().getString(R.string.please_wait));
                pd.setIndeterminate(false);
                pd.setCancelable(false);
            }
            pd.show();
        }

        @Override
        protected String doInBackground(String... strings) {

            String
                    Str_ComplainantType,
                    Str_Designation,
                    Str_Name,
                    Str_MobileNo,
                    Str_StateId,
                    Str_District,
                    Str_PoliceStation,
                    Str_Zone,
                    Str_Division,
                    Str_RPFPost,
                    Str_ImeiNo;
            // These positions must match the array built by the submit handler: type, designation,
            // name, mobile, state, district, station, zone, division, post, IMEI.
            Str_ComplainantType = strings[0];
            Str_Designation = strings[1];
            Str_Name = strings[2];
            Str_MobileNo = strings[3];
            Str_StateId = strings[4];
            Str_District = strings[5];
            Str_PoliceStation = strings[6];
            Str_Zone = strings[7];
            Str_Division = strings[8];
            Str_RPFPost = strings[9];
            Str_ImeiNo = strings[10];

            Log.e("Str_ComplainantType", Str_ComplainantType + "");
            Log.e("Str_Designation", Str_Designation + "");
            Log.e("Str_Name", Str_Name + "");
            Log.e("Str_MobileNo", Str_MobileNo + "");
            Log.e("Str_StateId", Str_StateId + "");
            Log.e("Str_District", Str_District + "");
            Log.e("Str_PoliceStation", Str_PoliceStation + "");
            Log.e("Str_Zone", Str_Zone + "");
            Log.e("Str_Division", Str_Division + "");
            Log.e("Str_RPFPost", Str_RPFPost + "");
            Log.e("Str_ImeiNo", Str_ImeiNo + "");
            String result = CallApiForAddRegistrationServer(Str_ComplainantType, Str_Designation, Str_Name, Str_MobileNo, Str_StateId,
                    Str_District, Str_PoliceStation, Str_Zone, Str_Division, Str_RPFPost, Str_ImeiNo);


            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            Log.e("result of user registraion", result);
            pd.dismiss();

            if (!result.toString().trim().contains("fail")) {
                pd.dismiss();
                registrationDialog.dismiss();
                new GetUserRegisDataAsyncTask().execute(new String[]{IMEINo});
            }
        }


        /**
         * Adds one SOAP property per value. The district, station, zone and division ids go under
         * DistrictId, PoliceStationId, ZoneId and DivisionId.
         */
        public String CallApiForAddRegistrationServer(String Str_ComplainantType, String Str_Designation, String Str_Name, String Str_MobileNo, String Str_StateId,
                                                      String Str_District, String Str_PoliceStation, String Str_Zone, String Str_Division, String Str_RPFPost, String Str_ImeiNo) {

            SoapObject Request = new SoapObject(UrlUtil.NAMESPACE, UrlUtil.METHOD_NAME_ADD_USERREGISTRATION);

            //Create Request Parameters
            PropertyInfo pInfo = new PropertyInfo();
            pInfo.setName("ComplainantType");
            pInfo.setValue(Str_ComplainantType);    //Pass dynamic value here
            Request.addProperty(pInfo);

            PropertyInfo pInfo1 = new PropertyInfo();
            pInfo1.setName("Designation");
            pInfo1.setValue(Str_Designation);    //Pass dynamic value here
            Request.addProperty(pInfo1);

            PropertyInfo pInfo2 = new PropertyInfo();
            pInfo2.setName("Name");
            pInfo2.setValue(Str_Name);    //Pass dynamic value here
            Request.addProperty(pInfo2);

            PropertyInfo pInfo3 = new PropertyInfo();
            pInfo3.setName("MobileNo");
            pInfo3.setValue(Str_MobileNo);    //Pass dynamic value here
            Request.addProperty(pInfo3);

            PropertyInfo pInfo4 = new PropertyInfo();
            pInfo4.setName("StateId");
            pInfo4.setValue(Str_StateId);    //Pass dynamic value here
            Request.addProperty(pInfo4);

            PropertyInfo pInfo5 = new PropertyInfo();
            pInfo5.setName("DistrictId");
            pInfo5.setValue(Str_District);    //Pass dynamic value here
            Request.addProperty(pInfo5);

            PropertyInfo pInfo6 = new PropertyInfo();
            pInfo6.setName("PoliceStationId");
            pInfo6.setValue(Str_PoliceStation);    //Pass dynamic value here
            Request.addProperty(pInfo6);

            PropertyInfo pInfo7 = new PropertyInfo();
            pInfo7.setName("ZoneId");
            pInfo7.setValue(Str_Zone);    //Pass dynamic value here
            Request.addProperty(pInfo7);


            PropertyInfo pInfo8 = new PropertyInfo();
            pInfo8.setName("DivisionId");
            pInfo8.setValue(Str_Division);    //Pass dynamic value here
            Request.addProperty(pInfo8);


            PropertyInfo pInfo9 = new PropertyInfo();
            pInfo9.setName("RPFPost");
            pInfo9.setValue(Str_RPFPost);    //Pass dynamic value here
            Request.addProperty(pInfo9);

            PropertyInfo pInfo10 = new PropertyInfo();
            pInfo10.setName("ImeiNo");
            pInfo10.setValue(Str_ImeiNo);    //Pass dynamic value here
            Request.addProperty(pInfo10);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(Request);

            HttpTransportSE androidHttpTransport = new HttpTransportSE(UrlUtil.URL);

            String responseText = "";
            try {
                androidHttpTransport.call(UrlUtil.SOAP_ACTION_ADD_USERREGISTRATION, envelope);

                SoapPrimitive result = (SoapPrimitive) envelope.getResponse();
                responseText = result.toString();
                return responseText;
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
     * Downloads the police stations of one district, stores the reply in the local table and opens
     * the station picker from it.
     */
    public class GetPoliceStationAsyncTask extends AsyncTask<String, String, String> {
        ProgressDialog pd;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (pd == null) {
                pd = new ProgressDialog(RailwayMainActivity.this);
                pd.setMessage(getResources().getString(R.string.please_wait));
                pd.setIndeterminate(false);
                pd.setCancelable(false);
            }
            pd.show();
        }

        @Override
        protected String doInBackground(String... strings) {

            String district_id = strings[0];
            Log.e("state_id_reg", district_id);
            return CallApiForGetPoliceStation(district_id);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            Log.e("result get complaint", result);
            pd.dismiss();

            if (!result.toString().trim().contains("fail")) {
                pd.dismiss();
                parsePoliceStationResponse(result);
            }
        }

        public String CallApiForGetPoliceStation(String district_id) {

            SoapObject Request = new SoapObject(UrlUtil.NAMESPACE, UrlUtil.METHOD_NAME_GETPOLICESTATION);

            //Create Request Parameters
            PropertyInfo pInfo = new PropertyInfo();

            pInfo.setName("DistrictId");
            pInfo.setValue(district_id);    //Pass dynamic value here
            Request.addProperty(pInfo);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);

            envelope.dotNet = true;
            envelope.setOutputSoapObject(Request);

            HttpTransportSE androidHttpTransport = new HttpTransportSE(UrlUtil.URL);

            String responseText = null;
            try {
                androidHttpTransport.call(UrlUtil.SOAP_ACTION_GETPOLICESTATION, envelope);

                SoapPrimitive result = (SoapPrimitive) envelope.getResponse();
                responseText = result.toString();
                Log.e("Response in get Police Station", responseText + "");

                return responseText;
            } catch (IOException e) {
                Log.e("IOException", e.toString());
            } catch (XmlPullParserException e) {
                Log.e("Exception", e.toString());
            }


            return "{\"Result\":\"No Record Found\"[{\"Result\":\"No Record Found\"}]}";
        }

        /**
         * Clears the in-memory list first. On 'True', the stored table is replaced by the whole
         * reply and reloaded through setPoliceStationData, which opens the picker. 'False' and
         * 'Fail' show an alert, and 'No Record Found' does nothing.
         */
        public void parsePoliceStationResponse(String json) {
            try {
                getPoliceStationDtoList.clear();
                JSONObject jObj = new JSONObject(json);
                String result = jObj.getString("Result");
                if (result.equalsIgnoreCase("True")) {
                    // getJSONArray throws when 'PoliceStation' is missing, so a 'True' reply
                    // without it leaves the stored table untouched.
                    JSONArray jArray = jObj.getJSONArray("PoliceStation");
                    String policestationJson = jObj.toString();
                    myDbHandeler.deleteAllTableData("GetPoliceStation");
                    myDbHandeler.addPoliceStation(policestationJson);
                    setPoliceStationData();


                } else if (result.equalsIgnoreCase("False")) {
                    CommonFunction.AlertBox("No List Found", RailwayMainActivity.this);
                } else if (result.equalsIgnoreCase("Fail")) {
                    CommonFunction.AlertBox("No List Found", RailwayMainActivity.this);
                } else if (result.equalsIgnoreCase("No Record Found")) {

                } else {
                    Log.e("error", "error 404");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Downloads the districts of the form's state, stores them and opens the district picker; the
     * station picker then depends on the district chosen there.
     */
    public class GetRailwayDistrictAsyncTask extends AsyncTask<String, String, String> {
        ProgressDialog pd;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (pd == null) {
                pd = new ProgressDialog(RailwayMainActivity.this);
                pd.setMessage(getResources().getString(R.string.please_wait));
                pd.setIndeterminate(false);
                pd.setCancelable(false);
            }
            pd.show();
        }

        @Override
        protected String doInBackground(String... strings) {

            String state_id_reg = strings[0];
            Log.e("state_id_reg", state_id_reg);
            return CallApiForGetPoliceDistrict(state_id_reg);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            Log.e("result get complaint", result);
            pd.dismiss();

            if (!result.toString().trim().contains("fail")) {
                pd.dismiss();
                parsePoliceDictrictResponse(result);
            }
        }

        public String CallApiForGetPoliceDistrict(String state_id) {

            SoapObject Request = new SoapObject(UrlUtil.NAMESPACE, UrlUtil.METHOD_NAME_GET_DISTRICT);

            //Create Request Parameters
            PropertyInfo pInfo = new PropertyInfo();

            pInfo.setName("StateId");
            pInfo.setValue(state_id);    //Pass dynamic value here
            Request.addProperty(pInfo);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);

            envelope.dotNet = true;
            envelope.setOutputSoapObject(Request);

            HttpTransportSE androidHttpTransport = new HttpTransportSE(UrlUtil.URL);

            String responseText = null;
            try {
                androidHttpTransport.call(UrlUtil.SOAP_ACTION_GET_DISTRICT, envelope);

                SoapPrimitive result = (SoapPrimitive) envelope.getResponse();
                responseText = result.toString();
                Log.e("Response in get Police district", responseText + "");

                return responseText;
            } catch (IOException e) {
                Log.e("IOException", e.toString());
            } catch (XmlPullParserException e) {
                Log.e("Exception", e.toString());
            }


            return "{\"Result\":\"No Record Found\"[{\"Result\":\"No Record Found\"}]}";
        }

        /**
         * On 'True', the table is replaced and setRailwayDistrictData opens the picker. Any other
         * result leaves getDistrictDtoList empty, so the next online tap on the district field
         * requests the list again.
         */
        public void parsePoliceDictrictResponse(String json) {
            try {
                getDistrictDtoList.clear();
                JSONObject jObj = new JSONObject(json);
                String result = jObj.getString("Result");
                if (result.equalsIgnoreCase("True")) {
                    JSONArray jArray = jObj.getJSONArray("District");
                    String districtJson = jObj.toString();
                    myDbHandeler.deleteAllTableData("GetPoliceDistrict");
                    myDbHandeler.addPoliceDistrict(districtJson);
                    setRailwayDistrictData();

                } else if (result.equalsIgnoreCase("False")) {
                } else if (result.equalsIgnoreCase("Fail")) {
                } else if (result.equalsIgnoreCase("No Record Found")) {

                } else {
                    Log.e("error", "error 404");
                }

            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    }

    //          setRailwayDistrictData
    private void setRailwayDistrictData() {

        // Same steps as setZoneData, for districts. Later taps reuse the decoded list while it is
        // not empty.
        try {
            getDistrictDtoList.clear();
            String districtJson = myDbHandeler.getPoliceDistrict();
            DistrictDto pList = new Gson().fromJson(districtJson, DistrictDto.class);
            getDistrictDtoList = pList.getDistrict();

            if (getDistrictDtoList.size() > 0) {
                policeDistrictNamelist.clear();
                policeDistrictIdlist.clear();
                for (int i = 0; i < getDistrictDtoList.size(); i++) {
                    policeDistrictNamelist.add(getDistrictDtoList.get(i).getDistrictName());
                    policeDistrictIdlist.add(Integer.valueOf(getDistrictDtoList.get(i).getDistrictId()));
                }
                String[] districtArray = new String[policeDistrictNamelist.size()];
                districtArray = policeDistrictNamelist.toArray(districtArray);
                ShowPoliceDistrictDialog("Select District", districtArray);
            }
        } catch (Exception e) {
            e.printStackTrace();
            CommonFunction.AboutBox("Please connect to internet", RailwayMainActivity.this);
        }

    }


    /**
     * The pick goes to 'policeDistrictId', which the station picker requires and submit reads for
     * GRP users. Choosing another district leaves the station already saved under
     * 'policeStationId' as it is.
     */
    public void ShowPoliceDistrictDialog(String title, final String[] policeDistrictList) {

        Log.v("", "inside dialog");
        this.policeDistrictDialogType = new Dialog(RailwayMainActivity.this);
        this.policeDistrictDialogType.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.policeDistrictDialogType.setContentView(R.layout.spinercustom);
        this.policeDistrictDialogType.show();
        ListView lsvPoliceDistrict = (ListView) this.policeDistrictDialogType.findViewById(R.id.spinneritemlist);
        ((TextView) this.policeDistrictDialogType.findViewById(R.id.txtdialogtitle)).setText(title);
        lsvPoliceDistrict.setAdapter(new ArrayAdapter(getApplicationContext(), R.layout.spinner_style, policeDistrictList));

        lsvPoliceDistrict.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> adapterView, View arg1, int pos, long arg3) {
                edtRailwayPoliceDistrict.setText(policeDistrictList[pos]);
                policeDistrictID_value = policeDistrictIdlist.get(pos);
                Log.e("=====", "======police District ID ======" + policeDistrictID_value);
                Log.e("=====", "======police District ======" + edtRailwayPoliceDistrict.getText().toString());

                SharedPreference.setSharedPrefer(getApplicationContext(), "policeDistrictId", policeDistrictID_value + "");
                SharedPreference.setSharedPrefer(getApplicationContext(), "policeDistrictName", edtRailwayPoliceDistrict.getText().toString());
                isselected = true;
                policeDistrictDialogType.dismiss();
            }
        });
    }


    /**
     * Downloads the zones of the form's state, stores them and opens the zone picker.
     */
    public class GetZoneAsyncTask extends AsyncTask<String, String, String> {
        ProgressDialog pd;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (pd == null) {
                pd = new ProgressDialog(RailwayMainActivity.this);
                pd.setMessage(getResources().getString(R.string.please_wait));
                pd.setIndeterminate(false);
                pd.setCancelable(false);

            }
            pd.show();
        }

        @Override
        protected String doInBackground(String... strings) {

            String state_id_reg = strings[0];
            Log.e("state_id_reg", state_id_reg);
            return CallApiForGetZone(state_id_reg);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            Log.e("result get complaint", result);

            pd.dismiss();

            if (!result.toString().trim().contains("fail")) {
                pd.dismiss();
                parseZoneResponse(result);
            }
        }

        public String CallApiForGetZone(String state_id) {

            SoapObject Request = new SoapObject(UrlUtil.NAMESPACE, UrlUtil.METHOD_NAME_GET_ZONE);

            //Create Request Parameters
            PropertyInfo pInfo = new PropertyInfo();

            pInfo.setName("StateId");
            pInfo.setValue(state_id);    //Pass dynamic value here
            Request.addProperty(pInfo);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);

            envelope.dotNet = true;
            envelope.setOutputSoapObject(Request);

            HttpTransportSE androidHttpTransport = new HttpTransportSE(UrlUtil.URL);

            String responseText = null;
            try {
                androidHttpTransport.call(UrlUtil.SOAP_ACTION_GET_ZONE, envelope);

                SoapPrimitive result = (SoapPrimitive) envelope.getResponse();
                responseText = result.toString();
                Log.e("Response in zone data", responseText + "");

                return responseText;
            } catch (IOException e) {
                Log.e("IOException", e.toString());
            } catch (XmlPullParserException e) {
                Log.e("Exception", e.toString());
            }


            return "{\"Result\":\"No Record Found\"[{\"Result\":\"No Record Found\"}]}";
        }

        /**
         * On 'True', the table is replaced and setZoneData opens the picker. Any other result
         * leaves getZoneDtoList empty, so the next online tap on the zone field requests the list
         * again.
         */
        public void parseZoneResponse(String json) {
            try {
                getZoneDtoList.clear();
                JSONObject jObj = new JSONObject(json);
                String result = jObj.getString("Result");
                if (result.equalsIgnoreCase("True")) {
                    JSONArray jArray = jObj.getJSONArray("Zone");
                    String zoneJson = jObj.toString();
                    myDbHandeler.deleteAllTableData("GetZone");
                    myDbHandeler.addZone(zoneJson);
                    setZoneData();

                } else if (result.equalsIgnoreCase("False")) {
                } else if (result.equalsIgnoreCase("Fail")) {
                } else if (result.equalsIgnoreCase("No Record Found")) {

                } else {
                    Log.e("error", "error 404");
                }

            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    }


    /**
     * Downloads the divisions of the chosen zone, stores them and opens the division picker.
     */
    public class GetDivisionAsyncTask extends AsyncTask<String, String, String> {
        ProgressDialog pd;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (pd == null) {
                pd = new ProgressDialog(RailwayMainActivity.this);
                pd.setMessage(getResources().getString(R.string.please_wait));
                pd.setIndeterminate(false);
                pd.setCancelable(false);
            }
            pd.show();
        }

        @Override
        protected String doInBackground(String... strings) {

            String zone_id = strings[0];
            Log.e("zone id", zone_id);
            return CallApiForGetDivision(zone_id);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            Log.e("result get complaint", result);
            pd.dismiss();

            if (!result.toString().trim().contains("fail")) {
                pd.dismiss();
                parseDivisionResponse(result);
            }
        }

        public String CallApiForGetDivision(String zone_id) {

            SoapObject Request = new SoapObject(UrlUtil.NAMESPACE, UrlUtil.METHOD_NAME_GET_DIVISION);

            //Create Request Parameters
            PropertyInfo pInfo = new PropertyInfo();

            pInfo.setName("ZoneId");
            pInfo.setValue(zone_id);    //Pass dynamic value here
            Request.addProperty(pInfo);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);

            envelope.dotNet = true;
            envelope.setOutputSoapObject(Request);

            HttpTransportSE androidHttpTransport = new HttpTransportSE(UrlUtil.URL);

            String responseText = null;
            try {
                androidHttpTransport.call(UrlUtil.SOAP_ACTION_GET_DIVISION, envelope);

                SoapPrimitive result = (SoapPrimitive) envelope.getResponse();
                responseText = result.toString();
                Log.e("Response in get Police district", responseText + "");

                return responseText;
            } catch (IOException e) {
                Log.e("IOException", e.toString());
            } catch (XmlPullParserException e) {
                Log.e("Exception", e.toString());
            }


            return "{\"Result\":\"No Record Found\"[{\"Result\":\"No Record Found\"}]}";
        }

        /**
         * On 'True', the stored table is replaced and setDivisionData opens the picker; 'False'
         * and 'Fail' show an alert.
         */
        public void parseDivisionResponse(String json) {
            try {
                getZoneDtoList.clear();
                JSONObject jObj = new JSONObject(json);
                String result = jObj.getString("Result");
                if (result.equalsIgnoreCase("True")) {
                    JSONArray jArray = jObj.getJSONArray("Division");
                    String divisionJson = jObj.toString();
                    myDbHandeler.deleteAllTableData("GetDivision");
                    myDbHandeler.addDivision(divisionJson);
                    setDivisionData();


                } else if (result.equalsIgnoreCase("False")) {
                    CommonFunction.AlertBox("No List Found", RailwayMainActivity.this);

                } else if (result.equalsIgnoreCase("Fail")) {
                    CommonFunction.AlertBox("No List Found", RailwayMainActivity.this);

                } else if (result.equalsIgnoreCase("No Record Found")) {

                } else {
                    Log.e("error", "error 404");
                }

            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    }
}
