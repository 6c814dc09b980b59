/*
 * Runs the individual test-step actions of a data-driven browser test, each one reading its
 * targets and expectations from a DataRow and acting on the page through a Selenium WebDriver.
 * Most actions take the row's objId, value, ulObj and valueToAdd strings, often packed as
 * "attr=value", "tag|attr|value", "attr,substring", "x:y" or a 1-based index. They locate elements
 * through WebElementUtil or XPath and CSS built from those strings, then click, type, drag, hover
 * or compare. A step signals failure by throwing (plain Exception, DataMatchException,
 * ElementInvisibleException or TimeoutException) and signals success mostly by logging. Some steps
 * share state across calls: GridData's hash map and integer list, DateTime, and
 * ProductController's shared wait. Because of that state, actionStoreConnections or
 * actionPortConfig must store elements before actionMakeConnection reads them back.
 */
package com.renrevan.qaautomation.handler;

import com.renrevan.qaautomation.core.ProductController;
import com.renrevan.qaautomation.exception.DataMatchException;
import com.renrevan.qaautomation.exception.ElementDisabledException;
import com.renrevan.qaautomation.exception.ElementInvisibleException;
import com.renrevan.qaautomation.pojo.DataRow;
import com.renrevan.qaautomation.pojo.DateTime;
import com.renrevan.qaautomation.pojo.GridData;
import com.renrevan.qaautomation.util.AutomationUtil;
import com.renrevan.qaautomation.util.LogWriter;
import com.renrevan.qaautomation.util.WebElementUtil;

import java.awt.AWTException;
import java.awt.Robot;
import java.awt.event.InputEvent;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.Logger;
import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.Keys;
import org.openqa.selenium.Point;
import org.openqa.selenium.TimeoutException;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.interactions.Actions;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.Select;
import org.openqa.selenium.support.ui.WebDriverWait;

public abstract class AbstractElementHandler extends ElementHandlerImpl {
	public final static Logger logger = Logger
			.getLogger(AbstractElementHandler.class);
	public static String sysdate;

	/**
	 * Passes when the id lookup returns a non-null element and then only logs. It never throws on
	 * its own, so any failure comes from the lookup call.
	 */
	public void actionCheck(WebDriver driver, DataRow row) throws Exception {
		WebElement element = WebElementUtil.getElementById(driver,
				row.getObjId());
		if (element != null) {
			logger.info("Element check passed ");
		}
	}

	/**
	 * Uses the list lookup so that a missing element shows up as an empty list rather than a
	 * lookup failure. One or more matches passes and zero matches throws.
	 */
	public void actionIsAvailable(WebDriver driver, DataRow row)
			throws Exception {
		List<WebElement> element = WebElementUtil.getElementsById(driver,
				row.getObjId());
		if (element.size() != 0) {
			logger.info("Element is available  ");
		} else {
			throw new Exception("Element is not available");
		}
	}

	/**
	 * Inverse of actionIsAvailable. With an empty ulObj the objId is searched as an id; otherwise
	 * ulObj names the attribute and objId is its value. The step passes only when the lookup finds
	 * no element at all.
	 */
	public void actionIsNotAvailable(WebDriver driver, DataRow row)
			throws Exception {
		List<WebElement> element;
		if (row.getUlObj().isEmpty()) {
			element = WebElementUtil.getElementsById(driver, row.getObjId());
		} else {
			element = WebElementUtil.getElementsByAttribute(driver,
					row.getUlObj(), row.getObjId());
		}
		if (element.size() == 0) {
			// The screenshot is taken on success, filed under the test case id below GridData's
			// file path.
			String scrnshtPath = GridData.getFilePath() + File.separator
					+ row.getTestCaseId();
			AutomationUtil.takeScreenshot(driver, scrnshtPath);
			logger.info("Element is not available  ");
		} else {
			throw new Exception("Element is Available");
		}
	}

	/**
	 * Failures are only logged and never rethrown, so callers go on even if the element never
	 * becomes clickable. driver.findElement runs before the wait starts, so an element that is
	 * absent at that moment fails at once inside the try and is logged too, without any waiting.
	 */
	protected void waitForElement(WebDriver driver, String Id) {
		try {
			ProductController.wait.until(ExpectedConditions
					.elementToBeClickable(driver.findElement(By.id(Id))));
		} catch (Exception ee) {
			logger.info(ee.getMessage());
		}

	}
	
	
	/**
	 * The steps run in order: send a Control key press to the element, hover it, focus it by
	 * script, wait until the id is clickable, then click by script. The script click goes through
	 * the DOM click() method, not through a pointer event at screen coordinates.
	 */
	public void click(WebDriver driver,String id,WebElement button)
    {
		button.sendKeys(Keys.CONTROL);
		new Actions(driver).moveToElement(button).perform();
		((JavascriptExecutor) driver).executeScript("arguments[0].focus();",button);
		waitForElement(driver, id);
		((JavascriptExecutor) driver).executeScript("arguments[0].click();",button);
        logger.info("Success....\n");
    }

	/**
	 * Runs the id check first, then the lookup, then the clickability wait, then a native click.
	 * The wait's own failures are swallowed by waitForElement, so an element that never becomes
	 * clickable surfaces only when click() fails.
	 */
	public void actionSClick(WebDriver driver, DataRow row) {
		AutomationUtil.chkForElementById(driver, row.getObjId());
		WebElement elem = WebElementUtil.getElementById(driver, row.getObjId());
		waitForElement(driver, row.getObjId());
		elem.click();
		logger.info("Success....\n");
	}

	/**
	 * Only checks the element's enabled state. Visibility is not tested, so a hidden but enabled
	 * element passes.
	 */
	public void actionEnabled(WebDriver driver, DataRow row)
			throws ElementDisabledException {
		WebElement ele = WebElementUtil.getElementById(driver, row.getObjId());
		if (ele.isEnabled() == false)
			throw new ElementDisabledException("Element is not enabled");
		logger.info("Success....\n");

	}

	/**
	 * objId is "attr=partialValue", and the first element whose attribute contains that value is
	 * read. The value column is the minimum expected count. If ulObj contains "click" (any case),
	 * the element is also clicked once the count passes; otherwise the step only logs.
	 */
	public void actionCheckCountUI(WebDriver driver, DataRow row)
			throws Exception {
		int uiValue = 0;
		WebElement elem = WebElementUtil.getElementByPartialAttribute(driver,
				row.getObjId().split("=")[0], row.getObjId().split("=")[1]);
		if (elem.isDisplayed()) {
			String a = elem.getAttribute("textContent");
			// Strips everything except digits and dots before parsing. For example "Open items
			// (15)" becomes "15", which parses to 15. With value "10", 15 >= 10 passes.
			uiValue = Integer.valueOf(a.replaceAll("[^\\d.]", "").trim());
			int comparor = Integer.valueOf(row.getValue());
			if (uiValue >= 0 && uiValue >= comparor) {
				if (row.getUlObj().toLowerCase().contains("click")) {
					new Actions(driver).moveToElement(elem).build().perform();
					elem.click();
				} else
					logger.info("Element Value matched...Exiting without click");
			} else {
				throw new DataMatchException("Value on UI is" + uiValue
						+ "and expected value should be greator than "
						+ comparor);
			}
		} else {
			throw new Exception("No elements displayed with given attribute");
		}

	}

	/**
	 * objId "attr=value" is split on the first "=" only; anything after a second "=" is dropped
	 * from the value. The step passes only when the matched element reports itself not enabled.
	 */
	public void actionDisabled(WebDriver driver, DataRow row) throws Exception {
		WebElement ele = WebElementUtil.getElementByAttribute(driver, row
				.getObjId().split("=")[0], row.getObjId().split("=")[1]);
		if (ele.isEnabled() == true) {
			throw new Exception("Element is not disabled");
		}
		logger.info("Success....\n");

	}

	/**
	 * Passes only when the id lookup yields an element that is displayed; otherwise it throws
	 * ElementInvisibleException with no message.
	 */
	public void actionVisible(WebDriver driver, DataRow row)
			throws ElementInvisibleException {
		WebElement ele = WebElementUtil.getElementById(driver, row.getObjId());
		if (ele.isDisplayed() == false) {
			throw new ElementInvisibleException();
		}
		logger.info("Success....\n");

	}

	/**
	 * Opposite of actionVerify: the element must exist under the id but be not displayed. An
	 * element missing from the page is not treated as hidden here, since the lookup must still
	 * return it.
	 */
	public void actionHidden(WebDriver driver, DataRow row) throws Exception {
		WebElement ele = WebElementUtil.getElementById(driver, row.getObjId());
		if (ele.isDisplayed() == true) {
			throw new Exception("Element should be hidden");
		}
		logger.info("Success....\n");

	}

	/**
	 * Sends Enter to the element with the objId id without clicking or focusing it first.
	 */
	public void actionReturnKey(WebDriver driver, DataRow row) {
		WebElementUtil.getElementById(driver, row.getObjId()).sendKeys(
				Keys.ENTER);
	}

	/**
	 * objId is the exact, full text of an li element and is placed inside a single-quoted XPath
	 * literal, so text containing an apostrophe would end the literal early. The click goes
	 * through script, which does not need the element to be visible or in view.
	 */
	public void actionLiClick(WebDriver driver, DataRow row) {
		WebElement recName = driver.findElement(By.xpath("//li[(text()= '"
				+ row.getObjId() + "')]"));
		((JavascriptExecutor) driver).executeScript("arguments[0].click();",
				recName);
	}

	/**
	 * objId is "identifier:value", split on ":", e.g. "id:saveBtn" or "data-role:save". The
	 * literal "id" (any case) uses the id lookup and anything else is treated as an attribute
	 * name. The element actually clicked is WebElementUtil's immediate successor of the match,
	 * focused and then clicked by script.
	 */
	public void actionCustomClick(WebDriver driver, DataRow row) {
		String identifier = row.getObjId().split(":")[0];
		String uniqueStr = row.getObjId().split(":")[1];
		logger.info("Identifier : " + identifier + "        uniqueStr : "
				+ uniqueStr);
		WebElement dtype = null;
		if (identifier.equalsIgnoreCase("id")) {
			dtype = WebElementUtil.getElementById(driver, uniqueStr);
		} else {
			dtype = WebElementUtil.getElementByAttribute(driver, identifier,
					uniqueStr);
		}
		WebElement span = WebElementUtil.getImmediateSuccessor(dtype);
		logger.info("span details : " + span.getAttribute("class")
				+ "\t\ttagname : " + span.getTagName());
		((JavascriptExecutor) driver).executeScript("arguments[0].focus();",
				span);
		((JavascriptExecutor) driver).executeScript("arguments[0].click();",
				span);
	}

	public void actionClassClick(WebDriver driver, DataRow row) {
		// Turns a space-separated class list into a compound CSS class selector. For example "btn
		// primary" becomes ".btn.primary", which matches only elements that carry both classes.
		// The first match is hovered and then clicked natively.
		String compoundClass = row.getObjId().trim().replace(" ", ".");
		WebElement elem = driver.findElement(By.cssSelector("." + compoundClass));
		new Actions(driver).moveToElement(elem).build().perform();
		elem.click();
	}

	/**
	 * objId is "tag:attribute:value", e.g. "input:name:email", which yields the CSS selector
	 * input[name='email']. The field is focused, cleared and given the value column by assigning
	 * .value from script. Setting .value this way fires no keyboard or input events, so page
	 * handlers that listen for typing are not triggered.
	 */
	public void actionTypeAt(WebDriver driver, DataRow row) {
		String tag = row.getObjId().split(":")[0].trim();
		String identifier = row.getObjId().split(":")[1].trim();
		String uniqueStr = row.getObjId().split(":")[2].trim();
		logger.info("tagname : " + tag
				+ "\t\tIdentifier : " + identifier
				+ "        uniqueStr : " + uniqueStr);
		WebElement actionElem = driver.findElement(By.cssSelector(tag + "["
				+ identifier + "='" + uniqueStr + "']"));
		((JavascriptExecutor) driver).executeScript("arguments[0].focus();",
				actionElem);
		((JavascriptExecutor) driver).executeScript(
				"arguments[0].value = '';", actionElem);
		((JavascriptExecutor) driver).executeScript("arguments[0].value = '"
				+ row.getValue() + "';", actionElem);
	}

	/**
	 * Passes when at least one element's own text equals the value column exactly. On a miss it
	 * throws an Exception with no message.
	 */
	public void actionCheckByText(WebDriver driver, DataRow row)
			throws Exception {
		if (!driver.findElements(
				By.xpath("//*[(text()='" + row.getValue() + "')]")).isEmpty()) {
			logger.info("Text Found");
		} else {
			throw new Exception();
		}

	}

	/**
	 * valueToAdd is "tag|columnName|keyText" and locates the key cell by its columnname attribute
	 * and exact text. The key cell's parent is taken as the row. ulObj is "tag|columnName" and
	 * selects the cell to check inside that row with a relative "./" XPath, so only direct
	 * children of the row are searched. That cell's textContent must equal the value column
	 * exactly.
	 */
	public void actionGridValCheckCustom(WebDriver driver, DataRow row)
			throws DataMatchException {
		String[] pk = row.getValueToAdd().split("\\|");
		String pk_attrTag = pk[0];
		String pk_attrCol = pk[1];
		String pk_attrName = pk[2];
		String col_Tag = row.getUlObj().split("\\|")[0];
		String col_attrVal = row.getUlObj().split("\\|")[1];

		WebElement elem_pk = driver.findElement(By.xpath("//" + pk_attrTag
				+ "[@columnname=" + "'" + pk_attrCol + "'" + " and (text()="
				+ "'" + pk_attrName + "'" + ")]"));
		WebElement tsRow = WebElementUtil.getPredecessor(elem_pk);
		WebElement colnm = tsRow.findElement(By.xpath("./" + col_Tag
				+ "[@columnname='" + col_attrVal + "']"));
		logger.info("On Excel : " + row.getValue()
				+ "       On Grid : "
				+ colnm.getAttribute("textContent"));
		if (!colnm.getAttribute("textContent").equals(row.getValue())) {
			throw new DataMatchException();
		}

	}

	/**
	 * Pauses one second before and after scrolling the element's top into view, so the step always
	 * takes at least two seconds.
	 */
	public void actionScrollToElement(WebDriver driver, DataRow row)
			throws InterruptedException {
		Thread.sleep(1000);
		((JavascriptExecutor) driver).executeScript(
				"arguments[0].scrollIntoView(true);",
				WebElementUtil.getElementById(driver, row.getObjId()));
		Thread.sleep(1000);
	}

	/**
	 * Hovering through Actions brings the element into view as part of the move. The step then
	 * pauses one second.
	 */
	public void actionScrollToEle(WebDriver driver, DataRow row) throws InterruptedException {
		WebElement element = WebElementUtil.getElementById(driver, row.getObjId());
		Actions actions = new Actions(driver);
		actions.moveToElement(element).perform();
		Thread.sleep(1000);
	}

	/**
	 * objId holds a complete XPath, not an attribute pair. The step only hovers the first match
	 * and clicks nothing.
	 */
	public void actionScrollToTop(WebDriver driver, DataRow row) {
		String xpathValue = row.getObjId();
        // Replace the double quotes with single quotes
        xpathValue = xpathValue.replaceAll("\"", "\'");
        WebElement topElement = driver.findElement(By.xpath(xpathValue));

		Actions actions = new Actions(driver);
		actions.moveToElement(topElement).perform();
	}

