/*
 * Holds twelve text fields of one entry, with a getter and setter for each, and implements
 * Serializable so the whole object can be serialized. Its fields are a subset of
 * ComplaintActionDto's. It lacks District, FIRNo, InvestigationOfficer, IsCrime, Reason, Section,
 * Thana and TransfferTo, so copying from that class drops those eight values.
 */
package com.info.dto;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the computed default changes whenever the field set changes.
 */
public class ComplaintPushDto implements Serializable {

	/**
	 * Package-level access: other com.info.dto classes can assign these fields without the
	 * setters.
	 */
	String CreatedBy;
	String Description;
	String DescriptionType;
	/**
	 * Both ids are held as strings, so no numeric range applies to them.
	 */
	String GRPId;
	String GRPSummaryId;
	String QualityOfResponse;
	String Satisfaction;
	String Suggesion;
	String SummaryDateTime;
	/**
	 * Stored separately from SummaryDateTime; nothing links the two.
	 */
	String SummaryDateTimeFormated;
	String ToName;
	String ToWhom;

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

	public String getQualityOfResponse() {
		return QualityOfResponse;
	}

	public void setQualityOfResponse(String qualityOfResponse) {
		QualityOfResponse = qualityOfResponse;
	}

	public String getSatisfaction() {
		return Satisfaction;
	}

	public void setSatisfaction(String satisfaction) {
		Satisfaction = satisfaction;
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
