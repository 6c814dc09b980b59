/*
 * Runs the radio-button steps of a data-driven Selenium test, where each step gets a WebDriver and
 * a DataRow and either clicks an option or checks which option is selected. Most steps find a
 * label element by its exact visible text (getUlObj), read that element's id, turn it into a group
 * name or container id through an AutomationUtil helper with getValueToAdd, and then collect the
 * radio inputs. The shared helpers radioButtonClick and radioButtonCheck map the row value "True",
 * "False" or "N/A" (any case) to list positions 0, 1 and 2, so the options are expected in that
 * document order. Failures surface as exceptions: DataMatchException for the simple selected
 * checks and plain Exception or Selenium lookup exceptions elsewhere.
 */
package com.renrevan.qaautomation.handler;

import com.renrevan.qaautomation.exception.DataMatchException;
import com.renrevan.qaautomation.pojo.DataRow;
import com.renrevan.qaautomation.util.AutomationUtil;
import com.renrevan.qaautomation.util.WebElementUtil;

import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.interactions.Actions;

/**
 * Holds no state apart from the static logger, so every method works only from its arguments and
 * one instance can serve any number of rows.
 */
public class RadioButtonHandler extends AbstractElementHandler{
	public static final Logger logger = Logger.getLogger(RadioButtonHandler.class);
	
	/**
	 * Targets a single element by its id instead of a group; the final click goes through
	 * JavaScript, which skips Selenium's own visibility and interactability checks.
	 */
	public void actionClick(WebDriver driver, DataRow row) {
		AutomationUtil.chkForElementById(driver, row.getObjId());
		waitForElement(driver, row.getObjId());
		WebElement rdobtn = WebElementUtil.getElementById(driver, row.getObjId());
		// Sending only the Control key types no character into the element.
		rdobtn.sendKeys(Keys.CONTROL);
		Actions action = new Actions(driver);
		action.moveToElement(rdobtn).perform();
		((JavascriptExecutor) driver).executeScript("arguments[0].focus();", driver
				.findElement(By.id(row.getObjId())));
		// The element is looked up by id again for each script call instead of reusing rdobtn, so
		// each call gets a freshly fetched reference.
		waitForElement(driver, row.getObjId());
		((JavascriptExecutor) driver).executeScript("arguments[0].click();", driver
				.findElement(By.id(row.getObjId())));
		logger.info("Success....\n");
	}
	public void actionIsSelected(WebDriver driver, DataRow row)
			throws DataMatchException {
		// Passes when the element reports itself selected; otherwise the step fails with a
		// DataMatchException.
		if (WebElementUtil.getElementById(driver, row.getObjId()).isSelected()) {
			logger.info("Success");
		}else{
			throw new DataMatchException("Radio Button is not Selected");
		}
	}
	public void actionIsNotSelected(WebDriver driver, DataRow row) throws DataMatchException {
		// The reverse of actionIsSelected: a selected element fails the step and an unselected one
		// passes.
		if (WebElementUtil.getElementById(driver, row.getObjId()).isSelected()) {
			throw new DataMatchException("Radio Button is expected to be not selected but is Selected");
		}else{
			logger.info("Success");
		}
	}
	
	
	public void actionRelationalClickBefore(WebDriver driver, DataRow row) throws Exception{
		// The group is the set of inputs whose name is derived from the id of the span that
		// carries the label text.
		List<WebElement> radio = radioButtonElementsSpan(driver, row);
		/*** Condition for searching radio button and click ***/
		radioButtonClick(driver, row, radio);
	}
	
	public void actionRelationalClickBeforeJavascript(WebDriver driver, DataRow row) throws Exception{
		
		// Uses the same index mapping as radioButtonClick but clicks through JavaScript and does
		// no scrolling.
		List<WebElement> radio = radioButtonElementsSpan(driver, row);
		
		if(row.getValue().equalsIgnoreCase("True")){
		((JavascriptExecutor) driver).executeScript(
				"arguments[0].click();", radio.get(0));
		logger.info("True Clicked");
		}else if(row.getValue().equalsIgnoreCase("False")){
		((JavascriptExecutor) driver).executeScript(
				"arguments[0].click();", radio.get(1));
		logger.info("False Clicked");
		}else if(row.getValue().equalsIgnoreCase("N/A")){
		((JavascriptExecutor) driver).executeScript(
				"arguments[0].click();", radio.get(2));
		logger.info("N/A Clicked");
		}else
		{
			// Any other value, for example "Maybe", ends the step with an Exception that has no
			// message.
			throw new Exception();
		}
	}

