/*
 * Verifies a phone number with a typed or SMS-filled access code. onCreate saves the number under
 * a customer or transporter key, depending on "from". A button click runs ActivateAccoundAsync,
 * whose background step varifyCode posts the number and code to the server. Back on the UI thread,
 * parseResult reads the reply, and on success it stores activation_id and opens
 * RailwayMainActivity. While the screen is in the foreground, a broadcast receiver registered in
 * onResume and removed in onPause writes an incoming code into the input field.
 */
package com.info.railwayapp;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.info.comman.CommanFunction;
import com.info.comman.CommonUtilities;
import com.info.comman.SharedPreference;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class ActiviateAccountActivity extends DashBoard {

	ProgressDialog pg ;
	EditText edtaccessCode;
	Button btnactivate;
	TextView txtreenter;
	
	/**
	 * The intent passes "from" and "phoneNumber" in onCreate; later calls to varifyCode and the
	 * re-enter link read these values.
	 */
	String from,phoneNumber;
	
	//Sms managing from here
		IntentFilter intentFilter;
		private BroadcastReceiver intentReceiver;
		
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		setContentView(R.layout.activate_account_layout);
		// Both extras must be present: a null "from" would throw at the equals check below.
		from = getIntent().getExtras().getString("from");
		phoneNumber = getIntent().getExtras().getString("phoneNumber");
		Log.e("number",phoneNumber);
		initialize();
		
		Button btnhelpicon=(Button)findViewById(R.id.btnhelpicon);
		btnhelpicon.setVisibility(View.INVISIBLE);
		TimerMethod();
		// Only the exact value "customer" selects the customer key; any other value stores the
		// number as the transporter contact.
		if(from.equals("customer"))
			SharedPreference.setSharedPrefer(getApplicationContext(),"customer_contact", phoneNumber);
		else
			SharedPreference.setSharedPrefer(getApplicationContext(),"transporter_contact", phoneNumber);
	}

	public void btnBackClick(View v)
	{
		finish();
	}
	public void initialize()
	{
		edtaccessCode = (EditText)findViewById(R.id.edtaccesscode);
		
		btnactivate = (Button)findViewById(R.id.btnactivate);
		btnactivate.setOnClickListener(new OnButtonClick());
		
		txtreenter = (TextView)findViewById(R.id.txtreentercontact);
		txtreenter.setOnClickListener(new OnButtonClick());
	}
	
	/**
	 * Splits the check so the network call in varifyCode runs off the UI thread, while
	 * onPreExecute and onPostExecute handle the dialog and the parsed result.
	 */
	class ActivateAccoundAsync extends AsyncTask<String, String, String>
	{
		@Override
		protected void onPreExecute() {
			
			
			// The dialog is not cancelable, which keeps the user on this screen until
			// onPostExecute dismisses it.
			pg = new ProgressDialog(ActiviateAccountActivity.this);
			pg.show();
			pg.setCancelable(false);
			pg.setMessage(getResources().getString(R.string.activating_account));
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... params) {
			
			return varifyCode();
		}
		@Override
		protected void onPostExecute(String result) {
			pg.dismiss();
			
			parseResult(result);
			
			super.onPostExecute(result);
		}
		
	}
	/**
	 * Expects a JSON array whose first object holds "Result". For example, [{"Result":"OK"}]
	 * lowercases to "ok" and activates the account. An empty array shows a toast and returns
	 * "Fail". Text that is not an array, such as varifyCode's default "{}", throws and returns
	 * "fail" with only a log entry.
	 */
	public String parseResult(String response)
	{
		try {
			String res="";
			JSONArray jsonArray = new JSONArray(response);
			if (jsonArray.length() > 0) 
			{
				JSONObject jsonObject = jsonArray.getJSONObject(0);
				res = jsonObject.getString("Result");
				
				if(res.toLowerCase().equals("ok"))
				{
					Intent intent=new Intent(getApplicationContext(), RailwayMainActivity.class);
					startActivity(intent);
					// Stores "10" under activation_id once the server accepts the code.
					SharedPreference.setSharedPrefer(getApplicationContext(), "activation_id", "10");
					finish();
				}
				else
				{
					// Any Result other than "ok", whatever its case, is shown as an invalid code,
					// and the user stays on this screen to retry.
					CommanFunction.AboutBox("Invalid Code..", this);
			}
				
				
			}
			else
			{
				Toast.makeText(getApplicationContext(), "Please try Again..", Toast.LENGTH_LONG).show();
				return "Fail";
			}
			
			return res;
			
		} catch (Exception e) {
			
			Log.e("parsing error",e.toString());
			return "fail";
		}
	}
	/**
	 * Rebuilds the shared static CommonUtilities.postParameters list on each call, so anything
	 * else that reads that list sees these four pairs afterwards. It returns the raw reply, or
	 * "{}" if the post throws.
	 */
	public String varifyCode() {
		String response = "{}";
		CommonUtilities.postParameters = new ArrayList<NameValuePair>();
		CommonUtilities.postParameters.add(new BasicNameValuePair("contactNumber", String.valueOf(phoneNumber)));
		CommonUtilities.postParameters.add(new BasicNameValuePair("accessCode", edtaccessCode.getText().toString()));
		CommonUtilities.postParameters.add(new BasicNameValuePair("key", "varifyContactNumber"));	
		CommonUtilities.postParameters.add(new BasicNameValuePair("VerificationId","0"));
		try {
			response = CustomHttpClient.executeHttpPost(
					CommonUtilities.GRPPoliceHandler,
					CommonUtilities.postParameters);
			
			Log.e("response", response);
			// Its returned string is ignored here; it only logs the parameter count, and it has to
			// run after the list above is filled.
			prepairURL();
		} catch (Exception e) {
			Log.e("Exception Transporter List response", "" + e);
		}
		return response;
	}
	/**
	 * Joins the shared parameters as name=value pairs after the handler address. For example,
	 * pairs a=1 and b=2 build "a=1&b=2&", then lose the trailing "&". Values are appended as-is,
	 * without encoding.
	 */
	public String prepairURL() {
		Log.e("POST PARAMETERS", ""+ CommonUtilities.postParameters.size());
		String str = "";
		for (int i = 0; i < CommonUtilities.postParameters.size(); i++) {
			str += CommonUtilities.postParameters.get(i).getName() + "="+ CommonUtilities.postParameters.get(i).getValue()+ "&";
		}
		if (str.length() > 0) {
			str = str.substring(0, str.length() - 1);
		}
		return CommonUtilities.GRPPoliceHandler + "?" + str;
	}
	class OnButtonClick implements OnClickListener
	{
		@Override
		public void onClick(View v) {
			
			switch (v.getId()) {
			case R.id.btnactivate:
				ActivateAccoundAsync avtiviatestask = new ActivateAccoundAsync();
				avtiviatestask.execute("");
				break;
				case R.id.txtreentercontact:
				// Stores "0" under transporter_contact, then reopens number entry with the same
				// "from" value and closes this screen.
				SharedPreference.setSharedPrefer(getApplicationContext(), "transporter_contact", "0");
					Intent mainIntent = new Intent(getApplicationContext(),
							EnterContactNumberActivity.class);
					mainIntent.putExtra("from", from);
					startActivity(mainIntent);
					finish();
					break;

			default:
				break;
			}
		}
		
	}
	
    @Override
    protected void onResume() {
    	// Fills in the access code from an incoming verification SMS
    	intentFilter = new IntentFilter();
    	intentFilter.addAction("sms_received");
    	Log.e("=======", "===recieve sms=before===@@@");
    	
    	intentReceiver = new BroadcastReceiver(){
    		
          public void onReceive(Context context, Intent intent) {
        	  
        	  EditText edt=(EditText)findViewById(R.id.edtaccesscode);
        	  String message=intent.getExtras().getString("sms").toString();
        	  
        	  Log.e("=======", "===recieve sms=before===");
        	 
        	  // Removes the fixed prefix to leave the code: "Your verification Code is 4821"
        	  // becomes "4821". Any other message text is kept whole.
        	  message=message.replace("Your verification Code is ","");

        	  
        	  Log.e("=======", "===recieve sms= after===");
        	 
        	  edt.setText(message);
        	
              
          }
    	};
    	// Only broadcasters that hold RECEIVE_SMS can deliver "sms_received" to this receiver.
    	registerReceiver(intentReceiver, intentFilter, android.Manifest.permission.RECEIVE_SMS, null);
    	super.onResume();
    }
    
    @Override
    protected void onPause() {
    	super.onPause();
    	// Runs after super.onPause. Without this call, the receiver registered in onResume would
    	// outlive the foreground period.
    	unregisterReceiver(intentReceiver);
    }
    @Override
    protected void onDestroy() { 
    super.onDestroy();
    }
}
