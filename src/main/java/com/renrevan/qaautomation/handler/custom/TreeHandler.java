package com.renrevan.qaautomation.handler.custom;

import com.renrevan.qaautomation.exception.DataMatchException;
import com.renrevan.qaautomation.handler.AbstractElementHandler;
import com.renrevan.qaautomation.pojo.DataRow;
import com.renrevan.qaautomation.util.WebElementUtil;

import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;

public class TreeHandler extends AbstractElementHandler {

	/**
	 * Finds the span with the row's value as text and clicks the expand button of its tree node.
	 * 
	 * @param driver
	 * @param row
	 */
	public void actionMFExpand(WebDriver driver, DataRow row) {

		// The value sits inside single quotes, so it must match the span text exactly and must not
		// contain a quote itself.
		WebElement cell = driver.findElement(By.xpath("//span[(text()=\'" + row.getValue() + "\')]"));
		// The walk goes from the span up two parents, then takes the first child twice to reach
		// the expand button.
		WebElement expnadGroup = WebElementUtil.getSuccessor(
				WebElementUtil.getPredecessor(WebElementUtil.getPredecessor(cell))).get(0);
		WebElement expnadBtn = WebElementUtil.getSuccessor(expnadGroup).get(0);
		expnadBtn.click();
		logger.info("Success....\n");

	}

	/**
	 * Clicks the first sibling of the cell found by title, logging both titles.
	 * 
	 * @param driver
	 * @param row
	 */
	public void actionDSMExpand(WebDriver driver, DataRow row) {

		WebElement cellElem = WebElementUtil.getCellByTitle(driver, row);
		logger.info(cellElem.getAttribute("title"));
		// Sibling index 0 is taken as the expander. It is focused and then clicked through
		// JavaScript.
		WebElement expnadGroup = WebElementUtil.getSibling(cellElem, 0);

		logger.info(expnadGroup.getAttribute("title"));
		((JavascriptExecutor) driver).executeScript("arguments[0].focus();", expnadGroup);
		((JavascriptExecutor) driver).executeScript("arguments[0].click();", expnadGroup);

		logger.info("CLICKED");
		logger.info("Success....\n");

	}

	/**
	 * Clicks the first sibling of the cell found by title to expand its node.
	 * 
	 * @param driver
	 * @param row
	 * @throws DataMatchException
	 */
	public void actionExpand(WebDriver driver, DataRow row) throws DataMatchException {

		WebElement cellElem = WebElementUtil.getCellByTitle(driver, row);
		// This is the same lookup as actionDSMExpand, without the title logging.
		WebElement expnadGroup = WebElementUtil.getSibling(cellElem, 0);
		((JavascriptExecutor) driver).executeScript("arguments[0].focus();", expnadGroup);
		((JavascriptExecutor) driver).executeScript("arguments[0].click();", expnadGroup);

		logger.info("Success....\n");

	}

}
