/*
 * Keyword actions for test steps that check, uncheck, click or verify checkboxes on a page driven
 * through Selenium. Each action takes the WebDriver and a DataRow, whose objId, value, ulObj and
 * valueToAdd fields carry locators and data. Many actions first find an anchor, such as a table, a
 * span with given text or a row. They then derive a checkbox id or attribute value from the
 * anchor's id or rowid, and locate and click that checkbox. Verification actions read isSelected
 * and throw DataMatchException on a mismatch, while lookups that find nothing end in
 * NoSuchElementException, DataNotFoundException or a plain Exception. The class declares no state
 * of its own besides the static logger.
 */
package com.renrevan.qaautomation.handler;

import com.renrevan.qaautomation.exception.DataMatchException;
import com.renrevan.qaautomation.exception.DataNotFoundException;
import com.renrevan.qaautomation.pojo.DataRow;
import com.renrevan.qaautomation.util.AutomationUtil;
import com.renrevan.qaautomation.util.WebElementUtil;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.Keys;
import org.openqa.selenium.NoSuchElementException;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.interactions.Actions;

/**
 * Several actions call the inherited waitForElement with an id just before a JavaScript click, so
 * the wait always runs on the id that is about to be clicked.
 */
public class CheckBoxHandler extends AbstractElementHandler {
	public static final Logger logger = Logger.getLogger(CheckBoxHandler.class);

	/**
	 * Passes only when the element whose id is objId reports isSelected; an unselected box throws
	 * DataMatchException and fails the step.
	 */
	public void actionIsChecked(WebDriver driver, DataRow row) throws DataMatchException {

		WebElement element = WebElementUtil.getElementById(driver, row.getObjId());
		if (element.isSelected()) {
			logger.info("Success");
		} else
			throw new DataMatchException("CheckBox is not checked");
	}

	/**
	 * Mirror of actionIsChecked: a selected element fails the step with DataMatchException.
	 */
	public void actionIsNotChecked(WebDriver driver, DataRow row) throws DataMatchException {

		WebElement element = WebElementUtil.getElementById(driver, row.getObjId());
		if (element.isSelected())
			throw new DataMatchException("CheckBox is expected to be not checked but is checked");
		else
			logger.info("Success");
	}

	/**
	 * Walks every row of the table objId. In each row, the first cell whose text equals value, or
	 * whose text equals its own title attribute, triggers one click. The checkbox key comes from
	 * the cell's rowid split around valueToAdd, keeping piece 1: rowid "grid_row_7" with
	 * valueToAdd "row_" gives "7", so input[idcolumn='7'] is clicked. Each row can click at most
	 * once, but several rows can each click.
	 */
	public void actionRecRelationalClick1(WebDriver driver, DataRow row) {
		logger.info("Inside CheckBox Operation:--------------- ");
		WebElement tbl = WebElementUtil.getElementById(driver, row.getObjId());
		// getting rows from table
		List<WebElement> lst = WebElementUtil.getTrElem(tbl);
		logger.info("ROWS NUM : " + lst.size());
		Iterator<WebElement> itr = lst.iterator();
		int count = 0;
		while (itr.hasNext()) {
			logger.info("=========================================================================ROW=>" + (count++) + " :" + row.getValue());
			WebElement trElem = itr.next();
			logger.info(trElem.getAttribute("class"));

			// getting no of columns in each row
			List<WebElement> tdlst = WebElementUtil.getTdElem(trElem);
			logger.info("COLUMNS NUM : " + tdlst.size());
			// getSuccessor's result is only logged; the cell loop below works on tdlst.
			List<WebElement> tdlst1 = WebElementUtil.getSuccessor(trElem);
			logger.info("COLUMNS NUM : " + tdlst1.size());
			// need to check the select box
			Iterator<WebElement> itrtd = tdlst.iterator();
			while (itrtd.hasNext()) {
				WebElement tdElement = itrtd.next();
				String text = tdElement.getText();
				logger.info("===============================================CELL:" + text + " , " + tdElement.getAttribute("title"));

				// A cell with no title gives null from getAttribute, and text.equals(null) is
				// false, so such a cell can still match on value without throwing.
				if (text.equals(row.getValue()) || text.equals(tdElement.getAttribute("title"))) {
					logger.info(tdElement.getAttribute("title"));
					String id = tdElement.getAttribute("rowid");
					// split treats valueToAdd as a regular expression. If it does not occur in
					// rowid, piece 1 does not exist and the step fails with
					// ArrayIndexOutOfBoundsException.
					String chkid = id.split(row.getValueToAdd())[1];
					WebElement chkElement = driver.findElement(By.cssSelector("input[idcolumn='" + chkid + "']"));
					chkElement.click();
					// break ends the search in this row only; the outer loop still goes on to the
					// next row.
					break;
				}
			}
		}
		logger.info("Success....\n");
	}
	
