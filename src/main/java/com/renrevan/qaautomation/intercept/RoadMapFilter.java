/*
 * Accepts a route when the recovery config has a key equal to the route type and that key's
 * comma-separated action list contains the route's action exactly. For example, with
 * Button=Click,RelationalClick, a Button doing "Click" is accepted, while "click" or a type with
 * no key is rejected.
 */
package com.renrevan.qaautomation.intercept;

import com.renrevan.qaautomation.pojo.Route;
import com.renrevan.qaautomation.util.CommonPropertyLoader;
import com.renrevan.qaautomation.util.QAAutomationConstants;

import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import org.apache.log4j.Logger;
import org.openqa.selenium.WebDriver;

public class RoadMapFilter implements Filter {
	
	public static final Logger logger = Logger.getLogger(RoadMapFilter.class);

	private static final Properties recvProp = CommonPropertyLoader.getPropertyLoader(QAAutomationConstants.RECV_CONF);
	
	
	/**
	 * This String overload is not part of Filter and only logs the request.
	 */
	public void execute(String request) {
		logger.info("Authenticating request: " + request);
	}
	
	public boolean execute(Route route, WebDriver driver) {
		String val;
		boolean persist = false;

		logger.info("ROUTE : "+ route.toString());
		
		// the type's property lists the actions that are recorded for it
		if (recvProp.containsKey(route.getType())) {
			val = recvProp.getProperty(route.getType());
			List<String> actions = Arrays.asList(val.split(","));
			if (actions.contains(route.getAction())) {
				persist = true;
			}
		}
		
		logger.info("persist : " + persist);
		return persist;
	}
}
