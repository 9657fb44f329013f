package com.info.railwayapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.telephony.TelephonyManager;

import backend.BackendServer;

import java.time.Duration;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.function.BooleanSupplier;

import javax.net.ssl.HttpsURLConnection;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The host's part under Robolectric: what a phone gives the app (the manifest's permissions, a
 * device id, a GPS fix with its address, a network) and the backend stand-in on loopback, which
 * every request reaches through the JVM's proxy settings (HTTPS through its CONNECT tunnel, with
 * its certificate trusted and the host name checked).
 */
public final class Device {

	public static final String IMEI = "356938035643809";
	static BackendServer server;
	/** The AsyncTasks' background work, run by idle() after the main thread's work, in order. */
	static final Queue<Runnable> background = new ConcurrentLinkedQueue<Runnable>();

	static BackendServer server() {
		if (server == null) {
			server = BackendServer.start(Integer.getInteger("backend.port", 0));
		}
		return server;
	}

	/** Sets up the phone. */
	static Application phone() throws Exception {
		// Each Robolectric sandbox (one per configuration) has its own server: point the proxies
		// at this one.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server().port()));
		System.setProperty("https.proxyHost", "127.0.0.1");
		System.setProperty("https.proxyPort", String.valueOf(server().tunnelPort()));
		HttpsURLConnection.setDefaultSSLSocketFactory(server().ssl().getSocketFactory());
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(app.getPackageManager()
				.getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(IMEI);
		LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
		for (String provider : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
			Location fix = new Location(provider);
			fix.setLatitude(23.2665);
			fix.setLongitude(77.4130);
			fix.setTime(System.currentTimeMillis());
			shadowOf(locationManager).setProviderEnabled(provider, true);
			shadowOf(locationManager).setLastKnownLocation(provider, fix);
		}
		DeviceGeocoder.state = "Madhya Pradesh";
		background.clear();
		ShadowPausedAsyncTask.overrideExecutor(background::add);
		if (DashBoard.timer != null) {
			DashBoard.timer.cancel();
			DashBoard.timer = null;
		}
		return app;
	}

	/** Runs what the main thread and the AsyncTasks have to do now. */
	static void idle() {
		do {
			shadowOf(Looper.getMainLooper()).idle();
			for (Runnable task; (task = background.poll()) != null; ) {
				task.run();
			}
		} while (!shadowOf(Looper.getMainLooper()).isIdle());
	}

	/** Lets the given time pass on the main thread. */
	static void idleFor(long millis) {
		idle();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
		idle();
	}

	/** Waits up to ten seconds for work on other threads (timers, services) to reach a state. */
	static boolean waitFor(BooleanSupplier done) throws InterruptedException {
		for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(50)) {
			idle();
			if (done.getAsBoolean()) {
				return true;
			}
		}
		return false;
	}

	/** Opens a screen as the system would, with its intent. */
	static <T extends Activity> T open(Class<T> screen, Intent intent) {
		T activity = Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
		idle();
		return activity;
	}

	static <T extends Activity> T open(Class<T> screen) {
		return open(screen, new Intent());
	}

	/**
	 * Hands the app's messaging service what Google's push service would: a new token
	 * (com.google.firebase.messaging.NEW_TOKEN with "token") or a message with its data as extras.
	 */
	static void push(Intent intent) throws ClassNotFoundException {
		Application app = RuntimeEnvironment.getApplication();
		String service = app.getPackageManager().resolveService(
				new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0).serviceInfo.name;
		Robolectric.buildService(Class.forName(service).asSubclass(Service.class), intent).create().startCommand(0, 1).destroy();
		idle();
	}

	/** Opens the screen that the given one started last, as the system would. */
	@SuppressWarnings("unchecked")
	static Activity follow(Activity from) throws ClassNotFoundException {
		Intent next = shadowOf(from).getNextStartedActivity();
		if (next == null) {
			next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		}
		if (next == null || next.getComponent() == null) {
			return null;
		}
		return open((Class<Activity>) Class.forName(next.getComponent().getClassName()), next);
	}
}