	/**
	 * Uses the same rowid-split-on-valueToAdd rule as actionRecRelationalClick1, but finds its
	 * cells by text containment, and the selector attribute is spelled idColumn. If no element
	 * contains the text, the loop does nothing and success is still logged.
	 */
	public void actionRecRelationalClick(WebDriver driver, DataRow row) {
		logger.info("Inside CheckBox Operation:--------------- ");
		WebElement tbl = driver.findElement(By.id(row.getObjId()));
		// An XPath starting with ".//" searches only inside tbl. Every element in tbl
		// containing the ulObj text gets its checkbox clicked.
		List<WebElement> tdElementList = tbl.findElements(By.xpath(".//*[contains(text(), '" + row.getUlObj() + "')]"));

		Iterator<WebElement> itr = tdElementList.iterator();
		while (itr.hasNext()) {
			WebElement tdElement = itr.next();
			logger.info(tdElement.getAttribute("title"));
			// rowid is read from the matched element itself, so that element, not an enclosing
			// cell, must carry the attribute.
			String id = tdElement.getAttribute("rowid");
			String chkid = id.split(row.getValueToAdd())[1];
			WebElement chkElement = driver.findElement(By.cssSelector("input[idColumn='" + chkid + "']"));
			chkElement.click();
		}
		logger.info("Success....\n");
	}
	
	
	/**
	 * Like actionRecRelationalClick, but the text match is expected to sit inside the cell. The
	 * rowid is read from the element getPredecessor returns for each match, not from the match
	 * itself.
	 */
	public void actionRecRelationalClickSpan(WebDriver driver, DataRow row) {
		logger.info("Inside CheckBox Operation:--------------- ");
		WebElement tbl = WebElementUtil.getElementById(driver, row.getObjId());
		List<WebElement> tdElementList = tbl.findElements(By.xpath(".//*[contains(text(), '" + row.getUlObj() + "')]"));
		logger.info(tdElementList.size());

		Iterator<WebElement> itr = tdElementList.iterator();
		while (itr.hasNext()) {
			WebElement spanElement = itr.next();
			WebElement tdElement = WebElementUtil.getPredecessor(spanElement);
			logger.info(tdElement.getTagName());
			logger.info(tdElement.getAttribute("title"));
			String id = tdElement.getAttribute("rowid");
			String chkid = id.split(row.getValueToAdd())[1];
			logger.info(chkid);
			WebElement chkElement = driver.findElement(By.cssSelector("input[idColumn='" + chkid + "']"));
			chkElement.click();
		}
		logger.info("Success....\n");
	}
	
	
	
