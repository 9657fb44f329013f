package com.info.railwayapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.info.comman.SharedPreference;
import com.info.service.UmcContactService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
		assertEquals("9425600100", service.getMobileNo("SOS "));
		assertEquals("1512", app.getSharedPreferences("prefs_help", 0).getString("mobileno", "0"));
		assertEquals(2, Stratscreen.addList.size());
		assertNotNull(Stratscreen.addList.get(0).getBitmap());
	}
}
