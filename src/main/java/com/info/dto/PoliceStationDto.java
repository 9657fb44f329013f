/*
 * Holds a result string and a list of nested station entries, each pairing an int id with a name.
 * Fields are filled and read only through plain accessors with no validation, so either may be
 * null until set.
 */
package com.info.dto;

import java.util.List;

public class PoliceStationDto {

	private String Result;
	
	private List<PoliceStation> PoliceStation;

	public String getResult() {
		return Result;
	}

	public void setResult(String result) {
		Result = result;
	}

	public List<PoliceStation> getPoliceStation() {
		return PoliceStation;
	}

	public void setPoliceStation(List<PoliceStation> policeStation) {
		this.PoliceStation = policeStation;
	}
	
	
	/**
	 * Each entry's id is a primitive int, so an entry whose id was never set reads as 0.
	 */
	public static class PoliceStation {
		private String GRPPoliceStationName;
		private int GRPPoliceStationId;
		public int getGRPPoliceStationId() {
			return GRPPoliceStationId;
		}
		public void setGRPPoliceStationId(int GRPPoliceStationId) {
			this.GRPPoliceStationId = GRPPoliceStationId;
		}
		public String getGRPPoliceStationName() {
			return GRPPoliceStationName;
		}
		public void setGRPPoliceStationName(String GRPPoliceStationName) {
			this.GRPPoliceStationName = GRPPoliceStationName;
		}
	}
}
