/*
 * Carries one flow's test case id, name, prerequisite, status, execution time, comments and error
 * image as plain strings, with no parsing or checks, so each getter returns exactly what was last
 * set, null included.
 */
package com.renrevan.qaautomation.pojo;

public class Flow {

	/**
	 * Fields are package-private, so classes in this package can read or change them without going
	 * through the accessors.
	 */
	String testCaseId;
	String flowName;
	String preRequisite;
	String status;
	String execTime;
	String comments;
	String errorImage;

	public String getTestCaseId() {
		return testCaseId;
	}

	public void setTestCaseId(String testCaseId) {
		this.testCaseId = testCaseId;
	}

	public String getFlowName() {
		return flowName;
	}

	public void setFlowName(String flowName) {
		this.flowName = flowName;
	}

	public String getPreRequisite() {
		return preRequisite;
	}

	public void setPreRequisite(String preRequisite) {
		this.preRequisite = preRequisite;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getExecTime() {
		return execTime;
	}

	public void setExecTime(String execTime) {
		this.execTime = execTime;
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public String getErrorImage() {
		return errorImage;
	}

	public void setErrorImage(String errorImage) {
		this.errorImage = errorImage;
	}

	

}
