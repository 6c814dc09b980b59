package com.renrevan.qaautomation.handler;

import com.renrevan.qaautomation.exception.DataMatchException;
import com.renrevan.qaautomation.exception.ElementInvisibleException;
import com.renrevan.qaautomation.exception.FailedTaskException;
import com.renrevan.qaautomation.pojo.DataRow;
import com.renrevan.qaautomation.util.AutomationUtil;
import com.renrevan.qaautomation.util.LogWriter;
import com.renrevan.qaautomation.util.QAAutomationConstants;
import com.renrevan.qaautomation.util.WebElementUtil;
import java.awt.AWTException;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;
import org.openqa.selenium.Alert;
import org.openqa.selenium.By;
import org.openqa.selenium.ElementNotVisibleException;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.Keys;
import org.openqa.selenium.NoSuchElementException;
import org.openqa.selenium.StaleElementReferenceException;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.interactions.Actions;
import org.openqa.selenium.support.ui.Select;

/**
 * Handler for the actions that type into, read and verify text fields, with
 * their clipboard and rule-parsing helpers. Its actions locate and type into text fields, span
 * elements and tabs, clear values, act on relational and identifier-based text, select and check
 * fields inside a section of the page, and verify the values they hold: text, counts, statuses
 * and validations on the page. Many actions set the value through JavaScript, so no key events
 * fire for that text. Values are put inside single-quoted script or XPath strings, so a value
 * containing a single quote breaks the lookup or the script.
 */
public class TextHandler extends AbstractElementHandler implements ClipboardOwner {

	/**
	 * Shared by every action. Most actions write their Success line only after their last step, so
	 * a missing Success line in the log shows that a step stopped before it finished.
	 */
	public static final Logger logger = Logger.getLogger(TextHandler.class);
	/**
	 * Shared by every getStringsWithoutElse call, one row per If level as {condition, then part,
	 * else part}; rows are overwritten level by level and never cleared as a whole, and an eleventh
	 * nesting level would index past row 9.
	 */
	public static String rules[][] = new String[10][3];

	/**
	 * Throws a DataMatchException when the element's value attribute equals
	 * the sheet value.
	 */

	public void actionMismatch(WebDriver driver, DataRow row) throws DataMatchException {

		// Passes only when the value attribute differs from the sheet value. The comparison is
		// exact and case-sensitive, with no trimming, so page 'abc ' and sheet 'abc' count as
		// different and the step passes. A missing attribute comes back as null, and equals on it
		// throws a NullPointerException rather than a DataMatchException.
		if (WebElementUtil.getElementById(driver, row.getObjId()).getAttribute(QAAutomationConstants.ATTR_VAL).equals(row.getValue())) {
			throw new DataMatchException();
		} else {

			logger.info("Success....\n");
		}

	}

	/**
	 * Scroll to view the element, then compare its text (or value attribute
	 * when the text is empty) with the sheet value.
	 **/
	public void actionMatch(WebDriver driver, DataRow row) throws DataMatchException {
		WebElement elem = WebElementUtil.getElementById(driver, row.getObjId());
		((JavascriptExecutor) driver).executeScript("arguments[0].scrollIntoView(true);", elem);
		String txtBrowser = elem.getText();
		// Inputs usually render no text, so an empty getText result falls back to the value
		// attribute. An element that shows any text is compared on that text alone, and its value
		// attribute is never read.
		if (StringUtils.isEmpty(txtBrowser)) {
			txtBrowser = elem.getAttribute(QAAutomationConstants.ATTR_VAL);
		}
		logger.info("txtBrowser : " + txtBrowser);
		logger.info("txtExcel : " + row.getValue());
		// Exact comparison with no trimming: page text 'Total ' against sheet 'Total' throws
		// DataMatchException. If both the text and the value attribute are absent, txtBrowser is
		// null and this call throws a NullPointerException instead.
		if (!txtBrowser.equals(row.getValue())) {
			throw new DataMatchException();
		} else {
			logger.info("Success....\n");
		}
	}

	/**
	 * Puts the text on the system clipboard and reads it back.
	 */

	public static String copyToClipBoard(String text) {
		// Sets the text on the system clipboard and then reads back whatever the clipboard holds
		// at that moment. AWT's getSystemClipboard needs a non-headless environment, so on a
		// headless machine this method throws instead of returning.
		StringSelection stringSelection = new StringSelection(text);
		Clipboard clpbrd = Toolkit.getDefaultToolkit().getSystemClipboard();
		TextHandler hdlr = new TextHandler();
		// A fresh TextHandler is registered as the ClipboardOwner. Its lostOwnership does nothing,
		// so another program taking over the clipboard goes unnoticed.
		clpbrd.setContents(stringSelection, hdlr);
		 clpbrd = Toolkit.getDefaultToolkit().getSystemClipboard();
		Transferable contents = clpbrd.getContents(null);
		boolean hasTransferableText = (contents != null) && contents.isDataFlavorSupported(DataFlavor.stringFlavor);
		String result=null;
		// The result stays null when the clipboard holds no string flavor or the read throws; the
		// exception is only printed, so callers must handle a null return.
		if (hasTransferableText) {
			try {
			result =(String)contents.getTransferData(DataFlavor.stringFlavor);
			} catch (UnsupportedFlavorException | IOException ex){
			  System.out.println(ex);
			  ex.printStackTrace();
			}
		}
		logger.info("Success....\n");
		return result;
	}

	/**
	 * Writes the value into the first element whose name attribute equals objId, using
	 * document.getElementsByName inside the script, so no key events fire. The ulObj element is
	 * looked up through WebElementUtil before the script runs, so the step also needs that element
	 * to be present.
	 */
	public void actionTest(WebDriver driver, DataRow row) {

		
		((JavascriptExecutor) driver).executeScript("document.getElementsByName('" + row.getObjId() + "').item(0).value='" + row.getValue() + "';",
				WebElementUtil.getElementById(driver, row.getUlObj()));

		logger.info("Success....\n");

	}

	/**
	 * Writes the value into the first element named objId and clicks the ulObj element in the same
	 * script run. The click therefore follows the value change at once, with no key events between
	 * them, and a script click is not blocked by overlapping elements.
	 */
	public void actionAddRuleNew2(WebDriver driver, DataRow row) {

		((JavascriptExecutor) driver).executeScript("document.getElementsByName('" + row.getObjId() + "').item(0).value='" + row.getValue() + "';"
				+ "arguments[0].click();", WebElementUtil.getElementById(driver, row.getUlObj()));

		logger.info("Success....\n");
	}

	/**
	 * The value is written by element id through script, then Ctrl+A is sent to the same field,
	 * then the ulObj element is clicked by script. The Ctrl+A chord is the only real keyboard
	 * input the field receives.
	 */
	public void actionAddRuleNew(WebDriver driver, DataRow row) {

		((JavascriptExecutor) driver).executeScript("document.getElementById('" + row.getObjId() + "').value='" + row.getValue() + "';");
		WebElementUtil.getElementById(driver, row.getObjId()).sendKeys(Keys.chord(Keys.CONTROL, "a"));
		((JavascriptExecutor) driver).executeScript("arguments[0].click();", WebElementUtil.getElementById(driver, row.getUlObj()));

		logger.info("Success....\n");
	}

	/**
	 * Sets the value by id through script, then sends an empty key sequence to the field, waits
	 * half a second and presses Escape through Actions, which goes to whatever has focus. No
	 * Success line is logged for this action.
	 */
	public void actionAddRuleNRE(WebDriver driver, DataRow row) throws InterruptedException {
		String rule = row.getValue();
		((JavascriptExecutor) driver).executeScript("document.getElementById('" + row.getObjId() + "').value='" + rule + "';");
		driver.findElement(By.id(row.getObjId())).sendKeys("");
		Thread.sleep(500);
		Actions action = new Actions(driver);
		action.sendKeys(Keys.ESCAPE).build().perform();
	}

	/***
	 * This method is related to the Rules section. It splits a rule into its
	 * If condition, Then part and else part, stores them in rules[i], and
	 * recurses into nested If parts.
	 */

	public static void getStringsWithoutElse(String rule, int i) {

		int startOpenbracket = 0, startCloseBracket = 0, lastIndexOfThen = 0, elseIndex = 0, CloseBracket = 0,
				doubleBracketindex = 0;
		String elseSubString = null, thenSubString = null;

		// Start - Extracting If condition Validation String
		startOpenbracket = rule.indexOf("{");
		// The If condition is the text between the first '{' and the first '}' of the whole rule.
		// For 'If { a } Then { b } else { c }' these sit at positions 3 and 7, which gives
		// rules[i][0] = 'a'.
		startCloseBracket = rule.indexOf("}");

		rule.substring(startOpenbracket, startCloseBracket + 1);

		rules[i][0] = rule.substring(startOpenbracket + 1, startCloseBracket).trim();

		// End - Extracting If condition Validation String

		// Start - Extracting Then Condition Validation String
		int thenIndex = rule.indexOf("Then");
		// The Then block is searched from the first 'Then', which is case-sensitive. In the
		// example above the braces after 'Then' sit at 14 and 18, so thenSubString is '{ b }'.
		startOpenbracket = rule.indexOf("{", thenIndex);
		startCloseBracket = rule.indexOf("}", thenIndex);

		thenSubString = rule.substring(startOpenbracket, startCloseBracket + 1);

		// Marks where a nested Then block closes. It needs an inner '}' followed by exactly two
		// spaces and an outer '}'. When that sequence is absent the index is -1, and the nested
		// branch below then throws StringIndexOutOfBoundsException from substring.
		doubleBracketindex = rule.indexOf("}  }");

		// A '{' before the first '}' after 'Then' means the Then part holds a nested If. For 'If {
		// a } Then { If { b } Then { c }  } else { d }' the Then part then runs up to and
		// including the inner '}' before the two spaces, so rules[i][1] = 'If { b } Then { c }'.
		if (rule.substring(startOpenbracket + 1, startCloseBracket + 1).contains("{")) {

			elseSubString = rule.substring(startOpenbracket + 1, doubleBracketindex + 3);
			thenSubString = elseSubString;
			rules[i][1] = rule.substring(startOpenbracket + 1, doubleBracketindex + 3).trim();
		} else {
			rules[i][1] = rule.substring(startOpenbracket + 1, startCloseBracket).trim();
		}

		// End - Extracting Then Condition Validation String

		// Start - Extracting Else Condition Validation String.
		rules[i][2] = "";
		// The end of the Then block is found by searching for thenSubString again and adding its
		// length minus one, which gives the index of its closing brace. In the simple example this
		// is 14 + 5 - 1 = 18, while the last '}' of the rule is at 29, so an else part is
		// extracted.
		if (rule.indexOf(thenSubString) + thenSubString.length() - 1 != rule.lastIndexOf("}")) {

			// Reached only when the Then block does not end at the rule's last '}'. Otherwise
			// rules[i][2] stays empty.
			lastIndexOfThen = rule.indexOf(thenSubString) + thenSubString.length();

			// The else keyword is searched only after the Then block and is case-sensitive, so
			// 'Else' is not found and the branch without a keyword is taken.
			elseIndex = rule.indexOf("else", lastIndexOfThen);

			if (elseIndex != -1) {
				startOpenbracket = rule.indexOf("{", elseIndex);
				// The else part runs from the first '{' after 'else' to the last '}' of the rule,
				// exclusive. Braces of a nested If inside it therefore stay with it; in the simple
				// example this gives 'c'.
				CloseBracket = rule.lastIndexOf("}");

				elseSubString = rule.substring(startOpenbracket, CloseBracket);

				rules[i][2] = rule.substring(startOpenbracket + 1, CloseBracket).trim();
			}

			else {
				// With no 'else' keyword, whatever lies between the end of the Then block and the
				// rule's last '}' becomes the else part, trimmed but otherwise kept as it is.
				CloseBracket = rule.lastIndexOf("}");
				elseSubString = rule.substring(lastIndexOfThen, CloseBracket);

				rules[i][2] = elseSubString.trim();
			}

		}

		// A nested If in the Then part is followed first, and its pieces go into the next row.
		// contains is case-sensitive, so only 'If' starts a new level and a lowercase 'if' does
		// not.
		if (rules[i][1].contains("If")) {

			i++;
			getStringsWithoutElse(rules[i - 1][1], i);

		} else if (rules[i][2].contains("If") || rules[0][2].contains("If")) {

			// When level 0's Then part held an If, the else part still stored at level 0 is
			// expanded now. It is then replaced by the lowercase marker 'if', which the
			// case-sensitive 'If' tests no longer match, so the same else part is not expanded
			// again further down the recursion.
			if (rules[0][1].contains("If")) {
				rule = rules[0][2];
				rules[0][2] = "if";
			} else {
				rule = rules[i][2];
				rules[i][2] = "if";
			}
			i++;
			getStringsWithoutElse(rule, i);

		}

	}

	public void actionAddRule6_5(WebDriver driver, DataRow row) throws InterruptedException {

		// Types the value with real key events, waits one second, selects it all with Ctrl+A, and
		// then clicks the ulObj element through script, so that click does not depend on the
		// element being unobscured.
		WebElementUtil.getElementById(driver, row.getObjId()).sendKeys(row.getValue());
		Thread.sleep(1000);
		WebElementUtil.getElementById(driver, row.getObjId()).sendKeys(Keys.chord(Keys.CONTROL, "a"));
		((JavascriptExecutor) driver).executeScript("arguments[0].click();",
				WebElementUtil.getElementById(driver, row.getUlObj()));

		logger.info("Success....\n");
	}

	public void actionTypeEnter(WebDriver driver, DataRow row) throws InterruptedException {

		// A fixed five-second pause separates the typed text from the Enter key. The element is
		// looked up by id again for the Enter, so a field that the page re-rendered while the text
		// was typed is still found.
		WebElementUtil.getElementById(driver, row.getObjId()).sendKeys(row.getValue());
		Thread.sleep(5000);
		WebElementUtil.getElementById(driver, row.getObjId()).sendKeys(Keys.ENTER);

		logger.info("Success....\n");
	}

	public void actionAddRule1(WebDriver driver, DataRow row) {
		WebElement elem = WebElementUtil.getElementById(driver, row.getObjId());
		elem.sendKeys(row.getValue());

		// Makes up to five passes. A pass ends the loop as soon as an element whose id contains
		// btnSaveRule is displayed; otherwise it either selects the field's text or retypes the
		// rule and selects it.
		for (int ruleTry = 1; ruleTry < 6; ruleTry++) {

			String ruleText;
			// findElement throws NoSuchElementException when no such button exists at all, so the
			// loop needs the button in the DOM and only tolerates it being hidden.
			boolean saveButton = driver.findElement(By.cssSelector("input[id*='btnSaveRule']")).isDisplayed();
			if (saveButton) {
				break;
			}
			ruleText = elem.getText();

			// If the field's rendered text already equals the rule, only Ctrl+A is sent; otherwise
			// the field is cleared, the rule is typed again and then selected.
			if (ruleText.equals(row.getValue())) {
				elem.sendKeys(Keys.chord(Keys.CONTROL, "a"));

			}

			else {
				elem.clear();
				elem.sendKeys(row.getValue());
				elem.sendKeys(Keys.chord(Keys.CONTROL, "a"));
			}
		}
		logger.info("Success....\n");
	}

	public void actionAddRule(WebDriver driver, DataRow row) {

		AutomationUtil.chkForElementById(driver, row.getObjId());
		WebElement element = WebElementUtil.getElementById(driver, row.getObjId());
		((JavascriptExecutor) driver).executeScript("arguments[0].value = '" + row.getValue() + "';", element);
		element.sendKeys(Keys.CONTROL);
		new Actions(driver).moveToElement(element).perform();
		element.sendKeys(Keys.chord(Keys.CONTROL, "a"));
		boolean flag = false;

		// Tries checkForRuleInRuleEditor up to five times and stops at the first true. Five
		// failures still end with the Success line and no exception, so this step does not fail
		// because of the rule-editor check.
		for (int i = 0; i < 5; i++) {
			flag = checkForRuleInRuleEditor(driver, row);
			if (flag) {
				break;
			}
		}

		logger.info("Success....\n");
	}

	/**
	 * Checks the rule in the rule editor by running the div action for the
	 * row; returns false when that action fails.
	 */
	public boolean checkForRuleInRuleEditor(WebDriver driver, DataRow row) {

		// DivHandler.elementAction runs with the same row. Any exception it throws, runtime ones
		// included, is printed and turned into false, so the caller only ever sees a boolean.
		boolean flag = false;
		try {
			DivHandler hdlr = new DivHandler();
			hdlr.elementAction(driver, row);
			flag = true;
		} catch (Exception e) {
			e.printStackTrace();
			flag = false;
		}
		logger.info("Success....\n");
		return flag;
	}

	/**
	 * Waits for the field by id, then hands it to typeTextFast. That helper sets the value through
	 * script, so no typing events fire for the text.
	 */
	public void actionTypeFast(WebDriver driver, DataRow row) {
		AutomationUtil.chkForElementById(driver, row.getObjId());
		WebElement txt = WebElementUtil.getElementById(driver, row.getObjId());
		typeTextFast(driver, row, txt);
		logger.info("Success....\n");
	}

	public void actionType(WebDriver driver, DataRow row) {
		// The field is first emptied through script and then typed into with real key events. The
		// typed text therefore replaces the old content instead of being added after it, and key
		// listeners on the field still see the input.
		AutomationUtil.chkForElementById(driver, row.getObjId());
		((JavascriptExecutor) driver).executeScript("arguments[0].value = '';",
				WebElementUtil.getElementById(driver, row.getObjId()));
		WebElementUtil.getElementById(driver, row.getObjId()).sendKeys(row.getValue());
		logger.info("Success....\n");
	}

	/**
	 * The XPath needs the class attribute to equal objId exactly, so an input with extra classes
	 * or a different class order is not matched. The element is looked up again for each step.
	 */
	public void actionTypeClass(WebDriver driver, DataRow row) {

		((JavascriptExecutor) driver).executeScript("arguments[0].value = '';",
				driver.findElement(By.xpath("//input[@class='" + row.getObjId() + "']")));
		driver.findElement(By.xpath("//input[@class='" + row.getObjId() + "']")).sendKeys(row.getValue());
		// Only a ulObj of exactly 'TAB' adds a Tab key after typing. Any other value, including an
		// empty one, skips it.
		if (row.getUlObj().equals("TAB"))
			driver.findElement(By.xpath("//input[@class='" + row.getObjId() + "']")).sendKeys(Keys.TAB);

		logger.info("Success....\n");
	}

	public void actionTypeOnAlert(WebDriver driver, DataRow row) {

		// switchTo().alert() throws NoAlertPresentException when no alert is open. The alert is
		// accepted right after the text is sent, so the prompt closes within this step.
		Alert alt = driver.switchTo().alert();
		alt.sendKeys(row.getValue());
		logger.info("value entered on alert.");
		alt.accept();

	}

	public void actionEventType(WebDriver driver, DataRow row) {

		// The chain clicks the field, goes to End, selects back to Home with Shift, deletes the
		// selection with Backspace and then types. Every change arrives as a real key event, and
		// in a multi-line field only the current line is removed.
		AutomationUtil.chkForElementById(driver, row.getObjId());
		Actions navigator = new Actions(driver);
		navigator.moveToElement(WebElementUtil.getElementById(driver, row.getObjId())).click().sendKeys(Keys.END)
				.keyDown(Keys.SHIFT).sendKeys(Keys.HOME).keyUp(Keys.SHIFT).sendKeys(Keys.BACK_SPACE)
				.sendKeys(row.getValue()).perform();

		logger.info("Success....\n");
	}

	/**
	 * Required by ClipboardOwner because copyToClipBoard registers a TextHandler as owner; losing
	 * ownership needs no handling here.
	 */
	@Override
	public void lostOwnership(Clipboard clipboard, Transferable contents) {
	}
	
	/**
	 * Method Used to Identify the TextField with indicated and identify the exact id of looping TF's by matching by its Tag value
	 */
	public void actionRelationalTypeBefore(WebDriver driver, DataRow row) throws Exception{
		logger.info("Inside TextField Operation:------------ ");
		// Link labels are tried before span labels. text()= compares the whole text node, so the
		// label must match ulObj exactly, including case and spaces.
		if (!(driver.findElements(By.xpath("//a[(text()='" + row.getUlObj() + "')]")).isEmpty())) {
			// The link's id and valueToAdd are handed to AutomationUtil.findIdPre, whose result is
			// used as the id of the field to fill.
			String Id = findRelationalLinkTextElem(driver, row);
			WebElement elementById = driver.findElement(By.id(Id));
			((JavascriptExecutor) driver).executeScript("arguments[0].scrollIntoView(true);", elementById);
			// clear() runs before the script assignment. The value itself is set by script, so no
			// typing events fire for it, and the field is scrolled back to the bottom edge of the
			// view afterwards.
			elementById.clear();
			((JavascriptExecutor) driver).executeScript("arguments[0].value = '" + row.getValue() + "';",
					elementById);
			((JavascriptExecutor) driver).executeScript("arguments[0].scrollIntoView(false);", elementById);
		} else {
			if (!(driver.findElements(By.xpath("//span[(text()='" + row.getUlObj() + "')]")).isEmpty())) {
				String Id = findRelationalSpanTextElem(driver, row);
				WebElement elementByIdSpan = driver.findElement(By.id(Id));
				((JavascriptExecutor) driver).executeScript("arguments[0].scrollIntoView(true);", elementByIdSpan);
				elementByIdSpan.clear();
				((JavascriptExecutor) driver).executeScript("arguments[0].value = '" + row.getValue() + "';",
						elementByIdSpan);
				((JavascriptExecutor) driver).executeScript("arguments[0].scrollIntoView(false);", elementByIdSpan);
			} else {
				// Neither a link nor a span carries the label. The exception has no message, so
				// the log shows only its type.
				throw new Exception();
			}
		}
		logger.info("Success....\n");
	}
	
	public void actionRelationalPartialMatch(WebDriver driver, DataRow row) throws Exception {
		logger.info("Inside PartialMatch Operation:------------ ");
		// Nothing checks first that the span exists. When no span has the ulObj text, findElement
		// throws NoSuchElementException.
		String Id = findRelationalSpanTextElem(driver, row);
		String txtVal = driver.findElement(By.id(Id)).getAttribute("value");
		// A prefix match after trimming the field value only. Field 'Acme Corp' passes for sheet
		// 'Acme', but sheet ' Acme' with a leading space never passes.
		if(txtVal.trim().startsWith(row.getValue())) { 
			logger.info("Value checked in TextField...");
			logger.info("Success....\n");
		} else {
			throw new Exception("The value '" + txtVal + "' in the textfield does not matches with the sheet value '" + row.getValue() + "'");
		}
	}
	
