/*
 * Static helpers used across the app: alert dialogs (some finish the calling Activity), e-mail and
 * string checks, date and time reformatting, network, location and service status checks, device
 * id lookup, and string storage in the "citystatecountry" preferences file. getFileLocation and
 * saveBitmap both pick a writable storage root with an MPGRP subfolder under it. They record the
 * chosen root, folder and file in the public static fields root, dir and file, so whichever of
 * them ran last decides what those fields hold.
 */
package com.info.commonFunction;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.EditText;

import com.info.railwayapp.R;
import com.info.service.RegDataUploadService;

import java.io.File;
import java.io.FileOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Common functions used for whole Application
 */
public class CommonFunction {

	/**
	 * Set by getFileLocation and saveBitmap: root is the storage base, dir the folder under it,
	 * file the target inside dir; readers see the result of the most recent call.
	 */
	public static File dir;
	public static File root;
	public static File file;
	public static Dialog spinnerDialog;
	private static Dialog dialog;
	private static EditText txtMsg;
	/**
	 * Folder name appended to the storage root; it is not final, so reassigning it changes the
	 * path used by later calls.
	 */
	public static String directoryName = "MPGRP";
	/**
	 * Name of the preferences file used by setPreferences and getPreference.
	 */
	public static final String CITY_STATE_COUNTRY = "citystatecountry";
	public static final String CITY_LAST_COUNT = "city_last_count";

	/**
	 * AlertBox used to show any alert with message
	 *@param message
	 *@param context
	 * **/

	public static void AlertBox(String message, Context context) {

		new AlertDialog.Builder(context).setTitle("Alert!")
				.setMessage(message)

				.setPositiveButton("OK", null)

				.show();
	}
/**
 *used to check email-id validation
 * @param email
 */


	public static boolean eMailValidation(String email) {
		String expression = ".+@.+\\.[a-z]+";
		CharSequence inputStr = email;

		Pattern pattern = Pattern.compile(expression);
		Matcher matcher = pattern.matcher(inputStr);

		return matcher.matches();
	}
/**
 *used to show the alert message with Title
 * @param title
 * @param message
 * @param context
 */

	public static void AlertBoxWithTitle(String title, String message,
										 Context context) {

		new AlertDialog.Builder(context).setTitle(title).setMessage(message)

				.setPositiveButton("OK", null)

				.show();

	}

/**
 * used to show the alert message with Activity Finish
 * @param message
 * @param context
 */
	public static void AlertBoxWithFinishActivity(String message,
												  final Context context) {

		// context must be an Activity, because the OK handler casts it in order to finish that
		// screen.
		new AlertDialog.Builder(context)
				.setTitle(context.getResources().getString(R.string.alert))
				.setMessage(message)
				.setPositiveButton(
						context.getResources().getString(R.string.ok),
						new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog,
												int whichButton) {

								((Activity) context).finish();
								dialog.dismiss();
							}
						}).show();

	}
