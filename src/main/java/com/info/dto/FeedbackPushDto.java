/*
 * Holds one follow-up entry as flat String values: recipient, description and its type, summary
 * time in raw and formatted form, author, crime flag and case details. The class implements
 * Serializable, and since every field is a String, standard Java serialization can write the whole
 * object. The accessors only copy values in and out, with no checks.
 */
package com.info.dto;

import java.io.Serializable;

public class FeedbackPushDto implements Serializable {
	
	
	String ToWhom;
	String ToName;
	String Description;
	String DescriptionType;
	String SummaryDateTime;
	/**
	 * FeedBackId and GRPSummaryId are Strings here, whereas both nested FeedbackPush types hold
	 * them as ints. Moving values between the two kinds of entry therefore needs an explicit
	 * conversion.
	 */
	String FeedBackId;
	String GRPSummaryId;
	String CreatedBy;
	/**
	 * IsCrime is a String, not a boolean, so its accepted values are whatever callers store.
	 * Nothing here restricts them.
	 */
	String IsCrime;
	String FIRNo;
	String Section;
	String Thana;
	String District;
	String SummaryDateTimeFormated;
	public String getCreatedBy() {
		return CreatedBy;
	}
	public void setCreatedBy(String createdBy) {
		CreatedBy = createdBy;
	}
	public String getDescription() {
		return Description;
	}
	public void setDescription(String description) {
		Description = description;
	}
	public String getDescriptionType() {
		return DescriptionType;
	}
	public void setDescriptionType(String descriptionType) {
		DescriptionType = descriptionType;
	}
	public String getDistrict() {
		return District;
	}
	public void setDistrict(String district) {
		District = district;
	}
	public String getFeedBackId() {
		return FeedBackId;
	}
	public void setFeedBackId(String feedBackId) {
		FeedBackId = feedBackId;
	}
	public String getFIRNo() {
		return FIRNo;
	}
	public void setFIRNo(String fIRNo) {
		FIRNo = fIRNo;
	}
	public String getGRPSummaryId() {
		return GRPSummaryId;
	}
	public void setGRPSummaryId(String gRPSummaryId) {
		GRPSummaryId = gRPSummaryId;
	}
	public String getIsCrime() {
		return IsCrime;
	}
	public void setIsCrime(String isCrime) {
		IsCrime = isCrime;
	}
	public String getSection() {
		return Section;
	}
	public void setSection(String section) {
		Section = section;
	}
	public String getSummaryDateTime() {
		return SummaryDateTime;
	}
	public void setSummaryDateTime(String summaryDateTime) {
		SummaryDateTime = summaryDateTime;
	}
	public String getSummaryDateTimeFormated() {
		return SummaryDateTimeFormated;
	}
	public void setSummaryDateTimeFormated(String summaryDateTimeFormated) {
		SummaryDateTimeFormated = summaryDateTimeFormated;
	}
	public String getThana() {
		return Thana;
	}
	public void setThana(String thana) {
		Thana = thana;
	}
	public String getToName() {
		return ToName;
	}
	public void setToName(String toName) {
		ToName = toName;
	}
	public String getToWhom() {
		return ToWhom;
	}
	public void setToWhom(String toWhom) {
		ToWhom = toWhom;
	}
	
	
}