	/**
	 * Method to perform check operation for Matching text in Text Fields with Indicator
	 * Throws Exception when the text is not matching
	 */
	public void actionRelationalCheckBefore(WebDriver driver, DataRow row) throws Exception {
		logger.info("Inside TextField Operation:------------ ");
		String txtVal = "";

		if (!(driver.findElements(By.xpath("//a[(text()='" + row.getUlObj() + "')]")).isEmpty())) {
			// In the link case the attribute read is named 'Text', while the span case reads
			// 'value' or the attribute that objId names.
			String Id = findRelationalLinkTextElem(driver, row);
			txtVal = driver.findElement(By.id(Id)).getAttribute("Text");
			if (txtVal.trim().equals(row.getValue())) {
				logger.info("Value checked in TextField...");
			} else
				throw new Exception("The value '" + txtVal + "' in the textfield does not matches with the sheet value '" + row.getValue() + "'");
		} else {
			if (!(driver.findElements(By.xpath("//span[(text()='" + row.getUlObj() + "')]")).isEmpty())) {
				String Id = findRelationalSpanTextElem(driver, row);
				// An empty objId means the value attribute. Any other objId is used as the name of
				// the attribute to compare, so objId 'title' compares the field's title attribute.
				if(row.getObjId().isEmpty()){
					txtVal = driver.findElement(By.id(Id)).getAttribute("value");
				}
				else{
					txtVal = driver.findElement(By.id(Id)).getAttribute(row.getObjId());
				}
				// The page side is trimmed and the sheet side is not, so sheet values with
				// surrounding spaces never match.
				if (txtVal.trim().equals(row.getValue())) {
					logger.info("Value checked in TextField...");
				} else
					throw new Exception("The value '" + txtVal + "' in the textfield does not matches with the sheet value '" + row.getValue() + "'");
			} else {
				throw new Exception("Element not found");
			}
		}
		logger.info("Success....\n");
	}
	
	public void actionRelationalCheckBeforeSM(WebDriver driver, DataRow row) throws Exception {
		logger.info("Inside TextField Operation:------------ ");
		// Variant for spans only: links are not tried, and the trimmed value attribute is always
		// compared exactly with the sheet value.
		if (!(driver.findElements(By.xpath("//span[(text()='" + row.getUlObj() + "')]")).isEmpty())) {
			String Id = findRelationalSpanTextElem(driver, row);
			String txtVal = driver.findElement(By.id(Id)).getAttribute("value");
			if (txtVal.trim().equals(row.getValue())){
				logger.info("Value checked in TextField...");
				logger.info("Success....\n");
			} 
			else
				throw new Exception("The value '" + txtVal + "' in the textfield does not matches with the sheet value '" + row.getValue() + "'");
		}
		else{
			throw new Exception("Element not found"); 
		}
	}
	
	public void actionRelationalTypeByIndex(WebDriver driver, DataRow row) {
		logger.info("Inside TextField Operation:------------ ");
		// The link whose text equals ulObj supplies the base id. findIdByIndex combines it with
		// valueToAdd and the index held in objId to give the target id, which is then cleared and
		// typed into with key events.
		String idOfObj = driver.findElement(By.xpath("//a[(text()='" + row.getUlObj() + "')]")).getAttribute("id");
		logger.info("idOfObj::"+idOfObj);
		String index = row.getObjId();
		String Id = new AutomationUtil().findIdByIndex(idOfObj, row.getValueToAdd(),index);
		logger.info("Id = "+Id);
		driver.findElement(By.id(Id)).clear();
		driver.findElement(By.id(Id)).sendKeys(row.getValue());
		logger.info("Success....\n");
	}
	
	public void actionNmatch(WebDriver driver, DataRow row) throws DataMatchException {
		// Commas are removed from the page value only. Page '1,234' matches sheet '1234', but a
		// sheet value of '1,234' can never match. The comparison is done after the scroll.
		String NV = WebElementUtil.getElementById(driver, row.getObjId()).getAttribute(QAAutomationConstants.ATTR_VAL).replace(",", "");
		((JavascriptExecutor) driver).executeScript("arguments[0].scrollIntoView(true);",
				WebElementUtil.getElementById(driver, row.getObjId()));
		if (!NV.equals(row.getValue())) {
			throw new DataMatchException();
		} else {
			logger.info("Success....\n");
		}

	}

	public void actionClassType(WebDriver driver, DataRow row) throws InterruptedException {

	    WebElement reference= WebElementUtil.getElementById(driver, row.getObjId());
	    // Hovers over the objId element, after sending it a Ctrl key, and then types into a
	    // different element, the one named by ulObj. The five fixed three-second pauses make this
	    // step take at least fifteen seconds.
	    Thread.sleep(3000);
	    reference.sendKeys(Keys.CONTROL);
	    Thread.sleep(3000);
	    new Actions(driver).moveToElement(reference).perform();
	    Thread.sleep(3000);

		WebElement referenceElement = WebElementUtil.getElementById(driver, row.getUlObj());
		    Thread.sleep(3000);
		((JavascriptExecutor) driver).executeScript("arguments[0].value = '';",
				referenceElement);
		    Thread.sleep(3000);
		referenceElement.sendKeys(row.getValue());
		logger.info("Success....\n");
	}

	public void actionTypeDate(WebDriver driver, DataRow row) {
		// Waits for the field, then writes the date text into it through script exactly as given.
		// There is no format check and no keyboard event, so only listeners that react to the
		// value itself see the change.
		AutomationUtil.chkForElementById(driver, row.getObjId());

		((JavascriptExecutor) driver).executeScript("arguments[0].value = '" + row.getValue() + "';",
				WebElementUtil.getElementById(driver, row.getObjId()));

		logger.info("Success....\n");
	}



	/**
	 * 
	 * <p>
	 * Method used for a list of tabs, where you only have access to the class of all tabs.
	 * The class of all tabs is the value in the row, while the ids of elements inside the
	 * tabs can vary, so the element can only be found by its text.
	 * It also types values in the text field related to the span element.
	 * 
	 * @param driver
	 * @param row
	 * @throws Exception 
	 */
	public void actionFindElementInAllTabsTypeFast(WebDriver driver, DataRow row) throws Exception {
		// Here row.getValue() is the class of the tab container, ulObj is the span text to look
		// for, objId is the text to type, and valueToAdd feeds findIdPre.
		List<WebElement> tabs = driver.findElements(By.cssSelector("div[class='"+row.getValue()+"']>ul>li>a"));
		logger.info("No of tabs: "+tabs.size());
		
		//flag is true in presence of our required element
		boolean flag = false;
		//till we get .interested. element that is input box we search for the 
		//.interested. text provided[in span element]
		for(WebElement elem : tabs){
			
			((JavascriptExecutor)driver).executeScript("arguments[0].scrollIntoView(true);", elem);
			
			//flag is false in absence of interested text
			flag = false;
			
			String text = elem.getText();
			// The tab text is used to look up a link again with By.linkText, so the first link on
			// the page with exactly that text gets the script click.
			WebElement link = driver.findElement(By.linkText(text));
			((JavascriptExecutor)driver).executeScript("arguments[0].click();", link);
			
			Thread.sleep(2000);
			
			// After each tab switch, every span on the whole page is scanned, not only those in
			// the active tab. The first span whose text equals ulObj, ignoring case, is taken.
			List<WebElement> attributeUI = driver.findElements(By.cssSelector("span"));
			logger.info(attributeUI.size());
			for(int i = 0; i < attributeUI.size();i++){
				((JavascriptExecutor)driver).executeScript("arguments[0].scrollIntoView(true);",attributeUI.get(i));
				String element = attributeUI.get(i).getText();
				((JavascriptExecutor)driver).executeScript("arguments[0].scrollIntoView(false);",attributeUI.get(i));
				if(element.toLowerCase().equals(row.getUlObj().toLowerCase())){
					flag = true;
					// The text read from the matching span is used to find a span whose title
					// attribute equals it, and that span's id goes through findIdPre with
					// valueToAdd.
					String Id = findRelationalSpanTitleElem(driver, row, element);
					WebElement elementByIdSpan = driver.findElement(By.id(Id));
					Actions action = new Actions(driver);
					action.moveToElement(elementByIdSpan).perform();
					elementByIdSpan.clear();
					Thread.sleep(500);
					// objId, not value, is what gets typed, after a clear and a half-second pause.
					elementByIdSpan.sendKeys(row.getObjId());
					break;
				}
			}
			
			if(flag)
				break;
		}
		
		// Thrown only after every tab has been visited without a matching span. It is also thrown
		// when the container holds no tabs at all.
		if(!flag)
			throw new Exception("Element does not exists");
		
		logger.info("Success");		
	}
	
	/**
	 * 
	 * <p>
	 * Mainly for position text value where total parent child relation is like
	 * <code>
	 * <span>Position</span>
	 * <span>
	 * 		<textbox>.interested. value</textbox>
	 * </span>
	 * </code>
	 * Where there are two span tag inside an item, the first one is the text or name of that 
	 * item and the second span is containing a textbox whose value you want to replace.
	 * The id of the text field is not known, so it is found on the basis of the span text.
	 * 
	 * @param driver
	 * @param row
	 * @throws Exception 
	 */
	public void actionRelationalTypeBeforeTypeFast(WebDriver driver, DataRow row) throws Exception {
		logger.info("Inside TextField Operation:------------ ");

		List<WebElement> elem = driver.findElements(By.xpath("//span[(text()='"+row.getUlObj()+"')]"));

		if (!elem.isEmpty()) {
			// The span list serves only as a presence test; findRelationalSpanTextElem repeats the
			// search and takes the first match.
			String Id = findRelationalSpanTextElem(driver, row);
			WebElement elementByIdSpan = driver.findElement(By.id(Id));
			typeTextFast(driver, row, elementByIdSpan);
			logger.info("Success....\n");
		} else {
			// Exception is thrown out if the span having the value same as
			// "<DisplayName>" is not found

			throw new Exception();
		}
	}

	/**
	 * 
	 * This method is to type value in text field.
	 * The identification of text field is done through text present in span
	 * element corresponding to it.
	 * This method will be used in case where is one textbox inside a span and 
	 * the textbox does not have a button inside it
	 * @param driver
	 * @param row
	 * @throws InterruptedException 
	 */
	public void actionTypeWithEvent(WebDriver driver, DataRow row) throws InterruptedException {
		// Unlike the script-based actions, this one types with real key events, so listeners on
		// the field see the input. The field is focused by script and clicked, then End,
		// Shift+Home and Backspace remove the current line before the value is typed.
		String Id = findRelationalSpanTextElem(driver, row);
		WebElement elementByIdSpan = WebElementUtil.getElementById(driver, Id);
		Thread.sleep(2000);
		Actions navigator=new Actions(driver);
		logger.info("Actions object created");
	    Thread.sleep(1000); 
	    ((JavascriptExecutor)driver).executeScript("arguments[0].focus();", elementByIdSpan);
	    navigator.moveToElement(elementByIdSpan).click()
        .sendKeys(Keys.END)
        .keyDown(Keys.SHIFT)
        .sendKeys(Keys.HOME)
        .keyUp(Keys.SHIFT).sendKeys(Keys.BACK_SPACE).sendKeys(row.getValue()).perform();
	    logger.info("Success....\n");	
		
	}
	
