/*
 * Holds one contact as private fields behind accessors, mixing int ids with a string state id.
 */
package com.info.dto;

/**
 * One police contact of CONTACT_Table (getContactList), kept per state.
 */
public class ThanaContactDto {

	private int id;
	private String name;
	private String designation;
	private String category;
	private String contactNo;
	private String emailAddress;
	/**
	 * The state id is a string while id and areaId are ints, so matching it against a numeric
	 * state id needs a conversion.
	 */
	private String stateid;
	/**
	 * Only getAreaId reads this field here, and it returns the int default 0 until something
	 * assigns a value.
	 */
	private int areaId;

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getDesignation() {
		return designation;
	}
	public void setDesignation(String designation) {
		this.designation = designation;
	}
	public String getCategory() {
		return category;
	}
	public void setCategory(String category) {
		this.category = category;
	}
	public String getContactNo() {
		return contactNo;
	}
	public void setContactNo(String contactNo) {
		this.contactNo = contactNo;
	}
	public String getEmailAddress() {
		return emailAddress;
	}
	public void setEmailAddress(String emailAddress) {
		this.emailAddress = emailAddress;
	}
	public String getStateid() {
		return stateid;
	}
	public void setStateid(String stateid) {
		this.stateid = stateid;
	}
	public int getAreaId() {
		return areaId;
	}
}