	public void actionClickMultiCustom(WebDriver driver, DataRow row)
			throws DataMatchException, InterruptedException {
		String[] pk1 = row.getObjId().split("\\|");
		String tag1 = pk1[0];
		String attr1 = pk1[1];
		String val1 = pk1[2];
		String[] pk2 = row.getValue().split("\\|");
		String attr2 = pk2[0];
		String val2 = pk2[1];
		WebElement elem = driver.findElement(By.xpath("//" + tag1 + "[@"
				+ attr1 + "='" + val1 + "'" + " and (" + attr2 + "='" + val2
				+ "')]"));
		new Actions(driver).moveToElement(elem).perform();
		elem.click();

	}
	/**
	 * Same objId format as actionClickMultiCustom, but the value column is a substring that must
	 * appear in the element's own text, tested through contains(text(), ...).
	 */
	public void actionClickMultiCustom1(WebDriver driver, DataRow row)
			throws DataMatchException, InterruptedException {
		String[] pk1 = row.getObjId().split("\\|");
		String tag1 = pk1[0];
		String attr1 = pk1[1];
		String val1 = pk1[2];
		WebElement elem = driver.findElement(By.xpath("//" + tag1 + "[@"
				+ attr1 + "='" + val1 + "'" + " and contains(text(),'" + row.getValue()
				+ "')]"));
		new Actions(driver).moveToElement(elem).perform();
		elem.click();

	}
	/**
	 * Builds the same two-condition XPath as actionClickMultiCustom but does not hover, and leaves
	 * the click itself to AutomationUtil.tryClick.
	 */
	public void actionClickMultiCustomRaptor(WebDriver driver, DataRow row)
			throws DataMatchException, InterruptedException {
		String[] pk1 = row.getObjId().split("\\|");
		String tag1 = pk1[0];
		String attr1 = pk1[1];
		String val1 = pk1[2];
		String[] pk2 = row.getValue().split("\\|");
		String attr2 = pk2[0];
		String val2 = pk2[1];
		WebElement elem = driver.findElement(By.xpath("//" + tag1 + "[@"
				+ attr1 + "='" + val1 + "'" + " and (" + attr2 + "='" + val2
				+ "')]"));		
		AutomationUtil.tryClick(driver, elem);
	}

	public void actionCheckLoading(WebDriver driver, DataRow row)
			throws InterruptedException {
		Boolean isLoading = null;
		int retry = 0;
		Thread.sleep(2000);
		if (row.getObjId().contains("text()")) {
			isLoading = AutomationUtil.isDisplayedAndEnabled(driver,
					By.xpath("//*[text()='" + row.getObjId().split("=")[1]
							+ "']"));
		} else
			isLoading = AutomationUtil.isDisplayedAndEnabled(driver,
					By.xpath("//*[(@" + row.getObjId().split("=")[0] + "='"
							+ row.getObjId().split("=")[1] + "')]"));
		// Rechecks once a second and returns as soon as the check at the top of an iteration sees
		// the indicator gone. After 120 rechecks, about two minutes, it throws TimeoutException.
		if (isLoading) {
			do {
				if (isLoading == false)
					return;
				System.out.println("Waiting for 1 seconds...");
				Thread.sleep(1000);
				if (row.getObjId().contains("text()")) {
					isLoading = AutomationUtil
							.isDisplayedAndEnabled(
									driver,
									By.xpath("//*[text()='"
											+ row.getObjId().split("=")[1]
											+ "']"));
				} else
					isLoading = AutomationUtil.isDisplayedAndEnabled(driver,
							By.xpath("//*[(@" + row.getObjId().split("=")[0]
									+ "='" + row.getObjId().split("=")[1]
									+ "')]"));
				retry++;
			} while (retry != 120);
			throw new TimeoutException();
		}
	}

	/**
	 * Same polling as actionCheckLoading, but the target is found by partial attribute match and
	 * the first element that is displayed-and-enabled at the start is tracked by reference. If
	 * none qualifies after the initial 2-second pause, the step returns at once.
	 */
	public void actionCheckLoadingContain(WebDriver driver, DataRow row)
			throws InterruptedException {
		Boolean isLoading = false;
		WebElement element = null;
		int retry = 0;
		Thread.sleep(2000);
		List<WebElement> eles = WebElementUtil.getElementsByPartialAttribute(
				driver, row.getObjId().split("=")[0], row.getObjId().split("=")[1]);
		// Only the first qualifying element is followed. Other matches that stay visible do not
		// keep the step waiting.
		for (WebElement ele : eles) {
			isLoading = AutomationUtil.isDisplayedAndEnabled(driver, ele);
			if (isLoading) {
				element = ele;
				logger.info("Element visible : "
						+ element.getAttribute("outerHTML"));
				break;
			}
		}
		if (isLoading) {
			do {
				if (isLoading == false)
					return;
				logger.info("Waiting for 1 seconds...");
				Thread.sleep(1000);
				isLoading = AutomationUtil
						.isDisplayedAndEnabled(driver, element);
				retry++;
			} while (retry != 120);
			throw new TimeoutException();
		}

	}

	/**
	 * Never fails for a missing objId element. In that case it clicks a fallback element found by
	 * ulObj "attr=value", for example a cancel button, and the click fails only if that element is
	 * absent.
	 */
	public void actionCheckElseCancel(WebDriver driver, DataRow row)
			throws Exception {
		List<WebElement> element = WebElementUtil.getElementsById(driver,
				row.getObjId());
		if (element.size() != 0) {
			logger.info("Element check passed ");
		} else {
			logger.info("Element check failed");
			WebElement cancel = driver.findElement(By.xpath("//*[(@"
					+ row.getUlObj().split("=")[0] + "='"
					+ row.getUlObj().split("=")[1] + "')]"));
			cancel.click();
		}
	}

	/**
	 * Moves the operating-system pointer with java.awt.Robot instead of WebDriver actions. objId
	 * and the value column are full XPaths for source and target. ulObj and valueToAdd are
	 * optional "x:y" pixel offsets, and an empty one means 0:0.
	 */
	public void actionRobotDragAndDrop(WebDriver driver, DataRow row)
			throws AWTException {
		int srcX = 0, srcY = 0, dstX = 0, dstY = 0;
		WebElement source = driver.findElement(By.xpath(row.getObjId()));
		WebElement target = driver.findElement(By.xpath(row.getValue()));

		if (!row.getUlObj().isEmpty()) {
			srcX = Integer.parseInt(row.getUlObj().split(":")[0]);
			srcY = Integer.parseInt(row.getUlObj().split(":")[1]);
		}
		if (!row.getValueToAdd().isEmpty()) {
			dstX = Integer.parseInt(row.getValueToAdd().split(":")[0]);
			dstY = Integer.parseInt(row.getValueToAdd().split(":")[1]);
		}
		// getLocation gives the element's position inside the page, while Robot takes screen
		// pixels. For example, a source at (100, 200) with ulObj "10:5" moves the pointer to
		// screen point (110, 205). The button is pressed there, moved to the target point and
		// released.
		Point coordinates1 = source.getLocation();
		Point coordinates2 = target.getLocation();
		Robot robot = new Robot();
		robot.mouseMove(coordinates1.getX() + srcX, coordinates1.getY() + srcY);
		robot.mousePress(InputEvent.BUTTON1_MASK);
		robot.mouseMove(coordinates2.getX() + dstX, coordinates2.getY() + dstY);
		robot.mouseRelease(InputEvent.BUTTON1_MASK);
		logger.info("Action completed");

	}

	/**
	 * objId is "attr=value" for an exact attribute match. The first displayed match is hovered and
	 * clicked, and later matches are ignored. It throws a plain Exception when nothing matches and
	 * ElementInvisibleException when matches exist but none is displayed.
	 */
	public void actionClickVisible(WebDriver driver, DataRow row)
			throws Exception {
		Boolean flag = false;
		List<WebElement> buttons = WebElementUtil.getElementsByAttribute(
				driver, row.getObjId().split("=")[0], row.getObjId().split("=")[1]);
		if (buttons.size() == 0)
			throw new Exception("Element is not present anywhere");
		for (WebElement button : buttons) {
			if (button.isDisplayed()) {
				new Actions(driver).moveToElement(button).perform();
				button.click();
				flag = true;
				break;
			}
		}
		if (flag) {
			logger.info("Success");
		} else {
			throw new ElementInvisibleException("None of the elements are visible");
		}
	}

	/**
	 * Same selection rules as actionClickVisible, but performs a double-click at the hovered
	 * position as one built action chain.
	 */
	public void actionDoubleClickVisible(WebDriver driver, DataRow row)
			throws Exception {
		Boolean flag = false;
		List<WebElement> buttons = WebElementUtil.getElementsByAttribute(
				driver, row.getObjId().split("=")[0], row.getObjId().split("=")[1]);
		if (buttons.size() == 0)
			throw new Exception("Element is not present anywhere");
		for (WebElement button : buttons) {
			if (button.isDisplayed()) {
				new Actions(driver).moveToElement(button).doubleClick().build().perform();
				flag = true;
				break;
			}
		}
		if (flag) {
			logger.info("Success");
		} else {
			throw new ElementInvisibleException("None of the elements are visible");
		}
	}

	/**
	 * objId is a class substring used in the CSS selector *[class*='...']. For example "grid-row"
	 * also matches "grid-row-selected". The first match is focused and clicked through script,
	 * with no visibility requirement.
	 */
	public void actionPartialClassClick(WebDriver driver, DataRow row) {
		logger.info("Inside Div Operation:--------------- ");
		WebElement elem = driver.findElement(By.cssSelector("*[class*='"
				+ row.getObjId() + "']"));
		((JavascriptExecutor) driver).executeScript("arguments[0].focus();",
				elem);
		((JavascriptExecutor) driver).executeScript("arguments[0].click();",
				elem);
		logger.info("Success....\n");

	}

	/**
	 * Needs an element whose own text equals objId exactly. It scrolls that element's top into
	 * view before the native click.
	 */
	public void actionClickText(WebDriver driver, DataRow row) {
		logger.info("Getting element by its Text");
		WebElement text = driver.findElement(By.xpath("//*[(text()='"
				+ row.getObjId() + "')]"));
		((JavascriptExecutor) driver).executeScript(
				"arguments[0].scrollIntoView(true);", text);
		text.click();
		logger.info("Success");
	}

	/**
	 * The partial-id lookup is delegated to WebElementUtil and its result is clicked natively
	 * without a wait or hover.
	 */
	public void actionClickByPartialId(WebDriver driver, DataRow row) {
		WebElement element = WebElementUtil.getElementByPartialId(driver,
				row.getObjId());
		element.click();
		logger.info("Success");

	}

	/**
	 * objId is passed as the attribute and valueToAdd as its partial value to WebElementUtil's
	 * partial-attribute lookup, and the result is clicked natively.
	 */
	public void actionClickByPartialattr(WebDriver driver, DataRow row) {
		WebElement element = WebElementUtil.getElementByPartialattr(driver,
				row.getObjId(), row.getValueToAdd());
		element.click();
		logger.info("Success");

	}

	/**
	 * objId without "=" is matched as exact element text; with "=" it is split into "attr=value".
	 * ulObj "attr=value" locates the drop target. Each candidate is hovered before its visibility
	 * is read, so a candidate that hovering scrolls into view can qualify.
	 */
	public void actionDragAndDrop(WebDriver driver, DataRow row)
			throws Exception {
		WebElement elementToDrag = null;
		List<WebElement> headers;
		if (!row.getObjId().contains("="))
			headers = driver.findElements(By.xpath("//*[(text()='"
					+ row.getObjId() + "')]"));
		else
			headers = driver.findElements(By.xpath("//*[(@"
					+ row.getObjId().split("=")[0] + "='"
					+ row.getObjId().split("=")[1] + "')]"));
		if (headers.size() == 0)
			throw new Exception("No element found with the given text");
		for (WebElement head : headers) {
			new Actions(driver).moveToElement(head).perform();
			if (head.isDisplayed()) {
				elementToDrag = head;
				break;
			}
		}
		if (elementToDrag != null) {
			WebElement destination = driver.findElement(By.xpath("//*[(@"
					+ row.getUlObj().split("=")[0] + "='"
					+ row.getUlObj().split("=")[1] + "')]"));
			new Actions(driver).dragAndDrop(elementToDrag, destination).build()
					.perform();
			logger.info("Success");
		} else {
			throw new ElementInvisibleException("None of the elements are visible");
		}

	}

	/**
	 * Source (objId) and target (value column) are both "attr=value" exact matches. Only the first
	 * displayed source is dragged, while the target is the first match of its XPath whether
	 * displayed or not.
	 */
	public void actionDragDrop(WebDriver driver, DataRow row) throws Exception {
		WebElement elementToDrag = null;
		List<WebElement> source = driver.findElements(By.xpath("//*[(@"
				+ row.getObjId().split("=")[0] + "='"
				+ row.getObjId().split("=")[1] + "')]"));
		if (source.size() == 0)
			throw new Exception("No element found with the given text");
		for (WebElement head : source) {
			if (head.isDisplayed()) {
				elementToDrag = head;
				break;
			}
		}
		if (elementToDrag != null) {
			WebElement destination = driver.findElement(By.xpath("//*[(@"
					+ row.getValue().split("=")[0] + "='"
					+ row.getValue().split("=")[1] + "')]"));
			Actions action = new Actions(driver);
			action.dragAndDrop(elementToDrag, destination).build().perform();
			logger.info("Success");
		} else {
			throw new ElementInvisibleException("None of the elements are visible");
		}
	}

	public void actionDragDrop1(WebDriver driver, DataRow row) throws Exception {
		WebElement elementToDrag = null;
		List<WebElement> source = driver.findElements(By.xpath("//*[contains(@"
				+ row.getObjId().split("=")[0] + ",'"
				+ row.getObjId().split("=")[1] + "')]"));
		if (source.size() == 0)
			throw new Exception("No element found with the given text");
		for (WebElement head : source) {
			if (head.isDisplayed()) {
				elementToDrag = head;
				break;
			}
		}
		if (elementToDrag != null) {
			WebElement destination = driver.findElement(By.xpath("//*[contains(@"
					+ row.getValue().split("=")[0] + ",'"
					+ row.getValue().split("=")[1] + "')]"));
			Actions action = new Actions(driver);
			action.dragAndDrop(elementToDrag, destination).build().perform();
			logger.info("Success");
		} else {
			throw new ElementInvisibleException("None of the elements are visible");
		}
	}
	
	/**
	 * The value column is a text substring, objId "attr=value" is an exact attribute condition,
	 * and ulObj and valueToAdd are the x and y pixel offsets. The first match is dragged by those
	 * offsets regardless of visibility. For example ulObj "50" and valueToAdd "-20" drop it 50 px
	 * right and 20 px up.
	 */
	public void actionDragByOffset(WebDriver driver, DataRow row) throws Exception {
		String identifiers = row.getValue();
		int xOffset = Integer.parseInt(row.getUlObj());
		int yOffset = Integer.parseInt(row.getValueToAdd());
		List<WebElement> source = driver.findElements(By.xpath("//*[contains(text(),'"
				+ identifiers + "') and @" + row.getObjId().split("=")[0] + "='"
				+ row.getObjId().split("=")[1] + "']"));
		if (source.size() == 0)
			throw new Exception("No element found with the given text");
		Actions actions = new Actions(driver);
		actions.dragAndDropBy(source.get(0), xOffset, yOffset).build().perform();
		logger.info("Success");
	}

	public void actionCheckIfVisible(WebDriver driver, DataRow row)
			throws Exception {
		List<WebElement> element;
		if (row.getObjId().contains("text()"))
			element = driver.findElements(By.xpath("//*[("
					+ row.getObjId().split("=")[0] + "=\""
					+ row.getObjId().split("=")[1] + "\")]"));
		else
			element = driver.findElements(By.xpath("//*[(@"
					+ row.getObjId().split("=")[0] + "=\""
					+ row.getObjId().split("=")[1] + "\")]"));
		if (element.size() == 0)
			throw new Exception("No element found with given attribute");
		else {
			if (element.get(0).isDisplayed()) {
				logger.info("Element is visible");
			} else {
				throw new Exception("Element is currently not visible");
			}
		}
	}
	
