/*
 * Reads one test-case row from a sheet into string fields: id, prerequisite, title, step, test
 * step, status and priority. The one-argument constructor keeps the row and fills every field
 * through setRow and trimRowVal, and each cell goes through checkCell, which turns it into text
 * inside the workbook itself. rowNum is never read from the sheet and must be set separately.
 */
package com.renrevan.qaautomation.pojo;

import java.io.Serializable;

import org.apache.log4j.Logger;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Row;

public class TCRow implements Serializable {

	private static final long serialVersionUID = 1L;
	public static final Logger logger = Logger.getLogger(DataRow.class);

	String tcId, prerequisite, tctitle, step, testStep, status, priority;
	int rowNum;
	public Row row;

	public TCRow(Row row) {
		this.row = row;
		setRow(row);
	}

	public TCRow() {

	}

	public String getTestCaseId() {
		return tcId;
	}
	
	public void setTestCaseId(String tcId) {
		this.tcId = tcId;
	}

	public String getPrerequisite() {
		return prerequisite;
	}

	public void setPrerequisite(String prerequisite) {
		this.prerequisite = prerequisite;
	}
	
	public String getTcTitle() {
		return tctitle;
	}

	public void setTcTitle(String tctitle) {
		this.tctitle = tctitle;
	}

	public String getStep() {
		return step;
	}

	public void setStep(String step) {
		this.step = step;
	}

	public String getTestStep() {
		return testStep;
	}

	public void setTestStep(String testStep) {
		this.testStep = testStep;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
	
	public String getPriority() {
		return priority;
	}

	public void setPriority(String priority) {
		this.priority = priority;
	}

	
	/**
	 * Reads columns 0 to 4, column 7 and the priority in column 13 (after Version), skipping
	 * columns 5 and 6.
	 */
	public void trimRowVal(Row row) {
		tcId = checkCell(row, 0);
		prerequisite = checkCell(row, 1);
		tctitle = checkCell(row, 2);
		step = checkCell(row, 3);
		testStep= checkCell(row, 4);
		status = checkCell(row, 7);	
		priority = checkCell(row, 13);
		setTestCaseId(tcId);
		setPrerequisite(prerequisite);
		setTcTitle(tctitle);
		setStep(step);
		setTestStep(testStep);
		setStatus(status);
		setPriority(priority);
		}
	
	/**
	 * Requires a non-null row, since getCell is called on it unchecked; a missing cell gives "".
	 * Every present cell is set to string type and then trimmed on both ends, so " 12 " becomes
	 * "12", unlike DataRow.checkCell, which keeps leading spaces.
	 */
	public String checkCell(Row row, int idx) {
		String data = "";
		if (row.getCell(idx) != null) {
			if (row.getCell(idx).getCellTypeEnum() == CellType.NUMERIC) {
				row.getCell(idx).setCellType(CellType.STRING);
			}
			if (row.getCell(idx).getCellTypeEnum() == CellType.BOOLEAN) {
				row.getCell(idx).setCellType(CellType.STRING);
			}
			row.getCell(idx).setCellType(CellType.STRING);
			data = row.getCell(idx).getStringCellValue().trim();
				
			return data;
			
		}
		return data;
	}

	/**
	 * Only re-reads the fields; the row field stays as the constructor set it.
	 */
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
