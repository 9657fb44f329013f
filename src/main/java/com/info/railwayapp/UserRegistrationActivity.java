/*
 * Registers the device's user through a non-cancelable dialog that is pre-filled from stored
 * preferences. When a network is present the form is sent over SOAP; without one it is written to
 * the local database. State, district, police station, zone and division each follow one cycle: an
 * AsyncTask fetches a JSON list, the reply is stored whole in a MyDbHandeler table, a set...Data
 * method reads it back with Gson, and a Show...Dialog method lists the names and saves the picked
 * id in SharedPreference. Submit reads those saved ids. A successful add fetches the record back
 * by device id, stores its fields in preferences and opens the main screen.
 */
package com.info.railwayapp;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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

import com.google.gson.Gson;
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

public class UserRegistrationActivity extends DashBoard implements LocationListener{

    /**
     * Local store for states and contacts. The download helpers give it a new instance before
     * writing, and the state picker and the dialog pre-fill read states from it.
     */
    UmcContactService service;
    Dialog myDialog,helpDialog;
    Button btnState,btnBack;
    String sharedPrefTokenId;
    AsyncTask<Void, Void, Void> mRegisterTask;

    ArrayAdapter userNameAdapter;
    /**
     * Filled from the form by the submit handler just before the values go to the add task or to
     * the offline insert.
     */
    String ImeiNo,ComplainantType,Designation,Name,MobileNo, StateId,District,PoliceStation,Zone,Division,RPFPost;
    ArrayList<StatesDto> list = new ArrayList<>();
    Dialog spinnerDialogStateType,stateDialog;

    Dialog policeStationDialogType;

    Dialog complaintDialog;

    Dialog DivisionDialogType;
    Dialog ZoneDialogType;
    Dialog policeDistrictDialogType;
    Dialog spinnerDialogRegStateType;
    Dialog progDailogState,progDailogContact,progDailog;
    SharedPreferences preferences;
    AlertDialog.Builder ad;
    Dialog registrationDialog;
    /**
     * Each id list runs parallel to the name list of the same kind. A picker shows the names array
     * and reads the id at the clicked position, so both lists must be refilled together and in the
     * same order. Being static, the id lists outlive one activity instance, which is why onCreate
     * clears some of them.
     */
    static ArrayList<Integer> stateIdlist = new ArrayList<>();
    static ArrayList<Integer> policeStationIdlist = new ArrayList<>();
    static ArrayList<Integer> policeDistrictIdlist = new ArrayList<>();
    static ArrayList<Integer> zoneIdlist = new ArrayList<>();
    static ArrayList<Integer> divisionIdlist = new ArrayList<>();
    static ArrayList<Integer> regStateIdlist = new ArrayList<>();
    /**
     * Names shown by the list dialogs. Each is cleared and rebuilt from its DTO list right before
     * a dialog opens, so it never mixes entries from two fetches.
     */
    ArrayList<String> stateNamelist = new ArrayList<>();
    ArrayList<String> policeStationNamelist = new ArrayList<>();
    ArrayList<String> policeDistrictNamelist = new ArrayList<>();
    ArrayList<String> zoneNamelist = new ArrayList<>();
    ArrayList<String> divisionNamelist = new ArrayList<>();
    ArrayList<String> regStateNamelist = new ArrayList<>();
    ArrayList<String> complaintArraylist = new ArrayList<>();
    /**
     * States read from the local store. They are used in both directions: to turn the stored
     * StateId into a name for display, and at submit to turn the shown name back into an id.
     */
    ArrayList<StatesDto> stateList = new ArrayList<>();
    public static String Msg = "", Tit = "", Img = "";
    Context context;
    /**
     * Device id read in onCreate. It is sent with every registration and is the key used to look
     * the record up again after a successful add.
     */
    static String IMEINo = "";
    /**
     * CheckLastUpdate compares the server's update count with lastCount, and resNewCount holds the
     * parsed reply. While lastCount is 0 the check also shows a progress dialog.
     */
    static int lastCount = 0;
    static int resNewCount = 0;
    /**
     * Written on CheckLastUpdate's background thread and parsed in its onPostExecute on the UI
     * thread.
     */
    String res1;


    EditText edtDesignation,edtName,spinner_complaint_type;

    EditText  edtmobileNo,spinner_state_id;

    EditText  edtRailwayPoliceDistrict,edtPoliceStation,edtZone,edtDivision,edtRPFPost;

    TelephonyManager tMgr;
    /**
     * Result of the connectivity check made in onCreate. The click handlers call
     * CommonFunction.haveInternet afresh on each tap instead of reading this.
     */
    boolean InterNet = true;
    boolean ishide =true;
    int stateID_value;
    String stateID;
    String statename;
    /**
     * Coordinates of the latest position. Both stay 0.0 until GetLocation finds a last known
     * location or MyLocationListener receives an update.
     */
    double sourcelat = 0.0;
    double sourcelng = 0.0;
    /**
     * Set to true by each picker when an item is clicked.
     */
    boolean isselected = false;
    public boolean isfinesh =false;

    Boolean showDialog = true;
    /**
     * state_location receives the admin area that the geocoder returns for the current
     * coordinates.
     */
    String state_location = "",state_id="";
    Location location;
    LocationManager locationManager;

    /**
     * Ids taken from the parallel id lists when a picker item is clicked, then saved to
     * preferences as text.
     */
    int policeStationID_value;
    int policeDistrictID_value;
    int zoneID_value;
    int divisionID_value;
    int stateREGID_value;
    /**
     * State id resolved at submit by matching the shown state name against stateList. It keeps its
     * earlier value, 0 at first, when no name matches.
     */
    int StateId_dialog;
    /**
     * In-memory copies of the lists last parsed from the local cache. The click handlers reuse
     * them instead of fetching again where their online and offline rules allow.
     */
    List<PoliceStationDto.PoliceStation> getPoliceStationDtoList = new ArrayList<>();
    List<DistrictDto.District> getDistrictDtoList = new ArrayList<>();
    List<ZoneRegDto.Zone> getZoneDtoList = new ArrayList<>();
    List<DivisionDto.Division> getDivisionDtoList = new ArrayList<>();
    /**
     * Keeps each list reply as a JSON string in its own table, plus the registration records saved
     * offline.
     */
    MyDbHandeler myDbHandeler;
    /**
     * Ids read from preferences at submit, then set to "0" for the fields that the chosen
     * complainant type does not use.
     */
    String  district_id= "", policeStation_id="",zone_id="",division_id="";

