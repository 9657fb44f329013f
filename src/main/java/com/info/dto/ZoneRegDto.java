/*
 * Holds a result string and a list of nested zone entries, each an int id with a name. Everything
 * is set and read through plain accessors, so unset values stay null or 0.
 */
package com.info.dto;

import java.util.List;

public class ZoneRegDto {

	private String Result;
	
	private List<Zone> Zone;

	public String getResult() {
		return Result;
	}

	

	public void setResult(String result) {
		Result = result;
	}

	public List<Zone> getZone() {
		return Zone;
	}

	public void setZone(List<Zone> zone) {
		this.Zone = zone;
	}
	
	public static class Zone {
		private String ZoneName;
		private int  ZoneId;
		public String getZoneName() {
			return ZoneName;
		}
		public void setZoneName(String zoneName) {
			this.ZoneName = zoneName;
		}
		public int getZoneId() {
			return ZoneId;
		}
		public void setZoneId(int zoneId) {
			this.ZoneId = zoneId;
		}
	}

	
}
