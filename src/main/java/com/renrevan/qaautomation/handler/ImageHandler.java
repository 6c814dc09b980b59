/*
 * Runs spreadsheet-driven image and icon actions on a web page through Selenium. Most public
 * action methods take the WebDriver and one DataRow and find an anchor element from the row's
 * values, usually a span, td, div or th whose text or title equals ulObj. Many then build the
 * target element's id from the anchor's id plus valueToAdd, through AutomationUtil.findId or its
 * variants, and click or check that target. Most clicks are sent through JavaScript focus and
 * click, often after a CONTROL keystroke and a mouse move onto the element. Failed checks throw
 * Exception, and the actions that raise a browser alert pass to windowEleAction, which waits and
 * accepts it.
 */
package com.renrevan.qaautomation.handler;

import com.renrevan.qaautomation.pojo.DataRow;
import com.renrevan.qaautomation.util.AutomationUtil;
import com.renrevan.qaautomation.util.WebElementUtil;

import java.awt.AWTException;
import java.awt.Robot;
import java.awt.event.KeyEvent;
import java.util.List;

import org.apache.log4j.Logger;
import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.interactions.Actions;

/**
 * Each action reads only the DataRow fields it needs: ulObj as anchor text, title, header or
 * attribute name; objId as an element or table id; value as expected text or a match value; and
 * valueToAdd as an id suffix or fragment.
 */
public class ImageHandler extends AbstractElementHandler {
	
	/**
	 * Initialize Logger Object for class
	 */
	public static final Logger logger = Logger.getLogger(ImageHandler.class);
	
	/**
	 * Finds the first td whose text contains the row value and splits its id on underscores,
	 * taking the fifth piece as an index. For example, an id "a_b_c_d_7" gives "7", and with ulObj
	 * "grid" and valueToAdd "_del" the image id becomes "grid7_del". An id with fewer than five
	 * pieces makes res[4] throw ArrayIndexOutOfBoundsException.
	 */
	public void actionDeleteForm(WebDriver driver, DataRow row) {
		logger.info("Inside configure form:---------");
		By identifier = By.xpath("//td[contains(text(),\'" + row.getValue() + "\')]");
		
		String id=driver.findElement(identifier).getAttribute("id");
		String[] res = id.split("_");
		String idx = res[4];
		logger.info(idx);
		String imgId = row.getUlObj() + idx + row.getValueToAdd();
		logger.info(imgId);
		
		WebElement img = WebElementUtil.getElementById(driver, imgId);
		
		JavascriptExecutor executor = (JavascriptExecutor) driver;
		executor.executeScript("arguments[0].focus();", img);
		// The click is deferred 100 ms inside the browser with setTimeout, so the script call
		// returns before the click runs. windowEleAction then waits and accepts the alert that the
		// click is expected to raise.
		executor.executeScript("var el=arguments[0]; setTimeout(function() { el.click(); }, 100);", img);
	
		logger.info("Image clicked.");
		windowEleAction(driver);
	}
	/**
	 * Derives the image id in the same way as actionDeleteForm, but clicks natively and does no
	 * alert handling afterwards.
	 */
	public void actionConfigureForm(WebDriver driver, DataRow row) {
		logger.info("Inside configure form:---------");
		By identifier = By.xpath("//td[contains(text(),\'" + row.getValue() + "\')]");
		
		WebElement elem=driver.findElement(identifier);
		String id=elem.getAttribute("id");
		logger.info("ID:"+elem.getAttribute("id"));
		String[] res = id.split("_");
		String idx = res[4];
		logger.info(idx);
		String imgId = row.getUlObj() + idx + row.getValueToAdd();
		logger.info(imgId);
		
		WebElement img = WebElementUtil.getElementById(driver, imgId);
		
		img.click();		
	}
	
	
	
