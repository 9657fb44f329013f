/*
 * Shows the complaints reported from this device. With internet, GetComplaintListAsyncTask sends
 * the device id to a SOAP service, stores a successful JSON reply in the local database and then
 * draws the list from that stored copy. Without internet, the last stored copy is drawn directly.
 * setDataThroughDAtabase is the only path that fills the list view, so both branches end there.
 */
package com.info.railwayapp;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.info.comman.SharedPreference;
import com.info.commonFunction.UrlUtil;
import com.info.dbHandl.MyDbHandeler;
import com.info.dto.GetComplaintDtoNew;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class GetComplaint extends DashBoard {
    List<GetComplaintDtoNew.GRPComplaint> getcomplaintDtoList = new ArrayList<>();
    MyDbHandeler myDbHandeler;
    ListView listViewNews;

    TextView txtpagetitle;
    Button btnBack;
    Context context;
    String imei;
    MygetComplaintAdapter mygetComplaintAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_getcomplaint);
        int version = 0;
        context = GetComplaint.this;
        try {
            // The app's version code is passed to MyDbHandeler; if the lookup fails, it stays 0.
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        myDbHandeler = new MyDbHandeler(context, null, null, version);
        listViewNews = (ListView) findViewById(R.id.listViewNews);

        txtpagetitle = (TextView) findViewById(R.id.txttitle);
        txtpagetitle.setText("Your Reports");

        btnBack = (Button) findViewById(R.id.btnBack);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Resets the stored "grp_id" value to "0" every time this screen is created.
        SharedPreference.setSharedPrefer(GetComplaint.this, "grp_id", "0");
        if (haveInternet(getApplicationContext())) {

            TelephonyManager TM = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
            // Without READ_PHONE_STATE, onCreate returns here, so neither the server reply nor the
            // stored copy is loaded and the list stays empty.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return;
            }

            imei = TM.getDeviceId();
            Log.e("imei No. is", "imei No. is " + imei);
            new GetComplaintListAsyncTask().execute(imei);

        } else {
            setDataThroughDAtabase();


        }

    }

    /**
     * Reads the stored JSON, parses it with Gson into GetComplaintDtoNew and binds its
     * GRPComplaint list. An empty list shows "No Report Found"; any exception while reading,
     * parsing or binding shows "Please connect to internet".
     */
    private void setDataThroughDAtabase() {

        try {
            String Spfetchreportdata = myDbHandeler.getReportData();
            Gson gson = new Gson();
            GetComplaintDtoNew getComplaintDtoNew = gson.fromJson(Spfetchreportdata, GetComplaintDtoNew.class);
            getcomplaintDtoList = getComplaintDtoNew.getGRPComplaint();

            if (getcomplaintDtoList.size() > 0) {
                mygetComplaintAdapter = new MygetComplaintAdapter(this, getcomplaintDtoList);
                listViewNews.setAdapter(mygetComplaintAdapter);
                mygetComplaintAdapter.notifyDataSetChanged();
            } else {

                Toast.makeText(GetComplaint.this, "No Report Found", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            Toast.makeText(GetComplaint.this, "Please connect to internet", Toast.LENGTH_SHORT).show();
        }
    }

    public void btnBackClick(View v) {
        finish();
    }

    public class GetComplaintListAsyncTask extends AsyncTask<String, String, String> {
        /**
         * Created once per task in onPreExecute and made non-cancelable, so the user cannot
         * dismiss it while the call runs.
         */
        ProgressDialog pd;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (pd == null) {
                pd = new ProgressDialog(GetComplaint.this);
                pd.setMessage(getResources().getString(
                        R.string.please_wait));
                pd.setIndeterminate(false);
                pd.setCancelable(false);
            }
            pd.show();
        }

        @Override
        protected String doInBackground(String... params) {
            String imeiwid = params[0];
            Log.e("imeirowid", imeiwid);
            return CallApiForGetComplaint(imeiwid);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            Log.e("result get complaint", result);

            pd.dismiss();
            // The check is case-sensitive. A reply containing "fail" is dropped with no message,
            // while the reply {"Result":"Fail"} contains only "Fail", passes, and reaches the Fail
            // branch of parseComplaintListResponse.
            if (!result.toString().trim().contains("fail")) {

                pd.dismiss();
                parseComplaintListResponse(result);
            }
        }

        /**
         * Sends ImeiNo in a SOAP 1.1 envelope with dotNet set and returns the primitive response
         * as text. On IOException or XmlPullParserException it returns JSON whose Result is "No
         * Record Found", which parseComplaintListResponse turns into that toast.
         */
        public String CallApiForGetComplaint(String imeiwid) {
            String result = "";

            SoapObject request = new SoapObject(UrlUtil.NAMESPACE,
                    UrlUtil.METHOD_NAME_GET_GRPCOMPLAINT);

            PropertyInfo proImeino = new PropertyInfo();

            proImeino.setName("ImeiNo");
            proImeino.setValue(imeiwid);
            request.addProperty(proImeino);

            final SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                    SoapEnvelope.VER11);

            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);

            HttpTransportSE ht = new HttpTransportSE(UrlUtil.URL);

            try {
                ht.call(UrlUtil.SOAP_ACTION_GET_GRPCOMPLAINT, envelope);
                SoapPrimitive sa = (SoapPrimitive) envelope.getResponse();

                result = sa.toString();
                Log.e("Response in get Complaint Activity", "" + result);
                Log.e("test>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> ", "test");
                return result;

            } catch (IOException e) {
                Log.e("IOException", "" + e.toString());
            } catch (XmlPullParserException e) {
                Log.e("Exception", "" + e.toString());
            }

            return "{\"Result\":\"No Record Found\"}";

        }


        /**
         * Only a Result of "True" with a GRPComplaint array replaces the stored data: the whole
         * reply is saved as text and then redrawn from the database. Any other Result only shows a
         * toast and leaves the stored copy as it was. Parsing errors are printed and otherwise
         * ignored.
         */
        public void parseComplaintListResponse(String response) {
            try {
                getcomplaintDtoList.clear();
                JSONObject obj = new JSONObject(response);
                String result = obj.getString("Result");
                if (result.equalsIgnoreCase("True")) {
                    // fails into the catch block if the complaint array is missing
                    obj.getJSONArray("GRPComplaint");
                    String sp = obj.toString();

                    // The get_report table is cleared before the new reply is added, so
                    // setDataThroughDAtabase reads this reply rather than an older one.
                    myDbHandeler.deleteAllTableData("get_report");
                    myDbHandeler.addReportData(sp);
                    setDataThroughDAtabase();

                } else if (result.equalsIgnoreCase("False")) {

                    Toast.makeText(GetComplaint.this, "Something went wrong", Toast.LENGTH_LONG).show();

                } else if (result.equalsIgnoreCase("Fail")) {

                    Toast.makeText(GetComplaint.this, "Something went wrong", Toast.LENGTH_LONG).show();

                } else if (result.equalsIgnoreCase("No Record Found")) {
                    Toast.makeText(GetComplaint.this, "No Record Found", Toast.LENGTH_LONG).show();

                } else {
                    Toast.makeText(GetComplaint.this, "Something went wrong", Toast.LENGTH_LONG).show();
                }




            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
