package com.renrevan.qaautomation.intercept;

import com.renrevan.qaautomation.pojo.Route;

import java.io.IOException;

import org.apache.log4j.Logger;

/**
 * Builds the filter chain for a target: filters run in the order they are set, and a route
 * accepted by one of them is handed to the target.
 */
public class FilterManager {

	public static final Logger logger = Logger.getLogger(FilterManager.class);

	private FilterChain filterChain;

	public FilterManager(Target target) {
		filterChain = new FilterChain();
		filterChain.setTarget(target);
	}

	public void setFilter(Filter filter) {
		filterChain.addFilter(filter);
	}

	public void filterRequest(Route route) throws IOException {
		filterChain.execute(route);
	}
}
