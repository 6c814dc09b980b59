package com.renrevan.qaautomation.pojo;

/**
 * Status of one executed test case, kept in CacheBuilder.statusCache for the status window
 * and the test-case marking.
 */
public class ExecStatus {

	private String testCaseId;
	private String status;
	private String sheetName;
	private String fileName;

	public String getTestCaseId() {
		return testCaseId;
	}

	public void setTestCaseId(String testCaseId) {
		this.testCaseId = testCaseId;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getSheetName() {
		return sheetName;
	}

	public void setSheetName(String sheetName) {
		this.sheetName = sheetName;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
}
