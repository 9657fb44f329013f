/*
 * Runs a screen for reporting a suspicious person: the user writes a description, attaches up to
 * five photos, and can add one video and one audio clip before sending. Camera, gallery, video and
 * recorder results come back through onActivityResult, which adds file names to
 * tempStoreImageName; RefreshImage rebuilds the thumbnail strip from that list each time it
 * changes. Photos are decoded at reduced size, drawn with a watermark onto an 800x800 bitmap and
 * saved under a generated name. Sending needs a description and at least one photo; it builds a
 * ComplaintDto with date, time, position and file names, passes it to TrafficService.Add, starts
 * UploadComplaintService and closes the screen.
 */
package com.info.railwayapp;

import android.app.AlertDialog;
import android.app.Dialog;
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
import android.provider.MediaStore.Video;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class SuspiciousPersonActivity extends DashBoard implements
		LocationListener {
	LocationManager locationManager;
	/**
	 * Request codes for startActivityForResult; onActivityResult tells the results apart by these
	 * values, so each must stay distinct from the others and from 12345, the location settings
	 * code.
	 */
	public static final int REQUEST_Camera_ACTIVITY_CODE = 147;
	public static final int REQUEST_Vedio_ACTIVITY_CODE = 148;
	public static final int REQUEST_Gallery_ACTIVITY_CODE = 149;
	public static final int REQUEST_AUDIO_RECORD = 150;
	/**
	 * Set just before the video app is launched and read when it returns, so it is saved and
	 * restored across recreation.
	 */
	Uri vedioUri;
	Bitmap bitmapFromG;
	String VedioName = "";
	String VedioPATH;
	Location location;

	Button btnCapture, btnVedio, btnGallery, btnRecord, btnSend, btnselecttype;
	HorizontalListView imageListView;
	Uri imageUri;
	MyListAdapter adapter;
	/**
	 * Index that the Yes button in alertboxClearGalleary removes from all three image lists.
	 */
	public static int position;
	TextView txttitle;
	/**
	 * Stay "" until a send; then they get the fix's coordinates or "0.0", which a network fix may
	 * replace.
	 */
	String lat = "", lon = "";
	String AudioString;
	String AudioFileName;
	String ImageName;
	Typeface typeface;
	String ImageNameString = "";
	/**
	 * Adapter data for the thumbnail strip, rebuilt by RefreshImage; it holds one noimage
	 * placeholder when nothing is attached.
	 */
	ArrayList<ImgDto> listImg = new ArrayList<ImgDto>();
	ArrayList<String> tempImagList = new ArrayList<String>();
	/**
	 * Names of the attached image files, in display order; it is the list that counts toward the
	 * five-photo limit and is joined into the complaint.
	 */
	ArrayList<String> tempStoreImageName = new ArrayList<String>();
	String CateHead = "", CateID = "";
	EditText edtDescription, edtContactNo;
	String date, time;
	RadioButton radioImage;
	Dialog spinnerDialog, helpDialog, dialog2;
	LinearLayout fotterLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		setContentView(R.layout.suspicious_person);
		typeface = Typeface.createFromAsset(getAssets(), "fonts/Gabriola.ttf");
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
		// Starts GPS updates before the thumbnails are built, so a fix can arrive while the user
		// fills in the form.
		GetLocation();
		adapter = new MyListAdapter(this, listImg);
		imageListView.setAdapter(adapter);
		// Restored names are turned into thumbnails here; with no SD card the strip keeps the
		// adapter's empty list.
		if (CommanFunction.isSdPresent())
			RefreshImage();
		else
			Toast.makeText(this, "SdCard Not Present", 1000).show();
		hideFooter();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Keys must match the ones read back in onCreate; a mismatch leaves the pending name null
		// when the camera returns.
		outState.putString("ImageName", ImageName);
		outState.putParcelable("vedioUri", vedioUri);
		outState.putString("VedioPATH", VedioPATH);
		outState.putString("AudioFileName", AudioFileName);
		outState.putStringArrayList("tempStoreImageName", tempStoreImageName);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregisters the listener added in GetLocation so GPS updates stop once the screen is
		// gone.
		locationManager.removeUpdates(this);
	}

	
	/*********************** Hide Fotter When ONSCREEN KEY BOARD ******/
	
	public void hideFooter() {
		fotterLayout = (LinearLayout) this.findViewById(R.id.fotterLayout);
		final View activityRootView = findViewById(R.id.headLinearLayout);
		activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {

					@Override
					public void onGlobalLayout() {
						Rect r = new Rect();
						activityRootView.getWindowVisibleDisplayFrame(r);
						// Difference between the root view's height and the visible frame's
						// height, which grows when the on-screen keyboard takes part of the
						// window.
						int heightDiff = activityRootView.getRootView()
								.getHeight()
								- (r.bottom - r.top);
						if (heightDiff > 100) { // if more than 100 pixels, its
												// probably a keyboard...
							fotterLayout.setVisibility(View.GONE);
						} else {
							fotterLayout.setVisibility(View.VISIBLE);
						}
					}
				});
	}


	/**
	 * Shows a list dialog of the R.array.suspicious_type entries; tapping one puts its text on
	 * btnselecttype and closes the dialog.
	 */
	public void ShowVendorsDailog(String pagetitle) {
		spinnerDialog = new Dialog(this);
		spinnerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		spinnerDialog.setContentView(R.layout.spinercustom);
		final String[] vendorsList = getResources().getStringArray(R.array.suspicious_type);
		spinnerDialog.show();
		ListView lvItems = (ListView) spinnerDialog
				.findViewById(R.id.spinneritemlist);
		TextView txttitle = (TextView) spinnerDialog
				.findViewById(R.id.txtdialogtitle);
		txttitle.setText(pagetitle);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(
				getApplicationContext(), R.layout.spinner_style,
				vendorsList);
		lvItems.setAdapter(adapter);
		lvItems.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				btnselecttype.setText(vendorsList[position]);
				spinnerDialog.dismiss();
			}
		});
	}
	@Override
	public void onLocationChanged(Location newLocation) {
		// Keeps only the latest fix; the send handler reads it when building the complaint.
		location = newLocation;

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

	/**
	 * Binds views and listeners and reads "pagetitle" and "categoryID" from the launching intent;
	 * getExtras() is dereferenced directly, so the intent must carry extras.
	 */
	private void Initilize() {
		imageListView = (HorizontalListView) this.findViewById(R.id.listImg);
		imageListView.setOnItemLongClickListener(new OnGalleryClick());
		btnVedio = (Button) this.findViewById(R.id.btnVedio);
		btnCapture = (Button) this.findViewById(R.id.btnCapture);
		btnGallery = (Button) this.findViewById(R.id.btnGallery);
		btnRecord = (Button) this.findViewById(R.id.btnRecord);
		btnSend = (Button) this.findViewById(R.id.btnsend);
		btnselecttype = (Button) this.findViewById(R.id.btnVendors);
		edtDescription = (EditText) this.findViewById(R.id.edtDescription);
		edtContactNo = (EditText) this.findViewById(R.id.edtContactNo);
		btnVedio.setOnClickListener(new BtnClick());
		btnCapture.setOnClickListener(new BtnClick());
		btnGallery.setOnClickListener(new BtnClick());
		btnSend.setOnClickListener(new BtnClick());
		btnRecord.setOnClickListener(new BtnClick());
		btnselecttype.setOnClickListener(new BtnClick());
		this.txttitle = (TextView) findViewById(R.id.txtpagetitle);
		CateHead = this.getIntent().getExtras().getString("pagetitle");
		CateID = this.getIntent().getExtras().getString("categoryID");
		Log.e("Cat eID HERE ", "" + CateID);
		txttitle.setText(CateHead);
	}

	/**
	 * Long-press removes the tapped image from listImg and from each parallel name list that is
	 * not empty, then rebuilds the strip.
	 */
	class OnGalleryClick implements AdapterView.OnItemLongClickListener {
		@Override
		public boolean onItemLongClick(AdapterView<?> parent, View view,
				int position, long id) {
			if (listImg.size()>0){
				listImg.remove(position);
				if(tempImagList.size()>0){
					tempImagList.remove(position);
				}
				if(tempStoreImageName.size()>0){
					tempStoreImageName.remove(position);
				}
				
				RefreshImage();}
			// Returning false leaves the long-press unconsumed.
			return false;
		}
	}


	class BtnClick implements android.view.View.OnClickListener {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {

			case R.id.btnVendors:
				ShowVendorsDailog("Select Vandors");
				break;
			case R.id.btnVedio:
				if (CommanFunction.isSdPresent())
				{
					TackVedio();}
				else
					Toast.makeText(SuspiciousPersonActivity.this,
							"SdCard Not Present", 1000).show();
				break;
			case R.id.btnRecord: {
				Intent i = new Intent(SuspiciousPersonActivity.this,RecorderActivity.class);
				startActivityForResult(i, REQUEST_AUDIO_RECORD);
				break;
			}

			case R.id.btnCapture:
				// The limit applies to camera and gallery photos alike, because both add to
				// tempStoreImageName.
				if (tempStoreImageName.size() == 5) {
					Toast.makeText(SuspiciousPersonActivity.this, "Max number of upload image exceeded.", 1000).show();
					break;
				}
				if (CommanFunction.isSdPresent()){
					TacPicture();
				}
				else
					Toast.makeText(SuspiciousPersonActivity.this,
							"SdCard Not Present", 1000).show();
				break;
			case R.id.btnGallery:
				if (tempStoreImageName.size() == 5) {
					Toast.makeText(
							SuspiciousPersonActivity.this,
							"You have alredy attached max limit of Photo",
							1000).show();
					break;
				}
				if (CommanFunction.isSdPresent())
					pickImage();
				else
					Toast.makeText(SuspiciousPersonActivity.this,
							"SdCard Not Present", 1000).show();
				break;
			case R.id.btnsend:
				// A complaint is saved only when the description is not empty and at least one
				// photo is attached; otherwise a message box explains which is missing.
				if (!"".equalsIgnoreCase(edtDescription.getText().toString())) {
					if (tempStoreImageName.size() > 0) {
						Date dt = new Date();
						// Date as month/day/four-digit year, time on a 12-hour clock with an AM/PM
						// marker, both from the same Date so they agree.
						SimpleDateFormat sdtf = new SimpleDateFormat(
								"MM/dd/yyyy");
						SimpleDateFormat stf = new SimpleDateFormat(
								"hh:mm:ss a");
						date = sdtf.format(dt);
						time = stf.format(dt);
						if (location != null) {
							lat = "" + location.getLatitude();
							lon = "" + location.getLongitude();
						} else {
							lat = "0.0";
							lon = "0.0";
							Log.e("Lat Long Before ", lat+" "+lon);
							// Fallback: if the network provider has a last known fix it overwrites
							// the "0.0" values, otherwise they are sent as is.
							getLocationByNetwork();
							Log.e("Lat Long After ", lat+" "+lon);
						}

						// Joins names with a trailing comma each, so ["a.jpg","b.jpg"] gives
						// "a.jpg,b.jpg,".
						for (int i = 0; i < tempStoreImageName.size(); i++) {
							ImageNameString += tempStoreImageName.get(i).trim()
									+ ",";
						}

						TrafficService trafficService = new TrafficService(
								SuspiciousPersonActivity.this);
						ComplaintDto dto = new ComplaintDto();
						dto.setDescription(edtDescription.getText().toString());
						dto.setCorpDate(date);
						dto.setCorpTime(time);
						dto.setLat(lat.toString());
						dto.setLongi(lon.toString());
						dto.setImageName(ImageNameString);
						dto.setContactInfo(edtContactNo.getText().toString());
						// Both values are null unless a video or recording finished with
						// RESULT_OK.
						dto.setVedioName(VedioPATH);
						Log.e("Video Path Nhi ", VedioPATH+"Kiran HERE ");
						dto.setCategory(CateID);
						Log.e("Audio Name To Save", ""+AudioFileName);
						dto.setAudioPath(AudioFileName);
						// The complaint is passed to TrafficService.Add before the upload service
						// starts, then the screen finishes.
						trafficService.Add(dto);
						SuspiciousPersonActivity.this
								.startService(new Intent(
										SuspiciousPersonActivity.this,
										UploadComplaintService.class));
						Toast.makeText(SuspiciousPersonActivity.this,
								"Information Sending... ",
								Toast.LENGTH_LONG).show();
						SuspiciousPersonActivity.this.finish();
					} else
						CommanFunction.AboutBox("Please Capture Photo",
								SuspiciousPersonActivity.this);
				} else
					CommanFunction.AboutBox(
							getResources().getString(R.string.enter_discription),
							SuspiciousPersonActivity.this);
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Generates a fresh file name and asks the camera app to write the photo there, so
	 * onActivityResult can find it by ImageName rather than by returned data.
	 */
	public void TacPicture() {
		Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		ImageName = CommanFunction.CreateImageName();
		File photo = CommanFunction.getFileLocation(this, ImageName);
		cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photo));
		cameraIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
		cameraIntent.putExtra(MediaStore.EXTRA_SIZE_LIMIT,
				Integer.toString(1 * 1024 * 1024));
		startActivityForResult(cameraIntent, REQUEST_Camera_ACTIVITY_CODE);
	}

	/**
	 * Same pattern as TacPicture for video; the intent limits recording to 60 seconds.
	 */
	private void TackVedio() {
		Intent vedioIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
		VedioName = CommanFunction.CreateVedioName();
		File file = CommanFunction.getFileLocation(this, VedioName);
		vedioUri = Uri.fromFile(file);
		vedioIntent.putExtra(MediaStore.EXTRA_OUTPUT, vedioUri);
		vedioIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 60);
		vedioIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
		startActivityForResult(vedioIntent, REQUEST_Vedio_ACTIVITY_CODE);
	}

	/**
	 * Rewrites a captured photo in place: it decodes the file, stretches it to 800x800, deletes
	 * the original, watermarks it and saves it under the same name.
	 */
	public void getfile(String imageName) throws IOException {

		Log.e("Get File Called", imageName);
		File f = CommanFunction.getFileLocation(getApplicationContext(),
				imageName);
		if (f.exists()) {
			// Decoded at a reduced sample size, as a full-size camera photo may not fit in memory.
			Bitmap originalImage = decodeUri(Uri.fromFile(f));
			Log.e("Input Bitmap width and heigth  ", originalImage.getWidth()
					+ " " + originalImage.getWidth());
			// Fixed 800x800 target, so a 4:3 photo loses its aspect ratio here.
			Bitmap resizedImage = Bitmap.createScaledBitmap(originalImage, 800,
					800, true);
			Log.e("Out Put Bitmap width and heigth  ", resizedImage.getWidth()
					+ " " + resizedImage.getWidth());
			// Deleted before saving, as the watermarked image reuses the same file name.
			f.delete();
			BitmapDrawable drawableImg = new BitmapDrawable(resizedImage);
			drawableImg = (BitmapDrawable) getWaterMarkImage(drawableImg, getResources().getDrawable(R.drawable.hindi));
			CommanFunction.saveBitmap(drawableImg.getBitmap(),
					getApplicationContext(), imageName);
		}
	}

	/**
	 * Opens any app that returns an openable image; the result arrives under
	 * REQUEST_Gallery_ACTIVITY_CODE with the image Uri in data.
	 */
	public void pickImage() {
		Intent intent = new Intent();
		intent.setType("image/*");
		intent.setAction(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		startActivityForResult(intent, REQUEST_Gallery_ACTIVITY_CODE);
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any exception thrown while handling a result, including decoding or saving a photo, is
		// caught at the end and only logged.
		try {
			if (requestCode == REQUEST_Vedio_ACTIVITY_CODE) {

				if (resultCode == RESULT_OK) {
					Log.e("vedio uri in result", "" + vedioUri);
					Log.e("" + vedioUri.getLastPathSegment(),"  Last Path");
					Toast.makeText(SuspiciousPersonActivity.this,
							"Video is taken", Toast.LENGTH_SHORT).show();
					// The video counts as attached only from here; a cancel clears VedioName but
					// leaves VedioPATH as it was.
					VedioPATH = vedioUri.getPath();
					Log.e("File Name on done camera", vedioUri + "    "
							+ VedioPATH);
				
				} else if (resultCode == RESULT_CANCELED) {
					VedioName = "";
				}
			}
			if (requestCode == REQUEST_AUDIO_RECORD) {
				if (resultCode == RESULT_OK) {
					// RecorderActivity returns "AudioString" and "AudioFileName" extras; the file
					// name is what goes into the complaint.
					Bundle data1 = data.getExtras();
					AudioString = data1.getString("AudioString");
					AudioFileName = data1.getString("AudioFileName");
					Toast toast = Toast.makeText(getApplicationContext(),
							"Audio Recorded Successfully..", Toast.LENGTH_LONG);
					toast.show();
					Log.e("audio file name from recorder is :",""+AudioFileName);
					Log.d("Return on Record Activity", AudioString);
				}
			}
			
			
			if (requestCode == REQUEST_Camera_ACTIVITY_CODE) {

				if (resultCode == RESULT_OK) {
					Toast.makeText(SuspiciousPersonActivity.this,
							"Picture is  taken", Toast.LENGTH_SHORT).show();
					// The name is added and the strip rebuilt before getfile runs, so this
					// thumbnail comes from the unwatermarked photo.
					tempStoreImageName.add(ImageName);
					RefreshImage();
					getfile(ImageName);

				} else if (resultCode == RESULT_CANCELED) {
					RefreshImage();
				}
			} else if (requestCode == 12345) {
				// Back from the location settings screen
				GetLocation();
			}
			if (requestCode == REQUEST_Gallery_ACTIVITY_CODE) {
				
				if (resultCode == RESULT_OK) {
					Toast.makeText(SuspiciousPersonActivity.this,
							"Picture is  taken from gallery", Toast.LENGTH_SHORT).show();
					// Unlike camera photos, gallery images are never written back over the source;
					// a watermarked copy is saved under a new generated name.
					imageUri = data.getData();
					try {
						bitmapFromG = decodeUri(imageUri);
						String imageNameRandam = CommanFunction
								.CreateImageName();
						BitmapDrawable drawableImg = new BitmapDrawable(
								bitmapFromG);
						drawableImg = (BitmapDrawable) getWaterMarkImage(drawableImg, getResources().getDrawable(R.drawable.hindi));
						bitmapFromG = drawableImg.getBitmap();
						CommanFunction.saveBitmap(bitmapFromG,
								getApplicationContext(), imageNameRandam);
						// Added only after saving succeeds; a FileNotFoundException skips this
						// line, but the strip is still refreshed.
						tempStoreImageName.add(imageNameRandam);
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					}
					RefreshImage();

				} else if (resultCode == RESULT_CANCELED) {
					RefreshImage();
				}
			}
		} catch (Exception ex) {
			Log.e("Exception in on activity result", ""+ex);
		}
	}

	/**
	 * Reads the DATA column of the first row the query returns; the cursor must have at least one
	 * row.
	 */
	public String getRealPathFromURI(Uri contentUri) {
		String[] proj = { MediaStore.Images.Media.DATA };
		Cursor cursor = managedQuery(contentUri, proj, null, null, null);
		int column_index = cursor
				.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
		cursor.moveToFirst();
		return cursor.getString(column_index);
	}

	/**
	 * Rebuilds listImg from tempStoreImageName, decoding each saved file and scaling it to
	 * 100x100; a file that cannot be opened gives a null bitmap, because scaleBitmap passes null
	 * through.
	 */
	private void RefreshImage() {
		try {
			listImg.clear();
			for (int i = 0; i < tempStoreImageName.size(); i++) {
				Bitmap bit = null;
				ImgDto dto = new ImgDto();
				try {
					Log.e("Image Name in refresh", tempStoreImageName.get(i));
					bit = decodeUri(Uri.fromFile(CommanFunction.getFileLocation(
							SuspiciousPersonActivity.this, tempStoreImageName
									.get(i))));
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}
				dto.setImageBitMap(scaleBitmap(bit, 100, 100));
				tempImagList.contains(tempStoreImageName.get(i));
				tempImagList.add(tempStoreImageName.get(i));
				listImg.add(dto);
			}
			// The placeholder keeps the strip from showing blank when no photo is attached.
			if (listImg.size() == 0) {
				ImgDto dto = new ImgDto();
				dto.setImagedrawable(R.drawable.noimage);
				listImg.add(dto);
			}
			// A new adapter is set each time, so the strip shows the rebuilt list right away.
			adapter = new MyListAdapter(getApplicationContext(), listImg);
			imageListView.setAdapter(adapter);

		} catch (Exception ex) {
			Log.e("Exception in Refresh Image", ""+ex);
		}
	}


	/**************** ShowHelp Dialog**************************************************/
	private void ShowHelpDailog(String pagetitle) {
		helpDialog = new Dialog(this);
		helpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		helpDialog.setContentView(R.layout.helpdialog);
		Button btnClose = (Button) helpDialog.findViewById(R.id.btnCloseD);
		TextView txttitle = (TextView) helpDialog.findViewById(R.id.txttitle);
		TextView txtdetail = (TextView) helpDialog.findViewById(R.id.txtdetail);
		txttitle.setText(pagetitle);
		txtdetail.setText(R.string.REPORT_INCIDENT);
		btnClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				helpDialog.dismiss();
			}
		});

		helpDialog.show();

	}
	/**
	 * Button handler: only the view with id btnhelpicon opens the help dialog.
	 */
	public void BtnClick(View v) {
		if (v.getId() == R.id.btnhelpicon) {
		ShowHelpDailog(getResources().getString(R.string.report_an_Incident));
	}
	}

	/**
	 * Uses the network provider's cached fix only; it requests no update, so a device with no
	 * earlier fix leaves lat and lon as they are.
	 */
	public void getLocationByNetwork() {
		LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
		Location locationNet = locationManager
				.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
		if (locationNet != null) {
			lat = "" + locationNet.getLatitude();
			lon = "" + locationNet.getLongitude();

		}
	}

	/**
	 * Requests GPS updates every 2000 ms with no minimum distance, prompts when GPS is off, and
	 * seeds location with the last known GPS fix so a send can work before any update arrives.
	 */
	private void GetLocation() {
		locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
		locationManager.requestLocationUpdates(
				LocationManager.GPS_PROVIDER, 2000, 0, this);
		if (!locationManager
				.isProviderEnabled(LocationManager.GPS_PROVIDER)) {

			createGpsDisabledAlert();
		}
		location = locationManager
				.getLastKnownLocation(LocationManager.GPS_PROVIDER);
	}

	/**
	 * The dialog cannot be cancelled by tapping outside; "enable" opens the location settings, and
	 * onActivityResult then calls GetLocation again.
	 */
	private void createGpsDisabledAlert() {
		AlertDialog.Builder localBuilder = new AlertDialog.Builder(this);

		localBuilder
				.setMessage(getResources().getString(R.string.gps_message))
				.setCancelable(false)
				.setPositiveButton(
						getResources().getString(R.string.enable_gps),
						new DialogInterface.OnClickListener() {
							public void onClick(
									DialogInterface paramDialogInterface,
									int paramInt) {
								showGpsOptions();
							}
						});
		localBuilder.setNegativeButton(
				getResources().getString(R.string.no_thanks),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface paramDialogInterface,
							int paramInt) {
						paramDialogInterface.cancel();
					}
				});
		localBuilder.create().show();
	}

	private void showGpsOptions() {
		startActivityForResult(new Intent(
				android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS),
				12345);
	}

	public void btnBackClick(View v) {
		finish();
	}

	/**
	 * Scales each axis on its own: an 800x600 input to 100x100 uses factors 0.125 and about 0.167,
	 * so the aspect ratio is not kept.
	 */
	public static Bitmap scaleBitmap(Bitmap input, float newWidth, float newHeight) {
		if (input == null)
			return null;

		final int srcwidth = input.getWidth();
		final int srcheight = input.getHeight();

		final Matrix current = new Matrix();
		current.postScale(newWidth / srcwidth, newHeight / srcheight);

		return Bitmap.createBitmap(input, 0, 0,
				input.getWidth(), input.getHeight(), current, true);
	}

	/**
	 * Scales a landscape image to 1024 wide and any other to 595 wide, keeping the aspect ratio,
	 * then writes a JPEG at quality 75; for example 2000x1500 gives ratio 0.512 and 1024x768.
	 */
	private void CompressImage(Bitmap originalBitmap, String imageName) {

		String lPath = CommanFunction.getFileLocation(
				SuspiciousPersonActivity.this, imageName).toString();
		File lFile = new File(lPath);
		try {
			double newWidth, newHeight;
			double originalWidth = Double.valueOf(originalBitmap.getWidth()), originalHeight = Double
					.valueOf(originalBitmap.getHeight());
			double resizeRatio = 1;
			if (originalWidth > originalHeight) {
				resizeRatio = 1024 / originalWidth;
			} else {
				resizeRatio = 595 / originalWidth;
			}
			newWidth = resizeRatio * originalWidth;
			newHeight = originalHeight * resizeRatio;
			Bitmap finalBitmap = Bitmap.createScaledBitmap(originalBitmap,
					(int) newWidth, (int) newHeight, true);
			lFile.createNewFile();
			FileOutputStream finalFileOutputStream = new FileOutputStream(lFile);
			finalBitmap.compress(Bitmap.CompressFormat.JPEG, 75,
					finalFileOutputStream);
			finalFileOutputStream.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Same lookup as getRealPathFromURI but with every column requested; it throws if the DATA
	 * column is absent.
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
		int column_index = cursor.getColumnIndexOrThrow(Video.Media.DATA);
		cursor.moveToFirst();
		return cursor.getString(column_index);
	}

	// helper function to create the dialog
	protected void alertboxClearGalleary(String title, String msg) {

		AlertDialog.Builder myAlertDialog = new AlertDialog.Builder(this);

		myAlertDialog.setMessage(msg).setCancelable(false).setTitle(title)
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						if (tempImagList.size() > 0 && tempStoreImageName.size() > 0) {
							listImg.remove(position);
							tempImagList.remove(position);
							tempStoreImageName.remove(position);
						}
						RefreshImage();
						dialog.cancel();
					}
				}).setNegativeButton("No", new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});
		AlertDialog alertDialog = myAlertDialog.create();
		alertDialog.show();
	}

	/********************* WATER MARKING ****************/
	/**************************************************************/

	public Drawable getWaterMarkImage(Drawable pic, Drawable watermark) {
		// Layer 0 is the photo and layer 1 the watermark; both are drawn onto a new 800x800
		// ARGB_8888 bitmap.
		Drawable[] array = new Drawable[2];
		array[0] = pic;
		array[1] = watermark;
		LayerDrawable lay = new LayerDrawable(array);
		// With bounds 800x800, insets 640, 750, 10, 10 put the watermark in a 150x40 box at x 640
		// to 790 and y 750 to 790, the bottom-right corner.
		lay.setLayerInset(1, 640, 750, 10, 10);
		Bitmap bitmaps = Bitmap.createBitmap(800, 800, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmaps);
		// Layer 0 has no inset, so the photo is stretched over the whole 800x800 canvas whatever
		// its size.
		lay.setBounds(0, 0, 800, 800);
		lay.draw(canvas);
		BitmapDrawable bd = new BitmapDrawable(getApplication().getResources(),
				bitmaps);
		bd.setBounds(0, 0, 800, 800);
		return bd;
	}

	/**
	 * Two passes: the first reads only the image size, the second decodes with a power-of-two
	 * sample size so large photos need far less memory.
	 */
	private Bitmap decodeUri(Uri selectedImage) throws IOException {

		// Decode image size
		BitmapFactory.Options o = new BitmapFactory.Options();
		o.inJustDecodeBounds = true;
		InputStream in = getContentResolver().openInputStream(selectedImage);
		BitmapFactory.decodeStream(in, null, o);
		in.close();

		// The new size we want to scale to
		final int REQUIRED_WIDTH = 800;
		final int REQUIRED_HEIGTH = 800;
		// Find the correct scale value. It should be the power of 2.
		int width_tmp = o.outWidth, height_tmp = o.outHeight;
		// Halves while both halves stay at least 800: for 3264x2448 the first pass gives 1632x1224
		// and scale 2; the next half height, 612, is below 800, so it stops.
		int scale = 1;
		while (true) {
			if (width_tmp / 2 < REQUIRED_WIDTH
					|| height_tmp / 2 < REQUIRED_HEIGTH) {
				break;
			}
			width_tmp /= 2;
			height_tmp /= 2;
			scale *= 2;
		}

		// Decode with inSampleSize
		BitmapFactory.Options o2 = new BitmapFactory.Options();
		// Decoding at scale 2 gives about 1632x1224, which callers then resize further; an image
		// under 1600 on either side is decoded at full size.
		o2.inSampleSize = scale;
		in = getContentResolver().openInputStream(selectedImage);
		Bitmap bitmap = BitmapFactory.decodeStream(in, null, o2);
		in.close();
		return bitmap;
	}

	
}
