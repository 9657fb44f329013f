/*
 * Holds app-wide constants: server endpoint addresses, preference file and key names, and the
 * broadcast action and extra name that displayMessage uses to pass text to any registered
 * receiver.
 */
package com.info.comman;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

import org.apache.http.NameValuePair;

public final class CommonUtilities {
    
    // Google project id
     public static final String SENDER_ID = "YOUR_GCM_SENDER_ID";

	/**
	 * The endpoint addresses are public and not final, so any class can reassign them at run time.
	 */
	public static String GRPPoliceHandler = "https://app-server.example/GRPPoliceHandler.ashx";

	public static String IWitnessUplodURL = "https://app-server.example/UploadComplaintDoc.ashx";

public static String IWitnessImageUploadURL = "https://upload-server.example/CitizenCopUploadImage.ashx";

    // Broadcast action for messages to show on screen
    static final String DISPLAY_MESSAGE_ACTION =
            "com.info.railwayapp.DISPLAY_MESSAGE";


    // Intent's extras to get message
    static final String EXTRA_MESSAGE = "message";

    public static final String PREFS_NAME = "PFile";
    public static final String PREFS_LAST_LANGUAGE = "last_language";
    public static final String PREFS_Count = "lastCount";
    public static final String PREFS_NEWS_Count = "news_last_count";
    public static final String PREFS_ZONE_COUNT = "zone_last_count";
    public static final String PREFS_VALUE = "status";
    public static final String FENCING_Count = "fencingCount";
    public static final String PREFS_Contact_Last_Updated = "ContactFile";
    public static final String IMAGEURL = "http://app-server.example/";

    /**
     * Notifies UI to display a message.
     *
     * @param context application's context.
     * @param message message to be displayed.
     */
    static void displayMessage(Context context, String message) {
        // Receivers registered for DISPLAY_MESSAGE_ACTION read the text under the EXTRA_MESSAGE
        // key; with no receiver registered, nothing receives it.
        Intent intent = new Intent(DISPLAY_MESSAGE_ACTION);
        intent.putExtra(EXTRA_MESSAGE, message);
        context.sendBroadcast(intent);
    }
    
	static final String TAG = "GCMDemo";
	/**
	 * Not initialized here, so it stays null until some caller assigns a list, and all callers
	 * share the same reference.
	 */
	public static ArrayList<NameValuePair> postParameters;
}