	/**
	 * Anchors on the td whose title equals ulObj and takes the id of the first element returned by
	 * WebElementUtil.getSuccessor. It passes that id and valueToAdd to AutomationUtil.findId to
	 * get the image id. If the successor list is empty, idOfSpan stays null and null is what
	 * findId receives.
	 */
	public void actionRelationalClickCss(WebDriver driver, DataRow row) {
		logger.info("Inside Image Relational Click by CssSelector Operation:---------" );		
		String idOfSpan = null;
		WebElement tblData = driver.findElement(By.cssSelector("td[title='" + row.getUlObj() + "']"));
		logger.info("tableData: " + tblData);
		List<WebElement> childElement = null;
		childElement = WebElementUtil.getSuccessor(tblData);
		logger.info("Total Child Element: " + childElement.size());
		
		// Only the first successor is read, because the loop breaks after one pass.
		for(WebElement spanElement: childElement) {
			idOfSpan = spanElement.getAttribute("id");
			logger.info("idOfSpan: " + idOfSpan);
			break;
		}
				
		
		final String Id = AutomationUtil.findId(idOfSpan, row.getValueToAdd());
		logger.info("New Id: " + Id);
		AutomationUtil.chkForElementById(driver, Id);
		WebElement img = WebElementUtil.getElementById(driver, Id);
		
		// The CONTROL keystroke, the mouse move and the JavaScript focus all happen before the
		// click. waitForElement is then called on the same id just before the JavaScript click.
		img.sendKeys(Keys.CONTROL); 
		new Actions(driver).moveToElement(img).perform();
		
		JavascriptExecutor executor = (JavascriptExecutor) driver;
		executor.executeScript("arguments[0].focus();", img);
		
		waitForElement(driver, Id);
		// A JavaScript click fires the element's click directly and does not go through the
		// browser's pointer hit-testing as a native click does.
		executor.executeScript("arguments[0].click();", img);
		logger.info("Image clicked.");
		logger.info("Success....\n");
	}
	  
	
	
	
	/**
	 * This method identifies a img, reads its text and compares it with the text from the sheet.
	 * If the text is the same it scrolls the image back, otherwise it throws an exception.
	 * @param driver
	 * @param row
	 * @throws Exception 
	 */
	public void actionRelationalCheckCss(WebDriver driver, DataRow row) throws Exception {
		// Builds the target id from the first successor of the titled td, as
		// actionRelationalClickCss does, then compares the element's text instead of clicking it.
		logger.info("Inside Image Relational Check by CssSelector Operation:---------");		
		String idOfSpan = null;
		WebElement tblData = driver.findElement(By.cssSelector("td[title='" + row.getUlObj() + "']"));
		List<WebElement> childElement = null;
		childElement = WebElementUtil.getSuccessor(tblData);
		logger.info("Total Child Element: " + childElement.size());
		
		for(WebElement spanElement: childElement) {
			idOfSpan = spanElement.getAttribute("id");
			logger.info("idOfSpan: " + idOfSpan);
			break;
		}
		
		final String Id = AutomationUtil.findId(idOfSpan, row.getValueToAdd());
		logger.info("New Id: " + Id);
		AutomationUtil.chkForElementById(driver, Id);
		WebElement img = WebElementUtil.getElementById(driver, Id);
		
		//JS method use to scroll the element into the viewable area of the browser.
		((JavascriptExecutor) driver).executeScript("arguments[0].scrollIntoView(true);", img);
		
		// getText returns the rendered visible text of the element, so hidden text is not part of
		// the comparison.
		final String text = img.getText();
		logger.info("text :" + text);
		// Only the page text is trimmed: page text " 25 " matches a row value of "25", but a row
		// value of " 25" never matches.
		if (text.trim().equals(row.getValue())){
			logger.info("Value checked...");
			((JavascriptExecutor) driver).executeScript("arguments[0].scrollIntoView(false);",img);
		} 
		else{
			throw (new Exception("The value \'" + text + "\' in the textfield does not matches with the sheet value \'" + row.getValue() + "\'"));
		}
	}
	
	/**
	 * Only locates the titled td and logs it. The action passes whenever the td exists, and
	 * otherwise NoSuchElementException from findElement propagates.
	 */
	public void actionCheckFund(WebDriver driver, DataRow row) {
		logger.info("Inside Image Operation:--------------- ");
		WebElement shareClass=null;
			shareClass =driver.findElement(By.cssSelector("td[title='" + row.getUlObj() + "']"));
		  logger.info("shareClass : " + shareClass);
	}
	  
	  /**
	   * Goes from the td titled ulObj to its predecessor, collects that element's cells with
	   * getTdElem, and clicks the first successor of the cell at index 12, the thirteenth. The
	   * list must hold at least 13 cells, or get(12) throws IndexOutOfBoundsException.
	   */
	  public void actionConfigureSC(WebDriver driver, DataRow row) {
		logger.info("Inside Image Operation:--------------- ");
		WebElement shareClass=null;
			shareClass =driver.findElement(By.cssSelector("td[title='" + row.getUlObj() + "']"));
			WebElement ele1 = WebElementUtil.getPredecessor(shareClass);
			logger.info(ele1.getTagName());
			logger.info("idOfObj = " + ele1.getAttribute("id"));
			
			List<WebElement> lst=WebElementUtil.getTdElem(ele1);
			logger.info("size : "+lst.size());
			// getSuccessor(...).get(0) takes the first child of that cell, so the cell must have
			// one.
			WebElement scimg=WebElementUtil.getSuccessor(lst.get(12)).get(0);
			logger.info("idOfImg = " + scimg.getAttribute("id"));
			
			((JavascriptExecutor) driver).executeScript("arguments[0].focus();", scimg);
			((JavascriptExecutor) driver).executeScript("arguments[0].click();", scimg);
			logger.info("Image clicked.");
	  }
	  

