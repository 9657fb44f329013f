/*
 * Holds one location entry: numeric lat and lon, a separate latlong string, station name, phone
 * and address details, names and numbers under the ti, asp and csp prefixes, a designation, and
 * id, category and masterId keys. Every field is read and written through plain getters and
 * setters, with no checks and no derived values.
 */
package com.info.dto;

public class LatLong{

	/**
	 * lat and lon default to 0.0, so an unset position reads as 0,0 rather than as missing, and
	 * nothing here checks either value against a latitude or longitude range.
	 */
	private double lat;
	private double lon;
	private String stationname;
	private String stationcontactno;
	private String stationphoneno;

	private String tiname;
	private String ticontactno;

	private String aspname;
	private String aspcontactno;

	private String cspname;
	private String cspcontactno;


	/**
	 * id is an int that defaults to 0, while masterId is a String that defaults to null, so the
	 * two keys signal "unset" in different ways.
	 */
	private int id;
	/**
	 * latlong is stored apart from lat and lon; setting either side never updates the other, so
	 * callers must keep them consistent themselves.
	 */
	private String latlong;
	private String category;
	private String masterId;

	private String stationaddress;

	private String designation;


	public String getStationphoneno() {
		return stationphoneno;
	}

	public void setStationphoneno(String stationphoneno) {
		this.stationphoneno = stationphoneno;
	}


	public String getCspname() {
		return cspname;
	}

	public void setCspname(String cspname) {
		this.cspname = cspname;
	}

	public String getCspcontactno() {
		return cspcontactno;
	}

	public void setCspcontactno(String cspcontactno) {
		this.cspcontactno = cspcontactno;
	}

	public String getAspname() {
		return aspname;
	}

	public void setAspname(String aspname) {
		this.aspname = aspname;
	}

	public String getAspcontactno() {
		return aspcontactno;
	}

	public void setAspcontactno(String aspcontactno) {
		this.aspcontactno = aspcontactno;
	}



	public String getDesignation() {
		return designation;
	}

	public void setDesignation(String designation) {
		this.designation = designation;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getMasterId() {
		return masterId;
	}

	public void setMasterId(String masterId) {
		this.masterId = masterId;
	}

	public String getStationaddress() {
		return stationaddress;
	}

	public void setStationaddress(String stationaddress) {
		this.stationaddress = stationaddress;
	}

	public String getTicontactno() {
		return ticontactno;
	}

	public void setTicontactno(String ticontactno) {
		this.ticontactno = ticontactno;
	}

	public String getTiname() {
		return tiname;
	}

	public void setTiname(String tiname) {
		this.tiname = tiname;
	}

	public String getStationcontactno() {
		return stationcontactno;
	}

	public void setStationcontactno(String stationcontactno) {
		this.stationcontactno = stationcontactno;
	}

	public String getLatlong() {
		return latlong;
	}

	public void setLatlong(String latlong) {
		this.latlong = latlong;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	public double getLon() {
		return lon;
	}

	public void setLon(double lon) {
		this.lon = lon;
	}

	public double getLat() {
		return lat;
	}

	public void setLat(double lat) {
		this.lat = lat;
	}

	public void setStationname(String stationname) {
		this.stationname = stationname;
	}

	public String getStationname() {
		return stationname;
	}
}
