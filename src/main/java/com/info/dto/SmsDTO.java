/*
 * Holds three text values for an SMS entry (an id, a complaint type and a mobile number), each set
 * and read through plain accessors with no validation.
 */
package com.info.dto;

public class SmsDTO {

	private String SMSId;
	private String ComplaintType;
	private String MobileNo;
	
	public String getSMSId() {
		return SMSId;
	}
	public void setSMSId(String sMSId) {
		SMSId = sMSId;
	}
	
	public String getComplaintType() {
		return ComplaintType;
	}
	public void setComplaintType(String complaintType) {
		ComplaintType = complaintType;
	}
	public String getMobileNo() {
		return MobileNo;
	}
	public void setMobileNo(String mobileNo) {
		MobileNo = mobileNo;
	}
	
}
