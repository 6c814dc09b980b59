/*
 * Reads the bug-tracker API settings into static fields shared by every instance and subclass. The
 * properties load when the class initialises, and readfbapiProp must be called before the fields
 * are used. getTestCaseFileName looks up the current run option as a key.
 */
package com.renrevan.qaautomation.testcase;

import com.renrevan.qaautomation.core.GenericController;
import com.renrevan.qaautomation.util.CommonPropertyLoader;
import com.renrevan.qaautomation.util.QAAutomationConstants;

import java.io.IOException;
import java.util.Properties;

public class FogbugzConfigReader {

	public static final Properties fapi = CommonPropertyLoader.getPropertyLoader(QAAutomationConstants.FBZAPI_CONF);
	public static String url;
	public static String email;
	public static String passwd;
	public static String project;
	public static String area;
	public static String version;
	public static String personAssignedTo;
	public static String emailAssignedTo;
	public static String category;
	
	public static String testCase;
	public static String secMasterSmoke;
	public static String positionSmoke6_5;
	
	public FogbugzConfigReader() throws IOException{
		
		CommonPropertyLoader.loadFogbugzApiPropFile();
	}
		
	public static String getTestCaseFileName(){
		
		// Returns null when no key matches GenericController.runOption.
		return fapi.getProperty(GenericController.runOption);
	}
	
	public void readfbapiProp(){
		
		// Each call overwrites the shared statics, and a missing key leaves its field null.
		url = fapi.getProperty("endpoint");
		email = fapi.getProperty("email");
		passwd = fapi.getProperty("password");
		project = fapi.getProperty("project");
		
		area = fapi.getProperty("area");
		version = fapi.getProperty("version");
		personAssignedTo = fapi.getProperty("personAssignedTo");
		emailAssignedTo = fapi.getProperty("emailAssignedTo");
		category = fapi.getProperty("category");
		
		testCase = fapi.getProperty("Test_Case");
		secMasterSmoke = fapi.getProperty("SecmasterSmoke");
		positionSmoke6_5 = fapi.getProperty("PositionSmoke_v6_5");
	}
	
}