    @SuppressLint({"StaticFieldLeak", "LongLogTag"})
    @Override
    public void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android accepts window features only before the
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_user_registration);
        context=this;

        // Package version code, passed on as the database version. It stays 0 if the package
        // lookup throws.
        int versionCode= 0;
        try {
            versionCode = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        myDbHandeler = new MyDbHandeler(context,null,null,versionCode);

        tMgr = (TelephonyManager)getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        // getDeviceId below needs READ_PHONE_STATE, so the permission is checked before any other
        // setup.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            // Without phone state permission the screen is left unset
            return;
        }
        // IMEINo is static, so the value read here is what the add task and the fetch task send
        // later.
        IMEINo = tMgr.getDeviceId();
        Log.e("Hello", "IMEINo...." + IMEINo);

        // haveInternet reports false while roaming, as well as when there is no connected network.
        InterNet = haveInternet(UserRegistrationActivity.this);

        service = new UmcContactService(this);
        // The ContactFile preferences are where sendToServerAsync saves the server's status reply.
        preferences = getSharedPreferences("ContactFile", Context.MODE_PRIVATE);
        ad = new AlertDialog.Builder(this);

        // The lists are emptied so that a restarted activity does not append to entries left by an
        // earlier instance; the static id lists would keep them otherwise.
        list.clear();
        stateList.clear();
        stateNamelist.clear();
        stateIdlist.clear();
        regStateNamelist.clear();
        complaintArraylist.clear();
        regStateIdlist.clear();

        // parseDataToServerRes sets this key to "1" once a registration has been fetched from the
        // server.
        String sharedPrefValue= SharedPreference.getSharedPrefer(UserRegistrationActivity.this,"GetSharedPrefValue");
        Log.e("sharedPrefValue",sharedPrefValue);
        // Opens the form. Every later step, from picking values to submitting, is driven from the
        // dialog's listeners.
        showRegistrationDialog();

    }


    // Loads the station names stored offline, fetching them from the server when none can be read
    private void setRailwayStationData(){
        // Any exception while reading or parsing the stored JSON leads to the catch, which fetches
        // stations from the server with id "0". After a "True" reply, that task stores the JSON
        // and calls this method again to load the list from the cache.
        try {
            String stationNameData = myDbHandeler.getStationName();
            StationNameDto dto = new Gson().fromJson(stationNameData, StationNameDto.class);
            stationNameList = dto.getRailwayStation();
            Log.e("stationNameList>>>>", stationNameList.size() + "");
            // An empty stored list only shows a toast; it does not trigger a fetch.
            if (stationNameList.size() <= 0){
                Toast.makeText(UserRegistrationActivity.this, "No Report Found", Toast.LENGTH_SHORT).show();
            }
        }catch(Exception e){
            e.printStackTrace();

            new RailwayStationAsyncTask().execute("0");
        }

    }

    /**
     * Runs on a background thread from DownLoadContact. It posts key getContactList, parses every
     * Table1 element of the XML reply into a ThanaContactDto and stores the rows. It returns "ok"
     * on success and "" when anything throws.
     */
    private String DownloadContactToServer() {
        String result = "";
        service=new UmcContactService(this);
        // The table is cleared before the request is sent, so after a failed download it holds
        // none of the earlier rows.
        service.delet();
        ArrayList<ThanaContactDto> tList=new ArrayList<>();
        // Each request puts a new parameter list in the shared static field and then posts that
        // field.
        CommonUtilities.postParameters = new ArrayList<>();
        CommonUtilities.postParameters.add(new BasicNameValuePair("key", "getContactList"));
        String res = "";
        try {
            res = CustomHttpClient.executeHttpPost(CommonUtilities.GRPPoliceHandler, CommonUtilities.postParameters);
            Log.e("", "DownloadContactToServer..." + res);
            // The reply text is parsed as XML. Each record is a Table1 element whose child values
            // are read by tag name.
            doc = XMLfunctions.XMLfromString(res.toString());
            nodes = doc.getElementsByTagName("Table1");
            for (int i = 0; i < nodes.getLength(); i++) {
                Element e = (Element) nodes.item(i);
                ThanaContactDto tContacts = new ThanaContactDto();
                tContacts.setDesignation(XMLfunctions.getValue(e, "Designation"));
                tContacts.setCategory(XMLfunctions.getValue(e, "Category"));
                tContacts.setContactNo(XMLfunctions.getValue(e, "ContactNo"));
                tContacts.setName(XMLfunctions.getValue(e, "Nameof_Contact"));
                tContacts.setStateid(XMLfunctions.getValue(e, "StateId"));
                // A Contactid that is not a number throws here. Rows are stored only after the
                // whole loop, so one bad row means no row is stored and "" is returned.
                tContacts.setId(Integer.parseInt(XMLfunctions.getValue(e, "Contactid")));
                tList.add(tContacts);
            }
            // Storing starts only after every row has parsed.
            for (int i = 0; i < tList.size(); i++) {
                service.AddContact(tList.get(i));
            }
            result = "ok";

        } catch (Exception e) {
        }
        return result;
    }
    /**
     * Same flow as the contact download, applied to the SMS contact table under key getSMSContact:
     * clear the table, post, parse every Table1 element, store, and return "ok", or "" on any
     * exception.
     */
    private String DownloadSmsContactToServer() {
        String result = "";
        service=new UmcContactService(this);
        service.deletsmsTable();
        ArrayList<SmsDTO> tList=new ArrayList<>();
        CommonUtilities.postParameters = new ArrayList<>();
        CommonUtilities.postParameters.add(new BasicNameValuePair("key", "getSMSContact"));
        String res = "";
        try {
            res = CustomHttpClient.executeHttpPost(CommonUtilities.GRPPoliceHandler, CommonUtilities.postParameters);
            doc = XMLfunctions.XMLfromString(res.toString());
            nodes = doc.getElementsByTagName("Table1");
            for (int i = 0; i < nodes.getLength(); i++) {
                Element e = (Element) nodes.item(i);
                SmsDTO smsContact = new SmsDTO();
                smsContact.setSMSId(XMLfunctions.getValue(e, "SMSId"));
                smsContact.setComplaintType(XMLfunctions.getValue(e, "ComplaintType"));
                smsContact.setMobileNo(XMLfunctions.getValue(e, "MobileNo"));

                tList.add(smsContact);
            }
            for (int i = 0; i < tList.size(); i++) {
                service.AddSmsContact(tList.get(i));
            }
            result = "ok";

        } catch (Exception e) {
        }
        return result;
    }
    /**
     * Returns the server's reply to getMaxCount, or lastCount as text if the post throws. For
     * example, with lastCount 0 and no network it returns "0", which CheckLastUpdate treats as no
     * update.
     */
    private String CheckLastCount() {
        String res = String.valueOf(lastCount);
        CommonUtilities.postParameters = new ArrayList<>();
        CommonUtilities.postParameters.add(new BasicNameValuePair("key", "getMaxCount"));
        try {
            res = CustomHttpClient.executeHttpPost(CommonUtilities.GRPPoliceHandler, CommonUtilities.postParameters);
        } catch (Exception e1) {
            Log.e("exception", e1.toString());
        }
        Log.e("response  url is:", "Response: " + res);
        return res;
    }
    /**
     * Unlike the contact download, the local state table is cleared only after every Table1 row
     * has parsed. A failed request or a non-numeric state_id therefore leaves the stored states as
     * they were.
     */
    private String DownloadStatesToServer() {
        String result = "";
        // This local list shadows the stateList field, so the field is left unchanged by a
        // download.
        ArrayList<StatesDto> stateList = new ArrayList<>();
        CommonUtilities.postParameters = new ArrayList<>();
        CommonUtilities.postParameters.add(new BasicNameValuePair("key", "getAllState"));
        String res = "";
        try {
            res = CustomHttpClient.executeHttpPost(CommonUtilities.GRPPoliceHandler, CommonUtilities.postParameters);
            doc = XMLfunctions.XMLfromString(res.toString());
            nodes = doc.getElementsByTagName("Table1");
            for (int i = 0; i < nodes.getLength(); i++) {
                Element e = (Element) nodes.item(i);
                StatesDto st = new StatesDto();
                st.setStateName(XMLfunctions.getValue(e, "state_name"));
                st.setStateId(Integer.parseInt(XMLfunctions.getValue(e, "state_id")));
                stateList.add(st);
            }
            // A new service instance is made before the old states are deleted and the parsed ones
            // added.
            service = new UmcContactService(this);
            service.deletState();
            for (int i = 0; i < stateList.size(); i++) {
                service.AddStates(stateList.get(i));
            }
            result = "ok";
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Builds the form, fills it from preferences and wires each field's click handler. The dialog
     * closes only after a successful online submit or a stored offline insert.
     */
    private void showRegistrationDialog(){
        registrationDialog = new Dialog(this);
        registrationDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        registrationDialog.setContentView(R.layout.dialog_regitration);
        // With cancelable off, neither the back key nor a tap outside can close the form.
        registrationDialog.setCancelable(false);
        spinner_complaint_type = registrationDialog.findViewById(R.id.spinner_complaint_type);
        edtDesignation = registrationDialog.findViewById(R.id.edtDesignation);
        edtName = registrationDialog.findViewById(R.id.edtName);
        edtmobileNo = registrationDialog.findViewById(R.id.edtmobileNo);
        spinner_state_id = registrationDialog.findViewById(R.id.spinner_state_id);
        edtRailwayPoliceDistrict = registrationDialog.findViewById(R.id.edtRailwayPoliceDistrict);
        edtPoliceStation = registrationDialog.findViewById(R.id.edtPoliceStation);
        edtZone = registrationDialog.findViewById(R.id.edtZone);
        edtDivision = registrationDialog.findViewById(R.id.edtDivision);
        edtRPFPost = registrationDialog.findViewById(R.id.edtRPFPost);
        Button submitButton = registrationDialog.findViewById(R.id.btn_ok);


        // Every value the form shows comes from preferences written by parseDataToServerRes or by
        // the pickers. StateId is read with getSharedPrefer, the same getter the pickers' keys are
        // read with.
        String userRegistrationId = SharedPreference.getDataSharedPrefer(UserRegistrationActivity.this,"UserRegistrationId");
        String complainantTypeText = SharedPreference.getDataSharedPrefer(UserRegistrationActivity.this,"ComplainantType");
        String designationText = SharedPreference.getDataSharedPrefer(UserRegistrationActivity.this,"Designation");
        String nameText = SharedPreference.getDataSharedPrefer(UserRegistrationActivity.this,"Name");
        String mobileNoText = SharedPreference.getDataSharedPrefer(UserRegistrationActivity.this,"MobileNo");
        String stateIdText = SharedPreference.getSharedPrefer(UserRegistrationActivity.this,"StateId");
        String districtNameText = SharedPreference.getDataSharedPrefer(UserRegistrationActivity.this,"District");
        String policeStationNameText = SharedPreference.getDataSharedPrefer(UserRegistrationActivity.this,"PoliceStation");
        String zoneNameText = SharedPreference.getDataSharedPrefer(UserRegistrationActivity.this,"Zone");
        String divisionNameText = SharedPreference.getDataSharedPrefer(UserRegistrationActivity.this,"Division");
        String rpfPostNameText = SharedPreference.getDataSharedPrefer(UserRegistrationActivity.this,"RPFPost");
        String imeiNoText = SharedPreference.getDataSharedPrefer(UserRegistrationActivity.this,"ImeiNo");
        String createdDateText = SharedPreference.getDataSharedPrefer(UserRegistrationActivity.this,"CreatedDate");
        String updatedDateText = SharedPreference.getDataSharedPrefer(UserRegistrationActivity.this,"UpdatedDate");

        // Only the fields a type uses are shown. Passenger/Victim shows none of the five, GRP
        // shows district and police station, RPF shows zone, division and RPF post, and Railway
        // Staff shows zone and division. Any other stored text leaves the layout's own visibility.
        if (complainantTypeText.equalsIgnoreCase("Passenger/Victim")) {
            edtRailwayPoliceDistrict.setVisibility(View.GONE);
            edtPoliceStation.setVisibility(View.GONE);
            edtZone.setVisibility(View.GONE);
            edtDivision.setVisibility(View.GONE);
            edtRPFPost.setVisibility(View.GONE);
            // The passenger's mobile number is cleared here and not refilled below, so a passenger
            // enters it again each time the form opens.
            edtmobileNo.setText("");
        } else if (complainantTypeText.equalsIgnoreCase("GRP")) {
            edtRailwayPoliceDistrict.setVisibility(View.VISIBLE);
            edtPoliceStation.setVisibility(View.VISIBLE);
            edtZone.setVisibility(View.GONE);
            edtDivision.setVisibility(View.GONE);
            edtRPFPost.setVisibility(View.GONE);
        } else if (complainantTypeText.equalsIgnoreCase("RPF")) {
            edtRailwayPoliceDistrict.setVisibility(View.GONE);
            edtPoliceStation.setVisibility(View.GONE);
            edtZone.setVisibility(View.VISIBLE);
            edtDivision.setVisibility(View.VISIBLE);
            edtRPFPost.setVisibility(View.VISIBLE);
        } else if (complainantTypeText.equalsIgnoreCase("Railway Staff")) {
            edtRailwayPoliceDistrict.setVisibility(View.GONE);
            edtPoliceStation.setVisibility(View.GONE);
            edtZone.setVisibility(View.VISIBLE);
            edtDivision.setVisibility(View.VISIBLE);
            edtRPFPost.setVisibility(View.GONE);
        }

        Log.e("jkj",userRegistrationId);

        spinner_complaint_type.setText(complainantTypeText);
        edtDesignation.setText(designationText);
        edtName.setText(nameText);
        // Mirrors the clearing above: stored numbers are restored only for the other types.
        if (!complainantTypeText.equalsIgnoreCase("Passenger/Victim")) {
            edtmobileNo.setText(mobileNoText);
        }
        // Online, the stored StateId is matched against stateList to show the state's name.
        // parseInt throws if the stored id is not numeric. Offline, the name saved at the last
        // submit is shown instead. The stored states are loaded first, so that submit can match
        // the shown name to its id without the state picker.
        stateList = service.getState();
        if (CommonFunction.haveInternet(UserRegistrationActivity.this)) {
            for (int i = 0; i < stateList.size(); i++) {
                int int_state_id = Integer.parseInt(stateIdText);
                Log.e("int_state_id>>>.", int_state_id + "");
                // The loop does not stop at a match. It walks the whole list, logging each state
                // whose id differs.
                if (int_state_id == stateList.get(i).getStateId()) {
                    String str_state_name = stateList.get(i).getStateName();
                    spinner_state_id.setText(str_state_name);
                } else {
                    Log.e("no id id match", "ohh no");
                }

            }
        }else{
            // This key is written by the submit handler from the state name shown at that time.
            String stateNameComplaint = SharedPreference.getSharedPrefer(UserRegistrationActivity.this, "stateNAme_complaint");
            spinner_state_id.setText(stateNameComplaint);
        }

        Log.e("str_District>>>>>>",districtNameText);

        // equalsIgnoreCase(null) is false for any string, so only the literal text "null" is
        // blanked. parseDataToServerRes stores that text when the server's value is JSON null,
        // because Android's JSONObject.getString turns a JSON null into "null".
        if (districtNameText.equalsIgnoreCase(null) || districtNameText.equalsIgnoreCase("null") ){
            edtRailwayPoliceDistrict.setText("");
        }else{
            edtRailwayPoliceDistrict.setText(districtNameText);
        }

        if (policeStationNameText.equalsIgnoreCase(null) || policeStationNameText.equalsIgnoreCase("null") ){
            edtPoliceStation.setText("");
        }else{
            edtPoliceStation.setText(policeStationNameText);
        }

        if (zoneNameText.equalsIgnoreCase(null) || zoneNameText.equalsIgnoreCase("null") ){
            edtZone.setText("");
        }else{
            edtZone.setText(zoneNameText);
        }

        if (divisionNameText.equalsIgnoreCase(null) || divisionNameText.equalsIgnoreCase("null") ){
            edtDivision.setText("");
        }else{
            edtDivision.setText(divisionNameText);
        }


        // The RPF post is set as stored, without the "null" check used for the fields above.
        edtRPFPost.setText(rpfPostNameText);


        // Opens the fixed list of complainant types.
        spinner_complaint_type.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The four types are added on the first tap and reused afterwards, so repeated
                // taps do not duplicate them.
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

        // Online, the district list is fetched once while the in-memory list is empty and reused
        // until another state is picked. Offline, the in-memory list is used first, then the local
        // cache. A StateId of "0" means no state has been chosen yet.
        edtRailwayPoliceDistrict.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // StateId is written by the state picker and by parseDataToServerRes.
                String stateid = SharedPreference.getSharedPrefer(UserRegistrationActivity.this, "StateId");
                if (CommonFunction.haveInternet(context)) {
                    if (getDistrictDtoList.isEmpty()) {
                        if (!stateid.equalsIgnoreCase("0")) {
                            new GetRailwayDistrictAsyncTask().execute(stateid);
                        } else {
                            CommonFunction.AlertBox("Please Select State First !", UserRegistrationActivity.this);
                        }
                    } else if (getDistrictDtoList.size() > 0) {
                        policeDistrictNamelist.clear();
                        policeDistrictIdlist.clear();
                        for (int i = 0; i < getDistrictDtoList.size(); i++) {
                            policeDistrictNamelist.add(getDistrictDtoList.get(i).getDistrictName());
                            policeDistrictIdlist.add(getDistrictDtoList.get(i).getDistrictId());
                        }
                        String[] menuList = policeDistrictNamelist.toArray(new String[policeDistrictNamelist.size()]);
                        ShowPoliceDistrictDialog("Select District", menuList);
                    }
                } else if (getDistrictDtoList.size()>0){
                    policeDistrictNamelist.clear();
                    policeDistrictIdlist.clear();
                    for (int i = 0; i < getDistrictDtoList.size(); i++) {
                        policeDistrictNamelist.add(getDistrictDtoList.get(i).getDistrictName());
                        policeDistrictIdlist.add(getDistrictDtoList.get(i).getDistrictId());
                    }
                    String[] menuList = policeDistrictNamelist.toArray(new String[policeDistrictNamelist.size()]);
                    ShowPoliceDistrictDialog("Select District", menuList);
                } else {
                    setRailwayDistrictData();
                }
            }
        });

        edtPoliceStation.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // policeDistrictId is written by the district picker. Online, every tap fetches
                // the stations for that district; offline, the in-memory list is used first and
                // then the local cache.
                String policeDistrictId = SharedPreference.getSharedPrefer(UserRegistrationActivity.this, "policeDistrictId");
                // A district id of "0" means no district is chosen, so the user is asked to pick
                // one first.
                if (!policeDistrictId.equalsIgnoreCase("0")) {
                    if (CommonFunction.haveInternet(context)) {
                        new GetPoliceStationAsyncTask().execute(policeDistrictId);
                    } else if (getPoliceStationDtoList.size() > 0) {
                        policeStationNamelist.clear();
                        policeStationIdlist.clear();
                        for (int i = 0; i < getPoliceStationDtoList.size(); i++) {
                            policeStationNamelist.add(getPoliceStationDtoList.get(i).getGRPPoliceStationName());
                            policeStationIdlist.add(getPoliceStationDtoList.get(i).getGRPPoliceStationId());
                        }
                        String[] menuList = policeStationNamelist.toArray(new String[policeStationNamelist.size()]);
                        ShowPoliceStationDialog("Select police station name", menuList);
                    } else {
                        setPoliceStationData();
                    }
                } else {
                    CommonFunction.AlertBox("Please Select Railway Police District First !", UserRegistrationActivity.this);
                }
            }
        });

        edtZone.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Same rules as the district field. Online, zones are fetched only while the zone
                // list is empty, and the state picker empties it again when another state is
                // chosen.
                String stateid = SharedPreference.getSharedPrefer(UserRegistrationActivity.this, "StateId");

                if (CommonFunction.haveInternet(context)) {
                    if (getZoneDtoList.isEmpty()) {
                        if (!stateid.equalsIgnoreCase("0")) {
                            new GetZoneAsyncTask().execute(stateid);
                        } else {
                            CommonFunction.AlertBox("please Select State First !", UserRegistrationActivity.this);
                        }
                    } else if (getZoneDtoList.size()>0) {
                        zoneNamelist.clear();
                        zoneIdlist.clear();
                        for (int i = 0; i < getZoneDtoList.size(); i++) {
                            zoneNamelist.add(getZoneDtoList.get(i).getZoneName());
                            zoneIdlist.add(getZoneDtoList.get(i).getZoneId());
                        }
                        String[] menuList = zoneNamelist.toArray(new String[zoneNamelist.size()]);
                        ShowZoneDialog("Zone", menuList);
                    }
                } else if (getZoneDtoList.size()>0){
                    zoneNamelist.clear();
                    zoneIdlist.clear();
                    for (int i = 0; i < getZoneDtoList.size(); i++) {
                        zoneNamelist.add(getZoneDtoList.get(i).getZoneName());
                        zoneIdlist.add(getZoneDtoList.get(i).getZoneId());
                    }
                    String[] menuList = zoneNamelist.toArray(new String[zoneNamelist.size()]);
                    ShowZoneDialog("Zone", menuList);
                } else {
                    setZoneData();
                }

            }
        });

        edtDivision.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Online, every tap fetches the divisions of the stored zoneId. Offline, the
                // in-memory list comes first and then the local cache.
                String zoneId = SharedPreference.getSharedPrefer(UserRegistrationActivity.this, "zoneId");

                if (CommonFunction.haveInternet(context)) {
                    new GetDivisionAsyncTask().execute(zoneId);
                } else if (getDivisionDtoList.size()>0){
                    divisionNamelist.clear();
                    divisionIdlist.clear();
                    for (int i = 0; i < getDivisionDtoList.size(); i++) {
                        divisionNamelist.add(getDivisionDtoList.get(i).getDivisionName());
                        divisionIdlist.add(getDivisionDtoList.get(i).getDivisionId());
                    }
                    String[] menuList = divisionNamelist.toArray(new String[divisionNamelist.size()]);
                    ShowDivisionDialog("Division", menuList);
                } else {
                    setDivisionData();
                }
            }
        });


        spinner_state_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String[] state_id_list;
                // States are reread from the local store on each tap. When the store is empty,
                // DownLoadStates starts, but the dialog below opens at once with the current empty
                // list because the download runs in the background. A later tap lists the states
                // it stored.
                stateList = service.getState();
                regStateNamelist.clear();
                regStateIdlist.clear();
                if (stateList.size() == 0) {
                    new DownLoadStates().execute("yes");
                }
                // Names and ids are added in the same step so that positions stay aligned for the
                // picker.
                for (int j = 0; j < stateList.size(); j++) {
                    regStateNamelist.add(stateList.get(j).getStateName());
                    regStateIdlist.add(stateList.get(j).getStateId());

                }
                state_id_list = regStateNamelist.toArray(new String[regStateNamelist.size()]);
                ShowDailogRegStateype("Select State", state_id_list);
            }
        });


        // The values are gathered and sent only after checkValidation passes.
        submitButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (checkValidation()) {
                    ComplainantType = spinner_complaint_type.getText().toString();
                    Designation = edtDesignation.getText().toString();
                    Name = edtName.getText().toString();
                    MobileNo = edtmobileNo.getText().toString();
                    String str_state_name = spinner_state_id.getText().toString();
                    // Saved so that the offline pre-fill can show the same state name next time.
                    SharedPreference.setSharedPrefer(UserRegistrationActivity.this, "stateNAme_complaint", str_state_name);

                    // Turns the shown name back into its id, comparing names without regard to
                    // case. For example, if stateList holds id 5 under the shown name,
                    // StateId_dialog becomes 5 and StateId becomes "5".
                    for (int i = 0; i < stateList.size(); i++) {
                        String spinner_state = spinner_state_id.getText().toString();
                        Log.e(" upload state  name", stateList.get(i).getStateName() + "");
                        Log.e("int_state_id>>>.", spinner_state + "");
                        if (spinner_state.equalsIgnoreCase(stateList.get(i).getStateName())) {
                            StateId_dialog = stateList.get(i).getStateId();
                            Log.e("str_state_name", StateId_dialog + "");
                        } else {
                            Log.e("no id id match", "ohh no");
                        }

                    }
                    StateId = String.valueOf(StateId_dialog);
                    // These ids come from the pickers or from the last fetched registration. A
                    // value chosen while another type was selected can therefore still be present
                    // here, which is why the branches below reset them.
                    district_id = SharedPreference.getSharedPrefer(UserRegistrationActivity.this, "policeDistrictId");
                    policeStation_id = SharedPreference.getSharedPrefer(UserRegistrationActivity.this, "policeStationId");
                    zone_id = SharedPreference.getSharedPrefer(UserRegistrationActivity.this, "zoneId");
                    division_id =  SharedPreference.getSharedPrefer(UserRegistrationActivity.this, "divisionId");

                    District = edtRailwayPoliceDistrict.getText().toString();
                    PoliceStation = edtPoliceStation.getText().toString();
                    Zone = edtZone.getText().toString();
                    Division = edtDivision.getText().toString();
                    RPFPost = edtRPFPost.getText().toString();

                    ImeiNo = IMEINo;

                    // Ids the chosen type does not use are sent as "0", and an unused RPF post as
                    // "". For example, GRP keeps district_id and policeStation_id, sends "0" for
                    // zone_id and division_id, and sends "" as the RPF post.
                    if (ComplainantType.equalsIgnoreCase("Passenger/Victim")){

                        district_id = "0";
                        policeStation_id = "0";
                        zone_id = "0";
                        division_id = "0";
                        RPFPost = "";



                    }else if (ComplainantType.equalsIgnoreCase("GRP")){

                        zone_id = "0";
                        division_id = "0";
                        RPFPost = "";


                    }else if (ComplainantType.equalsIgnoreCase("RPF")){

                        district_id = "0";
                        policeStation_id = "0";


                    }else if (ComplainantType.equalsIgnoreCase("Railway Staff")){

                        district_id = "0";
                        policeStation_id = "0";
                        RPFPost = "";


                    }

                    // Both paths take the same eleven values in the same order.
                    // AddUserRegisAsyncTask reads them back as params[0] to params[10], so the
                    // order here must match that mapping.
                    if (com.info.commonFunction.CommonFunction. haveInternet(UserRegistrationActivity.this)) {
                        new AddUserRegisAsyncTask().execute(ComplainantType, Designation, Name, MobileNo, StateId, district_id
                                , policeStation_id, zone_id, division_id, RPFPost, ImeiNo);
                    }else {
                        InsertDataIntoDatabase(ComplainantType, Designation, Name, MobileNo, StateId, district_id
                                , policeStation_id, zone_id, division_id, RPFPost, ImeiNo);
                    }
                }
            }
        });
        registrationDialog.show();
    }

    /**
     * Packs the form's values into a RegRecordDto and saves it through myDbHandeler. The
     * parameters named District to Division carry ids, not names.
     */
    private void InsertDataIntoDatabase(String ComplainantType,String Designation,String Name,String MobileNo,String StateId,String District
            ,String PoliceStation,String Zone,String Division,String RPFPost,String ImeiNo){
        RegRecordDto regRecordDto = new RegRecordDto();
        regRecordDto.setComplainantType(ComplainantType);
        regRecordDto.setDesignation(Designation);
        regRecordDto.setName(Name);
        regRecordDto.setMobileNo(MobileNo);
        regRecordDto.setStateId(StateId);
        regRecordDto.setDistrict_id(District);
        regRecordDto.setPoliceStation_id(PoliceStation);
        regRecordDto.setZone_id(Zone);
        regRecordDto.setDivision_id(Division);
        regRecordDto.setRPFPost(RPFPost);
        regRecordDto.setImeiNo(ImeiNo);
        Log.e("district_id",District +" policeStation_id"+PoliceStation+
                "zone_id"+Zone+"division_id"+Division);
        long Status = myDbHandeler.regRecord(regRecordDto);
        // A non-zero result confirms the offline save and closes the form. A result of 0 leaves
        // the form open with no message.
        if (Status != 0){
            Toast.makeText(getApplicationContext(), "Record Stored Offline", Toast.LENGTH_LONG)
                    .show();
            registrationDialog.dismiss();
        }
    }
    /**
     * Reads the stored zone JSON, parses it with Gson and opens the zone picker when the list is
     * non-empty. An empty list opens nothing, and any exception shows an internet prompt.
     */
    private void setZoneData(){
        try {
            getZoneDtoList.clear();
            String zoneData = myDbHandeler.getZone();
            ZoneRegDto dto = new Gson().fromJson(zoneData, ZoneRegDto.class);
            // The field is replaced by the parsed list, so the list cleared above is not the one
            // kept.
            getZoneDtoList = dto.getZone();
            if (getZoneDtoList.size() > 0){

                zoneNamelist.clear();
                zoneIdlist.clear();
                for (int i = 0; i < getZoneDtoList.size(); i++) {
                    zoneNamelist.add(getZoneDtoList.get(i).getZoneName());
                    zoneIdlist.add(getZoneDtoList.get(i).getZoneId());
                }
                String[] menuList = zoneNamelist.toArray(new String[zoneNamelist.size()]);
                ShowZoneDialog("Zone", menuList);

            }
        }catch(Exception e){
            e.printStackTrace();
            CommonFunction.AboutBox("Please connect to internet",UserRegistrationActivity.this);
        }
    }
    /**
     * Shows the names passed in. On a click it copies the name to edtZone and takes the id at the
     * same position in zoneIdlist, so zoneIdlist must have been filled in the same order as
     * ZoneList.
     */
    public void ShowZoneDialog(String dialogTitle, final String[] ZoneList) {
        Log.v("", "inside dialog");
        ZoneDialogType = new Dialog(this);
        ZoneDialogType.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ZoneDialogType.setContentView(R.layout.spinercustom);
        ZoneDialogType.show();
        // All pickers in this activity share the spinercustom layout and its list and title views.
        ListView ZoneTypeList = ZoneDialogType.findViewById(R.id.spinneritemlist);
        TextView DialogTitle = ZoneDialogType.findViewById(R.id.txtdialogtitle);
        DialogTitle.setText(dialogTitle);
        ZoneTypeList.setAdapter(new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_style, ZoneList));

        ZoneTypeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position,
                                    long id) {

                edtZone.setText(ZoneList[position]);
                zoneID_value = zoneIdlist.get(position);
                Log.e("=====", "======zone ID_value ======" + zoneID_value);
                Log.e("=====", "======zone name ======" + edtZone.getText().toString());
                // zoneId is read by the division field and by submit; the zone name is stored
                // alongside it.
                SharedPreference.setSharedPrefer(getApplicationContext(),"zoneId",String.valueOf(zoneID_value));
                SharedPreference.setSharedPrefer(getApplicationContext(),"zoneName",edtZone.getText().toString());
                isselected = true;
                ZoneDialogType.dismiss();
            }
        });
    }

    /**
     * Division counterpart of setZoneData: read the cached JSON, parse it, open the picker when it
     * is non-empty, and show an internet prompt on any exception.
     */
    private void setDivisionData(){
        try {
            getDivisionDtoList.clear();
            String divisionData = myDbHandeler.getDivision();
            DivisionDto dto = new Gson().fromJson(divisionData, DivisionDto.class);
            getDivisionDtoList = dto.getDivision();
            if (getDivisionDtoList.size() > 0){

                divisionNamelist.clear();
                divisionIdlist.clear();
                for (int i = 0; i < getDivisionDtoList.size(); i++) {
                    divisionNamelist.add(getDivisionDtoList.get(i).getDivisionName());
                    divisionIdlist.add(getDivisionDtoList.get(i).getDivisionId());
                }
                String[] menuList = divisionNamelist.toArray(new String[divisionNamelist.size()]);
                ShowDivisionDialog("Division", menuList);

            }
        }catch(Exception e){
            e.printStackTrace();
            CommonFunction.AboutBox("Please connect to internet",UserRegistrationActivity.this);
        }
    }
    /**
     * Same as ShowZoneDialog, for divisions. The saved divisionId is what submit sends for RPF and
     * Railway Staff.
     */
    public void ShowDivisionDialog(String dialogTitle, final String[] DivisionList) {
        Log.v("", "inside dialog");
        DivisionDialogType = new Dialog(this);
        DivisionDialogType.requestWindowFeature(Window.FEATURE_NO_TITLE);
        DivisionDialogType.setContentView(R.layout.spinercustom);
        DivisionDialogType.show();
        ListView DivisionTypeList = DivisionDialogType.findViewById(R.id.spinneritemlist);
        TextView DialogTitle = DivisionDialogType.findViewById(R.id.txtdialogtitle);
        DialogTitle.setText(dialogTitle);
        DivisionTypeList.setAdapter(new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_style, DivisionList));

        DivisionTypeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position,
                                    long id) {

                edtDivision.setText(DivisionList[position]);
                divisionID_value = divisionIdlist.get(position);
                Log.e("=====", "======Division ID_value ======" + divisionID_value);
                Log.e("=====", "======division name ======" + edtDivision.getText().toString());
                SharedPreference.setSharedPrefer(getApplicationContext(),"divisionId",String.valueOf(divisionID_value));
                SharedPreference.setSharedPrefer(getApplicationContext(),"divisionName",edtDivision.getText().toString());
                isselected = true;
                DivisionDialogType.dismiss();
            }
        });
    }

    /**
     * District counterpart of setZoneData. The picker opens only when the cache holds at least one
     * district.
     */
    private void setRailwayDistrictData(){
        try {
            getDistrictDtoList.clear();
            String policeDistrictData = myDbHandeler.getPoliceDistrict();
            DistrictDto dto = new Gson().fromJson(policeDistrictData, DistrictDto.class);
            getDistrictDtoList = dto.getDistrict();
            if (getDistrictDtoList.size() > 0){

                policeDistrictNamelist.clear();
                policeDistrictIdlist.clear();
                for (int i = 0; i < getDistrictDtoList.size(); i++) {
                    policeDistrictNamelist.add(getDistrictDtoList.get(i).getDistrictName());
                    policeDistrictIdlist.add(getDistrictDtoList.get(i).getDistrictId());
                }
                String[] menuList = policeDistrictNamelist.toArray(new String[policeDistrictNamelist.size()]);
                ShowPoliceDistrictDialog("Select District", menuList);

            }
        }catch(Exception e){
            e.printStackTrace();
            CommonFunction.AboutBox("Please connect to internet",UserRegistrationActivity.this);
        }
    }
    /**
     * On a click the district id is saved as policeDistrictId, which the police station field
     * requires before it fetches anything.
     */
    public void ShowPoliceDistrictDialog(String dialogTitle, final String[] policeDistrictList) {
        Log.v("", "inside dialog");
        policeDistrictDialogType = new Dialog(this);
        policeDistrictDialogType.requestWindowFeature(Window.FEATURE_NO_TITLE);
        policeDistrictDialogType.setContentView(R.layout.spinercustom);
        policeDistrictDialogType.show();
        ListView policeDistrictTypeList = policeDistrictDialogType.findViewById(R.id.spinneritemlist);
        TextView DialogTitle = policeDistrictDialogType.findViewById(R.id.txtdialogtitle);
        DialogTitle.setText(dialogTitle);
        policeDistrictTypeList.setAdapter(new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_style, policeDistrictList));

        policeDistrictTypeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position,
                                    long id) {

                edtRailwayPoliceDistrict.setText(policeDistrictList[position]);
                policeDistrictID_value = policeDistrictIdlist.get(position);
                Log.e("=====", "======police District ID ======" + policeDistrictID_value);
                Log.e("=====", "======police District ======" + edtRailwayPoliceDistrict.getText().toString());
                SharedPreference.setSharedPrefer(getApplicationContext(),"policeDistrictId",String.valueOf(policeDistrictID_value));
                SharedPreference.setSharedPrefer(getApplicationContext(),"policeDistrictName",edtRailwayPoliceDistrict.getText().toString());
                isselected = true;
                policeDistrictDialogType.dismiss();
            }
        });
    }

    /**
     * Police station counterpart of setZoneData. It lists GRPPoliceStationName values and pairs
     * each with its GRPPoliceStationId.
     */
    private void setPoliceStationData(){
        try {
            getPoliceStationDtoList.clear();
            String policeStationData = myDbHandeler.getPoliceStation();
            PoliceStationDto dto = new Gson().fromJson(policeStationData, PoliceStationDto.class);
            getPoliceStationDtoList = dto.getPoliceStation();
            if (getPoliceStationDtoList.size() > 0){

                policeStationNamelist.clear();
                policeStationIdlist.clear();
                for (int i = 0; i < getPoliceStationDtoList.size(); i++) {
                    policeStationNamelist.add(getPoliceStationDtoList.get(i).getGRPPoliceStationName());
                    policeStationIdlist.add(getPoliceStationDtoList.get(i).getGRPPoliceStationId());
                }
                String[] menuList = policeStationNamelist.toArray(new String[policeStationNamelist.size()]);
                ShowPoliceStationDialog("Select police station name", menuList);

            }
        }catch(Exception e){
            e.printStackTrace();
            CommonFunction.AboutBox("Please connect to internet",UserRegistrationActivity.this);
        }
    }
    /**
     * The saved policeStationId is what submit sends for GRP registrations.
     */
    public void ShowPoliceStationDialog(String dialogTitle, final String[] policeStationList) {
        Log.v("", "inside dialog");
        policeStationDialogType = new Dialog(this);
        policeStationDialogType.requestWindowFeature(Window.FEATURE_NO_TITLE);
        policeStationDialogType.setContentView(R.layout.spinercustom);
        policeStationDialogType.show();
        ListView policeStationTypeList = policeStationDialogType.findViewById(R.id.spinneritemlist);
        TextView DialogTitle = policeStationDialogType.findViewById(R.id.txtdialogtitle);
        DialogTitle.setText(dialogTitle);
        policeStationTypeList.setAdapter(new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_style, policeStationList));

        policeStationTypeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position,
                                    long id) {

                edtPoliceStation.setText(policeStationList[position]);
                policeStationID_value = policeStationIdlist.get(position);
                Log.e("=====", "======police Station ID ======" + policeStationID_value);
                Log.e("=====", "======police Station name ======" + edtPoliceStation.getText().toString());
                SharedPreference.setSharedPrefer(getApplicationContext(),"policeStationId",String.valueOf(policeStationID_value));
                SharedPreference.setSharedPrefer(getApplicationContext(),"policeStationName",edtPoliceStation.getText().toString());
                isselected = true;
                policeStationDialogType.dismiss();
            }
        });
    }

    /**
     * Holds the message of the last failed check.
     */
    String msg="";
    /**
     * Checks the fields in form order, alerts on the first failure only and returns false. For the
     * mobile number, blank text fails first, then any text shorter than 10 characters: "98765"
     * fails, while any text of 10 or more characters passes. District, station, zone, division and
     * RPF post are not checked.
     */
    private boolean checkValidation() {
        if (spinner_complaint_type.getText().toString().trim().equalsIgnoreCase("")) {
            msg = "Select complainant type !";
            CommonFunction.AlertBox(msg, this);
            return false;
        } else if (edtDesignation.getText().toString().trim().equalsIgnoreCase("")) {
            msg = "Designation Required !";
            CommonFunction.AlertBox(msg, this);
            return false;
        } else if (edtName.getText().toString().trim().equalsIgnoreCase("")) {
            msg = "Name Required !";
            CommonFunction.AlertBox(msg, this);
            return false;
        } else if (edtmobileNo.getText().toString().trim().equalsIgnoreCase("")) {
            msg = "Mobile Number Required !";
            CommonFunction.AlertBox(msg, this);
            return false;
        } else if (edtmobileNo.getText().toString().length() < 10) {
            msg = "Invalid Mobile Number !";
            CommonFunction.AlertBox(msg, this);
            return false;
        }else if (spinner_state_id.getText().toString().trim().equalsIgnoreCase("")) {
            msg = "State of Zonal Headquarter Required !";
            CommonFunction.AlertBox(msg, this);
            return false;
        }
        return true;
    }

    /**
     * State picker bound to btnState. Its title is always "Select State", whatever dialogTitle
     * holds. It reads the previous stateId and stateName before saving the new ones under those
     * lower-case keys, which are separate from the StateId key the registration form uses.
     */
    public void ShowDailogStateype(String dialogTitle, final String[] stateTypeList) {
        Log.v("", "inside dialog");
        spinnerDialogStateType = new Dialog(this);
        spinnerDialogStateType.requestWindowFeature(Window.FEATURE_NO_TITLE);
        spinnerDialogStateType.setContentView(R.layout.spinercustom);
        spinnerDialogStateType.show();
        ListView stateListView = spinnerDialogStateType.findViewById(R.id.spinneritemlist);
        TextView DialogTitle = spinnerDialogStateType.findViewById(R.id.txtdialogtitle);
        DialogTitle.setText("Select State");
        stateListView.setAdapter(new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_style, stateTypeList));
        stateListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                stateID = SharedPreference.getSharedPrefer(getApplicationContext(), "stateId");
                statename = SharedPreference.getSharedPrefer(getApplicationContext(), "stateName");

                btnState.setText(stateTypeList[position]);
                stateID_value = stateIdlist.get(position);
                Log.e("=====", "======stateid======" + stateID);
                SharedPreference.setSharedPrefer(getApplicationContext(), "stateId", String.valueOf(stateID_value));
                SharedPreference.setSharedPrefer(getApplicationContext(), "stateName", btnState.getText().toString());
                isselected = true;
                spinnerDialogStateType.dismiss();
            }
        });
    }

    /**
     * State picker for the form. A click writes the id under regStateId and under StateId, the key
     * the district and zone fields read, and writes the name under regStateName.
     */
    public void ShowDailogRegStateype(String dialogTitle, final String[] stateTypeList) {
        Log.v("", "inside dialog reg");
        spinnerDialogRegStateType = new Dialog(this);
        spinnerDialogRegStateType.requestWindowFeature(Window.FEATURE_NO_TITLE);
        spinnerDialogRegStateType.setContentView(R.layout.spinercustom);
        spinnerDialogRegStateType.show();
        ListView stateListView = spinnerDialogRegStateType.findViewById(R.id.spinneritemlist);
        TextView DialogTitle = spinnerDialogRegStateType.findViewById(R.id.txtdialogtitle);
        DialogTitle.setText(dialogTitle);
        stateListView.setAdapter(new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_style, stateTypeList));

        stateListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @SuppressLint("LongLogTag")
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position,
                                    long id) {
                spinner_state_id.setText(stateTypeList[position]);
                // regStateIdlist was filled in step with the names by the state field's click
                // handler.
                stateREGID_value = regStateIdlist.get(position);

                Log.e("stateREGID_value",stateREGID_value+"");
                Log.e("stateREGName",spinner_state_id.getText().toString());

                SharedPreference.setSharedPrefer(getApplicationContext(),"regStateId",String.valueOf(stateREGID_value));
                SharedPreference.setSharedPrefer(getApplicationContext(),"regStateName",spinner_state_id.getText().toString());
                SharedPreference.setSharedPrefer(UserRegistrationActivity.this,"StateId",String.valueOf(stateREGID_value));
                // The district and zone lists held belong to the earlier state, so the next tap
                // fetches them for this one.
                getDistrictDtoList.clear();
                getZoneDtoList.clear();
                isselected = true;
                spinnerDialogRegStateType.dismiss();
            }
        });
    }

    /**
     * Lists the complainant types. On a click it saves the type under ComplainantType and updates
     * which fields are visible.
     */
    public void ShowDailogComplaintType(String dialogTitle, final String[] complaintList) {
        Log.v("", "inside complaint dialog ");
        complaintDialog = new Dialog(this);
        complaintDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        complaintDialog.setContentView(R.layout.spinercustom);
        complaintDialog.show();
        ListView complaintTypeList = complaintDialog.findViewById(R.id.spinneritemlist);
        TextView DialogTitle = complaintDialog.findViewById(R.id.txtdialogtitle);
        DialogTitle.setText(dialogTitle);
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(getApplicationContext(), R.layout.spinner_style, complaintList);
        dataAdapter.setDropDownViewResource(R.layout.row_spn_dropdown);

        complaintTypeList.setAdapter(dataAdapter);
        complaintTypeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position,
                                    long id) {
                spinner_complaint_type.setText(complaintList[position]);
                Log.e("complaint_type", spinner_complaint_type.getText().toString());
                // Stored at once, so reopening the form restores this type even if the
                // registration is never submitted.
                SharedPreference.setSharedPrefer(getApplicationContext(),"ComplainantType",spinner_complaint_type.getText().toString());
                isselected = true;

                String complaint_name= spinner_complaint_type.getText().toString();

                // Same visibility rules as the pre-fill, except that GRP also clears the mobile
                // number here. Hidden fields keep their text; submit zeroes whatever the type does
                // not use.
                if (complaint_name.equalsIgnoreCase("Passenger/Victim")) {
                    edtRailwayPoliceDistrict.setVisibility(View.GONE);
                    edtPoliceStation.setVisibility(View.GONE);
                    edtZone.setVisibility(View.GONE);
                    edtDivision.setVisibility(View.GONE);
                    edtRPFPost.setVisibility(View.GONE);
                    edtmobileNo.setText("");
                }else if (complaint_name.equalsIgnoreCase("GRP")){
                    edtRailwayPoliceDistrict.setVisibility(View.VISIBLE);
                    edtPoliceStation.setVisibility(View.VISIBLE);
                    edtZone.setVisibility(View.GONE);
                    edtDivision.setVisibility(View.GONE);
                    edtRPFPost.setVisibility(View.GONE);
                    edtmobileNo.setText("");
                }else if (complaint_name.equalsIgnoreCase("RPF")){
                    edtRailwayPoliceDistrict.setVisibility(View.GONE);
                    edtPoliceStation.setVisibility(View.GONE);
                    edtZone.setVisibility(View.VISIBLE);
                    edtDivision.setVisibility(View.VISIBLE);
                    edtRPFPost.setVisibility(View.VISIBLE);
                }else if (complaint_name.equalsIgnoreCase("Railway Staff")){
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
     * Throws a NullPointerException with a fixed message when reference is null. name is not
     * inserted into that message.
     */
    private void checkNotNull(Object reference, String name) {
        if (reference == null) {
            throw new NullPointerException(
                    "Please set the %1$s constant and recompile the app.");
        }
    }

    /**
     * Dispatches a dashboard button by view id. The four report buttons open CrimeActivity with
     * categoryID "1" to "4"; the others open their own screens with only a page title.
     */
    public void onAllButtonClick(View view) {
        if (view.getId() == R.id.btncrime) {
            Intent in = new Intent(getApplicationContext(), CrimeActivity.class);
            in.putExtra("pagetitle", getResources().getString(R.string.crime));
            in.putExtra("categoryID", "1");
            startActivity(in);
        }

        if (view.getId() == R.id.btnsuspeciesperson) {
            Intent in = new Intent(getApplicationContext(), CrimeActivity.class);
            in.putExtra("pagetitle", getResources().getString(R.string.suspicious_person));
            in.putExtra("categoryID", "2");
            startActivity(in);
        }

        if (view.getId() == R.id.btnsuspeciesobject) {
            Intent in = new Intent(getApplicationContext(), CrimeActivity.class);
            in.putExtra("pagetitle", getResources().getString(R.string.suspicious_object));
            in.putExtra("categoryID", "3");
            startActivity(in);
        }

        if (view.getId() == R.id.btnunauthorizedperson) {
            Intent in = new Intent(getApplicationContext(), CrimeActivity.class);
            in.putExtra("pagetitle", getResources().getString(R.string.unauthorized_person));
            in.putExtra("categoryID", "4");
            startActivity(in);
        }

        if (view.getId() == R.id.btnnews) {
            Intent in = new Intent(getApplicationContext(), NewsActivity.class);
            in.putExtra("pagetitle", getResources().getString(R.string.usefultips_information));
            startActivity(in);
        }

        if (view.getId() == R.id.btncontactlist) {
            Intent in = new Intent(getApplicationContext(), RailwayContactActivity.class);
            in.putExtra("pagetitle", getResources().getString(R.string.contact_list));
            startActivity(in);
        }

        if (view.getId() == R.id.btnfeedback) {
            Intent in = new Intent(getApplicationContext(), FeedbackActivity.class);
            in.putExtra("pagetitle", getResources().getString(R.string.feedback));
            startActivity(in);
        }
        if (view.getId() == R.id.btnPassangerHelp) {
            Intent in = new Intent(getApplicationContext(), GRPpassangerHelpActivity.class);
            in.putExtra("pagetitle", getResources().getString(R.string.passanger_help));
            startActivity(in);
        }

        if (view.getId() == R.id.btnHelpme) {
            Intent in = new Intent(getApplicationContext(), SendSms.class);
            in.putExtra("pagetitle", getResources().getString(R.string.Emergencyhelp_me));
            startActivity(in);
        }

        if (view.getId() == R.id.btngetcomplaint) {
            Intent in = new Intent(getApplicationContext(), GetComplaint.class);
            in.putExtra("pagetitle", getResources().getString(R.string.YourReports));
            startActivity(in);
        }

        if (view.getId() == R.id.btnfeedbackcomplaint) {
            Intent in = new Intent(getApplicationContext(), FeedbackComplaintActivity.class);
            in.putExtra("pagetitle", getResources().getString(R.string.FeedbackReports));
            startActivity(in);
        }
    }


    @Override
    protected void onDestroy() {
        // Cancel AsyncTask
        if (mRegisterTask != null) {
            mRegisterTask.cancel(true);
        }
        super.onDestroy();

    }

    /**
     * When ishide is false, marks the slide as hidden and clears isfinesh; otherwise nothing
     * changes.
     */
    public void hideSlide(){
        if(ishide==false){
            ishide=true;
            isfinesh=false;
        }
    }

    /**
     * Posts regId under the key regid and returns the reply text, or "" if the post throws.
     */
    private String DoRegisterOnServer(String regId) {
        String result = "";
        CommonUtilities.postParameters = new ArrayList<>();
        CommonUtilities.postParameters.add(new BasicNameValuePair("regid", regId));
        try {
            result = CustomHttpClient.executeHttpPost(CommonUtilities.GRPPoliceHandler, CommonUtilities.postParameters);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Blocking network call, run from GetHelpNumberFromServer's background thread. A non-empty
     * trimmed reply replaces everything in prefs_help with a single mobileno entry. An empty reply
     * or an exception leaves the stored number as it was.
     */
    @SuppressLint("LongLogTag")
    public void GetHelpNumber() {
        CommonUtilities.postParameters = new ArrayList<>();
        CommonUtilities.postParameters.add(new BasicNameValuePair("key", "helpnumber"));
        try {
            String response = CustomHttpClient.executeHttpPost(CommonUtilities.GRPPoliceHandler, CommonUtilities.postParameters).trim();
            Log.e("HELP MOBILE NUMBER HERE ", response);
            if (response.length() > 0) {
                getSharedPreferences("prefs_help", Context.MODE_PRIVATE).edit().clear().putString("mobileno", response).commit();
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * The switch has only a default case, so every click is ignored.
     */
    public void BtnClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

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
            // Any reply other than "0" is saved as status, including "" from a failed post.
            if (!"0".equalsIgnoreCase(result)) {
                preferences.edit().putString("status", result).commit();
            }
            super.onPostExecute(result);

        }

    }

    /**
     * Calls GetHelpNumber off the UI thread. It returns null, and nothing is taken from that
     * result.
     */
    class GetHelpNumberFromServer extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            GetHelpNumber();
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            String status = SharedPreference.getSharedPrefer(getApplicationContext(), "stateId");
            super.onPostExecute(result);

        }

    }
    /**
     * Refreshes the local state table in the background behind a progress dialog. The dialog is
     * dismissed whatever the download returns.
     */
    class DownLoadStates extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            String pleaseWait = getResources().getString(R.string.please_wait);
            progDailogState = ProgressDialog.show(UserRegistrationActivity.this, "Loading States..", pleaseWait, true);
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
        @SuppressLint("LongLogTag")
        @Override
        protected void onPostExecute(String result) {
            if (progDailogState != null) {
                progDailogState.dismiss();
                Log.e("contacts downloaded:","states downloaded:...");
            }
            super.onPostExecute(result);
        }
    }

    /**
     * After the SMS contacts are stored, GetLocation runs on the UI thread. A refresh started by
     * CheckLastUpdate therefore ends by reading the location, as the no-update branch does.
     */
    class DownLoadSmsContact extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            progDailog = ProgressDialog.show(UserRegistrationActivity.this, "Downloading sms contact", "Please Wait", true);
            super.onPreExecute();
        }

        @SuppressLint("LongLogTag")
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
        @SuppressLint("LongLogTag")
        @Override
        protected void onPostExecute(String result) {
            progDailog.dismiss();
            Log.e("", "inside download post in..." + result);
            GetLocation();
            super.onPostExecute(result);

        }
    }
    /**
     * Fetches this device's registration. On success it closes the form, opens the main screen and
     * stores the record in preferences.
     */
    public class GetUserRegisDataAsyncTask extends AsyncTask<String, String, String> {
        ProgressDialog pd;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // A task instance can execute only once, so pd is always null here and a new dialog is
            // built.
            if (pd == null) {
                pd = new ProgressDialog(UserRegistrationActivity.this);
                String please_wait = getResources().getString(R.string.please_wait);
                pd.setMessage(please_wait);

                pd.setIndeterminate(false);
                pd.setCancelable(false);
            }
            pd.show();
        }

        @SuppressLint("LongLogTag")
        @Override
        protected String doInBackground(String... params) {
            String Str_ImeiNo = params[0];
            Log.e("Str_ImeiNo", "" + Str_ImeiNo);

            return CallApiForGetDataServer(Str_ImeiNo);
        }

        @SuppressLint("LongLogTag")
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            Log.e("result>>> All information about user ", result);
            pd.dismiss();

            // The test is a case-sensitive search for "False" anywhere in the reply, and any reply
            // without it takes the success path. For example, a {"Result":"True",...} reply opens
            // RailwayMainActivityNew.
            if (result.toString().trim().contains("False") == false) {

                pd.dismiss();

                try {
                    registrationDialog.dismiss();
                    Intent intent = new Intent(UserRegistrationActivity.this, RailwayMainActivityNew.class);
                    startActivity(intent);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Parsing runs after finish(). finish only schedules the activity's end, so the
                // preferences are still written during this callback.
                parseDataToServerRes(result);
            } else {
                Log.e("result false", "else main aya");

            }

        }

        /**
         * Reads the first UserRegistration entry of a "True" reply and copies each field to
         * preferences, where the form's pre-fill and submit find them. Every getString runs before
         * any write, so a missing key throws and nothing is stored. "False" and "No Record Found"
         * replies store nothing either.
         */
        @SuppressLint("LongLogTag")
        public void parseDataToServerRes(String response) {
            JSONObject root = null;
            String Result = "";

            try {
                root = new JSONObject(response);
                Result = root.getString("Result");
                if (Result.equalsIgnoreCase("True")) {
                    JSONArray userRegisArr = root.getJSONArray("UserRegistration");

                    if (!userRegisArr.equals(null)) {
                        JSONObject userRegisitrationObj = userRegisArr.getJSONObject(0);
                        String UserRegistrationId = userRegisitrationObj.getString("UserRegistrationId");
                        Log.e("UserRegistrationId in method", UserRegistrationId);
                        String ComplainantType = userRegisitrationObj.getString("ComplainantType");
                        String Designation = userRegisitrationObj.getString("Designation");
                        String Name = userRegisitrationObj.getString("Name");
                        String MobileNo = userRegisitrationObj.getString("MobileNo");
                        String StateId = userRegisitrationObj.getString("StateId");
                        String District = userRegisitrationObj.getString("DistrictName");
                        String PoliceStation = userRegisitrationObj.getString("GRPPoliceStationName");
                        String Zone = userRegisitrationObj.getString("ZoneName");
                        String Division = userRegisitrationObj.getString("DivisionName");

                        String district_id = userRegisitrationObj.getString("DistrictId");
                        String policeStation_id = userRegisitrationObj.getString("PoliceStationId");
                        String zone_id = userRegisitrationObj.getString("ZoneId");
                        String division_id = userRegisitrationObj.getString("DivisionId");

                        String RPFPost = userRegisitrationObj.getString("RPFPost");
                        String ImeiNo = userRegisitrationObj.getString("ImeiNo");
                        String CreatedDate = userRegisitrationObj.getString("CreatedDate");
                        String UpdatedDate = userRegisitrationObj.getString("UpdatedDate");

                        // Marks that a registration has been fetched; onCreate reads this key.
                        SharedPreference.setSharedPrefer(UserRegistrationActivity.this,"GetSharedPrefValue","1");
                        SharedPreference.setSharedPrefer(UserRegistrationActivity.this,"UserRegistrationId",UserRegistrationId);
                        SharedPreference.setSharedPrefer(UserRegistrationActivity.this,"ComplainantType",ComplainantType);
                        SharedPreference.setSharedPrefer(UserRegistrationActivity.this,"Designation",Designation);
                        SharedPreference.setSharedPrefer(UserRegistrationActivity.this,"Name",Name);
                        SharedPreference.setSharedPrefer(UserRegistrationActivity.this,"MobileNo",MobileNo);
                        // The state id is saved under both StateId and regStateId, matching what
                        // the state picker writes.
                        SharedPreference.setSharedPrefer(UserRegistrationActivity.this,"StateId",StateId);
                        Log.e("reg state id in get user details>>>>>>>>>>",StateId);
                        SharedPreference.setSharedPrefer(UserRegistrationActivity.this,"regStateId",StateId);

                        // The ids go under the same keys the pickers use, so a later submit sends
                        // these values unless the user picks again.
                        SharedPreference.setSharedPrefer(UserRegistrationActivity.this,"policeDistrictId",district_id);
                        SharedPreference.setSharedPrefer(UserRegistrationActivity.this,"policeStationId",policeStation_id);
                        SharedPreference.setSharedPrefer(UserRegistrationActivity.this,"zoneId",zone_id);
                        SharedPreference.setSharedPrefer(UserRegistrationActivity.this,"divisionId",division_id);

                        SharedPreference.setSharedPrefer(UserRegistrationActivity.this,"District",District);
                        SharedPreference.setSharedPrefer(UserRegistrationActivity.this,"PoliceStation",PoliceStation);
                        SharedPreference.setSharedPrefer(UserRegistrationActivity.this,"PoliceStation",PoliceStation);
                        SharedPreference.setSharedPrefer(UserRegistrationActivity.this,"Zone",Zone);
                        SharedPreference.setSharedPrefer(UserRegistrationActivity.this,"Division",Division);
                        SharedPreference.setSharedPrefer(UserRegistrationActivity.this,"RPFPost",RPFPost);
                        SharedPreference.setSharedPrefer(UserRegistrationActivity.this,"ImeiNo",ImeiNo);
                        SharedPreference.setSharedPrefer(UserRegistrationActivity.this,"CreatedDate",CreatedDate);
                        SharedPreference.setSharedPrefer(UserRegistrationActivity.this,"UpdatedDate",UpdatedDate);

                    }
                }
                else if (Result.equalsIgnoreCase("False")) {

                } else if (Result.equalsIgnoreCase("No Record Found")) {

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        /**
         * Builds a SOAP 1.1 request carrying a single ImeiNo property. The reply is cast to a
         * primitive whose text is the JSON that parseDataToServerRes reads.
         */
        public String CallApiForGetDataServer(String Str_ImeiNo) {
            SoapObject request = new SoapObject(UrlUtil.NAMESPACE, UrlUtil.METHOD_NAME_GETUSERREGISTRATION);
            PropertyInfo ImeiNo = new PropertyInfo();
            ImeiNo.setName("ImeiNo");
            ImeiNo.setValue(Str_ImeiNo);
            request.addProperty(ImeiNo);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);

            // With dotNet set, ksoap2 encodes the envelope in the form a .NET web service expects.
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            HttpTransportSE androidHttpTransport = new HttpTransportSE(UrlUtil.URL);

            try {
                androidHttpTransport.call(UrlUtil.SOAP_ACTION_GETUSERREGISTRATION, envelope);
                SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
                return response.toString();
            } catch (IOException e) {
                Log.e("IOException", e.toString());
            } catch (XmlPullParserException e) {
                Log.e("Exception", e.toString());
            }

            // Returned when the call throws an IOException or an XmlPullParserException.
            return "{\"Result\":\"No Record Found\"[{\"Result\":\"No Record Found\"}]}";
        }


    }
    /**
     * Sends the eleven form values as a registration. On success it closes the form and starts
     * GetUserRegisDataAsyncTask to read the saved record back.
     */
    public class AddUserRegisAsyncTask extends AsyncTask<String, String, String> {

        ProgressDialog pd;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            if (pd == null) {
                pd = new ProgressDialog(UserRegistrationActivity.this);
                String please_wait = getResources().getString(R.string.please_wait);
                pd.setMessage(please_wait);

                pd.setIndeterminate(false);
                pd.setCancelable(false);
            }
            pd.show();
        }

        @SuppressLint("LongLogTag")

        @Override
        protected String doInBackground(String... params) {
            // Positions follow the execute call in the submit handler: 0 type, 1 designation, 2
            // name, 3 mobile, 4 state id, 5 district id, 6 station id, 7 zone id, 8 division id, 9
            // RPF post, 10 device id.
            String Str_ComplainantType = params[0];
            String Str_Designation = params[1];
            String Str_Name = params[2];
            String Str_MobileNo = params[3];

            String Str_StateId = params[4];
            String Str_District = params[5];
            String Str_PoliceStation = params[6];
            String Str_Zone = params[7];
            String Str_Division = params[8];
            String Str_RPFPost = params[9];
            String Str_ImeiNo = params[10];


            Log.e("Str_ComplainantType", "" + Str_ComplainantType);
            Log.e("Str_Designation", "" + Str_Designation);
            Log.e("Str_Name", "" + Str_Name);
            Log.e("Str_MobileNo", "" + Str_MobileNo);
            Log.e("Str_StateId", "" + Str_StateId);
            Log.e("Str_District", "" + Str_District);
            Log.e("Str_PoliceStation", "" + Str_PoliceStation);
            Log.e("Str_Zone", "" + Str_Zone);
            Log.e("Str_Division", "" + Str_Division);
            Log.e("Str_RPFPost", "" + Str_RPFPost);
            Log.e("Str_ImeiNo", "" + Str_ImeiNo);

            return CallApiForAddRegistrationServer(Str_ComplainantType, Str_Designation, Str_Name, Str_MobileNo
                    , Str_StateId, Str_District, Str_PoliceStation, Str_Zone, Str_Division, Str_RPFPost, Str_ImeiNo);
        }

        @SuppressLint("LongLogTag")
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            Log.e("result of user registraion", result);
            pd.dismiss();

            // A case-sensitive search for "fail" decides the outcome, and any other reply counts
            // as added. The record is then looked up by the static IMEINo, the same value that was
            // passed as params[10].
            if (result.toString().trim().contains("fail") == false) {
                pd.dismiss();
                registrationDialog.dismiss();
                 new GetUserRegisDataAsyncTask().execute(IMEINo);
            }

        }

        /**
         * Adds the eleven values as named SOAP properties in parameter order. The property names,
         * such as DistrictId and ZoneId, are the names the service receives.
         */
        public String CallApiForAddRegistrationServer(String Str_ComplainantType, String Str_Designation, String Str_Name, String Str_MobileNo
                , String Str_StateId, String Str_District, String Str_PoliceStation, String Str_Zone, String Str_Division, String Str_RPFPost, String Str_ImeiNo) {
            SoapObject request = new SoapObject(UrlUtil.NAMESPACE, UrlUtil.METHOD_NAME_ADD_USERREGISTRATION);
            PropertyInfo complainantTypeInfo = new PropertyInfo();

            complainantTypeInfo.setName("ComplainantType");
            complainantTypeInfo.setValue(Str_ComplainantType);
            request.addProperty(complainantTypeInfo);

            PropertyInfo designationInfo = new PropertyInfo();
            designationInfo.setName("Designation");
            designationInfo.setValue(Str_Designation);
            request.addProperty(designationInfo);

            PropertyInfo nameInfo = new PropertyInfo();
            nameInfo.setName("Name");
            nameInfo.setValue(Str_Name);
            request.addProperty(nameInfo);

            PropertyInfo mobileNoInfo = new PropertyInfo();
            mobileNoInfo.setName("MobileNo");
            mobileNoInfo.setValue(Str_MobileNo);
            request.addProperty(mobileNoInfo);

            PropertyInfo stateIdInfo = new PropertyInfo();
            stateIdInfo.setName("StateId");
            stateIdInfo.setValue(Str_StateId);
            request.addProperty(stateIdInfo);

            PropertyInfo districtIdInfo = new PropertyInfo();
            districtIdInfo.setName("DistrictId");
            districtIdInfo.setValue(Str_District);
            request.addProperty(districtIdInfo);

            PropertyInfo policeStationIdInfo = new PropertyInfo();
            policeStationIdInfo.setName("PoliceStationId");
            policeStationIdInfo.setValue(Str_PoliceStation);
            request.addProperty(policeStationIdInfo);

            PropertyInfo zoneIdInfo = new PropertyInfo();
            zoneIdInfo.setName("ZoneId");
            zoneIdInfo.setValue(Str_Zone);
            request.addProperty(zoneIdInfo);

            PropertyInfo divisionIdInfo = new PropertyInfo();
            divisionIdInfo.setName("DivisionId");
            divisionIdInfo.setValue(Str_Division);
            request.addProperty(divisionIdInfo);

            PropertyInfo rpfPostInfo = new PropertyInfo();
            rpfPostInfo.setName("RPFPost");
            rpfPostInfo.setValue(Str_RPFPost);
            request.addProperty(rpfPostInfo);

            PropertyInfo imeiNoInfo = new PropertyInfo();
            imeiNoInfo.setName("ImeiNo");
            imeiNoInfo.setValue(Str_ImeiNo);
            request.addProperty(imeiNoInfo);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);

            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            HttpTransportSE androidHttpTransport = new HttpTransportSE(UrlUtil.URL);
            try {
                androidHttpTransport.call(UrlUtil.SOAP_ACTION_ADD_USERREGISTRATION, envelope);
                SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
                return response.toString();
            } catch (IOException e) {
                Log.e("IOException", e.toString());
            } catch (XmlPullParserException e) {
                Log.e("Exception", e.toString());
            }
            // This text is returned when the call throws. Its "fail" keeps the form open with its
            // entries.
            return "{\"Result\":\"fail\"}";
        }


    }

    /**
     * Fetches the police stations of one district, caches the JSON reply and opens the station
     * picker from that cache.
     */
    public class GetPoliceStationAsyncTask extends AsyncTask<String, String, String> {

        ProgressDialog pd;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            if (pd == null) {
                pd = new ProgressDialog(UserRegistrationActivity.this);
                String please_wait = getResources().getString(R.string.please_wait);
                pd.setMessage(please_wait);

                pd.setIndeterminate(false);
                pd.setCancelable(false);
            }
            pd.show();
        }

        @Override
        protected String doInBackground(String... params) {
            String districtId = params[0];
            Log.e("state_id_reg", districtId);
            return CallApiForGetPoliceStation(districtId);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            Log.e("result get complaint", result);
            pd.dismiss();
            // Replies containing lower-case "fail" are dropped without a message. A Result of
            // "Fail" has an upper-case F, so it passes this test and reaches the parser, which
            // shows "No List Found".
            if (result.toString().trim().contains("fail") == false) {
                pd.dismiss();
                parsePoliceStationResponse(result);
            }
        }

        /**
         * Posts DistrictId in the same kind of .NET-encoded SOAP 1.1 envelope as the registration
         * calls and returns the primitive reply's text.
         */
        @SuppressLint("LongLogTag")
        public String CallApiForGetPoliceStation(String districtId) {
            SoapObject request = new SoapObject(UrlUtil.NAMESPACE, UrlUtil.METHOD_NAME_GETPOLICESTATION);
            PropertyInfo DistrictId = new PropertyInfo();
            DistrictId.setName("DistrictId");
            DistrictId.setValue(districtId);
            request.addProperty(DistrictId);


            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);

            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            HttpTransportSE androidHttpTransport = new HttpTransportSE(UrlUtil.URL);
            try {
                androidHttpTransport.call(UrlUtil.SOAP_ACTION_GETPOLICESTATION, envelope);
                SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
                Log.e("Response in get Police Station", "" + response);
                return response.toString();
            } catch (IOException e) {
                Log.e("IOException", e.toString());
            } catch (XmlPullParserException e) {
                Log.e("Exception", e.toString());
            }
            return "{\"Result\":\"No Record Found\"[{\"Result\":\"No Record Found\"}]}";
        }

        /**
         * On "True", getJSONArray throws if the PoliceStation array is missing, so the table is
         * replaced only when the reply has one. The whole reply goes into GetPoliceStation, and
         * setPoliceStationData rereads it through Gson, so the cached shape must match
         * PoliceStationDto.
         */
        public void parsePoliceStationResponse(String response) {
            JSONObject root;
            try {
                getPoliceStationDtoList.clear();
                root = new JSONObject(response);

                String Result = root.getString("Result");
                String jsonString = "";
                if (Result.equalsIgnoreCase("True")) {
                    JSONArray policeStationArr = root.getJSONArray("PoliceStation");
                    jsonString=root.toString();
                    myDbHandeler.deleteAllTableData("GetPoliceStation");
                    myDbHandeler.addPoliceStation(jsonString);
                    setPoliceStationData();

                } else if (Result.equalsIgnoreCase("False")) {
                    CommonFunction.AlertBox("No List Found",UserRegistrationActivity.this);
                }else if (Result.equalsIgnoreCase("Fail")) {
                    CommonFunction.AlertBox("No List Found",UserRegistrationActivity.this);
                }else if (Result.equalsIgnoreCase("No Record Found")) {

                }else{
                    Log.e("error","error 404");
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
    /**
     * District counterpart of GetPoliceStationAsyncTask, queried by StateId; the reply replaces
     * the GetPoliceDistrict table.
     */
    public class GetRailwayDistrictAsyncTask extends AsyncTask<String, String, String> {

        ProgressDialog pd;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            if (pd == null) {
                pd = new ProgressDialog(UserRegistrationActivity.this);
                String please_wait = getResources().getString(R.string.please_wait);
                pd.setMessage(please_wait);

                pd.setIndeterminate(false);
                pd.setCancelable(false);
            }
            pd.show();
        }

        @Override
        protected String doInBackground(String... params) {
            String stateId = params[0];
            Log.e("state_id_reg", stateId);
            return CallApiForGetPoliceDistrict(stateId);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            Log.e("result get complaint", result);
            pd.dismiss();
            if (result.toString().trim().contains("fail") == false) {
                pd.dismiss();
                parsePoliceDictrictResponse(result);
            }
        }

        /**
         * Same call shape as the station query, with StateId as the only property.
         */
        @SuppressLint("LongLogTag")
        public String CallApiForGetPoliceDistrict(String selectedStateId) {
            SoapObject request = new SoapObject(UrlUtil.NAMESPACE, UrlUtil.METHOD_NAME_GET_DISTRICT);
            PropertyInfo stateId = new PropertyInfo();
            stateId.setName("StateId");
            stateId.setValue(selectedStateId);
            request.addProperty(stateId);


            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);

            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            HttpTransportSE androidHttpTransport = new HttpTransportSE(UrlUtil.URL);
            try {
                androidHttpTransport.call(UrlUtil.SOAP_ACTION_GET_DISTRICT, envelope);
                SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
                Log.e("Response in get Police district", "" + response);
                return response.toString();
            } catch (IOException e) {
                Log.e("IOException", e.toString());
            } catch (XmlPullParserException e) {
                Log.e("Exception", e.toString());
            }
            return "{\"Result\":\"No Record Found\"[{\"Result\":\"No Record Found\"}]}";
        }

        /**
         * Same flow as the station parser, for the GetPoliceDistrict table. Unlike it, "False" and
         * "Fail" replies show nothing.
         */
        public void parsePoliceDictrictResponse(String response) {
            JSONObject root;
            try {
                getDistrictDtoList.clear();
                root = new JSONObject(response);
                String Result = root.getString("Result");
                String jsonString = "";
                if (Result.equalsIgnoreCase("True")) {
                    JSONArray districtArr = root.getJSONArray("District");
                    jsonString=root.toString();
                    myDbHandeler.deleteAllTableData("GetPoliceDistrict");
                    myDbHandeler.addPoliceDistrict(jsonString);
                    setRailwayDistrictData();

                } else if (Result.equalsIgnoreCase("False")) {

                }else if (Result.equalsIgnoreCase("Fail")) {

                }else if (Result.equalsIgnoreCase("No Record Found")) {

                }else{
                    Log.e("error","error 404");
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Zone counterpart, queried by StateId; the reply replaces the GetZone table.
     */
    public class GetZoneAsyncTask extends AsyncTask<String, String, String> {

        ProgressDialog pd;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (pd == null) {
                pd = new ProgressDialog(UserRegistrationActivity.this);
                String please_wait = getResources().getString(R.string.please_wait);
                pd.setMessage(please_wait);
                pd.setIndeterminate(false);
                pd.setCancelable(false);
            }
            pd.show();
        }

        @Override
        protected String doInBackground(String... params) {
            String stateId = params[0];
            Log.e("state_id_reg", stateId);
            return CallApiForGetZone(stateId);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            Log.e("result get complaint", result);
            pd.dismiss();
            if (result.toString().trim().contains("fail") == false) {
                pd.dismiss();
                parseZoneResponse(result);
            }
        }

        /**
         * Same call shape as the district query, sent under the zone SOAP action.
         */
        public String CallApiForGetZone(String selectedStateId) {
            SoapObject request = new SoapObject(UrlUtil.NAMESPACE, UrlUtil.METHOD_NAME_GET_ZONE);
            PropertyInfo stateId = new PropertyInfo();
            stateId.setName("StateId");
            stateId.setValue(selectedStateId);
            request.addProperty(stateId);


            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);

            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            HttpTransportSE androidHttpTransport = new HttpTransportSE(UrlUtil.URL);
            try {
                androidHttpTransport.call(UrlUtil.SOAP_ACTION_GET_ZONE, envelope);
                SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
                Log.e("Response in zone data", "" + response);
                return response.toString();
            } catch (IOException e) {
                Log.e("IOException", e.toString());
            } catch (XmlPullParserException e) {
                Log.e("Exception", e.toString());
            }
            return "{\"Result\":\"No Record Found\"[{\"Result\":\"No Record Found\"}]}";
        }

        /**
         * A "True" reply that has a Zone array is cached and shown. Other results are silent,
         * apart from a log line for unknown ones.
         */
        public void parseZoneResponse(String response) {
            JSONObject root;
            try {
                getZoneDtoList.clear();
                root = new JSONObject(response);
                String Result = root.getString("Result");
                String jsonString = "";
                if (Result.equalsIgnoreCase("True")) {
                    JSONArray zoneArr = root.getJSONArray("Zone");
                    jsonString=root.toString();
                    myDbHandeler.deleteAllTableData("GetZone");
                    myDbHandeler.addZone(jsonString);
                    setZoneData();
                } else if (Result.equalsIgnoreCase("False")) {

                }else if (Result.equalsIgnoreCase("Fail")) {

                }else if (Result.equalsIgnoreCase("No Record Found")) {

                }else{
                    Log.e("error","error 404");
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Division counterpart, queried by ZoneId; the reply replaces the GetDivision table.
     */
    public class GetDivisionAsyncTask extends AsyncTask<String, String, String> {

        ProgressDialog pd;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            if (pd == null) {
                pd = new ProgressDialog(UserRegistrationActivity.this);
                String please_wait = getResources().getString(R.string.please_wait);
                pd.setMessage(please_wait);

                pd.setIndeterminate(false);
                pd.setCancelable(false);
            }
            pd.show();
        }

        @Override
        protected String doInBackground(String... params) {
            String zoneId = params[0];
            Log.e("zone id", zoneId);
            return CallApiForGetDivision(zoneId);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            Log.e("result get complaint", result);
            pd.dismiss();
            if (result.toString().trim().contains("fail") == false) {
                pd.dismiss();
                parseDivisionResponse(result);
            }
        }

        /**
         * Same call shape as the others, with ZoneId as the only property.
         */
        public String CallApiForGetDivision(String selectedZoneId) {
            SoapObject request = new SoapObject(UrlUtil.NAMESPACE, UrlUtil.METHOD_NAME_GET_DIVISION);
            PropertyInfo zoneId = new PropertyInfo();
            zoneId.setName("ZoneId");
            zoneId.setValue(selectedZoneId);
            request.addProperty(zoneId);


            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);

            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            HttpTransportSE androidHttpTransport = new HttpTransportSE(UrlUtil.URL);
            try {
                androidHttpTransport.call(UrlUtil.SOAP_ACTION_GET_DIVISION, envelope);
                SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
                return response.toString();
            } catch (IOException e) {
                Log.e("IOException", e.toString());
            } catch (XmlPullParserException e) {
                Log.e("Exception", e.toString());
            }
            return "{\"Result\":\"No Record Found\"[{\"Result\":\"No Record Found\"}]}";
        }

        /**
         * Caches a "True" reply that has a Division array and opens the picker. "False" and "Fail"
         * show "No List Found".
         */
        public void parseDivisionResponse(String response) {
            JSONObject root;
            try {
                getZoneDtoList.clear();
                root = new JSONObject(response);
                String Result = root.getString("Result");
                String jsonString = "";
                if (Result.equalsIgnoreCase("True")) {
                    JSONArray divisionArr = root.getJSONArray("Division");
                    jsonString=root.toString();
                    myDbHandeler.deleteAllTableData("GetDivision");
                    myDbHandeler.addDivision(jsonString);
                    setDivisionData();

                } else if (Result.equalsIgnoreCase("False")) {
                    CommonFunction.AlertBox("No List Found",UserRegistrationActivity.this);
                }else if (Result.equalsIgnoreCase("Fail")) {
                    CommonFunction.AlertBox("No List Found",UserRegistrationActivity.this);
                }else if (Result.equalsIgnoreCase("No Record Found")) {

                }else{
                    Log.e("error","error 404");
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Layout click hook that opens the help dialog titled with the app name.
     */
    public void showHelpDialog(View view) {
        ShowHelpDailog(getResources().getString(R.string.app_name));
    }

    /**
     * Builds a help dialog from the helpdialog layout and closes it from its own button.
     */
    private void ShowHelpDailog(String title) {
        helpDialog = new Dialog(this);
        helpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        helpDialog.setContentView(R.layout.helpdialog);
        Button btnClose = helpDialog.findViewById(R.id.btnCloseD);
        TextView txtHeading = helpDialog.findViewById(R.id.txttitle);
        TextView txtSubHeading = helpDialog.findViewById(R.id.txtdetail);
        txtHeading.setText(title);
        btnClose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                helpDialog.dismiss();
            }
        });

        helpDialog.show();
    }

    /**
     * Asks the system to kill mpackage's background processes. The call needs the
     * KILL_BACKGROUND_PROCESSES permission.
     */
    @SuppressLint("MissingPermission")
    public static void killThisPackageIfRunning(final Context context, String mpackage) {
        final ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        am.killBackgroundProcesses(mpackage);
    }

    /**
     * Online means an active network that is connected and not roaming. For example, no active
     * network returns false, and a connected network while roaming also returns false.
     */
    public static boolean haveInternet(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();

        if (info == null || !info.isConnected()) {
            return false;
        }
        if (info.isRoaming()) {
            return false;
        }
        return true;
    }

    /**
     * Each footer button highlights its index, opens its screen and finishes this one. Home
     * restarts this activity with FLAG_ACTIVITY_CLEAR_TOP.
     */
    @Override
    public void onFooterButtonClick(View v) {
        switch (v.getId()) {
            case R.id.btnhome:
                Intent intent = new Intent(getApplicationContext(), UserRegistrationActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                setFooterBtnBackground(1);
                startActivity(intent);
                finish();
                break;
            case R.id.btnreport:
                Intent witness = new Intent(getApplicationContext(), IWitnessActivity2.class);
                witness.putExtra("pagetitle", getResources().getString(R.string.report_an_Incident));
                witness.putExtra("categoryID", "1");
                setFooterBtnBackground(2);
                startActivity(witness);
                finish();
                break;

            case R.id.btnnews:
                Intent news = new Intent(getApplicationContext(), NewsActivity.class);
                news.putExtra("pagetitle", getResources().getString(R.string.usefultips_information));
                setFooterBtnBackground(3);
                startActivity(news);
                finish();
                break;

            case R.id.btncontact:
                Intent contact= new Intent(getApplicationContext(), RailwayContactActivity.class);
                contact.putExtra("pagetitle", getResources().getString(R.string.contact_list));
                setFooterBtnBackground(4);
                startActivity(contact);
                finish();
                break;

        }


    }

    /**
     * Highlights the button at index i (1 home, 2 report, 3 news, 4 contact) in the light colour
     * and sets the other three to black. Any other i changes nothing.
     */
    @Override
    public void setFooterBtnBackground(int i) {
        switch (i) {
            case 1:
                ((Button) findViewById(R.id.btnhome)).setBackgroundColor(Color.parseColor("#C2D3FC"));
                ((Button) findViewById(R.id.btnreport)).setBackgroundColor(Color.BLACK);
                ((Button) findViewById(R.id.btnnews)).setBackgroundColor(Color.BLACK);
                ((Button) findViewById(R.id.btncontact)).setBackgroundColor(Color.BLACK);
                break;

            case 2:
                ((Button) findViewById(R.id.btnhome)).setBackgroundColor(Color.BLACK);
                ((Button) findViewById(R.id.btnreport)).setBackgroundColor(Color.parseColor("#C2D3FC"));
                ((Button) findViewById(R.id.btnnews)).setBackgroundColor(Color.BLACK);
                ((Button) findViewById(R.id.btncontact)).setBackgroundColor(Color.BLACK);
                break;
            case 3:
                ((Button) findViewById(R.id.btnhome)).setBackgroundColor(Color.BLACK);
                ((Button) findViewById(R.id.btnreport)).setBackgroundColor(Color.BLACK);
                ((Button) findViewById(R.id.btnnews)).setBackgroundColor(Color.parseColor("#C2D3FC"));
                ((Button) findViewById(R.id.btncontact)).setBackgroundColor(Color.BLACK);
                break;
            case 4:
                ((Button) findViewById(R.id.btnhome)).setBackgroundColor(Color.BLACK);
                ((Button) findViewById(R.id.btnreport)).setBackgroundColor(Color.BLACK);
                ((Button) findViewById(R.id.btnnews)).setBackgroundColor(Color.BLACK);
                ((Button) findViewById(R.id.btncontact)).setBackgroundColor(Color.parseColor("#C2D3FC"));
                break;
        }

    }
    /**
     * Asks before leaving. Yes finishes the activity and ends the whole process with
     * System.exit(0); No only closes the prompt.
     */
    @Override
    public void onBackPressed() {

        new AlertDialog.Builder(UserRegistrationActivity.this)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle("Exit")
                .setMessage("Are you sure want to Exit?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                        System.exit(0);
                    }
                })
                .setNegativeButton("No", null).show();
    }

    ///////////////////////////////GPS///////////////////////////////

    @SuppressLint({"MissingPermission", "LongLogTag"})
    private void GetLocation() {

        // Registers a MyLocationListener for GPS updates every 2000 ms with no minimum distance,
        // and prompts when GPS is off. It then takes the last known GPS location or, failing that,
        // the network one. A location found updates the coordinates and geocodes them; with
        // neither, the coordinates and state_location stay as they were.
        try {

            locationManager = (LocationManager) getApplicationContext().getSystemService(LOCATION_SERVICE);
            Log.e("Location MAnager", locationManager + "");
            LocationListener locationListener = new MyLocationListener();
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 2000, 0, locationListener);

            boolean isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

            if (!isGPSEnabled) {
                createGpsDisabledAlert();
            }

            location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            Log.e("Location after gps provider", location + "");
            if (location == null) {
                location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                Log.e("Location after network provider ", location + "");
                if (location != null) {
                    sourcelat = location.getLatitude();
                    sourcelng = location.getLongitude();
                    Log.e("lat", sourcelat + "ohh");
                    Log.e("lng", sourcelng + "noo");
                    getState();
                }
            } else {
                sourcelat = location.getLatitude();
                sourcelng = location.getLongitude();
                Log.e("lat", sourcelat + "else");
                Log.e("lng", sourcelng + "condition");
                getState();
            }
        } catch (Exception e) {
            Log.e("Exception", e.toString());
        }


    }

    /**
     * Offers to open the location settings. Request code 100 is the value onActivityResult checks
     * for.
     */
    private void createGpsDisabledAlert() {
        AlertDialog.Builder localBuilder = new AlertDialog.Builder(this);
        localBuilder.setMessage("GPS is disabled! Would you like to enable it?").setPositiveButton("Enable GPS", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showGpsOptions();
            }
        });
        localBuilder.setIcon(android.R.drawable.ic_dialog_alert);
        localBuilder.show();
    }

    private void showGpsOptions() {
        startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 100);
    }

    /**
     * Reverse-geocodes sourcelat and sourcelng to at most one address and keeps its admin area in
     * state_location. An empty result, or an exception from the lookup, leaves state_location
     * unchanged.
     */
    @SuppressLint("LongLogTag")
    private void getState() {
        try {
            Geocoder geocoder = new Geocoder(this, Locale.getDefault());
            Log.e("sourcelat", sourcelat + "in getState method");
            Log.e("sourcelng", sourcelng + "in getState method");
            List<Address> addresses = geocoder.getFromLocation(
                    sourcelat,
                    sourcelng, 1);

            if (addresses != null && addresses.size() > 0) {

                String address = addresses.get(0).getAddressLine(0);
                String city = addresses.get(0).getLocality();
                String state = addresses.get(0).getAdminArea();
                String country = addresses.get(0).getCountryName();
                String postalCode = addresses.get(0).getPostalCode();
                String knownName = addresses.get(0).getFeatureName();
                state_location = state;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Returning from the settings screen opened by showGpsOptions rereads the location, so a
        // position is sought again at once after GPS may have been enabled.
        if (requestCode == 100) {

            GetLocation();
        }
    }

    /**
     * Stores the newest location object; the coordinates used for geocoding are set elsewhere.
     */
    @Override
    public void onLocationChanged(Location location) {
        this.location = location;
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    /**
     * Exit prompt handler. Yes stops and drops DashBoard's shared timer, broadcasts a
     * GPS_ENABLED_CHANGE intent with enabled false and finishes; No cancels the prompt.
     */
    class OnBackButtonClickListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE: {
                    // The timer is purged, then cancelled, and the static reference is cleared so
                    // that a new timer can be made later.
                    if (DashBoard.timer != null) {
                        DashBoard.timer.purge();
                        DashBoard.timer.cancel();
                        DashBoard.timer = null;
                    }
                    Intent in = new Intent("android.location.GPS_ENABLED_CHANGE");
                    in.putExtra("enabled", false);
                    sendBroadcast(in);
                    finish();
                    break;
                }
                case DialogInterface.BUTTON_NEGATIVE: {
                    dialog.cancel();
                    break;
                }
            }
        }
    }


    /**
     * Updates the coordinates on each non-null location. It does not geocode, so state_location
     * reflects only the positions that GetLocation reads.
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
     * Compares the server's update count with lastCount and then either refreshes all local
     * downloads or only reads the location.
     */
    class CheckLastUpdate extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            Log.e("", "inside CheckLastUpdate...");
            try {
                // The progress dialog appears only while lastCount is 0, and the user can cancel
                // it.
                if (lastCount == 0) {
                    String message = getResources().getString(R.string.please_wait);
                    progDailog = ProgressDialog.show(UserRegistrationActivity.this, "Checking Updates", message, true);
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
                res1 = CheckLastCount();
                // The reply is saved as contact_count_smswise as it is, before any comparison.
                SharedPreference.setSharedPrefer(getApplicationContext(), "contact_count_smswise", res1);
            } catch (Exception e) {
            }
            return res1;
        }

        @Override
        protected void onPostExecute(String result) {
            if (progDailog != null) {
                progDailog.dismiss();
            }
            // Parses the trimmed reply. For example, lastCount 0 and a reply of "12" start the
            // four downloads, since 12 > 0 and 0 < 12; a reply of "0" fails the first test, so
            // GetLocation runs instead.
            resNewCount = Integer.valueOf(res1.trim());
            Log.e("if value of two ",resNewCount+"----"+lastCount);
            // Newer data on the server: refresh every local copy, otherwise only read the location
            if (resNewCount > 0 && lastCount < resNewCount) {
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
    /**
     * Runs DownloadContactToServer behind a progress dialog; the result is only logged.
     */
    class DownLoadContact extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            progDailogContact = ProgressDialog.show(UserRegistrationActivity.this, "Downloading contacts", "Please Wait", true);
            super.onPreExecute();
        }

        @SuppressLint("LongLogTag")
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
            if (progDailogContact != null) {
                progDailogContact.dismiss();
            }
            Log.e("", "inside download post in contacts...");
            super.onPostExecute(result);
        }
    }

    /**
     * Filled from the cached station JSON by setRailwayStationData.
     */
    List<StationNameDto.RailwayStation> stationNameList  = new ArrayList<>();
    /**
     * Fetches the railway stations for a police station id, caches the JSON reply in the
     * station_name table and reloads stationNameList from it.
     */
    public class RailwayStationAsyncTask extends AsyncTask<String, String, String> {

        ProgressDialog pd;
        @Override
        protected void onPreExecute() {

            super.onPreExecute();
            if (pd == null) {
                pd = new ProgressDialog(UserRegistrationActivity.this);
                String please_wait = getResources().getString(R.string.please_wait);
                pd.setMessage(please_wait);
                pd.setIndeterminate(false);
                pd.setCancelable(false);
            }
            pd.show();
        }
        @Override
        protected String doInBackground(String... params) {
            String stationId = params[0];
            Log.e("station_id", stationId);
            return CallApiForGetStationName(stationId);
        }
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            Log.e("result station name", result);
            pd.dismiss();
            if (result.toString().trim().contains("fail") == false) {
                pd.dismiss();
                parseStationNameResponse(result);
            }
        }
        /**
         * Sends GRPPoliceStationId in the same .NET-encoded SOAP 1.1 form as the other list
         * queries.
         */
        @SuppressLint("LongLogTag")
        public String CallApiForGetStationName(String GRPPoliceStationId) {
            SoapObject request = new SoapObject(UrlUtil.NAMESPACE, UrlUtil.METHOD_NAME_GET_GRP_RAILWAY_STATION);
            PropertyInfo policeStationId = new PropertyInfo();
            policeStationId.setName("GRPPoliceStationId");
            policeStationId.setValue(GRPPoliceStationId);
            request.addProperty(policeStationId);


            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);

            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            HttpTransportSE androidHttpTransport = new HttpTransportSE(UrlUtil.URL);
            try {
                androidHttpTransport.call(UrlUtil.SOAP_ACTION_GET_GRP_RAILWAY_STATION, envelope);
                SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
                Log.e("Response stationNameList name", "" + response);
                return response.toString();
            } catch (IOException e) {
                Log.e("IOException", e.toString());
            } catch (XmlPullParserException e) {
                Log.e("Exception", e.toString());
            }
            return "{\"Result\":\"No Record Found\"[{\"Result\":\"No Record Found\"}]}";
        }

        /**
         * On "True", getJSONArray checks for the RailwayStation array before the table is
         * replaced. Other results are only logged.
         */
        public void parseStationNameResponse(String response) {
            JSONObject root;
            try {
                stationNameList.clear();
                root = new JSONObject(response);
                String Result = root.getString("Result");
                String jsonString = "";
                if (Result.equalsIgnoreCase("True")) {
                    JSONArray stationArr = root.getJSONArray("RailwayStation");
                    jsonString=root.toString();

                    myDbHandeler.deleteAllTableData("station_name");
                    myDbHandeler.addStationName(jsonString);
                    setRailwayStationData();

                }else if (Result.equalsIgnoreCase("False")) {
                    Log.e("Something went wrong","Something went wrong");
                }else if (Result.equalsIgnoreCase("Fail")) {
                    Log.e("Something went wrong","Something went wrong");
                }else if (Result.equalsIgnoreCase("No Record Found")) {
                    Log.e("No Record Found","No Record Found");
                }else{
                    Log.e("Something went wrong","Something went wrong");
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


}
