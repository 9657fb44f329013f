/*
 * Carries one help request as text fields that setters fill and getters return unchanged, with no
 * validation or conversion.
 */
package com.info.dto;

/**
 * One passenger help request (UploadHelpData).
 */
public class GRPHelpDto {

	private String name;
	private String trainName;
	private String trainNumber;
	private String lastStation;
	private String nextStation;
	private String mobileNo;
	/**
	 * Latitude and longitude are stored as strings, so no numeric range is checked here, and a
	 * caller needing numbers must parse them.
	 */
	private String lat;
	private String lng;
	/**
	 * The date is kept as whatever text the setter received, so its format is set by the caller.
	 */
	private String date;

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getTrainName() {
		return trainName;
	}
	public void setTrainName(String trainName) {
		this.trainName = trainName;
	}
	public String getTrainNumber() {
		return trainNumber;
	}
	public void setTrainNumber(String trainNumber) {
		this.trainNumber = trainNumber;
	}
	public String getLastStation() {
		return lastStation;
	}
	public void setLastStation(String lastStation) {
		this.lastStation = lastStation;
	}
	public String getNextStation() {
		return nextStation;
	}
	public void setNextStation(String nextStation) {
		this.nextStation = nextStation;
	}
	public String getMobileNo() {
		return mobileNo;
	}
	public void setMobileNo(String mobileNo) {
		this.mobileNo = mobileNo;
	}
	public String getLat() {
		return lat;
	}
	public void setLat(String lat) {
		this.lat = lat;
	}
	public String getLng() {
		return lng;
	}
	public void setLng(String lng) {
		this.lng = lng;
	}
	public String getDate() {
		return date;
	}
	public void setDate(String date) {
		this.date = date;
	}
}
