package com.renrevan.qaautomation.handler;

import com.renrevan.qaautomation.exception.DataMatchException;
import com.renrevan.qaautomation.pojo.DataRow;
import com.renrevan.qaautomation.util.AutomationUtil;
import com.renrevan.qaautomation.util.QAAutomationConstants;
import com.renrevan.qaautomation.util.WebElementUtil;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;
import org.openqa.selenium.Alert;
import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.interactions.Actions;

/**
 * Handler for the actions that type into, read and verify text fields, with
 * their clipboard and rule-parsing helpers.
 */
public class TextHandler extends AbstractElementHandler implements ClipboardOwner {

	public static final Logger logger = Logger.getLogger(TextHandler.class);
	/**
	 * Shared by every getStringsWithoutElse call, one row per If level as {condition, then part,
	 * else part}; rows are never cleared, and an eleventh nesting level would index past row 9.
	 */
	public static String rules[][] = new String[10][3];

	/**
	 * Throws a DataMatchException when the element's value attribute equals
	 * the sheet value.
	 */

	public void actionMismatch(WebDriver driver, DataRow row) throws DataMatchException {

		// Passes only when the field's value differs from the sheet value.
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
		// Input fields have no visible text, so their value attribute is compared instead.
		if (StringUtils.isEmpty(txtBrowser)) {
			txtBrowser = elem.getAttribute(QAAutomationConstants.ATTR_VAL);
		}
		logger.info("txtBrowser : " + txtBrowser);
		logger.info("txtExcel : " + row.getValue());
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
		StringSelection stringSelection = new StringSelection(text);
		Clipboard clpbrd = Toolkit.getDefaultToolkit().getSystemClipboard();
		// A new handler owns the clipboard contents; its lostOwnership does nothing.
		TextHandler hdlr = new TextHandler();
		clpbrd.setContents(stringSelection, hdlr);
		 clpbrd = Toolkit.getDefaultToolkit().getSystemClipboard();
		Transferable contents = clpbrd.getContents(null);
		// Returns null when the clipboard holds no string flavor or when reading it fails.
		boolean hasTransferableText = (contents != null) && contents.isDataFlavorSupported(DataFlavor.stringFlavor);
		String result=null;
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
	 * The sheet value is spliced into a single-quoted script literal, so it must not contain a
	 * single quote or backslash. The same holds for every script built from row values below.
	 */
	public void actionTest(WebDriver driver, DataRow row) {

		
		((JavascriptExecutor) driver).executeScript("document.getElementsByName('" + row.getObjId() + "').item(0).value='" + row.getValue() + "';",
				WebElementUtil.getElementById(driver, row.getUlObj()));

		logger.info("Success....\n");

	}

	public void actionAddRuleNew2(WebDriver driver, DataRow row) {

		((JavascriptExecutor) driver).executeScript("document.getElementsByName('" + row.getObjId() + "').item(0).value='" + row.getValue() + "';"
				+ "arguments[0].click();", WebElementUtil.getElementById(driver, row.getUlObj()));

		logger.info("Success....\n");
	}

	public void actionAddRuleNew(WebDriver driver, DataRow row) {

		((JavascriptExecutor) driver).executeScript("document.getElementById('" + row.getObjId() + "').value='" + row.getValue() + "';");
		WebElementUtil.getElementById(driver, row.getObjId()).sendKeys(Keys.chord(Keys.CONTROL, "a"));
		((JavascriptExecutor) driver).executeScript("arguments[0].click();", WebElementUtil.getElementById(driver, row.getUlObj()));

		logger.info("Success....\n");
	}

	public void actionAddRuleNRE(WebDriver driver, DataRow row) throws InterruptedException {
		String rule = row.getValue();
		((JavascriptExecutor) driver).executeScript("document.getElementById('" + row.getObjId() + "').value='" + rule + "';");
		driver.findElement(By.id(row.getObjId())).sendKeys("");
		// Waits half a second after the script sets the value, then presses Escape on the page.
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
		startCloseBracket = rule.indexOf("}");

		rule.substring(startOpenbracket, startCloseBracket + 1);

		// Condition is the text between the rule's first '{' and first '}'. For "If {a} Then {b}
		// else {c}" this row ends up as {"a", "b", "c"}.
		rules[i][0] = rule.substring(startOpenbracket + 1, startCloseBracket).trim();

		// End - Extracting If condition Validation String

		// Start - Extracting Then Condition Validation String
		int thenIndex = rule.indexOf("Then");
		startOpenbracket = rule.indexOf("{", thenIndex);
		startCloseBracket = rule.indexOf("}", thenIndex);

		thenSubString = rule.substring(startOpenbracket, startCloseBracket + 1);

		// A nested If inside Then is expected to close with its own '}' and the outer '}'
		// separated by exactly two spaces.
		doubleBracketindex = rule.indexOf("}  }");

		// A '{' before the first '}' after Then means the Then part holds a nested If, so it runs
		// to the two-space double brace instead of the first '}'.
		if (rule.substring(startOpenbracket + 1, startCloseBracket + 1).contains("{")) {

			// The end index +3 keeps the inner '}' and the two spaces, which trim removes. For
			// example, "Then {If {b} Then {c}  }" yields "If {b} Then {c}".
			elseSubString = rule.substring(startOpenbracket + 1, doubleBracketindex + 3);
			thenSubString = elseSubString;
			rules[i][1] = rule.substring(startOpenbracket + 1, doubleBracketindex + 3).trim();
		} else {
			rules[i][1] = rule.substring(startOpenbracket + 1, startCloseBracket).trim();
		}

		// End - Extracting Then Condition Validation String

		// Start - Extracting Else Condition Validation String.
		if (rule.indexOf(thenSubString) + thenSubString.length() - 1 != rule.lastIndexOf("}")) {

			// Reached only when the Then block does not end at the rule's last '}'. Otherwise this
			// call leaves rules[i][2] as it was.
			lastIndexOfThen = rule.indexOf(thenSubString) + thenSubString.length();

			// With an "else" keyword, the else part is everything from the next '{' up to the
			// rule's last '}'.
			elseIndex = rule.indexOf("else", lastIndexOfThen);

			if (elseIndex != -1) {
				startOpenbracket = rule.indexOf("{", elseIndex);
				CloseBracket = rule.lastIndexOf("}");

				elseSubString = rule.substring(startOpenbracket, CloseBracket);

				rules[i][2] = rule.substring(startOpenbracket + 1, CloseBracket).trim();
			}

			else {
				// Without "else", whatever follows the Then block up to the last '}' is taken as
				// the else part.
				CloseBracket = rule.lastIndexOf("}");
				elseSubString = rule.substring(lastIndexOfThen, CloseBracket);

				rules[i][2] = elseSubString.trim();
			}

		}

		// A nested If in the Then part is parsed into the next row before any nested If in the
		// else part is looked at.
		if (rules[i][1].contains("If")) {

			i++;
			getStringsWithoutElse(rules[i - 1][1], i);

		} else if (rules[i][2].contains("If") || rules[0][2].contains("If")) {

			// When row 0's Then held an If, its else part was not yet parsed. It is handled here
			// after the Then chain ends.
			if (rules[0][1].contains("If")) {
				rule = rules[0][2];
				// The lowercase "if" marker fails the case-sensitive contains("If") test, so this
				// else part is not recursed into again.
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

		WebElementUtil.getElementById(driver, row.getObjId()).sendKeys(row.getValue());
		Thread.sleep(1000);
		WebElementUtil.getElementById(driver, row.getObjId()).sendKeys(Keys.chord(Keys.CONTROL, "a"));
		((JavascriptExecutor) driver).executeScript("arguments[0].click();",
				WebElementUtil.getElementById(driver, row.getUlObj()));

		logger.info("Success....\n");
	}

	public void actionTypeEnter(WebDriver driver, DataRow row) throws InterruptedException {

		WebElementUtil.getElementById(driver, row.getObjId()).sendKeys(row.getValue());
		// Waits five seconds after typing before Enter is sent.
		Thread.sleep(5000);
		WebElementUtil.getElementById(driver, row.getObjId()).sendKeys(Keys.ENTER);

		logger.info("Success....\n");
	}

	public void actionAddRule1(WebDriver driver, DataRow row) {
		WebElement elem = WebElementUtil.getElementById(driver, row.getObjId());
		elem.sendKeys(row.getValue());

		// At most five attempts, ending early once the save button is displayed. findElement
		// throws if no such button exists at all.
		for (int ruleTry = 1; ruleTry < 6; ruleTry++) {

			String ruleText;
			boolean saveButton = driver.findElement(By.cssSelector("input[id*='btnSaveRule']")).isDisplayed();
			if (saveButton) {
				break;
			}
			ruleText = elem.getText();

			// The text is kept and only selected when it already matches; otherwise it is cleared
			// and retyped.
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

		// Stops at the first successful rule-editor check; after five failed checks it still logs
		// success and returns normally.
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

		boolean flag = false;
		// Any exception from the div action counts as a failed check and is not rethrown.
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

	public void actionTypeFast(WebDriver driver, DataRow row) {
		AutomationUtil.chkForElementById(driver, row.getObjId());
		WebElement txt = WebElementUtil.getElementById(driver, row.getObjId());
		typeTextFast(driver, row, txt);
		logger.info("Success....\n");
	}

	public void actionType(WebDriver driver, DataRow row) {
		AutomationUtil.chkForElementById(driver, row.getObjId());
		((JavascriptExecutor) driver).executeScript("arguments[0].value = '';",
				WebElementUtil.getElementById(driver, row.getObjId()));
		WebElementUtil.getElementById(driver, row.getObjId()).sendKeys(row.getValue());
		logger.info("Success....\n");
	}

	public void actionTypeClass(WebDriver driver, DataRow row) {

		((JavascriptExecutor) driver).executeScript("arguments[0].value = '';",
				driver.findElement(By.xpath("//input[@class='" + row.getObjId() + "']")));
		driver.findElement(By.xpath("//input[@class='" + row.getObjId() + "']")).sendKeys(row.getValue());
		// TAB is sent only when UlObj is exactly "TAB".
		if (row.getUlObj().equals("TAB"))
			driver.findElement(By.xpath("//input[@class='" + row.getObjId() + "']")).sendKeys(Keys.TAB);

		logger.info("Success....\n");
	}

	public void actionTypeOnAlert(WebDriver driver, DataRow row) {

		Alert alt = driver.switchTo().alert();
		alt.sendKeys(row.getValue());
		logger.info("value entered on alert.");
		alt.accept();

	}

	public void actionEventType(WebDriver driver, DataRow row) {

		AutomationUtil.chkForElementById(driver, row.getObjId());
		Actions navigator = new Actions(driver);
		// Clicking, then END, then Shift+HOME selects the line and Backspace deletes it, so the
		// field is cleared with key events before the value is typed.
		navigator.moveToElement(WebElementUtil.getElementById(driver, row.getObjId())).click().sendKeys(Keys.END)
				.keyDown(Keys.SHIFT).sendKeys(Keys.HOME).keyUp(Keys.SHIFT).sendKeys(Keys.BACK_SPACE)
				.sendKeys(row.getValue()).perform();

		logger.info("Success....\n");
	}

	@Override
	public void lostOwnership(Clipboard clipboard, Transferable contents) {
	}
	
	/**
	 * Method Used to Identify the TextField with indicated and identify the exact id of looping TF's by matching by its Tag value
	 */
	public void actionRelationalTypeBefore(WebDriver driver, DataRow row) throws Exception{
		logger.info("Inside TextField Operation:------------ ");
		// The label is looked up as link text first and as span text second; if neither exists, an
		// exception is thrown.
		if (!(driver.findElements(By.xpath("//a[(text()='" + row.getUlObj() + "')]")).isEmpty())) {
			String Id = findRelationalLinkTextElem(driver, row);
			WebElement elementById = driver.findElement(By.id(Id));
			((JavascriptExecutor) driver).executeScript("arguments[0].scrollIntoView(true);", elementById);
			// clear() runs before the value is set by script, and the element is scrolled back
			// afterwards with scrollIntoView(false).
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
				throw new Exception();
			}
		}
		logger.info("Success....\n");
	}
	
	public void actionRelationalPartialMatch(WebDriver driver, DataRow row) throws Exception {
		logger.info("Inside PartialMatch Operation:------------ ");
		String Id = findRelationalSpanTextElem(driver, row);
		String txtVal = driver.findElement(By.id(Id)).getAttribute("value");
		// This is a prefix match on the trimmed value, so an empty sheet value always passes.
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
			String Id = findRelationalLinkTextElem(driver, row);
			// For link labels, the attribute named "Text" is read.
			txtVal = driver.findElement(By.id(Id)).getAttribute("Text");
			if (txtVal.trim().equals(row.getValue())) {
				logger.info("Value checked in TextField...");
			} else
				throw new Exception("The value '" + txtVal + "' in the textfield does not matches with the sheet value '" + row.getValue() + "'");
		} else {
			if (!(driver.findElements(By.xpath("//span[(text()='" + row.getUlObj() + "')]")).isEmpty())) {
				String Id = findRelationalSpanTextElem(driver, row);
				// An empty ObjId means the value attribute is read; otherwise ObjId names the
				// attribute to compare.
				if(row.getObjId().isEmpty()){
					txtVal = driver.findElement(By.id(Id)).getAttribute("value");
				}
				else{
					txtVal = driver.findElement(By.id(Id)).getAttribute(row.getObjId());
				}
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
		String idOfObj = driver.findElement(By.xpath("//a[(text()='" + row.getUlObj() + "')]")).getAttribute("id");
		logger.info("idOfObj::"+idOfObj);
		// ObjId holds the index here, not an element id; ValueToAdd is passed along to
		// findIdByIndex.
		String index = row.getObjId();
		String Id = new AutomationUtil().findIdByIndex(idOfObj, row.getValueToAdd(),index);
		logger.info("Id = "+Id);
		driver.findElement(By.id(Id)).clear();
		driver.findElement(By.id(Id)).sendKeys(row.getValue());
		logger.info("Success....\n");
	}
	
	public void actionNmatch(WebDriver driver, DataRow row) throws DataMatchException {
		// Commas are removed before comparing, so a field showing "1,234" matches the sheet value
		// "1234".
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

	/**
	 * The date is set by script, so no key events reach the field.
	 */
	public void actionTypeDate(WebDriver driver, DataRow row) {
		AutomationUtil.chkForElementById(driver, row.getObjId());

		((JavascriptExecutor) driver).executeScript("arguments[0].value = '" + row.getValue() + "';",
				WebElementUtil.getElementById(driver, row.getObjId()));

		logger.info("Success....\n");
	}

}