/**
 *used to show alert message
 */
	public static void showMessage(String message, Context context) {
		new AlertDialog.Builder(context).setTitle("Alert!")
				.setMessage(message)
				.setPositiveButton("OK", null)
				.show();
	}

	/**
	 * used to show the alert message with Activity Finish and dismiss the alert dialog with back
	 * @param message
	 * @param context
	 */
	public static void AboutBoxWithFinishActivitywithBack(String message,
														  final Context context) {
		// Like AlertBoxWithFinishActivity, but pressing Back also dismisses the dialog and
		// finishes the Activity.
		new AlertDialog.Builder(context)

				.setTitle(context.getResources().getString(R.string.alert))

				.setMessage(message)

				.setPositiveButton("OK", new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog,
										int whichButton) {
						((Activity) context).finish();

						dialog.dismiss();

					}

				})
				.setOnKeyListener(new DialogInterface.OnKeyListener() {
					@Override
					public boolean onKey(DialogInterface arg0, int keyCode,
										 KeyEvent event) {
						if (keyCode == KeyEvent.KEYCODE_BACK) {
							arg0.dismiss();
							((Activity) context).finish();
						}
						// Returning true marks every key as handled, so no key event reaches the
						// dialog's default handling.
						return true;
					}
				})
				.show();
	}

	/**
	 *get File Location inside the application directory
	 * @param context
	 * @param filename
	 * @return
	 */

	public static File getFileLocation(Context context, String filename) {

		// External storage is chosen only when it is mounted and writable; otherwise the app's
		// private files directory is used.
		if (CommonFunction.isSdPresent() && Environment.getExternalStorageDirectory().canWrite()) {

			root = Environment.getExternalStorageDirectory();

		} else {

			root = context.getFilesDir();
		}
		try {

			// dir and file are set only when root is writable. mkdir creates just the one MPGRP
			// level, and the returned File only names the path: nothing is written to disk here.
			if (root.canWrite()) {
				dir = new File(root.getAbsoluteFile() + "/" + directoryName);
				if (dir.exists()) {
					file = new File(dir, filename);
				} else {
					dir.mkdir();
					file = new File(dir, filename);
				}

			}
		} catch (Exception e) {
		}
		return file;
	}
	/**
	 *saved bitmap image
	 * @param finalBitmap
	 * @param context
	 * @param filename
	 */

	public static void saveBitmap(Bitmap finalBitmap, Context context, String filename) {

		// Repeats getFileLocation's choice of root and folder, then writes the bitmap as JPEG at
		// quality 85 to dir/filename, replacing any file of that name. Any failure, including a
		// null bitmap, is logged and swallowed, so the caller gets no signal.
		try {
			File fileName;

			if (CommonFunction.isSdPresent() && Environment.getExternalStorageDirectory().canWrite()) {
				root = Environment.getExternalStorageDirectory();

			} else {

				root = context.getFilesDir();
			}

			if (root.canWrite()) {
				dir = new File(root.getAbsoluteFile() + "/" + directoryName);
				if (dir.exists()) {
					fileName = new File(dir, filename);
					file = fileName;
				} else {
					dir.mkdir();
					fileName = new File(dir, filename);
					file = fileName;
				}

			}

			if (!dir.exists()) {
				dir.mkdirs();
			}
			File imageFile = new File(dir, filename);

			FileOutputStream fos = new FileOutputStream(imageFile);
			finalBitmap.compress(Bitmap.CompressFormat.JPEG, 85, fos);
			fos.flush();
			fos.close();
		} catch (Exception e) {
			Log.e("Problem in file saving", "" + e);
		}

	}
	/**
	 *check for sdCard is present or not in device
	 */

	public static boolean isSdPresent() {
		// True only for MEDIA_MOUNTED, which means readable and writable; a read-only mount counts
		// as absent.
		return Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
	}
	/**
	 *get Image name with current time
	 */

	public static String CreateImageName() {
		// The name is the current time in milliseconds, e.g. 12345 ms gives 12345.jpg.
		return String.format("%d.jpg", System.currentTimeMillis());
	}

	/**
	 *get Vedio name with current time
	 */
	public static String CreateVedioName() {
		return String.format("%d.mp4", System.currentTimeMillis());
	}
	/**
	 *used to set key-value in SharedPreferences
	 */

	public static void setPreferences(Context context, String strKey,
									  String strValue) {
		Log.e("new value", "" + strValue);
		// commit blocks until the write finishes; the new value is also written to the error log.
		SharedPreferences.Editor settings = context.getSharedPreferences(CITY_STATE_COUNTRY,
				Context.MODE_APPEND).edit();
		settings.putString(strKey, strValue);
		settings.commit();
	}

	/**
	 *used to get preference value for key
	 */

	public static String getPreference(Context context, String strKey) {
		String strResult = "";
		SharedPreferences prefs = context.getSharedPreferences(
				CITY_STATE_COUNTRY, Context.MODE_APPEND);
		// A missing key yields "0", so callers cannot tell an unset key from a stored "0".
		strResult = prefs.getString(strKey, "0");

		return strResult;
	}
	/**
	 *returns a random number from 0 to 99
	 */


	public static int getRandomNumber() {
		// Math.random() lies in [0, 1), so value lies in [0, 100) and the cast truncates, e.g.
		// 0.9999 gives 99.99 and then 99.
		final double value = Math.random() * 100;
		return (int) value;

	}


	/**
	 *get the device id, falling back to the build serial
	 */

	@SuppressLint("NewApi")
	public static String getIMEINo(Context _context) {
		TelephonyManager telephonyManager = (TelephonyManager) _context
				.getSystemService(Context.TELEPHONY_SERVICE);
		String imeiNumber = telephonyManager.getDeviceId();

		// getDeviceId returns null when no id is available; Build.SERIAL is used instead.
		if (imeiNumber == null) {
			imeiNumber = Build.SERIAL;
			Log.e("Build.serial", imeiNumber);
		}
		return imeiNumber;

	}

	/**check string
	 * returns value2 when value is null, empty, "null" or "(null)"
	 */
	public static String checkString(String value, String value2) {
		Log.e("ckeck string", "check string " + value);
		// The null test comes first, so the later calls never run on null. The "null" and "(null)"
		// checks ignore case, so checkString("NULL", "-") also returns "-".
		if (value == null || value.equalsIgnoreCase("")
				|| value.toString().equalsIgnoreCase("null")
				|| value.toString().equalsIgnoreCase("(null)")) {
			value = value2;
		}
		return value;
	}
	/**check network connection available or not
	 */
	public static boolean haveInternet(Context context) {
		boolean connected = false;
		ConnectivityManager conMgr = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo activeNetworkInfo = conMgr.getActiveNetworkInfo();
		// Connected means an active network exists, is connected and is not roaming; a roaming
		// connection counts as offline.
		if (activeNetworkInfo == null) {
			connected = false;
		} else {
			if (!activeNetworkInfo.isConnected()) {

				connected = false;
			} else {
				if (activeNetworkInfo.isRoaming()) {

					connected = false;
				} else
					connected = true;
			}
		}

		return connected;
	}

	/**check location in service
	 */

	public static boolean IsLocationServiceOn(Context context) {
		LocationManager service = (LocationManager) context
				.getSystemService(Context.LOCATION_SERVICE);
		boolean enabledGPS = false;
		// Only the GPS provider is checked; any exception from the check is ignored and leaves the
		// result false.
		try {
			enabledGPS = service
					.isProviderEnabled(LocationManager.GPS_PROVIDER);
		} catch (Exception ex) {
		}
		if (enabledGPS) {
			return true;

		}
		return enabledGPS;

	}

	/**get Converted Date
	 * From MM/dd/yyyy date to dd/MM/yyyy date
	 */

	public static String getConvertDate(String date) {
		String newDate = "";
		
		// Empty or unparseable input gives "". Otherwise the month and day fields swap places and
		// the year stays last.
		if (!date.equalsIgnoreCase("")) {
			
			String inputPattern = "MM/dd/yyyy";
			String outputPattern = "dd/MM/yyyy";
			SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
			SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

			try {

				Date date1 = inputFormat.parse(date);

				newDate = outputFormat.format(date1);

			} catch (ParseException e) {

			}
		}
		return newDate;
	}

	/**get Converted time
	 * from HH:mm:ss.SSS or HH:mm:ss time to hh:mm a time
	 */

	public static String getConvertTime(String date) {
		String newDate = "";
		try {
			// Tries the pattern with milliseconds first and, if parsing throws, retries without
			// them; if both fail the result is null, not "". Example: "14:05:30" fails the first
			// pattern, matches the second and gives "02:05 PM", with the AM/PM text in the default
			// locale.
			String inputPattern = "HH:mm:ss.SSS";
			String outputPattern = "hh:mm a";
			SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
			SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);
			Date date1 = inputFormat.parse(date);
			newDate = outputFormat.format(date1);
		}

		catch (Exception e) {
			e.printStackTrace();
			try {
				String inputPattern = "HH:mm:ss";
				String outputPattern = "hh:mm a";
				SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
				SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);
				Date date1 = inputFormat.parse(date);
				newDate = outputFormat.format(date1);
			}

			catch (Exception e1) {
				e.printStackTrace();
				newDate = null;
			}

		}
		return newDate;
	}
	/**get Converted time
	 * from HH:mm:ss time to hh:mm a time
	 */
	public static String getSmartFaqTime(String date) {
		// Uses a single HH:mm:ss pattern, so input that does not parse gives null. Trailing
		// milliseconds still parse, because parse ignores any text after the match.
		String newDate = "";
		try {
			String inputPattern = "HH:mm:ss";
			String outputPattern = "hh:mm a";
			SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
			SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);
			Date date1 = inputFormat.parse(date);
			newDate = outputFormat.format(date1);
		}

		catch (Exception e) {
			e.printStackTrace();
			newDate = null;
		}
		return newDate;
	}
	/**
	 * Returns "" for null, empty or unparseable input. T and Z become spaces so an ISO-style value
	 * fits the pattern, and parse ignores the trailing space. Input and output share one pattern,
	 * so the result has the form yyyy-MM-dd HH:mm:ss.
	 */
	public static String get_dateMMDDYYYY(String date) {
		String newDate = "";
		String inputPattern = "";

		if (date == null) {
			return "";
		} else if (date.equals("")) {
			return "";
		}
		if (date.contains("T")) {
			date = date.replaceAll("T", " ");
		}
		if (date.contains("Z")) {
			date = date.replaceAll("Z", " ");
		}
		try {
			inputPattern = "yyyy-MM-dd HH:mm:ss";
			SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
			SimpleDateFormat outputFormat = new SimpleDateFormat(inputPattern);
			Date date1 = inputFormat.parse(date);
			newDate = outputFormat.format(date1);
		}

		catch (Exception e) {
			e.printStackTrace();

		}
		return newDate;

	}
	/**
	 * Same as AlertBox but titled "Message!".
	 */
	public static void AboutBox(String message, Context context) {

		new AlertDialog.Builder(context).setTitle("Message!")
				.setMessage(message)

				.setPositiveButton("OK", null)

				.show();
	}


	public static boolean isMyServiceRunning(Context context) {
		ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// Returns true at the first running service whose class name equals
		// RegDataUploadService's; Integer.MAX_VALUE asks for the full list.
		for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
			if (RegDataUploadService.class.getName().equals(service.service.getClassName())) {
				return true;
			}
		}
		return false;
	}
}
