/*
 * Provides link-related test steps for Selenium runs. Each action method takes a WebDriver and a
 * DataRow, and reads locator text from the getters getObjId, getUlObj, getValue and getValueToAdd,
 * then clicks, hovers over or checks anchors, table cells and menu spans. Many clicks go through
 * JavascriptExecutor instead of WebElement.click, and the check methods report failure by
 * throwing. actionRelationalClick falls back to pageResolver, which walks pager links. The
 * left-menu actions share leftMenuElement to pick spans. The upload and download helpers drive
 * native dialogs with java.awt.Robot and fixed sleeps, and checkLoadingText polls an info-bar
 * element until it disappears.
 */
package com.renrevan.qaautomation.handler;

import com.renrevan.qaautomation.exception.DataMatchException;
import com.renrevan.qaautomation.exception.ElementInvisibleException;
import com.renrevan.qaautomation.pojo.DataRow;
import com.renrevan.qaautomation.util.AutomationUtil;
import com.renrevan.qaautomation.util.ConfigFileReader;
import com.renrevan.qaautomation.util.QAAutomationConstants;
import com.renrevan.qaautomation.util.WebElementUtil;

import java.awt.Robot;
import java.awt.event.KeyEvent;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.TimeoutException;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.interactions.Actions;

public class LinkHandler extends AbstractElementHandler {
	/**
	 * The logger is static so the static helpers checkLoadingText and clickAndSaveFileIE can use
	 * it too.
	 */
	public static final Logger logger = Logger.getLogger(LinkHandler.class);

	/**
	 * Clicks pager anchors whose onclick holds 'Page(i)', for i from 1 up to the number of anchors
	 * matching 'Page'. After each click it looks for a td whose text equals UlObj, and on a hit it
	 * clicks the element whose id is derived from that cell's id, the same way
	 * actionRelationalClick derives it.
	 */
	public Boolean pageResolver(WebDriver driver, DataRow row) {
		logger.info("Inside PageHandler Operation:--------------- ");
		By criteria = By.cssSelector("a[onclick*='Page']");
		List<WebElement> pages = driver.findElements(criteria);
		logger.info("Pages Num : " + pages.size());

		// False is returned when the page has no pager links or when no page shows the cell.
		if (pages.size() == 0) {
			return false;
		}

		boolean found = false;
		for (int i = 1; i <= pages.size(); i++) {
			By criteria1 = By.cssSelector("a[onclick*='Page(" + i + ")']");
			logger.info("Clicking page : " + (i + 1));
			// Each pager link is located by its own selector after the previous click, not taken
			// from the list found earlier.
			driver.findElement(criteria1).click();

			By cr = By.xpath("//td[(text()='" + row.getUlObj() + "')]");
			if (AutomationUtil.isDisplayedOrEnabled(driver, cr)) {
				logger.info("Form found on page : " + i);
				String id = driver.findElement(By.xpath("//td[(text()='" + row.getUlObj() + "')]")).getAttribute("id");
				logger.info("ID: " + id);
				// The cell id is split on '_' and the segment at index parseInt(Value) is kept, so
				// cell id 'grid_row_7' with Value '2' gives '7'. With ObjId 'btn' and ValueToAdd
				// '_x', the target id is 'btn7_x'.
				String idx = id.split("_")[Integer.parseInt(row.getValue())];
				String newid = row.getObjId() + (id.split("_")[Integer.parseInt(row.getValue())]) + row.getValueToAdd();
				logger.info("New ID: " + newid);
				((JavascriptExecutor) driver).executeScript("arguments[0].click();",
						driver.findElement(By.id(newid)));
				// Paging stops at the first page that shows the cell.
				found = true;
				break;
			}
		}
		logger.info("Success....\n");
		return found;
	}

