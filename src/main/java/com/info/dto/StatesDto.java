package com.info.dto;

/**
 * One row of table_states: a state id and its name.
 */
public class StatesDto {

	private int stateId;
	private String stateName;

	public int getStateId() {
		return stateId;
	}
	public void setStateId(int stateId) {
		this.stateId = stateId;
	}
	public String getStateName() {
		return stateName;
	}
	public void setStateName(String stateName) {
		this.stateName = stateName;
	}
}
