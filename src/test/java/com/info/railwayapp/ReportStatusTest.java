/*
 * Tests for the screens that show a phone's sent reports, their status, police actions and
 * passenger feedback. queue() writes a report straight into TrafficService's queue, and upload()
 * runs UploadComplaintService until that queue drains. The lists are then opened from the home
 * screen, and rows are found by their unique description. Police responses are added by posting to
 * the server's /police endpoint, so a screen reopened afterwards shows them.
 */
package com.info.railwayapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.info.comman.CommanFunction;
import com.info.comman.SharedPreference;
import com.info.dbHandl.MyDbHandeler;
import com.info.dto.ComplaintDto;
import com.info.service.TrafficService;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReportStatusTest {

	Application app;
	Activity home;
	/**
	 * The network info active at setup is saved so a test can go offline with network(null) and
	 * come back with network(connected).
	 */
	NetworkInfo connected;

	@Before
	public void homeScreen() throws Exception {
		app = Device.phone();
		SharedPreference.setSharedPrefer(app, "transporter_contact", "9876543210");
		home = Device.open(RailwayMainActivity.class);
		connected = ((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
	}

	@Test
	public void yourReportsListsTheReportsThisPhoneSent() throws Exception {
		String report = send("Crime");
		Activity list = open(R.id.btngetcomplaint);
		assertEquals("Your Reports", text(list, R.id.txttitle));
		View row = row(list, report);
		assertEquals("Crime", text(row, R.id.txtTitle));
		// Opening the list also caches the server's answer in the local database.
		assertTrue(new MyDbHandeler(app, null, null, 1).getReportData().contains(report));
	}

	@Test
	public void reportDetailsShowTheReportItsPlaceAndStatusActions() throws Exception {
		String report = send("Crime");
		// The complaint number is read from a first opening of the details; the police entry is
		// added next, and then the details are opened again to show it.
		String id = text(tap(open(R.id.btngetcomplaint), report), R.id.txtcomplaintnumber);
		police("action", "status", "GRPId", id, "Description", "Case registered", "status", "Under Investigation", "FIRNo", "12/2024");
		Activity details = tap(open(R.id.btngetcomplaint), report);
		assertEquals(id, text(details, R.id.txtcomplaintnumber));
		assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(new Date()), text(details, R.id.txtdate));
		assertEquals("Under Investigation", text(details, R.id.txtstatus));
		assertEquals(report, text(details, R.id.txtdescription));
		// The map text carries the marker at the latitude and longitude that queue() set.
		assertTrue(text(details, R.id.map).contains("Marker at 23.2665, 77.413"));
		ListView actions = details.findViewById(R.id.listViewAction);
		assertEquals(1, actions.getCount());
		// The FIR number appears as the message of the single action row.
		assertEquals("12/2024", text(actions.getAdapter().getView(0, null, actions), R.id.txtMsg));
	}

	@Test
	public void responderSummaryStatusActionAndViewFeedbackListThePoliceEntries() throws Exception {
		String report = send("Crime");
		String id = text(tap(open(R.id.btngetcomplaint), report), R.id.txtcomplaintnumber);
		// A "push" entry shows under Responder Summary, while a "status" entry with a Thana shows
		// under Status Action.
		police("action", "push", "GRPId", id, "Description", "Team sent to coach S4");
		police("action", "status", "GRPId", id, "Description", "Case registered", "Thana", "GRP Bhopal");
		Activity details = tap(open(R.id.btngetcomplaint), report);

		details.findViewById(R.id.btnsendalert).performClick();
		Activity summary = Device.follow(details);
		assertEquals("Responder Summary", text(summary, R.id.txttitle));
		assertEquals("Team sent to coach S4", text(row(summary, 0), R.id.txtTitle));

		details.findViewById(R.id.btnstatusaction).performClick();
		Activity actions = Device.follow(details);
		assertEquals("Status Action", text(actions, R.id.txttitle));
		assertEquals("Case registered", text(row(actions, 0), R.id.txtTitle));
		assertEquals("GRP Bhopal", text(row(actions, 0), R.id.txtThana));

		details.findViewById(R.id.btnviewfeedback).performClick();
		Device.follow(details);
		assertEquals("No feedback found", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void feedbackOnAReportReachesTheServerAndShowsUnderViewFeedback() throws Exception {
		String report = send("Crime");
		Activity details = tap(open(R.id.btngetcomplaint), report);
		details.findViewById(R.id.btnsendfeedback).performClick();
		Activity feedback = Device.follow(details);
		assertEquals("Feedback", text(feedback, R.id.txttitle));
		((Spinner) feedback.findViewById(R.id.qualityresponse)).setSelection(2);
		((Spinner) feedback.findViewById(R.id.satisfactionlevel)).setSelection(1);
		((TextView) feedback.findViewById(R.id.edtFeedback)).setText("Came in ten minutes");
		((TextView) feedback.findViewById(R.id.edtSuggestion)).setText("More staff at night");
		feedback.findViewById(R.id.btnsubmit).performClick();
		Device.idle();
		AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Your feedback has been submitted.", shadowOf(done).getMessage().toString());
		done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Device.idle();
		assertTrue(feedback.isFinishing());

		details = tap(open(R.id.btngetcomplaint), report);
		details.findViewById(R.id.btnviewfeedback).performClick();
		View row = row(Device.follow(details), 0);
		assertEquals("Came in ten minutes", text(row, R.id.txtTitle));
		assertEquals("More staff at night", text(row, R.id.txtSuggesion));
		assertEquals("Fully Satisfied", text(row, R.id.txtSatisfaction));
		assertEquals("Good", text(row, R.id.txtQualityOfResponse));
	}

	@Test
	public void feedbackFormAsksForEachChoiceAndForTheNetwork() throws Exception {
		Activity feedback = Device.open(ComplaintFeedBackActivity.class, new Intent().putExtra("ComplaintId", "1"));
		String[] messages = {"Please Select Quality Of Response.", " Please Select Satisfactory Level.", "Please Enter Feedback."};
		// Each pass presses submit, checks the message, and then selects the choice that was
		// missing: quality in step 0, satisfaction after that. At step 2 only the feedback text is
		// still empty.
		for (int step = 0; step < 3; step++) {
			feedback.findViewById(R.id.btnsubmit).performClick();
			assertEquals(messages[step], shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
			((Spinner) feedback.findViewById(step == 0 ? R.id.qualityresponse : R.id.satisfactionlevel)).setSelection(1);
		}
		((TextView) feedback.findViewById(R.id.edtFeedback)).setText("Fine");
		// Once every choice is valid, going offline makes the network check the last hurdle.
		network(null);
		feedback.findViewById(R.id.btnsubmit).performClick();
		Device.idle();
		assertEquals("Please connect to internet", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void additionalDetailsAreQueuedSentAndAddedToTheReport() throws Exception {
		String report = send("Crime");
		Activity details = tap(open(R.id.btngetcomplaint), report);
		details.findViewById(R.id.btnadditondetails).performClick();
		AdditionalDetailsActivity form = (AdditionalDetailsActivity) Device.follow(details);
		((TextView) form.findViewById(R.id.edtTentetivePlace)).setText("Near pantry car");
		((TextView) form.findViewById(R.id.edtSuspectName)).setText("Tall man in red shirt");
		((TextView) form.findViewById(R.id.edtSuspectPNR)).setText("4512367890");
		click(form, "Photo");
		Intent camera = shadowOf(form).getNextStartedActivity();
		String photo = ((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getLastPathSegment();
		// Three bytes are written where the camera was told to save, and the result is sent with
		// no data.
		Files.write(CommanFunction.getFileLocation(app, photo).toPath(), new byte[] {1, 2, 3});
		shadowOf(form).receiveResult(camera, Activity.RESULT_OK, null);
		click(form, "Send");
		assertTrue(form.isFinishing());
		assertEquals(1, new TrafficService(app).getAdditionalInfoDetails().size());

		Intent started;
		// Started services are skipped until the upload service's intent is found.
		while (!(started = shadowOf(app).getNextStartedService()).getComponent().getClassName().equals(UploadComplaintService.class.getName())) { }
		// The service is only created; waiting until the queue is empty shows that creation alone
		// sends the details.
		ServiceController<UploadComplaintService> service = Robolectric.buildService(UploadComplaintService.class, started).create();
		assertTrue(Device.waitFor(() -> new TrafficService(app).getAdditionalInfoDetails().isEmpty()));
		service.destroy();
		assertNotNull(Device.server().upload(photo));

		// Reopening the list refreshes the cache, which must now hold the added fields in JSON
		// form.
		open(R.id.btngetcomplaint);
		String cached = new MyDbHandeler(app, null, null, 1).getReportData();
		for (String field : new String[] {"\"TentetivePlace\":\"Near pantry car\"", "\"RailwayStation\":\"Bhopal Junction\"",
				"\"SuspectName\":\"Tall man in red shirt\"", "\"SuspectPNR\":\"4512367890\"", "\"AdditionalImage\":\"" + photo + "\""}) {
			assertTrue(field, cached.contains(field));
		}
	}

	@Test
	public void feedbackReportsShowTheirDetailsAndResponderSummary() throws Exception {
		String report = send("Feedback");
		Activity list = open(R.id.btnfeedbackcomplaint);
		assertEquals("Your Feedback Reports", text(list, R.id.txttitle));
		String id = text(tap(list, report), R.id.txtcomplaintnumber);
		// Feedback reports take their police entry by FeedBackId under the "feedbackpush" action.
		police("action", "feedbackpush", "FeedBackId", id, "Description", "Thanks, passed to the station", "status", "Closed");

		Activity details = tap(open(R.id.btnfeedbackcomplaint), report);
		assertEquals("Closed", text(details, R.id.txtstatus));
		assertEquals(report, text(details, R.id.txtdescription));
		assertTrue(text(details, R.id.map).contains("Marker at 23.2665, 77.413"));
		details.findViewById(R.id.btnsendalert).performClick();
		Activity summary = Device.follow(details);
		assertEquals("Thanks, passed to the station", text(row(summary, 0), R.id.txtTitle));
	}

	@Test
	public void offlineTheListsShowTheirCache() throws Exception {
		network(null);
		open(R.id.btngetcomplaint);
		assertEquals("Please connect to internet", ShadowToast.getTextOfLatestToast());
		ShadowToast.reset();
		open(R.id.btnfeedbackcomplaint);
		assertEquals("Please connect to internet", ShadowToast.getTextOfLatestToast());

		network(connected);
		String report = queue("Crime");
		String feedbackReport = queue("Feedback");
		// Both reports are sent while online, and both lists are opened so their answers are
		// cached.
		upload();
		open(R.id.btngetcomplaint);
		open(R.id.btnfeedbackcomplaint);
		network(null);
		ShadowToast.reset();
		row(open(R.id.btngetcomplaint), report);
		row(open(R.id.btnfeedbackcomplaint), feedbackReport);
		// Offline, the rows come from the cache and no toast appears.
		assertNull(ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aPhoneWithoutReportsIsToldNoRecordFound() throws Exception {
		// A device ID that has sent nothing makes both lists come back empty.
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("990000862471854");
		open(R.id.btngetcomplaint);
		assertEquals("No Record Found", ShadowToast.getTextOfLatestToast());
		ShadowToast.reset();
		open(R.id.btnfeedbackcomplaint);
		assertEquals("No Record Found", ShadowToast.getTextOfLatestToast());
	}

	/** Sends a report as the report forms do: queued, then sent by UploadComplaintService; returns its description. */
	String send(String category) throws Exception {
		String description = queue(category);
		upload();
		return description;
	}

	String queue(String category) {
		Date now = new Date();
		ComplaintDto dto = new ComplaintDto();
		// The nanoTime suffix makes each description unique, so row(screen, description) finds
		// just this report.
		dto.setDescription(category + " report " + System.nanoTime());
		dto.setCorpDate(new SimpleDateFormat("MM/dd/yyyy").format(now));
		dto.setCorpTime(new SimpleDateFormat("HH:mm:ss a").format(now));
		// These coordinates are what the details map shows as its marker.
		dto.setLat("23.2665");
		dto.setLongi("77.413");
		dto.setImageName("");
		dto.setCategory(category);
		new TrafficService(app).Add(dto);
		return dto.getDescription();
	}

	void upload() throws Exception {
		// The service is destroyed once the queue has drained, so it does not outlive the test.
		ServiceController<UploadComplaintService> service = Robolectric.buildService(UploadComplaintService.class).create();
		assertTrue(Device.waitFor(() -> new TrafficService(app).getAllComplaint().isEmpty()));
		service.destroy();
	}

	void network(NetworkInfo info) {
		// Passing null leaves no active network, and the screens treat the phone as offline.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(info);
	}

	/** Taps a home screen button and opens the screen it starts. */
	Activity open(int button) throws Exception {
		home.findViewById(button).performClick();
		return Device.follow(home);
	}

	static View row(Activity screen, int position) {
		ListView list = screen.findViewById(R.id.listViewNews);
		return list.getAdapter().getView(position, null, list);
	}

	static View row(Activity screen, String description) {
		ListView list = screen.findViewById(R.id.listViewNews);
		for (int i = 0; i < list.getCount(); i++) {
			// Rows are built one by one and matched on their txtMsg text; an AssertionError is
			// thrown if none matches.
			if (text(row(screen, i), R.id.txtMsg).equals(description)) {
				return row(screen, i);
			}
		}
		throw new AssertionError("no row " + description);
	}

	static Activity tap(Activity list, String description) throws Exception {
		// The row's linearLayout1 takes the tap, which opens that report's details.
		row(list, description).findViewById(R.id.linearLayout1).performClick();
		return Device.follow(list);
	}

	static void click(Activity screen, String label) {
		ArrayList<View> found = new ArrayList<View>();
		// Takes the first view whose text contains the label.
		screen.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
		found.get(0).performClick();
	}

	static String text(Activity screen, int id) {
		return text(screen.getWindow().getDecorView(), id);
	}

	static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/** Adds a police response through the server's police side (BackendServer, POST /police). */
	static void police(String... form) throws Exception {
		StringBuilder body = new StringBuilder();
		// The arguments are key and value pairs, so form must have an even count. Values are
		// URL-encoded and keys are sent as they are: ("action","push","GRPId","7") becomes
		// action=push&GRPId=7.
		for (int i = 0; i < form.length; i += 2) {
			body.append(i > 0 ? "&" : "").append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
		}
		HttpURLConnection post = (HttpURLConnection) new URL("http://127.0.0.1:" + Device.server().port() + "/police").openConnection();
		post.setDoOutput(true);
		try (OutputStream out = post.getOutputStream()) {
			out.write(body.toString().getBytes("UTF-8"));
		}
		// Any status other than 200 fails the calling test.
		assertEquals(200, post.getResponseCode());
	}
}
