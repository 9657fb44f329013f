/*
 * Reads and writes string values in the single preferences file named by
 * SHARED_PREFERENCE_FILE_NAME, using the public key constants below. Both setters write to that
 * file and both getters read from it, returning "0" for a missing key, so a value stored by either
 * setter is visible to either getter. logoutNewLead relies on this: it writes "0" to the lead
 * fields, which then read back the same as if they were never set.
 */
package com.info.commonFunction;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

/**
 * SharedPreferencesUtility used to perform the Insert and selection operation from SharedPreference
 */
public class SharedPreferencesUtility
{

	public static final String SHARED_PREFERENCE_FILE_NAME = "TRADE_SHOW_SHAREDPREFERENCE";

	static ArrayList<String> arrPackage = new ArrayList<String>();

	/**
	 * Key names for the stored values; they are not final, so reassigning one changes where later
	 * reads and writes go.
	 */
	public static String LOGIN_ID = "login_id";
	public static String COMPANY_ID = "company_id";
	public static String COMPANY_NAME = "company_name";
	public static String COMPANY_NAMELOGIN = "company_name_login";
	public static String NAME = "name";
	public static String POSITION = "position";
	public static String ADDRESS = "address";
	public static String ZIPCODE = "zipcode";
	public static String COUNTRY = "country";
	public static String STATE = "state";
	public static String CITY = "city";
	public static String EMAIL_ADDRESS = "email_address";
	public static String CONTACT_NUMBER = "Contact_number";
	public static String APPOINTMENT_DATE = "appointment_date";
	public static String APPOINTMENT_TIME = "appointment_time";
	public static String CAPTURE_IMAGE_NAME = "capture_image_name";
	public static String PROFILE_IMAGE_NAME = "profile_image_name";
	public static String ID_IMAGE_NAME = "id_image_name";
	public static String BUSINESSCARDFRONT_IMAGE_NAME = "business_card_front";
	public static String BUSINESSCARDBACK_IMAGE_NAME = "business_card_back";
	public static String VOICE_NOTE = "voice_note";
	public static String SERVICE_NAME = "service_name";
	public static String CITY_ID = "city_id";
	public static String EVENT_ID = "event_id";
	public static String EVENT_TITLE = "event_title";
	public static String COUNTRY_ID = "country_id";
	public static String STATE_ID = "state_id";
	public static String VOICE_PATH = "voice_path";
	public static String InterestedCategoryId = "interested_categoryId";
	public static String COMMENTQRCODE = "comment_qr_code";

	public static String COMMENT = "comment";

	public static String VisitorIdNo = "VisitorIdNo";

	public static String CompanySizeId = "CompanySizeId";
	public static String LoginId ="LoginId";
	public static String SaveType ="SaveType";
	public static String AttendeeType ="AttendeeType";

	/**
	 * setSharedPreference is used to Set data in shared preference
	 * 
	 * @param context
	 * @param strKey
	 * @param strvalue
	 * **/
	public static void setSharedPreference(Context context, String strKey,
			String strvalue) 
	{
		// commit blocks until the save finishes and reports success, unlike apply in
		// setSharedPreferencesList, which saves in the background.
		SharedPreferences.Editor setting = context.getSharedPreferences(
				SHARED_PREFERENCE_FILE_NAME, Context.MODE_APPEND)
				.edit();
		setting.putString(strKey, strvalue);
		setting.commit();
	}
	/**
	 * getSharedPreference is used to get the stored data from shared preference
	 * to the respective keys
	 * 
	 * @param context
	 * @param strKey
	 * **/
	public static String getSharedPreference(Context context, String strKey) 
	{
		String strResult = "";
		SharedPreferences pref = context.getSharedPreferences(
				SHARED_PREFERENCE_FILE_NAME, Context.MODE_APPEND);
		strResult = pref.getString(strKey, "0");
		return strResult;
	}
	/**
	 * Stores newValues as one string under strkey; apply updates the in-memory values at once and
	 * writes to disk later.
	 */
	public static void setSharedPreferencesList(Context ctx, String strkey,
			String newValues) 
	{
		SharedPreferences pref = ctx.getSharedPreferences(
				SHARED_PREFERENCE_FILE_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor edt = pref.edit();
		edt.putString(strkey, newValues);
		edt.apply();
	}
	/**
	 * Same lookup as getSharedPreference: the same file and the same "0" default.
	 */
	public static String retriveSharedValue(Context c, String key) 
	{
		SharedPreferences getPR = c.getSharedPreferences(
				SHARED_PREFERENCE_FILE_NAME, Context.MODE_PRIVATE);
		return getPR.getString(key, "0");
	}
    /**
     * Resets ten lead fields to "0", committing each one separately. LOGIN_ID, COMPANY_ID, STATE,
     * CITY and the other keys keep their values.
     */
    public static void logoutNewLead(Context context)
    {
        setSharedPreference(context, COMPANY_NAME, "0");
        setSharedPreference(context, NAME, "0");
        setSharedPreference(context, POSITION, "0");
        setSharedPreference(context, ADDRESS, "0");
        setSharedPreference(context, ZIPCODE, "0");
        setSharedPreference(context, COUNTRY, "0");
        setSharedPreference(context, EMAIL_ADDRESS, "0");
        setSharedPreference(context, CONTACT_NUMBER, "0");
        setSharedPreference(context, APPOINTMENT_DATE, "0");
        setSharedPreference(context, APPOINTMENT_TIME, "0");
    }
}