	/**
	 * 
	 * This method is mainly for updating the max amount text field...
	 * This method itself find text field on basis of class name
	 * First send ctrl, then clear the value, then again send ctrl
	 * and set the value..
	 * 
	 * @param driver
	 * @param row
	 */
	public void actionTypeByClass(WebDriver driver, DataRow row) {
		// txt holds the first element whose class attribute equals objId exactly. Each script call
		// looks the element up again with the same XPath, and those lookups resolve to the same
		// first match.
		WebElement txt = driver.findElement(By.xpath("//*[@class='" + row.getObjId() + "']"));
		txt.sendKeys(Keys.CONTROL);
		
		Actions action = new Actions(driver);
		action.moveToElement(txt).perform();

		((JavascriptExecutor) driver).executeScript("arguments[0].focus();", txt);
		((JavascriptExecutor)driver).executeScript("arguments[0].value = '';",driver.findElement(By.xpath("//*[@class='"+ row.getObjId() + "']")));
		try {
			Thread.sleep(2000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		txt.sendKeys(Keys.CONTROL);
		new Actions(driver).moveToElement(txt).perform();

		((JavascriptExecutor) driver).executeScript("arguments[0].focus();", txt);
		((JavascriptExecutor)driver).executeScript("arguments[0].value = arguments[1];",driver.findElement(By.xpath("//*[@class='"+ row.getObjId() + "']")), row.getValue());

		logger.info("Success....\n");
	}

	/**
	 * This operation type value to the text field in which text is getting 
	 * clear on click and keyword is searched on entering key.
	 * 
	 * @param driver
	 * @param row
	 * @throws DataMatchException
	 */
	public void actionBMSearchType(WebDriver driver, DataRow row) throws DataMatchException {
		AutomationUtil.chkForElementById(driver, row.getObjId());

		WebElement searchBox = WebElementUtil.getElementById(driver, row.getObjId());

		// Using java script executor to clear the default value in the text
		// field of "Search"

		((JavascriptExecutor) driver).executeScript("arguments[0].value = '';", searchBox);

		// clear() runs after the script has emptied the field, so the field is both emptied by
		// script and cleared through WebDriver before typing.
		searchBox.clear();

		searchBox.sendKeys(row.getValue());

		try {
			Thread.sleep(1000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		logger.info(searchBox.getAttribute("value"));

		// Only logs whether the rendered text equals the value. The check that can fail, below,
		// uses the value attribute.
		logger.info("Text: " + searchBox.getText().trim().equals(row.getValue()));

		// Only the page value is trimmed: page 'abc ' passes for sheet 'abc', but sheet ' abc'
		// never passes.
		if (!searchBox.getAttribute("value").trim().equals(row.getValue())) {
			throw new DataMatchException();
		}

		logger.info("Success....\n");

	}

	/**
	 * 
	 * Method to check if value exists in a textfield
	 * 
	 * @param driver
	 * @param row
	 * @throws Exception
	 */

	public void actionValueExist(WebDriver driver, DataRow row) throws Exception {
		// to check the presence of value in the text field
		// Corresponding to the display name of a span tag is found

		String Id = findRelationalSpanTextElem(driver, row);

		// The field is found from the span text and valueToAdd through findIdPre. A value made
		// only of spaces counts as empty because of the trim.
		WebElement elem = WebElementUtil.getElementById(driver, Id);

		if(elem.getAttribute("value").trim().isEmpty())
		{
			logger.info("Value is empty.");
			throw new Exception("Value is empty!");
		}
	}
	/**
	 * This method is to check if value exists in a textfield [to check for multileg parent] {modal update population}
	 * 
	 * @param driver
	 * @param row
	 * @throws Exception
	 */
	public void actionMultiLegValueExist(WebDriver driver, DataRow row) throws Exception {
		String idOfObj = driver.findElement(By.xpath("//div[(text() = '"+row.getUlObj()+"')]")).getAttribute("id");
		logger.info("Id: " + idOfObj);
		
		WebElement rowValues = WebElementUtil.getElementById(driver, row.getObjId());
		
		List<WebElement> childElement = null;
		// The header div id must end in '_' followed by the 1-based column number. For example, id
		// 'hdr_3' gives index 2, the third cell. A non-numeric last part throws
		// NumberFormatException.
		String[] val = idOfObj.split("_");
		int length = val.length;
		int i = Integer.parseInt(val[length - 1]);
		int index = i - 1;
		logger.info("i: " + i);
		logger.info("index: " + index);

		if (rowValues != null) {
			// Cells come from the tables nested in each td of the objId element, in document
			// order, and are picked by the column position.
			childElement = rowValues.findElements(By.xpath(".//td/table/tbody/tr/td"));
		}
		
		logger.info("Total Child Element: " + childElement.size());
		String element = childElement.get(index).getText();
		
		// The cell's rendered text is trimmed and compared exactly with the sheet value.
		if (element.trim().equals(row.getValue()))
			logger.info("The value '" + element + "' in the textfield matches with the sheet value '" + row.getValue()+ "'");
		else {
			throw new Exception("The value '" + element + "' in the textfield does not matches with the sheet value '"+ row.getValue() + "'");
		}
	}

	/**
	 * 
	 * This method is to type value in a modal information
	 * This operation is just like Relational type, but in this case the coupling id is used;
	 * the new id [replacedwith] is only looked up when the element has gone stale.
	 * 
	 * @param driver
	 * @param row
	 */
	public void actionRTypeFastMInfo(WebDriver driver, DataRow row) {
		logger.info("Inside TextField Operation:------------ ");

		//To find the coupling id of particular modal
		String idOfObj = driver.findElement(By.xpath("//div[(text()='"+row.getUlObj()+"')]")).getAttribute("id");
		
		//split through id
		  	String Id = new AutomationUtil().findIdPreMulti(idOfObj,row.getValueToAdd());
		  logger.info("Id = "+Id);
		  WebElement elementByIdSpan = driver.findElement(By.id(Id));
		  ((JavascriptExecutor)driver).executeScript("arguments[0].scrollIntoView(true);",elementByIdSpan);
		  ((JavascriptExecutor)driver).executeScript("arguments[0].focus();", elementByIdSpan);
		  
		  
    // If the field went stale while it was being emptied, it is looked up again through the
    // replacedwith attribute that holds the old id. Only that exception and interruption are
    // handled here; the value is then set by script on whichever element is current.
    try {
     
    	((JavascriptExecutor)driver).executeScript("arguments[0].value ='';",elementByIdSpan);
     Thread.sleep(1000);
        
    }
    catch (InterruptedException  e) {
    
     e.printStackTrace();
    }catch(StaleElementReferenceException see)
    {
     elementByIdSpan = driver.findElement(By.xpath("//*[@replacedwith='" + Id+ "']"));
    
    }
    ((JavascriptExecutor)driver).executeScript("arguments[0].value = arguments[1];",elementByIdSpan, row.getValue());
    ((JavascriptExecutor)driver).executeScript("arguments[0].scrollIntoView(false);",elementByIdSpan);
    
  
    logger.info("Success....\n");
  } 
	
	
	/**
	 * 
	 * This method is to type value in textbox having id and the new coupling id{here name is replacedwith}.. 
	 * The replacedwith id will change on refresh..hence the identification of text
	 * box will be from it coupling id.
	 * 
	 * @param driver
	 * @param row
	 * @throws Exception
	 */
	
	public void actionRTypeFastDTMInfo(WebDriver driver, DataRow row) throws Exception{
        logger.info("Inside TextField Operation:------------ ");
        //To find the coupling id of particular modal
  String idOfObj = driver.findElement(By.xpath("//div[(text()='"+row.getUlObj()+"')]")).getAttribute("id");
        //split through id
  
    String Id = new AutomationUtil().findIdPreMulti(idOfObj,row.getValueToAdd());

     logger.info("Id = "+Id);
  WebElement elementByIdSpan = driver.findElement(By.id(Id));
  ((JavascriptExecutor)driver).executeScript("arguments[0].scrollIntoView(true);",elementByIdSpan);
  ((JavascriptExecutor)driver).executeScript("arguments[0].focus();", elementByIdSpan);
     // The computed id is used twice: once to scroll to and focus the original field, and once to
     // find the input whose replacedwith attribute equals it. That second input is the one that
     // receives the value.
     WebElement newId=driver.findElement(By.cssSelector("input[replacedwith='" + Id + "']"));
     logger.info("new id for textbox" + newId);
     try
     {
         Thread.sleep(2000);
     }
     catch (InterruptedException  e) {
     
               e.printStackTrace();
     }
     
     ((JavascriptExecutor)driver).executeScript("arguments[0].value = arguments[1];",newId, row.getValue());
     ((JavascriptExecutor)driver).executeScript("arguments[0].scrollIntoView(false);",newId);
     
    
      
}
	
	/**
	 * Method to check the value in the row found by the given primary value and primary attribute.
	 * 
	 * @param driver the driver
	 * @param row the row
	 * @throws Exception the exception
	 */
	public void actionMatchMInfoVal(WebDriver driver, DataRow row) throws Exception {
		logger.info("Inside RowValueMatch");
		String pNode = null;
		List<WebElement> textSpanTag=new ArrayList<WebElement>();
		// Table rows are the tbody>tr children of every element whose class starts with objId, as
		// selected by the CSS ^= operator.
		List<WebElement>tr_collection = driver.findElements(By.cssSelector("*[class^='"+row.getObjId() + "']>tbody>tr"));
		
		logger.info("tr_collection size : " + tr_collection.size());
		
		// valueToAdd is 'primaryValue|primaryAttribute', for example 'Fund A|Name'. Without a '|',
		// value[1] throws ArrayIndexOutOfBoundsException.
		String value[] = row.getValueToAdd().split("\\|");
		
		String pAttr = value[1];
		
		String pValue =value[0];
		
		String pAttrId = driver.findElement(By.xpath("//div[(text() = '"+pAttr+"')]")).getAttribute("id");
		// The last '_' part of the header div id is the column number. XPath td[j] is 1-based, so
		// j is used as it stands here, while the list index further down subtracts one.
		String[] pId = pAttrId.split("_");
		
		int len = pId.length;
		int j = Integer.parseInt(pId[len - 1]);
		logger.info("index of primary node:" + j);
		
		for (WebElement trElement : tr_collection) {
			((JavascriptExecutor)driver).executeScript("arguments[0].scrollIntoView(true);", trElement);
			WebElement column =trElement.findElement(By.xpath(".//td["+j+"]"));
			
			// The cell's title attribute, not its text, is compared with the primary value,
			// exactly and case-sensitively.
			String columnText = column.getAttribute("title");
			logger.info("Checking for " + pValue + " => "+columnText);
			
			if (pValue.equals(columnText)) {
				logger.info("Match Found ");			
				// The id of the matching cell's parent row is kept, and the loop stops at the
				// first match.
				pNode =column.findElement(By.xpath("..")).getAttribute("id");
		    logger.info("Primary attribute is found in row"+pNode);
				break;
			}
		}
		
		String idOfObj = driver.findElement(By.xpath("//div[(text() = '"+row.getUlObj()+"')]")).getAttribute("id");
		logger.info("Id: " + idOfObj);
		
		String[] val = idOfObj.split("_");
		int length = val.length;
		int i = Integer.parseInt(val[length - 1]);
		int index = i - 1;
		logger.info("i: " + i);
		logger.info("index: " + index);
		
		// Checked before the row lookup, so a missing primary value fails with a message naming
		// the value.
		if (pNode == null) {
			throw new Exception("No row has a cell titled '" + pValue + "'");
		}
		WebElement rowId=driver.findElement(By.id(pNode));
		logger.info("Id exist"+rowId);
		
		List<WebElement> childElement = null;
		
		if (pNode != null) {
			// .//tr inside the matched row finds its nested table rows. The one at the ulObj
			// column number minus one holds the value to compare.
			childElement = rowId.findElements(By.xpath(".//tr"));
			logger.info("Total Child Element: " + childElement.size());
		}
				String element = childElement.get(index).getText();

				if (element.trim().equals(row.getValue())) {
					logger.info("The value '" + element
							+ "' in the textfield matches with the sheet value '" + row.getValue() + "'");
					logger.info("Success....\n");
				} else {
					throw new Exception("The value '" + element	+ "' in the textfield does not matches with the sheet value '"+ row.getValue() + "'");
				}
	}
	
	/**
	 * This method is to match the value in textbox and data mentioned in excel sheet
	 * This operation in just like data match {match to text attribute property}, but in this the coupling id is used ..
	 * 
	 * @param driver
	 * @param row
	 * @throws DataMatchException
	 */
	public void actionMInfoMatch(WebDriver driver, DataRow row) throws DataMatchException {
		logger.info("Inside TextField Operation:------------ ");
		//To find the coupling id of particular modal
		String attrHeaderId = driver.findElement(By.xpath("//div[(text()='"+row.getUlObj()+"')]")).getAttribute("id");
		
		//split through id
		
		 String Id = new AutomationUtil().findIdPreMulti(attrHeaderId,row.getValueToAdd());
				 logger.info("Id = "+Id);
				 
  // The value attribute is compared exactly and without trimming; the message reports both sides.
  WebElement elem = WebElementUtil.getElementById(driver, Id);
  ((JavascriptExecutor) driver).executeScript("arguments[0].scrollIntoView(true);", elem);
      logger.info("Value in textbox : "+elem.getAttribute(QAAutomationConstants.ATTR_VAL));
      logger.info("Value in Sheet : "+ row.getValue() );
      if(elem.getAttribute(QAAutomationConstants.ATTR_VAL).equals(row.getValue())){
      logger.info("Value Matched.");
      }
      else{
    	  throw new DataMatchException("Data "+elem.getAttribute(QAAutomationConstants.ATTR_VAL)+" does not match with "+row.getValue()); 
      }
      
    logger.info("Success....\n");	
}
	
	
	/**
	 * 
	 * This method is called to just expand all 3 level
	 * 
	 * @param driver
	 * @param row
	 */
	public void actionRType(WebDriver driver, DataRow row) {
		// The value is split on '>' into up to three levels and the last one is searched: 'A>B>C'
		// searches for 'C' and 'A>B' for 'B'. With one part, or with four or more parts, index 0
		// is used.
		String[] grade = row.getValue().split(">");
		int idx = 0;
		if (grade.length == 3)
			idx = 2;
		else if (grade.length == 2)
			idx = 1;
		logger.info("search for : " + grade[idx]);
		List<WebElement> elem = driver.findElements(By.xpath("//td[(text()='" + grade[idx] + "')]"));
		logger.info("List size : " + elem.size());
		Iterator<WebElement> itr = elem.iterator();
		boolean flag = false;
		// Every td whose text equals that level gets its expander clicked: the first element that
		// getSuccessor returns for getPrevSib of the td's parent. When no td matches, nothing is
		// clicked and no exception is thrown.
		while (itr.hasNext()) {
			WebElement elem2 = itr.next();
			WebElement grade1 = elem2.findElement(By.xpath(".."));
			WebElement parent = WebElementUtil.getPrevSib(grade1);
			List<WebElement> chList = WebElementUtil.getSuccessor(parent);
			WebElement expand = chList.get(0);
			logger.info("expandTag : " + expand.getTagName());
			expand.click();
		}

	

	}
	
	/**
	 * This method finds the text box by its displayname attribute and sends the value
	 * @param driver
	 * @param row
	 */
	
	public void actionTypeByName(WebDriver driver, DataRow row){
		logger.info("Inside TextField Operation:------------ ");
		// Matches an input whose displayname attribute equals ulObj, then clears it and types with
		// key events.
		WebElement dispName=driver.findElement(By.cssSelector("input[displayname='"+row.getUlObj()+"']"));
		dispName.clear();
		dispName.sendKeys(row.getValue());	
		logger.info("Success....\n");
	}
	
	/**
	 * This method is to match the value in textbox and data mentioned in excel sheet..
	 * The text box is searched in all tabs, identified by the text of the span related to it.
	 * @param driver
	 * @param row
	 * @throws Exception
	 */
	public void actionFindElementInAllTabsCheckBefore(WebDriver driver, DataRow row) throws Exception {
		// Uses the same tab walk as actionFindElementInAllTabsTypeFast, but compares the trimmed
		// field value with objId. A mismatch in the first tab where the span is found throws at
		// once; later tabs are not tried.
		List<WebElement> tabs = driver.findElements(By.cssSelector("div[class='"+row.getValue()+"']>ul>li>a"));
		logger.info("No of tabs: "+tabs.size());
	
		
		//flag is true in presence of our required element
		boolean flag = false;
	
		for(WebElement elem : tabs){
			
			((JavascriptExecutor)driver).executeScript("arguments[0].scrollIntoView(true);", elem);
			
			//flag is false in absence of interested text
			flag = false;
			
			String text = elem.getText();
			WebElement link = driver.findElement(By.linkText(text));
			((JavascriptExecutor)driver).executeScript("arguments[0].click();", link);
			
			Thread.sleep(2000);
			
			List<WebElement> attributeUI = driver.findElements(By.cssSelector("span"));
		
			for(int i = 0; i < attributeUI.size();i++){
				((JavascriptExecutor)driver).executeScript("arguments[0].scrollIntoView(true);",attributeUI.get(i));
				String element = attributeUI.get(i).getText();
				((JavascriptExecutor)driver).executeScript("arguments[0].scrollIntoView(false);",attributeUI.get(i));
				if(element.toLowerCase().equals(row.getUlObj().toLowerCase())){
					flag = true;
					String Id = findRelationalSpanTitleElem(driver, row, element);
					//checking for the value..
					WebElement elementByIdSpan = driver.findElement(By.id(Id));
					
					((JavascriptExecutor) driver).executeScript("arguments[0].scrollIntoView(true);", elementByIdSpan);
					
					String txtVal = elementByIdSpan.getAttribute("value");
                    ((JavascriptExecutor)driver).executeScript("arguments[0].scrollIntoView(false);",elementByIdSpan);
					if(txtVal.trim().equals(row.getObjId()))
						logger.info("Value checked in TextField...");
					else{
						throw new Exception("The value '" + txtVal + "' in the textfield does not matches with the sheet value '"+ row.getObjId() + "'");
					}
		    		break;
				}				
			}
			
			if(flag){
				break;
			}
		}
		
		if(!flag)
			throw new Exception("Element does not exists");
		
		logger.info("Success");		

	}

	/**
	 * This method is to match value in a textfield with the
	 * value that is provided in excel sheet. The text field is identified
	 * by the display name in the displayname attribute of the input tag;
	 * {@code <input displayname="<DisplayName>" >} shall be
	 * given in the column U of the XLS sheet
	 * 
	 * @param driver
	 * 
	 * @param row
	 * @throws Exception
	 */
	public void actionRCheckByName(WebDriver driver, DataRow row) throws Exception {
		
		logger.info("Inside TextField Operation:------------ ");
		// Reads the value attribute of the input whose displayname equals ulObj; the trimmed page
		// value must equal the sheet value exactly.
		String val = driver.findElement(By.cssSelector("input[displayname='" + row.getUlObj() + "']")).getAttribute("value");
		logger.info("Text in textbox is:" + val);
		if(val.trim().equals(row.getValue()))
			logger.info("Value matched");
		else{
			throw new Exception("The value '" + val + "' in the textfield does not matches with the sheet value '"+ row.getValue() + "'");
		}	  
	}

	/**
	 * This method is to match value in label tag , by checking for substring 
	 * provided . Identification of label is through coupling id {like : validationMessage}
	 * throwing an exception if the substring does not exist in the text of the found label 
	 * @param driver
	 * @param row
	 * @throws DataMatchException
	 */
	public void actionValidationCheck(WebDriver driver, DataRow row) throws DataMatchException
	{
		// Takes the first label whose id contains objId. The substring test is case-sensitive:
		// 'Field is required' contains 'required' but not 'Required'.
		WebElement emptyNote = driver.findElement(By.cssSelector("label[id*='" + row.getObjId() + "']"));
		String elem = emptyNote.getText();
		logger.info(elem);

		if (!elem.contains(row.getValue())) {
			throw new DataMatchException("The data : " + elem + " does not contain " + row.getValue());
		}

	}

	/**
	 * Method to type a textfield value by using relational feature..
	 * This method identifies the td having the text of the provided name
	 * Inside its parent row, using xpath, it locates the input of the third cell
	 * Clears it and sends the provided value
	 * 
	 * @param driver
	 * @param row
	 */

	public void actionRTypeDecVal(WebDriver driver, DataRow row) {
		
		WebElement attrname = driver.findElement(By.xpath("//tr/td[text()='" + row.getUlObj() + "']"));
		// From the cell whose text equals ulObj, the XPath steps up to its row and takes the input
		// in a td that is the third cell of its parent.
		WebElement val = attrname.findElement(By.xpath("..//td[3]/input"));
		val.clear();
		val.sendKeys(row.getValue());
		logger.info("Success..");
	}



	public void actionAddRuleNLPCheck(WebDriver driver, DataRow row) throws Exception {
		// valueToAdd must hold five '|'-separated parts: popup text, OK button text, dropdown id,
		// rule type text and cancel button id. With fewer parts, get throws an index exception
		// before the page is touched.
		List<String> val = Arrays.asList(row.getValueToAdd().split("\\|"));
		String popuptext = val.get(0).trim();
		String textok = val.get(1).trim();
		String dropdownId = val.get(2).trim();
		String textSelectRuleType = val.get(3).trim();
		String cancelbutton = val.get(4).trim();
		WebElement elem = driver.findElement(By.id(row.getObjId()));
		
		((JavascriptExecutor) driver).executeScript("document.getElementById('" + row.getObjId() + "').value='" + row.getValue() + "';");

		elem.sendKeys(Keys.chord(Keys.CONTROL, "a"));
		((JavascriptExecutor) driver).executeScript("arguments[0].click();",
                driver.findElement(By.id(row.getUlObj())));

		// The check is inverted: finding the popup means the rule was not converted. After the
		// popup is dismissed, FailedTaskException is thrown, and it is not caught here. A missing
		// or hidden element anywhere in this block, including the first popup lookup, counts as a
		// successfully added rule.
		try {

			logger.info("Check for NLP popup..");
			Thread.sleep(2000);
			WebElement convertedPopup = driver
					.findElement(By.xpath("//div[(text()='" + popuptext + "')]"));
			AutomationUtil.snatchScreenShot(driver);
			// Click Ok button on popup
			convertedPopup = driver.findElement(By.xpath("//button[(text()='" + textok + "')]"));
			convertedPopup.click();
			// Select rule type dropdown

			driver.findElement(By.id(dropdownId)).click();
			Thread.sleep(2000);

			driver.findElement(By.xpath("//div[(text()='" + textSelectRuleType + "')]")).click();
			Thread.sleep(2000);

			driver.findElement(By.xpath("//div[@id='" + cancelbutton + "']")).click();

			logger.info("Rule conversion failed");
			throw new FailedTaskException("Failed due to NLP popup");

		} catch (NoSuchElementException | ElementNotVisibleException e) {
			logger.info("Success..Rule Added Successfully...Moving to next flow....\n.");
			return;
		}

	}

	/**
	 * Takes the first span whose whole text equals ulObj, reads its id and hands it, with
	 * valueToAdd, to findIdPre. The result is the id of the field that the calling action reads or
	 * fills.
	 */
	public String findRelationalSpanTextElem(WebDriver driver, DataRow row) {
		String idOfObj = driver.findElement(By.xpath("//span[(text()='" + row.getUlObj() + "')]"))
				.getAttribute("id");
		logger.info("idOfObj::" + idOfObj);

		String Id = new com.renrevan.qaautomation.util.AutomationUtil().findIdPre(idOfObj, row.getValueToAdd());
		logger.info("Id = " + Id);
		return Id;

	}

	/**
	 * Same as findRelationalSpanTextElem, but the label is the first link whose text equals ulObj.
	 */
	public String findRelationalLinkTextElem(WebDriver driver, DataRow row) {
		String idOfObj = driver.findElement(By.xpath("//a[(text()='" + row.getUlObj() + "')]"))
				.getAttribute("id");
		logger.info("idOfObj::" + idOfObj);

		String Id = new com.renrevan.qaautomation.util.AutomationUtil().findIdPre(idOfObj, row.getValueToAdd());
		logger.info("Id = " + Id);
		return Id;

	}

	/**
	 * The label span is found by its title attribute, using text supplied by the caller rather
	 * than a value from the row.
	 */
	public String findRelationalSpanTitleElem(WebDriver driver, DataRow row, String text) {
		String idOfObj = driver.findElement(By.cssSelector("span[title='" + text + "']"))
				.getAttribute("id");
		logger.info("idOfObj::" + idOfObj);

		String Id = new com.renrevan.qaautomation.util.AutomationUtil().findIdPre(idOfObj, row.getValueToAdd());
		logger.info("Id = " + Id);
		return Id;

	}

	/**
	 * Runs the same sequence twice around a two-second pause: a Ctrl key press, a hover, and focus
	 * by script. The first pass empties the field; the second sets the value by script, so no
	 * typing events fire for the value.
	 */
	public void typeTextFast(WebDriver driver, DataRow row, WebElement elementByIdSpan) {
		((JavascriptExecutor) driver).executeScript("arguments[0].scrollIntoView(true);",
				elementByIdSpan);
		elementByIdSpan.sendKeys(Keys.CONTROL);
		new Actions(driver).moveToElement(elementByIdSpan).perform();
		((JavascriptExecutor) driver).executeScript("arguments[0].focus();", elementByIdSpan);
		((JavascriptExecutor) driver).executeScript("arguments[0].value = '';", elementByIdSpan);
		try {
			Thread.sleep(2000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		elementByIdSpan.sendKeys(Keys.CONTROL);
		new Actions(driver).moveToElement(elementByIdSpan).perform();
		((JavascriptExecutor) driver).executeScript("arguments[0].focus();", elementByIdSpan);
		((JavascriptExecutor) driver).executeScript("arguments[0].value = '" + row.getValue() + "';",
				elementByIdSpan);

		((JavascriptExecutor) driver).executeScript("arguments[0].scrollIntoView(false);",
				elementByIdSpan);
	}

	/**
	 * Same sequence as typeTextFast, but writes objId, which is where the all-tabs actions keep
	 * the text to type.
	 */
	public void typeTextFastAllTabs(WebDriver driver, DataRow row, WebElement elementByIdSpan) {
		((JavascriptExecutor) driver).executeScript("arguments[0].scrollIntoView(true);",
				elementByIdSpan);
		elementByIdSpan.sendKeys(Keys.CONTROL);
		new Actions(driver).moveToElement(elementByIdSpan).perform();
		((JavascriptExecutor) driver).executeScript("arguments[0].focus();", elementByIdSpan);
		((JavascriptExecutor) driver).executeScript("arguments[0].value = '';", elementByIdSpan);
		try {
			Thread.sleep(2000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		elementByIdSpan.sendKeys(Keys.CONTROL);
		new Actions(driver).moveToElement(elementByIdSpan).perform();
		((JavascriptExecutor) driver).executeScript("arguments[0].focus();", elementByIdSpan);
		((JavascriptExecutor) driver).executeScript("arguments[0].value = '" + row.getObjId() + "';",
				elementByIdSpan);
		((JavascriptExecutor) driver).executeScript("arguments[0].scrollIntoView(false);",
				elementByIdSpan);
	}

	/**
	 * Matches an input whose name attribute equals objId exactly, empties it by script and then
	 * types with key events.
	 */
	public void actionTypeName(WebDriver driver, DataRow row) {
		((JavascriptExecutor) driver).executeScript("arguments[0].value = '';",
				driver.findElement(By.xpath("//input[@name='" + row.getObjId() + "']")));
		driver.findElement(By.xpath("//input[@name='" + row.getObjId() + "']")).sendKeys(row.getValue());
		logger.info("Success....\n");
	}

	public void actionDateTime(WebDriver driver, DataRow row) {
		String finaldatetime = null;
		String datetimeFormat = row.getValue();

		// value is the date pattern. An empty valueToAdd uses the current time; otherwise it is
		// parsed as an integer offset and passed to currentDateTime, so '30' becomes 30, and
		// non-numeric text throws NumberFormatException.
		if (row.getValueToAdd().isEmpty()) {
			finaldatetime = com.renrevan.qaautomation.util.AutomationUtil.currentDateTime(datetimeFormat);
		} else {
			int timeDelay = Integer.parseInt(row.getValueToAdd());
			finaldatetime = com.renrevan.qaautomation.util.AutomationUtil.currentDateTime(datetimeFormat, timeDelay);
		}
		// The field is found by partial id, and it is looked up again for each script call: once
		// to empty it and once to write the formatted date.
		logger.info(finaldatetime);
		((JavascriptExecutor) driver).executeScript("arguments[0].value = '';",
				WebElementUtil.getElementByPartialId(driver, row.getObjId()));// Flushing old data
		((JavascriptExecutor) driver).executeScript("arguments[0].value = '" + finaldatetime + "';",
				WebElementUtil.getElementByPartialId(driver, row.getObjId()));

	}

	public void actionEnterDateTime(WebDriver driver, DataRow row) {
		String datetimeFormat = row.getValue();
		// Formats locally with SimpleDateFormat instead of AutomationUtil. An invalid pattern
		// throws IllegalArgumentException here. With pattern 'dd/MM/yyyy HH:mm' and valueToAdd
		// '-90', the field receives the time ninety minutes ago.
		DateFormat dateFormat = new SimpleDateFormat(datetimeFormat);
		Calendar cal = Calendar.getInstance();
		String finalDateTime;
		// Shift the current time by the given number of minutes, if any
		if (!row.getValueToAdd().isEmpty()) {
			cal.add(Calendar.MINUTE, Integer.parseInt(row.getValueToAdd()));
		}
		finalDateTime = dateFormat.format(cal.getTime());
		logger.info(finalDateTime);
		((JavascriptExecutor) driver).executeScript("arguments[0].value = '';",
				WebElementUtil.getElementByPartialId(driver, row.getObjId()));// Flushing old data
		((JavascriptExecutor) driver).executeScript("arguments[0].value = '" + finalDateTime + "';",
				WebElementUtil.getElementByPartialId(driver, row.getObjId()));

	}

	public void actionFTPType(WebDriver driver, DataRow row) {
		// Uses the input whose key attribute equals objId: focus, then a script-set value. No key
		// events fire and no Success line is logged.
		WebElement txtbox = driver.findElement(By.cssSelector("input[key='" + row.getObjId() + "']"));
		((JavascriptExecutor) driver).executeScript("arguments[0].focus();", txtbox);
		((JavascriptExecutor) driver).executeScript("arguments[0].value = '" + row.getValue() + "';", txtbox);

	}

	/**
	 * The cell is searched only inside tr. The target
	 * is the second input under the cell's predecessor, so at least two inputs must exist.
	 */
	public void actionTypeDReport(WebDriver driver, DataRow row) {
		WebElement tr = WebElementUtil.getElementById(driver, row.getObjId());
		WebElement attribute = tr.findElement(By.xpath(".//td[(text()='" + row.getUlObj() + "')]"));
		WebElement par = WebElementUtil.getPredecessor(attribute);
		WebElement actionElem = WebElementUtil.getSuccessorByTagName(par, "input")
				.get(1);

		((JavascriptExecutor) driver).executeScript("arguments[0].value = '';", actionElem);
		// The second input is emptied by script and then typed into with real key events.
		actionElem.sendKeys(row.getValue());
	}

	public void actionRelationalTypeAfter(WebDriver driver, DataRow row) {
		logger.info("Inside TextField Operation:------------ ");

		String idOfObj = driver.findElement(By.xpath("//span[(text()='" + row.getUlObj() + "')]"))
				.getAttribute("id");
		logger.info("idOfObj::" + idOfObj);
		// Unlike actionRelationalTypeBefore, the target id comes from the static findId rather
		// than from findIdPre, and it is then cleared and typed into with key events.
		String Id = com.renrevan.qaautomation.util.AutomationUtil.findId(idOfObj, row.getValueToAdd());
		logger.info("Id = " + Id);
		driver.findElement(By.id(Id)).clear();
		driver.findElement(By.id(Id)).sendKeys(row.getValue());
		logger.info("Success....\n");

	}

	public void actionTextClick(WebDriver driver, DataRow row) {
		String className = row.getObjId();
		List<WebElement> texts = driver
				.findElements(By.xpath("//*[(text()= '" + row.getValue() + "')]"));
		// Among all elements whose own text equals value, only the first displayed one whose class
		// attribute equals objId exactly is clicked. When none qualifies, nothing happens and no
		// exception is thrown.
		for (WebElement text : texts) {
			if (text.getAttribute("class").equals(className) && text.isDisplayed()) {
				new Actions(driver).moveToElement(text).click().build().perform();
				break;
			}
		}

	}

	public void actionRelationalTypeBefore1(WebDriver driver, DataRow row) throws Exception {

		logger.info("Inside TextField Operation:------------ ");
		// Uses the same link-then-span lookup as actionRelationalTypeBefore, but types with real
		// key events after clear() and does not scroll the field back afterwards.
		if (!driver.findElements(By.xpath("//a[(text()='" + row.getUlObj() + "')]")).isEmpty()) {
			String Id = findRelationalLinkTextElem(driver, row);
			WebElement elementById = driver.findElement(By.id(Id));

			((JavascriptExecutor) driver).executeScript("arguments[0].scrollIntoView(true);",
					elementById);
			elementById.clear();
			elementById.sendKeys(row.getValue());
		} else if (!driver.findElements(By.xpath("//span[(text()='" + row.getUlObj() + "')]")).isEmpty()) {

			String Id = findRelationalSpanTextElem(driver, row);

			WebElement elementByIdSpan = driver.findElement(By.id(Id));
			((JavascriptExecutor) driver).executeScript("arguments[0].scrollIntoView(true);",
					elementByIdSpan);
			elementByIdSpan.clear();
			elementByIdSpan.sendKeys(row.getValue());
		} else {
			throw new Exception();

		}
		logger.info("Success....\n");

	}

	public void actionDateTimeId(WebDriver driver, DataRow row) {
		String datetimeFormat;
		String finaldatetime = null;
		datetimeFormat = row.getValue();
		// Same as actionDateTime, except that the field is found by full id instead of partial id.
		if (row.getValueToAdd().isEmpty()) {
			finaldatetime = com.renrevan.qaautomation.util.AutomationUtil.currentDateTime(datetimeFormat);
		} else {
			int timeDelay = Integer.parseInt(row.getValueToAdd());
			finaldatetime = com.renrevan.qaautomation.util.AutomationUtil.currentDateTime(datetimeFormat, timeDelay);
		}
		logger.info(finaldatetime);
		((JavascriptExecutor) driver).executeScript("arguments[0].value = '';",
				WebElementUtil.getElementById(driver, row.getObjId()));// Flushing old data
		((JavascriptExecutor) driver).executeScript("arguments[0].value = '" + finaldatetime + "';",
				WebElementUtil.getElementById(driver, row.getObjId()));

	}

	public void actionTypeByAttr(WebDriver driver, DataRow row) {

		String[] locator = row.getObjId().split("\\|");
		String attr = locator[0];
		String val = locator[1];
		WebElement inputBox = driver
				.findElement(By.xpath("//*[(@" + attr + "='" + val + "')]"));
		((JavascriptExecutor) driver).executeScript("arguments[0].value ='';", inputBox);
		inputBox.sendKeys(row.getValue());

	}

	public void actionRTypeFastMInfoCons(WebDriver driver, DataRow row) throws Exception {

		logger.info("Inside TextField Operation:------------ ");
		Boolean flag = false;
		String idOfObj = driver.findElement(By.xpath("//div[(text()='" + row.getUlObj() + "')]"))
				.getAttribute("id");
		// findIdPreMultiByRow also takes objId, so the target id depends on the header div id, on
		// valueToAdd and on objId.
		String Id = new com.renrevan.qaautomation.util.AutomationUtil().findIdPreMultiByRow(idOfObj, row.getValueToAdd(), row.getObjId());
		logger.info("Id = " + Id);
		WebElement elementByIdSpan = driver.findElement(By.id(Id));
		new Actions(driver).moveToElement(elementByIdSpan).perform();
		((JavascriptExecutor) driver).executeScript("arguments[0].focus();", elementByIdSpan);
		// After the computed field is focused, the whole page is searched for inputs whose id
		// contains 'Hidden'. The first displayed one gets the text, and the computed field is left
		// untouched.
		List<WebElement> hiddenElements = driver
				.findElements(By.xpath("//input[contains(@id,'Hidden')]"));
		logger.info("Total elements with Hidden in id : " + hiddenElements.size());
		for (WebElement e : hiddenElements) {
			if (e.isDisplayed()) {
				e.sendKeys(row.getValue());
				flag = true;
				break;
			}
		}
		// Only when no such input is displayed is the computed field itself emptied by script and
		// typed into.
		if (!flag) {
			((JavascriptExecutor) driver).executeScript("arguments[0].value ='';",
					elementByIdSpan);
			elementByIdSpan.sendKeys(row.getValue());
		}
		logger.info("Success....\n");

	}

	public void actionEnterTags(WebDriver driver, DataRow row) throws Exception {
		// Takes the first element whose class contains objId. It is emptied by script, then the
		// value is typed and followed by Enter.
		WebElement ele = driver.findElement(By.cssSelector("[class*='" + row.getObjId() + "']"));
		((JavascriptExecutor) driver).executeScript("arguments[0].value ='';", ele);
		ele.sendKeys(row.getValue());
		ele.sendKeys(Keys.ENTER);
	}

	public void actionAddRuleNLP(WebDriver driver, DataRow row)
			throws ElementInvisibleException, InterruptedException {
		// ulObj is 'name|priority'; the name and priority fields are found by fixed ids and
		// cleared before typing.
		String[] ruleData = row.getUlObj().split("\\|");
		WebElement ruleName = driver.findElement(By.id("NLPEditorRuleName"));
		ruleName.clear();
		ruleName.sendKeys(ruleData[0]);

		WebElement rulePriority = driver.findElement(By.id("NLPEditorRulePriority"));
		rulePriority.clear();
		rulePriority.sendKeys(ruleData[1]);

		// objId and value are parallel '|' lists. A single id means one rule field, with an
		// optional second value naming an action icon. Several ids mean the where, if and
		// otherwise fields, filled in that order.
		String[] ids = row.getObjId().split("\\|");
		String[] values = row.getValue().split("\\|");
		if (ids.length == 1) {
			if (values.length > 1) {
				// The icon id is built from the second value; for example, 'Add' gives
				// 'NLPEditorAddAction'. The icon is clicked before the rule text is typed.
				values[1] = "NLPEditor" + values[1] + "Action";

				// Select the option on add Dropdown
				WebElement clickOnIcon = driver.findElement(By.id(values[1]));
				new Actions(driver).moveToElement(clickOnIcon).perform();
				clickOnIcon.click();
			}

			WebElement typeRule = driver.findElement(By.id(ids[0]));
			new Actions(driver).moveToElement(typeRule).perform();
			typeRule.clear();
			typeRule.sendKeys(values[0]);

		} else {
			WebElement whereCondition = driver.findElement(By.id(ids[0]));
			new Actions(driver).moveToElement(whereCondition).perform();
			whereCondition.clear();
			whereCondition.sendKeys(values[0]);
			WebElement ifCondition = driver.findElement(By.id(ids[1]));
			new Actions(driver).moveToElement(ifCondition).perform();
			ifCondition.clear();
			ifCondition.sendKeys(values[1]);
			// The third id is either the literal 'Aggregate Key On', which opens the multi-select
			// and picks values[2] through CheckBoxHandler, or the id of the otherwise field, which
			// is typed into with values[2]. With exactly two values, the otherwise field is
			// skipped.
			if (ids[2].equals("Aggregate Key On") && values.length == 3) {
				WebElement otherwise = driver.findElement(By.id("NLPEditorAggregateKeySection_content")).findElement((By.xpath(".//*[@class='ms-parent ms-choice-custom']")));
				new Actions(driver).moveToElement(ifCondition).perform();
				otherwise.click();
				CheckBoxHandler.clickMultipleByValue(driver, values[2]);
			} else {
				if (values.length != 2) {
					WebElement otherwiseText = driver.findElement(By.id(ids[2]));
					otherwiseText.clear();
					otherwiseText.sendKeys(values[2]);
				}
			}
		}


		Thread.sleep(2000);
		WebElement saveButton = driver.findElement(By.id(row.getValueToAdd()));
		new Actions(driver).moveToElement(saveButton).perform();

		// A save button whose class string is exactly 'NLPEditorRuleButton disable_nlp_save' is
		// treated as disabled: screen_Bucket is clicked and ElementInvisibleException is thrown
		// without saving. Any other class string, even one with extra classes, leads to the click.
		if (saveButton.getAttribute("class").equals("NLPEditorRuleButton disable_nlp_save")) {
			driver.findElement(By.id("screen_Bucket")).click();
			throw new ElementInvisibleException("Save button is disabled, refreshing");
		}
		saveButton.click();

	}

	public void actionTypeByText(WebDriver driver, DataRow row) {
		// contains(text(), objId) picks the first element with a text node containing objId.
		// Ctrl+A then typing replaces its selected content, and a Tab follows only when ulObj is
		// exactly 'TAB'.
		WebElement inputBox = driver.findElement(By.xpath("//*[contains(text(), '" + row.getObjId() + "')]"));
		new Actions(driver).moveToElement(inputBox).perform();
		inputBox.sendKeys(Keys.chord(Keys.CONTROL, "a"));
		inputBox.sendKeys(row.getValue());
		if(row.getUlObj().equals("TAB")){
		inputBox.sendKeys(Keys.TAB);
		}
		logger.info("Success");

	}



	public void actionRelationalCheckBeforeTag(WebDriver driver, DataRow data) throws Exception {
		logger.info("Inside TextField Operation:------------ ");
		// Same lookup as actionRelationalCheckBefore with the roles swapped: value is the label
		// text and ulObj is the expected field content, read from 'Text' for links and from
		// 'value' for spans.
		if (!driver.findElements(By.xpath("//a[(text()='" + data.getValue() + "')]")).isEmpty()) {
			String idOfObj = driver.findElement(By.xpath("//a[(text()='" + data.getValue() + "')]"))
					.getAttribute("id");
			logger.info("idOfObj::" + idOfObj);
			String Id = new AutomationUtil().findIdPre(idOfObj, data.getValueToAdd());
			logger.info("Id = " + Id);
			String txtVal = driver.findElement(By.id(Id)).getAttribute("Text");
			if (!txtVal.trim().equals(data.getUlObj())) {
				throw new Exception("The value '" + txtVal
						+ "' in the textfield does not matches with the sheet value '" + data.getUlObj() + "'");
			} else
				logger.info("Value checked in TextField...");

		} // end of if
		else if (!driver.findElements(By.xpath("//span[(text()='" + data.getValue() + "')]")).isEmpty()) {
			String idOfObj = driver.findElement(By.xpath("//span[(text()='" + data.getValue() + "')]"))
					.getAttribute("id");
			logger.info("idOfObj::" + idOfObj);
			String Id = new AutomationUtil().findIdPre(idOfObj, data.getValueToAdd());
			logger.info("Id = " + Id);
			String txtVal = driver.findElement(By.id(Id)).getAttribute("value");
			if (!txtVal.trim().equals(data.getUlObj())) {
				throw new Exception("The value '" + txtVal
						+ "' in the textfield does not matches with the sheet value '" + data.getUlObj() + "'");
			} else
				logger.info("Value checked in TextField...");
		} else {
			throw new Exception("Element not found");
		}
		logger.info("Success....\n");
	}

	public static WebElement getSection(WebDriver driver, String sectionName) {
		// sectionName is either a heading text or 'heading|mode'. The mode is matched by
		// substring, in the order Previous, fxclick, threshold, so 'Fees|threshold' takes the
		// third branch. An unknown mode falls to the plain branch, where the whole string, '|'
		// included, is matched against the headings.
		if (sectionName.contains("|")
				&& sectionName.split(Pattern.quote("|"))[1].contains("Previous")) {
			List<WebElement> heading;
			heading = driver.findElements(By.className("questionHeading"));
			for (WebElement f : heading) {
				// A heading matches when its textContent, lowercased with spaces removed, contains
				// the name normalised the same way: 'Fund Details' matches the heading 'FUND
				// DETAILS (USD)'.
				if (f.getAttribute("textContent").toLowerCase().replace(" ", "").contains(
						sectionName.split(Pattern.quote("|"))[0].toLowerCase().replace(" ", ""))) {

					// For Previous, the element three levels above the heading is searched for the
					// compare arrow box, and its oldText child is returned instead of the heading.
					WebElement parent = WebElementUtil.getPredecessor(f);
					WebElement grandParent = WebElementUtil.getPredecessor(parent);
					WebElement sectionScope = WebElementUtil.getPredecessor(grandParent);
					return sectionScope.findElement(By.xpath(".//*[contains(@class,'questionSupport arrow_box compareArrow')]")).findElement(By.className("oldText"));
				}
			}
		} else if (sectionName.contains("|")
				&& sectionName.split(Pattern.quote("|"))[1].contains("fxclick")) {
			List<WebElement> headings;
			headings = driver.findElements(By.className("questionHeading"));
			// The fxclick and threshold branches return the heading itself after scrolling it to
			// the bottom edge of the view; the caller reads the mode again to decide what to do.
			for (WebElement e : headings) {
				if (e.getAttribute("textContent").toLowerCase().replace(" ", "")
						.contains(sectionName.split(Pattern.quote("|"))[0].toLowerCase().replace(" ", ""))) {

					((JavascriptExecutor) driver).executeScript("arguments[0].scrollIntoView(false);", e);

					return e;
				}
			}
		} else if (sectionName.contains("|")
				&& sectionName.split(Pattern.quote("|"))[1].contains("threshold")) {
			List<WebElement> headings;
			headings = driver.findElements(By.className("questionHeading"));
			for (WebElement e : headings) {
				if (e.getAttribute("textContent").toLowerCase().replace(" ", "")
						.contains(sectionName.split(Pattern.quote("|"))[0].toLowerCase().replace(" ", ""))) {

					((JavascriptExecutor) driver).executeScript("arguments[0].scrollIntoView(false);", e);

					return e;
				}
			}
		} else {
			List<WebElement> headings;
			headings = driver.findElements(By.className("questionHeading"));
			for (WebElement e : headings) {
				if (e.getAttribute("textContent").toLowerCase().replace(" ", "")
						.contains(sectionName.toLowerCase().replace(" ", ""))) {
					// Scrolling is skipped when an input with the value 'Approve Changes' is on
					// the page; the heading is returned either way.
					if (driver.findElements(By.cssSelector("input[value='Approve Changes']")).size() == 0)
						((JavascriptExecutor) driver).executeScript("arguments[0].scrollIntoView(false);", e);

					return e;

				}
			}
		}
		// Returned when no heading matches. Callers pass the result straight to Actions or
		// getPredecessor, so the step then fails there instead of with a DataMatchException.
		return null;
	}

	/**
	 * Header rows come from questionRow, or from qTabularRow when there are none. Rows without
	 * child elements are dropped, so the indexes the callers use count only non-empty rows.
	 */
	public static List<WebElement> getRows(WebDriver driver, WebElement rowContainer) {
		List<WebElement> rowsTemp, rows;
		rowsTemp = rowContainer.findElements(By.className("questionRow"));
		if (rowsTemp.isEmpty()) {
			rowsTemp = rowContainer.findElements(By.className("qTabularRow"));
		}
		rows = new ArrayList<WebElement>();
		for (WebElement e : rowsTemp) {
			if (!WebElementUtil.getAllImmediateSuccessors(e).isEmpty())
				rows.add(e);
		}
		return rows;
	}

	/**
	 * Keeps tabularRow elements that have children and whose class string does not contain
	 * 'tabularRow hidden'. The test is on the literal class text, so a class written as 'hidden
	 * tabularRow' is kept.
	 */
	public static List<WebElement> getTabularRows(WebDriver driver, WebElement rowContainer) {
		List<WebElement> rowsTemp, rows;
		rowsTemp = rowContainer.findElements(By.className("tabularRow"));
		rows = new ArrayList<WebElement>();
		for (WebElement e : rowsTemp) {
			if (!WebElementUtil.getAllImmediateSuccessors(e).isEmpty() && !e.getAttribute("class").contains("tabularRow hidden"))
				rows.add(e);
		}
		return rows;
	}

	public static String getDataWithoutCharacters(String dataOnUI){
		// Removes every '%', ',' and ordinary space: '1, 234.5 %' becomes '1234.5'. Non-breaking
		// spaces, tabs and letters stay. Most comparisons apply it to both the page and the sheet
		// side.
		return (dataOnUI.replace("%","").replace(",","").replace(" ",""));
	}

	public static void clickAlertIcon(WebDriver driver,String sectionName){
		List<WebElement> headings;
		headings = driver.findElements(By.className("questionHeading"));
		for (WebElement e : headings) {
			// Unlike getSection, the heading's trimmed textContent must equal sectionName exactly.
			// The first matching heading whose Glossary icon is displayed gets the click.
			if (e.getAttribute("textContent").trim().equals(sectionName)) {
				WebElement alertIcon = WebElementUtil.getGrandParent(e).findElement(By.xpath(".//*[@title='Glossary']"));
				if (alertIcon.isDisplayed()){
					alertIcon.click();
					break;
				}
			}
		}
	}

	public void actionRelationalCheckByIdentifier(WebDriver driver, DataRow data) throws Exception {

		WebElement section, parent, sectionContainer, top, fx;
		List<WebElement> cols, rows, qRows;
		Boolean verified = false;
		String identifierAttr, identifierVal;
		// valueToAdd is 'identifier column name|identifier value', for example 'Fund|Alpha';
		// without a '|', index 1 throws.
		identifierAttr = data.getValueToAdd().split("\\|")[0];
		identifierVal = data.getValueToAdd().split("\\|")[1];
		WebElement txtBlock = null;
		section = getSection(driver, data.getObjId());
		new Actions(driver).moveToElement(section).build().perform();
		parent = WebElementUtil.getPredecessor(section);
		sectionContainer = WebElementUtil.getPredecessor(parent);
		int identifierIndex = -1, comparor = -1, colCount = 0;
		qRows = sectionContainer.findElements(By.className("questionRow"));
		if (qRows.isEmpty()) {
			qRows = sectionContainer.findElements(By.className("qTabularRow"));
		}
		// Every header row is scanned, and later rows overwrite the indexes, so the last header
		// cell containing each name wins. A cell that contains the identifier name is never taken
		// as the compared column. A name that is not found leaves its index at -1, and get(-1)
		// below throws IndexOutOfBoundsException.
		for (WebElement qR : qRows) {
			cols = WebElementUtil.getAllImmediateSuccessors(qR);
			colCount = cols.size();
			for (WebElement e : cols) {
				if (e.getAttribute("textContent").contains(identifierAttr)) {
					identifierIndex = cols.indexOf(e);
				} else if (e.getAttribute("textContent").contains(data.getUlObj())) {
					comparor = cols.indexOf(e);
				}
			}
		}
		rows = sectionContainer.findElements(By.className("tabularRow"));

		for (WebElement e : rows) {

			// A row matches when its identifier cell contains the value after spaces are removed
			// on both sides: cell 'Alpha Fund' matches both 'AlphaFund' and 'Alpha'.
			if ((WebElementUtil.getAllImmediateSuccessors(e).get(identifierIndex)).getAttribute("textContent")
					.replace(" ", "").contains(identifierVal.replace(" ", ""))) {

				if (data.getObjId().contains("|") && data.getObjId().split(Pattern.quote("|"))[1].contains("fxclick")) {

					top = driver.findElement(By.className("sectionHeading"));
					Thread.sleep(500);
					new Actions(driver).moveToElement(top).build().perform();

					// colCount comes from the last header row scanned. When the data row has a
					// different number of cells, the fx input is taken from the cell one position
					// to the right.
					if (WebElementUtil.getAllImmediateSuccessors(e).size() == colCount) {
						fx = (WebElementUtil.getAllImmediateSuccessors(e).get(comparor))
								.findElement(By.className("tabularFxIconInput"));
					} else {
						fx = (WebElementUtil.getAllImmediateSuccessors(e).get(comparor + 1))
								.findElement(By.className("tabularFxIconInput"));
					}

					((JavascriptExecutor) driver).executeScript("arguments[0].scrollIntoView(false);", section);
					// tryClick receives the container, all data rows and the identifier index, and
					// the step ends right after the click without comparing anything.
					AutomationUtil.tryClick(driver, sectionContainer, rows, e, fx, identifierIndex);
					return;
				} else if (data.getObjId().contains("|")
						&& data.getObjId().split(Pattern.quote("|"))[1].contains("threshold")) {

					top = driver.findElement(By.className("sectionHeading"));
					Thread.sleep(500);
					new Actions(driver).moveToElement(top).build().perform();

					List<WebElement> thresh = (WebElementUtil.getAllImmediateSuccessors(e).get(comparor))
							.findElements(By.className("tooltipContainer"));
					// A value of 'true' or 'false' checks only whether the icon is present.
					// Otherwise a missing icon fails, a value containing '#' is compared with the
					// icon's hex colour, and anything else is read as 'classPart&comment'. For
					// example, 'red&5,000' needs an icon class containing 'red' and a
					// thresholdcomment of '5000' once commas are removed.
					if ((data.getValue().equalsIgnoreCase("true") && thresh.size() > 0)
							|| ((data.getValue().equalsIgnoreCase("false")) && thresh.size() == 0)) {
						logger.info("Threshold icon check verified");
						return;
					} else if ((data.getValue().equalsIgnoreCase("true") && thresh.size() == 0)
							|| ((data.getValue().equalsIgnoreCase("false")) && thresh.size() > 0)) {
						throw new DataMatchException("Threshold icon presence mismatch");
					} else if (thresh.size() == 0) {
						throw new DataMatchException("The Threshold icon is not present");
					} else if (data.getValue().contains("#")) {
						if (AutomationUtil.getHexColor(thresh.get(0)).equals(data.getValue())) {
							logger.info("Threshold icon color verified");
							return;
						} else {
							throw new DataMatchException(
									"Actual threshold icon color is " + AutomationUtil.getHexColor(thresh.get(0)));
						}
					} else {
						if (thresh.get(0).getAttribute("class").contains(data.getValue().split("&")[0])) {
							if (thresh.get(0).getAttribute("thresholdcomment").replace(",", "")
									.equals(data.getValue().split("&")[1].replace(",", ""))) {
								logger.info("Data Matched");
							} else {
								throw new DataMatchException(
										"The Threshold value is " + thresh.get(0).getAttribute("thresholdcomment")
												+ "instead of " + data.getValue().split("&")[1]);
							}
						} else {
							throw new DataMatchException(
									"The Threshold icon is not " + data.getValue().split("&")[0]);
						}
					}
					return;
				} else {
					String dataOnUI = getDataWithoutCharacters
							((WebElementUtil.getAllImmediateSuccessors(e).get(comparor)).getAttribute("textContent"));
					String expectedData = getDataWithoutCharacters(data.getValue());
					// The hover is skipped while an 'Approve Changes' button is on the page, as in
					// getSection.
					if (driver.findElements(By.cssSelector("input[value='Approve Changes']")).size() == 0)
						new Actions(driver)
								.moveToElement((WebElementUtil.getAllImmediateSuccessors(e).get(comparor))).perform();

					// The first row whose identifier matches decides the result: a mismatch throws
					// at once and later rows are not tried.
					if (dataOnUI.equals(expectedData)) {
						verified = true;
						break;
					} else {
						throw new DataMatchException("Data on UI : "+dataOnUI+" does not match with "+expectedData);
					}
				}
			}
		}

		if (verified) {
			logger.info("Data Matched");
		} else {
			// Reached when no data row's identifier cell matched.
			throw new Exception("Problem encountered");
		}
	}

	public void actionRelationalCheckByRow(WebDriver driver, DataRow data) throws Exception {

		WebElement section, parent, sectionContainer;
		Boolean flag = false;
		section = getSection(driver, data.getObjId());
		new Actions(driver).moveToElement(section).build().perform();
		parent = WebElementUtil.getPredecessor(section);
		sectionContainer = WebElementUtil.getPredecessor(parent);
		int idx = -1;

		List<WebElement> rows, fields;
		WebElement field = null;
		rows = sectionContainer.findElements(By.className("questionRow"));
		// A row qualifies when the textContent of its parent contains valueToAdd. Within it, the
		// first cell containing ulObj, with spaces removed, is the label, and the cell after it
		// holds the data.
		for (WebElement e : rows) {
			if (WebElementUtil.getPredecessor(e).getAttribute("textContent").contains(data.getValueToAdd())) {
				fields = WebElementUtil.getAllImmediateSuccessors(e);
				for (WebElement f : fields) {
					if (f.getAttribute("textContent").replace(" ", "").contains(data.getUlObj().replace(" ", ""))) {
						// If the label is the row's last cell, get(index + 1) throws
						// IndexOutOfBoundsException.
						field = fields.get(fields.indexOf(f) + 1);
						flag = true;
						break;
					}
				}
			}
			if (flag)
				break;
		}
		// field stays null when no label matched, so the step fails at this hover instead of with
		// a DataMatchException.
		new Actions(driver).moveToElement(field).perform();
		if (data.getObjId().contains("|")
				&& data.getObjId().split(Pattern.quote("|"))[1].contains("threshold")) {

			WebElement top = driver.findElement(By.className("sectionHeading"));
			Thread.sleep(500);
			new Actions(driver).moveToElement(top).build().perform();

			List<WebElement> thresh = (field).findElements(By.className("tooltipContainer"));
			if ((data.getValue().equalsIgnoreCase("true") && thresh.size() > 0)
					|| ((data.getValue().equalsIgnoreCase("false")) && thresh.size() == 0)) {
				logger.info("Threshold icon check verified");
				return;
			} else if ((data.getValue().equalsIgnoreCase("true") && thresh.size() == 0)
					|| ((data.getValue().equalsIgnoreCase("false")) && thresh.size() > 0)) {
				throw new DataMatchException("Threshold icon presence mismatch");
			} else if (thresh.size() == 0) {
				throw new DataMatchException("The Threshold icon is not present");
			} else if (data.getValue().contains("#")) {
				if (AutomationUtil.getHexColor(thresh.get(0)).equals(data.getValue())) {
					logger.info("Threshold icon color verified");
					return;
				} else {
					throw new DataMatchException(
							"Actual threshold icon color is " + AutomationUtil.getHexColor(thresh.get(0)));
				}
			} else {
				if (thresh.get(0).getAttribute("class").contains(data.getValue().split("&")[0])) {
					if (thresh.get(0).getAttribute("thresholdcomment").replace(",", "")
							.equals(data.getValue().split("&")[1].replace(",", ""))) {
						logger.info("Data Matched");
					} else {
						throw new DataMatchException("The Threshold value is "
								+ thresh.get(0).getAttribute("thresholdcomment") + "instead of "
								+ data.getValue().split("&")[1]);
					}
				} else {
					throw new DataMatchException("The Threshold icon is not " + data.getValue().split("&")[0]);
				}
			}
			return;
		} else {
			String dataOnUI = getDataWithoutCharacters(field.getAttribute("textContent"));
			String expectedData = getDataWithoutCharacters(data.getValue());
			// The comparison ignores case, unlike the column checks, after %, commas and spaces
			// are stripped from both sides.
			if (dataOnUI.equalsIgnoreCase(expectedData)) {
				logger.info("Data Matched");
			} else {
				throw new DataMatchException("Data on UI : "+dataOnUI+" does not match with "+expectedData);
			}
		}
	}

	public void actionRelationalTypeByRow(WebDriver driver, DataRow data) throws Exception {

		int found = 0;
		WebElement section, parent, sectionContainer;
		section = getSection(driver, data.getObjId());
		parent = WebElementUtil.getPredecessor(section);
		sectionContainer = WebElementUtil.getPredecessor(parent);
		int idx = -1;

		Boolean flag = false;
		List<WebElement> rows, fields;

		WebElement field = null, attribute = null;
		rows = getRows(driver, sectionContainer);
		for (WebElement e : rows) {
			// Rows are chosen by the text of their parent and columns by the label cell, as in
			// actionRelationalCheckByRow, but over getRows, which skips empty rows.
			if (WebElementUtil.getPredecessor(e).getAttribute("textContent").contains(data.getValueToAdd())) {
				fields = WebElementUtil.getAllImmediateSuccessors(e);
				for (WebElement f : fields) {
					if (f.getAttribute("textContent").replace(" ", "").contains(data.getUlObj().replace(" ", ""))) {
						field = fields.get(fields.indexOf(f) + 1);
						attribute = f;
						flag = true;
						// The data cell must contain an element of class inputText. tryClick is
						// given the label's index within the row.
						WebElement container = field.findElement(By.className("inputText"));
						AutomationUtil.tryClick(driver, section, rows, e, container, fields.indexOf(f));
						// An inputText with no children is clicked first, so that its first child
						// can then be read as the text box that is cleared and typed into.
						if (WebElementUtil.getAllImmediateSuccessors(container).isEmpty()) {
							container.click();
						}
						WebElement txtBox = WebElementUtil.getImmediateSuccessor(container);
						txtBox.clear();
						txtBox.sendKeys(data.getValue());
						logger.info("Value Entered");
						// After typing, a click elsewhere takes focus off the field. For the first
						// two rows the click goes to the section heading; otherwise it goes to the
						// row two above, or to that row's cell in the same column when it has at
						// least as many cells.
						if (rows.indexOf(e) < 2) {
							new Actions(driver).moveToElement(section).click().perform();
						} else if (WebElementUtil.getAllImmediateSuccessors(rows.get(rows.indexOf(e) - 2)).isEmpty()
								|| fields.size() > WebElementUtil
								.getAllImmediateSuccessors(rows.get(rows.indexOf(e) - 2)).size()) {
							new Actions(driver).moveToElement(rows.get(rows.indexOf(e) - 2)).click().perform();
						} else {
							new Actions(driver).moveToElement(
									WebElementUtil.getAllImmediateSuccessors(rows.get(rows.indexOf(e) - 2))
											.get(fields.indexOf(f)))
									.click().perform();
						}
						break;
					}
				}
			}
			if (flag) {
				break;
			}
		}
		if (!flag) {
			throw new Exception("Unable to identify field to enter data");
		}
	}

	public void actionRelationalTypeByRow2(WebDriver driver, DataRow row) throws Exception 
	{
		int found = 0;
		WebElement section = getSection(driver, row.getObjId());
		WebElement parent = WebElementUtil.getPredecessor(section);
		WebElement sectionContainer = WebElementUtil.getPredecessor(parent);
		int idx = -1;
		Boolean flag = false;
		WebElement field = null;
		WebElement attribute = null;
		List<WebElement> rows = getRows(driver, sectionContainer);
		for (WebElement e : rows)
		{
			if (WebElementUtil.getPredecessor(e).getAttribute("textContent").contains(row.getValueToAdd())) 
			{
		
				List<WebElement> fields = WebElementUtil.getAllImmediateSuccessors(e);
				for (WebElement f : fields) 
				{
					if (f.getAttribute("textContent").replace(" ", "").contains(row.getUlObj().replace(" ", ""))) 
					{
						field = fields.get(fields.indexOf(f)+1);
						
						attribute = f;
						flag = true;
						
						WebElement container = field.findElement(By.className("inputText"));
						// Same steps as actionRelationalTypeByRow, except that tryClick receives
						// the label index minus one.
						AutomationUtil.tryClick(driver, section, rows, e, container, fields.indexOf(f)-1);
						
						if(WebElementUtil.getAllImmediateSuccessors(container).isEmpty())
							container.click();
						
						WebElement txtBox = WebElementUtil.getImmediateSuccessor(container);
						txtBox.clear();
						txtBox.sendKeys(row.getValue());
						logger.info("Value Entered");

						if(rows.indexOf(e) < 2)
							new Actions(driver).moveToElement(section).click().perform();
						else if(!WebElementUtil.getAllImmediateSuccessors(rows.get(rows.indexOf(e)-2)).isEmpty() && fields.size() <= WebElementUtil.getAllImmediateSuccessors(rows.get(rows.indexOf(e)-2)).size())
							new Actions(driver).moveToElement(WebElementUtil.getAllImmediateSuccessors(rows.get(rows.indexOf(e)-2)).get(fields.indexOf(f))).click().perform();
						else
							new Actions(driver).moveToElement(rows.get(rows.indexOf(e)-2)).click().perform();
						break;
					}
				}
			}
			if(flag) 
			{
				break;
			}
		}
		if(!flag)
			throw new Exception("Unable to identify field to enter data");
	}

	public void actionRelationalTypeByRowSectionUI(WebDriver driver, DataRow row) throws Exception
	{
		int found = 0;
		
		WebElement top = driver.findElement(By.className("sectionHeading"));
		Thread.sleep(500);
		new Actions(driver).moveToElement(top).build().perform();		
		
		WebElement section = getSection(driver, row.getObjId());
		WebElement parent = WebElementUtil.getPredecessor(section);
		WebElement sectionContainer = WebElementUtil.getPredecessor(parent);
		int idx = -1;
		Boolean flag = false;
		WebElement field = null;
		WebElement attribute = null;
		List<WebElement> rows = getRows(driver, sectionContainer);
		for (WebElement e : rows) 
		{
			if (WebElementUtil.getPredecessor(e).getAttribute("textContent").contains(row.getValueToAdd())) 
			{
				List<WebElement> fields = WebElementUtil.getAllImmediateSuccessors(e);
				for (WebElement f : fields) 
				{
					// A label only counts when its class also contains 'readonly'. The first
					// sectionHeading is hovered before the section is located.
					if (f.getAttribute("textContent").replace(" ", "").contains(row.getUlObj().replace(" ", "")) && f.getAttribute("class").contains("readonly")) 
					{
						field = fields.get(fields.indexOf(f)+1);
						attribute = f;
						flag = true;
						WebElement container = field.findElement(By.className("inputText"));
						AutomationUtil.tryClick(driver, section, rows, e, container, fields.indexOf(f));
						
						if(WebElementUtil.getAllImmediateSuccessors(container).isEmpty())
							container.click();
						
						WebElement txtBox = WebElementUtil.getImmediateSuccessor(container);
						txtBox.clear();
						txtBox.sendKeys(row.getValue());
						logger.info("Value Entered");

						if(rows.indexOf(e) < 2)
							new Actions(driver).moveToElement(section).click().perform();
						else if(!WebElementUtil.getAllImmediateSuccessors(rows.get(rows.indexOf(e)-2)).isEmpty() && fields.size() <= WebElementUtil.getAllImmediateSuccessors(rows.get(rows.indexOf(e)-2)).size())
							new Actions(driver).moveToElement(WebElementUtil.getAllImmediateSuccessors(rows.get(rows.indexOf(e)-2)).get(fields.indexOf(f))).click().perform();
						else 
							new Actions(driver).moveToElement(rows.get(rows.indexOf(e)-2)).click().perform();
						
						break;
					}
				}
			}

			if(flag) 
			{
				break;
			}
		}
		if(!flag)
			throw new Exception("Unable to identify field to enter data");
	}

	public void actionRelationalSelectByIdentifier(WebDriver driver, DataRow row) throws DataMatchException, InterruptedException 
	{
	   	String identifierAttr = row.getValueToAdd().split("\\|")[0];
    	String identifierVal = row.getValueToAdd().split("\\|")[1];
    	WebElement list = null;
    	WebElement section = getSection(driver, row.getObjId());
    	WebElement parent = WebElementUtil.getPredecessor(section);
    	WebElement sectionContainer = WebElementUtil.getPredecessor(parent);
    	int identifierIndex = -1, comparor = -1;
    	// Column indexes come only from the first questionRow, with no qTabularRow fallback.
    	List<WebElement> cols = WebElementUtil.getAllImmediateSuccessors(sectionContainer.findElement(By.className("questionRow")));
    	for(WebElement e : cols)
    	{
    		if(e.getAttribute("textContent").contains(identifierAttr))
    		{
    			identifierIndex = cols.indexOf(e);
    		}
    		else if(e.getAttribute("textContent").contains(row.getUlObj()))
    		{
    			comparor = cols.indexOf(e);
    		}
    	}
    	
    	List<WebElement> rows = sectionContainer.findElements(By.className("tabularRow"));
    	for(WebElement e : rows)
    	{
    		// The identifier cell must equal the value exactly, with no space removal and no
    		// substring match.
    		if(WebElementUtil.getAllImmediateSuccessors(e).get(identifierIndex).getAttribute("textContent").equals(identifierVal))
    		{
    			// The first child of the compared cell is the list handed to tryClick and then to
    			// SelectListHandler.NewSelectList.
    			list = WebElementUtil.getImmediateSuccessor(WebElementUtil.getAllImmediateSuccessors(e).get(comparor));
    			break;
    		}
    	}

    	AutomationUtil.tryClick(driver, list);
		SelectListHandler.NewSelectList(driver, row, list);
		// Hovering over and clicking the section heading afterwards takes focus away from the
		// list.
		new Actions(driver).moveToElement(section).build().perform();
		section.click();
	}

	public void actionRelationalTypeByIdentifier(WebDriver driver, DataRow row) throws DataMatchException, InterruptedException, AWTException 
	{						
		Boolean flag = false;
	   	String identifierAttr = row.getValueToAdd().split("\\|")[0];
    	String identifierVal = row.getValueToAdd().split("\\|")[1];
    	WebElement txtBlock = null;
    	WebElement section = getSection(driver, row.getObjId());
    	JavascriptExecutor js = (JavascriptExecutor) driver;
    	// The section is scrolled to the bottom edge of the view before any header row is read.
    	js.executeScript("arguments[0].scrollIntoView(false);", section);
		WebElement parent = WebElementUtil.getPredecessor(section);
		WebElement sectionContainer = WebElementUtil.getPredecessor(parent);
    	int identifierIndex = -1, comparor = -1;
    	
    	List<WebElement> qRows = sectionContainer.findElements(By.className("questionRow"));
    	if(qRows.isEmpty())
    		qRows = sectionContainer.findElements(By.className("qTabularRow"));
    	
    	for(WebElement qR : qRows)
    	{
	    	List<WebElement> cols = WebElementUtil.getAllImmediateSuccessors(qR);
	    	for(WebElement e : cols)
	    	{
	    		if(e.getAttribute("textContent").contains(identifierAttr))
	    		{
	    			identifierIndex = cols.indexOf(e);
	    		}
	    		else if(e.getAttribute("textContent").contains(row.getUlObj()))
	    		{
	    			comparor = cols.indexOf(e);
	    		}
	    	}
    	}
    	
    	List<WebElement> rows = sectionContainer.findElements(By.className("tabularRow"));
    	for(WebElement e : rows)
    	{
    		// Rows match on the identifier cell containing the value with spaces removed, as in
    		// actionRelationalCheckByIdentifier.
    		if(WebElementUtil.getAllImmediateSuccessors(e).get(identifierIndex).getAttribute("textContent").replace(" ", "").contains(identifierVal.replace(" ", "")))
    		{
    			txtBlock = WebElementUtil.getAllImmediateSuccessors(e).get(comparor);
    			List<WebElement> txtBox = WebElementUtil.getAllImmediateSuccessors(txtBlock);
    			// A cell with exactly two children uses its first child. Otherwise the first child
    			// whose class contains tabularData is used. Either way, the typed box is the first
    			// child of that element.
    			if(txtBox.size()!=2)
    			{
        			for(WebElement t : txtBox)
        			{
        				if(t.getAttribute("class").contains("tabularData"))
        				{
        					// For the first two rows tryClick is used. Later rows use tryClick2,
        					// but only when the identifier cell of the row two above has children;
        					// otherwise no click is made before typing.
        					if(rows.indexOf(e) < 2)
        						AutomationUtil.tryClick(driver, section, rows, e, t, identifierIndex);
        					else if(!WebElementUtil.getAllImmediateSuccessors(WebElementUtil.getAllImmediateSuccessors(rows.get(rows.indexOf(e)-2)).get(identifierIndex)).isEmpty())
        						AutomationUtil.tryClick2(driver, section, rows, e, t, identifierIndex);	
        					
        					WebElementUtil.getImmediateSuccessor(t).clear();
            				WebElementUtil.getImmediateSuccessor(t).sendKeys(row.getValue());
            				flag = true;
            				break;
        				}
        			}
        			if(flag)
        				break;
    			}
    			else
    			{
    				if(rows.indexOf(e) < 2)
						AutomationUtil.tryClick(driver, section, rows, e, txtBox.get(0), identifierIndex);
					else if(!WebElementUtil.getAllImmediateSuccessors(WebElementUtil.getAllImmediateSuccessors(rows.get(rows.indexOf(e)-2)).get(identifierIndex)).isEmpty())
						AutomationUtil.tryClick2(driver, section, rows, e, txtBox.get(0), identifierIndex);	
    				
        			WebElementUtil.getImmediateSuccessor(txtBox.get(0)).clear();
    				WebElementUtil.getImmediateSuccessor(txtBox.get(0)).sendKeys(row.getValue());
    				flag = true;
    				break;
    			}
    		}
    	}
    	// Thrown when no row matched or the cell had no tabularData child. The heading is clicked
    	// only on success.
    	if(!flag)
    		throw new DataMatchException("No Such Field found.");
		new Actions(driver).moveToElement(section).build().perform();
		section.click();
	}

	public void actionRelationalTypeByIdentifierSectionUI(WebDriver driver, DataRow row) throws DataMatchException, InterruptedException, AWTException 
	{
		Boolean flag = false;
		String identifierAttr = row.getValueToAdd().split("\\|")[0];
	    String identifierVal = row.getValueToAdd().split("\\|")[1];
	    WebElement txtBlock = null;
		// Same as actionRelationalTypeByIdentifier, except that the first sectionHeading is
		// hovered first and the section is not scrolled into view.
		WebElement top = driver.findElement(By.className("sectionHeading"));
		new Actions(driver).moveToElement(top).build().perform();
	    WebElement section = getSection(driver, row.getObjId());
		WebElement parent = WebElementUtil.getPredecessor(section);
		WebElement sectionContainer = WebElementUtil.getPredecessor(parent);
	    int identifierIndex = -1, comparor = -1;
	    
	    List<WebElement> qRows = sectionContainer.findElements(By.className("questionRow"));
	    if(qRows.isEmpty())
	    	qRows = sectionContainer.findElements(By.className("qTabularRow"));
	    
	    for(WebElement qR : qRows)
	    {
		    List<WebElement> cols = WebElementUtil.getAllImmediateSuccessors(qR);
		    for(WebElement e : cols)
		    {
		    	if(e.getAttribute("textContent").contains(identifierAttr))
		    	{
		    		identifierIndex = cols.indexOf(e);
		    	}
		    	else if(e.getAttribute("textContent").contains(row.getUlObj()))
		    	{
		    		comparor = cols.indexOf(e);
		    	}
		    }
	    }
	    
	    List<WebElement> rows = sectionContainer.findElements(By.className("tabularRow"));
	    for(WebElement e : rows)
	    {
	    	if(WebElementUtil.getAllImmediateSuccessors(e).get(identifierIndex).getAttribute("textContent").replace(" ", "").contains(identifierVal.replace(" ", "")))
	    	{
	    		txtBlock = WebElementUtil.getAllImmediateSuccessors(e).get(comparor);
	    		List<WebElement> txtBox = WebElementUtil.getAllImmediateSuccessors(txtBlock);
	    		if(txtBox.size()!=2)
	    		{
	    			for(WebElement t : txtBox)
	    			{
	    				if(t.getAttribute("class").contains("tabularData"))
	    				{
	    					if(rows.indexOf(e) < 2)
	    						AutomationUtil.tryClick(driver, section, rows, e, t, identifierIndex);
	    					else if(!WebElementUtil.getAllImmediateSuccessors(WebElementUtil.getAllImmediateSuccessors(rows.get(rows.indexOf(e)-2)).get(identifierIndex)).isEmpty())
	    						AutomationUtil.tryClick2(driver, section, rows, e, t, identifierIndex);	
	    					
	    					WebElementUtil.getImmediateSuccessor(t).clear();
	    		    		WebElementUtil.getImmediateSuccessor(t).sendKeys(row.getValue());
	    		    		flag = true;
	    		    		break;
	    				}
	    			}
	    			if(flag)
	    				break;
	    		}
	    		else
	    		{
	    			if(rows.indexOf(e) < 2)
						AutomationUtil.tryClick(driver, section, rows, e, txtBox.get(0), identifierIndex);
					else if(!WebElementUtil.getAllImmediateSuccessors(WebElementUtil.getAllImmediateSuccessors(rows.get(rows.indexOf(e)-2)).get(identifierIndex)).isEmpty())
						AutomationUtil.tryClick2(driver, section, rows, e, txtBox.get(0), identifierIndex);	
	    			
	    			WebElementUtil.getImmediateSuccessor(txtBox.get(0)).clear();
		    		WebElementUtil.getImmediateSuccessor(txtBox.get(0)).sendKeys(row.getValue());
		    		flag = true;
		    		break;
	    		}
	    	}
	    }
	    if(!flag)
	    	throw new DataMatchException("No Such Field found.");
		new Actions(driver).moveToElement(section).build().perform();
		section.click();
	}

	public void actionRelationalSelectByRow(WebDriver driver, DataRow row) throws InterruptedException 
	{
    	WebElement section = getSection(driver, row.getObjId());
    	// The section heading is clicked before the rows are read.
    	new Actions(driver).moveToElement(section).click().perform();
    	WebElement parent = WebElementUtil.getPredecessor(section);
    	WebElement sectionContainer = WebElementUtil.getPredecessor(parent);
    	int idx=-1;
    	WebElement field = null;
    	List<WebElement> rows = sectionContainer.findElements(By.className("questionRow"));
    	for(WebElement e : rows)
    	{
    		List<WebElement> fields = WebElementUtil.getAllImmediateSuccessors(e);
    		for(WebElement f : fields)
    		{
	    		// The row label is not checked here: the first cell in any questionRow that
	    		// contains ulObj is the label, and the cell after it is the field.
	    		if(f.getAttribute("textContent").contains(row.getUlObj()))
	    		{
    				field = fields.get(fields.indexOf(f)+1);
    				idx = fields.indexOf(f)+1;
	    			break;
	    		}
    		}
    		if(idx!=-1)
    		{	
    			WebElement listContainer;
    			// When the field's first child has the class 'tabularFxIcon' exactly, the list is
    			// the field's second child instead.
    			if(!WebElementUtil.getImmediateSuccessor(field).getAttribute("class").equals("tabularFxIcon"))
    				listContainer = WebElementUtil.getImmediateSuccessor(field);
    			else
    				listContainer = WebElementUtil.getAllImmediateSuccessors(field).get(1);
    			
    			AutomationUtil.tryClick(driver, section, rows, e, field, idx);
    			SelectListHandler.NewSelectList(driver, row, listContainer);
    			new Actions(driver).moveToElement(section).build().perform();
    			section.click();
    			// Returns after the first match. When nothing matches, the method ends without
    			// clicking or throwing.
    			return;
    		}
    	}
	}

	public void actionRelationalTypeByCol(WebDriver driver, DataRow row) throws InterruptedException 
	{
    	WebElement section = getSection(driver, row.getObjId());
    	new Actions(driver).moveToElement(section).click().perform();
    	WebElement parent = WebElementUtil.getPredecessor(section);
    	WebElement sectionContainer = WebElementUtil.getPredecessor(parent);
    	int idx=-1;
    	List<WebElement> rows = sectionContainer.findElements(By.className("questionRow"));
    	for(WebElement e : rows)
    	{
    		if(WebElementUtil.getPredecessor(e).getAttribute("textContent").contains(row.getValueToAdd()))
    		{
	    		List<WebElement> fields = WebElementUtil.getAllImmediateSuccessors(e);
	    		for(WebElement f : fields)
	    		{
	    			// The header text must equal ulObj exactly. The outer loop does not stop at a
	    			// match, so the last matching header row sets idx.
	    			if(f.getAttribute("textContent").equals(row.getUlObj()))
	    			{
	    				idx = fields.indexOf(f);
	    				break;
	    			}
	    		}
    		}
    	}
    	
    	List<WebElement> dataContainer = sectionContainer.findElements(By.className("tabularRow"));
    	for(WebElement e : dataContainer)
    	{
			// Only the first data row whose parent text contains valueToAdd is typed into. When
			// none matches, only the closing click on the heading happens.
			if(WebElementUtil.getPredecessor(e).getAttribute("textContent").contains(row.getValueToAdd()))
			{
				WebElement txtBlock = WebElementUtil.getAllImmediateSuccessors(e).get(idx);
				AutomationUtil.tryClick(driver, section, rows, e, txtBlock, idx);
				// The text box is the first child of the cell's first child; it is cleared and
				// typed into with key events.
				WebElement txtBox = WebElementUtil.getImmediateSuccessor(WebElementUtil.getImmediateSuccessor(txtBlock));
				txtBox.clear();
				txtBox.sendKeys(row.getValue());
				break;
			}
    	}
    	new Actions(driver).moveToElement(section).build().perform();
    	section.click();
	}

	public void actionRelationalCheckByCol(WebDriver driver, DataRow row) throws Exception 
	{
		WebElement section = getSection(driver, row.getObjId());
		new Actions(driver).moveToElement(section).build().perform();
		WebElement parent = WebElementUtil.getPredecessor(section);
		WebElement sectionContainer = WebElementUtil.getPredecessor(parent);
		int idx=-1;

		List<WebElement> qRows = sectionContainer.findElements(By.className("questionRow"));
		if(qRows.isEmpty())
			qRows = sectionContainer.findElements(By.className("qTabularRow"));

		for(WebElement e : qRows)
		{
			// Header cells match by containing ulObj, unlike the exact match in
			// actionRelationalTypeByCol.
			if(WebElementUtil.getPredecessor(e).getAttribute("textContent").contains(row.getValueToAdd()))
			{
				List<WebElement> fields = WebElementUtil.getAllImmediateSuccessors(e);
				for(WebElement f : fields)
				{
					if(f.getAttribute("textContent").contains(row.getUlObj()))
					{
						idx = fields.indexOf(f);
						break;
					}
				}
			}
		}

		List<WebElement> dataContainer = sectionContainer.findElements(By.className("tabularRow"));
		if(dataContainer.isEmpty())
			throw new DataMatchException("No rows present");

		for(WebElement e : dataContainer)
		{
			if(WebElementUtil.getPredecessor(e).getAttribute("textContent").contains(row.getValueToAdd()))
			{
				// An fxclick section name turns the check into a click on the cell's fx input; no
				// comparison is made in that case.
				if(row.getObjId().contains("|") && row.getObjId().split(Pattern.quote("|"))[1].contains("fxclick"))
				{
					WebElement top = driver.findElement(By.className("sectionHeading"));
					Thread.sleep(500);

					new Actions(driver).moveToElement(top).build().perform();
					WebElement fx = WebElementUtil.getAllImmediateSuccessors(e).get(idx).findElement(By.className("tabularFxIconInput"));
					JavascriptExecutor js = (JavascriptExecutor) driver;
					js.executeScript("arguments[0].scrollIntoView(false);", section);
					AutomationUtil.tryClick(driver, sectionContainer, dataContainer, e, fx, idx);

					return;
				}

				WebElement txtBlock = WebElementUtil.getAllImmediateSuccessors(e).get(idx);
				String dataOnUI = getDataWithoutCharacters(txtBlock.getAttribute("textContent"));
				String expectedData = getDataWithoutCharacters(row.getValue());
				new Actions(driver).moveToElement(txtBlock).perform();

				// Only the first data row whose label matches is checked. If no row label matches,
				// a DataMatchException is thrown after the loop.
				if(!dataOnUI.equals(expectedData))
				{
					throw new DataMatchException("Data on UI : " + dataOnUI + " does not match with " + expectedData);
				}
				else
				{
					logger.info("Data Matched");
					return;
				}
			}
		}
		throw new DataMatchException("No row matches " + row.getValueToAdd());
	}


    /**
     * Logger instance
     */


	/**
	 * Handles select action on the basis of column name
	 * 
	 * @param driver -
	 *            the webdriver
	 * @param row -
	 *            the SC
	 */
	public void actionRelationalSelectByCol(WebDriver driver, DataRow row) throws InterruptedException {
		WebElement section = getSection(driver, row.getObjId());
		/*
		 * Find section header, then find attribute name to find column
		 * number, then data to match, then select based on that column
		 * number
		 */

		/* Clicks on the section title */
		new Actions(driver).moveToElement(section).click().perform();

		/* Get the corresponding section container */
		WebElement parent = WebElementUtil.getPredecessor(section);

		/* Get the section container */
		WebElement sectionContainer = WebElementUtil.getPredecessor(parent);

		/* Get the column number to select */
		int idx = -1;
		/*
		 * Fetch the attribute of the column to be matched based on which
		 * selection will happen
		 */
		List<WebElement> rows = sectionContainer.findElements(By.className("questionRow"));
		for (WebElement e : rows) {
			if (WebElementUtil.getPredecessor(e).getAttribute("textContent").contains(row.getValueToAdd())) {
				List<WebElement> fields = WebElementUtil.getAllImmediateSuccessors(e);
				for (WebElement f : fields) {
					// The header text must equal ulObj exactly, without trimming or space removal.
					if ((f.getAttribute("textContent").equals(row.getUlObj()))) {
						/* Getting the column index */
						idx = fields.indexOf(f);
						break;
					}
				}
			}
		}

		/* Get the row matching the text */
		List<WebElement> dataContainer = sectionContainer.findElements(By.className("tabularRow"));

		/* Select the option based on the column index & trigger blur */
		for (WebElement e : dataContainer) {
			if (WebElementUtil.getPredecessor(e).getAttribute("textContent").contains(row.getValueToAdd())) {

				List<WebElement> lists = WebElementUtil.getAllImmediateSuccessors(e);
				WebElement listBlock = lists.get(idx);
				AutomationUtil.tryClick(driver, WebElementUtil.getImmediateSuccessor(listBlock));
				// Select.selectByVisibleText throws NoSuchElementException when no option shows
				// exactly that text, so a wrong value fails the step before the heading is
				// clicked.
				Select select = new Select(listBlock.findElement(By.tagName("select")));
				select.selectByVisibleText(row.getValue());
				break;
			}
		}

		new Actions(driver).moveToElement(section).build().perform();
		section.click();
	}


	/**
	 * Handles the type action on the basis of Column name as well as 
	 * row number
	 *
	 * @param driver - the webdriver
	 * @param row    - the SC
	 * @throws InterruptedException - may be thrown due to UI 
	 */
	public void actionRelationalTypeMultiByCol(WebDriver driver, DataRow row) throws InterruptedException {
		/*
		 * Read the text in the "UL column" for comparison Get the
		 * corresponding row number for selecting the cell Again separating
		 * the row number from Text
		 */
		int rowNum = Integer.parseInt(row.getValueToAdd().split("\\|")[1]);
		// valueToAdd is 'identifier|rowNumber', for example 'Fund A|2' for the second row under
		// Fund A; the row number must be an integer.
		String ident = row.getValueToAdd().split("\\|")[0];

		WebElement section = getSection(driver, row.getObjId());
		/*
		 * Find section header, then find attribute name to find column
		 * number, then data to match, then select based on that column
		 * number
		 */

		/* Clicks on the section title */
		new Actions(driver).moveToElement(section).click().perform();

		/* Get the corresponding section container */
		WebElement parent = WebElementUtil.getPredecessor(section);

		/* Get the section container */
		WebElement sectionContainer = WebElementUtil.getPredecessor(parent);

		/* Get the column number to select */
		int idx = -1;

		/*
		 * Fetch the attribute of the column to be matched based on which
		 * text will be typed
		 */
		List<WebElement> rows = getRows(driver, sectionContainer);
		for (WebElement e : rows) {
			if (WebElementUtil.getPredecessor(e).getAttribute("textContent").contains(ident)) {
				List<WebElement> fields = WebElementUtil.getAllImmediateSuccessors(e);
				for (WebElement f : fields) {
					if ((f.getAttribute("textContent").replace(" ", "").equals(row.getUlObj().replace(" ", "")))) {
						/* Getting the column index */
						idx = fields.indexOf(f);
						break;
					}
				}
			}
		}

		/* Get the row matching the text */
		List<WebElement> tRows = getTabularRows(driver, sectionContainer);

		/* Type the data based on the column index & trigger blur */
		for (WebElement e : tRows) {
			// Each data row that does not belong to the identifier adds one to rowNum, so rowNum -
			// 1 becomes a list index. For rows [X, A, A] and 'A|2', the X row makes rowNum 3, and
			// index 2 is the second A row.
			if (!(WebElementUtil.getPredecessor(e).getAttribute("textContent").contains(ident))) {
				rowNum++;
				continue;
			}
			if (tRows.indexOf(e) != rowNum - 1) {
				continue;
			}

			List<WebElement> lists = WebElementUtil.getAllImmediateSuccessors(e);
			WebElement txtBlock = lists.get(idx);
			AutomationUtil.tryClick2(driver, section, tRows, e, txtBlock, idx);
			// With two children, the box is the first child of the first child; with three, the
			// first child of the second child. Any other count types nothing, and the loop moves
			// on to the next row.
			if(WebElementUtil.getAllImmediateSuccessors(txtBlock).size() == 2) {
				WebElement txtBox = WebElementUtil.getImmediateSuccessor(WebElementUtil.getImmediateSuccessor(txtBlock));
				txtBox.clear();
				txtBox.sendKeys(row.getValue());
				break;      
			} else if(WebElementUtil.getAllImmediateSuccessors(txtBlock).size() == 3) {
				WebElement txtBox = WebElementUtil.getImmediateSuccessor(WebElementUtil.getAllImmediateSuccessors(txtBlock).get(1));
				txtBox.clear();
				txtBox.sendKeys(row.getValue());
				break;
			}
			
		}
		new Actions(driver).moveToElement(section).build().perform();
		section.click();
	}


	/**
	 * Checks whether data incorporated in the UI is correct or not
	 *
	 * @param driver - the webdriver
	 * @param row    - the SC
	 * @throws DataMatchException - may be thrown when data mismatch occurs
	 * @throws InterruptedException - may be thrown due to UI
	 */
	public void actionRelationalCheckMultiByCol(WebDriver driver, DataRow row)
			throws DataMatchException, InterruptedException {
		int rowNum = Integer.parseInt(row.getValueToAdd().split("\\|")[1]);
		String ident = row.getValueToAdd().split("\\|")[0];

		WebElement section = getSection(driver, row.getObjId());

		/*
		 * Find section header, then find attribute name to find column
		 * number, then data to match, then select based on that column
		 * number
		 */

		/* Moves to the section title */
		new Actions(driver).moveToElement(section).build().perform();

		/* Get the corresponding section container */
		WebElement parent = WebElementUtil.getPredecessor(section);

		/* Get the section container */
		WebElement sectionContainer = WebElementUtil.getPredecessor(parent);

		/* Get the column number to select */
		int idx = -1;

		/*
		 * Fetch the attribute of the column to be matched based on which
		 * data will be checked
		 */
		List<WebElement> rows = sectionContainer.findElements(By.className("questionRow"));

		if (rows.isEmpty()) {
			rows = sectionContainer.findElements(By.className("qTabularRow"));
		}

		for (WebElement e : rows) {

			if (WebElementUtil.getPredecessor(e).getAttribute("textContent").contains(ident)) {
				List<WebElement> fields = WebElementUtil.getAllImmediateSuccessors(e);
				for (WebElement f : fields) {
					// Non-breaking spaces are stripped from the header text as well, but only
					// ordinary spaces are stripped from ulObj.
					if (f.getAttribute("textContent").replace(" ", "").replace("\u00A0", "")
							.equals(row.getUlObj().replace(" ", ""))) {

						/* Getting the column index */
						idx = fields.indexOf(f);
						break;
					}
				}
			}
		}

		/* Get the row matching the text */
		List<WebElement> tRows = sectionContainer.findElements(By.className("tabularRow"));

		/* Check the cell based on the column index */
		for (WebElement e : tRows) {
			// Uses the same row counting as actionRelationalTypeMultiByCol, over all tabularRow
			// elements including hidden ones.
			if (!(WebElementUtil.getPredecessor(e).getAttribute("textContent").contains(ident))) {
				rowNum++;
				continue;
			}
			if (tRows.indexOf(e) != rowNum - 1) {
				continue;
			}

			if (row.getObjId().contains("|") && row.getObjId().split(Pattern.quote("|"))[1].contains("fxclick")) {

				/* Hovers mouse over the header */
				WebElement top = driver.findElement(By.className("sectionHeading"));
				Thread.sleep(500);
				new Actions(driver).moveToElement(top).build().perform();

				WebElement fx = WebElementUtil.getAllImmediateSuccessors(e).get(idx)
						.findElement(By.className("tabularFxIconInput"));
                ((JavascriptExecutor) driver).executeScript("arguments[0].scrollIntoView(false);",
                        section);
				AutomationUtil.tryClick(driver, sectionContainer, rows, e, fx, idx);
				return;
			} else if (row.getObjId().contains("|") && row.getObjId().split(Pattern.quote("|"))[1].contains("threshold")) {
				/* Hovers mouse over the header */
				WebElement top = driver.findElement(By.className("sectionHeading"));
				Thread.sleep(500);
				new Actions(driver).moveToElement(top).build().perform();
				
				List<WebElement> thresh = WebElementUtil.getAllImmediateSuccessors(e).get(idx)
						.findElements(By.className("tooltipContainer"));
				// Follows the same threshold rules as actionRelationalCheckByIdentifier: true or
				// false for presence, '#' for colour, otherwise 'classPart&comment'.
				if((row.getValue().equalsIgnoreCase("true") && thresh.size() > 0) || (row.getValue().equalsIgnoreCase("false") && thresh.size() == 0)) {
					logger.info("Threshold icon check verified");
					return;
				}else if((row.getValue().equalsIgnoreCase("true") && thresh.size() == 0) || (row.getValue().equalsIgnoreCase("false") && thresh.size() > 0)) {
					throw new DataMatchException("Threshold icon presence mismatch");
				}
				else {
						if(thresh.size() == 0)
							throw new DataMatchException("The Threshold icon is not present");
						else {
							if(row.getValue().contains("#")) {
								if(AutomationUtil.getHexColor(thresh.get(0)).equals(row.getValue()))
									logger.info("Threshold icon color verified");
								else
									throw new DataMatchException("Actual threshold icon color is "+AutomationUtil.getHexColor(thresh.get(0)));
							}else {
								if(thresh.get(0).getAttribute("class").contains(row.getValue().split("&")[0])) {
									if(thresh.get(0).getAttribute("thresholdcomment").replace(",", "").equals(row.getValue().split("&")[1].replace(",", ""))) {
										logger.info("Data Matched");
										return;
									}else
										throw new DataMatchException("The Threshold value is "+thresh.get(0).getAttribute("thresholdcomment")+"instead of "+row.getValue().split("&")[1]);
								}else
									throw new DataMatchException("The Threshold icon is not "+row.getValue().split("&")[0]);
							}
							
						}
				}
			} else {
				WebElement txtBlock = WebElementUtil.getAllImmediateSuccessors(e).get(idx);
				String dataOnUI = getDataWithoutCharacters(txtBlock.getAttribute("textContent"));
				String expectedData = getDataWithoutCharacters(row.getValue());
				new Actions(driver).moveToElement(txtBlock).perform();
				if (dataOnUI.equals(expectedData)) {
					logger.info("Data Matched");
				} else {
					throw new DataMatchException(
							"Data on UI : " + dataOnUI + " does not match with " + expectedData);
				}
			}

			// Only the wanted row is checked. When no row reaches that index, the method returns
			// without an exception.
			break;

		}

	}

	/***
	 * Types multiple data in one row across two sections by clicking and then
	 * typing
	 * 
	 * @param driver -
	 *            the webdriver
	 * @param row -
	 *            the SC
	 * @throws InterruptedException - may be thrown due to UI
	 */
	public void actionRelationalTypeMulti(WebDriver driver, DataRow row) throws InterruptedException {
		WebElement section = getSection(driver, row.getObjId());
		/*
		 * Find section header, then find attribute name to find column
		 * number, then data to match, then select based on that column
		 * number
		 */

		/* Clicks on the section title */
		new Actions(driver).moveToElement(section).click().perform();
		
		/* Get the corresponding section container */
		WebElement parent = WebElementUtil.getPredecessor(section);

		/* Get the section container */
		WebElement sectionContainer = WebElementUtil.getPredecessor(parent);

		/* Get the column number to select */
		int idx = -1;
		/*
		 * Fetch the attribute of the column to be matched based on which
		 * selection will happen
		 */
		List<WebElement> attrs = sectionContainer.findElements(By.className("twoLevelDivStyle"));
		// The column index is the position of the first twoLevelDivStyle element whose text
		// contains ulObj; it is used to index the cellInfo blocks of the row.
		for (WebElement a : attrs) {
			if (a.getAttribute("textContent").contains(row.getUlObj())) {
				idx = attrs.indexOf(a);
				break;
			}

		}

		/* Get the row matching the text */
		List<WebElement> rows = sectionContainer.findElements(By.className("tabularRow"));
		// valueToAdd is the 1-based row number among tabularRow elements, so '3' takes the third;
		// '0' or a number past the end throws IndexOutOfBoundsException.
		WebElement lastRow = rows.get(Integer.parseInt((row.getValueToAdd())) - 1);

		List<WebElement> dataBlocks = lastRow.findElements(By.className("cellInfo"));

		/* Type the data based on the column index & trigger blur */
		WebElement dataBlock = dataBlocks.get(idx);
		AutomationUtil.tryClick(driver, WebElementUtil.getImmediateSuccessor(dataBlock));
		// The box is the first child of the cellInfo block's first child; it is cleared and typed
		// into with key events.
		WebElementUtil.getImmediateSuccessor(WebElementUtil.getImmediateSuccessor(dataBlock)).clear();
		WebElementUtil.getImmediateSuccessor(WebElementUtil.getImmediateSuccessor(dataBlock)).sendKeys(row.getValue());
		new Actions(driver).moveToElement(section).build().perform();
		section.click();

	}

	/***
	 * Checks the data multiple data in one row across two sections 
	 * 
	 * @param driver -
	 *            the webdriver
	 * @param row -
	 *            the SC
	 * @throws DataMatchException - may be thrown in case of data mis match
	 */
	public void actionRelationalCheckMulti(WebDriver driver, DataRow row) throws DataMatchException {
		WebElement section = getSection(driver, row.getObjId());
		/*
		 * Find section header, then find attribute name to find column
		 * number, then data to match, then select based on that column
		 * number
		 */

		/* Moves to the section title */
		new Actions(driver).moveToElement(section).build().perform();
		/* Get the corresponding section container */
		WebElement parent = WebElementUtil.getPredecessor(section);

		/* Get the section container */
		WebElement sectionContainer = WebElementUtil.getPredecessor(parent);

		/* Get the column number to select */
		int idx = -1;
		/*
		 * Fetch the attribute of the column to be matched based on which
		 * data will be checked
		 */
		List<WebElement> attrs = sectionContainer.findElements(By.className("twoLevelDivStyle"));
		for (WebElement a : attrs) {
			if (a.getAttribute("textContent").contains(row.getUlObj())) {
				idx = attrs.indexOf(a);
				break;
			}

		}

		/* Get the row matching the text */
		List<WebElement> rows = sectionContainer.findElements(By.className("tabularRow"));
		WebElement lastRow = rows.get(Integer.parseInt((row.getValueToAdd())) - 1);

		List<WebElement> dataBlocks = lastRow.findElements(By.className("cellInfo"));

		/* Compare the data in the cell at the column index */
		WebElement dataBlock = dataBlocks.get(idx);
		// Compared after %, commas and spaces are stripped, exactly and case-sensitively.
		String dataOnUI = getDataWithoutCharacters(dataBlock.getAttribute("textContent"));
		String expectedData = getDataWithoutCharacters(row.getValue());
		new Actions(driver).moveToElement(dataBlock).perform();
		if (dataOnUI.equals(expectedData)) {
			logger.info("Data Matched");
		} else {
			throw new DataMatchException("Data on UI : " + dataOnUI + " does not match with " + expectedData);
		}
	}

	public void actionTypeByAttrIndex(WebDriver driver, DataRow row) throws Exception {
		// objId is 'attribute=value'. Because of the split, only the text between the first and
		// second '=' is used as the value.
		String[] locator = row.getObjId().split("=");
        String attr = locator[0];
        String val = locator[1];
        List<WebElement> inputBox = driver.findElements(By.xpath("//*[(@" + attr + "='" + val + "')]"));
        logger.info("Total elements identified : "+inputBox.size());
        
        /*If only one box is identified, the text is entered directly*/
        if(inputBox.size() == 1) {
        	
        	// A ulObj containing JsDisable makes the last step clear() and type with key events.
        	// Otherwise the value is set by script on the first child of the matched element.
        	if(!row.getUlObj().isEmpty() && row.getUlObj().contains("JsDisable")) {	//Js disable case
        		new Actions(driver).moveToElement(inputBox.get(0)).build().perform();
                ((JavascriptExecutor) driver).executeScript("arguments[0].click();", inputBox.get(0));
                ((JavascriptExecutor) driver).executeScript("arguments[0].value = '';", inputBox.get(0));
                
                WebElement imm = WebElementUtil.getImmediateSuccessor(inputBox.get(0));
                imm.clear();		//if js enabled, clear function must not be invoked
                imm.sendKeys(row.getValue());
        		
        	} else {
        		new Actions(driver).moveToElement(inputBox.get(0)).build().perform();
                ((JavascriptExecutor) driver).executeScript("arguments[0].click();", inputBox.get(0));
                ((JavascriptExecutor) driver).executeScript("arguments[0].value = '';", inputBox.get(0));
                
                WebElement imm = WebElementUtil.getImmediateSuccessor(inputBox.get(0));
                ((JavascriptExecutor) driver).executeScript("arguments[0].value = arguments[1];",
                		imm, row.getValue());
        	}
        
        } else if(inputBox.size() > 1) {

            // With several matches: an empty ulObj picks the valueToAdd-th element (1-based) on
            // the page. A ulObj with JsDisable but no '|JsDisable' does the same with key events.
            // 'section|JsDisable' narrows the search to that section. Any other ulObj names a
            // section, and the value is set there by script.
            if(row.getUlObj().isEmpty()) {

            int index = Integer.parseInt(row.getValueToAdd())-1;
            new Actions(driver).moveToElement(inputBox.get(index)).build().perform();
            ((JavascriptExecutor) driver).executeScript("arguments[0].click();", inputBox.get(index));
            ((JavascriptExecutor) driver).executeScript("arguments[0].value = '';", inputBox.get(index));
            
            WebElement imm = WebElementUtil.getImmediateSuccessor(inputBox.get(index));
            ((JavascriptExecutor) driver).executeScript("arguments[0].value = arguments[1];", imm, row.getValue());
            
        } else if(!row.getUlObj().isEmpty() && row.getUlObj().contains("JsDisable")) {

        	if(!row.getUlObj().contains("|JsDisable")) { //If entire page JS Disabled

           	    int index = Integer.parseInt(row.getValueToAdd())-1;
        	    new Actions(driver).moveToElement(inputBox.get(index)).build().perform();
        	    ((JavascriptExecutor) driver).executeScript("arguments[0].click();", inputBox.get(index));
        	    ((JavascriptExecutor) driver).executeScript("arguments[0].value = '';", inputBox.get(index));
        	    WebElement imm = WebElementUtil.getImmediateSuccessor(inputBox.get(index));
                imm.clear();
                imm.sendKeys(row.getValue());
                
       	    } else if(row.getUlObj().contains("|JsDisable")) {   //If JS Disable for a section

        		// The section container is searched again with an exact attribute XPath, and the
        		// 1-based index is counted within it.
        		WebElement section = getSection(driver, row.getUlObj().split("\\|")[0]);
        		new Actions(driver).moveToElement(section).build().perform();

        		WebElement parent = WebElementUtil.getPredecessor(section);
        		WebElement sectionContainer = WebElementUtil.getPredecessor(parent);

        		List<WebElement> inputBoxNew = sectionContainer.findElements(By.xpath(".//*[(@" + attr + "='" + val + "')]"));

        		int index = Integer.parseInt(row.getValueToAdd())-1;
        		new Actions(driver).moveToElement(inputBoxNew.get(index)).build().perform();
        		((JavascriptExecutor) driver).executeScript("arguments[0].click();", inputBoxNew.get(index));
        		((JavascriptExecutor) driver).executeScript("arguments[0].value = '';", inputBoxNew.get(index));
        		
        		WebElement imm = WebElementUtil.getImmediateSuccessor(inputBoxNew.get(index));
        		imm.clear();
        		imm.sendKeys(row.getValue());
        	}
            
        } else {

        	WebElement section = getSection(driver, row.getUlObj());
        	new Actions(driver).moveToElement(section).build().perform();

        	WebElement parent = WebElementUtil.getPredecessor(section);
            WebElement sectionContainer = WebElementUtil.getPredecessor(parent);

                List<WebElement> inputBoxNew = sectionContainer.findElements(By.xpath(".//*[(@" + attr + "='" + val + "')]"));

        	    int index = Integer.parseInt(row.getValueToAdd())-1;
        	    new Actions(driver).moveToElement(inputBoxNew.get(index)).build().perform();
                ((JavascriptExecutor) driver).executeScript("arguments[0].click();", inputBoxNew.get(index));
                ((JavascriptExecutor) driver).executeScript("arguments[0].value = '';", inputBoxNew.get(index));
                
                WebElement imm = WebElementUtil.getImmediateSuccessor(inputBoxNew.get(index));
                ((JavascriptExecutor) driver).executeScript("arguments[0].value = arguments[1];",
            			imm, row.getValue());
               }
        
        } else {
        		// Reached only when no element carries the attribute value.
        		throw new Exception("Unable to find any element with the xpath : " + "//*[(@" + attr + "='" + val + "')]");
        }
        
	}

	/**
	 * Has the same branches as actionTypeByAttrIndex without the JsDisable cases. The matched
	 * element is emptied by script, but its first child is not cleared before the key events are
	 * sent.
	 */
	public void actionTypeByAttrIndexNegative(WebDriver driver, DataRow row) throws Exception {
		String[] locator = row.getObjId().split("=");
        String attr = locator[0];
        String val = locator[1];
        List<WebElement> inputBox = driver.findElements(By.xpath("//*[(@" + attr + "='" + val + "')]"));
        logger.info("Total elements identified : "+inputBox.size());
        
        /*If only one box is identified, the text is entered directly*/
        if(inputBox.size() == 1) {
        	new Actions(driver).moveToElement(inputBox.get(0)).build().perform();
            ((JavascriptExecutor) driver).executeScript("arguments[0].click();", inputBox.get(0));
            ((JavascriptExecutor) driver).executeScript("arguments[0].value = '';", inputBox.get(0));
            
            WebElement imm = WebElementUtil.getImmediateSuccessor(inputBox.get(0));
            imm.sendKeys(row.getValue());
        
        } else if(inputBox.size() > 1) {

            if(row.getUlObj().isEmpty()) {

            int index = Integer.parseInt(row.getValueToAdd())-1;
            new Actions(driver).moveToElement(inputBox.get(index)).build().perform();
            ((JavascriptExecutor) driver).executeScript("arguments[0].click();", inputBox.get(index));
            ((JavascriptExecutor) driver).executeScript("arguments[0].value = '';", inputBox.get(index));
            
            WebElement imm = WebElementUtil.getImmediateSuccessor(inputBox.get(index));
            imm.sendKeys(row.getValue());
            
        } else {

        	WebElement section = getSection(driver, row.getUlObj());
        	new Actions(driver).moveToElement(section).build().perform();

        	WebElement parent = WebElementUtil.getPredecessor(section);
            WebElement sectionContainer = WebElementUtil.getPredecessor(parent);

                List<WebElement> inputBoxNew = sectionContainer.findElements(By.xpath(".//*[(@" + attr + "='" + val + "')]"));

        	    int index = Integer.parseInt(row.getValueToAdd())-1;
        	    new Actions(driver).moveToElement(inputBoxNew.get(index)).build().perform();
               (((JavascriptExecutor) driver)).executeScript("arguments[0].click();", inputBoxNew.get(index));
                ((JavascriptExecutor) driver).executeScript("arguments[0].value = '';", inputBoxNew.get(index));
                
                WebElement imm = WebElementUtil.getImmediateSuccessor(inputBoxNew.get(index));
                imm.sendKeys(row.getValue());
               }
        
        } else {
        		throw new Exception("Unable to find any element with the xpath : " + "//*[(@" + attr + "='" + val + "')]");
        }
        
	}


    /**
     * <h1>CHECK ACTION BY ATTRIBUTE INDEX</h1>
     * <p>Checks the text of an element located by one of its attributes.
     * objId holds <b>attribute=value</b> (case-sensitive). Elements with the exact attribute value are
     * searched first, then elements with a partial match.</p>
     * <p>When several elements match, valueToAdd gives the 1-based index of the element. If ulObj is set,
     * the elements are searched inside the section it names.</p>
     * <p>A ulObj of the form <code>section|threshold|column</code> checks the threshold icon of that column
     * instead of the text. The expected value is then "true" or "false" for the presence of the icon,
     * a hex color starting with '#', or <code>class&amp;comment</code>.</p>
     * <p>Throws DataMatchException if the expected and actual data do not match.</p>
     *
     * @param driver {@link WebDriver} Used as an anchor to go around the UI
     * @param row    {@link DataRow} Contains the locator, the index, the section and the expected value
     * @throws Exception if no element is found or the data does not match
     */
    public void actionCheckByAttrIndex(WebDriver driver, DataRow row) throws Exception {
        String[] locator = row.getObjId().split("=");
        final String attr = locator[0];
        final String val = locator[1];
        final String expectedData = getDataWithoutCharacters(row.getValue());
        List<WebElement> inputBox = WebElementUtil.getElementsByAttribute(driver, attr, val);
        String dataOnUI;
        if (inputBox.isEmpty())
            inputBox = WebElementUtil.getElementsByPartialAttribute(driver, attr, val);
        if (inputBox.size() == 1) {
            new Actions(driver)
                    .moveToElement(inputBox.get(0))
                    .build()
                    .perform();
            dataOnUI = getDataWithoutCharacters(inputBox.get(0).getAttribute("textContent"));
        } else if (inputBox.size() > 1) {

            if (row.getUlObj().isEmpty()) {
                final int index = Integer.parseInt(row.getValueToAdd()) - 1;
                new Actions(driver)
                        .moveToElement(inputBox.get(index))
                        .build()
                        .perform();
                dataOnUI = getDataWithoutCharacters(inputBox.get(index).getAttribute("textContent"));

            } else {
                final WebElement section = getSection(driver, row.getUlObj());

                new Actions(driver)
                        .moveToElement(section)
                        .build()
                        .perform();

                final WebElement parent = WebElementUtil.getPredecessor(section);
                final WebElement sectionContainer = WebElementUtil.getPredecessor(parent);

                // Within a section, elements are searched again with an exact attribute XPath
                // only, even when the page-wide search fell back to the partial match.
                final List<WebElement> inputBoxNew = sectionContainer
                        .findElements(By.xpath(".//*[(@" + attr + "='" + val + "')]"));

                final int index = Integer.parseInt(row.getValueToAdd()) - 1;
                if(row.getUlObj().contains("|") && row.getUlObj().split(Pattern.quote("|"))[1].contains("threshold")){
                    // Scroll to the section heading, then look among the siblings of the element's parent
                    // for the one containing the column name and collect its threshold icons.
                    List<WebElement> thresh = null;
                    final WebElement top = driver.findElement(By.className("sectionHeading"));
                    Thread.sleep(500);
                    new Actions(driver)
                            .moveToElement(top)
                            .build()
                            .perform();
                    for (WebElement sib : WebElementUtil.getAllSiblings(WebElementUtil.getPredecessor(inputBoxNew.get(index)))) {
                        if (sib.getAttribute("innerHTML").contains(row.getUlObj().split(Pattern.quote("|"))[2])) {
                            thresh = sib.findElements(By.className("tooltipContainer"));
                            break;
                        }
                    }
                    if (thresh == null) {
                        throw new DataMatchException("Column " + row.getUlObj().split(Pattern.quote("|"))[2] + " not found");
                    }
                    if ((row.getValue().equalsIgnoreCase("true") && thresh.size() > 0) || (row.getValue().equalsIgnoreCase("false") && thresh.size() == 0)) {
                        logger.info("Threshold icon check verified");
                        return;
                    } else if ((row.getValue().equalsIgnoreCase("true") && thresh.size() == 0) || (row.getValue().equalsIgnoreCase("false") && thresh.size() > 0)) {
                        throw new DataMatchException("Threshold icon presence mismatch");
                    } else if (thresh.size() == 0) {
                        throw new DataMatchException("The Threshold icon is not present");
                    } else if (row.getValue().contains("#")) {
                        if (AutomationUtil.getHexColor(thresh.get(0)).equals(row.getValue())) {
                            logger.info("Threshold icon color verified");
                            return;
                        } else {
                            throw new DataMatchException("Actual threshold icon color is " + AutomationUtil.getHexColor(thresh.get(0)));
                        }
                    } else if (!(thresh.get(0).getAttribute("class").contains(row.getValue().split("&")[0]))) {
                        throw new DataMatchException("The Threshold icon is not " + row.getValue().split("&")[0]);
                    } else if (!(thresh.get(0).getAttribute("thresholdcomment").replace(",", "")
                            .equals(row.getValue().split("&")[1].replace(",", "")))) {
                        throw new DataMatchException("The Threshold value is " + thresh.get(0).getAttribute("thresholdcomment")
                                + "instead of " + row.getValue().split("&")[1]);
                    }

                    logger.info("Data Matched");
                    return;
                }
                new Actions(driver)
                        .moveToElement(inputBoxNew.get(index))
                        .build()
                        .perform();

                dataOnUI = getDataWithoutCharacters(inputBoxNew.get(index).getAttribute("textContent"));

            }
        } else {
            throw new Exception("Unable to find any element with the xpath : //*[(@" + attr + "='" + val + "')]");
        }

        // Both sides have had %, commas and spaces removed; the comparison is exact and
        // case-sensitive.
        if (expectedData.equals(dataOnUI))
            logger.info("Data Matched");
        else
            throw new DataMatchException("Data on UI : " + dataOnUI + " does not match with " + expectedData);

    }

    /**
     * <p>Finds the tabular row whose first column contains the identifier value (the part of valueToAdd
     * after '|'). In that row, the Decimal cell whose column name equals ulObj is cleared and the value
     * is typed into it.</p>
     *
     * @param driver {@link WebDriver}
     * @param row    {@link com.renrevan.qaautomation.pojo.DataRow}
     */
    public void actionRelationalIdentifierType(WebDriver driver, DataRow row) throws InterruptedException {
        final String identifierAttr = row.getValueToAdd().split("\\|")[0];
        final String identifierVal = row.getValueToAdd().split("\\|")[1];
        Boolean flag = false;

        final WebElement section = getSection(driver, row.getObjId());
        new Actions(driver)
                .moveToElement(section)
                .click()
                .perform();
        final WebElement parent = WebElementUtil.getPredecessor(section);
        final WebElement sectionContainer = WebElementUtil.getPredecessor(parent);

        int identifierIndex = -1;
        int comparor = -1;

        final List<WebElement> rows = sectionContainer.findElements(By.className("tabularRow"));
        for (final WebElement eachRow : rows) {
            final List<WebElement> cols = WebElementUtil.getAllImmediateSuccessors(eachRow);
            // A row is chosen by its first cell containing the identifier value, the part after
            // '|'.
            if (cols.get(0).getAttribute("textContent").contains(identifierVal)) {
                for (final WebElement eachCol : cols) {
                    // A cell qualifies when its first child has a columnname equal to ulObj and a
                    // datatype of 'Decimal'.
                    if (WebElementUtil.getImmediateSuccessor(eachCol).getAttribute("columnname") != null && WebElementUtil.getImmediateSuccessor(eachCol).getAttribute("columnname")
                            .equals(row.getUlObj()) && WebElementUtil.getImmediateSuccessor(eachCol).getAttribute("datatype").equals("Decimal"))
                       {
                        // Click on a point above the row first so the row is brought into view
                        if (rows.indexOf(eachRow) < 2) {
                            new Actions(driver)
                                    .moveToElement(section)
                                    .click()
                                    .perform();
                        } else {
                            new Actions(driver)
                                    .moveToElement(WebElementUtil.getImmediateSuccessor(rows.get(rows.indexOf(eachRow) - 2)))
                                    .click()
                                    .perform();
                        }
                        AutomationUtil.tryClick(driver, WebElementUtil.getImmediateSuccessor(eachCol));
                        WebElementUtil.getImmediateSuccessor(WebElementUtil.getImmediateSuccessor(eachCol)).clear();
                        WebElementUtil.getImmediateSuccessor(WebElementUtil.getImmediateSuccessor(eachCol)).sendKeys(row.getValue());
                        new Actions(driver)
                                .moveToElement(section)
                                .build()
                                .perform();
                        section.click();
                        flag = true;

                        break;
                    }
                }


            }
            // When no cell qualifies, the method returns without typing and without an error.
            if (flag)
                break;
        }

    }

    /**
     * <p>
     * The row is identified by the identifier value (the part of valueToAdd after '|') in its first column.
     * <br>
     * The cell whose column name equals ulObj is compared with the expected value, as in the default check.
     * </p>
     *
     * @param driver {@link WebDriver}
     * @param row    {@link DataRow}
     */
    public void actionRelationalIdentifierCheck(WebDriver driver, DataRow row) throws DataMatchException {

        final String identifierAttr = row.getValueToAdd().split("\\|")[0];
        final String identifierVal = row.getValueToAdd().split("\\|")[1];
        Boolean flag = false;
        String dataOnUI = null;

        final WebElement section = getSection(driver, row.getObjId());
        new Actions(driver)
                .moveToElement(section)
                .build()
                .perform();
        final WebElement parent = WebElementUtil.getPredecessor(section);
        final WebElement sectionContainer = WebElementUtil.getPredecessor(parent);

        int identifierIndex = -1;
        int comparor = -1;

        final List<WebElement> rows = sectionContainer.findElements(By.className("tabularRow"));
        for (WebElement eachRow : rows) {
            List<WebElement> cols = WebElementUtil.getAllImmediateSuccessors(eachRow);
            if (cols.get(0).getAttribute("textContent").contains(identifierVal)) {
                for (WebElement eachCol : cols) {
                    if (WebElementUtil.getImmediateSuccessor(eachCol).getAttribute("columnname") != null && WebElementUtil.getImmediateSuccessor(eachCol).getAttribute("columnname")
                            .equals(row.getUlObj())) {
                        dataOnUI = getDataWithoutCharacters(WebElementUtil.getImmediateSuccessor(eachCol).getAttribute("textContent"));
                        new Actions(driver)
                                .moveToElement(WebElementUtil.getImmediateSuccessor(eachCol))
                                .perform();
                        // A mismatching cell does not stop the search: later rows with the
                        // identifier are still tried, and dataOnUI keeps the last compared text
                        // for the error message.
                        if (dataOnUI.equals(getDataWithoutCharacters(row.getValue()))) {
                            flag = true;
                            break;
                        }
                    }
                }
            }
            if (flag)
                break;
        }

        if (flag)
            logger.info("Data Matched");
        else
            throw new DataMatchException("The data on UI : " + dataOnUI + "does not match");

    }

    public void actionTypeByIndex(WebDriver driver, DataRow row) throws Exception {
        final String[] locator = row.getObjId().split("=");
        final String attr = locator[0];
        final String val = locator[1];

        // Exact attribute match. valueToAdd is 1-based and is read only when more than one element
        // matches.
        final List<WebElement> inputBoxes = WebElementUtil.getElementsByAttribute(driver, attr, val);
        WebElement box;
        logger.info("Elements found : " + inputBoxes.size());
        if (inputBoxes.size() == 1) {

            box = inputBoxes.get(0);
            new Actions(driver).moveToElement(box).build().perform();
            box.click();
            box.clear();
            box.sendKeys(row.getValue());

        } else if (inputBoxes.size() > 1) {
            box = inputBoxes.get(Integer.parseInt(row.getValueToAdd()) - 1);
            new Actions(driver).moveToElement(box).build().perform();
            box.click();
            box.clear();
            box.sendKeys(row.getValue());
        } else {
            throw new Exception("Unable to find any element with the xpath : //*[(@" + attr + "='" + val + "')]");
        }
        logger.info("Success");
    }

    public void actionTypeSuccessorTab(WebDriver driver, DataRow row) throws Exception {

        final WebElement ele = WebElementUtil.getElementById(driver, row.getObjId());
        // Parsed before the lookup, so a blank valueToAdd fails with NumberFormatException even
        // when only one input exists.
        final int idx = Integer.parseInt(row.getValueToAdd()) - 1;

        final List<WebElement> successors = WebElementUtil.getSuccessorByTagName(ele, "input");
        logger.info("Successors with tag 'input' : " + successors.size());
        if (successors.size() == 0) {
            throw new Exception("Unable to find any successors with tag 'input'");
        }

        // An index past the end of the list throws IndexOutOfBoundsException. The box is emptied
        // by script and then typed into with key events.
        final WebElement txtBox = successors.get(idx);
        ((JavascriptExecutor) driver).executeScript("arguments[0].value = '';", txtBox);
        txtBox.sendKeys(row.getValue());
        if (row.getUlObj().equals("TAB"))
            txtBox.sendKeys(Keys.TAB);
        logger.info("Success");
    }

    public void actionTypeParentSuccessorTab(WebDriver driver, DataRow row) throws Exception {

        // valueToAdd is 'parentIndex|inputIndex', both 1-based: '2|1' is the first input under the
        // second element with the objId id. Tab is always pressed last, with Down before it only
        // when ulObj is exactly 'DOWN'.
        final int parentIndex = Integer.parseInt(row.getValueToAdd().split("\\|")[0]) - 1;
        final int successorIndex = Integer.parseInt(row.getValueToAdd().split("\\|")[1]) - 1;

        final WebElement ele = WebElementUtil.getElementsById(driver, row.getObjId()).get(parentIndex);
        final List<WebElement> successors = WebElementUtil.getSuccessorByTagName(ele, "input");
        logger.info("Successors with tag 'input' : " + successors.size());
        if (successors.size() == 0) {
            throw new Exception("Unable to find any successors with tag 'input'");
        }

        final WebElement txtBox = successors.get(successorIndex);
        ((JavascriptExecutor) driver).executeScript("arguments[0].value = '';", txtBox);
        txtBox.sendKeys(row.getValue());
        if (row.getUlObj().equals("DOWN"))
            txtBox.sendKeys(Keys.DOWN);

        txtBox.sendKeys(Keys.TAB);
        logger.info("Success");
    }

    public void actionRelationalCheckByRowAIFMD(WebDriver driver, DataRow row) throws Exception {
        Boolean flag = false;
        final WebElement section = getSection(driver, row.getObjId());
        new Actions(driver)
                .moveToElement(section)
                .build()
                .perform();
        final WebElement parent = WebElementUtil.getPredecessor(section);
        final WebElement sectionContainer = WebElementUtil.getPredecessor(parent);

        int idx = -1;
        WebElement field = null;
        final List<WebElement> rows = sectionContainer.findElements(By.className("questionRow"));
        for (final WebElement e : rows) {
            // Like actionRelationalCheckByRow, except that the label must equal ulObj with spaces
            // removed, and there is no threshold mode and no hover on the field.
            if (WebElementUtil.getPredecessor(e).getAttribute("textContent").contains(row.getValueToAdd())) {
                final List<WebElement> fields = WebElementUtil.getAllImmediateSuccessors(e);
                for (final WebElement f : fields) {
                    // The field holding the data follows the label field
                    if (f.getAttribute("textContent").replace(" ", "").equals(row.getUlObj().replace(" ", ""))) {
                        field = fields.get(fields.indexOf(f) + 1);
                        flag = true;
                        break;
                    }
                }
            }
            if (flag)
                break;
        }

        // field is still null when no label matched, and reading its textContent then throws a
        // NullPointerException.
        final String dataOnUI = getDataWithoutCharacters(field.getAttribute("textContent"));
        final String expectedData = getDataWithoutCharacters(row.getValue());

        if (dataOnUI.equalsIgnoreCase(expectedData))
            logger.info("Data Matched");
        else
            throw new DataMatchException("Data on UI : " + dataOnUI + " does not match with " + expectedData);
    }

    public void actionRelationalTypeByIdentifierAIFMD(WebDriver driver, DataRow row) throws DataMatchException {
        Boolean flag = false;
        final String identifierAttr = row.getValueToAdd().split("\\|")[0];
        final String identifierVal = row.getValueToAdd().split("\\|")[1];
        WebElement txtBlock = null;

        final WebElement section = getSection(driver, row.getObjId());
        ((JavascriptExecutor) driver).executeScript("arguments[0].scrollIntoView(true);", section);
        ((JavascriptExecutor) driver).executeScript("arguments[0].click();", section);
        final WebElement parent = WebElementUtil.getPredecessor(section);
        final WebElement sectionContainer = WebElementUtil.getPredecessor(parent);

        int identifierIndex = -1;
        int comparor = -1;

        List<WebElement> qRows = sectionContainer.findElements(By.className("questionRow"));
        if (qRows.isEmpty())
            qRows = sectionContainer.findElements(By.className("qTabularRow"));

        // Find the column indexes of the identifier column and of the column to edit from the header rows
        for (final WebElement qR : qRows) {
            final List<WebElement> cols = WebElementUtil.getAllImmediateSuccessors(qR);
            for (final WebElement e : cols) {
                if (e.getAttribute("textContent").contains(identifierAttr))
                    identifierIndex = cols.indexOf(e);
                else if (e.getAttribute("textContent").contains(row.getUlObj()))
                    comparor = cols.indexOf(e);
            }
        }

        final List<WebElement> rows = sectionContainer.findElements(By.className("tabularRow"));
        for (WebElement e : rows) {
            // The identifier cell must equal the value after spaces are removed on both sides.
            // Values are set by script on the box's first child, and tryClick is not used.
            if (WebElementUtil.getAllImmediateSuccessors(e).get(identifierIndex).getAttribute("textContent").replace(" ", "").equals(identifierVal.replace(" ", ""))) {
                txtBlock = WebElementUtil.getAllImmediateSuccessors(e).get(comparor);
                final List<WebElement> txtBox = WebElementUtil.getAllImmediateSuccessors(txtBlock);
                if (txtBox.size() != 2) {
                    for (final WebElement t : txtBox) {
                        if (t.getAttribute("class").contains("tabularData")) {
                            new Actions(driver)
                                    .moveToElement(t)
                                    .build()
                                    .perform();
                            ((JavascriptExecutor) driver).executeScript("arguments[0].click();", t);
                            ((JavascriptExecutor) driver).executeScript("arguments[0].value = '';", t);
                            WebElement imm = WebElementUtil.getImmediateSuccessor(t);
                            ((JavascriptExecutor) driver).executeScript("arguments[0].value = arguments[1];", imm, row.getValue());
                            flag = true;
                            break;
                        }
                    }
                    if (flag)
                        break;
                } else {
                    WebElement t = txtBox.get(0);
                    ((JavascriptExecutor) driver).executeScript("arguments[0].click();", t);
                    ((JavascriptExecutor) driver).executeScript("arguments[0].value = '';", t);
                    WebElement imm = WebElementUtil.getImmediateSuccessor(t);
                    ((JavascriptExecutor) driver).executeScript("arguments[0].value = arguments[1];", imm, row.getValue());

                    flag = true;
                    break;
                }
            }
        }
        if (!flag)
            throw new DataMatchException("No Such Field found.");
        new Actions(driver)
                .moveToElement(section)
                .build()
                .perform();
        section.click();
    }

    public void actionRelationalTypeByColAIFMD(WebDriver driver, DataRow row) throws Exception {
        final WebElement section = getSection(driver, row.getObjId());
        ((JavascriptExecutor) driver).executeScript("arguments[0].scrollIntoView(true);", section);
        ((JavascriptExecutor) driver).executeScript("arguments[0].click();", section);

        final WebElement parent = WebElementUtil.getPredecessor(section);
        final WebElement sectionContainer = WebElementUtil.getPredecessor(parent);
        int idx = -1;

        List<WebElement> rows = sectionContainer.findElements(By.className("questionRow"));
        if (rows.isEmpty()) {
            rows = sectionContainer.findElements(By.className("qTabularRow"));
        }

        for (final WebElement e : rows) {
            if (WebElementUtil.getPredecessor(e).getAttribute("textContent").contains(row.getValueToAdd())) {
                final List<WebElement> fields = WebElementUtil.getAllImmediateSuccessors(e);
                for (final WebElement f : fields) {
                    if (f.getAttribute("textContent").contains(row.getUlObj())) {
                        idx = fields.indexOf(f);
                        break;
                    }
                }
            }
        }

        final List<WebElement> dataContainer = sectionContainer.findElements(By.className("tabularRow"));
        // There is no row filter: each tabularRow's cell at the column index is clicked in turn,
        // and the first cell with two or three children gets the value.
        for (final WebElement e : dataContainer) {
            WebElement txtBlock = WebElementUtil.getAllImmediateSuccessors(e).get(idx);
            new Actions(driver)
                    .moveToElement(txtBlock)
                    .build()
                    .perform();
            WebElementUtil.getAllImmediateSuccessors(txtBlock);

            txtBlock.click();

            if (WebElementUtil.getAllImmediateSuccessors(txtBlock).size() == 2) {
                WebElement txtBox = WebElementUtil.getImmediateSuccessor(WebElementUtil.getImmediateSuccessor(txtBlock));
                txtBox.clear();
                txtBox.sendKeys(row.getValue());
                break;
            } else if (WebElementUtil.getAllImmediateSuccessors(txtBlock).size() == 3) {
                WebElement txtBox = WebElementUtil.getImmediateSuccessor(WebElementUtil.getAllImmediateSuccessors(txtBlock).get(1));
                txtBox.clear();
                txtBox.sendKeys(row.getValue());
                break;
            }
        }

        new Actions(driver)
                .moveToElement(section)
                .build()
                .perform();
        section.click();
    }


	public void actionRelationalTypeByColIdentifierAIFMD(WebDriver driver, DataRow row)throws Exception 
	{
		Boolean flag=false;
		WebElement section=getSection(driver,row.getObjId());
		((JavascriptExecutor)driver).executeScript("arguments[0].scrollIntoView(true);",section);
		((JavascriptExecutor)driver).executeScript("arguments[0].click();",section);

		// Questions container
		WebElement parent=WebElementUtil.getPredecessor(section);
		WebElement sectionContainer=WebElementUtil.getPredecessor(parent);

		// Question Row to get field
		int idx=-1;
		List<WebElement> rows=sectionContainer.findElements(By.className("questionRow"));
		// continue l1 moves on to the next question row after a match, so the last matching header
		// row sets idx.
		l1:for(WebElement e:rows){

			if(WebElementUtil.getPredecessor(e).getAttribute("textContent").contains(row.getValueToAdd())){
				List<WebElement> fields=WebElementUtil.getAllImmediateSuccessors(e);
				for(WebElement f:fields){
					if(f.getAttribute("textContent").contains(row.getUlObj())){
						idx=fields.indexOf(f);
						continue l1;
					}
				}
			}
		}

		// Text box container
		List<WebElement> dataContainer=sectionContainer.findElements(By.className("tabularRow"));		
		for(WebElement e:dataContainer){
			// Data rows are matched on their own textContent containing valueToAdd, not on their
			// parent's text.
			if(e.getAttribute("textContent").contains(row.getValueToAdd())){
				WebElement txtBlock=WebElementUtil.getAllImmediateSuccessors(e).get(idx);

				new Actions(driver).moveToElement(txtBlock).build().perform();
				txtBlock.click();

				List<WebElement> txtBox=WebElementUtil.getAllImmediateSuccessors(txtBlock);
				if(txtBox.size()!=2){
					for(WebElement t:txtBox){
						if(t.getAttribute("class").contains("tabularData")){
							new Actions(driver).moveToElement(t).build().perform();
							((JavascriptExecutor)driver).executeScript("arguments[0].click();",t);
							((JavascriptExecutor)driver).executeScript("arguments[0].value = '';",t);

							WebElement imm=WebElementUtil.getImmediateSuccessor(t);
							((JavascriptExecutor)driver).executeScript("arguments[0].value = arguments[1];", imm, row.getValue());

							flag=true;
							break;
						}
					}
					if(flag)break;
				}else{
					((JavascriptExecutor)driver).executeScript("arguments[0].click();",txtBox.get(0));
					((JavascriptExecutor)driver).executeScript("arguments[0].value = '';",txtBox.get(0));

					WebElement imm=WebElementUtil.getImmediateSuccessor(txtBox.get(0));

					((JavascriptExecutor)driver).executeScript("arguments[0].value = arguments[1];", imm, row.getValue());
					flag=true;
					break;
				}
			}
		}

		if(!flag){
			throw new DataMatchException("No Such Field found.");
		}

		new Actions(driver).moveToElement(section).build().perform();
		section.click();
	}
	
	public void actionfxClick(WebDriver driver, DataRow row)throws Exception {
		
		Boolean flag=false;
		
		WebElement top=driver.findElement(By.className("sectionHeading"));
		Thread.sleep(500);
		new Actions(driver).moveToElement(top).build().perform();

		WebElement section=getSection(driver, row.getObjId());
		new Actions(driver).moveToElement(section).build().perform();

		WebElement parent=WebElementUtil.getPredecessor(section);
		WebElement sectionContainer=WebElementUtil.getPredecessor(parent);

		WebElementUtil.getImmediateSibling(sectionContainer, 1);

		int idx=-1;
		WebElement field=null;
		List<WebElement> rows=sectionContainer.findElements(By.className("questionRow"));
		// Every question row whose parent text contains valueToAdd is visited, and each label
		// equal to ulObj (lowercased, spaces removed) gets the fx element after it clicked.
		// Several matches therefore mean several clicks.
		l1:for(WebElement e:rows){

			if(WebElementUtil.getPredecessor(e).getAttribute("textContent").contains(row.getValueToAdd())){
				List<WebElement> fields=WebElementUtil.getAllImmediateSuccessors(e);
				for(WebElement f:fields){
					if(f.getAttribute("textContent").toLowerCase().replace(" ", "").equals(row.getUlObj().toLowerCase().replace(" ", ""))){						
						
						field = fields.get(fields.indexOf(f)+1);
						WebElement fx = WebElementUtil.getImmediateSuccessor(field);
						
						AutomationUtil.tryClick(driver, section, rows, e, fx, fields.indexOf(f));						
						
						flag=true;
						continue l1;
					}
				}
			}
		}

		if(flag){
			logger.info("Fx icon clicked");
		}
		else{
			throw new Exception("Fx icon not found");
		}
	}
	
	public void actionCalculationTreeVerification(WebDriver driver, DataRow row) throws Exception 
	{		
		Boolean flag=false;
		Boolean found=false;
		String data=getDataWithoutCharacters(row.getValue());

		WebElement section=getSection(driver, row.getObjId());

		WebElement parent=WebElementUtil.getPredecessor(section);
		WebElement sectionContainer=WebElementUtil.getPredecessor(parent);

		// The calculation tree is the element returned by getImmediateSibling(sectionContainer,
		// 1), and its elements of class row are scanned.
		WebElement calcTreeContainer=WebElementUtil.getImmediateSibling(sectionContainer, 1);

		List<WebElement> rows=calcTreeContainer.findElements(By.className("row"));
		
		String val=null;
		for(WebElement e:rows){
			// Rows whose text contains ulObj, lowercased with spaces removed, are searched cell by
			// cell for one equal to the value, ignoring case. The first hit ends the search.
			if(e.getAttribute("textContent").toLowerCase().replace(" ", "").contains(row.getUlObj().toLowerCase().replace(" ", ""))){
				found=true;

				List<WebElement> fields=WebElementUtil.getAllImmediateSuccessors(e);
				for(WebElement f:fields){
					val=getDataWithoutCharacters(f.getAttribute("textContent")).trim();
					if(val.equalsIgnoreCase(data)){
						flag=true;
						break;
					}
				}

				if(flag)break;
			}
		}

		// When the attribute row is found but no cell matches, the message shows the last cell
		// read, which may come from an earlier matching row.
		if(found && flag){
			logger.info("Data Matched");
		}else if(found && !flag){
			throw new DataMatchException("Data on UI is "+val+" and expected is "+data);
		}else throw new DataMatchException("Attribute not found");
	}
	
	public void actionCheckEditable(WebDriver driver, DataRow row)throws Exception 
	{
		Boolean editable =	false;
		// Boolean.parseBoolean gives true only for 'true' in any case; any other text, including
		// an empty one, expects the fields to be non-editable.
		Boolean check	 =	Boolean.parseBoolean(row.getValue());
		
		// A helper row with an empty objId and the section name as ulObj is passed to
		// DivHandler.actionCheckAndExpandClick before any field is read.
		DataRow row1=new DataRow();
		row1.setObjId("");
		row1.setUlObj(row.getObjId());
		row1.setValueToAdd(row.getValueToAdd());
		
		new DivHandler().actionCheckAndExpandClick(driver, row1);
		
		WebElement section=getSection(driver,row.getObjId());

		WebElement parent=WebElementUtil.getPredecessor(section);
		WebElement sectionContainer=WebElementUtil.getPredecessor(parent);

		List<WebElement> fields=sectionContainer.findElements(By.xpath(".//*[contains(@class,'tabularData') or contains(@class,'inputText')]"));

		List<WebElement> visibleFields	=	new ArrayList<WebElement>();
		
		// Displayed fields are kept, then any field whose onclick mentions readonly, ignoring
		// case, is removed from the kept list.
		for(WebElement e: fields){
			if(e.isDisplayed()){
				visibleFields.add(e);
			}			
			if(e.getAttribute("onclick")!=null && e.getAttribute("onclick").toLowerCase().contains("readonly")){
				visibleFields.remove(e);
			}
		}
		
		logger.info("Visible Fields : "+visibleFields.size());
		for(WebElement e: visibleFields){
			editable	=	false;
			((JavascriptExecutor)driver).executeScript("arguments[0].click();",e);
			
			// After a script click, a field counts as editable when it has a div or input
			// descendant. Every visible field must match the expected value, so 'false' fails on
			// the first field that shows one.
			if(WebElementUtil.getSuccessorByTagName(e, "div").size() != 0 || WebElementUtil.getSuccessorByTagName(e, "input").size() != 0)
				editable	=	true;

			if(editable != check){
				throw new DataMatchException("Editability is "+editable+" instead of "+check);
			}else
			{
				logger.info("Status Matched");
			}
		}
	}

	public void actionCheckStatus(WebDriver driver, DataRow row) throws Exception {
		
		String value="";
		
		// valueToAdd is 'attribute=value' and locates the container.
		WebElement cont=WebElementUtil.getElementByAttribute(driver, row.getValueToAdd().split("=")[0], row.getValueToAdd().split("=")[1]);
		
		//fetching progress bar
		WebElement progressBar;
		
		// A ulObj of 'className|text' first finds the element whose text equals text inside the
		// container, then the element with that class below it. Without a '|', ulObj is the class
		// itself.
		if(row.getUlObj().contains("|")){
			//nested
			WebElement txt = cont.findElement(By.xpath(".//*[text()='"+row.getUlObj().split("\\|")[1]+"']"));
			progressBar = txt.findElement(By.className(row.getUlObj().split("\\|")[0]));
		}
		else{
			progressBar=cont.findElement(By.className(row.getUlObj()));
		}

		WebElement ele=progressBar.findElement(By.id(row.getObjId()));

		// The width is read from the style text in outerHTML: everything after the first style="
		// is split on ';', and the first part holding 'width:' gives the number. For example,
		// 'width: 45.5%' yields '45.5'.
		String style=ele.getAttribute("outerHTML").split("style=\"")[1];

		for(String prop:style.split(";")){
			if(prop.contains("width:")){
				value=prop.split("width:")[1].replace("%", "").trim();
				break;
			}
		}

		String valToCheck=row.getValue();
		// An expected value containing a decimal point is checked as a substring, so '45.5' also
		// passes for '45.55'. Without a point, the page value is cut at its point, so '45' matches
		// '45.9'.
		if(valToCheck.contains(".")){
			if(value.contains(valToCheck)){
				logger.info("Value matched");
			}else
				throw new DataMatchException("Value "+value+" is not similar to "+valToCheck);
		}
		else{
			value=value.split("\\.")[0];
			if(value.equalsIgnoreCase(valToCheck)){
				logger.info("Value matched");
			}else{
				throw new DataMatchException("Value "+value+" does not match with "+valToCheck);
			}
		}
	}

	public void actionUnderlyingDataCountCheck(WebDriver driver, DataRow row) throws Exception, InterruptedException 
	{
		
		// value must be an integer, or Integer.valueOf throws NumberFormatException before the
		// page is touched.
		int countSheet = Integer.valueOf(row.getValue());
		String numberOfRecords = null;
		int countUI=0;
		
		WebElement underlyingData = driver.findElement(By.className("calcViewUnderlying"));
		new Actions(driver).moveToElement(underlyingData).click().build().perform();
		
		Thread.sleep(3000);
		
		// Reads the first element whose text contains 'Number Of Records :' and parses the part
		// after the first ':'. For example, 'Number Of Records : 120' gives 120.
		numberOfRecords = driver.findElement(By.xpath("//*[contains(text(),'Number Of Records :')]")).getAttribute("textContent");

		if(numberOfRecords != null)
		{
			countUI = Integer.parseInt(numberOfRecords.split(":")[1].trim());
			if(countSheet == countUI)
			{
				logger.info("Underlying Data Count Matched : "+countUI);
				LogWriter.writeLog("Underlying Data Count Matched : "+countUI);
			}
			else
			{
				throw new DataMatchException("Underlying Data Count Mismatch, Expected: "+countSheet+" Actual: "+countUI);
			}
		}
		else
			throw new Exception("Underlying Data count not found on UI");
	}

	public void actionClear(WebDriver driver, DataRow row) throws Exception {
		
		String[] locator=row.getObjId().split("=");
		String attr=locator[0];
		String val=locator[1];
		
		// Finds the first element whose attribute exactly matches the 'attribute=value' pair in
		// objId, hovers over it and clears it.
		WebElement inputBox=driver.findElement(By.xpath("//*[(@"+attr+"='"+val+"')]"));
		new Actions(driver).moveToElement(inputBox).build().perform();

		inputBox.clear();
		
	}

	public void actionValidationCount(WebDriver driver, DataRow row) throws DataMatchException 
	{
		int validationCount	=	0;
		
		WebElement validation=driver.findElement(By.className(row.getObjId()));
		
		if(validation != null)
		{
			// The element with class objId carries the count in the attribute named by ulObj. A
			// missing or non-numeric attribute throws NumberFormatException.
			validationCount	=	Integer.parseInt(validation.getAttribute(row.getUlObj()));
		}
		
		if(validationCount == Integer.parseInt(row.getValue()))
			logger.info("Validation count matched");
		else
		{
			throw new DataMatchException("Validation count on UI "+validationCount+" does not match with "+row.getValue());
		}

	}

	public void actionVerifyValidations(WebDriver driver, DataRow row) throws DataMatchException {
		boolean flag	=	true;
		WebElement message, column, fund;

		// A validation passes when a unit's fund text equals objId exactly, its message contains
		// value ignoring case, and its column text equals ulObj exactly.
		List<WebElement> validations=driver.findElements(By.className("validationUnit"));		
		if(!validations.isEmpty())
		{
			for(WebElement validationRow : validations)
			{

				fund	=	validationRow.findElement(By.className("validationFund"));
				// flag is cleared only when the fund, message and column all match.
				if(fund.getAttribute("textContent").equals(row.getObjId()))
				{
					logger.info("Found validation for "+row.getObjId());
					message	=	validationRow.findElement(By.className("validationMessage"));
					column	=	validationRow.findElement(By.className("validationColumn"));
					if(message.getAttribute("textContent").toLowerCase().contains(row.getValue().toLowerCase()))
					{
						if(column.getAttribute("textContent").equals(row.getUlObj()))
						{
							flag	=	false;
							logger.info("Validation Check Successful");
							break;
						}
					}
				}
			}

			// The message names only the fund, even when the fund was found but its message or
			// column differed.
			if(flag)
				throw new DataMatchException("No validations exist for Fund "+row.getObjId());
		}
		else throw new DataMatchException("No validations are avaialable");
	}

	public void actionVerifySummary(WebDriver driver, DataRow row) throws DataMatchException 
	{
		Boolean flag	=	true;
		WebElement summary=driver.findElement(By.id("ContentPlaceHolderMainBody_divFundsUploaded"));

		// A '|' in objId switches to the table form. In the paragraph form, objId is the fund text
		// to look for.
		if (row.getObjId().contains("|")){
			List<WebElement> rows=summary.findElements(By.tagName("tr"));
			if(!rows.isEmpty()){
				for (WebElement e:rows){
					// Table form: the first row whose summaryFunds text equals value decides. Its
					// sections, with spaces removed, must equal ulObj, and its fund structure must
					// equal valueToAdd.
					if(e.findElement(By.className("summaryFunds")).getAttribute("textContent").equals(row.getValue())){
						flag=false;

						if(e.findElement(By.className("summarySections")).getAttribute("textContent").replace(" ", "").equals(row.getUlObj().replace(" ", ""))){
							if(e.findElement(By.className("summaryFundStructure")).getAttribute("textContent").equals(row.getValueToAdd())){
								logger.info("Data Matched");
								break;
							}else throw new DataMatchException("Fund Structure does not match");
						}else throw new DataMatchException("Sections do not match");					
					}
				}

				if(flag)
					throw new DataMatchException("Fund Name does not exist");
			}
			else
				throw new DataMatchException("No Data Found");
		}
		else{
			// Paragraph form: the first paragraph whose text contains objId, ignoring case, must
			// have a first span whose text equals value exactly.
			List<WebElement> rows=summary.findElements(By.tagName("p"));

			for(WebElement e:rows){
				
				if(rows.isEmpty())
					continue;				
				else{
					
					if(e.getAttribute("textContent").toLowerCase().contains(row.getObjId().toLowerCase())){
						flag=false;

						WebElement f=e.findElement(By.tagName("span"));
						if(f.getAttribute("textContent").equals(row.getValue())){
							logger.info("Data Matched");
							break;
						}
						else throw new DataMatchException("Data on UI "+f.getAttribute("textContent")+"does not match with "+row.getValue());							
					}
				}
			}

			if(flag)
				throw new DataMatchException("Fund Name does not exist");
		}
	}

	public void actionTypeSiblingText(WebDriver driver, DataRow row)throws Exception { 
		boolean flag = false;

		// objId 'attribute=value' finds an element by partial attribute match. The search then
		// runs over what getSuccessor returns for that element's parent.
		WebElement elem=WebElementUtil.getElementByPartialAttribute(driver, row.getObjId().split("=")[0], row.getObjId().split("=")[1]);
		WebElement parent=WebElementUtil.getPredecessor(elem);
		List<WebElement> successors=WebElementUtil.getSuccessor(parent);

		if(!successors.isEmpty())
		{
			for(WebElement child:successors){

				// Children without the ulObj attribute are skipped. The first child whose
				// attribute equals valueToAdd must be displayed, and it is then clicked, cleared
				// and typed into.
				if(child.getAttribute(row.getUlObj())==null)
					continue;
				else{

					if(child.getAttribute(row.getUlObj()).equals(row.getValueToAdd())){

						new Actions(driver).moveToElement(child).perform();

						if(!child.isDisplayed()) {
							throw new Exception("Element not visible");
						}

						//click
						new Actions(driver).moveToElement(child).perform();
						child.click();

						//clear
						child.clear();

						//sendkeys
						child.sendKeys(row.getValue());
						flag = true;
						break;
					}
				}
			}

			if(flag){
				logger.info("Success");

			}
			else {
				throw new  Exception("Element not found");
			}
		}
		else
		{
			throw new  Exception("Successors list empty");
		}
	}

	public void actionTypePartialByIndex(WebDriver driver, DataRow row) throws Exception  {

		String[] locator=row.getObjId().split("=");
		String attr=locator[0];
		String val=locator[1];
		
		List<WebElement> inputBoxes=WebElementUtil.getElementsByPartialAttribute(driver, attr, val);
		
		logger.info("Elements found : "+inputBoxes.size());
		// Partial attribute match. With several matches, the 1-based valueToAdd picks one, and it
		// is clicked, cleared and typed into.
		if (inputBoxes.size()==1){

			WebElement box=inputBoxes.get(0);
			new Actions(driver).moveToElement(box).build().perform();

			box.click();
			box.clear();
			box.sendKeys(row.getValue());
		}
		else if (inputBoxes.size()>1){
			
			
			WebElement box=inputBoxes.get(Integer.parseInt(row.getValueToAdd())-1);
			new Actions(driver).moveToElement(box).build().perform();

			box.click();
			box.clear();
			box.sendKeys(row.getValue());
		}
		else{
			throw new Exception("Unable to find any element with the xpath : //*[(@"+attr+"='"+val+"')]");
		}
		logger.info("Success");
	}

	public void actionTypePartialByLastIndex(WebDriver driver, DataRow row) throws Exception  {

		String[] locator=row.getObjId().split("=");
		String attr=locator[0];
		String val=locator[1];
		List<WebElement> inputBoxes=WebElementUtil.getElementsByPartialAttribute(driver, attr, val);
		logger.info("Elements found : "+inputBoxes.size());
		
		int temp=inputBoxes.size();
		
		if (inputBoxes.size()==1){

			WebElement box=inputBoxes.get(0);
			new Actions(driver).moveToElement(box).build().perform();

			box.click();
			box.clear();
			box.sendKeys(row.getValue());
		}
		else if (inputBoxes.size()>1){
			
			// With several matches, the last element in the returned list is used and valueToAdd
			// is not read.
			WebElement box=inputBoxes.get(temp-1);
			new Actions(driver).moveToElement(box).build().perform();

			box.click();
			box.clear();
			box.sendKeys(row.getValue());
		}
		else{
			throw new Exception("Unable to find any element with the xpath : //*[(@"+attr+"='"+val+"')]");
		}
		logger.info("Success");
	}

	public void actionTextClickMod(WebDriver driver, DataRow row)throws Exception  {
		
		String className=row.getObjId();
			
		List<WebElement> texts=WebElementUtil.getElementsByPartialAttribute(driver, row.getValue().split("=")[0], row.getValue().split("=")[1]);

		if(!texts.isEmpty()){
			for(WebElement text:texts) {
				// Candidates come from value as an 'attribute=value' partial match. The class must
				// equal objId, ignoring case and surrounding spaces, and the element must be
				// displayed. When none qualifies, the method ends without an exception.
				if(text.getAttribute("class").toLowerCase().trim().equals(className.toLowerCase().trim()) 
						&& text.isDisplayed()){
					new Actions(driver).moveToElement(text).click().build().perform();
					break;
				}
			}
		}
		else throw new Exception("No elements found");		
	}

	public void actionCheckValueExist(WebDriver driver, DataRow row) throws Exception {

		WebElement field=null;

		List<WebElement> elem=WebElementUtil.getElementsByPartialAttribute(driver, row.getObjId().split("=")[0],row.getObjId().split("=")[1]);

		if(!row.getValueToAdd().isEmpty()) {
			int index=Integer.parseInt(row.getValueToAdd())-1;
			// valueToAdd optionally gives a 1-based index; an empty one takes the first element.
			field=elem.get(index);
		} else field=elem.get(0);

		// Tests presence only: a null attribute fails, while an empty string passes and is logged.
		if(field.getAttribute(row.getUlObj())==null){
			logger.info("Value is empty.");
			throw new Exception("Value is empty!");
		} else logger.info("The field has value: "+field.getAttribute(row.getUlObj()));

	}
	
	public void actionClickByAttrIndexRaptor(WebDriver driver, DataRow row) throws Exception
	{
		WebElement section=getSection(driver, row.getObjId());
		new Actions(driver).moveToElement(section).build().perform();
		
		WebElement parent=WebElementUtil.getPredecessor(section);
		WebElement sectionContainer=WebElementUtil.getPredecessor(parent);
		
		int index = Integer.parseInt(row.getValueToAdd())-1;
		
		// Elements are searched inside the section container by the ulObj 'attribute=value' pair,
		// and the valueToAdd-th one (1-based) is clicked by script.
		List<WebElement> elements = WebElementUtil.getElementsByAttribute(sectionContainer,row.getUlObj().split("=")[0], row.getUlObj().split("=")[1]);
		
		((JavascriptExecutor)driver).executeScript("arguments[0].click();",elements.get(index));
		
		logger.info("Click Performed");
	}
}
