/*
 * Models a result envelope: a Result string plus a list of complaint records. Each record carries
 * the same String fields as FeedbackComplaint and, in addition, its own list of FeedbackPush
 * follow-up entries. Data nests three levels deep (envelope, complaint, push entry), and each
 * level is filled and read through plain setters and getters. None of the three classes implements
 * Serializable, unlike the parallel types in FeedbackReportDto. The nested types are static, so
 * code can create one on its own, for example new FeedbackComplaintNew.FeedbackPush(), with no
 * enclosing instance.
 */
package com.info.dto;

import java.util.List;

public class FeedbackComplaintNew {

	/**
	 * This field and the nested type share the name GRPFeedbackComplaint. Inside this class the
	 * identifier means the nested class in a type position and this field in an expression.
	 */
	private List<GRPFeedbackComplaint> GRPFeedbackComplaint;
	/**
	 * Result is free text with no fixed set of values enforced here. Nothing ties it to whether
	 * the list is null or empty.
	 */
	private String Result;


	public String getResult() {
		return Result;
	}

	public void setResult(String result) {
		Result = result;
	}

	/**
	 * Returns the stored list itself, not a copy, so any change a caller makes to it shows through
	 * this object. The value is null until setGRPFeedbackComplaint is called.
	 */
	public List<GRPFeedbackComplaint> getGRPFeedbackComplaint() {
		return GRPFeedbackComplaint;
	}

	/**
	 * Keeps the caller's list reference as it is. Passing null is accepted, and later reads then
	 * return null.
	 */
	public void setGRPFeedbackComplaint(List<GRPFeedbackComplaint> gRPFeedbackComplaint) {
		GRPFeedbackComplaint = gRPFeedbackComplaint;
	}

	/**
	 * Static nested record for one complaint. All its scalar fields are Strings, including ids,
	 * coordinates, dates and times, so any format checks fall to whoever fills or reads it.
	 */
	public static class GRPFeedbackComplaint {
		private String FeedBackId;
		private String GRPImage;
		private String Description;
		private String SendDate;
		private String SendTime;
		private String Latitude;
		private String Longtitude;
		private String imeiNo;
		private String contactinfo;
		private String VideoPath;
		private String CategoryName;
		private String AudioPath;
		private String Name;
		private String EmailId;
		private String TrainNumber;
		private String TrainName;
		private String CoachCode;
		private String CoachNumber;
		private String BerthNumber;
		private String CrimeType;
		private String FeedBackType;
		private String FeedbackFor;
		private String state_id;
		private String Status;
		private String UserRegistrationId;
		private String SendTimeFormated;
        private String state_name;
		/**
		 * Holds the FeedbackPush entries for this complaint. Each entry stores FeedBackId as an
		 * int, while this record stores FeedBackId as a String. Matching an entry to its complaint
		 * therefore needs a conversion such as Integer.parseInt, which throws
		 * NumberFormatException on non-numeric text.
		 */
		private List<FeedbackPush> FeedbackPush;

		public String getFeedBackId() {
			return FeedBackId;
		}

		public void setFeedBackId(String feedBackId) {
			FeedBackId = feedBackId;
		}

		/**
		 * The first two letters of the name are capitals, so bean introspection keeps the property
		 * name GRPImage rather than lowercasing it to gRPImage.
		 */
		public String getGRPImage() {
			return GRPImage;
		}

		public void setGRPImage(String gRPImage) {
			GRPImage = gRPImage;
		}

		public String getDescription() {
			return Description;
		}

