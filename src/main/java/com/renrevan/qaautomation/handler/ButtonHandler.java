/*
 * Drives button-style clicks in a browser under Selenium, one public action method per step type,
 * each taking the WebDriver and a DataRow whose ObjId, UlObj, Value and ValueToAdd fields supply
 * ids, texts, attribute names or expected values. A method first turns those fields into a locator
 * (an id, an exact or partial XPath or CSS match, an id derived through AutomationUtil from a
 * related element, or a walk through neighbouring nodes with WebElementUtil), then clicks with a
 * native click, an Actions chain or a script click. Several methods branch on page text or element
 * state, and some report outcomes by throwing the project's exceptions instead of returning.
 * Shared state is limited to the static logger, the inherited sysdate field set by
 * actionClickToGetDate and the static wait held by ProductController.
 */
package com.renrevan.qaautomation.handler;

import com.renrevan.qaautomation.core.ProductController;
import com.renrevan.qaautomation.exception.DataMatchException;
import com.renrevan.qaautomation.exception.DataNotFoundException;
import com.renrevan.qaautomation.exception.ElementInvisibleException;
import com.renrevan.qaautomation.exception.IgnoreAndSaveException;
import com.renrevan.qaautomation.pojo.DataRow;
import com.renrevan.qaautomation.util.AutomationUtil;
import com.renrevan.qaautomation.util.QAAutomationConstants;
import com.renrevan.qaautomation.util.WebElementUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;
import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.Keys;
import org.openqa.selenium.TimeoutException;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.interactions.Actions;
import org.openqa.selenium.support.ui.ExpectedConditions;

public class ButtonHandler extends AbstractElementHandler {

	public static final Logger logger = Logger.getLogger(ButtonHandler.class);

	/**
	 * Finds the table cell whose title equals UlObj, takes the id of its first descendant and
	 * passes it with ValueToAdd to AutomationUtil.findId to get the id of the related button. That
	 * button then gets a CONTROL keystroke, a hover and a script focus before the inherited wait,
	 * and only then the script click.
	 */
	public void actionRelationalClickDS(WebDriver driver, DataRow row) {

		WebElement tdTitle = driver.findElement(By.xpath(("//td[@title='" + row.getUlObj() + "']")));
		WebElement childNode = tdTitle.findElement(By.xpath(".//*"));
		String idOfChild = childNode.getAttribute(QAAutomationConstants.ATTR_ID);
		logger.info("idOfChild: " + idOfChild);

		String Id = AutomationUtil.findId(idOfChild, row.getValueToAdd());
		logger.info("Id = " + Id);

		AutomationUtil.chkForElementById(driver, Id);
		WebElement button = WebElementUtil.getElementById(driver, Id);
		button.sendKeys(Keys.CONTROL);
		new Actions(driver).moveToElement(button).perform();
		JavascriptExecutor executor = (JavascriptExecutor) driver;
		executor.executeScript("arguments[0].focus();", button);
		waitForElement(driver, Id);
		// A script click calls the DOM click method directly, so it does not need the element to
		// be uncovered the way WebElement.click does.
		executor.executeScript("arguments[0].click();", button);
		logger.info("Success....\n");

	}