	/**
	 * Matches text exactly (text()= rather than contains) on ulObj inside table objId and requires
	 * at least one match. Only matches whose columnname equals valueToAdd are used. For each, the
	 * id of the element getPredecessor returns is split on underscores, and its last piece is the
	 * key. The checkbox is then found by the attribute that value names: id "cell_3_42" with value
	 * "idColumn" selects input[idColumn='42'].
	 */
	public void actionRecRelationalClickSpanNew(WebDriver driver, DataRow row) throws Exception {
		Boolean flag = false;
		logger.info("Inside CheckBox Operation:--------------- ");
		WebElement tbl = driver.findElement(By.id(row.getObjId()));
		List<WebElement> tdElementList = tbl.findElements(By.xpath(".//*[(text()='" + row.getUlObj() + "')]"));
		if(tdElementList.size() < 1){
			throw new DataMatchException("The expected text data is not found on the UI");
		}
		logger.info(tdElementList.size());

		Iterator<WebElement> itr = tdElementList.iterator();
		while (itr.hasNext()) {
			WebElement spanElement = itr.next();
			
			// The null test is needed because getAttribute returns null when the element has no
			// columnname, and calling equals on that would throw.
			if (spanElement.getAttribute("columnname") != null && spanElement.getAttribute("columnname").equals(row.getValueToAdd())) {
				flag = true;
				WebElement tdElement = WebElementUtil.getPredecessor(spanElement);
				
				String id = tdElement.getAttribute("id");
				logger.info(id);
				
				// Taking the last piece works for any number of underscores. An id with no
				// underscore splits into one piece, so the whole id is used.
				String chkid = id.split("_")[(id.split("_").length-1)];
				logger.info(chkid);
				
				WebElement chkElement = driver.findElement(By.cssSelector("input["+row.getValue()+"='" + chkid + "']"));
				chkElement.click();
			}
		}
		// Text that is present but never passes the columnname filter ends in a plain Exception,
		// whereas no text at all raised DataMatchException above.
		if(flag){
			logger.info("Success....\n");
		}else{
			throw new Exception("No Matching Data in specified column name present");
		}
		
		
		
	}
	
	
	/**
	 * Same flow as actionRecRelationalClickSpanNew, except that matches are filtered on their
	 * value attribute equalling valueToAdd. The key also comes from the rowid, not the id, of the
	 * element getPredecessor returns.
	 */
	public void actionRecRelationalClickSpanNewTreasury(WebDriver driver, DataRow row) throws Exception {
		Boolean flag = false;
		logger.info("Inside CheckBox Operation:--------------- ");
		WebElement tbl = driver.findElement(By.id(row.getObjId()));
		List<WebElement> tdElementList = tbl.findElements(By.xpath(".//*[(text()='" + row.getUlObj() + "')]"));
		if(tdElementList.size() < 1){
			throw new DataMatchException("The expected text data is not found on the UI");
		}
		logger.info(tdElementList.size());

		Iterator<WebElement> itr = tdElementList.iterator();
		while (itr.hasNext()) {
			
			WebElement spanElement = itr.next();
			if (spanElement.getAttribute("value") != null && spanElement.getAttribute("value").equals(row.getValueToAdd())) {
				flag = true;
				WebElement tdElement = WebElementUtil.getPredecessor(spanElement);
				String id = tdElement.getAttribute("rowid");
				logger.info(id);
				String chkid = id.split("_")[(id.split("_").length-1)];
				logger.info(chkid);
				WebElement chkElement = driver.findElement(By.cssSelector("input["+row.getValue()+"='" + chkid + "']"));
				chkElement.click();
			}
		}
		if(flag){
			logger.info("Success....\n");
		}else{
			throw new Exception("No Matching Data in specified column name present");
		}
		
		
		
	}
	
	
	public void actionNeoClick(WebDriver driver, DataRow row) {
		driver.findElements(By.xpath("//*[contains(text(), '" + row.getUlObj() + "')]"));

	}

	/**
	 * Waits for a span with the ulObj text, then takes the id of the matching span.
	 * AutomationUtil.findId combines that id with valueToAdd into the checkbox id. The box is
	 * hovered, focused and clicked through JavaScript only if an element with that id exists.
	 */
	public void actionRelationalClick(WebDriver driver, DataRow row) {
		logger.info("Inside CheckBox Operation:--------------- ");

		logger.info("Name: " + row.getObjName());
		logger.info("ID: " + row.getObjId());
		
		// The return value is not used; the span lookup below runs either way.
		AutomationUtil.chkForElementByXpathSpanText(driver, row.getUlObj());
		
		
		// ****Get the id of the span element with text ULObj
		List<WebElement> elemList = driver.findElements(By.xpath("//span[(text()='" + row.getUlObj() + "')]"));
		// The last match in document order is used when several spans share the text. An empty
		// list makes get(size - 1) ask for index -1 and throw.
		String idOfObj = elemList.get(elemList.size() - 1).getAttribute("id");

		logger.info("idOfObj = " + idOfObj);

		// ****Split the id to append valueToAdd to its end****
		String Id = AutomationUtil.findId(idOfObj, row.getValueToAdd());
		logger.info("Id = " + Id);
		
		// To find the checkbox element
		Boolean found = AutomationUtil.chkForElementById(driver, Id);

		// If no element has the derived id, nothing is clicked and the step fails.
		if (found == true) {
			logger.info("find checkbox element");
			WebElement chkbox = WebElementUtil.getElementById(driver, Id);

			// ****Clicks the checkbox****
			// To bring focus on the element
			chkbox.sendKeys(Keys.CONTROL);
			Actions actions = new Actions(driver);
			actions.moveToElement(chkbox).perform();
			((JavascriptExecutor) driver).executeScript("arguments[0].focus();", chkbox);
			logger.info("Clicking checkbox");
			// The wait runs on the derived id just before the JavaScript click. That click fires
			// on the element directly, without the browser's hit testing.
			waitForElement(driver, Id);
			// Click using JavascriptExecutor
			((JavascriptExecutor) driver).executeScript("arguments[0].click();", chkbox);

		} else
			throw new NoSuchElementException("No checkbox with id " + Id);

		logger.info("Success....\n");
	}

