/*
 * Stores and reads the app's local copies of states, thana contacts, zones, areas, area contacts,
 * news items and SMS complaint numbers in SQLite tables reached through MyDbHandeler. Every method
 * builds a new handler with the version from dbversion, opens the database, runs one insert,
 * delete, query or update, and closes it, so no connection is kept between calls. Lookups chain by
 * key: getAreaIdByName yields an area_id, getZoneIdByareId maps that to a zone_id, and
 * getZoneDataById loads the zone. News rows are inserted first by addNews, and their image blobs
 * are attached later by news_id through addThumbImage and addMainImage. The cursor field is shared
 * by ListContact, ListStates, ListAreaNameList and getMobileNo, while the other readers use a
 * local cursor.
 */
package com.info.service;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.info.dbHandl.MyDbHandeler;
import com.info.dto.AreaDto;
import com.info.dto.ComplaintDto;
import com.info.dto.SmsDTO;
import com.info.dto.StatesDto;
import com.info.dto.ThanaContactDto;
import com.info.dto.ZoneDto;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;

public class UmcContactService {
	/**
	 * Used both to build each MyDbHandeler and to read the package version in dbversion.
	 */
	Context context;
	/**
	 * Assigned by the methods that use it and closed by each of them before it returns.
	 */
	Cursor cursor;