	public void actionRelationalClick(WebDriver driver, DataRow row) throws Exception {
		logger.info("Inside Link Operation:--------------- ");
		// The current page is tried first. Any failure, including a missing cell or a bad index,
		// falls back to paging, and the original message is rethrown when paging does not find
		// the cell.
		try {

			// Derives the same target id as pageResolver: ObjId + the '_' segment of the cell id
			// at index Value + ValueToAdd.
			String id = driver.findElement(By.xpath("//td[(text()='" + row.getUlObj() + "')]")).getAttribute("id");
			logger.info("ID: " + id);
			String idx = id.split("_")[Integer.parseInt(row.getValue())];
			String newid = row.getObjId() + (id.split("_")[Integer.parseInt(row.getValue())]) + row.getValueToAdd();
			((JavascriptExecutor) driver).executeScript("arguments[0].click();", driver.findElement(By.id(newid)));
		} catch (Exception ee) {
			logger.info("Trying for multiple pages.." + ee.getMessage());
			ee.printStackTrace();
			boolean flag = pageResolver(driver, row);
			if (!flag) {
				// Only the message of the first failure is kept; its stack trace was printed
				// above.
				throw new Exception(ee.getMessage());
			}

		}
		logger.info("Success....\n");
	}

	/**
	 * Uploads a file. It clicks the ObjId control, focuses the UlObj input and types the data path
	 * into it, presses Enter as a native key event, then clicks the ValueToAdd control. The Robot
	 * acts on whichever window has OS focus, and the two-second sleeps space out the page and
	 * native steps.
	 */
	public void actionTemplateUL(WebDriver driver, DataRow row) throws Exception {
		String dir = ConfigFileReader.DataDirectory;
		((JavascriptExecutor) driver).executeScript("arguments[0].click();", driver.findElement(By.id(row.getObjId())));

		Thread.sleep(2000);

		driver.switchTo().activeElement();
		Robot robot = new Robot();

		((JavascriptExecutor) driver).executeScript("arguments[0].focus();", driver.findElement(By.id(row.getUlObj())));

		Thread.sleep(2000);
		// The path is plain concatenation, so a separator must end DataDirectory or start Value,
		// e.g. 'C:\data\' plus 'a.xlsx'.
		driver.findElement(By.id(row.getUlObj())).sendKeys(dir + row.getValue());

		Thread.sleep(2000);
		robot.keyPress(KeyEvent.VK_ENTER);
		robot.keyRelease(KeyEvent.VK_ENTER);

		Thread.sleep(2000);
		((JavascriptExecutor) driver).executeScript("arguments[0].click();",
				driver.findElement(By.id(row.getValueToAdd())));
		logger.info("Success....\n");
	}

	/**
	 * Downloads through a native save dialog. It clicks the anchor whose href contains ObjId,
	 * passes UlObj to TextHandler.copyToClipBoard, then runs the key sequence in
	 * clickAndSaveFileIE.
	 */
	public void actionTemplateDL(WebDriver driver, DataRow row) throws Exception {
		By criteria = By.cssSelector("a[href*='" + row.getObjId() + "']");
		WebElement elem = driver.findElement(criteria);
		((JavascriptExecutor) driver).executeScript("arguments[0].click();", elem);

		Thread.sleep(2000);
		driver.switchTo().activeElement();
		Thread.sleep(2000);
		// The clipboard must be filled before clickAndSaveFileIE runs, because that method pastes
		// it with Ctrl+V.
		TextHandler.copyToClipBoard(row.getUlObj());
		Thread.sleep(2000);
		clickAndSaveFileIE(elem);

		logger.info("Success....\n");
	}

