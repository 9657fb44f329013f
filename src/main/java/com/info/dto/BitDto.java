/*
 * Carries one bit record, with ids and a number as ints and the rest as strings, all private and
 * set one at a time. Its eight fields follow the same order as the bitfencingtb columns in
 * DBhelper, with int wherever that table declares INTEGER.
 */
package com.info.dto;

public class BitDto {

	/**
	 * Defaults to 0 when never set, so a stored 0 cannot be told apart from an unset id.
	 */
	private int bitId;
	private int bitNumber;
	/**
	 * Text value; nothing here parses or checks it.
	 */
	private String bitfencing;
	private String bitInchargeName;
	private String bitinchargeno;
	private String constablename;
	private String bitcontableno;
	private int policeStationId;
	
	public int getBitId() {
		return bitId;
	}
	public void setBitId(int bitId) {
		this.bitId = bitId;
	}
	public int getBitNumber() {
		return bitNumber;
	}
	public void setBitNumber(int bitNumber) {
		this.bitNumber = bitNumber;
	}
	public String getBitfencing() {
		return bitfencing;
	}
	public void setBitfencing(String bitfencing) {
		this.bitfencing = bitfencing;
	}
	public String getBitInchargeName() {
		return bitInchargeName;
	}
	public void setBitInchargeName(String bitInchargeName) {
		this.bitInchargeName = bitInchargeName;
	}
	public String getConstablename() {
		return constablename;
	}
	public void setConstablename(String constablename) {
		this.constablename = constablename;
	}
	public String getBitinchargeno() {
		return bitinchargeno;
	}
	public void setBitinchargeno(String bitinchargeno) {
		this.bitinchargeno = bitinchargeno;
	}
	public String getBitcontableno() {
		return bitcontableno;
	}
	public void setBitcontableno(String bitcontableno) {
		this.bitcontableno = bitcontableno;
	}
	public int getPoliceStationId() {
		return policeStationId;
	}
	public void setPoliceStationId(int policeStationId) {
		this.policeStationId = policeStationId;
	}
}
