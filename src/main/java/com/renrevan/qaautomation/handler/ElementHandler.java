/*
 * Contract for performing one data row's step against a WebDriver session.
 */
package com.renrevan.qaautomation.handler;

import com.renrevan.qaautomation.pojo.DataRow;

import org.openqa.selenium.WebDriver;

public interface ElementHandler {
	
	public abstract void elementAction(WebDriver driver,DataRow row)throws Exception;
}