	  /**
	   * Same steps as actionConfigureSC, but clicks inside the cell at index 13 of the row.
	   */
	  public void actionConfigureJD(WebDriver driver, DataRow row) {
		logger.info("Inside Image Operation:--------------- ");
		WebElement jd=null;
			jd =driver.findElement(By.cssSelector("td[title='" + row.getUlObj() + "']"));
			WebElement ele1 = WebElementUtil.getPredecessor(jd);
			logger.info("idOfObj = " + ele1.getAttribute("id"));
			
			List<WebElement> lst=WebElementUtil.getTdElem(ele1);
			logger.info("size : "+lst.size());
			WebElement scimg=WebElementUtil.getSuccessor(lst.get(13)).get(0);
			logger.info("idOfImg = " + scimg.getAttribute("id"));
			
			((JavascriptExecutor) driver).executeScript("arguments[0].focus();", scimg);
			((JavascriptExecutor) driver).executeScript("arguments[0].click();", scimg);
			logger.info("Image clicked.");
	  }
	  
	  
	  /**
	   * Same steps as actionConfigureSC, but uses the cell at index 14, defers the click and then
	   * accepts the resulting alert through windowEleAction.
	   */
	  public void actionDelFund(WebDriver driver, DataRow row) throws InterruptedException, AWTException {
			logger.info("Inside Image Operation:--------------- ");
			WebElement jd=null;
				jd =driver.findElement(By.cssSelector("td[title='" + row.getUlObj() + "']"));
				logger.info("shareClass : " + jd);
				WebElement ele1 = WebElementUtil.getPredecessor(jd);
				logger.info(ele1.getTagName());
				logger.info("idOfObj = " + ele1.getAttribute("id"));
				
				List<WebElement> lst=WebElementUtil.getTdElem(ele1);
				logger.info("size : "+lst.size());
				WebElement scimg=WebElementUtil.getSuccessor(lst.get(14)).get(0);
				logger.info("idOfImg = " + scimg.getAttribute("id"));
				
				((JavascriptExecutor) driver).executeScript("arguments[0].focus();", scimg);
				((JavascriptExecutor) driver).executeScript("var el=arguments[0]; setTimeout(function() { el.click(); }, 100);", scimg);
				logger.info("Image clicked.");
				windowEleAction(driver);

	  }
	  


	  
	
	/**
	 * First calls chkForElementByXpathSpanText with ulObj, then reads the id of the span whose
	 * whole text equals ulObj and turns it into the target id with findId and valueToAdd. After
	 * chkForElementById, it prepares and clicks the target through JavaScript, with no
	 * waitForElement call.
	 */
	public void actionRelationalClick(WebDriver driver, DataRow row) {
		logger.info("Inside Image Operation:--------------- ");
		
		AutomationUtil.chkForElementByXpathSpanText(driver, row.getUlObj());
		
		final String idOfObj = driver.findElement(By.xpath("//span[(text()='" + row.getUlObj() + "')]")).getAttribute("id");
		logger.info("idOfObj = " +idOfObj);
		final String Id = AutomationUtil.findId(idOfObj, row.getValueToAdd());
		logger.info("Id = "+Id);
		AutomationUtil.chkForElementById(driver, Id);
		
		final WebElement chkbox = WebElementUtil.getElementById(driver, Id);
		
		chkbox.sendKeys(Keys.CONTROL); 
		new Actions(driver).moveToElement(chkbox).perform();
		
		JavascriptExecutor executor = (JavascriptExecutor) driver;
		executor.executeScript("arguments[0].focus();", chkbox);
		executor.executeScript("arguments[0].click();", chkbox);
		
		logger.info("Success....\n");
	}

	
	
	/**
	 * Clicks the element with id objId natively, sleeps a fixed 5 seconds, then accepts the alert.
	 * Unlike windowEleAction, a missing alert is not caught here, so the NoAlertPresentException
	 * from switchTo().alert() propagates.
	 */
	public void actionSave(WebDriver driver, DataRow row) {
		logger.info("Inside Image Operation:--------------- ");
		AutomationUtil.chkForElementById(driver, row.getObjId());
		
		WebElement elem = WebElementUtil.getElementById(driver, row.getObjId());
		elem.click();
		try {
			Thread.sleep(5000);
		} catch (InterruptedException e1) {
			// If the sleep is interrupted, the trace is printed and the alert is still accepted
			// straight away.
			e1.printStackTrace();
		}
		driver.switchTo().alert().accept();
		logger.info("Success....\n");	
	}
	
	/**
	 * Presses and releases Enter through java.awt.Robot after sending an empty string to the
	 * element. Robot keystrokes go to whichever native window has operating-system focus, not
	 * through the driver. Any exception, including AWTException when no display is available, is
	 * printed and not rethrown.
	 */
	public static void clickAndSaveFileIE(WebElement element) throws InterruptedException {
		try {
			  Robot robot = new Robot();
			  element.sendKeys("");
			  robot.keyPress(KeyEvent.VK_ENTER);
			  robot.keyRelease(KeyEvent.VK_ENTER);
			} catch (Exception ex) {
			      ex.printStackTrace();
			}
	}
	
	
	/**
	 * Action clicks the ICON IMAGE identified by the object id through JavaScript.
	 * @param driver
	 * @param row
	 */
	public void actionClick(WebDriver driver, DataRow row) {
		// Checks the element with id objId through chkForElementById, then clicks it with
		// JavaScript and no focus step.
		logger.info("Inside Image Operation:--------------- ");
		AutomationUtil.chkForElementById(driver, row.getObjId());
		JavascriptExecutor executor = (JavascriptExecutor)driver;
		executor.executeScript("arguments[0].click();", WebElementUtil.getElementById(driver, row.getObjId()));
		logger.info("Success....\n");	
	}
	
	
	
