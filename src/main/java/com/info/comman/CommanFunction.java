/*
 * Provides static helpers for an OK-only dialog, for choosing a storage folder and writing a JPEG
 * bitmap into it, for timestamp file names, for the device ID and for a non-roaming connection
 * check. getFileLocation and saveBitmap pick the root and the MPGRP folder the same way and keep
 * their picks in the shared static root, dir and file fields, so each call overwrites what the
 * previous one left.
 */
package com.info.comman;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.info.railwayapp.R;

import java.io.File;
import java.io.FileOutputStream;

public class CommanFunction {
	public static File root, dir, file;

	public static void AboutBox(String body, Context context) {
		new AlertDialog.Builder(context)
				.setTitle(context.getResources().getString(R.string.dialog_title))
				.setMessage(body)
				.setPositiveButton(context.getResources().getString(R.string.ok), null)
				.show();
	}

	public static File getFileLocation(Context context , String filename){
		// External storage is used only when it is mounted and writable; otherwise the app's
		// private files directory becomes the root.
		if (isSdPresent() && Environment.getExternalStorageDirectory().canWrite()) {
			root = Environment.getExternalStorageDirectory();
		} else {
			root = context.getFilesDir();
		}
		try{
			// If the root is not writable nothing is assigned, so the method returns whatever file
			// already held, or null if no call has set it.
			if (root.canWrite()) {
				dir = new File(root.getAbsoluteFile() + "/MPGRP");
				if (dir.exists()) {
					file = new File(dir, filename);
				} else {
					// mkdir creates only this single folder level, and its result is not checked.
					dir.mkdir();
					file = new File(dir, filename);
				}
			}

		}
		catch (Exception e){}

		return file;
	}

	public static boolean isSdPresent() {
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}

	public static String CreateImageName() {
		// The name is the current time in milliseconds plus .jpg, so two calls in the same
		// millisecond give the same name.
		return String.format("%d.jpg", System.currentTimeMillis());
	}

	public static String CreateVedioName() {
		String fname = String.format("%d.mp4", System.currentTimeMillis());
		Log.e("Vedio Name in create Vedio",fname);
		return fname;
	}

	/** Save Bitmap to a file */
	public static void saveBitmap(Bitmap bitmap, Context context, String  filename) {
		try{
			if (isSdPresent() && Environment.getExternalStorageDirectory().canWrite()) {
				root = Environment.getExternalStorageDirectory();
			} else {
				root = context.getFilesDir();
			}
			if (root.canWrite()) {
				dir = new File(root.getAbsoluteFile() + "/MPGRP");
				if (dir.exists()) {

					file = new File(dir, filename);

				} else {
					dir.mkdir();
					file = new File(dir, filename);
				}
			}
			if(!dir.exists()){
				dir.mkdirs();
			}

			File file1 = new File(dir,filename);
			FileOutputStream out =new FileOutputStream(file1);
			// Writes JPEG at quality 85 of 100; any failure is logged and swallowed, so callers
			// cannot tell whether the file was written.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
			out.flush();
			out.close();
		} catch (Exception e)
		{
			Log.e("Problem in file saving", "" + e);
		}
	}

	public static  String getImeiNumber(Context context) {
		String result = "";
		try {
			TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			result = telephonyManager.getDeviceId();
		} catch (Exception e) {
			Log.e("Exception in get imei number", "");
		}
		return result;
	}

	public static boolean haveInternet(Context context){
		boolean result = false;
		ConnectivityManager connectivityManager =
				(ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connectivityManager.getActiveNetworkInfo();
		if (info == null || !info.isConnected()) {
			result = false;
		} else {
			if (!info.isRoaming()) {
				// a roaming connection counts as no internet
				result = true;
			} else {
				result = false;
			}
		}
		return result;
	}

}