	/**
	 * The value column is a 1-based position among the matches, so "2" checks element index 1. A
	 * position past the end throws IndexOutOfBoundsException before the visibility test.
	 */
	public void actionCheckIfVisibleindex(WebDriver driver, DataRow row)
			throws Exception {
		int index=Integer.parseInt(row.getValue());
		List<WebElement> element;
		if (row.getObjId().contains("text()"))
			element = driver.findElements(By.xpath("//*[("
					+ row.getObjId().split("=")[0] + "=\""
					+ row.getObjId().split("=")[1] + "\")]"));
		else
			element = driver.findElements(By.xpath("//*[(@"
					+ row.getObjId().split("=")[0] + "=\""
					+ row.getObjId().split("=")[1] + "\")]"));
		if (element.size() == 0)
			throw new Exception("No element found with given attribute");
		else {
			if (element.get(index-1).isDisplayed()) {
				logger.info("Element is visible");
			} else {
				throw new Exception("Element is currently not visible");
			}
		}
	}
	
	/**
	 * Locates exactly like actionClickMultiCustom but only checks that the element is displayed
	 * instead of clicking it.
	 */
	public void actionCheckmulticustomIfVisible(WebDriver driver, DataRow row)
			throws Exception {
		String[] pk1 = row.getObjId().split("\\|");
		String tag1 = pk1[0];
		String attr1 = pk1[1];
		String val1 = pk1[2];
		String[] pk2 = row.getValue().split("\\|");
		String attr2 = pk2[0];
		String val2 = pk2[1];
		WebElement elem = driver.findElement(By.xpath("//" + tag1 + "[@"
				+ attr1 + "='" + val1 + "'" + " and (" + attr2 + "='" + val2
				+ "')]"));
			if (elem.isDisplayed()) {
				logger.info("Element is visible");
			} else {
				throw new Exception("Element is currently not visible");
			}
		
	}

	/**
	 * Collects the last four elements whose class equals objId exactly and stores the first of
	 * those, the fourth from the end, in GridData's shared map. It needs at least four matches;
	 * with fewer, the start index is negative and get throws.
	 */
	public void actionStoreConnections(WebDriver driver, DataRow row) {
		List<WebElement> totalElements = new ArrayList<WebElement>();
		List<WebElement> count = driver.findElements(By.xpath("//*[@class='"
				+ row.getObjId() + "']"));
		for (int i = count.size() - 4; i < count.size(); i++) {
			totalElements.add(count.get(i));
		}
		// A key that is already in the map, combined with a non-empty ulObj, is extended with
		// ulObj so the earlier entry is kept. For example value "block" already stored with ulObj
		// "2" stores under "block2". With an empty ulObj the existing entry is overwritten.
		if (GridData.getHashMap().containsKey(row.getValue())
				&& !row.getUlObj().isEmpty()) {
			GridData.setHashMap(row.getValue() + row.getUlObj(),
					totalElements.get(0));
		} else
			GridData.setHashMap(row.getValue(), totalElements.get(0));

	}

	/**
	 * Reads both ends from GridData's shared map, so objId and the value column must be keys
	 * stored earlier by actionStoreConnections or actionPortConfig. A missing key yields null, and
	 * the drag cannot run.
	 */
	public void actionMakeConnection(WebDriver driver, DataRow row) {
		HashMap<String, Object> hMap = GridData.getHashMap();
		logger.info("Connecting blocks : " + row.getObjId() + " and "
				+ row.getValue());
		WebElement source = (WebElement) hMap.get(row.getObjId());
		WebElement destination = (WebElement) hMap.get(row.getValue());
		new Actions(driver).dragAndDrop(source, destination).build().perform();
		logger.info("Success");
	}

	/**
	 * objId is "containerClass,connectionClass". Connections are direct children of the container
	 * with that exact class. valueToAdd is a 0-based index here, unlike the 1-based indexes of
	 * most steps, so "0" picks the first port. The store rules match actionStoreConnections.
	 */
	public void actionPortConfig(WebDriver driver, DataRow row) {
		String[] classNames = row.getObjId().split(",");
		WebElement portConfigBox = driver.findElement(By.xpath("//*[@class='"
				+ classNames[0] + "']"));
		List<WebElement> portConnections = portConfigBox.findElements(By
				.xpath("./*[@class='" + classNames[1] + "']"));
		if (GridData.getHashMap().containsKey(row.getValue())
				&& !row.getUlObj().isEmpty())
			GridData.setHashMap(row.getValue() + row.getUlObj(),
					portConnections.get(Integer.parseInt(row.getValueToAdd())));
		else
			GridData.setHashMap(row.getValue(),
					portConnections.get(Integer.parseInt(row.getValueToAdd())));

	}

	/**
	 * ulObj "attr=partial" finds candidates, and valueToAdd "attribute,substring" picks the first
	 * candidate whose attribute contains the substring. Among that element's siblings as
	 * WebElementUtil returns them, one must have objId's attribute, trimmed, equal to the value
	 * column.
	 */
	public void actionCheckSiblingByAttr(WebDriver driver, DataRow row)
			throws Exception {
		Boolean verified = false;
		WebElement elemForSibling = null;
		List<WebElement> elements = WebElementUtil.getElementsByPartialAttribute(driver, row.getUlObj()
				.split("=")[0], row.getUlObj().split("=")[1]);
		if (elements.size() == 0)
			throw new Exception("No element found with the given identifier attribute and value");
		for (WebElement e : elements) {
			if (e.getAttribute(row.getValueToAdd().split(",")[0])
					.contains(row.getValueToAdd().split(",")[1])) {
				elemForSibling = e;
				break;
			}
		}
		if (elemForSibling != null) {
			List<WebElement> siblings = WebElementUtil
					.getAllSiblingChildren(elemForSibling);
			for (WebElement s : siblings) {
				if (s.getAttribute(row.getObjId()).trim().equals(row.getValue())) {
					verified = true;
					break;
				}
			}
			if (verified)
				logger.info("Success");
			else
				throw new DataMatchException("No matching data found");
		} else
			throw new Exception("None of the elements contain value as "
					+ row.getValueToAdd().split(",")[1]
					+ " for the attribute "
					+ row.getValueToAdd().split(",")[0]);
	}

	/**
	 * objId is the attribute name and the value column its exact value. An empty valueToAdd clicks
	 * the first match; otherwise valueToAdd is 1-based, so "3" clicks index 2. The chosen element
	 * is hovered before the native click.
	 */
	public void actionClickByAttr(WebDriver driver, DataRow row)
			throws Exception {
		List<WebElement> eles = WebElementUtil.getElementsByAttribute(driver,
				row.getObjId(), row.getValue());
		if (eles.size() == 0)
			throw new Exception("Unable to find any element with the xpath : //*[(@"
							+ row.getObjId()
							+ "='"
							+ row.getValue()
							+ "')]");
		if (row.getValueToAdd().isEmpty()) {
			new Actions(driver).moveToElement(eles.get(0)).perform();
			eles.get(0).click();
		} else {
			new Actions(driver).moveToElement(
					eles.get(Integer.parseInt(row.getValueToAdd()) - 1))
					.perform();
			eles.get(Integer.parseInt(row.getValueToAdd()) - 1).click();
		}
		logger.info("Click Performed");

	}
	/**
	 * Same selection as actionClickByAttr with an inline XPath. The chosen element is scrolled so
	 * its bottom lines up with the viewport, and AutomationUtil.tryClick does the click.
	 */
	public void actionClickByAttrRaptor(WebDriver driver, DataRow row)
			throws Exception {
		List<WebElement> eles = driver.findElements(By.xpath("//*[(@"
				+ row.getObjId() + "='" + row.getValue() + "')]"));
		if (eles.size() == 0)
			throw new Exception("Unable to find any element with the xpath : //*[(@"
							+ row.getObjId()
							+ "='"
							+ row.getValue()
							+ "')]");
		if (row.getValueToAdd().isEmpty()) {
			((JavascriptExecutor)driver).executeScript("arguments[0].scrollIntoView(false);",eles.get(0));
			AutomationUtil.tryClick(driver, eles.get(0));
		} else {
			((JavascriptExecutor)driver).executeScript("arguments[0].scrollIntoView(false);", eles.get(Integer.parseInt(row.getValueToAdd()) - 1));
			AutomationUtil.tryClick(driver, eles.get(Integer.parseInt(row.getValueToAdd()) - 1));
		}
		logger.info("Click Performed");

	}

	/**
	 * ulObj names the parent's attribute and valueToAdd gives its exact value. ulObj may carry a
	 * suffix after "|", and only the part before it is used as the name. The first successor whose
	 * objId attribute equals the value column is hovered and clicked. A "|jsenable" suffix in any
	 * case, e.g. "id|jsEnable", routes the click through AutomationUtil.tryClick.
	 */
	public void actionClickChildByAttr(WebDriver driver, DataRow row)
			throws Exception {
		Boolean clicked = false;
		WebElement ele = null;
		if (row.getUlObj().contains("|"))
			ele = driver.findElement(By.xpath("//*[(@"
					+ row.getUlObj().split("\\|")[0] + "='"
					+ row.getValueToAdd() + "')]"));
		else
			ele = driver.findElement(By.xpath("//*[(@" + row.getUlObj() + "='"
					+ row.getValueToAdd() + "')]"));
		List<WebElement> successors = WebElementUtil.getSuccessor(ele);
		logger.info("Total " + successors.size() + " successors found");
		for (WebElement child : successors) {
			if (child.getAttribute(row.getObjId()) != null
					&& child.getAttribute(row.getObjId()).equals(row.getValue())) {
				new Actions(driver).moveToElement(child).perform();
				if (row.getUlObj().toLowerCase().contains("|jsenable")){
					AutomationUtil.tryClick(driver,child);}
				else
					child.click();
				clicked = true;
				break;
			}
		}
		if (clicked) {
			logger.info("Success");
		} else {
			throw new Exception("No element found with provided attribute-value combination. Could not click.");
		}
	}

	
/**
 * ulObj is "attr=value" and valueToAdd is a 0-based index into its matches, so "0" uses the first
 * parent. The successor search and click then work as in actionClickChildByAttr.
 */
public void actionClickChildByAttrIndex(WebDriver driver, DataRow row)
			throws Exception {
		Boolean clicked = false;
		int index=Integer.parseInt(row.getValueToAdd());
		List<WebElement> ele = null;
		ele = driver.findElements(By.xpath("//*[(@" + row.getUlObj().split("=")[0] + "='"
					+ row.getUlObj().split("=")[1] + "')]"));
		List<WebElement> successors = WebElementUtil.getSuccessor(ele.get(index));
		logger.info("Total " + successors.size() + " successors found");
		for (WebElement child : successors) {
			if (child.getAttribute(row.getObjId()) != null
					&& child.getAttribute(row.getObjId()).equals(row.getValue())) {
				new Actions(driver).moveToElement(child).perform();
				if (row.getUlObj().toLowerCase().contains("|jsenable")){
					AutomationUtil.tryClick(driver,child);}
				else
					child.click();
				clicked = true;
				break;
			}
		}
		if (clicked) {
			logger.info("Success");
		} else {
			throw new Exception("No element found with provided attribute-value combination. Could not click.");
		}
	}

	/**
	 * Scans the successors of every parent matching ulObj and valueToAdd. It passes when any
	 * successor's objId attribute contains the value column; the inner break stops only that
	 * parent's scan, but the result is already set by then.
	 */
	public void actionCheckChildVal(WebDriver driver, DataRow row)
			throws Exception {
		Boolean verified = false;
		List<WebElement> ele = driver.findElements(By.xpath("//*[(@"
				+ row.getUlObj() + "='" + row.getValueToAdd() + "')]"));
		logger.info("Elements found : " + ele.size());
		for (WebElement e : ele) {
			List<WebElement> successors = WebElementUtil.getSuccessor(e);
			if (successors.size() != 0) {
				logger.info("Total successors : " + successors.size());
				for (WebElement successor : successors) {
					if (successor.getAttribute(row.getObjId()) != null
							&& successor.getAttribute(row.getObjId())
									.contains(row.getValue())) {
						verified = true;
						break;
					}
				}
			}
		}
		if (verified)
			logger.info("Success");
		else
			throw new Exception("No matching data found");
	}

	/**
	 * Retries once, when the first attempt times out.
	 */
	public void actionWaitForPagetoLoad(WebDriver driver, DataRow row) {
		// A TimeoutException from the second attempt is not caught, so it fails the step after up
		// to about 40 seconds of waiting in total.
		try {
			actionRetryPageLoading(driver, row);
		} catch (TimeoutException e) {
			actionRetryPageLoading(driver, row);
		}
	}

	/**
	 * objId "attr=value" is matched with contains(). If a match already exists the method returns
	 * at once; otherwise it waits up to 20 seconds for one to become visible and throws
	 * TimeoutException if none does.
	 */
	public void actionRetryPageLoading(WebDriver driver, DataRow row) {
		WebDriverWait wait = new WebDriverWait(driver, 20);
		List<WebElement> dele = driver.findElements(By.xpath("//*[contains(@"
				+ row.getObjId().split("=")[0] + ",'"
				+ row.getObjId().split("=")[1] + "')]"));
		if (dele.size() == 0) {
			wait.until(ExpectedConditions.visibilityOfElementLocated(By
					.xpath("//*[contains(@" + row.getObjId().split("=")[0]
							+ ",'" + row.getObjId().split("=")[1] + "')]")));
		}
	}

	/**
	 * Waits like actionRetryPageLoading, and then reloads the current URL, but only when the
	 * element was absent at the first lookup. When it is present immediately there is neither a
	 * wait nor a reload.
	 */
	public void actionWaitOrReload(WebDriver driver, DataRow row) {
		WebDriverWait wait = new WebDriverWait(driver, 20);
		List<WebElement> dele = driver.findElements(By.xpath("//*[contains(@"
				+ row.getObjId().split("=")[0] + ",'"
				+ row.getObjId().split("=")[1] + "')]"));
		if (dele.size() == 0) {
			wait.until(ExpectedConditions.visibilityOfElementLocated(By
					.xpath("//*[contains(@" + row.getObjId().split("=")[0]
							+ ",'" + row.getObjId().split("=")[1] + "')]")));
			driver.get(driver.getCurrentUrl());

		}

	}

	
	/**
	 * objId is either the literal "text()", which matches on exact element text given by the value
	 * column, or an attribute name matched exactly against the value column. valueToAdd is
	 * 1-based, and the click goes through script.
	 */
	public void actionClickByAttrIndex(WebDriver driver, DataRow row) throws InterruptedException
	{
		List<WebElement> ele;
		if(row.getObjId().equals("text()"))
		 ele = driver.findElements(By.xpath("//*[(text()='" +  row.getValue()  + "')]"));
		else
		 ele = driver.findElements(By.xpath("//*[(@" +  row.getObjId()  + "='" + row.getValue() + "')]"));
		int index = Integer.parseInt(row.getValueToAdd())-1;
		((JavascriptExecutor) driver).executeScript("arguments[0].click();",ele.get(index));
		logger.info("Click Performed");
	}

	/**
	 * Optional click that never fails for missing or hidden elements: each outcome is only logged.
	 * When it does click, it clicks the first displayed exact "attr=value" match natively, without
	 * hovering.
	 */
	public void actionClickIfPresent(WebDriver driver, DataRow row)
			throws Exception {
		Boolean flag = false;
		List<WebElement> buttons = WebElementUtil.getElementsByAttribute(
				driver, row.getObjId().split("=")[0], row.getObjId().split("=")[1]);
		if (buttons.size() != 0) {
			for (WebElement button : buttons) {
				if (button.isDisplayed()) {
					button.click();
					flag = true;
					break;
				}
			}
			if (flag) {
				logger.info("Success");
			} else {
				logger.info("None of the elements are visible");
			}
		} else
			logger.info("Element is not present");
	}

	/**
	 * objId locates candidates, as text when it contains "text()" or as "attr=value" otherwise.
	 * The step passes when any candidate's ulObj attribute equals the value column exactly.
	 */
	public void actionCheckByMulti(WebDriver driver, DataRow row)
			throws Exception {
		Boolean found = false;
		List<WebElement> elements;
		if (row.getObjId().contains("text()"))
			elements = driver.findElements(By.xpath("//*[("
					+ row.getObjId().split("=")[0] + "='"
					+ row.getObjId().split("=")[1] + "')]"));
		else
			elements = driver.findElements(By.xpath("//*[(@"
					+ row.getObjId().split("=")[0] + "='"
					+ row.getObjId().split("=")[1] + "')]"));
		if (elements.size() == 0)
			throw new Exception("No element found with given attribute");
		else {
			for (WebElement e : elements) {
				if (e.getAttribute(row.getUlObj()).equals(row.getValue())) {
					found = true;
					break;
				}
			}
			if (found)
				logger.info("Success");
			else
				throw new Exception("No element found with given attribute-value combination");
		}
	}

