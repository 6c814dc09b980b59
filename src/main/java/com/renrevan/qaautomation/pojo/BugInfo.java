/*
 * Holds one bug record: case, status, priority and version are stored exactly as given, while the
 * open and close dates arrive as text and are parsed with one MM/dd/yyyy HH:mm pattern kept per
 * instance.
 */
package com.renrevan.qaautomation.pojo;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class BugInfo {

	public String Case;
	public String Status;
	public String Priority;
	public String Version;
	public Date dateOpen;
	public Date dateClose;

	DateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm");
	
	public String getCase() {
		return Case;
	}
	public void setCase(String bugCase) {
		Case = bugCase;
	}
	public String getStatus() {
		return Status;
	}
	public void setStatus(String status) {
		Status = status;
	}
	public String getPriority() {
		return Priority;
	}
	public void setPriority(String priority) {
		Priority = priority;
	}
	public String getVersion() {
		return Version;
	}
	public void setVersion(String version) {
		Version = version;
	}
	public Date getDateOpen() {
		return dateOpen;
	}
	public void setDateOpen(String dateOpen) {
		this.dateOpen = convertStringToDate(dateOpen);
	}
	public Date getDateClose() {
		return dateClose;
	}
	public void setDateClose(String dateClose) {
		this.dateClose = convertStringToDate(dateClose);
	}
	/**
	 * Text that does not match the pattern raises a ParseException that is swallowed, so the
	 * result is null and getDateOpen or getDateClose return null instead of failing.
	 */
	private Date convertStringToDate(String dateOpen) {

		Date date = null;

		try {
			date = simpleDateFormat.parse(dateOpen);
		} catch (ParseException e) {

		}
		return date;

	}
}
