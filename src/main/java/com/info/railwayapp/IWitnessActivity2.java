/*
 * Runs an incident-report form: the user types a description and contact details, attaches up to
 * five photos from the camera or gallery plus a video and an audio clip, while GPS fixes are
 * tracked in the background. Attached photos are kept as file names in tempStoreImageName, and
 * RefreshImage rebuilds the thumbnail list listImg from those names, compressing each file once
 * and recording its name in tempImagList. Camera and gallery photos are also redrawn as 800x800
 * bitmaps with a watermark before they are saved. Pressing send packs everything into a
 * ComplaintDto, stores it through TrafficService, starts UploadComplaintService and closes the
 * screen.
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
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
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
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.devsmart.android.ui.HorizontalListView;
import com.info.adapter.MyListAdapter;
import com.info.comman.CommanFunction;
import com.info.dto.ComplaintDto;
import com.info.dto.ImgDto;
import com.info.service.TrafficService;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class IWitnessActivity2 extends DashBoard implements LocationListener {

	private static final int REQUEST_CODE = 1;
	/**
	 * Request codes handed to startActivityForResult, which onActivityResult branches on to tell
	 * which launched screen is answering; the location settings screen uses the literal 12345
	 * instead.
	 */
	public static final int REQUEST_Gallery_ACTIVITY_CODE = 149;
	public static final int REQUEST_AUDIO_RECORD = 150;
	public static final int REQUEST_GetVedioAddChalan_ACTIVITY_CODE = 148;
	public static final int REQUEST_GetPhotoAddChalan_ACTIVITY_CODE = 147;

	Button btnVedio, btnSend, btnCapture, btnGallery,
	btnRecord;
	HorizontalListView imageListView;

	Location location;

	Uri imageUri, vedioUri;
	String AudioString, AudioFileName;

	RadioButton radioImage;

	EditText edtDescription, edtContactNo, edtFullName;

	/**
	 * Filled only when send is pressed, from the last fix or the network fallback, with "0.0" when
	 * neither gives a value.
	 */
	String lat = "", lon = "";

	String VedioPATH;

	Dialog helpDialog;

	/**
	 * ImageName is the file the camera was told to write to and must survive the camera round
	 * trip; ImageNameString collects the comma-joined photo names at send time.
	 */
	String VedioName = "", ImageName, date, time, ImageNameString = "";

	Typeface typeface;

	/**
	 * File names of attached photos in display order; its size is the count checked against the
	 * five-photo limit.
	 */
	ArrayList<String> tempStoreImageName = new ArrayList<String>();

	Dialog dialog2;

	String checkTextSize;

	MyListAdapter adapter;

	Bitmap bitmapFromG;

	/**
	 * Thumbnails handed to the list adapter, rebuilt by RefreshImage; it holds a single
	 * placeholder entry when no photo is attached.
	 */
	ArrayList<ImgDto> listImg = new ArrayList<ImgDto>();
	/**
	 * Names whose files RefreshImage has already compressed, so that a file is not shrunk and
	 * re-encoded again on later refreshes.
	 */
	ArrayList<String> tempImagList = new ArrayList<String>();

	String categoryID;

	LocationManager locationManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Window features must be requested before setContentView, so this order is required.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setSoftInputMode(LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		setContentView(R.layout.complaint_layout);
		typeface = Typeface.createFromAsset(getAssets(), "fonts/Gabriola.ttf");
		// Reads the "pagetitle" and "categoryID" extras, so the launching intent must carry extras
		// or this call throws.
		Initilize();
		// The system may recreate this screen while the camera or recorder runs: take back the
		// pending name and the files already attached, and which photos are already compressed.
		if (savedInstanceState != null) {
			ImageName = savedInstanceState.getString("ImageName");
			VedioPATH = savedInstanceState.getString("VedioPATH");
			AudioFileName = savedInstanceState.getString("AudioFileName");
			tempStoreImageName = savedInstanceState.getStringArrayList("tempStoreImageName");
			tempImagList = savedInstanceState.getStringArrayList("tempImagList");
		}
		setFooterBtnBackground(2);
		GetLocation();

		// Gives the list a placeholder so it is not empty before RefreshImage runs, or when no
		// card is present and RefreshImage is skipped.
		if (listImg.size() == 0) {
			ImgDto imgDto = new ImgDto();
			imgDto.setImagedrawable(R.drawable.noimage);
			listImg.add(imgDto);
		}
		adapter = new MyListAdapter(IWitnessActivity2.this, listImg);
		imageListView.setAdapter(adapter);

		// Rebuilds thumbnails from any names restored from the saved state above.
		if (CommanFunction.isSdPresent()) {
			RefreshImage();
		} else {
			Toast.makeText(IWitnessActivity2.this, "SdCard Not Present", 1000)
			.show();
		}

	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// These keys must match the ones read back in onCreate.
		outState.putString("ImageName", ImageName);
		outState.putString("VedioPATH", VedioPATH);
		outState.putString("AudioFileName", AudioFileName);
		outState.putStringArrayList("tempStoreImageName", tempStoreImageName);
		outState.putStringArrayList("tempImagList", tempImagList);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the GPS updates registered in GetLocation; onCreate always calls GetLocation, so
		// locationManager is set here.
		locationManager.removeUpdates(this);
	}

	private void Initilize() {

		imageListView = (HorizontalListView) findViewById(R.id.listImg);
		imageListView.setOnItemLongClickListener(new OnGalleryClick());
		btnVedio = (Button) findViewById(R.id.btnVedio);
		btnCapture = (Button) findViewById(R.id.btnCapture);
		btnGallery = (Button) findViewById(R.id.btnGallery);
		btnSend = (Button) findViewById(R.id.btnsend);
		btnRecord = (Button) findViewById(R.id.btnRecord);
		TextView pageTitle = (TextView) findViewById(R.id.txtpagetitle);
		// getExtras() returns null when the intent has no extras, which would make this line
		// throw.
		String title = getIntent().getExtras().getString("pagetitle");
		categoryID = getIntent().getExtras().getString("categoryID");

		pageTitle.setText(title);
		edtDescription = (EditText) findViewById(R.id.edtDescription);
		edtContactNo = (EditText) findViewById(R.id.edtContactNo);
		edtFullName = (EditText) findViewById(R.id.edtFullName);
		btnVedio.setOnClickListener(new BtnClick());
		btnCapture.setOnClickListener(new BtnClick());
		btnGallery.setOnClickListener(new BtnClick());
		btnSend.setOnClickListener(new BtnClick());
		btnRecord.setOnClickListener(new BtnClick());

	}

	public void TacPicture() {

		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// The name is fixed before launching so that onActivityResult knows which file the camera
		// wrote; the full image goes to that file through EXTRA_OUTPUT, not to the returned
		// intent.
		ImageName = CommanFunction.CreateImageName();
		intent.putExtra(MediaStore.EXTRA_OUTPUT,
				Uri.fromFile(CommanFunction.getFileLocation(IWitnessActivity2.this, ImageName)));
		intent.putExtra(android.provider.MediaStore.EXTRA_VIDEO_QUALITY, 1);
		startActivityForResult(intent, REQUEST_GetPhotoAddChalan_ACTIVITY_CODE);
	}

	/**
	 * The picked content Uri comes back in data.getData() and is handled under
	 * REQUEST_Gallery_ACTIVITY_CODE.
	 */
	public void pickImage() {
		Intent intent = new Intent();
		intent.setType("image/*");
		intent.setAction(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		startActivityForResult(intent, REQUEST_Gallery_ACTIVITY_CODE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == REQUEST_GetVedioAddChalan_ACTIVITY_CODE) {
			if (resultCode == Activity.RESULT_OK) {
				vedioUri = data.getData();
				Toast.makeText(IWitnessActivity2.this, "Video is taken", Toast.LENGTH_SHORT)
				.show();
				// Turns the returned content Uri into a file path through MediaStore; that path,
				// not VedioName, is what gets sent.
				VedioPATH = getPath(vedioUri);

			} else if (resultCode == Activity.RESULT_CANCELED) {
				// Only VedioName is cleared on cancel; a VedioPATH from an earlier capture stays
				// attached.
				VedioName = "";

			}
		}
		if (requestCode == REQUEST_AUDIO_RECORD) {
			if (resultCode == Activity.RESULT_OK) {
				// RecorderActivity returns its result in the "AudioString" and "AudioFileName"
				// extras; only AudioFileName goes into the complaint.
				Bundle ResultBnu = data.getExtras();
				AudioString = ResultBnu.getString("AudioString");

				AudioFileName = ResultBnu.getString("AudioFileName");
				Log.e("audio file name from recorder is :","" + AudioFileName);
				Log.d("Return on Record Activity", AudioString);
			}
		}
		if (requestCode == REQUEST_GetPhotoAddChalan_ACTIVITY_CODE) {
			if (resultCode == Activity.RESULT_OK) {
				Toast.makeText(IWitnessActivity2.this, "Picture is  taken", Toast.LENGTH_SHORT).show();
				// Order matters: RefreshImage compresses the new file because its name is not yet
				// in tempImagList, then getfile re-reads it, stretches it to 800x800 and
				// overwrites it with the watermarked version.
				tempStoreImageName.add(ImageName);
				RefreshImage();
				getfile(ImageName);

			} else if (resultCode == Activity.RESULT_CANCELED) {
				RefreshImage();
			}
		} else if (requestCode == 12345) {
			// Returning from the location settings screen registers for GPS updates again and
			// re-reads the last fix, picking up a provider the user just enabled.
			GetLocation();

		}
		if (requestCode == REQUEST_Gallery_ACTIVITY_CODE) {
			if (resultCode == Activity.RESULT_OK) {
				Toast.makeText(IWitnessActivity2.this,
						"Picture is  taken from gallery", Toast.LENGTH_SHORT).show();

				imageUri = data.getData();
				try {
					// The picked image is decoded downsampled, drawn with the watermark onto an
					// 800x800 bitmap and saved under a fresh name; the picked source itself is
					// left untouched.
					bitmapFromG = decodeUri(imageUri);
					String imageName = CommanFunction.CreateImageName();
					bitmapFromG = ((BitmapDrawable) getWaterMarkImage(
							new BitmapDrawable(bitmapFromG), getResources()
							.getDrawable(R.drawable.hindi)))
							.getBitmap();
					CommanFunction.saveBitmap(bitmapFromG, getApplicationContext(), imageName);
					tempStoreImageName.add(imageName);
				} catch (FileNotFoundException e) {
					// If the Uri cannot be opened no name is added, yet the list is still
					// refreshed below.
					e.printStackTrace();
				}

				RefreshImage();
			} else if (resultCode == Activity.RESULT_CANCELED) {
				RefreshImage();
			}
		}
	}

	public Drawable getWaterMarkImage(Drawable img, Drawable watermarkImg) {

		// Original image is photo
		// Watermark image is hindi

		// Create layer drawable to overlap images
		Drawable[] layers = new Drawable[2];
		layers[0] = img;
		layers[1] = watermarkImg;
		// With bounds of 800x800, insets of 640 left, 750 top and 10 right and bottom put the
		// watermark in the box from x 640 to 790 and y 750 to 790, that is 150 by 40 pixels.
		LayerDrawable comboImage = new LayerDrawable(layers);

		// Place watermark in bottom right corner
		comboImage.setLayerInset(1, 640, 750, 10, 10);

		// Create combined bitmap from combo image
		Bitmap bm = Bitmap.createBitmap(800, 800, Bitmap.Config.ARGB_8888);
		Canvas bitmapCanvas = new Canvas(bm);
		// The photo layer fills the whole 800x800 canvas regardless of its aspect ratio, so a
		// 1600x800 photo is squeezed to half its width.
		comboImage.setBounds(0, 0, 800, 800);
		comboImage.draw(bitmapCanvas);
		BitmapDrawable bmpDrawable = new BitmapDrawable(
				getApplication().getResources(), bm);
		bmpDrawable.setBounds(0, 0, 800, 800);
		return bmpDrawable;

	}

	private void ShowHelpDailog(String title) {

		// A new dialog is built on every call and kept in helpDialog so the close button can
		// dismiss it.
		helpDialog = new Dialog(IWitnessActivity2.this);
		helpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		helpDialog.setContentView(R.layout.helpdialog);
		Button btnClose = (Button) helpDialog.findViewById(R.id.btnCloseD);
		TextView txtHelpTitle = (TextView) helpDialog
				.findViewById(R.id.txttitle);
		TextView txtHelpDetail = (TextView) helpDialog
				.findViewById(R.id.txtdetail);
		txtHelpTitle.setText(title);
		// The body text is the same resource whatever title is passed.
		txtHelpDetail.setText(R.string.REPORT_INCIDENT);
		btnClose.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				helpDialog.dismiss();
			}
		});
		helpDialog.show();
	}

	/**
	 * Only the help icon id is handled; any other view id falls through and does nothing.
	 */
	public void BtnClick(View v) {

		int id = v.getId();
		switch (id) {
		case R.id.btnhelpicon:
			ShowHelpDailog("Report An Incident");
			break;
		}
	}

	class BtnClick implements OnClickListener {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btnsend:

				// Sending requires a non-empty description; the text is not trimmed, so spaces
				// alone pass this check.
				if (!"".equalsIgnoreCase(edtDescription.getText().toString())) {

					Date cDate = new Date();
					SimpleDateFormat fDate = new SimpleDateFormat("MM/dd/yyyy");
					// HH gives a 24-hour value beside the AM/PM marker, so a quarter past two in
					// the afternoon formats as 14:15:00 PM.
					SimpleDateFormat fTime = new SimpleDateFormat("HH:mm:ss a");
					date = fDate.format(cDate);
					time = fTime.format(cDate);
					if (location != null) {
						lat = "" + location.getLatitude();
						lon = "" + location.getLongitude();

					} else {
						// These defaults are kept only when the network provider has no last known
						// location either.
						lat = "0.0";
						lon = "0.0";
						Log.e("Lat Long Before ", lat + " " + lon);
						getLocationByNetwork();
						Log.e("Lat Long after ", lat + " " + lon);
					}
					// Each name gets a trailing comma, so a.jpg and b.jpg give "a.jpg,b.jpg,".
					for (int i = 0; i < tempStoreImageName.size(); i++) {
						ImageNameString += tempStoreImageName.get(i).trim() + ",";
					}
					TrafficService service = new TrafficService(
							IWitnessActivity2.this);
					ComplaintDto dto = new ComplaintDto();
					dto.setDescription(edtDescription.getText().toString());
					dto.setCorpDate(date);
					dto.setCorpTime(time);
					dto.setLat(lat.toString());
					dto.setLongi(lon.toString());
					dto.setImageName(ImageNameString);
					dto.setContactInfo(edtContactNo.getText().toString());
					dto.setVedioName(VedioPATH);
					dto.setCategory(categoryID);
					Log.e("Audio Name To Save","" + AudioFileName);
					dto.setAudioPath(AudioFileName);
					// The complaint is stored before the upload service starts, and the screen
					// then closes.
					service.Add(dto);

					Intent intent = new Intent(IWitnessActivity2.this,
							UploadComplaintService.class);
					startService(intent);
					Toast.makeText(IWitnessActivity2.this,
							"Information Sending... ", Toast.LENGTH_LONG)
							.show();
					finish();
				} else {
					CommanFunction.AboutBox("Enter Description !",
							IWitnessActivity2.this);
				}

				break;

			case R.id.btnVedio:

				if (CommanFunction.isSdPresent()) {
					TackVedio();

				} else {
					Toast.makeText(IWitnessActivity2.this,
							"SdCard Not Present", 1000).show();
				}

				break;
			case R.id.btnCapture:

				// Camera and gallery both check this, and each successful result adds one name, so
				// the count stops at five.
				if (tempStoreImageName.size() != 5) {
					if (CommanFunction.isSdPresent()) {
						TacPicture();

					} else {
						Toast.makeText(IWitnessActivity2.this,
								"SdCard Not Present", 1000).show();
					}
				} else {
					Toast.makeText(
							IWitnessActivity2.this,
							"You have alredy attached max limit of Photo",
							1000).show();
				}
				break;
			case R.id.btnGallery:

				if (tempStoreImageName.size() != 5) {
					if (CommanFunction.isSdPresent()) {
						pickImage();

					} else {
						Toast.makeText(IWitnessActivity2.this,
								"SdCard Not Present", 1000).show();
					}
				} else {
					Toast.makeText(
							IWitnessActivity2.this,
							"You have alredy attached max limit of Photo",
							1000).show();
				}
				break;
			case R.id.btnRecord:

				// Its answer arrives in the REQUEST_AUDIO_RECORD branch of onActivityResult.
				Intent Recfordintent = new Intent(IWitnessActivity2.this,RecorderActivity.class);
				startActivityForResult(Recfordintent, REQUEST_AUDIO_RECORD);

				break;

			default:
				break;
			}

		}
	}

	/**
	 * The locals shadow the fields, so only lat and lon change here; this reads the last cached
	 * network position and makes no new request.
	 */
	public void getLocationByNetwork() {
		LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		Location location = locationManager
				.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
		if (location != null) {
			lat = "" + location.getLatitude();
			lon = "" + location.getLongitude();
		}
	}

	private void GetLocation() {

		// Registers for GPS updates every 2000 ms with no minimum distance, then seeds location
		// with the last cached GPS fix, which may be null until the first update arrives.
		locationManager = (LocationManager) IWitnessActivity2.this
				.getSystemService(Context.LOCATION_SERVICE);
		locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
				2000, 0, this);
		boolean gps_enabled = locationManager
				.isProviderEnabled(LocationManager.GPS_PROVIDER);
		if (!gps_enabled) {
			createGpsDisabledAlert();

		}
		location = locationManager
				.getLastKnownLocation(LocationManager.GPS_PROVIDER);
	}

	private void createGpsDisabledAlert() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// The dialog cannot be dismissed by back or an outside tap, so the user must pick one of
		// the two buttons.
		builder.setMessage("GPS is disabled! Would you like to enable it?")
		.setCancelable(false)

		.setPositiveButton("Enable GPS",

				new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int id) {

						showGpsOptions();

					}

				});

		builder.setNegativeButton("No Thanks",

				new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int id) {

						dialog.cancel();

					}

				});

		AlertDialog gpsDisabledAlert = builder.create();
		gpsDisabledAlert.show();

	}

	private void showGpsOptions() {

		Intent gpsOptionsIntent = new Intent(

				android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);

		// Its return lands in the 12345 branch of onActivityResult, which calls GetLocation again.
		startActivityForResult(gpsOptionsIntent, 12345);

	}

	@Override
	public void onLocationChanged(Location location) {
		// Keeps the newest fix so that send can use it.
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

	public void btnBackClick(View v) {

		finish();
	}

	/**
	 * Stretches to exactly the given size without keeping the aspect ratio; a null input returns
	 * null, which lets RefreshImage pass a failed decode straight through.
	 */
	public static Bitmap scaleBitmap(Bitmap bitmapToScale, float newWidth,
			float newHeight) {
		if (bitmapToScale == null)
			return null;
		// get the original width and height
		int width = bitmapToScale.getWidth();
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

	private void CompressImage(Bitmap bm, String imageName) {
		// The target file is the one the bitmap was read from.
		String path = CommanFunction.getFileLocation(IWitnessActivity2.this, imageName)
		.toString();
		File file = new File(path);
		try {
			Double currWidth = Double.valueOf(bm.getWidth());
			Double currHeight = Double.valueOf(bm.getHeight());
			Double scaleFraction = 0.0;
			// Landscape images are scaled to 1024 wide, others to 595 wide: 1600x1200 gives a
			// fraction of 0.64 and 1024x768, while a 400x600 portrait is enlarged by 1.4875 to
			// 595x892.
			if (currWidth > currHeight) {
				scaleFraction = Double.valueOf(1024 / currWidth);
			} else {
				scaleFraction = Double.valueOf(595 / currWidth);
			}
			int newWidth = (int) (currWidth * scaleFraction);
			int newHeight = (int) (currHeight * scaleFraction);
			Bitmap resizedBitmap = Bitmap.createScaledBitmap(bm, newWidth,
					newHeight, true);
			file.createNewFile();
			FileOutputStream fOut = new FileOutputStream(file);
			// The resized bitmap overwrites the same file as JPEG at quality 75; any failure is
			// only printed.
			resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 75, fOut);
			fOut.close();

		} catch (Exception e) {
			e.printStackTrace();

		}

	}

	private void TackVedio() {
		Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
		VedioName = CommanFunction.CreateVedioName();
		// Capture is limited to 60 seconds at quality 1, the high setting; the file used is the
		// one the returned Uri points to.
		intent.putExtra(android.provider.MediaStore.EXTRA_DURATION_LIMIT, 60);
		intent.putExtra(android.provider.MediaStore.EXTRA_VIDEO_QUALITY, 1);
		startActivityForResult(intent, REQUEST_GetVedioAddChalan_ACTIVITY_CODE);
	}

	public String getPath(Uri uri) {
		Cursor cursor = managedQuery(uri, null, null, null, null);
		for (int i = 0; i < cursor.getColumnCount(); i++) {

		}

		// Reads the DATA column of the first row; getColumnIndexOrThrow throws if the provider has
		// no such column.
		int column_index = cursor
				.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
		cursor.moveToFirst();
		return cursor.getString(column_index);

	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		return super.onKeyUp(keyCode, event);

	}

	public void showHelpDialog(View v) {
		// Uses a different title wording from the help icon handler in BtnClick(View).
		ShowHelpDailog("Report an Incidence");
	}

	/**
	 * Rebuilds listImg from scratch on each call and installs a new adapter, so the thumbnails
	 * always follow the current order of tempStoreImageName.
	 */
	private void RefreshImage() {
		try {
			listImg.clear();

			for (int iCount = 0; iCount < tempStoreImageName.size(); iCount++) {
				Bitmap bitmap = null;
				ImgDto imgDto = new ImgDto();
				try {
					Log.e("Image Name in refresh",
							tempStoreImageName.get(iCount));
					bitmap = decodeUri(Uri.fromFile(CommanFunction.getFileLocation(
							IWitnessActivity2.this,
							tempStoreImageName.get(iCount))));

				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}
				// A failed decode leaves bitmap null, and scaleBitmap then stores a null thumbnail
				// for that entry.
				imgDto.setImageBitMap(scaleBitmap(bitmap, 100, 100));
				if (!tempImagList.contains(tempStoreImageName.get(iCount)) && bitmap != null) {
					CompressImage(bitmap, tempStoreImageName.get(iCount));
				}

				tempImagList.add(tempStoreImageName.get(iCount));
				listImg.add(imgDto);
			}
			if (listImg.size() == 0) {
				ImgDto imgDto = new ImgDto();
				imgDto.setImagedrawable(R.drawable.noimage);
				listImg.add(imgDto);
			}
			adapter = new MyListAdapter(getApplicationContext(), listImg);
			imageListView.setAdapter(adapter);
		} catch (Exception e) {
			Log.e("Exception in Refresh Image", "" + e);
		}
	}

	class OnGalleryClick implements OnItemLongClickListener {

		@Override
		public boolean onItemLongClick(AdapterView<?> parent, View view,
				int pPosition, long id) {
			// The position refers to listImg; long-pressing the lone placeholder removes it while
			// the empty name lists are left alone, and RefreshImage then puts the placeholder
			// back.
			if (listImg.size() > 0) {
				listImg.remove(pPosition);

				if (tempImagList.size() > 0) {
					tempImagList.remove(pPosition);
				}
				if (tempStoreImageName.size() > 0) {
					tempStoreImageName.remove(pPosition);
				}
				RefreshImage();
			}
			// Returning false leaves the long press unconsumed.
			return false;
		}

	}

	private Bitmap decodeUri(Uri selectedImage) throws FileNotFoundException {
		BitmapFactory.Options o = new BitmapFactory.Options();
		// The first pass reads only the image size; the second decodes with the sample size found
		// in between, so the stream is opened twice.
		o.inJustDecodeBounds = true;
		BitmapFactory.decodeStream(getContentResolver()
				.openInputStream(selectedImage), null, o);
		final int REQUIRED_SIZE = 800;
		int width_tmp = o.outWidth, height_tmp = o.outHeight;
		int scale = 1;
		// Halves while both halved sides stay at least 800: for 4000x3000, 2000x1500 passes and
		// gives scale 2, while 1000x750 fails, so the image decodes at about 2000x1500.
		while (true) {
			if (width_tmp / 2 < REQUIRED_SIZE
					|| height_tmp / 2 < REQUIRED_SIZE) {
				break;
			}
			width_tmp /= 2;
			height_tmp /= 2;

			scale *= 2;

		}
		BitmapFactory.Options o2 = new BitmapFactory.Options();
		o2.inSampleSize = scale;
		return BitmapFactory.decodeStream(getContentResolver()
				.openInputStream(selectedImage), null, o2);

	}

	public void getfile(String pImageName) {
		File fileLocation;
		Bitmap inputbitmap, OutPutbitmap;
		try {
			Log.e("Get File Called", pImageName);
			fileLocation = CommanFunction.getFileLocation(
					getApplicationContext(), pImageName);
			// Stretches the camera file to 800x800, deletes it and saves the watermarked bitmap
			// under the same name; a decode that returns null ends in the catch below.
			if (fileLocation.exists()) {

				inputbitmap = BitmapFactory.decodeFile(fileLocation
						.getAbsolutePath());

				Log.e("Input Bitmap width and heigth  ", inputbitmap.getWidth()
						+ " " + inputbitmap.getHeight());
				OutPutbitmap = Bitmap.createScaledBitmap(inputbitmap, 800, 800,
						true);
				Log.e("Out Put Bitmap width and heigth  ",
						OutPutbitmap.getWidth() + " "
								+ OutPutbitmap.getHeight());
				fileLocation.delete();
				CommanFunction.saveBitmap(((BitmapDrawable) getWaterMarkImage(
								new BitmapDrawable(OutPutbitmap),
								getResources().getDrawable(R.drawable.hindi)))
								.getBitmap(), getApplicationContext(), pImageName);

			}
		} catch (Exception e) {
			Log.e("Problem Get File to crop in getFile Method", e.toString());
		}
	}
}
