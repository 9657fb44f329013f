/*
 * Holds one record of text fields plus an int id, each set and read through plain getters and
 * setters with no checks or conversion. The date-time and the image, video and audio entries are
 * kept only as strings, so this class does no parsing or file handling.
 */
package com.info.dto;

public class AdditionalInfoDto {

	/**
	 * These fields have no access modifier, so code in com.info.dto can read or write them
	 * directly, bypassing the setters.
	 */
	String GRPId;
	String TentetivePlace;
	String RailwayStation;
	/**
	 * Stored exactly as given; nothing here checks its format.
	 */
	String TentetiveDateTime;
	String SuspectType;
	String SuspectName;
	String SuspectHuliaDescription;
	String SuspectBerthNo;
	String SuspectPNR;
	/**
	 * Names only; the media content itself is not held here.
	 */
	String ImageName;
	String VideoName;
	String AudioName;
	/**
	 * Starts at 0 until setPrimaryId is called; every other field starts as null.
	 */
	int PrimaryId;

	public int getPrimaryId() {
		return PrimaryId;
	}

	public void setPrimaryId(int i) {
		PrimaryId = i;
	}

	public String getGRPId() {
		return GRPId;
	}

	public void setGRPId(String gRPId) {
		GRPId = gRPId;
	}

	public String getTentetivePlace() {
		return TentetivePlace;
	}

	public void setTentetivePlace(String tentetivePlace) {
		TentetivePlace = tentetivePlace;
	}

	public String getRailwayStation() {
		return RailwayStation;
	}

	public void setRailwayStation(String railwayStation) {
		RailwayStation = railwayStation;
	}

	public String getTentetiveDateTime() {
		return TentetiveDateTime;
	}

	public void setTentetiveDateTime(String tentetiveDateTime) {
		TentetiveDateTime = tentetiveDateTime;
	}

	public String getSuspectType() {
		return SuspectType;
	}

	public void setSuspectType(String suspectType) {
		SuspectType = suspectType;
	}

	public String getSuspectName() {
		return SuspectName;
	}

	public void setSuspectName(String suspectName) {
		SuspectName = suspectName;
	}

	public String getSuspectHuliaDescription() {
		return SuspectHuliaDescription;
	}

	public void setSuspectHuliaDescription(String suspectHuliaDescription) {
		SuspectHuliaDescription = suspectHuliaDescription;
	}

	public String getSuspectBerthNo() {
		return SuspectBerthNo;
	}

	public void setSuspectBerthNo(String suspectBerthNo) {
		SuspectBerthNo = suspectBerthNo;
	}

	public String getSuspectPNR() {
		return SuspectPNR;
	}

	public void setSuspectPNR(String suspectPNR) {
		SuspectPNR = suspectPNR;
	}

	public String getImageName() {
		return ImageName;
	}

	public void setImageName(String imageName) {
		ImageName = imageName;
	}

	public String getVideoName() {
		return VideoName;
	}

	public void setVideoName(String videoName) {
		VideoName = videoName;
	}

	public String getAudioName() {
		return AudioName;
	}

	public void setAudioName(String audioName) {
		AudioName = audioName;
	}

}