	public void actionRelationalCheckBefore(WebDriver driver, DataRow row)
			throws Exception {
		List<WebElement> radio = radioButtonElementsSpan(driver, row);
		radioButtonCheck(row, radio);
	}

	public void actionRClickRadioMInfo(WebDriver driver, DataRow row)throws Exception {
		// Here the label is a div rather than a span, and the group name comes from findMInfoId.
		String idOfObj = driver
				.findElement(
						By.xpath("//div[(text()='" + row.getUlObj() + "')]"))
				.getAttribute("id");
		logger.info("idOfObj::" + idOfObj);
		String Id = new AutomationUtil().findMInfoId(idOfObj,
				row.getValueToAdd());
		logger.info("Id = " + Id);
		// By.name collects every element sharing that name, in document order, so position 0 is
		// the first option on the page.
		List<WebElement> radio = driver.findElements(By.name(Id));
		logger.info("No. of Radio Button: " + radio.size());

		/*** Condition for searching radio button and click ***/
		radioButtonClick(driver, row, radio);
	}

	public void actionRCheckMInfo(WebDriver driver, DataRow row)
			throws Exception {
		// The check counterpart for div labels, which derives the group name with findIdPreMulti.
		String idOfObj = driver
				.findElement(
						By.xpath("//div[(text()='" + row.getUlObj() + "')]"))
				.getAttribute("id");
		logger.info("idOfObj::" + idOfObj);
		String Id = new AutomationUtil().findIdPreMulti(idOfObj,
				row.getValueToAdd());
		logger.info("Id = " + Id);
		List<WebElement> radio = driver.findElements(By.name(Id));
		logger.info("No. of Radio Button: " + radio.size());

		radioButtonCheck(row, radio);
	}

	public void actionRClickRM(WebDriver driver, DataRow row)
			throws Exception {
		// Here the label is an anchor, and findIdPre yields the id of a container rather than a
		// group name.
		String idOfObj = driver.findElement(
				By.xpath("//a[(text()='" + row.getUlObj() + "')]"))
				.getAttribute("id");
		logger.info("idOfObj::" + idOfObj);
		String Id = new AutomationUtil().findIdPre(idOfObj,row.getValueToAdd());
		logger.info("Id = " + Id);
		WebElement AttrId = driver.findElement(By.id(Id));
		// The relative ".//input" path keeps the search inside the container and returns its
		// inputs in document order.
		List<WebElement> radio = AttrId.findElements(By.xpath(".//input"));
		logger.info("No. of Radio Button: " + radio.size());
		radioButtonClick(driver, row, radio);
	}

	public void actionRCheckRM(WebDriver driver, DataRow row)
			throws Exception {
		String idOfObj = driver.findElement(
				By.xpath("//a[(text()='" + row.getUlObj() + "')]"))
				.getAttribute("id");
		logger.info("idOfObj::" + idOfObj);
		String Id = new AutomationUtil().findIdPre(idOfObj, row.getValueToAdd());
		logger.info("Id = " + Id);
		WebElement AttrId = driver.findElement(By.id(Id));
		List<WebElement> radio = AttrId.findElements(By.xpath(".//input"));
		logger.info("No. of Radio Button: " + radio.size());

		radioButtonCheck(row, radio);
	}
	
	
	public void actionRClickMulti(WebDriver driver, DataRow row)
			throws Exception {
		String idOfObj = driver
				.findElement(
						By.xpath("//span[(text()='" + row.getUlObj() + "')]"))
				.getAttribute("id");
		logger.info("idOfObj::" + idOfObj);
		String Id = new AutomationUtil().findIdPre(idOfObj,
				row.getValueToAdd());
		// the radio group id is the text id with "txt" replaced by "rdb"
		String Id2 = Id.replace("txt", "rdb");
		logger.info("Id = " + Id2);
		WebElement AttrId = driver.findElement(By.id(Id2));
		List<WebElement> radio = AttrId.findElements(By.xpath(".//input"));
		logger.info("No. of Radio Button: " + radio.size());

		/*** Condition for searching radio button and click ***/
		radioButtonClick(driver, row, radio);
	}

