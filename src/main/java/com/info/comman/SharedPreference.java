/*
 * Stores and reads string values in two separate preference files: setSharedPrefer,
 * getSharedPrefer and getDataSharedPrefer use the file named by GRP_HELPLINE, while
 * setSharedPreference and getSharedPreference use the file named by SHARED_PREFERENCE_FILE_NAME. A
 * value written through one group can be read back only through the same group, because the two
 * files do not share entries. The remaining constants hold string keys for callers to pass to
 * these methods.
 */
package com.info.comman;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreference {

    /**
     * Names a preference file, not a key; it is passed to getSharedPreferences by the second
     * setter and getter.
     */
    public static final String SHARED_PREFERENCE_FILE_NAME = "GRP_SHAREDPREFERENCE";
    /**
     * Also a file name, used by the first setter and both of its getters, even though it sits
     * among the key constants.
     */
    public static final String GRP_HELPLINE="transporter_file";
    public static final String KEEP_ME_LOGIN = "keep_me_login";
    public static final String IS_MESSAGE_SEND = "is_message_send";
    public static final String LAST_CONTACT_COUNT_STATEWISE= "contact_count_statewise";
    public static final String LAST_CONTACT_COUNT_smsWISE = "contact_count_smswise";
    public static final String GRP_ID = "grp_id";
    public static final String PREF_GRP_ID = "pref_grp_id";
    public static final String PREF_RES_VALUE = "pref_res_value";
    public static final String AGENCY_PASSWORD = "agency_password";
    public static final String XML_FILE_NAME = "xml_file_name";

    public static final String PREFS_HELP = "prefs_help";

    /**
     * commit writes to storage synchronously before returning; its success flag is ignored, so a
     * failed write goes unreported.
     */
    public static void setSharedPrefer(Context context, String key, String value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(GRP_HELPLINE, Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsPrivateEditor = sharedPreferences.edit();
        prefsPrivateEditor.putString(key, value);
        prefsPrivateEditor.commit();
    }
    public static String getSharedPrefer(Context context, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(GRP_HELPLINE, Context.MODE_PRIVATE);
        // Missing keys read as "0" here, while getDataSharedPrefer returns an empty string in the
        // same case, so pick the getter that matches the default the caller checks for.
        return sharedPreferences.getString(key, "0");
    }
    public static String getDataSharedPrefer(Context context, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(GRP_HELPLINE, Context.MODE_PRIVATE);
        return sharedPreferences.getString(key, "");
    }
    public static void setSharedPreference(Context context, String key, String value) {

        // Opened with MODE_APPEND rather than MODE_PRIVATE, but the file name decides which store
        // is used, so this pair never sees values written to the GRP_HELPLINE file.
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREFERENCE_FILE_NAME, Context.MODE_APPEND);

        SharedPreferences.Editor prefsPrivateEditor = sharedPreferences.edit();
        prefsPrivateEditor.putString(key, value);
        prefsPrivateEditor.commit();
    }

    public static String getSharedPreference(Context context, String key) {

        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREFERENCE_FILE_NAME, Context.MODE_APPEND);
        // A missing key returns "0", the same default as getSharedPrefer.
        return sharedPreferences.getString(key, "0");
    }


    public static final String TRANSPORTER_ID = "transporter_id";
    public static final String TRANSPORTER_ID_LOCAL = "transporter_id_local";
    public static final String CUSTOMER_ID_GLOBAL = "customer_id_global";
    public static final String TRANSPORTER_DTO = "transporter_dto";
    public static final String CUSTOMER_ID = "customer_id";
    public static final String TRANSPORTER_CONTACT = "transporter_contact";
    public static final String CUSTOMER_CONTACT = "customer_contact";
    public static final String ACTIVATION_ID = "activation_id";
    public static final String TRIP_XML_NAME = "trip_latlng";
    public static final String TRIP_ID = "trip_id";
    public static final String AGENCY_ID = "agency_id";
    public static final String AGENCY_DTO = "agency_dto";
    public static final String AGENCY_USER_NAME = "agency_user_name";
    public static final String TRANSPORTER_TRIP_FILE = "transporter_trip_file";

    /**
     * Keys are case sensitive, so stateId here and StateId below name two different entries.
     */
    public static final String PREFS_STATE_ID = "stateId";
    public static final String PREFS_STATE_NAME = "stateName";

    public static final String PREFS_ZONE_ID = "zoneId";
    public static final String PREFS_ZONE_NAME = "zoneName";

    // last registered state values
    public static final String PREFS_REG_STATE_ID = "regStateId";
    public static final String PREFS_REG_STATE_NAME = "regStateName";

    // values about saved Police Station
    public static final String PREFS_POLICE_STATION_ID = "policeStationId";
    public static final String PREFS_POLICE_STATION_NAME = "policeStationName";

    // values about saved division and police district
    public static final String PREFS_DIVISION_ID = "divisionId";
    public static final String PREFS_DIVISION_NAME = "divisionName";

    public static final String PREFS_POLICE_DISTRICT_ID = "policeDistrictId";
    public static final String PREFS_POLICE_DISTRICT_NAME = "policeDistrictName";

    /**
     * Several constants here differ from their string values: GetName stores under Name and
     * STATENAME_COMPLAINT under stateNAme_complaint, with that exact casing, so use the constants
     * rather than retyped literals.
     */
    public static final String ComplainantType = "ComplainantType";
    public static final String Designation = "Designation";
    public static final String UserRegistrationId = "UserRegistrationId";
    public static final String MobileNo = "MobileNo";
    public static final String Zone = "Zone";
    public static final String District = "District";
    public static final String StateId = "StateId";
    public static final String ImeiNo = "ImeiNo";
    public static final String CreatedDate = "CreatedDate";
    public static final String UpdatedDate = "UpdatedDate";
    public static final String PoliceStation = "PoliceStation";
    public static final String RPFPost = "RPFPost";
    public static final String STATENAME_COMPLAINT = "stateNAme_complaint";
    public static final String Division = "Division";
    public static final String GetName = "Name";
    public static final String GetSharedPrefValue = "GetSharedPrefValue";


}
