package com.info.railwayapp;

import android.content.Context;
import android.util.Log;

import com.info.comman.CommonUtilities;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Registers the device's push token with the app server.
 */
public final class ServerUtilities {

	/**
	 * Posts the token with the IMEI; true when the server took it (a reply other than "0").
	 */
	static boolean register(Context context, String regId, String imei) {
		ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("regid", regId));
		params.add(new BasicNameValuePair("imeiNo", imei));
		try {
			String result = CustomHttpClient.executeHttpPost(CommonUtilities.GRPPoliceHandler, params).trim();
			return !result.isEmpty() && !"0".equals(result);
		} catch (Exception e) {
			Log.e("ServerUtilities", "register failed", e);
			return false;
		}
	}
}
