package com.renrevan.qaautomation.intercept;

import com.renrevan.qaautomation.pojo.Route;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class FilterChain {

	public static final Logger logger = Logger.getLogger(FilterChain.class);
	
	/**
	 * Filters run in the order they were added, so addFilter order decides which filter gets the
	 * first chance to accept.
	 */
	private List<Filter> filters = new ArrayList<Filter>();
	private Target target;

	public void addFilter(Filter filter) {
		filters.add(filter);
	}

	/**
	 * Runs the filters in order. As soon as one filter accepts the route,
	 * the route is handed to the target to be saved and no further filters run.
	 * @param route
	 * @throws IOException
	 */
	public void execute(Route route) throws IOException {
		logger.info("Execute filter chain : " + filters.size());

		for (Filter filter : filters) {
			boolean flag = false;
			logger.info("Executing filter : " + filter.getClass().getName());
			// The driver argument is always null here, so filters called from this chain get no
			// WebDriver.
			flag = filter.execute(route, null);
			logger.info("flag => " + flag);
			if (flag){
				logger.info("writing state to file : "+route.toString());
				// The target must be set before any filter accepts. An accepted route is written
				// once, and a route no filter accepts is never written.
				target.execute(route);
				break;
			}
		}
	}

	public void setTarget(Target target) {
		this.target = target;
	}
}
