/*
 * Checks under Robolectric what the app does on a first start and a later start, and how
 * RailwayMainActivity and RailwayMainActivityNew cope with failed downloads, a non-numeric count
 * reply and their GPS listener. Each test begins with Device.phone() and then reads results back
 * through SharedPreference, UmcContactService and the app's preferences rather than from screen
 * contents. Screen changes are checked by testing the class of what Device.follow returns.
 * startWithDownloadsFailing serves the failed-download test: it lets a screen's first requests
 * through, breaks HTTPS while the looper idles, and then restores it.
 */
package com.info.railwayapp;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

import com.info.comman.SharedPreference;
import com.info.service.UmcContactService;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void firstStartAsksForThePhoneNumber() throws Exception {
		Device.phone();
		Activity splash = Device.open(Stratscreen.class);
		Device.idleFor(2000);
		assertTrue(Device.follow(splash) instanceof EnterContactNumberActivity);
	}

	@Test
	public void laterStartLoadsTheServerListsAndLandsHome() throws Exception {
		Application app = Device.phone();
		// A stored contact and language make this a repeat start; the first test leaves both unset
		// and so gets the phone-number screen instead.
		SharedPreference.setSharedPrefer(app, "transporter_contact", "9876543210");
		app.getSharedPreferences("ContactFile", 0).edit().putInt("last_language", 0).commit();
		Activity splash = Device.open(Stratscreen.class);
		Device.idleFor(2000);
		Activity language = Device.follow(splash);
		assertTrue(language instanceof ChangeLanguageActivity);
		assertTrue(Device.follow(language) instanceof RailwayMainActivity);

		UmcContactService service = new UmcContactService(app);
		assertEquals(3, service.getState().size());
		assertEquals(3, service.ListContact("1").size());
		// The key is passed exactly as written, trailing space included.
		assertEquals("9425600100", service.getMobileNo("SOS "));
		assertEquals("1512", app.getSharedPreferences("prefs_help", 0).getString("mobileno", "0"));
		assertEquals(2, Stratscreen.addList.size());
		assertNotNull(Stratscreen.addList.get(0).getBitmap());
	}

	/** Starts the screen; its first requests reach the server, the downloads they start do not. */
	static void startWithDownloadsFailing(Class<? extends Activity> screen) {
		Robolectric.buildActivity(screen).setup();
		// Polls until the queue is empty, so tasks queued by a task that is running are run as
		// well, here on the test thread.
		for (Runnable task; (task = Device.background.poll()) != null; ) {
			task.run();
		}
		// With the proxy port set to 1, HTTPS connections opened while idling cannot reach the
		// tunnel and fail; the next line puts the tunnel port back so later requests work.
		System.setProperty("https.proxyPort", "1");
		Device.idle();
		System.setProperty("https.proxyPort", String.valueOf(Device.server().tunnelPort()));
	}

	@Test
	public void failedDownloadsKeepTheStoredListsAndComeAgainOnTheNextStart() throws Exception {
		Application app = Device.phone();
		UmcContactService service = new UmcContactService(app);
		// The first start fails its downloads, so nothing is stored (0); a normal start of
		// RailwayMainActivity then fills the list, giving the stored data the loop below must
		// keep.
		startWithDownloadsFailing(RailwayMainActivityNew.class);
		assertEquals(0, service.ListContact("1").size());
		Device.open(RailwayMainActivity.class);
		assertEquals(3, service.ListContact("1").size());

		for (Class<? extends Activity> screen : asList(RailwayMainActivity.class, RailwayMainActivityNew.class)) {
			// The stored count is reset to 1 before each screen, so each pass starts from the same
			// state rather than from what the previous screen left.
			SharedPreference.setSharedPrefer(app, "contact_count_smswise", "1");
			startWithDownloadsFailing(screen);
			assertEquals(3, service.ListContact("1").size());
			assertEquals("9425600100", service.getMobileNo("SOS "));
			assertNotEquals("6", SharedPreference.getSharedPrefer(app, "contact_count_smswise")); // the server's count
		}
	}

	@Test
	public void aCountReplyThatIsNoNumberIsNeitherStoredNorUsed() throws Exception {
		Application app = Device.phone();
		// Every HTTPS request now gets status 200 with a text body; a length of 0 in
		// sendResponseHeaders means a chunked body of any length.
		Device.server().answerHttps(x -> {
			x.sendResponseHeaders(200, 0);
			x.getResponseBody().write("Server busy".getBytes());
			x.close();
		});
		for (Class<? extends Activity> screen : asList(RailwayMainActivity.class, RailwayMainActivityNew.class)) {
			Device.open(screen);
			assertTrue(RegistrationTest.with(R.id.btnSelectState).isShowing());
			assertEquals("0", SharedPreference.getSharedPrefer(app, "contact_count_smswise"));
		}
		// Passing null drops the custom handler so the server answers as usual for anything that
		// runs afterwards.
		Device.server().answerHttps(null);
	}

	@Test
	public void screensReleaseTheirGpsListenerWhenDestroyed() throws Exception {
		Application app = Device.phone();
		LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
		for (Class<? extends Activity> screen : asList(EnterContactNumberActivity.class, RailwayMainActivity.class,
				RailwayMainActivityNew.class)) {
			ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen,
					new Intent().putExtra("from", "start")).setup();
			Device.idle();
			assertEquals(1, shadowOf(locations).getLocationUpdateListeners().size());
			// The count is checked only after the full pause, stop and destroy, so a screen that
			// removes its listener in onPause or onStop passes as well.
			controller.pause().stop().destroy();
			assertEquals(0, shadowOf(locations).getLocationUpdateListeners().size());
		}
	}
}
