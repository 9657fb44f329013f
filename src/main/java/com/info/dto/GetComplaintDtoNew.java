/*
 * Models a complaint-list response: a Result string and a list of GRPComplaint records. Each
 * record carries its own scalar details plus three lists of ComplaintPush, ComplaintFeedback and
 * ComplaintAction entries. All four nested classes are static, so they can be created and
 * serialized without an outer GetComplaintDtoNew instance. The three entry classes declare the
 * same twenty fields with the same types, and every list field starts as null rather than empty.
 * Data moves only through plain setters and getters; nothing is validated, copied or derived.
 */
package com.info.dto;

import java.io.Serializable;
import java.util.List;

/**
 * The top-level response holds only these two fields, and both start as null, so an instance that
 * was created with new and never filled has no Result and no list.
 */
public class GetComplaintDtoNew implements Serializable {

    /**
     * Result is free-form text; nothing here restricts its values or ties it to whether
     * GRPComplaint is filled, so a non-null list alone says nothing about Result.
     */
    private String Result;
    /**
     * The field shares its name with the nested type. Java reads the name as a type in this
     * declaration and as the field in expressions, so both can coexist. The field is null until
     * setGRPComplaint is called.
     */
    private List<GRPComplaint> GRPComplaint;

    /**
     * The bean property derived from this getter is "result", while the field is spelled "Result",
     * so anything that maps by field name sees a different spelling from anything that maps by
     * getter.
     */
    public String getResult() {
        return Result;
    }

    public void setResult(String result) {
        this.Result = result;
    }

    /**
     * Returns the stored list reference, or null if it was never set, so callers must check for
     * null before iterating; changes made to the returned list change this response.
     */
    public List<GRPComplaint> getGRPComplaint() {
        return GRPComplaint;
    }

    /**
     * Stores the given list without copying it, so a caller that keeps its list and edits it later
     * alters this response too.
     */
    public void setGRPComplaint(List<GRPComplaint> GRPComplaint) {
        this.GRPComplaint = GRPComplaint;
    }



    /**
     * One complaint record. Unlike GetComplaintDto, which starts its lists empty, the three list
     * fields here stay null until their setters run.
     */
    public static class GRPComplaint implements Serializable {
        /**
         * The three lists hold entries of three different classes that have identical fields, so
         * the element class and the list an entry sits in are what tell push, feedback and action
         * entries apart.
         */
        private List<ComplaintPush> ComplaintPush;
        private List<ComplaintFeedback> ComplaintFeedback;
        private List<ComplaintAction> ComplaintAction;
        /**
         * GRPId is a String here but an int in ComplaintPush, ComplaintFeedback and
         * ComplaintAction, so matching an entry to its complaint needs a conversion. For example,
         * Integer.parseInt("42") equals an entry GRPId of 42, while a non-numeric or null string
         * makes parseInt throw NumberFormatException.
         */
        private String GRPId;
        private String GRPImage;
        private String Description;
        /**
         * SendDate and SendTime are separate, unparsed strings; nothing in this class combines
         * them or checks their format.
         */
        private String SendDate;
        private String SendTime;
        /**
         * The coordinates are Strings, so no range check applies. Turning them into numbers, for
         * example for LatLong's double fields, needs Double.parseDouble, which throws on empty or
         * non-numeric text.
         */
        private String Latitude;
        private String Longtitude;
        private String imeiNo;
        private String contactinfo;
        /**
         * VideoPath, AudioPath and the Additional fields hold text only; this class never opens,
         * resolves or checks the values stored in them.
         */
        private String VideoPath;
        private String status;
        /**
         * IsDeleted is a String, not a boolean, so any test on it is a string comparison, and its
         * accepted values are not defined anywhere in this class.
         */
        private String IsDeleted;
        /**
         * state_id and city_id are kept as text beside state_name, and nothing here keeps an id
         * and its name consistent when only one of them is set.
         */
        private String state_id;
        private String city_id;
        private String EntryStatus;
        private String CategoryName;
        private String AudioPath;
        private String Name;
        private String EmailId;
        /**
         * The train, coach and berth details are independent Strings, none of them required, so
         * any of them may be null on a record read back.
         */
        private String TrainNumber;
        private String TrainName;
        private String CoachCode;
        private String CoachNumber;
        private String BerthNumber;
        /**
         * CrimeType is a plain String on the complaint, while each entry class has its own IsCrime
         * String; this code does not link the two.
         */
        private String CrimeType;
        /**
         * lastStation and nextStation start in lowercase, so their JavaBeans property names match
         * the field names exactly. Capitalised fields such as TrainName instead get the property
         * "trainName".
         */
        private String lastStation;
        private String nextStation;
        /**
         * The getter for this field yields the property "stationName_city", keeping the underscore
         * as part of the name.
         */
        private String StationName_city;
        private String fromtype;
        private String TentetivePlace;
        private String RailwayStation;
        /**
         * TentetiveDateTime is one combined String, unlike the separate SendDate and SendTime pair
         * above, so the two timestamps on a record are stored in different shapes.
         */
        private String TentetiveDateTime;
        private String SuspectType;
        private String SuspectName;
        private String SuspectHuliaDescription;
        private String SuspectBerthNo;
        private String SuspectPNR;
        /**
         * Each Additional field holds a single String, so this model has no list for several extra
         * media items per complaint.
         */
        private String AdditionalImage;
        private String AdditionalAudio;
        private String AdditionalVideo;
        /**
         * UserRegistrationId sits alongside imeiNo and contactinfo as plain text, and none of the
         * three is checked for presence.
         */
        private String UserRegistrationId;
        private String state_name;