		public void setDescription(String description) {
			Description = description;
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

		public String getLatitude() {
			return Latitude;
		}

		public void setLatitude(String latitude) {
			Latitude = latitude;
		}

		public String getLongtitude() {
			return Longtitude;
		}

		public void setLongtitude(String longtitude) {
			Longtitude = longtitude;
		}

		public String getImeiNo() {
			return imeiNo;
		}

		public void setImeiNo(String imeiNo) {
			this.imeiNo = imeiNo;
		}

		public String getContactinfo() {
			return contactinfo;
		}

		public void setContactinfo(String contactinfo) {
			this.contactinfo = contactinfo;
		}

		public String getVideoPath() {
			return VideoPath;
		}

		public void setVideoPath(String videoPath) {
			VideoPath = videoPath;
		}

		public String getCategoryName() {
			return CategoryName;
		}

		public void setCategoryName(String categoryName) {
			CategoryName = categoryName;
		}

		public String getAudioPath() {
			return AudioPath;
		}

		public void setAudioPath(String audioPath) {
			AudioPath = audioPath;
		}

		public String getName() {
			return Name;
		}

		public void setName(String name) {
			Name = name;
		}

		public String getEmailId() {
			return EmailId;
		}

		public void setEmailId(String emailId) {
			EmailId = emailId;
		}

		public String getTrainNumber() {
			return TrainNumber;
		}

		public void setTrainNumber(String trainNumber) {
			TrainNumber = trainNumber;
		}

		public String getTrainName() {
			return TrainName;
		}

		public void setTrainName(String trainName) {
			TrainName = trainName;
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

		public String getBerthNumber() {
			return BerthNumber;
		}

		public void setBerthNumber(String berthNumber) {
			BerthNumber = berthNumber;
		}

		public String getCrimeType() {
			return CrimeType;
		}

		public void setCrimeType(String crimeType) {
			CrimeType = crimeType;
		}

		public String getFeedBackType() {
			return FeedBackType;
		}

		public void setFeedBackType(String feedBackType) {
			FeedBackType = feedBackType;
		}

		public String getFeedbackFor() {
			return FeedbackFor;
		}

		public void setFeedbackFor(String feedbackFor) {
			FeedbackFor = feedbackFor;
		}

		public String getState_id() {
			return state_id;
		}

		public void setState_id(String state_id) {
			this.state_id = state_id;
		}

		
		public String getStatus() {
			return Status;
		}

		public void setStatus(String status) {
			Status = status;
		}

		public String getUserRegistrationId() {
			return UserRegistrationId;
		}

		public void setUserRegistrationId(String userRegistrationId) {
			UserRegistrationId = userRegistrationId;
		}

		public String getSendTimeFormated() {
			return SendTimeFormated;
		}

		public void setSendTimeFormated(String sendTimeFormated) {
			SendTimeFormated = sendTimeFormated;
		}

		public String getState_name() {
			return state_name;
		}

		public void setState_name(String state_name) {
			this.state_name = state_name;
		}

		/**
		 * Returns the live list reference, which is null until set. The setter below likewise
		 * stores the reference without copying it.
		 */
		public List<FeedbackPush> getFeedbackPush() {
			return FeedbackPush;
		}

		public void setFeedbackPush(List<FeedbackPush> feedbackPush) {
			FeedbackPush = feedbackPush;
		}
		

	}

	/**
	 * Static nested follow-up entry. Its two id fields are primitive ints that read as 0 when
	 * never set, while every other field is a String that reads as null.
	 */
	public static class FeedbackPush {
		private String ToWhom;
		private String ToName;
		private String Description;
		private String DescriptionType;
		/**
		 * The raw and formatted summary times are independent fields, and setting one does not
		 * update the other.
		 */
		private String SummaryDateTime;
		private int FeedBackId;
		private int GRPSummaryId;
		private String CreatedBy;
		private String IsCrime;
		private String FIRNo;
		private String Section;
		private String Thana;
		private String District;
		/**
		 * InvestigationOfficer, TransfferTo and Reason exist here but not in FeedbackPushDto,
		 * which also types both ids as String.
		 */
		private String InvestigationOfficer;
		private String TransfferTo;
		private String Reason;
		private String SummaryDateTimeFormated;

		public int getGRPSummaryId() {
			return GRPSummaryId;
		}

		public void setGRPSummaryId(int gRPSummaryId) {
			GRPSummaryId = gRPSummaryId;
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

		public String getSummaryDateTime() {
			return SummaryDateTime;
		}

		public void setSummaryDateTime(String summaryDateTime) {
			SummaryDateTime = summaryDateTime;
		}

		public int getFeedBackId() {
			return FeedBackId;
		}

		public void setFeedBackId(int feedBackId) {
			FeedBackId = feedBackId;
		}

		public String getCreatedBy() {
			return CreatedBy;
		}

		public void setCreatedBy(String createdBy) {
			CreatedBy = createdBy;
		}

		public String getIsCrime() {
			return IsCrime;
		}

		public void setIsCrime(String isCrime) {
			IsCrime = isCrime;
		}

		public String getFIRNo() {
			return FIRNo;
		}

		public void setFIRNo(String fIRNo) {
			FIRNo = fIRNo;
		}

		public String getSection() {
			return Section;
		}

		public void setSection(String section) {
			Section = section;
		}

		public String getThana() {
			return Thana;
		}

		public void setThana(String thana) {
			Thana = thana;
		}

		public String getDistrict() {
			return District;
		}

		public void setDistrict(String district) {
			District = district;
		}

		public String getInvestigationOfficer() {
			return InvestigationOfficer;
		}

		public void setInvestigationOfficer(String investigationOfficer) {
			InvestigationOfficer = investigationOfficer;
		}

		public String getTransfferTo() {
			return TransfferTo;
		}

		public void setTransfferTo(String transfferTo) {
			TransfferTo = transfferTo;
		}

		public String getReason() {
			return Reason;
		}

		public void setReason(String reason) {
			Reason = reason;
		}

		/**
		 * Like the other accessors, this returns the stored text unchanged. No formatting happens
		 * here despite the name.
		 */
		public String getSummaryDateTimeFormated() {
			return SummaryDateTimeFormated;
		}

		public void setSummaryDateTimeFormated(String summaryDateTimeFormated) {
			SummaryDateTimeFormated = summaryDateTimeFormated;
		}
	}

}