	/**
	 * Starts at the cell WebElementUtil.getCellByTitle finds for the row, steps through
	 * getPredecessor and two first getSuccessor entries to the expand button, and clicks it with
	 * the WebElement overload of actionClick. It then climbs three getPredecessor levels from that
	 * button to reach the table that holds the expanded rows and logs two of its cells.
	 */
	public void actionExpand(WebDriver driver, DataRow row) {

		WebElement cellElem = WebElementUtil.getCellByTitle(driver, row);
		WebElement rowElem = null;
		if (cellElem != null)
			rowElem = WebElementUtil.getPredecessor(cellElem);
		WebElement expnadGroup = WebElementUtil.getSuccessor(rowElem).get(0);
		WebElement expnadBtn = WebElementUtil.getSuccessor(expnadGroup).get(0);
		actionClick(driver, expnadBtn);

		WebElement testElem = WebElementUtil
				.getPredecessor(WebElementUtil.getPredecessor(WebElementUtil.getPredecessor(expnadBtn)));
		List<WebElement> assetTblElementList = WebElementUtil.getTrElem(testElem);
		// get(1) takes the second row entry, so the list needs at least two rows or an
		// IndexOutOfBoundsException ends the action.
		WebElement assetElement = assetTblElementList.get(1);
		WebElement level1Elem = WebElementUtil.getSuccessor(assetElement).get(0);
		WebElement level2Elem = WebElementUtil.getSuccessor(level1Elem).get(0);
		String tblId = level2Elem.getAttribute(QAAutomationConstants.ATTR_ID);
		// The row text searched for is the literal "Bonds1", not a DataRow field; the cells
		// WebElementUtil.byIndex returns for indexes 5 and 6 of the first hit are only logged.
		List<WebElement> assetRowsList = WebElementUtil.byText(driver, tblId, "Bonds1");
		WebElement trElement = assetRowsList.get(0);
		WebElement totRecElement = WebElementUtil.byIndex(trElement, 5);
		WebElement openBreaksElement = WebElementUtil.byIndex(trElement, 6);
		logger.info(totRecElement.getText());
		logger.info(openBreaksElement.getText());
		logger.info("Success....\n");

	}

	/**
	 * Reads the text of the container ObjId; if it includes ValueToAdd the button UlObj is clicked
	 * through the inherited click, otherwise nothing is clicked and only a log line is written.
	 * For text "Price, Yield" and ValueToAdd "Yield" the match is true; an empty ValueToAdd always
	 * matches, since String.contains("") is true.
	 */
	public void actionAddOrCancel(WebDriver driver, DataRow row) {

		AutomationUtil.chkForElementById(driver, row.getObjId());
		String idDiv = row.getObjId();
		WebElement divEle = WebElementUtil.getElementById(driver, idDiv);
		String txt = divEle.getText();
		boolean txtMatch = txt.contains(row.getValueToAdd());
		logger.info("txtMatch: " + txtMatch);
		if (txtMatch) {
			String id = row.getUlObj();
			AutomationUtil.chkForElementById(driver, id);
			WebElement button = WebElementUtil.getElementById(driver, id);
			click(driver, id, button);
			logger.info("Attribute already exist....\n");
		} else {
			logger.info("Attribute added....\n");
		}
		logger.info("Success....\n");
	}

	/**
	 * Same text test as actionAddOrCancel, but both outcomes click: the button whose id is UlObj
	 * when the container text includes ValueToAdd, the one whose id is Value when it does not.
	 */
	public void actionOkOrCancel(WebDriver driver, DataRow row) {

		AutomationUtil.chkForElementById(driver, row.getObjId());
		String idObj = row.getObjId();
		String txt = WebElementUtil.getElementById(driver, idObj).getText();
		logger.info("txt : " + txt);
		boolean txtMatch = txt.contains(row.getValueToAdd());
		logger.info("txtMatch: " + txtMatch);

		if (txtMatch) {
			String id = row.getUlObj();
			AutomationUtil.chkForElementById(driver, id);
			click(driver, id, WebElementUtil.getElementById(driver, id));
			logger.info("Success....\n");
		}

		else {
			String id = row.getValue();
			AutomationUtil.chkForElementById(driver, id);
			click(driver, id, WebElementUtil.getElementById(driver, id));
			logger.info("Success....\n");
		}
	}

	/**
	 * Finds the span whose text is exactly UlObj, derives the target id from the span's id and
	 * ValueToAdd through AutomationUtil.findId, and clicks it with the inherited click after an
	 * existence check.
	 */
	public void actionRelationalClick(WebDriver driver, DataRow row) {

		logger.info("Inside Button Operation:--------------- ");
		logger.info("ID: " + row.getObjId());
		AutomationUtil.chkForElementByXpathSpanText(driver, row.getUlObj());
		// text()= compares a whole text node, so a span whose text carries extra spaces or more
		// words is not found.
		String idOfObj = driver.findElement(By.xpath(("//span[(text()='" + row.getUlObj() + "')]")))
				.getAttribute("id");
		logger.info("idOfObj = " + idOfObj);

		String Id = AutomationUtil.findId(idOfObj, row.getValueToAdd());
		logger.info("Id = " + Id);

		AutomationUtil.chkForElementById(driver, Id);
		WebElement button = WebElementUtil.getElementById(driver, Id);
		click(driver, Id, button);
		logger.info("Success....\n");

	}

