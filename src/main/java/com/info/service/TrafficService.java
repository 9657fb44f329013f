/*
 * Stores and reads two kinds of records in a local SQLite database: complaints in complaint_table
 * and extra details in additional_details. Each public method builds its own MyDbHandeler from the
 * stored Context, passing the installed package's versionCode (or 0 if the lookup throws). It then
 * opens a writable database, does one insert, full-table read or keyed delete, and closes the
 * database before returning. Each Add method writes the same column names that the matching read
 * method reads back. The delete methods remove rows by the id or PrimaryId that the reads copy
 * into the DTOs.
 */
package com.info.service;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.info.dbHandl.MyDbHandeler;
import com.info.dto.AdditionalInfoDto;
import com.info.dto.ComplaintDto;

import java.util.ArrayList;

public class TrafficService {

	/**
	 * Assigned by each of the two read methods and closed by that same method before it returns;
	 * no other method touches it.
	 */
	Cursor cursor;
	/**
	 * Supplies both the package name for the version lookup and the argument to every MyDbHandeler
	 * this class creates.
	 */
	Context context;

	public TrafficService(Context context) {
		this.context = context;
	}

	/**
	 * Copies each ComplaintDto getter into ContentValues keyed by complaint_table column names and
	 * inserts one row. Several keys differ from the getter names: getCorpDate goes to SendDate,
	 * getTrainStatus to fromtype and getStationName to StationName_city. getAllComplaint reads
	 * these same keys back, so a rename here must be matched there.
	 */
	public void Add(ComplaintDto compdto) {

		// Stays 0 if the package lookup below throws, and that 0 is what the helper then receives
		// as its last argument.
		int versionCode = 0;

		try {
			PackageManager pm = context.getPackageManager();
			PackageInfo pinfo = pm.getPackageInfo(context.getPackageName(), 0);
			versionCode = pinfo.versionCode;
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		// A fresh helper is built on every call rather than kept in a field, so no connection
		// outlives the method.
		MyDbHandeler dbHelper = new MyDbHandeler(context, null, null,
				versionCode);
		SQLiteDatabase database = dbHelper.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put("Description", compdto.getDescription());
		values.put("SendDate", compdto.getCorpDate());
		values.put("SendTime", compdto.getCorpTime());
		values.put("Latitude", compdto.getLat());
		values.put("longitude", compdto.getLongi());
		values.put("GRPImage", compdto.getImageName());
		values.put("berth_number", compdto.getBerthNumber());
		values.put("name", compdto.getName());
		values.put("email_id", compdto.getEmailId());
		values.put("contactinfo", compdto.getContactInfo());
		values.put("train_number", compdto.getTrainNumber());
		values.put("train_name", compdto.getTrainName());
		values.put("CategoryName", compdto.getCategory());
		values.put("coach_code", compdto.getCoachCode());
		values.put("coach_number", compdto.getCoachNumber());
		values.put("crime_type", compdto.getCrimeType());
		values.put("imeiNo", compdto.getIMEINo());
		values.put("VideoPath", compdto.getVedioName());
		values.put("AudioPath", compdto.getAudioPath());
		values.put("observationType", compdto.getObservationType());
		values.put("feedbackFor", compdto.getFeedbackFor());
		values.put("lastStation", compdto.getLastStation());
		values.put("nextStation", compdto.getNextStation());
		values.put("fromtype", compdto.getTrainStatus());
		values.put("StationName_city", compdto.getStationName());
		values.put("stateid", compdto.getStateId());

		// insert returns the new row id, or -1 if the row could not be inserted; the value is only
		// logged, not returned to the caller.
		long currentID = database.insert("complaint_table", null, values);
		Log.e("Insert!", currentID + "");
		database.close();

	}

	/**
	 * Inserts one additional_details row from the DTO. PrimaryId is not written here, yet
	 * getAdditionalInfoDetails reads it back and DeleteAdditionalInfo deletes by it.
	 */
	public void AddAdditionalDetails(AdditionalInfoDto additionalInfoDto) {

		int versionCode = 0;

		try {
			PackageManager pm = context.getPackageManager();
			PackageInfo pinfo = pm.getPackageInfo(context.getPackageName(), 0);
			versionCode = pinfo.versionCode;
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		MyDbHandeler dbHelper = new MyDbHandeler(context, null, null,
				versionCode);
		SQLiteDatabase database = dbHelper.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put("GRPId", additionalInfoDto.getGRPId());
		values.put("TentetivePlace", additionalInfoDto.getTentetivePlace());
		values.put("RailwayStation", additionalInfoDto.getRailwayStation());
		values.put("TentetiveDateTime",
				additionalInfoDto.getTentetiveDateTime());
		values.put("SuspectType", additionalInfoDto.getSuspectType());
		values.put("SuspectName", additionalInfoDto.getSuspectName());
		values.put("SuspectHuliaDescription",
				additionalInfoDto.getSuspectHuliaDescription());
		values.put("SuspectBerthNo", additionalInfoDto.getSuspectBerthNo());
		values.put("SuspectPNR", additionalInfoDto.getSuspectPNR());
		// The DTO's image, audio and video names go under the Additional-prefixed columns, the
		// exact names getAdditionalInfoDetails reads.
		values.put("AdditionalImage", additionalInfoDto.getImageName());
		values.put("AdditionalAudio", additionalInfoDto.getAudioName());
		values.put("AdditionalVideo", additionalInfoDto.getVideoName());

		long currentID = database.insert("additional_details", null, values);
		Log.e("Insert!", currentID + "");
		database.close();
	}

	/**
	 * Reads every complaint_table row into its own ComplaintDto and returns them in the order the
	 * query yields, since no ordering is given. An empty table gives an empty list, not null.
	 */
	public ArrayList<ComplaintDto> getAllComplaint() {

		ArrayList<ComplaintDto> list = new ArrayList<ComplaintDto>();

		int versionCode = 0;
		try {
			PackageManager pm = context.getPackageManager();
			PackageInfo pinfo = pm.getPackageInfo(context.getPackageName(), 0);
			versionCode = pinfo.versionCode;
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		} MyDbHandeler myhelper = new MyDbHandeler(context, null, null,
				versionCode);

		SQLiteDatabase database = myhelper.getWritableDatabase();

		// Null projection, selection and ordering arguments mean every column of every row.
		cursor = database.query("complaint_table", null, null, null, null,
				null, null);

		// With zero rows neither check passes, the loop is skipped and the list stays empty.
		if (cursor.getCount() > 0) {
			if (cursor.moveToFirst()) {
				// Each pass builds one DTO from the current row, then moveToNext; past the last
				// row it returns false and the break ends the loop, so three rows give three
				// passes and three list entries.
				for (;;) {
					ComplaintDto dto = new ComplaintDto();
					// id is read back although Add never writes it; this is the value DeleteCorp
					// expects.
					dto.setId(cursor.getInt(cursor
							.getColumnIndex("id")));
					dto.setDescription(cursor.getString(cursor
							.getColumnIndex("Description")));
					dto.setCorpDate(cursor.getString(cursor
							.getColumnIndex("SendDate")));
					dto.setCorpTime(cursor.getString(cursor
							.getColumnIndex("SendTime")));
					dto.setLat(cursor.getString(cursor.getColumnIndex("Latitude")));
					dto.setLongi(cursor.getString(cursor
							.getColumnIndex("longitude")));
					dto.setImageName(cursor.getString(cursor
							.getColumnIndex("GRPImage")));
					dto.setContactInfo(cursor.getString(cursor
							.getColumnIndex("contactinfo")));
					dto.setCategory(cursor.getString(cursor
							.getColumnIndex("CategoryName")));
					dto.setVedioName(cursor.getString(cursor.getColumnIndex("VideoPath")));
					dto.setAudioPath(cursor.getString(cursor.getColumnIndex("AudioPath")));
					dto.setName(cursor.getString(cursor
							.getColumnIndex("name")));
					dto.setEmailId(cursor.getString(cursor
							.getColumnIndex("email_id")));
					dto.setTrainNumber(cursor.getString(cursor
							.getColumnIndex("train_number")));
					dto.setTrainName(cursor.getString(cursor
							.getColumnIndex("train_name")));
					dto.setCoachCode(cursor.getString(cursor
							.getColumnIndex("coach_code")));
					dto.setCoachNumber(cursor.getString(cursor
							.getColumnIndex("coach_number")));
					dto.setBerthNumber(cursor.getString(cursor
							.getColumnIndex("berth_number")));
					dto.setCrimeType(cursor.getString(cursor
							.getColumnIndex("crime_type")));
					dto.setIMEINo(cursor.getString(cursor
							.getColumnIndex("imeiNo")));
					dto.setObservationType(cursor.getString(cursor
							.getColumnIndex("observationType")));
					dto.setFeedbackFor(cursor.getString(cursor
							.getColumnIndex("feedbackFor")));
					dto.setStateId(cursor.getString(cursor
							.getColumnIndex("stateid")));
					dto.setStationName(cursor.getString(cursor
							.getColumnIndex("StationName_city")));
					dto.setLastStation(cursor.getString(cursor
							.getColumnIndex("lastStation")));
					dto.setNextStation(cursor.getString(cursor
							.getColumnIndex("nextStation")));
					// fromtype maps back to TrainStatus, mirroring the key Add used when writing
					// it.
					dto.setTrainStatus(cursor.getString(cursor
							.getColumnIndex("fromtype")));

					list.add(dto);
					if (cursor.moveToNext()) {
					} else {
						break;
					}
				}
			}
		}

		// The DTOs already hold the Strings and ints read from the cursor, so the returned list
		// stays usable after the database and cursor are closed.
		database.close();
		cursor.close();
		return list;
	}

	/**
	 * Reads every additional_details row into an AdditionalInfoDto, following the same count
	 * check, loop and close order as getAllComplaint.
	 */
	public ArrayList<AdditionalInfoDto> getAdditionalInfoDetails() {

		ArrayList<AdditionalInfoDto> list = new ArrayList<AdditionalInfoDto>();

		int versionCode = 0;
		try {
			PackageManager pm = context.getPackageManager();
			PackageInfo pinfo = pm.getPackageInfo(context.getPackageName(), 0);
			versionCode = pinfo.versionCode;
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		} MyDbHandeler myhelper = new MyDbHandeler(context, null, null,
				versionCode);
		SQLiteDatabase database = myhelper.getWritableDatabase();

		cursor = database.query("additional_details", null, null, null, null,
				null, null);
		if (cursor.getCount() > 0) {
			if (cursor.moveToFirst()) {
				for (;;) {
					AdditionalInfoDto dto = new AdditionalInfoDto();
					// PrimaryId is the int to pass to DeleteAdditionalInfo to remove this row
					// later.
					dto.setPrimaryId(cursor.getInt(cursor
							.getColumnIndex("PrimaryId")));
					dto.setGRPId(cursor.getString(cursor
							.getColumnIndex("GRPId")));
					dto.setTentetivePlace(cursor.getString(cursor
							.getColumnIndex("TentetivePlace")));
					dto.setRailwayStation(cursor.getString(cursor
							.getColumnIndex("RailwayStation")));
					dto.setTentetiveDateTime(cursor.getString(cursor
							.getColumnIndex("TentetiveDateTime")));
					dto.setSuspectType(cursor.getString(cursor
							.getColumnIndex("SuspectType")));
					dto.setSuspectName(cursor.getString(cursor
							.getColumnIndex("SuspectName")));
					dto.setSuspectHuliaDescription(cursor.getString(cursor
							.getColumnIndex("SuspectHuliaDescription")));
					dto.setSuspectBerthNo(cursor.getString(cursor
							.getColumnIndex("SuspectBerthNo")));
					dto.setSuspectPNR(cursor.getString(cursor
							.getColumnIndex("SuspectPNR")));
					dto.setImageName(cursor.getString(cursor
							.getColumnIndex("AdditionalImage")));
					dto.setAudioName(cursor.getString(cursor
							.getColumnIndex("AdditionalAudio")));
					dto.setVideoName(cursor.getString(cursor
							.getColumnIndex("AdditionalVideo")));

					list.add(dto);
					if (cursor.moveToNext()) {
					} else {
						break;
					}
				}
			}
		}

		database.close();
		cursor.close();
		return list;
	}

	/**
	 * Deletes the complaint_table rows whose id equals the argument, normally an id taken from a
	 * DTO returned by getAllComplaint.
	 */
	public void DeleteCorp(int id) {

		int versionCode = 0;
		try {
			PackageManager pm = context.getPackageManager();
			PackageInfo pinfo = pm.getPackageInfo(context.getPackageName(), 0);
			versionCode = pinfo.versionCode;
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		MyDbHandeler dbHelper = new MyDbHandeler(context, null, null,
				versionCode);
		SQLiteDatabase database = dbHelper.getWritableDatabase();

		// "" + id turns the int into the bound selection argument, e.g. 7 becomes "7" for id=?.
		// delete returns the number of rows removed, 0 when nothing matches, and that count is
		// only logged.
		long rows = database.delete("complaint_table", "id=?",
				new String[] { "" + id });
		Log.e("Deleted!", rows + "");
		database.close();

	}

	/**
	 * Deletes the additional_details rows whose PrimaryId equals the argument, the value
	 * getAdditionalInfoDetails places in each DTO.
	 */
	public void DeleteAdditionalInfo(int id) {
		int versionCode = 0;
		try {
			PackageManager pm = context.getPackageManager();
			PackageInfo pinfo = pm.getPackageInfo(context.getPackageName(), 0);
			versionCode = pinfo.versionCode;
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		MyDbHandeler dbHelper = new MyDbHandeler(context, null, null,
				versionCode);
		SQLiteDatabase database = dbHelper.getWritableDatabase();

		// The id is bound through the ? placeholder rather than written into the clause, so it is
		// passed as a parameter, e.g. 12 becomes "12".
		long rows = database.delete("additional_details", "PrimaryId=?",
				new String[] { "" + id });
		Log.e("Deleted!", rows + "");
		database.close();

	}
}
