/*
 * Holds a Result string with a list of divisions, and each nested Division pairs an int id with a
 * name. Every member is a plain getter or setter with no checks.
 */
package com.info.dto;

import java.util.List;

public class DivisionDto {

	private List<Division> Division;
	private String Result;

	public String getResult() {
		return Result;
	}

	public void setResult(String result) {
		Result = result;
	}

	public List<Division> getDivision() {
		return Division;
	}

	public void setDivision(List<Division> division) {
		Division = division;
	}

	public static class Division {
		/**
		 * This is a primitive int, so an id that is never set reads as 0 rather than null.
		 */
		private int DivisionId;
		private String DivisionName;

		public int getDivisionId() {
			return DivisionId;
		}

		public void setDivisionId(int divisionId) {
			DivisionId = divisionId;
		}

		public String getDivisionName() {
			return DivisionName;
		}

		public void setDivisionName(String divisionName) {
			DivisionName = divisionName;
		}

	}

}