	public void actionRCheckMulti(WebDriver driver, DataRow row)
			throws Exception {
		String idOfObj = driver
				.findElement(
						By.xpath("//span[(text()='" + row.getUlObj() + "')]"))
				.getAttribute("id");
		logger.info("idOfObj::" + idOfObj);
		String Id = new AutomationUtil().findIdPre(idOfObj,
				row.getValueToAdd());
		
		// String.replace swaps every occurrence, so a derived id such as "a_txt_txt" becomes
		// "a_rdb_rdb".
		String Id2 = Id.replace("txt", "rdb");
		logger.info("Id = " + Id2);
		WebElement AttrId = driver.findElement(By.id(Id2));
		List<WebElement> radio = AttrId.findElements(By.xpath(".//input"));
		logger.info("No. of Radio Button: " + radio.size());

		radioButtonCheck(row, radio);

	}
	
	public void actionFindElementInAllTabsClick(WebDriver driver, DataRow row) throws Exception {
		// The CSS attribute selector needs the class attribute to equal getObjId exactly, so an
		// element with any extra class is not listed as a tab.
		List<WebElement> tabs= driver.findElements(By.cssSelector("div[class='"+ row.getObjId() +"']>ul>li>a"));
		WebElement link, elem;
		logger.info("No of tabs: " + tabs.size());
		boolean flag = false;
		for(Iterator<WebElement> iterator = tabs.iterator(); iterator.hasNext();){
			elem = iterator.next();
			((JavascriptExecutor) driver)
				.executeScript("arguments[0].scrollIntoView(true);", elem);
			// The flag is reset for each tab, so only a match inside the current tab ends the
			// search.
			flag = false;
			String text = elem.getText();
			// By.linkText finds the first link on the page with that text, which is the tab itself
			// only if no earlier link has the same text.
			link = driver.findElement(By.linkText(text));
			((JavascriptExecutor) driver).executeScript(
					"arguments[0].click();", link);
			// A fixed two-second pause gives the newly opened tab time to render before its spans
			// are read.
			Thread.sleep(2000);
			List<WebElement> attributeUI = driver.findElements(By
					.cssSelector("span"));
			
			
			for ( int i = 0 ; i< attributeUI.size() ; i++ ){
				((JavascriptExecutor) driver).executeScript(
						"arguments[0].scrollIntoView(true);", attributeUI.get(i));
				// The element is scrolled into view before getText because Selenium returns only
				// rendered, visible text.
				String element = attributeUI.get(i).getText();
				((JavascriptExecutor) driver).executeScript(
						"arguments[0].scrollIntoView(false);", attributeUI.get(i));
				// getting desire xpath after comparing the text of the element
				if (element.equals(row.getUlObj())) {
					flag = true;
					// The group is resolved again by a page-wide span search, which takes the
					// first span with that text in the document rather than necessarily the one
					// just matched.
					List<WebElement> radio = radioButtonElementsSpan(driver, row);
					radioButtonClick(driver, row, radio);
					break;
				}
			}
			if (flag) {
				break;
			}

		}
		// With no tabs, or with no tab holding a span whose text equals getUlObj, the step fails
		// with this message.
		if (!flag) {
			throw new Exception("Element does not exists");
		}
		logger.info("Success");
	}