	// The app's version code doubles as the database version.
	private int dbversion() {
		// Stays 0 if the package lookup throws, and that 0 is then passed on as the database
		// version to the handler.
		int version = 0;
		try {
			version = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return version;
	}

	/**
	 * Only keeps the context; no database is opened until a method is called.
	 */
	public UmcContactService(Context context) {
		this.context = context;
	}

	/**
	 * Inserts one row into table_states; the value insert returns, the new row id or -1 on
	 * failure, is only logged.
	 */
	public void AddStates(StatesDto states) {
		MyDbHandeler handeler = new MyDbHandeler(context, null, null,
				dbversion());

		SQLiteDatabase db = handeler.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("state_name", states.getStateName());
		values.put("state_id", states.getStateId());

		long row = db.insert("table_states", null, values);

		Log.e("Insert States in table", "state_name" + row);
		db.close();
	}

	/**
	 * Inserts one contact into CONTACT_Table under its stateid, which is the column ListContact
	 * filters on.
	 */
	public void AddContact(ThanaContactDto contactDto) {
		MyDbHandeler handeler = new MyDbHandeler(context, null, null,
				dbversion());

		SQLiteDatabase db = handeler.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("designation", contactDto.getDesignation());
		values.put("contactNo", contactDto.getContactNo());
		values.put("name", contactDto.getName());
		values.put("category", contactDto.getCategory());
		values.put("stateid", contactDto.getStateid());
		// The DTO id is passed through Long.valueOf, so the column receives a Long.
		values.put("id", Long.valueOf(contactDto.getId()));

		long row = db.insert("CONTACT_Table", null, values);

		Log.e("Insert Contact", "contact" + row);
		db.close();

	}

	/**
	 * Removes every row from CONTACT_Table, because a null where clause matches all rows; the
	 * logged number is the count deleted.
	 */
	public void delet() {
		MyDbHandeler handeler = new MyDbHandeler(context, null, null,
				dbversion());

		SQLiteDatabase db = handeler.getWritableDatabase();

		long row = db.delete("CONTACT_Table", null, null);
		Log.e("Deleted", "YesDeleted" + row);
		db.close();

	}

	/**
	 * Empties sms_table the same way, which leaves getMobileNo with no rows to find.
	 */
	public void deletsmsTable() {
		MyDbHandeler handeler = new MyDbHandeler(context, null, null,
				dbversion());

		SQLiteDatabase db = handeler.getWritableDatabase();

		long row = db.delete("sms_table", null, null);
		Log.e("Deleted", "YesDeleted" + row);
		db.close();

	}

	/**
	 * Empties table_states, the table read by both ListStates and getState.
	 */
	public void deletState() {

		MyDbHandeler handeler = new MyDbHandeler(context, null, null,
				dbversion());

		SQLiteDatabase db = handeler.getWritableDatabase();

		long row = db.delete("table_states", null, null);
		Log.e("Deleted states", "Yes" + row);
		db.close();

	}

	/**
	 * Returns the contacts whose stateid equals StateId, passed as a bound query argument; when
	 * nothing matches, the list comes back empty.
	 */
	public ArrayList<ThanaContactDto> ListContact(String StateId) {
		ArrayList<ThanaContactDto> list = new ArrayList<ThanaContactDto>();

		MyDbHandeler handeler = new MyDbHandeler(context, null, null,
				dbversion());

		SQLiteDatabase db = handeler.getWritableDatabase();

		cursor = db.rawQuery("SELECT * FROM CONTACT_Table WHERE stateid = ? ",
				new String[] { StateId });

		Log.e(cursor.getCount() + "", cursor.getCount()
				+ " in Thana contact service from database :CONTACT_Table");
		// getCount above 0 and then moveToFirst both must hold before the do-while reads its first
		// row.
		if (cursor.getCount() > 0) {

			if (cursor.moveToFirst()) {
				do {
					ThanaContactDto dto = new ThanaContactDto();
					dto.setId(cursor.getInt(cursor
							.getColumnIndex("id")));
					dto.setContactNo(cursor.getString(cursor
							.getColumnIndex("contactNo")));
					Log.e("contact Number", "contact Number"
							+ cursor.getString(cursor
									.getColumnIndex("contactNo")));
					dto.setName(cursor.getString(cursor
							.getColumnIndex("name")));
					dto.setDesignation(cursor.getString(cursor
							.getColumnIndex("designation")));
					dto.setCategory(cursor.getString(cursor
							.getColumnIndex("category")));
					// AddContact puts no emailAddress value, so for rows it inserted this reads
					// whatever that column holds.
					dto.setEmailAddress(cursor.getString(cursor
							.getColumnIndex("emailAddress")));

					list.add(dto);

				} while (cursor.moveToNext());
			}

		}

		cursor.close();
		db.close();

		Log.e("List size of dto of objects of ThanaContactDto in thana contact service is:",
				" ----" + list.size());
		return list;
	}

	/**
	 * Reads all rows of table_states into StatesDto objects in query order; getState builds the
	 * same kind of list with a raw SELECT.
	 */
	public ArrayList<StatesDto> ListStates() {

		ArrayList<StatesDto> list = new ArrayList<StatesDto>();
		MyDbHandeler handeler = new MyDbHandeler(context, null, null,
				dbversion());

		SQLiteDatabase db = handeler.getWritableDatabase();

		cursor = db.query("table_states", null, null, null, null, null,
				null);

		Log.e(cursor.getCount() + "", cursor.getCount()
				+ " in state contact  service from database :table_states");
		if (cursor.getCount() > 0) {

			if (cursor.moveToFirst()) {
				do {
					StatesDto dto = new StatesDto();
					dto.setStateId(cursor.getInt(cursor
							.getColumnIndex("state_id")));
					dto.setStateName(cursor.getString(cursor
							.getColumnIndex("state_name")));

					list.add(dto);

				} while (cursor.moveToNext());
			}

		}

		db.close();
		cursor.close();

		Log.e("List size of dto of objects of ThanaContactDto in thana contact service is:",
				" ----" + list.size());
		return list;

	}

	/**
	 * Inserts one zone row; getZoneDataById later finds it by zone_id.
	 */
	public void AddZONE(ZoneDto dto) {
		MyDbHandeler handeler = new MyDbHandeler(context, null, null,
				dbversion());

		SQLiteDatabase db = handeler.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put("zone_id", dto.getZone_id());
		values.put("zone_name", dto.getZone_name());
		long rows = db.insert("zone_detail", null, values);
		Log.e("Insert ZONE", "yes" + rows);
		db.close();
	}

	/**
	 * Inserts an area together with its zone_id into the area_name table, the link
	 * getZoneIdByareId follows from area to zone.
	 */
	public void AddAREA(AreaDto dto) {
		MyDbHandeler handeler = new MyDbHandeler(context, null, null,
				dbversion());

		SQLiteDatabase db = handeler.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put("area_id", dto.getArea_id());
		values.put("area_name", dto.getArea_name());
		values.put("zone_id", dto.getZone_id());
		long rows = db.insert("area_name", null, values);
		Log.e("Insert Area", "yes" + rows);
		db.close();

	}

	/**
	 * Inserts one contact for an area into area_contact_tb; the DTO id goes into area_contact_id,
	 * and area_id is the column getContactsByAreaId selects on.
	 */
	public void AddAreaContact(ThanaContactDto dto) {
		MyDbHandeler handeler = new MyDbHandeler(context, null, null,
				dbversion());

		SQLiteDatabase db = handeler.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put("area_contact_id", Long.valueOf(dto.getId()));
		values.put("area_id", dto.getAreaId());
		values.put("contact_number", dto.getContactNo());
		values.put("contact_name", dto.getName());
		values.put("category", dto.getCategory());

		long row = db.insert("area_contact_tb", null, values);

		Log.e("Insert area Contact", "yes" + row);
		db.close();

	}

	/**
	 * Returns every row of area_name as AreaDto objects, including the table's own id column
	 * alongside area_id, name and zone_id.
	 */
	public ArrayList<AreaDto> ListAreaNameList() {
		ArrayList<AreaDto> list = new ArrayList<AreaDto>();
		MyDbHandeler handeler = new MyDbHandeler(context, null, null,
				dbversion());

		SQLiteDatabase db = handeler.getWritableDatabase();

		cursor = db.query("area_name", null, null, null, null, null,
				null);

		Log.e(cursor.getCount() + "", cursor.getCount()
				+ " in area service from database :area_name");
		if (cursor.getCount() > 0) {

			if (cursor.moveToFirst()) {
				do {
					AreaDto dto = new AreaDto();
					dto.setId(cursor.getInt(cursor
							.getColumnIndex("id")));

					dto.setArea_id(cursor.getInt(cursor
							.getColumnIndex("area_id")));
					dto.setArea_name(cursor.getString(cursor
							.getColumnIndex("area_name")));
					dto.setZone_id(cursor.getInt(cursor
							.getColumnIndex("zone_id")));

					list.add(dto);

				} while (cursor.moveToNext());
			}

		}

		db.close();
		cursor.close();

		Log.e("List size of dto of objects of AreaDto area list:", " ----"
				+ list.size());
		return list;

	}

	/**
	 * Matches searchString anywhere in the area name: for "North" the bound argument is "%North%",
	 * so "North Zone A" matches. 0 is returned when no row matches.
	 */
	public int getAreaIdByName(String searchString) {
		int areaId = 0;

		MyDbHandeler handeler = new MyDbHandeler(context, null, null,
				dbversion());

		SQLiteDatabase db = handeler.getReadableDatabase();
		Cursor cursor;

		cursor = db.rawQuery("SELECT * FROM area_name where area_name LIKE ?",
				new String[] { "%" + searchString + "%" });
		if (cursor.moveToFirst()) {
			// Only the first matching row is used, and its area_id is returned, the key that
			// getZoneIdByareId looks up.
			areaId = cursor.getInt(cursor
					.getColumnIndex("area_id"));
			Log.e("area id", areaId + "");
		}
		db.close();
		cursor.close();
		return areaId;

	}

	/**
	 * Gives the zone_id of the area row with this area_id, or 0 when there is none; its result is
	 * the input for getZoneDataById.
	 */
	public int getZoneIdByareId(int areaId) {
		int zoneId = 0;

		MyDbHandeler handeler = new MyDbHandeler(context, null, null,
				dbversion());

		SQLiteDatabase db = handeler.getReadableDatabase();
		Cursor cursor;

		cursor = db.rawQuery(
				"SELECT * FROM area_name where area_id=" + areaId, null);
		if (cursor.moveToFirst()) {
			zoneId = cursor.getInt(cursor
					.getColumnIndex("zone_id"));
			Log.e("zone id ", zoneId + "");
		}
		db.close();
		cursor.close();
		return zoneId;

	}

	/**
	 * Returns a ZoneDto for zone_id; when no row matches, the ZoneDto created at the start comes
	 * back with none of its setters called.
	 */
	public ZoneDto getZoneDataById(int zoneId) {
		ZoneDto zoneDto = new ZoneDto();

		MyDbHandeler handeler = new MyDbHandeler(context, null, null,
				dbversion());

		SQLiteDatabase db = handeler.getReadableDatabase();
		Cursor cursor;

		cursor = db.rawQuery("SELECT * FROM zone_detail where zone_id="
				+ zoneId, null);
		if (cursor.moveToFirst()) {
			zoneDto = new ZoneDto();
			zoneDto.setId(cursor.getInt(cursor
					.getColumnIndex("id")));
			zoneDto.setZone_id(cursor.getInt(cursor
					.getColumnIndex("zone_id")));
			zoneDto.setZone_name(cursor.getString(cursor
					.getColumnIndex("zone_name")));
		}
		db.close();
		cursor.close();
		return zoneDto;

	}

	/**
	 * Collects the contacts stored for one area, or an empty list when there are none; the
	 * category column is copied into the DTO's designation.
	 */
	public ArrayList<ThanaContactDto> getContactsByAreaId(int areaId) {
		ArrayList<ThanaContactDto> list = new ArrayList<ThanaContactDto>();
		MyDbHandeler handeler = new MyDbHandeler(context, null, null,
				dbversion());

		SQLiteDatabase db = handeler.getReadableDatabase();
		Cursor cursor;

		cursor = db.rawQuery("SELECT * FROM area_contact_tb where area_id="
				+ areaId, null);
		if (cursor.moveToFirst()) {
			do {
				ThanaContactDto dto = new ThanaContactDto();
				dto.setId(cursor.getInt(cursor
						.getColumnIndex("id")));

				dto.setName(cursor.getString(cursor
						.getColumnIndex("contact_name")));
				dto.setContactNo(cursor.getString(cursor
						.getColumnIndex("contact_number")));
				dto.setDesignation(cursor.getString(cursor
						.getColumnIndex("category")));

				list.add(dto);

			} while (cursor.moveToNext());
		}
		db.close();
		cursor.close();
		return list;

	}

	/**
	 * Returns the same rows as ListStates, but checks only moveToFirst and reads through a local
	 * cursor.
	 */
	public ArrayList<StatesDto> getState() {

		ArrayList<StatesDto> list = new ArrayList<StatesDto>();
		StatesDto dto;
		MyDbHandeler handeler = new MyDbHandeler(context, null, null,
				dbversion());

		SQLiteDatabase db = handeler.getReadableDatabase();
		Cursor cursor;

		cursor = db.rawQuery("SELECT * FROM table_states",
				null);
		if (cursor.moveToFirst()) {
			do {
				dto = new StatesDto();
				dto.setStateId(cursor.getInt(cursor
						.getColumnIndex("state_id")));
				dto.setStateName(cursor.getString(cursor
						.getColumnIndex("state_name")));

				list.add(dto);

			} while (cursor.moveToNext());

		}
		db.close();
		cursor.close();
		return list;

	}

	/**
	 * Removes every row from zone_detail, after which getZoneDataById finds no zone.
	 */
	public void deleteZone() {
		MyDbHandeler handeler = new MyDbHandeler(context, null, null,
				dbversion());

		SQLiteDatabase db = handeler.getWritableDatabase();

		long row = db.delete("zone_detail", null, null);
		Log.e("Deleted Zone", "Yes" + row);
		db.close();

	}

	/**
	 * Removes every row from area_name, which empties ListAreaNameList and makes both area lookups
	 * return 0.
	 */
	public void deleteArea() {
		MyDbHandeler handeler = new MyDbHandeler(context, null, null,
				dbversion());

		SQLiteDatabase db = handeler.getWritableDatabase();

		long row = db.delete("area_name", null, null);
		Log.e("Deleted Area", "Yes" + row);
		db.close();

	}

	/**
	 * Removes every row from area_contact_tb.
	 */
	public void deleteAreaContact() {
		MyDbHandeler handeler = new MyDbHandeler(context, null, null,
				dbversion());

		SQLiteDatabase db = handeler.getWritableDatabase();

		long row = db.delete("area_contact_tb", null, null);
		Log.e("Deleted Area contact", "Yes" + row);
		db.close();

	}

	/**
	 * Inserts one news row with its text fields and image names only; the image bytes are written
	 * afterwards by addThumbImage and addMainImage for the same news_id.
	 */
	public void addNews(ComplaintDto complaintDto) {
		MyDbHandeler handeler = new MyDbHandeler(context, null, null,
				dbversion());

		SQLiteDatabase db = handeler.getWritableDatabase();

		ContentValues values = new ContentValues();

		values.put("news_id", complaintDto.getId());
		values.put("news_title", complaintDto.getTitle());
		values.put("description", complaintDto.getMsg());
		values.put("news_date", complaintDto.getMsgDate());
		values.put("news_thumb_image_name",
				complaintDto.getThumbImage());
		values.put("news_main_image_name", complaintDto.getImageName());

		long rows = db.insert("news_table", null, values);

		Log.e("Insert news", "yes" + rows);
		db.close();

	}

	/**
	 * Returns every news row; the thumbnail blob is decoded into the DTO's bitmap here, while the
	 * main image is not read and is loaded for one news_id by getMainBitmapByID.
	 */
	public ArrayList<ComplaintDto> getNews() {
		ArrayList<ComplaintDto> complaintDtos = new ArrayList<ComplaintDto>();
		MyDbHandeler handeler = new MyDbHandeler(context, null, null,
				dbversion());

		SQLiteDatabase db = handeler.getReadableDatabase();
		Cursor cursor;

		cursor = db.rawQuery("SELECT * FROM news_table",
				null);

		if (cursor.moveToFirst()) {
			do {
				ComplaintDto complaintDto = new ComplaintDto();
				complaintDto.setId(cursor.getInt(cursor
						.getColumnIndex("news_id")));
				complaintDto.setTitle(cursor.getString(cursor
						.getColumnIndex("news_title")));
				complaintDto.setMsg(cursor.getString(cursor
						.getColumnIndex("description")));
				complaintDto.setMsgDate(cursor.getString(cursor
						.getColumnIndex("news_date")));
				complaintDto
						.setImageNameThamb(cursor.getString(cursor
								.getColumnIndex("news_thumb_image_name")));
				complaintDto.setImageName(cursor.getString(cursor
						.getColumnIndex("news_main_image_name")));
				byte[] dataTHumb = cursor.getBlob(cursor
						.getColumnIndex("news_thumb_image"));
				// A null blob means no thumbnail bytes were stored for this row, so the DTO's
				// bitmap is left unset.
				if (dataTHumb != null) {
					Log.e("In If", dataTHumb.length + "");
					Bitmap bitmap = BitmapFactory
							.decodeStream(new ByteArrayInputStream(dataTHumb));
					complaintDto.setImgBitMap(bitmap);

					Log.e("In If", bitmap + "");

				}
				Log.e("image", complaintDto.getImgBitMap() + "");
				complaintDtos.add(complaintDto);

			} while (cursor.moveToNext());
		}
		db.close();
		cursor.close();
		return complaintDtos;

	}

	/**
	 * Writes the thumbnail bytes into the news_table row whose news_id equals newsid and returns
	 * the number of rows updated, 0 when addNews has not yet inserted that id.
	 */
	public int addThumbImage(byte[] addByteArray, int newsid) {

		MyDbHandeler handeler = new MyDbHandeler(context, null, null,
				dbversion());

		SQLiteDatabase db = handeler.getReadableDatabase();

		ContentValues values = new ContentValues();

		values.put("news_thumb_image", addByteArray);

		int i = db.update("news_table", values, "news_id=" + newsid, null);
		db.close();
		Log.e("Updated", newsid + " " + i);
		return i;

	}
	
	/**
	 * Does the same as addThumbImage for the news_main_image column; data must not be null, since
	 * its length is logged first.
	 */
	public int addMainImage(byte[] data, int newsid) {

		int version = dbversion();

		Log.e("blob length", data.length + "");

		MyDbHandeler handeler = new MyDbHandeler(context, null, null,
				version);

		SQLiteDatabase db = handeler.getReadableDatabase();

		ContentValues values = new ContentValues();

		values.put("news_main_image", data);

		int i = db.update("news_table", values, "news_id=" + newsid, null);
		db.close();
		Log.e("Updated", newsid + " " + i);
		return i;

	}

	/**
	 * Decodes the stored main image for one news id, returning null when the row is missing or its
	 * blob is null.
	 */
	public Bitmap getMainBitmapByID(int newsId) {
		Bitmap bitmap = null;

		MyDbHandeler handeler = new MyDbHandeler(context, null, null,
				dbversion());

		SQLiteDatabase db = handeler.getReadableDatabase();

		Cursor cursor;

		cursor = db.rawQuery("SELECT * FROM news_table where news_id="
				+ newsId, null);
		if (cursor.moveToFirst()) {
			byte[] data = cursor.getBlob(cursor
					.getColumnIndex("news_main_image"));
			if (data != null) {
				Log.e("In If", data.length + "");
				bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(
						data));

			}

		}
		db.close();
		cursor.close();
		return bitmap;

	}

