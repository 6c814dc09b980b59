/*
 * Turns one spreadsheet row into string fields for a test step: flow, object, type, action, value,
 * timing, test case, prerequisite and run flag, each read column by column through checkCell.
 * Building with a Row fills every field at once via setRow and trimRowVal. trimRowValTc reads a
 * layout with an extra step column, so every later field sits one column further right. Absent
 * cells give "", so filled fields are never null, and reading a row converts its numeric and
 * boolean cells to text inside the workbook.
 */
package com.renrevan.qaautomation.pojo;

import java.io.Serializable;

import org.apache.log4j.Logger;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Row;

public class DataRow implements Serializable {

	private static final long serialVersionUID = 0L;
	public static final Logger logger = Logger.getLogger(DataRow.class);

	/**
	 * comment is never read from the sheet; only setComment sets it.
	 */
	String flow, step, objName, objId, type, action, value, ulObj, valueToAdd, sleep, testCaseId, preReq, runFlag, comment;
	int rowNum;
	/**
	 * Only the one-argument constructor assigns this; setRow re-reads values from its argument
	 * without replacing the stored row.
	 */
	public Row row;

	@Override
	public String toString() {
		// Joins objId, type, action and value with commas; on an instance built with the
		// no-argument constructor these fields are still null and each prints as null.
		return getObjId() + "," + type + "," + getAction() + "," + getValue();
	}

	public DataRow(Row row) {
		this.row = row;
		setRow(row);
	}

	public DataRow() {

	}

	public String getStep() {
		return step;
	}

	public void setStep(String step) {
		this.step = step;
	}

	public String getFlow() {
		return flow;
	}

	public void setFlow(String flow) {
		this.flow = flow;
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

	public String getTestCaseId() {
		return testCaseId;
	}
	
	public void setTestCaseId(String testCaseId) {
		this.testCaseId = testCaseId;
	}
	public String getPreReq() {
		return preReq;
	}

	public void setPreReq(String preReq) {
		this.preReq = preReq;
	}
	
	public String getRunFlag() {
		return runFlag;
	}

	public void setRunFlag(String runFlag) {
		this.runFlag = runFlag;
	}
	
	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}
	
	/**
	 * Column layout: 0 flow, 1 step, 2 objName, 3 objId, 4 type, 5 action, 6 value, 7 ulObj, 8
	 * valueToAdd, 9 sleep, 10 testCaseId, 11 preReq, 12 runFlag; the setter calls then store the
	 * same values again.
	 */
	public void trimRowValTc(HSSFRow row) {
		flow = checkCell(row, 0);
		step = checkCell(row, 1);
		objName = checkCell(row, 2);
		objId = checkCell(row, 3);
		type = checkCell(row, 4);
		action = checkCell(row, 5);
		value = checkCell(row, 6);
		ulObj = checkCell(row, 7);
		valueToAdd = checkCell(row, 8);
		sleep = checkCell(row, 9);
		testCaseId = checkCell(row, 10);
		preReq = checkCell(row, 11);
		runFlag = checkCell(row, 12);
		setFlow(flow);
		setStep(step);
		setObjName(objName);
		setObjId(objId);
		setType(type);
		setAction(action);
		setValue(value);
		setUlObj(ulObj);
		setValueToAdd(valueToAdd);
		setSleep(sleep);
		setTestCaseId(testCaseId);
		setPreReq(preReq);
		setRunFlag(runFlag);
		}
	
	/**
	 * Same fields as trimRowValTc but without step, so each sits one column to the left and
	 * runFlag ends in column 11; step and comment keep whatever they held before.
	 */
	public void trimRowVal(Row row) {
		flow = checkCell(row, 0);
		objName = checkCell(row, 1);
		objId = checkCell(row, 2);
		type = checkCell(row, 3);
		action = checkCell(row, 4);
		value = checkCell(row, 5);
		ulObj = checkCell(row, 6);
		valueToAdd = checkCell(row, 7);
		sleep = checkCell(row, 8);
		testCaseId = checkCell(row, 9);
		preReq = checkCell(row, 10);
		runFlag = checkCell(row, 11);
		setFlow(flow);
		setObjName(objName);
		setObjId(objId);
		setType(type);
		setAction(action);
		setValue(value);
		setUlObj(ulObj);
		setValueToAdd(valueToAdd);
		setSleep(sleep);
		setTestCaseId(testCaseId);
		setPreReq(preReq);
		setRunFlag(runFlag);
		}
	
	/**
	 * Returns "" for an absent row or cell. Numeric and boolean cells are converted to string type in the
	 * sheet itself, so reading a row changes the workbook.
	 */
	public String checkCell(Row row, int idx) {
		String data = "";
		// A null row or a missing cell skips all reading, so a blank sheet line yields "" for
		// every field.
		if (row != null && row.getCell(idx) != null) {
			if (row.getCell(idx).getCellTypeEnum() == CellType.NUMERIC) {
				row.getCell(idx).setCellType(CellType.STRING);
			}
			if (row.getCell(idx).getCellTypeEnum() == CellType.BOOLEAN) {
				row.getCell(idx).setCellType(CellType.STRING);
			}
				// values with leading spaces keep them; only trailing whitespace is removed
				if(!row.getCell(idx).getStringCellValue().startsWith(" ")) {
					data = row.getCell(idx).getStringCellValue().trim();
				} else {
					// Strips only the trailing whitespace run, so "  abc  " becomes "  abc"; a
					// value that starts with a tab instead of a space goes through trim above and
					// loses it.
					data = row.getCell(idx).getStringCellValue().replaceFirst("\\s+$", "");
				}
				return data;
			
		}
		return data;
	}

	public void setRow(Row row) {
		trimRowVal(row);
	}

	public int getRowNum() {
		return rowNum;
	}

	public void setRowNum(int Rownum) {
		this.rowNum = Rownum;
	}

}
