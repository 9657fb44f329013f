/*
 * Holds twenty text fields of one action entry and exposes each through a matching getter and
 * setter that assign without checks. It implements Serializable, so a whole instance can go
 * through Java serialization; every field is a String. Its field list matches
 * ComplaintFeedbackDto's in name and order, but the two are distinct types, so moving data between
 * them means copying field by field.
 */
package com.info.dto;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the default one computed from the class's shape applies.
 * Adding, removing or retyping a field changes that value and stops instances serialized earlier
 * from being read back.
 */
public class ComplaintActionDto implements Serializable {

	/**
	 * Package-private fields: other classes in com.info.dto can change them without going through
	 * the setters.
	 */
	String CreatedBy;
	String Description;
	String DescriptionType;
	String District;
	String FIRNo;
	String GRPId;
	String GRPSummaryId;
	String InvestigationOfficer;
	/**
	 * Kept as text rather than a boolean, so any value the caller sets is stored unchanged.
	 */
	String IsCrime;
	String QualityOfResponse;
	String Reason;
	String Satisfaction;
	String Section;
	String Suggesion;
	String SummaryDateTime;
	/**
	 * Set separately from SummaryDateTime; nothing here derives one from the other or keeps the
	 * two in step.
	 */
	String SummaryDateTimeFormated;
	String Thana;
	String ToName;
	String ToWhom;
	String TransfferTo;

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

	public String getFIRNo() {
		return FIRNo;
	}

	public void setFIRNo(String fIRNo) {
		FIRNo = fIRNo;
	}

	public String getGRPId() {
		return GRPId;
	}

	public void setGRPId(String gRPId) {
		GRPId = gRPId;
	}

	public String getGRPSummaryId() {
		return GRPSummaryId;
	}

	public void setGRPSummaryId(String gRPSummaryId) {
		GRPSummaryId = gRPSummaryId;
	}

	public String getInvestigationOfficer() {
		return InvestigationOfficer;
	}

	public void setInvestigationOfficer(String investigationOfficer) {
		InvestigationOfficer = investigationOfficer;
	}

	public String getIsCrime() {
		return IsCrime;
	}

	public void setIsCrime(String isCrime) {
		IsCrime = isCrime;
	}

	public String getQualityOfResponse() {
		return QualityOfResponse;
	}

	public void setQualityOfResponse(String qualityOfResponse) {
		QualityOfResponse = qualityOfResponse;
	}

	public String getReason() {
		return Reason;
	}

	public void setReason(String reason) {
		Reason = reason;
	}

	public String getSatisfaction() {
		return Satisfaction;
	}

	public void setSatisfaction(String satisfaction) {
		Satisfaction = satisfaction;
	}

	public String getSection() {
		return Section;
	}

	public void setSection(String section) {
		Section = section;
	}

	public String getSuggesion() {
		return Suggesion;
	}

	public void setSuggesion(String suggesion) {
		Suggesion = suggesion;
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

	public String getTransfferTo() {
		return TransfferTo;
	}

	public void setTransfferTo(String transfferTo) {
		TransfferTo = transfferTo;
	}

}
