package com.renrevan.qaautomation.intercept;

import com.renrevan.qaautomation.pojo.Route;

import java.io.IOException;

import org.apache.log4j.Logger;

public class Interceptor {

	public static final Logger logger = Logger.getLogger(Interceptor.class);

	/**
	 * Every execution request comes to Interceptor run method. A collection of
	 * filters makes a filter chain through FilterManager: 1. roadmap filter : to
	 * check whether the request action belongs to a recorded category, 2.
	 * identity filter : to check the identity of the component, 3.
	 * path filter : to check the path of the component.
	 * The recorder saves the request if the filter chain accepts it.
	 * 
	 * @param callback
	 * @param route
	 * @throws IOException
	 */
	public static void run(TargetRoadMapRecorder callback, Route route) throws IOException {
		
		// A new manager and client are built on every call, and only the callback is shared across
		// calls.
		FilterManager filterManager = new FilterManager(callback);
		// Filters are registered in the roadmap, identity, path order described above; in
		// FilterChain the first filter to accept ends the run.
		filterManager.setFilter(new RoadMapFilter());
		filterManager.setFilter(new IdentityFilter());
		filterManager.setFilter(new PathFilter());
		Client client = new Client();
		client.setFilterManager(filterManager);
		logger.info("sending request to client object");
		client.sendRequest(route);
	}

	public static void main(String[] args) throws IOException {
		// Creating the recorder opens and truncates the recovery file, even though this main sends
		// no route.
		FilterManager filterManager = new FilterManager(new TargetRoadMapRecorder());
		filterManager.setFilter(new RoadMapFilter());
		Client client = new Client();
		client.setFilterManager(filterManager);
	}

}
