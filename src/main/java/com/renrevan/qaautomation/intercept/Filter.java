/*
 * A single check that accepts or rejects a route; a driver is passed alongside the route.
 */
package com.renrevan.qaautomation.intercept;

import com.renrevan.qaautomation.pojo.Route;

import org.openqa.selenium.WebDriver;

public interface Filter {
	 boolean execute(Route route, WebDriver driver);
}
