/*
 * Holds a result string and a list of nested railway station entries, each pairing an int id with
 * a name. All access goes through plain getters and setters, and the setter stores the list
 * reference it receives.
 */
package com.info.dto;

import java.util.List;

public class StationNameDto {

private String Result;
	
	private List<RailwayStation> RailwayStation;

	public String getResult() {
		return Result;
	}

	public void setResult(String result) {
		Result = result;
	}

	public List<RailwayStation> getRailwayStation() {
		return RailwayStation;
	}

	public void setRailwayStation(List<RailwayStation> railwayStation) {
		this.RailwayStation = railwayStation;
	}
	
	
	/**
	 * The id is a primitive int, so an entry whose id was never set reads as 0.
	 */
	public static class RailwayStation {
		private String GRPRailwayStationName;
		private int  GRPRailwayStationId;
		public String getGRPRailwayStationName() {
			return GRPRailwayStationName;
		}
		public void setGRPRailwayStationName(String GRPRailwayStationName) {
			this.GRPRailwayStationName = GRPRailwayStationName;
		}
		public int getGRPRailwayStationId() {
			return GRPRailwayStationId;
		}
		public void setGRPRailwayStationId(int GRPRailwayStationId) {
			this.GRPRailwayStationId = GRPRailwayStationId;
		}
	}
}
