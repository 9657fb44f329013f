/*
 * Carries one registration record as eleven string fields plus an int key, each read and written
 * through a matching accessor with no checks or conversion. Ids such as state, district, zone or
 * division are kept as text exactly as given.
 */
package com.info.dto;

public class RegRecordDto {

	/**
	 * These fields have package-private access, so classes in the same package can read or write
	 * them directly without going through the accessors.
	 */
	String complainantType,designation,name,mobileNo,stateId,district_id,policeStation_id,zone_id,division_id,RPFPost,imeiNo;
	
	 /**
	  * Defaults to 0 until setPrimaryKey is called, so this class alone cannot tell 0 apart from
	  * an unset key.
	  */
	 int primaryKey;

	public int getPrimaryKey() {
		return primaryKey;
	}

	public void setPrimaryKey(int primaryKey) {
		this.primaryKey = primaryKey;
	}

	public String getComplainantType() {
		return complainantType;
	}

	public void setComplainantType(String complainantType) {
		this.complainantType = complainantType;
	}

	public String getDesignation() {
		return designation;
	}

	public void setDesignation(String designation) {
		this.designation = designation;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getMobileNo() {
		return mobileNo;
	}

	public void setMobileNo(String mobileNo) {
		this.mobileNo = mobileNo;
	}

	public String getStateId() {
		return stateId;
	}

	public void setStateId(String stateId) {
		this.stateId = stateId;
	}

	public String getDistrict_id() {
		return district_id;
	}

	public void setDistrict_id(String district_id) {
		this.district_id = district_id;
	}

	public String getPoliceStation_id() {
		return policeStation_id;
	}

	public void setPoliceStation_id(String policeStation_id) {
		this.policeStation_id = policeStation_id;
	}

	public String getZone_id() {
		return zone_id;
	}

	public void setZone_id(String zone_id) {
		this.zone_id = zone_id;
	}

	public String getDivision_id() {
		return division_id;
	}

	public void setDivision_id(String division_id) {
		this.division_id = division_id;
	}

	public String getRPFPost() {
		return RPFPost;
	}

	/**
	 * Assigns the capitalised field directly; the parameter's lower-case first letter keeps it
	 * distinct from the field name.
	 */
	public void setRPFPost(String rPFPost) {
		RPFPost = rPFPost;
	}

	public String getImeiNo() {
		return imeiNo;
	}

	public void setImeiNo(String imeiNo) {
		this.imeiNo = imeiNo;
	}
	
	
}
