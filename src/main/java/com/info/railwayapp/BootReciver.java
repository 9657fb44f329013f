/*
 * Handles a received broadcast by blocking its thread for ten seconds, then starting
 * UploadComplaintService, even if interrupted.
 */
package com.info.railwayapp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BootReciver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {

		
		try {
			Thread.sleep(10000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		Intent mainIntent = new Intent(context, UploadComplaintService.class);
		context.startService(mainIntent);

	}

}