	/**
	 * This action is used where multiple objects having same value corresponding to same location
	 * @param driver
	 * @param row
	 */
	public void actionMultipleRelationalClick(WebDriver driver, DataRow row) {
		// When several spans share the text ulObj, only the span inside the td titled ulObj is
		// used, so the same text must appear both as the td title and as the span text.
		logger.info("Inside Image Operation:--------------- ");
				
		// The inner XPath starts with ".//", so it searches only inside the matched td.
		final String idOfObj = driver.findElement(By.xpath("//td[@title='" + row.getUlObj() + "']"))
				.findElement(By.xpath(".//span[(text()='" + row.getUlObj() + "')]")).getAttribute("id");
		logger.info("idOfObj: "+idOfObj);
		final String Id = AutomationUtil.findId(idOfObj, row.getValueToAdd());
		logger.info("Id = "+Id);
		AutomationUtil.chkForElementById(driver, Id);
		
		final WebElement img = WebElementUtil.getElementById(driver, Id);
		
		img.sendKeys(Keys.CONTROL); 
		new Actions(driver).moveToElement(img).perform();
		
		JavascriptExecutor executor = (JavascriptExecutor) driver;
		executor.executeScript("arguments[0].focus();", img);
		
		// waitForElement runs after the focus and before the JavaScript click, as in
		// actionRelationalClickCss.
		waitForElement(driver, Id);
		executor.executeScript("arguments[0].click();", img);
		
		logger.info("Success....\n");
		
	}

	
	  /**
	   * Collects cells from the element with id objId and finds the first cell whose whole text
	   * equals ulObj. It takes that cell's parent id through the ".." XPath and appends "_" plus
	   * valueToAdd. For example, parent "row3" and valueToAdd "activate" give "row3_activate". If
	   * no cell matches, parentId stays null and string concatenation yields "null_activate".
	   */
	  public void actionActivateClick(WebDriver driver, DataRow row) throws InterruptedException {
		logger.info("Inside Image Operation:--------------- ");
		
		String parentId = null;
		
		WebElement tableElement = WebElementUtil.getElementById(driver, row.getObjId());
		List<WebElement> rowElement = WebElementUtil.getTdElem(tableElement);
		logger.info("Row Element Size:"+rowElement.size());

		for (WebElement rows : rowElement) {
			// indexOf is used only for the log line and scans the list again on each pass.
			int rowIndex = rowElement.indexOf(rows);
			logger.info(Integer.toString(rowIndex));
			logger.info("Text: " + rows.getText());
			boolean secType = rows.getText().equals(row.getUlObj());
			logger.info("secType Status:  " + secType);

			if (secType) { 
				logger.info("String Matched...");
				parentId = rows.findElement(By.xpath("..")).getAttribute("id");
				logger.info("parentId: "+parentId);
				break;
			}
		}
		
		final String Id = parentId+"_"+row.getValueToAdd();
		logger.info("Id = "+Id);
		AutomationUtil.chkForElementById(driver, Id);
		
		// The target is looked up again by id for each step, so each step works on a freshly found
		// element.
		WebElementUtil.getElementById(driver, Id).sendKeys(Keys.CONTROL); 
		new Actions(driver).moveToElement(WebElementUtil.getElementById(driver, Id)).perform();
		
		((JavascriptExecutor) driver).executeScript("arguments[0].focus();", WebElementUtil.getElementById(driver, Id));
		
		waitForElement(driver, Id);
		((JavascriptExecutor) driver).executeScript("arguments[0].click();", WebElementUtil.getElementById(driver, Id));
		
		// AutomationUtil.checkLoadingIcon is called only after the click, before success is
		// logged.
		AutomationUtil.checkLoadingIcon(driver);
		
		logger.info("Success....\n");
		
	}
	
	
	/**
	 * Scans every th on the page, compares its trimmed text to ulObj, and clicks the element with
	 * id objId inside the first matching header only. If no header matches, nothing is clicked and
	 * success is still logged. If a header matches but holds no such id, findElement throws
	 * NoSuchElementException.
	 */
	public void actionToggleClick(WebDriver driver, DataRow row) {
		logger.info("Inside Image ToggleClick Operation:--------------- ");
		
		
		 
		 final List<WebElement> th_collection = driver.findElements(By.tagName("th"));
		 logger.info("th_collection size :"+th_collection.size());
		 
		 for(WebElement thElement: th_collection) {
			 logger.info("checking for element : "+thElement.getText().trim());
			 if(row.getUlObj().equals(thElement.getText().trim())) {
				 logger.info("Column header name: "+thElement.getText());
				 final WebElement colIcon = thElement.findElement(By.id(row.getObjId()));
					colIcon.click();
					logger.info("Toggle Button clicked.");
					break;
			}
		 }
		
		 logger.info("Success....\n");
	}
	
	
	
	
/**
 * Uses the same header search as actionToggleClick, but only checks that the header holds an
 * element with id objId. "Visible" here means present in that header's DOM subtree, not displayed.
 */
public void actionToggleCheck(WebDriver driver, DataRow row) throws Exception {
		
		logger.info("Inside Image Toggle Check Operation:---------");
		
		final List<WebElement> th_collection = driver.findElements(By.tagName("th"));
		 logger.info("th_collection size :"+th_collection.size());
		 
		 // If no header text matches ulObj, the check fails.
		 boolean headerFound = false;
		 for(WebElement thElement: th_collection) {
			 logger.info("checking for element : "+thElement.getText().trim());
			 if(row.getUlObj().equals(thElement.getText().trim())) {
				 logger.info("Column header name: "+thElement.getText());
				 
				 // findElements returns an empty list instead of throwing, which turns absence
				 // into a boolean.
				 boolean toggleVisibility = !thElement.findElements(By.id(row.getObjId())).isEmpty();
				 
				 logger.info("toggleVisibility: "+toggleVisibility);
				 if(toggleVisibility) {
					logger.info("Toggle Button is Visible.");
				}else {
					logger.info("Toggle button is invisible.");
					// Both failure paths throw an Exception with no message, so only the preceding
					// log line tells them apart.
					throw new Exception();
				}
				 headerFound = true;
				 break;
			 }
		 }
		 if(!headerFound) {
			 throw new Exception();
		 }
		 logger.info("Success....\n");
	}
	
	
	/**
	 * Builds the target id with the instance method findIdPre on a new AutomationUtil, then clicks
	 * it natively with no existence check. A missing id therefore surfaces as
	 * NoSuchElementException.
	 */
	public void actionRelationalClickFile(WebDriver driver, DataRow row) {
		
		logger.info("Inside Image RelationalClickFile Operation:---------");
		final String idOfObj = driver.findElement(By.xpath("//span[(text()='" + row.getUlObj() + "')]")).getAttribute("id");
		logger.info("idOfObj::"+idOfObj);
		
		final String Id = new AutomationUtil().findIdPre(idOfObj, row.getValueToAdd());
		logger.info("Id = " + Id);
		
		driver.findElement(By.id(Id)).click();
		logger.info("Clicked on file image...");
		
		logger.info("Success....\n");
		
	}
	
	
	
	
/**
 * Finds the parent id in the same way as actionActivateClick, but collects every descendant td of
 * the objId element and climbs with getPredecessor. It passes only if an element with parentId +
 * "_" + valueToAdd exists.
 */
public void actionRelationalCheck(WebDriver driver, DataRow row) throws Exception {		
		logger.info("Inside Image Relational Check Operation:--------------- ");	
		String parentId = null;
		
		WebElement tableElement = WebElementUtil.getElementById(driver, row.getObjId());
		List<WebElement> rowElement = tableElement.findElements(By.tagName("td"));
		logger.info("Row Element Size:"+rowElement.size());

		for (WebElement rows : rowElement) {
			int rowIndex = rowElement.indexOf(rows);
			logger.info(Integer.toString(rowIndex));
			boolean secType = rows.getText().equals(row.getUlObj());
			logger.info("secType Status:  " + secType);

			if (secType) { 
				logger.info("String Matched...");
				parentId = WebElementUtil.getPredecessor(rows).getAttribute("id");
				logger.info("parentId: "+parentId);
				break;
			}
		}
		
		final String Id = parentId+"_"+row.getValueToAdd();
		logger.info("Id = "+Id);
		
		// elemExist holds isEmpty(), so it is true when no element has the id. The check passes on
		// false, and true leads to the thrown Exception.
		final boolean elemExist = driver.findElements(By.id(Id)).isEmpty();
		logger.info("elemExist"+!elemExist);
		
		if (!elemExist) {
			logger.info("Element present...");
			logger.info("Success....\n");
		} else {
			throw (new Exception());
		}	
	}

	
	/**
	 * Sleeps a fixed 3 seconds, then accepts the current alert. Any exception, including a missing
	 * alert or an interrupted sleep, is printed and swallowed, so callers go on and success is
	 * logged even when no alert appeared.
	 */
	private void windowEleAction(WebDriver driver){
		logger.info("Handle OK");
		try {                
			Thread.sleep(3000);
			driver.switchTo().alert().accept();
        } catch (Exception ee) {
            ee.printStackTrace();
        }
		logger.info("Success....\n");
	}

	
	/**
	 * Runs the same steps as actionRelationalClick.
	 */
	public void actionRelationalDPClick(WebDriver driver, DataRow row) {
		logger.info("Inside Image Operation:--------------- ");
		
		AutomationUtil.chkForElementByXpathSpanText(driver, row.getUlObj());
		
		final String idOfObj = driver.findElement(By.xpath("//span[(text()='" + row.getUlObj() + "')]")).getAttribute("id");
		logger.info("idOfObj = " +idOfObj);
		final String Id = AutomationUtil.findId(idOfObj, row.getValueToAdd());
		logger.info("Id = "+Id);
		AutomationUtil.chkForElementById(driver, Id);
		
		final WebElement chkbox = WebElementUtil.getElementById(driver, Id); 
		
		chkbox.sendKeys(Keys.CONTROL); 
		new Actions(driver).moveToElement(chkbox).perform();
		
		JavascriptExecutor executor = (JavascriptExecutor) driver;
		executor.executeScript("arguments[0].focus();", chkbox);
		
		executor.executeScript("arguments[0].click();", chkbox);
		
		logger.info("Success....\n");
		
	}
	
	
	
	
	public void actionRelationalClickPaging(WebDriver driver, DataRow row) throws InterruptedException, AWTException {
		logger.info("Inside Image Operation:--------------- ");

		// The object id holds "pageSizeFieldId,buttonId"; if the page size field is present,
		// the page size is set and the button is clicked before the relational click.
		final String[] ids = row.getObjId().split(",");
		
		// The boolean from chkForElementById decides whether the page-size step runs. ids[1] is
		// read only inside that branch, so an objId without a comma fails only when the field is
		// present.
		final boolean pageSize = AutomationUtil.chkForElementById(driver, ids[0]);
		
		if(pageSize) {
			final WebElement idPageSize = driver.findElement(By.id(ids[0]));
			idPageSize.sendKeys(Keys.CONTROL); 
			new Actions(driver).moveToElement(idPageSize).perform();
			
			JavascriptExecutor executor = (JavascriptExecutor) driver;
			executor.executeScript("arguments[0].focus();", idPageSize);
			logger.info("idPageSize: "+row.getValue());
			// The field is emptied through JavaScript before typing, so the row value replaces the
			// old page size instead of being appended to it.
			executor.executeScript("arguments[0].value = '';", idPageSize);
			idPageSize.sendKeys(row.getValue());
			
			// Fixed 5-second sleeps come before and after the button click, and there is no
			// condition-based wait.
			Thread.sleep(5000);
			
			executor.executeScript("arguments[0].click();", driver.findElement(By.id(ids[1])));
			
			Thread.sleep(5000);
		}
		
		// After the optional paging, performs the same span-based relational click as
		// actionRelationalClick, looking the target up with driver.findElement.
		AutomationUtil.chkForElementByXpathSpanText(driver, row.getUlObj());
	
		final WebElement idOfObj = driver.findElement(By.xpath("//span[(text()='" + row.getUlObj() + "')]"));
		
		final String id = idOfObj.getAttribute("id");
		logger.info("idOfObj = " + idOfObj);
		
		final String Id = AutomationUtil.findId(id, row.getValueToAdd());
		logger.info("Id = " + Id);
		AutomationUtil.chkForElementById(driver, Id);

		final WebElement chkbox = driver.findElement(By.id(Id));
		chkbox.sendKeys(Keys.CONTROL);
		new Actions(driver).moveToElement(chkbox).perform();

		JavascriptExecutor executor = (JavascriptExecutor) driver;
		executor.executeScript("arguments[0].focus();", chkbox);
		executor.executeScript("arguments[0].click();", chkbox);

		logger.info("Success....\n");
	}
	
	
	/**
	 * Clicks the update input of the leg row whose value in the given column matches the sheet value.
	 * @param driver
	 * @param row
	 */
	public void actionUpdateLeg(WebDriver driver,DataRow row){
		
		// Picks the table whose id contains objId as a substring and finds the header column whose
		// text equals ulObj. It then scans each body row for a cell in that column whose text
		// equals the row value, and clicks the row's input whose onclick contains valueToAdd. If
		// nothing matches, no click happens and "Success..." is still logged.
		final WebElement id2 = driver.findElement(By.cssSelector("table[id*='"+row.getObjId()+"']"));
		final List<WebElement> childElement = id2.findElements(By.xpath(".//thead/tr/th"));
		 logger.info("Total Child Element: " + childElement.size());
		 loop:
           for(int i=0;i<childElement.size();i++)
            {	
                     if(childElement.get(i).getText().equals(row.getUlObj()))
                    {
                        logger.info("Index is:" + i); 						
                        final List<WebElement> rowElement = id2.findElements(By.xpath(".//tbody/tr"));
                        logger.info("Total Row Element: " + rowElement.size());
                        for (WebElement elem : rowElement){
                        // XPath positions start at 1, so header index i maps to td[i+1]; a header
                        // at index 2 selects td[3]. This assumes each body row has its td cells in
                        // the same positions as the th headers.
                        final WebElement attrname = elem.findElement(By.xpath(".//td["+(i+1)+"]"));
                        logger.info("Value in field is:" + attrname.getText());
                        if(attrname.getText().equals(row.getValue())){
                           
                       // The input is searched only inside the matched row, and scrolled to the
                       // top of the view before the native click.
                       final  WebElement uc = elem.findElement(By.cssSelector("td>input[onclick*='"+row.getValueToAdd()+"']"));                 
                       ((JavascriptExecutor) driver).executeScript("arguments[0].scrollIntoView(true);", uc);
                       uc.click();
                            logger.info("Leg is available to update");
                            // The labeled break leaves both loops at the first matching row.
                            break loop;
                           
                        }
                       
                    }
                    
                 }
                
            }
		logger.info("Success...");
		
	}
	