	/**
	 * Same CONTROL key, hover, focus and JavaScript click sequence as actionRelationalClick,
	 * applied straight to element objId. The boolean from chkForElementById is not used.
	 */
	public void actionClick(WebDriver driver, DataRow row) {
		logger.info("Inside CheckBox Operation:--------------- ");

		logger.info("Name: " + row.getObjName());
		logger.info("ID: " + row.getObjId());

		AutomationUtil.chkForElementById(driver, row.getObjId());

		// To wait for the element
		waitForElement(driver, row.getObjId());
		WebElement chkbox = WebElementUtil.getElementById(driver, row.getObjId());
		// ****Clicks checkbox****
		chkbox.sendKeys(Keys.CONTROL);
		Actions actions = new Actions(driver);
		actions.moveToElement(chkbox).perform();
		((JavascriptExecutor) driver).executeScript("arguments[0].focus();", chkbox);
		// Click using JavascriptExecutor
		((JavascriptExecutor) driver).executeScript("arguments[0].click();", chkbox);

		logger.info("Success....\n");
	}



	/**
	 * Two phases. First, element objId is focused and clicked through JavaScript, followed by a
	 * fixed 2000 ms pause. Then every tr of the table whose id is value is scanned for one whose
	 * visible text equals ulObj, and its checkbox id is built with findIdIndex. Only the first
	 * matching row whose derived id exists gets clicked. If no row qualifies,
	 * NoSuchElementException is thrown.
	 */
	public void actionRelationalCheckBox(WebDriver driver, DataRow row) throws InterruptedException {

		logger.info("Inside CheckBox RelationalCheckBox Operation:--------------- ");

		// ****To click the row checkbox****
		WebElement button = WebElementUtil.getElementById(driver, row.getObjId());
		((JavascriptExecutor) driver).executeScript("arguments[0].focus();", button);
		waitForElement(driver, row.getObjId());
		// ****Clicks using JavascriptExecutor****
		((JavascriptExecutor) driver).executeScript("arguments[0].click();", button);

		Thread.sleep(2000);

		// ****Gets the id of the td element of the row****
		WebElement table = WebElementUtil.getElementById(driver, row.getValue());
		// tagName "tr" returns every tr descendant of the table, including rows of nested tables,
		// and rowIndex counts over all of them.
		List<WebElement> allRows = table.findElements(By.tagName("tr"));
		boolean clicked = false;
		for (WebElement rows : allRows) {
			// indexOf finds the first equal element, which here is the loop position counted from
			// 0.
			int rowIndex = allRows.indexOf(rows);
			logger.info(Integer.toString(rowIndex));
			logger.info("Text: " + rows.getText());
			logger.info("Id of td: " + rows.getAttribute("id"));
			String idOfObj = rows.getAttribute("id");

			// getText of a row joins the visible text of all its cells, so this matches only when
			// the row's whole text equals ulObj.
			if (rows.getText().equals(row.getUlObj())) {

				// ****Split the id to append valueToAdd to its end and
				// increment the id as index value****
				String Id = new AutomationUtil().findIdIndex(idOfObj, row.getValueToAdd(), rowIndex);
				// To find the checkbox element
				Boolean found = AutomationUtil.chkForElementById(driver, Id);

				if (found == true) {
					logger.info("Checkbox element found....");
					WebElement chkbox = driver.findElement(By.id(Id));

					// ****Clicks the checkbox****
					// To bring focus on the element
					chkbox.sendKeys(Keys.CONTROL);
					Actions actions = new Actions(driver);
					actions.moveToElement(chkbox).perform();
					JavascriptExecutor executor = (JavascriptExecutor) driver;
					executor.executeScript("arguments[0].focus();", chkbox);
					logger.info("Clicking checkbox");
					waitForElement(driver, Id);
					// Click using JavascriptExecutor
					executor.executeScript("arguments[0].click();", chkbox);

					logger.info("Success....\n");
					clicked = true;
					break;
				}
			}
		}
		if (!clicked)
			throw new NoSuchElementException("No matching row checkbox was found");
		logger.info("Success....\n");
	}
	
	
	