	/**
	 * From the span with text UlObj it climbs once with getPredecessor and steps back twice with
	 * getPrevSib, clicks that element, then clicks the button whose id findId builds from the span
	 * id and the fixed suffix "gridFeedSummary_ctl02_imgUpdateFeed" rather than a row field.
	 */
	public void actionRelationalClickReRunScenario(WebDriver driver, DataRow row) {
		logger.info("Inside Button Operation:--------------- ");
		logger.info("ID: " + row.getObjId());
		AutomationUtil.chkForElementByXpathSpanText(driver, row.getUlObj());
		String idOfObj = driver.findElement(By.xpath(("//span[(text()='" + row.getUlObj() + "')]")))
				.getAttribute("id");
		logger.info("idOfObj = " + idOfObj);
		// The span is looked up again by the id just read from it, so an id shared by several
		// elements resolves to the first.
		WebElement p = WebElementUtil.getPredecessor(driver.findElement(By.id(idOfObj)));
		logger.info("p :" + p.getTagName());
		WebElement p1 = WebElementUtil.getPrevSib(p);
		logger.info("p1 :" + p1.getTagName());
		WebElement p2 = WebElementUtil.getPrevSib(p1);
		logger.info("p2 :" + p2.getTagName());
		p2.click();
		String Id = AutomationUtil.findId(idOfObj, "gridFeedSummary_ctl02_imgUpdateFeed");
		logger.info("Id = " + Id);

		WebElement button = WebElementUtil.getElementById(driver, Id);

		click(driver, Id, button);

		logger.info("Success....\n");
	}

	/**
	 * Hover and double click run as one built Actions chain; no existence check precedes it, so a
	 * missing ObjId surfaces as the NoSuchElementException from findElement.
	 */
	public void actionDoubleClick(WebDriver driver, DataRow row) {
		logger.info("Inside Button Operation:--------------- ");
		logger.info("ID: " + row.getObjId());

		Actions action = new Actions(driver);
		action.moveToElement(driver.findElement(By.id(row.getObjId()))).doubleClick().build().perform();

		logger.info("Success....\n");

	}

	/**
	 * Native-click variant chosen when a DataRow is passed: after the existence check, CONTROL
	 * keystroke, hover, script focus and inherited wait, it hovers again and calls
	 * WebElement.click, then waits on AutomationUtil.checkLoadingIcon before returning.
	 */
	public void actionClick(WebDriver driver, DataRow row) throws TimeoutException, InterruptedException {

		logger.info("Inside Button Operation:--------------- ");

		AutomationUtil.chkForElementById(driver, row.getObjId());
		WebElement button = WebElementUtil.getElementById(driver, row.getObjId());
		logger.info("BUTTON : " + button.getAttribute("value"));

		button.sendKeys(Keys.CONTROL);
		new Actions(driver).moveToElement(button).perform();
		((JavascriptExecutor) driver).executeScript("arguments[0].focus();", button);

		waitForElement(driver, row.getObjId());

		// The hover is repeated after the wait so the pointer is over the button immediately
		// before the native click.
		new Actions(driver).moveToElement(button).build().perform();

		button.click();

		AutomationUtil.checkLoadingIcon(driver); // checks and waits for loading
													// icon to complete
		logger.info("Success....\n");

	}

	/**
	 * Overload chosen when the caller already holds the element, as actionExpand does; it waits on
	 * ProductController's shared wait until the button is clickable, which raises a
	 * TimeoutException if that never happens, then clicks by script.
	 */
	public void actionClick(WebDriver driver, WebElement button) {

		logger.info("Inside Button Operation:--------------- ");

		button.sendKeys(Keys.CONTROL);
		new Actions(driver).moveToElement(button).perform();
		((JavascriptExecutor) driver).executeScript("arguments[0].focus();", button);

		ProductController.wait.until(ExpectedConditions.elementToBeClickable(button));

		((JavascriptExecutor) driver).executeScript("arguments[0].click();", button);
		logger.info("Success....\n");

	}