	public void actionFindElementInAllTabsCheck(WebDriver driver, DataRow row) throws Exception {
		// Mirrors actionFindElementInAllTabsClick, except that a match checks the selection
		// instead of clicking.
		List<WebElement> tabs= driver.findElements(By.cssSelector("div[class='"+ row.getObjId() +"']>ul>li>a"));
		WebElement link, elem;
		logger.info("No of tabs: " + tabs.size());
		boolean flag = false;
		for(Iterator<WebElement> iterator = tabs.iterator(); iterator.hasNext();){
			elem = iterator.next();
			((JavascriptExecutor) driver)
				.executeScript("arguments[0].scrollIntoView(true);", elem);
			flag = false;
			String text = elem.getText();
			link = driver.findElement(By.linkText(text));
			((JavascriptExecutor) driver).executeScript(
					"arguments[0].click();", link);
			Thread.sleep(2000);
			List<WebElement> attributeUI = driver.findElements(By
					.cssSelector("span"));
			
			
			for ( int i = 0 ; i< attributeUI.size() ; i++ ){
				((JavascriptExecutor) driver).executeScript(
						"arguments[0].scrollIntoView(true);", attributeUI.get(i));
				String element = attributeUI.get(i).getText();
				((JavascriptExecutor) driver).executeScript(
						"arguments[0].scrollIntoView(false);", attributeUI.get(i));
				// getting desire xpath after comparing the text of the element
				if (element.equals(row.getUlObj())) {
					flag = true;
					List<WebElement> radio = radioButtonElementsSpan(driver, row);
					radioButtonCheck(row, radio);
					break;
				}
			}
			if (flag) {
				break;
			}

		}
		if (!flag) {
			throw new Exception("Element does not exists");
		}
		logger.info("Success");
	}
	
	public List<WebElement> radioButtonElementsSpan(WebDriver driver, DataRow row){
		// The XPath text() test needs an exact match; if no span matches, findElement throws
		// NoSuchElementException.
		String idOfObj = driver.findElement(By.xpath("//span[(text()='" + row.getUlObj()+ "')]")).getAttribute("id");
		logger.info("idOfObj::"+idOfObj);
		
		String Id = new AutomationUtil().findIdPre(idOfObj,row.getValueToAdd());
		logger.info("Id = "+Id);
		
		// If no input carries the derived name, the list is empty, and the helpers then fail with
		// IndexOutOfBoundsException when they index it.
		List<WebElement> radio = driver.findElements(By.name(Id));
		logger.info("No. of Radio Button: "+radio.size());
		return radio;
	}

	/********** Radio Button Selection ****************/
	public void radioButtonClick(WebDriver driver, DataRow row, List<WebElement> radio) throws Exception {
		// Example: a value of "false" selects index 1. The option is scrolled to the top of the
		// view, clicked with a native Selenium click, and then scrolled so it aligns with the
		// bottom; a group with fewer than three inputs fails for "N/A".
		if(row.getValue().equalsIgnoreCase("True")){
			WebElement radioValue = radio.get(0);

			((JavascriptExecutor) driver).executeScript(
					"arguments[0].scrollIntoView(true);", radioValue);
			radio.get(0).click();
			logger.info("True Clicked");
			((JavascriptExecutor) driver).executeScript(
					"arguments[0].scrollIntoView(false);", radioValue);
		}else if(row.getValue().equalsIgnoreCase("False")){
			WebElement radioValue = radio.get(1);

			((JavascriptExecutor) driver).executeScript(
					"arguments[0].scrollIntoView(true);", radioValue);
			radio.get(1).click();
			logger.info("False Clicked");
			((JavascriptExecutor) driver).executeScript(
					"arguments[0].scrollIntoView(false);", radioValue);
		}else if(row.getValue().equalsIgnoreCase("N/A")){
			WebElement radioValue = radio.get(2);

			((JavascriptExecutor) driver).executeScript(
					"arguments[0].scrollIntoView(true);", radioValue);
			radio.get(2).click();
			logger.info("N/A Clicked");
			((JavascriptExecutor) driver).executeScript(
					"arguments[0].scrollIntoView(false);", radioValue);
		}
		else
		{
			throw new Exception();
		}
	}
	

	/********** Radio Button Selection Check ****************/
	public void radioButtonCheck(DataRow row, List<WebElement> radio)
			throws Exception {
		// Passes only when the option that matches the value is selected. Otherwise it reports
		// what is selected, testing position 0 and then position 1, so value "True" with position
		// 1 selected fails with "False is selected". Reaching the last branch means only that
		// positions 0 and 1 are unselected.
		if (row.getValue().equalsIgnoreCase("True") && radio.get(0).isSelected()) {
			logger.info("True selected");
		} 
		 else if (row.getValue().equalsIgnoreCase("False") && radio.get(1).isSelected()) {
			logger.info("False selected");
		}
		else if (row.getValue().equalsIgnoreCase("N/A") && radio.get(2).isSelected()) {
			logger.info("N/A selected");
		} else if (radio.get(0).isSelected()) {
			throw new Exception("True is selected");
		} else if (radio.get(1).isSelected()) {
			throw new Exception("False is selected");
		} else {
			throw new Exception("N/A is selected");
		}
	}

