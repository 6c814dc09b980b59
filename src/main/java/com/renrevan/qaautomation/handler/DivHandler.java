/*
 * Drives and checks web pages through Selenium. Each public method takes a WebDriver and one
 * DataRow, builds XPath, CSS, id, class or name locators from the row's objId, ulObj, value and
 * valueToAdd fields, and then clicks, hovers, types, selects or compares text. Several methods
 * pack two values into one field and split it on '|', '=', ',', ':' or '>'. Clicks are either
 * native or a JavascriptExecutor focus-then-click script, and a failed check throws
 * DataMatchException, DataNotFoundException, FailedTaskException or Exception. There is no
 * instance state: methods share the static logger, ProductController's static wait, and helper
 * classes that navigate elements and build ids.
 */
package com.renrevan.qaautomation.handler;

import com.renrevan.qaautomation.core.ProductController;
import com.renrevan.qaautomation.exception.DataMatchException;
import com.renrevan.qaautomation.exception.DataNotFoundException;
import com.renrevan.qaautomation.exception.ElementInvisibleException;
import com.renrevan.qaautomation.exception.FailedTaskException;
import com.renrevan.qaautomation.pojo.DataRow;
import com.renrevan.qaautomation.pojo.DateTime;
import com.renrevan.qaautomation.util.AutomationUtil;
import com.renrevan.qaautomation.util.WebElementUtil;

import java.awt.AWTException;
import java.io.BufferedWriter;
import java.io.FileWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.apache.log4j.Logger;
import org.jsoup.Jsoup;
import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.interactions.Actions;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.Select;

public class DivHandler extends AbstractElementHandler {

	/**
	 * Static log4j logger for the whole class. It records located ids, texts read from the page
	 * and expected values, which makes it the main trace when a step fails.
	 */
	public static final Logger logger = Logger.getLogger(DivHandler.class);

	// Cell Operations:

	public void actionColumnCheck(WebDriver driver, DataRow row) throws Exception {

		// getElementById resolves objId, and any exception it raises propagates to the caller.
		// Reaching the success log means the lookup and the comparison completed without throwing.
		if (WebElementUtil.getElementById(driver, row.getObjId()).equals(null))

			throw new Exception();
		logger.info("Success....\n");

	}

	// Search div text
	public void actionSearch(WebDriver driver, DataRow row) throws Exception {

		// Substring check on visible text. chkForElementById runs first with objId, then the
		// element's getText is tested with contains. A value of 'Saved' passes for the text
		// 'Record Saved successfully', and an empty value passes for any text.
		logger.info(row.getObjId());
		AutomationUtil.chkForElementById(driver, row.getObjId());
		String txt = WebElementUtil.getElementById(driver, row.getObjId()).getText();
		logger.info("txt : " + txt);
		logger.info("txtMatch: " + txt.contains(row.getValue()));
		if (txt.contains(row.getValue())) {

			logger.info("Div Search Successful....");
			logger.info("Success....\n");
		} else
			throw new Exception();
	}

	//////////////////////////////////////////////////////////////////////
	// Div operations

	public void actionDivCheck(WebDriver driver, DataRow row) throws Exception {

		// chkForElementByXpathDivId is called with objId before the divs are collected. Each div
		// whose id attribute equals objId is then read back and compared with objId, and the loop
		// stops at the first equal id.
		logger.info("Inside Div Operation:--------------- ");
		AutomationUtil.chkForElementByXpathDivId(driver, row.getObjId());
		List<WebElement> name = driver.findElements(By.xpath("//div[@id='" + row.getObjId() + "']"));
		for (int i = 0; i < name.size(); i++) {
			String chkLink = name.get(i).getAttribute("id");
			logger.info("From Excel : " + row.getObjId());
			logger.info("From Browser : " + chkLink);
			if (!row.getObjId().equals(chkLink))
				throw new Exception("Div Check Failed,Search string provided in excel cannot be found");
			else {
				logger.info("Div Name: " + chkLink);
				logger.info("Success....\n");
				break;
			}
		}
		logger.info("Success....\n");
	}

	// java script click
	public void actionClick(WebDriver driver, DataRow row) {

		// The element is focused before the script click, so it already holds focus when its click
		// handlers run. Unlike a native click, a script click does not need the element to be
		// visible or unobscured.
		logger.info("Inside Div Operation:--------------- ");
		AutomationUtil.chkForElementById(driver, row.getObjId());
		WebElement elem = WebElementUtil.getElementById(driver, row.getObjId());
		((JavascriptExecutor) driver).executeScript("arguments[0].focus();", elem);
		((JavascriptExecutor) driver).executeScript("arguments[0].click();", elem);
		logger.info("Success....\n");

	}

	public void actionTaskClick(WebDriver driver, DataRow row) {

		logger.info("Inside Div Operation:--------------- ");
		// text()='...' matches a div that has a direct text node exactly equal to objId, spaces
		// included. objId must not contain a single quote, because it sits inside a single-quoted
		// XPath literal.
		WebElement divElem = driver
				.findElement(By.xpath("//div[(text()='" + row.getObjId() + "')]"));
		((JavascriptExecutor) driver).executeScript("arguments[0].focus();", divElem);
		((JavascriptExecutor) driver).executeScript("arguments[0].click();", divElem);
		// Locating the same div again after the click fails the step with NoSuchElementException
		// if the click removed it from the page.
		driver.findElement(By.xpath("//div[(text()='" + row.getObjId() + "')]"));
		logger.info("Success....\n");

	}

	public void actionTextClick(WebDriver driver, DataRow row) {

		logger.info("Inside Div Operation:--------------- ");
		// Picks the second div with exactly this text (index 1), so at least two such divs must
		// exist or get throws IndexOutOfBoundsException. When there are two matches, the later one
		// in document order is clicked by script.
		List<WebElement> lst = driver.findElements(By.xpath("//div[(text()='" + row.getObjId() + "')]"));

		((JavascriptExecutor) driver).executeScript("arguments[0].click();", lst.get(1));
		logger.info("Success....\n");
	}
	
	public void actionWfClick(WebDriver driver,DataRow row) throws Exception{
		
		logger.info("Inside Div Operation:--------------- ");
		// Among divs whose text is exactly objId, clicks natively the first one whose
		// getPredecessor element has tag name li. If no div qualifies, the method returns without
		// clicking and without throwing.
		List<WebElement> lst = driver.findElements(By.xpath("//div[(text()='" + row.getObjId() + "')]"));
		logger.info("Size of the list : "+lst.size());
		for (WebElement workflow : lst) {
			
			String predecessorTag = WebElementUtil.getPredecessor(workflow).getTagName();
			logger.info("Parent Tag : "+predecessorTag);
			if(predecessorTag.equals("li")) {
				workflow.click();
				break;
			}
		}
		
	}

	public void actionClsClick(WebDriver driver, DataRow row) {

		logger.info("Inside Div Operation:--------------- ");
		// title*= is a substring match, so objId 'Save' selects a div titled 'Save Draft'.
		// findElement takes the first such div in document order.
		WebElement elem = driver.findElement(By.cssSelector("div[title*='" + row.getObjId() + "']"));
		((JavascriptExecutor) driver).executeScript("arguments[0].focus();", elem);
		((JavascriptExecutor) driver).executeScript("arguments[0].click();", elem);

		logger.info("Success....\n");

	}

	public void actionTabClick(WebDriver driver, DataRow row) {

		logger.info("Inside Div Operation:--------------- ");
		// class*= tests the whole class attribute as one string, so objId 'tab' also matches a div
		// whose class is 'tabActive'. The first match in document order is focused and clicked by
		// script.
		WebElement elem = driver.findElement(By.cssSelector("div[class*='" + row.getObjId() + "']"));
		((JavascriptExecutor) driver).executeScript("arguments[0].focus();", elem);
		((JavascriptExecutor) driver).executeScript("arguments[0].click();", elem);

		logger.info("Success....\n");

	}

	
	public void actionDivTextClick(WebDriver driver, DataRow row) {

		logger.info("Inside Div Operation:--------------- ");
		// Clicks by script the second exact-text match (index 1). The logged list size shows how
		// many divs matched, which explains the failure when fewer than two exist.
		List<WebElement> lst = driver.findElements(By.xpath("//div[(text()='" + row.getObjId() + "')]"));
		logger.info("List size : " + lst.size());
		((JavascriptExecutor) driver).executeScript("arguments[0].click();", lst.get(1));

		logger.info("Success....\n");
	}

	public void actionDivTextClick1(WebDriver driver, DataRow row) {

		logger.info("Inside Div Operation:--------------- ");
		// Same as actionDivTextClick except that it clicks the first match (index 0), so a single
		// matching div is enough.
		List<WebElement> lst = driver.findElements(By.xpath("//div[(text()='" + row.getObjId() + "')]"));
		logger.info("List size : " + lst.size());
		((JavascriptExecutor) driver).executeScript("arguments[0].click();", lst.get(0));

		logger.info("Success....\n");
	}
	
	// For class attribute
	@Override
	public void actionClassClick(WebDriver driver, DataRow row) {
		logger.info("Inside Div Operation:--------------- ");
		// @class= compares the full class attribute, so 'btn primary' does not match an element
		// whose class is 'primary btn'. Any tag qualifies because the step is *.
		WebElement elem = driver.findElement(By.xpath("//*[@class='" + row.getObjId() + "']"));
		((JavascriptExecutor) driver).executeScript("arguments[0].focus();", elem);
		((JavascriptExecutor) driver).executeScript("arguments[0].click();", elem);

		logger.info("Success....\n");
	}

	// Check for a div with the given text
	public void actionTextCheck(WebDriver driver, DataRow row) throws Exception {

		String reportVal = null;
		// Presence is decided by findElement, which throws NoSuchElementException when no div has
		// exactly this text. The tag name is read only for the log.
		WebElement element = driver.findElement(By.xpath("//div[(text()='" + row.getObjId() + "')]"));

		if (element == null)
			throw new Exception("Element not found ");
		else {

			reportVal = element.getTagName();
			logger.info("Value of Link : " + reportVal);
			logger.info("Element check passed : " + element);
			logger.info("Success....\n");
		}

	}

	public void actionRelationalClickBeforeRef(WebDriver driver, DataRow row) {

		logger.info("Inside Div Operation:--------------- ");

		// The span whose text is exactly ulObj supplies an id. findIdPre combines that id with
		// valueToAdd into the id of the element to click. Both ids are logged, so a wrong derived
		// id can be read in the log.
		String idOfObj = driver
				.findElement(By.xpath("//span[(text()='" + row.getUlObj() + "')]")).getAttribute("id");
		logger.info("idOfObj::" + idOfObj);

		String Id = new AutomationUtil().findIdPre(idOfObj, row.getValueToAdd());
		logger.info("Id = " + Id);
		// By.id throws NoSuchElementException when the derived id is absent. The element is
		// scrolled to the top of the view, focused and clicked by script, then scrolled again so
		// that it aligns with the bottom edge.
		WebElement element = driver.findElement(By.id(Id));

		((JavascriptExecutor) driver).executeScript("arguments[0].scrollIntoView(true);", element);

		((JavascriptExecutor) driver).executeScript("arguments[0].focus();", element);
		((JavascriptExecutor) driver).executeScript("arguments[0].click();", element);
		

		((JavascriptExecutor) driver).executeScript("arguments[0].scrollIntoView(false);", element);

		logger.info("Success....\n");
	}
	