	/**
	 * Matches span text against ulObj as converted by AutomationUtil.spaceToNbsp. There is no
	 * chkForElementByXpathSpanText wait before the span lookup, unlike actionRelationalClick.
	 */
	public void actionRelationalClickNbsp(WebDriver driver, DataRow row) {
		logger.info("Inside Image Operation:--------------- ");
		
		final String textWithNbsp = AutomationUtil.spaceToNbsp(row.getUlObj());
		
		final String idOfObj = driver.findElement(By.xpath("//span[(text()='" + textWithNbsp + "')]")).getAttribute("id");
		logger.info("idOfObj = " +idOfObj);
		final String Id = AutomationUtil.findId(idOfObj, row.getValueToAdd());
		logger.info("Id = "+Id);
		AutomationUtil.chkForElementById(driver, Id);
		
		final WebElement chkbox = WebElementUtil.getElementById(driver, Id);
		
		chkbox.sendKeys(Keys.CONTROL); 
		new Actions(driver).moveToElement(chkbox).perform();
		
		JavascriptExecutor executor = (JavascriptExecutor) driver;
		executor.executeScript("arguments[0].focus();", chkbox);
		executor.executeScript("arguments[0].click();", chkbox);
		
		logger.info("Success....\n");
		
	}
	
	/**
	 * This action checks that an input with the given title is present
	 * @param driver 
	 * @param row 
	 * @throws Exception 
	 */
	public void actionInputTitleCheck(WebDriver driver, DataRow row) throws Exception {
	    // Passes when an input whose title exactly equals ulObj exists.
	    WebElement elem = driver.findElement(By.cssSelector("input[title='"+ row.getUlObj()+ "']"));
	    if(elem!=null) {
			logger.info("Element found...");
			logger.info("Success...");	
		}else {
			throw (new Exception("Element not found.."));
		}
	}
	
	
	/**
	 * This action clicks the input with the given title
	 * @param driver 
	 * @param row 
	 * @throws Exception 
	 */
	public void actionInputTitleClick(WebDriver driver, DataRow row) throws Exception {
	    // Focuses and clicks the input through JavaScript after finding it by exact title.
	    WebElement elem = driver.findElement(By.cssSelector("input[title='"+ row.getUlObj()+ "']"));
	    if(elem!=null) {
			JavascriptExecutor executor = (JavascriptExecutor)driver;
			executor.executeScript("arguments[0].focus();", elem);
			executor.executeScript("arguments[0].click();", elem);
			logger.info("Success...");	
		}else {
			throw (new Exception("Element not found.."));
		}
	}
	
	
	/**
	 * This action checks that an i element whose class contains the given value is present
	 * @param driver 
	 * @param row 
	 * @throws Exception 
	 */
	public void actionPartialIClassCheck(WebDriver driver, DataRow row) throws Exception {
	    // class*= matches any i element whose class attribute contains ulObj as a substring. For
	    // example, "fa-edit" also matches the class "fa fa-edit-alt".
	    WebElement elem = driver.findElement(By.cssSelector("i[class*='"+ row.getUlObj()+ "']"));
	    if(elem!=null) {
			logger.info("Element found...");
			logger.info("Success...");	
		}else {
			throw (new Exception("Element not found.."));
		}
	}
	
	
	/**
	 * This action clicks the i element whose class contains the given value
	 * @param driver 
	 * @param row 
	 * @throws Exception 
	 */
	public void actionPartialIClassClick(WebDriver driver, DataRow row) throws Exception {
	    // Uses the same substring class match as actionPartialIClassCheck, then focuses and clicks
	    // through JavaScript.
	    WebElement elem = driver.findElement(By.cssSelector("i[class*='"+ row.getUlObj()+ "']"));
	    if(elem!=null) {
			JavascriptExecutor executor = (JavascriptExecutor)driver;
			executor.executeScript("arguments[0].focus();", elem);
			executor.executeScript("arguments[0].click();", elem);
			logger.info("Success...");	
		}else {
			throw (new Exception("Element not found.."));
		}
	}
	