	public void actionRelationalClickDiv(WebDriver driver, DataRow row)throws Exception{
		// findElements is used first so that a missing label produces this method's own message
		// instead of a NoSuchElementException.
		if(!driver.findElements(By.xpath("//div[(text()='" + row.getUlObj() + "')]")).isEmpty()){
			
	 		WebElement element = driver.findElement(By.xpath("//div[text()='"+row.getUlObj()+"']"));

	 		// The id is read from the element that WebElementUtil.getPredecessor returns for the
	 		// label, not from the label itself.
	 		WebElement parent = WebElementUtil.getPredecessor(element);
	 		
	 		String idParent = parent.getAttribute("id");
	 		
	 		String Id = AutomationUtil.findId(idParent,row.getValueToAdd());
	 		
		    // The first input with the derived name is focused and clicked whatever the row value
		    // is.
		    WebElement elementById = driver.findElement(By.xpath("//input[@name='" + Id + "']"));
		    ((JavascriptExecutor) driver).executeScript("arguments[0].focus();", elementById);
			((JavascriptExecutor) driver).executeScript("arguments[0].click();", elementById);
			
		
		}else{
			throw new Exception("Element not found.....");
		}
	
	}

	public void actionRClickRadio(WebDriver driver, DataRow row)throws Exception{
		String idOfObj = driver.findElement(By.xpath("//div[(text()='" + row.getUlObj() + "')]")).getAttribute("id");
		logger.info("idOfObj::"+idOfObj);
		
		// The derivation also takes getObjId, so the same label can resolve to different groups
		// depending on the row.
		String Id = new AutomationUtil().findIdPreMultiByRow(idOfObj, row.getValueToAdd(),row.getObjId());
		logger.info("Id = "+Id);
		List<WebElement> radio = driver.findElements(By.name(Id));
		logger.info("No. of Radio Button: "+radio.size());
		
		/*** Condition for searching radio button and click ***/
		radioButtonClick(driver, row, radio);
		
	}

		public void actionRClickCons(WebDriver driver, DataRow row)throws Exception{
			logger.info("Inside TextField Operation:------------ ");
			Boolean s = false;
			String idOfObj = driver.findElement(By.xpath("//div[(text()='" + row.getUlObj() + "')]")).getAttribute("id");
			String Id = new AutomationUtil().findIdPreMultiByRow(idOfObj, row.getValueToAdd(),row.getObjId());
			logger.info("Id = "+Id);
			// The element found by id is only hovered and focused; the click target is found
			// page-wide by label text, not inside it.
			WebElement elementByIdSpan = driver.findElement(By.id(Id));
			Actions action = new Actions(driver);
			action.moveToElement(elementByIdSpan).perform();
				((JavascriptExecutor) driver).executeScript(
							"arguments[0].focus();", elementByIdSpan);
				// clicks the element next to the label whose text is the row value
				WebElementUtil.getSibling(driver.findElement(By.xpath("//label[(text()='" + row.getValue() + "')]")), 0).click();

			
		}
		