	/**
	 * Finds an input inside a td of a row within container objId, matched on that row's
	 * security_name, and clicks it with the same hover, focus and JavaScript click used elsewhere.
	 */
	public void actionRelationalClickUnderlier(WebDriver driver, DataRow row){
		WebElement div = WebElementUtil.getElementById(driver, row.getObjId());
		// The leading ".//" limits this search to div. The first row in div whose
		// security_name equals the value is used.
		WebElement chkbox = div.findElement(By.xpath(".//tr[@security_name='"+row.getValue()+"']/td/input"));
		chkbox.sendKeys(Keys.CONTROL);
		Actions actions = new Actions(driver);
		actions.moveToElement(chkbox).perform();
		((JavascriptExecutor) driver).executeScript("arguments[0].focus();", chkbox);
		// Click using JavascriptExecutor
		((JavascriptExecutor) driver).executeScript("arguments[0].click();", chkbox);
		logger.info("Success....\n");
	}
	

	public void actionTxtClick(WebDriver driver, DataRow row) throws Exception {

		// Clicks the element named objId inside the grandparent of the first span with the ulObj
		// text whose grandparent contains it, then stops.
		List<WebElement> chkbx = driver.findElements(By.xpath("//span[(text()='" + row.getUlObj() + "')]"));
		logger.info("CheckBox Size : " + chkbx.size());
		for (WebElement val : chkbx) {
			// Two getPredecessor steps climb from the span to topDiv. The name search is scoped to
			// topDiv, so a box beside a different label is not picked.
			WebElement div = WebElementUtil.getPredecessor(val);
			logger.info(div.getTagName());
			WebElement topDiv = WebElementUtil.getPredecessor(div);
			logger.info(topDiv.getTagName());
			List<WebElement> cbList = topDiv.findElements(By.name(row.getObjId()));
			// findElements with the first item avoids the exception findElement throws on no
			// match, which lets the loop try the next span.
			WebElement cbToClick = cbList.isEmpty() ? null : cbList.get(0);
			if (cbToClick != null) {
				cbToClick.click();
				return;
			} else
				logger.info("Element is null");
		}
		throw new NoSuchElementException("No element named " + row.getObjId() + " near " + row.getUlObj());

	}

	/**
	 * value is a comma-separated list of item labels, and ulObj names a label div inside container
	 * objId. The div right after that label holds a toggle as its first child. Unless the toggle
	 * reads All Selected, it is clicked. Then each label matching a wanted value is clicked, and
	 * finally the element after the item div is clicked.
	 */
	public void actionSelectVal(WebDriver driver, DataRow row) {
		List<String> val = Arrays.asList(row.getValue().split(","));
		WebElement brkmgt = driver.findElement(By.id(row.getObjId()));

		List<WebElement> divlst = brkmgt.findElements(By.tagName("div"));
		logger.info(divlst.size());
		WebElement divfnd;
		int dividx = 0;
		for (WebElement dv : divlst) {
			// dividx is incremented before the test, so on a match it already points one past the
			// matched div. A label at index 2 leaves dividx 3, the index read below. With no match
			// it ends at divlst.size().
			dividx++;
			logger.info(dv.getText().trim());
			if (dv.getText().trim().equalsIgnoreCase(row.getUlObj())) {
				divfnd = dv;
				break;
			}
		}
		// the item container is the div following the matched label div
		WebElement itmdiv = divlst.get(dividx);
		
		logger.info(itmdiv.getAttribute("class"));
		logger.info(itmdiv.getTagName());
		WebElement button = itmdiv.findElement(By.xpath("./*"));
		logger.info(button.getTagName());
		logger.info(button.getText());
		// A toggle reading "All Selected" (trimmed, any case) skips all clicks for the step.
		if(!button.getText().trim().equalsIgnoreCase("All Selected")) {
			button.click();
			List<WebElement> items = itmdiv.findElements(By.tagName("label"));
	
			// Outer loop over wanted values, inner over labels. Comparison trims both sides and
			// ignores case. break moves on after the first matching label, and a value with no
			// label is passed over without error.
			for (String shtVal : val) {
				for (WebElement itmNm : items) {
					String chkNm = itmNm.getText();
					logger.info(shtVal + " : " + chkNm);
					if (chkNm.trim().equalsIgnoreCase(shtVal.trim())) {
						logger.info("Value matched.");
						itmNm.click();
						break;
					}
				}
			}
	
			// The element getImmediateSuccessor returns for the item div is clicked last, after
			// all label clicks.
			WebElement btn = WebElementUtil.getImmediateSuccessor(itmdiv);
			btn.click();
		} else {
			logger.info("Action skipped as all items are selected.");
		}
	}

