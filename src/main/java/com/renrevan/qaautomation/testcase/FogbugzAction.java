/*
 * Contract for filing bug cases: generateUserToken logs in, and raiseCase files one failed row
 * with that token.
 */
package com.renrevan.qaautomation.testcase;

import com.fasterxml.jackson.databind.JsonNode;

import org.json.JSONException;

public interface FogbugzAction{
	
	public JsonNode raiseCase(CacheFailedDetail fdetail,String usrToken) throws Exception;

	public String generateUserToken() throws JSONException;

}