	/**
	 * This action clicks the sibling element whose title matches the sheet value, next to the span with the given text
	 * @param driver 
	 * @param row 
	 * @throws Exception
	 */
	public void actionUploadClick(WebDriver driver, DataRow row) throws Exception {
		// Moves to the span, climbs to its parent and collects children of the parent's siblings
		// with getAllSiblingChildren. It clicks the first child whose title equals the row value.
		// Since the loop breaks at the first match, flag is true afterwards only if a match was
		// found.
		boolean flag = false;
		WebElement elem = driver.findElement(By.xpath("//span[(text()='" + row.getUlObj() + "')]"));
		new Actions(driver).moveToElement(elem).perform();
		WebElement parent = WebElementUtil.getPredecessor(elem);
		List<WebElement> siblings = WebElementUtil.getAllSiblingChildren(parent);
		
		for (WebElement child : siblings) {
			flag = false;
			// getAttribute returns null for a child with no title, and calling equals on that null
			// throws NullPointerException before the remaining children are checked.
			if (child.getAttribute("title").equals(row.getValue())) {
				flag = true;
				JavascriptExecutor executor = (JavascriptExecutor) driver;
				executor.executeScript("arguments[0].focus();", child);
				executor.executeScript("arguments[0].click();", child);
				logger.info("Success....");
				break;
			}

		}
		if(!flag) {
			throw (new Exception("Element not found.."));
		}
		
	}
	
	
	/**
	 * This action clicks the sibling element whose class matches the sheet value, next to the element with the given text
	 * @param driver 
	 * @param row 
	 * @throws Exception
	 */
	public void actionUploadClickNew(WebDriver driver, DataRow row) throws Exception {
		boolean flag = false;
		// The anchor is any element whose whole text equals ulObj, not only a span.
		WebElement elem = driver.findElement(By.xpath("//*[(text()='" + row.getUlObj() + "')]"));
		new Actions(driver).moveToElement(elem).perform();
		WebElement parent = WebElementUtil.getPredecessor(elem);
		List<WebElement> siblings = WebElementUtil.getAllSiblingChildren(parent);
		
		for (WebElement child : siblings) {
			flag = false;
			// The whole class attribute string is compared, so value "primary" does not match
			// class "btn primary".
			if (child.getAttribute("class").equals(row.getValue())) {
				flag = true;
				JavascriptExecutor executor = (JavascriptExecutor) driver;
				executor.executeScript("arguments[0].focus();", child);
				executor.executeScript("arguments[0].click();", child);
				logger.info("Success....");
				break;
			}

		}
		if(!flag) {
			throw (new Exception("Element not found.."));
		}
		
	}
		
	
	