        /**
         * The property name from this getter is "GRPId", since the JavaBeans decapitalize rule
         * leaves a name unchanged when its first two letters are both capitals; getGRPImage
         * likewise gives "GRPImage".
         */
        public String getGRPId() {
            return GRPId;
        }

        /**
         * Overwrites only this String id. Entries already in the three lists keep their own int
         * GRPId, so changing the id here does not re-point them.
         */
        public void setGRPId(String GRPId) {
            this.GRPId = GRPId;
        }

        public String getGRPImage() {
            return GRPImage;
        }

        public void setGRPImage(String GRPImage) {
            this.GRPImage = GRPImage;
        }

        public String getDescription() {
            return Description;
        }

        /**
         * Most setters from here on assign to the capitalised field without this. That works only
         * because the parameter starts in lowercase and so does not shadow the field; renaming a
         * parameter to match its field would turn the assignment into a self-assignment that
         * leaves the field unchanged.
         */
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

        /**
         * Returns the raw string, which may be null or empty, and leaves any parsing to the
         * caller.
         */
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

        /**
         * imeiNo keeps a lowercase field name, so its setter needs this. to reach the field past
         * the same-named parameter; contactinfo, status, state_id and city_id follow the same
         * pattern.
         */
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

        /**
         * status is free text; no code here lists its allowed values or moves a record from one
         * value to another.
         */
        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getIsDeleted() {
            return IsDeleted;
        }

        public void setIsDeleted(String isDeleted) {
            IsDeleted = isDeleted;
        }

        public String getState_id() {
            return state_id;
        }

        public void setState_id(String state_id) {
            this.state_id = state_id;
        }

        public String getCity_id() {
            return city_id;
        }

        public void setCity_id(String city_id) {
            this.city_id = city_id;
        }

        /**
         * EntryStatus and status are separate fields with no link in this class, so setting one
         * leaves the other unchanged.
         */
        public String getEntryStatus() {
            return EntryStatus;
        }

        public void setEntryStatus(String entryStatus) {
            EntryStatus = entryStatus;
        }

        public String getCategoryName() {
            return CategoryName;
        }

        public void setCategoryName(String categoryName) {
            CategoryName = categoryName;
        }

        /**
         * AudioPath and the fields after it exist only in this class, not in GetComplaintDto, so a
         * GRPComplaint filled only from a GetComplaintDto's values leaves them null.
         */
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

        public String getStationName_city() {
            return StationName_city;
        }

        public void setStationName_city(String stationName_city) {
            StationName_city = stationName_city;
        }

        public String getFromtype() {
            return fromtype;
        }

