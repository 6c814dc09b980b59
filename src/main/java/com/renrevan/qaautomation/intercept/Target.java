package com.renrevan.qaautomation.intercept;

import com.renrevan.qaautomation.pojo.Route;

import java.io.IOException;

/**
 * FilterChain calls execute once for each accepted route; subclasses decide what happens to it.
 */
public abstract class Target {
	/**
	 * Handles a route accepted by the filter chain; does nothing by default.
	 * 
	 * @param route
	 * @throws IOException
	 */
	public void execute(Route route) throws IOException {

	}
}
