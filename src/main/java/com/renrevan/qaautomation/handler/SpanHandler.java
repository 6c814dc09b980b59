/*
 * Carries out span-related test steps, each reading its locators and expected values from a
 * DataRow and acting through the WebDriver. The steps switch frames, click spans by id, class or
 * text, and check span or cell text. Selectors are built by splicing row values into quoted XPath
 * or CSS literals. Clicks are sent either natively or through a script click(). Checks fail by
 * throwing, either their own exception or the NoSuchElementException that findElement raises when
 * nothing matches. actionIframeClick and actionDefault bracket steps that must run inside a frame.
 */
package com.renrevan.qaautomation.handler;

import com.renrevan.qaautomation.exception.DataMatchException;
import com.renrevan.qaautomation.exception.DataNotFoundException;
import com.renrevan.qaautomation.pojo.DataRow;
import com.renrevan.qaautomation.util.AutomationUtil;
import com.renrevan.qaautomation.util.WebElementUtil;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;
import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.interactions.Actions;

public class SpanHandler extends AbstractElementHandler {
	
	public static final Logger logger = Logger.getLogger(SpanHandler.class);

	/**
	 * Enters the frame whose id equals objId; every later lookup stays inside that frame until
	 * actionDefault returns to the top document.
	 */
	public void actionIframeClick( WebDriver driver, DataRow row) throws Exception{
		
		driver.switchTo().frame(driver.findElement(By.id(row.getObjId())));
		
	}
	
	
	public void actionDefault(WebDriver driver, DataRow row) throws Exception{
		
		// Leaves any nested frame for the top-level document; the row is not used.
		driver.switchTo().defaultContent();
		
	}
	
	public void actionSearch(WebDriver driver, DataRow row) throws Exception{
		
		// Runs the AutomationUtil presence check on objId before the text is read.
		AutomationUtil.chkForElementById(driver, row.getObjId());
		
		String spanMsg = WebElementUtil.getElementById(driver, row.getObjId()).getText();
		logger.info("spanMsg: "+spanMsg);
		// Substring test: a span reading "Saved 3 records" passes for value "Saved", and an empty
		// value passes for any text.
		if (!spanMsg.contains(row.getValue())) {
			throw new Exception("Data not found");
		}
		logger.info("Success....\n");
		
	}
	
	/* (non-Javadoc)
	 * @see com.renrevan.qaautomation.handler.AbstractElementHandler#actionClassClick(org.openqa.selenium.WebDriver, com.renrevan.qaautomation.pojo.DataRow)
	 */
	@Override
	public void actionClassClick(WebDriver driver, DataRow row) {
		
		logger.info("Inside Span Operation:--------------- ");
						 
		// XPath equality on @class matches only the whole attribute, so a span with class "a b" is
		// found by objId "a b" but not by "a"; the first match is clicked natively.
		driver.findElement(By.xpath("//span[@class='"+ row.getObjId()+"']")).click();
						
		logger.info("Success....\n");
		
	}
	
	public void actionRClassClick(WebDriver driver, DataRow row) {
		
		// ulObj names the container's id and objId the span class; the span is looked up only
		// inside that container.
		WebElement divObj = WebElementUtil.getElementById(driver, row.getUlObj());
		logger.info("Div Found");
		logger.info(divObj.getAttribute("id"));
		
		
		// The leading .// searches only divObj's subtree.
		WebElement clkElem = divObj.findElement(By.xpath(".//span[@class='"+row.getObjId()+"']"));
		logger.info("TagName : "+clkElem.getTagName()+"  "+clkElem.getAttribute("class"));
		((JavascriptExecutor)driver).executeScript("arguments[0].focus();",clkElem);
		// Focus comes before the script click; a script click fires even when the span is covered
		// or off screen, where a native click can be rejected by Selenium.
		logger.info("Focussed.....");
		((JavascriptExecutor)driver).executeScript("arguments[0].click();",clkElem);
		
	}
	
	public void actionClick(WebDriver driver, DataRow row) {
		
		// A script click on the objId element bypasses Selenium's visibility and overlap checks.
		logger.info("Inside Span Click Operation:--------------- ");
		
		((JavascriptExecutor)driver).executeScript("arguments[0].click();",WebElementUtil.getElementById(driver, row.getObjId()));
		
		logger.info("Success....\n");
	}
	
