/*
 * Collects an incident report: the report kind and page title come from the launching intent, the
 * user fills in train or station details, attaches photos, one video and one audio recording, and
 * on send the form is validated and stored as a ComplaintDto through TrafficService before
 * UploadComplaintService is started and the screen closes. Attached photos are tracked only by
 * file name in tempStoreImageName, and RefreshImage rebuilds the thumbnail list from those names.
 * The camera, video, picker, recorder and location settings screens all report back through
 * onActivityResult, keyed by request code, and the pending names survive recreation through
 * onSaveInstanceState. The position comes from GPS updates, with the last network fix as a
 * fallback at send time.
 */
package com.info.railwayapp;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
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
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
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

/**
 * Implements LocationListener so that the GPS updates registered in GetLocation arrive in
 * onLocationChanged.
 */
public class CrimeActivity extends DashBoard implements LocationListener {

	/**
	 * Distinct request codes let onActivityResult tell the four launched screens apart; the
	 * location settings screen uses 12345 instead.
	 */
	public static final int REQUEST_Camera_ACTIVITY_CODE = 147;

	public static final int REQUEST_Vedio_ACTIVITY_CODE = 148;

	public static final int REQUEST_Gallery_ACTIVITY_CODE = 149;

	public static final int REQUEST_AUDIO_RECORD = 150;

	Button btnCapture, btnGallery, btnSend, btnVedio, btnRecord,
			btnselectCrime;

	EditText edtDescription, edtContactNo, edtname, edtemailAddress,
			edttrainNumber, edttraninName, edtcoachNumber, edtberthNumber,
			edtCountryNumber, edtStationNameCity, edtNextStation,
			edtLastStation;

	/**
	 * ImageNameString is built at send time as the attached names, each followed by a comma, so
	 * a.jpg and b.jpg give "a.jpg,b.jpg,".
	 */
	String ImageNameString = "", checkTextSize;

	/**
	 * lat and lon stay empty until send, which fills them from a fix or with "0.0".
	 */
	String discription, date, time, lat = "", lon = "";

	/**
	 * Thumbnails bound to the horizontal list, in the same order as tempStoreImageName, so that
	 * one long-press position indexes both; when no photos are attached it holds a single
	 * placeholder instead.
	 */
	ArrayList<ImgDto> listImg = new ArrayList<ImgDto>();

	ArrayList<String> tempImagList = new ArrayList<String>();

	/**
	 * The file names of the attached photos; each name resolves to a file through
	 * CommanFunction.getFileLocation, and this list is the one saved across recreation and checked
	 * by validation.
	 */
	ArrayList<String> tempStoreImageName = new ArrayList<String>();

	Bitmap bitmapFromG;

	String message;

	String AudioString;

	public static int position;

	MyListAdapter adapter;

	HorizontalListView imageListView;

	/**
	 * dialogTitle is set by prepairView for the report kind and is reused in the "Please ..."
	 * validation message.
	 */
	String dialogTitle, trainName, trainNumber, coachCode, coachNumber,
			berthNumber;

	Button btncoachcode;

	String crimeType;

	Dialog spinnerDialog, spinnerDialogCoachType;

	String emailAddress = "";

	RadioButton radioImage;

	TextView txttitle;

	String name, contactNumber, countryCode;

	/**
	 * Loaded from resources each time the coach button is clicked.
	 */
	String[] coachTypeList;

	/**
	 * Latest GPS fix, seeded from the last known fix and replaced by onLocationChanged; it stays
	 * null when no fix has been seen.
	 */
	Location location;

	/**
	 * Options for the report-kind selector, chosen by prepairView; they remain null for category
	 * ids it does not handle.
	 */
	String[] vendorsList;

	String VedioName = "";

	String strStationName, strNextStation, strLastStation;

	LinearLayout fotterLayout;

	RadioGroup radioGroup;

	RadioButton radioFromStation, radioFromRunungTrain;

	Dialog dialog2;

	Uri imageUri;

	/**
	 * ImageName is reserved before the camera is launched and read back when the result arrives,
	 * which is why it is saved in onSaveInstanceState; VedioPATH is set only by a successful video
	 * result, and AudioFileName only by the recorder.
	 */
	String ImageName,VedioPATH,AudioFileName;

	LocationManager locationManager;

	/**
	 * Both are read from the intent extras in Initilize, and CateID must parse as an integer in
	 * prepairView.
	 */
	String CateHead = "", CateID = "";

	/**
	 * Becomes true once an option is picked in ShowCrimeDailog, or is forced true for category 4,
	 * which has no selector at all.
	 */
	boolean isselected = false;

	Typeface typeface;

	Uri vedioUri;