	/**
	 * Like actionRelationalClick, but the target id comes from findIdPre, called on a fresh
	 * AutomationUtil instance, and the click is a script click with no existence check first.
	 */
	public void actionRelationalClickBefore(WebDriver driver, DataRow row) {

		logger.info("Inside Button Operation:--------------- ");
		String idOfObj = driver.findElement(By.xpath(("//span[(text()='" + row.getUlObj() + "')]")))
				.getAttribute("id");
		logger.info("idOfObj::" + idOfObj);

		String Id = new AutomationUtil().findIdPre(idOfObj, row.getValueToAdd());
		logger.info("Id = " + Id);

		((JavascriptExecutor) driver).executeScript("arguments[0].click();",
				WebElementUtil.getElementById(driver, Id));
		logger.info("Success....\n");
	}

	public void actionRelationalText(WebDriver driver, DataRow row) {

		logger.info("Inside TEST");
		// The url*= selector matches any input whose url attribute contains Value; for Value
		// "report" an input with url "/app/report?id=3" qualifies, and the first in document order
		// is used.
		WebElement button = driver
				.findElement(By.cssSelector(("input[url*='" + row.getValue() + "']")));

		logger.info(button);
		JavascriptExecutor executor = (JavascriptExecutor) driver;

		executor.executeScript("arguments[0].focus();", button);
		executor.executeScript("arguments[0].click();", button);

		logger.info("Success....\n");

	}

	public void actionIClick(WebDriver driver, DataRow row) throws IgnoreAndSaveException {

		AutomationUtil.chkForElementById(driver, row.getObjId());
		// flag ends true only when click throws; the catch takes every Exception, so a failed
		// click is logged and the method returns normally after logging SUCCESS.
		boolean flag = false;
		WebElement elem = WebElementUtil.getElementById(driver, row.getObjId());
		logger.info(elem);
		try {
			elem.click();
			logger.info("Clicked on Ignore button");
			flag = false;
		} 
		catch (Exception ee) {
			logger.info("Exception while clicking on ignore button :  " + ee.getMessage());
			flag = true;
		} 
		logger.info("flag :: "+flag);
		// a successful click on the ignore button is signalled to the caller by this exception
		if(!flag)
			throw new IgnoreAndSaveException();
		logger.info("SUCCESS");
	}

	/**
	 * Only the first element carrying the id is clicked; an empty result makes get(0) throw
	 * IndexOutOfBoundsException.
	 */
	public void actionCrossClick(WebDriver driver, DataRow row) {
		
		logger.info("Inside Div Operation:--------------- ");
		List<WebElement> lst = driver.findElements(By.id(row.getObjId()));

		((JavascriptExecutor) driver).executeScript("arguments[0].click();", lst.get(0));
		logger.info("Success....\n");
		
	}

	/**
	 * Same branch as actionAddOrCancel when the container text includes ValueToAdd; otherwise it
	 * pauses a fixed 6000 ms before finding and clicking the button whose id is Value.
	 */
	public void actionAddOrCancelCross(WebDriver driver, DataRow row) throws InterruptedException {

		AutomationUtil.chkForElementById(driver, row.getObjId());
		WebElement divEle = WebElementUtil.getElementById(driver, row.getObjId());
		String txt = divEle.getText();
		boolean txtMatch = txt.contains(row.getValueToAdd());
		logger.info("txtMatch: " + txtMatch);
		if (txtMatch) {
			String id = row.getUlObj();
			AutomationUtil.chkForElementById(driver, id);
			WebElement button = WebElementUtil.getElementById(driver, id);
			click(driver, id, button);
			logger.info("Attribute already exist....\n");
		} else {
			Thread.sleep(6000);

			logger.info("Attribute added....\n");
			String id = row.getValue();

			AutomationUtil.chkForElementById(driver, id);
			WebElement button = WebElementUtil.getElementById(driver, id);
			click(driver, id, button);
		}
		logger.info("Success....\n");
	}

	public void actionFocusClick(WebDriver driver, DataRow row) {
		WebElement elem = WebElementUtil.getElementById(driver, row.getObjId());
		// The Actions builder only queues the hover and click; nothing reaches the browser until
		// build().perform().
		Actions actions = new Actions(driver);
		actions.moveToElement(elem);
		logger.info("Moved to the element.");
		actions.click();
		actions.build().perform();
	}