	/**
	 * objId "attr=value" picks the first displayed source. The value column is the destination's
	 * "attr=value". When ulObj is set, it names a container "attr=value" and the destination is
	 * searched only among that container's children.
	 */
	public void actionClickDrag(WebDriver driver, DataRow row) throws Exception {
		WebElement elementToDrag = null;
		WebElement destination = null;
		List<WebElement> source = WebElementUtil.getElementsByAttribute(driver, row
				.getObjId().split("=")[0], row.getObjId().split("=")[1]);
		if (source.size() == 0)
			throw new Exception("No element found with the given text");
		for (WebElement head : source) {
			if (head.isDisplayed()) {
				elementToDrag = head;
				break;
			}
		}
		Actions action = new Actions(driver);
		if (elementToDrag != null) {
			// The mouse is pressed on the source before the destination is looked up. It is then
			// moved there and released as separate performed actions, so the button stays held
			// while the lookup runs.
			action.clickAndHold(elementToDrag).build().perform();
			if (row.getUlObj().isEmpty())
				destination = WebElementUtil.getElementByAttribute(driver, row
						.getValue().split("=")[0],
						row.getValue().split("=")[1]);
			else {
				WebElement destContainer = WebElementUtil.getElementByAttribute(
						driver, row.getUlObj().split("=")[0],
						row.getUlObj().split("=")[1]);
				destination = WebElementUtil.getChildElementByAttribute(
						destContainer, row.getValue().split("=")[0],
						row.getValue().split("=")[1]);
			}
			action.moveToElement(destination).build().perform();
			action.release().build().perform();
			logger.info("Success");
		} else {
			throw new ElementInvisibleException("None of the elements are visible");
		}
	}

	/**
	 * Searches the successors of each parent matching ulObj and valueToAdd for one whose objId
	 * attribute equals the value column. It clicks only the first such child across all parents,
	 * twice with a one-second gap.
	 */
	public void actionClickMultiChildByAttr(WebDriver driver, DataRow row)
			throws Exception {
		Boolean clicked = false;
		List<WebElement> eles = driver.findElements(By.xpath("//*[(@"
				+ row.getUlObj() + "='" + row.getValueToAdd() + "')]"));
		for (WebElement ele : eles) {
			List<WebElement> successors = WebElementUtil.getSuccessor(ele);
			logger.info("Total " + successors.size() + " successors found");
			for (WebElement child : successors) {
				if (child.getAttribute(row.getObjId()) != null
						&& child.getAttribute(row.getObjId()).equals(
								row.getValue())) {
					new Actions(driver).moveToElement(child).perform();
					child.click();
					// to double click
					Thread.sleep(1000);
					child.click();
					clicked = true;
					break;
				}
			}
			if (clicked)
				break;
		}
		if (clicked) {
			logger.info("Success");
		} else {
			throw new Exception("No element found with provided attribute-value combination. Could not click.");
		}
	}

	/**
	 * Drives a calendar whose day panel has class "datepicker-days". The value column is an
	 * MM/dd/yyyy date, and the month/year header text is read in "MMMM yyyy" form with full month
	 * names in the default locale.
	 */
	public void actionSelectCalDate(WebDriver driver, DataRow row)
			throws ParseException {
		WebElement calendar = driver.findElement(By
				.xpath("//*[@class='datepicker-days']"));
		WebElement current = calendar.findElement(By.tagName("tr")).findElement(
				By.className("datepicker-switch"));
		WebElement next = calendar.findElement(By.tagName("tr")).findElement(
				By.className("next"));
		WebElement prev = calendar.findElement(By.tagName("tr")).findElement(
				By.className("prev"));
		WebElement dateContainer = calendar.findElement(By.tagName("tbody"));

		// Handling for date selection
		String d1 = row.getValue();
		DateFormat dfActual = new SimpleDateFormat("MM/dd/yyyy");
		DateFormat dfExpected = new SimpleDateFormat("MMMM dd yyyy");
		// Reformatting with "MMMM dd yyyy" gives three space-separated parts: month name,
		// two-digit day, and year. Index 1 is that zero-padded day, which is compared with cell
		// text below.
		Date dateToSelect = dfExpected.parse(dfExpected.format(dfActual
				.parse(d1)));
		String[] splitDateToSelect = dfExpected.format(dfActual.parse(d1))
				.split(" ");

		// Handling for month navigation to select
		String d2 = current.getText();
		DateFormat dfUI = new SimpleDateFormat("MMMM yyyy");
		Date dateActual = dfUI.parse(d2);
		int monthDiff = AutomationUtil.getMonthDiff(dateActual, dateToSelect);
		logger.info("Difference in months : " + monthDiff);
		// The header's month is compared with the target month. A positive difference clicks
		// "next" that many times and a negative one clicks "prev", e.g. -2 clicks prev twice. The
		// arrows were found before the loop and are reused for every click.
		for (int i = 0; i < Math.abs(monthDiff); i++) {
			if (monthDiff > 0)
				next.click();
			else
				prev.click();
		}

		// The leading ".//" searches only dateContainer. The class must equal
		// "day" exactly, so cells with extra classes are not candidates. The first cell whose text
		// matches is clicked.
		List<WebElement> dates = dateContainer.findElements(By
				.xpath(".//*[@class='day']"));
		for (WebElement date : dates) {
			if (date.getText().equals(splitDateToSelect[1])) {
				date.click();
				logger.info("Date Selected");
				break;
			}
		}

	}

	/**
	 * Stricter than actionCheckByPartial: exactly one element may contain the "attr=partial"
	 * value, and it must be displayed. Zero matches and two or more matches throw different
	 * messages.
	 */
	public void actionPartialCheck(WebDriver driver, DataRow row)
			throws Exception {
		List<WebElement> elements = WebElementUtil.getElementsByPartialAttribute(driver, row
				.getObjId().split("=")[0], row.getObjId().split("=")[1]);
		if (elements.isEmpty())
			throw new Exception("No Element Found");
		else {
			if (elements.size() > 1)
				throw new Exception("Multiple Elements Found");
			else {
				if (elements.get(0).isDisplayed()) {
					logger.info("Success");
				} else {
					throw new Exception("Element is currently not visible");
				}

			}
		}
	}

	/**
	 * objId is the attribute name and the value column its exact value. A 2-second pause separates
	 * the lookup from the right-click. valueToAdd is an optional 1-based index, and an empty one
	 * means the first match.
	 */
	public void actionContextClick(WebDriver driver, DataRow row)
			throws InterruptedException {
		List<WebElement> source = WebElementUtil.getElementsByAttribute(
				driver, row.getObjId(), row.getValue());
		Thread.sleep(2000);
		if (!row.getValueToAdd().isEmpty()) {
			int index = Integer.parseInt(row.getValueToAdd()) - 1;
			new Actions(driver).contextClick(source.get(index)).perform();
		} else
			new Actions(driver).contextClick(source.get(0)).perform();
		logger.info("Success");
	}

	/**
	 * Passes when either of two exact "attr=value" locators, objId first and then the value
	 * column, has at least one match. The value column is looked up only when objId finds nothing,
	 * and the success log names the locator that matched.
	 */
	public void actionCheckEither(WebDriver driver, DataRow row)
			throws Exception {
		List<WebElement> elements = WebElementUtil.getElementsByAttribute(driver, row
				.getObjId().split("=")[0], row.getObjId().split("=")[1]);
		if (elements.size() != 0) {
			logger.info("Success. Element with xpath : //*[(@"
					+ row.getObjId().split("=")[0] + "='"
					+ row.getObjId().split("=")[1] + "')] found");
		} else {
			elements = WebElementUtil.getElementsByAttribute(driver, row.getValue()
					.split("=")[0], row.getValue().split("=")[1]);
			if (elements.size() != 0) {
				logger.info("Success. Element with xpath : //*[(@"
						+ row.getValue().split("=")[0] + "='"
						+ row.getValue().split("=")[1] + "')] found");
			} else {
				throw new Exception("None of the elements found");
			}
		}
	}

	/**
	 * objId "attr=value" finds candidates. Within a displayed candidate's successors, the first
	 * whose ulObj attribute equals valueToAdd is hovered and clicked.
	 */
	public void actionClickVisibleSuccessor(WebDriver driver, DataRow row)
			throws Exception {
		Boolean flag = false;
		List<WebElement> buttons = driver.findElements(By.xpath("//*[(@"
				+ row.getObjId().split("=")[0] + "='"
				+ row.getObjId().split("=")[1] + "')]"));
		if (buttons.size() == 0)
			throw new Exception("Element is not present anywhere");
		for (WebElement button : buttons) {
			if (button.isDisplayed()) {
				List<WebElement> successors = WebElementUtil
						.getSuccessor(button);
				for (WebElement child : successors) {
					if (child.getAttribute(row.getUlObj()).equals(
							row.getValueToAdd())) {
						new Actions(driver).moveToElement(child).build()
								.perform();
						child.click();
						flag = true;
						break;
					}
				}
				// Only the first displayed candidate is examined: if none of its successors
				// matches, ElementInvisibleException is thrown at once and later candidates are
				// not tried.
				if (flag)
					break;
				else
					throw new ElementInvisibleException("None of the elements are visible");
			}
		}
		if (flag) {
			logger.info("Success");
		} else {
			throw new Exception("Unable to click");
		}
	}

	/**
	 * Same as actionClickVisible but matches with the partial-attribute lookup, so "class=btn"
	 * also matches class="btn btn-primary".
	 */
	public void actionClickContainsVisible(WebDriver driver, DataRow row)
			throws Exception {
		Boolean flag = false;
		List<WebElement> buttons = WebElementUtil.getElementsByPartialAttribute(driver, row
				.getObjId().split("=")[0], row.getObjId().split("=")[1]);
		if (buttons.size() == 0)
			throw new Exception("Element is not present anywhere");
		for (WebElement button : buttons) {
			if (button.isDisplayed()) {
				new Actions(driver).moveToElement(button).perform();
				button.click();
				flag = true;
				break;
			}
		}
		if (flag) {
			logger.info("Success");
		} else {
			throw new ElementInvisibleException("None of the elements are visible");
		}
	}

	/**
	 * Unlike actionPartialCheck, any number of partial matches is allowed. Only the first match
	 * has to be displayed.
	 */
	public void actionCheckByPartial(WebDriver driver, DataRow row)
			throws Exception {
		List<WebElement> elements = WebElementUtil.getElementsByPartialAttribute(driver, row
				.getObjId().split("=")[0], row.getObjId().split("=")[1]);
		if (elements.isEmpty())
			throw new Exception("No Element Found");
		else {
			if (elements.size() >= 1) {
				if (elements.get(0).isDisplayed()) {
					logger.info("Success");
				} else {
					throw new Exception("Element is currently not visible");
				}
			} else {
				throw new Exception("Element is currently not visible");
			}
		}
	}

	/**
	 * Passes only when no element has own text exactly equal to the value column. Hidden elements
	 * with that text still count as present and fail the step.
	 */
	public void actionNegTextCheck(WebDriver driver, DataRow row)
			throws Exception {
		logger.info("Inside Link Operation:--------------- ");
		if (driver.findElements(By.xpath("//*[(text()='" + row.getValue() + "')]")).isEmpty()) {
			logger.info("Success..");
		} else {
			throw new Exception("Element is present");
		}
	}

	/**
	 * Works on a picker whose root has exactly the class "xdsoft_datetimepicker xdsoft_noselect
	 * xdsoft_", and uses the first one that is displayed. The value column is in "MMM dd yyyy"
	 * form with abbreviated month names in the default locale.
	 */
	public static void actionDateSelectPicker(WebDriver driver, DataRow row)
			throws ParseException, ElementInvisibleException {

		WebElement calendar = null;
		List<WebElement> calendars = driver
				.findElements(By
						.xpath("//*[@class='xdsoft_datetimepicker xdsoft_noselect xdsoft_']"));
		if (calendars.size() == 0)
			throw new ElementInvisibleException("Calendar is not visible");
		else {
			for (WebElement cal : calendars)
				if (cal.isDisplayed()) {
					calendar = cal;
					break;
				}
		}

		WebElement monthYear = calendar.findElement(By
				.className("xdsoft_mounthpicker"));
		WebElement prev = monthYear.findElement(By.className("xdsoft_prev"));
		WebElement next = monthYear.findElement(By.className("xdsoft_next"));
		WebElement current = monthYear.findElement(By
				.className("xdsoft_today_button"));
		// The month difference below is measured from today's date, not from the month the picker
		// shows. Clicking the today button first puts the picker on the current month so the
		// navigation count is right.
		current.click();

		// Handling for date selection
		String d1 = row.getValue();
		// The second space-separated part is parsed as an int, so a day written "05" becomes 5.
		// That matches the unpadded cell text compared later.
		int dayToSelect = Integer.parseInt(d1.split(" ")[1]);
		DateFormat dfActual = new SimpleDateFormat("MMM dd yyyy");
		DateFormat dfExpected = new SimpleDateFormat("MMM dd yyyy");
		Date dateToSelect = dfExpected.parse(dfExpected.format(dfActual
				.parse(d1)));

		// Handling for month navigation to select
		String d2 = AutomationUtil.currentDateTime("MMM dd yyyy");
		DateFormat dfUI = new SimpleDateFormat("MMM dd yyyy");
		Date dateActual = dfUI.parse(d2);
		int monthDiff = AutomationUtil.getMonthDiff(dateActual, dateToSelect);
		logger.info("Difference in months : " + monthDiff);
		WebElement toClick = null;
		// A difference of 0 selects "prev" but clicks it zero times, so the picker stays on the
		// current month.
		if (monthDiff > 0) {
			toClick = next;
		} else
			toClick = prev;
		for (int i = 0; i < Math.abs(monthDiff); i++) {
			toClick.click();
		}

		WebElement monthDates = calendar.findElement(By
				.className("xdsoft_calendar"));
		List<WebElement> days = monthDates.findElements(By.tagName("td"));
		if (days.isEmpty())
			throw new ElementInvisibleException("Calendar days not visible");
		// Cells carrying xdsoft_other_month belong to the previous or next month, so their numbers
		// are skipped to avoid clicking, say, day 30 of the wrong month.
		for (WebElement day : days) {
			if (day.getAttribute("textContent").equals(Integer.toString(dayToSelect))
					&& !day.getAttribute("class").contains("xdsoft_other_month")) {
				day.click();
				break;
			}
		}
	}

