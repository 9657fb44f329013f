/*
 * Lists the user's feedback and complaint reports, keyed by the device ID. When online, onCreate
 * starts GetFeedbackListAsyncTask, which calls a SOAP service in the background and, on a "True"
 * result, stores the returned JSON in the local database. Both that path and the offline path then
 * render through setDataThroughDatabase, which parses the stored JSON with Gson into the list
 * adapter. Offline viewing therefore shows the most recent "True" response that was stored.
 */
package com.info.railwayapp;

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
import com.info.adapter.FeedbackComplainAdapter;
import com.info.commonFunction.CommonFunction;
import com.info.commonFunction.UrlUtil;
import com.info.dbHandl.MyDbHandeler;
import com.info.dto.FeedbackComplaint;
import com.info.dto.FeedbackPushDto;
import com.info.dto.FeedbackReportDto;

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

public class FeedbackComplaintActivity extends DashBoard {
    Context context;
    String imei;
    ListView listViewNews;
    Button btnBack;

    ArrayList<FeedbackComplaint> feedbackComplainList = new ArrayList<>();
    public ArrayList<FeedbackComplaint> feedbackComplaintDtoArrayList = new ArrayList<>();
    public ArrayList<FeedbackPushDto> feedbackDetailsArrayList = new ArrayList<>();
    FeedbackComplainAdapter feedbackComplaintAdapter;
    List<FeedbackReportDto.GRPFeedbackComplaint> yourFeedbackReportList = new ArrayList<>();

    MyDbHandeler myDbHandler;
    TextView txtpagetitle;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_getcomplaint);
        context = this;

        // The app's version code is passed as the database version; if the package lookup fails it
        // stays 0.
        int versionCode = 0;
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        myDbHandler = new MyDbHandeler(context, null, null, versionCode);

        listViewNews = (ListView) findViewById(R.id.listViewNews);
        txtpagetitle = (TextView) findViewById(R.id.txttitle);
        txtpagetitle.setText("Your Feedback Reports");
        btnBack = (Button) findViewById(R.id.btnBack);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        TelephonyManager telephonyManager = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
        // Without phone-state permission onCreate stops here, so neither the network call nor the
        // stored report is loaded and the list stays empty.
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        imei = telephonyManager.getDeviceId();

        // Online goes through the web service, which refreshes the stored copy; offline reads the
        // last stored response directly.
        if (CommonFunction.haveInternet(this)) {
            Log.e("imei No. is>>>>", "imei No. is " + imei);
            new GetFeedbackListAsyncTask().execute(imei);
        } else {
            setDataThroughDatabase();
        }

    }
    private void setDataThroughDatabase() {
        String feedbackResponse;
        try {
            feedbackResponse = myDbHandler.getYourFeedbackReport();
            // Any failure here, such as stored text that Gson cannot parse, lands in the catch
            // below and shows the connect-to-internet toast instead of the list.
            yourFeedbackReportList = (new Gson().fromJson(feedbackResponse, FeedbackReportDto.class)).getGRPFeedbackComplaint();
            Log.e("yourFeedbackReportList", "" + yourFeedbackReportList.size());
            if (yourFeedbackReportList.size() > 0) {
                feedbackComplaintAdapter = new FeedbackComplainAdapter(FeedbackComplaintActivity.this, yourFeedbackReportList);
                listViewNews.setAdapter(feedbackComplaintAdapter);
                feedbackComplaintAdapter.notifyDataSetChanged();
            } else {
                Toast.makeText(FeedbackComplaintActivity.this, "No Feedback Found", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(FeedbackComplaintActivity.this, "Please connect to internet", Toast.LENGTH_SHORT).show();
        }
    }

    public void btnBackClick(View view) {
        finish();
    }

    public class GetFeedbackListAsyncTask extends AsyncTask<String, String, String> {
        ProgressDialog pd;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Each execute uses a new task instance, so the dialog is built here once per call;
            // being non-cancelable, it blocks the screen until onPostExecute dismisses it.
            if (pd == null) {
                pd = new ProgressDialog(FeedbackComplaintActivity.this);
                pd.setMessage(getResources().getString(R.string.please_wait));
                pd.setIndeterminate(false);
                pd.setCancelable(false);
            }
            pd.show();
        }

        @Override
        protected String doInBackground(String... params) {
            String imeiNo = params[0];
            Log.e("imeirowid", imeiNo);
            // Runs the blocking SOAP call off the main thread; the device ID arrives as the first
            // execute argument.
            return CallApiForGetFeedbackComplaint(imeiNo);
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            Log.e("result get feedback complaint", s);
            pd.dismiss();
            // Any response containing "fail" is dropped without a message; everything else,
            // including the fallback JSON from a failed call, goes to the parser.
            if (!s.toString().trim().contains("fail")) {
                pd.dismiss();
                parseFeedbackResponse(s);
            }
        }

        public String CallApiForGetFeedbackComplaint(String imeiNo) {
            // Returned unchanged when the call throws an IO or XML parsing error, so the caller
            // parses {"Result":"No Record Found"} and shows that toast.
            String jsonObject = "{\"Result\":\"No Record Found\"}";
            SoapObject request = new SoapObject(UrlUtil.NAMESPACE, UrlUtil.METHOD_NAME_GET_GRPFEEDBACKCOMPLAINT);
            PropertyInfo proImeino = new PropertyInfo();
            proImeino.setName("ImeiNo");
            proImeino.setValue(imeiNo);
            request.addProperty(proImeino);
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            // dotNet makes ksoap2 encode the request for a .NET-style service, and the single
            // ImeiNo property carries the device ID.
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            HttpTransportSE ht = new HttpTransportSE(UrlUtil.URL);
            try {
                ht.call(UrlUtil.SOAP_ACTION_GET_GRPFEEDBACKCOMPLAINT, envelope);
                // The service replies with a primitive whose text is the JSON report, which
                // carries a Result field.
                SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
                jsonObject = response.toString();
            } catch (IOException e) {
                Log.e("IOException", e.toString());
            } catch (XmlPullParserException e) {
                Log.e("Exception", e.toString());
            }
            return jsonObject;
        }


        public void parseFeedbackResponse(String response) {
            try {
                feedbackComplainList.clear();
                JSONObject feedbackResponse = new JSONObject(response);
                String result = feedbackResponse.getString("Result");

                // Only a Result of "True", in any letter case, updates anything; "False", "No
                // Record Found" and any other value all show the same toast.
                if (result.equalsIgnoreCase("True")) {
                    String JSONData = feedbackResponse.toString();
                    // The table is cleared and then this response stored before the list is
                    // rebuilt from the database, so the screen shows what was just fetched.
                    myDbHandler.deleteAllTableData("your_feedback_report");
                    myDbHandler.addYourFeedbackReport(JSONData);
                    setDataThroughDatabase();
                } else if (result.equalsIgnoreCase("False")) {
                    Toast.makeText(FeedbackComplaintActivity.this, "No Record Found", Toast.LENGTH_LONG).show();
                } else if (result.equalsIgnoreCase("No Record Found")) {
                    Toast.makeText(FeedbackComplaintActivity.this, "No Record Found", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(FeedbackComplaintActivity.this, "No Record Found", Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                // Invalid JSON or a missing Result key ends here with only a stack trace, leaving
                // the list as it was.
                e.printStackTrace();
            }
        }
    }
}
