/*
 * Defines the SQLite schema for two tables on the device: a station table keyed by id, and a bit
 * table keyed by bit_id that also carries a psid integer. The KEY_ constants name the columns used
 * in the create statements. The COLUMN_ constants give each column's zero-based position in that
 * create order, so cursor code can read values by index. The platform calls onCreate once, when
 * the database file is first made, and calls onUpgrade when the version passed to the constructor
 * is higher than the stored one.
 */
package com.info.dbHandl;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBhelper extends SQLiteOpenHelper{
	
	/**
	 * File name of the database; the constructor always passes this value to the superclass,
	 * whatever name argument it receives.
	 */
	public static final String DATABASE_NAME="DBLatLong";
	public static final int VERSION_NO=1;
	public static final String TABLE_NAME="geofencingtb";
	public static final String TABLE_NAME_BIT="bitfencingtb";
	
	public static final String KEY_BIT_LATLNG="bit_latlng";
	public static final String KEY_BIT_INCHARGE_NAME="bit_inchargename_address";
	public static final String BIT_ID="bit_id";
	public static final String KEY_BIT_NUMBER="bit_no";
	public static final String KEY_BIT_INCHARGE_CONTACT_NO="bitincharge_contactno";
	public static final String KEY_BIT_CONSTABLE_NAME="bit_constable_name";
	public static final String KEY_BIT_CONSTABLE_CONTACT_NO="bit_constable_contactno";
	public static final String KEY_POLICESTATION_ID="psid";
	
	public static final String ID="id";
	public static final String KEY_STATION_NAME="stationname";
	public static final String KEY_STATION_ADDRESS="station_address";
	public static final String KEY_STATION_CONTACT_NO="station_contactno";
	public static final String KEY_T_I_NAME="t_i_name";
	public static final String KEY_T_I_CONTACT_NO="ti_contact_no";
	public static final String KEY_ASP_NAME="asp_name";
	public static final String KEY_ASP_CONTACT_NO="asp_contact_no";
	public static final String KEY_CSP_NAME="csp_name";
	public static final String KEY_CSP_CONTACT_NO="csp_contact_no";
	public static final String KEY_LAT_LONG="lat_long";
	
	/**
	 * These indexes hold only for a cursor whose columns come in table order, as from select *; a
	 * projection that lists fewer or reordered columns shifts them. For example, COLUMN_LAT_LONG
	 * is 10 because lat_long is the eleventh column created.
	 */
	public static final int COLUMN_ID=0;
	public static final int COLUMN_STATION_NAME=1;
	public static final int COLUMN_STATION_ADDRESS=2;
	public static final int COLUMN_STATION_CONTACT_NO=3;
	public static final int COLUMN_T_I_NAME=4;
	public static final int COLUMN_T_I_CONTACT_NO=5;
	public static final int COLUMN_ASP_NAME=6;
	public static final int COLUMN_ASP_CONTACT_NO=7;
	public static final int COLUMN_CSP_NAME=8;
	public static final int COLUMN_CSP_CONTACT_NO=9;
	public static final int COLUMN_LAT_LONG=10;
	
	
	public static final int COLUMN_BIT_ID=0;
	public static final int COLUMN_BIT_NUMBER=1;
	public static final int COLUMN_BIT_LATLNG=2;
	public static final int COLUMN_BIT_INCHARGE_NAME=3;
	public static final int COLUMN_BIT_INCHARGE_CONTACT_NO=4;
	public static final int COLUMN_BIT_CONSTABLE_NAME=5;
	public static final int COLUMN_BIT_CONSTABLE_CONTACT_NO=6;
	public static final int COLUMN_POLICESTATION_ID=7;
	
	
	/**
	 * The name argument is not passed on. SQLiteOpenHelper requires version to be at least 1, and
	 * raising it above the stored version triggers onUpgrade; VERSION_NO is not referenced here.
	 */
	public DBhelper(Context context,String name,SQLiteDatabase.CursorFactory factory,int version) {
		super(context,DATABASE_NAME, factory, version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// INTEGER PRIMARY KEY makes id an alias of SQLite's rowid, so an insert without an id is
		// given the next one automatically.
		db.execSQL("create table " + TABLE_NAME + " (" + ID
				+ " INTEGER PRIMARY KEY," + KEY_STATION_NAME+ " text,"+KEY_STATION_ADDRESS+" text,"
				+ KEY_STATION_CONTACT_NO + " text," + KEY_T_I_NAME + " text," + KEY_T_I_CONTACT_NO
				+ " text,"+KEY_ASP_NAME+" text," + KEY_ASP_CONTACT_NO + " text," + KEY_CSP_NAME + " text,"
				+ KEY_CSP_CONTACT_NO + " text," + KEY_LAT_LONG + " text)");
		
		db.execSQL("create table " + TABLE_NAME_BIT + " (" + BIT_ID
				+ " INTEGER PRIMARY KEY," + KEY_BIT_NUMBER+ " INTEGER,"+KEY_BIT_LATLNG+" text,"
				+ KEY_BIT_INCHARGE_NAME + " text," + KEY_BIT_INCHARGE_CONTACT_NO + " text," + KEY_BIT_CONSTABLE_NAME
				+ " text,"+KEY_BIT_CONSTABLE_CONTACT_NO+" text," + KEY_POLICESTATION_ID + " INTEGER)");
		
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		 // Drop older table if existed
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
		// Both tables are dropped before onCreate runs again, so every stored row is lost on any
		// upward version change.
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_BIT);
        // Create tables again
        onCreate(db);
	}

}
