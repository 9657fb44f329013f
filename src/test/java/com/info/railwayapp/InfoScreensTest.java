/*
 * Robolectric tests that drive the app's screens end to end on the phone Device sets up. They
 * cover the SOS texts, news and image zoom, police contacts and the state picker, activation by
 * SMS code, push notifications, the options menu, the launcher's ads and mail sending. Each test
 * begins with Device.phone, directly or through knownPhone, then opens screens with Device.open
 * and reaches the screens they start with Device.follow. Device.idle runs the main thread and the
 * queued AsyncTask work before each assertion. Most of the expected texts, numbers and list sizes
 * come from what the backend server answers.
 */
package com.info.railwayapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.SmsManager;
import android.telephony.SmsMessage;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetupTest;
import com.info.comman.Mailer;
import com.info.comman.SharedPreference;
import com.info.dto.SmsDTO;
import com.info.service.UmcContactService;

import jakarta.mail.internet.MimeMessage;
import jakarta.mail.internet.MimeMultipart;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest {

	/**
	 * Stored by knownPhone as the user's number, and it shows up again inside the SOS contact's
	 * text.
	 */
	static final String PHONE = "9876543210";

	/** A phone used before: its number and state are stored. */
	static Application knownPhone() throws Exception {
		// Has to come first: it points the proxies at the backend, grants permissions, sets the
		// GPS fix and empties the AsyncTask queue.
		Application app = Device.phone();
		SharedPreference.setSharedPrefer(app, "transporter_contact", PHONE);
		SharedPreference.setSharedPrefer(app, "stateId", "1");
		SharedPreference.setSharedPrefer(app, "stateName", "Madhya Pradesh");
		return app;
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/**
	 * Taps Send and returns the texts sent ("number: text"). The shadow keeps only the last one, so
	 * a watcher reads it during SendSms's pause after each message.
	 */
	static List<String> send(SendSms sos) throws Exception {
		// SmsManager.getDefault gives the same manager SendSms uses. The watcher polls it every 20
		// ms and clears each message after copying it, so the next message can be told apart and
		// none is counted twice.
		final ShadowSmsManager sms = shadowOf(SmsManager.getDefault());
		final List<String> texts = new CopyOnWriteArrayList<String>();
		final AtomicBoolean done = new AtomicBoolean();
		Thread watch = new Thread(() -> {
			while (!done.get()) {
				ShadowSmsManager.TextSmsParams p = sms.getLastSentTextMessageParams();
				if (p != null) {
					texts.add(p.getDestinationAddress() + ": " + p.getText());
					sms.clearLastSentTextMessageParams();
				}
				try {
					Thread.sleep(20);
				} catch (InterruptedException e) {
					return;
				}
			}
		});
		watch.start();
		// The click only queues the work. Device.idle then runs it on this thread while the
		// watcher reads each text as it goes out.
		sos.findViewById(R.id.btnSend).performClick();
		Device.idle();
		// Set only after idle returns, so every message sent during idle has had its pause in
		// which to be read. join makes sure the list is complete before it is returned.
		done.set(true);
		watch.join();
		return texts;
	}

	/** Takes the phone off the network (or back on it, with the network it returned). */
	static NetworkInfo network(Context app, NetworkInfo net) {
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo was = cm.getActiveNetworkInfo();
		// A null active network makes the app see no connection. The old value is returned so the
		// caller can restore it.
		shadowOf(cm).setActiveNetworkInfo(net);
		return was;
	}

	static Bitmap bitmap(ImageView v) {
		// Assumes the screen set a bitmap, so the drawable is a BitmapDrawable.
		return ((BitmapDrawable) v.getDrawable()).getBitmap();
	}

	@Test
	public void helpMeTextsTheHelpLineAndTheSosContact() throws Exception {
		knownPhone();
		Activity home = Device.open(RailwayMainActivity.class);
		home.findViewById(R.id.btnHelpme).performClick();
		SendSms sos = (SendSms) Device.follow(home);
		// The coordinates come from the fix Device.phone set. 77.4130 prints as 77.413 because a
		// double's string form drops the trailing zero.
		String link = "https://maps.google.com/maps?f=q&t=m&q=23.2665,77.413";
		// The help line text comes first, then the SOS contact's text, which also carries PHONE.
		assertEquals(Arrays.asList("1512: 1^GRP, I am in trouble. Please help me. My Location :- " + link,
				"9425600100: 1^GRP,I am in trouble.Please help me." + PHONE + ",My Location :-" + link), send(sos));
		assertEquals("Message sent successfully !", ShadowToast.getTextOfLatestToast());
		assertTrue(sos.isFinishing());
	}

	@Test
	public void sosFetchesMissingNumbersWhenOnlineAndSendsWithoutAFix() throws Exception {
		Application app = Device.phone();
		LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
		// With no last known location from either provider, the texts carry 0.0,0.0.
		shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
		shadowOf(lm).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, null);
		// SosService returns at once without internet, so no number is fetched and nothing is
		// sent.
		NetworkInfo net = network(app, null);
		assertEquals(Arrays.asList(), send(Device.open(SendSms.class)));
		assertEquals("Message could not be sent !", ShadowToast.getTextOfLatestToast());

		network(app, net);
		// Back online, SosService fetches the help line number and the SMS contacts before
		// sending.
		List<String> texts = send(Device.open(SendSms.class));
		assertEquals(2, texts.size());
		assertTrue(texts.get(0), texts.get(0).startsWith("1512: ") && texts.get(0).endsWith("q=0.0,0.0"));
		assertTrue(texts.get(1), texts.get(1).startsWith("9425600100: ") && texts.get(1).endsWith("q=0.0,0.0"));
		// The fetched help line number is now stored, so the next SOS won't ask the server for it
		// again.
		assertEquals("1512", app.getSharedPreferences("prefs_help", 0).getString("mobileno", "0"));
	}

	@Test
	public void sosTellsOfAFailedTextAndLetsGoOfGpsAndAdsWhenClosed() throws Exception {
		Application app = knownPhone();
		SmsDTO blank = new SmsDTO();
		// The trailing space matches the key SosService looks up. With an SOS contact present,
		// nothing is fetched, and its empty number makes that one text fail.
		blank.setComplaintType("SOS ");
		blank.setMobileNo("");
		new UmcContactService(app).AddSmsContact(blank);
		ActivityController<SendSms> sos = Robolectric.buildActivity(SendSms.class).setup();
		// Only the help line text goes out, and the failure toast follows.
		assertEquals(1, send(sos.get()).size());
		assertEquals("Message could not be sent !", ShadowToast.getTextOfLatestToast());

		sos.pause().stop().destroy();
		// Destroying the screen has to remove every location listener it registered.
		assertTrue(shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).getLocationUpdateListeners().isEmpty());
		// Clears any message 0 already queued, then waits 5.5 seconds of real time. The next
		// assertion holds only if nothing posts message 0 again after destroy.
		sos.get().handler.removeMessages(0);
		Thread.sleep(5500);
		assertFalse(sos.get().handler.hasMessages(0));
	}

	@Test
	public void anEmptyReplyKeepsTheStoredNewsAndContacts() throws Exception {
		Application app = knownPhone();
		Device.open(RailwayMainActivity.class);
		Intent title = new Intent().putExtra("pagetitle", "Useful Tips");
		// This first open, with normal answers, stores the three news items and the contacts.
		Device.open(NewsActivity.class, title);
		Device.server().answerHttps(x -> {
			// A 200 reply with length -1 has no body, which makes every HTTPS answer empty from
			// here on.
			x.sendResponseHeaders(200, -1);
			x.close();
		});
		try {
			Activity news = Device.open(NewsActivity.class, title);
			assertEquals(3, ((ListView) news.findViewById(R.id.listViewNews)).getAdapter().getCount());
			RailwayContactActivity contacts = Device.open(RailwayContactActivity.class, title);
			contacts.new DownLoadContact().execute("yes");
			Device.idle();
			contacts.new CheckLastUpdate().execute();
			Device.idle();
			// The three contacts stored for state 1 survive both contact tasks running against the
			// empty replies.
			assertEquals(3, new UmcContactService(app).ListContact("1").size());
		} finally {
			// Restores the normal answers even if an assertion failed, since the server is shared
			// by later tests.
			Device.server().answerHttps(null);
		}
	}

	@Test
	public void newsOpensAnItemWithItsImageAndZoomsIt() throws Exception {
		knownPhone();
		Activity home = Device.open(RailwayMainActivity.class);
		home.findViewById(R.id.btnnews).performClick();
		Activity news = Device.follow(home);
		assertEquals("Useful Tips", text(news, R.id.txtpagetitle));
		ListView list = (ListView) news.findViewById(R.id.listViewNews);
		shadowOf(list).populateItems();
		assertEquals(3, list.getChildCount());
		View row = list.getChildAt(0);
		assertEquals("Keep your luggage safe", ((TextView) row.findViewById(R.id.txtTitle)).getText().toString());
		// The row shows the message cut short with "...." and its HTML tags as plain text.
		assertEquals("<b>Lock</b> your bags to the b....", ((TextView) row.findViewById(R.id.txtMsg)).getText().toString());

		shadowOf(list).performItemClick(1);
		Activity item = Device.follow(news);
		assertEquals("Do not accept food from strangers", text(item, R.id.txtTitle));
		assertEquals("06/02/2024 09:30 AM", text(item, R.id.txtdate));
		assertEquals("Report any offer of food or drink by strangers to GRP 1512.", text(item, R.id.txtMsg));
		ImageView image = (ImageView) item.findViewById(R.id.imgNotice);
		// The notice image is scaled to the screen's width.
		assertEquals(item.getResources().getDisplayMetrics().widthPixels, bitmap(image).getWidth());

		image.performClick();
		Activity zoom = Device.follow(item);
		assertEquals("http://images.example/news2.png", zoom.getIntent().getStringExtra("img"));
		ImageView big = (ImageView) zoom.findViewById(R.id.imgZoom);
		// The zoom screen keeps the image at its downloaded width of 200 pixels.
		assertEquals(200, bitmap(big).getWidth());
		zoom.findViewById(R.id.btnZoomIn).performClick();
		zoom.findViewById(R.id.btnZoomIn).performClick();
		zoom.findViewById(R.id.btnZoomOut).performClick();
		float[] m = new float[9];
		big.getImageMatrix().getValues(m);
		// In, in, out: 1 × 1.25 × 1.25 × 0.8 = 1.25.
		assertEquals(1.25f, m[Matrix.MSCALE_X], 0.001f);
		zoom.findViewById(R.id.btnBack).performClick();
		assertTrue(zoom.isFinishing());
	}

	@Test
	public void footersOpenNewsAndContactsWithTheirTitlesAndNewsOfflineShowsTheStoredList() throws Exception {
		Application app = knownPhone();
		Activity home = Device.open(RailwayMainActivity.class);
		// The search starts from the footer holding the contact button, so btnnews below is the
		// footer's button and not another view with that id.
		View footer = (View) home.findViewById(R.id.btncontact).getParent();
		footer.findViewById(R.id.btnnews).performClick();
		Activity news = Device.follow(home);
		assertEquals("Useful Tips", text(news, R.id.txtpagetitle));
		news.findViewById(R.id.btncontact).performClick();
		Activity contacts = Device.follow(news);
		assertEquals("Police Contacts", text(contacts, R.id.txtpagetitle));

		// Offline, the news screen has to fall back on the three items stored earlier.
		network(app, null);
		contacts.findViewById(R.id.btnnews).performClick();
		news = Device.follow(contacts);
		ListView list = (ListView) news.findViewById(R.id.listViewNews);
		assertEquals(3, list.getAdapter().getCount());
		shadowOf(list).performItemClick(2);
		assertEquals("Women helpline on trains", text(Device.follow(news), R.id.txtTitle));
	}

	@Test
	public void contactsOfTheStateDialOrTextAndThePickerChangesTheState() throws Exception {
		Application app = knownPhone();
		Activity home = Device.open(RailwayMainActivity.class);
		home.findViewById(R.id.btncontactlist).performClick();
		Activity contacts = Device.follow(home);
		assertEquals("Police Contacts", text(contacts, R.id.txtpagetitle));
		ListView list = (ListView) contacts.findViewById(R.id.listViewNews);
		shadowOf(list).populateItems();
		assertEquals(3, list.getChildCount());
		// The second row's number is the one the call and message buttons must use.
		String number = ((TextView) list.getChildAt(1).findViewById(R.id.txtContactNo)).getText().toString();
		assertEquals("9425600101", number);

		shadowOf(list).performItemClick(1);
		Dialog choice = ShadowDialog.getLatestDialog();
		choice.findViewById(R.id.btncall).performClick();
		Intent dial = shadowOf(contacts).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:" + number, dial.getDataString());
		choice.findViewById(R.id.btnsendmessage).performClick();
		Intent sms = shadowOf(contacts).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		assertEquals("smsto:" + number, sms.getDataString());

		// Picking the list's second state while Madhya Pradesh is shown stores state 2 and loads
		// its two contacts.
		pickState(contacts, "Madhya Pradesh", 1).findViewById(R.id.btnOk).performClick();
		shadowOf(list).populateItems();
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("2", SharedPreference.getSharedPrefer(app, "stateId"));
	}

	/** Opens the state dialog from the help icon, checks the state it shows and picks a state. */
	static Dialog pickState(Activity contacts, String shown, int position) {
		contacts.findViewById(R.id.btnhelpicon).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals(shown, ((TextView) dialog.findViewById(R.id.btnSelectState)).getText().toString());
		dialog.findViewById(R.id.btnSelectState).performClick();
		ListView states = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.spinneritemlist);
		shadowOf(states).performItemClick(position);
		// Lets the picked state's contacts download before the caller acts.
		Device.idle();
		return dialog;
	}

	@Test
	public void withNoStateThePickerAsksForOneAndCloseKeepsTheStoredState() throws Exception {
		Application app = Device.phone();
		SharedPreference.setSharedPrefer(app, "transporter_contact", PHONE);
		Activity home = Device.open(RailwayMainActivity.class);
		home.findViewById(R.id.btncontactlist).performClick();
		Activity contacts = Device.follow(home);
		// With no state stored, the contacts screen finds nothing to list.
		assertEquals("No contacts available", ShadowToast.getTextOfLatestToast());
		contacts.findViewById(R.id.btnhelpicon).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("--Select State--", ((TextView) dialog.findViewById(R.id.btnSelectState)).getText().toString());
		dialog.findViewById(R.id.btnOk).performClick();
		// OK without a chosen state is refused with an alert.
		assertEquals("Please Select State", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

		pickState(contacts, "--Select State--", 2).findViewById(R.id.btnCloseD).performClick();
		// Closing after a pick leaves the stored state at 0.
		assertEquals("0", SharedPreference.getSharedPrefer(app, "stateId"));

		// This time OK stores the picked state, whose list holds the single Jaipur contact.
		pickState(contacts, "--Select State--", 2).findViewById(R.id.btnOk).performClick();
		ListView list = (ListView) contacts.findViewById(R.id.listViewNews);
		shadowOf(list).populateItems();
		assertEquals(1, list.getChildCount());
		assertEquals("GRP Control Room Jaipur", ((TextView) list.getChildAt(0).findViewById(R.id.txtName)).getText().toString());
	}

	/** The code the server issued to the number, as the phone network would carry it; null if none. */
	static String issuedCode(String number) throws Exception {
		// The host is reached through the HTTP proxy that Device points at the backend. On a 200
		// reply, the body's first word is the code; any other status gives null.
		HttpURLConnection c = (HttpURLConnection) new URL("http://app-server.example/verification-code?number=" + number).openConnection();
		return c.getResponseCode() == 200 ? new Scanner(c.getInputStream()).next() : null;
	}

	/** Delivers an incoming SMS as the system does: SMS_RECEIVED with an SMS-DELIVER PDU. */
	static void smsArrives(Context app, String text) {
		// The SMS-SUBMIT PDU's address, PID, DCS and user data, in an SMS-DELIVER with a timestamp
		byte[] submit = SmsMessage.getSubmitPdu(null, "1512", text, false).encodedMessage;
		// The SMS-SUBMIT PDU starts its address at index 2 with a digit count, then a type byte
		// and two digits per byte. For "1512": 4 digits → 4 + (4 + 1) / 2 = 6, the index just past
		// the address.
		int afterAddress = 4 + (submit[2] + 1) / 2;
		ByteArrayOutputStream pdu = new ByteArrayOutputStream();
		pdu.write(new byte[] {0, 4}, 0, 2);
		// Copies six bytes from index 2 (for "1512"): the address header and digits, then PID and
		// DCS.
		pdu.write(submit, 2, afterAddress);
		pdu.write(new byte[] {0x42, 0x20, 0x60, 0x01, 0x51, 0, 0}, 0, 7);
		// Skips the two bytes at afterAddress and copies the rest of the PDU from index
		// afterAddress + 2 onward.
		pdu.write(submit, afterAddress + 2, submit.length - afterAddress - 2);
		app.sendBroadcast(new Intent("android.provider.Telephony.SMS_RECEIVED")
				.putExtra("pdus", new Object[] {pdu.toByteArray()}).putExtra("format", "3gpp"));
		Device.idle();
	}

	static ActiviateAccountActivity confirmNumber(Activity host, String number) throws Exception {
		// Built directly with "start", as EnterContactNumberActivity would, so the number skips
		// the entry form.
		CustomDialogClass confirm = new CustomDialogClass(host, number, "start");
		confirm.show();
		assertEquals(number, ((TextView) confirm.findViewById(R.id.txtphoneNumber)).getText().toString());
		confirm.findViewById(R.id.btn_ok).performClick();
		Device.idle();
		// Confirming starts the activation screen, which this opens as the system would.
		return (ActiviateAccountActivity) Device.follow(host);
	}

	@Test
	public void activationTakesTheCodeFromTheServersSmsAndOpensHome() throws Exception {
		Application app = Device.phone();
		Activity enter = Device.open(EnterContactNumberActivity.class, new Intent().putExtra("from", "start"));
		ActiviateAccountActivity activate = confirmNumber(enter, PHONE);
		// Confirming closes the entry screen and stores the number.
		assertTrue(enter.isFinishing());
		assertEquals(PHONE, SharedPreference.getSharedPrefer(app, "transporter_contact"));

		String code = issuedCode(PHONE);
		smsArrives(app, "Your verification Code is " + code);
		// The incoming SMS fills in the code field by itself.
		assertEquals(code, text(activate, R.id.edtaccesscode));
		activate.findViewById(R.id.btnactivate).performClick();
		Device.idle();
		assertEquals(RailwayMainActivity.class.getName(), shadowOf(activate).getNextStartedActivity().getComponent().getClassName());
		// The activation id comes from the server's reply to a good code.
		assertEquals("10", SharedPreference.getSharedPrefer(app, "activation_id"));
	}

	@Test
	public void activationRefusesAWrongCodeAndTheNumberCanBeEditedOrEnteredAgain() throws Exception {
		Application app = Device.phone();
		Activity enter = Device.open(EnterContactNumberActivity.class, new Intent().putExtra("from", "start"));
		String number = "9876500001";
		CustomDialogClass confirm = new CustomDialogClass(enter, number, "start");
		confirm.show();
		// Edit only closes the dialog, so the server is never asked for a code.
		confirm.findViewById(R.id.btnedit_contact).performClick();
		Device.idle();
		assertFalse(confirm.isShowing());
		assertEquals(null, issuedCode(number));

		ActiviateAccountActivity activate = confirmNumber(enter, number);
		((TextView) activate.findViewById(R.id.edtaccesscode)).setText("0000");
		activate.findViewById(R.id.btnactivate).performClick();
		Device.idle();
		assertEquals("Invalid Code..", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertEquals(null, shadowOf(activate).getNextStartedActivity());
		// The activation id stays at 0.
		assertEquals("0", SharedPreference.getSharedPrefer(app, "activation_id"));

		activate.findViewById(R.id.txtreentercontact).performClick();
		Intent again = shadowOf(activate).getNextStartedActivity();
		assertEquals(EnterContactNumberActivity.class.getName(), again.getComponent().getClassName());
		assertEquals("start", again.getStringExtra("from"));
		// Re-entering the number clears the stored one to 0 and reopens the entry form with the
		// same "from" extra.
		assertEquals("0", SharedPreference.getSharedPrefer(app, "transporter_contact"));
	}

	/** Checks the one notification posted, then opens it as a tap would. */
	static Activity tapNotification(Application app, String title, String text) throws Exception {
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		List<Notification> posted = shadowOf(manager).getAllNotifications();
		// Exactly one notification is expected. cancelAll below lets the next call see only its
		// own.
		assertEquals(1, posted.size());
		Notification notification = posted.get(0);
		assertEquals(title, String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TITLE)));
		assertEquals(text, String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT)));
		manager.cancelAll();
		notification.contentIntent.send();
		// The PendingIntent starts the screen through the application, so the intent is taken from
		// there.
		Intent screen = shadowOf(app).getNextStartedActivity();
		return Device.open(Class.forName(screen.getComponent().getClassName()).asSubclass(Activity.class), screen);
	}

	@Test
	public void pushedMessagesPostNotificationsThatOpenTheirScreens() throws Exception {
		Application app = Device.phone();
		// tit, msg and img make a news push with a title, text and image.
		Device.push(new Intent("com.google.android.c2dm.intent.RECEIVE")
				.putExtra("tit", "Train 12155 late").putExtra("msg", "Now at platform 4").putExtra("img", "news1.png"));
		Activity push = tapNotification(app, "Train 12155 late", "Now at platform 4");
		assertTrue(push instanceof PuseDialogeActivity);
		assertEquals("Train 12155 late", text(push, R.id.txtTitle));
		assertEquals("Now at platform 4", text(push, R.id.txtMsg));
		assertEquals(push.getResources().getDisplayMetrics().widthPixels, bitmap((ImageView) push.findViewById(R.id.imgNotice)).getWidth());

		// A revertMsg push gets the title GRP Help.
		Device.push(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("revertMsg", "Your report is with GRP Bhopal"));
		Activity reply = tapNotification(app, "GRP Help", "Your report is with GRP Bhopal");
		assertEquals("Your report is with GRP Bhopal", text(reply, R.id.txtRevertMsg));

		// title, type and message make a notification that opens the details screen.
		Device.push(new Intent("com.google.android.c2dm.intent.RECEIVE")
				.putExtra("title", "Status").putExtra("type", "report").putExtra("message", "FIR registered"));
		Activity note = tapNotification(app, "Status", "FIR registered");
		assertTrue(note instanceof NotificationDetailsActivity);
		assertEquals("Status", text(note, R.id.txtTitle));
		assertEquals("FIR registered", text(note, R.id.txtMsg));

		Activity feedback = Device.open(FeedBack_Activity.class);
		assertEquals("Feedback", text(feedback, R.id.txttitle));
		feedback.findViewById(R.id.btnBack).performClick();
		assertTrue(feedback.isFinishing());
	}

	@Test
	public void optionsMenuShowsAboutDisclaimerAndDevelopedByAndExits() throws Exception {
		knownPhone();
		Activity home = Device.open(RailwayMainActivity.class);
		// The three arrays line up by index: menu item, page title, page text.
		int[] items = {R.id.About, R.id.Declimer, R.id.DevlopedBy};
		String[] titles = {"MP GRP Helpline", "Disclaimer", "Developer Info"};
		String[] texts = {home.getString(R.string.about_umc), home.getString(R.string.Desclimer),
				"Developed for the Government Railway Police. http://www.developer.example/"};
		for (int i = 0; i < items.length; i++) {
			shadowOf(home).clickMenuItem(items[i]);
			Activity page = Device.follow(home);
			assertEquals(titles[i], text(page, R.id.txtpagetitle));
			assertEquals(texts[i], text(page, R.id.txtCompanyMsg));
		}
		shadowOf(home).clickMenuItem(R.id.Exit);
		assertTrue(home.isFinishing());
		// Exit finishes home and starts the launcher's home intent.
		assertTrue(shadowOf(home).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
	}

	@Test
	public void adsFromTheLauncherRotateOnTheHomeScreenAndOpenTheirSite() throws Exception {
		Application app = knownPhone();
		// Stores a language choice, which the splash screen's path to home relies on.
		app.getSharedPreferences("ContactFile", 0).edit().putInt("last_language", 0).commit();
		Activity splash = Device.open(Stratscreen.class);
		Device.idleFor(2000);
		// The splash screen leads to one more screen before home, so follow is applied twice.
		Activity home = Device.follow(Device.follow(splash));
		ImageView ad = (ImageView) home.findViewById(R.id.imgAdd);
		// Ads change on a timer outside the main thread, so the loop keeps letting time pass until
		// an image is shown.
		assertTrue(Device.waitFor(() -> {
			Device.idleFor(500);
			return ad.getDrawable() != null;
		}));
		// The same Bitmap object the launcher downloaded, so the home screen shows addList's
		// entries directly.
		assertSame(Stratscreen.addList.get(0).getBitmap(), bitmap(ad));
		ad.performClick();
		assertEquals("http://www.irctc.co.in", shadowOf(home).getNextStartedActivity().getDataString());
		assertTrue(Device.waitFor(() -> {
			Device.idleFor(500);
			return bitmap(ad) == Stratscreen.addList.get(1).getBitmap();
		}));
		ad.performClick();
		assertEquals("http://www.wcr.indianrailways.gov.in", shadowOf(home).getNextStartedActivity().getDataString());
		// With the second entry gone, tapping the ad still shown starts nothing.
		Stratscreen.addList.remove(1);
		ad.performClick();
		assertEquals(null, shadowOf(home).getNextStartedActivity());
	}

	@Test
	public void mailerSendsTheMailWithItsAttachmentThroughTheGivenServer() throws Exception {
		Device.phone();
		// A dynamic port avoids clashes with any other SMTP server running on the host.
		GreenMail smtp = new GreenMail(ServerSetupTest.SMTP.dynamicPort());
		smtp.start();
		try {
			smtp.setUser("grp@app.example", "grp@app.example", "secret");
			String port = String.valueOf(smtp.getSmtp().getPort());
			File report = File.createTempFile("report", ".txt");
			Files.write(report.toPath(), "FIR 12/2024".getBytes());
			assertTrue(Mailer.sendMail("grp@app.example", "secret", "127.0.0.1", port, "", "true", false, "", "",
					new String[] {"sp@police.example"}, new String[] {"cc@police.example"}, new String[0],
					"Report", "<b>Stolen bag</b>", report.getPath(), "report.txt", "GRP Help"));
			MimeMessage[] got = smtp.getReceivedMessages();
			// GreenMail stores one copy per recipient, so the To and Cc addresses give two
			// messages.
			assertEquals(2, got.length);
			assertEquals("Report", got[0].getSubject());
			assertEquals("GRP Help <grp@app.example>", got[0].getFrom()[0].toString());
			MimeMultipart parts = (MimeMultipart) got[0].getContent();
			// Part 0 is the HTML body as given, and part 1 is the attachment under the name passed
			// in.
			assertEquals("<b>Stolen bag</b>", parts.getBodyPart(0).getContent());
			assertEquals("report.txt", parts.getBodyPart(1).getFileName());
			assertEquals("FIR 12/2024", GreenMailUtil.getBody(parts.getBodyPart(1)));

			assertTrue(Mailer.sendMail("grp@app.example", "secret", "127.0.0.1", port, "", "true", false, "", "",
					new String[] {"sp@police.example"}, new String[0], new String[0], "Report", "Bag found", "", "", "GRP Help"));
			// Without an attachment path, the body is plain content and not a multipart. This
			// message is the third one stored.
			assertEquals("Bag found", smtp.getReceivedMessages()[2].getContent());
			assertFalse(Mailer.sendMail("grp@app.example", "wrong", "127.0.0.1", port, "", "true", false, "", "",
					new String[] {"sp@police.example"}, new String[0], new String[0], "Report", "Bag found", "", "", "GRP Help"));
			// A wrong password makes sendMail return false and deliver nothing.
			assertEquals(3, smtp.getReceivedMessages().length);
		} finally {
			smtp.stop();
		}
	}
}