	/**
	 * Same flow as actionRelationalClickDS except that the derived id is looked up with a CSS
	 * selector restricted to input elements, so another tag carrying that id is not used.
	 */
	public void actionRelationalClickAddFeed(WebDriver driver, DataRow row) {

		WebElement tdTitle = driver.findElement(By.xpath(("//td[@title='" + row.getUlObj() + "']")));
		WebElement childNode = tdTitle.findElement(By.xpath(".//*"));
		String idOfChild = childNode.getAttribute(QAAutomationConstants.ATTR_ID);

		logger.info("idOfChild: " + idOfChild);

		String Id = AutomationUtil.findId(idOfChild, row.getValueToAdd());
		logger.info("Id = " + Id);

		AutomationUtil.chkForElementById(driver, Id);
		WebElement newId = driver.findElement(By.cssSelector(("input[id='" + Id + "']")));
		newId.sendKeys(Keys.CONTROL);
		new Actions(driver).moveToElement(newId).perform();
		JavascriptExecutor executor = (JavascriptExecutor) driver;
		executor.executeScript("arguments[0].focus();", newId);

		waitForElement(driver, Id);

		executor.executeScript("arguments[0].click();", newId);
		logger.info("Success....\n");

	}

	public void actionXpClassClick(WebDriver driver, DataRow row) {

		// @class= compares the whole class attribute, so ObjId must list every class in the same
		// order; "btn" does not match class "btn primary".
		WebElement elem = driver.findElement(By.xpath("//button[@class='" + row.getObjId() + "']"));
		logger.info("Parent class : " + WebElementUtil.getPredecessor(elem).getAttribute("class"));
		logger.info("Current Class Name : " + elem.getAttribute("class"));
		elem.click();
	}

	/**
	 * The input whose value is exactly ObjId is clicked natively, then the call blocks on
	 * checkLoadingIcon until the loading indicator is handled.
	 */
	public void actionValClick(WebDriver driver, DataRow row) throws InterruptedException {

		new Actions(driver).moveToElement(
				driver.findElement(By.cssSelector(("input[value='" + row.getObjId() + "']"))));
		driver.findElement(By.cssSelector(("input[value='" + row.getObjId() + "']"))).click();

		AutomationUtil.checkLoadingIcon(driver); // Waits for loading icon to
													// complete

	}

	public void actionAddLeg(WebDriver driver, DataRow row) {
		// The id joins ObjId and ValueToAdd with four underscores: ObjId "legs" and ValueToAdd "2"
		// give "legs____2".
		String Id = row.getObjId() + "____" + row.getValueToAdd();
		((JavascriptExecutor) driver).executeScript(
				"arguments[0].scrollIntoView(true);", WebElementUtil.getElementById(driver, Id));

		WebElementUtil.getElementById(driver, Id).click();
		logger.info("Success...");
	}

	public void actionTextClick(WebDriver driver, DataRow row) {
		// Matches a button whose text is exactly ObjId and clicks it natively, with no wait or
		// existence check.
		driver.findElement(By.xpath(("//button[(text()= '" + row.getObjId() + "')]"))).click();

	}

	public void actionNClick(WebDriver driver, DataRow row) {
		logger.info("Inside Button Operation:--------------- ");
		// Plain native click on the element with id ObjId, with none of the focus or wait steps
		// the other click methods use.
		WebElementUtil.getElementById(driver, row.getObjId()).click();
		logger.info("Success....\n");
	}

	/**
	 * Runs the same preparation as actionClick, clicks by script, and then stores the current time
	 * in the inherited sysdate field for later steps.
	 */
	public void actionClickToGetDate(WebDriver driver, DataRow row) {

		logger.info("Inside Button Operation:--------------- ");

		AutomationUtil.chkForElementById(driver, row.getObjId());
		WebElement button = WebElementUtil.getElementById(driver, row.getObjId());
		logger.info("BUTTON : " + button.getAttribute("value"));

		button.sendKeys(Keys.CONTROL);
		new Actions(driver).moveToElement(button).perform();
		((JavascriptExecutor) driver).executeScript("arguments[0].focus();", button);

		waitForElement(driver, row.getObjId());

		((JavascriptExecutor) driver).executeScript("arguments[0].click();", button);

		// The pattern gives two-digit month, day, four-digit year and 24-hour time;
		// SimpleDateFormat formats in the JVM's default time zone, and a new instance is built per
		// call.
		DateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
		Date date = new Date();
		sysdate = dateFormat.format(date);

		logger.info("Success..");
	}