        public void setFromtype(String fromtype) {
            this.fromtype = fromtype;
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

        public String getAdditionalImage() {
            return AdditionalImage;
        }

        public void setAdditionalImage(String additionalImage) {
            AdditionalImage = additionalImage;
        }

        public String getAdditionalAudio() {
            return AdditionalAudio;
        }

        public void setAdditionalAudio(String additionalAudio) {
            AdditionalAudio = additionalAudio;
        }

        public String getAdditionalVideo() {
            return AdditionalVideo;
        }

        public void setAdditionalVideo(String additionalVideo) {
            AdditionalVideo = additionalVideo;
        }

        public String getUserRegistrationId() {
            return UserRegistrationId;
        }

        public void setUserRegistrationId(String userRegistrationId) {
            UserRegistrationId = userRegistrationId;
        }

        public String getState_name() {
            return state_name;
        }

        public void setState_name(String state_name) {
            this.state_name = state_name;
        }

        /**
         * Returns null when setComplaintPush was never called, so loops over the result need a
         * null check; the same holds for getComplaintFeedback and getComplaintAction below.
         */
        public List<ComplaintPush> getComplaintPush() {
            return ComplaintPush;
        }

        /**
         * Keeps the caller's list reference without copying it, so later changes to that list show
         * up in this record.
         */
        public void setComplaintPush(List<ComplaintPush> complaintPush) {
            ComplaintPush = complaintPush;
        }

        public List<ComplaintFeedback> getComplaintFeedback() {
            return ComplaintFeedback;
        }

        public void setComplaintFeedback(List<ComplaintFeedback> complaintFeedback) {
            ComplaintFeedback = complaintFeedback;
        }

        public List<ComplaintAction> getComplaintAction() {
            return ComplaintAction;
        }

        public void setComplaintAction(List<ComplaintAction> complaintAction) {
            ComplaintAction = complaintAction;
        }
    }

    /**
     * One action entry for a complaint. GRPSummaryId and GRPId are ints, so unlike the String
     * fields they default to 0 rather than null, and a stored 0 cannot be told apart from a value
     * that was never set.
     */
    public static class ComplaintAction implements Serializable {
        private int GRPSummaryId;
        private String ToName;
        private String ToWhom;
        private String Description;
        private String Suggesion;
        private String Satisfaction;
        private String QualityOfResponse;
        private String DescriptionType;
        /**
         * SummaryDateTime and SummaryDateTimeFormated are independent strings, and setting one
         * never updates the other, so a caller that changes the time must set both to keep them in
         * step.
         */
        private String SummaryDateTime;
        private int GRPId;
        private String CreatedBy;
        /**
         * IsCrime is a String, so any decision based on it compares text. FIRNo, Section, Thana,
         * District and InvestigationOfficer are independent of it, and each may be null whatever
         * IsCrime holds.
         */
        private String IsCrime;
        private String FIRNo;
        private String Section;
        private String Thana;
        private String District;
        private String InvestigationOfficer;
        /**
         * TransfferTo and Reason are plain strings; nothing here links a transfer to a reason or
         * requires one when the other is set.
         */
        private String TransfferTo;
        private String Reason;
        private String SummaryDateTimeFormated;

        public int getGRPSummaryId() {
            return GRPSummaryId;
        }

