/*
 * Collects feedback on one complaint and sends it to a SOAP web service. onCreate fills two
 * spinners from string arrays and wires the buttons. A submit click runs checkValidation, then
 * methodCallForCallingApi, which starts AddFeedbackAsynTask when the device is online. The task
 * shows a blocking progress dialog and calls CallApiForAddFeedback on a background thread; a reply
 * containing "True" shows an alert that finishes the activity. The complaint id arrives as the
 * "ComplaintId" intent extra and is passed through unchanged.
 */
package com.info.railwayapp;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.info.commonFunction.CommonFunction;
import com.info.commonFunction.UrlUtil;

import java.io.IOException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class ComplaintFeedBackActivity extends AppCompatActivity
{
    Button btnBack,btnsubmit;
    Spinner satisfactionlevel,qualityresponse;
    TextView txttitle;
    EditText edtFeedback,edtSuggestion;
    ArrayAdapter satisfactionAdapter,qualityResAdapter;
    /**
     * msg holds the text of the last failed check, which the submit listener shows. complaintId is
     * read once in onCreate and is null when the launching intent lacks the extra.
     */
    String msg="",complaintId;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);

        // The keyboard stays hidden until the user taps a text field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        txttitle=(TextView)findViewById(R.id.txttitle);
        txttitle.setText("Feedback");

        btnBack=(Button)findViewById(R.id.btnBack);
        btnBack.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                ComplaintFeedBackActivity.this.onBackPressed();
            }
        });

        complaintId=getIntent().getStringExtra("ComplaintId");

        qualityresponse=(Spinner)findViewById(R.id.qualityresponse);
        satisfactionlevel=(Spinner)findViewById(R.id.satisfactionlevel);

        edtSuggestion=(EditText) findViewById(R.id.edtSuggestion);
        edtFeedback=(EditText)findViewById(R.id.edtFeedback);

        btnsubmit=(Button)findViewById(R.id.btnsubmit);

        // checkValidation rejects a selection only when it equals its placeholder text, ignoring
        // case. The arrays must hold those exact strings for an unchosen spinner to be caught.
        qualityResAdapter=new ArrayAdapter(this,R.layout.row_spn,getResources().getStringArray(R.array.qualityOfRes));
        qualityResAdapter.setDropDownViewResource(R.layout.row_spn_dropdown);
        qualityresponse.setAdapter(qualityResAdapter);

        satisfactionAdapter=new ArrayAdapter(this,R.layout.row_spn,getResources().getStringArray(R.array.satisfactoryLevel));
        satisfactionAdapter.setDropDownViewResource(R.layout.row_spn_dropdown);
        satisfactionlevel.setAdapter(satisfactionAdapter);

        btnsubmit.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {

                // On failure, checkValidation has already put the reason in msg.
                if(checkValidation())
                {

                    methodCallForCallingApi();
                }else
                {

                    CommonFunction.AboutBox(msg,ComplaintFeedBackActivity.this);
                }

            }
        });

    }
    /**
     * Checks run in a fixed order and stop at the first failure, so msg names only one problem.
     * For example, an unchosen quality spinner hides an empty feedback field. Feedback fails only
     * when it is exactly empty, so spaces pass, and the suggestion is optional.
     */
    public boolean checkValidation()
    {

        if(qualityresponse.getSelectedItem().toString().equalsIgnoreCase("Select Quality Of Response"))
        {
            msg="Please Select Quality Of Response.";
            return false;
        }
        else if(satisfactionlevel.getSelectedItem().toString().equalsIgnoreCase("Select Satisfactory Level"))
        {
            msg=" Please Select Satisfactory Level.";
            return false;

        }
        else if(edtFeedback.getText().toString().equalsIgnoreCase(""))
        {
            msg="Please Enter Feedback.";
            return false;
        }

        return true;


    }
    /**
     * Values are read on the UI thread before the task starts. The order of the execute arguments
     * must match the params indexes read in doInBackground: feedback, suggestion, satisfaction,
     * quality, complaint id.
     */
    private void methodCallForCallingApi()
    {
        String qualityofRespose=qualityresponse.getSelectedItem().toString();
        String satisfaction=satisfactionlevel.getSelectedItem().toString();
        String feedBack=edtFeedback.getText().toString();
        String Suggestion=edtSuggestion.getText().toString();

        // When offline, nothing is sent and only a toast is shown.
        if(CommonFunction.haveInternet(getApplicationContext()))
        {
            AddFeedbackAsynTask addFeedbackAsyncTask = new AddFeedbackAsynTask();
            addFeedbackAsyncTask.execute(feedBack,Suggestion,satisfaction,qualityofRespose,complaintId);

        }else
        {

            Toast.makeText(this, "Please connect to internet", Toast.LENGTH_SHORT).show();
        }

    }
    public class AddFeedbackAsynTask extends AsyncTask<String, String, String>
    {
        ProgressDialog pd;
        @Override
        protected void onPreExecute()
        {
            if (pd == null)
            {
                pd = new ProgressDialog(ComplaintFeedBackActivity.this);
                pd.setMessage(getResources().getString(R.string.please_wait));
                pd.setIndeterminate(false);
                // The dialog cannot be cancelled, so it blocks the screen until onPostExecute
                // dismisses it.
                pd.setCancelable(false);
            }

            pd.show();
        }
        @Override
        protected String doInBackground(String... params)
        {

            String strFeedBack = params[0];
            String strSuggestion = params[1];
            String strSatisfaction = params[2];
            String strQualityOfResponse = params[3];
            String strComlpaintId=params[4];

            Log.e("LanguageName", strFeedBack+"ComplaintText"+strComlpaintId);
            // Runs off the UI thread; the returned string is handed to onPostExecute.
            return CallApiForAddFeedback(strFeedBack,strSuggestion,strSatisfaction,strQualityOfResponse,strComlpaintId);


        }
        @Override
        protected void onPostExecute(String result)
        {

            Log.e("result", result);
            pd.dismiss();
            // Only a reply containing "True", in that case, counts as success. Any other reply,
            // including the fallback string from CallApiForAddFeedback, just closes the progress
            // dialog and leaves the form open with no message.
            if(result.toString().trim().contains("True"))
            {
                pd.dismiss();
                CommonFunction.AlertBoxWithFinishActivity("Your feedback has been submitted.", ComplaintFeedBackActivity.this);

            }


        }

    }
    /**
     * Sends the five values as named SOAP properties in this order and returns the service's
     * primitive reply as text. The envelope is SOAP 1.1, with dotNet set so ksoap2 encodes for a
     * .NET-style service.
     */
    private String CallApiForAddFeedback(String strFeedBack, String strSuggestion, String strSatisfaction, String strQualityOfResponse, String strComplaintId)
    {
        SoapObject request = new SoapObject(UrlUtil.NAMESPACE,UrlUtil.METHOD_NAME_ADD_COMPLAINTFEEDBACK);

        PropertyInfo pi0=new PropertyInfo();
        pi0.setName("Feedback");
        pi0.setValue(strFeedBack);
        request.addProperty(pi0);

        PropertyInfo pi1=new PropertyInfo();
        pi1.setName("Suggesion");
        pi1.setValue(strSuggestion);
        request.addProperty(pi1);

        PropertyInfo pi2=new PropertyInfo();
        pi2.setName("Satisfaction");
        pi2.setValue(strSatisfaction);
        request.addProperty(pi2);

        PropertyInfo pi3=new PropertyInfo();
        pi3.setName("QualityOfResponse");
        pi3.setValue(strQualityOfResponse);
        request.addProperty(pi3);

        PropertyInfo pi4=new PropertyInfo();
        pi4.setName("CompId");
        pi4.setValue(strComplaintId);
        request.addProperty(pi4);

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.dotNet=true;
        envelope.setOutputSoapObject(request);

        // The timeout is 600000 ms, that is ten minutes, during which the progress dialog stays
        // up.
        HttpTransportSE androidHttpTransport = new HttpTransportSE(UrlUtil.URL,600000);

        try
        {
            androidHttpTransport.call(UrlUtil.SOAP_ACTION_ADD_COMPLAINTFEEDBACK, envelope);
            Log.e("response", "In Try");
            SoapPrimitive response = (SoapPrimitive)envelope.getResponse();
            Log.d("res",response.toString());

            return response.toString();
        } catch (IOException e)
        {
            Log.e("Ioexception in callApiForGetData",e.toString());

        } catch (XmlPullParserException e)
        {
            Log.e("exception" ,e.toString());

        }

        // Returned on IOException or XmlPullParserException. It contains no "True", so
        // onPostExecute treats it as a failure.
        return "{\"Result\":\"No Record Found\"[{\"Result\":\"No Record Found\"}]}";
    }
    /**
     * Closes the screen directly with finish, unlike btnBack, whose listener goes through
     * onBackPressed.
     */
    public void btnBackClick(View v)
    {
        finish();
    }
}
