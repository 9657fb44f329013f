/*
 * Collects a railway feedback report and hands it to a background upload. The report holds the
 * observation type, station or running-train details and contact data, plus up to five photos, one
 * video and one audio clip. Camera, gallery and recorder screens start through
 * startActivityForResult, and onActivityResult stores the file names they produce in fields that
 * onSaveInstanceState keeps across recreation. Captured photos are shrunk to 800x800, stamped with
 * a drawable and saved, and RefreshImage rebuilds the thumbnail strip from those files. On Send
 * the fields are read into Strings and checked by checkValidation, then a ComplaintDto goes to
 * TrafficService.Add, UploadComplaintService starts and the screen closes.
 */
package com.info.railwayapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.devsmart.android.ui.HorizontalListView;
import com.info.adapter.MyListAdapter;
import com.info.comman.CommanFunction;
import com.info.comman.SharedPreference;
import com.info.dto.ComplaintDto;
import com.info.dto.ImgDto;
import com.info.service.TrafficService;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FeedbackActivity extends DashBoard implements LocationListener {

	/**
	 * Each request code is distinct, so onActivityResult can route results by value alone; 12345,
	 * used for the GPS settings screen, is handled alongside them.
	 */
	public static final int REQUEST_AUDIO_RECORD = 150;
	public static final int REQUEST_Camera_ACTIVITY_CODE = 147;
	public static final int REQUEST_GALLERY_VIDEO_ACTIVITY_CODE = 151;
	public static final int REQUEST_Gallery_ACTIVITY_CODE = 149;
	public static final int REQUEST_Vedio_ACTIVITY_CODE = 148;

	 /**
	  * Thumbnail strip for attached photos; a long press on an item removes that photo from the
	  * lists through OnGalleryClick.
	  */
	 HorizontalListView imageListView;
	 LinearLayout fotterLayout;
	 TextView txttitle;
		
		/**
		 * Both are read from the starting intent's extras in Initilize; in this file CateID is
		 * only logged and the title is replaced by fixed text.
		 */
		String CateHead = "";
		String CateID = "";
		
		/**
		 * The Strings below are snapshots of the form, taken when Send is pressed; checkValidation
		 * reads these fields rather than the views.
		 */
		String discription;
		String countryCode;
		String contactNumber;
		String emailAddress = "";
		/**
		 * Follows the day/night radio group: "Positive" for the first button, "Negative" for the
		 * second, set both by OnRadioChange and by prepairView.
		 */
		String observationType = "Positive";
		
		String strStationName;
		String strNextStation;
		String strLastStation;
		
		String trainName;
		String coachNumber;
		String coachCode;
		String berthNumber;
		String trainNumber;
		
		String name;
		String crimeType;
		
		
		/**
		 * Uri and decoded bitmap of the last photo picked from the gallery, used only inside the
		 * gallery branch of onActivityResult.
		 */
		Uri imageUri;
		Bitmap bitmapFromG;

		// observation radio buttons
		RadioGroup radioGroup,dayNightGroup;
		RadioButton radioFromStation, radioFromRunungTrain,radioDay,radioNight;
		RadioButton radioGRP, radioRPF, radioOther, radioRunningStaff;

		// file uri
		Uri vedioUri;

		// video name
		String VedioName = "";

		// store video Path
		String VedioPATH;

		// image name
		String ImageName;

		// audio file name from recorded activity
		String AudioString;
		/**
		 * File name handed back by RecorderActivity; stays null when nothing was recorded and is
		 * sent as the audio path.
		 */
		String AudioFileName; 

		// gps location
		LocationManager locationManager;
		/**
		 * Latest GPS fix, seeded in GetLocation and replaced by onLocationChanged; null until the
		 * provider reports one.
		 */
		Location location;

		String date;
		String time;
		/**
		 * Coordinates as text, filled on Send; "0.0" stands when neither a GPS fix nor a cached
		 * network location exists.
		 */
		String lat = "";
		String lon = "";

		// comma-separated image names
		String ImageNameString = "";

		// images shown in the gallery list
		ArrayList<ImgDto> listImg = new ArrayList<ImgDto>();	
		/**
		 * Rebuilt with a fresh instance on every RefreshImage call, so this first instance only
		 * covers the time before the first refresh.
		 */
		MyListAdapter adapter;

		/**
		 * Text of the first validation rule that failed; checkValidation writes it and the Send
		 * branch shows it in a dialog.
		 */
		String message;


		// Custom spiiner
		String dialogTitle;
		Dialog spinnerDialog;
		Dialog spinnerDialogCoachType;
		Dialog levelDialog;
		String[] vendorsList;
		String[] coachTypeList;
		public static int position;

		// temp list of image names
		ArrayList<String> tempImagList = new ArrayList<String>();
		/**
		 * Ordered names of saved photo files, capped at 5 by the capture and gallery buttons; an
		 * index here matches the same index in listImg while at least one photo exists.
		 */
		ArrayList<String> tempStoreImageName = new ArrayList<String>();

		EditText edtDescription, edtContactNo, edtemailAddress, edtStationNameCity,edtLastStation,edtNextStation,
		edttraninName, edtcoachNumber, edtberthNumber,edtname,edttrainNumber;
		EditText edtCountryNumber;
		/**
		 * This button's label doubles as the chosen coach type, and Send reads it back from the
		 * button text.
		 */
		Button btnCoachCode;
		// button initialize
		Button btnCapture, btnGallery, btnSend, btnselectCrime, 
		btnVedio, btnRecord;

		// set once an item is picked from a dialog list
		boolean isselected = false;

		Dialog helpDialog;
		Typeface typeface;

		/**
		 * Read from shared preferences in onCreate and sent unchanged with the complaint.
		 */
		String stateId;


		/**
		 * The order matters: views must exist before state is restored, and thumbnails are only
		 * rebuilt when external storage is present because they are read from saved files.
		 */
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// A window feature must be requested before setContentView, or the framework throws.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
			setContentView(R.layout.simple_feedback_form);
			typeface=Typeface.createFromAsset(getAssets(), "fonts/Gabriola.ttf");
			// Initilize reads the starting intent's extras, so the caller must pass a Bundle with
			// "pagetitle" and "categoryID".
			Initilize();
			// The system may recreate this screen while the camera or recorder runs: take back
			// the pending names and the files already attached.
			if (savedInstanceState != null) {
				ImageName = savedInstanceState.getString("ImageName");
				vedioUri = savedInstanceState.getParcelable("vedioUri");
				VedioName = savedInstanceState.getString("VedioName");
				VedioPATH = savedInstanceState.getString("VedioPATH");
				AudioFileName = savedInstanceState.getString("AudioFileName");
				tempStoreImageName = savedInstanceState.getStringArrayList("tempStoreImageName");
			}
			// Starts GPS updates; onDestroy removes them again.
			GetLocation();
			stateId = SharedPreference.getSharedPrefer(getApplicationContext(),
					"stateId");
			adapter = new MyListAdapter(this, listImg);
			imageListView.setAdapter(adapter);
			boolean isceck = CommanFunction.isSdPresent();
			if (isceck) {
				RefreshImage();
			} else {
				Toast.makeText(this, "SdCard Not Present", 1000).show();
			}
			// Installs the listener that hides the footer while the soft keyboard is up.
			hideFooter();
			// Puts the observation button, list and dialog title in line with the day/night radio
			// state as inflated.
			prepairView();
			
		}

		@Override
		protected void onSaveInstanceState(Bundle outState) {
			super.onSaveInstanceState(outState);
			// These are the values onActivityResult needs after a recreation: ImageName names the
			// file the camera writes, and vedioUri is where the video capture goes.
			outState.putString("ImageName", ImageName);
			outState.putParcelable("vedioUri", vedioUri);
			outState.putString("VedioName", VedioName);
			outState.putString("VedioPATH", VedioPATH);
			outState.putString("AudioFileName", AudioFileName);
			outState.putStringArrayList("tempStoreImageName", tempStoreImageName);
		}

		@Override
		protected void onDestroy() {
			super.onDestroy();
			// Pairs with requestLocationUpdates in GetLocation; without it the manager would keep
			// calling this activity after it is gone.
			locationManager.removeUpdates(this);
		}

		/**
		 * Looks up the views and attaches a separate BtnClick instance to each button; all
		 * instances share one switch on view id. It also pre-fills the contact number from shared
		 * preferences.
		 */
		private void Initilize() {
			imageListView=(HorizontalListView) findViewById(R.id.listImg);
			imageListView.setOnItemLongClickListener(new OnGalleryClick());
			btnVedio = (Button) findViewById(R.id.btnVedio);
			btnCapture = (Button) findViewById(R.id.btnCapture);
			btnGallery = (Button) findViewById(R.id.btnGallery);
			btnRecord = (Button) findViewById(R.id.btnRecord);
			btnSend = (Button) findViewById(R.id.btnsend);
			edtDescription = (EditText) findViewById(R.id.edtDescription);
			edtContactNo = (EditText) findViewById(R.id.edtContactNo);		
			String contactno = SharedPreference.getSharedPrefer(
					getApplicationContext(), "transporter_contact");
			edtContactNo.setText(String.valueOf(contactno));

			edtStationNameCity = (EditText) findViewById(R.id.edtStationNameCity);
			edtLastStation = (EditText) findViewById(R.id.edtLastStation);
			edtNextStation = (EditText) findViewById(R.id.edtNextStation);
			edtberthNumber = (EditText) findViewById(R.id.edtberthnumber);
			btnCoachCode = (Button) findViewById(R.id.btncoachcode);
			btnCoachCode.setOnClickListener(new BtnClick());
			edtcoachNumber = (EditText) findViewById(R.id.edtcoachNumber);
			edtCountryNumber = (EditText) findViewById(R.id.edtCountryNo);
			edtemailAddress = (EditText) findViewById(R.id.edtemailaddress);
			edttrainNumber = (EditText) findViewById(R.id.edttrainnumber);
			edttraninName = (EditText) findViewById(R.id.edttrainname);		
			edtname = (EditText) findViewById(R.id.edtFullName);
			btnselectCrime = (Button) findViewById(R.id.btncrimeType);
			btnVedio.setOnClickListener(new BtnClick());
			btnCapture.setOnClickListener(new BtnClick());
			btnGallery.setOnClickListener(new BtnClick());
			btnSend.setOnClickListener(new BtnClick());
			btnRecord.setOnClickListener(new BtnClick());
			btnselectCrime.setOnClickListener(new BtnClick());
			txttitle=(TextView) findViewById(R.id.txtpagetitle);
			// getExtras() returns null when the intent carries no extras, and this line would then
			// throw.
			CateHead =getIntent().getExtras().getString("pagetitle");
			CateID=getIntent().getExtras().getString("categoryID");

			radioDay = (RadioButton) findViewById(R.id.radioday);
			radioNight = (RadioButton) findViewById(R.id.radionight);
			dayNightGroup = (RadioGroup) findViewById(R.id.radioGroupDayNight);
			dayNightGroup.setOnCheckedChangeListener(new OnRadioChange());
			radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
			radioGroup.setOnCheckedChangeListener(new OnRadioChangeClick());
			radioFromStation = (RadioButton) findViewById(R.id.radioFromStation);
			radioFromRunungTrain = (RadioButton) findViewById(R.id.radioFromRuningTrain);
			radioGRP = (RadioButton) findViewById(R.id.radiogrp);
			radioRPF = (RadioButton) findViewById(R.id.radiorpf);
			radioOther = (RadioButton) findViewById(R.id.radioOther);
			radioRunningStaff = (RadioButton) findViewById(R.id.radioRunning);

			// These four buttons are kept mutually exclusive by hand: each listener checks itself,
			// unchecks the other three and swaps all four drawables, so the icons always match the
			// checked state.
			radioGRP.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View view) { 

					radioGRP.setChecked(true);
					radioRPF.setChecked(false);
					radioOther.setChecked(false);
					radioRunningStaff.setChecked(false);
					radioGRP.setButtonDrawable(R.drawable.radio_check);
					radioRPF.setButtonDrawable(R.drawable.radio_uncheck);
					radioOther.setButtonDrawable(R.drawable.radio_uncheck);
					radioRunningStaff.setButtonDrawable(R.drawable.radio_uncheck);

				}
			});


			radioRPF.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View view) {
					radioRPF.setChecked(true);
					radioGRP.setChecked(false);
					radioOther.setChecked(false);
					radioRunningStaff.setChecked(false);
					radioGRP.setButtonDrawable(R.drawable.radio_uncheck);
					radioRPF.setButtonDrawable(R.drawable.radio_check);
					radioOther.setButtonDrawable(R.drawable.radio_uncheck);
					radioRunningStaff.setButtonDrawable(R.drawable.radio_uncheck);
				}
			});


			radioOther.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View view) {
					radioOther.setChecked(true);
					radioGRP.setChecked(false);
					radioRPF.setChecked(false);
					radioRunningStaff.setChecked(false);
					radioGRP.setButtonDrawable(R.drawable.radio_uncheck);
					radioRPF.setButtonDrawable(R.drawable.radio_uncheck);
					radioOther.setButtonDrawable(R.drawable.radio_check);
					radioRunningStaff.setButtonDrawable(R.drawable.radio_uncheck);
				}
			});

			radioRunningStaff.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View view) {
					radioRunningStaff.setChecked(true);
					radioGRP.setChecked(false);
					radioOther.setChecked(false);
					radioRPF.setChecked(false);
					radioGRP.setButtonDrawable(R.drawable.radio_uncheck);
					radioRPF.setButtonDrawable(R.drawable.radio_uncheck);
					radioOther.setButtonDrawable(R.drawable.radio_uncheck);
					radioRunningStaff.setButtonDrawable(R.drawable.radio_check);
				}
			});
			Log.e("Cat eID HERE ",""+CateID);			
			// The title is fixed text; CateHead is read above but not shown.
			txttitle.setText("Feedback On");
		}

		/**
		 * Switching day/night swaps the observation list and dialog title and puts the placeholder
		 * label back on the button. checkValidation rejects that placeholder, so the user must
		 * pick again after a switch.
		 */
		class OnRadioChange implements RadioGroup.OnCheckedChangeListener {

			public void onCheckedChanged(RadioGroup group, int checkedId) {

				switch (checkedId) {
				case R.id.radioday:
					observationType="Positive";
					btnselectCrime.setText("--Positive Observation--");
					dialogTitle = "Select Positive observation";
					vendorsList = getResources().getStringArray(R.array.positive_type);
					radioDay.setButtonDrawable(R.drawable.radio_check);
					radioNight.setButtonDrawable(R.drawable.radio_uncheck);
					break;
				case R.id.radionight:
					observationType="Negative";
					btnselectCrime.setText("--Negative Observation--");
					vendorsList = getResources().getStringArray(R.array.nagative_type);
					dialogTitle = "Select Negative Observation";
					radioNight.setButtonDrawable(R.drawable.radio_check);
					radioDay.setButtonDrawable(R.drawable.radio_uncheck);
					break;
				}
			}
		}

		/**
		 * Switches the form between station mode, where only the station name is visible, and
		 * running-train mode, where the train, coach, berth and last/next station fields are
		 * visible; checkValidation keys its rule set on the same checked id.
		 */
		class OnRadioChangeClick implements RadioGroup.OnCheckedChangeListener {

			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
				case R.id.radioFromRuningTrain:
					Log.v("", "under running train");
					edttrainNumber.setVisibility(View.VISIBLE);
					edttraninName.setVisibility(View.VISIBLE);
					edtcoachNumber.setVisibility(View.VISIBLE);
					btnCoachCode.setVisibility(View.VISIBLE);
					edtberthNumber.setVisibility(View.VISIBLE);
					edtLastStation.setVisibility(View.VISIBLE);
					edtNextStation.setVisibility(View.VISIBLE);
					edtStationNameCity.setVisibility(View.GONE);
					radioFromRunungTrain.setButtonDrawable(R.drawable.radio_check);
					radioFromStation.setButtonDrawable(R.drawable.radio_uncheck);
					break;
				case R.id.radioFromStation:
					Log.v("", "under from station");
					edtLastStation.setVisibility(View.GONE);
					edtNextStation.setVisibility(View.GONE);
					edtStationNameCity.setVisibility(View.VISIBLE);
					edttrainNumber.setVisibility(View.GONE);
					edttraninName.setVisibility(View.GONE);
					edtcoachNumber.setVisibility(View.GONE);
					btnCoachCode.setVisibility(View.GONE);
					edtberthNumber.setVisibility(View.GONE);
					radioFromStation.setButtonDrawable(R.drawable.radio_check);
					radioFromRunungTrain.setButtonDrawable(R.drawable.radio_uncheck);
					break;
				}
			}
		}

		class BtnClick implements View.OnClickListener {

			public void onClick(View v) {
				switch (v.getId()) {

				case R.id.btnVedio:
					// Choice dialog: index 0 records a new video and index 1 picks one from the
					// gallery; both need external storage.
					final CharSequence[] items = { " Capture Video ", " Select from Gallery " };
					AlertDialog.Builder builder = new AlertDialog.Builder(FeedbackActivity.this);
					builder.setTitle("Select The Difficulty Level");
					// With -1 no item starts selected, and a tap acts at once and then dismisses
					// the dialog.
					builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int item) {
							switch (item) {
							case 0:
								boolean isceck = CommanFunction.isSdPresent();
								if (isceck) {
									TackVedio();
								} else {
									Toast.makeText(FeedbackActivity.this,"SdCard Not Present", 1000).show();
								}
								break;
							case 1:
								boolean isceck1 = CommanFunction.isSdPresent();
								if (isceck1) {
									pickVideo();
								} else {
									Toast.makeText(FeedbackActivity.this,
											"SdCard Not Present", 1000).show();
								}
								break;
							}
							// levelDialog is assigned just below, before the dialog can be shown
							// and tapped, so it is set by the time this runs.
							levelDialog.dismiss();
						}
					});
					levelDialog = builder.create();
					levelDialog.show();
					break;

				case R.id.btncrimeType:
					ShowCrimeDailog(dialogTitle, vendorsList);
					break;

				case R.id.btncoachcode:
					Log.v("", "inside click");
					// The list is loaded fresh on each press; the dialog ignores the passed title
					// and shows its own.
					coachTypeList =getResources().getStringArray(R.array.coach_type);
					ShowCrimeDailogCoachtype(dialogTitle, coachTypeList);
					break;

				case R.id.btnCapture:
					// The limit is 5 saved photos; the button stays blocked until one is removed
					// with a long press.
					if (tempStoreImageName.size() == 5) {
						Toast.makeText(FeedbackActivity.this, "Max number of upload image exceeded.", 1000).show();

					} else {
						boolean isceck = CommanFunction.isSdPresent();
						if (isceck) {
							TacPicture();
						} else {
							Toast.makeText(FeedbackActivity.this, "SdCard Not Present", 1000).show();
						}
					}
					break;

				case R.id.btnGallery:
					if (tempStoreImageName.size() == 5) {
						Toast.makeText(FeedbackActivity.this, "You have alredy attached max limit of Photo", 1000).show();
					} else {
						boolean isceck = CommanFunction.isSdPresent();

						if (isceck) {
							pickImage();
						} else {
							Toast.makeText(FeedbackActivity.this, "SdCard Not Present", 1000).show();
						}
					}
					break;

				case R.id.btnRecord:
					Intent intent = new Intent(FeedbackActivity.this,
							RecorderActivity.class);
					// RecorderActivity returns "AudioString" and "AudioFileName" in its result
					// extras, read under REQUEST_AUDIO_RECORD.
					startActivityForResult(intent, REQUEST_AUDIO_RECORD);
					break;

				case R.id.btnsend:
					// Snapshot every field first, because checkValidation works on these Strings,
					// not on the views.
					discription = edtDescription.getText().toString().trim();
					countryCode = edtCountryNumber.getText().toString().trim();
					contactNumber = edtContactNo.getText().toString().trim();
					emailAddress = edtemailAddress.getText().toString().trim();

					trainName = edttraninName.getText().toString().trim();
					coachNumber = edtcoachNumber.getText().toString().trim();
					coachCode = btnCoachCode.getText().toString().trim();
					berthNumber = edtberthNumber.getText().toString().trim();
					trainNumber = edttrainNumber.getText().toString().trim();

					name = edtname.getText().toString().trim();
					crimeType = btnselectCrime.getText().toString().trim();
					Log.e("","crime type..."+crimeType);

					strStationName = edtStationNameCity.getText().toString().trim();
					strNextStation = edtNextStation.getText().toString().trim();
					strLastStation = edtLastStation.getText().toString().trim();


					if (checkValidation()) {
						Date d = new Date();
						// The date comes out as month/day/year, and the time as 24-hour hours,
						// minutes and seconds followed by an AM/PM marker.
						SimpleDateFormat df = new SimpleDateFormat("MM/dd/yyyy");
						SimpleDateFormat df1 = new SimpleDateFormat("HH:mm:ss a");

						date = df.format(d);
						time = df1.format(d);
						// With no GPS fix yet, the coordinates fall back to "0.0", which
						// getLocationByNetwork overwrites only if a cached network location
						// exists.
						if (location != null) {
							lat = location.getLatitude() + "";
							lon = location.getLongitude() + "";
						} else {
							lat = "0.0";
							lon = "0.0";
							Log.e("Lat Long Before ",lat+" "+lon);
							getLocationByNetwork();
							Log.e("Lat Long After ",lat+" "+lon);
						}

						// The placeholder label can reach this point only in station mode, because
						// the running-train rules reject it; it is sent as an empty string.
						if (coachCode.equals("--Select Coach Type--")) {
							coachCode = "";
						}

						// Joins the photo names with a trailing comma, so names A and B give
						// "A,B,", and no photos give the field's current value unchanged.
						for (int i = 0; i < tempStoreImageName.size(); i++) {
							ImageNameString += tempStoreImageName.get(i).trim() + ",";
						}

						TrafficService service = new TrafficService(FeedbackActivity.this);
						ComplaintDto cDto = new ComplaintDto();
						// The description is sent as typed, while validation checked the trimmed
						// copy in discription.
						cDto.setDescription(edtDescription.getText().toString());
						cDto.setCorpDate(date);
						cDto.setCorpTime(time);
						cDto.setLat(lat.toString());
						cDto.setLongi(lon.toString());
						cDto.setImageName(ImageNameString);
						cDto.setContactInfo(contactNumber);
						cDto.setVedioName(VedioPATH);
						cDto.setBerthNumber(berthNumber);
						cDto.setCoachCode(coachCode);
						cDto.setCoachNumber(coachNumber);
						cDto.setCrimeType(crimeType);
						cDto.setEmailId(emailAddress);					
						cDto.setTrainName(trainName);
						cDto.setTrainNumber(trainNumber);					
						cDto.setVedioName(VedioName);
						cDto.setStateId(String.valueOf(stateId));
						cDto.setLastStation(strLastStation);
						cDto.setNextStation(strNextStation);
						cDto.setStationName(strStationName);

						// Train status and feedback target are set only for a checked button; if
						// none of a group is checked, the DTO field is left as the DTO sets it.
						if(radioFromRunungTrain.isChecked()){
							cDto.setTrainStatus("RunningTrain");
						}
						if(radioFromStation.isChecked()){
							cDto.setTrainStatus("Station");
						}

						if(radioGRP.isChecked()){
							cDto.setFeedbackFor("GRP");
						}
						if(radioRPF.isChecked()){
							cDto.setFeedbackFor("RPF");
						}		
						if(radioOther.isChecked()){
							cDto.setFeedbackFor("Other");
						}
						if(radioRunningStaff.isChecked()){
							cDto.setFeedbackFor("Running Train Staff");
						}
						cDto.setName(name);
						cDto.setObservationType(observationType);
						Log.e("Video Path Nhi ",VedioPATH+"Dev HERE ");

						cDto.setCategory("Feedback");						
						Log.e("Audio Name To Save", "" + AudioFileName);
						cDto.setAudioPath(AudioFileName);
						// The report is stored through TrafficService first, and the upload
						// service is started afterwards to send it; finishing the activity means
						// the accumulated fields are not reused.
						service.Add(cDto);	
						startService(new Intent(FeedbackActivity.this,UploadComplaintService.class));
						Toast.makeText(FeedbackActivity.this,"Information Sending... ",Toast.LENGTH_LONG).show();
						finish();	
					} else {
						// message holds the text of the rule that failed.
						CommanFunction.AboutBox(message, FeedbackActivity.this);
					}
					break;
				}
			}
		}

		/**
		 * Resets isselected and puts the observation button label, item list and dialog title in
		 * line with the day radio; any state other than day checked counts as Negative.
		 */
		public void prepairView() {
			Log.v("", "inside prepare view");
			
			isselected = false;
			int tag=0;
			if (radioDay.isChecked()) {
				observationType="Positive";
				tag=1;
				Log.v("", "inside prepare view1....."+tag);
			} else {
				observationType="Negative";
				tag=2;
				Log.v("", "inside prepare view2..."+tag);
			}
			Log.v("", "inside prepare view3..."+tag);

			switch (tag) {
			case 1:
				btnselectCrime.setText("--Positive Observation--");
				dialogTitle = "Select Positive observation";
				vendorsList = getResources().getStringArray(R.array.positive_type);
				break;
			case 2:
				btnselectCrime.setText("--Negative Observation--");
				vendorsList = getResources().getStringArray(R.array.nagative_type);
				dialogTitle = "Select Negative Observation";
				break;
			}
			
		}

		/**
		 * Hides the footer while the soft keyboard is open by comparing the root view height with
		 * the visible window frame after every layout pass.
		 */
		public void hideFooter() {
			fotterLayout = (LinearLayout) findViewById(R.id.fotterLayout);
			final View activityRootView = findViewById(R.id.headLinearLayout);
			activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

				@Override
				public void onGlobalLayout() {
					Rect r = new Rect();
					activityRootView.getWindowVisibleDisplayFrame(r);
					// For example, a root height of 1920 with a visible frame of 1100 gives 820,
					// above the threshold of 100 pixels, so the footer is hidden.
					int heightDiff = activityRootView.getRootView().getHeight() - (r.bottom - r.top);
					// a large difference means the soft keyboard is shown
					if (heightDiff > 100) {
						fotterLayout.setVisibility(View.GONE);
					} else {
						fotterLayout.setVisibility(View.VISIBLE);
					}
				}
			});
		}

		/**
		 * The file name is generated and kept in ImageName before the camera starts, so the result
		 * handler knows which file the camera wrote.
		 */
		public void TacPicture() {
			Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			Uri mImageUri = null;
			ImageName = CommanFunction.CreateImageName();
			Boolean isLolliPop = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
			// From API 21 the output location is passed as a content URI from the app's
			// FileProvider authority; older versions get a plain file URI.
			if(isLolliPop){
				mImageUri = FileProvider.getUriForFile(
						this,
						"com.info.railwayapp.provider",CommanFunction.getFileLocation(this, ImageName));
			}
			else{
				mImageUri = Uri.fromFile (CommanFunction.getFileLocation(this, ImageName));
			}
			cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,mImageUri);
			cameraIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
			// The size limit is 1048576 bytes, or 1 MiB, passed as a String.
			cameraIntent.putExtra(MediaStore.EXTRA_SIZE_LIMIT,Integer.toString(1048576));
			startActivityForResult(cameraIntent, REQUEST_Camera_ACTIVITY_CODE);
		}

		/**
		 * Lets any app that can open video content return a Uri; the result arrives under
		 * REQUEST_GALLERY_VIDEO_ACTIVITY_CODE.
		 */
		public void pickVideo() {
			Intent intent = new Intent();
			intent.setType("video/*");
			intent.setAction(Intent.ACTION_GET_CONTENT);
			intent.addCategory(Intent.CATEGORY_OPENABLE);
			startActivityForResult(intent, REQUEST_GALLERY_VIDEO_ACTIVITY_CODE);
		}

		/**
		 * Like TacPicture, it chooses the file name and URI before starting, and keeps them in
		 * fields that survive recreation. Recording is limited to 60 seconds at quality 0.
		 */
		private void TackVedio() {
			Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
			VedioName = CommanFunction.CreateVedioName();
			Boolean isLolliPop = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
			if(isLolliPop){
				vedioUri = FileProvider.getUriForFile(this,"com.info.railwayapp.provider",CommanFunction.getFileLocation(this, VedioName));
			}
			else{
				vedioUri = Uri.fromFile(CommanFunction.getFileLocation(this, VedioName));	
			}
			intent.putExtra(MediaStore.EXTRA_OUTPUT, vedioUri);
			intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT,60);
			intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
			startActivityForResult(intent, REQUEST_Vedio_ACTIVITY_CODE);
			Log.e("Image Url", "vedioUri in take video..." + vedioUri);
		}

		/**
		 * Post-processes a freshly captured photo in place. The file is decoded downsampled,
		 * stretched to 800x800 without keeping the aspect ratio, stamped by getWaterMarkImage and
		 * saved again under the same name; nothing happens if the file does not exist.
		 */
		public void getfile(String imagepath) throws IOException {
			Log.e("Get File Called", imagepath);
			File file = CommanFunction.getFileLocation(getApplicationContext(),imagepath);
			if (file.exists()) {
				// Decoded at a reduced sample size, as a full-size camera photo may not fit in memory.
				Bitmap imageBitmap = decodeUri(Uri.fromFile(file));
				Log.e("Input Bitmap width and heigth  ",imageBitmap.getWidth() + " "+ imageBitmap.getWidth());
				// 800x800 matches the fixed canvas in getWaterMarkImage, so the photo fills that
				// canvas exactly.
				imageBitmap = Bitmap.createScaledBitmap(imageBitmap, 800, 800,true);
				Log.e("Out Put Bitmap width and heigth  ", imageBitmap.getWidth()+ " " + imageBitmap.getWidth());
				// The original is deleted before saveBitmap writes the stamped version under the
				// same name.
				file.delete();
				Bitmap bitmap=((BitmapDrawable) getWaterMarkImage(new BitmapDrawable(imageBitmap),getResources().getDrawable(R.drawable.hindi))).getBitmap();
				CommanFunction.saveBitmap(bitmap, getApplicationContext(),imagepath);
			}
		}

		public void pickImage() {
			Intent intent = new Intent();
			intent.setType("image/*");
			intent.setAction(Intent.ACTION_GET_CONTENT);
			intent.addCategory(Intent.CATEGORY_OPENABLE);
			startActivityForResult(intent, REQUEST_Gallery_ACTIVITY_CODE);
		}

		/**
		 * Each request code is checked in its own if block, and the gallery photo and GPS-settings
		 * codes sit in the else branch of the camera check. Any exception in the whole handler is
		 * caught and only logged.
		 */
		@Override
		protected void onActivityResult(int requestCode, int resultCode, Intent data) {
			super.onActivityResult(requestCode, resultCode, data);
			try {
				if (requestCode == REQUEST_Vedio_ACTIVITY_CODE)
				{
					if (resultCode == Activity.RESULT_OK)
					{
						Log.e("vedio uri in result", "" + vedioUri);
						Log.e("" + vedioUri.getLastPathSegment(),	"  Last Path");
						Toast.makeText(FeedbackActivity.this,"Video is taken",Toast.LENGTH_SHORT).show();
						// Takes the path part of whichever URI TackVedio built, a FileProvider URI
						// from API 21 on and a file URI before.
						VedioPATH =vedioUri.getPath();
						Log.e("File Name on done camera", vedioUri + "    "+ VedioPATH);
					}
					else if (resultCode == Activity.RESULT_CANCELED)
					{
						// A cancelled capture clears the pending video name, so Send sends an
						// empty video name.
						VedioName = "";
					}
				}
				if (requestCode == REQUEST_GALLERY_VIDEO_ACTIVITY_CODE)
				{
					if (resultCode == RESULT_OK) {
						// The picked video's path comes from the MediaStore DATA column, and its
						// name is the last segment of that path; a provider without that column
						// makes this branch throw into the outer catch.
						vedioUri = data.getData();
						String[] filePathColumn = { MediaStore.Video.Media.DATA };
						Cursor cursor = getContentResolver().query(vedioUri,filePathColumn, null, null, null);
						cursor.moveToFirst();
						int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
						VedioPATH = cursor.getString(columnIndex);
						VedioName = Uri.parse(cursor.getString(columnIndex))
								.getLastPathSegment().toString();

						cursor.close();
						System.out.println("picturePath +" + VedioPATH + VedioName);
						Log.e("File Name on done camera from gallery", vedioUri+ "    " + VedioPATH);
					}
					else if (resultCode == Activity.RESULT_CANCELED)
					{
						VedioName = "";
					}
				}
				if (requestCode == REQUEST_AUDIO_RECORD) {
					if (resultCode == RESULT_OK) {
						Bundle extras = data.getExtras();
						AudioString = extras.getString("AudioString");
						AudioFileName = extras.getString("AudioFileName");
						Toast.makeText(getApplicationContext(),"Audio Recorded Successfully..",Toast.LENGTH_LONG).show();
						Log.e("audio file name from recorder is :", ""+ AudioFileName);
						Log.d("Return on Record Activity", AudioString);
					}
				}
				if (requestCode == REQUEST_Camera_ACTIVITY_CODE) {
					if (resultCode == Activity.RESULT_OK) {
						Toast.makeText(FeedbackActivity.this, "Picture is  taken", Toast.LENGTH_SHORT).show();
						// The name is added and thumbnails refreshed from the camera's file before
						// getfile replaces that file with the stamped 800x800 version.
						tempStoreImageName.add(ImageName);
						RefreshImage();
						getfile(ImageName);// scale and watermark the captured image
					} else if (resultCode == Activity.RESULT_CANCELED) {
						RefreshImage();
					}
				} else {
					// Returning from the location settings screen re-runs GetLocation, which
					// registers updates again and shows the GPS alert again if the provider is
					// still off.
					if (requestCode == 12345) {
						GetLocation();
					}
					if (requestCode == REQUEST_Gallery_ACTIVITY_CODE) {
						if (resultCode == Activity.RESULT_OK) {
							Toast.makeText(FeedbackActivity.this,"Picture is  taken from gallery",Toast.LENGTH_SHORT).show();
							// A gallery photo is decoded, stamped and saved as a new local file
							// under a generated name, and only that copy is attached.
							imageUri = data.getData();
							try {
								bitmapFromG = decodeUri(imageUri);
								// This local name hides the field, so a pending camera name in
								// ImageName is left untouched.
								String ImageName=CommanFunction.CreateImageName();
								bitmapFromG=((BitmapDrawable) getWaterMarkImage(new BitmapDrawable(bitmapFromG),getResources().getDrawable(R.drawable.hindi))).getBitmap();		            	
								CommanFunction.saveBitmap(bitmapFromG, getApplicationContext(), ImageName);// saving the image in local
								tempStoreImageName.add(ImageName);
							} catch (FileNotFoundException e) {
								e.printStackTrace();
							}
							RefreshImage();
						} else if (resultCode == Activity.RESULT_CANCELED) {
							RefreshImage();
						}
					}
				}
			} catch (Exception e) {
				Log.e("Exception in on activity result", "" + e);
			}
		}

		/**
		 * Looks up the DATA column for a content Uri and returns the value from the first row.
		 */
		public String getRealPathFromURI(Uri contentUri) {
			String[] proj = { MediaStore.Images.Media.DATA };
			Cursor cursor = managedQuery(contentUri, proj, null, null, null);
			int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			cursor.moveToFirst();
			return cursor.getString(column_index);
		}

		/**
		 * Rebuilds the thumbnail list from scratch: each saved name is decoded from its file and
		 * scaled to 100x100. A file that cannot be found yields a null bitmap, because scaleBitmap
		 * passes null through.
		 */
		private void RefreshImage() {
			try {
				listImg.clear();

				for (int i = 0; i < tempStoreImageName.size(); i++) {
					Bitmap bit = null;
					ImgDto cls = new ImgDto();
					try {
						Log.e("Image Name in refresh", tempStoreImageName.get(i));
						bit = decodeUri(Uri.fromFile(CommanFunction.getFileLocation(this, tempStoreImageName.get(i))));
						
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					}
					bit = scaleBitmap(bit, 100, 100);
					cls.setImageBitMap(bit);
					tempImagList.add(tempStoreImageName.get(i));
					listImg.add(cls);
				}
				// With no photos, one placeholder item holds the "no image" drawable, so the strip
				// is never empty; this is the only case where listImg and tempStoreImageName
				// differ in size.
				if(listImg.size()==0){
					ImgDto cls = new ImgDto();
					cls.setImagedrawable(R.drawable.noimage);
					listImg.add(cls);
				}

				adapter = new MyListAdapter(getApplicationContext(), listImg);
				imageListView.setAdapter(adapter);
			} catch (Exception e) {
				Log.e("Exception in Refresh Image", "" + e);
			}
		}

		/**
		 * Shows the help dialog with the incident text and a close button.
		 */
		private void ShowHelpDailog(String title) {
			helpDialog = new Dialog(FeedbackActivity.this);
			helpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			helpDialog.setContentView(R.layout.helpdialog);

			Button btnclose = (Button) helpDialog.findViewById(R.id.btnCloseD);
			TextView txttitle=(TextView) helpDialog.findViewById(R.id.txttitle);
			TextView txtdetail=(TextView) helpDialog.findViewById(R.id.txtdetail);
			txttitle.setText(title);
			txtdetail.setText(R.string.REPORT_INCIDENT);
			btnclose.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View view) {
					helpDialog.dismiss();
				}
			});

			helpDialog.show();
		}

		/**
		 * Handles clicks on the help icon, identified by view id.
		 */
		public void BtnClick(View view) {
			int id = view.getId();

			switch (id) {
			case R.id.btnhelpicon:
				ShowHelpDailog(getResources().getString(R.string.report_an_Incident));
				break;
			}
		}

		/**
		 * Shows the coach-type list; picking an item writes it onto btnCoachCode, sets isselected
		 * and closes the dialog.
		 */
		public void ShowCrimeDailogCoachtype(String title,final String[] coachTypeList) {

			Log.v("", "inside dialog");
			spinnerDialogCoachType = new Dialog(FeedbackActivity.this);
			spinnerDialogCoachType.requestWindowFeature(Window.FEATURE_NO_TITLE);
			spinnerDialogCoachType.setContentView(R.layout.spinercustom);

			spinnerDialogCoachType.show();

			ListView listitem = (ListView) spinnerDialogCoachType
					.findViewById(R.id.spinneritemlist);

			TextView dialogTitle = (TextView) spinnerDialogCoachType
					.findViewById(R.id.txtdialogtitle);
			dialogTitle.setText("Select Coach Type");

			ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(
					getApplicationContext(), R.layout.spinner_style, coachTypeList);
			listitem.setAdapter(dataAdapter);

			listitem.setOnItemClickListener(new OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {

					btnCoachCode.setText(coachTypeList[position]);
					FeedbackActivity.this.isselected = true;
					spinnerDialogCoachType.dismiss();
				}
			});
		}

		/**
		 * Applies the rules for the checked location radio in a fixed order, and the first failure
		 * sets message, focuses the field and returns false. If neither location button is checked
		 * the id is -1 and only the observation check at the end applies.
		 */
		public boolean checkValidation() {
			int id = radioGroup.getCheckedRadioButtonId();
			Log.e("", "id.."+radioGroup.getId());
			switch (id) {
			case R.id.radioFromRuningTrain:
				if (strLastStation == null || strLastStation.equals("")) {

					message = "Last Station Name is Required";
					edtLastStation.requestFocus();
					return false;
				} else if (strNextStation == null || strNextStation.equals("")) {

					message = "Next Station Name is Required";
					edtNextStation.requestFocus();
					return false;
				} else if (discription == null || discription.equals("")) {

					message = "Message is Required";
					edtDescription.requestFocus();
					return false;
				} else if (name == null || name.equals("")) {

					message = "Name is Required";
					edtname.requestFocus();
					return false;
				}
				else if (!emailAddress.equals("") && !eMailValidation(emailAddress)) 
				{
					message = "Invalid Email ID";
					edtemailAddress.requestFocus();
					return false;
				}
				else if (contactNumber == null || contactNumber.equals("")) 
				{
					message = "Contact Number is Required";
					edtContactNo.requestFocus();
					return false;
				} else if (trainName == null || trainName.equals("")) {
					message = "Train Name is Required";
					edttraninName.requestFocus();
					return false;
				} else if (trainNumber == null || trainNumber.equals("")) {
					message = "Train Number is Required";
					edttrainNumber.requestFocus();
					return false;
				} else if (coachCode == null || coachCode.equals("") || coachCode.equals("--Select Coach Type--")) {
					message = "Coach Number is Required";
					btnCoachCode.requestFocus();
					return false;
				} else if (coachNumber == null || coachNumber.equals("")) {
					message = "Coach Number is Required";
					edtcoachNumber.requestFocus();
					return false;
				} else if (berthNumber == null || berthNumber.equals("")) {
					message = "Berth Number is Required";
					edtberthNumber.requestFocus();
					return false;
				} else if (crimeType.equalsIgnoreCase("--Positive Observation--")
						|| crimeType.equals("--Negative Observation--")) {
					message = "Select Observation";
					btnselectCrime.requestFocus();
					return false;
				} else if (!isselected) {
					// Builds on dialogTitle, for example "Please Select Negative Observation".
					message = "Please " + dialogTitle;
					return false;
				}
				break;
			// Station mode requires only a station name and, when an email is entered, a valid
			// format.
			case R.id.radioFromStation:
				if (!emailAddress.equals("") && !eMailValidation(emailAddress)) 
				{
					message = "Invalid Email ID";
					edtemailAddress.requestFocus();
					return false;
				}
				if (strStationName == null || strStationName.equals("")) {

					message = "Station Name/City is Required";
					edtStationNameCity.requestFocus();
					return false;
				}
				break;
			}
			// Common to both modes: the observation button must not still show a placeholder.
			if (crimeType.equals("--Positive Observation--")
					|| crimeType.equals("--Negative Observation--")) {
				message = "Select Observation";
				btnselectCrime.requestFocus();
				return false;
			}
			return true;
		}

		public static boolean eMailValidation(String emailstring) {
			Pattern emailPattern = Pattern.compile(".+@.+\\.[a-z]+");
			Matcher emailMatcher = emailPattern.matcher(emailstring);
			return emailMatcher.matches();
		}

		/**
		 * Shows the observation list with the given title; picking an item writes its text onto
		 * btnselectCrime and sets isselected.
		 */
		public void ShowCrimeDailog(String title,final String[] vendorsList) {

			spinnerDialog = new Dialog(FeedbackActivity.this);
			spinnerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			spinnerDialog.setContentView(R.layout.spinercustom);
			spinnerDialog.show();

			ListView listitem = (ListView) spinnerDialog.findViewById(R.id.spinneritemlist);

			TextView dialogTitle = (TextView) spinnerDialog.findViewById(R.id.txtdialogtitle);
			dialogTitle.setText(title);

			ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(
					getApplicationContext(), R.layout.spinner_style, vendorsList);
			listitem.setAdapter(dataAdapter);

			listitem.setOnItemClickListener(new OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {

					btnselectCrime.setText(vendorsList[position]);
					FeedbackActivity.this.isselected = true;
					spinnerDialog.dismiss();
				}
			});
		}

		/**
		 * Uses the last cached network location, without waiting for a new one; lat and lon stay
		 * as they were when the cache is empty.
		 */
		public void getLocationByNetwork() {
			LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
			Location  location1 = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
			if(location1!=null)
			{
				lat=location1.getLatitude()+"";
				lon=location1.getLongitude()+"";
			}
		}

		/**
		 * Registers for GPS updates every 2000 ms with no minimum distance, warns if GPS is off,
		 * then seeds location with the last known GPS fix, which may be null.
		 */
		private void GetLocation() {
			locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
			locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,2000L, 0, this);
			if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) 
			{
				createGpsDisabledAlert();
			}
			location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
		}

		/**
		 * The alert cannot be dismissed by back or an outside tap; the positive button opens the
		 * location settings, and the result returns under code 12345.
		 */
		private void createGpsDisabledAlert() {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);

			builder.setMessage(getResources().getString(R.string.gps_message))
			.setCancelable(false)
			.setPositiveButton(getResources().getString(R.string.enable_gps),
					new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					showGpsOptions();
				}
			});

			builder.setNegativeButton(getResources().getString(R.string.no_thanks), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					dialog.cancel();
				}
			});

			AlertDialog alert = builder.create();
			alert.show();
		}

		private void showGpsOptions() {
			Intent gpsOptionsIntent = new Intent(
					android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
			startActivityForResult(gpsOptionsIntent, 12345);
		}

		@Override
		public void onLocationChanged(Location location) {
			this.location = location;

		}

		@Override
		public void onProviderDisabled(String provider) {

		}

		@Override
		public void onProviderEnabled(String provider) {

		}

		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {

		}

		public void btnBackClick(View view) {
			finish();
		}

		/**
		 * Scales each axis separately to the target size. For example, 800x600 to 100x100 gives
		 * factors 0.125 and about 0.167, so the aspect ratio is not kept. A null bitmap returns
		 * null.
		 */
		public static Bitmap scaleBitmap(Bitmap bitmap, float getwidth,	float getheight) {
			if(bitmap == null) 
			{
				return null;
			}
			else
			{
				int width = bitmap.getWidth();
				int height = bitmap.getHeight();
				float newWidth = getwidth;
				float newHeight = getheight;

				// calculate the scale
				float scaleWidth = newWidth / width;
				float scaleHeight = newHeight / height;

				// createa matrix for the manipulation
				Matrix matrix = new Matrix();
				// resize the bit map
				matrix.postScale(scaleWidth, scaleHeight);
				return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
						bitmap.getHeight(), matrix, true);
			}
		}

		/**
		 * Scales the bitmap and writes it as a JPEG at quality 75 over the file for imageName; any
		 * failure is only printed. In the landscape branch the factor is 1024 divided by the
		 * width, so 2048x1536 becomes 1024x768.
		 */
		private void CompressImage(Bitmap b, String imageName) {
			String b_Path_To_Create_New_Image = CommanFunction.getFileLocation(this, imageName).toString();
			File myFile = new File(b_Path_To_Create_New_Image);
			try {

				int maxWidth = 1024;
				double maxHeight = 595;

				double src_width = Double.valueOf(b.getWidth());
				double src_height = Double.valueOf(b.getHeight());

				double scaling_factor;

				if (src_width > src_height) {
					scaling_factor = maxWidth / src_width;
				} else {
					scaling_factor = maxHeight / src_width;
				}
				int dest_width = (int) (src_width * scaling_factor);
				int dest_height = (int) (src_height * scaling_factor);

				Bitmap b_Which_I_Want_To_Scale = Bitmap.createScaledBitmap(b,
						dest_width, dest_height, true);

				myFile.createNewFile();
				FileOutputStream fos = null;
				fos = new FileOutputStream(myFile);

				b_Which_I_Want_To_Scale.compress(Bitmap.CompressFormat.JPEG, 75,
						fos);
				fos.close();

			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		/**
		 * Runs a managed query for the Uri and returns the DATA column of the first row;
		 * getVideoPath does the same with the video column constant.
		 */
		public String getPath(Uri uri) {
			Cursor cursor = managedQuery(uri, null, null, null, null);
			for (int i = 0; i < cursor.getColumnCount(); i++) {
			}

			int column_index = cursor
					.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			cursor.moveToFirst();
			return cursor.getString(column_index);
		}

		public String getVideoPath(Uri uri) {
			Cursor cursor = managedQuery(uri, null, null, null, null);
			for (int i = 0; i < cursor.getColumnCount(); i++) {
			}

			int column_index = cursor
					.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
			cursor.moveToFirst();
			return cursor.getString(column_index);
		}

		/**
		 * Removes the item at the pressed index from the thumbnail list and both name lists, then
		 * rebuilds the strip. When only the placeholder is shown, the name lists are empty, so
		 * only the placeholder goes and RefreshImage adds it back.
		 */
		class OnGalleryClick implements AdapterView.OnItemLongClickListener {

			@Override
			public boolean onItemLongClick(AdapterView<?> adapterView, View view,
					int pos, long id) {
				if (listImg.size() > 0) {
					listImg.remove(pos);

					if (tempImagList.size() > 0) {
						tempImagList.remove(pos);
					}
					if (tempStoreImageName.size() > 0) {
						tempStoreImageName.remove(pos);
					}
					RefreshImage();
				}
				// Returning false leaves the long press unconsumed.
				return false;
			}

		}

		/**
		 * Confirmation dialog; "Yes" removes the entry at the index held in
		 * IWitnessActivity.position from all three lists when both name lists have items, then
		 * refreshes.
		 */
		protected void alertboxClearGalleary(String title, String mymessage) {

			AlertDialog.Builder builder = new AlertDialog.Builder(this);

			builder.setMessage(mymessage)
			.setCancelable(false)
			.setTitle(title)
			.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					if (tempImagList.size() > 0 && tempStoreImageName.size() > 0) {
						listImg.remove(IWitnessActivity.position);
						tempImagList.remove(IWitnessActivity.position);
						tempStoreImageName.remove(IWitnessActivity.position);
					}
					RefreshImage();
					dialog.cancel();

				}
			})
			.setNegativeButton("No", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					dialog.cancel();
				}
			});
			AlertDialog alert = builder.create();
			alert.show();
		}

		/**
		 * Draws d1 over the whole 800x800 canvas and d2 inset 640 left, 750 top, 10 right and 10
		 * bottom. That places d2 in a 150x40 pixel box at the bottom right, and the result is
		 * flattened into a new ARGB bitmap.
		 */
		public Drawable getWaterMarkImage(Drawable d1, Drawable d2) {

			Drawable[] layers = new Drawable[2];
			layers[0] = d1;
			layers[1] = d2;

			LayerDrawable mLayerDrawable = new LayerDrawable(layers);
			mLayerDrawable.setLayerInset(1, 640, 750, 10, 10); // index(depth), l,t,r,b

			Bitmap bitmap = Bitmap.createBitmap(800, 800, Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);

			mLayerDrawable.setBounds(0, 0, 800, 800);

			mLayerDrawable.draw(canvas);
			BitmapDrawable bitmapDrawable = new BitmapDrawable(getApplication().getResources(),bitmap);
			bitmapDrawable.setBounds(0, 0, 800, 800);
			return bitmapDrawable;
		}

		/**
		 * Decodes in two passes. The first reads only the dimensions; the stream is then reopened
		 * because that pass consumed it, and the second decodes with a power-of-two sample size.
		 */
		private Bitmap decodeUri(Uri uri) throws IOException {
			final int REQUIRED_SIZE = 800;

			BitmapFactory.Options o = new BitmapFactory.Options();
			o.inJustDecodeBounds = true;
			InputStream in = getContentResolver().openInputStream(uri);
			BitmapFactory.decodeStream(in, null, o);
			in.close();
			int width_tmp = o.outWidth, height_tmp = o.outHeight;

			// Find the correct scale value. It should be the power of 2.
			int scale = 1;
			// Halving continues while both halves stay at least 800. For 4000x3000: 2000x1500
			// passes, giving scale 2, then 750 is below 800, so the decode comes out at about
			// 2000x1500.
			while (true) {
				if (width_tmp / 2 < REQUIRED_SIZE || height_tmp / 2 < REQUIRED_SIZE) {
					break;
				}
				width_tmp /= 2;
				height_tmp /= 2;
				scale *= 2;
			}

			// Decode with inSampleSize
			BitmapFactory.Options o2 = new BitmapFactory.Options();
			o2.inSampleSize = scale;
			in = getContentResolver().openInputStream(uri);
			Bitmap bitmap = BitmapFactory.decodeStream(in, null, o2);
			in.close();
			return bitmap;
		}
		
}
