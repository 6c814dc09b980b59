/*
 * Accepts a route when the recovery config holds a key made of the route type plus "-ID". The
 * key's comma-separated values are checked one by one and stop at the first that occurs anywhere
 * inside the route's object id.
 */
package com.renrevan.qaautomation.intercept;

import com.renrevan.qaautomation.pojo.Route;
import com.renrevan.qaautomation.util.CommonPropertyLoader;
import com.renrevan.qaautomation.util.QAAutomationConstants;

import java.util.Properties;

import org.apache.log4j.Logger;
import org.openqa.selenium.WebDriver;

public class IdentityFilter implements Filter {
	
	public static final Logger logger = Logger.getLogger(IdentityFilter.class);

	private static final Properties recvProp = CommonPropertyLoader.getPropertyLoader(QAAutomationConstants.RECV_CONF);
	
	public boolean execute(Route route, WebDriver driver) {
		boolean persist = false;
		
		logger.info("ROUTE : " + route.toString());
		
		if (recvProp.containsKey(route.getType()+"-ID")) {
			String[] val = recvProp.getProperty(route.getType()+"-ID").split(",");
			for (int i = 0; i < val.length; i++) {
				// This is a substring test, not equality. For example, the value "del" matches the
				// object id "grid_del_2".
				if (route.getObjId().contains(val[i])) {
					persist = true;
					break;
				}
			}
		}
		
		logger.info("persist : " + persist);
		return persist;
	}
}
