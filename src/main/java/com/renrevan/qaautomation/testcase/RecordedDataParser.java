/*
 * Files one bug case per recorded failed row through FogbugzApiHandler. Rows come either from the
 * recovery file through getRecordedData or from setRecorededData. parseRecordedData then logs in,
 * raises each case with the settings the constructor read through readfbapiProp, logs the returned
 * case number and logs off.
 */
package com.renrevan.qaautomation.testcase;

import com.fasterxml.jackson.databind.JsonNode;
import com.renrevan.fogbugzapi.FogbugzApiHandler;
import com.renrevan.fogbugzapi.exception.NullJsonResponseException;
import com.renrevan.qaautomation.util.CommonPropertyLoader;
import com.renrevan.qaautomation.util.LogWriter;
import com.renrevan.qaautomation.util.QAAutomationConstants;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.log4j.Logger;
import org.json.JSONException;

public class RecordedDataParser extends FogbugzConfigReader implements FogbugzAction {
	
	public FogbugzApiHandler event = new FogbugzApiHandler();
	public static final Logger logger = Logger.getLogger(FogbugzApiHandler.class);
	/**
	 * Hides the parent's fapi field of the same name.
	 */
	public static final Properties fapi = CommonPropertyLoader.getPropertyLoader(QAAutomationConstants.FBZAPI_CONF);
	String usrToken;
	public HashMap<KeyValueGenerator,CacheFailedDetail> recData;

	public RecordedDataParser() throws IOException{
		
		readfbapiProp();		

	}
	
	public HashMap<KeyValueGenerator,CacheFailedDetail> getRecordedData(){
		
		// deserializeData returns null when the recovery file can't be read, so that file must
		// exist for a map to come back.
		recData = DataStateTransformer.deserializeData().failedValue;
		logger.info("Data after deserialization : "+recData);
		return recData;
	}
	
	public void setRecorededData(HashMap<KeyValueGenerator,CacheFailedDetail> recData){
		
		this.recData = recData;
		
		for(Map.Entry<KeyValueGenerator, CacheFailedDetail> ent : this.recData.entrySet()){
			logger.info(ent.getValue().getTestCaseId());
		}
		
	}
	
	public void parseRecordedData() throws Exception{
		
		// The token is kept in a field because raiseCaseToFogbugz reads it; the loop stops at the
		// first case that throws, and the finally block logs off either way.
		usrToken = generateUserToken();
		
		try {
			for (Map.Entry<KeyValueGenerator, CacheFailedDetail> ent : recData
					.entrySet()) {

				String bugnum = raiseCaseToFogbugz(ent.getValue());
				logger.info(ent.getValue().getTestCaseId()
						+ " : Bug Raised Successfully. Ticket No : " + bugnum);
				LogWriter.writeLog(ent.getValue().getTestCaseId()
						+ " : Bug Raised Successfully. Ticket No : " + bugnum);
			}
		} finally {
			event.logOff(usrToken);
			logger.info("user logged off.");
		}
	}
	
	@Override
	public String generateUserToken() throws JSONException {

		return event.login(email, passwd);
	}



	@Override
	public JsonNode raiseCase(CacheFailedDetail fdetail, String usrToken) throws Exception{
		
		String sTitle = fdetail.getTestCaseTitle();
		List<String> sEvent = fdetail.getTestSteps();
		String descr = createStr(sEvent, fdetail);
		String priority = fdetail.getPriority();
		
		return event.createCase(project, area, version, personAssignedTo, category, sTitle, priority, descr, usrToken);
	}

	public String raiseCaseToFogbugz(CacheFailedDetail fdetail) throws Exception {

		// Uses the token stored by parseRecordedData; a null response raises
		// NullJsonResponseException in place of a case number.
		JsonNode resp = raiseCase(fdetail, usrToken);

		if (resp == null) {
			throw new NullJsonResponseException();
		}
		return event.getCaseNum(resp);
	}

	// provide the steps to be written into a string format for bug description
	String createStr(List<String> event,CacheFailedDetail fd) {

		// Here parse events and create description for Fogbuz case
		String strBody = "";

		// Steps are numbered from 1, e.g. steps Open app and Click save with ID TC1 give "1)  Open
		// app." and "2)  Click save." on their own lines, then two more newlines and Test Case ID
		// : TC1; an empty list gives only the ID part.
		int i = 0;
		for (String ev : event) {
			i++;
			ev = i + ")  " + ev + ".\n";
			strBody = strBody + ev;
		}
		return strBody+ "\n\nTest Case ID : "
				+ fd.getTestCaseId();
	}


}
