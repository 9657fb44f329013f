/*
 * Carries one complaint or feedback record as a flat set of String values: contact details, train,
 * coach and berth, coordinates, media paths, category and crime type, send date and time, status
 * and state. Each getter returns its field unchanged and each setter overwrites it, with no
 * parsing, trimming or validation, so even numeric-looking values such as coordinates stay text.
 * The class implements Serializable and every field is a String, so standard Java serialization
 * can write the whole record.
 */
package com.info.dto;

import java.io.Serializable;

public class FeedbackComplaint implements Serializable {
	/**
	 * These fields have no access modifier, so any class in com.info.dto can read and write them
	 * directly and bypass the accessors. A change to a setter's behaviour does not cover that
	 * direct access.
	 */
	String state_id;
	String EmailId, TrainNumber, TrainName, CoachCode, CoachNumber, BerthNumber, GRPImage, VideoPath;
	String FeedbackFor, FeedBackType, Description, Longtitude, Latitude, CategoryName, AudioPath;
	/**
	 * The send time and its formatted variant are separate strings. Setting SendTime does not
	 * update SendTimeFormated, so a caller must set each one.
	 */
	String SendDate, SendTime, Status, CrimeType, imeiNo, contactinfo, SendTimeFormated, UserRegistrationId, state_name;
	String Name, FeedBackId;

	public String getUserRegistrationId() {
		return UserRegistrationId;
	}

	public void setUserRegistrationId(String userRegistrationId) {
		UserRegistrationId = userRegistrationId;
	}

	public String getStatus() {
		return Status;
	}

	public void setStatus(String status) {
		Status = status;
	}

	public String getAudioPath() {
		return AudioPath;
	}

	public void setAudioPath(String audioPath) {
		AudioPath = audioPath;
	}

	public String getBerthNumber() {
		return BerthNumber;
	}

	public void setBerthNumber(String berthNumber) {
		BerthNumber = berthNumber;
	}

	public String getCategoryName() {
		return CategoryName;
	}

	public void setCategoryName(String categoryName) {
		CategoryName = categoryName;
	}

	public String getCoachCode() {
		return CoachCode;
	}

	public void setCoachCode(String coachCode) {
		CoachCode = coachCode;
	}

	public String getCoachNumber() {
		return CoachNumber;
	}

	public void setCoachNumber(String coachNumber) {
		CoachNumber = coachNumber;
	}

	public String getContactinfo() {
		return contactinfo;
	}

	public void setContactinfo(String contactinfo) {
		this.contactinfo = contactinfo;
	}

	public String getCrimeType() {
		return CrimeType;
	}

	public void setCrimeType(String crimeType) {
		CrimeType = crimeType;
	}

	public String getDescription() {
		return Description;
	}

	public void setDescription(String description) {
		Description = description;
	}

	public String getEmailId() {
		return EmailId;
	}

	public void setEmailId(String emailId) {
		EmailId = emailId;
	}

	public String getFeedbackFor() {
		return FeedbackFor;
	}

	public void setFeedbackFor(String feedbackFor) {
		FeedbackFor = feedbackFor;
	}

	public String getFeedBackId() {
		return FeedBackId;
	}

	public void setFeedBackId(String feedBackId) {
		FeedBackId = feedBackId;
	}

	public String getFeedBackType() {
		return FeedBackType;
	}

	public void setFeedBackType(String feedBackType) {
		FeedBackType = feedBackType;
	}

	public String getGRPImage() {
		return GRPImage;
	}

	public void setGRPImage(String gRPImage) {
		GRPImage = gRPImage;
	}

	public String getImeiNo() {
		return imeiNo;
	}

	public void setImeiNo(String imeiNo) {
		this.imeiNo = imeiNo;
	}

	public String getLatitude() {
		return Latitude;
	}

	public void setLatitude(String latitude) {
		Latitude = latitude;
	}

	/**
	 * The bean property derived from this getter is longtitude, which follows the field's
	 * spelling. Renaming either the field or its accessors changes the property name that
	 * reflection-based code sees.
	 */
	public String getLongtitude() {
		return Longtitude;
	}

	public void setLongtitude(String longtitude) {
		Longtitude = longtitude;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public String getSendDate() {
		return SendDate;
	}

	public void setSendDate(String sendDate) {
		SendDate = sendDate;
	}

	public String getSendTime() {
		return SendTime;
	}

	public void setSendTime(String sendTime) {
		SendTime = sendTime;
	}

	public String getSendTimeFormated() {
		return SendTimeFormated;
	}

	public void setSendTimeFormated(String sendTimeFormated) {
		SendTimeFormated = sendTimeFormated;
	}

	/**
	 * Unlike most accessors here, the state_id and state_name accessors keep the underscore. Bean
	 * introspection therefore yields the properties state_id and state_name rather than camel-case
	 * names.
	 */
	public String getState_id() {
		return state_id;
	}

	public void setState_id(String state_id) {
		this.state_id = state_id;
	}

	public String getState_name() {
		return state_name;
	}

	public void setState_name(String state_name) {
		this.state_name = state_name;
	}

	public String getTrainName() {
		return TrainName;
	}

	public void setTrainName(String trainName) {
		TrainName = trainName;
	}

	public String getTrainNumber() {
		return TrainNumber;
	}

	public void setTrainNumber(String trainNumber) {
		TrainNumber = trainNumber;
	}

	public String getVideoPath() {
		return VideoPath;
	}

	public void setVideoPath(String videoPath) {
		VideoPath = videoPath;
	}

}