	/**
	 * Plain WebElement click with no hover or JavaScript, after the presence check and the wait on
	 * objId.
	 */
	public void actionRClick(WebDriver driver, DataRow row) {
		logger.info("Inside CheckBox Operation:--------------- ");
		AutomationUtil.chkForElementById(driver, row.getObjId());
		waitForElement(driver, row.getObjId());
		WebElementUtil.getElementById(driver, row.getObjId()).click();
	}

	public void actionAttrClick(WebDriver driver, DataRow row) {

		// ulObj is wrapped in literal double quotes. "Price" matches only a cell whose text is
		// "Price" with the quotes. The ".//" search below is limited to tbl.
		String attribute = "\"" + row.getUlObj() + "\"";
		logger.info("Attrubute Name : " + attribute);
		WebElement tbl = WebElementUtil.getElementById(driver, row.getObjId());
		WebElement attr = tbl.findElement(By.xpath(".//td[(text()='" + attribute + "')]"));

		// The element clicked is getPrevSib of the matched cell; it is looked up twice, once for
		// the log and once for the click.
		logger.info(WebElementUtil.getPrevSib(attr).getTagName());
		WebElementUtil.getPrevSib(attr).click();
	}

	/**
	 * Finds the first td on the page whose title is ulObj, and takes the id of the element
	 * getPredecessor returns for it. findId combines that id with valueToAdd, and the element with
	 * the result is clicked directly.
	 */
	public void actionRelationalClickMapping(WebDriver driver, DataRow row) {
		WebElement idOfObj = driver.findElement(By.cssSelector("td[title='" + row.getUlObj() + "']"));

		String trId = WebElementUtil.getPredecessor(idOfObj).getAttribute("id");

		String Id = AutomationUtil.findId(trId, row.getValueToAdd());

		WebElementUtil.getElementById(driver, Id).click();

		logger.info("Success....\n");

	}
	/**
	 * Variant of actionRecRelationalClick1 that stops after the first click in the whole table and
	 * throws DataNotFoundException when no cell matched. A title match needs a non-empty title, so
	 * a cell with empty text and an empty title does not count. After the split, underscores
	 * become spaces: rowid "grid_row_Bond_A" with valueToAdd "row_" gives "Bond_A", then
	 * input[idColumn='Bond A'].
	 */
	public void actionRecRelationalClick5_5(WebDriver driver, DataRow row) throws DataNotFoundException {
		Boolean flag = false;
		logger.info("Inside CheckBox Operation:--------------- ");
		WebElement tbl = WebElementUtil.getElementById(driver, row.getObjId());
		// getting rows from table
		List<WebElement> lst = WebElementUtil.getTrElem(tbl);
		logger.info("ROWS NUM : " + lst.size());
		Iterator<WebElement> itr = lst.iterator();
		int count = 0;
		while (itr.hasNext()) {
			logger.info("=========================================================================ROW=>" + (count++) + " :" + row.getValue());
			WebElement trElem = itr.next();
			logger.info(trElem.getAttribute("class"));

			// getting no of columns in each row
			List<WebElement> tdlst = WebElementUtil.getTdElem(trElem);
			logger.info("COLUMNS NUM : " + tdlst.size());
			List<WebElement> tdlst1 = WebElementUtil.getSuccessor(trElem);
			logger.info("COLUMNS NUM : " + tdlst1.size());
			// need to check the select box
			Iterator<WebElement> itrtd = tdlst.iterator();
			while (itrtd.hasNext()) {
				WebElement tdElement = itrtd.next();
				String text = tdElement.getText();
				logger.info("===============================================CELL:" + text + " , " + tdElement.getAttribute("title"));

				if (text.equals(row.getValue()) || (!tdElement.getAttribute("title").equals("") && text.equals(tdElement.getAttribute("title")))) {
					logger.info(tdElement.getAttribute("title"));
					String id = tdElement.getAttribute("rowid");
					String chkid = id.split(row.getValueToAdd())[1];
					chkid = chkid.replace("_", " ");
					WebElement chkElement = driver.findElement(By.cssSelector("input[idColumn='" + chkid + "']"));
					chkElement.click();
					flag = true;
					break;
				}
			}
			// flag, set in the cell loop, also ends the row loop, so the table is not scanned
			// further.
			if (flag) {
				logger.info("Success....\n");
				break;
			}
		}
		if (!flag) {
			throw new DataNotFoundException();
		}
	}
	
