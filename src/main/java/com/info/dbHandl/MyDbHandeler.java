/*
 * Keeps the app's local SQLite database, named by DATABASE_NAME, and holds its table and column
 * names as constants that the SQL text is built from. onCreate builds the tables, and onUpgrade
 * drops a set of them and then calls onCreate again. Data comes in three ways: JSON arrays or
 * objects whose keys must equal column names, DTOs mapped field by field for registration records
 * and news, and single strings stored in one-column tables that a matching get method reads back.
 * Most methods open their own connection through getWritableDatabase or getReadableDatabase and
 * close it before returning.
 */
package com.info.dbHandl;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.info.commonFunction.CommonFunction;
import com.info.dto.ComplaintDto;
import com.info.dto.RegRecordDto;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyDbHandeler extends SQLiteOpenHelper {

	/**
	 * Column names for complaint_table in onCreate. Some share their text with KEY_ constants
	 * further down; CATEGORYNAME and KEY_CategoryName are both "CategoryName", so either constant
	 * reaches the same column.
	 */
	public static final String BERTH_NUMBER = "berth_number";

	public static final String TRAIN_NUMBER = "train_number";

	public static final String TRAIN_NAME = "train_name";

	public static final String COACH_CODE = "coach_code";

	public static final String COACH_NUMBER = "coach_number";

	public static final String CATEGORYNAME = "CategoryName";

	public static final String LATITUDE = "Latitude";

	public static final String LONGITUDE = "longitude";

	public static final String CRIME_TYPE = "crime_type";

	public static final String OBSERVATION_TYPE = "observationType";

	public static final String FEEDBACK_FOR = "feedbackFor";

	public static final String STATEID = "stateid";

	public static final String AUDIOPATH = "AudioPath";

	public static final String VIDEOPATH = "VideoPath";

	public static final String EMAIL_ID = "email_id";

	public static final String CONTACTINFO = "contactinfo";

	public static final String NAME = "name";

	public static final String IMEINO = "imeiNo";

	public static final String ID = "id";

	public static final String DESCRIPTION = "Description";

	/**
	 * The single database file that SQLiteOpenHelper opens; every table declared below lives in
	 * it.
	 */
	public static final String DATABASE_NAME = "Traffic";

	/**
	 * Table names. Each is pasted directly into SQL text by onCreate, onUpgrade and the query
	 * methods, so it must stay a plain identifier with no spaces or quotes.
	 */
	public static final String TABLE_CONTACT = "CONTACT_Table";
	public static final String TABLE_AREA = "area_name";
	public static final String TABLE_AREA_CONTACT = "area_contact_tb";
	public static final String TABLE_STATES = "table_states";
	public static final String TABLE_ZONE_DETAIL = "zone_detail";
	public static final String TABLE_NAME = "SOS_Table";
	public static final String TABLE_SMS_CONTACT = "sms_table";
	public static final String TABLE_NEWS_TABLE = "news_table";
	public static final String TABLE_GET_DIVISION = "GetDivision";
	public static final String TABLE_GET_POLICEDISTRICT = "GetPoliceDistrict";
	public static final String TABLE_GET_POLICESTATION = "GetPoliceStation";
	public static final String TABLE_GET_ZONE = "GetZone";
	public static final String TABLE_ADDITIONAL_DETAILS = "additional_details";



	public static final String KEY_CONTACT_ID = "area_contact_id";
	public static final String KEY_CONTACT_NAME = "contact_name";
	public static final String KEY_CONTACT_NUMBER = "contact_number";

	public static final String KEY_CONTACT_CATEGORY = "category";
	public static final String KEY_AREA_ID = "area_id";
	public static final String KEY_AREA_NAME = "area_name";

	public static final String KEY_STATE_ID = "state_id";

	public static final String KEY_STATES = "state_name";
	public static final String KEY_ZONE_NAME = "zone_name";
	public static final String KEY_ZONE_ID = "zone_id";

	public static final String KEY_T_I_NAME = "t_i_name";
	public static final String KEY_T_I_CONTACT_NO = "ti_contact_no";


	/**
	 * Column names of additional_details. onCreate writes that table's key column as the literal
	 * "PrimaryId", which matches PRIMARYID.
	 */
	public static final String PRIMARYID = "PrimaryId";
	public static final String GRPId = "GRPId";
	public static final String TentetivePlace = "TentetivePlace";
	public static final String RailwayStation = "RailwayStation";
	public static final String TentetiveDateTime = "TentetiveDateTime";
	public static final String SuspectType = "SuspectType";
	public static final String SuspectName = "SuspectName";
	public static final String SuspectHuliaDescription = "SuspectHuliaDescription";
	public static final String SuspectBerthNo = "SuspectBerthNo";
	public static final String SuspectPNR = "SuspectPNR";
	public static final String GRPImage = "GRPImage";
	public static final String AdditionalImage = "AdditionalImage";
	public static final String AdditionalAudio = "AdditionalAudio";
	public static final String AdditionalVideo = "AdditionalVideo";
	/**
	 * Column names of feedback_report. KEY_Longtitude is "Longtitude", while complaint_table uses
	 * LONGITUDE, "longitude", so each table needs its own constant.
	 */
	public static final String KEY_GRPImage = "GRPImage";
	public static final String KEY_CrimeType = "CrimeType";
	public static final String KEY_TrainNumber = "TrainNumber";
	public static final String KEY_TrainName = "TrainName";
	public static final String KEY_CoachCode = "CoachCode";
	public static final String KEY_CoachNumber = "CoachNumber";
	public static final String KEY_BerthNumber = "BerthNumber";
	public static final String KEY_CategoryName = "CategoryName";
	public static final String KEY_Status = "Status";
	public static final String KEY_Name = "Name";
	public static final String KEY_EmailId = "EmailId";
	public static final String KEY_contactinfo = "contactinfo";
	public static final String KEY_Description = "Description";
	public static final String KEY_FeedbackFor = "FeedbackFor";
	public static final String KEY_UserRegistrationId = "UserRegistrationId";
	public static final String KEY_SendDate = "SendDate";
	public static final String KEY_Latitude = "Latitude";
	public static final String KEY_Longtitude = "Longtitude";
	public static final String KEY_state_id = "state_id";
	public static final String KEY_state_name = "state_name";
	public static final String KEY_FeedBackType = "FeedBackType";
	public static final String KEY_SendTime = "SendTime";
	public static final String KEY_VideoPath = "VideoPath";
	public static final String KEY_AudioPath = "AudioPath";
	public static final String KEY_SendTimeFormated = "SendTimeFormated";
	public static final String KEY_imeiNo = "imeiNo";
	public static final String KEY_FeedBackId = "FeedBackId";
	public static final String FROMTYPE = "fromtype";
	public static final String TABLE_FEEDBACKDETAILS = "feedback_detail";
	public static final String TABLE_FEEDBACKTITLE = "feedback_title";
	public static final String GRP_COMPLAINT_TABLE = "complaint_table";
	public static final String TABLE_NEWS_TIPS = "news_tips";
	public static final String KEY_NEWS_ID = "news_id";
	public static final String KEY_NEWS_TITLE = "news_title";
	public static final String KEY_NEWS_DESCRIPTION = "description";
	public static final String KEY_NEWS_DATE = "news_date";
	public static final String KEY_NEWS_TIME = "Time";
	public static final String KEY_NEWS_STATUS = "status";
	public static final String KEY_NEWS_THUMB_IMAGE_NAME = "news_thumb_image_name";
	public static final String KEY_NEWS_MAIN_IMAGE_NAME = "news_main_image_name";
	public static final String KEY_NEWS_MAIN_IMAGE = "news_main_image";
	public static final String KEY_NEWS_THUMB_IMAGE = "news_thumb_image";
	/**
	 * Columns of news_tips. onCreate declares them in this order: PushId, title, Message, Time,
	 * ThumbImage, Image, Image_Blob. showNewsData reads them by position 0 to 6, so changing the
	 * order in the table would shift every field it fills.
	 */
	public static final String KEY_NEW_SPUSHID = "PushId";
	public static final String KEY_NEWS_TITLES = "title";
	public static final String KEY_NEWS_MESSAGE = "Message";
	public static final String KEY_NEWS_THUMB_IMAGES = "ThumbImage";
	public static final String KEY_NEWS_IMAGENAME = "Image";
	public static final String KEY_NEWS_IMAGENAME_BLOB = "Image_Blob";

	Context context;
	public static final String SENDDATE = "SendDate";
	public static final String SENDTIME = "SendTime";
	public static final String STATIONNAME = "StationName_city";
	public static final String NEXTSTATION = "nextStation";
	public static final String LASTSTATION = "lastStation";

	/**
	 * Columns of RegRecord. onCreate declares the zone column through KEY_ZONE_ID, and regRecord
	 * and getRegRecord use KEY_RECORD_ZONE_ID. This works only while both strings stay "zone_id".
	 */
	public static final String TABLE_REG_RECORD = "RegRecord";
	public static final String KEY_RECORD_PRIMARYID = "reg_primary_key";
	public static final String KEY_RECORD_COMPLAINTTYPE = "complainantType";
	public static final String KEY_RECORD_DESIGNATION = "designation";
	public static final String KEY_RECORD_NAME = "name";
	public static final String KEY_RECORD_MOBILENO = "mobileNo";
	public static final String KEY_RECORD_STATEID = "stateId";
	public static final String KEY_RECORD_DISTRICT_ID = "district_id";
	public static final String KEY_RECORD_POLICE_STATION_ID = "policeStation_id";
	public static final String KEY_RECORD_ZONE_ID = "zone_id";
	public static final String KEY_RECORD_DIVISION_ID = "division_id";
	public static final String KEY_RECORD_RPFPOST = "RPFPost";
	public static final String KEY_RECORD_IMEINO = "imeiNo";

	/**
	 * Names for the one-column tables. An add method writes a whole string as one row, and the
	 * matching get method reads it back. For your_feedback_report and get_report, the column has
	 * the same name as its table.
	 */
	public static final String TABLE_YOURFEDBACK_REPORT = "your_feedback_report";
	public static final String TABLE_FEEDBACK_REPORT = "feedback_report";
	public static final String KEY_YOUR_FEEDBACK_RES = "your_feedback_report";

	public static final String TABLE_GET_REPORT = "get_report";
	public static final String KEY_GET_REPORT_RES = "get_report";

	public static final String TABLE_STATION_NAME = "station_name";
	public static final String KEY_GET_STATION_NAME_RES = "get_station_name";

	public static final String KEY_GET_POLICE_STATION_RES = "get_police_station";
	public static final String KEY_GET_POLICE_DISTRICT = "get_police_district";
	public static final String KEY_GET_ZONE = "get_zone";
	/**
	 * onCreate, addDivision and getDivision all take the column name from this constant. Changing
	 * its text does not rename the column in an existing database until onUpgrade drops and
	 * recreates GetDivision.
	 */
	public static final String KEY_GET_DIVISION = "get_dividion";

	/**
	 * SQLiteOpenHelper compares version with the version stored in the file. A higher value makes
	 * onUpgrade run on the next getWritableDatabase or getReadableDatabase call.
	 */
	public MyDbHandeler(Context context, String name, SQLiteDatabase.CursorFactory factory,
			int version) {

		// the database name is always DATABASE_NAME, the passed name is ignored
		super(context, DATABASE_NAME, factory, version);
		this.context = context;

	}

	/**
	 * SQLiteOpenHelper runs this once, when the file has no schema yet; onUpgrade also calls it
	 * after its drops.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		// In SQLite, an INTEGER PRIMARY KEY column is an alias for the rowid, so an insert that
		// leaves id out gets the next number.
		String CREATE_CONTACT_TABLE = "create table IF NOT EXISTS " + TABLE_CONTACT + " ("
				+ ID + " Integer primary key," + "contactNo text," + "name text,"
				+ "category text," + "designation text," + "emailAddress text,"
				+ STATEID + " text" + ")";
		db.execSQL(CREATE_CONTACT_TABLE);

		String CREATE_SMSCONTACT_TABLE = "create table IF NOT EXISTS " + TABLE_SMS_CONTACT + " (smsid Integer primary key,contact text,complainttype text)";
		db.execSQL(CREATE_SMSCONTACT_TABLE);

		// The variable CREATE_SMSCONTACT_TABLE is reused here for news_table's statement. The
		// sms_table statement has already run by this point.
		CREATE_SMSCONTACT_TABLE = "create table IF NOT EXISTS " + TABLE_NEWS_TABLE
				+ " (id INTEGER PRIMARY KEY,"
				+ KEY_NEWS_ID + " INTEGER,"
				+ KEY_NEWS_TITLE + " TEXT,"
				+ KEY_NEWS_DESCRIPTION + " TEXT,"
				+ KEY_NEWS_DATE + " TEXT,"
				+ KEY_NEWS_STATUS + " TEXT,"
				+ KEY_NEWS_THUMB_IMAGE_NAME + " TEXT,"
				+ KEY_NEWS_MAIN_IMAGE_NAME + " TEXT,"
				+ KEY_NEWS_THUMB_IMAGE + " blob,"
				+ KEY_NEWS_MAIN_IMAGE + " blob)";
		db.execSQL(CREATE_SMSCONTACT_TABLE);


		// The columns of complaint_table come from the lowercase constants (name, email_id,
		// train_number and so on), not from the KEY_ constants that feedback_report uses. A JSON
		// row meant for one table will not fit the other.
		String CREATE_GRP_COMPLAINT_TABLE = "create table IF NOT EXISTS " + GRP_COMPLAINT_TABLE
				+ " (id INTEGER PRIMARY KEY," + NAME + " TEXT,"
				+ EMAIL_ID + " TEXT,"
				+ CONTACTINFO + " TEXT,"
				+ TRAIN_NAME + " TEXT,"
				+ TRAIN_NUMBER + " TEXT,"
				+ COACH_CODE + " TEXT,"

				+ COACH_NUMBER + " TEXT,"
				+ BERTH_NUMBER + " TEXT,"
				+ KEY_Description + " TEXT,"
				+ CRIME_TYPE + " TEXT,"
				+ SENDDATE + " TEXT,"
				+ SENDTIME + " TEXT,"
				+ LATITUDE + " TEXT,"
				+ LONGITUDE + " TEXT,"
				+ GRPImage + " TEXT,"



				+ VIDEOPATH + " TEXT,"
				+ AUDIOPATH + " TEXT,"
				+ IMEINO + " TEXT,"
				+ OBSERVATION_TYPE + " TEXT,"
				+ FEEDBACK_FOR + " TEXT,"
				+ CATEGORYNAME + " TEXT,"
				+ STATEID + " TEXT,"
				+ FROMTYPE + " TEXT,"
				+ LASTSTATION + " TEXT,"
				+ NEXTSTATION + " TEXT,"
				+ STATIONNAME + " TEXT)";
		db.execSQL(CREATE_GRP_COMPLAINT_TABLE);


		// table_states has no primary key or unique constraint, so the same state_id can be stored
		// more than once.
		String CREATE_STATES_TABLE = "create table IF NOT EXISTS "
				+ TABLE_STATES+ " (" + KEY_STATE_ID + " INTEGER," + KEY_STATES + " TEXT)";
		db.execSQL(CREATE_STATES_TABLE);


		String CREATE_FEEDBACKDETAIL_TABLE = "create table IF NOT EXISTS "
				+ TABLE_ADDITIONAL_DETAILS
				+ " (PrimaryId INTEGER PRIMARY KEY,"
				+ GRPId + " TEXT,"
				+ TentetivePlace + " TEXT,"
				+ RailwayStation + " TEXT,"
				+ TentetiveDateTime + " TEXT,"
				+ SuspectType + " TEXT,"
				+ SuspectName + " TEXT,"
				+ SuspectHuliaDescription + " TEXT,"
				+ SuspectBerthNo + " TEXT,"
				+ SuspectPNR + " TEXT,"
				+ AdditionalImage + " TEXT,"
				+ AdditionalAudio + " TEXT,"
				+ AdditionalVideo + " TEXT)";
		db.execSQL(CREATE_FEEDBACKDETAIL_TABLE);


		String CREATE_NEWS_TABLE = "create table IF NOT EXISTS "
				+ TABLE_NEWS_TIPS
				+ " (" + KEY_NEW_SPUSHID + " INTEGER,"
				+ KEY_NEWS_TITLES + " TEXT,"
				+ KEY_NEWS_MESSAGE + " TEXT,"
				+ KEY_NEWS_TIME + " TEXT,"
				+ KEY_NEWS_THUMB_IMAGES + " TEXT,"
				+ KEY_NEWS_IMAGENAME + " TEXT,"
				+ KEY_NEWS_IMAGENAME_BLOB + " BLOB)";
		db.execSQL(CREATE_NEWS_TABLE);

		// feedback_report has no primary key, and its columns are exactly the KEY_ names. A JSON
		// array whose objects use those keys can be loaded with insertMultipleRecords.
		String CREATE_FEEDBACK_REPORT_TABLE = "create table IF NOT EXISTS "
				+ TABLE_FEEDBACK_REPORT
				+ " ( " + KEY_AudioPath + " TEXT,"
				+ KEY_BerthNumber + " TEXT,"
				+ KEY_CategoryName + " TEXT,"
				+ KEY_CoachCode + " TEXT,"
				+ KEY_CoachNumber + " TEXT,"
				+ KEY_contactinfo + " TEXT,"
				+ KEY_CrimeType + " TEXT,"
				+ KEY_Description + " TEXT,"
				+ KEY_EmailId + " TEXT,"
				+ KEY_FeedbackFor + " TEXT,"
				+ KEY_FeedBackId + " TEXT,"
				+ KEY_FeedBackType + " TEXT,"
				+ KEY_GRPImage + " TEXT,"
				+ KEY_imeiNo + " TEXT,"
				+ KEY_Latitude + " TEXT,"
				+ KEY_Longtitude + " TEXT,"
				+ KEY_Name + " TEXT,"
				+ KEY_SendDate + " TEXT,"
				+ KEY_SendTime + " TEXT,"
				+ KEY_SendTimeFormated + " TEXT,"
				+ KEY_Status + " TEXT,"
				+ KEY_state_id + " TEXT,"
				+ KEY_state_name + " TEXT,"
				+ KEY_TrainName + " TEXT,"
				+ KEY_TrainNumber + " TEXT,"
				+ KEY_UserRegistrationId + " TEXT,"
				+ KEY_VideoPath + " TEXT)";
		db.execSQL(CREATE_FEEDBACK_REPORT_TABLE);

		// SQLite fills reg_primary_key when regRecord leaves it out. This value is the id that
		// delete(int) matches.
		String CREATE_REGRECORD_TABLE = "create table IF NOT EXISTS " +
				TABLE_REG_RECORD + " (" +
				KEY_RECORD_PRIMARYID + " INTEGER PRIMARY KEY, " +
				KEY_RECORD_COMPLAINTTYPE + " TEXT," +
				KEY_RECORD_DESIGNATION + " TEXT," +
				KEY_RECORD_NAME + " TEXT," +
				KEY_RECORD_MOBILENO + " TEXT," +
				KEY_RECORD_STATEID + " TEXT," +
				KEY_RECORD_DISTRICT_ID + " TEXT," +
				KEY_RECORD_POLICE_STATION_ID + " TEXT," +
				KEY_ZONE_ID + " TEXT," +
				KEY_RECORD_DIVISION_ID + " TEXT," +
				KEY_RECORD_RPFPOST + " TEXT," +
				KEY_RECORD_IMEINO + " TEXT)";
		db.execSQL(CREATE_REGRECORD_TABLE);

		// This and the six single-column tables after it use plain CREATE TABLE without IF NOT
		// EXISTS, so onCreate throws if any of them already exists. onUpgrade drops all seven
		// before it calls onCreate.
		String getrecord = "CREATE TABLE "+TABLE_YOURFEDBACK_REPORT+"("
				+ KEY_YOUR_FEEDBACK_RES + " TEXT " + ")";

		db.execSQL(getrecord);

		String getreportrecord = "CREATE TABLE "+TABLE_GET_REPORT+"("
				+ KEY_GET_REPORT_RES + " TEXT " + ")";

		db.execSQL(getreportrecord);

		String getstationreportrecord = "CREATE TABLE "+TABLE_STATION_NAME+"("
				+ KEY_GET_STATION_NAME_RES + " TEXT " + ")";

		db.execSQL(getstationreportrecord);

		String getstationrecord = "CREATE TABLE "+TABLE_GET_POLICESTATION+"("
				+ KEY_GET_POLICE_STATION_RES + " TEXT " + ")";

		db.execSQL(getstationrecord);


		String getdistrictrecord = "CREATE TABLE "+TABLE_GET_POLICEDISTRICT+"("
				+ KEY_GET_POLICE_DISTRICT + " TEXT " + ")";

		db.execSQL(getdistrictrecord);



		String getzonerecord = "CREATE TABLE "+TABLE_GET_ZONE+"("
				+ KEY_GET_ZONE + " TEXT " + ")";

		db.execSQL(getzonerecord);

		String getdivisionrecord = "CREATE TABLE "+TABLE_GET_DIVISION+"("
				+ KEY_GET_DIVISION + " TEXT " + ")";

		db.execSQL(getdivisionrecord);

	}

	/**
	 * Drops the listed tables, losing their rows, and then rebuilds them through onCreate; the
	 * drops must come first because of the plain CREATE TABLE statements. CONTACT_Table,
	 * sms_table, news_table, table_states and feedback_report are not dropped. Their IF NOT EXISTS
	 * statements do nothing, so those tables keep their old rows and old columns.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		db.execSQL("DROP TABLE IF EXISTS " + GRP_COMPLAINT_TABLE);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_AREA);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_AREA_CONTACT);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_ZONE_DETAIL);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_ADDITIONAL_DETAILS);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_YOURFEDBACK_REPORT);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_GET_REPORT);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_STATION_NAME);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_GET_POLICESTATION);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_GET_POLICEDISTRICT);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_GET_ZONE);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_GET_DIVISION);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_REG_RECORD);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_NEWS_TIPS);
		onCreate(db);

	}


	/**
	 * Deletes every row of tblName, since a null where clause matches all rows, and returns the
	 * count that delete reports. The table itself stays.
	 */
	public int deleteAllTableData(String tblName){
		SQLiteDatabase db = this.getWritableDatabase();
		int count = db.delete(tblName, null, null);
		Log.e("Deleted",""+count);
		db.close();
		return count;
	}

	/**
	 * Inserts each JSON object in jArray as one row of tableName. It uses one compiled
	 * InsertHelper statement inside one transaction and returns how many rows were executed. An
	 * empty array returns 0 and commits no rows.
	 */
	public int insertMultipleRecords(JSONArray jArray, String tableName){
		int count = 0;
		SQLiteDatabase db = this.getWritableDatabase();
		// Because the transaction opens before the loop, all rows commit together at
		// endTransaction instead of one commit per row.
		db.beginTransaction();
		DatabaseUtils.InsertHelper ih = new DatabaseUtils.InsertHelper(db, tableName);
		try
		{
			// With 5 records where record 3 throws, the count comes back as 4, the good rows that
			// the commit below keeps.
			for (int i = 0; i < jArray.length(); i++)
			{
				// prepareForInsert clears the previous bindings. A table column that the current
				// object does not name is therefore inserted as NULL, not as the previous record's
				// value.
				ih.prepareForInsert();

				// a failing record is logged and the loop goes on
				try
				{
					JSONObject jObject = jArray.getJSONObject(i);

					Iterator<String> iter = jObject.keys();

					while (iter.hasNext())
					{
						String key = iter.next();
						try
						{
							// Every value is bound as text: the number 12 becomes "12", and a JSON
							// null becomes the text "null" before checkString sees it.
							String value = jObject.get(key)+"";
							value = CommonFunction.checkString(value, "");
							// Each JSON key must equal a column name of tableName. Only
							// JSONException is caught here; any other failure in the lookup or
							// bind is caught by the per-record handler, which drops the whole
							// record.
							ih.bind(ih.getColumnIndex(key), value);
						}
						catch (JSONException e)
						{
							Log.e("Exception", e.toString());
						}
					}
					Log.d("test", "test");
					Log.e(tableName,i+"database added successfully");
					// count grows only after execute returns. A record that fails while binding or
					// executing is not counted.
					ih.execute();
					count++;
				}
				catch (Exception ex)
				{
					Log.e(" Exception name ",ex.toString());
				}
			}
			// Reached even when some records failed, since those failures are caught inside the
			// loop. Only the rows that executed are committed.
			db.setTransactionSuccessful();
		}
		catch (Exception ex)
		{
			// the transaction is not committed
			count = 0;
		}
		finally
		{
			ih.close();
			// Commits if setTransactionSuccessful ran. Otherwise it rolls back every row from this
			// call, which matches the count of 0 set in the outer catch.
			db.endTransaction();
			db.close();
		}
		return count;
	}

	/**
	 * Returns every row of tableName through cursorToJSONArray; an empty table gives an empty
	 * array. tableName is pasted into the SQL text, so it must be a real table name such as one of
	 * the constants above.
	 */
	public JSONArray getDataWithOutDesc(String tableName)
	{
		JSONArray jsonArray;
		SQLiteDatabase db = this.getWritableDatabase();
		String selectQuery = "select * from " + tableName;
		Log.e("select query", tableName + selectQuery);
		Cursor cursor = db.rawQuery(selectQuery, null);
		jsonArray = cursorToJSONArray(cursor);
		cursor.close();
		db.close();
		return jsonArray;
	}



	/**
	 * moveToFirst starts at the first row whatever the cursor's current position is, and the loop
	 * leaves the cursor past the last row; the caller still closes it. Each value is read with
	 * getString, so an INTEGER 7 becomes "7". A NULL value passed to JSONObject.put removes that
	 * key. For example, rows (1,"a") and (2,NULL) under columns id and name give
	 * [{"id":"1","name":"a"},{"id":"2"}]. A column whose read fails is logged and skipped, and the
	 * row is still added.
	 */
	public JSONArray cursorToJSONArray(Cursor cursor) {
		JSONArray result = new JSONArray();

		if (cursor.moveToFirst()) {

			while (!cursor.isAfterLast()) {

				int totalColumn = cursor.getColumnCount();
				JSONObject rowObject = new JSONObject();

				for (int i = 0; i < totalColumn; i++) {
					if (cursor.getColumnName(i) != null) {
						try {
							rowObject.put(cursor.getColumnName(i),
									cursor.getString(i));
						} catch (Exception ex) {
							Log.e("Exception", ex.getMessage());
						}
					}
				}
				result.put(rowObject);
				cursor.moveToNext();
			}
		}
		return result;
	}




	/**
	 * Stores one JSON object as a row of feedback_title, with its keys as column names. Returns
	 * the new rowid, or -1 if insert rejects the row. Returns 0 if an exception is thrown, so 0
	 * and -1 mean different failures.
	 */
	public long addFeedbackTitle(JSONObject jsonObject) {

		long id = 0;
		try {
			SQLiteDatabase db = this.getWritableDatabase();
			ContentValues cv = objectToContentValues(jsonObject);
			id = db.insert(TABLE_FEEDBACKTITLE, null, cv);
			db.close();
		} catch (Exception e) {
			Log.e("Exception addServicesGeneralSRDetail", e.toString());
		}
		return id;

	}

	/**
	 * Copies each key into ContentValues under the same name, always as a String. The keys must
	 * therefore be column names of whatever table the result goes to. For example,
	 * {"title":"A","PushId":4} gives title="A" and PushId="4", before checkString. A key whose
	 * read or put throws is logged and left out, and the other keys are still copied.
	 */
	public static ContentValues objectToContentValues(JSONObject jsonObject) {
		ContentValues contentValues = new ContentValues();
		Iterator<String> iter = jsonObject.keys();
		while (iter.hasNext()) {
			String key = iter.next();
			try {
				String value = jsonObject.get(key) + "";
				value = CommonFunction.checkString(value, "");
				contentValues.put(key, value);
				Log.e("value ContentValues", value);
			} catch (Exception ex) {
				Log.e("Exception objectToContentValues",ex.toString() + " In " + key);
			}
		}
		return contentValues;
	}

	// adding your feedback report value in database
	public void addYourFeedbackReport(String msg) {

		
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();

		
		values.put(KEY_YOUR_FEEDBACK_RES, msg);

		db.insert(TABLE_YOURFEDBACK_REPORT, null, values);

		Log.v("Reading", "ReadContact");
		db.close();

	}

	// getting your feedback report value in database
	public String getYourFeedbackReport() {

		// At least one row must exist: on an empty table, moveToFirst fails and the following
		// getString throws. With several rows, the query has no ORDER BY, so SQLite decides which
		// row comes first. Calling deleteAllTableData before addYourFeedbackReport keeps a single
		// row.
		SQLiteDatabase db = this.getWritableDatabase();

		String selectQuery = "select * from " + TABLE_YOURFEDBACK_REPORT;

		Cursor cursor = db.rawQuery(selectQuery, null);
		Log.e("get last cursor value ", cursor.getCount() + "");
		cursor.moveToFirst();
		String value = cursor.getString(cursor
				.getColumnIndex(KEY_YOUR_FEEDBACK_RES));
		cursor.close();
		db.close();
		return value;
	}
	
	/**
	 * Maps dto to one RegRecord row and returns insert's rowid, or -1 if the row is rejected. If a
	 * getter throws partway through, the exception is only printed, and the row is inserted with
	 * the columns already put.
	 */
	public long regRecord(RegRecordDto dto){
		SQLiteDatabase db = this.getWritableDatabase();
		long id=0;
		ContentValues values = new ContentValues();
		try {

			values.put(KEY_RECORD_COMPLAINTTYPE, dto.getComplainantType());
			values.put(KEY_RECORD_DESIGNATION, dto.getDesignation());
			values.put(KEY_RECORD_NAME, dto.getName());
			values.put(KEY_RECORD_MOBILENO, dto.getMobileNo());
			values.put(KEY_RECORD_STATEID, dto.getStateId());
			values.put(KEY_RECORD_DISTRICT_ID, dto.getDistrict_id());
			values.put(KEY_RECORD_POLICE_STATION_ID, dto.getPoliceStation_id());
			values.put(KEY_RECORD_ZONE_ID, dto.getZone_id());
			values.put(KEY_RECORD_DIVISION_ID, dto.getDivision_id());
			values.put(KEY_RECORD_RPFPOST, dto.getRPFPost());
			values.put(KEY_RECORD_IMEINO, dto.getImeiNo());


		} catch (Exception e) {
			e.printStackTrace();
		}
		id = db.insert(TABLE_REG_RECORD, null, values);
		Log.e("Inserted Image Record", "" + id);
		return id;
	}
	
	/**
	 * Reads every RegRecord row into a new RegRecordDto, in the order the query returns them; an
	 * empty table gives an empty list. Each column is found by name with getColumnIndex, so its
	 * position in the table does not matter here.
	 */
	public ArrayList<RegRecordDto> getRegRecord() {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<RegRecordDto> listRecord = new ArrayList<RegRecordDto>();

        String selectQuery = "select * from " + TABLE_REG_RECORD;


        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
            	RegRecordDto dto = new RegRecordDto();
                // The key read back here is the value to pass to delete(int) to remove this
                // record.
                dto.setPrimaryKey(cursor.getInt(cursor.getColumnIndex(KEY_RECORD_PRIMARYID)));
                dto.setComplainantType(cursor.getString(cursor.getColumnIndex(KEY_RECORD_COMPLAINTTYPE)));
                dto.setDesignation((cursor.getString(cursor.getColumnIndex(KEY_RECORD_DESIGNATION))));
                dto.setName(cursor.getString(cursor.getColumnIndex(KEY_RECORD_NAME)));
                dto.setMobileNo(cursor.getString(cursor.getColumnIndex(KEY_RECORD_MOBILENO)));
                dto.setStateId(cursor.getString(cursor.getColumnIndex(KEY_RECORD_STATEID)));
                dto.setDistrict_id(cursor.getString(cursor.getColumnIndex(KEY_RECORD_DISTRICT_ID)));
                dto.setPoliceStation_id(cursor.getString(cursor.getColumnIndex(KEY_RECORD_POLICE_STATION_ID)));
                dto.setZone_id(cursor.getString(cursor.getColumnIndex(KEY_RECORD_ZONE_ID)));
                dto.setDivision_id(cursor.getString(cursor.getColumnIndex(KEY_RECORD_DIVISION_ID)));
                dto.setRPFPost(cursor.getString(cursor.getColumnIndex(KEY_RECORD_RPFPOST)));
                dto.setImeiNo(cursor.getString(cursor.getColumnIndex(KEY_RECORD_IMEINO)));
                
                listRecord.add(dto);
               
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();
        return listRecord;

    }
	
	
	
	
	/**
	 * Appends msg as a new row of GetZone, in the same append-only way as addYourFeedbackReport.
	 */
	public void addZone(String msg) {

		
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();

		
		values.put(KEY_GET_ZONE, msg);

		db.insert(TABLE_GET_ZONE, null, values);

		Log.v("Reading", "ReadContact");
		db.close();

	}

	/**
	 * Returns the first row of GetZone. Like getYourFeedbackReport, it throws when the table is
	 * empty.
	 */
	public String getZone() {

		SQLiteDatabase db = this.getWritableDatabase();

		String selectQuery = "select * from " + TABLE_GET_ZONE;

		Cursor cursor = db.rawQuery(selectQuery, null);
		Log.e("get last cursor value ", cursor.getCount() + "");
		cursor.moveToFirst();
		String value = cursor.getString(cursor
				.getColumnIndex(KEY_GET_ZONE));
		cursor.close();
		db.close();
		return value;
	}
	
	
	/**
	 * Appends msg as another row of GetDivision; earlier rows stay.
	 */
	public void addDivision(String msg) {

		
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();

		
		values.put(KEY_GET_DIVISION, msg);

		db.insert(TABLE_GET_DIVISION, null, values);

		Log.v("Reading", "ReadContact");
		db.close();

	}

	/**
	 * Returns the first row of GetDivision. At least one addDivision call must have stored a row,
	 * or getString throws on the empty cursor.
	 */
	public String getDivision() {

		SQLiteDatabase db = this.getWritableDatabase();

		String selectQuery = "select * from " + TABLE_GET_DIVISION;

		Cursor cursor = db.rawQuery(selectQuery, null);
		Log.e("get last cursor value ", cursor.getCount() + "");
		cursor.moveToFirst();
		String value = cursor.getString(cursor
				.getColumnIndex(KEY_GET_DIVISION));
		cursor.close();
		db.close();
		return value;
	}
	
	
	/**
	 * Appends msg to GetPoliceDistrict without clearing earlier values.
	 */
	public void addPoliceDistrict(String msg) {

		
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();

		
		values.put(KEY_GET_POLICE_DISTRICT, msg);

		db.insert(TABLE_GET_POLICEDISTRICT, null, values);

		Log.v("Reading", "ReadContact");
		db.close();

	}

	/**
	 * Returns the first stored GetPoliceDistrict value. It needs at least one row, and with
	 * several rows SQLite's unordered result decides which one comes back.
	 */
	public String getPoliceDistrict() {

		SQLiteDatabase db = this.getWritableDatabase();

		String selectQuery = "select * from " + TABLE_GET_POLICEDISTRICT;

		Cursor cursor = db.rawQuery(selectQuery, null);
		Log.e("get last cursor value ", cursor.getCount() + "");
		cursor.moveToFirst();
		String value = cursor.getString(cursor
				.getColumnIndex(KEY_GET_POLICE_DISTRICT));
		cursor.close();
		db.close();
		return value;
	}
	
	
	
	
	/**
	 * Appends msg to GetPoliceStation; repeated calls add rows instead of replacing the value.
	 */
	public void addPoliceStation(String msg) {

		
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();

		
		values.put(KEY_GET_POLICE_STATION_RES, msg);

		db.insert(TABLE_GET_POLICESTATION, null, values);

		Log.v("Reading", "ReadContact");
		db.close();

	}

	/**
	 * Returns the first GetPoliceStation row and throws if addPoliceStation has never stored one.
	 */
	public String getPoliceStation() {

		SQLiteDatabase db = this.getWritableDatabase();

		String selectQuery = "select * from " + TABLE_GET_POLICESTATION;

		Cursor cursor = db.rawQuery(selectQuery, null);
		Log.e("get last cursor value ", cursor.getCount() + "");
		cursor.moveToFirst();
		String value = cursor.getString(cursor
				.getColumnIndex(KEY_GET_POLICE_STATION_RES));
		cursor.close();
		db.close();
		return value;
	}
	
	
	/**
	 * Appends msg to get_report; getReportData reads it back.
	 */
	public void addReportData(String msg) {

		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();

		values.put(KEY_GET_REPORT_RES, msg);

		db.insert(TABLE_GET_REPORT, null, values);

		Log.v("Reading", "ReadContact");
		db.close();

	}
	
	
	/**
	 * Appends msg to station_name; getStationName reads it back.
	 */
	public void addStationName(String msg) {

		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();

		values.put(KEY_GET_STATION_NAME_RES, msg);

		db.insert(TABLE_STATION_NAME, null, values);

		Log.v("Reading", "ReadContact");
		db.close();

	}

	/**
	 * Returns the first get_report row. It needs at least one stored row, or getString throws.
	 */
	public String getReportData() {

		SQLiteDatabase db = this.getWritableDatabase();

		String selectQuery = "select * from " + TABLE_GET_REPORT;

		Cursor cursor = db.rawQuery(selectQuery, null);
		Log.e("get last cursor value ", cursor.getCount() + "");
		cursor.moveToFirst();
		String value = cursor.getString(cursor
				.getColumnIndex(KEY_GET_REPORT_RES));
		cursor.close();
		db.close();
		return value;
	}
	
	/**
	 * Returns the first station_name row, with the same need for a stored row as the other get
	 * methods.
	 */
	public String getStationName() {

		SQLiteDatabase db = this.getWritableDatabase();

		String selectQuery = "select * from " + TABLE_STATION_NAME;

		Cursor cursor = db.rawQuery(selectQuery, null);
		Log.e("get last cursor value ", cursor.getCount() + "");
		cursor.moveToFirst();
		String value = cursor.getString(cursor
				.getColumnIndex(KEY_GET_STATION_NAME_RES));
		cursor.close();
		db.close();
		return value;
	}




	/**
	 * Inserts one JSON object into news_tips through objectToContentValues, so every value is
	 * stored as text under its key. Returns the rowid, -1 if the row is rejected, or 0 if an
	 * exception is thrown.
	 */
	public long addNews(JSONObject jsonObject) {

		long id = 0;
		try {
			SQLiteDatabase db = this.getWritableDatabase();
			ContentValues cv = objectToContentValues(jsonObject);
			id = db.insert(TABLE_NEWS_TIPS, null, cv);
			db.close();
		} catch (Exception e) {
			Log.e("Exception addServicesGeneralSRDetail", e.toString());
		}

		return id;

	}



	/**
	 * Maps a ComplaintDto to one news_tips row. PushId has no unique constraint, so storing the
	 * same news item twice gives two rows.
	 */
	public void addNewsData(ComplaintDto newsDto) {


		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(KEY_NEW_SPUSHID,newsDto.getId());
		values.put(KEY_NEWS_TITLES,newsDto.getTitle());
		values.put(KEY_NEWS_MESSAGE,newsDto.getMsg());
		values.put(KEY_NEWS_TIME,newsDto.getMsgDate());
		values.put(KEY_NEWS_THUMB_IMAGES,newsDto.getImageNameThamb());
		values.put(KEY_NEWS_IMAGENAME,newsDto.getImageName());
		values.put(KEY_NEWS_IMAGENAME_BLOB,newsDto.getImage_name());


		db.insert(TABLE_NEWS_TIPS, null, values);

		Log.v("Reading", "ReadContact");
		Log.e("<<<database_serverId>>>",newsDto.getId() + "\n database_title :" +
				newsDto.getTitle() + "\n getImageNameThamb" + newsDto.getImageNameThamb()+"\n database_createddate"+newsDto.getMsgDate());
		db.close();
	}


	/**
	 * Reads every news_tips row into a ComplaintDto by column position, following the column order
	 * in onCreate; an empty table gives an empty list.
	 */
	public ArrayList<ComplaintDto> showNewsData() {
		SQLiteDatabase database = this
				.getWritableDatabase();

		ArrayList<ComplaintDto> newsDtoList = new ArrayList<>();
		String selectQuery = "SELECT * FROM "+ TABLE_NEWS_TIPS;
		Log.d("TAG", "SELECT * FROM "+ TABLE_NEWS_TIPS);
		Cursor cursor = database.rawQuery(selectQuery, null);
		if (cursor.moveToFirst()) {
			do {
				ComplaintDto complaintDto = new ComplaintDto();
				// Position 0 is PushId, so setId receives the stored push id, not a rowid.
				complaintDto.setId(cursor.getInt(0));
				complaintDto.setTitle(cursor.getString(1));
				complaintDto.setMsg(cursor.getString(2));
				complaintDto.setMsgDate(cursor.getString(3));
				complaintDto.setImageNameThamb(cursor.getString(4));
				complaintDto.setImageName(cursor.getString(5));
				// Position 6 is Image_Blob and is read with getBlob, unlike the text columns
				// before it.
				complaintDto.setImage_name(cursor.getBlob(6));
				newsDtoList.add(complaintDto);

			} while (cursor.moveToNext());
		}
		cursor.close();
		database.close();
		return newsDtoList;
	}

	/**
	 * Deletes the RegRecord row whose reg_primary_key equals id, passed as a bound argument rather
	 * than pasted into the SQL. The key is unique, so the result is 1 or 0. For example, delete(5)
	 * on an existing record returns 1, and a second delete(5) returns 0.
	 */
	public int delete(int id) {
		SQLiteDatabase database = this.getWritableDatabase();
		Log.v("id", "" + id);
		int result = database.delete(TABLE_REG_RECORD,
				KEY_RECORD_PRIMARYID + " = ?",
				new String[] { id + "" });

		database.close();
		Log.e("Delete offline registration data", "RegRecordvalue" + result);
		return result;
	}

}