	public void actionPartialIdClick(WebDriver driver, DataRow row) {

		// Every input whose id contains Value is collected; only the first displayed one is
		// clicked, and when none is displayed nothing is clicked but Success is still logged.
		By identifier = By.xpath("//input[contains(@id,'" + row.getValue() + "')]");
		List<WebElement> buttons = driver.findElements(identifier);
		for (WebElement button : buttons) {
			if (button.isDisplayed()) {
				button.click();
				break;
			}
		}

		logger.info("Success....\n");
	}

	/**
	 * Finds the div whose text is exactly UlObj, moves to its getPredecessor, and inside that
	 * finds a div whose text contains ObjId; among the elements getAllSiblingChildren returns for
	 * it, the first whose class contains Value is clicked after a 5000 ms pause.
	 */
	public void actionEDUClick(WebDriver driver, DataRow row) throws Exception {

		WebElement elem = null;
		WebElement elem3 = null;
		List<WebElement> childList1 = null;
		WebElement elem2 = driver.findElement(By.xpath("//div[(text()='" + row.getUlObj() + "')]"));
		if (row.getUlObj().equals(""))
			throw new Exception();

		elem3 = WebElementUtil.getPredecessor(elem2);
		WebElement elem1 = elem3.findElement(By.xpath(".//div[contains(text(), '" + row.getObjId() + "')]"));
		if (row.getObjId().equals(""))
			throw new Exception();

		childList1 = WebElementUtil.getAllSiblingChildren(elem1);
		for (int i = 0; i < childList1.size(); i++) {
			String state = childList1.get(i).getAttribute("class");
			// contains makes Value a substring of the class list, so "active" matches class "cell
			// active"; if no entry matches, the loop ends with no click and no error.
			if (state.contains(row.getValue())) {
				Thread.sleep(5000);
				logger.info("Last if block");
				childList1.get(i).click();
				break;
			}
		}

	}

	/**
	 * Scans the button elements getSuccessorByTagName returns under div ObjId and focuses and
	 * script-clicks the first whose value attribute equals Value; the break keeps flag true, so
	 * only a scan with no match reaches the Exception.
	 */
	public void actionValueClick(WebDriver driver, DataRow row) throws Exception {
		WebElement divId = driver.findElement(By.xpath("//div[@id='" + row.getObjId() + "']"));
		List<WebElement> childElements = WebElementUtil.getSuccessorByTagName(divId, "button");
		boolean flag = false;
		for (WebElement child : childElements) {
			flag = false;
			if (child.getAttribute("value").equals(row.getValue())) {
				flag = true;
				((JavascriptExecutor) driver).executeScript("arguments[0].focus();", child);
				((JavascriptExecutor) driver).executeScript("arguments[0].click();", child);
				break;
			}
		}
		if (flag)
			logger.info("Element clicked...");
		else
			throw new Exception("Element not found");
	}

	/**
	 * Every button whose text contains Value and whose class equals ObjId exactly is hovered and
	 * clicked, so several buttons may be clicked in one call; after each click all toast close
	 * buttons are clicked and the loop pauses 1000 ms.
	 */
	public void actionQuestionAccessCheck(WebDriver driver, DataRow row) throws Exception {
		List<WebElement> saveButtons = driver
				.findElements(By.xpath("//button[contains(text(),'" + row.getValue() + "')]"));
		Actions move = new Actions(driver);
		for (WebElement e : saveButtons) {
			if (e.getAttribute("class").equals(row.getObjId())) {
				move.moveToElement(e).build().perform();
				e.click();
				List<WebElement> popups = driver.findElements(By.className("toast-close-button"));
				if (!popups.isEmpty()) {
					for (WebElement popup : popups)
						popup.click();
				}
				Thread.sleep(1000);
			}
		}
	}

