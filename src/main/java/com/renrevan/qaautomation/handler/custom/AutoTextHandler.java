/*
 * Types a value into an autocomplete text box and picks an entry from its suggestion list by
 * keyboard. actionTypeId finds the box by the row's object id. actionTypeClass finds it by a fixed
 * CSS class, then clears the box before typing. Both use fixed sleeps instead of waits, so timing
 * depends on how fast the page answers.
 */
package com.renrevan.qaautomation.handler.custom;

import com.renrevan.qaautomation.handler.AbstractElementHandler;
import com.renrevan.qaautomation.pojo.DataRow;
import com.renrevan.qaautomation.util.AutomationUtil;
import com.renrevan.qaautomation.util.WebElementUtil;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.interactions.Actions;

public class AutoTextHandler extends AbstractElementHandler {

	public void actionTypeId(WebDriver driver, DataRow row) {

		// The result of this presence check is not used; getElementById runs whatever it returns.
		AutomationUtil.chkForElementById(driver, row.getObjId());

		WebElement autotxt = WebElementUtil.getElementById(driver, row.getObjId());
		autotxt.sendKeys(row.getValue());

		// The five-second pause gives the suggestion list time to load after typing; if
		// interrupted, the trace is printed and the steps go on.
		try {
			Thread.sleep(5000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		logger.info("Recon Name written in auto text box...click Down Arrow");

		autotxt.sendKeys(Keys.CONTROL);
		new Actions(driver).moveToElement(autotxt).perform();

		try {
			Thread.sleep(5000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		// ARROW_DOWN then ENTER chooses a suggestion with the keyboard rather than by clicking it.
		autotxt.sendKeys(Keys.ARROW_DOWN);
		logger.info("Arrow Down Key Pressed...........");

		logger.info("Click Enter key");
		autotxt.sendKeys(Keys.ENTER);
		logger.info("Enter Key Pressed");

		logger.info("Success....\n");
	}

	public void actionTypeClass(WebDriver driver, DataRow row) {
		logger.info("Selected asset : " + row.getValue());
		// The box is matched on its exact class attribute string, so a class added to it or a
		// change in class order makes this lookup fail.
		WebElement element = driver.findElement(By
				.cssSelector("input[class='ui-combobox-input ui-autocomplete-input ui-widget ui-widget-content ui-corner-left']"));
		logger.info("Element found : " + element);
		
		element.sendKeys(Keys.CONTROL);
		new Actions(driver).moveToElement(element).perform();
		// CTRL+A selects any existing text so the typed value replaces it instead of being
		// appended.
		element.sendKeys(Keys.chord(Keys.CONTROL, "a"));
		logger.info("selected using CTRL+A.......");
		element.sendKeys(row.getValue());

		logger.info("Text written");
		element.sendKeys(Keys.CONTROL);
		new Actions(driver).moveToElement(element).perform();
		element.sendKeys(Keys.ARROW_DOWN);
		logger.info("Arrow Down Key Pressed...........");
		try {
			Thread.sleep(5000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		logger.info("Click Enter key");
		element.sendKeys(Keys.ENTER);
		logger.info("Enter Key Pressed");

		// After ENTER, a ten-second pause gives the page time to react to the selection before the
		// next step runs.
		try {
			Thread.sleep(10000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		logger.info("Success....\n");

	}
}