	public void deleteNews() {
		MyDbHandeler handeler = new MyDbHandeler(context, null, null,
				dbversion());

		SQLiteDatabase db = handeler.getWritableDatabase();

		long row = db.delete("news_table", null, null);
		Log.e("Deleted news ", "Yes" + row);
		db.close();

	}

	/**
	 * Inserts one sms_table row pairing a complaint type with a mobile number, which getMobileNo
	 * reads back by type.
	 */
	public void AddSmsContact(SmsDTO contactDto) {
		MyDbHandeler handeler = new MyDbHandeler(context, null, null,
				dbversion());

		SQLiteDatabase db = handeler.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("smsid", contactDto.getSMSId());
		values.put("complainttype", contactDto.getComplaintType());
		values.put("contact", contactDto.getMobileNo());

		long row = db.insert("sms_table", null, values);

		Log.e("Insert sms contact", "sms contact" + row);
		db.close();

	}
	
	/**
	 * Returns the contact stored for complaintType, or null when none exists; when several rows
	 * share the type, each pass overwrites contact, so the last row the cursor yields wins.
	 */
	public String getMobileNo(String complaintType) {
		String contact=null;

		MyDbHandeler handeler = new MyDbHandeler(context, null, null,
				dbversion());

		SQLiteDatabase db = handeler.getWritableDatabase();

		cursor = db.rawQuery("SELECT contact FROM sms_table WHERE complainttype = ? ",
				new String[] { complaintType });

		Log.e(cursor.getCount() + "", cursor.getCount()
				+ " in  contact service from database :CONTACT_Table");
		if (cursor.getCount() > 0) {

			if (cursor.moveToFirst()) {
				do {
					SmsDTO dto = new SmsDTO();
					
					dto.setMobileNo(cursor.getString(cursor
							.getColumnIndex("contact")));

					contact=dto.getMobileNo();
					

				} while (cursor.moveToNext());
			}

		}

		cursor.close();
		db.close();

		Log.e("mobile no is:", " ----" + contact);
		return contact;
	}

}