	/**
	 * Order matters here: Initilize reads CateID and binds the views that prepairView uses, and
	 * the saved names are restored before RefreshImage so that their thumbnails reappear.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature only takes effect when it is called before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		setContentView(R.layout.crime_layout);
		typeface = Typeface.createFromAsset(getAssets(),
				"fonts/Gabriola.ttf");
		Initilize();
		// The system may recreate this screen while the camera or recorder runs: take back the
		// pending names and the files already attached.
		if (savedInstanceState != null) {
			ImageName = savedInstanceState.getString("ImageName");
			vedioUri = savedInstanceState.getParcelable("vedioUri");
			VedioPATH = savedInstanceState.getString("VedioPATH");
			AudioFileName = savedInstanceState.getString("AudioFileName");
			tempStoreImageName = savedInstanceState.getStringArrayList("tempStoreImageName");
		}
		GetLocation();
		adapter = new MyListAdapter(CrimeActivity.this, listImg);
		imageListView.setAdapter(adapter);
		// Without storage the adapter keeps the empty listImg, so not even the placeholder
		// thumbnail is shown.
		if (CommanFunction.isSdPresent()) {
			RefreshImage();
		} else {
			Toast.makeText(CrimeActivity.this,
					"SdCard Not Present", 1000).show();
		}
		hideFooter();
		prepairView();

	}

	/**
	 * Only names and paths are saved; listImg is rebuilt from tempStoreImageName when the screen
	 * is recreated.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("ImageName", ImageName);
		outState.putParcelable("vedioUri", vedioUri);
		outState.putString("VedioPATH", VedioPATH);
		outState.putString("AudioFileName", AudioFileName);
		outState.putStringArrayList("tempStoreImageName", tempStoreImageName);
	}

	/**
	 * Unregisters the listener that GetLocation registered during onCreate, so no updates arrive
	 * after the screen is gone.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		locationManager.removeUpdates(this);
	}

	/**
	 * Sets the selector text, dialog title and option list from CateID; for example, categoryID
	 * "2" gives the suspicious-person list with the title "Select Vendors". A null or non-numeric
	 * id makes parseInt throw, and any other number leaves vendorsList and dialogTitle null.
	 */
	public void prepairView() {

		switch (Integer.parseInt(CateID)) {
		case 1:
			btnselectCrime.setText("--Select Crime Type--");
			dialogTitle = "Select Crime Type";
			vendorsList = getResources()
					.getStringArray(R.array.crime_type);
			break;

		case 2:
			btnselectCrime.setText("--Select Suspicious Person--");
			vendorsList = getResources().getStringArray(
					R.array.suspicious_type);
			dialogTitle = "Select Vendors";
			break;

		case 3:
			btnselectCrime.setText("--Select Suspicious Object--");
			vendorsList = getResources().getStringArray(
					R.array.suspicious_object);
			dialogTitle = "Select Suspicious Object";
			break;

		case 4:
			// With the selector hidden, validation must not wait for a pick, so the flag is set
			// here.
			isselected = true;
			btnselectCrime.setVisibility(View.GONE);
			btnselectCrime.setText("");
			break;

		default:
			break;
		}
	}

