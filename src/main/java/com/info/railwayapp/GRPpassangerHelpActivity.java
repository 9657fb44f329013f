/*
 * Runs the passenger help form. On Submit, getFormData copies the trimmed text of every field into
 * the str fields and helpMessage, checkValidation checks them in a fixed order, and fillDto copies
 * them into dto with lat, lon and a timestamp. UploadHelpRecordAsyncTask then posts dto from a
 * background thread. Two sources write lat and lon: a cached network fix read once in onCreate,
 * and GPS updates that reach onLocationChanged until onDestroy removes the listener. The server
 * reply leads either to a success dialog that closes the screen or to a toast sent through
 * handler.
 */
package com.info.railwayapp;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.info.comman.CommanFunction;
import com.info.comman.CommonUtilities;
import com.info.comman.SharedPreference;
import com.info.dto.GRPHelpDto;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.apache.http.message.BasicNameValuePair;

/**
 * Screen for the passenger help form. It collects train, station and contact details plus a
 * free-text message, adds the device id, the latest coordinates and the submit time, and posts
 * them to CommonUtilities.GRPPoliceHandler.
 */
public class GRPpassangerHelpActivity extends DashBoard implements LocationListener
{
	/**
	 * Bound in initialize, so anything that reads them must run after it; this is why onCreate
	 * fills edtMobile only once initialize has returned.
	 */
	EditText edtName, edtTrainName, edtTrainNumber, edtLastStation, edtNextStation,
			edtmessage, edtMobile;
	Button btnSubmit, btnCancle;
	Context con;
	ProgressDialog pg;
	String IMEI_Number = "";
	/**
	 * Holds the text of the first failed check in checkValidation; OnButtonClick shows it when
	 * validation returns false.
	 */
	public String message = "";
	/**
	 * Filled by getFormData and read by checkValidation and fillDto, so they hold the values from
	 * the last Submit, not the live field contents.
	 */
	String strTrainNumber = "", strTrainName = "", strLastStation = "",
			strNextStation = "", strMobileNo = "", strName = "";
	/**
	 * One instance is reused for every submit; fillDto overwrites each of its fields before an
	 * upload, and uploadRecordData reads it on the background thread.
	 */
	GRPHelpDto dto = new GRPHelpDto();
	/**
	 * These stay empty strings unless getLocationByNetwork finds a cached network fix or a GPS fix
	 * arrives in onLocationChanged, which overwrites them.
	 */
	String lat = "", lon = "";
	/**
	 * Set by GetLocation and used by onDestroy to stop GPS updates.
	 */
	LocationManager locationManager;
	Location location;

	/**
	 * Read directly by uploadRecordData and never copied into dto.
	 */
	String helpMessage;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{

		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.passenger_help_form);