	/**
	 * This action clicks the input whose displayname matches the sheet value.
	 * @param driver 
	 * @param row 
	 */
	public void actionFileClick(WebDriver driver, DataRow row) {
		// Uses the row value, not ulObj, as the exact displayname to find, and clicks natively.
		WebElement econesteditadd = driver.findElement(By.cssSelector("input[displayname='"+row.getValue()+"']"));
		econesteditadd.click();
		logger.info("Success....\n");
	}
	
	
	/**
	 * Anchors on a div whose whole text equals ulObj and builds the target id with findIdPreMulti.
	 * It then clicks natively with no existence check.
	 */
	public void actionRClickMInfo(WebDriver driver, DataRow row) throws Exception {
		logger.info("Inside Image Operation:------------ ");
		final String idOfObj = driver.findElement(By.xpath("//div[(text()='" + row.getUlObj() + "')]")).getAttribute("id");
		final String Id = new AutomationUtil().findIdPreMulti(idOfObj, row.getValueToAdd());
		logger.info("Id = " + Id);
		
		driver.findElement(By.id(Id)).click();
		logger.info("Clicked on file image...");
	}
	
	
	/**
	 * Same as actionRelationalDPClick, but spaces in the span text are matched as non-breaking spaces
	 * and the element is scrolled into view before it is clicked.
	 * @param driver
	 * @param row
	 */
	public void actionRelationalDPClickWithNbsp(WebDriver driver, DataRow row) {
		logger.info("Inside Image Operation:--------------- ");
			
		final String textWithNbsp = AutomationUtil.spaceToNbsp(row.getUlObj());
		
		final String idOfObj = driver.findElement(By.xpath("//span[(text()='" + textWithNbsp + "')]")).getAttribute("id");
		logger.info("idOfObj = " +idOfObj);
		final String Id = AutomationUtil.findId(idOfObj, row.getValueToAdd());
		logger.info("Id = "+Id);
		AutomationUtil.chkForElementById(driver, Id);
		
		final WebElement chkbox = WebElementUtil.getElementById(driver, Id);
		chkbox.sendKeys(Keys.CONTROL); 
		new Actions(driver).moveToElement(chkbox).perform();
		
		JavascriptExecutor executor = (JavascriptExecutor) driver;
		// scrollIntoView(true) aligns the element's top with the top of the visible area before
		// the focus and click.
		executor.executeScript("arguments[0].scrollIntoView(true);", chkbox);
		executor.executeScript("arguments[0].focus();", chkbox);
		executor.executeScript("arguments[0].click();", chkbox);
		
		logger.info("Success....\n");
	}
	
	
	/**
	 * Same as actionRelationalClick, but clicks the element natively after focusing it
	 * @param driver
	 * @param row
	 */
	public void actionRelationalClick1(WebDriver driver, DataRow row) {
		logger.info("Inside Image Operation:--------------- ");
		
		AutomationUtil.chkForElementByXpathSpanText(driver, row.getUlObj());
		
		final String idOfObj = driver.findElement(By.xpath("//span[(text()='" + row.getUlObj() + "')]")).getAttribute("id");
		logger.info("idOfObj = " +idOfObj);
		final String Id = AutomationUtil.findId(idOfObj, row.getValueToAdd());
		logger.info("Id = "+Id);
		AutomationUtil.chkForElementById(driver, Id);
		
		final WebElement chkbox = WebElementUtil.getElementById(driver, Id);
		chkbox.sendKeys(Keys.CONTROL); 
		new Actions(driver).moveToElement(chkbox).perform();
		
		JavascriptExecutor executor = (JavascriptExecutor) driver;
		executor.executeScript("arguments[0].focus();", chkbox);
		// Unlike the JavaScript click in actionRelationalClick, this native click goes through
		// browser pointer events, so it can be refused when another element covers the target.
		chkbox.click();
		logger.info("Success....\n");
	}
	