	/**
	 * For each comma-separated piece in order, clicks the first input on the page whose value
	 * attribute equals it, then pauses 1000 ms. Pieces are not trimmed, so "A, B" looks for " B"
	 * with its leading space.
	 */
	public static void clickMultipleByValue(WebDriver driver, String values) throws InterruptedException{
		String[] val = values.split(",");
		WebElement checkBox = null;
		for(int idx=0;idx<val.length;idx++){
			checkBox = driver.findElement(By.xpath("//input[@value='"+val[idx]+"']"));
			checkBox.click();
			Thread.sleep(1000L);
		}
	}
	
	/**
	 * Static entry that passes the step's value unchanged to clickMultipleByValue.
	 */
	public static void actionCheckByVal(WebDriver driver, DataRow row) throws InterruptedException{
		String value = row.getValue();
		clickMultipleByValue(driver, value);
	}
	

	public void actionIsCheckedByAttrIndex(WebDriver driver, DataRow row) throws Exception {
		
		String [] locator = row.getObjId().split("=");
		String attr = locator[0];
		String val = locator[1];
		
		List<WebElement> inputBox = driver.findElements(By.xpath("//*[(@"+ attr +"='" + val + "')]"));
		
		if(inputBox.size() ==1){
			WebElement checkBox = WebElementUtil.getImmediateSuccessor(inputBox.get(0));
			new Actions(driver).moveToElement(inputBox.get(0)).build().perform();
			if (checkBox.isSelected()) {
				logger.info("Success");
			} else{
				throw new DataMatchException("CheckBox is not checked");
			}
		}else if(inputBox.size() > 1){
			// valueToAdd is 1-based, so "2" picks index 1. A non-number fails in parseInt, and a
			// position outside 1 to the match count fails in get.
			int index = Integer.parseInt(row.getValueToAdd())-1;
			new Actions(driver).moveToElement(inputBox.get(index)).build().perform();
			WebElement checkBox = WebElementUtil.getImmediateSuccessor(inputBox.get(index));
			if (checkBox.isSelected()) {
				logger.info("Success");
			} else{
				throw new DataMatchException("CheckBox is not checked");
			}
		}
		else
			throw new Exception("Unable to find any element with the xpath : //*[(@"+ attr +"='" + val + "')]");

	}
	