	/**
	 * Drives a picker with monthselect and yearselect dropdowns inside containers whose id
	 * contains "datetimepicker_dateInfo". The value column is "day month year", split on single
	 * spaces. The month is chosen by visible option text, the year by option value, and the day by
	 * cell text.
	 */
	public static void actionDateSelectPicker2(WebDriver driver, DataRow row)
			throws InterruptedException {
		Boolean flag = false;
		// Index 0 is the day compared with cell textContent, so its form must match the cells
		// exactly, e.g. "7" rather than "07". Index 1 must equal a visible month option and index
		// 2 a year option's value.
		String[] dateVal = row.getValue().split(" ");
		String monthVal = dateVal[1];
		String yearVal = dateVal[2];
		// Month Selection
		List<WebElement> monthCal = driver.findElements(By
				.xpath("//*[contains(@id,'datetimepicker_dateInfo')]"));
		if (monthCal.isEmpty())
			throw new NoSuchElementException("No Calendar Found");
		else {
			// Only a displayed container and a displayed dropdown are used, and the first pair
			// found wins. The select element to operate on is taken from within that same
			// container.
			for (WebElement i : monthCal) {
				if (i.isDisplayed()) {
					List<WebElement> monthList = i.findElements(By
							.className("monthselect"));
					for (WebElement j : monthList) {
						if (j.isDisplayed()) {
							new Actions(driver).moveToElement(j).build()
									.perform();
							j.click();
							new Select(i.findElement(By.tagName("select")))
									.selectByVisibleText(monthVal);
							flag = true;
							break;
						} else
							logger.info("No element is visible");
					}
				}
				if (flag) {
					logger.info("Month Selected");
					break;
				}
			}

		}
		// Year Selection
		List<WebElement> yearCal = driver.findElements(By
				.xpath("//*[contains(@id,'datetimepicker_dateInfo')]"));
		flag = false;
		if (yearCal.isEmpty())
			throw new NoSuchElementException("No Calendar Found");
		else {
			for (WebElement y : yearCal) {
				if (y.isDisplayed()) {
					List<WebElement> yearList = y.findElements(By
							.className("yearselect"));
					for (WebElement l : yearList) {
						if (l.isDisplayed()) {
							new Actions(driver).moveToElement(l).build()
									.perform();
							l.click();
							new Select(y.findElement(By
									.className("yearselect")))
									.selectByValue(yearVal);
							flag = true;
							break;
						} else
							logger.info("No element is visible");
					}
				}
				if (flag) {
					logger.info("Year Selected");
					break;
				}
			}
		}
		// Date Selection
		List<WebElement> dateCal = driver.findElements(By
				.xpath("//*[contains(@id,'datetimepicker_dateInfo')]"));
		flag = false;
		if (dateCal.isEmpty())
			throw new NoSuchElementException("No Calendar Found");
		else {
			for (WebElement d : dateCal) {
				if (d.isDisplayed()) {
					List<WebElement> date = d.findElements(By
							.xpath(".//*[contains(@class,'available')]"));
					for (WebElement k : date) {
						// Day cells whose class contains "available off" are skipped, so only
						// in-month days are clicked.
						if (!k.getAttribute("class").contains("available off")) {
							if (k.getAttribute("textContent").equals(dateVal[0])) {
								k.click();
								flag = true;
								break;
							}
						}
					}
				}
				if (flag) {
					logger.info("Date Selected");
					break;
				}
			}

		}

	}

	/**
	 * TextHandler.getSection locates the section named by objId, which is clicked and then climbed
	 * two levels to its container. Rows whose class contains "questionSupport arrow_box" and whose
	 * text contains ulObj are searched for a "footerDContent" field whose text equals the value
	 * column. Both sides are passed through TextHandler.getDataWithoutCharacters before comparing.
	 */
	public static void actionCheckValidation(WebDriver driver, DataRow row)
			throws Exception {
		Boolean flag = false;
		String dataOnUI = null;
		WebElement section = TextHandler.getSection(driver, row.getObjId());
		new Actions(driver).moveToElement(section).click().perform();
		WebElement parent = WebElementUtil.getPredecessor(section);
		WebElement sectionContainer = WebElementUtil.getPredecessor(parent);
		// The XPath starts with ".//", so it searches only sectionContainer.
		List<WebElement> rows = sectionContainer.findElements(By
				.xpath(".//*[contains(@class,'questionSupport arrow_box')]"));
		if (!rows.isEmpty()) {
			for (WebElement e : rows) {
				// Rows whose text lacks ulObj are skipped silently. The "not available" exception
				// is thrown only for a matching row that has no footer fields at all.
				if (e.getAttribute("textContent").contains(row.getUlObj())) {
					List<WebElement> fields = e.findElements(By
							.className("footerDContent"));
					if (fields.isEmpty())
						throw new Exception("Validations are not available on the UI");
					else {
						for (WebElement f : fields) {
							dataOnUI = TextHandler.getDataWithoutCharacters(f
									.getAttribute("textContent"));
							if (dataOnUI.equals(TextHandler
									.getDataWithoutCharacters(row.getValue()))) {
								flag = true;
								break;
							}

						}
					}
				}
				if (flag)
					break;
			}
			if (flag) {
				logger.info("Alert Present on UI");
			} else {
				throw new DataMatchException("No Alert found for respective field in Section: "
								+ row.getObjId());
			}
		} else
			throw new Exception("Validations are not available on the UI");
	}

	/**
	 * Same section and row search as actionCheckValidation, but only one footer field per row is
	 * compared. An empty valueToAdd compares the first field; otherwise valueToAdd is 1-based, so
	 * "2" compares index 1.
	 */
	public static void actionCheckValidationByIndex(WebDriver driver,
			DataRow row) throws DataMatchException, InterruptedException {
		Boolean flag = false;
		String dataOnUI = null;
		WebElement section = TextHandler.getSection(driver, row.getObjId());
		new Actions(driver).moveToElement(section).click().perform();
		WebElement parent = WebElementUtil.getPredecessor(section);
		WebElement sectionContainer = WebElementUtil.getPredecessor(parent);
		List<WebElement> rows = sectionContainer.findElements(By
				.xpath(".//*[contains(@class,'questionSupport arrow_box')]"));
		for (WebElement e : rows) {
			if (e.getAttribute("textContent").contains(row.getUlObj())) {
				List<WebElement> fields = e.findElements(By
						.className("footerDContent"));
				// A matching row with no footer fields makes get(0) throw
				// IndexOutOfBoundsException instead of a DataMatchException.
				if (row.getValueToAdd().isEmpty()) {
					dataOnUI = TextHandler.getDataWithoutCharacters(fields
							.get(0).getAttribute("textContent"));
					if (dataOnUI.equals(TextHandler.getDataWithoutCharacters(row
							.getValue()))) {
						flag = true;
						break;
					}

				} else {
					int index = Integer.parseInt(row.getValueToAdd()) - 1;
					dataOnUI = TextHandler.getDataWithoutCharacters(fields
							.get(index).getAttribute("textContent"));
					if (dataOnUI.equals(TextHandler.getDataWithoutCharacters(row
							.getValue()))) {
						flag = true;
						break;
					}
				}

			}
			if (flag)
				break;
		}
		if (flag) {
			logger.info("Alert Present on UI");
		} else {
			throw new DataMatchException("No Alert found for respective field in Section: "
							+ row.getObjId());
		}
	}

	/**
	 * Finds a footer field as actionCheckValidation does, hovers it, and then also requires a
	 * page-wide element with class containing "tabularData editedCell error" to be displayed.
	 */
	public static void actionCheckValidationOnHover(WebDriver driver,
			DataRow row) throws DataMatchException, InterruptedException {
		Boolean flag = false;
		String dataOnUI = null;
		WebElement section = TextHandler.getSection(driver, row.getObjId());
		new Actions(driver).moveToElement(section).click().perform();
		WebElement parent = WebElementUtil.getPredecessor(section);
		WebElement sectionContainer = WebElementUtil.getPredecessor(parent);
		List<WebElement> rows = sectionContainer.findElements(By
				.xpath(".//*[contains(@class,'questionSupport arrow_box')]"));
		for (WebElement e : rows) {
			if (e.getAttribute("textContent").contains(row.getUlObj())) {
				List<WebElement> fields = e.findElements(By
						.className("footerDContent"));
				for (WebElement h : fields) {
					dataOnUI = TextHandler.getDataWithoutCharacters(h
							.getAttribute("textContent"));
					if (dataOnUI.equals(TextHandler.getDataWithoutCharacters(row
							.getValue()))) {
						new Actions(driver).moveToElement(h).build().perform();
						// The error cell is searched across the whole page, not inside the hovered
						// field. findElement throws NoSuchElementException when no such cell
						// exists, rather than letting the loop go on.
						if (driver
								.findElement(
										By.xpath("//*[contains(@class,'tabularData editedCell error')]"))
								.isDisplayed()) {
							flag = true;
							break;
						}
					}
				}
			}
			if (flag)
				break;
		}
		if (flag) {
			logger.info("Alert Present on UI for given field");
		} else {
			throw new DataMatchException("No Alert found for respective field in Section: "
							+ row.getObjId());
		}
	}

	public static void actionRefreshPage(WebDriver driver, DataRow row) {
		driver.navigate().refresh();

	}

	/**
	 * When the attribute lookup finds no elements, it waits with ProductController's shared wait
	 * for the invisibility of the element given by the single-element lookup for the same
	 * attribute. When matches exist it returns immediately without waiting.
	 */
	public static void actionCheckForElement(WebDriver driver, DataRow row) {
		List<WebElement> elements = WebElementUtil.getElementsByAttribute(driver, row.getObjId(), row.getValue());
		if(elements.isEmpty())
		ProductController.wait
				.until(ExpectedConditions.invisibilityOf(WebElementUtil
						.getElementByAttribute(driver, row.getObjId(), row
								.getValue())));

	}

	/**
	 * valueToAdd "attr=value" finds candidates, and ulObj "attribute,substring" picks the first
	 * candidate whose attribute contains the substring; a missing attribute is skipped. The
	 * sibling whose objId attribute, trimmed, equals the value column is found, and its immediate
	 * successor is hovered and clicked.
	 */
	public void actionClickSiblingChild(WebDriver driver, DataRow row)
			throws Exception {
		Boolean verified = false;
		WebElement elemForSibling = null;
		List<WebElement> elements = WebElementUtil.getElementsByAttribute(driver, row
				.getValueToAdd().split("=")[0], row.getValueToAdd().split("=")[1]);
		logger.info("Elements found : " + elements.size());
		if (elements.size() == 0)
			throw new Exception("No element found with the given identifier attribute and value");
		for (WebElement e : elements) {
			if (e.getAttribute(row.getUlObj().split(",")[0]) != null) {
				if (e.getAttribute(row.getUlObj().split(",")[0]).contains(
						row.getUlObj().split(",")[1])) {
					elemForSibling = e;
					break;
				}
			}
		}
		if (elemForSibling != null) {
			List<WebElement> siblings = WebElementUtil
					.getAllSiblingChildren(elemForSibling);
			for (WebElement s : siblings) {
				if (s.getAttribute(row.getObjId()).trim().equals(row.getValue())) {
					new Actions(driver).moveToElement(
							WebElementUtil.getImmediateSuccessor(s)).click()
							.build().perform();
					verified = true;
					break;
				}
			}
			if (verified)
				logger.info("Success");
			else
				throw new DataMatchException("No matching data found");
		} else
			throw new Exception("None of the elements contain value as "
					+ row.getUlObj().split(",")[1]
					+ " for the attribute "
					+ row.getUlObj().split(",")[0]);
	}

	/**
	 * objId is the attribute and ulObj the partial value used to find the anchor, and the first
	 * match is used. WebElementUtil.getSibling with the number in valueToAdd selects the element
	 * whose computed text colour is checked. The value column must be a lowercase hex colour such
	 * as "#1a2b3c".
	 */
	public void actionCheckSiblingColour(WebDriver driver, DataRow row)
			throws Exception {
		List<WebElement> ele = WebElementUtil.getElementsByPartialAttribute(driver, row
				.getObjId(), row.getUlObj());
		if (ele.isEmpty())
			throw new Exception("No element found with given attributes");
		WebElement elementForSibling = ele.get(0);
		WebElement sibling = WebElementUtil.getSibling(elementForSibling, Integer.parseInt(row.getValueToAdd()));
		String color = sibling.getCssValue("color");
		logger.info("Element color in rgba: " + color);
		// Expects the browser's "rgba(r, g, b, a)" form. For example "rgba(255, 102, 0, 1)"
		// becomes the parts 255, 102, 0, 1. The first three are formatted with %02x into
		// "#ff6600", and the alpha is ignored.
		String[] hexValue = color.replace("rgba(", "").replace(")", "")
				.split(",");
		int hexValue1 = Integer.parseInt(hexValue[0].trim());
		int hexValue2 = Integer.parseInt(hexValue[1].trim());
		int hexValue3 = Integer.parseInt(hexValue[2].trim());
		String actualColor = String.format("#%02x%02x%02x", hexValue1,
				hexValue2, hexValue3);
		logger.info("Actual Element Color : " + actualColor);
		if (actualColor.equals(row.getValue()))
			logger.info("Color Matched");
		else
			throw new DataMatchException("Element color is diffrent from as expected");
	}

	/**
	 * objId containing "=" is an exact "attr=value" lookup; otherwise it is "attr,partial" for a
	 * partial match. The background colour is converted to lowercase hex exactly as in
	 * actionCheckSiblingColour and compared with the value column by exact string equality.
	 */
	public void actionCheckBackgroundColour(WebDriver driver, DataRow row)
			throws Exception {
		WebElement toBeChecked;
		if (row.getObjId().contains("=")) {
			toBeChecked = WebElementUtil.getElementByAttribute(driver, row
					.getObjId().split("=")[0], row.getObjId().split("=")[1]);
		} else {
			toBeChecked = WebElementUtil.getElementByPartialAttribute(driver, row
					.getObjId().split(",")[0], row.getObjId()
					.split(",")[1]);
		}
		String color = toBeChecked.getCssValue("background-color");
		logger.info("Element color in rgba: " + color);
		String[] hexValue = color.replace("rgba(", "").replace(")", "")
				.split(",");
		int hexValue1 = Integer.parseInt(hexValue[0].trim());
		int hexValue2 = Integer.parseInt(hexValue[1].trim());
		int hexValue3 = Integer.parseInt(hexValue[2].trim());
		String actualColor = String.format("#%02x%02x%02x", hexValue1,
				hexValue2, hexValue3);
		logger.info("Actual Element Color : " + actualColor);
		if (actualColor.equals(row.getValue()))
			logger.info("Color Matched");
		else
			throw new DataMatchException("Element color is diffrent from as expected");
	}

	/**
	 * objId is the attribute name and valueToAdd its exact value. Only the first match is checked:
	 * its ulObj attribute must equal the value column, ignoring case, and a missing attribute
	 * fails the same way as a mismatch.
	 */
	public void actionVerifyAttrValue(WebDriver driver, DataRow row)
			throws DataMatchException {
		List<WebElement> eles = WebElementUtil.getElementsByAttribute(driver, row
				.getObjId(), row.getValueToAdd());
		logger.info("Found : " + eles.size());
		if (eles.isEmpty())
			throw new DataMatchException("Element not present");
		else
			logger.info("Element properties : "
					+ eles.get(0).getAttribute("outerHTML"));
		if (eles.get(0).getAttribute(row.getUlObj()) != null) {
			if (eles.get(0).getAttribute(row.getUlObj()).equalsIgnoreCase(row.getValue()))
				logger.info("Success");
			else
				throw new DataMatchException("Attribute not present or attribute value mismatch");
		} else
			throw new DataMatchException("Attribute not present or attribute value mismatch");
	}

	/**
	 * For each parent matching objId and valueToAdd, successors are read in order. Non-numeric
	 * values are skipped. The first numeric value of the ulObj attribute must be greater than the
	 * value column, otherwise the step throws. Any successor without that attribute throws at
	 * once.
	 */
	public void actionCheckGreaterElement(WebDriver driver, DataRow row)
			throws Exception {
		List<WebElement> element = driver.findElements(By.xpath("//*[(@"
				+ row.getObjId() + "='" + row.getValueToAdd() + "')]"));
		if (element.size() != 0) {
			for (WebElement e : element) {
				List<WebElement> successors = WebElementUtil.getSuccessor(e);
				if (successors.size() == 0)
					throw new Exception("Elements not found");
				logger.info("Total successors : " + successors.size());
				for (WebElement successor : successors) {
					if (successor.getAttribute(row.getUlObj()) != null) {
						int a = 0;
						try {
							a = Integer.parseInt(successor.getAttribute(
									row.getUlObj()).trim());
						} catch (Exception e1) {
							e1.printStackTrace();
							continue;
						}
						// A greater value ends only the inner loop, and the next parent is then
						// checked the same way. For example attribute "12" against value "10"
						// passes, while "10" against "10" throws because the test is strictly
						// greater.
						int b = Integer.parseInt(row.getValue());
						if (a > b) {
							logger.info("Success");
							break;
						} else
							throw new Exception("Data didn't match");
					} else
						throw new Exception("No attributes available");

				}

			}
		}

		else
			throw new Exception("Parent element not found");

	}

