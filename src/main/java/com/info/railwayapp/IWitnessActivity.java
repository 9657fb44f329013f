/*
 * Builds a complaint report from a description, a contact number, camera or gallery photos, one
 * video, an audio clip from RecorderActivity and the device location. It stores the report through
 * TrafficService, starts UploadComplaintService and closes. Each photo is decoded at reduced size,
 * stretched to 800x800, stamped with a drawable in its lower-right corner and saved under a
 * generated name. tempStoreImageName holds those names, and RefreshImage rebuilds the thumbnail
 * strip from it after every change. Camera, gallery, video and recorder results come back through
 * onActivityResult by request code. GPS updates are registered in GetLocation and removed in
 * onDestroy, with the network provider's last fix as a fallback at send time.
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
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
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

public class IWitnessActivity extends DashBoard implements LocationListener {

	Typeface typeface;
	EditText edtDescription, edtContactNo;
	HorizontalListView imageListView;
	Button btnSend, btnCapture, btnGallery, btnVedio, btnRecord;
	/**
	 * Request codes that tell onActivityResult which screen returned; 12345 is used separately for
	 * the location settings screen.
	 */
	public static final int REQUEST_Camera_ACTIVITY_CODE = 147;
	public static final int REQUEST_Vedio_ACTIVITY_CODE = 148;
	public static final int REQUEST_Gallery_ACTIVITY_CODE = 149;
	public static final int REQUEST_AUDIO_RECORD = 150;
	
	Dialog dialog2,helpDialog;
	MyListAdapter adapter;
	String date, time;
	/**
	 * Set by TackVedio and cleared when capture is cancelled; the report sends VedioPATH, not this
	 * name.
	 */
	String VedioName = "";
	String VedioPATH;
	Uri imageUri, vedioUri;
	LocationManager locationManager;
	Location location;
	/**
	 * Filled from the GPS fix at send time, or "0.0" each when no fix exists and the network
	 * provider has none either.
	 */
	String lat = "", lon = "";

	String ImageNameString = "";
	TextView txttitle;

	/**
	 * listImg holds thumbnails, tempImagList and tempStoreImageName hold file names, and an index
	 * means the same photo in all three.
	 */
	ArrayList<ImgDto> listImg = new ArrayList<ImgDto>();
	ArrayList<String> tempImagList = new ArrayList<String>();
	ArrayList<String> tempStoreImageName = new ArrayList<String>();
	/**
	 * Static index read by alertboxClearGalleary to choose which photo to remove.
	 */
	public static int position;
	String ImageName;
	String CateHead="";
	String CateID="";
	Bitmap bitmapFromG;
	RadioButton radioImage;
	String checkTextSize;
	LinearLayout fotterLayout;
	/**
	 * Both come from the extras RecorderActivity returns; only AudioFileName goes into the report.
	 */
	String AudioString,AudioFileName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		setContentView(R.layout.complaint_layout);
		typeface = Typeface.createFromAsset(getAssets(), "fonts/Gabriola.ttf");
		// Initilize reads the "pagetitle" and "categoryID" extras, so the launching intent must
		// carry extras, or getExtras() is null and onCreate fails.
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
		adapter = new MyListAdapter(IWitnessActivity.this, listImg);
		imageListView.setAdapter(adapter);
		// With a card present, restored names get their thumbnails back; without one the strip
		// keeps the empty adapter and shows no placeholder.
		if (CommanFunction.isSdPresent()) {
			RefreshImage();
		} else {

			Toast.makeText(IWitnessActivity.this, "SdCard Not Present", 1000).show();
		}
		hideFooter();
		
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// ImageName must survive because the camera result is matched to the file only through
		// this field.
		outState.putString("ImageName", ImageName);
		outState.putParcelable("vedioUri", vedioUri);
		outState.putString("VedioPATH", VedioPATH);
		outState.putString("AudioFileName", AudioFileName);
		outState.putStringArrayList("tempStoreImageName", tempStoreImageName);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Undoes the requestLocationUpdates in GetLocation; without it the manager would keep
		// calling onLocationChanged on a destroyed screen.
		locationManager.removeUpdates(this);
	}
	public void hideFooter() {
		
		fotterLayout=(LinearLayout)findViewById(R.id.fotterLayout);
		final View activityRootView = findViewById(R.id.headLinearLayout);
		activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(
		    new ViewTreeObserver.OnGlobalLayoutListener() {
		        @Override
		        public void onGlobalLayout() {
		            Rect r = new Rect();
		            activityRootView.getWindowVisibleDisplayFrame(r);
		            // Root height minus the visible frame height, so e.g. 1280 - 700 = 580 hides
		            // the footer when the visible area shrinks by more than 100 pixels, as when
		            // the soft keyboard opens.
		            int heightDiff = activityRootView.getRootView().getHeight() - (r.bottom - r.top);
		            if (heightDiff > 100) { 
		            	fotterLayout.setVisibility(View.GONE);
		            } else {
		            	fotterLayout.setVisibility(View.VISIBLE);
		            }
		        }
		 });

	}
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

		btnVedio.setOnClickListener(new BtnClick());
		btnCapture.setOnClickListener(new BtnClick());
		btnGallery.setOnClickListener(new BtnClick());
		btnSend.setOnClickListener(new BtnClick());
		btnRecord.setOnClickListener(new BtnClick());
		txttitle = (TextView) findViewById(R.id.txtpagetitle);
		CateHead = getIntent().getExtras().getString("pagetitle");
		CateID = getIntent().getExtras().getString("categoryID");
		Log.e("Cat eID HERE ",CateID+"");
		txttitle.setText(CateHead);
		
		
	}

	public void TacPicture() {
		Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
		// The generated name is kept in ImageName so onActivityResult can find the file the camera
		// writes to that location.
		ImageName = CommanFunction.CreateImageName();
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(CommanFunction.getFileLocation(IWitnessActivity.this, ImageName)));
		intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
		intent.putExtra(android.provider.MediaStore.EXTRA_SIZE_LIMIT, Integer.toString(1024 * 1024));
		startActivityForResult(intent, REQUEST_Camera_ACTIVITY_CODE);

	}
	
	private void TackVedio() {
		Intent intent = new Intent(android.provider.MediaStore.ACTION_VIDEO_CAPTURE);
		VedioName = CommanFunction.CreateVedioName();
		// Kept in a field because the camera returns no path; the result handler reads the target
		// path back from vedioUri.
		vedioUri = Uri.fromFile(CommanFunction.getFileLocation(IWitnessActivity.this, VedioName));
		intent.putExtra(MediaStore.EXTRA_OUTPUT, vedioUri);
	
		// Recording stops after 60 seconds, and quality 1 asks for high quality.
		intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 60);
		intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
		startActivityForResult(intent, REQUEST_Vedio_ACTIVITY_CODE);

	}
	/**
	 * Rewrites a captured photo in place. For a 3264x2448 capture, decodeUri picks sample size 2
	 * and yields 1632x1224, which is then stretched to 800x800 whatever its aspect ratio.
	 */
	public void getfile(String ImageName) throws FileNotFoundException {
		Log.e("Get File Called", ImageName);
		File f = CommanFunction.getFileLocation(getApplicationContext(), ImageName);

		if (f.exists()) {
			// Decoded at a reduced sample size, as a full-size camera photo may not fit in memory.
			Bitmap bm = decodeUri(Uri.fromFile(f));
			Log.e("Input Bitmap width and heigth  ", bm.getWidth()+ " " + bm.getWidth());
			Bitmap bm1 = Bitmap.createScaledBitmap(bm, 800, 800, true);
			Log.e("Out Put Bitmap width and heigth  ", bm1.getWidth()+ " " + bm1.getWidth());
			// The original file is removed before saveBitmap writes the stamped bitmap under the
			// same name.
			f.delete();
			BitmapDrawable watermark = (BitmapDrawable) getWaterMarkImage(new BitmapDrawable(bm1), getResources().getDrawable(R.drawable.hindi));
			CommanFunction.saveBitmap(watermark.getBitmap(), getApplicationContext(), ImageName);
		}
	}
	
	public void pickImage() {
		Intent intent = new Intent();
		intent.setType("image/*");
		intent.setAction(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		startActivityForResult(intent, REQUEST_Gallery_ACTIVITY_CODE);

	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		try {

			// Each request code is checked independently, so the video and audio branches do not
			// block the camera and gallery chain below.
			if (requestCode == REQUEST_Vedio_ACTIVITY_CODE) {
				
				if (resultCode == RESULT_OK) {
					
					Log.e("vedio uri in result", vedioUri + "");
					Log.e(vedioUri.getLastPathSegment() + "", "  Last Path");
					Toast.makeText(IWitnessActivity.this, "Video is taken", Toast.LENGTH_SHORT).show();
					
					VedioPATH = vedioUri.getPath();
					Log.e("File Name on done camera", vedioUri + "    " + VedioPATH);
		
				} else if (resultCode == RESULT_CANCELED) {
					VedioName = "";
				}
			}
				if (requestCode == REQUEST_AUDIO_RECORD)
			    {
			     
			        if (resultCode == RESULT_OK)
			        {
			        	
			           
						// Assumes RecorderActivity returned a data intent with extras; a null here
						// throws and lands in the outer catch.
						Bundle result = data.getExtras();
						AudioString = result.getString("AudioString");
						AudioFileName = result.getString("AudioFileName");
						Toast.makeText(getApplicationContext(), "Audio Recorded Successfully..", Toast.LENGTH_LONG).show();
						Log.e("audio file name from recorder is :", ""+AudioFileName);
						Log.d("Return on Record Activity", AudioString);
			        }
			    }
			if (requestCode == REQUEST_Camera_ACTIVITY_CODE) {
				if (resultCode == RESULT_OK) {
					Toast.makeText(IWitnessActivity.this, "Picture is  taken", Toast.LENGTH_SHORT).show();
					// The name is added before RefreshImage, so the thumbnail comes from the raw
					// capture; getfile then replaces the file with the stamped version.
					tempStoreImageName.add(ImageName);
					RefreshImage();
					getfile(ImageName);

				} else if (resultCode == RESULT_CANCELED) {
					RefreshImage();
				}
			} else if (requestCode == 12345) {
				// Back from the location settings screen: re-register and re-read the GPS fix in
				// case the user switched GPS on.
				GetLocation();
			}
			else if (requestCode == REQUEST_Gallery_ACTIVITY_CODE) {

				if (resultCode == RESULT_OK) {
					Toast.makeText(IWitnessActivity.this, "Picture is  taken from gallery", Toast.LENGTH_SHORT).show();
					imageUri = data.getData();

					try {
						bitmapFromG = decodeUri(imageUri);
						// Gallery images are saved as a new stamped copy under a generated name,
						// leaving the picked file untouched.
						String ImagNamFromGallery = CommanFunction.CreateImageName();
						BitmapDrawable watermark = (BitmapDrawable) getWaterMarkImage(new BitmapDrawable(bitmapFromG),
								getResources().getDrawable(R.drawable.hindi));
						bitmapFromG = watermark.getBitmap();
						CommanFunction.saveBitmap(bitmapFromG, getApplicationContext(), ImagNamFromGallery);

						// Added only after saving succeeds, so a failed decode leaves no name
						// pointing at a missing file.
						tempStoreImageName.add(ImagNamFromGallery);

					} catch (FileNotFoundException e) {
						e.printStackTrace();
					}
					RefreshImage();

				} else if (resultCode == RESULT_CANCELED) {
					RefreshImage();
				}
			}

		} catch (Exception e) {
			// Any failure in the handlers, such as a null result intent, is only logged and the
			// screen stays as it was.
			Log.e("Exception in on activity result", "" + e);
		}
	}

	/**
	 * Looks up the file path behind a media content URI by reading the DATA column of the first
	 * row.
	 */
	public String getRealPathFromURI(Uri contentUri) {
		Cursor cursor = managedQuery(contentUri, new String[] { MediaStore.Images.ImageColumns.DATA }, null, null, null);
		int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA);
		cursor.moveToFirst();
		return cursor.getString(column_index);
	}

	private void RefreshImage() {
		try {
			// listImg and tempImagList are rebuilt from tempStoreImageName on every call, so the
			// three stay in the same order and positions match.
			listImg.clear();
			tempImagList.clear();
			for (int i = 0; i < tempStoreImageName.size(); i++) {
				Bitmap bt = null;
				ImgDto _ImgDto = new ImgDto();

				try {
					Log.e("Image Name in refresh", tempStoreImageName.get(i));
					// A decode failure leaves bt null; scaleBitmap returns null for it, so the
					// entry is added with no bitmap and positions stay aligned.
					bt = decodeUri(Uri.fromFile(CommanFunction.getFileLocation(this, tempStoreImageName.get(i))));
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}
				_ImgDto.setImageBitMap(scaleBitmap(bt, 100, 100));

				tempImagList.contains(tempStoreImageName.get(i));
				tempImagList.add(tempStoreImageName.get(i));
				listImg.add(_ImgDto);
			}
			// A single placeholder is shown when no photos are attached, so listImg can hold one
			// item while both name lists are empty.
			if (listImg.size() == 0) {
				ImgDto _ImgDto = new ImgDto();
				_ImgDto.setImagedrawable(R.drawable.noimage);

				listImg.add(_ImgDto);
			}
			// A fresh adapter is set on every rebuild instead of notifying the old one.
			adapter = new MyListAdapter(getApplicationContext(), listImg);
			imageListView.setAdapter(adapter);

		} catch (Exception e) {
			Log.e("Exception in Refresh Image", "" + e);

		}

	}

	class OnGalleryClick implements AdapterView.OnItemLongClickListener {

		@Override
		public boolean onItemLongClick(AdapterView<?> parent, View view, int pos, long id) {
			// Removes the pressed index from all three lists. Long-pressing the placeholder
			// removes only that item, since the name lists are empty, and RefreshImage adds it
			// back.
			if (listImg.size() > 0) {
				listImg.remove(pos);
				if (tempImagList.size() > 0)
					tempImagList.remove(pos);
				if (tempStoreImageName.size() > 0)
					tempStoreImageName.remove(pos);
				RefreshImage();

			}

			// Returning false reports the long press as not consumed.
			return false;
		}
	}

	class BtnClick implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btnCapture:
				// Photos are capped by refusing a new capture or pick once five names are held;
				// each successful result adds at most one.
				if (tempStoreImageName.size() == 5) {
					Toast.makeText(IWitnessActivity.this, "Max number of upload image exceeded.", 1000).show();
				} else {
					if (CommanFunction.isSdPresent()) {
						TacPicture();
					} else {

						Toast.makeText(IWitnessActivity.this, "SdCard Not Present", 1000).show();
					}
				}
				break;
			case R.id.btnGallery:
				if (tempStoreImageName.size() == 5) {
					Toast.makeText(IWitnessActivity.this, "You have alredy attached max limit of Photo", 1000).show();
				} else {
					if (CommanFunction.isSdPresent()) {
						pickImage(); 
					} else {

						Toast.makeText(IWitnessActivity.this, "SdCard Not Present", 1000).show();
					}
				}
				break;
			case R.id.btnVedio:
				if (CommanFunction.isSdPresent()) {
					TackVedio();
				} else {

					Toast.makeText(IWitnessActivity.this, "SdCard Not Present", 1000).show();
				}
				break;
				
			case R.id.btnRecord:
				 Intent intent = new Intent(IWitnessActivity.this,RecorderActivity.class);
				   startActivityForResult(intent, REQUEST_AUDIO_RECORD);
			    break;
			

			case R.id.btnsend:

				// A report is only sent with a non-empty description; otherwise an info box asks
				// for one.
				if (!"".equalsIgnoreCase(edtDescription.getText().toString())) {
					Date Dt        = new Date();
					SimpleDateFormat formate = new SimpleDateFormat("MM/dd/yyyy");
					// HH gives a 24-hour hour and a adds the AM/PM marker, e.g. 14:05:09 PM.
					SimpleDateFormat time_format = new SimpleDateFormat("HH:mm:ss a");
					date = formate.format(Dt);
					time = time_format.format(Dt);

					if(location!=null)
					{	
						lat=""+location.getLatitude();
						lon=""+location.getLongitude();
					}	
					else
					{
						// Default when no GPS fix has arrived; getLocationByNetwork overwrites
						// both values only if the network provider has a last known fix.
						lat="0.0";
						lon="0.0";
						Log.e("Lat Long Before ",lat+" "+lon);
						getLocationByNetwork();
						Log.e("Lat Long After ",lat+" "+lon);
					}
	

					// Names are joined with a trailing comma, e.g. a.jpg and b.jpg give
					// "a.jpg,b.jpg,"; ImageNameString is appended to, not reset.
					for (int i = 0; i < tempStoreImageName.size(); i++) {

						ImageNameString += (tempStoreImageName.get(i)).trim() + ",";
					}

					TrafficService trafficService = new TrafficService(IWitnessActivity.this);

					ComplaintDto dto = new ComplaintDto();

					dto.setDescription(edtDescription.getText().toString());
					dto.setCorpDate(date);
					dto.setCorpTime(time);
					dto.setLat(lat.toString());
					dto.setLongi(lon.toString());
					dto.setImageName(ImageNameString);
					dto.setContactInfo(edtContactNo.getText().toString());
					// Path of the file URI from the video capture, or null when no video was taken
					// in this session.
					dto.setVedioName(VedioPATH);
					Log.e("Video Path Nhi ",VedioPATH+"Sample HERE ");
					dto.setCategory(CateID);
					Log.e("Audio Name To Save","" + AudioFileName);

					dto.setAudioPath(AudioFileName);

					// The report is stored first, so the upload service started next can find it;
					// the screen then closes.
					trafficService.Add(dto);
					startService(new Intent(IWitnessActivity.this, UploadComplaintService.class));
					Toast.makeText(IWitnessActivity.this, "Information Sending... ", Toast.LENGTH_LONG).show();
					finish();
			
				} else {
					CommanFunction.AboutBox(getResources().getString(R.string.enter_discription), IWitnessActivity.this);
				}
				break;
				

			}
		}

	}

	/**
	 * Shows a title-less dialog with the given title and the REPORT_INCIDENT text, closed by its
	 * own button.
	 */
	private void ShowHelpDailog(String title) {
		helpDialog = new Dialog(this);
		helpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		helpDialog.setContentView(R.layout.helpdialog);
		Button btnClose = (Button) helpDialog.findViewById(R.id.btnCloseD);
		TextView txttitle = (TextView) helpDialog.findViewById(R.id.txttitle);
		TextView txtDetail = (TextView) helpDialog.findViewById(R.id.txtdetail);

 
		txttitle.setText(title);
		
		txtDetail.setText(R.string.REPORT_INCIDENT);
		btnClose.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				helpDialog.dismiss();
			}

		});
		helpDialog.show();
	}

	/**
	 * Has the public View-parameter signature Android uses for android:onClick handlers; only the
	 * help icon is handled here.
	 */
	public void BtnClick(View v) {
		switch (v.getId()) {
		case R.id.btnhelpicon:
			ShowHelpDailog(getResources().getString(R.string.report_an_Incident));
			break;
		}
	}
	/**
	 * Reads only the network provider's cached fix without requesting a new one; a null fix leaves
	 * lat and lon as the caller set them.
	 */
	public void getLocationByNetwork() {

	    final LocationManager manager = (LocationManager) getSystemService( Context.LOCATION_SERVICE );
	   
	    Location loc = manager.getLastKnownLocation( LocationManager.NETWORK_PROVIDER );
	    if (loc!=null)
	    {
	    	lat=loc.getLatitude()+"";
			lon=loc.getLongitude()+"";
	    }
		
	}

	private void GetLocation() {
		locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		// Asks for GPS fixes at most every 2000 ms with no minimum distance, delivered to
		// onLocationChanged.
		locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 2000, 0, this);
		boolean gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
		if (!gpsEnabled) {

			createGpsDisabledAlert();
		}
		// The cached GPS fix is used until a live one arrives; it may be null, which the send path
		// handles.
		location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);

	}

	private void createGpsDisabledAlert() {
		AlertDialog.Builder localBuilder = new AlertDialog.Builder(this);
		// The dialog cannot be dismissed by back or outside touch; the positive button opens the
		// location settings.
		localBuilder.setMessage(getResources().getString(R.string.gps_message)).setCancelable(false).setPositiveButton(getResources().getString(R.string.enable_gps), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface paramDialogInterface, int paramInt) {
				showGpsOptions();
			}
		});
		localBuilder.setNegativeButton(getResources().getString(R.string.no_thanks), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface paramDialogInterface, int paramInt) {
				paramDialogInterface.cancel();
			}
		});
		AlertDialog localAlertDialog = localBuilder.create();
		localAlertDialog.show();
	}

	private void showGpsOptions() {
		Intent gpsOptionsIntent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
		// Started for a result so that returning from settings runs GetLocation again.
		startActivityForResult(gpsOptionsIntent, 12345);
	}

	@Override
	public void onLocationChanged(Location currentLocation) {
		// Only the latest fix is kept; it is read when the report is sent.
		location = currentLocation;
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
	 * Stretches to exactly newWidth by newHeight without keeping aspect ratio: 1632x1224 to
	 * 100x100 uses factors of about 0.061 and 0.082.
	 */
	public static Bitmap scaleBitmap(Bitmap bitmapToScale, float newWidth, float newHeight) {
		if (bitmapToScale == null)
			return null;
		// get the original width and height
		int width = bitmapToScale.getWidth();
		int height = bitmapToScale.getHeight();
		// create a matrix for the manipulation
		Matrix matrix = new Matrix();
		// resize the bitmap
		matrix.postScale(newWidth / width, newHeight / height);

		// recreate the new Bitmap and set it back
		return Bitmap.createBitmap(bitmapToScale, 0, 0, bitmapToScale.getWidth(), bitmapToScale.getHeight(), matrix, true);
	}

	/**
	 * Landscape images are scaled to a width of 1024 and others to a width of 595, keeping aspect
	 * ratio: 2000x1000 becomes 1024x512 and 1000x2000 becomes 595x1190. The result is written as
	 * JPEG at quality 75.
	 */
	private void CompressImage(Bitmap bitmap, String imageName) {
		Bitmap bitmapCompressImage;
		String path = CommanFunction.getFileLocation(IWitnessActivity.this, imageName).toString();
		File imageFilePath = new File(path);
		try {
			double scaleSize = 0;
			double w = Double.valueOf(bitmap.getWidth());
			double h = Double.valueOf(bitmap.getHeight());
			if (w > h)
				scaleSize = 1024 / w;
			else
				scaleSize = 595 / w;
			int widthCordinate = (int) (scaleSize * w);
			bitmapCompressImage = Bitmap.createScaledBitmap(bitmap, widthCordinate, (int) (scaleSize * h), true);
			imageFilePath.createNewFile();

			FileOutputStream ostream = new FileOutputStream(imageFilePath);
			bitmapCompressImage.compress(Bitmap.CompressFormat.JPEG, 75, ostream);
			ostream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns the MediaStore DATA path of the first row for the given URI; the cursor is managed
	 * by the activity.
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
	 * Same lookup as getPath, but using the video DATA column.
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
	 * On Yes, removes the photo at the static position from all three lists when both name lists
	 * hold entries, then rebuilds the strip.
	 */
	protected void alertboxClearGalleary(String title, String mymessage) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(mymessage).setCancelable(false).setTitle(title).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {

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

		builder.create().show();
	}

	public Drawable getWaterMarkImage(Drawable sourceDrawable, Drawable watermarkDrawable) {
		Drawable[] layers = new Drawable[2];
		layers[0] = sourceDrawable;
		layers[1] = watermarkDrawable;
		LayerDrawable layerDrawable = new LayerDrawable(layers);
		int watermarkMargin = 10;
		// Insets left 640, top 750, right and bottom 10 inside the 800x800 bounds put the stamp in
		// the rectangle from (640,750) to (790,790), 150 by 40 pixels.
		layerDrawable.setLayerInset(1, 640, 750, watermarkMargin, watermarkMargin);

		// The output is always 800x800, so the source is drawn stretched to those bounds.
		Bitmap watermarkAddedBitmap = Bitmap.createBitmap(800, 800, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(watermarkAddedBitmap);

		// set the bounds of layerdrawable and draw it in canvas of bitmap
		layerDrawable.setBounds(0, 0, 800, 800);
		layerDrawable.draw(canvas);

		BitmapDrawable result = new BitmapDrawable(this.getApplication().getResources(), watermarkAddedBitmap);

		// set the width-height of resulted drawable
		result.setBounds(0, 0, 800, 800);

		return result;
	}

	private Bitmap decodeUri(Uri selectedImage) throws FileNotFoundException {
		// Decode image size
		BitmapFactory.Options o = new BitmapFactory.Options();
		o.inJustDecodeBounds = true;
		// This first pass reads only the dimensions, so the stream is opened a second time for the
		// real decode.
		BitmapFactory.decodeStream(getContentResolver().openInputStream(selectedImage), null, o);
		// The new size we want to scale to
		final int REQUIRED_SIZE = 800;
		// Find the correct scale value. It should be the power of 2.
		int width_tmp = o.outWidth, height_tmp = o.outHeight;
		int scale = 1;
		while (true) {
			// Halves while both halves stay at least 800: 4000x3000 gives sample size 2
			// (2000x1500), since halving again would make the height 750; 1000x700 keeps sample
			// size 1.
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
		return BitmapFactory.decodeStream(getContentResolver().openInputStream(selectedImage), null, o2);
	}

}