	/**
	 * Hides the footer while the soft keyboard takes up the screen; the listener runs on every
	 * layout pass of the head layout.
	 */
	public void hideFooter() {
		fotterLayout = (LinearLayout) findViewById(R.id.fotterLayout);

		final View activityRootView = findViewById(R.id.headLinearLayout);
		activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {
					@Override
					public void onGlobalLayout() {
						Rect r = new Rect();
						activityRootView.getWindowVisibleDisplayFrame(r);
						// Root height minus the visible frame: for example, a root of 1280 and a
						// visible frame from 0 to 800 gives 480, which is more than 100, so the
						// footer is hidden.
						int heightDiff = activityRootView.getRootView()
								.getHeight() - (r.bottom - r.top);
						if (heightDiff > 100) { // if more than 100 pixels, its
							// probably a
							// keyboard...
							fotterLayout.setVisibility(View.GONE);
						} else {
							fotterLayout.setVisibility(View.VISIBLE);
						}
					}
				});
	}

	/**
	 * Binds every view and gives each button its own BtnClick, which keeps no state and reads the
	 * activity's fields. The intent must carry extras, or getExtras() returns null and the reads
	 * below fail.
	 */
	private void Initilize() {
		imageListView = (HorizontalListView) findViewById(R.id.listImg);
		imageListView.setOnItemLongClickListener(new OnGalleryClick());
		btnVedio = (Button) findViewById(R.id.btnVedio);
		btnCapture = (Button) findViewById(R.id.btnCapture);
		btnGallery = (Button) findViewById(R.id.btnGallery);
		btnRecord = (Button) findViewById(R.id.btnRecord);
		btnSend = (Button) findViewById(R.id.btnsend);
		edtDescription = (EditText) findViewById(R.id.edtDescription);
		edtContactNo = (EditText) findViewById(R.id.edtContactNo);
		// Prefills the contact number from the stored "transporter_contact" preference.
		String MobileNumberFromSharedPref = "";
		MobileNumberFromSharedPref = SharedPreference.getSharedPrefer(
				getApplicationContext(), "transporter_contact");
		edtContactNo.setText(String.valueOf(MobileNumberFromSharedPref));
		edtberthNumber = (EditText) findViewById(R.id.edtberthnumber);
		edtcoachNumber = (EditText) findViewById(R.id.edtcoachNumber);
		edtCountryNumber = (EditText) findViewById(R.id.edtCountryNo);
		edtemailAddress = (EditText) findViewById(R.id.edtemailaddress);
		edttrainNumber = (EditText) findViewById(R.id.edttrainnumber);
		edttraninName = (EditText) findViewById(R.id.edttrainname);
		edtname = (EditText) findViewById(R.id.edtFullName);
		edtStationNameCity = (EditText) findViewById(R.id.edtStationNameCity);
		edtLastStation = (EditText) findViewById(R.id.edtLastStation);
		edtNextStation = (EditText) findViewById(R.id.edtNextStation);
		btnselectCrime = (Button) findViewById(R.id.btncrimeType);
		btnVedio.setOnClickListener(new BtnClick());
		btnCapture.setOnClickListener(new BtnClick());
		btnGallery.setOnClickListener(new BtnClick());
		btnSend.setOnClickListener(new BtnClick());
		btnRecord.setOnClickListener(new BtnClick());
		btnselectCrime.setOnClickListener(new BtnClick());
		txttitle = (TextView) findViewById(R.id.txtpagetitle);
		CateHead = getIntent().getExtras().getString("pagetitle");
		CateID = getIntent().getExtras().getString("categoryID");

		btncoachcode = (Button) findViewById(R.id.btncoachcode);
		btncoachcode.setOnClickListener(new BtnClick());

		radioFromStation = (RadioButton) findViewById(R.id.radioFromStation);
		// Only the station option is hidden; OnRadioChange still handles both options.
		radioFromStation.setVisibility(View.INVISIBLE);

		radioFromRunungTrain = (RadioButton) findViewById(R.id.radioFromRuningTrain);
		radioGroup = (RadioGroup) findViewById(R.id.radioGroup);

		radioGroup.setOnCheckedChangeListener(new OnRadioChange());

		Log.e("Cat eID HERE ", "" + CateID);
		txttitle.setText(CateHead);

	}

	/**
	 * Reserves a file name first and passes that file as EXTRA_OUTPUT, so the camera writes the
	 * photo where getfile and RefreshImage later look it up by ImageName.
	 */
	public void TacPicture() {

		Intent in = new Intent("android.media.action.IMAGE_CAPTURE");
		ImageName = CommanFunction.CreateImageName();
		in.putExtra(
				android.provider.MediaStore.EXTRA_OUTPUT,
				Uri.fromFile(CommanFunction.getFileLocation(this, ImageName)));
		// The size limit is passed as the text "1048576", which is 1024 * 1024.
		in.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
		in.putExtra(MediaStore.EXTRA_SIZE_LIMIT,
				Integer.toString(1024 * 1024));
		startActivityForResult(in, REQUEST_Camera_ACTIVITY_CODE);
	}

	/**
	 * The target uri is kept in vedioUri, and saved across recreation, because the result handler
	 * reads its path.
	 */
	private void TackVedio() {

		Intent intent = new Intent(
				android.provider.MediaStore.ACTION_VIDEO_CAPTURE);
		VedioName = CommanFunction.CreateVedioName();
		vedioUri=Uri.fromFile(CommanFunction.getFileLocation(this, VedioName));
		intent.putExtra( android.provider.MediaStore.EXTRA_OUTPUT,vedioUri);
		// Caps the recording at 60 seconds, and quality 1 asks for high quality.
		intent.putExtra(android.provider.MediaStore.EXTRA_DURATION_LIMIT, 60);
		intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
		startActivityForResult(intent, REQUEST_Vedio_ACTIVITY_CODE);

	}

	/**
	 * Rewrites a captured photo in place: it decodes the file at a reduced size, stretches it to
	 * 800x800, deletes the file, draws the watermark over it and saves the result under the same
	 * name. Nothing happens when the file does not exist.
	 */
	public void getfile(String name) throws IOException {

		Log.e("Get File Called", name);

		File fileG = CommanFunction.getFileLocation(getApplicationContext(),
				name);

		if (fileG.exists()) {

			// Decoded at a reduced sample size, as a full-size camera photo may not fit in memory.
			Bitmap b1 = decodeUri(Uri.fromFile(fileG));

			Log.e("Input Bitmap width and heigth  ", b1.getWidth() + " "
					+ b1.getWidth());

			// The aspect ratio is not kept: a 3264x2448 photo decodes at 1632x1224 and is then
			// squeezed to 800x800.
			Bitmap b2 = Bitmap.createScaledBitmap(b1, 800, 800, true);

			Log.e("Out Put Bitmap width and heigth  ", b2.getWidth() + " "
					+ b2.getWidth());

			// The file is deleted before the new bitmap is saved, so between these steps the name
			// has no file behind it.
			fileG.delete();

			Drawable mFrontDrawable = new BitmapDrawable(b2);

			// getWaterMarkImage always returns a BitmapDrawable, which makes this cast hold.
			Bitmap actualImage = ((BitmapDrawable) getWaterMarkImage(
					mFrontDrawable,
					CrimeActivity.this.getResources().getDrawable(
							R.drawable.hindi))).getBitmap();
			CommanFunction.saveBitmap(actualImage,
					getApplicationContext(), name);
		}
	}

	/**
	 * Opens a content picker; the result is read back under REQUEST_Gallery_ACTIVITY_CODE.
	 */
	public void pickImage() {
		Intent intent = new Intent();
		intent.setType("image/* video/*");
		intent.setAction(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		startActivityForResult(intent, REQUEST_Gallery_ACTIVITY_CODE);
	}

	/**
	 * The checks are separate ifs, but the settings and picker codes sit in the else of the camera
	 * check and are only tested when the result is not from the camera. The outer catch only logs,
	 * so a failure partway through leaves whatever state was already updated and tells the user
	 * nothing.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		try {
			
			if (requestCode == REQUEST_Vedio_ACTIVITY_CODE) {

				if (resultCode == RESULT_OK) {
					Log.e("vedio uri in result", vedioUri+"");
					Log.e(vedioUri.getLastPathSegment()+"","  Last Path");
					Toast.makeText(this, "Video is taken", Toast.LENGTH_SHORT)
							.show();

					// Only this path, not VedioName, goes into the complaint; a cancelled capture
					// leaves any earlier path in place.
					VedioPATH=vedioUri.getPath();
					Log.e("File Name on done camera", vedioUri+"    "+VedioPATH);

				} else if (resultCode == RESULT_CANCELED) {

					VedioName = "";
				}
			}
			
			
			if (requestCode == REQUEST_AUDIO_RECORD) {

				if (resultCode == RESULT_OK) {

					// RecorderActivity returns its results under the extras keys "AudioString" and
					// "AudioFileName".
					Bundle extras = data.getExtras();

					AudioString = extras.getString("AudioString");
					AudioFileName=extras.getString("AudioFileName");

					Toast.makeText(getApplicationContext(),
							"Audio Recorded Successfully..", Toast.LENGTH_LONG)
							.show();
					Log.e("audio file name from recorder is :", AudioFileName+"");
					Log.d("Return on Record Activity",AudioString);

				}
			}

			if (requestCode == REQUEST_Camera_ACTIVITY_CODE) {

				if (resultCode == RESULT_OK) {

					Toast.makeText(this, "Picture is  taken", Toast.LENGTH_SHORT).show();

					// The name is added before RefreshImage, so the thumbnail is built from the
					// camera's own file; getfile then replaces that file with the watermarked
					// version.
					tempStoreImageName.add(ImageName);
					RefreshImage();
					getfile(ImageName);
				} else if (resultCode == RESULT_CANCELED) {
					// A cancelled capture adds no name, so the reserved ImageName is simply
					// dropped.
					RefreshImage();
				}

			} else {

				// returning from the location settings screen
				if (requestCode == 12345) {
					// Registers for updates again and shows the alert again if GPS is still off.
					GetLocation();
				}

				if (requestCode == REQUEST_Gallery_ACTIVITY_CODE) {

					if (resultCode == RESULT_OK) {

						Toast.makeText(this, "Picture is  taken from gallery",
								Toast.LENGTH_SHORT).show();
						// The picked content is decoded, watermarked and saved under a new name,
						// and the picked original is left as it is.
						imageUri = data.getData();
						try {
							bitmapFromG = decodeUri(imageUri);
							String name = CommanFunction.CreateImageName();
							Drawable mFrontDrawable = new BitmapDrawable(
									bitmapFromG);

							bitmapFromG = ((BitmapDrawable) getWaterMarkImage(
									mFrontDrawable,
									CrimeActivity.this
											.getResources().getDrawable(
													R.drawable.hindi)))
									.getBitmap();

							CommanFunction.saveBitmap(
									bitmapFromG,
									getApplicationContext(), name);
							tempStoreImageName.add(name);
						} catch (FileNotFoundException e) {
							// If the content cannot be opened, no name is added, and the list is
							// still refreshed below.
							e.printStackTrace();
						}
						RefreshImage();

					} else if (resultCode == RESULT_CANCELED) {

						RefreshImage();
					}

				}
			}
		} catch (Exception e) {
			Log.e("Exception in on activity result", e + "");
		}

	}

	/**
	 * Reads the DATA column from the first row; managedQuery ties the cursor to the activity's
	 * lifecycle. With an empty result moveToFirst fails and getString throws.
	 */
	public String getRealPathFromURI(Uri contentUri) {
		String[] proj = { MediaStore.Images.Media.DATA };
		Cursor cursor = managedQuery(contentUri, proj, null, null, null);
		int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
		cursor.moveToFirst();
		return cursor.getString(column_index);
	}

	/**
	 * Rebuilds listImg from the names: each file is decoded at a reduced size and cut down to a
	 * 100x100 thumbnail, and a new adapter is set each time. Any exception is logged and leaves a
	 * partly built list.
	 */
	@SuppressWarnings("deprecation")
	private void RefreshImage() {
		try {
			listImg.clear();
			for (int i = 0; i < tempStoreImageName.size(); i++) {
				Bitmap b = null;
				ImgDto imgobj = new ImgDto();
				try {
					Log.e("Image Name in refresh",tempStoreImageName.get(i));
					b = decodeUri(Uri.fromFile(CommanFunction.getFileLocation(this,
							tempStoreImageName.get(i))));
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}
				
				// A missing file leaves b null, and scaleBitmap then returns null, so that entry
				// gets no bitmap.
				imgobj.setImageBitMap(scaleBitmap(b, 100, 100));
				tempImagList.add(tempStoreImageName.get(i));
				
				listImg.add(imgobj);
			}
			// The placeholder keeps the list from being empty; its position has no matching name.
			if (listImg.size() == 0) {
				ImgDto imgobj1 = new ImgDto();
				imgobj1.setImagedrawable(R.drawable.noimage);
				listImg.add(imgobj1);
			}
			adapter = new MyListAdapter(getApplicationContext(), listImg);
			imageListView.setAdapter(adapter);

		}
		catch (Exception e) {

			Log.e("Exception in Refresh Image", e+"");
		}
	}

	Dialog helpDialog;

	/**
	 * The dialog is kept in a field so that the close button's listener can dismiss it.
	 */
	private void ShowHelpDailog(String title) {
		helpDialog = new Dialog(CrimeActivity.this);
		helpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		helpDialog.setContentView(R.layout.helpdialog);

		Button btnClose = (Button) helpDialog.findViewById(R.id.btnCloseD);
		TextView tvtitle = (TextView) helpDialog.findViewById(R.id.txttitle);
		TextView tvdetail = (TextView) helpDialog.findViewById(R.id.txtdetail);

		tvtitle.setText(title);
		tvdetail.setText(R.string.REPORT_INCIDENT);

		btnClose.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				helpDialog.dismiss();
			}
		});

		helpDialog.show();

	}

	/**
	 * Acts only on the help icon's id; any other view passed in is ignored.
	 */
	public void BtnClick(View view) {
		if (view.getId() == R.id.btnhelpicon) {
			// about click
			String title = getResources().getString(R.string.report_an_Incident);

			ShowHelpDailog(title);

		}
	}

	/**
	 * Checks the values that the send click copied into the fields, not the EditTexts themselves.
	 * The first failing rule sets message, focuses its input and returns false, so the order of
	 * the checks decides which error is shown. If no radio button is checked, the id is -1 and the
	 * method returns true without checking anything.
	 */
	public boolean checkValidation() {
		// Getting checked radio button id from radio group
		int radioButtonId = radioGroup.getCheckedRadioButtonId();

		Log.e("", "id.." + radioGroup.getId());
		if (radioButtonId == R.id.radioFromRuningTrain) {
			if (strLastStation == null || strLastStation.equals("")) {
				message = "Last Station Name is Required";
				edtLastStation.requestFocus();
				return false;
			}

			if (strNextStation == null || strNextStation.equals("")) {
				message = "Next Station Name is Required";
				edtNextStation.requestFocus();
				return false;
			}
			if (discription == null || discription.equals("")) {
				message = "Message is Required";
				edtDescription.requestFocus();
				return false;
			}

			if (name == null || name.equals("")) {
				message = "Name is Required";
				edtname.requestFocus();
				return false;
			}

			// Email is optional; emailAddress starts as "" and send always sets it, so it is never
			// null here.
			if (!(emailAddress.equals(""))) {
				if (!(eMailValidation(emailAddress))) {
					message = "Invalid Email ID";
					edtemailAddress.requestFocus();
					return false;

				}
			}

			if (contactNumber == null || contactNumber.equals("")) {
				message = "Contact Number is Required";
				edtContactNo.requestFocus();
				return false;
			}

			if (trainName == null || trainName.equals("")) {
				message = "Train Name is Required";
				edttraninName.requestFocus();
				return false;
			}
			if (trainNumber == null || trainNumber.equals("")) {
				message = "Train Number is Required";
				edttrainNumber.requestFocus();
				return false;
			}

			if (coachCode == null || coachCode.equals("")) {
				message = "Coach Number is Required";
				btncoachcode.requestFocus();
				return false;
			}
			if (coachNumber == null || coachNumber.equals("")) {
				message = "Coach Number is Required";
				edtcoachNumber.requestFocus();
				return false;
			}

			if (berthNumber == null || berthNumber.equals("")) {
				message = "Berth Number is Required";
				edtberthNumber.requestFocus();
				return false;
			}
			// The message is built from the report kind's title, for example "Please Select Crime
			// Type", and no input is focused.
			if (!isselected) {
				message = "Please " + dialogTitle;
				return false;
			}

			// At least one photo is required, but only for reports from a running train.
			if (tempStoreImageName.size() <= 0) {
				message = "Please Capture Photo";
				edtberthNumber.requestFocus();
				return false;
			}

		}
		// From a station only the station name is required.
		if (radioButtonId == R.id.radioFromStation) {
			if (strStationName == null || strStationName.equals("")) {
				message = "Station Name/City is Required";
				edtStationNameCity.requestFocus();
				return false;
			}
		}

		return true;
	}

	public static boolean eMailValidation(String emailstring) {
		Pattern emailPattern = Pattern.compile(".+@.+\\.[a-z]+");
		Matcher emailMatcher = emailPattern.matcher(emailstring);
		return emailMatcher.matches();
	}

	/**
	 * The picked coach type becomes the text of btncoachcode, which send reads back as coachCode.
	 */
	public void ShowCrimeDailogCoachtype(String title, final String coachTypeList[]) {
		Log.v("", "inside dialog");
		spinnerDialogCoachType = new Dialog(CrimeActivity.this);
		spinnerDialogCoachType.requestWindowFeature(Window.FEATURE_NO_TITLE);
		spinnerDialogCoachType.setContentView(R.layout.spinercustom);
		spinnerDialogCoachType.show();
		ListView vendorsView = (ListView) spinnerDialogCoachType
				.findViewById(R.id.spinneritemlist);
		TextView txttitle = (TextView) spinnerDialogCoachType
				.findViewById(R.id.txtdialogtitle);
		// The title is fixed text; the title parameter is not used.
		txttitle.setText("Select Coach Type");

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(
				getApplicationContext(), R.layout.spinner_style, coachTypeList);
		vendorsView.setAdapter(adapter);
		vendorsView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				btncoachcode.setText(coachTypeList[arg2]);
				spinnerDialogCoachType.dismiss();

			}
		});
	}

	/**
	 * A pick writes its text into the selector button, which send reads as crimeType, and sets
	 * isselected for validation.
	 */
	public void ShowCrimeDailog(String title, final String vendorsList[]) {
		spinnerDialog = new Dialog(CrimeActivity.this);
		spinnerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		spinnerDialog.setContentView(R.layout.spinercustom);
		spinnerDialog.show();
		ListView vendorsView = (ListView) spinnerDialog
				.findViewById(R.id.spinneritemlist);
		TextView txttitle = (TextView) spinnerDialog
				.findViewById(R.id.txtdialogtitle);
		txttitle.setText(title);

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(
				getApplicationContext(), R.layout.spinner_style, vendorsList);
		vendorsView.setAdapter(adapter);
		vendorsView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				btnselectCrime.setText(vendorsList[arg2]);
				isselected = true;
				spinnerDialog.dismiss();

			}
		});
	}

	/**
	 * Uses only the last network fix and registers for no updates; when there is none, lat and lon
	 * keep whatever the caller set.
	 */
	public void getLocationByNetwork() {

		LocationManager locationManager;
		locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);

		// The local LocationManager shadows the field of the same name.
		Location loc = locationManager
				.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
		if (loc != null) {
			lat = "" + loc.getLatitude();
			lon = "" + loc.getLongitude();
		}

	}

	/**
	 * Requests GPS updates every 2000 ms with no minimum distance, prompts the user when GPS is
	 * off, and seeds location from the last GPS fix, which may be null.
	 */
	private void GetLocation() {
		locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

		locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
				2000, 0, this);
		if (!locationManager
				.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
			createGpsDisabledAlert();
		}
		location = locationManager
				.getLastKnownLocation(LocationManager.GPS_PROVIDER);
	}

	/**
	 * The alert cannot be cancelled from outside: the positive button opens the location settings
	 * and the negative one closes the alert.
	 */
	private void createGpsDisabledAlert() {
		AlertDialog.Builder localBuilder = new AlertDialog.Builder(
				CrimeActivity.this);
		localBuilder
				.setMessage(
						getResources().getString(R.string.gps_message))
				.setCancelable(false)
				.setPositiveButton(
						getResources().getString(R.string.enable_gps),
						new DialogInterface.OnClickListener() {
							public void onClick(
									final DialogInterface dialog,
									@SuppressWarnings("unused") final int id) {
								showGpsOptions();
							}
						});
		localBuilder.setNegativeButton(
				getResources().getString(R.string.no_thanks),
				new DialogInterface.OnClickListener() {
					public void onClick(final DialogInterface dialog,
							@SuppressWarnings("unused") final int id) {
						dialog.cancel();
					}
				});
		AlertDialog localAlertDialog = localBuilder.create();
		localAlertDialog.show();
	}

	/**
	 * Request code 12345 makes onActivityResult call GetLocation again when the settings screen
	 * closes.
	 */
	private void showGpsOptions() {
		startActivityForResult(new Intent(
				Settings.ACTION_LOCATION_SOURCE_SETTINGS), 12345);
	}

	/**
	 * Only stores the fix; send reads it later.
	 */
	public void onLocationChanged(final Location location) {
		this.location = location;
	}

	/**
	 * Required by LocationListener; changes in provider state are handled only through GetLocation
	 * and the settings alert.
	 */
	public void onProviderDisabled(final String provider) {

	}

	public void onProviderEnabled(final String location) {

	}

	public void onStatusChanged(final String provider, final int status,
			final Bundle extras) {

	}

	/**
	 * Closes the screen; nothing that was entered is stored.
	 */
	public void btnBackClick(View view) {
		this.finish();
	}

	/**
	 * Shows the inputs for the chosen source and hides the others; checkValidation branches on the
	 * same two ids. Hidden inputs keep their text, and send still copies it into the complaint.
	 */
	class OnRadioChange implements RadioGroup.OnCheckedChangeListener {

		@Override
		public void onCheckedChanged(RadioGroup arg0, int checkedID) {

			switch (checkedID) {
			case R.id.radioFromRuningTrain:
				// do operations specific to this selection
				Log.v("", "under running train");
				edttrainNumber.setVisibility(View.VISIBLE);
				edttraninName.setVisibility(View.VISIBLE);
				edtcoachNumber.setVisibility(View.VISIBLE);
				btncoachcode.setVisibility(View.VISIBLE);
				edtberthNumber.setVisibility(View.VISIBLE);
				edtLastStation.setVisibility(View.VISIBLE);
				edtNextStation.setVisibility(View.VISIBLE);
				edtStationNameCity.setVisibility(View.GONE);

				break;
			case R.id.radioFromStation:
				// do operations specific to this selection

				Log.v("", "under from station");
				edtLastStation.setVisibility(View.GONE);
				edtNextStation.setVisibility(View.GONE);
				edtStationNameCity.setVisibility(View.VISIBLE);
				edttrainNumber.setVisibility(View.GONE);
				edttraninName.setVisibility(View.GONE);
				edtcoachNumber.setVisibility(View.GONE);
				btncoachcode.setVisibility(View.GONE);
				edtberthNumber.setVisibility(View.GONE);
				break;

			}
		}
	}

	/**
	 * Scales each axis separately, so for example 1632x1224 to 100x100 uses factors of about 0.061
	 * and 0.082 and gives a 100x100 result. A null input returns null.
	 */
	public static Bitmap scaleBitmap(Bitmap bitmapToScale, float newWidth,
			float newHeight) {
		if (bitmapToScale == null)
			return null;
		// get the original width and height
		int width = bitmapToScale.getWidth();
		// The float parameters make the division below floating point even though the sizes are
		// ints.
		int height = bitmapToScale.getHeight();
		// create a matrix for the manipulation
		Matrix matrix = new Matrix();
		// resize the bit map
		matrix.postScale(newWidth / width, newHeight / height);

		// recreate the new Bitmap and set it back
		return Bitmap.createBitmap(bitmapToScale, 0, 0,
				bitmapToScale.getWidth(), bitmapToScale.getHeight(), matrix,
				true);
	}

	/**
	 * Rescales to a fixed width and writes a JPEG at quality 75 to the file for name. Any
	 * exception is printed and ignored.
	 */
	private void CompressImage(Bitmap source_bitmap, String name) {

		String extStorageDirectory = CommanFunction.getFileLocation(this,
				name).toString();

		File destination = new  File(extStorageDirectory);

		try {

			double width = Double.valueOf(source_bitmap.getWidth());

			double hight = Double.valueOf(source_bitmap.getHeight());

			double ratio = 0;

			// A landscape image gets width 1024, and a portrait or square one gets width 595:
			// 2000x1500 becomes 1024x768, and 1200x1600 becomes 595x793.
			if (width > hight) {

				ratio = 1024 / width;

			} else {
				ratio = 595 / width;

			}

			Bitmap resized = Bitmap.createScaledBitmap(source_bitmap,
					(int) (width * ratio), (int) (hight * ratio), true);

			// createNewFile returns false when the file already exists, and the stream below
			// overwrites it anyway.
			destination.createNewFile();

			FileOutputStream outStream1 = new FileOutputStream(destination);
			resized.compress(Bitmap.CompressFormat.JPEG, 75, outStream1);
			outStream1.close();
		} catch (Exception e) {
			e.printStackTrace();

		}
	}

	/**
	 * Queries every column and returns the image DATA value of the first row;
	 * getColumnIndexOrThrow throws when that column is absent.
	 */
	public String getPath(Uri uri) {

		Cursor cursor = managedQuery(uri, null, null, null, null);

		for (int i = 0; i < cursor.getColumnCount(); i++) {
		}

		int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
		cursor.moveToFirst();

		return cursor.getString(column_index);
	}

	/**
	 * Same lookup as getPath, but it reads the video DATA column.
	 */
	public String getVideoPath(Uri uri) {

		Cursor cursor = managedQuery(uri, null, null, null, null);

		for (int i = 0; i < cursor.getColumnCount(); i++) {
		}

		int column_index = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
		cursor.moveToFirst();

		return cursor.getString(column_index);
	}

	/**
	 * Dispatches on the clicked view's id; each button gets its own instance.
	 */
	class BtnClick implements OnClickListener {

		@Override
		public void onClick(View view) {
			switch (view.getId()) {

			// All the inputs are copied into fields first, because checkValidation reads the
			// fields.
			case R.id.btnsend:

				discription = edtDescription.getText().toString().trim();
				countryCode = edtCountryNumber.getText().toString().trim();

				contactNumber = edtContactNo.getText().toString().trim();

				emailAddress = edtemailAddress.getText().toString().trim();

				trainName = edttraninName.getText().toString().trim();

				coachNumber = edtcoachNumber.getText().toString().trim();

				coachCode = btncoachcode.getText().toString();

				berthNumber = edtberthNumber.getText().toString().trim();

				trainNumber = edttrainNumber.getText().toString().trim();

				name = edtname.getText().toString().trim();

				crimeType = btnselectCrime.getText().toString().trim();

				strStationName = edtStationNameCity.getText().toString().trim();

				strNextStation = edtNextStation.getText().toString().trim();

				strLastStation = edtLastStation.getText().toString().trim();

				if (checkValidation()) {

					Date dtCurrent = new Date();

					SimpleDateFormat sdfDate = new SimpleDateFormat(
							"MM/dd/yyyy");

					// HH is the 24-hour clock, so with the "a" marker a time reads like "14:05:09
					// PM".
					SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm:ss a");

					date = sdfDate.format(dtCurrent);

					time = sdfTime.format(dtCurrent);

					// Prefers the GPS fix; otherwise "0.0" is set first, and the last network fix,
					// when there is one, overwrites it.
					if (location != null) {
						lat = "" + location.getLatitude();
						lon = "" + location.getLongitude();
					} else {
						lat = "0.0";
						lon = "0.0";
						Log.e("Lat Long Before ", lat+" "+lon);
						getLocationByNetwork();
						Log.e("Lat Long After ", lat+" "+lon);
					}

					// All image Info Added

					for (int i = 0; i < tempStoreImageName.size(); i++) {

						// ImageNameString is only built here, and finish() follows, so it is built
						// once per screen.
						ImageNameString += tempStoreImageName.get(i).trim()
								+ ",";

					}

					// Adding Data to DB

					final TrafficService srObj = new TrafficService(
							CrimeActivity.this);

					ComplaintDto complaintDto = new ComplaintDto();
					// The description is read again without trim, while the validated discription
					// value was trimmed.
					complaintDto.setDescription(edtDescription.getText()
							.toString());

					complaintDto.setCorpDate(date);

					complaintDto.setCorpTime(time);

					complaintDto.setLat(lat.toString());

					complaintDto.setLongi(lon.toString());

					complaintDto.setImageName(ImageNameString);

					// The country code and the number are joined with no separator.
					complaintDto
							.setContactInfo(countryCode + contactNumber);

					// VedioPATH and AudioFileName are null when no video or audio was recorded.
					complaintDto.setVedioName(VedioPATH);

					complaintDto.setBerthNumber(berthNumber);
					complaintDto.setCoachCode(coachCode);
					complaintDto.setCoachNumber(coachNumber);

					complaintDto.setCrimeType(crimeType);

					complaintDto.setEmailId(emailAddress);
					complaintDto.setTrainName(trainName);
					complaintDto.setTrainNumber(trainNumber);

					complaintDto.setName(name);

					complaintDto.setLastStation(strLastStation);
					complaintDto.setNextStation(strNextStation);
					complaintDto.setStationName(strStationName);

					Log.e("Video Path Nhi ", VedioPATH+"Ankit HERE ");
					complaintDto.setCategory(CateHead);
					
					Log.e("Audio Name To Save", ""+AudioFileName);
					complaintDto.setAudioPath(AudioFileName);
					
					// The complaint is handed to TrafficService before the upload service is
					// started.
					srObj.Add(complaintDto);

					Intent intentUploadservice = new Intent(
							CrimeActivity.this, UploadComplaintService.class);
					startService(intentUploadservice);

					Toast.makeText(CrimeActivity.this,
							"Information Sending... ", Toast.LENGTH_LONG)
							.show();

					finish();

				} else {
					CommanFunction.AboutBox(message,
							CrimeActivity.this);
				}
				break;

			case R.id.btncoachcode:
				Log.v("", "inside click");
				coachTypeList = getResources().getStringArray(
						R.array.coach_type);
				ShowCrimeDailogCoachtype(dialogTitle, coachTypeList);

				break;

			case R.id.btncrimeType:

				ShowCrimeDailog(dialogTitle, vendorsList);

				break;
			case R.id.btnCapture:

				// The check blocks only at exactly five names; since each result adds at most one
				// name, both the camera and the picker stop at five.
				if (tempStoreImageName.size() != 5) {
					if (CommanFunction.isSdPresent()) {
						TacPicture();

					} else {
						Toast.makeText(CrimeActivity.this,
								"SdCard Not Present", 1000).show();
					}

				} else {
					Toast.makeText(CrimeActivity.this,
							"Max number of upload image exceeded.", 1000)
							.show();
				}

				break;

			case R.id.btnGallery:
				if (tempStoreImageName.size() != 5) {
					if (CommanFunction.isSdPresent()) {

						pickImage();

					} else {
						Toast.makeText(CrimeActivity.this,
								"SdCard Not Present", 1000).show();
					}
				} else {
					Toast.makeText(
							CrimeActivity.this,
							"You have alredy attached max limit of Photo",
							1000).show();
				}

				break;
			// There is no limit here; a later recording replaces AudioFileName.
			case R.id.btnRecord:

				Intent recordIntent = new Intent(CrimeActivity.this,
						RecorderActivity.class);
				startActivityForResult(recordIntent, REQUEST_AUDIO_RECORD);
				break;

			// A later successful capture replaces VedioPATH.
			case R.id.btnVedio:

				if (CommanFunction.isSdPresent()) {

					TackVedio();
				} else {
					Toast.makeText(CrimeActivity.this,
							"SdCard Not Present", 1000).show();
				}

				break;

			default:
				break;
			}

		}

	}

	/**
	 * Removes the long-pressed photo by position, which relies on thumbnails and names sharing the
	 * same order. Pressing the placeholder removes it, and RefreshImage adds it straight back.
	 */
	class OnGalleryClick implements OnItemLongClickListener {
		@Override
		public boolean onItemLongClick(AdapterView<?> parent, View v, int pos,
				long id) {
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
	 * Asks for confirmation, and on Yes removes the entry at the index held in
	 * IWitnessActivity.position from all three lists, then rebuilds the thumbnails.
	 */
	protected void alertboxClearGalleary(String title, String message) {
		AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
		alertbox.setMessage(message).setCancelable(false).setTitle(title)
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

					public void onClick(final DialogInterface dialog,
							@SuppressWarnings("unused") final int id) {

						if (tempImagList.size() > 0) {
							if (tempStoreImageName.size() > 0) {
								listImg.remove(IWitnessActivity.position);
								tempImagList.remove(IWitnessActivity.position);
								tempStoreImageName.remove(IWitnessActivity.position);
							}
						}

						RefreshImage();

						dialog.cancel();

					}
				}).setNegativeButton("No", new DialogInterface.OnClickListener() {
			public void onClick(final DialogInterface dialog,
					@SuppressWarnings("unused") final int id) {
				dialog.cancel();
			}
		});

		AlertDialog alertDialog = alertbox.create();
		alertDialog.show();

	}

	/**
	 * Draws the photo stretched over an 800x800 ARGB_8888 canvas and the watermark on top in an
	 * inset box, then returns the result as a BitmapDrawable.
	 */
	public Drawable getWaterMarkImage(Drawable photo, Drawable watermark) {

		Drawable[] layers = new Drawable[2];
		layers[0] = photo;
		layers[1] = watermark;

		LayerDrawable layerDrawable = new LayerDrawable(layers);
		int marginRight = 10;
		int marginBottom = 10;
		int marginLeft = 640;
		int marginTop = 750;

		// With insets of 640 left, 750 top and 10 right and bottom inside the 800x800 bounds, the
		// watermark fills x 640 to 790 and y 750 to 790, a 150x40 box in the lower right corner.
		layerDrawable.setLayerInset(1, marginLeft, marginTop, marginRight,
				marginBottom);

		Bitmap output = Bitmap.createBitmap(800, 800, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);

		BitmapDrawable mBitmapDrawable = null;

		layerDrawable.setBounds(0, 0, 800, 800);
		layerDrawable.draw(canvas);
		mBitmapDrawable = new BitmapDrawable(getApplication().getResources(),
				output);

		mBitmapDrawable.setBounds(0, 0, 800, 800);

		return mBitmapDrawable;

	}

	/**
	 * Decodes in two passes: first only the size, then the pixels at a power-of-two sample size.
	 * It throws when the uri cannot be opened.
	 */
	private Bitmap decodeUri(Uri selectedImage) throws IOException {

		// Decode image size
		BitmapFactory.Options o = new BitmapFactory.Options();
		// A bounds-only decode fills outWidth and outHeight without allocating any pixels.
		o.inJustDecodeBounds = true;
		InputStream in = getContentResolver().openInputStream(selectedImage);
		BitmapFactory.decodeStream(in, null, o);
		in.close();

		// The new size we want to scale to
		final int REQUIRED_SIZE = 800;

		// Find the correct scale value. It should be the power of 2.
		int width_tmp = o.outWidth, height_tmp = o.outHeight;
		int scale = 1;
		while (true) {
			// The loop halves while both halves stay at 800 or more: 3264x2448 gives scale 2 and
			// 1632x1224, because the next halving would give 612; 640x480 keeps scale 1.
			if (width_tmp / 2 < REQUIRED_SIZE || height_tmp / 2 < REQUIRED_SIZE)
				break;
			width_tmp /= 2;
			height_tmp /= 2;
			scale *= 2;
		}

		// Decode with inSampleSize
		BitmapFactory.Options o2 = new BitmapFactory.Options();
		o2.inSampleSize = scale;
		in = getContentResolver().openInputStream(selectedImage);
		// The stream is opened again because the first pass consumed it.
		Bitmap bitmap = BitmapFactory.decodeStream(in, null, o2);
		in.close();
		return bitmap;
	}

}