	public void actionDisable(WebDriver driver, DataRow row) {

		logger.info("Inside Div Operation:--------------- ");

		// By.className accepts a single class name, and Selenium rejects a value that contains
		// spaces. Each of the three scripts below sits in its own try block, so a failure in one
		// is printed and the next one still runs.
		WebElement element = driver.findElement(By.className(row.getObjId()));
		JavascriptExecutor js = (JavascriptExecutor) driver;
		try {
			logger.info("1");
			 // A tabIndex of -1 takes the element out of keyboard Tab navigation, while script can
			 // still focus it.
			 js.executeScript("arguments[0].setAttribute('tabIndex', '-1')", element);
		}
		catch(Exception ee)
		{
			ee.printStackTrace();
		}
		try {
			logger.info("2");
			// If no element has this id, the script fails in the browser, and the catch only
			// prints the stack trace.
			js.executeScript("document.getElementById('top-Expander').blur()");
		}
		catch(Exception ee)
		{
			ee.printStackTrace();
		}
		try {
			logger.info("3");
			// document.activeElement is whichever element holds focus, falling back to the body.
			// This blur therefore clears focus from whatever the first two scripts left focused.
			js.executeScript("document.activeElement.blur()");
		}
		catch(Exception ee)
		{
			ee.printStackTrace();
		}
		logger.info("DONE");
		try {
			// Blocks the calling thread for 60000 ms, one minute, before returning. An interrupt
			// ends the wait early and its trace is printed.
			Thread.sleep(60000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	
	public void actionRClickDdlMInfo(WebDriver driver, DataRow row) {

		logger.info("Inside Div Operation:--------------- ");

		// Same flow as actionRelationalClickBeforeRef, but the anchor is a div whose text is
		// exactly ulObj, and the target id comes from findIdPreMulti.
		String idOfObj = driver
				.findElement(By.xpath("//div[(text()='" + row.getUlObj() + "')]")).getAttribute("id");
		logger.info("idOfObj::" + idOfObj);

		String Id = new AutomationUtil().findIdPreMulti(idOfObj, row.getValueToAdd());
		logger.info("Id = " + Id);
		WebElement element = driver.findElement(By.id(Id));

		((JavascriptExecutor) driver).executeScript("arguments[0].scrollIntoView(true);", element);

		((JavascriptExecutor) driver).executeScript("arguments[0].focus();", element);
		((JavascriptExecutor) driver).executeScript("arguments[0].click();", element);
		

		((JavascriptExecutor) driver).executeScript("arguments[0].scrollIntoView(false);", element);

		logger.info("Success....\n");
	}

	
	public void actionMInfoAction(WebDriver driver, DataRow row) throws Exception {
		logger.info("Inside RelationalButtonClickOnAddedRow Operation:------------ ");
		// Finds a table row by a key cell and clicks a control in it. ulObj holds
		// 'expected|header': the header div's id ends in '_n', where n is the 1-based td position.
		// Rows are the tbody>tr of the element whose class starts with objId. The first row whose
		// n-th td has a title equal to expected supplies its id. The first '_' part of that id is
		// dropped, and valueToAdd plus '_' is prefixed when valueToAdd is not blank.
		WebElement elementByIdSpan = null;
		String pNode=null;
		
		int len;
		int j;
		List<WebElement> div_coll = new ArrayList<WebElement>();
		WebElement column=null;
		logger.info("byText : Searching for : " + row.getUlObj());

		//retrieving number of rows  
		List<WebElement> tr_collection=driver.findElements(By.cssSelector("*[class^='"+ row.getObjId() + "']>tbody>tr"));
		logger.info("tr_collection size : " + tr_collection.size());

		//retrieving Primary attribute in a child,row to search for 
		String value[]=row.getUlObj().split("\\|");
		// split takes a regex, so the bar is escaped. A ulObj without a bar leaves value[1] out of
		// range, and the access throws ArrayIndexOutOfBoundsException.
		String pAttr=value[1];
		String pValue=value[0];

		//retrieve index of primary node
		String pAttrId=driver.findElement(By.xpath("//div[(text() = '" + pAttr + "')]")).getAttribute("id");
		String[] pId=pAttrId.split("_");
		len=pId.length;
		// Example: a header div id 'col_head_3' gives j = 3, and td[3] is the third cell because
		// XPath positions start at 1. A non-numeric last part throws NumberFormatException.
		j=Integer.parseInt(pId[len-1]);
		logger.info("index of primary node:"+j);
		
		//retrieving values for a particular attribute row-wise.
		for(WebElement trElement: tr_collection)
		{
			((JavascriptExecutor) driver).executeScript("arguments[0].scrollIntoView(true);", trElement);
			// Each row is scrolled into view before its cell is read. The comparison uses the
			// cell's title attribute rather than its rendered text.
			column=trElement.findElement(By.xpath(".//td["+j+"]"));
			String columnText=column.getAttribute("title");
			logger.info("Checking for "+pValue+ " => "+columnText);
			if (pValue.equals(columnText)) {
				logger.info("Match Found ");
				// '..' is the td's parent, and its id is kept. Because of the break, only the
				// first matching row counts.
				pNode=column.findElement(By.xpath("..")).getAttribute("id");
				logger.info("Primary attribute is found in row" + pNode);
				break;
				
			} 
		}

		// With no matching row, pNode is still null and this split throws NullPointerException.
		// Example: pNode 'tr_acct_7' becomes 'acct_7', and valueToAdd 'edit' turns it into
		// 'edit_acct_7'; a blank valueToAdd leaves 'acct_7'.
		String val[] = pNode.split("_");
		String newId = val[1];
		for (int t = 2; t < val.length; t++) {

			newId += "_" + val[t];

			logger.info("newId: " + newId);

		}
		// The blank test trims valueToAdd, but the prefix below uses it untrimmed, so surrounding
		// spaces end up in the id.
		if (row.getValueToAdd().trim().isEmpty()) {

			logger.info("newId: " + newId);

		} 
			else {
			newId = row.getValueToAdd() + "_" + newId;
			logger.info("newId: " + newId);
		}

		elementByIdSpan = driver.findElement(By.id(newId));
		((JavascriptExecutor) driver).executeScript("arguments[0].focus();", elementByIdSpan);
		((JavascriptExecutor) driver).executeScript("arguments[0].click();", elementByIdSpan);

	}

	
	// R add for multi
	public void actionRAddMInfo(WebDriver driver, DataRow row) throws Exception {
		logger.info("Inside RelationalIDCheck Operation:------------ ");

		
		// class^= matches when the class attribute string starts with ulObj. The first such
		// element's id and valueToAdd go to findMInfoId to build the target id, and the element
		// with that id is then focused and clicked by script.
		String idOfObj = driver.findElement(By.cssSelector("*[class^='"+ row.getUlObj() + "']")).getAttribute("id");
		
		logger.info("Id: " + idOfObj);
		
		String Id = new AutomationUtil().findMInfoId(idOfObj, row.getValueToAdd());
		
		logger.info("Id = " + Id);
		
		WebElement elementByIdSpan = WebElementUtil.getElementById(driver, Id);
		
		((JavascriptExecutor) driver).executeScript("arguments[0].focus();", elementByIdSpan);
		((JavascriptExecutor) driver).executeScript("arguments[0].click();", elementByIdSpan);

	}

	

	@Override
	public void actionClickText(WebDriver driver, DataRow row) {

		logger.info("Inside Div Operation:--------------- ");
		// This is a native click after an Actions move. The move scrolls the div into view and
		// hovers it before the click, and a native click needs the element to be visible and not
		// covered.
		WebElement elem = driver.findElement(By.xpath("//div[(text()='" + row.getObjId() + "')]"));
		new Actions(driver).moveToElement(elem).perform();
		elem.click();

		logger.info("Success....\n");
	}

	public void actionChildClick(WebDriver driver, DataRow row) {

		// Here value, not objId, names the outer element's id, and objId is the class of the
		// descendant. The first descendant with that class is clicked natively.
		WebElement elem = WebElementUtil.getElementById(driver, row.getValue());
		WebElement childElem = elem.findElement(By.className(row.getObjId()));
		childElem.click();
	}

	public void actionRaClick(WebDriver driver, DataRow row) throws Exception {

		List<WebElement> ch;
		WebElement tr;
		WebElement attr;
		WebElement tbl;
		int listLen = 0;
		boolean clicked = false;
		// objId is a table id, ulObj is a substring of a td's realname attribute, and valueToAdd
		// is the exact text of the div to click. The candidates are the elements getSuccessor
		// returns for that td's getPredecessor element.
		tbl = WebElementUtil.getElementById(driver, row.getObjId());
		attr = tbl.findElement(By.cssSelector("td[realname*='" + row.getUlObj() + "']"));

		tr = WebElementUtil.getPredecessor(attr);
		ch = WebElementUtil.getSuccessor(tr);

		for (WebElement div : ch) {
			++listLen;
			logger.info("TagName : " + div.getTagName() + "              Text : " + div.getText());

			// These flags are logged for each candidate, so a near miss, such as the right text on
			// a span, shows in the log.
			boolean text = div.getText().equals(row.getValueToAdd());
			boolean tag = div.getTagName().equals("div");
			logger.info("Tag NameB : " + tag + "        TextB : " + text);
			if (div.getText().equals(row.getValueToAdd()) && (div.getTagName().equals("div"))) {

				((JavascriptExecutor) driver).executeScript("arguments[0].scrollIntoView(true);", div);

				((JavascriptExecutor) driver).executeScript("arguments[0].click();", div);
				// clicked is set only on the path that breaks out of the loop, so afterwards it
				// tells whether any candidate matched. When none did, a bare Exception is thrown.
				clicked = true;

				break;
			}

		}

		if (!clicked)
			throw new Exception();
	}

	public void actionAttrClick(WebDriver driver, DataRow row) {

		// attribute_name*= is a substring match, so the first div whose attribute_name contains
		// objId anywhere is clicked natively.
		WebElement attr = driver
				.findElement(By.cssSelector("div[attribute_name*='" + row.getObjId() + "']"));
		attr.click();
	}

	public void actionBMAttrClick(WebDriver driver, DataRow row) {

		// By.name matches the name attribute exactly. The pointer is moved onto the element before
		// the native click.
		WebElement bmAttr = driver.findElement(By.name(row.getObjId()));
		Actions action = new Actions(driver);
		action.moveToElement(bmAttr).build().perform();
		bmAttr.click();
	}

	public void actionDoubleClick(WebDriver driver, DataRow row) {

		// widgetname must equal objId exactly. The move and the double click run as one Actions
		// chain, so the double click lands on the widget's centre.
		WebElement widget = driver.findElement(By.cssSelector("div[widgetname='" + row.getObjId() + "']"));
		new Actions(driver).moveToElement(widget).doubleClick().perform();
		logger.info("Double Click performed.");
	}

	//Multi Info Operation --------------------------------
	
	@Deprecated
	public void actionRCheckLegVal1(WebDriver driver, DataRow row) throws DataMatchException
	{

		// The table's id contains objId. Header tds under thead/tr are scanned for text equal to
		// ulObj, and for each such header the body cell at the same position must have text equal
		// to value; otherwise DataMatchException is thrown.
		WebElement id = driver.findElement(By.cssSelector("table[id*='" + row.getObjId() + "']"));
		List<WebElement> childElement = id.findElements(By.xpath(".//thead/tr/td"));
		logger.info("Total Child Element: " + childElement.size());

		for (int i = 0; i < childElement.size(); i++) {

			String element = childElement.get(i).getText();

			if (element.equals(row.getUlObj())) {

				logger.info("Index is:" + i);

				// XPath positions start at 1, so header index i maps to td[i+1]; a match at i = 2
				// reads td[3]. findElement returns the first body cell at that position in
				// document order, which lies in the earliest row that has one.
				String val = id.findElement(By.xpath(".//tbody/tr/td[" + (i + 1) + "]")).getText();
				logger.info("Value in field is:" + val);
				if (!val.equals(row.getValue()))
					throw new DataMatchException();
				logger.info("Value Matched.");
			}
		}

		logger.info("Success...");
	}
	public void actionRCheckLegVal(WebDriver driver, DataRow row) throws DataMatchException
	{

		// An empty expected value is stored as one space. The UI value below also becomes one
		// space when it is empty or only &nbsp;, so an empty expectation matches a blank cell.
		if (row.getValue().isEmpty()) //storing empty val as space
			row.setValue(" ");
		// Row-keyed check. valueToAdd holds 'keyHeader|keyValue', and ulObj is the header of the
		// column to check. Example: with valueToAdd 'Leg ID|L2', ulObj 'Rate', value '5' and
		// headers 'Leg ID','Rate', prcolindx is 0 and colindx is 1. In each row whose td[1] text
		// is 'L2', the td[2] text must then read '5'.
		String prattr;
		String prattrval;
		// Both indices start at 0, so a header text that is not found leaves its column as the
		// first one. If a header text occurs more than once, the last occurrence wins, because the
		// loop does not break.
		int prcolindx=0;
		int colindx=0;


		WebElement id = driver.findElement(By.cssSelector("table[id*='" + row.getObjId() + "']"));
		WebElement elemnbsp;
		String valnbsp;
		// split takes a regex, so '|' is escaped. Without a bar, val[1] is out of range and the
		// access throws ArrayIndexOutOfBoundsException.
		String val[]=row.getValueToAdd().split("\\|");
		prattr=val[0];
		prattrval=val[1];
		List<WebElement> childElement = id.findElements(By.xpath(".//thead/tr/th"));
		logger.info("Total Child Element: " + childElement.size());

		for (int i = 0; i < childElement.size(); i++) {
			String element = childElement.get(i).getText();

			
			if (element.equals(prattr)) {

				prcolindx = i;
			}
			if (element.equals(row.getUlObj())) {
				colindx = i;


			}
		}
		List<WebElement>  rowElement = id.findElements(By.xpath(".//tbody/tr"));
		// A table without body rows fails at once, before any key matching takes place.
		if(rowElement.size() == 0)
		{
			throw new DataMatchException("Multi Info Leg Not Present");
		}
		logger.info("Total rows are:" + rowElement.size());

		for (WebElement prrow: rowElement ) {

			// Each row is hovered first. The td positions in the XPaths are 1-based, hence the +1
			// on both indices. There is no break, so every row whose key cell equals keyValue is
			// compared, and the first mismatch throws.
			new Actions(driver).moveToElement(prrow).perform();
			
			elemnbsp = prrow.findElement(By.xpath("td[" + (prcolindx+1) + "]"));
			String elemnb = elemnbsp.getText();
			
			if (elemnb.equals(prattrval)) {
				// This reads textContent rather than getText, and its U+00A0 characters become
				// ordinary spaces, so a cell holding only &nbsp; reads as " ".
				valnbsp = prrow.findElement(By.xpath("td[" + (colindx+1) + "]")).getAttribute("textContent").replace("\u00a0"," "); //replacing html &nbsp; with space
				if(valnbsp.isEmpty())
					valnbsp=" ";
				logger.info("Value in field is: \'" + valnbsp +"\'");
				if (!valnbsp.equals(row.getValue()))
					throw new DataMatchException("Value on UI : "+valnbsp+" does not match with "+row.getValue());
				logger.info("Value Matched.");

			}
		}


		logger.info("Success...");
	}
	
	public void actionClickAsset(WebDriver driver, DataRow row) throws Exception {

		// Clicks the first displayed li inside element objId whose text is exactly value. Example:
		// with three matches where the first is hidden and the second is shown, the second is
		// clicked. If the last match is reached and is still hidden, Exception 'Asset not found.'
		// is thrown.
		WebElement divAsset = driver.findElement(By.id(row.getObjId()));
		// The XPath starts with .//li, so only li elements inside divAsset are searched.
		List<WebElement> asset = divAsset.findElements(By.xpath(".//li[(text()='" + row.getValue() + "')]"));

		logger.info("Asset Occurence : " + asset.size());
		for (int ls = 0; ls < asset.size(); ls++) {
			boolean isDisplayed = asset.get(ls).isDisplayed();
			logger.info("Status : " + isDisplayed);
			if (isDisplayed) {
				asset.get(ls).click();
				break;
			} else if (ls == asset.size() - 1 && !isDisplayed) {
				throw new Exception("Asset not found.");
			}
		}
	}

	public void actionExpand(WebDriver driver, DataRow row) {
		
		// Clicks by script the first h3 whose direct text equals value exactly. A script click
		// works even when the heading is covered.
		WebElement txtClk = driver.findElement(By.xpath("//h3[(text()='" + row.getValue() + "')]"));
		JavascriptExecutor executor = (JavascriptExecutor) driver;
		executor.executeScript("arguments[0].click();", txtClk);

		logger.info("Success....\n");

	}

	public void actionTagClick(WebDriver driver, DataRow row) throws FailedTaskException {

		// ulObj is the tag name passed to getSuccessorByTagName, and value is the trimmed text to
		// click. The text test runs before the end-of-list test, so a match on the last element is
		// still clicked; only a last element that does not match throws FailedTaskException.
		WebElement outerDiv = driver.findElement(By.id(row.getObjId()));
		List<WebElement> divList = WebElementUtil.getSuccessorByTagName(outerDiv, row.getUlObj());
		int listLen = 0;
		logger.info(divList.size());

		for (WebElement div : divList) {
			++listLen;

			div.getText();
			if (div.getText().trim().equals(row.getValue())) {

				div.click();
				logger.info("Clicked successfully");
				break;
			} else if (listLen == divList.size()) {
				throw new FailedTaskException("Div with text '" + row.getValue() + "' does not exist");
			}

		}

	}

	//////////////////////////////////////////////////////////////////////////////

	public void actionMouseOverId(WebDriver driver, DataRow row) throws AWTException {

		WebElement elem;
		Actions action = new Actions(driver);
		
		// findElements returns an empty list instead of throwing, so a missing div turns this step
		// into a silent no-op. When the div is present, loseFocus runs before the hover.
		if (!driver.findElements(By.xpath("//div[@id='" + row.getObjId() + "']")).isEmpty()) {

			elem = driver.findElement(By.xpath("//div[@id='" + row.getObjId() + "']"));
			AutomationUtil.loseFocus(driver);
			action.moveToElement(elem).build().perform();
			logger.info("Mouse hover action performed");
		}

	}
	
	public void actionIChildClick(WebDriver driver, DataRow row) throws Exception {

		List<WebElement> childElement;
		boolean flag = false;
		// Clicks by script the first element from getSuccessor of element objId whose class
		// attribute equals value exactly. flag is reset on each pass but set just before break, so
		// after the loop it is true only when a click happened.
		WebElement elem = WebElementUtil.getElementById(driver, row.getObjId());
		childElement = WebElementUtil.getSuccessor(elem);
		for (WebElement child : childElement) {
			flag = false;
			
			if (child.getAttribute("class").equals(row.getValue())) {
				flag = true;
				((JavascriptExecutor) driver).executeScript("arguments[0].focus();", child);
				((JavascriptExecutor) driver).executeScript("arguments[0].click();", child);
				break;
			}

		}
		if (flag) {
			logger.info("Element clicked...");
		} else
			throw new Exception("Element not found");
	}
	
	/**
	 * ulObj is the id of the header container, valueToAdd is the title of the column header div,
	 * objId is the id of the data container, and value is the cell text being looked for.
	 */
	public void actionGridValueCheck(WebDriver driver, DataRow row) throws Exception {
		boolean flag = false;
		List<WebElement> elements;
		
		WebElement headerDiv = driver.findElement(By.xpath("//div[@id='" + row.getUlObj() + "']"));
		// header is the index attribute of the title div named by valueToAdd. A value cell counts
		// only if its index is the same, which ties it to that column. Both XPaths start with .//,
		// so they search only inside headerDiv and elem.
		String header = headerDiv.findElement(By.xpath(".//div[@title='" + row.getValueToAdd() + "']")).getAttribute("index");
		
		WebElement elem = driver.findElement(By.xpath("//div[@id='" + row.getObjId() + "']"));
		elements = elem.findElements(By.xpath(".//div[text()='" + row.getValue() + "']"));
		
		// A cell passes when its lowercased visible text equals value and its index attribute
		// equals the header's. Example: a header 'Amount' with index '4' passes on a '100' cell
		// whose index is '4' and ignores a '100' cell whose index is '2'.
		for (WebElement child : elements) {
			flag = false;
			if (child.getText().toLowerCase().equals(row.getValue().toLowerCase()) 
					&& child.getAttribute("index").equals(header)) {
				flag = true;
				break;
			}
		}
		
		if (flag) {
			logger.info("Element found...");
		} else
			throw new Exception("Element not found");
		
	}
	
	/**
	 * Same column-tied lookup as actionGridValueCheck, but the first qualifying cell is focused
	 * and clicked by script before success is logged.
	 */
	public void actionGridValueClick(WebDriver driver, DataRow row) throws Exception {
		boolean flag = false;
		List<WebElement> elements;
		
		WebElement headerDiv = driver.findElement(By.xpath("//div[@id='" + row.getUlObj() + "']"));
		String header = headerDiv.findElement(By.xpath(".//div[@title='" + row.getValueToAdd() + "']")).getAttribute("index");
		
		WebElement elem = driver.findElement(By.xpath("//div[@id='" + row.getObjId() + "']"));
		elements = elem.findElements(By.xpath(".//div[text()='" + row.getValue() + "']"));
		
		for (WebElement child : elements) {
			flag = false;
			if (child.getText().toLowerCase().equals(row.getValue().toLowerCase()) 
					&& child.getAttribute("index").equals(header)) {
				flag = true;
				((JavascriptExecutor) driver).executeScript("arguments[0].focus();", child);
				((JavascriptExecutor) driver).executeScript("arguments[0].click();", child);
				break;
			}
		}
		
		if (flag) {
			logger.info("Element clicked...");
		} else
			throw new Exception("Element not found");
		
	}
	
	//////////////////////////////////////////////////////////////////////////
	
	public void actionRelationalTypeAIF(WebDriver driver, DataRow row) throws Exception { 
		
		// Delegates unchanged to relationalType, which does both the lookup and the typing.
		relationalType(driver, row);
	}
	
	/**
	 * Types into a relational grid cell. ulObj holds 'section|column'. A div containing the
	 * section text anchors the lookup, and findIdToIndex with '3' turns its getPredecessor's id
	 * into the grid container's id. getDivTextMatch then finds the column div inside that
	 * container, and findIdNum combines the column div's id and name with valueToAdd into the
	 * cellid to open.
	 */
	public void relationalType(WebDriver driver, DataRow row) throws Exception {
		WebElement element = null;
		WebElement divParent;
		WebElement elementByCellId;
		
		String[] object = row.getUlObj().split("\\|");
		// Under XPath 1.0, contains(text(), ...) uses only the first direct text node. When no div
		// matches, the else branch throws a bare Exception.
		if (!driver.findElements(By.xpath("//div[contains(text(),'" + object[0] + "')]")).isEmpty()) {
			element = WebElementUtil.divText(driver, object[0]);
			
			WebElement parent = WebElementUtil.getPredecessor(element);
			String divId = AutomationUtil.findIdToIndex(parent.getAttribute("id"), "3");
			divParent = driver.findElement(By.id(divId));
			WebElement elem = WebElementUtil.getDivTextMatch(divParent, object[1], divId, "id");
			String idOfObj = elem.getAttribute("id");
			String name = elem.getAttribute("name");
			
			String id = AutomationUtil.findIdNum(idOfObj, name, row.getValueToAdd());
			
			// The cellid XPath starts with .//, so it matches only inside divParent.
			elementByCellId = divParent.findElement(By.xpath(".//div[@cellid = '" + id + "']"));
			
			((JavascriptExecutor) driver).executeScript("arguments[0].focus();", elementByCellId);
			((JavascriptExecutor) driver).executeScript("arguments[0].click();", elementByCellId);
			
			// After the cell is clicked, the element getImmediateSuccessor returns for it receives
			// the value. Pressing CONTROL alone types no character, and the hover and focus before
			// clear make that element the active one.
			WebElement textField = WebElementUtil.getImmediateSuccessor(elementByCellId);
			
			textField.sendKeys(Keys.CONTROL);
			new Actions(driver).moveToElement(textField).perform();
			((JavascriptExecutor) driver).executeScript("arguments[0].focus();", textField);
			textField.clear();
			textField.sendKeys(Keys.CONTROL);
			// The value is then assigned by script. Such an assignment fires no input or change
			// event by itself. value sits inside a single-quoted JavaScript literal, so a quote in
			// it ends the string.
			new Actions(driver).moveToElement(textField).perform();
			((JavascriptExecutor) driver).executeScript("arguments[0].focus();", textField);
			((JavascriptExecutor) driver)
					.executeScript("arguments[0].value = '" + row.getValue() + "';", textField);
			
		} else
			throw new Exception();
		
		
	}

	//Handle select
	public void actionRelationalSelectAIF(WebDriver driver, DataRow row) throws Exception {
		// Same cell lookup as relationalType. After the cell click, the element with id objId
		// inside the cell is wrapped in Select, and the option whose visible text equals value is
		// chosen.
		WebElement element = null;
		WebElement divParent;
		WebElement elementByCellId;
		WebElement select;
		
		String[] object = row.getUlObj().split("\\|");
		if (!driver.findElements(By.xpath("//div[contains(text(),'" + object[0] + "')]")).isEmpty()) {
			element = WebElementUtil.divText(driver, object[0]);
			
			WebElement parent = WebElementUtil.getPredecessor(element);
			String divId = AutomationUtil.findIdToIndex(parent.getAttribute("id"), "3");
			divParent = driver.findElement(By.id(divId));
			WebElement elem = WebElementUtil.getDivTextMatch(divParent, object[1], divId, "id");
			String idOfObj = elem.getAttribute("id");
			String name = elem.getAttribute("name");
			
			String id = AutomationUtil.findIdNum(idOfObj, name, row.getValueToAdd());
			
			elementByCellId = divParent.findElement(By.xpath(".//div[@cellid = '" + id + "']"));
			((JavascriptExecutor) driver).executeScript("arguments[0].focus();", elementByCellId);
			((JavascriptExecutor) driver).executeScript("arguments[0].click();", elementByCellId);
			select = elementByCellId.findElement(By.id(row.getObjId()));
			
			// Select accepts only a select element and throws UnexpectedTagNameException for any
			// other tag. selectByVisibleText throws NoSuchElementException when no option's text
			// matches.
			new Select(select).selectByVisibleText(row.getValue());
		} else
			throw new Exception();
	}

	//Handles relational rdo btn
	public void actionRelationalRadioAIF(WebDriver driver, DataRow row) throws Exception {
		// Same cell lookup as relationalType, then an input under the cell is picked by position
		// according to value, compared ignoring case: 'True' takes index 0, 'False' index 1 and
		// 'Blank' index 2.
		WebElement element = null;
		WebElement divParent;
		WebElement elementByCellId;
		
		String[] object = row.getUlObj().split("\\|");
		if (!driver.findElements(By.xpath("//div[contains(text(),'" + object[0] + "')]")).isEmpty()) {
			element = WebElementUtil.divText(driver, object[0]);
			
			WebElement parent = WebElementUtil.getPredecessor(element);
			String divId = AutomationUtil.findIdToIndex(parent.getAttribute("id"), "3");
			divParent = driver.findElement(By.id(divId));
			WebElement elem = WebElementUtil.getDivTextMatch(divParent, object[1], divId, "id");
			String idOfObj = elem.getAttribute("id");
			String name = elem.getAttribute("name");
			
			String id = AutomationUtil.findIdNum(idOfObj, name, row.getValueToAdd());
			
			elementByCellId = divParent.findElement(By.xpath(".//div[@cellid = '" + id + "']"));
			
			((JavascriptExecutor) driver).executeScript("arguments[0].focus();", elementByCellId);
			((JavascriptExecutor) driver).executeScript("arguments[0].click();", elementByCellId);
			List<WebElement> radio = WebElementUtil.getSuccessorByTagName(elementByCellId, "input");
			
			// Any other value clicks nothing and throws nothing. A cell with fewer inputs than the
			// chosen index throws IndexOutOfBoundsException.
			if (row.getValue().equalsIgnoreCase("True")) {
				WebElement radioValue = radio.get(0);
				((JavascriptExecutor) driver).executeScript("arguments[0].focus();", radioValue);
				((JavascriptExecutor) driver).executeScript("arguments[0].click();", radioValue);
				logger.info("True Clicked");
			} else if (row.getValue().equalsIgnoreCase("False")) {
				WebElement radioValue = radio.get(1);
				((JavascriptExecutor) driver).executeScript("arguments[0].focus();", radioValue);
				((JavascriptExecutor) driver).executeScript("arguments[0].click();", radioValue);
				logger.info("False Clicked");
			} else if (row.getValue().equalsIgnoreCase("Blank")) {
				WebElement radioValue = radio.get(2);
				((JavascriptExecutor) driver).executeScript("arguments[0].focus();", radioValue);
				((JavascriptExecutor) driver).executeScript("arguments[0].click();", radioValue);
				logger.info("Blank Clicked");
			}
		} else
			throw new Exception();
	}

	//Expand collapse button
	public void actionExpandClick(WebDriver driver, DataRow row) {
		// Hovers the element returned by expandClickId, then focuses and clicks by script its
		// first img descendant.
		WebElement elem = expandClickId(driver, row);
		new Actions(driver).moveToElement(elem).build().perform();
		WebElement imgButton = elem.findElement(By.xpath(".//img"));
		((JavascriptExecutor) driver).executeScript("arguments[0].focus();", imgButton);
		((JavascriptExecutor) driver).executeScript("arguments[0].click();", imgButton);
		
	}

	/**
	 * Builds the target id from the section named by ulObj. findIdToIndex is applied to the id of
	 * the section's getPredecessor element together with value, and '_' plus valueToAdd is
	 * appended. Example: a base 'sec_2' with valueToAdd 'exp' gives 'sec_2_exp'.
	 */
	public WebElement expandClickId(WebDriver driver, DataRow row) {
		WebElement elemDiv = TextHandler.getSection(driver, row.getUlObj());
		WebElement parent = WebElementUtil.getPredecessor(elemDiv);
		String idOfObj = parent.getAttribute("id");
		
		String Id = AutomationUtil.findIdToIndex(idOfObj, row.getValue());
		String newId = Id + "_" + row.getValueToAdd();
		// A single element with the id is returned directly. With several, objId picks one as a
		// 1-based position, so '2' gives index 1. With none, the list lookup throws
		// IndexOutOfBoundsException, or NumberFormatException when objId is not a number.
		if (WebElementUtil.getElementsById(driver, newId).size() == 1)
			return WebElementUtil.getElementById(driver, newId);
		else
			return WebElementUtil.getElementsById(driver, newId).get(Integer.parseInt(row.getObjId()) - 1);
		}

	/**
	 * Focuses and clicks by script the element from expandClickId itself, with no hover and no img
	 * lookup.
	 */
	public void actionExpandIClick(WebDriver driver, DataRow row){
		WebElement elem = expandClickId(driver, row);
		((JavascriptExecutor) driver).executeScript("arguments[0].focus();", elem);
		((JavascriptExecutor) driver).executeScript("arguments[0].click();", elem);
	}

	//Section required columnname(different from id)
	public void actionRelationalTypeAIFStrategy(WebDriver driver, DataRow row) throws Exception {
		
			// Variant of relationalType in which the row index comes from a cell. getDivTextMatch
			// finds the div matching the second part of ulObj by its cellid, and the part after
			// the last '_' of that cellid is the row index. The column div is the one whose text
			// is exactly objId.
			String[] object = row.getUlObj().split("\\|");
			WebElement element;
			WebElement divParent;
			WebElement elementByCellId;
			if (!driver.findElements(By.xpath("//div[contains(text(),'" + object[0] + "')]")).isEmpty()) {
				element = WebElementUtil.divText(driver, object[0]);
				
				WebElement parent = WebElementUtil.getPredecessor(element);
				String divId = AutomationUtil.findIdToIndex(parent.getAttribute("id"), "3");
				divParent = driver.findElement(By.id(divId));
				WebElement elemDiv = WebElementUtil.getDivTextMatch(divParent, object[1], divId, "cellid");
				String idDiv = elemDiv.getAttribute("cellid");
				String[] id = idDiv.split("_");
				int size = id.length;
				// Example: cellid 'grid_5_12' splits into three parts, and the last one, '12', is
				// passed to findIdNum as text rather than parsed.
				String index = id[size - 1]; // Index of the number
				
				WebElement elem = divParent.findElement(By.xpath(".//div[text()='" + row.getObjId() + "']"));
				String idOfObj = elem.getAttribute("id");
				String name = elem.getAttribute("name");
				
				// findIdNum builds the target cellid from the column div's id, its name and the
				// row index. The cell is then clicked and typed into exactly as in relationalType.
				String Id = AutomationUtil.findIdNum(idOfObj, name, index);
				
				elementByCellId = divParent.findElement(By.xpath(".//div[@cellid = '" + Id + "']"));
				
				((JavascriptExecutor) driver).executeScript("arguments[0].focus();", elementByCellId);
				((JavascriptExecutor) driver).executeScript("arguments[0].click();", elementByCellId);
				
				WebElement textField = WebElementUtil.getImmediateSuccessor(elementByCellId);
				
				textField.sendKeys(Keys.CONTROL);
				new Actions(driver).moveToElement(textField).perform();
				((JavascriptExecutor) driver).executeScript("arguments[0].focus();", textField);
				textField.clear();
				textField.sendKeys(Keys.CONTROL);
				new Actions(driver).moveToElement(textField).perform();
				((JavascriptExecutor) driver).executeScript("arguments[0].focus();", textField);
				((JavascriptExecutor) driver).executeScript("arguments[0].value = '" + row.getValue() + "';",
						textField);
				
			} else
				throw new Exception();
			
			
		}

	//Section required description(different from id)
	public void actionRelationalTypeAIFStrategyDesc(WebDriver driver, DataRow row) throws Exception {

		// Same as actionRelationalTypeAIFStrategy, except that findIncId, not findIdNum, derives
		// the target cellid from the column div's id, its name and the row index.
		String[] object = row.getUlObj().split("\\|");
		WebElement element;
		WebElement divParent;
		WebElement elementByCellId;
		if (!driver.findElements(By.xpath("//div[contains(text(),'" + object[0] + "')]")).isEmpty()) {
			element = WebElementUtil.divText(driver, object[0]);
			
			WebElement parent = WebElementUtil.getPredecessor(element);
			String divId = AutomationUtil.findIdToIndex(parent.getAttribute("id"), "3");
			divParent = driver.findElement(By.id(divId));
			WebElement elemDiv = WebElementUtil.getDivTextMatch(divParent, object[1], divId, "cellid");
			String idDiv = elemDiv.getAttribute("cellid");
			String[] id = idDiv.split("_");
			int size = id.length;
			String index = id[size - 1]; // Index of the number
			
			WebElement elem = divParent.findElement(By.xpath(".//div[text()='" + row.getObjId() + "']"));
			String idOfObj = elem.getAttribute("id");
			String name = elem.getAttribute("name");
			
			String Id = AutomationUtil.findIncId(idOfObj, name, index);
			
			elementByCellId = divParent.findElement(By.xpath(".//div[@cellid = '" + Id + "']"));
			
			((JavascriptExecutor) driver).executeScript("arguments[0].focus();", elementByCellId);
			((JavascriptExecutor) driver).executeScript("arguments[0].click();", elementByCellId);
			
			WebElement textField = WebElementUtil.getImmediateSuccessor(elementByCellId);
			
			textField.sendKeys(Keys.CONTROL);
			new Actions(driver).moveToElement(textField).perform();
			((JavascriptExecutor) driver).executeScript("arguments[0].focus();", textField);
			textField.clear();
			textField.sendKeys(Keys.CONTROL);
			new Actions(driver).moveToElement(textField).perform();
			((JavascriptExecutor) driver).executeScript("arguments[0].focus();", textField);
			((JavascriptExecutor) driver).executeScript("arguments[0].value = '" + row.getValue() + "';",
					textField);
			
		} else
			throw new Exception();
	}

	//Section required columnname(different from id), relational checkbox click
	public void actionRelationalAIFStrategyCheckBox(WebDriver driver, DataRow row) throws Exception {

		// Uses the same section, row-index and column lookup as actionRelationalTypeAIFStrategy,
		// with findIdNum. The cell itself is not clicked: the element getImmediateSuccessor
		// returns for it is focused and clicked by script.
		String[] object = row.getUlObj().split("\\|");
		WebElement element;
		WebElement divParent;
		WebElement elementByCellId;
		WebElement successor;
		if (!driver.findElements(By.xpath("//div[contains(text(),'" + object[0] + "')]")).isEmpty()) {
			element = WebElementUtil.divText(driver, object[0]);
			
			WebElement parent = WebElementUtil.getPredecessor(element);
			String divId = AutomationUtil.findIdToIndex(parent.getAttribute("id"), "3");
			divParent = driver.findElement(By.id(divId));
			WebElement elemDiv = WebElementUtil.getDivTextMatch(divParent, object[1], divId, "cellid");
			String idDiv = elemDiv.getAttribute("cellid");
			String[] id = idDiv.split("_");
			int size = id.length;
			String index = id[size - 1]; // Index of the number
			
			WebElement elem = divParent.findElement(By.xpath(".//div[text()='" + row.getObjId() + "']"));
			String idOfObj = elem.getAttribute("id");
			String name = elem.getAttribute("name");
			
			String Id = AutomationUtil.findIdNum(idOfObj, name, index);
			
			elementByCellId = divParent.findElement(By.xpath(".//div[@cellid = '" + Id + "']"));
			
			successor = WebElementUtil.getImmediateSuccessor(elementByCellId);
			((JavascriptExecutor) driver).executeScript("arguments[0].focus();", successor);
			((JavascriptExecutor) driver).executeScript("arguments[0].click();", successor);
		} else
			throw new Exception();
	}
	
	//Form Access
	public void actionFormAccessCheck(WebDriver driver, DataRow row) {
		// The span whose text is exactly ulObj is the control, and the class of its getPredecessor
		// element decides the action. A class containing the substring 'enabled' leaves the span
		// untouched; otherwise the span is focused and clicked by script.
		WebElement elem = driver.findElement(By.xpath("//span[text()='" + row.getUlObj() + "']"));
		WebElement parent = WebElementUtil.getPredecessor(elem);
		logger.info("Class: "+parent.getAttribute("class"));
		if(parent.getAttribute("class").contains("enabled")) {
			logger.info("Permission already granted");
			logger.info("Success....");
		}
		else {
			((JavascriptExecutor) driver).executeScript("arguments[0].focus();", elem);
			((JavascriptExecutor) driver).executeScript("arguments[0].click();", elem);
			logger.info("Permission granted");
		}
	}
	
/**
 * Types into a cell when the column text alone is ambiguous. ulObj holds 'section|parent text'.
 * The div in the container whose trimmed text equals the parent text is taken, and
 * getAllSiblingChildren lists the elements related to it. The first of those whose trimmed text
 * equals objId supplies the id and name that findIdNum combines with valueToAdd.
 */
public void actionRelationalTypeMultipleParts(WebDriver driver, DataRow row)	throws Exception {

		WebElement elemDiv = null;
		String divId;
		WebElement divParent;
		String idOfObj;
		String[] object = row.getUlObj().split("\\|");
		WebElement element = null;
		String id;
		WebElement elementByCellId;
		WebElement elem = null;
		if (!driver.findElements(By.xpath("//div[contains(text(),'" + object[0] + "')]")).isEmpty()) {
			element = WebElementUtil.divText(driver, object[0]);
			
			WebElement parent = WebElementUtil.getPredecessor(element);
			divId = AutomationUtil.findIdToIndex(parent.getAttribute("id"), "3");
			divParent = driver.findElement(By.id(divId));
			
			// The sheet text is passed through Jsoup, so entities and runs of whitespace compare
			// as rendered: "A &amp; B" compares as "A & B". The page text is only trimmed.
			List<WebElement> elemsDiv = divParent.findElements(By.xpath(".//div[contains(text(),'" + object[1] + "')]"));
			for (WebElement child : elemsDiv) {
				logger.info("Text :" + child.getText());
				logger.info("Text in sheet :" + Jsoup.parse(object[1]).text());
				logger.info("Trim text :" + child.getText().trim());
				if (child.getText().trim().equals(Jsoup.parse(object[1]).text())) {
					elemDiv = child;
					break;
				}
			}
			List<WebElement> elemDivParent = WebElementUtil.getAllSiblingChildren(elemDiv);
			for (WebElement c : elemDivParent) {
				if (c.getText().trim().equals(row.getObjId())) {
					elem = c;
					break;
				}
			}
			
			// If no element's trimmed text equals objId, elem is still null here and getAttribute
			// throws NullPointerException.
			idOfObj = elem.getAttribute("id");
			String name = elem.getAttribute("name");
			
			id = AutomationUtil.findIdNum(idOfObj, name, row.getValueToAdd());
			
			elementByCellId = divParent.findElement(By.xpath(".//div[@cellid = '" + id + "']"));
			
			((JavascriptExecutor) driver).executeScript("arguments[0].focus();", elementByCellId);
			((JavascriptExecutor) driver).executeScript("arguments[0].click();", elementByCellId);
			
			WebElement textField = WebElementUtil.getImmediateSuccessor(elementByCellId);
			
			textField.sendKeys(Keys.CONTROL);
			new Actions(driver).moveToElement(textField).perform();
			((JavascriptExecutor) driver).executeScript("arguments[0].focus();", textField);
			textField.clear();
			textField.sendKeys(Keys.CONTROL);
			new Actions(driver).moveToElement(textField).perform();
			((JavascriptExecutor) driver).executeScript("arguments[0].focus();", textField);
			((JavascriptExecutor) driver).executeScript("arguments[0].value = '" + row.getValue() + "';",
					textField);

		} else {
			throw new Exception();
		}
		
	}

	//AIF relational multi select click and closed the div
	public void actionRelationalTypeAIFClick(WebDriver driver, DataRow row) throws Exception {
		
		// relationalType runs first, types the value and throws if the section text is absent, so
		// the section lookup below needs no presence test of its own. The column div is then found
		// again, focused and clicked natively.
		relationalType(driver, row);
		WebElement element = null;
		WebElement divParent;
		
		String[] object = row.getUlObj().split("\\|");
		element = WebElementUtil.divText(driver, object[0]);
		
		WebElement parent = WebElementUtil.getPredecessor(element);
		
		String divId = AutomationUtil.findIdToIndex(parent.getAttribute("id"), "3");
		divParent = driver.findElement(By.id(divId));
		WebElement elem = WebElementUtil.getDivTextMatch(divParent, object[1], divId, "id");
		
		((JavascriptExecutor) driver).executeScript("arguments[0].focus();", elem);
		elem.click();
		logger.info("Success....\n");
	}

	
	/**
	 * ulObj is a 0-based position among the span elements that getSuccessorByTagName returns for
	 * element objId, so '0' picks the first. After that span is clicked, a two-second pause
	 * precedes the lookup of the span whose text is exactly value, which is then clicked natively.
	 */
	public void actionDivFundClick(WebDriver driver, DataRow row) throws InterruptedException {
		WebElement elem = null;
		
		WebElement div = WebElementUtil.getElementById(driver, row.getObjId());
		
		List<WebElement> spanElements = WebElementUtil.getSuccessorByTagName(div, "span");
		
		int index = Integer.parseInt(row.getUlObj());
		elem = spanElements.get(index);		
		
		((JavascriptExecutor) driver).executeScript("arguments[0].focus();", elem);
		elem.click();
		Thread.sleep(2000);
		
		WebElement txtClk = driver.findElement(By.xpath("//span[(text()='" + row.getValue() + "')]"));
		((JavascriptExecutor) driver).executeScript("arguments[0].focus();", txtClk);
		txtClk.click();
		logger.info("Success....\n");
	}
	
	/////////////////////////////////Relational Validations////////////////////////////
	public void actionRelationalCheckAIF(WebDriver driver, DataRow row) throws Exception {
		
		// Read-only counterpart of relationalType. The same section, column and findIdNum lookup
		// yields the cell, which is scrolled into view, hovered and focused so its text can be
		// read. The cell's column name and cellid are logged.
		WebElement element = null;
		WebElement divParent;
		WebElement elementByCellId;
		
		String[] object = row.getUlObj().split("\\|");
		if (!driver.findElements(By.xpath("//div[contains(text(),'" + object[0] + "')]")).isEmpty()) {
			element = WebElementUtil.divText(driver, object[0]);
			
			WebElement parent = WebElementUtil.getPredecessor(element);
			String divId = AutomationUtil.findIdToIndex(parent.getAttribute("id"), "3");
			divParent = driver.findElement(By.id(divId));
			
			((JavascriptExecutor) driver).executeScript("arguments[0].scrollIntoView(true);", divParent);
			
			WebElement elem = WebElementUtil.getDivTextMatch(divParent, object[1], divId, "id");
			
			String idOfObj = elem.getAttribute("id");
			String name = elem.getAttribute("name");
			
			String id = AutomationUtil.findIdNum(idOfObj, name, row.getValueToAdd());
			
			elementByCellId = divParent.findElement(By.xpath(".//div[@cellid = '" + id + "']"));
			
			((JavascriptExecutor) driver).executeScript("arguments[0].scrollIntoView(true);",elementByCellId);			
			new Actions(driver).moveToElement(elementByCellId).perform();
			((JavascriptExecutor) driver).executeScript("arguments[0].focus();", elementByCellId);
			logger.info("Column Name : " + elementByCellId.getAttribute("columnname"));
			logger.info("Cell Id : " + elementByCellId.getAttribute("cellid"));

			String text = elementByCellId.getText();
			
			// Both sides are lowercased and run through Jsoup, which decodes entities and
			// collapses runs of whitespace; the UI text is also trimmed. Example: UI text 'Net
			// Rate ' and value 'NET RATE' both become 'net rate' and match.
			if (Jsoup.parse(text.trim().toLowerCase()).text().equals(Jsoup.parse(row.getValue().toLowerCase()).text())) {
				logger.info("Value matched.....");
				((JavascriptExecutor) driver).executeScript("arguments[0].scrollIntoView(false);",elementByCellId);
			} 
			else {
				((JavascriptExecutor) driver).executeScript("arguments[0].scrollIntoView(false);",elementByCellId);
				// On both outcomes the cell is scrolled back so that it aligns with the bottom
				// edge; a mismatch then throws.
				throw new DataMatchException();
			}
			
		} else {
			throw new Exception();
		}
		
	}

	//relational check section with columnname
	public void actionRelationalCheckAIFStrategy(WebDriver driver, DataRow row) throws Exception {
		
		// Check variant of actionRelationalTypeAIFStrategy. The row index is the last '_' part of
		// the cellid of the div matching the second part of ulObj, and the column div comes from
		// getDivTextMatch with objId. findIdNum builds the cellid, and that cell's text is
		// compared in the same Jsoup-normalised, case-insensitive way.
		String[] object = row.getUlObj().split("\\|");
		WebElement element;
		WebElement divParent;
		WebElement elementByCellId;

		if (!driver.findElements(By.xpath("//div[contains(text(),'" + object[0] + "')]")).isEmpty()) {
			element = WebElementUtil.divText(driver, object[0]);
			
			WebElement parent = WebElementUtil.getPredecessor(element);
			String divId = AutomationUtil.findIdToIndex(parent.getAttribute("id"), "3");
			divParent = driver.findElement(By.id(divId));
			
			((JavascriptExecutor) driver).executeScript("arguments[0].scrollIntoView(true);", divParent);
			
			WebElement elemDiv = WebElementUtil.getDivTextMatch(divParent, object[1], divId, "cellid");
			String idDiv = elemDiv.getAttribute("cellid");
			String[] id = idDiv.split("_");
			int size = id.length;
			String index = id[size - 1]; // Index of the number
			
			WebElement elem = WebElementUtil.getDivTextMatch(divParent, row.getObjId(), divId, "id");
			String idOfObj = elem.getAttribute("id");
			String name = elem.getAttribute("name");
			
			String Id = AutomationUtil.findIdNum(idOfObj, name, index);
			
			elementByCellId = divParent.findElement(By.xpath(".//div[@cellid = '" + Id + "']"));
			
			((JavascriptExecutor) driver).executeScript("arguments[0].scrollIntoView(true);",elementByCellId);			
			String text = elementByCellId.getText();
						
			if (Jsoup.parse(text.trim().toLowerCase()).text().equals(Jsoup.parse(row.getValue().toLowerCase()).text())) {
				logger.info("Value matched.....");
				((JavascriptExecutor) driver).executeScript("arguments[0].scrollIntoView(false);",
						elementByCellId);
			} 
			else {
				((JavascriptExecutor) driver).executeScript("arguments[0].scrollIntoView(false);",elementByCellId);
				throw new DataMatchException();
			}
		
		} else {
			throw new Exception();
		}
		
	}

	//relational check section with description
	public void actionRelationalCheckAIFStrategyDesc(WebDriver driver, DataRow row) throws Exception {

		// Same as actionRelationalCheckAIFStrategy, except that the column div is the one whose
		// text is exactly objId, and findIncId builds the target cellid.
		String[] object = row.getUlObj().split("\\|");
		WebElement element;
		WebElement divParent;
		WebElement elementByCellId;
		
		if (!driver.findElements(By.xpath("//div[contains(text(),'" + object[0] + "')]")).isEmpty()) {
			element = WebElementUtil.divText(driver, object[0]);
			
			WebElement parent = WebElementUtil.getPredecessor(element);
			String divId = AutomationUtil.findIdToIndex(parent.getAttribute("id"), "3");
			divParent = driver.findElement(By.id(divId));
			
			((JavascriptExecutor) driver).executeScript("arguments[0].scrollIntoView(true);", divParent);
			
			WebElement elemDiv = WebElementUtil.getDivTextMatch(divParent, object[1], divId, "cellid");
			String idDiv = elemDiv.getAttribute("cellid");
			String[] id = idDiv.split("_");
			int size = id.length;
			String index = id[size - 1]; 

			WebElement elem = divParent.findElement(By.xpath(".//div[text()='" + row.getObjId() + "']"));
			String idOfObj = elem.getAttribute("id");
			String name = elem.getAttribute("name");
			
			String Id = AutomationUtil.findIncId(idOfObj, name, index);
			
			elementByCellId = divParent.findElement(By.xpath(".//div[@cellid = '" + Id + "']"));
			
			((JavascriptExecutor) driver).executeScript("arguments[0].scrollIntoView(true);",elementByCellId);				
			String text = elementByCellId.getText();
			
			if (Jsoup.parse(text.trim().toLowerCase()).text().equals(Jsoup.parse(row.getValue().toLowerCase()).text())) {
				logger.info("Value matched.....");
				((JavascriptExecutor) driver).executeScript("arguments[0].scrollIntoView(false);",elementByCellId);
			} 
			else {
				((JavascriptExecutor) driver).executeScript("arguments[0].scrollIntoView(false);",elementByCellId);
				throw new DataMatchException();
			}
	
		} else {
			throw new Exception();
		}
		
	}

	//Multipart relational check
	public void actionRelationalCheckMultipleParts(WebDriver driver, DataRow row) throws Exception {

		// Check counterpart of actionRelationalTypeMultipleParts. The same parent-text and objId
		// lookup feeds findIdNum with valueToAdd, and the cell text must equal value after
		// trimming, lowercasing and Jsoup normalisation.
		WebElement elemDiv = null;
		String divId;
		WebElement divParent;
		String idOfObj;
		String[] object = row.getUlObj().split("\\|");
		WebElement element = null;
		String id;
		WebElement elementByCellId;
		WebElement elem = null;
		if (!driver.findElements(By.xpath("//div[contains(text(),'" + object[0] + "')]")).isEmpty()) {
			element = WebElementUtil.divText(driver, object[0]);
			
			WebElement parent = WebElementUtil.getPredecessor(element);
			divId = AutomationUtil.findIdToIndex(parent.getAttribute("id"), "3");
			divParent = driver.findElement(By.id(divId));
			
			((JavascriptExecutor) driver).executeScript("arguments[0].scrollIntoView(true);", divParent);
			
			List<WebElement> elemsDiv = divParent.findElements(By.xpath(".//div[contains(text(),'" + object[1] + "')]"));
			for (WebElement child : elemsDiv) {
				logger.info("Text :" + child.getText());
				logger.info("Text in sheet :" + Jsoup.parse(object[1]).text());
				logger.info("Trim text :" + child.getText().trim());
				if (child.getText().trim().equals(Jsoup.parse(object[1]).text())) {
					elemDiv = child;
					break;
				}
			}
			List<WebElement> elemDivParent = WebElementUtil.getAllSiblingChildren(elemDiv);
			for (WebElement c : elemDivParent) {
				if (c.getText().trim().equals(row.getObjId())) {
					elem = c;
					break;
				}
			}
			
			idOfObj = elem.getAttribute("id");
			String name = elem.getAttribute("name");
			
			id = AutomationUtil.findIdNum(idOfObj, name, row.getValueToAdd());
			
			elementByCellId = divParent.findElement(By.xpath(".//div[@cellid = '" + id + "']"));
						
			((JavascriptExecutor) driver).executeScript("arguments[0].scrollIntoView(true);",elementByCellId);			
			String text = elementByCellId.getText();
						
			if (Jsoup.parse(text.trim().toLowerCase()).text().equals(Jsoup.parse(row.getValue().toLowerCase()).text())) {
				logger.info("Value matched.....");
				((JavascriptExecutor) driver).executeScript("arguments[0].scrollIntoView(false);",elementByCellId);
			} 
			else {
				((JavascriptExecutor) driver).executeScript("arguments[0].scrollIntoView(false);",elementByCellId);
				throw new DataMatchException();
			}
	
		} else {
			throw new Exception();
		}
	}

	//relational checkbox check section with name
	public void actionRelationalAIFStrategyCheckBoxCheck(WebDriver driver, DataRow row) throws Exception {
		
		// Locates the cell as actionRelationalAIFStrategyCheckBox does and passes when the element
		// getImmediateSuccessor returns for it is selected. isSelected reports the checked state
		// of a checkbox or radio input.
		String[] object = row.getUlObj().split("\\|");
		WebElement element;
		WebElement divParent;
		WebElement elementByCellId;
		WebElement successor;
		if (!driver.findElements(By.xpath("//div[contains(text(),'" + object[0] + "')]")).isEmpty()) {
			element = WebElementUtil.divText(driver, object[0]);
			
			WebElement parent = WebElementUtil.getPredecessor(element);
			String divId = AutomationUtil.findIdToIndex(parent.getAttribute("id"), "3");
			divParent = driver.findElement(By.id(divId));
			((JavascriptExecutor) driver).executeScript("arguments[0].scrollIntoView(true);", divParent);
			WebElement elemDiv = WebElementUtil.getDivTextMatch(divParent, object[1], divId, "cellid");
			String idDiv = elemDiv.getAttribute("cellid");
			String[] id = idDiv.split("_");
			int size = id.length;
			String index = id[size - 1]; // Index of the number
			
			WebElement elem = divParent.findElement(By.xpath(".//div[text()='" + row.getObjId() + "']"));
			String idOfObj = elem.getAttribute("id");
			String name = elem.getAttribute("name");
			
			String Id = AutomationUtil.findIdNum(idOfObj, name, index);
			
			elementByCellId = divParent.findElement(By.xpath(".//div[@cellid = '" + Id + "']"));
			
			((JavascriptExecutor) driver).executeScript("arguments[0].scrollIntoView(true);",elementByCellId);		
			successor = WebElementUtil.getImmediateSuccessor(elementByCellId);										
			if (successor.isSelected()) {
				logger.info("Success...");
				((JavascriptExecutor) driver).executeScript("arguments[0].scrollIntoView(false);",elementByCellId);
			}
			else {
				((JavascriptExecutor) driver).executeScript("arguments[0].scrollIntoView(false);",elementByCellId);
				throw new DataMatchException("CheckBox is not checked");
					
			}						
		} else
			throw new Exception();
	}

	public void actionDivClassClick(WebDriver driver,DataRow row) throws Exception {
		List<WebElement> successors;
		String className;
		boolean flag = false;
		WebElement elem = null;
		
		// objId chooses which div whose text is exactly ulObj anchors the search: '2' takes the
		// first match and '3' the second. From the anchor's getGrandParent element, the first
		// getSuccessor entry whose class equals value exactly is focused and clicked by script.
		List<WebElement> elements = driver.findElements(By.xpath("//div[text()='"+row.getUlObj()+"']"));
		
		if(row.getObjId().equals("2"))
			elem = elements.get(0);
		else if(row.getObjId().equals("3"))
			elem = elements.get(1);
		
		WebElement parent = WebElementUtil.getGrandParent(elem);
		successors = WebElementUtil.getSuccessor(parent);
		
		for(WebElement child: successors) {
			flag = false;
			className = child.getAttribute("class");
			if(className.equals(row.getValue())) { 
				flag = true;
				((JavascriptExecutor) driver).executeScript("arguments[0].focus();", child);
				((JavascriptExecutor) driver).executeScript("arguments[0].click();", child);
				break;
			}
		}
		if(flag==false)
			throw new Exception("Element not found");
		
	}

	public void actionClickAbstractText(WebDriver driver, DataRow row) {

		logger.info("Inside Div Operation:--------------- ");
		String className = row.getObjId();
		String text = row.getValue();
		WebElement element = null;
		
		// Any tag whose direct text equals value qualifies. The first one whose class attribute
		// equals objId, ignoring case, is hovered and clicked natively. Each candidate's class is
		// printed to standard output as it is tested.
		List<WebElement> elem = driver.findElements(By.xpath("//*[(text()='" + text + "')]"));
		for(WebElement e: elem)
		{
			System.out.println(e.getAttribute("class"));
			if(e.getAttribute("class").equalsIgnoreCase(className)) {
				element = e;
				break;
			}
		}
		
		new Actions(driver).moveToElement(element).perform();
		element.click();

		logger.info("Success....\n");
	}
	
	public void actionTagSelect(WebDriver driver, DataRow row) throws DataMatchException {
		
		String ul = row.getUlObj();
		String vta = row.getValueToAdd();
		String objId = row.getObjId();
		String value = row.getValue();
	    
		// objId names an attribute and value is a substring of it, while ulObj names a second
		// attribute that must equal valueToAdd ignoring case. Example: objId 'data-kind', value
		// 'grade', ulObj 'title' and valueToAdd 'A1' click the first element whose data-kind
		// contains 'grade' and whose title is 'a1' in any case.
		List<WebElement> elements = driver.findElements(By.xpath("//*[contains(@"+objId+", '"+value+"')]"));
		WebElement element = null;
		
		for(WebElement child: elements) {
			if(child.getAttribute(ul).equalsIgnoreCase(vta)) {
				element = child;	
				break;
			}
		}
		
		Actions actions = new Actions(driver);
        // The move and the click run as one Actions chain, so the click lands on the element's
        // centre.
        actions.moveToElement(element).click().perform();
	}

	
	public void actionRelationalType(WebDriver driver, DataRow row) throws Exception {
		WebElement elem = null;
		WebElement element = null;
		WebElement child = null;
		
		// Unlike the AIF variants, objId carries 'row text|column name' and ulObj carries a class
		// substring. Starting from the div that contains the row text, the elements getSuccessor
		// returns for its getPredecessor are scanned for the first whose class contains ulObj and
		// whose columnname equals the column name.
		String[] object = row.getObjId().split("\\|");
		if (!driver.findElements(By.xpath("//div[contains(text(),'" + object[0] + "')]")).isEmpty()) {
			element = WebElementUtil.divText(driver, object[0]);
			WebElement parent=WebElementUtil.getPredecessor(element);
			List<WebElement> divList = WebElementUtil.getSuccessor(parent);
			logger.info(divList.size());
			for (WebElement div : divList) {
				if(div.getAttribute("class").trim().contains(row.getUlObj()))
					if(div.getAttribute("columnname").trim().equals(object[1])){
						logger.info(div.getText());
						logger.info(row.getValue());
						elem = div;
						break;
					}
			}
			
			new Actions(driver).moveToElement(elem).perform();
			elem.click();
			// The element getImmediateSuccessor returns for the cell is hovered, clicked, cleared
			// and filled with sendKeys. Real key events therefore fire, unlike with the script
			// assignment used in relationalType.
			child = WebElementUtil.getImmediateSuccessor(elem);
			new Actions(driver).moveToElement(child).perform();
			child.click();
			child.clear();
			child.sendKeys(row.getValue());
		
			
		}else {
			throw new Exception();
		}
		
	}
	
	public void actionRelationalTypeFund(WebDriver driver, DataRow row) throws Exception {
		WebElement elem = null;
		WebElement element = null;
		WebElement child = null;
		
		String[] object = row.getObjId().split("\\|");
		if (!driver.findElements(By.xpath("//div[contains(text(),'" + object[0] + "')]")).isEmpty()) {
			element = WebElementUtil.divText(driver, object[0]);
			WebElement parent=WebElementUtil.getPredecessor(element);
			// Same search as actionRelationalType, one level higher: the candidates come from
			// getSuccessor of the getPredecessor of the row div's getPredecessor.
			WebElement pList = WebElementUtil.getPredecessor(parent);
			List<WebElement> divList = WebElementUtil.getSuccessor(pList);
			logger.info(divList.size());
			for (WebElement div : divList) {
				if(div.getAttribute("class").trim().contains(row.getUlObj()))
					if(div.getAttribute("columnname").trim().equals(object[1])){
						logger.info(div.getText());
						logger.info(row.getValue());
						elem = div;
						break;
					}
			} 
			 ((JavascriptExecutor) driver).executeScript("arguments[0].scrollIntoView(true);", elem);
			 List<Integer> cord = WebElementUtil.getCordinates(elem);
			 int xcord = cord.get(0)+5;
			 int ycord = cord.get(1)+5;
			 // The cell is scrolled to the top of the view, and the thread waits two seconds
			 // before the native click.
			 Thread.sleep(2000);
			 elem.click();
			child = WebElementUtil.getImmediateSuccessor(elem);
			child.click();
			child.clear();
			child.sendKeys(row.getValue());
			
			
		}else {
			throw new Exception();
		}
		
	}
	
	public void actionRelationalCheck(WebDriver driver, DataRow row) throws Exception {
		
		WebElement elem = null;
		WebElement element = null;
		
		// Uses actionRelationalType's row and column search and compares the cell's visible text
		// with value exactly, case included. When no div contains the row text,
		// DataNotFoundException is thrown instead of a bare Exception.
		String[] object = row.getObjId().split("\\|");
		if (!driver.findElements(By.xpath("//div[contains(text(),'" + object[0] + "')]")).isEmpty()) {
			element = WebElementUtil.divText(driver, object[0]);
			WebElement parent=WebElementUtil.getPredecessor(element);
			List<WebElement> divList = WebElementUtil.getSuccessor(parent);
			logger.info(divList.size());
			for (WebElement div : divList) {
				if(div.getAttribute("class").trim().contains(row.getUlObj()))
					if(div.getAttribute("columnname").trim().equals(object[1])) {
						logger.info(div.getText());
						logger.info(row.getValue());
						elem = div;
						break;
					}
			}
			logger.info(elem.getText());
			if(!elem.getText().equals(row.getValue()))
				throw new DataMatchException();
			logger.info("Success....\n");
		}
		 else {
				throw new DataNotFoundException("The identifier is not present");
			}

		
	}
	
	public void actionRelationalTypeMultiSelect(WebDriver driver, DataRow row) throws Exception {
		WebElement elem = null;
		WebElement element = null;
		WebElement child = null;
		
		// Adds a third filter to actionRelationalType's search: the cellid must end with
		// valueToAdd. endsWith is a plain suffix test, so '_7' matches 'grid_3_7' but not
		// 'grid_3_17'.
		String[] object = row.getObjId().split("\\|");
		if (!driver.findElements(By.xpath("//div[contains(text(),'" + object[0] + "')]")).isEmpty()) {
			element = WebElementUtil.divText(driver, object[0]);
			WebElement parent=WebElementUtil.getPredecessor(element);
			List<WebElement> divList = WebElementUtil.getSuccessor(parent);
			logger.info(divList.size());
			for (WebElement div : divList) {
				if(div.getAttribute("class").trim().contains(row.getUlObj()))
					if(div.getAttribute("columnname").trim().equals(object[1])) 
						if(div.getAttribute("cellid").endsWith(row.getValueToAdd())) {
						logger.info(div.getText());
						logger.info(row.getValue());
						elem = div; 
						break;
					}
			}
			
			elem.click();
			child = WebElementUtil.getImmediateSuccessor(elem);
			new Actions(driver).moveToElement(child).perform();
			child.click();
			// Select needs a select element. The visible option text must equal value exactly, or
			// selectByVisibleText throws NoSuchElementException.
			new Select(child).selectByVisibleText(row.getValue());
			
		}else {
			throw new Exception();
		}
		
	}
	
	public void actionRelationalCheckMultiPF(WebDriver driver, DataRow row) throws Exception {
		
		WebElement elem = null;
		WebElement element = null;
		
		
		// Goes up two getPredecessor levels from the row div, filters candidates as
		// actionRelationalTypeMultiSelect does, and compares the cell's visible text with value
		// exactly.
		String[] object = row.getObjId().split("\\|");
		if (!driver.findElements(By.xpath("//div[contains(text(),'" + object[0] + "')]")).isEmpty()) {
			element = WebElementUtil.divText(driver, object[0]);
			WebElement parent1 = WebElementUtil.getPredecessor(element);
			WebElement parent = WebElementUtil.getPredecessor(parent1);
			List<WebElement> divList = WebElementUtil.getSuccessor(parent);
			logger.info(divList.size());
			for (WebElement div : divList) {
				if(div.getAttribute("class").trim().contains(row.getUlObj()))
					if(div.getAttribute("columnname").trim().equals(object[1])) 
						if(div.getAttribute("cellid").endsWith(row.getValueToAdd())) {
						logger.info(div.getText());
						logger.info(row.getValue());
						elem = div; 
						break;}
			}
			if(!(elem.getText().equals(row.getValue())))
				throw new DataMatchException();
			logger.info("Success....\n");
		}
		
	}
	
	public void actionRelationalCheckMultiPFN(WebDriver driver, DataRow row) throws Exception {
		
		WebElement elem = null;
		WebElement element = null;
		String NV;
		
		// Stricter than actionRelationalCheckMultiPF: the trimmed class must equal ulObj rather
		// than contain it. Commas are removed from the UI text before comparing, so '1,250,000'
		// matches value '1250000'.
		String[] object = row.getObjId().split("\\|");
		if (!driver.findElements(By.xpath("//div[contains(text(),'" + object[0] + "')]")).isEmpty()) {
			element = WebElementUtil.divText(driver, object[0]);
			WebElement parent1 = WebElementUtil.getPredecessor(element);
			WebElement parent = WebElementUtil.getPredecessor(parent1);
			List<WebElement> divList = WebElementUtil.getSuccessor(parent);
			logger.info(divList.size());
			for (WebElement div : divList) {
				if(div.getAttribute("class").trim().equals(row.getUlObj()))
					if(div.getAttribute("columnname").trim().equals(object[1])) 
						if(div.getAttribute("cellid").endsWith(row.getValueToAdd())) {
						logger.info(div.getText());
						logger.info(row.getValue());
						elem = div; 
						break;}
			}
			NV = elem.getText().replace(",", "");
			if(!(NV.equals(row.getValue())))
				throw new DataMatchException();
			
			logger.info("Success....\n");
		}
		
	}
	
	public void actionRelationalCheckPF(WebDriver driver, DataRow row) throws Exception {
		
		WebElement elem = null;
		WebElement element = null;
		
		
		// Goes up two levels like actionRelationalCheckMultiPF, requires the class to equal ulObj
		// and applies no cellid filter. The first div that passes both tests is compared with
		// value exactly.
		String[] object = row.getObjId().split("\\|");
		if (!driver.findElements(By.xpath("//div[contains(text(),'" + object[0] + "')]")).isEmpty()) {
			element = WebElementUtil.divText(driver, object[0]);
			WebElement parent1 = WebElementUtil.getPredecessor(element);
			WebElement parent = WebElementUtil.getPredecessor(parent1);
			List<WebElement> divList = WebElementUtil.getSuccessor(parent);
			logger.info(divList.size());
			for (WebElement div : divList) {
				if(div.getAttribute("class").trim().equals(row.getUlObj()))
					if(div.getAttribute("columnname").trim().equals(object[1])) {
						logger.info(div.getText());
						logger.info(row.getValue());
						elem = div; 
						break;}
			}
			if(!(elem.getText().equals(row.getValue())))
				throw new DataMatchException();
			logger.info("Success....\n");
		}
		
	}

	public void actionPartialTxtClick(WebDriver driver, DataRow row) {
		
		// Under XPath 1.0, contains(text(), ...) tests only the first direct text node of each
		// div, so text that follows a child element is not searched. The first match in document
		// order is clicked natively.
		WebElement txt = driver.findElement(By.xpath("//div[contains(text(), \'"+row.getObjId()+"\')]"));
		txt.click();
	}
	
	public void actionRuleModeClick(WebDriver driver, DataRow row) {
		
		// Inside element objId, the first div whose class attribute contains valueToAdd is logged
		// and clicked natively.
		WebElement divElem = driver.findElement(By.id(row.getObjId()));
		logger.info("div found... " + divElem.getAttribute("class"));
		WebElement toggleTxt = divElem.findElement(By.cssSelector("div[class*='"+row.getValueToAdd()+"']"));
		logger.info("Text found... " + toggleTxt.getText());
		logger.info("class... " + toggleTxt.getAttribute("class"));
		toggleTxt.click();
		
	}

	public void actionUserSelect(WebDriver driver, DataRow row) throws FailedTaskException {
		
		// The outer div is the first one whose class contains objId. There is no break, so every
		// getSuccessor entry whose trimmed text equals value ignoring case and whose class equals
		// ulObj exactly is clicked.
		WebElement outerDiv = driver.findElement(By.xpath("//div[contains(@class,'" + row.getObjId() + "')]"));
		List<WebElement> divList = WebElementUtil.getSuccessor(outerDiv);
		for (WebElement div : divList) {
			div.getText();
			if (div.getText().trim().equalsIgnoreCase(row.getValue())&&div.getAttribute("class").equals(row.getUlObj())) {
				div.click();
				logger.info("User Selected");
			}
		}
	}

public void actionModuleSelect(WebDriver driver, DataRow row) throws FailedTaskException {
		
	int listLen = 0;
	// The first descendant of element objId's getPredecessor whose class contains ulObj is the
	// module control. The element getImmediateSuccessor returns for that control is clicked first.
	// Then the control's getSuccessor list is searched for trimmed text equal to value, ignoring
	// case, and a miss on the last entry throws FailedTaskException.
	WebElement outerDiv = driver.findElement(By.id(row.getObjId()));
	WebElement e=WebElementUtil.getPredecessor(outerDiv);
	WebElement Mod=e.findElement(By.xpath(".//*[contains(@class, '"+row.getUlObj()+"')]"));
	WebElement outerDiv1 = WebElementUtil.getImmediateSuccessor(Mod);
	outerDiv1.click();
	
	List<WebElement> divList = WebElementUtil.getSuccessor(Mod);
	for (WebElement div : divList) {
		listLen++;
		if (div.getText().trim().equalsIgnoreCase(row.getValue())) {
			div.click();
			logger.info("Clicked successfully");
			break;
		}else if (listLen == divList.size()) {
			throw new FailedTaskException("Div with text '" + row.getValue() + "' does not exist");
		}
	}
}

	  public void actionClickAssetByClass(WebDriver driver, DataRow row) throws Exception {
		 
	      // Same first-displayed li rule as actionClickAsset, but the container is the first
	      // element with class objId, and By.className requires objId to be a single class name.
	      WebElement divAsset = driver.findElement(By.className(row.getObjId()));
	      // The XPath starts with .//li, so it searches only the element with the objId class.
	      List<WebElement> asset = divAsset.findElements(By.xpath(".//li[(text()='" + row.getValue() + "')]"));
	      
	      logger.info("Asset Occurence : "+asset.size());
	      for(int ls=0; ls<asset.size(); ls++)
	      {
	         boolean isDisplayed = asset.get(ls).isDisplayed();
	         logger.info("Status : "+isDisplayed);
	         if(isDisplayed)
	         {
	            asset.get(ls).click();
	            break;
	         }
	         else if(ls==asset.size()-1 && !isDisplayed)
	         {
	            throw new Exception("Asset not found.");
	         }
	      }
	   }
	  
	  public void actionGetUploadedFileNameNew(WebDriver driver, DataRow row) throws DataMatchException {  
		  // value holds 'fileName,code', where code is D, F or U and picks one of three compound
		  // class selectors for the source tag. Example: 'report.xlsx,F' requires the element with
		  // class ulObj to show 'report.xlsx' and the file-source tag's textContent to equal 'F'
		  // ignoring case.
		  String [] name= row.getValue().split(",");
		  String tagClassName=null;
		  // The element whose text is exactly objId is the anchor. Two getPredecessor steps up
		  // give the element that is searched for both the file name and the tag.
		  WebElement template = driver.findElement(By.xpath(("//*[(text()='" + row.getObjId() + "')]")));
		  WebElement parent = WebElementUtil.getPredecessor(template);
		  WebElement grandParent=WebElementUtil.getPredecessor(parent);
		  WebElement fileNameElement = grandParent.findElement(By.className(row.getUlObj()));
		  WebElement fileTag=null;
		  // A code other than D, F or U leaves tagClassName null when it reaches the selector
		  // below. name[1] throws ArrayIndexOutOfBoundsException when value contains no comma.
		  switch(name[1]) {
		  case "D":
			  tagClassName=".uploadSourceTag.uploadSourceTagAuto";
			  break; 
		  case "F":
			  tagClassName=".uploadSourceTag.uploadSourceTagFile";
			  break;
		  case "U":
			  tagClassName=".uploadSourceTag.uploadSourceTagUniversal";
			  break;
		  }
		  fileTag =grandParent.findElement(By.cssSelector(tagClassName));
		  if(fileNameElement.getText().equals(name[0]) && fileTag.getAttribute("textContent").equalsIgnoreCase(name[1])) {
			  logger.info("File Name Matched");
		  }
		  else throw new DataMatchException();
	  }
	   public void actionGetUploadFileName(WebDriver driver, DataRow row) throws DataMatchException {
	      
		   // objId names an attribute and valueToAdd is a substring of it. Two getPredecessor
		   // steps above the first such element, the element with class ulObj must show the file
		   // name from value, compared ignoring case, or DataMatchException is thrown.
		   WebElement element = driver.findElement(By.xpath("//*[contains(@"+row.getObjId()+", '"+row.getValueToAdd()+"')]"));
	      WebElement parent = WebElementUtil.getPredecessor(element);
	      WebElement grandParent=WebElementUtil.getPredecessor(parent);
	      String checkAttribute = row.getUlObj();
	      String[] name= row.getValue().split(",");
	      String fileTypeClass = null;
	      // The code after the comma maps D, F and U to class fragments that contain a space.
	      // contains(@class, ...) then matches each fragment as one substring of the whole class
	      // string.
	      if(name[1].equals("D")) fileTypeClass = "source default";
	      else if(name[1].equals("F")) fileTypeClass = "source file";
	      else if(name[1].equals("U")) fileTypeClass = "source universal";
	      element = grandParent.findElement(By.className(checkAttribute));
	      if(element.getText().equalsIgnoreCase(name[0])) {
	         List<WebElement> fileType = element.findElements(By.xpath("//*[contains(@class, '"+fileTypeClass+"')]"));
	         for (WebElement typeElement: fileType) {
	            if(typeElement.getText().equals(name[1])) {
	               logger.info("File Name Matched");
	            }
	         }
	      }else throw new DataMatchException();
	   }
	  
	  
	  public void actionMarkDefault(WebDriver driver, DataRow row) {
	      
	      // Clicks the first option under the element with class objId whose class contains ulObj,
	      // whose text contains value and whose outerHTML does not contain valueToAdd. An option
	      // whose markup already carries valueToAdd is passed over.
	      WebElement headerElement = driver.findElement(By.className(row.getObjId()));
	      List<WebElement> optionElements = headerElement.findElements(By.xpath(".//*[contains(@class,'"+row.getUlObj()+"')]"));
	      for (WebElement e: optionElements) {
	         
	         // The single & is the non-short-circuit boolean AND. Both sides are evaluated, so
	         // outerHTML is read for every option, and the result is the same as with &&.
	         if(e.getText().contains(row.getValue())&!e.getAttribute("outerHTML").contains(row.getValueToAdd())) {
	            e.click();
	            logger.info("Marked As Default");
	            break;
	         }
	      }
	   }
	  
  public void actionAssetClick(WebDriver driver, DataRow row) throws Exception {

		// The element after dtype, from getImmediateSuccessor, is resolved once before the loop.
		// Each pass sleeps 4000 ms first. If no link has the text objId, that element is then
		// focused and clicked by script. Both branches end with break.
		WebElement dtype = WebElementUtil.getElementById(driver, row.getObjId());
		WebElement span = WebElementUtil.getImmediateSuccessor(dtype);

		for (int i = 0; i <= 10; i++) {

			logger.info("Sleeping for 4 seconds.");
			Thread.sleep(4000);

			logger.info("Iteration : " + i + "       Dropdown exist : "
					+ driver.findElements(By.linkText(row.getUlObj())).isEmpty());

			if (driver.findElements(By.linkText(row.getObjId())).isEmpty()) {

				  if(i==10)
					  throw new Exception();
					  
				((JavascriptExecutor) driver).executeScript("arguments[0].focus();", span);
				((JavascriptExecutor) driver).executeScript("arguments[0].click();", span);
				logger.info("Span Clicked.");
				break;
			} else
				break;

		}

	}
  
  public void actionClickSiblingByClass(WebDriver driver, DataRow row) {

		// The div whose text is exactly objId anchors the search. The first div inside its
		// getPredecessor whose class contains value is clicked natively.
		WebElement elem = driver.findElement(By.xpath("//div[(text()='" + row.getObjId() + "')]"));
		WebElement parent = WebElementUtil.getPredecessor(elem);
		logger.info("parent :" + parent.getAttribute("id"));
		WebElement sibling = parent.findElement(By.cssSelector("div[class*='" + row.getValue() + "']"));
		sibling.click();
		logger.info("Success");
	}

	// for checking date and time in grid.
	public void actionDateTimeCheck(WebDriver driver, DataRow row) throws DataMatchException {
		
		// ulObj 'attr:value' selects the grid div by exact attribute value, and objId 'attr:value'
		// selects a div inside it by substring. split(':') keeps only the text before a second
		// colon, so a value containing ':' is cut short.
		WebElement grid = driver.findElement(By.cssSelector(
				"div[" + row.getUlObj().split(":")[0] + "='" + row.getUlObj().split(":")[1] + "']"));
		WebElement DateTimeElement = grid.findElement(By.cssSelector(
				"div[" + row.getObjId().split(":")[0] + "*='" + row.getObjId().split(":")[1] + "']"));
		logger.info(DateTimeElement.getText());
		String format = row.getValue();
		// value is a SimpleDateFormat pattern, and valueToAdd is an optional signed minute offset.
		// Example: pattern 'HH:mm' with offset '-30', applied to a calendar at 10:15, expects
		// exactly '09:45' on the page.
		DateFormat dateFormat = new SimpleDateFormat(format);
		Calendar cal = DateTime.getCalendar();
		logger.info(cal);
		if (!row.getValueToAdd().isEmpty()) {
			// Calendar.add carries into larger fields, so subtracting 30 minutes from 00:10 gives
			// 23:40 on the previous day. A non-numeric offset throws NumberFormatException.
			int interval = Integer.parseInt(row.getValueToAdd());
			cal.add(Calendar.MINUTE, interval);
		}

		String cal1 = dateFormat.format(cal.getTime());
		logger.info(cal1);
		if (cal1.equals(DateTimeElement.getText())) {
			logger.info("Data Matched");
		} else
			throw new DataMatchException(
					"The data on UI is '" + DateTimeElement.getText() + "' instead of " + cal1);
	}

	// check for text of child element, containing attribute value.
	public void actionCheckChildText(WebDriver driver, DataRow row) throws DataMatchException {

		// Within element objId, every descendant whose ulObj attribute contains valueToAdd is a
		// candidate, and one whose textContent equals value ignoring case is enough to pass.
		// Unlike getText, textContent includes hidden text and is not whitespace-normalised.
		String attr = row.getUlObj();
		String value = row.getValueToAdd();
		boolean flag = false;

		WebElement parent = driver.findElement(By.id(row.getObjId()));
		List<WebElement> child = parent.findElements(By.xpath(".//*[contains(@" + attr + ", '" + value + "')]"));

		for (WebElement eachChild : child) {

			if (eachChild.getAttribute("textContent").equalsIgnoreCase((row.getValue()))) {
				logger.info("Data Matched");
				flag = true;
				break;
			}
		}

		if (flag == false) {
			throw new DataMatchException("The data on UI did not match with " + row.getValue());
		}
	}

	// Click a single element containing given text.
	public void actionClickChildText(WebDriver driver, DataRow row) throws DataMatchException {

		// Same candidates as actionCheckChildText, but the match uses the visible getText, so
		// hidden descendants never match. The first match is logged with its outerHTML and clicked
		// natively.
		String attr = row.getUlObj();
		String value = row.getValueToAdd();
		boolean flag = false;

		WebElement parent = driver.findElement(By.id(row.getObjId()));
		// This XPath starts with .//, so only matches inside the parent are considered.
		List<WebElement> child = parent.findElements(By.xpath(".//*[contains(@" + attr + ", '" + value + "')]"));

		for (WebElement eachChild : child) {

			if (eachChild.getText().equalsIgnoreCase((row.getValue()))) {
				logger.info("Clicking on element with property : " + eachChild.getAttribute("outerHTML"));
				eachChild.click();
				flag = true;
				logger.info("Success");
				break;
			}
		}

		if (flag == false) {
			throw new DataMatchException();
		}
	}

	// checks that at most one element has the given attribute value
	public void actionCountCheck(WebDriver driver, DataRow row) throws Exception {

		// objId 'attr=value' selects the elements whose attr contains value; those whose ulObj
		// attribute contains the row's value are then counted. Example: three candidates, two of
		// them with a matching ulObj attribute, give a count of 2 and the 'Multiple Present'
		// exception; a count of zero or one passes.
		String attr = row.getObjId().split("=")[0];
		String value = row.getObjId().split("=")[1];
		int count = 0;

		List<WebElement> elements = driver.findElements(By.xpath("//*[contains(@" + attr + ", '" + value + "')]"));

		for (WebElement ele : elements) {

			if (ele.getAttribute(row.getUlObj()).contains(row.getValue())) {

				count++;
			}
		}

		if (count <= 1)
			logger.info("Success");
		else
			throw new Exception("Multiple Present");
	}

	// generic function checks text using column name and optional one innerText
	public void actionVerifyByColumnName(WebDriver driver, DataRow row) throws DataMatchException {

		// Candidates are divs whose columnname contains objId, and only displayed ones whose class
		// contains ulObj count. An empty valueToAdd picks the first of these. Otherwise valueToAdd
		// is a 1-based ordinal, compared as a string with counter.
		List<WebElement> elements = driver.findElements(By.xpath("//div[contains(@columnname, '"+row.getObjId()+"')]"));
		WebElement element = null;
		int counter = 1;
		
		String valueToAdd = row.getValueToAdd();
		for(WebElement child: elements) {
			if(child.getAttribute("class").contains(row.getUlObj()) && child.isDisplayed()) {
				if(valueToAdd.isEmpty()) {
					element = child;
					break;
				}
				else if(valueToAdd.equals(Integer.toString(counter))) {
					element = child;
					break;
				}
				// counter rises only for qualifying divs. With valueToAdd '2', the first
				// qualifying div (counter 1) is skipped and the second is taken. If none is
				// picked, element stays null and getText throws NullPointerException.
				counter++;
			}
		}

		String value = row.getValue();
		String text = element.getText();
		
		logger.info("Value : "+value+"\tText : "+text);
		// The comparison ignores case but not leading or trailing spaces.
		if (text.equalsIgnoreCase(value)) {
			logger.info("Data Matched...");
		}
		else throw new DataMatchException();
	}
	
	
	public void actionExpandGradeByText(WebDriver driver, DataRow row) {
		 
		 // Hovers the element whose text is exactly value, then takes the ulObj-th element
		 // (1-based) whose text is exactly objId. Example: ulObj '2' skips the first match and
		 // keeps the second. With fewer matches, element is still the hovered one.
		 WebElement element = driver.findElement(By.xpath("//*[(text()='"+row.getValue()+"')]"));
		 int i=1;
		 int j = Integer.parseInt(row.getUlObj());
		 Actions actions = new Actions(driver);
		 actions.moveToElement(element).perform();
		 List<WebElement> elements = driver.findElements(By.xpath("//*[(text()='"+row.getObjId()+"')]"));
		 
		 for(WebElement e: elements) {
			 if(i==j) {
				 element = e;
				 break;
			 }
			i++;
		 }
		 
		 WebElement parent = element.findElement(By.xpath(".."));
		 List<WebElement> successor = parent.findElements(By.xpath("./*"));
		 
		 for(WebElement e: successor) {
			 if(e.getAttribute("class").equals(row.getValueToAdd())) {
				 element = e;
				 break;
			 }
		 }
		 
		 actions.moveToElement(element).perform();
		 actions.click().perform();
		 element = driver.findElement(By.xpath("//*[(text()=' Region')]"));
		 actions.moveToElement(element).perform();

	 }

	 //Select value from list UI grid questions, from Inline data page
	public void actionListSelect(WebDriver driver, DataRow row) {

		// Chooses a value in an inline grid row. Underscores are removed from ulObj before it is
		// matched against question headings, so 'Grade_Scale' matches a heading whose text
		// contains 'GradeScale'. objId holds a '>'-separated path, of which only the first part,
		// the row text, is used.
		String header = row.getUlObj();
		List<WebElement> headings = driver.findElements(By.xpath(".//*[contains(@class, 'questionHeading')]"));

		WebElement mainHeading = null;
		WebElement nextHeading = null;
		WebElement scroll = null;
		List<WebElement> successors = null;

		String className = "qDataRow inlineDataRow inlineGradeRow";
		Actions scrollToElement = new Actions(driver);
		int flag = 0;

		// mainHeading is set on each matching heading, and nextHeading on the first non-matching
		// heading after a match, which ends the loop. A run of consecutive matching headings
		// leaves mainHeading on the last of them.
		for (WebElement e : headings) {
			if (e.getText().contains(header.replaceAll("_", ""))) {
				mainHeading = e;
				flag = 1;
			} else if (flag == 1) {
				nextHeading = e;
				break;
			}
		}

		List<String> gradeList = Arrays.asList(row.getObjId().split(">"));

		// Two getGrandParent steps up from the heading give the container whose rows carry exactly
		// the class 'qDataRow inlineDataRow inlineGradeRow'. @class= compares the whole attribute
		// string.
		WebElement grandParent = WebElementUtil.getGrandParent(mainHeading);
		WebElement elementContainer = WebElementUtil.getGrandParent(grandParent);
		
		List<WebElement> texts = elementContainer.findElements(By.xpath(".//*[(@class='" + className + "')]"));
		
		// flag counts down to pick a scroll target. A row containing the row text sets it to 2,
		// the next row lowers it to 1, and the row after that becomes scroll with flag 0. Example:
		// a match at row 4 makes row 6 the scroll target. A later match before that point restarts
		// the count.
		flag = 0;
		for (WebElement item : texts) {
			if (item.getText().contains(gradeList.get(0))) {

				successors = WebElementUtil.getSuccessor(item);
				flag = 2;
			} else if (flag == 0)
				continue;
			else if (flag - 1 == 0) {
				scroll = item;
				flag = flag - 1;
				break;
			} else {
				flag = flag - 1;
			}
		}
		
		// flag 0 means two rows followed the match, and the pointer moves to the second of them.
		// Otherwise fewer rows followed, and the pointer moves to the next heading instead.
		if (flag == 0)
			scrollToElement.moveToElement(scroll).perform();
		else
			scrollToElement.moveToElement(nextHeading).perform();
		
		
		WebElement dropElement = null;
		
		// Among the matched row's getSuccessor entries, the one whose class is exactly
		// 'inlineCellContainer' is clicked. Its inlineDataText descendant is then handed, together
		// with the row, to SelectListHandler.NewSelectList to choose the value.
		for(WebElement sibling: successors) {
			if(sibling.getAttribute("class").equals("inlineCellContainer")){
				dropElement = sibling;
				break;
			}
		}
		
		dropElement.click();
		WebElement dropInnerElement = dropElement.findElement(By.xpath(".//*[(@class='inlineDataText')]"));
		SelectListHandler.NewSelectList(driver, row, dropInnerElement);
	}
	 
	 
	//Enter data in inline value, for Inline data page
	public void actionEnterInlineData(WebDriver driver, DataRow row) throws Exception {
		 	
			// Heading, row and scroll selection work as in actionListSelect. Here, though, the
			// matched row's first inlineCellContainer descendant is kept instead of its
			// getSuccessor list.
			String header = row.getUlObj();
			List<WebElement> headings = driver.findElements(By.xpath(".//*[contains(@class, 'questionHeading')]"));
			WebElement mainHeading = null;
			WebElement nextHeading = null;
			WebElement scroll = null;
			
			int flag = 0;
			
			for (WebElement e : headings) {
				if (e.getText().contains(header.replaceAll("_", ""))) {
					mainHeading = e;
					flag = 1;
				} else if (flag == 1) {
					nextHeading = e;
					break;
				}
			}
			
			List<String> gradeList = Arrays.asList(row.getObjId().split(">"));
			WebElement grandParent = WebElementUtil.getGrandParent(mainHeading);
			WebElement elementContainer = WebElementUtil.getGrandParent(grandParent);
			String className = "qDataRow inlineDataRow inlineGradeRow";
			Actions scrollToElement = new Actions(driver);		
			List<WebElement> texts = elementContainer.findElements(By.xpath(".//*[(@class='" + className + "')]"));
			WebElement txtBox = null;
			WebElement innerSuccessor = null;
			
			flag = 0;
			for (WebElement item : texts) {
				
				if (item.getText().contains(gradeList.get(0))) {					
					innerSuccessor = item.findElement(By.xpath(".//*[(@class='inlineCellContainer')]"));
					flag = 2;
				} else if (flag == 0)
					continue;
				else if (flag - 1 == 0) {
					scroll = item;
					flag = flag - 1;
					break;
				} else {
					flag = flag - 1;
				}
			}
			
			if (flag == 0)
				scrollToElement.moveToElement(scroll).perform();
			else
				scrollToElement.moveToElement(nextHeading).perform();
			
			List<WebElement> innerElement = WebElementUtil.getSuccessor(innerSuccessor);
			
			// The first getSuccessor entry whose class equals 'inlineDataText' ignoring case is
			// the text box. Reaching the last entry without one throws 'Element is not
			// displayed.'; that test uses reference equality with the list's last element.
			for(WebElement e: innerElement) {
				if(e.getAttribute("class").equalsIgnoreCase("inlineDataText")) {
					txtBox = e;
					break;
				}
				else if(e==innerElement.get(innerElement.size() -1))
					throw new Exception("Element is not displayed.");
			}			
			// After the box is clicked, the element getImmediateSuccessor returns for it is
			// cleared and typed into. The final TAB moves focus out of that element.
			txtBox.click();
			WebElement txt = WebElementUtil.getImmediateSuccessor(txtBox);
			txt.clear();
			txt.sendKeys(row.getValue());
			txt.sendKeys(Keys.TAB);
			
		}
	 
	/**
	 * Same heading, row and cell-container selection as actionListSelect. Instead of selecting a
	 * value, it requires the container's trimmed visible text to equal the trimmed value exactly.
	 */
	public void actionListDataMatch(WebDriver driver, DataRow row) throws DataMatchException {

		String header = row.getUlObj();
		List<WebElement> headings = driver.findElements(By.xpath(".//*[contains(@class, 'questionHeading')]"));
		WebElement mainHeading = null;
		WebElement nextHeading = null;
		WebElement scroll = null;
		List<WebElement> successors = null;
		String className = "qDataRow inlineDataRow inlineGradeRow";
		Actions scrollToElement = new Actions(driver);

		int flag = 0;
		for (WebElement e : headings) {
			if (e.getText().contains(header.replaceAll("_", ""))) {
				mainHeading = e;
				flag = 1;
			} else if (flag == 1) {
				nextHeading = e;
				break;
			}
		}

		List<String> gradeList = Arrays.asList(row.getObjId().split(">"));
		WebElement grandParent = WebElementUtil.getGrandParent(mainHeading);
		WebElement elementContainer = WebElementUtil.getGrandParent(grandParent);
		List<WebElement> texts = elementContainer.findElements(By.xpath(".//*[(@class='" + className + "')]"));
		
		flag = 0;
		for (WebElement item : texts) {
			if (item.getText().contains(gradeList.get(0))) {
				successors = WebElementUtil.getSuccessor(item);
				flag = 2;
			} else if (flag == 0)
				continue;
			else if (flag - 1 == 0) {
				scroll = item;
				flag = flag - 1;
				break;
			} else {
				flag = flag - 1;
			}
		}

		if (flag == 0)
			scrollToElement.moveToElement(scroll).perform();
		else
			scrollToElement.moveToElement(nextHeading).perform();
		
		WebElement dropElement = null;
		
		for(WebElement sibling: successors) {
			if(sibling.getAttribute("class").equals("inlineCellContainer")){
				dropElement = sibling;
				break;
			}
		}
		
		String gotText = dropElement.getText().trim();
		logger.info("Text to check : "+gotText);
		String value = row.getValue().trim();
		logger.info(value);
		if(!gotText.equals(value)) {
			throw new DataMatchException();
		}
		else logger.info("Data Matched");
	}
	
	/**
	 * Same heading, row and text-box selection as actionEnterInlineData. The box's visible text is
	 * compared with the trimmed value.
	 */
	public void actionVerifyInlineData(WebDriver driver, DataRow row) throws Exception {
	 
		String header = row.getUlObj();
		List<WebElement> headings = driver.findElements(By.xpath(".//*[contains(@class, 'questionHeading')]"));
		WebElement mainHeading = null;
		WebElement nextHeading = null;
		WebElement scroll = null;
		
		int flag = 0;
		
		for (WebElement e : headings) {
			if (e.getText().contains(header.replaceAll("_", ""))) {
				mainHeading = e;
				flag = 1;
			} else if (flag == 1) {
				nextHeading = e;
				break;
			}
		}
		
		List<String> gradeList = Arrays.asList(row.getObjId().split(">"));
		WebElement grandParent = WebElementUtil.getGrandParent(mainHeading);
		WebElement elementContainer = WebElementUtil.getGrandParent(grandParent);
		String className = "qDataRow inlineDataRow inlineGradeRow";
		Actions scrollToElement = new Actions(driver);		
		List<WebElement> texts = elementContainer.findElements(By.xpath(".//*[(@class='" + className + "')]"));
		WebElement txtBox = null;
		WebElement innerSuccessor = null;
		
		flag = 0;
		for (WebElement item : texts) {
			
			if (item.getText().contains(gradeList.get(0))) {					
				innerSuccessor = item.findElement(By.xpath(".//*[(@class='inlineCellContainer')]"));
				flag = 2;
			} else if (flag == 0)
				continue;
			else if (flag - 1 == 0) {
				scroll = item;
				flag = flag - 1;
				break;
			} else {
				flag = flag - 1;
			}
		}
		
		if (flag == 0)
			scrollToElement.moveToElement(scroll).perform();
		else
			scrollToElement.moveToElement(nextHeading).perform();
		
		List<WebElement> innerElement = WebElementUtil.getSuccessor(innerSuccessor);
		
		for(WebElement e: innerElement) {
			if(e.getAttribute("class").equalsIgnoreCase("inlineDataText")) {
				txtBox = e;
				break;
			}
			else if(e==innerElement.get(innerElement.size() -1))
				throw new Exception("Element is not displayed.");
		}			
		
		String gotText = txtBox.getText();
		logger.info("Text to check : "+gotText);
		String value = row.getValue().trim();
		
		// Commas are stripped when present; otherwise percent signs are stripped. '1,234' becomes
		// '1234' and '12.5%' becomes '12.5', and both results are then trimmed.
		if(gotText.contains(",")) {
	        gotText = gotText.replaceAll(",", "").trim();
	     }else if(gotText.contains("%")) {
	        gotText = gotText.replaceAll("%", "").trim();
	     }else {
	        gotText.trim();
	     }
			
		if(!gotText.equals(value)) {
			throw new DataMatchException();
		}
		else logger.info("Data Matched");

		
	}

	
	public void actionMultiClickUsingXpath(WebDriver driver, DataRow row) throws InterruptedException {
	 
		// Inside element objId, every section whose class is exactly ulObj is processed. Within a
		// section, elements whose class contains valueToAdd are clicked in order when their class
		// contains 'gradeVisible' and lacks 'selectedGrade', so already selected ones are left
		// alone.
		WebElement Parent = driver.findElement(By.id(row.getObjId()));
		List<WebElement> sections = Parent.findElements(By.xpath(".//*[(@class='" + row.getUlObj() + "')]"));
		
		for (WebElement section : sections) {
			List<WebElement> grades = section.findElements(By.xpath(".//*[contains(@class, '" + row.getValueToAdd() + "')]"));
			
			for (WebElement grade : grades) {
				
				if (grade.getAttribute("class").contains("gradeVisible")) {
					if (!grade.getAttribute("class").contains("selectedGrade")) {
						
						grade.click();
						
						// After each click, every element with class toast-close-button is
						// clicked, and the thread sleeps one second before moving to the next
						// grade.
						List<WebElement> popups = driver.findElements(By.className("toast-close-button"));
						if (!popups.isEmpty()) {
							for (WebElement popup : popups) {
								popup.click();
							}
						}
						Thread.sleep(1000);
					}
				}
				
				// The text test comes after the click, so the grade whose text equals value is
				// itself handled before the loop stops. Example: grades A, B, C with value 'B'
				// handle only A and B. The break ends the loop for that section only, not the
				// outer loop.
				if(grade.getText().equals(row.getValue()))
					break;
			}

		}
		
		
	}
	
	public void actionRelationalIdClick(WebDriver driver, DataRow row) {

		// value 'attr=val' selects a div by exact attribute value. ulObj names an attribute of
		// that div whose value is the id prefix, and valueToAdd is the suffix. Example: an
		// attribute value 'r12' and valueToAdd 'edit' give the id 'r12_edit', which is searched
		// inside that div.
		String attrb = row.getValue().split("=")[0];
		String val = row.getValue().split("=")[1];
		WebElement elem = driver.findElement(By.cssSelector("div[" + attrb + "='" + val + "']"));
		String preTxt = elem.getAttribute(row.getUlObj());
		WebElement stateChangeButton = elem.findElement(By.id(preTxt + "_" + row.getValueToAdd()));
		((JavascriptExecutor) driver).executeScript("arguments[0].scrollIntoView(true);", stateChangeButton);
		stateChangeButton.click();
	}
	
	public void actionSelectDivDropdown(WebDriver driver, DataRow row) throws Exception {
		
		Boolean elementClicked = false;
		// The container with id objId is clicked first, and its descendants with class ulObj are
		// then searched. Each one is tried first for a div whose title equals value, then for any
		// element whose text equals value. The first hit, taken from the first list that has one,
		// is scrolled to the top and clicked natively.
		WebElement divId = driver.findElement(By.id(row.getObjId()));
	    divId.click();	    
	    List<WebElement> lists = divId.findElements(By.className(row.getUlObj()));
	    
	    for (WebElement list: lists) {	    	
	    	List<WebElement> attrToSelect = list.findElements(By.xpath(".//div[@title='"+row.getValue()+"']"));
	    	if (attrToSelect.isEmpty()) {
	    		attrToSelect = list.findElements(By.xpath(".//*[text()='"+row.getValue()+"']"));
	    	}
	    	if (!attrToSelect.isEmpty()) {
	    		((JavascriptExecutor) driver).executeScript("arguments[0].scrollIntoView(true);", attrToSelect.get(0));
	    		attrToSelect.get(0).click();
	    		elementClicked = true;
	    		break;
	    	}
	    }
	    
	    if (elementClicked) {
	    	logger.info("Success...");
	    	return;
	    }
	    else {
	    	throw new Exception("Element not clicked");
	    }
	    
	}
	
	public void actionCheckExceptionsCount(WebDriver driver, DataRow row) throws DataMatchException {
		// The count text is parsed with Integer.parseInt, and so is value, so '07' equals value
		// '7'. Blank or non-numeric text throws NumberFormatException.
		WebElement entityType = driver.findElement(By.xpath("//div[./text()= '" + row.getUlObj() + "']"));
		WebElement entityTypeExceptionCount = entityType
				.findElement(By.xpath("//div[./text()= '" + row.getUlObj() + "']/following-sibling::div[@class='typeExceptionCount']"));
		String entityTypeExceptionCounte = entityTypeExceptionCount.getText();
		int convertToInteger = Integer.parseInt(entityTypeExceptionCounte);
		if (entityType.getText() != null && convertToInteger == Integer.parseInt(row.getValue())) {
			logger.info("Success.....");
		} else
			throw new DataMatchException(
					"Exception Count on UI : " + convertToInteger + " doesn't match with " + row.getValue());

	}

	/**
	 * Clicks natively the typeExceptionCount sibling div of the div whose text is exactly ulObj.
	 */
	public void actionOpenExceptionsCount(WebDriver driver, DataRow row) throws DataMatchException {

		WebElement entityType = driver.findElement(By.xpath("//div[./text()= '" + row.getUlObj() + "']"));
		WebElement entityTypeExceptionCount = entityType
				.findElement(By.xpath("//div[./text()= '" + row.getUlObj() + "']/following-sibling::div[@class='typeExceptionCount']"));
		entityTypeExceptionCount.click();
		logger.info("Success.....");
	}

	public void actionCheckRefMasterExceptionsCount(WebDriver driver, DataRow row) throws DataMatchException {
		// objId holds three comma-separated ids: the header row, the entity list and the count
		// grid. value is the exception header text, ulObj is the entity name (matched ignoring
		// case), and valueToAdd is the expected count.
		String[] divIds = row.getObjId().split(",");
		int indexOfExceptionName = -1;
		int indexOfEntityName = -1;
		WebElement header = driver.findElement(By.id(divIds[0]));
		List<WebElement> headerElements = header.findElements(By.xpath("./*"));
		for (WebElement headerChildrens : headerElements) {
			if (headerChildrens.getAttribute("textContent").equals(row.getValue())) {
				// indexOf gives the 0-based position of the header child whose textContent equals
				// value.
				indexOfExceptionName = headerElements.indexOf(headerChildrens);
				break;
			}
		}
		WebElement entity = driver.findElement(By.id(divIds[1]));
		List<WebElement> entityChildren = entity.findElements(By.xpath("./*"));
		// indexOfEntityName is incremented before each test, so it ends on the 0-based position of
		// the entity whose typeName text matches. Each child must contain a typeName element, or
		// findElement throws.
		for (WebElement entityChildrens : entityChildren) {
			++indexOfEntityName;
			WebElement entityTextElement = entityChildrens.findElement(By.className("typeName"));
			String getEntityText = entityTextElement.getText();
			if (getEntityText.equalsIgnoreCase(row.getUlObj())) {
				break;
			}
		}
		// The pre-increment turns that 0-based position into a 1-based XPath position, so an
		// entity at position 2 reads div[3] of the count grid. The header position then picks the
		// count among that div's children. Example: headers 'Name', 'Missing', 'Stale' with value
		// 'Stale' pick the third child.
		WebElement exceptionCount = driver
				.findElement(By.xpath("//*[@id='" + divIds[2] + "']/div[" + ++indexOfEntityName + "]"));
		List<WebElement> exceptionCountChildren = exceptionCount.findElements(By.xpath("./*"));
		List<String> exceptionChildrenList = new ArrayList<String>();
		exceptionChildrenList.clear();
		for (WebElement exceptionChildrenLists : exceptionCountChildren) {
			String getHeaderText1 = exceptionChildrenLists.getAttribute("textContent");
			exceptionChildrenList.add(getHeaderText1);
		}
		String getExceptionCount = exceptionChildrenList.get(indexOfExceptionName).toString();
		int exceptions = Integer.parseInt(getExceptionCount);
		if (exceptions == Integer.parseInt(row.getValueToAdd())) {

			logger.info("Success...");

		} else
			throw new DataMatchException(
					"The value on UI is : " + exceptions + " instead of " + row.getValueToAdd());

	}

	/**
	 * Finds the header and entity positions as actionCheckRefMasterExceptionsCount does, but
	 * compares the entity name through textContent. When no entity matches, DataMatchException
	 * names ulObj. Otherwise the count cell at the header position is hovered and clicked.
	 */
	public void actionClickRefMasterExceptionsCount(WebDriver driver, DataRow row) throws DataMatchException {
		String getEntityText = null;
		String[] divIds = row.getObjId().split(",");
		int indexOfExceptionName = -1;
		int indexOfEntityName = -1;
		WebElement header = driver.findElement(By.id(divIds[0]));
		List<WebElement> headerChildren = header.findElements(By.xpath("./*"));
		List<String> headerList = new ArrayList<String>();
		headerList.clear();
		for (WebElement headerChildrens : headerChildren) {
			String getHeaderText = headerChildrens.getAttribute("textContent");
			headerList.add(getHeaderText);
		}
		for (int i = 0; i < headerList.size(); i++) {
			String exceptionName = headerList.get(i).toString();
			if (exceptionName.equals(row.getValue())) {
				indexOfExceptionName = i;
				break;
			}
		}
		WebElement entity = driver.findElement(By.id(divIds[1]));
		List<WebElement> entityChildren = entity.findElements(By.xpath("./*"));
		for (WebElement entityChildrens : entityChildren) {
			++indexOfEntityName;
			WebElement entityTextElement = entityChildrens.findElement(By.className("typeName"));
			if (entityTextElement.getAttribute("textContent").equalsIgnoreCase(row.getUlObj())) {
				getEntityText = entityTextElement.getAttribute("textContent");
				break;
			}
		}

		if (getEntityText != null) {
			WebElement exceptionCount = driver
					.findElement(By.xpath("//*[@id='" + divIds[2] + "']/div[" + ++indexOfEntityName + "]"));
			List<WebElement> exceptionCountChildren = exceptionCount.findElements(By.xpath("./*"));
			List<String> exceptionChildrenList = new ArrayList<String>();
			exceptionChildrenList.clear();
			for (WebElement exceptionChildrenLists : exceptionCountChildren) {
				String getHeaderText1 = exceptionChildrenLists.getAttribute("textContent");
				exceptionChildrenList.add(getHeaderText1);
			}
			new Actions(driver).moveToElement(exceptionCountChildren.get(indexOfExceptionName)).build().perform();
			exceptionCountChildren.get(indexOfExceptionName).click();
			logger.info("Success...");
		} else
			throw new DataMatchException("No data found with name : " + row.getUlObj());
	}

	public void actionCompareExceptionsCount(WebDriver driver, DataRow row) throws DataMatchException {
		// Locates the count cell the same way actionCheckExceptionsCount does, reads its text and
		// clicks it natively.
		WebElement entityType = driver.findElement(By.xpath("//div[./text()= '" + row.getUlObj() + "']"));
		WebElement entityTypeExceptionCount = entityType
				.findElement(By.xpath("//div[./text()= '" + row.getUlObj() + "']/following-sibling::div[@class='typeExceptionCount']"));
		String entityTypeExceptionCounte = entityTypeExceptionCount.getText();
		entityTypeExceptionCount.click();
		logger.info("Success.....");

	}
	
	//checking tags
			public void actionTagCheck(WebDriver driver, DataRow row) throws DataMatchException {
			// Passes when any element with class tagText inside element objId has visible text
			// exactly equal to ulObj. The first such tag ends the search.
			WebElement tagField = driver.findElement(By.id(row.getObjId()));
			Boolean flag=false;
			List<WebElement> tags = tagField.findElements(By.className("tagText"));
			for(WebElement tagItems:tags)
			{
				String tagText = tagItems.getText();
				if(tagText.equals(row.getUlObj()))
				{
					logger.info("Success...");
					flag = true;
					break;
				}
			}
			if(!flag)
				throw new DataMatchException("Tag not found"); 
		}
			//Checks number of records
			public void actionRecGridCount(WebDriver driver, DataRow row) throws DataMatchException {
				WebElement rows = null;
				
				// When ulObj is empty, the container comes from getElementByPartialId with objId.
				// Otherwise ulObj names an attribute that must contain objId. Example: ulObj
				// 'class', objId 'gridBody' and five elements from getAllImmediateSuccessors pass
				// for value '5'.
				if(row.getUlObj().isEmpty()) 
					rows = WebElementUtil.getElementByPartialId(driver, row.getObjId());
				else
					rows = driver.findElement(By.xpath("//*[contains(@"+row.getUlObj()+",'"+row.getObjId()+"')]"));
				int count = WebElementUtil.getAllImmediateSuccessors(rows).size();
				logger.info("Number of Rows : " + count);
				if(count == Integer.parseInt(row.getValue())) {
					logger.info("Count Matched");
				} else throw new DataMatchException("The count doesn't match");					
			}

		   public void actionCheckTextDisplayed(WebDriver driver, DataRow row) throws DataMatchException {
		      
		      // findElement runs first, so an absent element throws NoSuchElementException. A
		      // present element that isDisplayedAndEnabled rejects is only logged. The text is
		      // compared, ignoring case, only when the element is shown.
		      WebElement ele = driver.findElement(By.id(row.getObjId()));
		      Boolean isDisplayed = AutomationUtil.isDisplayedAndEnabled(driver, By.id(row.getObjId()));
		      if(isDisplayed) {
		         String text = ele.getText();
		         if(!text.equalsIgnoreCase(row.getValue())) {
		            throw new DataMatchException("The Text : "+ele.getText()+" does not match with "+row.getValue());
		         }else logger.info("Success");
		      }else logger.info("Success message not visible");
		   }
		   public void actionRelationalCheckNew(WebDriver driver, DataRow row) throws Exception { //relational check with column name given where multiple instance of same text exist
			      
			      // For row text that occurs in several columns. objId holds 'row text|column',
			      // valueToAdd is the columnname the row-text div itself must carry, and ulObj is
			      // a class substring. Every row-text div with that columnname is checked, and
			      // Exception is thrown when none has it.
			      WebElement elem = null;
			      Boolean flag=false;
			      String[] object = row.getObjId().split("\\|");
			      if(!driver.findElements(By.xpath("//div[(text()='" + object[0] + "')]")).isEmpty()) {
			    	  List<WebElement> divs= driver.findElements(By.xpath("//div[(text()='" + object[0] + "')]"));
			    	  for(WebElement element1: divs) {			    		  
			    		  if(element1.getAttribute("columnname").equals(row.getValueToAdd())) {
			    			  flag=true;
			    			  WebElement parent = WebElementUtil.getPredecessor(element1);
			    			  List<WebElement> divList = WebElementUtil.getSuccessor(parent);
			    			  logger.info(divList.size());
			    			  for (WebElement div : divList) {
			    				  if(div.getAttribute("class").trim().contains(row.getUlObj())) { 
			    					  if(div.getAttribute("columnname").trim().equals(object[1])) { 
			    						  logger.info(div.getText()); logger.info(row.getValue()); 
			    						  elem = div; break; 
			    						  }
			    					  }
			    				}
			    			  logger.info(elem.getText());
			    			  // As in actionRCheckLegVal, an empty expected value is stored as a
			    			  // single space before it is compared with the cell's visible text,
			    			  // case included.
			    			  if(row.getValue().isEmpty())
			    				  row.setValue(" ");
			    			  if(!elem.getText().equals(row.getValue())) 
			    				  throw new DataMatchException("Data on UI : '"+elem.getText()+"' does not match with "+row.getValue()); 
			    			  logger.info("Success....\n"); 
			    			  }
			    	  }
			    	  if(!flag)
			    		  throw new Exception("No text '"+object[0]+"' is present under column"+row.getValueToAdd());
			         
			      }else {
			         throw new DataNotFoundException("The identifier is not present");
			      }

			   }
			   /**
			    * Substring check as in actionSearch. On a mismatch, the element matched by ulObj
			    * 'attr=val' is clicked before the exception is thrown, so that click happens even
			    * though the step fails.
			    */
			   public void actionSearchElseCancel(WebDriver driver, DataRow row) throws Exception {

				      logger.info(row.getObjId());
				      AutomationUtil.chkForElementById(driver, row.getObjId());
				      String txt = WebElementUtil.getElementById(driver, row.getObjId()).getText();
				      logger.info("txt : "+txt);
				      logger.info("txtMatch: "+txt.contains(row.getValue()));
				      if(txt.contains(row.getValue())) {
				         
				         logger.info("Div Search Successful....");
				         logger.info("Success....\n");   
				      }else 
				         {
				          WebElement cancel = driver.findElement(By.xpath("//*[(@"+row.getUlObj().split("=")[0]+"='"+row.getUlObj().split("=")[1]+"')]"));
				          cancel.click();
				            throw new Exception("The actual value "+txt+"differs from "+row.getValue());
				      }
				         
				   }
			   /**
			    * Like actionIChildClick, but ulObj names the attribute compared with value instead
			    * of class.
			    */
			   public void actionChildClickByAttr(WebDriver driver, DataRow row) throws Exception {

				      List<WebElement> childElement;
				      boolean flag = false;
				      WebElement elem = WebElementUtil.getElementById(driver, row.getObjId());
				      childElement = WebElementUtil.getSuccessor(elem);
				      for(WebElement child :childElement) {
				         flag = false;
				         if(child.getAttribute(row.getUlObj()).equals(row.getValue())) {
				            flag = true;
				            ((JavascriptExecutor) driver).executeScript("arguments[0].focus();", child);
				                ((JavascriptExecutor) driver).executeScript("arguments[0].click();", child);
				                break;
				         }
				         
				      }
				      if(flag)
				         logger.info("Element clicked...");
				      else
				         throw new Exception("Element not found");
				   }
			   public void actionClickBySiblingTag(WebDriver driver, DataRow row) {
				
					// The first element whose first direct text node contains objId is the anchor.
					// The first descendant of its getPredecessor with tag name value is clicked
					// natively.
					WebElement inputBox = driver.findElement(By.xpath("//*[contains(text(), '" + row.getObjId() + "')]"));
					WebElement parent = WebElementUtil.getPredecessor(inputBox);
					WebElement sibling = parent.findElement(By.tagName(row.getValue()));
					sibling.click();
					logger.info("Success");
				}
			   public void actionChildCheckByAttr(WebDriver driver, DataRow row) throws Exception {
				      // Both valueToAdd 'attr=val' and the ulObj attribute compared with value
				      // must hold on the same getSuccessor entry of element objId. Example:
				      // valueToAdd 'type=row' with ulObj 'state' and value 'done' needs one
				      // successor whose type is 'row' and whose state is 'done'.
				      String attr1 = row.getValueToAdd().split("=")[0];
					  String val1 = row.getValueToAdd().split("=")[1];
				      List<WebElement> childElement;
				      boolean flag = false;
				      WebElement elem = WebElementUtil.getElementById(driver, row.getObjId());
				      childElement = WebElementUtil.getSuccessor(elem);
				      logger.info("Successors : "+childElement.size());
				      for(WebElement child :childElement) {
				         flag = false;
				         logger.info(row.getUlObj()+" of element : "+child.getAttribute(row.getUlObj()));
				         if(child.getAttribute(attr1).equals(val1) && child.getAttribute(row.getUlObj()).equals(row.getValue())) {
				            flag = true;
				               break;
				         }
				         
				      }
				      if(flag)
				         logger.info("Success");
				      else
				         throw new DataMatchException("Either data doesn't match or is not present");
				   }
			   
			   public void actionAddRow(WebDriver driver, DataRow row) throws ElementInvisibleException, InterruptedException {
					
					// The section named by ulObj is hovered and clicked, and two getPredecessor
					// steps up give the container searched for elements whose id contains
					// valueToAdd. An empty objId clicks the first match through tryClick.
					// Otherwise objId is a 1-based position, so '3' takes index 2.
					WebElement elemDiv = TextHandler.getSection(driver, row.getUlObj());
					new Actions(driver).moveToElement(elemDiv).click().perform();
					WebElement sectionContainer = WebElementUtil.getPredecessor(WebElementUtil.getPredecessor(elemDiv));
					
					List<WebElement> addRowIcons = sectionContainer.findElements(By.xpath(".//*[contains(@id,'"+row.getValueToAdd()+"')]"));
	
					if(addRowIcons.size()==0)
						throw new ElementInvisibleException("No element found in the section");
					else if(row.getObjId().isEmpty()) {
						AutomationUtil.tryClick(driver, addRowIcons.get(0));
						logger.info("Clicked on the first element");
					}else {
						new Actions(driver).moveToElement(addRowIcons.get(Integer.parseInt(row.getObjId())-1)).perform();
						AutomationUtil.tryClick(driver, addRowIcons.get(Integer.parseInt(row.getObjId())-1));
						logger.info("Clicked on element number "+row.getObjId());
					}
				}
			   public void actionCheckAndExpandClick(WebDriver driver, DataRow row) throws InterruptedException
				{
					WebElement elemDiv = TextHandler.getSection(driver, row.getUlObj());
					// Tolerant form of actionAddRow. The section is clicked only when its
					// outerHTML contains no mark element, finding no match is only logged, and an
					// icon is clicked only when it is displayed.
					if(!elemDiv.getAttribute("outerHTML").contains("<mark"))
						new Actions(driver).moveToElement(elemDiv).click().perform();
					WebElement sectionContainer = WebElementUtil.getPredecessor(WebElementUtil.getPredecessor(elemDiv));
								
					List<WebElement> addRowIcons = sectionContainer.findElements(By.xpath(".//*[contains(@id,'"+row.getValueToAdd()+"')]"));
					
					if(addRowIcons.size()==0)
						logger.info("No element found in the section");
					else if(row.getObjId().isEmpty() && addRowIcons.get(0).isDisplayed()) {
						AutomationUtil.tryClick(driver, addRowIcons.get(0));
						logger.info("Clicked on the first element");
					}else if (!row.getObjId().isEmpty() && addRowIcons.get(Integer.parseInt(row.getObjId())-1).isDisplayed()) {
						new Actions(driver).moveToElement(addRowIcons.get(Integer.parseInt(row.getObjId())-1)).perform();
						AutomationUtil.tryClick(driver, addRowIcons.get(Integer.parseInt(row.getObjId())-1));
						logger.info("Clicked on element number "+row.getObjId());
					}
				}
			   
			   public void actionTitleClick(WebDriver driver, DataRow row) throws Exception {

					logger.info("Inside Div Operation:--------------- ");
					// Every div with a title attribute is scanned. Only the first one whose
					// textContent equals value ignoring case is focused and clicked by script; the
					// title value itself is not compared.
					List<WebElement> elems = driver.findElements(By.cssSelector("div[title]"));

					if (elems.size() == 0)
						throw new Exception("No div elements found with title attribute");
					
					for (WebElement e : elems) {
						if (e.getAttribute("textContent").equalsIgnoreCase(row.getValue())) {
							((JavascriptExecutor) driver).executeScript("arguments[0].focus();", e);
							((JavascriptExecutor) driver).executeScript("arguments[0].click();", e);
							break;
						}
					}
					

					logger.info("Success....\n");

				}
			   public void actionRelationalSelectLookup(WebDriver driver, DataRow row) throws Exception {
					
					Boolean clicked = false;
					// Opens a lookup from the cell whose id findIdPre derives from the span with
					// text ulObj and from valueToAdd. It then waits on ProductController's shared
					// wait until an element whose class contains objId is present and then
					// visible.
					String idOfObj = driver.findElement(By.xpath("//span[(text()='" + row.getUlObj() + "')]")).getAttribute("id");
					logger.info("idOfObj::" + idOfObj);

					String Id = new AutomationUtil().findIdPre(idOfObj, row.getValueToAdd());
					logger.info("Id = " + Id);
					WebElement element = driver.findElement(By.id(Id));

					((JavascriptExecutor) driver).executeScript("arguments[0].scrollIntoView(true);", element);

					((JavascriptExecutor) driver).executeScript("arguments[0].focus();", element);
					element.click();

					((JavascriptExecutor) driver).executeScript("arguments[0].scrollIntoView(false);", element);

					ProductController.wait.until(ExpectedConditions.presenceOfElementLocated(By.xpath("//*[contains(@class,'"+row.getObjId()+"')]")));
					ProductController.wait.until(ExpectedConditions.visibilityOfElementLocated(By.xpath("//*[contains(@class,'"+row.getObjId()+"')]")));
					
					// Across all such elements, the first getSuccessor entry whose textContent
					// equals value exactly is hovered and clicked twice, with a one-second pause
					// in between. The outer break stops after that first hit. No hit throws
					// Exception.
					List<WebElement> ddlElements = driver.findElements(By.xpath("//*[contains(@class,'"+row.getObjId()+"')]"));
					
					for(WebElement ele: ddlElements) {
						List<WebElement> successors = WebElementUtil.getSuccessor(ele);
						logger.info("Total "+successors.size()+" successors found");
						for(WebElement child: successors) {
							if(!child.getAttribute("textContent").equals(row.getValue()))
								continue;
							new Actions(driver).moveToElement(child).perform();
							child.click();
							Thread.sleep(1000);
							child.click();
							clicked = true;
							break;
						}
						if(clicked)
							break;
					}
					
					if(clicked) {
						logger.info("Success");
					}
					else {
						throw new Exception("No element found with provided attribute-value combination. Could not click.");
					}
				}
			   
			   /**
			    * Same as actionRelationalSelectLookup, except that the anchor is a div, the id
			    * comes from findIdPreMulti, and the opening click is made by script.
			    */
			   public void actionRelationalSelectMultiLookup(WebDriver driver, DataRow row) throws Exception {
					
					Boolean clicked = false;
					String idOfObj = driver.findElement(By.xpath("//div[(text()='" + row.getUlObj() + "')]")).getAttribute("id");
					logger.info("idOfObj::" + idOfObj);

					String Id = new AutomationUtil().findIdPreMulti(idOfObj, row.getValueToAdd());
					logger.info("Id = " + Id);
					WebElement element = driver.findElement(By.id(Id));

					((JavascriptExecutor) driver).executeScript("arguments[0].scrollIntoView(true);", element);

					((JavascriptExecutor) driver).executeScript("arguments[0].focus();", element);
					((JavascriptExecutor) driver).executeScript("arguments[0].click();", element);
					

					ProductController.wait.until(ExpectedConditions.presenceOfElementLocated(By.xpath("//*[contains(@class,'"+row.getObjId()+"')]")));
					ProductController.wait.until(ExpectedConditions.visibilityOfElementLocated(By.xpath("//*[contains(@class,'"+row.getObjId()+"')]")));
					
					List<WebElement> ddlElements = driver.findElements(By.xpath("//*[contains(@class,'"+row.getObjId()+"')]"));
					
					for(WebElement ele: ddlElements) {
						List<WebElement> successors = WebElementUtil.getSuccessor(ele);
						logger.info("Total "+successors.size()+" successors found");
						for(WebElement child: successors) {
							if(!child.getAttribute("textContent").equals(row.getValue()))
								continue;
							new Actions(driver).moveToElement(child).perform();
							child.click();
							Thread.sleep(1000);
							child.click();
							clicked = true;
							break;
						}
						if(clicked)
							break;
					}
					
					if(clicked) {
						logger.info("Success");
					}
					else {
						throw new Exception("No element found with provided attribute-value combination. Could not click.");
					}
				}
			   
			   public void actionRelationalSelectConsLookup(WebDriver driver, DataRow row) throws Exception {//for cons attributes under multidim leg
					
					Boolean clicked = false;
					// Builds the cell id itself instead of through AutomationUtil, then selects
					// from the lookup as actionRelationalSelectLookup does.
					String idOfObj = driver.findElement(By.xpath("//div[(text()='" + row.getUlObj() + "')]")).getAttribute("id");
					logger.info("idOfObj::" + idOfObj);
					
					// The first '_' part is dropped, and each later part is appended after '_1_'.
					// Example: 'lbl_grp_4' gives 'grp_1_4', and valueToAdd 'x' makes it
					// 'x_grp_1_4'. A two-part id 'lbl_grp' gives 'grp', and an id without '_'
					// throws ArrayIndexOutOfBoundsException.
					String val[] = idOfObj.split("_");
					String Id = val[1];
					for (int t = 2; t < val.length; t++) {
						Id += "_1_" + val[t]; 

					}
					
					if (!row.getValueToAdd().trim().isEmpty()) {
						Id = row.getValueToAdd() + "_" + Id;
					}
					logger.info("Id = " + Id);
					
					WebElement element = driver.findElement(By.id(Id));

					((JavascriptExecutor) driver).executeScript("arguments[0].scrollIntoView(true);", element);

					((JavascriptExecutor) driver).executeScript("arguments[0].focus();", element);
					((JavascriptExecutor) driver).executeScript("arguments[0].click();", element);
					

					ProductController.wait.until(ExpectedConditions.presenceOfElementLocated(By.xpath("//*[contains(@class,'"+row.getObjId()+"')]")));
					ProductController.wait.until(ExpectedConditions.visibilityOfElementLocated(By.xpath("//*[contains(@class,'"+row.getObjId()+"')]")));
					
					List<WebElement> ddlElements = driver.findElements(By.xpath("//*[contains(@class,'"+row.getObjId()+"')]"));
					
					for(WebElement ele: ddlElements) {
						List<WebElement> successors = WebElementUtil.getSuccessor(ele);
						logger.info("Total "+successors.size()+" successors found");
						for(WebElement child: successors) {
							if(!child.getAttribute("textContent").equals(row.getValue()))
								continue;
							new Actions(driver).moveToElement(child).perform();
							child.click();
							Thread.sleep(1000);
							child.click();
							clicked = true;
							break;
						}
						if(clicked)
							break;
					}
					
					if(clicked) {
						logger.info("Success");
					}
					else {
						throw new Exception("No element found with provided attribute-value combination. Could not click.");
					}
				
			   }
			   public void actionCheckSiblingByClass(WebDriver driver, DataRow row) throws Exception {

					// The sibling lookup uses findElement, which throws NoSuchElementException
					// when no div inside the anchor's getPredecessor has a class containing value.
					// A returned element logs success.
					WebElement elem = driver.findElement(By.xpath("//div[(text()='" + row.getObjId() + "')]"));
					WebElement parent = WebElementUtil.getPredecessor(elem);
					logger.info("parent :" + parent.getAttribute("id"));
					WebElement Check = parent.findElement(By.cssSelector("div[class*='" + row.getValue() + "']"));
					if(Check !=null)
					logger.info("Success");
					else throw new Exception("No element found");
				}
			   
				public void actionClickSiblingByAttr(WebDriver driver, DataRow row) {

					// value holds 'attr=val'. Inside the getPredecessor of the div whose text is
					// exactly objId, the first element with that exact attribute value is clicked
					// natively.
					WebElement elem = driver.findElement(By.xpath("//div[(text()='" + row.getObjId() + "')]"));
					WebElement parent = WebElementUtil.getPredecessor(elem);
					logger.info("parent :" + parent.getAttribute("class"));
					logger.info("parent :" + parent.getAttribute("id"));
					// This XPath starts with .//, so the attribute match runs inside parent.
					parent.findElement(By.xpath(".//*[(@" + row.getValue().split("=")[0] + "='"
							+ row.getValue().split("=")[1] + "')]")).click();
					logger.info("Success");
				}
				
				public void actionSearchByAttr(WebDriver driver, DataRow row) throws Exception {

				      logger.info(row.getObjId());
				      AutomationUtil.chkForElementById(driver, row.getObjId());
				      // chkForElementById runs with objId. Then getElementByAttribute, called with
				      // objId and value, supplies the element whose textContent must contain
				      // valueToAdd; an empty valueToAdd always passes.
				      String txt = WebElementUtil.getElementByAttribute(driver, row.getObjId(), row.getValue()).getAttribute("textContent");
				      logger.info("txt : "+txt);
				      logger.info("txtMatch: "+txt.contains(row.getValueToAdd()));
				      if(txt.contains(row.getValueToAdd())) {
				         
				         logger.info("Div Search Successful....");
				         logger.info("Success....\n");   
				      }else 
				         throw new Exception();
				         
				   }
				
				
				//for calculation tree extraction
				public void actionCalculationTreeExtract(WebDriver driver,DataRow row) throws Exception {
					
					// Writes one text file per element that getElementsByAttribute returns for
					// objId and value, named from a hard-coded path prefix plus the element's list
					// position and '.txt'. Each element is clicked, and every fx icon in its
					// getPredecessor scope is opened in turn. For each icon, the field name,
					// columnname, calculation panel rows and underlying record count are written.
					List<WebElement> ques = WebElementUtil.getElementsByAttribute(driver, row.getObjId(), row.getValue());
					if(ques.size()==0)
						throw new Exception();
					String file = "D:\\CalculationTree";
					
					
					for(WebElement que:ques) {
						String fileName = file + ques.indexOf(que) + ".txt";
						// FileWriter truncates an existing file with the same name. The finally
						// block closes both writers even when a step throws.
						FileWriter fw = new FileWriter(fileName);
						BufferedWriter bw = new BufferedWriter(fw);
						try {
						List<WebElement> fxs;
						WebElement fx;
						WebElement field;
						WebElement columnname;
						
						String toWrite="";
						new Actions(driver).moveToElement(que).click().build().perform();
						String id;
						WebElement scope;
						WebElement ctree;
						List<WebElement> rows;
						scope = WebElementUtil.getPredecessor(ques.get(ques.indexOf(que)));
						id=scope.getAttribute("id");
						fxs = scope.findElements(By.className("tabularFxIcon"));
						
						for(int j=0;j<fxs.size();j++) {
						
							fx=fxs.get(j);
							
							field=WebElementUtil.getImmediateSuccessor(WebElementUtil.getPredecessor(WebElementUtil.getPredecessor(fx)));
							
							// When at least four icons follow this one, the icon four positions
							// ahead is scrolled into view, aligned with the bottom edge. Nearer
							// the end of the list, the current icon is scrolled to the top
							// instead.
							if(j<fxs.size()-4)
								((JavascriptExecutor) driver).executeScript("arguments[0].scrollIntoView(false);",fxs.get(j+4));
								
							else
								((JavascriptExecutor) driver).executeScript("arguments[0].scrollIntoView(true);",fx);
							Thread.sleep(1000);
							fx.click();
							Thread.sleep(2000);
							
							// The panel opened by the fx click has the scope's id plus '_support',
							// and its rows are the elements with class row.
							ctree = driver.findElement(By.id(id+"_support"));
							new Actions(driver).moveToElement(ctree).perform();
							
							rows=ctree.findElements(By.className("row"));
							bw.write("Field : "+field.getText());
							bw.newLine();
							// The columnname comes from the second element (index 1) that
							// getAllImmediateSuccessors returns for the icon's getPredecessor.
							columnname = WebElementUtil.getAllImmediateSuccessors(WebElementUtil.getPredecessor(fx)).get(1);
							bw.write("Columnname : "+columnname.getAttribute("columnname"));
							bw.newLine();
							int count=0;
							
							// Counts the displayed elements that carry a rowindex attribute in the
							// underlying-data view, then clicks the element whose class is exactly
							// 'fa fa-arrow-left'.
							WebElement underlyingData = driver.findElement(By.className("calcViewUnderlying"));
							new Actions(driver).moveToElement(underlyingData).click().build().perform();
							Thread.sleep(1000);
							List<WebElement> records = driver.findElements(By.cssSelector("[rowindex]"));
							for(WebElement record:records) {
								if(record.isDisplayed())
									count=count+1;
							}
							Thread.sleep(1000);
							driver.findElement(By.xpath("//*[@class='fa fa-arrow-left']")).click();
							Thread.sleep(1000);
							
							for(int i=0;i<rows.size();i++) {
								
								// The number of lines in a row's visible text chooses the format.
								// One line X gives ' : X', and two lines A, B give 'A : B'. Three
								// lines give 'A : B , C' with commas stripped from C plus an extra
								// blank line, except that A equal to 'Reference Template' writes
								// only 'A : B'. Example: 'Rate', '5.5', '1,000' gives 'Rate : 5.5
								// , 1000'. More lines write ' : ' plus the whole text.
								String[] values = rows.get(i).getText().split("\n");
								if(values.length==1) {
									                             
									bw.write(" : "+ values[0]+"\n");
									bw.newLine();
								}
								else if(values.length==2) {
									
									bw.write(values[0]+" : "+ values[1]+"\n");
									bw.newLine();
								}
								else if(values.length==3) {
									
									if(values[0].equals("Reference Template")) {
										bw.write(values[0]+" : "+ values[1]+"\n");
										bw.newLine();
									}
									else {
										
										bw.write(values[0]+" : "+ values[1]+" , "+values[2].replace(",","")+"\n"+"\n");
										bw.newLine();
									}
								}
								else {

									bw.write(" : "+rows.get(i).getText()+"\n");
									bw.newLine();
								}
								
								
							}
							bw.write("Underlying Data Records : "+count+"\n");
							bw.newLine();
							bw.newLine();
							// flush writes this icon's block to the file before the next icon is
							// processed.
							bw.flush();
					}
					} finally {
					bw.close();
					fw.close();
					}
					}
					
				}
				
				public void actionCheckChild(WebDriver driver,DataRow row) throws Exception {
					
					WebElement parent;
					Boolean flag=false;
					// Parents come from getElementsByAttribute with ulObj and valueToAdd, and only
					// the first one is searched. The search uses the overload that takes an
					// element, looking for children that match objId and value; passing needs at
					// least one such child.
					List<WebElement> parents = WebElementUtil.getElementsByAttribute(driver, row.getUlObj(), row.getValueToAdd());
					
					logger.info("Elements found : "+parents.size());
					if(parents.size()==0)
						throw new Exception ("Parent Element Not Found");
					else
						parent = parents.get(0);
					List<WebElement> child = WebElementUtil.getElementsByAttribute(parent, row.getObjId(), row.getValue());
					
					if(child.size()==0)
						throw new Exception("No child element with given attribute-value");
					else
						logger.info("Child Element is present");
				}
				
				public void actionSelectDate3(WebDriver driver,DataRow row) throws Exception{
					
					List<WebElement> calendar = null;
					List<WebElement> year;
					List<WebElement> month;
						
					// The three calendar lists are the same list. index is the first displayed
					// calendar and stays 0 when none is displayed. objId, valueToAdd and ulObj
					// each hold 'attr=val' for the calendar, year and month controls respectively.
					int index=0;
					int index1 = 0;
					int index2=0;
					
					List<WebElement> calendar1 = driver.findElements(By.xpath("//*[(@"+row.getObjId().split("=")[0]+"='"+row.getObjId().split("=")[1]+"')]"));
					List<WebElement> calendar_year=calendar1;
					List<WebElement> calendar_month=calendar1;
					List<WebElement> calendar_date=calendar1;
					for(int i=0;i<calendar1.size();i++)
					{
						if(calendar1.get(i).isDisplayed())
						{
							index=i;
							break;
						}
					}
										
					year = calendar_year.get(index).findElements(By.xpath(".//*[(@"+row.getValueToAdd().split("=")[0]+"='"+row.getValueToAdd().split("=")[1]+"')]"));
					for(int i=0;i<year.size();i++)
					{
						if(year.get(i).isDisplayed())
						{
							index1=i;
							break;
						}
					}
									
					// The year control is clicked and then set to a hard-coded option value. The
					// month control below is set to a hard-coded visible text in the same way.
					year.get(index1).click();
					new Select(year.get(index1)).selectByValue("2018");
					
					month = calendar_month.get(index).findElements(By.xpath(".//*[(@"+row.getUlObj().split("=")[0]+"='"+row.getUlObj().split("=")[1]+"')]"));
					for(int i=0;i<month.size();i++)
					{
						if(month.get(i).isDisplayed())
						{
							index2=i;
							break;
						}
					}
										
					month.get(index2).click();
					new Select(month.get(index2)).selectByVisibleText("Oct");
					
					// The day is a tbody element with hard-coded text whose class is exactly
					// 'available'. When it is missing, the exception is caught and only logged, so
					// the step returns without a day click.
					try {
					WebElement date = calendar_date.get(index).findElement(By.tagName("tbody")).findElement(By.xpath(".//*[text()='21' and @class ='available']"));
					date.click();
					}
					catch(Exception e)
					{
						logger.info("No date found with given attribute values");
					}
				}
				public void actionSelectOptions(WebDriver driver,DataRow row) throws Exception
				{
					
					// index stays -1 when none of the elements matched by objId 'attr=val' is
					// displayed, and that case throws. Otherwise the first displayed element is
					// clicked, and the option whose value attribute equals value is selected.
					int index=-1;
					List<WebElement> calendar1 = driver.findElements(By.xpath("//*[(@"+row.getObjId().split("=")[0]+"='"+row.getObjId().split("=")[1]+"')]"));
					for(int i=0;i<calendar1.size();i++)
					{
						if(calendar1.get(i).isDisplayed())
						{
							index=i;
							break;
						}
					}
					if(index!=-1)
					{
					calendar1.get(index).click();
					new Select(calendar1.get(index)).selectByValue(row.getValue());
					}
					else
					{
						throw new Exception("No Visible Element Present");
					}
				}
		}