	public void actionTextCheck(WebDriver driver, DataRow row) throws Exception {
					 
		logger.info("Inside Span Text Check Operation:--------------- ");
		
		// The XPath already requires text exactly equal to objId, so an absent span throws
		// NoSuchElementException here; the check below then compares the trimmed visible text.
		WebElement val = driver.findElement(By.xpath("//span[(text()='"+ row.getObjId()+"')]"));
		logger.info("Value in Span : "+val.getText().trim());
		logger.info("Value in Sheet : "+row.getObjId());
		if(val.getText().trim().equals(row.getObjId())){
			logger.info("Value Checked....");											
		} else {
			throw new Exception();
		}
		logger.info("Success....\n");
		
	}
	
	public void actionTextClick(WebDriver driver, DataRow row) throws Exception {

		// Matches exact text against value, not objId, and clicks the first match by script.
		WebElement txtClk = driver.findElement(By.xpath("//span[(text()='"+ row.getValue()+"')]"));
		
		((JavascriptExecutor)driver).executeScript("arguments[0].click();", txtClk);
		logger.info("Success....\n");
	}
	
	public void actionContainsClick(WebDriver driver, DataRow row) throws Exception {
		
		logger.info("Inside Span Text Check Operation:--------------- ");
		
		// Partial match: objId "Repo" finds a span whose own text is "Reports"; the first match is
		// clicked natively.
		WebElement val = driver.findElement(By.xpath("//span[contains(text(),'"+ row.getObjId()+"')]"));
		val.click();
		
	}
	
	public void actionTextCheckByTitle(WebDriver driver, DataRow row) throws Exception {

		logger.info("Inside Image Relational Click by CssSelector Operation:---------");

		WebElement tblData = driver.findElement(By.cssSelector("td[title='"+row.getObjId()+"']"));
		WebElement childElement = tblData.findElement(By.xpath(".//*"));
		logger.info("Name In Grid : "+childElement.getText().trim());
		logger.info("Name in Sheet : "+row.getObjId());
		if(childElement.getText().trim().equals(row.getObjId())){
			logger.info("Success....\n");
		} else {
		throw new DataMatchException();
		}
	}
	
	public void actionReportConfigClick( WebDriver driver, DataRow row) {
		// Finds the cell whose text is exactly value, takes the element WebElementUtil.getSibling
		// gives for offset 3, then walks its successors. Each is hovered before its title is read;
		// the first whose title equals ulObj is clicked and the loop stops. If none matches, the
		// method returns without error.
		WebElement reportName = driver.findElement(By.xpath("//td[(text()='"+ row.getValue()+"')]"));
		WebElement lastSibling = WebElementUtil.getSibling(reportName, 3);
		List<WebElement> child = WebElementUtil.getSuccessor(lastSibling);
		for(WebElement childNode : child){
			new Actions(driver).moveToElement(childNode).perform();
			String nodeTitle = childNode.getAttribute("title");
			logger.info("Title : "+nodeTitle);
			if(nodeTitle.equals(row.getUlObj())){
				childNode.click();
				break;
			}
		}
	}
	
	public void actionConditionalClick(WebDriver driver, DataRow row){
		
		// Clicks only when the text equals ulObj, so once the text has changed a repeat of the
		// step does not click again; any other text just logs and passes.
		String text= WebElementUtil.getElementById(driver, row.getObjId()).getText();
		logger.info("Text "+text);

		if(text.equals(row.getUlObj())) {						
			((JavascriptExecutor)driver).executeScript("arguments[0].click();",WebElementUtil.getElementById(driver, row.getObjId()));
		}else {
			logger.info("Rule editor already opened");
		}

		logger.info("Success....\n");
		
	}
	
