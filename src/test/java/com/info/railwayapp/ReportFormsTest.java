/*
 * Robolectric tests that drive each report form the way a user would, starting from the home or
 * dashboard screen. The camera, gallery and recorder are played by helpers that answer the intent
 * the form started, by writing a file and sending back a result. Sending only queues the report,
 * so upload() then runs UploadComplaintService until TrafficService's queue is empty. reports()
 * and get() then read back, from the server, what this phone's IMEI sent and the files it
 * uploaded. Each test must call phone() first, because it sets the app and the media provider that
 * the helpers share.
 */
package com.info.railwayapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.info.comman.CommanFunction;
import com.info.comman.SharedPreference;
import com.info.service.TrafficService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Native graphics make Bitmap encoding and decoding real, which the width and pixel-colour checks
 * on uploaded photos depend on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReportFormsTest {

	Application app;
	Media media;
	List<ServiceController<UploadComplaintService>> services = new ArrayList<ServiceController<UploadComplaintService>>();

	@After
	public void stopServices() {
		for (ServiceController<UploadComplaintService> s : services) {
			s.destroy();
		}
		services.clear();
	}

	@Test
	public void crimeReportWithMediaFromHomeReachesServer() throws Exception {
		phone();
		Activity form = home(R.id.btncrime);
		assertEquals("Crime", title(form));
		fillTrain(form);
		form.findViewById(R.id.btncrimeType).performClick();
		pick(0);
		form.findViewById(R.id.btnCapture).performClick();
		camera(form, Color.RED);
		form.findViewById(R.id.btnGallery).performClick();
		gallery(form, Color.BLUE);
		form.findViewById(R.id.btnVedio).performClick();
		camera(form, 0);
		form.findViewById(R.id.btnRecord).performClick();
		record(form);
		// Only the camera and gallery photos become thumbnails, so the count is 2; the video and
		// the audio note add none.
		assertEquals(2, thumbs(form).getChildCount());
		form.findViewById(R.id.btnsend).performClick();
		// Sending only queues the report and starts the service, so the form has already finished
		// before any upload runs.
		assertEquals("Information Sending... ", ShadowToast.getTextOfLatestToast());
		assertTrue(form.isFinishing());

		upload();
		// The server records the scheme each host was reached with, and every host must have been
		// called over HTTPS.
		for (String host : new String[] {"service-desk.example", "app-server.example", "upload-server.example"}) {
			assertEquals(host, "https", Device.server().scheme(host));
		}
		JSONObject report = latest("GetGRPComplaint", "GRPComplaint");
		assertEquals("Crime", report.getString("CategoryName"));
		assertEquals("Theft", report.getString("CrimeType"));
		assertEquals("Bag stolen from berth", report.getString("Description"));
		assertEquals("12137", report.getString("TrainNumber"));
		assertEquals("Pending", report.getString("status"));
		// GRPImage holds the uploaded photo names joined by commas.
		String[] photos = report.getString("GRPImage").split(",");
		assertEquals(2, photos.length);
		for (String photo : photos) {
			Bitmap b = BitmapFactory.decodeByteArray(get(photo), 0, get(photo).length);
			// Photos are written at 1200x900 and come back 800 wide, so the app scales them down
			// before uploading.
			assertEquals(800, b.getWidth());
		}
		assertEquals("video", new String(get(report.getString("VideoPath"))));
		assertEquals("audio", new String(get(report.getString("AudioPath"))));
	}

	@Test
	public void crimeFormListsPerCategoryAndValidation() throws Exception {
		phone();
		Activity dashboard = Device.open(RailwayMainActivityNew.class);
		int[] cards = {R.id.card_view_criminal, R.id.card_view_suspicious_person, R.id.card_view_Suspicious_Object, R.id.card_view_Unauthorized_Person};
		String[] titles = {"Crime", "Suspicious Person", "Suspicious Object", "Unauthorized Person"};
		int[] lists = {R.array.crime_type, R.array.suspicious_type, R.array.suspicious_object};
		// Four cards but only three lists: lists[i] is read only when i < 3, because the fourth
		// card's form hides the type button.
		for (int i = 0; i < 4; i++) {
			dashboard.findViewById(cards[i]).performClick();
			Activity form = Device.follow(dashboard);
			assertEquals(titles[i], title(form));
			View type = form.findViewById(R.id.btncrimeType);
			assertEquals(i < 3, type.getVisibility() == View.VISIBLE);
			if (i < 3) {
				type.performClick();
				ListView list = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.spinneritemlist);
				assertEquals(form.getResources().getStringArray(lists[i])[1], list.getItemAtPosition(1));
			}
		}

		Activity form = home(R.id.btncrime);
		// Each step types into the field named in step[0] and then expects the message for the
		// next field still missing. The email field gets "ravi@", so the last step stops at the
		// email format check instead.
		String[][] steps = {{null, "Last Station Name is Required"}, {"edtLastStation", "Next Station Name is Required"},
				{"edtNextStation", "Message is Required"}, {"edtDescription", "Name is Required"},
				{"edtFullName", "Train Name is Required"}, {"edtemailaddress", "Invalid Email ID"}};
		for (String[] step : steps) {
			if (step[0] != null) {
				// The field is looked up by its resource name, which is why the steps name the
				// fields as strings.
				type(form, form.getResources().getIdentifier(step[0], "id", form.getPackageName()), step[0].equals("edtemailaddress") ? "ravi@" : "x");
			}
			form.findViewById(R.id.btnsend).performClick();
			assertEquals(step[1], message());
		}
		// fillTrain clears the email, and a blank email lets validation move on to the crime type.
		fillTrain(form);
		form.findViewById(R.id.btnsend).performClick();
		assertEquals("Please Select Crime Type", message());
		form.findViewById(R.id.btncrimeType).performClick();
		pick(2);
		form.findViewById(R.id.btnsend).performClick();
		assertEquals("Please Capture Photo", message());
		// Failed validation must leave nothing in the upload queue.
		assertTrue(new TrafficService(app).getAllComplaint().isEmpty());
	}

	@Test
	public void footerReportSendsIncidentWithVideo() throws Exception {
		phone();
		Activity home = Device.open(RailwayMainActivity.class);
		home.findViewById(R.id.btnreport).performClick();
		Activity form = Device.follow(home);
		assertTrue(form instanceof IWitnessActivity2);
		assertEquals("Report an Incident", title(form));
		form.findViewById(R.id.btnsend).performClick();
		assertEquals("Enter Description !", message());

		form.findViewById(R.id.btnCapture).performClick();
		File photo = camera(form, Color.RED);
		form.findViewById(R.id.btnGallery).performClick();
		gallery(form, Color.BLUE);
		// The red camera photo must still be red after the blue gallery pick, which shows the pick
		// did not overwrite the captured file.
		Bitmap kept = BitmapFactory.decodeFile(photo.getPath());
		assertTrue(Color.red(kept.getPixel(100, 100)) > 200 && Color.blue(kept.getPixel(100, 100)) < 50);
		form.findViewById(R.id.btnVedio).performClick();
		camera(form, 0);
		type(form, R.id.edtDescription, "Man pulling the chain");
		form.findViewById(R.id.btnsend).performClick();

		upload();
		JSONObject report = latest("GetGRPComplaint", "GRPComplaint");
		assertEquals("1", report.getString("CategoryName"));
		assertEquals("Man pulling the chain", report.getString("Description"));
		assertEquals(Device.IMEI, report.getString("imeiNo"));
		assertEquals(2, report.getString("GRPImage").split(",").length);
		assertEquals("video", new String(get(report.getString("VideoPath"))));
	}

	@Test
	public void photosGoToTheAppsFolderWhenSharedStorageCannotBeWritten() throws Exception {
		phone();
		// shared storage the app may not write, as on Android 10 and later
		ShadowEnvironment.setExternalStorageDirectory(new File(app.getCacheDir(), "shared").toPath());
		Activity form = home(R.id.btnreport);
		form.findViewById(R.id.btnGallery).performClick();
		gallery(form, Color.BLUE);
		form.findViewById(R.id.btnCapture).performClick();
		// With shared storage unusable, the camera's output file must sit in the MPGRP folder of
		// the app's files directory.
		assertEquals(new File(app.getFilesDir(), "MPGRP"), camera(form, Color.RED).getParentFile());
		type(form, R.id.edtDescription, "Man pulling the chain");
		form.findViewById(R.id.btnsend).performClick();

		upload();
		String[] photos = latest("GetGRPComplaint", "GRPComplaint").getString("GRPImage").split(",");
		assertEquals(2, photos.length);
		for (String photo : photos) {
			assertTrue(get(photo).length > 0);
		}
	}

	@Test
	public void fivePhotosAtMostAndLongPressRemovesOne() throws Exception {
		phone();
		Activity form = home(R.id.btnunauthorizedperson);
		// Even passes use the camera and odd passes the gallery, so five photos come from both
		// sources.
		for (int i = 0; i < 5; i++) {
			form.findViewById(i % 2 == 0 ? R.id.btnCapture : R.id.btnGallery).performClick();
			if (i % 2 == 0) {
				camera(form, Color.GREEN);
			} else {
				gallery(form, Color.GREEN);
			}
		}
		assertEquals(5, thumbs(form).getChildCount());
		form.findViewById(R.id.btnCapture).performClick();
		assertEquals("Max number of upload image exceeded.", ShadowToast.getTextOfLatestToast());
		form.findViewById(R.id.btnGallery).performClick();
		assertEquals("You have alredy attached max limit of Photo", ShadowToast.getTextOfLatestToast());
		// At the limit, neither button may start a camera or gallery activity.
		assertNull(shadowOf(form).getNextStartedActivity());

		// A long press on the second thumbnail removes it, which frees exactly one slot for the
		// next capture.
		thumbs(form).getChildAt(1).performLongClick();
		Device.idle();
		assertEquals(4, thumbs(form).getChildCount());
		form.findViewById(R.id.btnCapture).performClick();
		camera(form, Color.GREEN);
		assertEquals(5, thumbs(form).getChildCount());
	}

	@Test
	public void feedbackReachesTheFeedbackList() throws Exception {
		phone();
		Activity form = home(R.id.btnfeedback);
		assertEquals("Feedback On", title(form));
		form.findViewById(R.id.radionight).performClick();
		form.findViewById(R.id.radiorpf).performClick();
		form.findViewById(R.id.radioFromStation).performClick();
		form.findViewById(R.id.btnsend).performClick();
		assertEquals("Station Name/City is Required", message());
		type(form, R.id.edtStationNameCity, "Bhopal Junction");
		form.findViewById(R.id.btnsend).performClick();
		assertEquals("Select Observation", message());
		form.findViewById(R.id.btncrimeType).performClick();
		pick(0);
		type(form, R.id.edtDescription, "Nobody at the help desk");
		// Even with all seven fields typed, the running-train case stops at the coach number, so
		// the test switches back to the station case before sending.
		form.findViewById(R.id.radioFromRuningTrain).performClick();
		for (int id : new int[] {R.id.edtLastStation, R.id.edtNextStation, R.id.edtFullName, R.id.edttrainname,
				R.id.edttrainnumber, R.id.edtcoachNumber, R.id.edtberthnumber}) {
			type(form, id, "1");
		}
		form.findViewById(R.id.btnsend).performClick();
		assertEquals("Coach Number is Required", message());
		form.findViewById(R.id.radioFromStation).performClick();
		form.findViewById(R.id.btnCapture).performClick();
		camera(form, Color.GRAY);
		form.findViewById(R.id.btnVedio).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
		camera(form, 0);
		form.findViewById(R.id.btnsend).performClick();

		upload();
		JSONObject feedback = latest("GetGRPFeedbackComplaint", "GRPFeedbackComplaint");
		assertEquals("Feedback", feedback.getString("CategoryName"));
		assertEquals("Negative", feedback.getString("FeedBackType"));
		assertEquals("RPF", feedback.getString("FeedbackFor"));
		assertEquals("Rude Behaviour", feedback.getString("CrimeType"));
		assertEquals("Station", feedback.getString("fromtype"));
		assertEquals("Pending", feedback.getString("Status"));
		assertEquals("video", new String(get(feedback.getString("VideoPath"))));
		assertTrue(get(feedback.getString("GRPImage").split(",")[0]).length > 0);
	}

	@Test
	public void passengerHelpPostsTheRequest() throws Exception {
		phone();
		Activity form = home(R.id.btnPassangerHelp);
		form.findViewById(R.id.btnSubmit).performClick();
		assertEquals("Message is Required", message());
		type(form, R.id.edtMessage, "Fight in coach S4");
		type(form, R.id.edtTrainNumber, "12137");
		type(form, R.id.edtTrainName, "Punjab Mail");
		type(form, R.id.edtLastStation, "Itarsi");
		form.findViewById(R.id.btnSubmit).performClick();
		assertEquals("Next Station Required", message());
		type(form, R.id.edtNextStation, "Bhopal");

		// Setting the HTTPS proxy to port 1 makes the request fail, so the form shows its
		// upload-problem toast; the finally block restores the old port.
		String port = System.getProperty("https.proxyPort");
		System.setProperty("https.proxyPort", "1");
		try {
			form.findViewById(R.id.btnSubmit).performClick();
			Device.idle();
		} finally {
			System.setProperty("https.proxyPort", port);
		}
		assertEquals("Problem In Uploading Data Please Try Later", ShadowToast.getTextOfLatestToast());
		// Until a GPS fix arrives the request is not sent, so the test feeds one and lets the main
		// looper run.
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(22.7196);
		fix.setLongitude(75.8577);
		shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
		Device.idle();
		// The new request is appended, so its index is the list size taken before the tap.
		int before = Device.server().helpRequests().size();
		form.findViewById(R.id.btnSubmit).performClick();
		Device.idle();
		assertEquals("Thank you! Your help request has been sent successfully..", message());
		Map<String, String> sent = Device.server().helpRequests().get(before);
		assertEquals("Fight in coach S4", sent.get("Message"));
		// This is the transporter_contact value that phone() stores.
		assertEquals("9876543210", sent.get("mobileNo"));
		assertEquals(Device.IMEI, sent.get("imeiNo"));
		assertEquals("22.7196", sent.get("lat"));
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Device.idle();
		assertTrue(form.isFinishing());
	}

	@Test
	public void formsKeepPhotosWhenRecreatedAndStopGpsWhenClosed() throws Exception {
		phone();
		Intent report = new Intent().putExtra("pagetitle", "Crime").putExtra("categoryID", "1");
		for (Class<? extends Activity> screen : Arrays.asList(IWitnessActivity.class, IWitnessActivity2.class,
				SuspiciousPersonActivity.class, CrimeActivity.class)) {
			// Each screen gets the same extras, with its own class set on a copy of the intent.
			ActivityController<? extends Activity> form = Robolectric.buildActivity(screen, new Intent(report).setClass(app, screen)).setup();
			form.get().findViewById(R.id.btnCapture).performClick();
			camera(form.get(), Color.RED);
			// A second capture is started but not answered, so its output path has to survive the
			// recreate that follows.
			form.get().findViewById(R.id.btnCapture).performClick();
			Intent request = shadowOf(form.get()).getNextStartedActivity();
			form.recreate();
			Uri out = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
			// The file is written where the request asked, and only after the activity has been
			// rebuilt.
			write(CommanFunction.getFileLocation(app, out.getLastPathSegment()), Color.BLUE);
			shadowOf(form.get()).callOnActivityResult(147, Activity.RESULT_OK, new Intent());
			Device.idle();
			// Two thumbnails prove that the first photo and the pending capture's path were both
			// kept across the recreate.
			assertEquals(screen.getSimpleName(), 2, thumbs(form.get()).getChildCount());
			form.pause().stop().destroy();
		}
		// The feedback form's camera goes through the FileProvider, which keeps the first test's storage root.
		Robolectric.buildActivity(FeedbackActivity.class, new Intent(report).setClass(app, FeedbackActivity.class)).setup().pause().stop().destroy();
		// Passenger help is opened with the phone-state permission denied on both the app and the
		// telephony service.
		shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE);
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setReadPhoneStatePermission(false);
		Robolectric.buildActivity(GRPpassangerHelpActivity.class).setup().pause().stop().destroy();
		// After every screen has been destroyed, no location listener may remain registered.
		assertTrue(shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).getLocationUpdateListeners().isEmpty());
	}

	@Test
	public void failedUploadKeepsTheRowAndBootSendsItLater() throws Exception {
		phone();
		Activity form = home(R.id.btnsuspeciesperson);
		fillTrain(form);
		form.findViewById(R.id.btncrimeType).performClick();
		pick(0);
		form.findViewById(R.id.btnCapture).performClick();
		camera(form, Color.BLACK);
		form.findViewById(R.id.btnsend).performClick();
		// The service intent is only read here, not run, so the report stays queued while the
		// failure cases are tried.
		Intent started = shadowOf(app).getNextStartedService();
		// This snapshot of the server's latest report is compared at the end to show that the
		// failed tries added nothing.
		JSONObject before = latest("GetGRPComplaint", "GRPComplaint");

		ConnectivityManager network = (ConnectivityManager) app.getSystemService(Application.CONNECTIVITY_SERVICE);
		NetworkInfo connected = network.getActiveNetworkInfo();
		// With no active network the service must stop itself and leave the queued row in place.
		shadowOf(network).setActiveNetworkInfo(null);
		ServiceController<UploadComplaintService> offline = start(started);
		assertTrue(Device.waitFor(() -> shadowOf(offline.get()).isStoppedBySelf()));
		assertEquals(1, new TrafficService(app).getAllComplaint().size());
		shadowOf(network).setActiveNetworkInfo(connected);

		// the calls go over HTTPS: the proxy answers each one's CONNECT with a server error
		ServerSocket refusing = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
		AtomicInteger asked = new AtomicInteger();
		new Thread(() -> {
			for (;;) {
				try (Socket x = refusing.accept()) {
					asked.incrementAndGet();
					x.getInputStream().read(new byte[8192]);
					x.getOutputStream().write("HTTP/1.1 500 Internal Server Error\r\nContent-Length: 0\r\n\r\n".getBytes());
				} catch (IOException e) {
					// close() in the finally block makes accept() throw, which ends this thread.
					return;
				}
			}
		}).start();
		String port = System.getProperty("https.proxyPort");
		System.setProperty("https.proxyPort", String.valueOf(refusing.getLocalPort()));
		try {
			start(started);
			// The test waits until at least one call has reached the proxy, then gives the service
			// half a second more to handle the failure.
			assertTrue(Device.waitFor(() -> asked.get() > 0));
			Thread.sleep(500);
		} finally {
			System.setProperty("https.proxyPort", port);
			stopServices();
			refusing.close();
		}
		assertEquals(1, new TrafficService(app).getAllComplaint().size());
		// Comparing string forms works even when latest returns null, which prints as "null".
		assertEquals(String.valueOf(before), String.valueOf(latest("GetGRPComplaint", "GRPComplaint")));

		// The boot broadcast starts the upload service again, and its intent is then run so the
		// kept row can go out.
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		Device.idle();
		start(shadowOf(app).getNextStartedService());
		assertTrue(Device.waitFor(() -> new TrafficService(app).getAllComplaint().isEmpty()));
		assertEquals("Suspicious Person", latest("GetGRPComplaint", "GRPComplaint").getString("CategoryName"));
	}

	/**
	 * Must run first in every test, because it sets app and media. The provider is registered
	 * under the media store's authority, which is why camera() checks for "media".
	 */
	void phone() throws Exception {
		app = Device.phone();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		media = Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
		SharedPreference.setSharedPrefer(app, "transporter_contact", "9876543210");
	}

	/** Taps a button of the home screen and opens the screen it starts. */
	static Activity home(int button) throws Exception {
		Activity home = Device.open(RailwayMainActivity.class);
		home.findViewById(button).performClick();
		return Device.follow(home);
	}

	static String title(Activity form) {
		return ((TextView) form.findViewById(R.id.txtpagetitle)).getText().toString();
	}

	static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	/**
	 * The email is left blank so that validation skips it; the coach code is chosen as item 1 of
	 * the list dialog.
	 */
	void fillTrain(Activity form) {
		type(form, R.id.edtLastStation, "Itarsi");
		type(form, R.id.edtNextStation, "Bhopal");
		type(form, R.id.edtDescription, "Bag stolen from berth");
		type(form, R.id.edtFullName, "Ravi");
		type(form, R.id.edtemailaddress, "");
		type(form, R.id.edttrainname, "Punjab Mail");
		type(form, R.id.edttrainnumber, "12137");
		type(form, R.id.edtcoachNumber, "S4");
		type(form, R.id.edtberthnumber, "23");
		form.findViewById(R.id.btncoachcode).performClick();
		pick(1);
	}

	/** Picks an item of the app's list dialog. */
	static void pick(int item) {
		// Idling the looper runs whatever the item click posted before the caller checks the
		// result.
		shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.spinneritemlist)).performItemClick(item);
		Device.idle();
	}

	static String message() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	static ViewGroup thumbs(Activity form) {
		// The photo thumbnails are children of the first grandchild of listImg, one view per
		// photo.
		return (ViewGroup) ((ViewGroup) ((ViewGroup) form.findViewById(R.id.listImg)).getChildAt(0)).getChildAt(0);
	}

	/** The camera app: writes a photo of the colour (0: a video) where the form asked, or into the media store. */
	File camera(Activity form, int color) throws Exception {
		// There are three cases. Without EXTRA_OUTPUT it is a video: the file goes to
		// DCIM/clip.mp4, is added to the media store, and its content Uri is returned as data. An
		// output Uri with the "media" authority maps to a Media file. Any other output Uri is
		// resolved with CommanFunction.getFileLocation by its last path segment.
		Intent request = shadowOf(form).getNextStartedActivity();
		Uri out = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		File file = out == null ? new File(Environment.getExternalStorageDirectory(), "DCIM/clip.mp4")
				: "media".equals(out.getAuthority()) ? media.file(out) : CommanFunction.getFileLocation(app, out.getLastPathSegment());
		file.getParentFile().mkdirs();
		write(file, color);
		// When the form gave an output Uri, the result carries no data, as a real camera would
		// send.
		shadowOf(form).receiveResult(request, Activity.RESULT_OK, new Intent().setData(out == null ? media.add(file) : null));
		Device.idle();
		return file;
	}

	/** The gallery: answers with a photo of the colour. */
	void gallery(Activity form, int color) throws Exception {
		Intent request = shadowOf(form).getNextStartedActivity();
		// The colour is part of the name, so a red pick and a blue pick never share a file.
		File file = new File(app.getCacheDir(), "picked" + color + ".jpg");
		write(file, color);
		shadowOf(form).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
		Device.idle();
	}

	/**
	 * Colour 0 writes the bytes "video" and any other colour a 1200x900 JPEG at quality 90; the
	 * crime test expects those photos back 800 wide.
	 */
	static void write(File file, int color) throws Exception {
		try (OutputStream o = new FileOutputStream(file)) {
			if (color == 0) {
				o.write("video".getBytes());
			} else {
				Bitmap b = Bitmap.createBitmap(1200, 900, Bitmap.Config.ARGB_8888);
				b.eraseColor(color);
				b.compress(Bitmap.CompressFormat.JPEG, 90, o);
			}
		}
	}

	/** Records an audio note in RecorderActivity (the microphone writes into its file) and hands it to the form. */
	static void record(Activity form) throws Exception {
		Intent request = shadowOf(form).getNextStartedActivity();
		// The recorder is opened with a copy of the request the form started, just as the system
		// would pass it on.
		RecorderActivity recorder = Device.open(RecorderActivity.class, new Intent(request));
		recorder.findViewById(R.id.btnStartRecord).performClick();
		// The shadow recorder writes nothing itself, so the test puts "audio" into its output path
		// between start and stop.
		try (OutputStream o = new FileOutputStream(shadowOf(recorder.recorder).getOutputPath())) {
			o.write("audio".getBytes());
		}
		recorder.findViewById(R.id.btnStopRecord).performClick();
		recorder.findViewById(R.id.btnUseRecord).performClick();
		assertTrue(recorder.isFinishing());
		// The recorder's own result code and intent are passed back to the form unchanged.
		shadowOf(form).receiveResult(request, shadowOf(recorder).getResultCode(), shadowOf(recorder).getResultIntent());
		Device.idle();
	}

	ServiceController<UploadComplaintService> start(Intent intent) {
		// The service is created and given one start command with flags 0 and start id 1.
		ServiceController<UploadComplaintService> s = Robolectric.buildService(UploadComplaintService.class, intent).create().startCommand(0, 1);
		services.add(s);
		return s;
	}

	/** Runs the upload service the form started until the queue is empty. */
	void upload() throws Exception {
		start(shadowOf(app).getNextStartedService());
		// The queue being empty is the sign that every queued report went out.
		assertTrue(Device.waitFor(() -> new TrafficService(app).getAllComplaint().isEmpty()));
	}

	/** The last of this phone's reports or feedback that the server lists. */
	static JSONObject latest(String method, String list) throws Exception {
		JSONArray all = reports(method).optJSONArray(list);
		// Returns null when the server's answer has no such list; otherwise it returns the last
		// entry, which is the newest report.
		return all == null ? null : all.getJSONObject(all.length() - 1);
	}

	static JSONObject reports(String method) throws Exception {
		// Sends a SOAP call for the given method, with this phone's IMEI as its only argument.
		HttpURLConnection c = (HttpURLConnection) new URL("http://service-desk.example/grplinewebservice.asmx").openConnection();
		c.setDoOutput(true);
		c.setRequestProperty("Content-Type", "text/xml");
		c.getOutputStream().write(("<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body><" + method
				+ " xmlns=\"http://service-desk.example/\"><ImeiNo>" + Device.IMEI + "</ImeiNo></" + method + "></soap:Body></soap:Envelope>").getBytes("UTF-8"));
		String body = new String(c.getInputStream().readAllBytes(), "UTF-8");
		// The regex keeps the text between <methodResult> and </methodResult>, and the
		// replacements undo the XML escaping of the JSON. &amp; is undone last, so "&amp;lt;"
		// becomes "&lt;" and not "<".
		return new JSONObject(body.replaceAll(".*<" + method + "Result>(.*)</" + method + "Result>.*", "$1").replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&"));
	}

	/** A file the server holds, fetched back by its name. */
	static byte[] get(String name) throws Exception {
		return new URL("http://upload-server.example/" + name).openStream().readAllBytes();
	}

	/** The phone's media store as the forms and the camera use it: files by content Uri. */
	public static class Media extends ContentProvider {
		final List<File> files = new ArrayList<File>();

		Uri add(File file) {
			files.add(file);
			return Uri.parse("content://media/external/file/" + (files.size() - 1));
		}

		File file(Uri uri) {
			// Parses the index back out of the Uri, so it only accepts Uris that add() produced.
			return files.get(Integer.parseInt(uri.getLastPathSegment()));
		}

		@Override
		public Bundle call(String method, String arg, Bundle extras) {
			Bundle out = new Bundle();
			out.putParcelable(Intent.EXTRA_STREAM, add(new File(arg)));
			return out;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// The cursor has one row, with the file's path in the DATA column.
			MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.MediaColumns.DATA});
			cursor.addRow(new Object[] {file(uri).getPath()});
			return cursor;
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}
}