	/**
	 * The Boolean returned by chkForElementById picks the branch: a present element is clicked, an
	 * absent one only produces a log line.
	 */
	public void actionConditionalClick(WebDriver driver, DataRow row) {
		Boolean isPopUpVisible = AutomationUtil.chkForElementById(driver, row.getObjId());
		if (isPopUpVisible) {
			logger.info("Already present !");
			driver.findElement(By.id(row.getObjId())).click();
		} else {
			logger.info("Added !");
		}
	}

	public void actionClickEither(WebDriver driver, DataRow row) throws DataNotFoundException {
		String attr1 = row.getObjId().split("=")[0];
		// Only the first two pieces of the split are used, so "href=a=b" gives value "a", and an
		// entry without "=" throws ArrayIndexOutOfBoundsException.
		String val1 = row.getObjId().split("=")[1];
		String attr2 = row.getUlObj().split("=")[0];
		String val2 = row.getUlObj().split("=")[1];
		Boolean flag = AutomationUtil.isDisplayedAndEnabled(driver,
				By.xpath("//*[contains(@" + attr1 + ", '" + val1 + "')]"));
		if (flag)
			driver.findElement(By.xpath("//*[contains(@" + attr1 + ", '" + val1 + "')]")).click();
		else {
			flag = AutomationUtil.isDisplayedAndEnabled(driver,
					By.xpath("//*[contains(@" + attr2 + ", '" + val2 + "')]"));
			if (flag)
				driver.findElement(By.xpath("//*[contains(@" + attr2 + ", '" + val2 + "')]")).click();
			else
				throw new DataNotFoundException();
		}

	}

	public void actionSingleTextClick(WebDriver driver, DataRow row) throws Exception {
		logger.info("Inside Button Operation:--------------- ");
		// The button is found by an exact match of its whole class attribute against ObjId, then
		// hovered and clicked by script.
		WebElement textButton = driver
				.findElement(By.xpath("//button[(@class= '" + row.getObjId() + "')]"));
		new Actions(driver).moveToElement(textButton).perform();
		((JavascriptExecutor) driver).executeScript("arguments[0].click();", textButton);
		logger.info("Success....\n");

	}

	/**
	 * Clicks the first displayed div whose text is exactly ObjId, then the first displayed element
	 * with text Value whose class is exactly "dcColumnName", then the same div again.
	 */
	public void actionExpandAndSelect(WebDriver driver, DataRow row) {
		List<WebElement> e = driver
				.findElements(By.xpath("//div[(text()='" + row.getObjId() + "')]"));
		WebElement e1 = null;
		for (WebElement temp : e) {
			if (temp.isDisplayed()) {
				e1 = temp;
				e1.click();
				break;
			}
		}

		List<WebElement> elem = driver
				.findElements(By.xpath("//*[(text()='" + row.getValue() + "')]"));
		for (WebElement temp : elem) {
			if (temp.isDisplayed() && temp.getAttribute("class").equals("dcColumnName")) {
				temp.click();
				break;
			}
		}
		// At least one matching div must have been displayed, otherwise e1 is still null here.
		e1.click();
	}

	public void actionValCheck(WebDriver driver, DataRow row) throws InterruptedException, ElementInvisibleException {

		// findElements returns an empty list instead of throwing, so presence is tested without an
		// exception; only presence in the DOM is checked, not whether the input is displayed.
		if (!driver.findElements(By.cssSelector(("input[value='" + row.getObjId() + "']"))).isEmpty()) {
			logger.info("Element is present");
		}

		else {
			throw new ElementInvisibleException();
		}
	}

	public void actionClickConfigure(WebDriver driver, DataRow row) throws DataMatchException {

		WebElement tableId = driver.findElement(By.id(row.getObjId()));
		// The cell must have Value as its own text node; the following-sibling::td[2] step then
		// takes the second cell after it and clicks the input inside.
		WebElement findEntityName = tableId.findElement(By.xpath(".//td[./text() = '" + row.getValue() + "']"));
		WebElement clickConfigure = findEntityName.findElement(By.xpath(".//following-sibling::td[2]/input"));
		clickConfigure.click();
		logger.info("Success....");
	}