        /**
         * Accepts any int, including 0 and negatives, and enforces no uniqueness, so one list can
         * hold two entries with the same id.
         */
        public void setGRPSummaryId(int GRPSummaryId) {
            this.GRPSummaryId = GRPSummaryId;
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

        public String getSuggesion() {
            return Suggesion;
        }

        public void setSuggesion(String suggesion) {
            Suggesion = suggesion;
        }

        public String getSatisfaction() {
            return Satisfaction;
        }

        public void setSatisfaction(String satisfaction) {
            Satisfaction = satisfaction;
        }

        public String getQualityOfResponse() {
            return QualityOfResponse;
        }

        public void setQualityOfResponse(String qualityOfResponse) {
            QualityOfResponse = qualityOfResponse;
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

        /**
         * An entry's GRPId is set independently of the GRPComplaint that holds it. An entry can
         * therefore sit in one complaint's list while carrying another complaint's id, and nothing
         * here checks that the two agree.
         */
        public int getGRPId() {
            return GRPId;
        }

        public void setGRPId(int GRPId) {
            this.GRPId = GRPId;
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

        /**
         * setFIRNo uses this. because its parameter has the same name as the field; the other
         * setters in this class rely on a lowercase parameter name instead.
         */
        public void setFIRNo(String FIRNo) {
            this.FIRNo = FIRNo;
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

        public String getSummaryDateTimeFormated() {
            return SummaryDateTimeFormated;
        }

        public void setSummaryDateTimeFormated(String summaryDateTimeFormated) {
            SummaryDateTimeFormated = summaryDateTimeFormated;
        }
    }

    /**
     * A field-for-field copy of ComplaintAction. The classes share no supertype or interface other
     * than Serializable, so code that handles both must be written once per class or must copy
     * values across by hand.
     */
    public static class ComplaintFeedback implements Serializable {
        private int GRPSummaryId;
        private String ToName;
        private String ToWhom;
        private String Description;
        private String Suggesion;
        private String Satisfaction;
        private String QualityOfResponse;
        private String DescriptionType;
        private String SummaryDateTime;
        /**
         * GRPId is an int here, while GRPComplaint stores its GRPId as a String, so linking a
         * feedback entry to its complaint means converting one side; for example,
         * String.valueOf(42) gives "42".
         */
        private int GRPId;
        private String CreatedBy;
        private String IsCrime;
        private String FIRNo;
        private String Section;
        private String Thana;
        private String District;
        private String InvestigationOfficer;
        private String TransfferTo;
        private String Reason;
        /**
         * As in ComplaintAction, the raw and formatted summary times are separate fields, and both
         * must be set to stay consistent.
         */
        private String SummaryDateTimeFormated;

        public int getGRPSummaryId() {
            return GRPSummaryId;
        }

        public void setGRPSummaryId(int GRPSummaryId) {
            this.GRPSummaryId = GRPSummaryId;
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

        public String getSuggesion() {
            return Suggesion;
        }

        public void setSuggesion(String suggesion) {
            Suggesion = suggesion;
        }

        public String getSatisfaction() {
            return Satisfaction;
        }

        public void setSatisfaction(String satisfaction) {
            Satisfaction = satisfaction;
        }

        public String getQualityOfResponse() {
            return QualityOfResponse;
        }

        public void setQualityOfResponse(String qualityOfResponse) {
            QualityOfResponse = qualityOfResponse;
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

        public int getGRPId() {
            return GRPId;
        }

        public void setGRPId(int GRPId) {
            this.GRPId = GRPId;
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

        public void setFIRNo(String FIRNo) {
            this.FIRNo = FIRNo;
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

        public String getSummaryDateTimeFormated() {
            return SummaryDateTimeFormated;
        }

        public void setSummaryDateTimeFormated(String summaryDateTimeFormated) {
            SummaryDateTimeFormated = summaryDateTimeFormated;
        }
    }

    /**
     * A third class with the same twenty fields as ComplaintAction and ComplaintFeedback. None of
     * the three extends another, so keeping their shapes identical means adding any new field to
     * all three by hand.
     */
    public static class ComplaintPush implements Serializable {
        private int GRPSummaryId;
        private String ToName;
        private String ToWhom;
        private String Description;
        private String Suggesion;
        private String Satisfaction;
        private String QualityOfResponse;
        private String DescriptionType;
        private String SummaryDateTime;
        private int GRPId;
        private String CreatedBy;
        private String IsCrime;
        private String FIRNo;
        private String Section;
        private String Thana;
        private String District;
        private String InvestigationOfficer;
        private String TransfferTo;
        private String Reason;
        private String SummaryDateTimeFormated;

        public int getGRPSummaryId() {
            return GRPSummaryId;
        }

        public void setGRPSummaryId(int GRPSummaryId) {
            this.GRPSummaryId = GRPSummaryId;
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

        public String getSuggesion() {
            return Suggesion;
        }

        public void setSuggesion(String suggesion) {
            Suggesion = suggesion;
        }

        public String getSatisfaction() {
            return Satisfaction;
        }

        public void setSatisfaction(String satisfaction) {
            Satisfaction = satisfaction;
        }

        public String getQualityOfResponse() {
            return QualityOfResponse;
        }

        public void setQualityOfResponse(String qualityOfResponse) {
            QualityOfResponse = qualityOfResponse;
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

        public int getGRPId() {
            return GRPId;
        }

        public void setGRPId(int GRPId) {
            this.GRPId = GRPId;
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

        public void setFIRNo(String FIRNo) {
            this.FIRNo = FIRNo;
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
         * No formatting happens here: the getter returns exactly what setSummaryDateTimeFormated
         * stored, or null if nothing was stored.
         */
        public String getSummaryDateTimeFormated() {
            return SummaryDateTimeFormated;
        }

        public void setSummaryDateTimeFormated(String summaryDateTimeFormated) {
            SummaryDateTimeFormated = summaryDateTimeFormated;
        }
    }
}