	public void actionStatusCheck(WebDriver driver, DataRow row) throws ParseException{
			
		// ulObj is the title of cells that mark candidate rows. Each cell's parent id is joined
		// with the three pipe-separated suffixes in valueToAdd to reach that row's type, status
		// and load-time cells. For parent id "r5" and valueToAdd "type|status|time" the ids are
		// r5_type, r5_status and r5_time. Fewer than three parts throws
		// ArrayIndexOutOfBoundsException.
		List<WebElement> elem = driver.findElements(By.cssSelector("td[title='"+row.getUlObj()+"']"));
		logger.info(elem.size());
		String[] val = row.getValueToAdd().split("\\|");
		boolean matched = false;
	
		for(WebElement taskval : elem){
			String id = taskval.findElement(By.xpath("..")).getAttribute("id");
			logger.info(id);
			String tid = id+"_"+val[0];
			String tsid = id+"_"+val[1];
			String ldtime = id+"_"+val[2];
			String tasktype=driver.findElement(By.id(tid)).getText();
			logger.info(tasktype);
			// Rows whose type differs from objId, ignoring case, are skipped.
			if(tasktype.equalsIgnoreCase(row.getObjId())){
				String taskstatus = WebElementUtil.getElementById(driver, tsid).getText();
				
				String loadtime = WebElementUtil.getElementById(driver, ldtime).getText();
				// The load time must parse as MM/dd/yyyy HH:mm:ss, and so must sysdate, which is
				// inherited from the parent handler; a parse failure propagates as ParseException.
				DateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
				Date currdate = dateFormat.parse(loadtime);
				String cudate = dateFormat.format(currdate);
				logger.info("Application loading time: "+cudate);
				logger.info("Task trigger time:"+sysdate);
				// A row qualifies only if its status equals value ignoring case and its load time
				// is not earlier than sysdate. For example, 10:05:00 against 10:00:00 on the same
				// day passes, but 09:59:59 fails and the search moves on.
				if(taskstatus.equalsIgnoreCase(row.getValue()) && currdate.compareTo(dateFormat.parse(sysdate))>=0 )
				{
					logger.info("Status Matched");
					matched = true;
				}else{
					continue;
				}
				// Reached only after a match, so this always breaks and the first qualifying row
				// ends the search.
				if(taskstatus.equalsIgnoreCase(row.getValue()))
					break;
			}
		}
		// Having no qualifying row fails the step, and so does having no cell with the ulObj
		// title.
		if(!matched){
			throw new IllegalStateException("Status not matched");
		}
	
	}
	
	public void actionTextCheckSpecial(WebDriver driver, DataRow row){
		logger.info("Inside Span Text Check Special Operation:--------------- ");
		// objId goes through AutomationUtil.spaceToNbsp before the exact-text XPath. The step
		// checks presence only and fails through NoSuchElementException.
		String objID =AutomationUtil.spaceToNbsp(row.getObjId());
		driver.findElement(By.xpath("//span[(text()='"+objID+"')]"));
		logger.info("Success....\n");
	
	}
	
	
	public void actionConditionalContainClick(WebDriver driver, DataRow row) throws DataNotFoundException{
		
		// Branch order: a span containing value is clicked directly. Otherwise the objId span is
		// clicked, clicked again after two seconds, and then the value span is clicked, which must
		// exist by then. With neither span present, DataNotFoundException is thrown.
		if(!driver.findElements(By.xpath("//span[contains(text(),'"+ row.getValue()+"')]")).isEmpty()){
			driver.findElement(By.xpath("//span[contains(text(),'"+ row.getValue()+"')]")).click();
			logger.info("Clicked On : "+row.getValue());
		}else if(!driver.findElements(By.xpath("//span[contains(text(),'"+ row.getObjId()+"')]")).isEmpty()){
			
			driver.findElement(By.xpath("//span[contains(text(),'"+ row.getObjId()+"')]")).click();
			
			// An interrupted wait is printed, not rethrown, and the clicks go on.
			try {
				Thread.sleep(2000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			
			driver.findElement(By.xpath("//span[contains(text(),'"+ row.getObjId()+"')]")).click();
			logger.info("Clicked On : "+row.getObjId());
			driver.findElement(By.xpath("//span[contains(text(),'"+ row.getValue()+"')]")).click();
			logger.info("Clicked On : "+row.getValue());
		}else{
			throw new DataNotFoundException();
		}	
	}	
	
	public void actionSpecificTextClick(WebDriver driver, DataRow row) throws Exception {

		// valueToAdd is a zero-based index into all spans whose text is exactly value, so "1"
		// clicks the second match. A non-numeric index throws NumberFormatException, and an index
		// past the last match throws IndexOutOfBoundsException.
		List<WebElement> txtClk = driver.findElements(By.xpath("//span[(text()='"+ row.getValue()+"')]"));
		
		((JavascriptExecutor)driver).executeScript("arguments[0].click();", txtClk.get(Integer.parseInt(row.getValueToAdd())));
		logger.info("Success....\n");
	}
	
	public void actionTextCheckIgnoreCase(WebDriver driver, DataRow row) throws DataMatchException {
		Boolean found = false;
		// objId is used as a tag name, not an id. The whole textContent, hidden descendants' text
		// included, must equal value ignoring case, so "ok" matches "OK" but not " OK ".
		List<WebElement> eles = driver.findElements(By.tagName(row.getObjId()));
		logger.info("Elements found with tag "+row.getObjId()+" : "+eles.size());
		for(WebElement e : eles){
			if(e.getAttribute("textContent").equalsIgnoreCase(row.getValue())){
				found=true;
				break;
			}
		}
		if(found)
			logger.info("Text is present");
		else
			throw new DataMatchException();
	}
}