	/**
	 * Is used for clicking footer icon wherein one have to expand the section container and then perform click operation.
	 * @param driver
	 * @param row
	 * @throws InterruptedException
	 */
	public void actionClickFooterIcon(WebDriver driver, DataRow row) throws InterruptedException {
		
		// Finds the section for objId through TextHandler.getSection and climbs three levels,
		// through parent and two more predecessors, to reach the section container. It expands the
		// section through DivHandler, waits a fixed 5 seconds, and then searches only within that
		// container for the icon whose attribute ulObj has the row value.
		final WebElement section = TextHandler.getSection(driver,  row.getObjId());
		final WebElement parent = WebElementUtil.getPredecessor(section);
		final WebElement sectionContainer = WebElementUtil.getPredecessor(WebElementUtil.getPredecessor(parent));
		
		// row1 carries the section name from objId in its ulObj field, with objId set to an empty
		// string and valueToAdd copied, for DivHandler.actionCheckAndExpandClick.
		final DataRow row1 = new DataRow();
		row1.setObjId("");
		row1.setUlObj(row.getObjId());
		row1.setValueToAdd(row.getValueToAdd());
		
		new DivHandler().actionCheckAndExpandClick(driver, row1);
		Thread.sleep(5000);
		
		// The container reference found before expanding is reused here, so the icon search stays
		// inside that same section.
		final WebElement icon = WebElementUtil.getElementByAttribute(sectionContainer, row.getUlObj(), row.getValue());
		new Actions(driver).moveToElement(icon).perform();
		
		icon.click();
		
	}
	
	/**
	 * Clicks the first img whose src contains the fixed path, natively and with no existence
	 * check.
	 */
	public void actionCheckFund1(WebDriver driver, DataRow row) {
		logger.info("Inside Image Operation:--------------- ");
		WebElement shareClass=null;
		shareClass =driver.findElement(By.xpath("//img[contains(@src,'../App_Themes/Aqua/images/S_icon.png')]"));
         shareClass.click();
}
	
	
}
