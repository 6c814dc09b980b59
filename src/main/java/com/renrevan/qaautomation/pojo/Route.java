/*
 * A serializable bean holding one step of a run: the sheet, row number and test case it came from,
 * and the step's cells (object name and id, type, action, value, ul object, value to add, sleep).
 * Setters fill it field by field, and toString joins a subset of the fields into one
 * comma-separated line.
 */
package com.renrevan.qaautomation.pojo;

import java.io.Serializable;

/**
 * A recorded step of a run, written to the recovery file by TargetRoadMapRecorder and read back
 * by RoadMapDeserializer for the sub-level rerun.
 */
public class Route implements Serializable {

	/**
	 * Kept fixed so that serialized routes still read back after compatible changes to the class;
	 * changing it makes earlier recordings fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	private String testCaseId;
	private String sheetName;
	private String objName;
	private String objId;
	private String type;
	private String action;
	private String value;
	private String ulObj;
	private String valueToAdd;
	private String sleep;
	private int rowNum;

	public void setTestCaseId(String testCaseId) {
		this.testCaseId = testCaseId;
	}

	public String getSheetName() {
		return sheetName;
	}

	public void setSheetName(String sheetName) {
		this.sheetName = sheetName;
	}

	public String getObjName() {
		return objName;
	}

	public void setObjName(String objName) {
		this.objName = objName;
	}

	public String getObjId() {
		return objId;
	}

	public void setObjId(String objId) {
		this.objId = objId;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getUlObj() {
		return ulObj;
	}

	public void setUlObj(String ulObj) {
		this.ulObj = ulObj;
	}

	public String getValueToAdd() {
		return valueToAdd;
	}

	public void setValueToAdd(String valueToAdd) {
		this.valueToAdd = valueToAdd;
	}

	public String getSleep() {
		return sleep;
	}

	public void setSleep(String sleep) {
		this.sleep = sleep;
	}

	public int getRowNum() {
		return rowNum;
	}

	public void setRowNum(int rowNum) {
		this.rowNum = rowNum;
	}

	@Override
	public String toString() {
		// Leaves out objName, ulObj, valueToAdd and sleep, and an unset field prints as null, e.g.
		// Rules,5,TC_2,add,Button,Click,null.
		return sheetName + "," + rowNum + "," + testCaseId + "," + objId + "," + type + "," + action + "," + value;
	}

}
