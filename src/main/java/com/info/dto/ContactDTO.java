/*
 * Holds one contact entry as five private strings, each read and written through its own getter
 * and setter without checks.
 */
package com.info.dto;

public class ContactDTO {

	/**
	 * An id held as text; null until set.
	 */
	private String Contactid;
	private String Nameof_Contact;
	private String Designation;
	/**
	 * Kept as text, so a leading plus sign or leading zeros stay as entered.
	 */
	private String ContactNo;
	private String StateId;
	
	public String getContactid() {
		return Contactid;
	}
	public void setContactid(String contactid) {
		Contactid = contactid;
	}
	public String getNameof_Contact() {
		return Nameof_Contact;
	}
	public void setNameof_Contact(String nameof_Contact) {
		Nameof_Contact = nameof_Contact;
	}
	public String getDesignation() {
		return Designation;
	}
	public void setDesignation(String designation) {
		Designation = designation;
	}
	public String getContactNo() {
		return ContactNo;
	}
	public void setContactNo(String contactNo) {
		ContactNo = contactNo;
	}
	public String getStateId() {
		return StateId;
	}
	public void setStateId(String stateId) {
		StateId = stateId;
	}
	
	

}
