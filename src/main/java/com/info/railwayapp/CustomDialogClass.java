/*
 * Shows a confirmation dialog for a phone number and, on OK, registers the number with a web
 * handler, then hands off to account activation. onClick starts SendPhoneNumber and closes the
 * dialog. The task posts the number with sendTransporterPhoneNumber in the background and passes
 * the reply to parseResult on the UI thread. The host Activity c owns the progress dialog and the
 * activation launch, so both outlive this dialog. Post parameters go through the static
 * CommonUtilities.postParameters list, which other screens also replace.
 */
package com.info.railwayapp;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.info.comman.CommanFunction;
import com.info.comman.CommonUtilities;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class CustomDialogClass extends Dialog implements android.view.View.OnClickListener {
    public Activity c;
    public Dialog d;
    public Button btnok, btnedit_contact;
    /**
     * from is passed on unchanged as an extra to the activation screen.
     */
    public String phoneNumber, from;
    ProgressDialog pg;
    public TextView txtDialogMsg, txtphoneNumber;

    public CustomDialogClass(Activity a, String phoneNumberr, String from) {
        super(a);
        this.c = a;
        phoneNumber = phoneNumberr;
        this.from = from;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.contact_number_confirmation_layout);

        btnedit_contact = (Button) findViewById(R.id.btnedit_contact);
        btnok = (Button) findViewById(R.id.btn_ok);
        txtDialogMsg = (TextView) findViewById(R.id.txtDialogMsg);
        txtphoneNumber = (TextView) findViewById(R.id.txtphoneNumber);
        btnedit_contact.setOnClickListener(this);
        txtphoneNumber.setText("" + phoneNumber);

        btnok.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ok:
                // An empty number only shows an alert. In both branches the dialog closes, so the
                // user must reopen it to retry.
                if (!phoneNumber.equals("")) {
                    SendPhoneNumber sendPhoneNumber = new SendPhoneNumber();
                    sendPhoneNumber.execute("");

                } else {
                    CommanFunction.AboutBox("Phone Number is Required", c);
                }
                dismiss();
                break;
            case R.id.btnedit_contact:
                dismiss();
                break;
            default:
                dismiss();
                break;
        }

    }

    class SendPhoneNumber extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... params) {
            return sendTransporterPhoneNumber();
        }

        @Override
        protected void onPostExecute(String result) {
            pg.dismiss();
            parseResult(result);

            super.onPostExecute(result);
        }

        @Override
        protected void onPreExecute() {
            // The progress dialog belongs to the host activity c. It stays visible after this
            // dialog closes and is dismissed in onPostExecute.
            pg = new ProgressDialog(c);
            pg.show();
            pg.setCancelable(false);
            pg.setMessage(c.getResources().getString(R.string.waiting_for_activation));
            super.onPreExecute();
        }

    }

    /**
     * The method expects a JSON object with a "Result" field, and any case of "ok" counts as
     * success. Success opens activation with verification id "0" and finishes the host. A missing
     * field is only logged. The return value is always "Fail".
     */
    public String parseResult(String output) {
        String mes;
        try {
            // A reply that is not a JSON object also lands in the catch, so neither a toast nor
            // activation follows.
            JSONObject json = new JSONObject(output);
            mes = json.getString("Result");
            Log.e("res", output);
            if (mes.toLowerCase().equals("ok")) {
                Intent i = new Intent(c, ActiviateAccountActivity.class);
                i.putExtra("from", from);
                i.putExtra("phoneNumber", phoneNumber);
                i.putExtra("Varification_ID", "0");
                c.startActivity(i);
                c.finish();
            } else {

                Toast.makeText(c, "Please try Again..", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            Log.e("parsing error", e.toString());
        }

        return "Fail";
    }

    public String sendTransporterPhoneNumber() {

        // This failed result stays when the post throws, so parseResult asks the user to try again.
        String response = "{\"Result\":\"fail\"}";
        // A new list replaces the shared static one on each call, dropping any parameters left by
        // an earlier request.
        CommonUtilities.postParameters = new ArrayList<NameValuePair>();
        CommonUtilities.postParameters.add(new BasicNameValuePair("contactNumber", String.valueOf(phoneNumber)));
        CommonUtilities.postParameters.add(new BasicNameValuePair("imeiNo", CommanFunction.getImeiNumber(c)));
        CommonUtilities.postParameters.add(new BasicNameValuePair("key", "register_Contact"));
        CommonUtilities.postParameters.add(new BasicNameValuePair("VerificationId", "0"));

        try {
            response = CustomHttpClient.executeHttpPost(CommonUtilities.GRPPoliceHandler, CommonUtilities.postParameters);
            Log.e("response", response);
            // Only logs the equivalent GET URL; its return value is not used.
            prepairURL();
        } catch (Exception e) {
            Log.e("Exception Transporter List response", "" + e);
        }
        return response;

    }

    /**
     * Joins the current post parameters as name=value pairs separated by &, unescaped, and
     * prefixes the handler address and "?". For contactNumber=123 and key=k, the loop builds
     * "contactNumber=123&key=k&" and the trailing & is cut.
     */
    public String prepairURL() {
        Log.e("POST PARAMETERS", "" + CommonUtilities.postParameters.size());
        String data = "";
        for (int i = 0; i < CommonUtilities.postParameters.size(); i++) {
            data = data + CommonUtilities.postParameters.get(i).getName() + "=" + CommonUtilities.postParameters.get(i).getValue() + "&";
        }

        String mainURL = "";

        if (data.length() > 0) {
            // remove the last &
            data = data.substring(0, data.length() - 1);

        }
        mainURL = CommonUtilities.GRPPoliceHandler + "?" + data;

        Log.e("url", mainURL);
        return mainURL;
    }

}
