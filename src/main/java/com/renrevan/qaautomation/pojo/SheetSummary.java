package com.renrevan.qaautomation.pojo;

/**
 * Pass, fail and pre-requisite-failed counts and running time (seconds) of one executed sheet,
 * written as a line of the Summary sheet.
 */
public class SheetSummary {

	private String name;
	private int passCount = 0;
	private int failCount = 0;
	private int preReqFailCount = 0;
	private long sheetRunningTime;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getPassCount() {
		return passCount;
	}

	public void setPassCount(int passCount) {
		this.passCount = passCount;
	}

	public int getFailCount() {
		return failCount;
	}

	public void setFailCount(int failCount) {
		this.failCount = failCount;
	}

	public int getPreReqFailCount() {
		return preReqFailCount;
	}

	public void setPreReqFailCount(int preReqFailCount) {
		this.preReqFailCount = preReqFailCount;
	}

	public long getSheetRunningTime() {
		return sheetRunningTime;
	}

	public void setSheetRunningTime(long sheetRunningTime) {
		this.sheetRunningTime = sheetRunningTime;
	}
}
