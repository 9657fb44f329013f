/*
 * Uploads locally stored registration records to a SOAP web service in the background and, after
 * each accepted upload, pulls the user's registration details back into shared preferences.
 * onCreate starts a Timer whose task runs 5 seconds later and then every 30 seconds. Each tick
 * reads all pending rows through MyDbHandeler and hands each row to SendPostRequest, which starts
 * a RegRecordAsyncTask. That task posts the row and deletes it locally when the reply lacks
 * "fail"; if READ_PHONE_STATE is granted, it then starts GetUserRegisDataAsyncTask with the device
 * ID to fetch and save the server's copy. A tick with no network or no pending rows calls
 * stopSelf, and onDestroy then cancels the timer.
 */
package com.info.service;

import android.Manifest;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.info.comman.SharedPreference;
import com.info.commonFunction.CommonFunction;
import com.info.commonFunction.UrlUtil;
import com.info.dbHandl.MyDbHandeler;
import com.info.dto.RegRecordDto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class RegDataUploadService extends Service {
    /**
     * The service itself; the timer task and the async tasks use it for the package lookup and the
     * database handler.
     */
    Context context=this;
    /**
     * Reassigned on each tick that has network access; RegRecordAsyncTask.onPostExecute deletes
     * uploaded rows through whichever handler was assigned last.
     */
    MyDbHandeler myDbHandeler;
    /**
     * Static, so it is shared by every instance of the service; holds the rows read on the most
     * recent tick.
     */
    static ArrayList<RegRecordDto> recordDtoArrayList ;
    /**
     * Scratch fields filled per record by SendPostRequest; their values are copied into the
     * execute argument array before the next record overwrites them, so each started task keeps
     * its own values.
     */
    String s_complainantType="", s_designation="", s_name="",
            s_mobileNo="",s_stateId="", s_district_id="",s_policeStation_id="",
            s_zone_id="", s_division_id="",s_RPFPost="",
            s_imeiNo="",s_primary_key="";
    /**
     * Last device ID read after an accepted upload; static, so it outlives the service instance.
     */
    static String IMEINo = "";
    private Timer timer;
    TelephonyManager tMgr;
    /**
     * Runs on the Timer's own background thread, not the main thread; a TimerTask may be scheduled
     * only once, and each service instance builds its own.
     */
    private TimerTask updateTask = new TimerTask() {
        @Override
        public void run() {
            synchronized (this) {
                Log.e("Uploaded"," service");
                // Without a network connection the service stops itself instead of waiting for the
                // next tick.
                if (CommonFunction.haveInternet(getApplicationContext())) {
                    // Stays 0 if the package lookup fails, and that 0 is then passed to the
                    // database handler.
                    int versionCode = 0;
                    try {
                        PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                        versionCode = packageInfo.versionCode;

                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    myDbHandeler = new MyDbHandeler(context, null, null, versionCode);
                    // Rows are removed only after the server accepts them, so a row whose upload
                    // fails is read and sent again on the next tick 30 seconds later; a row whose
                    // upload has not finished by then is also read again.
                    recordDtoArrayList = myDbHandeler.getRegRecord();
                    if(recordDtoArrayList.size()>0) {//record found
                        for(int i=0;i<recordDtoArrayList.size();i++) {
                            Log.e("recordDtoArrayList",""+recordDtoArrayList.size());
                            RegRecordDto regRecordDto = recordDtoArrayList.get(i);
                            // Each row gets its own async task; the loop does not wait for any
                            // reply before starting the next one.
                            SendPostRequest(regRecordDto,regRecordDto.getPrimaryKey());
                            Log.e("getPrimaryId",""+regRecordDto.getPrimaryKey());
                        }
                    }else {//no record found
                        // An empty table ends the service; onDestroy then cancels the timer, so no
                        // further ticks run.
                        stopSelf();
                    }
                }

                else
                {
                    stopSelf();
                }
            }
        }
    };

    /**
     * Copies one record's fields into the s_ fields and starts an upload task with them; the
     * argument order here must match the strings[0] to strings[11] indexes read in doInBackground,
     * with the primary key last.
     */
    void SendPostRequest(RegRecordDto regRecordDto, int primaryId)
    {
            s_complainantType =regRecordDto.getComplainantType();
        s_designation=regRecordDto.getDesignation();
        s_name=regRecordDto.getName();
        s_mobileNo=regRecordDto.getMobileNo();
        s_stateId=regRecordDto.getStateId();
        s_district_id =regRecordDto.getDistrict_id();
        s_policeStation_id=regRecordDto.getPoliceStation_id();
        s_zone_id=regRecordDto.getZone_id();
        s_division_id=regRecordDto.getDivision_id();
        s_RPFPost=regRecordDto.getRPFPost();
        s_imeiNo=regRecordDto.getImeiNo();
        // The int key travels as a string, e.g. 7 becomes "7", and onPostExecute parses it back to
        // 7 for the delete.
        s_primary_key=String.valueOf(primaryId);
        Log.e("primaryId",""+primaryId);
        Log.e("s_stateId",""+s_stateId + " s_district_id "+ s_district_id);
        Log.e("s_policeStation_id",""+s_policeStation_id + " s_zone_id "+ s_zone_id);
        RegRecordAsyncTask faileRecordAT = new RegRecordAsyncTask();
        faileRecordAT.execute(s_complainantType, s_designation, s_name,
                s_mobileNo, s_stateId, s_district_id,s_policeStation_id,
                s_zone_id, s_division_id,s_RPFPost,
                s_imeiNo,s_primary_key);
    }

    /**
     * Returning null means clients cannot bind; the service runs only while started.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i("reg Data upload service", "Service creating");
        timer = new Timer("PestControlWebService");
        try {
            // First run after 5000 ms, then every 30000 ms: for a service created at time 0 the
            // ticks fall at 5 s, 35 s, 65 s and so on. Any scheduling exception is swallowed,
            // leaving the service running without ticks.
            timer.schedule(updateTask, 5000L, 30*1000L);
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i("reg Data upload service", "Service destroying");
        try {
            // Cancelling stops future ticks but does not interrupt a tick already running or async
            // tasks already started; those still finish after the service is destroyed.
            timer.cancel();
            timer = null;
        } catch (Exception e) {
        }
    }
    /**
     * Inner class, so it reaches the service's myDbHandeler, tMgr and IMEINo fields; one instance
     * uploads one record.
     */
    public class RegRecordAsyncTask extends AsyncTask<String, String, String> {

        // Primary key of the record sent by this task
        String primaryKey;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            String Str_ComplainantType =  strings[0];
            String Str_Designation =  strings[1];
            String Str_Name =  strings[2];
            String Str_MobileNo =  strings[3];
            String Str_StateId=strings[4];
            String Str_District=strings[5];
            String Str_PoliceStation=strings[6];
            String Str_Zone=strings[7];
            String Str_Division=strings[8];
            String Str_RPFPost=strings[9];
            String Str_ImeiNo=strings[10];
            // Kept in the field so onPostExecute, which runs on the main thread after this method
            // returns, knows which row to delete.
            primaryKey=strings[11];
            Log.e("Str_ComplainantType", ""+Str_ComplainantType);
            Log.e("Str_Designation",""+Str_Designation);
            Log.e("Str_Name",""+Str_Name);
            Log.e("Str_MobileNo",""+Str_MobileNo);
            Log.e("Str_StateId",""+Str_StateId);
            Log.e("Str_District",""+Str_District);
            Log.e("Str_PoliceStation", ""+Str_PoliceStation);
            Log.e("Str_Zone",""+Str_Zone);
            Log.e("Str_Division",""+Str_Division);
            Log.e("Str_RPFPost",""+Str_RPFPost);
            Log.e("Str_ImeiNo",""+Str_ImeiNo);
            // The blocking SOAP call runs here, off the main thread; the result is either the
            // server's reply text or the "fail" fallback JSON.
            return CallApiForAddRegistrationServer(Str_ComplainantType,Str_Designation,Str_Name,
                    Str_MobileNo,Str_StateId,Str_District,Str_PoliceStation,Str_Zone,Str_Division,Str_RPFPost,
                    Str_ImeiNo);
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            Log.e("result of user registrion",s);
            // Any reply not containing the lowercase text "fail" counts as success, including
            // replies that are not JSON; the check is case-sensitive, so "Fail" would pass.
            if  (!s.toString().trim().contains("fail")  ) {
                int int_primary_key = Integer.parseInt(primaryKey);
                Log.e("int_primarykey",""+int_primary_key);
                // The delete runs as an argument of the log call, so removing this log line would
                // also remove the deletion.
                Log.e("Registration Record Added Successfully from database to server. "
                        ,""+myDbHandeler.delete(int_primary_key));


                // The device ID read below needs READ_PHONE_STATE; when it is not granted the
                // method returns after the delete and no registration fetch starts.
                if (ActivityCompat.checkSelfPermission(RegDataUploadService.this, Manifest.permission.READ_PHONE_STATE)
                        == PackageManager.PERMISSION_GRANTED) {

                } else {
                    tMgr =(TelephonyManager)getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
                    return;
                }
                tMgr =(TelephonyManager)getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
                IMEINo = tMgr.getDeviceId();
                // One fetch starts per accepted record, so a tick that uploads three rows starts
                // three fetches writing the same preference keys.
                new GetUserRegisDataAsyncTask().execute(IMEINo);



            }



        }

        // Sends the registration record to the server
        public String CallApiForAddRegistrationServer(String complainantType,
                                                       String designation,
                                                       String name,
                                                      String mobileNo,
                                                       String stateId,
                                                      String district,
                                                      String PoliceStation,
                                                      String zone,
                                                      String division,
                                                      String rPFPost ,
                                                      String ImeiNo
                                                       ) {

            // Builds the add-registration request with eleven named properties; the names must
            // match the parameters the web service expects.
            SoapObject request = new SoapObject(UrlUtil.NAMESPACE, UrlUtil.METHOD_NAME_ADD_USERREGISTRATION);

            PropertyInfo propertyInfo = new PropertyInfo();
            propertyInfo.setName("ComplainantType");
            propertyInfo.setValue(complainantType );
            request.addProperty(propertyInfo);

            propertyInfo = new PropertyInfo();
            propertyInfo.setName("Designation");
            propertyInfo.setValue(designation );
            request.addProperty(propertyInfo);

            propertyInfo = new PropertyInfo();
            propertyInfo.setName("Name");
            propertyInfo.setValue(name );
            request.addProperty(propertyInfo);

            propertyInfo = new PropertyInfo();
            propertyInfo.setName("MobileNo");
            propertyInfo.setValue(mobileNo );
            request.addProperty(propertyInfo);


            propertyInfo = new PropertyInfo();
            propertyInfo.setName("StateId");
            propertyInfo.setValue(stateId );
            request.addProperty(propertyInfo);

            propertyInfo = new PropertyInfo();
            propertyInfo.setName("DistrictId");
            propertyInfo.setValue(district);
            request.addProperty(propertyInfo);

            propertyInfo = new PropertyInfo();
            propertyInfo.setName("PoliceStationId");
            propertyInfo.setValue(PoliceStation);
            request.addProperty(propertyInfo);

            propertyInfo = new PropertyInfo();
            propertyInfo.setName("ZoneId");
            propertyInfo.setValue(zone );
            request.addProperty(propertyInfo);

            propertyInfo = new PropertyInfo();
            propertyInfo.setName("DivisionId");
            propertyInfo.setValue(division );
            request.addProperty(propertyInfo);

            propertyInfo = new PropertyInfo();
            propertyInfo.setName("RPFPost");
            propertyInfo.setValue(rPFPost );
            request.addProperty(propertyInfo);

            propertyInfo = new PropertyInfo();
            propertyInfo.setName("ImeiNo");
            propertyInfo.setValue(ImeiNo );
            request.addProperty(propertyInfo);




            SoapSerializationEnvelope soapEnveloper = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            // Makes ksoap2 format the envelope for a .NET-style web service.
            soapEnveloper.dotNet = true;

            soapEnveloper.setOutputSoapObject(request);
            HttpTransportSE ht = new HttpTransportSE(UrlUtil.URL);
            try {
                ht.call(UrlUtil.SOAP_ACTION_ADD_USERREGISTRATION, soapEnveloper);
                // The reply is read as a single primitive value and its text is returned
                // unchanged.
                SoapPrimitive response = (SoapPrimitive) soapEnveloper.getResponse();
                return response.toString();
            } catch (IOException e) {
                Log.e("IOException", e.toString());
            } catch (XmlPullParserException e) {
                Log.e("Exception", e.toString());
            }
            // Returned when the call fails with an I/O or XML parse error; "fail" keeps the row for
            // the next tick.
            return "{\"Result\":\"fail\"}";
        }



        /**
         * Nested in the upload task; it reaches the service through RegDataUploadService.this for
         * the shared preference writes.
         */
        public class GetUserRegisDataAsyncTask extends AsyncTask<String, String, String> {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected String doInBackground(String... strings) {
                String Str_ImeiNo =  strings[0];
                Log.e("Str_ImeiNo",""+Str_ImeiNo);


                return CallApiForGetDataServer
                        (Str_ImeiNo
                        );
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                Log.e("result>>> All information about user ",s);
                // Replies containing "False" anywhere are ignored; everything else, including the
                // fallback string from CallApiForGetDataServer, goes to the parser.
                if  (!s.toString().trim().contains("False")  ) {
                    parseDataToServerRes(s);

                }

            }

            /**
             * Stores the first UserRegistration entry into shared preferences only when Result is
             * "True" in any letter case; the False and No Record Found branches leave stored
             * values untouched.
             */
            public void parseDataToServerRes(String response)
            {

                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(response);
                    String result= jsonObject.getString("Result");
                    if(result.equalsIgnoreCase("True"))
                    {


                        JSONArray UserRegistration = jsonObject.getJSONArray("UserRegistration");

                        if(!UserRegistration.equals(null) ) {

                            // Only the first array entry is used; an empty array makes
                            // getJSONObject throw, which the catch below absorbs.
                            JSONObject jsonObject1 = UserRegistration.getJSONObject(0);

                            String UserRegistrationId = jsonObject1.getString("UserRegistrationId");
                            Log.e("UserRegistrationId in method", UserRegistrationId);
                            String ComplainantType = jsonObject1.getString("ComplainantType");
                            String Designation = jsonObject1.getString("Designation");
                            String Name = jsonObject1.getString("Name");
                            String MobileNo = jsonObject1.getString("MobileNo");
                            String StateId = jsonObject1.getString("StateId");
                            String  District=jsonObject1.getString("DistrictName");
                            String PoliceStation=jsonObject1.getString("GRPPoliceStationName");
                            String  Zone=jsonObject1.getString("ZoneName");
                            String  Division=jsonObject1.getString("DivisionName");
                            String DistrictId=jsonObject1.getString("DistrictId");
                            String PoliceStationId=jsonObject1.getString("PoliceStationId");
                            String Zone_id=jsonObject1.getString("ZoneId");
                            String DivisionId=jsonObject1.getString("DivisionId");
                            String RPFPost=jsonObject1.getString("RPFPost");
                            String ImeiNo=jsonObject1.getString("ImeiNo");
                            String CreatedDate=jsonObject1.getString("CreatedDate");
                            String UpdatedDate = jsonObject1.getString("UpdatedDate");
                            // GetSharedPrefValue set to "1" marks that registration details have
                            // been saved; it is written before the other values.
                            SharedPreference.setSharedPrefer(RegDataUploadService.this,"GetSharedPrefValue","1");
                            SharedPreference.setSharedPrefer(RegDataUploadService.this,"UserRegistrationId", UserRegistrationId);
                            SharedPreference.setSharedPrefer(RegDataUploadService.this,"ComplainantType",ComplainantType);
                            SharedPreference.setSharedPrefer(RegDataUploadService.this,"Designation",Designation);
                            SharedPreference.setSharedPrefer(RegDataUploadService.this,"Name",Name);
                            SharedPreference.setSharedPrefer(RegDataUploadService.this,"MobileNo",MobileNo);
                            SharedPreference.setSharedPrefer(RegDataUploadService.this,"StateId",StateId);
                            Log.e("reg state id in get user details>>>>>>>>>>",StateId);
                            // The same StateId is saved under both StateId and regStateId.
                            SharedPreference.setSharedPrefer(RegDataUploadService.this,"regStateId",StateId);
                            // Id keys use lower camel case (policeDistrictId, zoneId, divisionId)
                            // while display names use District, Zone and Division; readers must
                            // use these exact keys.
                            SharedPreference.setSharedPrefer(RegDataUploadService.this,"policeDistrictId",DistrictId);
                            SharedPreference.setSharedPrefer(RegDataUploadService.this,"policeStationId",PoliceStationId);
                            SharedPreference.setSharedPrefer(RegDataUploadService.this,"zoneId",Zone_id);
                            SharedPreference.setSharedPrefer(RegDataUploadService.this,"divisionId",DivisionId);
                            SharedPreference.setSharedPrefer(RegDataUploadService.this,"District",District);
                            SharedPreference.setSharedPrefer(RegDataUploadService.this,"PoliceStation",PoliceStation);
                            SharedPreference.setSharedPrefer(RegDataUploadService.this,"PoliceStation",PoliceStation);
                            SharedPreference.setSharedPrefer(RegDataUploadService.this,"Zone",Zone);
                            SharedPreference.setSharedPrefer(RegDataUploadService.this,"Division",Division);
                            SharedPreference.setSharedPrefer(RegDataUploadService.this,"RPFPost",RPFPost);
                            SharedPreference.setSharedPrefer(RegDataUploadService.this,"ImeiNo",ImeiNo);
                            SharedPreference.setSharedPrefer(RegDataUploadService.this,"CreatedDate",CreatedDate);
                            SharedPreference.setSharedPrefer(RegDataUploadService.this,"UpdatedDate",UpdatedDate);

                        }

                    }
                    else if(result.equalsIgnoreCase("False"))
                    {
                    }

                    else if(result.equalsIgnoreCase("No Record Found"))
                    {

                    }
                } catch (Exception e) {
                    // Every getString runs before the first preference write, so a missing key or
                    // unparsable text throws here before anything is stored.
                    e.printStackTrace();
                }

            }

            // Fetches the user's registration data from the server by IMEI
            public String CallApiForGetDataServer(String ImeiNo
                    ) {

                // Same envelope and transport setup as the upload, with the IMEI as the only
                // property.
                SoapObject request = new SoapObject(UrlUtil.NAMESPACE, UrlUtil.METHOD_NAME_GETUSERREGISTRATION);

                PropertyInfo propertyInfo = new PropertyInfo();
                propertyInfo.setName("ImeiNo");
                propertyInfo.setValue(ImeiNo);
                request.addProperty(propertyInfo);





                SoapSerializationEnvelope soapEnveloper = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                soapEnveloper.dotNet = true;

                soapEnveloper.setOutputSoapObject(request);
                HttpTransportSE ht = new HttpTransportSE(UrlUtil.URL);
                try {
                    ht.call(UrlUtil.SOAP_ACTION_GETUSERREGISTRATION, soapEnveloper);
                    SoapPrimitive response = (SoapPrimitive) soapEnveloper.getResponse();
                    return response.toString();
                } catch (IOException e) {
                    Log.e("IOException", e.toString());
                } catch (XmlPullParserException e) {
                    Log.e("Exception", e.toString());
                }
                // Returned after an I/O or XML parse error; it does not contain "False", so
                // onPostExecute passes it to parseDataToServerRes, which stores nothing for it,
                // whether it parses to No Record Found or throws.
                return "{\"Result\":\"No Record Found\"[{\"Result\":\"No Record Found\"}]}";
            }


        }

        }
}
