/*
 * Steps that move the WebDriver's focus between the top-level page and iframes, called by action
 * name from a data row. Tabs are found by a substring CSS match on their tabname or class
 * attribute. The clicked tab's unique attribute then selects the iframe with the same unique value
 * to switch into. objId names a frame by id, partial id or partial class, and the switch stays in
 * effect until actionFocusOut returns to the default content.
 */
package com.renrevan.qaautomation.handler;

import com.renrevan.qaautomation.pojo.DataRow;
import com.renrevan.qaautomation.util.AutomationUtil;
import com.renrevan.qaautomation.util.WebElementUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import org.apache.log4j.Logger;
import org.jsoup.Jsoup;
import org.openqa.selenium.By;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;

public class IFrameHandler extends AbstractElementHandler {

	public static final Logger logger = Logger.getLogger(IFrameHandler.class);

	public void actionFocusIn(WebDriver driver, DataRow row) {
		AutomationUtil.chkForElementById(driver, row.getObjId());
		driver.switchTo().frame(
				WebElementUtil.getElementById(driver, row.getObjId()));
		logger.info("Success....\n");

	}

	public void actionFocusOut(WebDriver driver, DataRow row) {
		driver.switchTo().defaultContent();
		logger.info("Success....\n");

	}

	public void actionFocusTab(WebDriver driver, DataRow row) throws Exception {

		// Escaped for use inside the quoted CSS attribute value; the substring match can hit
		// several tabs, so the exact text is checked below.
		String value = AutomationUtil.getSpecialCharacters(row.getUlObj());
		List<WebElement> tabs = driver.findElements(By
				.cssSelector("div[tabname*='" + value + "']"));

		if (tabs.size() == 0) {
			throw new Exception("Tab not present");
		}
		for (WebElement tab : tabs) {
			String tabnameHTML = tab.getAttribute("tabname");
			// tabname may hold markup, so Jsoup reduces it to plain text before the exact
			// comparison with the unescaped ulObj.
			String tabname = Jsoup.parse(tabnameHTML).text();
			if (!tabname.equals(row.getUlObj()))
				continue;
			tab.click();
			String uniqueID = tab.getAttribute("unique");
			logger.info(uniqueID);
			// A matching tab without a unique attribute is still clicked, and the loop moves on to
			// the next candidate.
			if (uniqueID != null) {
				WebElement val = driver.findElement(By
						.xpath("//iframe[@unique='" + uniqueID + "']"));
				driver.switchTo().frame(val);
				break;
			}
		}

		logger.info("Success....\n");

	}

	public void actionFocusTabWithDate(WebDriver driver, DataRow row) {
		String valToAdd = null;
		// valueToAdd is a SimpleDateFormat pattern applied to the current time; for example, ulObj
		// Report with pattern yyyy matches the text Report, a space, then the current year. An
		// empty pattern leaves a trailing space in the expected text.
		if (!row.getValueToAdd().isEmpty()) {
			String format = row.getValueToAdd();
			DateFormat dateFormat = new SimpleDateFormat(format);
			Calendar cal = Calendar.getInstance();
			valToAdd = dateFormat.format(cal.getTime());
		} else
			valToAdd = row.getValueToAdd();

		String value = AutomationUtil.getSpecialCharacters(row.getUlObj());
		List<WebElement> tabs = driver.findElements(By
				.cssSelector("div[tabname*='" + value + "']"));

		// Unlike actionFocusTab, finding no match is not an error: the frame stays unchanged and
		// Success is still logged.
		for (WebElement tab : tabs) {
			String tabnameHTML = tab.getAttribute("tabname");
			String tabname = Jsoup.parse(tabnameHTML).text();
			logger.info(row.getUlObj() + " " + valToAdd);
			if (!tabname.equals(row.getUlObj() + " " + valToAdd))
				continue;
			tab.click();
			String uniqueID = tab.getAttribute("unique");
			if (uniqueID != null) {
				WebElement val = driver.findElement(By
						.xpath("//iframe[@unique='" + uniqueID + "']"));
				driver.switchTo().frame(val);
				break;
			}
		}

		logger.info("Success....\n");

	}

	public void actionFocusByPartialClass(WebDriver driver, DataRow row) {

		WebElement frameElement = driver.findElement(By.xpath("//*[contains(@class, '" + row.getObjId() + "')]"));
		driver.switchTo().frame(frameElement);
		logger.info("Success....\n");

	}

	public void actionFocusTabActive(WebDriver driver, DataRow row) throws Exception {

		String value = AutomationUtil.getSpecialCharacters(row.getUlObj());
		List<WebElement> tabs = driver.findElements(By
				.cssSelector("div[class*='" + value + "']"));

		if (tabs.size() == 0) {
			throw new Exception("No tab containing the class name found");
		}
		// Each matching tab is clicked in order until one carrying a unique attribute is found.
		for (WebElement tab : tabs) {
			tab.click();
			String uniqueID = tab.getAttribute("unique");
			logger.info(uniqueID);
			if (uniqueID != null) {
				WebElement val = driver.findElement(By
						.xpath("//iframe[@unique='" + uniqueID + "']"));
				driver.switchTo().frame(val);
				logger.info("Success....\n");
				break;
			}
		}

	}
	
	public void actionPartialIdFocusIn(WebDriver driver, DataRow row) {
		AutomationUtil.chkForElementById(driver, row.getObjId());
		// findElement returns the first element in document order whose id contains objId.
		WebElement frameElement = driver.findElement(By.xpath("//*[contains(@id, '" + row.getObjId() + "')]"));
		driver.switchTo().frame(frameElement);
		logger.info("Success....\n");

	}
}