	/**
	 * Negated form of actionIsCheckedByAttrIndex with the same locator and index rules: a selected
	 * successor fails the step.
	 */
	public void actionIsNotCheckedByAttrIndex(WebDriver driver, DataRow row) throws Exception {
		
		String [] locator = row.getObjId().split("=");
		String attr = locator[0];
		String val = locator[1];
		
		List<WebElement> inputBox = driver.findElements(By.xpath("//*[(@"+ attr +"='" + val + "')]"));
		
		if(inputBox.size() ==1){
			WebElement checkBox = WebElementUtil.getImmediateSuccessor(inputBox.get(0));
			new Actions(driver).moveToElement(inputBox.get(0)).build().perform();
			if (checkBox.isSelected()) {
				throw new DataMatchException("CheckBox is checked");
			} else{
				logger.info("Success");
			}
		}else if(inputBox.size() > 1){
			int index = Integer.parseInt(row.getValueToAdd())-1;
			new Actions(driver).moveToElement(inputBox.get(index)).build().perform();
			WebElement checkBox = WebElementUtil.getImmediateSuccessor(inputBox.get(index));
			if (checkBox.isSelected()) {
				throw new DataMatchException("CheckBox is checked");
			} else{
				logger.info("Success");
			}
		}
		else
			throw new Exception("Unable to find any element with the xpath : //*[(@"+ attr +"='" + val + "')]");

	}
	
	/**
	 * Same as actionIsCheckedByAttrIndex, but the matched element itself must be selected rather
	 * than its immediate successor.
	 */
	public void actionIsCheckedByAttrIndex2(WebDriver driver, DataRow row) throws Exception {
		
		String [] locator = row.getObjId().split("=");
		String attr = locator[0];
		String val = locator[1];
		
		List<WebElement> inputBox = driver.findElements(By.xpath("//*[(@"+ attr +"='" + val + "')]"));
		
		if(inputBox.size() ==1){
			WebElement checkBox = inputBox.get(0);
			new Actions(driver).moveToElement(inputBox.get(0)).build().perform();
			if (checkBox.isSelected()) {
				logger.info("Success");
			} else{
				throw new DataMatchException("CheckBox is not checked");
			}
		}else if(inputBox.size() > 1){
			int index = Integer.parseInt(row.getValueToAdd())-1;
			new Actions(driver).moveToElement(inputBox.get(index)).build().perform();
			WebElement checkBox = inputBox.get(index);
			if (checkBox.isSelected()) {
				logger.info("Success");
			} else{
				throw new DataMatchException("CheckBox is not checked");
			}
		}
		else
			throw new Exception("Unable to find any element with the xpath : //*[(@"+ attr +"='" + val + "')]");

	}
	
	/**
	 * Negated form of actionIsCheckedByAttrIndex2: the matched element itself must be unselected.
	 */
	public void actionIsNotCheckedByAttrIndex2(WebDriver driver, DataRow row) throws Exception {
		
		String [] locator = row.getObjId().split("=");
		String attr = locator[0];
		String val = locator[1];
		
		List<WebElement> inputBox = driver.findElements(By.xpath("//*[(@"+ attr +"='" + val + "')]"));
		
		if(inputBox.size() ==1){
			WebElement checkBox = inputBox.get(0);
			new Actions(driver).moveToElement(inputBox.get(0)).build().perform();
			if (checkBox.isSelected()) {
				throw new DataMatchException("CheckBox is checked");
			} else{
				logger.info("Success");
			}
		}else if(inputBox.size() > 1){
			int index = Integer.parseInt(row.getValueToAdd())-1;
			new Actions(driver).moveToElement(inputBox.get(index)).build().perform();
			WebElement checkBox = inputBox.get(index);
			if (checkBox.isSelected()) {
				throw new DataMatchException("CheckBox is checked");
			} else{
				logger.info("Success");
			}
		}
		else
			throw new Exception("Unable to find any element with the xpath : //*[(@"+ attr +"='" + val + "')]");

	}
	
	/**
	 * Drives box objId to the state given in value. Boolean.parseBoolean yields true only for
	 * "true" in any case, so other text, empty or null means unchecked. A click happens only when
	 * isSelected differs from the wanted state, so running the step twice leaves the same state.
	 */
	public void actionSetCheckbox(WebDriver driver, DataRow row){
		
		WebElement chkbox = WebElementUtil.getElementById(driver, row.getObjId());
		new Actions(driver).moveToElement(chkbox).perform();
		Boolean state = Boolean.parseBoolean(row.getValue());
		if(state){
			if(chkbox.isSelected())
				logger.info("Checkbox is already selected");
			else
				chkbox.click();
		}else{
			if(chkbox.isSelected())
				chkbox.click();
			else{
				logger.info("Checkbox is already deselected");
			}
		}
		logger.info("Success....\n");
	}
}