		public void actionRelationalRadioByRow(WebDriver driver, DataRow row) throws InterruptedException{
			// The section is hovered and clicked first, and the search then climbs two levels
			// through getPredecessor to reach the container that holds the question rows.
			WebElement section = TextHandler.getSection(driver, row.getObjId());
			
			Actions action = new Actions(driver);
			action.moveToElement(section).click().perform();
			
			WebElement parent = WebElementUtil.getPredecessor(section);
			
			WebElement sectionContainer = WebElementUtil.getPredecessor(parent);
			
			int idx = -1;
			WebElement field = null;
			
			List<WebElement> rows = sectionContainer.findElements(By.className("questionRow"));
			
			for(WebElement e:rows){
				// Within each row, the first child whose textContent (which includes hidden text)
				// contains getUlObj is the label, and the child right after it holds the answer
				// inputs; a label that is the last child makes get(idx + 1) throw.
				List<WebElement> fields = WebElementUtil.getAllImmediateSuccessors(e);
				
				for(WebElement f:fields){
					if(f.getAttribute("textContent").contains(row.getUlObj()))
					{
						field = fields.get(fields.indexOf(f)+1);
						idx = fields.indexOf(f);
						break;
					}
				}
				// Only the first matching row is handled; if no row matches, the method returns
				// without clicking anything or raising an error.
				if(idx!=-1)
				{
					WebElement radioContainer = field.findElement(By.className("inputText"));
					AutomationUtil.tryClick(driver, section, rows, e, radioContainer, idx);
					// The container is looked up again after tryClick, so the click uses an
					// element fetched after tryClick has run.
					radioContainer = field.findElement(By.className("inputText"));
					if(row.getValue().equalsIgnoreCase("Yes") || row.getValue().equalsIgnoreCase("True")){
						radioContainer.findElement(By.xpath(".//*[@value='true']")).click();
					}else if(row.getValue().equalsIgnoreCase("No") || row.getValue().equalsIgnoreCase("False")){
						radioContainer.findElement(By.xpath(".//*[@value='false']")).click();
					}else{
						// The XPath [3] here picks an input that is the third radio input within
						// its own parent element, not the third one in the whole container.
						radioContainer.findElement(By.xpath(".//input[@type='radio'][3]")).click();
					}
					break;
				}
			}
		}
		
		// objId holds "attribute=value"; valueToAdd is the 1-based index when several elements match
		public void actionRadioByAttrIndex(WebDriver driver, DataRow row) throws Exception{
			// Only the first two parts of the split are used, so "data-q=a=b" gives the attribute
			// "data-q" and the value "a"; an objId with no "=" makes locator[1] throw
			// ArrayIndexOutOfBoundsException.
			String[] locator=row.getObjId().split("=");
			String attr=locator[0];
			String val=locator[1];
			
			// The attribute may sit on any element type, and the matched element is clicked as a
			// whole before the option inside it.
			List<WebElement> radioButton=driver.findElements(By.xpath("//*[(@"+attr+"='"+val+"')]"));
			
			// A single match ignores getValueToAdd; with several matches that value picks one of
			// them.
			if(radioButton.size()==1){
				Actions action = new Actions(driver);
				action.moveToElement(radioButton.get(0)).build().perform();
				radioButton.get(0).click();
				
				if(row.getValue().equalsIgnoreCase("Yes") || row.getValue().equalsIgnoreCase("True")){
					radioButton.get(0).findElement(By.xpath(".//*[@value='true']")).click();
				}else if(row.getValue().equalsIgnoreCase("No") || row.getValue().equalsIgnoreCase("False")){
					radioButton.get(0).findElement(By.xpath(".//*[@value='false']")).click();
				}else{
					radioButton.get(0).findElement(By.xpath(".//input[@type='radio'][3]")).click();
				}
			}else if(radioButton.size()>1){
				// getValueToAdd counts from 1, so "2" gives index 1; a non-numeric value throws
				// NumberFormatException, and an out-of-range value throws
				// IndexOutOfBoundsException.
				int index=Integer.parseInt(row.getValueToAdd())-1;
				
				Actions action = new Actions(driver);
				action.moveToElement(radioButton.get(index)).build().perform();
				radioButton.get(index).click();
				
				if(row.getValue().equalsIgnoreCase("Yes") || row.getValue().equalsIgnoreCase("True")){
					radioButton.get(index).findElement(By.xpath(".//*[@value='true']")).click();
				}else if(row.getValue().equalsIgnoreCase("No") || row.getValue().equalsIgnoreCase("False")){
					radioButton.get(index).findElement(By.xpath(".//*[@value='false']")).click();
				}else{
					radioButton.get(index).findElement(By.xpath(".//input[@type='radio'][3]")).click();
				}
			}else{
				 // Zero matches ends the step with an exception that quotes the XPath that was
				 // tried.
				 throw new Exception("Unable to find any element with the xpath : //*[(@"+attr+"='"+val+"')]");
			}
			
			
		}
		}