	/**
	 * Sends an empty string to the element to focus it, presses Alt+A, waits ten seconds, pastes
	 * the clipboard with Ctrl+V, waits ten more seconds and presses Enter. Any exception,
	 * including one from the Robot constructor, is printed and swallowed, so callers carry on as
	 * if the keys were sent.
	 */
	public static void clickAndSaveFileIE(WebElement element) throws InterruptedException {
		try {
			Robot robot = new Robot();
			element.sendKeys("");
			// Alt is held down while A is pressed, and both are released afterwards; the same
			// pattern is used for Ctrl+V.
			robot.keyPress(KeyEvent.VK_ALT);
			Thread.sleep(2000);
			robot.keyPress(KeyEvent.VK_A);
			robot.keyRelease(KeyEvent.VK_ALT);
			robot.keyRelease(KeyEvent.VK_A);
			Thread.sleep(10000);
			robot.keyPress(KeyEvent.VK_CONTROL);
			Thread.sleep(2000);
			robot.keyPress(KeyEvent.VK_V);
			robot.keyRelease(KeyEvent.VK_CONTROL);
			robot.keyRelease(KeyEvent.VK_V);
			Thread.sleep(10000);
			robot.keyPress(KeyEvent.VK_ENTER);
			robot.keyRelease(KeyEvent.VK_ENTER);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Checks that an anchor with id ObjId exists. When none exists, findElement throws
	 * NoSuchElementException, which reaches the caller.
	 */
	public void actionCheckById(WebDriver driver, DataRow row) throws Exception {
		WebElement elem = driver.findElement(By.xpath("//a[@id='" + row.getObjId() + "']"));
		if (elem == null) {
			throw new Exception("Link Check Failed,Search string provided in excel cannot be found");
		}
		logger.info("Success....\n");
	}

	/**
	 * Finds the anchor by its title through XPath, then compares the title attribute with ObjId
	 * once more.
	 */
	public void actionLinkCheck(WebDriver driver, DataRow row) throws Exception {
		WebElement elem = driver.findElement(By.xpath("//a[@title='" + row.getObjId() + "']"));
		if (!elem.getAttribute("title").equals(row.getObjId())) {
			throw new Exception("Link Check Failed,Search string provided in excel cannot be found");
		}
		logger.info("Success....\n");
	}

	/**
	 * An interrupted sleep is printed and the click still goes ahead.
	 */
	public void actionClick(WebDriver driver, DataRow row) {
		try {
			Thread.sleep(2000);
		} catch (InterruptedException e) {

			e.printStackTrace();
		}
		// AutomationUtil.chkForLinkElement is called with the title before the anchor is looked up
		// and clicked by script.
		AutomationUtil.chkForLinkElement(driver, row.getObjId());
		WebElement elem = driver.findElement(By.cssSelector("a[title='" + row.getObjId() + "']"));
		((JavascriptExecutor) driver).executeScript("arguments[0].click();", elem);
		logger.info("Success....\n");
	}

	/**
	 * Clicks the element with id ObjId by script after a two-second pause.
	 */
	public void actionIClick(WebDriver driver, DataRow row) {
		try {
			Thread.sleep(2000);
		} catch (InterruptedException e) {

			e.printStackTrace();
		}
		((JavascriptExecutor) driver).executeScript("arguments[0].click();", driver.findElement(By.id(row.getObjId())));
		logger.info("Success....\n");
	}

	public void actionDivClick(WebDriver driver, DataRow row) {
		logger.info("Inside Link Operation:--------------- ");
		AutomationUtil.chkForLinkElement(driver, row.getObjId());
		// The anchor titled ObjId is searched only inside the container with id UlObj.
		WebElement elementDivId = driver.findElement(By.id(row.getUlObj()));
		WebElement elementName = elementDivId.findElement(By.cssSelector("a[title='" + row.getObjId() + "']"));
		((JavascriptExecutor) driver).executeScript("arguments[0].click();", elementName);

		logger.info("Success....\n");
	}

	/**
	 * Tries three locators in order and uses the first that matches: a nobr with text ObjId
	 * (script click), then an anchor with link text ObjId, then an anchor whose text equals ObjId.
	 * The last two are hovered and then clicked natively. findElements is used for each test so a
	 * miss moves on instead of throwing.
	 */
	public void actionTxtClick(WebDriver driver, DataRow row) throws Exception {
		logger.info("Inside Link Operation:--------------- ");
		if (!driver.findElements(By.xpath("//nobr[(text()='" + row.getObjId() + "')]")).isEmpty()) {
			WebElement subMenu = driver.findElement(By.xpath("//nobr[(text()='" + row.getObjId() + "')]"));
			((JavascriptExecutor) driver).executeScript("arguments[0].click();", subMenu);
			logger.info("Clicked on Menu..");
		} else {
			if (!driver.findElements(By.linkText(row.getObjId())).isEmpty()) {

				WebElement txtClk = driver.findElement(By.linkText(row.getObjId()));

				new Actions(driver).moveToElement(txtClk).perform();
				txtClk.click();
				logger.info("Success....\n");
			} else {
				if (!driver.findElements(By.xpath("//a[text()='" + row.getObjId() + "']")).isEmpty()) {

					WebElement txtClk = driver.findElement(By.xpath("//a[text()='" + row.getObjId() + "']"));

					new Actions(driver).moveToElement(txtClk).perform();
					txtClk.click();
					logger.info("Success....\n");
				} else {
					throw new Exception("No link element found with the given text");
				}

			}
		}
	}

	public void actionContainsClick(WebDriver driver, DataRow row) throws Exception {
		logger.info("Inside Span Text Check Operation:--------------- ");

		// Clicks the first anchor whose visible text contains ObjId, with a native click.
		driver.findElement(By.partialLinkText(row.getObjId())).click();

	}

	/**
	 * Hovers over the image whose alt equals Value, otherwise over the nobr whose text equals
	 * Value. AutomationUtil.loseFocus runs before each hover. When neither is present it throws an
	 * Exception with no message.
	 */
	public void actionMouseOver(WebDriver driver, DataRow row) throws Exception {

		Actions action = new Actions(driver);

		if (!driver.findElements(By.xpath("//img[@alt='" + row.getValue() + "']")).isEmpty()) {
			WebElement topMenu = driver.findElement(By.xpath("//img[@alt='" + row.getValue() + "']"));
			AutomationUtil.loseFocus(driver);
			action.moveToElement(topMenu).build().perform();
			logger.info("Mouse hover action performed on : " + topMenu.getText());
		}

		else if (!driver.findElements(By.xpath("//nobr[(text()='" + row.getValue() + "')]")).isEmpty()) {
			WebElement subMenu = driver.findElement(By.xpath("//nobr[(text()='" + row.getValue() + "')]"));
			AutomationUtil.loseFocus(driver);
			action.moveToElement(subMenu).build().perform();
			logger.info("Mouse hover action performed on : " + subMenu.getText());

		} else {
			throw new Exception();
		}
	}

	public void actionTabCheck(WebDriver driver, DataRow row) throws Exception {
		// Checks that a td titled ObjId exists; a missing cell throws from findElement before the
		// comparison.
		WebElement elem = driver.findElement(By.xpath("//td[@title='" + row.getObjId() + "']"));
		if (!elem.getAttribute("title").equals(row.getObjId())) {
			throw new Exception("Tab Check Failed,Search string provided in excel cannot be found");
		}
		logger.info("Success....\n");
	}

	/**
	 * For each span from leftMenuElement, reads onclick from the element returned by
	 * WebElementUtil.getPredecessor. It clicks the span by script at the first onclick that
	 * contains UlObj. Null onclick values are skipped, and a miss on every span throws
	 * DataMatchException.
	 */
	public void actionTextClick(WebDriver driver, DataRow row) throws Exception {

		Iterator<WebElement> itr = leftMenuElement(driver, row);
		boolean flag = false;
		while (itr.hasNext()) {
			WebElement elem2 = itr.next();
			WebElement elem3 = WebElementUtil.getPredecessor(elem2);
			String chk = elem3.getAttribute(QAAutomationConstants.ATTR_ONCLICK);

			logger.info("Browser : " + chk);
			logger.info("Excel : " + row.getUlObj());

			if (chk != null && chk.contains(row.getUlObj())) {
				flag = true;
				logger.info("Click on link");
				((JavascriptExecutor) driver).executeScript("arguments[0].click();", elem2);
				break;
			}
		}
		if (!flag) {
			throw new DataMatchException("Link Not Found");
		}
		logger.info("Success....\n");
	}

	public void actionTextCheck(WebDriver driver, DataRow row) throws Exception {

		// The segment looked up depends on the segment count: three segments use index 2, two use
		// index 1, and any other count uses index 0. So 'A>B>C' looks up 'C' and 'A>B>C>D' looks
		// up 'A'.
		String xpath[] = row.getValue().split(">");
		int idx = 0;
		if (xpath.length == 3) {
			idx = 2;
		} else if (xpath.length == 2) {
			idx = 1;
		} else {
			idx = 0;
		}

		List<WebElement> elem = driver.findElements(By.xpath("//span[(text()='" + xpath[idx] + "')]"));
		Iterator<WebElement> itr = elem.iterator();
		boolean flag = false;
		while (itr.hasNext()) {
			WebElement elem2 = itr.next();
			WebElement elem3 = WebElementUtil.getPredecessor(elem2);
			String chk = elem3.getAttribute(QAAutomationConstants.ATTR_ONCLICK);

			// Only checks for a match and clicks nothing.
			if (chk != null && chk.contains(row.getUlObj())) {
				flag = true;
				break;
			}
		}
		if (!flag) {
			throw new DataMatchException("Link Not Found");
		}
		logger.info("Success....\n");
	}

	/**
	 * Always acts on the second anchor whose text equals ObjId; fewer than two matches makes
	 * lst.get(1) throw IndexOutOfBoundsException.
	 */
	public void actionSpecificSecClick(WebDriver driver, DataRow row) {

		logger.info("Inside Div Operation:--------------- ");

		List<WebElement> lst = driver.findElements(By.xpath("//a[(text()='" + row.getObjId() + "')]"));
		logger.info("SIZE : " + lst.size());
		((JavascriptExecutor) driver).executeScript("arguments[0].scrollIntoView(true);", lst.get(1));
		((JavascriptExecutor) driver).executeScript("arguments[0].click();", lst.get(1));

		logger.info("Success....\n");
	}

	public void actionMenu(WebDriver driver, DataRow row) throws Exception {
		// Hovers over the element with the fixed id 'ctl00_MenuShort_6' after loseFocus, whatever
		// the row holds.
		WebElement ele = driver.findElement(By.id("ctl00_MenuShort_6"));
		AutomationUtil.loseFocus(driver);
		new Actions(driver).moveToElement(ele).build().perform();
	}

	public void actionLinkClick(WebDriver driver, DataRow row) throws Exception {
		WebElement txtClk = driver.findElement(By.xpath("//a[(text()='" + row.getValue() + "')]"));
		((JavascriptExecutor) driver).executeScript("arguments[0].scrollIntoView(false);", txtClk);
		((JavascriptExecutor) driver).executeScript("arguments[0].click();", txtClk);
		logger.info("Success....\n");

	}

	@Override
	public void actionClickText(WebDriver driver, DataRow row) {
		logger.info("Inside Link Operation:--------------- ");
		driver.findElement(By.linkText(row.getObjId())).click();
		logger.info("Success....\n");
	}

	/**
	 * Works like actionTextClick, but reads onclick from the span's grandparent ('../..').
	 */
	public void actionLeftMenuClick(WebDriver driver, DataRow row) throws Exception {

		Iterator<WebElement> itr = leftMenuElement(driver, row);
		boolean flag = false;
		while (itr.hasNext()) {
			WebElement elem2 = itr.next();
			WebElement elem3 = elem2.findElement(By.xpath("../.."));
			String chk = elem3.getAttribute(QAAutomationConstants.ATTR_ONCLICK);

			logger.info("Browser : " + chk);
			logger.info("Excel : " + row.getUlObj());

			if (chk != null && chk.contains(row.getUlObj())) {
				flag = true;
				logger.info("Click on link");
				((JavascriptExecutor) driver).executeScript("arguments[0].click();", elem2);
				break;
			}
		}
		if (!flag) {
			throw new DataMatchException("Link Not Found");
		}
		logger.info("Success....\n");
	}

	public void actionLeftMenuClickRM(WebDriver driver, DataRow row) throws Exception {

		Iterator<WebElement> itr = leftMenuElement(driver, row);
		boolean flag = false;
		while (itr.hasNext()) {
			WebElement elem2 = itr.next();
			// In this variant onclick is read from the span's direct parent.
			WebElement elem3 = elem2.findElement(By.xpath(".."));
			String chk = elem3.getAttribute(QAAutomationConstants.ATTR_ONCLICK);

			logger.info("Browser : " + chk);
			logger.info("Excel : " + row.getUlObj());

			if (chk != null && chk.contains(row.getUlObj())) {
				flag = true;
				logger.info("Click on link");
				((JavascriptExecutor) driver).executeScript("arguments[0].click();", elem2);
				break;
			}
		}
		if (!flag) {
			throw new DataMatchException("Link Not Found");
		}
		logger.info("Success....\n");
	}

	/**
	 * Splits Value on '>' and returns an iterator over spans whose text exactly equals the last
	 * segment. 'Admin>Users>Roles' yields spans with text 'Roles', and a Value with no '>' is used
	 * whole.
	 */
	public Iterator<WebElement> leftMenuElement(WebDriver driver, DataRow row) {
		String xpath[] = row.getValue().split(">");

		int idx = xpath.length - 1;

		List<WebElement> elem = driver.findElements(By.xpath("//span[(text()='" + xpath[idx] + "')]"));
		return elem.iterator();
	}

	public void actionLeftMenuCheck(WebDriver driver, DataRow row) throws Exception {

		Iterator<WebElement> itr = leftMenuElement(driver, row);
		String lvl[] = row.getValue().split(">");

		boolean flag = false;
		while (itr.hasNext()) {
			WebElement elem2 = itr.next();

			WebElement elem3 = elem2.findElement(By.xpath("../.."));

			String chk = elem3.getAttribute(QAAutomationConstants.ATTR_ONCLICK);

			// With a one-level path and an empty UlObj, the first span found is enough. This test
			// runs inside the loop, so at least one span must still exist.
			if (row.getUlObj().isEmpty() && lvl.length == 1) {
				flag = true;
				break;
			} else if (chk != null && chk.contains(row.getUlObj())) {
				flag = true;
				break;
			}
		}

		if (!flag) {
			throw new DataMatchException("Link Not Found");
		}
		logger.info("Success....\n");
	}

	public void actionClickUpload(WebDriver driver, DataRow row) {

		WebElement uploadLnk = driver.findElement(By.cssSelector("a[href*='" + row.getObjId() + "']"));
		// Clicks the anchor whose href contains ObjId with a native click.
		uploadLnk.click();
	}

	public void actionTabTxtClick(WebDriver driver, DataRow row) throws Exception {
		logger.info("Inside Link Operation:--------------- ");

		// The container whose class contains UlObj is only scrolled into view. The link text ObjId
		// is then searched across the whole page, not just inside that container.
		WebElement elem = driver.findElement(By.cssSelector("div[class*='" + row.getUlObj() + "']"));
		((JavascriptExecutor) driver).executeScript("arguments[0].scrollIntoView(true);", elem);

		if (!driver.findElements(By.linkText(row.getObjId())).isEmpty()) {
			WebElement txtClk = driver.findElement(By.linkText(row.getObjId()));
			((JavascriptExecutor) driver).executeScript("arguments[0].click();", txtClk);
			logger.info("Success....\n");
		} else {
			throw new Exception();
		}
	}

	public void actionLinkHrefCheck(WebDriver driver, DataRow row) throws Exception {
		WebElement elem = driver.findElement(By.cssSelector("a[href*='" + row.getObjId() + "']"));
		if (elem == null) {
			throw new Exception("Link Check Failed,Search string provided in excel cannot be found");
		}
		logger.info("Success....\n");
	}

	/**
	 * Among anchors with link text UlObj, clicks the one whose templateid attribute equals ObjId,
	 * focusing it first.
	 */
	public void actionLinkTextClick(WebDriver driver, DataRow row) throws Exception {
		boolean flag = false;
		List<WebElement> elements = driver.findElements(By.linkText(row.getUlObj()));
		for (WebElement child : elements) {
			flag = false;
			if (child.getAttribute("templateid") != null && child.getAttribute("templateid").equals(row.getObjId())) {
				flag = true;
				((JavascriptExecutor) driver).executeScript("arguments[0].focus();", child);
				((JavascriptExecutor) driver).executeScript("arguments[0].click();", child);
				break;
			}
		}
		if (!flag) {
			throw new Exception("Element not found");
		}
	}

	/**
	 * Passes only when no anchor's text equals ObjId; finding one throws.
	 */
	public void actionNegTxtCheck(WebDriver driver, DataRow row) throws Exception {
		logger.info("Inside Link Operation:--------------- ");
		if (!driver.findElements(By.xpath("//a[(text()='" + row.getObjId() + "')]")).isEmpty()) {

			throw new Exception("Element is present");
		} else {
			logger.info("Success..");
		}
	}

	/**
	 * Clicks the first link with text ObjId again and again, waiting out the loading bar before
	 * the first click and after each one. The list is queried afresh each round, so the method
	 * ends only when the page no longer shows such a link.
	 */
	public void actionTxtClickTillAvailable(WebDriver driver, DataRow row) throws Exception {
		logger.info("Inside Link Operation:--------------- ");
		checkLoadingText(driver);
		List<WebElement> txtClk = driver.findElements(By.linkText(row.getObjId()));
		while (txtClk.size() > 0) {
			new Actions(driver).moveToElement(txtClk.get(0)).perform();
			((JavascriptExecutor) driver).executeScript("arguments[0].click();", txtClk.get(0));
			checkLoadingText(driver);
			txtClk = driver.findElements(By.linkText(row.getObjId()));
		}
	}

	/**
	 * Sleeps two seconds, then checks the element with id 'info-bar' once per second while it
	 * stays displayed and enabled. When the retry counter reaches 600, about ten minutes of
	 * polling, it throws Selenium's TimeoutException.
	 */
	public static void checkLoadingText(WebDriver driver) throws InterruptedException {
		logger.info("Checking Loading Icon");
		By infoBar = By.id("info-bar");
		Boolean isLoading = null;
		int retry = 0;
		Thread.sleep(2000);
		isLoading = AutomationUtil.isDisplayedAndEnabled(driver, infoBar);
		if (isLoading) {
			while (true) {
				if (!isLoading) {
					break;
				}
				logger.info("Waiting for 1 seconds...");
				Thread.sleep(1000);
				isLoading = AutomationUtil.isDisplayedAndEnabled(driver, infoBar);

				if (++retry == 600) {
					throw new TimeoutException();
				}
			}
		}
	}

	public static void actionPartialLinkClick(WebDriver driver, DataRow row) {
		// Spaces become hyphens before matching against href, so 'Annual Report' matches an href
		// containing 'Annual-Report'.
		String searchString = row.getValue().replace(" ", "-");
		WebElement link = driver.findElement(By.xpath("//a[contains(@href,'" + (searchString) + "')]"));
		((JavascriptExecutor) driver).executeScript("arguments[0].click();", link);
	}

	/**
	 * Clicks the same anchor, whose text equals Value, up to five times natively. After each click
	 * it checks whether the first element with id ObjId is displayed, and throws
	 * ElementInvisibleException if none of the five clicks shows it.
	 */
	public void actionClickTillVisible(WebDriver driver, DataRow row) throws Exception {
		Boolean flag = false;
		WebElement txtClk = driver.findElement(By.xpath("//a[(text()='" + row.getValue() + "')]"));
		for (int i = 0; i < 5; i++) {
			txtClk.click();
			List<WebElement> elementToVerify = driver.findElements(By.id(row.getObjId()));
			if (!elementToVerify.isEmpty()) {
				if (elementToVerify.get(0).isDisplayed()) {
					flag = true;
					break;
				}
			}
		}
		if (!flag) {
			throw new ElementInvisibleException("The expected element was not visible after click");
		}
		logger.info("Success");
	}

	@Override
	public void actionCheckByText(WebDriver driver, DataRow row) throws Exception {
		// Uses findElements, so a missing link produces the descriptive message below instead of
		// NoSuchElementException.
		List<WebElement> elements = driver.findElements(By.xpath("//a[(text()='" + row.getValue() + "')]"));
		if (elements.size() == 0) {
			throw new Exception("Link not found with text : " + row.getValue());
		} else {
			logger.info("Link is present");
		}
	}

	/**
	 * Polls once per second until the anchor whose text equals Value is displayed and enabled,
	 * then scrolls to it and clicks it by script. The counter throws TimeoutException when it
	 * reaches 120, about two minutes.
	 */
	public void actionCheckAndLinkClick(WebDriver driver, DataRow row) throws InterruptedException {
		Boolean link = null;
		int retry = 0;
		link = AutomationUtil.isDisplayedAndEnabled(driver,
				By.xpath("//a[(text()='" + row.getValue() + "')]"));
		if (!link) {
			while (true) {
				if (link) {
					break;
				}
				System.out.println("Waiting...");
				Thread.sleep(1000);
				link = AutomationUtil.isDisplayedAndEnabled(driver,
						By.xpath("//a[(text()='" + row.getValue() + "')]"));

				if (++retry == 120) {
					throw new TimeoutException();
				}
			}
		}
		WebElement txtClk = driver.findElement(By.xpath("//a[(text()='" + row.getValue() + "')]"));
		((JavascriptExecutor) driver).executeScript("arguments[0].scrollIntoView(false);", txtClk);
		((JavascriptExecutor) driver).executeScript("arguments[0].click();", txtClk);
		logger.info("Success....\n");
	}

}