		TelephonyManager telephonyManager = (TelephonyManager) this
				.getSystemService(Context.TELEPHONY_SERVICE);
		// getDeviceId needs READ_PHONE_STATE. Without that grant the id stays empty.
		if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)
		{
			IMEI_Number = telephonyManager.getDeviceId();
		}

		// The cached network fix is read once, here. Later GPS fixes replace it in lat and lon.
		getLocationByNetwork();

		Button helpBtn = (Button) findViewById(R.id.btnhelpicon);

		helpBtn.setVisibility(View.INVISIBLE);

		GetLocation();

		initialize();

		// Prefills the mobile field from the "transporter_contact" preference; when that value is
		// present, the mobile check passes without typing.
		String contactNumber = SharedPreference.getSharedPrefer(
				getApplicationContext(), "transporter_contact");

		edtMobile.setText(contactNumber);

	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Stops the GPS updates registered in GetLocation, so fixes no longer reach this destroyed
		// activity.
		locationManager.removeUpdates(this);
	}

	public void btnBackClick(View v)
	{
		finish();
	}

	/**
	 * Checks message, train number, train name, last station, next station and mobile in that
	 * order and stops at the first empty one, storing its text in message. The name is never
	 * checked, so it may be empty. Example: a filled message with a blank train number returns
	 * false with "Train Number Required". It reads the str fields, so getFormData must run first.
	 */
	public boolean checkValidation()
	{
		if (helpMessage == null || helpMessage.trim().equals(""))
		{
			edtmessage.setFocusable(true);
			message = "Message is Required";
			return false;
		} else if (strTrainNumber.toString().trim().equals(""))
		{
			edtTrainName.setFocusable(true);
			message = "Train Number Required";
			return false;
		} else if (strTrainName.toString().trim().equals(""))
		{
			edtTrainName.setFocusable(true);
			message = "Train Name Required";
			return false;
		} else if (strLastStation.toString().trim().equals(""))
		{
			edtLastStation.setFocusable(true);
			message = "Last Station Required";
			return false;
		} else if (strNextStation.toString().trim().equals(""))
		{
			edtNextStation.setFocusable(true);
			message = "Next Station Required";
			return false;
		}
		else if (strMobileNo.toString().trim().equals(""))
		{
			edtMobile.setFocusable(true);
			message = "Your Mobile No. Required For Contact";
			return false;
		}
		else
		{
			return true;
		}

	}

	/**
	 * Trimming here turns a field of only spaces into an empty value, which then fails validation.
	 */
	public void getFormData()
	{
		// helpMessage
		helpMessage = edtmessage.getText().toString().trim();

		strTrainNumber = edtTrainNumber.getText().toString().trim();
		strTrainName = edtTrainName.getText().toString().trim();
		strLastStation = edtLastStation.getText().toString().trim();
		strNextStation = edtNextStation.getText().toString().trim();
		strMobileNo = edtMobile.getText().toString().trim();
		strName = edtName.getText().toString().trim();
	}

	/**
	 * lat and lon are sent as empty strings when no fix has arrived yet; the date is taken at fill
	 * time, not when the post completes.
	 */
	public void fillDto()
	{
		dto.setName(strName);
		dto.setTrainName(strTrainName);
		dto.setTrainNumber(strTrainNumber);
		dto.setLastStation(strLastStation);
		dto.setNextStation(strNextStation);
		dto.setMobileNo(strMobileNo);
		dto.setLat("" + lat);
		dto.setLng("" + lon);
		dto.setDate(getCurrentDateTimeInFormat());
	}

	/**
	 * Formats the time as month/day/year, hour of day 0-23, minutes and an AM/PM marker in the
	 * default locale, and logs the text before returning it.
	 */
	public String getCurrentDateTimeInFormat()
	{
		Date currentDate = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy HH:mm a");

		sdf = new SimpleDateFormat("MM/dd/yyyy HH:mm a");
		String strDate = sdf.format(currentDate);
		Log.e("date  from function", strDate);
		return strDate;
	}

	public void initialize()
	{
		edtName = (EditText) findViewById(R.id.edtName);
		edtTrainName = (EditText) findViewById(R.id.edtTrainName);
		edtTrainNumber = (EditText) findViewById(R.id.edtTrainNumber);
		edtLastStation = (EditText) findViewById(R.id.edtLastStation);
		edtNextStation = (EditText) findViewById(R.id.edtNextStation);
		edtmessage = (EditText) findViewById(R.id.edtMessage);
		edtMobile = (EditText) findViewById(R.id.edtMobile);

		btnSubmit = (Button) findViewById(R.id.btnSubmit);
		btnCancle = (Button) findViewById(R.id.btnCancel);

		// Each button gets its own OnButtonClick; the listener branches on the view id, so one
		// class serves both buttons.
		btnSubmit.setOnClickListener(new OnButtonClick());
		btnCancle.setOnClickListener(new OnButtonClick());

	}

	public class OnButtonClick implements View.OnClickListener
	{

		@Override
		public void onClick(View v)
		{
			int id = v.getId();

			// Submit reads, validates, fills dto and uploads off the main thread. If validation
			// fails, nothing is sent and the message is shown.
			if (id == R.id.btnSubmit)
			{

				getFormData();
				if (checkValidation())
				{
					fillDto();
					// The empty string argument is ignored; doInBackground reads dto and
					// helpMessage instead.
					new UploadHelpRecordAsyncTask().execute("");
				}
				else
				{
					CommanFunction.AboutBox(message, GRPpassangerHelpActivity.this);
				}

			}

			if (id == R.id.btnCancel)
			{
				finish();
			}

		}
	}

	/**
	 * Reads only the last cached network fix and asks for no updates; if no fix is cached, lat and
	 * lon keep their earlier values. It uses a local manager, so the field set in GetLocation is
	 * left unchanged.
	 */
	public void getLocationByNetwork()
	{

		// Getting Current Location
		LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		Location location = locationManager
				.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

		if (location != null)
		{
			double latitude = location.getLatitude();

			double longitude = location.getLongitude();

			lat = "" + latitude;
			lon = "" + longitude;
		}
	}

	/**
	 * Asks for GPS fixes at most every 2000 ms with no minimum distance, delivered to
	 * onLocationChanged. The last known GPS fix is stored in location but does not update lat or
	 * lon; only onLocationChanged does that.
	 */
	private void GetLocation()
	{
		locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		locationManager.requestLocationUpdates(
				LocationManager.GPS_PROVIDER, 2000, 0, this);
		boolean enable = locationManager
				.isProviderEnabled(LocationManager.GPS_PROVIDER);

		if (!enable)
		{
			createGpsDisabledAlert();
		}
		location = locationManager
				.getLastKnownLocation(LocationManager.GPS_PROVIDER);
	}

	/**
	 * Back presses cannot dismiss this dialog; the positive button opens the system location
	 * settings and the negative button just closes it.
	 */
	private void createGpsDisabledAlert()
	{
		AlertDialog.Builder localBuilder = new AlertDialog.Builder(this);
		localBuilder
				.setMessage(getResources().getString(R.string.gps_message))
				.setCancelable(false)
				.setPositiveButton(
						getResources().getString(R.string.enable_gps),
						new DialogInterface.OnClickListener()
						{
							public void onClick(DialogInterface dialog,
									int id)
							{
								showGpsOptions();
							}
						});
		localBuilder.setNegativeButton(
				getResources().getString(R.string.no_thanks),
				new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int id)
					{
						dialog.cancel();
					}
				});
		localBuilder.create().show();
	}

	private void showGpsOptions()
	{
		startActivityForResult(new Intent(
				"android.settings.LOCATION_SOURCE_SETTINGS"), 12345);
	}

	@Override
	public void onLocationChanged(Location location)
	{
		// Each new GPS fix replaces lat and lon, so the upload carries the newest fix received
		// before fillDto runs.
		this.location = location;
		lat = "" + location.getLatitude();
		lon = "" + location.getLongitude();
	}

	@Override
	public void onProviderDisabled(String provider)
	{

	}

	@Override
	public void onProviderEnabled(String provider)
	{

	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras)
	{

	}

	/**
	 * Shows an alert whose OK button finishes the given context, so the context must be an
	 * Activity or the cast fails; the dialog is made non-cancelable after it is shown.
	 */
	public static void AboutBox1(final String message, final Context context)
	{
		((new AlertDialog.Builder(context))
				.setTitle(
						context.getResources().getString(R.string.alert))
				.setMessage(message)

				.setPositiveButton(context.getResources().getString(R.string.ok),
						new android.content.DialogInterface.OnClickListener()
						{

							@Override
							public void onClick(DialogInterface dialog,
									int which)
							{

								((Activity) context).finish();

							}

						})).show().setCancelable(false);
	}

	/**
	 * Fills a fresh parameter list from dto, IMEI_Number and helpMessage and posts it to
	 * CommonUtilities.GRPPoliceHandler. Returns the server reply, or "fail" if any exception is
	 * thrown along the way.
	 */
	public String uploadRecordData()
	{
		String result = "fail";

		try
		{

			// postParameters is static and shared, so a new list is made here to keep parameters
			// from an earlier upload out of this one.
			CommonUtilities.postParameters = new ArrayList<>();
			CommonUtilities.postParameters
					.add(new BasicNameValuePair("Key", "UploadHelpData"));
			CommonUtilities.postParameters.add(new BasicNameValuePair("helpRecordId", ""
					+ "0"));
			CommonUtilities.postParameters.add(new BasicNameValuePair("trainNumber",
					dto.getTrainNumber()));
			CommonUtilities.postParameters.add(new BasicNameValuePair("trainName",
					dto.getTrainName()));
			CommonUtilities.postParameters.add(new BasicNameValuePair("name",
					dto.getName()));
			CommonUtilities.postParameters.add(new BasicNameValuePair("lastStation", ""
					+ dto.getLastStation()));
			CommonUtilities.postParameters.add(new BasicNameValuePair("nextStation",
					dto.getNextStation()));
			CommonUtilities.postParameters.add(new BasicNameValuePair("lat", ""
					+ dto.getLat()));
			CommonUtilities.postParameters.add(new BasicNameValuePair("lng", ""
					+ dto.getLng()));
			CommonUtilities.postParameters.add(new BasicNameValuePair("date", ""
					+ dto.getDate()));
			CommonUtilities.postParameters.add(new BasicNameValuePair("mobileNo", ""
					+ dto.getMobileNo()));
			CommonUtilities.postParameters.add(new BasicNameValuePair("imeiNo", ""
					+ IMEI_Number));

			CommonUtilities.postParameters.add(new BasicNameValuePair("Message", ""
					+ helpMessage));

			// strUrl is built only for the log line below; the post itself sends the parameter
			// list. Example: the pairs Key=UploadHelpData and helpRecordId=0 give
			// "Key=UploadHelpData&helpRecordId=0&", and the substring drops the trailing
			// ampersand.
			String strUrl = "";

			for (int i = 0; i < CommonUtilities.postParameters.size(); i++)
			{
				strUrl = strUrl + CommonUtilities.postParameters.get(i).getName()
						+ "=" + CommonUtilities.postParameters.get(i).getValue() + "&";
			}

			// Skipped when strUrl is empty, so substring never gets a negative end index.
			if (strUrl.length() > 0)
			{
				strUrl = strUrl.substring(0, strUrl.length() - 1);
			}

			Log.e("url after registration data", CommonUtilities.GRPPoliceHandler
					+ "?" + strUrl);

			result = CustomHttpClient
					.executeHttpPost(CommonUtilities.GRPPoliceHandler,
							CommonUtilities.postParameters);
			Log.e("resp from server for reg", result);

		}
		catch (Exception e)
		{
			Log.e("Problem IN DOWNLOADING", "" + e);
		}
		return result;
	}

	class UploadHelpRecordAsyncTask extends AsyncTask<String, String, String>
	{
		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
			// A new dialog is made on each run; pg is a field so that onPostExecute can dismiss
			// it.
			pg = new ProgressDialog(GRPpassangerHelpActivity.this);
			pg.setMessage("Loading...");
			pg.show();
		}

		@Override
		protected String doInBackground(String... urls)
		{
			return uploadRecordData();
		}

		protected void onPostExecute(String result)
		{
			try
			{
				// Guarded because dismissing can throw when the activity's window is already gone.
				pg.dismiss();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			// Any reply other than "ok", ignoring case and outer spaces, counts as failure. For
			// example "OK " succeeds, while the "fail" returned by uploadRecordData goes to
			// handler.
			if (result.toLowerCase().trim().equals("ok"))
			{

				new AlertDialog.Builder(GRPpassangerHelpActivity.this)
						.setTitle("Alert!")
						.setMessage(
								"Thank you! Your help request has been sent successfully..")

						.setPositiveButton("OK",
								new DialogInterface.OnClickListener()
								{

									@Override
									public void onClick(DialogInterface dialog,
											int which)
									{
										finish();
									}
								}).show();

			}
			else
			{
				handler.sendEmptyMessage(1);
			}
			super.onPostExecute(result);


	}

	}

	/**
	 * Created without a looper argument, so it runs on the thread that builds the activity, the
	 * main thread; any message it receives shows the same failure toast.
	 */
	Handler handler = new Handler()
	{

		@Override
		public void handleMessage(Message msg)
		{
			
			Toast.makeText(
					getApplicationContext(),
					"Problem In Uploading Data Please Try Later",
					1000).show();

		}
	};

}
