/*
 * Runs the app's launch path under Robolectric with native graphics and reports what the screen it
 * settles on shows. start() stores a phone and language from system properties before anything
 * opens, hands the app a push token, then opens the launcher and follows whatever each screen
 * starts. The last screen is drawn to a bitmap and its texts are printed by the recursive print,
 * followed by any dialog still showing, since a dialog has its own window.
 */
package com.info.railwayapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.info.comman.SharedPreference;

import java.io.FileOutputStream;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app in its host (README): the backend stand-in on loopback, a phone, a push token as
 * a new install gets one, the manifest's launcher, then each screen it opens, until one stays. Saves that screen as target/screen.png and
 * prints its visible texts. -Dphone=<number> and -Dlanguage=0|1 start a phone used before.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void start() throws Exception {
		Application app = Device.phone();
		System.out.println("backend stand-in on 127.0.0.1:" + Device.server().port());
		if (System.getProperty("phone") != null) {
			SharedPreference.setSharedPrefer(app, "transporter_contact", System.getProperty("phone"));
		}
		if (System.getProperty("language") != null) {
			// Integer.getInteger parses the property; a value that is not a whole number gives
			// null, which throws NullPointerException when it is unboxed for putInt.
			app.getSharedPreferences("ContactFile", 0).edit()
					.putInt("last_language", Integer.getInteger("language")).commit();
		}
		String token = UUID.randomUUID().toString();
		Device.push(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", token));
		System.out.println("push token handed to the app: " + token);
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity screen = Device.open(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch);
		// screen always holds the latest activity, and follow is asked about it after each pass;
		// null ends the loop and leaves screen as the one that stayed. The 3000 ms idle lets
		// delayed work start the next screen before follow looks.
		for (Activity next = screen; next != null; next = Device.follow(screen)) {
			screen = next;
			Device.idleFor(3000);
			System.out.println("screen: " + screen.getClass().getSimpleName());
		}
		Thread.sleep(2500);
		Device.idleFor(2000);
		View root = screen.getWindow().getDecorView();
		// The size comes from the decor view's laid-out size; a width or height of zero makes
		// createBitmap throw IllegalArgumentException.
		Bitmap png = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(png));
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			png.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("saved target/screen.png; visible texts:");
		print(root);
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			System.out.println("dialog on top:");
			print(dialog.getWindow().getDecorView());
		}
	}

	/**
	 * Walks depth-first in child order; a view that is not VISIBLE cuts off its whole subtree, and
	 * empty texts are skipped.
	 */
	static void print(View view) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("  " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
