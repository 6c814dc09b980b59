/*
 * Forwards a route to the filter manager stored by setFilterManager. That setter must run before
 * sendRequest, because the field starts out null.
 */
package com.renrevan.qaautomation.intercept;

import com.renrevan.qaautomation.pojo.Route;

import java.io.IOException;

import org.apache.log4j.Logger;

public class Client {

	public static final Logger logger = Logger.getLogger(Client.class);

	FilterManager filterManager;
    
	public void setFilterManager(FilterManager filterManager) {
    	this.filterManager = filterManager;
    }
	
    public void sendRequest(Route route) throws IOException {
    	logger.info("passing on row to filter manager");
    	filterManager.filterRequest(route);
    } 
}