	/**
	 * Locates one parent by ulObj and valueToAdd and right-clicks the first successor whose objId
	 * attribute equals the value column. The hover and the right-click run as one action chain.
	 */
	public void actionContextClickByIndex(WebDriver driver, DataRow row)
			throws Exception {
		Boolean clicked = false;
		WebElement ele = driver.findElement(By.xpath("//*[(@" + row.getUlObj()
				+ "='" + row.getValueToAdd() + "')]"));
		List<WebElement> successors = WebElementUtil.getSuccessor(ele);
		logger.info("Total " + successors.size() + " successors found");
		for (WebElement child : successors) {
			if (child.getAttribute(row.getObjId()) != null
					&& child.getAttribute(row.getObjId()).equals(row.getValue())) {
				new Actions(driver).moveToElement(child)
						.contextClick(child).perform();
				clicked = true;
				break;
			}
		}
		if (clicked) {
			logger.info("Success");
		} else {
			throw new Exception("No element found with provided attribute-value combination. Could not click.");
		}

	}

	/**
	 * objId "attr=value" picks the first displayed match. The chain hovers it, moves right by half
	 * its width, for example 60 px for a 120 px element, then clicks the element. If ulObj is
	 * exactly "TAB" (case-sensitive), a Tab key press follows the click in the same chain.
	 */
	public void actionClickVisibleOffset(WebDriver driver, DataRow row)
			throws Exception {
		Boolean flag = false;
		List<WebElement> buttons = WebElementUtil.getElementsByAttribute(driver, row
				.getObjId().split("=")[0], row.getObjId().split("=")[1]);
		if (buttons.size() == 0)
			throw new Exception("Element is not present anywhere");
		for (WebElement button : buttons) {
			if (button.isDisplayed()) {
				int btnWidth = button.getSize().getWidth();
				if (row.getUlObj().equals("TAB"))
					new Actions(driver).moveToElement(button)
							.moveByOffset(btnWidth / 2, 0).click(button)
							.sendKeys(Keys.TAB).build().perform();
				else {
					new Actions(driver).moveToElement(button)
							.moveByOffset(btnWidth / 2, 0).click(button).build()
							.perform();
				}
				flag = true;
				break;
			}
		}
		if (flag) {
			logger.info("Success");
		} else {
			throw new ElementInvisibleException("None of the elements are visible");
		}
	}

	/**
	 * objId "attr=value" finds anchors, and every anchor must be displayed. For each anchor the
	 * ulObj "attr=value" lookup runs again page-wide and must find at least one element; it does
	 * not depend on the anchor, so every pass repeats the same check.
	 */
	public void actionVerifyFields(WebDriver driver, DataRow row)
			throws Exception {
		List<WebElement> attrs = WebElementUtil.getElementsByAttribute(driver, row
				.getObjId().split("=")[0], row.getObjId().split("=")[1]);
		if (attrs.size() == 0)
			throw new Exception("Element is not present anywhere");
		for (WebElement attr : attrs) {
			if (attr.isDisplayed()) {
				List<WebElement> eles = WebElementUtil.getElementsByAttribute(driver, row
						.getUlObj().split("=")[0], row.getUlObj().split("=")[1]);
				if (eles.size() > 0)
					logger.info("Success");
				else
					throw new ElementInvisibleException("None of the elements are visible");
			} else {
				throw new ElementInvisibleException("None of the elements are visible");
			}
		}

	}

	/**
	 * A comma anywhere in ulObj selects partial matching; otherwise the match is exact. ulObj is
	 * not used for anything else, and objId and valueToAdd give the attribute and its value. Any
	 * match, visible or not, fails the step.
	 */
	public void actionNoSuchElement(WebDriver driver, DataRow row)
			throws Exception {
		if (row.getUlObj().contains(",")) {
			List<WebElement> eles = WebElementUtil.getElementsByPartialAttribute(driver,
					row.getObjId(), row.getValueToAdd());
			logger.info("Found : " + eles.size());
			if (eles.size() != 0)
				throw new Exception("Found " + eles.size()
						+ " elements with given attribute");
			else
				logger.info("No element present with given attribute");
		} else {
			List<WebElement> eles = WebElementUtil.getElementsByAttribute(driver,
					row.getObjId(), row.getValueToAdd());
			logger.info("Found : " + eles.size());
			if (eles.size() != 0)
				throw new Exception("Found " + eles.size()
						+ " elements with given attribute");
			else
				logger.info("No element present with given attribute");
		}

	}

	/**
	 * Polls up to 100 times, 100 ms apart, about ten seconds, for the "attr=value" element to be
	 * displayed. Once it is, its textContent must equal the value column ignoring case, or the
	 * step throws. If it never becomes visible, the loop ends and the step returns without an
	 * error.
	 */
	public void actionCheckMessageDisplayed(WebDriver driver, DataRow row)
			throws DataMatchException, InterruptedException {
		int retry = 0;
		while (retry != 100) {
			WebElement ele = WebElementUtil.getElementByAttribute(driver, row
					.getObjId().split("=")[0], row.getObjId().split("=")[1]);
			if (ele.isDisplayed()) {
				String text = ele.getAttribute("textContent");
				if (text.equalsIgnoreCase(row.getValue())) {
					logger.info("Correct Message is present");
					LogWriter.writeLog("Correct Message is present");
					break;
				} else
					throw new DataMatchException("The Message Text : " + ele.getText()
									+ " does not match with "
									+ row.getValue());
			} else {
				logger.info("Message not visible");
				LogWriter.writeLog("Checking for Message...");
				retry++;
				Thread.sleep(100);
			}
		}
	}

	/**
	 * objId is script source that must return a value, e.g. "return document.title". A ";" is
	 * appended before it runs. The result's string form must equal the value column ignoring case,
	 * so a returned number 3 matches "3".
	 */
	public void actionRunJS(WebDriver driver, DataRow row)
			throws DataMatchException {
		JavascriptExecutor js = (JavascriptExecutor) driver;
		String jsRequest = row.getObjId();
		String response = js.executeScript(jsRequest + ";").toString();
		logger.info("Response : " + response);
		if (response.equalsIgnoreCase(row.getValue()))
			logger.info("Success");
		else
			throw new DataMatchException("Value " + response
					+ " does not match with " + row.getValue());
	}

	/**
	 * For each element matching objId and the value column, opens the calculation tree of every fx
	 * icon in its parent and writes a test-case text file: field description, tree rows and the
	 * visible underlying-row count. Fixed sleeps separate the UI steps so each panel can render
	 * before it is read.
	 */
	public void actionCTreeTestCase(WebDriver driver, DataRow row)
			throws IOException, InterruptedException {
		List<WebElement> ques = WebElementUtil.getElementsByAttribute(driver,
				row.getObjId(), row.getValue());
		// Files are written under this fixed Windows path with the element's list index appended,
		// e.g. index 0 becomes "D:\CalculationTreeTestCase0.txt". FileWriter replaces any existing
		// file of that name.
		String file = "D:\\CalculationTreeTestCase";
		for (WebElement que : ques) {
			String fileName = file + ques.indexOf(que) + ".txt";
			FileWriter fw = new FileWriter(fileName);
			BufferedWriter bw = new BufferedWriter(fw);
			// The finally block closes both writers even when a UI step throws midway. Lines
			// flushed after earlier icons stay in the file.
			try {
			new Actions(driver).moveToElement(que).click().build().perform();
			WebElement scope = WebElementUtil.getPredecessor(ques.get(ques
					.indexOf(que)));
			String id = scope.getAttribute("id");
			List<WebElement> fxs = scope.findElements(By
					.className("tabularFxIcon"));
			for (int j = 0; j < fxs.size(); j++) {
				WebElement fx = fxs.get(j);
				// Icons that have at least four more after them scroll the icon four places ahead
				// into view at the bottom edge; the last four icons scroll themselves into view at
				// the top. For example, with 10 icons, j = 0..5 scroll icon j+4 and j = 6..9
				// scroll icon j.
				if (j < fxs.size() - 4) {
					((JavascriptExecutor) driver).executeScript(
							"arguments[0].scrollIntoView(false);",
							fxs.get(j + 4));
				} else {
					((JavascriptExecutor) driver).executeScript(
							"arguments[0].scrollIntoView(true);",
							fx);
				}
				Thread.sleep(1000);
				fx.click();
				Thread.sleep(2000);
				// The tree panel's id is the parent's id plus "_support". Its "row" elements are
				// collected now, before the underlying-data view is opened and closed, and their
				// text is written later.
				WebElement ctree = driver.findElement(By.id(id + "_support"));
				new Actions(driver).moveToElement(ctree).perform();
				List<WebElement> rows = ctree.findElements(By
						.className("row"));
				int count = 0;
				WebElement underlyingData = driver.findElement(By
						.className("calcViewUnderlying"));
				new Actions(driver).moveToElement(underlyingData).click()
						.build().perform();
				Thread.sleep(1000);
				// Counts displayed elements that have a rowindex attribute anywhere on the page.
				// Hidden ones are left out, so the count reflects only what the underlying-data
				// view shows.
				List<WebElement> records = driver.findElements(By
						.cssSelector("[rowindex]"));
				for (WebElement i : records) {
					if (i.isDisplayed()) {
						count++;
					}

				}
				// The field label is first taken from getImmediateSuccessor of the icon's
				// grandparent. If that text is empty, a "readonly-label" under the grandparent is
				// used, and failing that a "readonly-label-gHeading" under the great-grandparent.
				WebElement fieldName = WebElementUtil.getImmediateSuccessor(WebElementUtil
						.getPredecessor(WebElementUtil.getPredecessor(fx)));
				if (!fieldName.getAttribute("textContent").isEmpty()) {
					bw.write(("Verify Calculation Tree and underlying data of "
							+ que.findElement(By.className("boxRange"))
									.getAttribute("textContent")
							+ " "
							+ que.findElement(By.className("questionHeading"))
									.getAttribute("textContent") + " : " + fieldName
							.getAttribute("textContent"))
							+ "@Step-1@Click on Fx Icon@ @");
				} else {
					if (!WebElementUtil.getPredecessor(
							WebElementUtil.getPredecessor(fx)).findElements(
							By.className("readonly-label")).isEmpty())
						fieldName = WebElementUtil.getPredecessor(
								WebElementUtil.getPredecessor(fx)).findElement(
								By.className("readonly-label"));
					else
						fieldName = WebElementUtil.getPredecessor(
								WebElementUtil.getPredecessor(
										WebElementUtil.getPredecessor(fx)))
								.findElement(By
										.className("readonly-label-gHeading"));
					bw.write(("Verify Calculation Tree and underlying data of "
							+ que.findElement(By.className("boxRange"))
									.getAttribute("textContent")
							+ " "
							+ que.findElement(By.className("questionHeading"))
									.getAttribute("textContent") + " : " + fieldName
							.getAttribute("textContent"))
							+ "@Step-1@Click on Fx Icon@ @");
				}
				Thread.sleep(1000);
				// Clicks the back arrow to leave the underlying-data view before the next icon is
				// processed. The one-second sleeps on either side give the view time to change.
				driver.findElement(By.xpath("//*[@class='fa fa-arrow-left']"))
						.click();
				Thread.sleep(1000);
				for (int i = 0; i < rows.size(); i++) {
					// Each tree row's text is split on line breaks. One part is written as "a^^",
					// two as "a:b^^", and three as "a:b^^a:c^^", so "Formula\nSUM\nAVG" gives
					// "Formula:SUM^^Formula:AVG^^". A "Reference Template" row keeps only its
					// second part. Longer rows are written as their full text.
					String[] values = rows.get(i).getText().split("\n");
					if (values.length == 1) {
						bw.write(values[0] + "^^");
					} else if (values.length == 2) {
						bw.write(values[0] + ":" + values[1] + "^^");
					} else if (values.length == 3) {
						if (values[0].equals("Reference Template")) {
							bw.write(values[0] + ":" + values[1] + "^^");
						} else {
							bw.write(values[0] + ":" + values[1] + "^^"
									+ values[0] + ":" + values[2] + "^^");
						}
					} else {
						bw.write(rows.get(i).getText() + "^^");
					}
				}
				// Each icon produces two lines: the step-1 description followed by the "^^"-joined
				// tree rows, then a step-2 line with the count. The flush after each icon keeps
				// finished icons written if a later one fails.
				bw.newLine();
				bw.write(("@Step-2@Click on View Underlying Data in Calculation Tree@ @Underlying Data Count should be ")
						+ count);
				bw.newLine();
				bw.flush();
			}
			} finally {
			bw.close();
			fw.close();
			}

		}

	}

	/**
	 * Clicks the element matching objId and the value column, then sends Control and "v" as one
	 * key sequence in the same chain.
	 */
	public void actionPerformControlV(WebDriver driver, DataRow row)
			throws Exception {
		WebElement screen = driver.findElement(By.xpath("//*[(@"
				+ row.getObjId() + "='" + row.getValue() + "')]"));
		Actions actions = new Actions(driver);
		actions.moveToElement(screen);
		actions.click();
		actions.sendKeys(Keys.LEFT_CONTROL + "v");
		actions.build().perform();
	}

	/**
	 * Compares the element's "value" property, which for inputs is the current typed content,
	 * exactly with the value column. ulObj and valueToAdd locate the field. A mismatch throws an
	 * Exception with no message.
	 */
	public void actionGetFieldValue(WebDriver driver, DataRow row)
			throws Exception {
		WebElement field = driver.findElement(By.xpath("//*[(@"
				+ row.getUlObj() + "='" + row.getValueToAdd() + "')]"));
		if (field.getAttribute("value").equals(row.getValue()))
			logger.info("Text Found");
		else
			throw new Exception();
	}

	/**
	 * Only hovers the element matching objId and the value column and checks nothing itself. An
	 * empty valueToAdd means the first match; otherwise it is a 1-based index.
	 */
	public void actionCheckIfVisibleHover(WebDriver driver, DataRow row)
			throws Exception {
		List<WebElement> element = driver.findElements(By.xpath("//*[(@"
				+ row.getObjId() + "='" + row.getValue() + "')]"));
		if (row.getValueToAdd().isEmpty())
			new Actions(driver).moveToElement(element.get(0)).build()
					.perform();
		else {
			int index = Integer.parseInt(row.getValueToAdd()) - 1;
			new Actions(driver).moveToElement(element.get(index)).build()
					.perform();

		}
	}

	
	/*
	 * Checks that the grandparent of every displayed matching element
	 * contains all of the expected values.
	 */
	public void actionCheckStatusGrid(WebDriver driver, DataRow row)
			throws Exception {
		// The three expected substrings come from value, ulObj and valueToAdd, and each is checked
		// with contains(). Matches that are not displayed are skipped, and an empty match list
		// passes without any check.
		List<WebElement> elements=WebElementUtil.getElementsByAttribute(driver, row
						.getObjId().split("=")[0], row.getObjId().split("=")[1]);
		for (WebElement i:elements){
			if (elements != null ){
				if(i.isDisplayed()){
					WebElement parent = WebElementUtil
				.getPredecessor(WebElementUtil.getPredecessor(i));
		String text = parent.getAttribute("textContent");
		if (text.contains(row.getValue()) && text.contains(row.getUlObj())&&text.contains(row.getValueToAdd()))
			logger.info("Data Matched");
		else
			throw new DataMatchException("The Data does not match");
		}}
	}}
	
	
	/**
	 * Behaves exactly like actionGetFieldValue, with the same columns and the same failure.
	 */
	public void actionGetFieldValue2(WebDriver driver, DataRow row)
			throws Exception {
		WebElement field = driver.findElement(By.xpath("//*[(@"
				+ row.getUlObj() + "='" + row.getValueToAdd() + "')]"));
		if (field.getAttribute("value").equals(row.getValue()))
			logger.info("Text Found");
		else
			throw new Exception();
	}
	
	
	

