/*
 * Holds one complaint as a mutable bean: flat String fields plus three lists of push, action and
 * feedback entries, each read and replaced through a getter and setter pair. Every scalar is kept
 * as a String, so dates, times and coordinates pass through unparsed and unchecked. The class
 * implements Serializable, so Java serialization of a filled instance needs the list element types
 * to be serializable as well.
 */
package com.info.dto;

import java.io.Serializable;
import java.util.ArrayList;

public class GetComplaintDto implements Serializable {

    /**
     * The three lists start as empty ArrayLists, so a fresh instance returns an empty list from
     * each list getter rather than null, until a setter passes null.
     */
    ArrayList<ComplaintPushDto> ComplaintPush = new ArrayList<ComplaintPushDto>();
    ArrayList<ComplaintActionDto> ComplaintAction = new ArrayList<ComplaintActionDto>();
    ArrayList<ComplaintFeedbackDto> ComplaintFeedback = new ArrayList<ComplaintFeedbackDto>();
    /**
     * These fields have no access modifier, so any class in com.info.dto can read or write them
     * directly without going through the setters; every one of them is null until it is set.
     */
    String GRPId,GRPImage,Description,SendDate,SendTime,Latitude,Longtitude,imeiNo,contactinfo,VideoPath,status,IsDeleted,state_id,city_id,EntryStatus;
    String CategoryName;



    /**
     * Returns the stored list itself, not a copy, so a caller that adds to it changes this
     * object's contents.
     */
    public ArrayList<ComplaintActionDto> getComplaintAction() {
        return ComplaintAction;
    }

    /**
     * Keeps the caller's list reference as it is, so later edits the caller makes to that list
     * show up here; passing null replaces the empty default with null.
     */
    public void setComplaintAction(ArrayList<ComplaintActionDto> complaintAction) {
        ComplaintAction = complaintAction;
    }

    public ArrayList<ComplaintFeedbackDto> getComplaintFeedback() {
        return ComplaintFeedback;
    }

    public void setComplaintFeedback(ArrayList<ComplaintFeedbackDto> complaintFeedback) {
        ComplaintFeedback = complaintFeedback;
    }

    public ArrayList<ComplaintPushDto> getComplaintPush() {
        return ComplaintPush;
    }

    public void setComplaintPush(ArrayList<ComplaintPushDto> complaintPush) {
        ComplaintPush = complaintPush;
    }

    /**
     * Under the JavaBeans naming rule the property read by this getter is "GRPId", because a name
     * whose first two letters are capitals keeps its case; getDescription, by contrast, yields
     * "description".
     */
    public String getGRPId() {
        return GRPId;
    }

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

    /**
     * The coordinates are Strings, so no numeric range applies; LatLong keeps its lat and lon as
     * doubles, and going from here to there needs Double.parseDouble, which throws on empty or
     * non-numeric text.
     */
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

}
