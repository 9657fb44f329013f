/*
 * Collects the data of one report. It holds text fields for title, message, dates, location, train
 * and station details, contact and device info, and file names for image, video and audio, plus
 * raw image bytes and a decoded Bitmap. Each field has its own accessor, which assigns or returns
 * the value with no checks or conversion. The six-argument constructor fills only id, title,
 * message, date and the two image names; the empty constructor leaves every reference null and id
 * at 0. Unlike the feedback classes, it does not implement Serializable.
 */
package com.info.dto;

import android.graphics.Bitmap;

public class ComplaintDto {

	private int id;

	private String title;

	private String msg;

	private String msgDate;
	private String ImageName;
	private String imageNameThamb;
	/**
	 * Held by reference, so whoever sets it shares the same Bitmap object with this DTO.
	 */
	private Bitmap imgBitMap;

	private String vedioName;

	private String Description;
	private String CorpDate;
	private String CorpTime;
	/**
	 * Lat and Longi are strings; this class does no numeric parsing or range check on them.
	 */
	private String Lat;
	private String Longi;
	/**
	 * The byte arrays are stored and returned as the same array object, not copied, so later
	 * changes the caller makes show through here.
	 */
	private byte[] thumbImage;

	private byte[] mainImage;

	private String newsdate;
	private String name;
	private String emailId;

	/**
	 * Six train and coach fields, all strings, so coach and berth numbers keep any leading zeros
	 * or letters exactly as given.
	 */
	private String trainNumber,trainName,coachCode,coachNumber,berthNumber,crimeType;
	
	 /**
	  * Accessed through getStationName and setStationName.
	  */
	 private String StationName_city;
	    
	    private String lastStation;
	    
	    private String NextStation;

	    private String Category;

	    private String observationType;

	    private String feedbackFor;
	    
	    /**
	     * A byte array, unlike the other image fields, which are names held as strings.
	     */
	    private byte[] image_name;

	/**
	 * Reached through getStateId and setStateId, whose names differ in case from this field.
	 */
	private String stateid;
	/**
	 * Read and written only by getTrainStatus and setTrainStatus; no accessor carries this field's
	 * name.
	 */
	private String fromtype;

	/**
	 * Text as supplied; nothing here checks its length or digits.
	 */
	private String IMEINo;

	private String ContactInfo;

	private String AudioPath;

	public byte[] getImage_name() {
		return image_name;
	}

	public void setImage_name(byte[] image_name) {
		this.image_name = image_name;
	}

	public String getStateId() {
		return stateid;
	}

	public void setStateId(String stateId) {
		this.stateid = stateId;
	}
	public String getTrainStatus() {
		return fromtype;
	}

	public void setTrainStatus(String trainStatus) {
		this.fromtype = trainStatus;
	}

	public String getStationName() {
        return StationName_city;
    }

    public void setStationName(String stationName) {
        StationName_city = stationName;
    }
    
    public String getLastStation() {
        return lastStation;
    }

    public void setLastStation(String lastStation) {
        this.lastStation = lastStation;
    }

    public String getNextStation() {
        return NextStation;
    }

    public void setNextStation(String nextStation) {
        NextStation = nextStation;
    }
    

    public String getFeedbackFor() {
        return feedbackFor;
    }

    public void setFeedbackFor(String feedbackFor) {
        this.feedbackFor = feedbackFor;
    }

    public String getObservationType() {
        return observationType;
    }

    public void setObservationType(String observationType) {
        this.observationType = observationType;
    }
	
	public String getAudioPath() {
		return AudioPath;
	}

	public void setAudioPath(String audioPath) {
		AudioPath = audioPath;
	}

	public String getCategory() {
		return Category;
	}

	public void setCategory(String category) {
		Category = category;
	}

	public String getVedioName() {
		return vedioName;
	}

	public void setVedioName(String vedioName) {
		this.vedioName = vedioName;
	}

	public String getContactInfo() {
		return ContactInfo;
	}

	public void setContactInfo(String contactInfo) {
		ContactInfo = contactInfo;
	}

	public String getIMEINo() {
		return IMEINo;
	}

	public void setIMEINo(String iMEINo) {
		IMEINo = iMEINo;
	}

	public String getMsgDate() {
		return msgDate;
	}

	public void setMsgDate(String msgDate) {
		this.msgDate = msgDate;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getImageNameThamb() {
		return imageNameThamb;
	}

	public void setImageNameThamb(String imageNameThamb) {
		this.imageNameThamb = imageNameThamb;
	}

	public Bitmap getImgBitMap() {
		return imgBitMap;
	}

	public void setImgBitMap(Bitmap imgBitMap) {
		this.imgBitMap = imgBitMap;
	}

	public String getImageName() {
		return ImageName;
	}

	public void setImageName(String imageName) {
		ImageName = imageName;
	}

	public String getDescription() {
		return Description;
	}

	public void setDescription(String description) {
		Description = description;
	}

	public String getCorpDate() {
		return CorpDate;
	}

	public void setCorpDate(String corpDate) {
		CorpDate = corpDate;
	}

	public String getCorpTime() {
		return CorpTime;
	}

	public void setCorpTime(String corpTime) {
		CorpTime = corpTime;
	}

	public String getLat() {
		return Lat;
	}

	public void setLat(String lat) {
		Lat = lat;
	}

	public String getLongi() {
		return Longi;
	}

	public void setLongi(String longi) {
		Longi = longi;
	}

	/**
	 * The argument order puts imageNameThamb before imageName, so swapping the last two strings at
	 * a call site stores the thumbnail name as the main image name without any error.
	 */
	public ComplaintDto(int id, String title, String msg, String msgDate,
			String imageNameThamb, String imageName) {
		super();
		this.id = id;
		this.title = title;
		this.msg = msg;
		this.msgDate = msgDate;
		this.imageNameThamb = imageNameThamb;
		this.ImageName = imageName;
	}

	/**
	 * Every field stays null here, and id stays 0 until setId is called.
	 */
	public ComplaintDto() {

	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getNewsdate() {
		return newsdate;
	}

	public void setNewsdate(String newsdate) {
		this.newsdate = newsdate;
	}

	public byte[] getThumbImage() {
		return thumbImage;
	}

	public void setThumbImage(byte[] thumbImage) {
		this.thumbImage = thumbImage;
	}

	public byte[] getMainImage() {
		return mainImage;
	}

	public void setMainImage(byte[] mainImage) {
		this.mainImage = mainImage;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getEmailId() {
		return emailId;
	}

	public void setEmailId(String emailId) {
		this.emailId = emailId;
	}

	public String getTrainNumber() {
		return trainNumber;
	}

	public void setTrainNumber(String trainNumber) {
		this.trainNumber = trainNumber;
	}

	public String getTrainName() {
		return trainName;
	}

	public void setTrainName(String trainName) {
		this.trainName = trainName;
	}

	public String getCoachCode() {
		return coachCode;
	}

	public void setCoachCode(String coachCode) {
		this.coachCode = coachCode;
	}

	public String getCoachNumber() {
		return coachNumber;
	}

	public void setCoachNumber(String coachNumber) {
		this.coachNumber = coachNumber;
	}

	public String getBerthNumber() {
		return berthNumber;
	}

	public void setBerthNumber(String berthNumber) {
		this.berthNumber = berthNumber;
	}

	public String getCrimeType() {
		return crimeType;
	}

	public void setCrimeType(String crimeType) {
		this.crimeType = crimeType;
	}

	
}