	/**
	 * Among divs whose text is exactly ObjId, it keeps the first whose getPredecessor has an
	 * attribute named UlObj containing ValueToAdd, then clicks the div inside it whose class
	 * contains Value.
	 */
	public void actionEDUByParentAttr(WebDriver driver, DataRow row) throws Exception {

		WebElement elem = null;
		WebElement elem3 = null;

		List<WebElement> childList1 = null;
		List<WebElement> elem2 = driver.findElements(By.xpath("//div[(text()='" + row.getObjId() + "')]"));
		if (row.getUlObj().equals("")) {
			throw new Exception();
		}
		for (WebElement ele : elem2) {
			elem3 = WebElementUtil.getPredecessor(ele);
			if (elem3.getAttribute(row.getUlObj()).contains(row.getValueToAdd())) {
				// If no candidate matches, the loop finishes with elem3 set from the last
				// candidate, and that element is searched.
				break;
			}
		}

		WebElement elem1 = elem3.findElement(By.xpath(".//div[contains(@class, '" + row.getValue() + "')]"));
		if (row.getObjId().equals("")) {
			throw new Exception();
		}

		elem1.click();

	}

	/**
	 * Mirror of actionRelationalClickBefore that derives the target id through the static
	 * AutomationUtil.findIdPost instead.
	 */
	public void actionRelationalClickAfter(WebDriver driver, DataRow row) {

		logger.info("Inside Button Operation:--------------- ");
		String idOfObj = driver.findElement(By.xpath(("//span[(text()='" + row.getUlObj() + "')]")))
				.getAttribute("id");
		logger.info("idOfObj::" + idOfObj);

		String Id = AutomationUtil.findIdPost(idOfObj, row.getValueToAdd());
		logger.info("Id = " + Id);

		((JavascriptExecutor) driver).executeScript("arguments[0].click();",
				WebElementUtil.getElementById(driver, Id));
		logger.info("Success....\n");
	}

	public void actionRelationalClickDSMultiple(WebDriver driver, DataRow row) {

		List<WebElement> tdTitle = driver.findElements(By.xpath(("//td[@title='" + row.getUlObj() + "']")));
		String idOfChild = null;
		// Uses the first titled cell whose first descendant's id contains Value; without a match
		// idOfChild keeps the last cell's id, and with no cells it stays null.
		for (WebElement e : tdTitle) {
			WebElement childNode = e.findElement(By.xpath(".//*"));
			idOfChild = childNode.getAttribute(QAAutomationConstants.ATTR_ID);
			if (idOfChild.contains(row.getValue()))
				break;
		}
		logger.info("idOfChild: " + idOfChild);

		String Id = AutomationUtil.findId(idOfChild, row.getValueToAdd());
		logger.info("Id = " + Id);

		AutomationUtil.chkForElementById(driver, Id);
		WebElement button = WebElementUtil.getElementById(driver, Id);
		button.sendKeys(Keys.CONTROL);
		new Actions(driver).moveToElement(button).perform();
		JavascriptExecutor executor = (JavascriptExecutor) driver;
		executor.executeScript("arguments[0].focus();", button);
		waitForElement(driver, Id);
		executor.executeScript("arguments[0].click();", button);
		logger.info("Success....\n");

	}

	/**
	 * Locates the section TextHandler.getSection returns for ObjId, climbs two getPredecessor
	 * levels and finds the button whose text is Value; its attribute named UlObj must equal
	 * ValueToAdd exactly. For UlObj "aria-pressed", ValueToAdd "true" and an actual "false", the
	 * message reads "The actual value of aria-pressed is false".
	 */
	public void actionCheckSelected(WebDriver driver, DataRow row) throws DataMatchException{

		Boolean flag = false;
		WebElement section = TextHandler.getSection(driver, row.getObjId());
		new Actions(driver).moveToElement(section).build().perform();
		WebElement parent = WebElementUtil.getPredecessor(section);
		WebElement sectionContainer = WebElementUtil.getPredecessor(parent);
		WebElement button = sectionContainer
				.findElement(By.xpath(".//button[text()='" + row.getValue() + "']"));
		if (button.getAttribute(row.getUlObj()).equals(row.getValueToAdd()))
			logger.info("Success");
		else
			throw new DataMatchException("The actual value of " + row.getUlObj() + " is "
			+ button.getAttribute(row.getUlObj()));

	}
}
