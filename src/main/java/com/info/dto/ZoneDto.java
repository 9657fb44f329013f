package com.info.dto;

/**
 * One row of zone_detail: a zone id and its name.
 */
public class ZoneDto {

	private int id;
	private int zone_id;
	private String zone_name;

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getZone_id() {
		return zone_id;
	}
	public void setZone_id(int zone_id) {
		this.zone_id = zone_id;
	}
	public String getZone_name() {
		return zone_name;
	}
	public void setZone_name(String zone_name) {
		this.zone_name = zone_name;
	}
}
