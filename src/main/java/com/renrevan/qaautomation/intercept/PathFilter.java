/*
 * Has two branches keyed on the route type. A Button or Image route doing a RelationalClick on a
 * configured underlying object has "ReRunScenario" appended to its action and is accepted. Any
 * other type whose object id equals the Path_Id property is rewritten in place into an Image
 * RelationalClick and still returns false. The rewrite therefore changes the caller's route object
 * without accepting it.
 */
package com.renrevan.qaautomation.intercept;

import com.renrevan.qaautomation.pojo.Route;
import com.renrevan.qaautomation.util.CommonPropertyLoader;
import com.renrevan.qaautomation.util.QAAutomationConstants;

import java.util.Properties;

import org.apache.log4j.Logger;
import org.openqa.selenium.WebDriver;

public class PathFilter implements Filter {

	public static final Logger logger = Logger.getLogger(PathFilter.class);
	private static final Properties recvProp = CommonPropertyLoader.getPropertyLoader(QAAutomationConstants.RECV_CONF);
	
	public boolean execute(Route route, WebDriver driver) {
		boolean persist = false;
		logger.info("ROUTE : "+ route.toString());

		if (route.getType().equals("Button") || route.getType().equals("Image")) {
			
			// The UnderlyingObject property is tested as one plain string. For example,
			// "grid1,grid2" contains "grid1", so that route passes.
			if (route.getAction().equals("RelationalClick")
							&& recvProp.getProperty("UnderlyingObject").contains(route.getUlObj())) {
				route.setAction(route.getAction()+"ReRunScenario");
				persist = true;
			}
		}else{
			// the path element is rewritten into a relational click on its grid edit button
			if(route.getObjId().equals(recvProp.getProperty("Path_Id"))){
				route.setType("Image");
				route.setAction("RelationalClick");
				route.setUlObj(route.getValue());
				route.setValueToAdd("btnGridEditMapping");
			}
		}

		return persist;
		
	}
}
