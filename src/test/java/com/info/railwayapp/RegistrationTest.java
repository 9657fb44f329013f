/*
 * Robolectric tests that drive the railway app's registration flow through its real screens and
 * dialogs. The flow covers entering a phone number, choosing a language, filling the complainant
 * form whose visible fields depend on the complainant type, and submitting it online or offline.
 * Helpers find the showing dialog that holds a view, tap views, pick from list dialogs, and read
 * back preferences, local database rows and the record Device.server() holds under Device.IMEI.
 * The fields upload and network are shared across helpers. Server reachability is switched through
 * the http and https proxy port system properties, and the @After method restores them and
 * destroys any started service.
 */
package com.info.railwayapp;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.info.comman.SharedPreference;
import com.info.dbHandl.MyDbHandeler;
import com.info.service.RegDataUploadService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Robolectric supplies shadows, so dialogs, toasts, started services and connectivity can be read
 * and set without a device.
 */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

	/**
	 * Controller of the upload service last built by runStartedService; it stays null in tests
	 * that never start it, which is why teardown checks for null.
	 */
	ServiceController<RegDataUploadService> upload;
	/**
	 * The active network seen on the first call to online(), kept so a later call with on true can
	 * put it back after an offline call set it to null.
	 */
	NetworkInfo network;

	/**
	 * Runs after every test: online(..., false) leaves both proxy ports at 1, so they are pointed
	 * back at the test server here, or the next test would find the server unreachable.
	 */
	@After
	public void reachServer() {
		System.setProperty("http.proxyPort", String.valueOf(Device.server().port()));
		System.setProperty("https.proxyPort", String.valueOf(Device.server().tunnelPort()));
		if (upload != null) {
			upload.destroy();
		}
	}

	/** A phone whose number is stored and whose language was chosen. */
	static Application usedPhone() throws Exception {
		// Stores a contact number and last_language 0 so launch() can pass the number and language
		// screens; the Hindi test shows choosing spinner item 1 stores 1, so 0 is the first item,
		// English.
		Application app = Device.phone();
		SharedPreference.setSharedPrefer(app, "transporter_contact", "9876543210");
		// commit() writes synchronously, so the value is in place before any screen reads it.
		app.getSharedPreferences("ContactFile", 0).edit().putInt("last_language", 0).commit();
		return app;
	}

	/** From the launcher through the language screen to the home screen. */
	static Activity launch() throws Exception {
		Activity splash = Device.open(Stratscreen.class);
		// Advances 2000 ms of idle time so the splash screen's delayed work can run before the
		// next screen is followed.
		Device.idleFor(2000);
		// The inner follow takes the splash to the next screen and the outer one takes that screen
		// onward; with usedPhone() this lands on the home screen.
		return Device.follow(Device.follow(splash));
	}

	/** Turns the phone's network on or off; the server stays out of reach while offline. */
	void online(Application app, boolean on, boolean serverUp) {
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Only the first call captures the network; a later call made after going offline would
		// read null and could never bring the network back.
		if (network == null) {
			network = cm.getActiveNetworkInfo();
		}
		// With on false the connectivity manager reports no active network, so the app takes its
		// offline path.
		shadowOf(cm).setActiveNetworkInfo(on ? network : null);
		// Port 1 makes requests fail; for example online(app, true, false) reports the network as
		// active while server calls cannot get through.
		System.setProperty("http.proxyPort", serverUp ? String.valueOf(Device.server().port()) : "1");
		System.setProperty("https.proxyPort", serverUp ? String.valueOf(Device.server().tunnelPort()) : "1");
	}

	/** Runs the upload service the app asked for. */
	void runStartedService(Application app) {
		// Tests clear the started-service list before launch(), so the intent taken here is the
		// one that launch started; assertNotNull fails the test if none was started.
		Intent started = shadowOf(app).getNextStartedService();
		assertNotNull(started);
		// Creates the service with that intent and calls onStartCommand with flags 0 and start id
		// 0, keeping the controller so teardown can destroy it.
		upload = Robolectric.buildService(RegDataUploadService.class, started).create().startCommand(0, 0);
	}

	/** The showing dialog, latest first, that holds the given view. */
	static Dialog with(int id) {
		// Scans newest to oldest and skips hidden dialogs, so when the home and registration forms
		// both exist the later one wins; if nothing matches it throws an AssertionError naming the
		// id.
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		for (int i = shown.size() - 1; i >= 0; i--) {
			if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) {
				return shown.get(i);
			}
		}
		throw new AssertionError("no dialog shows " + id);
	}

	static void tap(Dialog d, int id) {
		d.findViewById(id).performClick();
		// Idling after the click lets posted work finish and any dialog it opens appear before the
		// next step looks for it.
		Device.idle();
	}

	static void type(Dialog d, int id, String text) {
		((EditText) d.findViewById(id)).setText(text);
	}

	/**
	 * Picker fields such as spinner_state_id are also read as EditText; a view of another type
	 * fails here with a cast error.
	 */
	static String text(Dialog d, int id) {
		return ((EditText) d.findViewById(id)).getText().toString();
	}

	/** The items of the list dialog on top. */
	static List<String> items() {
		// Relies on the list dialog just opened by a tap being the newest dialog; items are cast
		// to String.
		ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.spinneritemlist);
		List<String> out = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			out.add((String) list.getAdapter().getItem(i));
		}
		return out;
	}

	static void pick(String item) {
		// indexOf finds the first match; a missing item fails with the message "<item> offered".
		int i = items().indexOf(item);
		assertTrue(item + " offered", i >= 0);
		((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.spinneritemlist)).performItemClick(null, i, i);
		Device.idle();
	}

	/**
	 * The tap opens the field's list dialog and pick then chooses the item from it.
	 */
	static void choose(Dialog form, int field, String item) {
		tap(form, field);
		pick(item);
	}

	static String alert() {
		// String.valueOf turns a missing message into "null" rather than throwing.
		return String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}

	static String pref(Application app, String key) {
		return SharedPreference.getSharedPrefer(app, key);
	}

	/** The type-dependent fields the form shows. */
	static String fields(Dialog form) {
		// ids and names are parallel arrays in a fixed order, so a GRP form yields "district
		// station" and an RPF form yields "zone division post".
		int[] ids = {R.id.edtRailwayPoliceDistrict, R.id.edtPoliceStation, R.id.edtZone, R.id.edtDivision, R.id.edtRPFPost};
		String[] names = {"district", "station", "zone", "division", "post"};
		String out = "";
		for (int i = 0; i < ids.length; i++) {
			if (form.findViewById(ids[i]).getVisibility() == View.VISIBLE) {
				out += " " + names[i];
			}
		}
		// trim drops the leading space, and a form showing none of these fields yields "".
		return out.trim();
	}

	static Map<String, Object> serverRecord() {
		Map<String, Object> record = Device.server().registration(Device.IMEI);
		// Copies the server's map so a snapshot taken before a step stays fixed while the server
		// changes; null when nothing is registered under the IMEI.
		return record == null ? null : new HashMap<String, Object>(record);
	}

	/**
	 * On a fresh phone, runs from the number screen through registration to the home screen, then
	 * checks where each home card leads.
	 */
	@Test
	public void firstRunTakesTheNumberRegistersAndOpensTheDashboard() throws Exception {
		Application app = Device.phone();
		Activity splash = Device.open(Stratscreen.class);
		Device.idleFor(2000);
		Activity number = Device.follow(splash);
		EditText phone = number.findViewById(R.id.edtphoneNumber);
		View next = number.findViewById(R.id.btncountinue);
		// An empty number, then a five-digit one, are each rejected with their own alert; only the
		// ten-digit number is stored.
		next.performClick();
		assertEquals("Phone Number is Required", alert());
		phone.setText("98765");
		next.performClick();
		assertEquals("Invalid Phone Number", alert());
		phone.setText("9876543210");
		next.performClick();
		assertEquals("9876543210", pref(app, "transporter_contact"));

		Activity registration = Device.follow(number);
		assertTrue(registration instanceof UserRegistrationActivity);
		Dialog form = with(R.id.btn_ok);
		choose(form, R.id.spinner_complaint_type, "Passenger/Victim");
		type(form, R.id.edtDesignation, "Teacher");
		type(form, R.id.edtName, "Asha Verma");
		type(form, R.id.edtmobileNo, "9876543210");
		tap(form, R.id.spinner_state_id); // the first tap downloads the states
		choose(form, R.id.spinner_state_id, "Rajasthan");
		tap(form, R.id.btn_ok);
		assertEquals("Asha Verma", serverRecord().get("Name"));
		// States are listed as Madhya Pradesh, Uttar Pradesh, Rajasthan and carry ids "1", "2" and
		// "3", so Rajasthan sends "3".
		assertEquals("3", serverRecord().get("StateId"));

		Activity home = Device.follow(registration);
		assertTrue(home instanceof RailwayMainActivityNew);
		// Dismisses the home screen's state dialog before the cards are clicked.
		tap(with(R.id.btnOk), R.id.btnOk);
		// cards and screens are parallel arrays of nine entries; the four crime cards all lead to
		// CrimeActivity.
		int[] cards = {R.id.card_view_criminal, R.id.card_view_suspicious_person, R.id.card_view_Suspicious_Object,
				R.id.card_view_Unauthorized_Person, R.id.iv_sos, R.id.ll_reports, R.id.ll_feedback, R.id.ll_contact, R.id.ll_tips};
		List<Class<?>> screens = asList(CrimeActivity.class, CrimeActivity.class, CrimeActivity.class, CrimeActivity.class,
				SendSms.class, GetComplaint.class, FeedbackActivity.class, RailwayContactActivity.class, NewsActivity.class);
		for (int i = 0; i < cards.length; i++) {
			home.findViewById(cards[i]).performClick();
			assertEquals(screens.get(i), Device.follow(home).getClass());
		}
	}

	@Test
	public void homeFormPickersListWhatTheServerHasForTheChosenIdAndKeepIt() throws Exception {
		Application app = usedPhone();
		launch();
		Dialog state = with(R.id.btnSelectState);
		// Before any choice, the state button shows Madhya Pradesh.
		assertEquals("Madhya Pradesh", ((Button) state.findViewById(R.id.btnSelectState)).getText().toString());
		tap(state, R.id.btnSelectState);
		assertEquals(asList("Madhya Pradesh", "Uttar Pradesh", "Rajasthan"), items());
		pick("Uttar Pradesh");
		tap(state, R.id.btnOk);
		// Uttar Pradesh, the second state, is stored as stateId "2".
		assertEquals("2", pref(app, "stateId"));

		Dialog form = with(R.id.btn_ok);
		choose(form, R.id.spinner_complaint_type, "GRP");
		choose(form, R.id.spinner_state_id, "Uttar Pradesh");
		tap(form, R.id.edtRailwayPoliceDistrict);
		assertEquals(asList("Lucknow", "Prayagraj"), items());
		pick("Prayagraj");
		tap(form, R.id.edtPoliceStation);
		assertEquals(asList("GRP Prayagraj"), items());
		pick("GRP Prayagraj");
		choose(form, R.id.spinner_complaint_type, "RPF");
		tap(form, R.id.edtZone);
		assertEquals(asList("North Central Railway", "Northern Railway"), items());
		pick("North Central Railway");
		tap(form, R.id.edtDivision);
		assertEquals(asList("Prayagraj", "Jhansi"), items());
		pick("Jhansi");
		assertEquals("Jhansi", text(form, R.id.edtDivision));

		// The fetched lists are also cached in the local database as text holding quoted names;
		// the division cache holds no district name such as Lucknow.
		MyDbHandeler db = new MyDbHandeler(app, null, null, 1);
		assertTrue(db.getPoliceDistrict().contains("\"Lucknow\""));
		assertTrue(db.getPoliceStation().contains("\"GRP Prayagraj\""));
		assertTrue(db.getZone().contains("\"Northern Railway\""));
		assertTrue(db.getDivision().contains("\"Jhansi\"") && !db.getDivision().contains("Lucknow"));
	}

	/** The home screen's form, past its state dialog, and the registration screen's form. */
	static List<Dialog> bothForms() throws Exception {
		launch();
		// Closes the home screen's state dialog so that its form is the newest dialog showing.
		tap(with(R.id.btnOk), R.id.btnOk);
		Dialog home = with(R.id.btn_ok);
		// Opening the registration screen after the home form is captured lets with() return the
		// newer form here.
		Device.open(UserRegistrationActivity.class, new Intent().putExtra("from", "start"));
		return asList(home, with(R.id.btn_ok));
	}

	/**
	 * Changing the state after picking a district and zone must make both pickers list the new
	 * state's entries, on both forms.
	 */
	@Test
	public void pickersListTheDistrictsAndZonesOfTheStateChosenLast() throws Exception {
		usedPhone();
		for (Dialog form : bothForms()) {
			choose(form, R.id.spinner_complaint_type, "GRP");
			choose(form, R.id.spinner_state_id, "Uttar Pradesh");
			choose(form, R.id.edtRailwayPoliceDistrict, "Lucknow");
			choose(form, R.id.spinner_complaint_type, "RPF");
			choose(form, R.id.edtZone, "Northern Railway");
			choose(form, R.id.spinner_state_id, "Madhya Pradesh");
			tap(form, R.id.edtZone);
			assertEquals(asList("West Central Railway", "Western Railway"), items());
			pick("Western Railway");
			choose(form, R.id.spinner_complaint_type, "GRP");
			tap(form, R.id.edtRailwayPoliceDistrict);
			assertEquals(asList("Bhopal", "Jabalpur", "Indore"), items());
			pick("Indore");
		}
	}

	@Test
	public void stateDialogCloseKeepsThePickAndTheFormShowsTheStoredState() throws Exception {
		Application app = usedPhone();
		// Stores under StateId, which differs in case from the stateId key that the state dialog
		// writes.
		SharedPreference.setSharedPrefer(app, "StateId", "3");
		List<String> picks = asList("Uttar Pradesh", "Rajasthan");
		List<Class<? extends Activity>> screens = asList(RailwayMainActivity.class, RailwayMainActivityNew.class);
		for (int i = 0; i < 2; i++) {
			Device.open(screens.get(i));
			Dialog state = with(R.id.btnSelectState);
			tap(state, R.id.btnSelectState);
			pick(picks.get(i));
			tap(state, R.id.btnCloseD);
			// The index gives the expected id: i = 0 picks Uttar Pradesh, stored as "2", and i = 1
			// picks Rajasthan, stored as "3".
			assertEquals(asList(String.valueOf(i + 2), picks.get(i)), asList(pref(app, "stateId"), pref(app, "stateName")));
		}
		Device.open(RailwayMainActivity.class);
		tap(with(R.id.btnSelectState), R.id.btnCloseD);
		// With the dialog closed and no new pick, the form shows the state stored under StateId.
		assertEquals("Rajasthan", text(with(R.id.btn_ok), R.id.spinner_state_id));
	}

	@Test
	public void registrationScreenShowsTheStoredStateAndAnOfflineSubmitSendsItsId() throws Exception {
		Application app = usedPhone();
		launch();
		SharedPreference.setSharedPrefer(app, "StateId", "3");
		SharedPreference.setSharedPrefer(app, "stateNAme_complaint", "Rajasthan");
		Intent start = new Intent().putExtra("from", "start");
		Device.open(UserRegistrationActivity.class, start);
		assertEquals("Rajasthan", text(with(R.id.btn_ok), R.id.spinner_state_id));

		// Goes offline with the server also unreachable, so the submit below is stored locally
		// rather than sent.
		online(app, false, false);
		Device.open(UserRegistrationActivity.class, start);
		Dialog form = with(R.id.btn_ok);
		choose(form, R.id.spinner_complaint_type, "Passenger/Victim");
		type(form, R.id.edtDesignation, "Vendor");
		type(form, R.id.edtName, "Gita Rani");
		type(form, R.id.edtmobileNo, "9425077777");
		tap(form, R.id.btn_ok);
		// The queued row carries the stored id "3" even though no state was picked on this form.
		assertEquals("3", new MyDbHandeler(app, null, null, 1).getRegRecord().get(0).getStateId());
	}

	@Test
	public void aFailedRegistrationCallKeepsTheFormAndItsEntries() throws Exception {
		Application app = usedPhone();
		Map<String, Object> before = serverRecord();
		for (Dialog form : bothForms()) {
			// Keeps the server up while the form is filled so its pickers can load, then cuts it
			// off just before the submit.
			online(app, true, true);
			choose(form, R.id.spinner_complaint_type, "Passenger/Victim");
			choose(form, R.id.spinner_state_id, "Rajasthan");
			type(form, R.id.edtDesignation, "Driver");
			type(form, R.id.edtName, "Ram Prasad");
			type(form, R.id.edtmobileNo, "9425066666");
			online(app, true, false);
			tap(form, R.id.btn_ok);
			assertTrue(form.isShowing());
			assertEquals("Ram Prasad", text(form, R.id.edtName));
		}
		// The server record is unchanged after both failed submits.
		assertEquals(before, serverRecord());
	}

	/**
	 * Submits online, checks the record the server received, then clears two stored values and
	 * starts the app again.
	 */
	@Test
	public void onlineSubmitReachesTheServerAndTheNextStartReloadsItByImei() throws Exception {
		Application app = usedPhone();
		launch();
		tap(with(R.id.btnOk), R.id.btnOk);
		Dialog form = with(R.id.btn_ok);
		choose(form, R.id.spinner_complaint_type, "RPF");
		choose(form, R.id.spinner_state_id, "Madhya Pradesh");
		choose(form, R.id.edtZone, "West Central Railway");
		choose(form, R.id.spinner_complaint_type, "GRP");
		choose(form, R.id.edtRailwayPoliceDistrict, "Jabalpur");
		choose(form, R.id.edtPoliceStation, "GRP Katni");
		type(form, R.id.edtDesignation, "Head Constable");
		type(form, R.id.edtName, "Ravi Kumar");
		type(form, R.id.edtmobileNo, "9425012345");
		tap(form, R.id.btn_ok);
		assertFalse(form.isShowing());

		Map<String, Object> record = serverRecord();
		// Madhya Pradesh sends StateId "1", Jabalpur "2" and GRP Katni "4"; the zone picked under
		// RPF is sent as "0" once the type is switched to GRP.
		assertEquals(asList("GRP", "Head Constable", "Ravi Kumar", "9425012345", "1", "2", "4", "0", "0", "", Device.IMEI),
				asList(record.get("ComplainantType"), record.get("Designation"), record.get("Name"), record.get("MobileNo"),
						record.get("StateId"), record.get("DistrictId"), record.get("PoliceStationId"), record.get("ZoneId"),
						record.get("DivisionId"), record.get("RPFPost"), record.get("ImeiNo")));
		// GetSharedPrefValue becomes "1" after a successful submit; the offline test waits for the
		// same value.
		assertEquals("1", pref(app, "GetSharedPrefValue"));
		assertEquals(record.get("UserRegistrationId"), pref(app, "UserRegistrationId"));
		assertEquals("Jabalpur", pref(app, "District"));
		assertEquals("GRP Katni", pref(app, "PoliceStation"));

		// Removing Name and District means the next launch must fill them again, and the Name
		// check below shows it does so from the server record for this IMEI.
		app.getSharedPreferences("transporter_file", 0).edit().remove("Name").remove("District").commit();
		launch();
		assertEquals("Ravi Kumar", pref(app, "Name"));
		tap(with(R.id.btnOk), R.id.btnOk);
		form = with(R.id.btn_ok);
		assertEquals(asList("GRP", "Ravi Kumar", "Madhya Pradesh", "Jabalpur", "GRP Katni"),
				asList(text(form, R.id.spinner_complaint_type), text(form, R.id.edtName), text(form, R.id.spinner_state_id),
						text(form, R.id.edtRailwayPoliceDistrict), text(form, R.id.edtPoliceStation)));
		assertEquals("district station", fields(form));
	}

	/**
	 * Submits an empty form and then adds one value at a time, expecting an alert for each missing
	 * or invalid value in this order, and checks which fields each type shows.
	 */
	@Test
	public void formNamesTheMissingFieldAndShowsTheFieldsOfTheType() throws Exception {
		usedPhone();
		launch();
		Map<String, Object> before = serverRecord();
		tap(with(R.id.btnOk), R.id.btnOk);
		Dialog form = with(R.id.btn_ok);
		tap(form, R.id.btn_ok);
		assertEquals("Select complainant type !", alert());
		choose(form, R.id.spinner_complaint_type, "Passenger/Victim");
		assertEquals("", fields(form));
		tap(form, R.id.btn_ok);
		assertEquals("Designation Required !", alert());
		type(form, R.id.edtDesignation, "Clerk");
		tap(form, R.id.btn_ok);
		assertEquals("Name Required !", alert());
		type(form, R.id.edtName, "Sita Devi");
		tap(form, R.id.btn_ok);
		assertEquals("Mobile Number Required !", alert());
		type(form, R.id.edtmobileNo, "942501234");
		tap(form, R.id.btn_ok);
		assertEquals("Invalid Mobile Number !", alert());
		type(form, R.id.edtmobileNo, "9425012345");
		tap(form, R.id.btn_ok);
		assertEquals("State of Zonal Headquarter Required !", alert());

		choose(form, R.id.spinner_complaint_type, "GRP");
		assertEquals("district station", fields(form));
		// Switching the type clears the mobile number that was typed earlier.
		assertEquals("", text(form, R.id.edtmobileNo));
		tap(form, R.id.edtRailwayPoliceDistrict);
		assertEquals("Please Select State First !", alert());
		tap(form, R.id.edtPoliceStation);
		assertEquals("Please Select Railway Police District First !", alert());
		choose(form, R.id.spinner_complaint_type, "RPF");
		assertEquals("zone division post", fields(form));
		tap(form, R.id.edtZone);
		// The RPF zone message starts with a lowercase "please", unlike the district message; the
		// assertions compare the exact text.
		assertEquals("please Select State First !", alert());
		choose(form, R.id.spinner_complaint_type, "Railway Staff");
		assertEquals("zone division", fields(form));
		assertTrue(form.isShowing());
		// None of the rejected submits changed the server record.
		assertEquals(before, serverRecord());
	}

	@Test
	public void offlineSubmitIsQueuedAndUploadedWhenTheServerTakesIt() throws Exception {
		Application app = usedPhone();
		launch();
		tap(with(R.id.btnOk), R.id.btnOk);
		Dialog form = with(R.id.btn_ok);
		choose(form, R.id.spinner_complaint_type, "GRP");
		choose(form, R.id.spinner_state_id, "Madhya Pradesh");
		choose(form, R.id.edtRailwayPoliceDistrict, "Bhopal");
		choose(form, R.id.edtPoliceStation, "GRP Bhopal");

		// The token arrives while still online but before the offline start; the check below shows
		// it has not reached the server yet.
		Device.push(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "push-token-2"));
		online(app, false, false);
		launch();
		assertNotEquals("push-token-2", Device.server().pushTokens().get(Device.IMEI));
		tap(with(R.id.btnOk), R.id.btnOk);
		form = with(R.id.btn_ok);
		assertEquals("GRP", text(form, R.id.spinner_complaint_type));
		tap(form, R.id.edtRailwayPoliceDistrict);
		// These lists are offered while offline, after being loaded online above.
		assertEquals(asList("Bhopal", "Jabalpur", "Indore"), items());
		pick("Bhopal");
		tap(form, R.id.edtPoliceStation);
		assertEquals(asList("GRP Bhopal", "GRP Itarsi"), items());
		pick("GRP Itarsi");
		choose(form, R.id.spinner_state_id, "Madhya Pradesh");
		type(form, R.id.edtDesignation, "Porter");
		type(form, R.id.edtName, "Mohan Lal");
		type(form, R.id.edtmobileNo, "9425099999");
		tap(form, R.id.btn_ok);
		assertEquals("Record Stored Offline", ShadowToast.getTextOfLatestToast());
		assertFalse(form.isShowing());
		MyDbHandeler db = new MyDbHandeler(app, null, null, 1);
		// The offline submit leaves exactly one queued row.
		assertEquals(1, db.getRegRecord().size());

		// online, but the server cannot be reached: the row stays queued
		online(app, true, false);
		// Clears earlier started services so runStartedService takes the one started by this
		// launch.
		shadowOf(app).clearStartedServices();
		launch();
		runStartedService(app);
		// With the server unreachable, the upload leaves the row queued and the record holds
		// another name.
		assertFalse(Device.waitFor(() -> db.getRegRecord().isEmpty()));
		assertNotEquals("Mohan Lal", String.valueOf(serverRecord() == null ? null : serverRecord().get("Name")));
		// Destroyed here so the next start builds a fresh service; upload is then set again.
		upload.destroy();

		online(app, true, true);
		shadowOf(app).clearStartedServices();
		launch();
		// The token from before going offline reaches the server once a start can reach it.
		assertEquals("push-token-2", Device.server().pushTokens().get(Device.IMEI));
		runStartedService(app);
		assertTrue(Device.waitFor(() -> db.getRegRecord().isEmpty() && "1".equals(pref(app, "GetSharedPrefValue"))));
		Map<String, Object> record = serverRecord();
		// Madhya Pradesh gives "1", Bhopal, the first district, gives "1", and GRP Itarsi, the
		// second station, gives "2".
		assertEquals(asList("Mohan Lal", "1", "1", "2"),
				asList(record.get("Name"), record.get("StateId"), record.get("DistrictId"), record.get("PoliceStationId")));
		assertEquals("Mohan Lal", pref(app, "Name"));
		assertEquals("GRP Itarsi", pref(app, "PoliceStation"));
	}

	/**
	 * Chooses Hindi on the language screen, then checks the home screen shows Hindi text and still
	 * does after the resources are reset to English.
	 */
	@Test
	public void hindiChosenAtStartShowsAndHoldsOnLaterStarts() throws Exception {
		Application app = Device.phone();
		SharedPreference.setSharedPrefer(app, "transporter_contact", "9876543210");
		Activity splash = Device.open(Stratscreen.class);
		Device.idleFor(2000);
		Activity language = Device.follow(splash);
		Spinner spinner = language.findViewById(R.id.spinner1);
		assertEquals(asList("English", "Hindi"), asList(spinner.getAdapter().getItem(0), spinner.getAdapter().getItem(1)));
		spinner.setSelection(1);
		Device.idle();
		((ViewGroup) spinner.getParent()).getChildAt(2).performClick(); // Continue
		// The default 2 matches neither spinner index, so a missing key fails the check.
		assertEquals(1, app.getSharedPreferences("ContactFile", 0).getInt("last_language", 2));
		Activity home = Device.follow(language);
		assertEquals("अपराध", ((Button) home.findViewById(R.id.btncrime)).getText().toString());
		assertEquals("पंजीकरण", home.getString(R.string.home_registration_title));

		// a later start, in a process that begins in English
		Configuration english = new Configuration(app.getResources().getConfiguration());
		// Resets the resources to English as a new process would have, and the check below
		// confirms English strings before the launch.
		english.setLocale(Locale.ENGLISH);
		app.getResources().updateConfiguration(english, null);
		assertEquals("Crime", app.getString(R.string.crime));
		home = launch();
		assertTrue(home instanceof RailwayMainActivity);
		// The stored language choice brings back Hindi text on this later start.
		assertEquals("अपराध", ((Button) home.findViewById(R.id.btncrime)).getText().toString());
	}

	/**
	 * A token pushed before an online start is registered on the server under the phone's IMEI.
	 */
	@Test
	public void onlineStartRegistersThePushTokenWithTheImei() throws Exception {
		Application app = usedPhone();
		Device.push(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "push-token-1"));
		launch();
		assertEquals("push-token-1", Device.server().pushTokens().get(Device.IMEI));
	}
}