	/**
	 * Inverse of actionVerifyAttrValue: the first match of objId and valueToAdd passes when its
	 * ulObj attribute is missing or differs from the value column ignoring case. The step fails
	 * only on an equal value, or when nothing matches.
	 */
	public void actionVerifyNegAttrValue(WebDriver driver, DataRow row)
			throws DataMatchException {
		List<WebElement> eles = WebElementUtil.getElementsByAttribute(driver, row
				.getObjId(), row.getValueToAdd());
		logger.info("Found : " + eles.size());
		if (eles.isEmpty())
			throw new DataMatchException("Element not present");
		else {
			if (eles.get(0).getAttribute(row.getUlObj()) != null) {
				if (eles.get(0).getAttribute(row.getUlObj())
						.equalsIgnoreCase(row.getValue()))
					throw new DataMatchException("Attribute present ");
				else
					logger.info("Success");
			} else {
				logger.info("Success");
			}
		}
	}
	
	
	/*
	 * Function to get difference bw two dates which are takn from the given fields
	 */
	public void actionGetDateDiff(WebDriver driver, DataRow row)
			throws Exception {

		// objId and ulObj must each match exactly one displayed "attr=value" field, the start and
		// end date inputs. Their "value" properties are read as MM/dd/yyyy.
		List<WebElement> startDate = WebElementUtil.getElementsByAttribute(driver, row
				.getObjId().split("=")[0], row.getObjId().split("=")[1]);
		if (startDate.isEmpty())
			throw new Exception("No Element Found");
		else {
			if (startDate.size() > 1)
				throw new Exception("Multiple Elements Found");
			else {
				if (startDate.get(0).isDisplayed()) {
					logger.info("Success");
					List<WebElement> endDate = WebElementUtil.getElementsByAttribute(driver,
							row.getUlObj().split("=")[0], row.getUlObj()
									.split("=")[1]);
					if (endDate.isEmpty())
						throw new Exception("No Element Found");
					else {
						if (endDate.size() > 1)
							throw new Exception("Multiple Elements Found");
						else {
							if (endDate.get(0).isDisplayed()) {
								logger.info("Success");
								SimpleDateFormat myFormat = new SimpleDateFormat(
										"MM/dd/yyyy");
								// Parsing both dates in UTC avoids daylight-saving shifts, so
								// every day difference is a whole multiple of 86,400,000 ms.
								myFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
								String inputString1 = startDate.get(0).getAttribute("value");
								String inputString2 = endDate.get(0).getAttribute("value");

								try {
									Date date1 = myFormat.parse(inputString1);
									Date date2 = myFormat.parse(inputString2);
									// TimeUnit conversion truncates toward zero. For example a
									// 30-day gap of 2,592,000,000 ms gives "30", which must equal
									// valueToAdd exactly. An end date before the start gives a
									// negative number such as "-30".
									long diff = date2.getTime() - date1.getTime();
									long number = TimeUnit.DAYS.convert(diff,
											TimeUnit.MILLISECONDS);
									String date_diff = new Long(number).toString();
									if (date_diff.equals(row.getValueToAdd()))
										logger.info("Data Matched");
									else
										throw new DataMatchException("Date difference " + date_diff
												+ " does not match with " + row.getValueToAdd());
								} catch (ParseException e) {
									e.printStackTrace();
									throw e;
								}
							} else {
								throw new Exception("Element is currently not visible");
							}

						}
					}
				} else {
					throw new Exception("Element is currently not visible");
				}

			}
		}

	}
	

	/**
	 * Same partial-or-exact switch as actionNoSuchElement, which depends on a comma in ulObj. Here
	 * only a displayed match fails the step: it is hovered and ElementInvisibleException is
	 * thrown. Present but hidden matches only log.
	 */
	public void actionNoSuchElement2(WebDriver driver, DataRow row)
			throws Exception {
		Boolean flag = false;
		if (row.getUlObj().contains(",")) {
			List<WebElement> eles = WebElementUtil.getElementsByPartialAttribute(driver,
					row.getObjId(), row.getValueToAdd());
			logger.info("Found : " + eles.size());
			if (eles.size() != 0) {
				for (WebElement button : eles) {
					if (button.isDisplayed()) {
						new Actions(driver).moveToElement(button).perform();
						flag = true;
						break;
					}
				}
				if (flag) {
					throw new ElementInvisibleException("Found elements with given attribute");
				} else {
					logger.info("None of the elements are visible");
				}
			} else
				logger.info("No element present with given attribute");
		} else {
			List<WebElement> eles = WebElementUtil.getElementsByAttribute(driver,
					row.getObjId(), row.getValueToAdd());
			logger.info("Found : " + eles.size());
			if (eles.size() != 0) {
				for (WebElement button : eles) {
					if (button.isDisplayed()) {
						new Actions(driver).moveToElement(button).perform();
						flag = true;
						break;
					}
				}
				if (flag) {
					throw new ElementInvisibleException("Found elements with given attribute");
				} else {
					logger.info("None of the elements are visible");
				}
			} else
				logger.info("No element present with given attribute");
		}

	}

	/**
	 * For each parent matching ulObj and valueToAdd that has successors, the step throws as soon
	 * as any successor's visible text equals the value column. Parents without successors are
	 * skipped silently.
	 */
	public void actionCheckChildValNeg(WebDriver driver, DataRow row)
			throws Exception {
		Boolean Val = false;
		List<WebElement> ele = driver.findElements(By.xpath("//*[(@"
				+ row.getUlObj() + "='" + row.getValueToAdd() + "')]"));
		logger.info("Elements found : " + ele.size());
		for (WebElement e : ele) {
			List<WebElement> successors = WebElementUtil.getSuccessor(e);
			if (successors.size() != 0) {
				logger.info("Total successors : " + successors.size());
				for (WebElement successor : successors) {
					String a = successor.getText();
					if (a.equals(row.getValue())) {
						Val = true;
						break;
					}
				}
				// Val is never reset between parents, so one match fails the step at the parent
				// where it was found, after earlier parents have already logged success.
				if (Val)
					throw new DataMatchException("Value is available on the grid");
				else
					logger.info("Success");
			}

		}
	}

	/**
	 * objId is either the literal "text()" for an exact text match or an attribute name for an
	 * exact attribute match, with the value column as the expected value. valueToAdd is 1-based,
	 * and the element at that position must be displayed.
	 */
	public void actionCheckByAttrIndexGen(WebDriver driver, DataRow row)
			throws Exception {
		List<WebElement> ele;
		if (row.getObjId().equals("text()"))
			 ele = driver.findElements(By.xpath("//*[(text()='" +  row.getValue()  + "')]"));
			else
			 ele = driver.findElements(By.xpath("//*[(@" +  row.getObjId()  + "='" + row.getValue() + "')]"));
		int index = Integer.parseInt(row.getValueToAdd())-1;
		logger.info(index);
		if (ele.get(index).isDisplayed()) {
			logger.info("Success");
		} else
			throw new Exception("Value is not available on the grid");
	}
	
	/**
	 * objId "attr=value" locates the table. Both lookups use the same locator, so header and body
	 * come from the same element. valueToAdd is the exact header text of the column to check.
	 */
	public void actionAlphaSort(WebDriver driver, DataRow row) throws Exception {
		WebElement headerTable = driver.
				findElement(By.xpath("//*[(@"+row.getObjId().split("=")[0]+"=\""+row.getObjId().split("=")[1]+"\")]"));
		WebElement thead = headerTable.findElement(By.tagName("thead"));
		List<WebElement> ths = thead.findElements(By.tagName("th"));

		WebElement bodyTable = driver.
				findElement(By.xpath("//*[(@"+row.getObjId().split("=")[0]+"=\""+row.getObjId().split("=")[1]+"\")]"));
		WebElement tbody = bodyTable.findElement(By.tagName("tbody"));
		List<WebElement> trs = tbody.findElements(By.tagName("tr"));

		ArrayList<String> rowData = new ArrayList<String>();
		int i = 0;
		boolean flag=false;
		int index=0;
		// The column index is the position of the header among all th elements in thead. It
		// assumes each body row's td cells line up one-to-one with those headers.
		for (WebElement th : ths) {
			if (th.getText().equals(row.getValueToAdd())) {
				index=i;
				flag=true;
				break;
			}
			i++;
		}
		if (flag) {
			for (WebElement tr : trs) {
				List<WebElement> tds = tr.findElements(By.tagName("td"));
				rowData.add(tds.get(index).getText());
			}
			ArrayList<String> sortedData = new ArrayList<String>();
			for (String s : rowData)
				sortedData.add(s);

			// Uses String's natural order, which is case-sensitive with uppercase before
			// lowercase. For example the column ["apple", "Banana"] sorts to ["Banana", "apple"],
			// so it fails. The step passes only if the rows already appear in that order.
			Collections.sort(sortedData);

			if (sortedData.equals(rowData)) {
				logger.info("Column is in Alphabetical Order");
			} else {
				logger.info("Column is not in Alphabetical Order");
				throw new DataMatchException("Column '" + row.getValueToAdd() + "'"+" is not in Alphabetical Order");
			}
		}
		else {
			throw new DataMatchException("Column '" + row.getValueToAdd() + "'"+" does not exist in Table");
		}
	}
	

/**
 * objId "attr=value" finds an anchor and climbs two levels. Among the grandparent's successors,
 * the first displayed one whose ulObj attribute equals valueToAdd is hovered and clicked.
 */
public void actionClickSiblingText(WebDriver driver, DataRow row)
		throws Exception {
	boolean clicked=false;
	WebElement elem = WebElementUtil.getElementByAttribute(driver, row.getObjId().split("=")[0], row.getObjId().split("=")[1]);
	WebElement GrandParent = WebElementUtil.getPredecessor(WebElementUtil.getPredecessor(elem));
    List<WebElement> successors = WebElementUtil.getSuccessor(GrandParent);
    for (WebElement child: successors) {
		if (child.getAttribute(row.getUlObj()) != null
				&& child.getAttribute(row.getUlObj()).equals(row.getValueToAdd()) && child.isDisplayed()) {
			new Actions(driver).moveToElement(child).perform();
			child.click();
			clicked=true;
			break;
		}
	}
		if (clicked) {
			logger.info("Success");
		} else {
			throw new Exception("No Element found");
		}
	}	


/**
 * Every "attr=value" match must be displayed, and its ulObj attribute must contain valueToAdd. The
 * first hidden or non-matching element throws, so one bad element fails the step even if others
 * pass.
 */
public void actionVerifyContainValue(WebDriver driver, DataRow row)
		throws Exception {
	List<WebElement> elements = WebElementUtil.getElementsByAttribute(driver, row
			.getObjId().split("=")[0], row.getObjId().split("=")[1]);
	if (elements.size()==0)
		throw new Exception("Element is not available");
	else {
		for(WebElement elem :elements) {
			if(elem.isDisplayed()) {
				if (elem.getAttribute(row.getUlObj()) != null
						&& elem.getAttribute(row.getUlObj()).contains(row.getValueToAdd())) 
					logger.info("Success");
				else
					throw new DataMatchException("Attribute not present or attribute value mismatch");
			}
			else
				throw new Exception("Element is not displayed");
		}
	}
}


/**
 * The inner break leaves only the current sibling's children. Remaining siblings and anchors are
 * still scanned, and each matching child among them is also hovered and clicked, so one step can
 * click several elements.
 */
public void actionClickSiblingChild2(WebDriver driver, DataRow row)
		throws Exception {
	Boolean clicked = false;
	List<WebElement> elements = WebElementUtil.getElementsByAttribute(driver, row
			.getValueToAdd().split("=")[0], row.getValueToAdd().split("=")[1]);
	logger.info("Elements found : " + elements.size());
	if (elements.size() == 0)
		throw new Exception("No element found with the given identifier attribute and value");
	for (WebElement elem : elements) {
		List<WebElement> Siblings = WebElementUtil.getAllSiblingChildren(elem);
		logger.info("Total " + Siblings.size() + " Siblings found");
		for (WebElement Sibling : Siblings) {
			List<WebElement> Succ = WebElementUtil.getSuccessor(Sibling);
			logger.info("Total " + Succ.size() + " successors found");
			for (WebElement child : Succ) {
				if (child.getAttribute(row.getObjId()) != null
						&& child.getAttribute(row.getObjId()).equals(row.getValue())) {
					new Actions(driver).moveToElement(child).perform();
					child.click();
					clicked = true;
					break;
				}
			}

		}
	}
	if (clicked)
		logger.info("Success");
	else
		throw new Exception("Child element not found");
}

/**
 * Passes when the body of the table located by objId has at least one tr and logs that count. It
 * throws only when there are no body rows. The header cells are read but play no part in the
 * result.
 */
public void actionNoDataInTable(WebDriver driver, DataRow row)
		throws Exception {
	WebElement headerTable = driver.
			findElement(By.xpath("//*[(@"+row.getObjId().split("=")[0]+"=\""+row.getObjId().split("=")[1]+"\")]"));
	WebElement thead = headerTable.findElement(By.tagName("thead"));
	List<WebElement> ths = thead.findElements(By.tagName("th"));

	WebElement bodyTable = driver.
			findElement(By.xpath("//*[(@"+row.getObjId().split("=")[0]+"=\""+row.getObjId().split("=")[1]+"\")]"));
	WebElement tbody = bodyTable.findElement(By.tagName("tbody"));
	List<WebElement> trs = tbody.findElements(By.tagName("tr"));
	if (trs.size() == 0)
		throw new Exception("No Row Found");
	else
		logger.info("NUMBER OF ROWS ARE  "+trs.size());
}
	 
/**
 * objId is a SimpleDateFormat pattern, and value, ulObj and valueToAdd are hour, minute and second
 * offsets added to the current time, negatives allowed. For example "HH:mm" with 1, 30 and 0
 * stores the time 90 minutes from now in DateTime for later steps.
 */
public void actionStoreDateTime(WebDriver driver, DataRow row) {
		String format=row.getObjId().toString();
		SimpleDateFormat dateformat = new SimpleDateFormat(format);
		int hourTimeDelay = Integer.parseInt(row.getValue());
		int minTimeDelay = Integer.parseInt(row.getUlObj());
		int secTimeDelay = Integer.parseInt(row.getValueToAdd());
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.HOUR,  hourTimeDelay);
		cal.add(Calendar.MINUTE, minTimeDelay);
		cal.add(Calendar.SECOND, secTimeDelay);
		DateTime.setDateTime(dateformat.format(cal.getTime()).toString());
		logger.info("Datetime stored : "+DateTime.getDateTime());
	}

/**
 * valueToAdd "attr=value" locates the table, and its immediate successors are the rows. ulObj is
 * the attribute naming each cell's role. objId holds three comma-separated role values (pipeline,
 * user, status), and the value column holds the three expected texts in the same order.
 */
public void actionVerifyPipelineStatus(WebDriver driver, DataRow row)
		throws Exception {
	boolean isVerified = false;
    boolean isPipeline = false;
    boolean isRuntime = false;
    boolean isUser = false;
    String userStatus = "";
    String actualStatus = "";
    WebElement table = driver.
			findElement(By.xpath("//*[(@"+row.getValueToAdd().split("=")[0]+"=\""+row.getValueToAdd().split("=")[1]+"\")]"));
    List<WebElement> rows = WebElementUtil.getAllImmediateSuccessors(table);
    
    // In a row, a pipeline cell with matching text enables the user search, and a matching user
    // cell enables the status check in the same row. A matching status ends the whole scan through
    // the l1 label.
    l1:for(WebElement sRow : rows) {
    	List<WebElement> succ = WebElementUtil.getAllImmediateSuccessors(sRow);
    	for(WebElement i : succ) {
    		if((i.getAttribute(row.getUlObj()) != null) && (i.getAttribute(row.getUlObj()).equals(row.getObjId().split(",")[0])) && (i.getAttribute("textContent").equals(row.getValue().split(",")[0]))) {
    			isPipeline = true;
    			for(WebElement k : succ) {
    				if((k.getAttribute(row.getUlObj()) != null) && (k.getAttribute(row.getUlObj()).equals(row.getObjId().split(",")[1])) && (k.getAttribute("textContent").equals(row.getValue().split(",")[1]))) {
    					isUser = true;
    		    		for(WebElement l : succ) {
        					if((l.getAttribute(row.getUlObj()) != null) && (l.getAttribute(row.getUlObj()).equals(row.getObjId().split(",")[2]))) {
        						actualStatus = l.getAttribute("textContent");
        						userStatus = row.getValue().split(",")[2];
        						if((l.getAttribute("textContent").equals(row.getValue().split(",")[2]))) {
        	    					isVerified = true;
        		    				break l1;	
        		    			}	
        		    		}
    		    		}	
    		    	}
    			}		    	
    		}
    	}
    }  
  
    // Errors are reported from the outside in: no matching pipeline, then no matching user in that
    // pipeline's row, then a status mismatch. The mismatch message shows the last status text
    // read.
    if(isPipeline==true) {
    	if(isUser==true) {
    		if(isVerified==false) {
    			throw new Exception(row.getValue().split(",")[0] + "  Status not matched"+" getting "+actualStatus+" instead of "+userStatus); 	
    		}
    	} else {
    		throw new Exception("User "+"'"+row.getValue().split(",")[1]+"'"+" not exist");
    	}
    	 
    } else {
    	throw new Exception("Pipeline "+"'"+row.getValue().split(",")[0]+"'"+" not exist");
    }
}


