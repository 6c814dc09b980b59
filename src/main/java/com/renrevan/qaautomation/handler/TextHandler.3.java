package com.renrevan.qaautomation.handler;

import com.renrevan.qaautomation.exception.ElementInvisibleException;
import com.renrevan.qaautomation.exception.FailedTaskException;
import com.renrevan.qaautomation.pojo.DataRow;
import com.renrevan.qaautomation.util.AutomationUtil;
import com.renrevan.qaautomation.util.WebElementUtil;
import java.awt.datatransfer.ClipboardOwner;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import org.apache.log4j.Logger;
import org.openqa.selenium.By;
import org.openqa.selenium.ElementNotVisibleException;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.Keys;
import org.openqa.selenium.NoSuchElementException;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.interactions.Actions;

/**
 * Handler for typing into page fields. Many actions set the value through JavaScript, so no key
 * events fire for that text. Values are put inside single-quoted script or XPath strings, so a
 * value containing a single quote breaks the lookup or the script.
 */
public class TextHandler extends AbstractElementHandler implements ClipboardOwner {

	public static final Logger logger = Logger.getLogger(TextHandler.class);

	/**
	 * The check passes when the NLP popup does not appear. A missing or hidden popup lands in the
	 * catch and returns normally. A found popup is dismissed, and then FailedTaskException is
	 * thrown.
	 */
	public void actionAddRuleNLPCheck(WebDriver driver, DataRow row) throws Exception {
		// split takes a regex, so the pipe must be escaped; an unescaped "|" would split between
		// every character. The value needs at least five parts, or get(4) throws.
		List<String> val = Arrays.asList(row.getValueToAdd().split("\\|"));
		String popuptext = val.get(0).trim();
		String textok = val.get(1).trim();
		String dropdownId = val.get(2).trim();
		String textSelectRuleType = val.get(3).trim();
		String cancelbutton = val.get(4).trim();
		WebElement elem = driver.findElement(By.id(row.getObjId()));
		
		((JavascriptExecutor) driver).executeScript("document.getElementById('" + row.getObjId() + "').value='" + row.getValue() + "';");

		// Selects the injected text before the script clicks the element named by ulObj.
		elem.sendKeys(Keys.chord(Keys.CONTROL, "a"));
		((JavascriptExecutor) driver).executeScript("arguments[0].click();",
                driver.findElement(By.id(row.getUlObj())));

		try {

			logger.info("Check for NLP popup..");
			// Fixed pause so the popup can render before it is looked up.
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

	public String findRelationalSpanTextElem(WebDriver driver, DataRow row) {
		String idOfObj = driver.findElement(By.xpath("//span[(text()='" + row.getUlObj() + "')]"))
				.getAttribute("id");
		logger.info("idOfObj::" + idOfObj);

		// Takes the id of the span whose text equals ulObj exactly and passes it to findIdPre with
		// valueToAdd.
		String Id = new com.renrevan.qaautomation.util.AutomationUtil().findIdPre(idOfObj, row.getValueToAdd());
		logger.info("Id = " + Id);
		return Id;

	}

	public String findRelationalLinkTextElem(WebDriver driver, DataRow row) {
		String idOfObj = driver.findElement(By.xpath("//a[(text()='" + row.getUlObj() + "')]"))
				.getAttribute("id");
		logger.info("idOfObj::" + idOfObj);

		String Id = new com.renrevan.qaautomation.util.AutomationUtil().findIdPre(idOfObj, row.getValueToAdd());
		logger.info("Id = " + Id);
		return Id;

	}

	public String findRelationalSpanTitleElem(WebDriver driver, DataRow row, String text) {
		String idOfObj = driver.findElement(By.cssSelector("span[title='" + text + "']"))
				.getAttribute("id");
		logger.info("idOfObj::" + idOfObj);

		String Id = new com.renrevan.qaautomation.util.AutomationUtil().findIdPre(idOfObj, row.getValueToAdd());
		logger.info("Id = " + Id);
		return Id;

	}

	/**
	 * Sending CONTROL alone types no character but delivers a key event to the field. The field is
	 * cleared, there is a 2 second pause, and then the value is set by script without any typed
	 * keys.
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
	 * Same steps as typeTextFast, but it writes the row's objId instead of its value.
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
	 * Clears by script, then types with sendKeys so the page sees real key events.
	 */
	public void actionTypeName(WebDriver driver, DataRow row) {
		((JavascriptExecutor) driver).executeScript("arguments[0].value = '';",
				driver.findElement(By.xpath("//input[@name='" + row.getObjId() + "']")));
		driver.findElement(By.xpath("//input[@name='" + row.getObjId() + "']")).sendKeys(row.getValue());
		logger.info("Success....\n");
	}

	/**
	 * An empty valueToAdd uses the current time. Otherwise it must parse as an int, or
	 * NumberFormatException is thrown. The field is found by partial id on each access.
	 */
	public void actionDateTime(WebDriver driver, DataRow row) {
		String finaldatetime = null;
		String datetimeFormat = row.getValue();

		if (row.getValueToAdd().isEmpty()) {
			finaldatetime = com.renrevan.qaautomation.util.AutomationUtil.currentDateTime(datetimeFormat);
		} else {
			int timeDelay = Integer.parseInt(row.getValueToAdd());
			finaldatetime = com.renrevan.qaautomation.util.AutomationUtil.currentDateTime(datetimeFormat, timeDelay);
		}
		logger.info(finaldatetime);
		((JavascriptExecutor) driver).executeScript("arguments[0].value = '';",
				WebElementUtil.getElementByPartialId(driver, row.getObjId()));// Flushing old data
		((JavascriptExecutor) driver).executeScript("arguments[0].value = '" + finaldatetime + "';",
				WebElementUtil.getElementByPartialId(driver, row.getObjId()));

	}

	/**
	 * valueToAdd is a minute offset, and a negative number moves back in time. Calendar rolls the
	 * date over. For example, with "dd/MM/yyyy HH:mm", an offset of 30 at 23:50 gives 00:20 on the
	 * next day.
	 */
	public void actionEnterDateTime(WebDriver driver, DataRow row) {
		String datetimeFormat = row.getValue();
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
		WebElement txtbox = driver.findElement(By.cssSelector("input[key='" + row.getObjId() + "']"));
		((JavascriptExecutor) driver).executeScript("arguments[0].focus();", txtbox);
		((JavascriptExecutor) driver).executeScript("arguments[0].value = '" + row.getValue() + "';", txtbox);

	}

	/**
	 * An XPath starting with // searches the whole page even when it is called on tr. The target
	 * is the second input under the cell's predecessor, so at least two inputs must exist.
	 */
	public void actionTypeDReport(WebDriver driver, DataRow row) {
		WebElement tr = WebElementUtil.getElementById(driver, row.getObjId());
		WebElement attribute = tr.findElement(By.xpath("//td[(text()='" + row.getUlObj() + "')]"));
		WebElement par = WebElementUtil.getPredecessor(attribute);
		WebElement actionElem = (WebElement) WebElementUtil.getSuccessorByTagName(par, "input")
				.get(1);

		((JavascriptExecutor) driver).executeScript("arguments[0].value = '';", actionElem);
		actionElem.sendKeys(row.getValue());
	}

	public void actionRelationalTypeAfter(WebDriver driver, DataRow row) {
		logger.info("Inside TextField Operation:------------ ");

		String idOfObj = driver.findElement(By.xpath("//span[(text()='" + row.getUlObj() + "')]"))
				.getAttribute("id");
		logger.info("idOfObj::" + idOfObj);
		String Id = com.renrevan.qaautomation.util.AutomationUtil.findId(idOfObj, row.getValueToAdd());
		logger.info("Id = " + Id);
		driver.findElement(By.id(Id)).clear();
		driver.findElement(By.id(Id)).sendKeys(row.getValue());
		logger.info("Success....\n");

	}

	/**
	 * The class attribute must equal objId as a whole string, not contain it. Only the first
	 * visible match is clicked, and with no match nothing happens.
	 */
	public void actionTextClick(WebDriver driver, DataRow row) {
		String className = row.getObjId();
		List<WebElement> texts = driver
				.findElements(By.xpath("//*[(text()= '" + row.getValue() + "')]"));
		for (WebElement text : texts) {
			if (text.getAttribute("class").equals(className) && text.isDisplayed()) {
				new Actions(driver).moveToElement(text).click().build().perform();
				break;
			}
		}

	}

	/**
	 * A link whose text equals ulObj is tried first, then a span. If neither exists, a bare
	 * Exception is thrown.
	 */
	public void actionRelationalTypeBefore1(WebDriver driver, DataRow row) throws Exception {

		logger.info("Inside TextField Operation:------------ ");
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

	/**
	 * A visible input whose id contains "Hidden" takes precedence over the computed element, and
	 * only the first such input receives the text. The computed element is used only when none is
	 * visible.
	 */
	public void actionRTypeFastMInfoCons(WebDriver driver, DataRow row) throws Exception {

		logger.info("Inside TextField Operation:------------ ");
		Boolean flag = false;
		String idOfObj = driver.findElement(By.xpath("//div[(text()='" + row.getUlObj() + "')]"))
				.getAttribute("id");
		String Id = new com.renrevan.qaautomation.util.AutomationUtil().findIdPreMultiByRow(idOfObj, row.getValueToAdd(), row.getObjId());
		logger.info("Id = " + Id);
		WebElement elementByIdSpan = driver.findElement(By.id(Id));
		new Actions(driver).moveToElement(elementByIdSpan).perform();
		((JavascriptExecutor) driver).executeScript("arguments[0].focus();", elementByIdSpan);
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
		if (!flag) {
			((JavascriptExecutor) driver).executeScript("arguments[0].value ='';",
					elementByIdSpan);
			elementByIdSpan.sendKeys(row.getValue());
		}
		logger.info("Success....\n");

	}

	/**
	 * The class only needs to contain objId. ENTER commits the typed tag.
	 */
	public void actionEnterTags(WebDriver driver, DataRow row) throws Exception {
		WebElement ele = driver.findElement(By.cssSelector("[class*='" + row.getObjId() + "']"));
		((JavascriptExecutor) driver).executeScript("arguments[0].value ='';", ele);
		ele.sendKeys(row.getValue());
		ele.sendKeys(Keys.ENTER);
	}

	/**
	 * ulObj is "name|priority". With one id, values[0] is typed into it, and an optional values[1]
	 * names an action icon. With more ids, three must be given, because ids[2] is always read.
	 */
	public void actionAddRuleNLP(WebDriver driver, DataRow row)
			throws ElementInvisibleException, InterruptedException {
		String[] ruleData = row.getUlObj().split("\\|");
		WebElement ruleName = driver.findElement(By.id("NLPEditorRuleName"));
		ruleName.clear();
		ruleName.sendKeys(ruleData[0]);

		WebElement rulePriority = driver.findElement(By.id("NLPEditorRulePriority"));
		rulePriority.clear();
		rulePriority.sendKeys(ruleData[1]);

		String[] ids = row.getObjId().split("\\|");
		String[] values = row.getValue().split("\\|");
		if (ids.length == 1) {
			if (values.length > 1) {
				// For example, "Add" becomes "NLPEditorAddAction".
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
			// Three values with "Aggregate Key On" pick options through checkboxes. Otherwise a
			// third value is typed into the field ids[2], and with two values nothing more is
			// done.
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


		// Pause before the save button's class is read.
		Thread.sleep(2000);
		WebElement saveButton = driver.findElement(By.id(row.getValueToAdd()));
		new Actions(driver).moveToElement(saveButton).perform();

		// The class must match this exact string. In the disabled state, the bucket screen is
		// clicked and ElementInvisibleException is thrown instead of saving.
		if (saveButton.getAttribute("class").equals("NLPEditorRuleButton disable_nlp_save")) {
			driver.findElement(By.id("screen_Bucket")).click();
			throw new ElementInvisibleException("Save button is disabled, refreshing");
		}
		saveButton.click();

	}

	/**
	 * Uses the first element whose text contains objId. Ctrl+A makes the typed value replace the
	 * existing content. TAB is sent only when ulObj is exactly "TAB".
	 */
	public void actionTypeByText(WebDriver driver, DataRow row) {
		WebElement inputBox = driver.findElement(By.xpath("//*[contains(text(), '" + row.getObjId() + "')]"));
		new Actions(driver).moveToElement(inputBox).perform();
		inputBox.sendKeys(Keys.chord(Keys.CONTROL, "a"));
		inputBox.sendKeys(row.getValue());
		if(row.getUlObj().equals("TAB")){
		inputBox.sendKeys(Keys.TAB);
		}
		logger.info("Success");

	}

}