/**
 * ulObj "attr=value" finds the anchor, and its grandparent's immediate successors are searched.
 * The step passes when one of them is displayed and its objId attribute, trimmed, contains the
 * value column.
 */
public void actionCheckSuccessorDisplayed(WebDriver driver, DataRow row)
		throws Exception {
    Boolean verified = false;
	WebElement elemForSuccessor = null;
	WebElement element = WebElementUtil
			.getElementByAttribute(driver, row.getUlObj().split("=")[0], row.getUlObj().split("=")[1]);
	if (element != null) {
		elemForSuccessor = WebElementUtil.getGrandParent(element);
		List<WebElement> successors = WebElementUtil
				.getAllImmediateSuccessors(elemForSuccessor);
		for (WebElement s : successors) {
			if (s.getAttribute(row.getObjId()).trim().contains(row.getValue())
					&& s.isDisplayed()) {
				verified = true;
				break;
			}
		}
		if (verified)
			logger.info("Success");
		else
			throw new DataMatchException("No matching data found");
	} else
		throw new Exception("No element found with the given identifier attribute and value");
}

/**
 * Appends one number per displayed match to GridData's shared integer list and checks nothing
 * itself. Everything but digits and dots is stripped, so "$1,250" adds 1250. Elements whose text
 * has no digits are skipped. Nothing is added when there are no matches.
 */
public void actionElementsToSum(WebDriver driver, DataRow row) throws Exception {
    List<WebElement> fields = WebElementUtil.getElementsByAttribute(driver, row
			.getObjId().split("=")[0], row.getObjId().split("=")[1]);
    if (!fields.isEmpty()) {	
	 for(WebElement i :  fields){
		 String value = i.getAttribute("textContent").replaceAll("[^\\d.]", "");
		 if((!value.isEmpty()) && i.isDisplayed())
		 GridData.setIntegerList(Integer.parseInt(value));
	 }	
    }
}

/**
 * objId "attr=value" locates the container. Only its immediate successors with a non-empty
 * rowindex attribute are counted, and the count must equal the value column. The failure message
 * reports the actual count.
 */
public void actionVerifyRows(WebDriver driver, DataRow row) throws Exception {
	WebElement assetElement = driver.findElement(By.xpath("//*[(@"
			+ row.getObjId().split("=")[0] + "=\""
			+ row.getObjId().split("=")[1] + "\")]"));
	
	 List<WebElement> level1Elem = WebElementUtil.getAllImmediateSuccessors(assetElement);
	 int count=0;
	 String ans="rowindex";
	  for(WebElement product:level1Elem)
	  {  
		String rowIndex = product.getAttribute("rowindex");
		if(rowIndex != null && !rowIndex.isEmpty())
		{
		  count++;
		}
		     	 
		  }
	 if(count==Integer.parseInt(row.getValue()))
		 logger.info("NUMBER OF ROWS ARE  "+count);
	 else
	 {
		 throw new Exception("ROWS ARE EQUAL TO = "+count);
	 }		 
}

//Checks for a matching message in any exception grid row
public void actionVerifyExceptionMessage(WebDriver driver, DataRow row) throws Exception {
	// Only rows whose class is exactly "xlneoalternatingrow xlneocommonrowcss" are searched.
	WebElement elem = null;
	List<WebElement> elements = driver.findElements
			(By.xpath("//*[@class='xlneoalternatingrow xlneocommonrowcss']"));
	if(elements.size() == 0)
		throw new Exception("No Exception row found");	
	else {
		for(WebElement e:elements) {
			// objId and the value column are both "attr=text". Both attributes must contain their
			// text after lowercasing and removing spaces. For example "title=Trade Failed" matches
			// a title of "TRADE FAILED: timeout", since "tradefailed:timeout" contains
			// "tradefailed".
			if(e.getAttribute(row.getObjId().split("=")[0]) != null
					&& e.getAttribute(row.getValue().split("=")[0])!= null && 
					e.getAttribute(row.getObjId().split("=")[0]).toLowerCase().
					replace(" ","").contains(row.getObjId().split("=")[1].toLowerCase().
							replace(" ","")) && 
					e.getAttribute(row.getValue().split("=")[0]).toLowerCase().
					replace(" ","").contains(row.getValue().split("=")[1].
							toLowerCase().replace(" ",""))) {
				elem = e;
				break;
			}
			
		}
		if(elem==null) {
	        throw new Exception("None of the elements contain value as " + row.getObjId().split("=")[1]
	        		+ " and " + row.getValue().split("=")[1]);
		}
	}
	logger.info("Exception Message found on Exception Blotter");	
}

//Clicks the sibling of the matched element that has the given attribute value
public void actionClickSiblingChildByAttrIndex(WebDriver driver, DataRow row)
		throws Exception {
	// objId containing "text()" is matched as contains(text(), ...), and otherwise as
	// contains(@attr, ...). An empty valueToAdd picks the first match; otherwise it is a 1-based
	// index.
	WebElement elemForSibling = null;
	List<WebElement> elements = null;
	if (row.getObjId().contains("text()"))
		elements = driver.findElements(By.xpath("//*[contains("
				+ row.getObjId().split("=")[0] + ",'"
				+ row.getObjId().split("=")[1] + "')]"));
	else
		elements = driver.findElements(By.xpath("//*[contains(@"
				+ row.getObjId().split("=")[0] + ",'"
				+ row.getObjId().split("=")[1] + "')]"));
	logger.info("Elements found : " + elements.size());
	if (elements.size() == 0)
		throw new Exception("No element found with the given identifier attribute and value");
	else {
		if(!row.getValueToAdd().isEmpty())
		   elemForSibling = elements.get(Integer.parseInt(row.getValueToAdd())-1);
		else
		   elemForSibling = elements.get(0);
		WebElement parent = WebElementUtil.getPredecessor(elemForSibling);
		List<WebElement> siblings = WebElementUtil.getSuccessor(parent);
		if (!siblings.isEmpty()) {
			for(WebElement obj : siblings) {
				  // Siblings here are the successors of the chosen element's parent. The value
				  // column "attr=value" must equal the trimmed attribute exactly, and a sibling
				  // missing the attribute makes trim() throw. If no sibling matches, the step ends
				  // without an error.
				  if (obj.getAttribute(row.getValue().split("=")[0]).trim().equals(row.getValue().split("=")[1])) {
					   // ulObj containing "jsdisable" (any case) uses a native click; otherwise
					   // AutomationUtil.tryClick does the click.
					   if(!row.getUlObj().isEmpty() && row.getUlObj().toLowerCase().contains("jsdisable"))
					     obj.click();
					   else
					     AutomationUtil.tryClick(driver,obj);
					  break;
				  }
			}
		}
		else {
			throw new Exception("No siblings found for given element");
		}
		
	}
}

//Clicks the child of the sibling that has the given attribute value
public void actionClickSiblingChildContains(WebDriver driver, DataRow row)
		throws Exception {
	// objId is matched with contains() as in actionClickSiblingChildByAttrIndex. ulObj
	// "attribute,substring" picks the first candidate. The value column "attr=value" finds the
	// sibling, and the element clicked is that sibling's immediate successor.
	Boolean verified = false;
	WebElement elemForSibling = null;
	List<WebElement> elements=null;
	if (row.getObjId().contains("text()"))
		elements = driver.findElements(By.xpath("//*[contains("
				+ row.getObjId().split("=")[0]+ ",'"
				+ row.getObjId().split("=")[1]+ "')]"));
	else
		elements = driver.findElements(By.xpath("//*[contains(@"
				+ row.getObjId().split("=")[0] + ",'"
				+ row.getObjId().split("=")[1] + "')]"));
	logger.info("Elements found : " + elements.size());
	if (elements.size() == 0)
		throw new Exception("No element found with the given identifier attribute and value");
	for (WebElement e : elements) {
		if (e.getAttribute(row.getUlObj().split(",")[0]) != null) {
			if (e.getAttribute(row.getUlObj().split(",")[0])
					.contains(row.getUlObj().split(",")[1])) {
				elemForSibling = e;
				break;
			}
		}
	}
	if (elemForSibling != null) {
		List<WebElement> siblings = WebElementUtil
				.getAllSiblingChildren(elemForSibling);
		for (WebElement s : siblings) {
			if (s.getAttribute(row.getValue().split("=")[0]).trim().equals(row.getValue().split("=")[1])) {
				new Actions(driver).moveToElement(
						WebElementUtil.getImmediateSuccessor(s)).click()
						.build().perform();
				verified = true;
				break;
			}
		}
		if (verified)
			logger.info("Success");
		else
			throw new DataMatchException("No matching data found");
	} else
		throw new Exception("None of the elements contain value as "
				+ row.getUlObj().split(",")[1] + " for the attribute "
				+ row.getUlObj().split(",")[0]);

}

//Verifies that a child of any sibling has the given attribute value
public void actionCheckSiblingByChild(WebDriver driver, DataRow row)
		throws Exception {
    // valueToAdd "attr=value" finds anchors. Any successor of any of their siblings whose objId
    // attribute equals the value column passes the step, and the labelled break stops at the first
    // one.
    Boolean matched = false;
	List<WebElement> elements = WebElementUtil.getElementsByAttribute(driver, row
			.getValueToAdd().split("=")[0], row.getValueToAdd().split("=")[1]);
	logger.info("Elements found : " + elements.size());
	if (elements.size() == 0)
		throw new Exception("No element found with the given identifier attribute and value");
	l1: for (WebElement elem : elements) {
		List<WebElement> Siblings = WebElementUtil
				.getAllSiblingChildren(elem);
		logger.info("Total " + Siblings.size() + " Siblings found");
		for (WebElement Sibling : Siblings) {
			List<WebElement> Succ = WebElementUtil.getSuccessor(Sibling);
			logger.info("Total " + Succ.size() + " successors found");
			for (WebElement child : Succ) {
				if (child.getAttribute(row.getObjId()) != null
						&& child.getAttribute(row.getObjId()).equals(row.getValue())) {
					matched = true;
					break l1;
				}
			}
		}

	}
	if (matched)
		logger.info("Success");
	else
		throw new Exception("'"+row.getValue()+"'"+" Not matched");
}

/**
 * objId "attr=value" finds the start element, and WebElementUtil.getAncestor looks for an ancestor
 * with the value column's "attr=value". The first displayed successor whose ulObj attribute
 * contains the ulObj value is then chosen.
 */
public void actionClickAncestorChild(WebDriver driver, DataRow row)
		throws Exception {
	 boolean flag=false;
	String attr= row.getObjId().split("=")[0];
	String val= row.getObjId().split("=")[1];
	String attr1= row.getValue().split("=")[0];
	String val1= row.getValue().split("=")[1];		 
		WebElement elem = WebElementUtil.getElementByAttribute(driver, attr, val);
	    WebElement ans= WebElementUtil.getAncestor(elem, attr1, val1);
	    
	    if(ans==null) {
	    	throw new Exception("Ancestor not found");
	    }else {
	    	logger.info("Success");
	    	List<WebElement> child=WebElementUtil.getSuccessor(ans);
	    	logger.info("Total " + child.size() + " successors found");
		    for (WebElement idt: child) {
			  if(idt.isDisplayed()) {
			    if(idt.getAttribute(row.getUlObj().split("=")[0]).contains(row.getUlObj().split("=")[1])) {
		    		 // The element is hovered and clicked only when valueToAdd is exactly "click".
		    		 // Any other valueToAdd just records the match, turning the step into a
		    		 // presence check. Either way the search stops at the first match.
		    		 if(row.getValueToAdd().equals("click")) {
			    	 flag=true;
			    	 new Actions(driver).moveToElement(idt).build()
							.perform();
					 idt.click();
			      }
			     else 
			    	 flag=true;  
			    	break;
		       }
			}
		}
	if(flag==true)
	logger.info("Success");
	else
	throw new Exception("No element found");
	}
}


/**
 * objId "attr=value" finds candidates. An empty valueToAdd picks the first whose ulObj
 * "attribute,substring" matches; otherwise valueToAdd is a 1-based index. The parent's children's
 * own successors are then searched for an attribute containing the value column's "attr=value"
 * value.
 */
public void actionCheckSiblingChildByAttrIndex(WebDriver driver, DataRow row)
		throws Exception {
    Boolean flag = false;
	WebElement elemForSibling = null;
	List<WebElement> elements=null;
	elements = WebElementUtil.getElementsByAttribute(driver,row
				.getObjId().split("=")[0], row.getObjId().split("=")[1]);
	logger.info("Elements found : " + elements.size());
	if (elements.size() == 0)
		throw new Exception("No element found with the given identifier attribute and value");
	else {
		// With an empty valueToAdd and no candidate matching ulObj, elemForSibling stays null and
		// the "No siblings found" exception is thrown.
		if(row.getValueToAdd().isEmpty()) {
			for (WebElement field : elements) {
				if (field.getAttribute(row.getUlObj().split(",")[0]) != null) {
					if (field.getAttribute(row.getUlObj().split(",")[0])
							.contains(row.getUlObj().split(",")[1])) {
						elemForSibling = field;
						break;
					}
				}
            }	
		} else {
				elemForSibling = elements.get(Integer.parseInt(row.getValueToAdd())-1);
		}
		if (elemForSibling != null) {
			WebElement parent = WebElementUtil.getPredecessor(elemForSibling);
			List<WebElement> siblings = WebElementUtil.getSuccessor(parent);
			if (!siblings.isEmpty()) {
				for(WebElement obj : siblings) {
					List<WebElement> Succ = WebElementUtil.getSuccessor(obj);
					for(WebElement children : Succ) {
					  if(children.getAttribute(row.getValue().split("=")[0])!= null) {
						  if (children.getAttribute(row.getValue().split("=")[0]).trim().contains(row.getValue().split("=")[1])) {
							  logger.info("Element with the given attribute is found");
							  flag = true;
							  break;
							}	 
						}}if (flag)
								break;
					}
			}
			if(flag)
				logger.info("Element with the given attribute is found");
			else throw new Exception("Data Not Found");	
		}
		else
		   throw new Exception("No siblings found for given element");
	}

}


//Checks that the matched element is not displayed
public void actionNegativeVisibilityCheck(WebDriver driver, DataRow row)
		throws Exception {
    // objId "attr=partial" is matched partially. No matches passes outright. Otherwise the chosen
    // match, the first or the 1-based valueToAdd position, must not be displayed.
    List<WebElement> elements = WebElementUtil.getElementsByPartialAttribute(driver,
			row.getObjId().split("=")[0], row.getObjId().split("=")[1]);	
    if (elements.size() == 0) {
		logger.info("Success...Element not found with the given attributes");
	}else { if(!row.getValueToAdd().isEmpty()) {
		WebElement elem = elements.get(Integer.parseInt(row.getValueToAdd())-1);
		if (elem.isDisplayed()) 
			throw new Exception("The element is currently displayed on the screen");
		else
			logger.info("Success....The element is not currently displayed");
		}else {
			WebElement elem = elements.get(0);
			if (elem.isDisplayed()) 
				throw new Exception("The element is currently displayed on the screen");
			else
				logger.info("Success....The element is not currently displayed");
	 }
    }
}
}
