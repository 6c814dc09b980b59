/*
 * Implements Selenium test steps that act on HTML tables, grids, dashboards and graded question
 * sections. Each public action takes a WebDriver and a DataRow whose objId, value, ulObj and
 * valueToAdd fields carry locators and expected data. An action returns normally when the step
 * passes and throws a checked exception such as DataMatchException or FailedTaskException when it
 * fails. The task-status actions share three helpers: a row finder, a status reader, and a polling
 * step that clicks whichever known refresh button is visible and gives up after a fixed count. The
 * context-menu actions find a cell through its column header's index and its text, then pass it to
 * one of two ctxMenu overloads, while the grid-capture actions push one header-to-cell map per row
 * into the shared GridData store. The logger is the only field, so each action depends only on the
 * page and the DataRow it receives.
 */
package com.renrevan.qaautomation.handler.custom;

import com.renrevan.qaautomation.exception.DataMatchException;
import com.renrevan.qaautomation.exception.DataNotFoundException;
import com.renrevan.qaautomation.exception.FailedTaskException;
import com.renrevan.qaautomation.exception.UnsortedDataException;
import com.renrevan.qaautomation.handler.AbstractElementHandler;
import com.renrevan.qaautomation.handler.SelectListHandler;
import com.renrevan.qaautomation.pojo.DataRow;
import com.renrevan.qaautomation.pojo.DateTime;
import com.renrevan.qaautomation.pojo.GridData;
import com.renrevan.qaautomation.util.AutomationUtil;
import com.renrevan.qaautomation.util.QAAutomationConstants;
import com.renrevan.qaautomation.util.WebElementUtil;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;
import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.interactions.Actions;

/**
 * This Handler is a Custom Handler for <b>TABLE</b>.
 * It performs operation on Tables or elements placed in Tables.                 
 * It extends the {@link AbstractElementHandler} class.
 */
public class TableHandler extends AbstractElementHandler{
	
	/**
	 * Static, because the static methods findExp, actionGetGridData and actionVerifyTableData log
	 * through it as well as the instance actions.
	 */
	public static final Logger logger = Logger.getLogger(TableHandler.class);
	
	
	/**
	 * Clicks the first td, in document order, whose text contains row value as a substring, so a
	 * value of 12 also matches a cell reading 123. When no cell matches, findElement throws
	 * NoSuchElementException and the step fails.
	 */
	public void actionCellClick(WebDriver driver,DataRow row){
		logger.info("Inside Cell Click:---------");
		// The value sits between single quotes in the XPath, so it must not itself contain a
		// single quote.
		By identifier=By.xpath("//td[contains(text(),'"+row.getValue()+"')]");
		WebElement element=driver.findElement(identifier);
		element.click();
	}
	
	/**
	 * Waits through AutomationUtil.chkForElementById for the element whose id is objId. It then
	 * sends a CONTROL keystroke, moves the mouse onto the element, focuses it and clicks it by
	 * script, and finally blocks for four seconds.
	 */
	public void actionClick(WebDriver driver, DataRow row) {	
		logger.info("Inside Table Operation:--------------- ");
		AutomationUtil.chkForElementById(driver, row.getObjId());
		WebElement elem = WebElementUtil.getElementById(driver, row.getObjId());
		elem.sendKeys(Keys.CONTROL);
		
		Actions actions = new Actions(driver);
		actions.moveToElement(elem).perform();

		JavascriptExecutor executor = (JavascriptExecutor)driver;
		executor.executeScript("arguments[0].focus();", elem);

		// A script click calls the DOM click directly, so it works even when the element is
		// covered or outside the viewport, where WebElement.click would be rejected.
		executor.executeScript("arguments[0].click();",elem);

		try {
			// A fixed pause of 4000 ms follows the click. If the thread is interrupted here, only
			// the stack trace is printed and the step still logs success.
			Thread.sleep(4000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		logger.info("Success....\n");
	}
	
	
	
	/**
	 * Matches any element whose text contains value. The text, title and tag are logged for
	 * diagnosis, and the context menu is opened on the element that WebElementUtil.getPredecessor
	 * returns for it, not on the matched element.
	 */
	public void actionRecCtx(WebDriver driver, DataRow drow) {	
		logger.info("Inside actionCTX");
		
		WebElement tdElement = driver.findElement(By.xpath("//*[contains(text(), '"+drow.getValue()+"')]"));
		logger.info("Element found with text : "+tdElement.getText());
		logger.info("Element found with text : "+tdElement.getAttribute("title"));
		logger.info("Element found with text : "+tdElement.getTagName());
		
		ctxMenu(driver, drow, WebElementUtil.getPredecessor(tdElement));
		logger.info("Success....\n");
	}
	
	/**
	 * Opens the context menu on tdElement through AutomationUtil.ctxMenu, then clicks the menu
	 * entry by script. The entry is the input whose value attribute equals ulObj.
	 */
	public void ctxMenu(WebDriver driver, DataRow drow, WebElement tdElement) {
		logger.info("Inside ctxMenu");
		
		AutomationUtil.ctxMenu(driver, tdElement);
		WebElement element = null;
		WebElementUtil.getElementById(driver, drow.getObjId());
		
		logger.info("Search by value : "+drow.getUlObj());
		// The search runs across the whole page rather than inside the menu, so the first input in
		// document order whose value equals ulObj is used. When none exists, findElement throws
		// NoSuchElementException.
		element = driver.findElement(By.cssSelector("input[value='"+drow.getUlObj()+"']"));
		logger.info("ID : "+element.getAttribute("id"));
		logger.info("Name : "+element.getAttribute("name"));
		logger.info("TAG : "+element.getTagName());
		logger.info("TITLE : "+element.getAttribute("title"));
		
		JavascriptExecutor executor = (JavascriptExecutor)driver;
		// The click goes through JavaScript, so it reaches the entry even if it is not treated as
		// interactable.
		executor.executeScript("arguments[0].click();",element);
		
		logger.info("Success....\n");
	}
	
	/**
	 * Walks the rows that WebElementUtil.byText returns for objId and value. For every cell whose
	 * visible text equals value exactly, it opens the context menu through ctxMenu. The loop has
	 * no break, so two matching cells cause two menu openings and two clicks on the ulObj entry.
	 */
	public void actionCTX(WebDriver driver, DataRow drow) {		
		logger.info("Inside actionCTX");
		
		List<WebElement> list = WebElementUtil.byText(driver, drow.getObjId(), drow.getValue());
		logger.info("List Size : "+list.size());
		WebElement tdElement;
		for(WebElement trElement : list){
			
			JavascriptExecutor executor = (JavascriptExecutor)driver;
			// scrollIntoView(true) aligns the top of the row with the top of the viewport before
			// its cells are read.
			executor.executeScript("arguments[0].scrollIntoView(true);",trElement);
			
			List<WebElement> td_collection=trElement.findElements(By.xpath(QAAutomationConstants.ATTR_TD)); 
			logger.info("td_collection Size : "+list.size());
			for(WebElement tdElement2 : td_collection){
				
				executor = (JavascriptExecutor)driver;
				executor.executeScript("arguments[0].scrollIntoView(true);",tdElement2);
				
				logger.info("Checking for drow.getValue() =  "+tdElement2.getText());
				// The row list came from a text search, but the test here is exact equality, so a
				// cell reading "Task 10" is not chosen for a value of "Task 1".
				if(tdElement2.getText().equals(drow.getValue())){
					logger.info("Match Found");
					tdElement = tdElement2;
					ctxMenu(driver, drow, tdElement);
				}
			}
		}
		logger.info("Success....\n");
	}
	
	/**
	 * Runs the same row and cell scan as actionCTX, without the scrolling, and then moves the
	 * driver to another window. Use it when the chosen menu entry opens a new window or tab.
	 */
	public void actionCTXNewWindow(WebDriver driver, DataRow drow) {		
		logger.info("Inside actionCTX");
		
		driver.getWindowHandle();
		List<WebElement> list = WebElementUtil.byText(driver, drow.getObjId(), drow.getValue());
		logger.info("List Size : "+list.size());
		WebElement tdElement;
		for(WebElement trElement : list){
			List<WebElement> td_collection=trElement.findElements(By.xpath(QAAutomationConstants.ATTR_TD)); 
			logger.info("td_collection Size : "+list.size());
			for(WebElement tdElement2 : td_collection){
				logger.info("Checking for drow.getValue() =  "+tdElement2.getText());
				if(tdElement2.getText().equals(drow.getValue())){
					logger.info("Match Found");
					tdElement = tdElement2;
					ctxMenu(driver, drow, tdElement);
				}
			}
		}
		
		// switch to the last opened window
		for (String winHandle : driver.getWindowHandles()) {
			// Each pass replaces the previous switch, so only the last handle in the iteration
			// order of getWindowHandles remains current.
			driver.switchTo().window(winHandle);
		}
		
		logger.info("Success....\n");
	}
	
	/**
	 * Closes the window the driver currently points at, then switches through the remaining
	 * handles. The driver ends on the last handle listed, which is the original window when
	 * exactly one window remains.
	 */
	public void actionSwitchOriginalWindow(WebDriver driver, DataRow drow) {
		
		driver.getWindowHandle();
		//close new tab.
		driver.close();
		// After close() the driver has no current window, so a switch is needed before any further
		// command. If no window is left, the loop does nothing.
		for (String winHandle : driver.getWindowHandles()) {
			driver.switchTo().window(winHandle);
		}
	}
	
	
	/**
	 * This action method is used to perform common task status action. 
	 * If task is done, it returns with success or else, it throws FailedTaskException. 
	 * @throws FailedTaskException 
	 *  
	 */
	public void actionCommonTaskStatus(WebDriver driver, DataRow drow) throws FailedTaskException {
		// Collects the rows that contain a cell equal to value and reads the status of the first
		// row whose cell equals value. This action does not poll, so a task that is still in
		// progress fails the step at once.
		List<WebElement> taskList = getTableRowsByTableIdAndTableCellText(driver, drow.getObjId(), drow.getValue());
		// getTaskStatus returns the literal FAILED when no row matches, so a task that is missing
		// from the table also throws FailedTaskException.
		String status = getTaskStatus(drow.getValue(), taskList);
		if(QAAutomationConstants.PASSED_STATUS.equals(status)){
			logger.info("Task status is passed");
		}else{
			logger.info("Task status is not passed");
			throw new FailedTaskException();
		}
		logger.info("Success....\n");
	}
	
	/**
	 * Checks that a task started recently. It finds the task row by value and reads the cell whose
	 * columnname attribute equals valueToAdd. That text is parsed with ulObj as a SimpleDateFormat
	 * pattern and compared with DateTime.getCalendar(). The step passes only when the difference
	 * is under 300 seconds.
	 */
	public void actionCommonTaskDateTime(WebDriver driver, DataRow row) throws FailedTaskException, DataMatchException, ParseException {
		String taskStartTime = null;
		
		List<WebElement> taskList = getTableRowsByTableIdAndTableCellText(driver, row.getObjId(), row.getValue());
		// getMatchingTaskRow returns the first row holding a cell equal to value. The string
		// argument does not influence which row is chosen.
		WebElement taskRow = getMatchingTaskRow(row.getValue(), taskList, "PASSED");
		List<WebElement> td_tags=taskRow.findElements(By.xpath(QAAutomationConstants.ATTR_TD));
		logger.info(td_tags.size());
		for(WebElement tdElement : td_tags){
			logger.info("checking for element : "+tdElement.getText());
			// The first cell whose columnname matches wins. If none matches, taskStartTime stays
			// null and the parse below throws.
			if(tdElement.getAttribute("columnname").equals(row.getValueToAdd())){
				taskStartTime = tdElement.getText();
				break;
			}
		}
		
		Calendar taskStartTimeCalendar = Calendar.getInstance();
		
		// ulObj must be a SimpleDateFormat pattern that matches the UI text exactly. Otherwise
		// parse throws ParseException, which this method declares.
		SimpleDateFormat sdf = new SimpleDateFormat(row.getUlObj());
		taskStartTimeCalendar.setTime(sdf.parse(taskStartTime));
		logger.info("Time from UI : "+taskStartTime);
		// The reference time is formatted with the same pattern so the two values can be compared
		// by eye in the log.
		logger.info("Time To Verify : "+new SimpleDateFormat(row.getUlObj()).format(DateTime.getCalendar().getTime()));
		int timeGap = AutomationUtil.getTimeDifferenceinSeconds(taskStartTimeCalendar, DateTime.getCalendar());
		// Worked example: a gap of 299 seconds passes, while 300 seconds or more throws
		// DataMatchException.
		if(timeGap < 300){ //5 mins
			logger.info("Success");
		}else{
			throw new DataMatchException();
		}
		
	}
	
	/**
	 * This action method is used to Check Task Status. 
	 * If task is done, it returns with success or else, it throws FailedTaskException. 
	 * @throws FailedTaskException 
	 * @throws InterruptedException 
	 *  
	 */
	public void actionCTS(WebDriver driver, DataRow row) throws InterruptedException, FailedTaskException{
		// Polls in two phases. The first phase waits until at least one row contains value; the
		// second waits while the status reads INPROGRESS. Only a final status equal to
		// PASSED_STATUS passes.
		List<WebElement> taskList = getTableRowsByTableIdAndTableCellText(driver, row.getObjId(), row.getValue());
		// retry is reset to 0 before each phase, so each phase has its own budget of waitForStatus
		// calls. The 80th call in a phase throws, which allows roughly 80 × 4 s, about five
		// minutes plus page time, per phase.
		int retry = 0;
		while(taskList.size() == 0){
			retry = waitForStatus(driver, retry);
			taskList = getTableRowsByTableIdAndTableCellText(driver, row.getObjId(), row.getValue());
		}

		String status = getTaskStatus(row.getValue(), taskList);
		retry = 0;
		// The test ignores case, so any casing of INPROGRESS keeps polling. Every other status
		// ends the loop, including the literal FAILED returned when the task row vanishes.
		while(status.equalsIgnoreCase("INPROGRESS")){
			retry = waitForStatus(driver, retry);
			taskList = getTableRowsByTableIdAndTableCellText(driver, row.getObjId(), row.getValue());
			status = getTaskStatus(row.getValue(), taskList);
		}
		if(QAAutomationConstants.PASSED_STATUS.equals(status)){
			logger.info("Task status is passed");
			logger.info("Success....\n");
		}else{
			logger.info("Task status is not passed");
			throw new FailedTaskException("Task status is not passed");
		}
		
	}


	/**
	 * Performs one polling step. It sleeps one second, clicks the first displayed refresh button
	 * in a fixed priority order, sleeps three more seconds and returns the incremented retry
	 * count.
	 */
	private int waitForStatus(WebDriver driver, int retry) throws InterruptedException, FailedTaskException {
		Thread.sleep(1000);
		// Checking findElements(...).size() first means a missing button is skipped rather than
		// raising NoSuchElementException from findElement. A button that is present but hidden is
		// also skipped.
		if(driver.findElements(By.id("ctl00_cphMain_Common_TaskStatus_btnGetStatus")).size() != 0 && driver.findElement(By.id("ctl00_cphMain_Common_TaskStatus_btnGetStatus")).isDisplayed()){
			driver.findElement(By.id("ctl00_cphMain_Common_TaskStatus_btnGetStatus")).click();
		}else if(driver.findElements(By.id("SMDashboardRefreshButton")).size() != 0 && driver.findElement(By.id("SMDashboardRefreshButton")).isDisplayed()){
			driver.findElement(By.id("SMDashboardRefreshButton")).click();
		}else if(driver.findElements(By.id("btnGetTasks")).size() != 0 && driver.findElement(By.id("btnGetTasks")).isDisplayed()){
			driver.findElement(By.id("btnGetTasks")).click();
		}else if(driver.findElements(By.id("reconTaskStatus_btnGetTasks")).size() != 0 && driver.findElement(By.id("reconTaskStatus_btnGetTasks")).isDisplayed()){
			driver.findElement(By.id("reconTaskStatus_btnGetTasks")).click();
		}else{
			throw new FailedTaskException("Refresh button is not present");
		}
		logger.info("Sleeping for 3 sec...");
		Thread.sleep(3000);
		retry++;
		// The count reaches 80 on the 80th call of a phase, so that call throws after its own
		// sleeps instead of returning.
		if(retry == 80) throw new FailedTaskException("Task Status Timeout. Task inprogress.");
		return retry;
	}
	
	
	/**
	 * This methods fetches the log string from the UI. It compares the string with
	 * the string present in the excel sheet.  
	 * @throws DataMatchException 
	 * @throws FailedTaskException 
	 *  
	 */
	public void actionLog(WebDriver driver, DataRow drow) throws FailedTaskException, DataMatchException{
		
		// Finds the task row by value and takes its ninth td (zero-based index 8). It then reads
		// the title of the first element that WebElementUtil.getSuccessor returns for that cell,
		// and compares that title exactly with ulObj.
		List<WebElement> taskList = getTableRowsByTableIdAndTableCellText(driver, drow.getObjId(), drow.getValue());
		// When no row has a cell equal to value, this returns null, and the next findElements call
		// throws NullPointerException.
		WebElement taskRow = getMatchingTaskRow(drow.getValue(), taskList, null);
		List<WebElement> td_collection=taskRow.findElements(By.xpath(QAAutomationConstants.ATTR_TD));
		
		//8 is the index of the column for log
		WebElement tdele = WebElementUtil.getSuccessor(td_collection.get(8)).get(0);
		// The log text is read from the title attribute rather than the visible text, so the full
		// tooltip text is compared.
		String strFrmUi = tdele.getAttribute(QAAutomationConstants.ATTR_TITLE);
		// Carriage returns and line feeds are removed, not replaced with spaces. A title of
		// "Task\r\ndone" becomes "Taskdone", so ulObj must omit the break as well.
		strFrmUi = strFrmUi.replaceAll("(\\r|\\n)", "");
		
		logger.info("strFrmUi > "+strFrmUi);
		logger.info("strFrmFile > "+drow.getUlObj());
		
			if(drow.getUlObj().equals(strFrmUi)){	
				logger.info("Success....\n");
			}
			else 
				throw new DataMatchException("The text on UI is '"+strFrmUi+"' instead of "+drow.getUlObj());

		
	}
	
	
	/**
	 * This action method is used to compare the Type of the Entry Break.
	 * If type matches, it returns with success or else, it throws DataMatchException. 
	 * @throws DataMatchException
	 *  
	 */
	public void actionRowCmp(WebDriver driver, DataRow drow) throws DataMatchException{
		// WebElementUtil.getBreakTyp supplies the type text for table objId and entry ulObj. The
		// step passes when that text contains value, so a value of "Open" passes against "Open -
		// Manual".
		String expTyp =WebElementUtil.getBreakTyp(driver, drow.getObjId(),drow.getUlObj());
		logger.info("expTyp  :: "+expTyp);		
		if(expTyp.contains(drow.getValue())){	
			logger.info("Success....\n");
		}else{
			throw new DataMatchException();
		}
		
	}
	
	
	/**
	 * Reads the td cells that WebElementUtil.getTdElem returns under the element objId, and passes
	 * when AutomationUtil.checkListForOrder accepts their order.
	 */
	public void actionIsSorted(WebDriver driver, DataRow drow) throws UnsortedDataException{
		List<WebElement> options = WebElementUtil.getTdElem(WebElementUtil.getElementById(driver, drow.getObjId()));
		if(!AutomationUtil.checkListForOrder(options)){
			throw new UnsortedDataException();
		}
		logger.info("Success....\n");
	}
	/**
	 * This action method is used to perform First common task status action. 
	 * If task is done, it returns with success or else, it throws FailedTaskException. 
	 * @throws FailedTaskException 
	 *  
	 */
	public void actionStatusRef(WebDriver driver, DataRow drow) throws FailedTaskException {
		// Works like actionCommonTaskStatus, except that the task name comes from ulObj instead of
		// value, for both the row search and the status lookup.
		List<WebElement> taskList = getTableRowsByTableIdAndTableCellText(driver, drow.getObjId(), drow.getUlObj());
		String status = getTaskStatus(drow.getUlObj(), taskList);
		if(QAAutomationConstants.PASSED_STATUS.equals(status)){
			logger.info("Success....\n");
		}else{
			throw new FailedTaskException();
		}
	}
	
	/**
	 * Only confirms that WebElementUtil.getCellByTitle finds a cell for this row, and logs the
	 * cell's title. If that call throws, the step fails.
	 */
	public void actionFilter(WebDriver driver, DataRow drow) {
		WebElement elem = WebElementUtil.getCellByTitle(driver, drow);
		logger.info("Title Of Element Found is : "+elem.getAttribute(QAAutomationConstants.ELEM_TITLE));
		logger.info("Success....\n");
	}

	/**
	 * This action is used to validate the values of the total records and open breaks displayed on DashBoard.
	 * @throws DataMatchException
	 */
	public void actionDashBoardStatus(WebDriver driver, DataRow drow) throws DataMatchException {
		// value holds "name,total,open", for example "Recon A, 120, 7". The first row with a cell
		// equal to "Recon A" is used, and its sixth and seventh cells (indexes 5 and 6), trimmed,
		// must read "120" and "7".
		Boolean valueMatched=false;
		String totalRecords = null;
		String openBreaks = null;
		// Fewer than three comma-separated parts cause ArrayIndexOutOfBoundsException on the lines
		// below.
		String[] values = drow.getValue().split(",");
		String automationNameFromFile = values[0].trim();
		String totalRecordsFromFile = values[1].trim();
		String openBreaksFromFile = values[2].trim();
		List<WebElement> trElementList = getTableRowsByTableIdAndTableCellText(driver, drow.getObjId(), automationNameFromFile);
		// When no row contains the name, get(0) throws IndexOutOfBoundsException.
		WebElement trElement = trElementList.get(0);
		WebElement totRecElement = getTableCellByRowElementAndIndex(trElement, 5);
		WebElement openBreaksElement = getTableCellByRowElementAndIndex(trElement, 6);
		totalRecords = totRecElement.getText();
		openBreaks = openBreaksElement.getText();
		if (totalRecords.trim().equals(totalRecordsFromFile) && openBreaks.trim().equals(openBreaksFromFile)) 
			valueMatched = true;
		
		
		if(valueMatched) logger.info("Success....\n");
		else throw new DataMatchException();

	}
	
	/**
	 * value holds up to six comma-separated fields. The first field locates a div inside the
	 * dashboard objId, and each later field is checked against the next sibling of the element
	 * that the previous field used. The first mismatch throws DataMatchException, and fields
	 * beyond the sixth are skipped by the default branch.
	 */
	public void actionDashBoardStatusNew(WebDriver driver, DataRow drow) throws DataMatchException{
		System.out.println("here1");
		int i=0;
		// String.split drops trailing empty strings, so "Recon A,120," gives two fields and only
		// the total is checked.
		int feildsToVerify=drow.getValue().split(",").length;
		String automationNameFromFile=null;
		String totalRecordsFromFile=null;
		String openBreaksFromFile=null;
		String pendingbreaksFromfile;
		String myOpenbreaksFromfile;
		String myPendingBreaksFromfile;
		
		WebElement totalRecords=null;
		WebElement openBreaks=null;
		WebElement recon=null;
		WebElement pendingbreaks=null;
		WebElement myOpenbreaks=null;
		WebElement myPendingbreaks=null;
		
		WebElement dashboard = WebElementUtil.getElementById(driver, drow.getObjId());	
		
		// The switch runs its cases strictly in order, 0, 1, 2 and so on. This matters because
		// each case starts from the element stored by the case before it, for example openBreaks
		// from totalRecords.
		while(i<feildsToVerify){
			switch(i){
			case 0:
				automationNameFromFile = drow.getValue().split(",")[i].trim();
				
				// The title*= selector matches any div whose title contains the name, so "Recon A"
				// also matches a div titled "Recon AB". The first one found is used.
				recon = dashboard.findElement(By.cssSelector("div[title*='"+automationNameFromFile+"']"));
				logger.info(recon.getText());
				i++;
				break;
			case 1:
				totalRecordsFromFile = drow.getValue().split(",")[i].trim();
				// WebElementUtil.getNxtSib moves one element to the right of the previous value,
				// so the UI values must appear in the same order as the fields in value.
				totalRecords = WebElementUtil.getNxtSib(recon);
				logger.info(totalRecords.getText());
				if(!totalRecords.getText().trim().equals(totalRecordsFromFile)){
					throw new DataMatchException("Value on UI : "+totalRecords.getText()+" does not match");
				}
				i++;
				break;
				
			case 2:
				openBreaksFromFile = drow.getValue().split(",")[i].trim();
				openBreaks = WebElementUtil.getNxtSib(totalRecords);
				logger.info(openBreaks.getText());
				if(!openBreaks.getText().trim().equals(openBreaksFromFile)){
					throw new DataMatchException("Value on UI : "+openBreaks.getText()+" does not match");
				}
				i++;
				break;
				
			case 3:
				pendingbreaksFromfile = drow.getValue().split(",")[i].trim();
				pendingbreaks = WebElementUtil.getNxtSib(openBreaks);
				logger.info(pendingbreaks.getText());
				if(!pendingbreaks.getText().trim().equals(pendingbreaksFromfile)){
					throw new DataMatchException("Value on UI : "+pendingbreaks.getText()+" does not match");
				}
				i++;
				break;
				
			case 4:
				myOpenbreaksFromfile = drow.getValue().split(",")[i].trim();
				myOpenbreaks = WebElementUtil.getNxtSib(pendingbreaks);
				logger.info(myOpenbreaks.getText());
				if(!myOpenbreaks.getText().trim().equals(myOpenbreaksFromfile)){
					throw new DataMatchException("Value on UI : "+myOpenbreaks.getText()+" does not match");
				}
				i++;
				break;
				
			case 5:
				myPendingBreaksFromfile = drow.getValue().split(",")[i].trim();
				myPendingbreaks = WebElementUtil.getNxtSib(myOpenbreaks);
				logger.info(myPendingbreaks.getText());
				if(!myPendingbreaks.getText().trim().equals(myPendingBreaksFromfile)){
					throw new DataMatchException("Value on UI : "+myPendingbreaks.getText()+" does not match");
				}
				i++;
				break;
			default:
				i++;
				break;
			}
		
		}
		logger.info("Success"+"....");
	}
	
	/**
	 * The fields play different roles here: value is the dashboard id, ulObj is part of a div
	 * title, and objId is a fragment of an input id. The action hovers the matched div, then
	 * clicks the input inside the element returned by getPredecessor whose id contains objId.
	 */
	public void actionDashboardDetail(WebDriver driver, DataRow row){
		WebElement dashboard = WebElementUtil.getElementById(driver, row.getValue());
		WebElement recon = dashboard.findElement(By.cssSelector("div[title*='"+row.getUlObj()+"']"));
		Actions builder = new Actions(driver);
		builder.moveToElement(recon).perform();
		WebElement reconRow = WebElementUtil.getPredecessor(recon);
		WebElement actionElem = reconRow.findElement(By.cssSelector("input[id*='"+row.getObjId()+"']"));
		actionElem.click();
	}

	/**
	 * index is zero-based over the cells selected by ATTR_TD, so 5 gives the sixth cell. An index
	 * past the end throws IndexOutOfBoundsException.
	 */
	private WebElement getTableCellByRowElementAndIndex(
			WebElement trElement, int index) {
		List<WebElement> td_collection=trElement.findElements(By.xpath(QAAutomationConstants.ATTR_TD)); 
		return td_collection.get(index);
	}

	/**
	 * Returns the rows of table objId that have a cell whose visible text equals cellTxtToSearch
	 * exactly. Rows come back in document order. A row with two matching cells is added twice, and
	 * the result is an empty list when nothing matches.
	 */
	private List<WebElement> getTableRowsByTableIdAndTableCellText(
			WebDriver driver, String objId, String cellTxtToSearch) {
		List<WebElement> list = new ArrayList<WebElement>();
		WebElement rowElem = null;
		WebElement table_element = driver.findElement(By.id(objId));
		// The id() function in the expression resolves from the whole document. Only tr elements
		// that sit directly under a tbody directly under the element with that id are collected,
		// so rows of nested tables are excluded.
		List<WebElement> tr_collection=table_element.findElements(By.xpath("id('"+objId+"')/tbody/tr"));
		int row_num,col_num;
		row_num=1;
		for(WebElement trElement : tr_collection)
		{
			List<WebElement> td_collection=trElement.findElements(By.xpath(QAAutomationConstants.ATTR_TD)); 
			col_num=1;
			for(WebElement tdElement : td_collection)
			{
				// getText returns the rendered text, so a cell that is hidden or holds only
				// whitespace reads as empty and cannot match.
				if(cellTxtToSearch.equals(tdElement.getText())){
					rowElem = trElement;
					list.add(rowElem);
				}
				
			}
			row_num++;
		}
		
		return list;
	}
	
	/**
	 * Prints every row and cell of table objId to standard output with 1-based row and column
	 * numbers. It uses the same id()/tbody/tr row selection as the finder above.
	 */
	private void printTable(WebDriver driver, String objId ){
		WebElement table_element = driver.findElement(By.id(objId));
		List<WebElement> tr_collection=table_element.findElements(By.xpath("id('"+objId+"')/tbody/tr"));
		System.out.println("NUMBER OF ROWS IN THIS TABLE = "+tr_collection.size());
		int row_num,col_num;
		row_num=1;
		for(WebElement trElement : tr_collection)
		{
			List<WebElement> td_collection=trElement.findElements(By.xpath(QAAutomationConstants.ATTR_TD)); 
			System.out.println("NUMBER OF COLUMNS="+td_collection.size());
			col_num=1;
			for(WebElement tdElement : td_collection)
			{
				System.out.println("row # "+row_num+", col # "+
						col_num+ "text="+tdElement.getText());
				col_num++;
			}
			row_num++;
		}
	}
	
	/**
	 * This action method is used to verify Task status action. 
	 * If task is done, it returns with success or else, it throws FailedTaskException. 
	 * @throws FailedTaskException 
	 * @throws InterruptedException 
	 *  
	 */
	public void actionTaskStatus(WebDriver driver, DataRow drow) throws FailedTaskException, InterruptedException {
		
			// value holds "taskName,reconName". The rows containing reconName are collected, and
			// the first of them with a cell equal to taskName decides the status, polling while it
			// reads INPROGRESS.
			int retry =0 ;
			String[] value=drow.getValue().split(",");
			String taskName=value[0].trim();
			String reconName=value[1].trim();
			drow.getUlObj();
			
			
			// This action does not wait for rows to appear. With no matching row, getTaskStatus
			// returns FAILED at once, the polling loop is skipped, and the final check decides the
			// outcome.
			List<WebElement> taskList = getTableRowsByTableIdAndTableCellText(driver, drow.getObjId(), reconName);
			logger.info("SIZE :: "+taskList.size());
			
			String status = getTaskStatus(taskName, taskList);
			retry = 0;
			while(status.equalsIgnoreCase("INPROGRESS")){
				retry = waitForStatus(driver, retry);
				taskList = getTableRowsByTableIdAndTableCellText(driver, drow.getObjId(), reconName);
				status = getTaskStatus(taskName, taskList);
			}
			
			
			if(QAAutomationConstants.PASSED_STATUS.equals(status)){
				logger.info("Task status is passed");
				logger.info("Success....\n");
			}else{
				logger.info("Task status is not passed");
				throw new FailedTaskException("Task status is not passed");
			}
		
	
	}
	
	/**
	 * Finds the first row in taskList with a cell equal to taskName and reads its status. When no
	 * row matches, it returns the literal FAILED without reading any cell.
	 */
	private String getTaskStatus(String taskName, List<WebElement> taskList) {
		logger.info("Inside getTaskStatus method");
		logger.info("taskName :"+taskName);
		logger.info("taskList size :"+taskList.size());
		String status = "FAILED";
		WebElement taskRow = getMatchingTaskRow(taskName, taskList, status);
		if(taskRow != null){
			status = getCurrentRowTaskStatus(taskRow);
		}
		logger.info("Returning for task : "+taskName + ", Status : " + status);
		return status;
	}
	
	/**
	 * Scans the row's cells from left to right by textContent, which includes hidden text, unlike
	 * getText. The first cell that reads as passed or in progress decides the result, so an
	 * in-progress cell to the left of a passed cell yields INPROGRESS_STATUS. When neither
	 * appears, it returns FAILED_STATUS.
	 */
	private String getCurrentRowTaskStatus(WebElement taskRow) {
		logger.info("Inside getCurrentRowTaskStatus method");
		WebElement tdElement;
		List<WebElement> td_collection=taskRow.findElements(By.xpath(QAAutomationConstants.ATTR_TD)); 
		logger.info("td_collection size :"+td_collection.size());
		for(Iterator<WebElement> iterator=td_collection.iterator(); iterator.hasNext();){
			tdElement=iterator.next();
			logger.info("checking for element : "+tdElement.getAttribute("textContent"));
			// Matching is exact apart from the two spellings listed, so "passed" in lower case or
			// " PASSED " with spaces does not count.
			if(QAAutomationConstants.PASSED_STATUS.equals(tdElement.getAttribute("textContent")) || "Passed".equals(tdElement.getAttribute("textContent"))){
				logger.info("Passed found in the row hence setting status to Passed");
				return QAAutomationConstants.PASSED_STATUS;
			}else if(QAAutomationConstants.INPROGRESS_STATUS.equals(tdElement.getAttribute("textContent")) || "InProgress".equals(tdElement.getAttribute("textContent"))){
				return QAAutomationConstants.INPROGRESS_STATUS;
			}
		}
		
		logger.info("Success....\n");
		return QAAutomationConstants.FAILED_STATUS;
	}


	/**
	 * Returns the first row, in list order, that holds a cell whose visible text equals taskName,
	 * or null when none does. The status argument plays no part in the search.
	 */
	private WebElement getMatchingTaskRow(String taskName, List<WebElement> taskList, String status) {
		logger.info("Inside getMatchingTaskRow method");
		
			for(Iterator<WebElement> iterator=taskList.iterator(); iterator.hasNext();){
				WebElement taskRow=iterator.next();
				WebElement tdElement;
				List<WebElement> td_collection=taskRow.findElements(By.xpath(QAAutomationConstants.ATTR_TD)); 
				logger.info("td_collection size :"+td_collection.size());
				for(Iterator<WebElement> iterator1=td_collection.iterator(); iterator1.hasNext();){
					tdElement=iterator1.next();
					logger.info("checking for element : "+tdElement.getText());
					if(taskName.equals(tdElement.getText())){
						logger.info("Task Name Found");
						return taskRow;
					}
					
				}
			
			}
		return null;
	}
	/**
	 * This action method is used to verify Task status action. 
	 * If the status matches, it returns. 
	 *  
	 */
	public void actionTaskStatus1(WebDriver driver, DataRow drow)  {
		
		// value holds "taskName,reconName". Every tr under table objId is scanned, but only rows
		// past index 18 are examined. The action returns at the first such row whose first cell is
		// taskName, second cell is reconName and sixth cell equals valueToAdd exactly; otherwise
		// it throws RuntimeException.
		String[] value=drow.getValue().split(",");
		String taskName=value[0];
		String reconName=value[1];
	
		AutomationUtil.chkForElementById(driver, drow.getObjId());
		WebElement table = WebElementUtil.getElementById(driver, drow.getObjId());
		
		List<WebElement> allRows = table.findElements(By.tagName(QAAutomationConstants.ATTR_TR));
		for (WebElement row : allRows) {
			List<WebElement> cells = row.findElements(By.tagName(QAAutomationConstants.ATTR_TD));
		    // indexOf returns the zero-based position of the row in allRows, so rowIndex 19 is the
		    // twentieth tr.
		    int rowIndex = allRows.indexOf(row);
		    // Rows past index 18 must have between six and nine cells. More cells overflow the
		    // array, and fewer leave null slots that are read below.
		    String[] cellData = new String[9];
		    int j=0;
		    for (WebElement cell : cells) {
		        // Rows 0 to 18 are skipped entirely, and their cell texts are never read.
		        if(rowIndex > 18){
		        	cellData[j]=cell.getText();
		        	logger.info("celldata["+j+"]: "+cellData[j]);
		        	
		        }
		        j++;
		    }
		    
		    if(rowIndex > 18){
		    	logger.info("celldata[0] : "+cellData[0].trim()+"  taskName: "+taskName.trim()+" value[0]: "+value[0]);
		    	// The con and hash values are only logged; the nested ifs below recompute the same
		    	// comparisons to decide.
		    	boolean con1=cellData[0].trim().equals(taskName.trim());
		    	boolean con2=cellData[1].trim().equals(reconName.trim());
		    	boolean con3=cellData[0].trim().equals(value[0].trim());
		    	
		    	int hash1=cellData[0].trim().hashCode();
		    	int hash2=taskName.trim().hashCode();
		    	int hash3=cellData[0].trim().hashCode();
		    	
		    	logger.info("hash1 :"+hash1+"  hash2: "+hash2+"  hash3: "+hash3);
		    	
		    	int hash4=cellData[1].trim().hashCode();
		    	int hash5=reconName.trim().hashCode();
		    	
		    	logger.info("hash4 :"+hash4+"  hash5: "+hash5);
		    	logger.info("con1: "+con1+"  con2: "+con2+"   con3: "+con3);
		    	if(cellData[0].trim().equals(taskName.trim())){
		    		
		    		if(cellData[1].trim().equals(reconName.trim())){
		    			
		    			// The sixth cell is compared untrimmed, while the name cells are trimmed,
		    			// so padding around the status text causes a mismatch.
		    			if(cellData[5].equals(drow.getValueToAdd())) {
		    				logger.info("Status is: "+cellData[5]);
		    				return;
		    			}
		    			else if(cellData[5].equals("PASSED"));
		    				
		    		}	    	
		    	}
		    }		
		}	
		// The step reaches this throw when no examined row matches all three values.
		throw new RuntimeException("No row found for task "+taskName+" and recon "+reconName+" with status "+drow.getValueToAdd());
	}
	
	/**
	 * This action method is used to check the value in the text field. 
	 * If the value matches, it returns with success or else, it throws Exception. 
	 * @throws Exception 
	 *  
	 */
	public void actionTextCheck(WebDriver driver, DataRow row) throws Exception {
		// The XPath already requires a td whose title equals ulObj, and the same title is read
		// back. Once that cell exists, the step passes when ulObj, trimmed, equals value. A
		// missing cell throws NoSuchElementException.
		String tdText = driver.findElement(By.xpath("//td[@title='"+row.getUlObj()+"']")).getAttribute("title");
		logger.info("Text: "+tdText);
		if (tdText.trim().equals(row.getValue())) {
			logger.info("Value checked...");
			logger.info("Success..");
		}
		
		else throw new Exception("The value '"+tdText+"' in the textfield does not matches with the sheet value '"+row.getValue()+"'");
		
	}
	
	/**
	 * Finds the column by a header div whose textContent equals valueToAdd, ignoring case, and
	 * takes its columnindex. It then scans the td cells with that index for one whose textContent
	 * equals value, and opens the context menu on it. A missing value throws a plain Exception.
	 */
	public void actionXLGridCTX(WebDriver driver, DataRow row) throws Exception {
		String colIdx = null;
		WebElement tbl = WebElementUtil.getElementById(driver, row.getObjId());
		List<WebElement> header = new ArrayList<WebElement>();
		// Every div under the grid is fetched, and one attribute request is made per div, so the
		// time taken grows with the grid's size.
		List<WebElement> eles = tbl.findElements(By.xpath(".//div"));
		for(WebElement e: eles){
			if(e.getAttribute("textContent").equalsIgnoreCase(row.getValueToAdd())){
				header.add(e);
			}
		}
		logger.info("Header size : "+header.size());
		for (WebElement hd : header) {
			// The first matching header with a columnindex attribute wins. If none has one, colIdx
			// stays null, the XPath below looks for index='null', finds nothing, and the final
			// else throws.
			if(hd.getAttribute("columnindex")!= null){
				logger.info("text : "+hd.getText() + "   tag name : "+hd.getTagName() + "   columnindex : "+hd.getAttribute("columnindex")+"   columnname  :  "+hd.getAttribute("columnname"));
				colIdx = hd.getAttribute("columnindex");
				new Actions(driver).moveToElement(hd).perform();
				break;
			}
		}

		// The leading .// keeps this search inside tbl.
		List<WebElement> values = tbl.findElements(By.xpath(".//td[@index='"
				+ colIdx + "']"));
		logger.info(values.size());
		if (!values.isEmpty()) {
			int valNum = 0;
			// valNum counts the cells visited. The equality test runs before the end check, so a
			// match on the last cell breaks out before the throw. With three cells and no match,
			// the third pass throws.
			for (WebElement uniqueVal : values) {
				valNum++;
				
				JavascriptExecutor executor = (JavascriptExecutor)driver;
				// The script focus is only a side effect on the page; the text test that follows
				// does not depend on it.
				executor.executeScript("arguments[0].focus();", uniqueVal);
				
				logger.info(uniqueVal.getAttribute("textContent"));
				if(uniqueVal.getAttribute("textContent").equals(row.getValue())){
					ctxMenu(driver, row, uniqueVal);
					break;
				}
				
				if (valNum == values.size()) {
					logger.info("Value not available on grid.");
					throw new Exception();
				}
			}

		} else {
			throw new Exception();
		}
	}
	
	/**
	 * Like actionXLGridCTX, but for grids built from divs. The header must have a direct text node
	 * equal to valueToAdd, value cells are div elements with the matching index, each cell is
	 * hovered and compared by visible text, and the four-argument ctxMenu is used.
	 */
	public void actionNeoGridCTX(WebDriver driver, DataRow row) throws Exception {
		String colIdx = null;
		
		WebElement tbl = WebElementUtil.getElementById(driver, row.getObjId());
		WebElement commonDivId = tbl.findElement(By.xpath(".//*"));
		String divId = commonDivId.getAttribute("id");
		
		logger.info("Common div ID : "+divId);
		
		List<WebElement> header = tbl.findElements(By.xpath(".//div[(text()='"+row.getValueToAdd()+"')]"));
		
		logger.info("Header size : "+header.size());

		for (WebElement hd : header) {
			if(hd.getAttribute("columnindex")!= null){
				logger.info("text : "+hd.getText() + "   tag name : "+hd.getTagName() + "   columnindex : "+hd.getAttribute("columnindex")+"   columnname  :  "+hd.getAttribute("columnname"));
				colIdx = hd.getAttribute("columnindex");
				new Actions(driver).moveToElement(hd).perform();
				break;
			}
		}

		List<WebElement> values = tbl.findElements(By.xpath(".//div[@index='" + colIdx + "']"));
		logger.info("Size: "+values.size());
		if (!values.isEmpty()) {
			int valNum = 0;
			for (WebElement uniqueVal : values) {
				valNum++;
			
				new Actions(driver).moveToElement(uniqueVal).perform();
			
				
				logger.info(uniqueVal.getText());
				if(uniqueVal.getText().equals(row.getValue())){
					
					ctxMenu(driver, row, uniqueVal, divId);
					break;
				}
				
				if (valNum == values.size()) {
					logger.info("Value not available on grid.");
					throw new Exception();
				}
			}

		} else {
			throw new Exception();
		}
	}
	
	/**
	 * ulObj is a path of menu labels separated by ">", such as "Export>Excel>All". The method
	 * hovers "Export", waits, hovers "Excel", waits, then clicks "All", all inside the element
	 * whose id is divId + "_contextMenu".
	 */
	public void ctxMenu(WebDriver driver, DataRow drow, WebElement tdElement, String divId) throws Exception {
		logger.info("Inside ctxMenu");
		
		AutomationUtil.ctxMenu(driver, tdElement);
		WebElement element = null;
		
		String[] subMenu = drow.getUlObj().split(">");
		int idx = 0, revIdx=0;
		// idx is the number of hovers before the click: two for three labels, one for two, and
		// zero otherwise. A path of four or more labels therefore clicks only its first label.
		if(subMenu.length == 3)
			idx = 2;
		else if(subMenu.length == 2)
			idx = 1;
		else 
			idx = 0;
		
		
		logger.info("UI id :  "+divId +"_contextMenu");
		
		element = driver.findElement(By.id(divId +"_contextMenu"));
		
		// i counts down from idx to 0, while revIdx counts up from 0. The labels are therefore
		// used from left to right, and the click happens at i == 0 on subMenu[idx].
		for(int i = idx; i >= 0; i--){
			
			if(i == 0){
				
				// Only the first matching span is used, because num stays 0. When no span matches,
				// nothing is clicked and the method still logs success.
				List<WebElement> menu = element.findElements(By.xpath(".//span[(text()='"+subMenu[revIdx]+"')]"));
				int num = 0;
				
				if(num < menu.size()){
					
					if(!menu.get(num).isDisplayed()){
						// num == menu.size()-1 holds only when exactly one span matched. In that
						// case the element whose id is valueToAdd is clicked through the mouse
						// before the throw.
						if(num == menu.size()-1 && !menu.get(num).isDisplayed()){
							new Actions(driver).moveToElement(driver.findElement(By.id(drow.getValueToAdd()))).click().build().perform();
						}
						throw new Exception("Element disabled or hidden.");
					}
					
					logger.info("Text : "+menu.get(num).getText());
					menu.get(num).click();
				}
					
			}else{	
				// Intermediate labels use findElement, so a missing label throws
				// NoSuchElementException and stops the path.
				WebElement menu = element.findElement(By.xpath(".//span[(text()='"+subMenu[revIdx]+"')]"));
				
				logger.info("Text : "+menu.getText());
				
				new Actions(driver).moveToElement(menu).perform();
				// Pauses one second after each hover before the next label is searched.
				Thread.sleep(1000);
				revIdx++;
			}
			
		}
		logger.info("Success....\n");
	}
	
	/**
	 * ulObj is the id of the container, and objId is a single class name. By.className does not
	 * accept compound names containing spaces. The first descendant with that class is clicked.
	 */
	public void actionChildClick(WebDriver driver, DataRow row){
		WebElement tr = WebElementUtil.getElementById(driver, row.getUlObj());
		
		tr.findElement(By.className(row.getObjId())).click();
	}
	
	public void actionTextClick(WebDriver driver, DataRow row) throws Exception{
		
		// Unlike actionCellClick, the td's direct text must equal value exactly. The click is sent
		// by script.
		WebElement txtClk = driver.findElement(By.xpath("//td[(text()='"+row.getValue()+"')]"));
		JavascriptExecutor executor = (JavascriptExecutor)driver;
		executor.executeScript("arguments[0].click();",txtClk);
		
		logger.info("Success....\n");
	}
	
	/**
	 * objId is a path of one to four parts separated by ">", mapped in order onto the grade1,
	 * grade2, grade3 and col attributes of a td. That td is searched inside the first div whose id
	 * contains ulObj with underscores removed. Five or more parts throw UnsortedDataException.
	 */
	public WebElement searchTextField(WebDriver driver, DataRow row) throws UnsortedDataException{
		WebElement txtBox = null;
		String[] grade = row.getObjId().split(">");
		// String.split drops trailing empty parts, so "Equity>" counts as one part and selects
		// td[col='Equity'].
		List<String> gradeList = Arrays.asList(grade);
		int gradeSize = gradeList.size();
		
		// Underscores are removed before the id search, so "Section_One" finds a div whose id
		// contains "SectionOne".
		String header = row.getUlObj().replaceAll("_", "");
		WebElement div = driver.findElement(By.cssSelector("div[id*='"+header+"']"));
		// Example: "Equity>Large>Q1" has three parts and builds
		// td[grade1='Equity'][grade2='Large'][col='Q1']. The last part is always the col
		// attribute.
		switch(gradeSize){
			case 1:
				txtBox = div.findElement(By.cssSelector("td[col='"+gradeList.get(0)+"']"));
				break;
			case 2:
				txtBox = div.findElement(By.cssSelector("td[grade1='"+gradeList.get(0)+"'][col='"+gradeList.get(1)+"']"));
				break;
			case 3:
				txtBox = div.findElement(By.cssSelector("td[grade1='"+gradeList.get(0)+"'][grade2='"+gradeList.get(1)+"'][col='"+gradeList.get(2)+"']"));
				break;
			case 4:
				txtBox = div.findElement(By.cssSelector("td[grade1='"+gradeList.get(0)+"'][grade2='"+gradeList.get(1)+"'][grade3='"+gradeList.get(2)+"'][col='"+gradeList.get(3)+"']"));
				break;
			default:
				throw new UnsortedDataException();
		}
		
		return txtBox;
	}

	/**
	 * This method takes as input the Grade 1 level of HighLighting
	 * 
	 * @param driver
	 * @param row
	 * @throws UnsortedDataException
	 */
	public void actionEnterTextGrade1(WebDriver driver, DataRow row) throws UnsortedDataException{
		
		// Uses the same path rules as searchTextField. The cell found there is clicked first, then
		// the element returned by WebElementUtil.getImmediateSuccessor for it is cleared and
		// filled with value.
		String grade1Val = row.getObjId().split(">")[0];
		
		WebElement txtBox = searchTextField(driver, row);
		txtBox.click();
		
		WebElement txtArea = WebElementUtil.getImmediateSuccessor(txtBox);
		txtArea.clear();
		txtArea.sendKeys(row.getValue());
		
		logger.info("Value entered in respective grade.");
		
	}
	
	/**
	 * This method enters text in a grade row of the section.
	 * Parameter objId accepts the flow of the table column, separated by '>'.
	 * Parameter ulObj is the heading text of the section.
	 * Parameter value is the value to enter in the matched column.
	 * Parameter valuetoAdd, when empty, scrolls to the row two positions below the matched row,
	 * otherwise scrolls to the next heading.
	 * @param driver
	 * @param row
	 * @throws UnsortedDataException
	 */
	public void actionEnterTextGrade(WebDriver driver, DataRow row) throws UnsortedDataException, InterruptedException{
		
		// Locates a section by heading, then the grade row whose gradeValue text equals the first
		// objId part. It scrolls, clicks the column named by the last part, and types value into
		// that column's first child. objId needs at least two parts, since with one part
		// textElement stays null and the lookup below throws NullPointerException.
		String manualScroller = row.getValueToAdd();
		String header = row.getUlObj();
		// A relative XPath started from the driver is evaluated against the whole document, so
		// headings anywhere on the page are candidates.
		List<WebElement> headings = driver.findElements(By.xpath(".//*[contains(@class, 'questionHeading')]"));
		WebElement mainHeading = null;
		WebElement nextHeading = null;
		int flag = 0;
		// A heading containing the text becomes mainHeading, and the next heading that does not
		// contain it becomes nextHeading. A run of matches leaves the last one: for headings
		// "Assets", "Assets Detail" and "Liabilities" with header "Assets", mainHeading is "Assets
		// Detail" and nextHeading is "Liabilities".
		for(WebElement e:headings){
			if(e.getText().contains(header.replaceAll("_", ""))){
				mainHeading = e;
				flag = 1;
				continue;
			}
			else if(flag == 1){
				nextHeading = e;
				break;
			}
			
		}
		
		String flow = row.getObjId();
		List<String> gradeList = Arrays.asList(flow.split(">"));
		int Size = gradeList.size();
		
		WebElement textElement = null;
		WebElement txtBox = null;
		WebElement innerSuccessor = null;
		WebElement grade1scroll = null;
		WebElement grade2scroll = null;
		WebElement grade3scroll = null;
		WebElement innerSuccessorGrade2 = null;
		List<WebElement> successors = null;
		
		// contains(@class, ...) matches this whole sequence as a substring, so rows whose class
		// ends in "tabularGradeRow1" are also selected.
		String columnName = "qDataRow tabularDataRow tabularGradeRow";
		
		Actions scrollToElement = new Actions(driver);
		
		// The section container is the element returned by getPredecessor for the heading's
		// grandparent, so every grade row search is limited to that container.
		WebElement grandParent = WebElementUtil.getGrandParent(mainHeading);
		WebElement greatgrandParent = WebElementUtil.getPredecessor(grandParent);
		successors = greatgrandParent.findElements(By.xpath(".//*[contains(@class, '"+columnName+"')]"));
		String grade1RowID = null, grade2RowID = null, grade3RowID = null;
		
		int i = 0;
		if(Size > 1){
			for(WebElement z: successors){ 
				innerSuccessor = z.findElement(By.xpath(".//*[contains(@class, 'gradeValue')]"));
			
				// Only the first path part is compared here. For three parts, the middle one is
				// not used, and the column comes from the last part.
				if(innerSuccessor.getText().equals(gradeList.get(i))){
					if(manualScroller.equals("")){
						grade1RowID = z.getAttribute("rowid");
						// The scroll target is the row two positions below. Its rowid must hold an
						// integer after its first underscore: "grid_5" becomes "grid_7", and
						// anything after a second underscore is dropped.
						grade1RowID = grade1RowID.split("_")[0]+"_"+Integer.toString(Integer.parseInt(grade1RowID.split("_")[1])+2);
						grade1scroll = driver.findElement(By.xpath(".//*[(@rowid='"+grade1RowID+"')]"));
						
					}
					else
						grade1scroll = nextHeading;
					
					// The scroll is skipped when the element before gradeValue has collapsableRow
					// in its inner HTML.
					if(!WebElementUtil.getPredecessor(innerSuccessor).getAttribute("innerHTML").contains("collapsableRow")){
						scrollToElement.moveToElement(grade1scroll).perform();
					}
					textElement = z;
					break;
				}
			}
		}
		
		WebElement txtArea = textElement.findElement(By.xpath(".//*[(@columnname='"+gradeList.get(Size-1)+"')]"));
		AutomationUtil.tryClick(driver, txtArea);
		// The text goes to the first child element of the matched column, not to the column
		// itself.
		txtArea.findElement(By.xpath("./*")).sendKeys(row.getValue());
	}
	
	/**
	 * Reads the cell found by searchTextField and compares its trimmed visible text with value
	 * exactly. The value itself is not trimmed.
	 */
	public void actionGradeMatch(WebDriver driver, DataRow row) throws UnsortedDataException, DataMatchException{
		
		WebElement txtBox = searchTextField(driver, row);
		logger.info("Text to check : "+txtBox.getText());
		if(!txtBox.getText().trim().equals(row.getValue())){
			throw new DataMatchException();
		}
		
	}
	
	/**
	 * Parameter objId accepts the flow of the table column, separated by '>'.
	 * Parameter ulObj is the ID of the webelement
	 * @param driver
	 * @param row
	 * @throws Exception
	 */
	public void actionExpand(WebDriver driver, DataRow row) throws Exception{
		// Expands a grade row inside the div whose id contains ulObj with whitespace removed;
		// searchTextField removes underscores instead. A one-part objId clicks the previous
		// sibling of the first displayed td with that text. Two or three parts locate a td by its
		// grade attributes and click, by script, the element whose id findExp builds.
		WebElement exp = null;
		WebElement parent = null;
		String gradeExpand = null;
		String UL = null;
		
		row.getObjId();
		String header = row.getUlObj().replaceAll("\\s", "");
		
		WebElement div = driver.findElement(By.cssSelector("div[id*='"+header+"']"));
		
		logger.info("div Id : "+div.getAttribute("id"));
		
		List<String> gradeList = Arrays.asList(row.getObjId().split(">"));
		logger.info(gradeList);
		int Size = gradeList.size(); 
		String gradeInfo = gradeList.get(Size-1);
		
		switch(Size){
		case 1:
			// With one part this loop runs once: it waits two seconds, then takes the first
			// displayed match. If matches exist but none is displayed, it throws; if there are no
			// matches at all, nothing is clicked and the step passes.
			for(String level: gradeList){
				Thread.sleep(2000);
				logger.info("Item to Expand : "+level);
				// The leading .// searches only inside div.
				List<WebElement> txt1 = 
						div.findElements(By.xpath(".//td[(text()= '"+level+"')]"));
				logger.info("Size of elem : "+txt1.size());
				
				for(int len = 0; len < txt1.size(); len++){
					if(txt1.get(len).isDisplayed()){
						WebElementUtil.getPrevSib(txt1.get(len)).click();
						break;
					}else{
						if(len == txt1.size()-1)
							throw new Exception("Element is not displayed.");
					}
				}
			}
			break;
		case 2:
			exp = div.findElement(By.cssSelector("td[grade1='"+gradeList.get(0)+"'][grade2='"+gradeList.get(1)+"']"));
			// findExp reads parentrowid from the cell's parent and prefixes it with valueToAdd
			// when that is not blank.
			String imgExp = findExp(exp, row);
			
			WebElement txt1 = 
					div.findElement(By.id(imgExp));

			JavascriptExecutor executor = (JavascriptExecutor)driver;
			// The element is scrolled into view before the script click.
			executor.executeScript("arguments[0].scrollIntoView(true);",txt1);
			
			executor = (JavascriptExecutor)driver;
			logger.info("Executor Object : "+executor);
			executor.executeScript("arguments[0].click();",txt1);
			logger.info("Item Clicked !!!");
			
			break;
			
		case 3:
			logger.info(gradeList.get(0));
			logger.info(gradeList.get(1));
			logger.info(gradeList.get(2));
			
			exp = div.findElement(By.cssSelector("td[grade1='"+gradeList.get(0)+"'][grade2='"+gradeList.get(1)+"'][grade3='"+gradeList.get(2)+"']"));
			
			String imgExp2 = findExp(exp, row);
			
			WebElement txt2 = 
					div.findElement(By.id(imgExp2));
			

			JavascriptExecutor executor1 = (JavascriptExecutor)driver;
			executor1.executeScript("arguments[0].scrollIntoView(true);",txt2);
			
			executor1 = (JavascriptExecutor)driver;
			logger.info("Executor Object : "+executor1);
			executor1.executeScript("arguments[0].click();",txt2);
			logger.info("Item Clicked !!!");
			
			break;
			
		default:
			throw new UnsortedDataException();
		}
		
	}
	
	/**
	 * Reads parentrowid from the element that WebElementUtil.getPredecessor returns, and builds
	 * the target id from it and valueToAdd.
	 */
	public static String findExp(WebElement elem, DataRow row){
		WebElement parent = WebElementUtil.getPredecessor(elem);
		String gradeExpand = parent.getAttribute("parentrowid");
		
		return findExp(gradeExpand, row.getValueToAdd());
	}
	
	/**
	 * Example: idOfObj "row_12" with Value2 "img" gives "img_row_12". A blank or all-space Value2
	 * returns idOfObj unchanged.
	 */
	public static String findExp(String idOfObj, String Value2){
		String newId = idOfObj;
		if(Value2.trim().isEmpty()){
			logger.info("newId: "+idOfObj);
			return idOfObj;
		}else{
			newId = Value2+"_"+newId;
			logger.info("newId: "+newId);
			return newId;
		}
	}
	
	/**
	 * objId holds the expected cell text here, not an element id. The div is found by ulObj with
	 * whitespace removed, as in actionExpand.
	 */
	public void actionSingleFieldMatch(WebDriver driver, DataRow row) throws DataMatchException{
		String header = row.getUlObj().replaceAll("\\s", "");
		WebElement div = driver.findElement(By.cssSelector("div[id*='"+header+"']"));
		logger.info(div.getAttribute("id"));
		
		// The step passes whenever findElement finds such a cell; a missing cell ends the step
		// with NoSuchElementException. The leading .// keeps the search inside div.
		div.findElement(By.xpath(".//td[(text()= '"+row.getObjId()+"')]"));
		logger.info("Value Matched.");
		
	}
	
	/**
	 * valueToAdd lists column names and value lists the expected values, both separated by "|".
	 * The first pair locates candidate cells, as in actionXLGridCTX. The context menu opens on the
	 * first candidate whose row also holds every other pair, with the column name compared
	 * ignoring case.
	 */
	public void actionXLGridCTXComposite(WebDriver driver, DataRow row) throws Exception {
		boolean flag = false;
		String colIdx = null;
		
		WebElement tbl = WebElementUtil.getElementById(driver, row.getObjId());
		// The pipe is escaped because split takes a regular expression, in which a bare | means
		// alternation. "Name|Type" gives ["Name", "Type"].
		String[] columns = row.getValueToAdd().split("\\|");
		String[] columnsValue = row.getValue().split("\\|");
		List<WebElement> header = new ArrayList<WebElement>();
		List<WebElement> eles = tbl.findElements(By.xpath(".//div"));
		for(WebElement e: eles){
			if(e.getAttribute("textContent").equalsIgnoreCase(columns[0])){
				header.add(e);
			}
		}
		logger.info("Header size : "+header.size());
		
		for (WebElement hd : header) {
			if(hd.getAttribute("columnindex")!= null){
				logger.info("text : "+hd.getText() + "   tag name : "+hd.getTagName() + "   columnindex : "+hd.getAttribute("columnindex")+"   columnname  :  "+hd.getAttribute("columnname"));
				colIdx = hd.getAttribute("columnindex");
				new Actions(driver).moveToElement(hd).perform();
				break;
			}
		}

		List<WebElement> values = tbl.findElements(By.xpath(".//td[@index='"
				+ colIdx + "']"));
		logger.info(values.size());
		if (!values.isEmpty()) {
			int valNum = 0;
			for (WebElement uniqueVal : values) {
				valNum++;
				
				JavascriptExecutor executor = (JavascriptExecutor)driver;
				executor.executeScript("arguments[0].focus();", uniqueVal);
				
				logger.info(uniqueVal.getText());
				if(uniqueVal.getText().equals(columnsValue[0])){
					WebElement predecessor = WebElementUtil.getPredecessor(uniqueVal);
					logger.info("Predecessor :"+predecessor.getAttribute("sec_id"));
					List<WebElement> childElements = WebElementUtil.getSuccessor(predecessor);
					// For each further column, a child matching both its text and its columnname
					// must exist. The first column without such a child stops the check for this
					// candidate. With only one column name the loop never runs and flag stays
					// false, so at least two columns are needed.
					for(int i=1;i < columns.length;i++){
						flag=false;
						for (WebElement child:childElements) {
						logger.info("Child column name :"+child.getAttribute("columnname")+" Child Text"+child.getText());
							// columnsValue must have at least as many entries as columns;
							// otherwise this read throws ArrayIndexOutOfBoundsException.
							if(child.getText().equals(columnsValue[i]) && child.getAttribute("columnname").equalsIgnoreCase(columns[i])){
								flag=true;
								break;
							}else{
								flag=false;
							}
						}
						if(!flag) break;
					}
					
					if(flag){
						ctxMenu(driver, row, uniqueVal);
						break;
					}
					// A candidate that fails goes on to the next cell, unless it is the last one,
					// in which case the end check below throws.
					if(valNum < values.size()) continue;
				}
				
				if (valNum == values.size()) {
					logger.info("Value not available on grid.");
					throw new Exception();
				}
			}

		} else {
			throw new Exception();
		}
	}
	
	
	/**
	 * The inverse of actionXLGridCTXComposite: it throws when some row matches every column pair,
	 * and passes otherwise. Column names are compared case-sensitively, and the header needs a
	 * direct text node equal to the first column name.
	 */
	public void actionXLGridCTXCompositeNotMatch(WebDriver driver, DataRow row) throws Exception {
		boolean flag = false;
		String colIdx = null;
		
		WebElement tbl = driver.findElement(By.id(row.getObjId()));
		String[] columns = row.getValueToAdd().split("\\|");
		String[] columnsValue = row.getValue().split("\\|");
		
		List<WebElement> header = 
				tbl.findElements(By.xpath(".//div[(text()='"+columns[0]+"')]"));
		
		logger.info("Header size : "+header.size());
		
		for (WebElement hd : header) {
			if(hd.getAttribute("columnindex")!= null){
				logger.info("text : "+hd.getText() + "   tag name : "+hd.getTagName() + "   columnindex : "+hd.getAttribute("columnindex")+"   columnname  :  "+hd.getAttribute("columnname"));
				colIdx = hd.getAttribute("columnindex");
				new Actions(driver).moveToElement(hd).perform();
				break;
			}
		}

		List<WebElement> values = tbl.findElements(By.xpath(".//td[@index='"
				+ colIdx + "']"));
		logger.info(values.size());
		if (!values.isEmpty()) {
			int valNum = 0;
			for (WebElement uniqueVal : values) {
				valNum++;
				
				JavascriptExecutor executor = (JavascriptExecutor)driver;
				executor.executeScript("arguments[0].focus();", uniqueVal);
				
				logger.info(uniqueVal.getText());
				if(uniqueVal.getText().equals(columnsValue[0])){
					WebElement predecessor = WebElementUtil.getPredecessor(uniqueVal);
					logger.info("Predecessor :"+predecessor.getAttribute("sec_id"));
					List<WebElement> childElements = WebElementUtil.getSuccessor(predecessor);
					for(int i=1;i < columns.length;i++){
						flag=false;
						for (WebElement child:childElements) {
						logger.info("Child column name :"+child.getAttribute("columnname")+" Child Text"+child.getText());
							if(child.getText().equals(columnsValue[i]) && child.getAttribute("columnname").equals(columns[i])){
								flag=true;
								break;
							}else{
								flag=false;
							}
						}
						if(!flag) break;
					}
					
					if(flag){
						throw new Exception();
					}
					// After a candidate that only partly matches, the end check is skipped, so the
					// method returns normally without the "not available" log.
					continue;
				}
				
				// Reached only when the last cell does not equal the first value. This path logs
				// success instead of throwing.
				if (valNum == values.size()) {
					logger.info("Value not available on grid.");
					logger.info("Success"+".........");
				}
			}

		} else {
			throw new Exception();
		}
	}
	
	/**
	 * This action method is used to verify the log text of a task against the sheet value.
	 * If the text matches, it returns with success or else, it throws DataMatchException.
	 * @throws FailedTaskException 
	 * @throws DataMatchException
	 *  
	 */
	public void actionLogNew(WebDriver driver, DataRow drow) throws FailedTaskException, DataMatchException {
		
		List<WebElement> taskList = getTableRowsByTableIdAndTableCellText(driver, drow.getObjId(), drow.getValue());
		WebElement taskRow = getMatchingTaskRow(drow.getValue(), taskList, null);
		List<WebElement> td_collection=taskRow.findElements(By.xpath(QAAutomationConstants.ATTR_TD));
		
		// column position of the log is given as a 1-based index
		int index = Integer.parseInt(drow.getValueToAdd());
		// Example: a valueToAdd of "9" selects td index 8, the same column that actionLog uses.
		// The title is read from the first element that getSuccessor returns for that cell.
		WebElement tdele = WebElementUtil.getSuccessor(td_collection.get(index-1)).get(0);
		
		new Actions(driver).moveToElement(tdele).perform();
		
		String strFrmUi = tdele.getAttribute(QAAutomationConstants.ATTR_TITLE);
		
		strFrmUi = strFrmUi.replaceAll("(\\r|\\n)", "");
		// Literal <br> and </br> markup is removed, so "Line1<br>Line2" becomes "Line1Line2".
		strFrmUi = strFrmUi.replaceAll("<br>", "").replaceAll("</br>", "");
		logger.info("strFrmUi > "+strFrmUi);
		logger.info("strFrmFile > "+drow.getUlObj());
		
			// The test is case-insensitive containment, so "error" passes against "Task ended with
			// ERROR: timeout".
			if(strFrmUi.toLowerCase().contains(drow.getUlObj().toLowerCase())){	
				logger.info("Success....\n");
			}
			else 
				throw new DataMatchException("The value on UI : '"+strFrmUi+"' does not match with '"+drow.getUlObj()+"'");

	}

	/**
	 * This Action is a comparison between current date and Date displayed in the UI Field.
	 * @param driver
	 * @param row
	 * @throws DataMatchException
	 */
	public void actionTodaysDateMatch(WebDriver driver, DataRow row) throws DataMatchException{
		// The pattern gives the day, a short month name and a two-digit year separated by hyphens.
		// The month name follows the JVM's default locale, so it must match the language of the
		// UI.
		DateFormat dateFormat = new SimpleDateFormat("dd-MMM-yy");
		Date date = new Date();
		String ts= dateFormat.format(date);
		logger.info(ts);
		
		String header = row.getUlObj().replaceAll("\\s", "");
		WebElement div = driver.findElement(By.cssSelector("div[id*='"+header+"']"));
		logger.info(div.getAttribute("id"));
		
		// The step passes when a td inside the div has direct text equal to today's formatted
		// date; otherwise findElement throws NoSuchElementException.
		div.findElement(By.xpath(".//td[(text()= '"+ts+"')]"));
		logger.info("Value Matched.");
	}
	/**
	 * This Action takes values from Scenarios sheet and searches in NGrid by using searchTextField method.
	 * @param driver
	 * @param row
	 * @throws DataMatchException
	 * @throws UnsortedDataException 
	 */
	public void actionNGradeMatch(WebDriver driver, DataRow row) throws DataMatchException, UnsortedDataException{
		// Commas are removed from both sides before the trimmed comparison, so a UI value of
		// "1,250" matches an expected "1250".
		WebElement txtBox = searchTextField(driver, row);
		
		logger.info("Text to check : "+txtBox.getText());
		String txtBox1 = txtBox.getText().replaceAll(",", "");
		logger.info(txtBox1);
		logger.info(row.getValue());
		String txtBox2 = row.getValue().replaceAll(",", "");
		logger.info(txtBox2);
		
		if(!txtBox1.trim().equals(txtBox2.trim())){
			throw new DataMatchException();
		}
	}
	
	/**
	 * This Action takes values from Scenarios sheet and searches in PGrid by using searchTextField method.
	 * @param driver
	 * @param row
	 * @throws DataMatchException
	 * @throws UnsortedDataException 
	 */
	public void actionPGradeMatch(WebDriver driver, DataRow row) throws DataMatchException, UnsortedDataException, Exception{
		// The UI text must contain "%". Only the UI side has the sign removed, so "12.5%" matches
		// an expected "12.5" but not an expected "12.5%".
		WebElement txtBox = null;
		
		txtBox = searchTextField(driver, row);
		
		logger.info("Text to check : "+txtBox.getText());
		
		if(txtBox.getText().contains("%")){
			String txtBox1 = txtBox.getText().replaceAll("%","");
			logger.info(txtBox1);
			logger.info(row.getValue());
			
			if(!txtBox1.trim().equals(row.getValue())){
				throw new DataMatchException();
			}
		}
		else if(!txtBox.getText().contains("%")){
			// A UI value without a percent sign fails with a plain Exception instead of
			// DataMatchException.
			throw new Exception("% Symbol not available on UI");
		}
		else if(!txtBox.getText().equals(null)){
			throw new Exception("Value is not available on UI");
		}
		
	}
	
	/**
	 * This Action takes values from Scenarios sheet and matches them in the column of the Normal Grid.
	 * @param driver
	 * @param row
	 * @throws Exception 
	 */
	public void actionMatchValue(WebDriver driver, DataRow row) throws Exception{
		
		// Locates the column by the header whose direct text equals valueToAdd, and passes on the
		// first cell in that column whose visible text equals value. A missing value throws a
		// plain Exception.
		String colIdx = null;
		
		WebElement tbl = WebElementUtil.getElementById(driver, row.getObjId());
		List<WebElement> header = 
				tbl.findElements(By.xpath(".//div[(text()='"+row.getValueToAdd()+"')]"));
		
		logger.info("Header size : "+header.size());
		
		for (WebElement hd : header) {
			if(hd.getAttribute("columnindex")!= null){
				colIdx = hd.getAttribute("columnindex");
				new Actions(driver).moveToElement(hd).perform();
				break;
			}
		}

		List<WebElement> values = tbl.findElements(By.xpath(".//td[@index='"
				+ colIdx + "']"));
		logger.info(values.size());
		if (!values.isEmpty()) {
			int valNum = 0;
			for (WebElement uniqueVal : values) {
				valNum++;
				
				JavascriptExecutor executor = (JavascriptExecutor)driver;
				executor.executeScript("arguments[0].focus();", uniqueVal);
				
				logger.info(uniqueVal.getText());
				if(uniqueVal.getText().equals(row.getValue())){
					logger.info("Value matched");
					break;
				}
				
				if (valNum == values.size()) {
					logger.info("Value not available on grid.");
					throw new Exception();
				}
			}

		} else {
			throw new Exception();
		}
	}
	
	  /**
	   * This Action checks the values of a Neo-Grid row located by the first column and value,
	   * against the columns and values separated by '|'.
	   * @param driver
	   * @param row
	   * @throws Exception
	   */
	  public void actionNeoGridChkVal(WebDriver driver, DataRow row) throws Exception {
	    
	    // valueToAdd holds column names and value holds the expected values, both separated by
	    // "|". The first pair locates the row in a div-based grid, and checkRelatedItems then
	    // verifies every pair, the first included, against that row.
	    String colIdx = null;
	    
	    String[] columnset = row.getValueToAdd().split("\\|");
	    String[] dataset = row.getValue().split("\\|");
	    
	    // The arrays are copied into LinkedLists so they can be passed to checkRelatedItems, which
	    // reads them by index.
	    LinkedList<String> colset = new LinkedList<String>(Arrays.asList(columnset));
	    LinkedList<String> dset = new LinkedList<String>(Arrays.asList(dataset));
	    
	    WebElement tbl = driver.findElement(By.id(row.getObjId()));
	    WebElement commonDivId = tbl.findElement(By.xpath(".//*"));
	    String divId = commonDivId.getAttribute("id");
	    
	    logger.info("Common div ID : "+divId);
	    
	    List<WebElement> header = tbl.findElements(By.xpath(".//div[(text()='"+colset.get(0)+"')]"));
	    
	    logger.info("Header size : "+header.size());

	    for (WebElement hd : header) {
	      if(hd.getAttribute("columnindex")!= null){
	        logger.info("text : "+hd.getText() + "   tag name : "+hd.getTagName() + "   columnindex : "+hd.getAttribute("columnindex")+"   columnname  :  "+hd.getAttribute("columnname"));
	        colIdx = hd.getAttribute("columnindex");
	        new Actions(driver).moveToElement(hd).perform();
	        break;
	      }
	    }

	    List<WebElement> values = tbl.findElements(By.xpath(".//div[@index='" + colIdx + "']"));
	    logger.info("Size: "+values.size());
	    if (!values.isEmpty()) {
	      int valNum = 0;
	      for (WebElement uniqueVal : values) {
	        valNum++;
	      
	        new Actions(driver).moveToElement(uniqueVal).perform();
	      
	        
	        logger.info(uniqueVal.getText());
	       
	        
	        if(uniqueVal.getText().equals(dset.get(0))){
	          checkRelatedItems(driver, uniqueVal, row, colset, dset);
	          break;
	        }
	        
	        if (valNum == values.size()) {
	          throw new Exception();
	        }
	      }

	    } else {
	      throw new Exception();
	    }
	  }
	  
	  /**
	   * This method checks for Related items of a particular data based on Row Data.
	   * @param driver
	   * @param uniqueVal
	   * @param row
	   * @param colset
	   * @param dset
	   * @throws DataNotFoundException
	   */
	  public void checkRelatedItems(WebDriver driver, WebElement uniqueVal, DataRow row, LinkedList<String> colset, LinkedList<String> dset) throws DataNotFoundException{
	    // Builds a map from column name to expected value, then walks the cells that
	    // getAllSiblingChildren returns for uniqueVal, hovering each. A cell whose trimmed
	    // columnname is a key must hold the key's value, or DataNotFoundException is thrown at
	    // once. After the last cell, fewer matched cells than keys throws as well.
	    int i=0, itr = 0, innerItr = 0;
	    Map<String, String> colndata = new HashMap<String,String>();
	    
	    for(i=0;i<colset.size();i++){
	      // dset must be at least as long as colset, or get throws IndexOutOfBoundsException. A
	      // repeated column name keeps only its last value.
	      colndata.put(colset.get(i), dset.get(i));
	    }
	    
		        colndata.forEach((k, v) -> logger.info("Key : " + k + " Value : " + v));
	    
	    
	    
	    List<WebElement> rowData = WebElementUtil.getAllSiblingChildren(uniqueVal);
	    logger.info("Number of Data : "+rowData.size());
	    
	    for(WebElement data: rowData){
	      new Actions(driver).moveToElement(data).perform();
	      String columnname = data.getAttribute("columnname");
	      String columndata = data.getText();
	      itr = itr + 1;
	      
	      // Map iteration order is not defined for HashMap, but each cell matches at most one key,
	      // so the order does not change the result.
	      for(Map.Entry<String, String> mdata : colndata.entrySet()){
	        logger.info("mdata : "+mdata);
	        if(mdata.getKey().equals(columnname.trim())){
	          if(mdata.getValue().equals(columndata.trim())){
	        	 
	            
	        	  logger.info("Total Column : "+colndata.size());
	        	  logger.info("inner itr : "+innerItr);
	        	
	        	  // innerItr counts matched cells. The first pair counts only if its own cell is
	        	  // in the list that getAllSiblingChildren returns.
	        	  innerItr++;
		                logger.info("########## Value Matched ###########");
		              
		             
		              break;
	            }else{
	              throw new DataNotFoundException("Column value "+columndata+" mismatched.");
	            }
	        }
	        
	      }
	      
	      // Example: with three keys and only two matching cells, innerItr is 2, which is less
	      // than 3, so the last cell triggers "Column name doesn't exist."
	      if (itr == rowData.size()) {
	        if(innerItr < colndata.size()){
	          throw new DataNotFoundException("Column name doesn't exist.");
	        }
	      }
	      }
	    
	  }
	  
	  /**
	   * This Actions matches the data with the count that is displayed on UI Label and value enter in ScenSheet after a Rule Execution.
	   * @param driver
	   * @param row
	   * @throws Exception
	   */
	  public void actionCountCheck(WebDriver driver, DataRow row) throws Exception{
		// Finds the first td whose text contains value, then requires its text to contain
		// valueToAdd. Both tests are substring tests, so a valueToAdd of "42" also passes against
		// "Records processed: 420".
		logger.info("Inside CountCheck:---------");
		By identifier=By.xpath("//td[contains(text(),'"+row.getValue()+"')]");
		String txt = driver.findElement(identifier).getText();
		if (!txt.contains(row.getValueToAdd())) {
			throw new DataMatchException("Count didn't matched.");
		}
		logger.info("Count matched successfully.");
	}
	  
	  /**
		 * This Action checks for data matching for the column set provided
		 * @param driver
		 * @param row
		 * @throws DataMatchException
		 */
		public void actionGridValCheck(WebDriver driver, DataRow row) throws DataMatchException {
			
			//Getting Element of Primary Key ='Account Id' , ex: pk_attrCol=Account Id and pk_attrName=1000
			String pk[] = row.getValueToAdd().split("\\|");
			
			String pk_attrCol = pk[0]; //Account Id
			String pk_attrName = pk[1]; //1000
			
			// The key cell is a td anywhere on the page whose columnname and direct text both
			// match. Its row is the element that getPredecessor returns, and the target must be a
			// direct td child of that row whose columnname is ulObj.
			WebElement elem_pk = driver.findElement(By.xpath("//td[@columnname='" + pk_attrCol + "' and (text()='" + pk_attrName + "')]"));
			
			//Getting elements in the row
			WebElement tsRow = WebElementUtil.getPredecessor(elem_pk);
			
			//Getting elements in the row
			WebElement colnm = tsRow.findElement(By.xpath("./td[@columnname='" + row.getUlObj() + "']"));
			
			//Col Value value verification
			if(row.getValue().isEmpty()) row.setValue(" ");
			
			// An empty expected value is first replaced by a single space in the DataRow itself,
			// so later readers of this row see " " too.
			if(!colnm.getText().equals(row.getValue())){
				throw new DataMatchException("On Excel : "+row.getValue()+"       On Grid : "+colnm.getText());
			}
		}
		
		/**
		 * This Action locates a row based on TITLE and then CLICKs a Sibling on the matched row based on its INDEX.
		 * @param driver
		 * @param row
		 */
		public void actionClickBySiblingIdx(WebDriver driver, DataRow row){
			// getCellByTitle locates the row from this DataRow. valueToAdd must parse as an
			// integer, which is passed to getSibling; otherwise NumberFormatException is thrown.
			WebElement rowIdentifier = WebElementUtil.getCellByTitle(driver, row);
			WebElement sibling = WebElementUtil.getSibling(rowIdentifier, Integer.parseInt(row.getValueToAdd()));
			sibling.click();
		}
		
		/**
		 * This Method will Enter text without Grade
		 * @param driver
		 * @param row
		 */
		public void actionEnterTextWithoutGrade(WebDriver driver, DataRow row) {
			
			// objId has one or two parts separated by ">": with one part the column is that part
			// in the section's first grade row; with two, the row is the first whose first text
			// line equals part one, and the column is part two. The field found is clicked, the
			// element returned by getImmediateSuccessor is cleared and filled with value, and the
			// section heading is clicked last.
			String flow = row.getObjId();
			List<String> gradeList = Arrays.asList(flow.split(">"));
			int Size = gradeList.size();
			
			String header = row.getUlObj();
			List<WebElement> headings = driver.findElements(By.xpath(".//*[contains(@class, 'questionHeading')]"));
			
			WebElement mainHeading = null;
			WebElement nextHeading = null;
			WebElement txtArea = null;
			WebElement selectedRow = null;
			int flag = 0;
			for(WebElement e:headings){
				if(e.getText().contains(header.replaceAll("_", ""))){
					mainHeading = e;
					flag = 1;
					continue;
				}
				else if(flag == 1){
					nextHeading = e;
					break;
				}
				
			}
			
			Actions scrollToElement = new Actions(driver);
			// The hover targets the heading after the matched one, so a matched section must not
			// be the last heading on the page.
			scrollToElement.moveToElement(nextHeading).perform();
			
			WebElement grandParent = WebElementUtil.getGrandParent(mainHeading);
			WebElement container = WebElementUtil.getPredecessor(grandParent);
			
			// Here the class must equal the string exactly, so rows whose class is
			// "…tabularGradeRow1" are not included, unlike with contains() elsewhere.
			List<WebElement> gradeRow = container.findElements(By.xpath(".//*[(@class='qDataRow tabularDataRow tabularGradeRow')]"));
			for(WebElement a:gradeRow){
				if(Size>1){
					// The first line of the row's visible text is compared, so a row showing
					// "Equity\n1,200" matches the path part "Equity".
					if(a.getText().split("\n")[0].equals(gradeList.get(0))){
						selectedRow = a;
						break;
					}
				}
				else if(Size==1){
					selectedRow = a;
					break;
				}
			}
			
			List<WebElement> columns = selectedRow.findElements(By.xpath(".//*[(@class='tabularCellContainer')]"));
			
			for(WebElement e:columns){
				if(Size==1){
					// The column is found by searching the container's inner HTML for
					// columnname="X". The first container whose markup includes that attribute
					// text wins.
					if(e.getAttribute("innerHTML").contains("columnname=\""+gradeList.get(0)+"\"")){
						txtArea = e.findElement(By.xpath(".//*[(@class='tabularDataText')]"));
						break;
					}
				}
				else if(Size==2){
					if(e.getAttribute("innerHTML").contains("columnname=\""+gradeList.get(1)+"\"")){
						txtArea = e.findElement(By.xpath(".//*[(@class='tabularDataText')]"));
						break;
					}
				}
			}
			
			// With three or more parts, no branch sets txtArea, so it stays null and this click
			// throws NullPointerException.
			txtArea.click();
			WebElement txtBox = WebElementUtil.getImmediateSuccessor(txtArea);
			txtBox.clear();
			txtBox.sendKeys(row.getValue());
			
			// The final click lands on the section heading, which moves focus off the edited
			// field.
			mainHeading.click();
			
		}
		
		/**
		 * This Method will verify Select Text without Grade
		 * @param driver
		 * @param row
		 */
		public void actionSelectTextWithoutGrade(WebDriver driver, DataRow row) {
			
			// Finds the field in the same way as actionEnterTextWithoutGrade, clicks it, and then
			// passes it to SelectListHandler.NewSelectList.
			String flow = row.getObjId();
			List<String> gradeList = Arrays.asList(flow.split(">"));
			int Size = gradeList.size();
			
			String header = row.getUlObj();
			List<WebElement> headings = driver.findElements(By.xpath(".//*[contains(@class, 'questionHeading')]"));
			
			WebElement mainHeading = null;
			WebElement nextHeading = null;
			WebElement txtArea = null;
			WebElement selectedRow = null;
			int flag = 0;
			for(WebElement e:headings){
				if(e.getText().contains(header.replaceAll("_", ""))){
					mainHeading = e;
					flag = 1;
					continue;
				}
				else if(flag == 1){
					nextHeading = e;
					break;
				}
				
			}
			
			Actions scrollToElement = new Actions(driver);
			scrollToElement.moveToElement(nextHeading).perform();
			
			WebElement grandParent = WebElementUtil.getGrandParent(mainHeading);
			WebElement container = WebElementUtil.getPredecessor(grandParent);
			
			List<WebElement> gradeRow = container.findElements(By.xpath(".//*[(@class='qDataRow tabularDataRow tabularGradeRow')]"));
			for(WebElement a:gradeRow){
				if(Size>1){
					if(a.getText().split("\n")[0].equals(gradeList.get(0))){
						selectedRow = a;
						break;
					}
				}
				else if(Size==1){
					selectedRow = a;
					break;
				}
			}
			
			List<WebElement> columns = selectedRow.findElements(By.xpath(".//*[(@class='tabularCellContainer')]"));
			
			for(WebElement e:columns){
				if(Size==1){
					if(e.getAttribute("innerHTML").contains("columnname=\""+gradeList.get(0)+"\"")){
						txtArea = e.findElement(By.xpath(".//*[(@class='tabularDataText')]"));
						break;
					}
				}
				else if(Size==2){
					if(e.getAttribute("innerHTML").contains("columnname=\""+gradeList.get(1)+"\"")){
						txtArea = e.findElement(By.xpath(".//*[(@class='tabularDataText')]"));
						break;
					}
				}
			}
			
			txtArea.click();
			
			SelectListHandler.NewSelectList(driver, row, txtArea);
		}
		
		/**
		 * This Action matches the data in NGrid Level
		 * @param driver
		 * @param row
		 * @throws DataMatchException 
		 */
		public void actionNumberMatch(WebDriver driver, DataRow row) throws DataMatchException {
			
			// Walks up to three grade levels of a section and compares the text of the column
			// named by the last part of objId with value, with commas removed. Example:
			// "Equity>Large>Growth>Q1" matches level one "Equity", a child row "Large", a
			// grandchild row "Growth", and reads column "Q1".
			String manualScroller = row.getValueToAdd();
			String header = row.getUlObj();
			List<WebElement> headings = driver.findElements(By.xpath(".//*[contains(@class, 'questionHeading')]"));
			WebElement mainHeading = null;
			WebElement nextHeading = null;
			int flag = 0;
			for(WebElement e:headings){
				if(e.getText().contains(header.replaceAll("_", ""))){
					mainHeading = e;
					flag = 1;
					continue;
				}
				else if(flag == 1){
					nextHeading = e;
					break;
				}
				
			}
			
			String flow = row.getObjId();
			List<String> gradeList = Arrays.asList(flow.split(">"));
			int Size = gradeList.size();
			
			WebElement textElement = null;
			WebElement txtBox = null;
			WebElement innerSuccessor = null;
			WebElement grade1scroll = null;
			WebElement grade2scroll = null;
			WebElement grade3scroll = null;
			WebElement innerSuccessorGrade2 = null;
			List<WebElement> successors = null;
			
			// contains() on this string selects only rows whose class includes "tabularGradeRow1",
			// which is narrower than the string in actionEnterTextGrade.
			String columnName = "qDataRow tabularDataRow tabularGradeRow1";
			
			Actions scrollToElement = new Actions(driver);
			
			WebElement grandParent = WebElementUtil.getGrandParent(mainHeading);
			WebElement greatgrandParent = WebElementUtil.getPredecessor(grandParent);
			successors = greatgrandParent.findElements(By.xpath(".//*[contains(@class, '"+columnName+"')]"));
			// get(0) requires at least one grade row in the section; otherwise
			// IndexOutOfBoundsException is thrown.
			WebElement immediateSuccessor = WebElementUtil.getImmediateSuccessor(successors.get(0));
			immediateSuccessor.findElements(By.xpath(".//*")).size();
			String grade1RowID = null, grade2RowID = null, grade3RowID = null;
			
			int i = 0;
			if(Size > 1){
				for(WebElement z: successors){ 
					innerSuccessor = z.findElement(By.xpath(".//*[contains(@class, 'gradeValue')]"));
				
					if(innerSuccessor.getText().equals(gradeList.get(i))){
						if(manualScroller.equals("")){
							grade1RowID = z.getAttribute("rowid");
							grade1RowID = grade1RowID.split("_")[0]+"_"+Integer.toString(Integer.parseInt(grade1RowID.split("_")[1])+2);
							grade1scroll = driver.findElement(By.xpath(".//*[(@rowid='"+grade1RowID+"')]"));
							
						}
						else
							grade1scroll = nextHeading;
						
						if(!WebElementUtil.getPredecessor(innerSuccessor).getAttribute("innerHTML").contains("collapsableRow")){
							scrollToElement.moveToElement(grade1scroll).perform();
						}
						textElement = z;
						break;
					}
				}
			}
			
			// Level two is searched among rows whose parentrowid equals the rowid of the level-one
			// row, so the path must follow the parent-child chain.
			if(Size > 2){
				i = i + 1;
				String parentRowID = textElement.getAttribute("rowid");
				List<WebElement> grade2successors = greatgrandParent.findElements(By.xpath(".//*[(@parentrowid='"+parentRowID+"')]"));
				for(WebElement y: grade2successors){
					innerSuccessorGrade2 = y.findElement(By.xpath(".//*[contains(@class, 'gradeValue')]"));
					// A level-two row with empty gradeValue text leads to a click on the element
					// before the level-one gradeValue, and the row text is then read again.
					if(innerSuccessorGrade2.getText().equals("")){
						WebElementUtil.getPrevSib(innerSuccessor).click();
					}
					if(innerSuccessorGrade2.getText().equals(gradeList.get(i))){
						if(manualScroller.equals("")){
							grade2RowID = y.getAttribute("rowid");
							grade2RowID = grade2RowID.split("_")[0]+"_"+Integer.toString(Integer.parseInt(grade2RowID.split("_")[1])+2);
							grade2scroll = driver.findElement(By.xpath(".//*[(@rowid='"+grade2RowID+"')]"));
						}
						else
							grade2scroll = nextHeading;
						
						// When the scroll target has no visible text, the hover goes to the
						// level-one target instead, but only if the row is not marked
						// collapsableRow.
						if(grade2scroll.getText().equals("")){
							if(!WebElementUtil.getPredecessor(innerSuccessorGrade2).getAttribute("innerHTML").contains("collapsableRow")){
								scrollToElement.moveToElement(grade1scroll).perform();
							}
						}
						else{
							scrollToElement.moveToElement(grade2scroll).perform();
						}
						textElement = y;
						break;
					}
				}
			}
			
			// Level three repeats the level-two step one level down, starting from the rowid of
			// the level-two row.
			if(Size > 3){
				i = i + 1;
				String parentRowIDGrade3 = textElement.getAttribute("rowid");
				List<WebElement> grade3successors = greatgrandParent.findElements(By.xpath(".//*[(@parentrowid='"+parentRowIDGrade3+"')]"));
				for(WebElement x: grade3successors){
					WebElement innerSuccessorGrade3 = x.findElement(By.xpath(".//*[contains(@class, 'gradeValue')]"));
					if(innerSuccessorGrade3.getText().equals("")){
						WebElementUtil.getPrevSib(innerSuccessorGrade2).click();
					}
					if(innerSuccessorGrade3.getText().equals(gradeList.get(i))){
						if(manualScroller.equals("")){
							grade3RowID = x.getAttribute("rowid");
							grade3RowID = grade3RowID.split("_")[0]+"_"+Integer.toString(Integer.parseInt(grade3RowID.split("_")[1])+2);
							grade3scroll = driver.findElement(By.xpath(".//*[(@rowid='"+grade3RowID+"')]"));
						}
						else
							grade3scroll = nextHeading;
						
						if(grade3scroll.getText().equals("")){
								scrollToElement.moveToElement(grade1scroll).perform();
						}
						else{
							scrollToElement.moveToElement(grade3scroll).perform();
						}
						textElement = x;
						break;
					}
				}
			}
			
			// The column is the last path part, searched inside the deepest matched row. For two
			// parts that is the level-one row.
			WebElement txtArea = textElement.findElement(By.xpath(".//*[(@columnname='"+gradeList.get(Size-1)+"')]"));
			String gotText = txtArea.getText();
			logger.info("Text to check : "+gotText);
			// Commas are removed and the text trimmed on both sides, so "1,250 " equals "1250".
			gotText = gotText.replaceAll(",", "").trim();
			logger.info(gotText);
			String value = row.getValue().replaceAll(",", "").trim();
			logger.info(value);
			
			if(!gotText.equals(value)){
				throw new DataMatchException();
			}else
				logger.info("Data Matched");
		}
		
		/**
		 * This Action matches the data in PGrid Level
		 * @param driver
		 * @param row
		 * @throws DataMatchException 
		 */
		public void actionPercentageMatch(WebDriver driver, DataRow row) throws DataMatchException {
			
			// Uses the same level-by-level navigation as actionNumberMatch, but removes "%" from
			// both sides instead of commas. "12.5%" on the UI matches an expected value of either
			// "12.5" or "12.5%".
			String manualScroller = row.getValueToAdd();
			String header = row.getUlObj();
			List<WebElement> headings = driver.findElements(By.xpath(".//*[contains(@class, 'questionHeading')]"));
			WebElement mainHeading = null;
			WebElement nextHeading = null;
			int flag = 0;
			for(WebElement e:headings){
				if(e.getText().contains(header.replaceAll("_", ""))){
					mainHeading = e;
					flag = 1;
					continue;
				}
				else if(flag == 1){
					nextHeading = e;
					break;
				}
				
			}
			
			String flow = row.getObjId();
			List<String> gradeList = Arrays.asList(flow.split(">"));
			int Size = gradeList.size();
			
			WebElement textElement = null;
			WebElement txtBox = null;
			WebElement innerSuccessor = null;
			WebElement grade1scroll = null;
			WebElement grade2scroll = null;
			WebElement grade3scroll = null;
			WebElement innerSuccessorGrade2 = null;
			List<WebElement> successors = null;
			
			String columnName = "qDataRow tabularDataRow tabularGradeRow1";
			
			Actions scrollToElement = new Actions(driver);
			
			WebElement grandParent = WebElementUtil.getGrandParent(mainHeading);
			WebElement greatgrandParent = WebElementUtil.getPredecessor(grandParent);
			successors = greatgrandParent.findElements(By.xpath(".//*[contains(@class, '"+columnName+"')]"));
			WebElement immediateSuccessor = WebElementUtil.getImmediateSuccessor(successors.get(0));
			immediateSuccessor.findElements(By.xpath(".//*")).size();
			String grade1RowID = null, grade2RowID = null, grade3RowID = null;
			
			int i = 0;
			if(Size > 1){
				for(WebElement z: successors){ 
					innerSuccessor = z.findElement(By.xpath(".//*[contains(@class, 'gradeValue')]"));
				
					if(innerSuccessor.getText().equals(gradeList.get(i))){
						if(manualScroller.equals("")){
							grade1RowID = z.getAttribute("rowid");
							grade1RowID = grade1RowID.split("_")[0]+"_"+Integer.toString(Integer.parseInt(grade1RowID.split("_")[1])+2);
							grade1scroll = driver.findElement(By.xpath(".//*[(@rowid='"+grade1RowID+"')]"));
							
						}
						else
							grade1scroll = nextHeading;
						
						if(!WebElementUtil.getPredecessor(innerSuccessor).getAttribute("innerHTML").contains("collapsableRow")){
							scrollToElement.moveToElement(grade1scroll).perform();
						}
						textElement = z;
						break;
					}
				}
			}
			
			if(Size > 2){
				i = i + 1;
				String parentRowID = textElement.getAttribute("rowid");
				List<WebElement> grade2successors = greatgrandParent.findElements(By.xpath(".//*[(@parentrowid='"+parentRowID+"')]"));
				for(WebElement y: grade2successors){
					innerSuccessorGrade2 = y.findElement(By.xpath(".//*[contains(@class, 'gradeValue')]"));
					if(innerSuccessorGrade2.getText().equals("")){
						WebElementUtil.getPrevSib(innerSuccessor).click();
					}
					if(innerSuccessorGrade2.getText().equals(gradeList.get(i))){
						if(manualScroller.equals("")){
							grade2RowID = y.getAttribute("rowid");
							grade2RowID = grade2RowID.split("_")[0]+"_"+Integer.toString(Integer.parseInt(grade2RowID.split("_")[1])+2);
							grade2scroll = driver.findElement(By.xpath(".//*[(@rowid='"+grade2RowID+"')]"));
						}
						else
							grade2scroll = nextHeading;
						
						if(grade2scroll.getText().equals("")){
							if(!WebElementUtil.getPredecessor(innerSuccessorGrade2).getAttribute("innerHTML").contains("collapsableRow")){
								scrollToElement.moveToElement(grade1scroll).perform();
							}
						}
						else{
							scrollToElement.moveToElement(grade2scroll).perform();
						}
						textElement = y;
						break;
					}
				}
			}
			
			if(Size > 3){
				i = i + 1;
				String parentRowIDGrade3 = textElement.getAttribute("rowid");
				List<WebElement> grade3successors = greatgrandParent.findElements(By.xpath(".//*[(@parentrowid='"+parentRowIDGrade3+"')]"));
				for(WebElement x: grade3successors){
					WebElement innerSuccessorGrade3 = x.findElement(By.xpath(".//*[contains(@class, 'gradeValue')]"));
					if(innerSuccessorGrade3.getText().equals("")){
						WebElementUtil.getPrevSib(innerSuccessorGrade2).click();
					}
					if(innerSuccessorGrade3.getText().equals(gradeList.get(i))){
						if(manualScroller.equals("")){
							grade3RowID = x.getAttribute("rowid");
							grade3RowID = grade3RowID.split("_")[0]+"_"+Integer.toString(Integer.parseInt(grade3RowID.split("_")[1])+2);
							grade3scroll = driver.findElement(By.xpath(".//*[(@rowid='"+grade3RowID+"')]"));
						}
						else
							grade3scroll = nextHeading;
						
						if(grade3scroll.getText().equals("")){
							scrollToElement.moveToElement(grade1scroll).perform();
							
						}
						else{
							scrollToElement.moveToElement(grade3scroll).perform();
						}
						textElement = x;
						break;
					}
				}
			}
			
			WebElement txtArea = textElement.findElement(By.xpath(".//*[(@columnname='"+gradeList.get(Size-1)+"')]"));
			String gotText = txtArea.getText();
			logger.info("Text to check : "+gotText);
			gotText = gotText.replaceAll("%", "").trim();
			logger.info(gotText);
			String value = row.getValue().replaceAll("%", "").trim();
			logger.info(value);
			
			if(!gotText.equals(value)){
				throw new DataMatchException();
			}else
				logger.info("Data Matched");
		}
		
		/**
		 * This Action matched the data for Text in different verification
		 * @param driver
		 * @param row
		 * @throws DataMatchException
		 */
		public void actionVerifyTextWithoutGrade(WebDriver driver, DataRow row) throws DataMatchException{
			
			// Locates the field as actionEnterTextWithoutGrade does, and compares its visible text
			// with value after removing formatting symbols.
			String flow = row.getObjId();
			List<String> gradeList = Arrays.asList(flow.split(">"));
			int Size = gradeList.size();
			
			String header = row.getUlObj();
			List<WebElement> headings = driver.findElements(By.xpath(".//*[contains(@class, 'questionHeading')]"));
			
			WebElement mainHeading = null;
			WebElement nextHeading = null;
			WebElement txtArea = null;
			WebElement selectedRow = null;
			int flag = 0;
			for(WebElement e:headings){
				if(e.getText().contains(header.replaceAll("_", ""))){
					mainHeading = e;
					flag = 1;
					continue;
				}
				else if(flag == 1){
					nextHeading = e;
					break;
				}
				
			}
			
			Actions scrollToElement = new Actions(driver);
			scrollToElement.moveToElement(nextHeading).perform();
			
			WebElement grandParent = WebElementUtil.getGrandParent(mainHeading);
			WebElement container = WebElementUtil.getPredecessor(grandParent);
			
			List<WebElement> gradeRow = container.findElements(By.xpath(".//*[(@class='qDataRow tabularDataRow tabularGradeRow')]"));
			for(WebElement a:gradeRow){
				if(Size>1){
					if(a.getText().split("\n")[0].equals(gradeList.get(0))){
						selectedRow = a;
						break;
					}
				}
				else if(Size==1){
					selectedRow = a;
					break;
				}
			}
			
			List<WebElement> columns = selectedRow.findElements(By.xpath(".//*[(@class='tabularCellContainer')]"));
			
			for(WebElement e:columns){
				if(Size==1){
					if(e.getAttribute("innerHTML").contains("columnname=\""+gradeList.get(0)+"\"")){
						txtArea = e.findElement(By.xpath(".//*[(@class='tabularDataText')]"));
						break;
					}
				}
				else if(Size==2){
					if(e.getAttribute("innerHTML").contains("columnname=\""+gradeList.get(1)+"\"")){
						txtArea = e.findElement(By.xpath(".//*[(@class='tabularDataText')]"));
						break;
					}
				}
			}
			
			String gotText = txtArea.getText();
			// Only one symbol is removed from the UI text, with commas checked first: "1,234%"
			// becomes "1234%", while the expected value loses both commas and "%".
			if(gotText.contains(",")){
				gotText = gotText.replaceAll(",", "").trim();
			}else if(gotText.contains("%")){
				gotText = gotText.replaceAll("%", "").trim();
			}
			logger.info("Text to check : "+gotText);
			
			String value = row.getValue().replaceAll(",", "").trim();
			value = value.replaceAll("%", "").trim();
			
			if(!gotText.equals(value)){
				throw new DataMatchException();
			}else
				logger.info("Data Matched");
			
		}
		
		/**
		 * This Action expands the specific Section
		 * @param driver
		 * @param row
		 */
		public void actionExpandSection(WebDriver driver, DataRow row){
			// Finds the section as the other heading-based actions do, and clicks the first expand
			// icon inside it. The icon is found by the URL-encoded file name in its src, and the
			// click happens only when the icon's grandparent has no class containing displayNone.
			String header = row.getUlObj();
			List<WebElement> headings = driver.findElements(By.xpath(".//*[contains(@class, 'questionHeading')]"));
			WebElement mainHeading = null;
			WebElement nextHeading = null;
			int flag = 0;
			for(WebElement e:headings){
				if(e.getText().contains(header.replaceAll("_", ""))){
					mainHeading = e;
					flag = 1;
					continue;
				}
				else if(flag == 1){
					nextHeading = e;
					break;
				}
				
			}
			
			Actions scroll = new Actions(driver);
			scroll.moveToElement(nextHeading).perform();
			
			WebElement grandParent = WebElementUtil.getGrandParent(mainHeading);
			WebElement greatgrandParent = WebElementUtil.getPredecessor(grandParent);
			
			WebElement expandButton = greatgrandParent.findElement(By.xpath(".//img[contains(@src, 'expand%20icon.png')]"));
			
			grandParent = WebElementUtil.getGrandParent(expandButton);
			if(!grandParent.getAttribute("class").contains("displayNone")){
				expandButton.click();
			}
		}
		
		/**
		 * This Method will verify Select Text with Grade
		 * @param driver
		 * @param row
		 */
		public void actionSelectTextGrade(WebDriver driver, DataRow row) {
			
			// Uses the same level-by-level navigation as actionNumberMatch, then hovers the target
			// column, clicks at the pointer and passes the column to
			// SelectListHandler.NewSelectList.
			String manualScroller = row.getValueToAdd();
			String header = row.getUlObj();
			List<WebElement> headings = driver.findElements(By.xpath(".//*[contains(@class, 'questionHeading')]"));
			WebElement mainHeading = null;
			WebElement nextHeading = null;
			int flag = 0;
			for(WebElement e:headings){
				if(e.getText().contains(header.replaceAll("_", ""))){
					mainHeading = e;
					flag = 1;
					continue;
				}
				else if(flag == 1){
					nextHeading = e;
					break;
				}
				
			}
			
			String flow = row.getObjId();
			List<String> gradeList = Arrays.asList(flow.split(">"));
			int Size = gradeList.size();
			
			WebElement textElement = null;
			WebElement txtBox = null;
			WebElement innerSuccessor = null;
			WebElement grade1scroll = null;
			WebElement grade2scroll = null;
			WebElement grade3scroll = null;
			WebElement innerSuccessorGrade2 = null;
			List<WebElement> successors = null;
			
			String columnName = "qDataRow tabularDataRow tabularGradeRow1";
			
			Actions scrollToElement = new Actions(driver);
			
			WebElement grandParent = WebElementUtil.getGrandParent(mainHeading);
			WebElement greatgrandParent = WebElementUtil.getPredecessor(grandParent);
			successors = greatgrandParent.findElements(By.xpath(".//*[contains(@class, '"+columnName+"')]"));
			WebElement immediateSuccessor = WebElementUtil.getImmediateSuccessor(successors.get(0));
			immediateSuccessor.findElements(By.xpath(".//*")).size();
			String grade1RowID = null, grade2RowID = null, grade3RowID = null;
			
			int i = 0;
			if(Size > 1){
				for(WebElement z: successors){ 
					innerSuccessor = z.findElement(By.xpath(".//*[contains(@class, 'gradeValue')]"));
				
					if(innerSuccessor.getText().equals(gradeList.get(i))){
						if(manualScroller.equals("")){
							grade1RowID = z.getAttribute("rowid");
							grade1RowID = grade1RowID.split("_")[0]+"_"+Integer.toString(Integer.parseInt(grade1RowID.split("_")[1])+2);
							grade1scroll = driver.findElement(By.xpath(".//*[(@rowid='"+grade1RowID+"')]"));
							
						}
						else
							grade1scroll = nextHeading;
						
						if(!WebElementUtil.getPredecessor(innerSuccessor).getAttribute("innerHTML").contains("collapsableRow")){
							scrollToElement.moveToElement(grade1scroll).perform();
						}
						textElement = z;
						break;
					}
				}
			}
			
			if(Size > 2){
				i = i + 1;
				String parentRowID = textElement.getAttribute("rowid");
				List<WebElement> grade2successors = greatgrandParent.findElements(By.xpath(".//*[(@parentrowid='"+parentRowID+"')]"));
				for(WebElement y: grade2successors){
					innerSuccessorGrade2 = y.findElement(By.xpath(".//*[contains(@class, 'gradeValue')]"));
					if(innerSuccessorGrade2.getText().equals("")){
						WebElementUtil.getPrevSib(innerSuccessor).click();
					}
					if(innerSuccessorGrade2.getText().equals(gradeList.get(i))){
						if(manualScroller.equals("")){
							grade2RowID = y.getAttribute("rowid");
							grade2RowID = grade2RowID.split("_")[0]+"_"+Integer.toString(Integer.parseInt(grade2RowID.split("_")[1])+2);
							grade2scroll = driver.findElement(By.xpath(".//*[(@rowid='"+grade2RowID+"')]"));
						}
						else
							grade2scroll = nextHeading;
						
						if(grade2scroll.getText().equals("")){
							if(!WebElementUtil.getPredecessor(innerSuccessorGrade2).getAttribute("innerHTML").contains("collapsableRow")){
								scrollToElement.moveToElement(grade1scroll).perform();
							}
						}
						else{
							scrollToElement.moveToElement(grade2scroll).perform();
						}
						textElement = y;
						break;
					}
				}
			}
			
			if(Size > 3){
				i = i + 1;
				String parentRowIDGrade3 = textElement.getAttribute("rowid");
				List<WebElement> grade3successors = greatgrandParent.findElements(By.xpath(".//*[(@parentrowid='"+parentRowIDGrade3+"')]"));
				for(WebElement x: grade3successors){
					WebElement innerSuccessorGrade3 = x.findElement(By.xpath(".//*[contains(@class, 'gradeValue')]"));
					if(innerSuccessorGrade3.getText().equals("")){
						WebElementUtil.getPrevSib(innerSuccessorGrade2).click();
					}
					if(innerSuccessorGrade3.getText().equals(gradeList.get(i))){
						if(manualScroller.equals("")){
							grade3RowID = x.getAttribute("rowid");
							grade3RowID = grade3RowID.split("_")[0]+"_"+Integer.toString(Integer.parseInt(grade3RowID.split("_")[1])+2);
							grade3scroll = driver.findElement(By.xpath(".//*[(@rowid='"+grade3RowID+"')]"));
						}
						else
							grade3scroll = nextHeading;
						
						if(grade3scroll.getText().equals("")){
							scrollToElement.moveToElement(grade1scroll).perform();
							
						}
						else{
							scrollToElement.moveToElement(grade3scroll).perform();
						}
						textElement = x;
						break;
					}
				}
			}
			
			WebElement txtArea = textElement.findElement(By.xpath(".//*[(@columnname='"+gradeList.get(Size-1)+"')]"));
			
			new Actions(driver).moveToElement(txtArea).perform();
			// An Actions click with no target clicks wherever the pointer is, which is the column
			// the previous chain hovered.
			new Actions(driver).click().perform();
			
			SelectListHandler.NewSelectList(driver, row, txtArea);
		}
		
		/**
		 * This Action is used for Verification of Selected Options in a Dropdown menu of NGrid
		 * @param driver
		 * @param row
		 * @throws DataMatchException
		 */
		public void actionVerifyTextGrade(WebDriver driver, DataRow row) throws DataMatchException {
			
			// Navigates like actionSelectTextGrade and opens the field, then reads the chosen
			// option from the descendants of the element that getImmediateSuccessor returns. The
			// trimmed value must equal that option's text, or DataMatchException is thrown.
			String manualScroller = row.getValueToAdd();
			String header = row.getUlObj();
			List<WebElement> headings = driver.findElements(By.xpath(".//*[contains(@class, 'questionHeading')]"));
			WebElement mainHeading = null;
			WebElement nextHeading = null;
			int flag = 0;
			for(WebElement e:headings){
				if(e.getText().contains(header.replaceAll("_", ""))){
					mainHeading = e;
					flag = 1;
					continue;
				}
				else if(flag == 1){
					nextHeading = e;
					break;
				}
				
			}
			
			String flow = row.getObjId();
			List<String> gradeList = Arrays.asList(flow.split(">"));
			int Size = gradeList.size();
			
			WebElement textElement = null;
			WebElement txtBox = null;
			WebElement innerSuccessor = null;
			WebElement grade1scroll = null;
			WebElement grade2scroll = null;
			WebElement grade3scroll = null;
			WebElement innerSuccessorGrade2 = null;
			List<WebElement> successors = null;
			
			String columnName = "qDataRow tabularDataRow tabularGradeRow1";
			
			Actions scrollToElement = new Actions(driver);
			
			WebElement grandParent = WebElementUtil.getGrandParent(mainHeading);
			WebElement greatgrandParent = WebElementUtil.getPredecessor(grandParent);
			successors = greatgrandParent.findElements(By.xpath(".//*[contains(@class, '"+columnName+"')]"));
			WebElement immediateSuccessor = WebElementUtil.getImmediateSuccessor(successors.get(0));
			immediateSuccessor.findElements(By.xpath(".//*")).size();
			String grade1RowID = null, grade2RowID = null, grade3RowID = null;
			
			int i = 0;
			if(Size > 1){
				for(WebElement z: successors){ 
					innerSuccessor = z.findElement(By.xpath(".//*[contains(@class, 'gradeValue')]"));
				
					if(innerSuccessor.getText().equals(gradeList.get(i))){
						if(manualScroller.equals("")){
							grade1RowID = z.getAttribute("rowid");
							grade1RowID = grade1RowID.split("_")[0]+"_"+Integer.toString(Integer.parseInt(grade1RowID.split("_")[1])+2);
							grade1scroll = driver.findElement(By.xpath(".//*[(@rowid='"+grade1RowID+"')]"));
							
						}
						else
							grade1scroll = nextHeading;
						
						if(!WebElementUtil.getPredecessor(innerSuccessor).getAttribute("innerHTML").contains("collapsableRow")){
							scrollToElement.moveToElement(grade1scroll).perform();
						}
						textElement = z;
						break;
					}
				}
			}
			
			if(Size > 2){
				i = i + 1;
				String parentRowID = textElement.getAttribute("rowid");
				List<WebElement> grade2successors = greatgrandParent.findElements(By.xpath(".//*[(@parentrowid='"+parentRowID+"')]"));
				for(WebElement y: grade2successors){
					innerSuccessorGrade2 = y.findElement(By.xpath(".//*[contains(@class, 'gradeValue')]"));
					if(innerSuccessorGrade2.getText().equals("")){
						WebElementUtil.getPrevSib(innerSuccessor).click();
					}
					if(innerSuccessorGrade2.getText().equals(gradeList.get(i))){
						if(manualScroller.equals("")){
							grade2RowID = y.getAttribute("rowid");
							grade2RowID = grade2RowID.split("_")[0]+"_"+Integer.toString(Integer.parseInt(grade2RowID.split("_")[1])+2);
							grade2scroll = driver.findElement(By.xpath(".//*[(@rowid='"+grade2RowID+"')]"));
						}
						else
							grade2scroll = nextHeading;
						
						if(grade2scroll.getText().equals("")){
							if(!WebElementUtil.getPredecessor(innerSuccessorGrade2).getAttribute("innerHTML").contains("collapsableRow")){
								scrollToElement.moveToElement(grade1scroll).perform();
							}
						}
						else{
							scrollToElement.moveToElement(grade2scroll).perform();
						}
						textElement = y;
						break;
					}
				}
			}
			
			if(Size > 3){
				i = i + 1;
				String parentRowIDGrade3 = textElement.getAttribute("rowid");
				List<WebElement> grade3successors = greatgrandParent.findElements(By.xpath(".//*[(@parentrowid='"+parentRowIDGrade3+"')]"));
				for(WebElement x: grade3successors){
					WebElement innerSuccessorGrade3 = x.findElement(By.xpath(".//*[contains(@class, 'gradeValue')]"));
					if(innerSuccessorGrade3.getText().equals("")){
						WebElementUtil.getPrevSib(innerSuccessorGrade2).click();
					}
					if(innerSuccessorGrade3.getText().equals(gradeList.get(i))){
						if(manualScroller.equals("")){
							grade3RowID = x.getAttribute("rowid");
							grade3RowID = grade3RowID.split("_")[0]+"_"+Integer.toString(Integer.parseInt(grade3RowID.split("_")[1])+2);
							grade3scroll = driver.findElement(By.xpath(".//*[(@rowid='"+grade3RowID+"')]"));
						}
						else
							grade3scroll = nextHeading;
						
						if(grade3scroll.getText().equals("")){
							scrollToElement.moveToElement(grade1scroll).perform();
							
						}
						else{
							scrollToElement.moveToElement(grade3scroll).perform();
						}
						textElement = x;
						break;
					}
				}
			}
			
			WebElement txtArea = textElement.findElement(By.xpath(".//*[(@columnname='"+gradeList.get(Size-1)+"')]"));
			new Actions(driver).moveToElement(txtArea).perform();
			new Actions(driver).click().perform();
			
			WebElement dropDownMenu = WebElementUtil.getImmediateSuccessor(txtArea);
			
			List<WebElement> dropList = dropDownMenu.findElements(By.xpath(".//*"));
			WebElement selectedOption = null;
			String chosenOption=null;
			for(WebElement e:dropList){
				String outerHTML = e.getAttribute("outerHTML");
				// The last descendant whose markup contains "selected", and not value="-1", wins.
				// The test is a substring test, so a class name containing "selected" also counts.
				// When none qualifies, chosenOption stays null and the step fails.
				if(outerHTML.contains("selected") && !outerHTML.contains("value=\"-1\"")){
					chosenOption=e.getText();
				}
			}
			if(row.getValue().trim().equals(chosenOption)){
				logger.info("Data Matched");
			}
			else{throw new DataMatchException();}
		}
		
		/**
		 * This Method enters text in DropDown Menu for Level 1,2,3 along with Wrapper Expansion.
		 * @param driver
		 * @param row
		 * @throws InterruptedException
		 */
		public void actionEnterTextInGrade123(WebDriver driver, DataRow row) throws InterruptedException {

			// Navigates like actionNumberMatch but sends every click through JavaScript: the level
			// expanders and the final column. It then clears the column's first child and types
			// value into it.
			String manualScroller = row.getValueToAdd();
			String header = row.getUlObj();
			List<WebElement> headings = driver.findElements(By.xpath(".//*[contains(@class, 'questionHeading')]"));
			WebElement mainHeading = null;
			WebElement nextHeading = null;
			int flag = 0;
			for (WebElement e : headings) {
				if (e.getText().contains(header.replaceAll("_", ""))) {
					mainHeading = e;
					flag = 1;
					continue;
				} else if (flag == 1) {
					nextHeading = e;
					break;
				}

			}

			String flow = row.getObjId();
			List<String> gradeList = Arrays.asList(flow.split(">"));
			int Size = gradeList.size();

			WebElement textElement = null;
			WebElement txtBox = null;
			WebElement innerSuccessor = null;
			WebElement grade1scroll = null;
			WebElement grade2scroll = null;
			WebElement grade3scroll = null;
			WebElement innerSuccessorGrade2 = null;
			List<WebElement> successors = null;

			String columnName = "qDataRow tabularDataRow tabularGradeRow1";

			Actions scrollToElement = new Actions(driver);

			WebElement grandParent = WebElementUtil.getGrandParent(mainHeading);
			WebElement greatgrandParent = WebElementUtil.getPredecessor(grandParent);
			successors = greatgrandParent.findElements(By.xpath(".//*[contains(@class, '" + columnName + "')]"));
			String grade1RowID = null, grade2RowID = null, grade3RowID = null;

			int i = 0;
			if (Size > 1) {
				for (WebElement z : successors) {
					innerSuccessor = z.findElement(By.xpath(".//*[contains(@class, 'gradeValue')]"));

					if (innerSuccessor.getText().equals(gradeList.get(i))) {
						if (manualScroller.equals("")) {
							grade1RowID = z.getAttribute("rowid");
							grade1RowID = grade1RowID.split("_")[0] + "_"
									+ Integer.toString((Integer.parseInt(grade1RowID.split("_")[1]) + 2));
							grade1scroll = driver.findElement(By.xpath(".//*[(@rowid='" + grade1RowID + "')]"));

						} else
							grade1scroll = nextHeading;

						if (!WebElementUtil.getPredecessor(innerSuccessor).getAttribute("innerHTML")
								.contains("collapsableRow")) {
							scrollToElement.moveToElement(grade1scroll).perform();
						}
						textElement = z;
						break;
					}
				}
			}

			if (Size > 2) {
				i = i + 1;
				String parentRowID = textElement.getAttribute("rowid");
				List<WebElement> grade2successors = greatgrandParent
						.findElements(By.xpath(".//*[(@parentrowid='" + parentRowID + "')]"));
				for (WebElement y : grade2successors) {
					innerSuccessorGrade2 = y.findElement(By.xpath(".//*[contains(@class, 'gradeValue')]"));
					if (innerSuccessorGrade2.getText().equals("")) {
						JavascriptExecutor executor = (JavascriptExecutor) driver;
						// The script click reaches the level-one expander even when it is not
						// interactable for a normal click.
						executor.executeScript("arguments[0].click();", WebElementUtil.getPrevSib(innerSuccessor));

					}
					if (innerSuccessorGrade2.getText().equals(gradeList.get(i))) {
						if (manualScroller.equals("")) {
							grade2RowID = y.getAttribute("rowid");
							grade2RowID = grade2RowID.split("_")[0] + "_"
									+ Integer.toString((Integer.parseInt(grade2RowID.split("_")[1]) + 2));
							grade2scroll = driver.findElement(By.xpath(".//*[(@rowid='" + grade2RowID + "')]"));
						} else
							grade2scroll = nextHeading;

						if (grade2scroll.getText().equals("")) {
							if (!WebElementUtil.getPredecessor(innerSuccessorGrade2).getAttribute("innerHTML")
									.contains("collapsableRow")) {
								scrollToElement.moveToElement(grade1scroll).perform();
							}
						} else {
							scrollToElement.moveToElement(grade2scroll).perform();
						}
						textElement = y;
						break;
					}
				}
			}

			if (Size > 3) {
				i = i + 1;
				String parentRowIDGrade3 = textElement.getAttribute("rowid");
				List<WebElement> grade3successors = greatgrandParent
						.findElements(By.xpath(".//*[(@parentrowid='" + parentRowIDGrade3 + "')]"));
				for (WebElement x : grade3successors) {
					WebElement innerSuccessorGrade3 = x.findElement(By.xpath(".//*[contains(@class, 'gradeValue')]"));
					if (innerSuccessorGrade3.getText().equals("")) {
						JavascriptExecutor executor = (JavascriptExecutor) driver;
						executor.executeScript("arguments[0].click();", WebElementUtil.getPrevSib(innerSuccessorGrade2));

					}
					if (innerSuccessorGrade3.getText().equals(gradeList.get(i))) {
						if (manualScroller.equals("")) {
							grade3RowID = x.getAttribute("rowid");
							grade3RowID = grade3RowID.split("_")[0] + "_"
									+ Integer.toString((Integer.parseInt(grade3RowID.split("_")[1]) + 2));
							grade3scroll = driver.findElement(By.xpath(".//*[(@rowid='" + grade3RowID + "')]"));
						} else
							grade3scroll = nextHeading;

						if (grade3scroll.getText().equals("")) {
							scrollToElement.moveToElement(grade1scroll).perform();
						} else {
							scrollToElement.moveToElement(grade3scroll).perform();
						}
						textElement = x;
						break;
					}
				}
			}

			WebElement txtArea = textElement.findElement(By.xpath(".//*[(@columnname='" + gradeList.get(Size - 1) + "')]"));
			JavascriptExecutor executor = (JavascriptExecutor) driver;
			executor.executeScript("arguments[0].click();", txtArea);
			// The child is looked up twice, once for clear and once for sendKeys, so it must
			// remain the first child after clearing.
			txtArea.findElement(By.xpath("./*")).clear();
			txtArea.findElement(By.xpath("./*")).sendKeys(row.getValue());
		}
	
	/**
	 * This method enters the value in the field following the div whose id contains ulObj (without spaces).
	 * @param driver
	 * @param row
	 * @throws DataMatchException
	 */
	public void actionEnterSingleField(WebDriver driver, DataRow row) throws DataMatchException {

		// Whitespace is removed from ulObj before the id search. The matched div is clicked by
		// script, and value is typed into the element that getImmediateSuccessor returns for it.
		String header = row.getUlObj().replaceAll("\\s", "");
		WebElement div = driver.findElement(By.cssSelector("div[id*='" + header + "']"));

		logger.info(div.getAttribute("id"));

		JavascriptExecutor executor = (JavascriptExecutor) driver;
		executor.executeScript("arguments[0].click();", div);
		WebElement txtArea = WebElementUtil.getImmediateSuccessor(div);
		txtArea.clear();
		txtArea.sendKeys(row.getValue());
		logger.info("Value Matched.");

	}
	
	/**
	 * This method verifies the leg data in UI grid
	 * @param driver
	 * @param row
	 * @throws Exception
	 */
	public void actionMatchLegVal(WebDriver driver, DataRow row) throws Exception{
		
		// Finds a row in a header-and-body grid by a key cell and compares a second cell in that
		// row with value. valueToAdd holds "keyValue|keyColumnTitle" and ulObj holds the title of
		// the column to verify.
		logger.info("Inside Match Leg Data");
		// The tab number comes from the href of the link whose text is objId. With exactly two
		// underscores the third part is used ("showTab_main_3" gives "3"); otherwise the fourth
		// ("show_Tab_main_4" gives "4"). Fewer than two underscores throws
		// ArrayIndexOutOfBoundsException.
		String tabNo=StringUtils.countMatches(driver.findElement(By.linkText(row.getObjId())).getAttribute("href"),"_")==2?driver.findElement(By.linkText(row.getObjId())).getAttribute("href").split("_")[2]:driver.findElement(By.linkText(row.getObjId())).getAttribute("href").split("_")[3];
		
		WebElement tableHeaderGrid=driver.findElement(By.id("divGridHeaderTable_"+tabNo));
		// Note the order in valueToAdd: the value comes first and the column title second, the
		// reverse of actionGridValCheck.
		String attr=row.getValueToAdd().split("\\|")[1];
		String val=row.getValueToAdd().split("\\|")[0];
		WebElement headerAttribute=tableHeaderGrid.findElement(By.xpath(".//th[(@title='"+attr+"')]"));
		// The third underscore-separated part of the header id is taken as a 1-based column
		// number, and 1 is subtracted from it before it is passed to getImmediateSibling.
		String indexOfHeaderAttribute=headerAttribute.getAttribute("id").split("_")[2];
		
		WebElement headerAttributeToVerify=tableHeaderGrid.findElement(By.xpath(".//th[(@title='"+row.getUlObj()+"')]"));
		String indexOfHeaderAttributeToVerify=headerAttributeToVerify.getAttribute("id").split("_")[2];
		WebElement tableBodyGrid=driver.findElement(By.id("divGridBodyTable_"+tabNo));
		
		List<WebElement> tr_collection=tableBodyGrid.findElement(By.tagName("tbody")).findElements(By.tagName("tr"));
		WebElement trForVerification=null;
		for(WebElement tr:tr_collection){
			int totalSiblings=WebElementUtil.getAllSiblingChildren(WebElementUtil.getImmediateSuccessor(tr)).size();
			// Only rows with more cells than the column number are compared. Rows with fewer are
			// skipped rather than causing an index error.
			if(totalSiblings>Integer.parseInt(indexOfHeaderAttribute)){
				if(WebElementUtil.getImmediateSibling(WebElementUtil.getImmediateSuccessor(tr), Integer.parseInt(indexOfHeaderAttribute)-1).getAttribute("textContent").equals(val)){
					trForVerification=tr;
					break;
				}
			}
		}
		if(trForVerification==null){
			throw new DataMatchException("Value "+val+" not found under column "+attr);
		}
		logger.info("Value on UI : "+ WebElementUtil.getImmediateSibling(WebElementUtil.getImmediateSuccessor(trForVerification), Integer.parseInt(indexOfHeaderAttributeToVerify)-1).getAttribute("textContent"));
		new Actions(driver).moveToElement( WebElementUtil.getImmediateSibling(WebElementUtil.getImmediateSuccessor(trForVerification), Integer.parseInt(indexOfHeaderAttributeToVerify)-1)).perform();
		// Comparison uses textContent, so hidden text counts, and the match is exact with no
		// trimming.
		if(WebElementUtil.getImmediateSibling(WebElementUtil.getImmediateSuccessor(trForVerification), Integer.parseInt(indexOfHeaderAttributeToVerify)-1).getAttribute("textContent").equals(row.getValue())){
			logger.info("Data Matched");
			
		}else{
			throw new DataMatchException("Data "+WebElementUtil.getImmediateSibling(WebElementUtil.getImmediateSuccessor(trForVerification), Integer.parseInt(indexOfHeaderAttributeToVerify)-1).getAttribute("textContent")+" Doesn't Match with data "+row.getValue());
		}
			
	}
	/**
	 * This method checks the status for an entity
	 * @param driver
	 * @param row
	 * @throws DataMatchException
	 * @throws DataNotFoundException
	 */
	public void actionCheckStatus(WebDriver driver, DataRow row) throws DataMatchException, DataNotFoundException{
		//ID of control identifier table, ID of entity id table
		String tableIds[]=row.getObjId().split(",");
		//column name of control identifier type, control identifier id
		String taskIdentifier[]=row.getValue().split(",");
		//column name of check status, status
		String checkValue[]=row.getValueToAdd().split(",");
		
		WebElement headerTableId=driver.findElement(By.id(tableIds[0]));
		int indexOfIdentifier=0,indexOfValueToCheck =0;
		
		List<WebElement> headerRows=headerTableId.findElements(By.tagName("th"));
		// The last th with a matching title wins. A title that is not found leaves its index at 0,
		// so the first column is read.
		for(WebElement headerRow: headerRows){
			String getTitle=headerRow.getAttribute("title");
			
			if(taskIdentifier[0].equals(getTitle)){
				indexOfIdentifier=headerRows.indexOf(headerRow);
			}
			if(checkValue[0].equals(getTitle)){
				indexOfValueToCheck=headerRows.indexOf(headerRow);
			}
			
		}
		
		WebElement entityTableId=driver.findElement(By.id(tableIds[1]));
		// The XPath starts with .//, so rows are collected only from the entity table. "/.." takes
		// each matching cell's row.
		List<WebElement> entityTypeRows=entityTableId.findElements(By.xpath(".//td[./text() = '"+row.getUlObj()+"']/.."));
		if(entityTypeRows.size()!=0)
		{
		for(WebElement entityTypeRow: entityTypeRows){
			List<WebElement> TDcount=entityTypeRow.findElements(By.tagName("td"));
			String identifier=TDcount.get(indexOfIdentifier).getText();
			// When no row's identifier matches, the loop ends without a throw and the step passes.
			if(identifier.equals(taskIdentifier[1])){
				String entityStatus=TDcount.get(indexOfValueToCheck).getText();
				logger.info("Data on UI : "+entityStatus);
				if(entityStatus.equals(checkValue[1])){
					logger.info("Data Matched");
				break;
				}
				else{
				throw new DataMatchException("Data on UI did not match with Sheet");
				}
				}
			}
		}
		else{
			throw new DataNotFoundException("Identifier Text Not Found");
		}	
	}
	
	
	/**
	 * This method clicks the cell of the row starting with ulObj whose attribute
	 * named in valueToAdd equals the value.
	 * @param driver
	 * @param row
	 */
	@Override
	public void actionClickByAttr(WebDriver driver, DataRow row) throws DataMatchException, InterruptedException{
		// Scans the tr elements of table objId, including nested ones. For the first row whose
		// first child's text equals ulObj, it clicks the first direct child whose attribute named
		// valueToAdd equals value. When nothing matches, the method returns without error.
		Boolean flag=false;
		WebElement Trtable=driver.findElement(By.id(row.getObjId()));
		List<WebElement> trList=Trtable.findElements(By.tagName("tr"));
		for(WebElement tr: trList)
		{
			if(WebElementUtil.getImmediateSuccessor(tr).getText().equals(row.getUlObj())){
				List<WebElement> tdList=WebElementUtil.getAllImmediateSuccessors(tr);
				for(WebElement td: tdList){
					if(td.getAttribute(row.getValueToAdd()).equals(row.getValue())){
						new Actions(driver).moveToElement(td).perform();
						AutomationUtil.tryClick(driver, td);
						flag=true;
						break;
					}
				}
			}
			if(flag)
				break;
		}
		
	}
	
	/**
	 * This action matches the text of the cell under the header titled ulObj in the row objId with the value.
	 * @param driver
	 * @param row
	 * @throws DataMatchException
	 */
	public void actionMInfoMatchCons(WebDriver driver, DataRow row) throws DataMatchException{
		// The header is the first th anywhere on the page whose title is ulObj. The third part of
		// its id is a 1-based column number, so a value of 3 reads the third direct child of the
		// row whose id is objId.
		WebElement headerName=driver.findElement(By.xpath(("//th[@title='"+row.getUlObj()+"']")));
		int index=Integer.parseInt(headerName.getAttribute("id").split("_")[2]);
		WebElement valuesTr=driver.findElement(By.id(row.getObjId()));
		List<WebElement> tds=WebElementUtil.getAllImmediateSuccessors(valuesTr);
		WebElement txtEle=tds.get(index-1);
		logger.info("Data On UI : "+txtEle.getAttribute("textContent"));
		// Comparison is by exact textContent, so surrounding whitespace in the cell must be
		// present in value too.
		if(txtEle.getAttribute("textContent").equals(row.getValue())){
			logger.info("Data Matched");
		}
		else{
			throw new DataMatchException("Data "+txtEle.getAttribute("textContent")+"did not match with "+row.getValue());
		}
	
	}
	
	/**
	 * This Action Right Clicks on Neo-Grid based on the Data entered in RightClickGridData Sheet at Single Level and Multi-Level Column by using ctxMenu
	 * @param driver
	 * @param row
	 * @throws Exception
	 */
	public void actionNeoGridCTXNew(WebDriver driver, DataRow row) throws Exception {
		// value holds "cellValue|headerText". Unlike actionNeoGridCTX, the context-menu id prefix
		// comes from the first child of the element whose id is gridData, not from the grid
		// itself.
		String colIdx = null;
		
		WebElement tbl = WebElementUtil.getElementById(driver, row.getObjId());
		WebElement gridData = WebElementUtil.getElementById(driver, "gridData");
		
		WebElement commonDivId = WebElementUtil.getImmediateSuccessor(gridData);
		String divId = commonDivId.getAttribute("id");
		
		logger.info("Common div ID : "+divId);
		
		List<WebElement> header = tbl.findElements(By.xpath(".//div[(text()='"+row.getValue().split("\\|")[1]+"')]"));
		
		logger.info("Header size : "+header.size());

		for (WebElement hd : header) {
			if(hd.getAttribute("columnindex")!= null){
				logger.info("text : "+hd.getText() + "   tag name : "+hd.getTagName() + "   columnindex : "+hd.getAttribute("columnindex")+"   columnname  :  "+hd.getAttribute("columnname"));
				colIdx = hd.getAttribute("columnindex");
				new Actions(driver).moveToElement(hd).perform();
				break;
			}
		}

		List<WebElement> values = tbl.findElements(By.xpath(".//div[@index='" + colIdx + "']"));
		logger.info("Size: "+values.size());
		if (!values.isEmpty()) {
			int valNum = 0;
			for (WebElement uniqueVal : values) {
				valNum++;
			
				new Actions(driver).moveToElement(uniqueVal).perform();
			
				
				logger.info(uniqueVal.getText());
				if(uniqueVal.getText().equals(row.getValue().split("\\|")[0])){
					
					ctxMenu(driver, row, uniqueVal, divId);
					break;
				}
				
				if (valNum == values.size()) {
					logger.info("Value not available on grid.");
					throw new Exception();
				}
			}

		} else {
			throw new Exception();
		}
	}
	
	
	
	//*****************************************MINFO ACTIONS*************************************************//

	
	
	/**
	 * This action locates the row whose primary attribute matches and clicks the element
	 * whose id is built from that row id.
	 * @throws Exception
	 */
	public void actionMInfoAction5_5(WebDriver driver , DataRow row) throws Exception{
		  
		   // The tab number is read from the link objId as in actionMatchLegVal. Rows are taken
		   // from the table inside the element whose id is valueToAdd + "_" + tabNo.
		   String tabNo=StringUtils.countMatches(driver.findElement(By.linkText(row.getObjId())).getAttribute("href"),"_")==2?driver.findElement(By.linkText(row.getObjId())).getAttribute("href").split("_")[2]:driver.findElement(By.linkText(row.getObjId())).getAttribute("href").split("_")[3];
		
		    String pNode = null;
			List<WebElement> tr_collection = driver.findElements(By.xpath("//*[@id='"+row.getValueToAdd()+"_"+tabNo+"']/table/tbody/tr"));
			
			logger.info("tr_collection size : "+tr_collection.size());
			
			 // ulObj holds "value|attributeText": the attribute text names a header div, and the
			 // value is searched for in that column.
			 String[] value=row.getUlObj().split("\\|");
			    String pAttr=value[1];
			    String pValue=value[0];
			   
			    	  //Finding index of primary attribute
				     String pAttrId=driver.findElement(By.xpath("//div[(text() = '"+pAttr+"')]")).getAttribute("id");
				     String pId[]=pAttrId.split("_");
				     int len=pId.length;
				     // The last underscore-separated part of the header div's id is used directly
				     // as a 1-based XPath position, so a final part of 4 selects td[4].
				     int 	j=Integer.parseInt(pId[len-1]);
				     logger.info("index of primary node:"+j);
				    
				     //Finding the row for primary node
				     for(WebElement trElement : tr_collection)
						{
						 	JavascriptExecutor je = (JavascriptExecutor)driver;
				            je.executeScript("arguments[0].scrollIntoView(true);",trElement);
				             WebElement column=trElement.findElement(By.xpath(".//td["+j+"]"));
				             String columnText=column.getAttribute("title");
				             logger.info("Checking for "+pValue+" => "+columnText);
				             // The cell's title attribute is compared, not its text. The first row
				             // that matches supplies its id as pNode.
				             if(pValue.equals(columnText))
				             {
				            	 logger.info("Match Found ");
				            	pNode=column.findElement(By.xpath("..")).getAttribute("id");
				            	logger.info("Primary attribute is found in row"+pNode);  
				            	break;
				             }
				     }
					
				     // If no row matched, pNode is null and split throws NullPointerException. The
				     // row id must also contain at least one underscore.
				     String val[]=pNode.split("_");
				     // drop the first part of the row id
				    String newId=val[1];
				  // Example: row id "r_5_2" gives "5_2". A non-blank value of "btn" then makes
				  // "btn_5_2", the id of the element that is focused and clicked by script.
				  for(int t=2;t<val.length;t++){
					  newId=newId+"_"+val[t];
					  logger.info("newId: "+newId);
				  }
					  if(row.getValue().trim().isEmpty()){
					  logger.info("newId: "+newId);
					  }else{
					  newId=row.getValue()+"_"+newId;
					  logger.info("newId: "+newId);
					  }
				    
				  WebElement elementByIdSpan=driver.findElement(By.id(newId));
				  JavascriptExecutor je = (JavascriptExecutor)driver;
				      je.executeScript("arguments[0].focus();",elementByIdSpan);
				  je.executeScript("arguments[0].click();",elementByIdSpan);
				
	}

	/**
	 * This action method is used to check whether the data is present via its attribute type and its text value
	 * @param driver
	 * @param row
	 * @throws Exception
	 */
	public void actionCheckDataByAttrTxt(WebDriver driver, DataRow row) throws Exception{
		// objId names an attribute, ulObj is its required value and value is the cell's direct
		// text. The step passes when at least one td on the page meets all three.
		List<WebElement> data=driver.findElements(By.xpath("//td[@"+row.getObjId()+"='"+row.getUlObj()+"' and (text()='"+row.getValue()+"')]"));
		if(data.size()==0)
			throw new Exception("Data Not Found");
		else
			logger.info("Data is present");
	}
	
	/**
	 * This action method is used to click a sibling in the same row of the target found via text and class of object Id 
	 * @param driver
	 * @param row
	 * @throws Exception
	 */
	public void actionClickSiblingByClass(WebDriver driver, DataRow row) throws Exception{
		// Scans every td on the page and stops at the first whose textContent equals value,
		// ignoring case. Inside the element that getPredecessor returns for it, the first element
		// whose class contains objId is clicked.
		Boolean found=false;
		List<WebElement> elems = driver.findElements(By.tagName("td"));
		
		if(elems.size() == 0){
			throw new Exception("No td element found");
		}
		
		for(WebElement e: elems){
			if(e.getAttribute("textContent").equalsIgnoreCase(row.getValue())){
			
				WebElement parent = WebElementUtil.getPredecessor(e);
				logger.info("parent :"+parent.getAttribute("id"));
				
				parent.findElement(By.cssSelector("["+"class*='"+row.getObjId() +"']")).click();
				found = true;
				break;
			}
		}
		
		if(found){
			logger.info("Success");

		}else{
			throw new Exception("No parent element found with matching text");
		}
	}
	
	/**
	 * This action method reads the data from every page of the grid and stores it in GridData
	 * @param driver
	 * @param row
	 * @throws InterruptedException
	 */
	public static void actionGetGridData(WebDriver driver, DataRow row) throws InterruptedException{
		// Collects grid rows into GridData page by page until the pager reports its end. A row is
		// stored only when every one of its children has a columnname attribute, with that
		// attribute as the key and the text without non-breaking spaces as the value.
		WebElement grid = driver.findElement(By.id(row.getObjId()));
		WebElement tbody = grid.findElement(By.tagName("tbody"));
		List<WebElement> rowsOfData = WebElementUtil.getAllImmediateSuccessors(tbody);
		
		// The pager text is read as "start - end of total". "Showing 1 - 50 of 120" splits on "of"
		// into "Showing 1 - 50 " and " 120", which gives end = 50 and total = 120.
		int currentRecordCount = Integer.parseInt(driver.findElement(By.xpath("//*[contains(text(),'Showing')]")).getText().split("of")[0].split("-")[1].trim());
		int totalRecordCount = Integer.parseInt(driver.findElement(By.xpath("//*[contains(text(),'Showing')]"))
				.getText().split("of")[1].trim()); 
		Boolean skip = false;
		do{
			for(WebElement list: rowsOfData){
				List<WebElement> search = list.findElements(By.xpath("./*"));
				HashMap<String, String> fields = new HashMap<String, String>();
				skip = false;
				for(WebElement find: search){
					String S1 = find.getAttribute("columnname");
					String S2= find.getAttribute("textContent").replace("\u00A0", "");
					
					// One child without columnname drops the whole row, such as a header or spacer
					// row; the partly built map is discarded.
					if(S1 == null){
						skip = true;
						break;
					}
					else
						fields.put(S1 , S2);
				}
				if(!skip)
					GridData.setGridData(fields);
			}
			logger.info("Data saved from page");
			
			currentRecordCount = Integer.parseInt(driver.findElement(By.xpath("//*[contains(text(),'Showing')]")).getText().split("of")[0].split("-")[1].trim());
			totalRecordCount = Integer.parseInt(driver.findElement(By.xpath("//*[contains(text(),'Showing')]")).getText().split("of")[1].trim());
			// The next button is the first element whose id contains ulObj, and it is looked up
			// before the end check, so it must exist even on the last page.
			WebElement nextButton = driver.findElement(By.xpath("//*[contains(@id,'"+row.getUlObj()+"')]"));
			// The loop stops once the end record equals the total. Example: with 120 records and
			// 50 per page, it stores pages ending at 50, 100 and 120, then exits.
			if(currentRecordCount == totalRecordCount)
				break;
			nextButton.click();
			logger.info("Moving to next page...");
			Thread.sleep(5000);
			// After the first page, rows are read from a fixed table id rather than from objId, so
			// later pages come from that table.
			grid = driver.findElement(By.id("ctl00_cphMain_xlGridException_bodyDiv_Table"));
			tbody = grid.findElement(By.tagName("tbody"));
			rowsOfData = WebElementUtil.getAllImmediateSuccessors(tbody);
		}while(currentRecordCount < totalRecordCount);
		logger.info("Data storage completed : "+GridData.getGridData().size() + " rows stored");
	}
	
	/**
	 * This action method is used to verify any value in any table on the basis of any column
	 * @param driver
	 * @param row
	 * @throws InterruptedException
	 * @throws DataMatchException
	 */
	public static void actionVerifyTableData(WebDriver driver, DataRow row) throws InterruptedException, DataMatchException{
		// Finds the column whose th title equals ulObj, then passes when some row's cell in that
		// column has a title equal to value. When no header matches, headerIndex stays -1 and get
		// throws IndexOutOfBoundsException.
		int headerIndex = -1;
		Boolean verified = false;
		WebElement table = driver.findElement(By.id(row.getObjId()));
		List<WebElement> headers = table.findElement(By.tagName("thead")).findElements(By.tagName("th"));
		for(WebElement header: headers){
			if(header.getAttribute("title").equals(row.getUlObj())){
				headerIndex = headers.indexOf(header);
				break;
			}
		}
		List<WebElement> rows = table.findElement(By.tagName("tbody")).findElements(By.tagName("tr")); 
		for(WebElement eachRow : rows){
			// Cells are taken by position from the children that getAllImmediateSuccessors
			// returns, so their order must match the header order.
			WebElement toBeVerified = WebElementUtil.getAllImmediateSuccessors(eachRow).get(headerIndex);
			if(toBeVerified.getAttribute("title").equals(row.getValue())){
				verified = true;
				break;
			}
		}
		if(verified)
			logger.info("Success");
		else
			throw new DataMatchException("The value "+row.getValue()+" does not exist in the table under the column "+row.getUlObj());
	}
	
	/**
	 * This action method is used to fetch the data from grid in Hashmap using table header title
	 * @param driver
	 * @param row
	 * @throws Exception
	 */
	public void actionGetTableByTitle(WebDriver driver, DataRow row) throws Exception{
		// Stores one map per tbody row in GridData, keyed by th title and holding td title,
		// matched by position. Headers with the same title collapse into one key, keeping the
		// later cell.
		WebElement grid = driver.findElement(By.id(row.getObjId()));
		WebElement thead = grid.findElement(By.tagName("thead"));
		List<WebElement> ths = thead.findElements(By.tagName("th"));
		WebElement tbody = grid.findElement(By.tagName("tbody"));
		List<WebElement> trs = tbody.findElements(By.tagName("tr"));
		
		for(WebElement tr: trs){
			HashMap<String, String> fields = new HashMap<String, String>();
			List<WebElement> tds = tr.findElements(By.tagName("td"));
			for(WebElement td: tds){
				// indexOf finds the cell's position in its own row's list. A row with more cells
				// than headers throws IndexOutOfBoundsException.
				int index = tds.indexOf(td);
				fields.put(ths.get(index).getAttribute("title"), td.getAttribute("title"));
			}
			GridData.setGridData(fields);
		}
		logger.info("Data storage completed : "+GridData.getGridData().size() + " rows stored");
		
	}
	
	/**
	 * This Action method fetches the data of the grid in Hashmap in setGridData object using 
	 * the text of the table; objID is the header table ID and ulObj the body table ID
	 * @param driver
	 * @param row
	 * @throws Exception
	 */
	public void actionGetSplitTableByText(WebDriver driver, DataRow row) throws Exception{
		// The header and body come from two different tables, with ids objId and ulObj. The
		// columns are paired by position, so both tables must list them in the same order.
		WebElement headerTable = driver.findElement(By.id(row.getObjId()));
		WebElement thead = headerTable.findElement(By.tagName("thead"));
		List<WebElement> ths = thead.findElements(By.tagName("th"));
		
		WebElement bodyTable = driver.findElement(By.id(row.getUlObj()));
		WebElement tbody = bodyTable.findElement(By.tagName("tbody"));
		List<WebElement> trs = tbody.findElements(By.tagName("tr"));
		
		for(WebElement tr: trs){
			HashMap<String, String> fields = new HashMap<String, String>();
			List<WebElement> tds = tr.findElements(By.tagName("td"));
			for(WebElement td: tds){
				int index = tds.indexOf(td);
				// Non-breaking spaces are removed from both header and cell text, so a cell
				// holding only &nbsp; becomes an empty string.
				fields.put(ths.get(index).getAttribute("textContent").replace("\u00A0", ""), td.getAttribute("textContent").replace("\u00A0", ""));
			}
			GridData.setGridData(fields);
		}
		logger.info("Data storage completed : "+GridData.getGridData().size() + " rows stored");
	}

	
	/**
	 * This method clicks the sibling of the row cell whose attribute named in objId equals ulObj.
	 * @param driver
	 * @param row
	 * @throws Exception
	 */
	public void actionClickBySiblingAttr(WebDriver driver, DataRow row) throws Exception{
		// getCellByTitle locates the row. Among the siblings that getAllSiblingChildren returns
		// for it, the first whose attribute named objId equals ulObj is clicked. objId thus also
		// serves as an attribute name here.
		Boolean elementFound = false;
		WebElement rowIdentifier = WebElementUtil.getCellByTitle(driver, row);
		List<WebElement> siblings = WebElementUtil.getAllSiblingChildren(rowIdentifier);
		for(WebElement sibling : siblings){
			if(sibling.getAttribute(row.getObjId()).equals(row.getUlObj())){
				sibling.click();
				elementFound = true;
				break;
			}
		}
		
		if(elementFound)
			logger.info("Success");
		else
			throw new Exception("No element found with attribute "+row.getObjId()+" as "+row.getUlObj());
	}
	
	/**
	 * This Action method fetches the data of the grid in Hashmap in setGridData object using 
	 * the text of the table; objID is the class of the table
	 * @param driver
	 * @param row
	 * @throws Exception
	 */
	public void actionGetSplitTableByText2(WebDriver driver, DataRow row) throws Exception{
		// Both lookups use the same XPath, so the header and the body come from the first element
		// whose class contains objId.
		WebElement headerTable = driver.findElement(By.xpath("//*[contains(@class,'"+row.getObjId()+"')]"));
		WebElement thead = headerTable.findElement(By.tagName("thead"));
		List<WebElement> ths = thead.findElements(By.tagName("th"));
		
		WebElement bodyTable = driver.findElement(By.xpath("//*[contains(@class,'"+row.getObjId()+"')]"));
		WebElement tbody = bodyTable.findElement(By.tagName("tbody"));
		List<WebElement> trs = tbody.findElements(By.tagName("tr"));
		
		for(WebElement tr: trs){
			HashMap<String, String> fields = new HashMap<String, String>();
			List<WebElement> tds = tr.findElements(By.tagName("td"));
			for(WebElement td: tds){
				int index = tds.indexOf(td);
				fields.put(ths.get(index).getAttribute("textContent").replace("\u00A0", ""), td.getAttribute("textContent").replace("\u00A0", ""));
			}
			GridData.setGridData(fields);
		}
		logger.info("Data storage completed : "+GridData.getGridData().size() + " rows stored");
	}
	
	/**
	 * This Action method fetches the data of the grid in Hashmap in setGridData object using objID as header table ID and ulObj as body table ID.
	 * The value names the header attribute used as key and valueToAdd the cell attribute used as value.
	 * @param driver
	 * @param row
	 * @throws Exception
	 */
	public void actionGetSplitTableByAttr(WebDriver driver, DataRow row) throws Exception{
		// Non-breaking spaces are removed from cell values only; header attribute values are
		// stored as read.
		WebElement headerTable = driver.findElement(By.id(row.getObjId()));
		WebElement thead = headerTable.findElement(By.tagName("thead"));
		List<WebElement> ths = thead.findElements(By.tagName("th"));
		
		WebElement bodyTable = driver.findElement(By.id(row.getUlObj()));
		WebElement tbody = bodyTable.findElement(By.tagName("tbody"));
		List<WebElement> trs = tbody.findElements(By.tagName("tr"));
		
		for(WebElement tr: trs){
			HashMap<String, String> fields = new HashMap<String, String>();
			List<WebElement> tds = tr.findElements(By.tagName("td"));
			for(WebElement td: tds){
				int index = tds.indexOf(td);
				fields.put(ths.get(index).getAttribute(row.getValue()), td.getAttribute(row.getValueToAdd()).replace("\u00A0",""));
			}
			GridData.setGridData(fields);
		}
		logger.info("Data storage completed : "+GridData.getGridData().size() + " rows stored");
	}
	
	/**
	 * This action method checks for task status while executing CSS and Recon Tasks
	 * @param driver
	 * @param row
	 * @throws InterruptedException
	 * @throws FailedTaskException
	 */
	public void actionCTSCustom(WebDriver driver, DataRow row) throws InterruptedException, FailedTaskException {
		// Polls in the same two phases as actionCTS. The final status from getCurrentRowTaskStatus
		// is compared with ulObj ignoring case, so an expected status other than passed can be
		// asserted.
		List<WebElement> taskList = getTableRowsByTableIdAndTableCellText(driver, row.getObjId(), row.getValue());
		int retry = 0;
		while(taskList.size() == 0){
			retry = waitForStatus(driver, retry);
			taskList = getTableRowsByTableIdAndTableCellText(driver, row.getObjId(), row.getValue());
		}

		String status = getTaskStatus(row.getValue(), taskList);
		retry = 0;
		while(status.equalsIgnoreCase("INPROGRESS")){
			retry = waitForStatus(driver, retry);
			taskList = getTableRowsByTableIdAndTableCellText(driver, row.getObjId(), row.getValue());
			status = getTaskStatus(row.getValue(), taskList);
		}
		if(row.getUlObj().equalsIgnoreCase(status)){
			logger.info("Task status matched");
			logger.info("Success....\n");
		}else{
			logger.info("Task status does not match");
			throw new FailedTaskException("Task status does not match");
		}
	}
	
	/**
	 * This method clicks the required value in the breakdown table
	 * @param driver
	 * @param row
	 * @throws Exception
	 */
	public void actionClickLegVal(WebDriver driver, DataRow row) throws Exception{
		
		logger.info("Inside Click Leg Data");
		// Finds the target cell as actionMatchLegVal does. It then clicks the element that
		// WebElementUtil.getElementByAttribute returns for the cell's visible text. A missing key
		// row throws DataMatchException.
		String tabNo=StringUtils.countMatches(driver.findElement(By.linkText(row.getObjId())).getAttribute("href"),"_")==2?driver.findElement(By.linkText(row.getObjId())).getAttribute("href").split("_")[2]:driver.findElement(By.linkText(row.getObjId())).getAttribute("href").split("_")[3];
		
		WebElement tableHeaderGrid=driver.findElement(By.id("divGridHeaderTable_"+tabNo));
		String attr=row.getValueToAdd().split("\\|")[1];
		String val=row.getValueToAdd().split("\\|")[0];
		WebElement headerAttribute=tableHeaderGrid.findElement(By.xpath(".//th[(@title='"+attr+"')]"));
		String indexOfHeaderAttribute=headerAttribute.getAttribute("id").split("_")[2];
		
		WebElement headerAttributeToVerify=tableHeaderGrid.findElement(By.xpath(".//th[(@title='"+row.getUlObj()+"')]"));
		String indexOfHeaderAttributeToVerify=headerAttributeToVerify.getAttribute("id").split("_")[2];
		WebElement tableBodyGrid=driver.findElement(By.id("divGridBodyTable_"+tabNo));
		
		List<WebElement> tr_collection=tableBodyGrid.findElement(By.tagName("tbody")).findElements(By.tagName("tr"));
		WebElement trForVerification=null;
		for(WebElement tr:tr_collection){
			int totalSiblings=WebElementUtil.getAllSiblingChildren(WebElementUtil.getImmediateSuccessor(tr)).size();
			if(totalSiblings>Integer.parseInt(indexOfHeaderAttribute)){
				if(WebElementUtil.getImmediateSibling(WebElementUtil.getImmediateSuccessor(tr), Integer.parseInt(indexOfHeaderAttribute)-1).getAttribute("textContent").equals(val)){
					trForVerification=tr;
					break;
				}
			}
		}
		if(trForVerification!=null)
		{
			logger.info("Value on UI : "+ WebElementUtil.getImmediateSibling(WebElementUtil.getImmediateSuccessor(trForVerification), Integer.parseInt(indexOfHeaderAttributeToVerify)-1).getAttribute("textContent"));
			new Actions(driver).moveToElement( WebElementUtil.getImmediateSibling(WebElementUtil.getImmediateSuccessor(trForVerification), Integer.parseInt(indexOfHeaderAttributeToVerify)-1)).perform();
			String text=WebElementUtil.getImmediateSibling(WebElementUtil.getImmediateSuccessor(trForVerification), Integer.parseInt(indexOfHeaderAttributeToVerify)-1).getText();
			WebElement toClick=WebElementUtil.getElementByAttribute(driver,"text()", text);
			toClick.click();
		}
		else
		{
			throw new DataMatchException();
		}
			
	
	}
	
	
	/**
	 * Starts the recursive check with a retry budget of 0.
	 */
	public void actionTaskStatusCheck(WebDriver driver, DataRow row) throws ParseException, DataMatchException, InterruptedException, FailedTaskException{
		taskStatusCheck(driver, row, 0);
	}

	/**
	 * Waits until the grid shows the task name, then picks the task row with the latest date and
	 * checks its status. While the status is INPROGRESS, the method calls itself again after one
	 * waitForStatus step.
	 */
	private void taskStatusCheck(WebDriver driver, DataRow row, int retry) throws ParseException, DataMatchException, InterruptedException, FailedTaskException{
		//Task grid , date=AutomationDate|'Update Date' , task name , status=STATUS|PASSED
		WebElement gridTable=driver.findElement(By.id(row.getObjId()));
		String taskName=row.getValue();
		// Any element in the grid whose direct text equals the task name counts. Its grandparent
		// is taken as the task row.
		List<WebElement> taskNameEles=gridTable.findElements(By.xpath(".//*[text()='"+taskName+"']"));
		List<WebElement> taskRows=new ArrayList<WebElement>();
	
		while(taskNameEles.isEmpty()){
			retry = waitForStatus(driver, retry);
			gridTable=driver.findElement(By.id(row.getObjId()));
			taskNameEles=gridTable.findElements(By.xpath(".//*[text()='"+taskName+"']"));
		}
		for(WebElement e:taskNameEles){
			taskRows.add(WebElementUtil.getGrandParent(e));
		}
		
		logger.info("Total rows with the Task Name : "+taskRows.size());
		
		// The comparison starts from the epoch. A row is chosen only when its date is strictly
		// later, so on equal dates the earlier row in the list is kept.
		Date d1 = new Date(0);
		WebElement taskRow=null;
	
		for(WebElement f:taskRows){
			// valueToAdd holds "dateColumnName|datePattern". The pattern is passed to
			// AutomationUtil.textToDate together with the cell's textContent.
			if((AutomationUtil.textToDate(f.findElement(By.xpath(".//*[@columnname='"+row.getValueToAdd().split("\\|")[0]+"']")).getAttribute("textContent"),row.getValueToAdd().split("\\|")[1]).compareTo(d1))>0){
				d1=AutomationUtil.textToDate(f.findElement(By.xpath(".//*[@columnname='"+row.getValueToAdd().split("\\|")[0]+"']")).getAttribute("textContent"),row.getValueToAdd().split("\\|")[1]);
				taskRow=f;
				}			
			
		}
		
		logger.info(taskRow.getAttribute("textContent"));
		if(taskRow==null){
			throw new DataMatchException("No data to check");
		}
		
		new Actions(driver).moveToElement(taskRow).build().perform();
		// ulObj holds "statusColumnName|expectedStatus". The status cell is read by textContent
		// and compared exactly.
		WebElement status = taskRow.findElement(By.xpath(".//*[@columnname='"+row.getUlObj().split("\\|")[0]+"']"));	
		
		
		if(status.getAttribute("textContent").equals("INPROGRESS")){
			// The retry count carries across recursive calls, so waits used before the task
			// appeared reduce the in-progress budget. After 10 earlier waits, the 70th in-progress
			// wait reaches 80 and throws.
			taskStatusCheck(driver, row, waitForStatus(driver, retry));
			return;
			}
		else if(!status.getAttribute("textContent").equals(row.getUlObj().split("\\|")[1])){
			throw new DataMatchException("The status is "+status.getAttribute("textContent")+" instead of "+row.getUlObj().split("\\|")[1]);
		}else{
			logger.info("Status is as expected");
		}
		
	
}
	
	
	/**
	 * This Action method fetches the data of the grid in Hashmap in setGridData object using 
	 * the text of the table; objID is the class of the table
	 * @param driver
	 * @param row
	 * @throws Exception
	 */
	public void actionGetSplitTableByTextnbsp(WebDriver driver, DataRow row) throws Exception{
		// Unlike actionGetSplitTableByText2, non-breaking spaces in cells become normal spaces
		// instead of being removed, and header text is stored unchanged.
		WebElement headerTable = driver.findElement(By.xpath("//*[contains(@class,'"+row.getObjId()+"')]"));
		WebElement thead = headerTable.findElement(By.tagName("thead"));
		List<WebElement> ths = thead.findElements(By.tagName("th"));
		
		WebElement bodyTable =  driver.findElement(By.xpath("//*[contains(@class,'"+row.getObjId()+"')]"));
		WebElement tbody = bodyTable.findElement(By.tagName("tbody"));
		List<WebElement> trs = tbody.findElements(By.tagName("tr"));
		
		for(WebElement tr: trs){
			HashMap<String, String> fields = new HashMap<String, String>();
			List<WebElement> tds = tr.findElements(By.tagName("td"));
			for(WebElement td: tds){
				int index = tds.indexOf(td);
				fields.put(ths.get(index).getAttribute("textContent"), td.getAttribute("textContent").replaceAll("\u00A0"," "));
			}
			GridData.setGridData(fields);
		}
		logger.info("Data storage completed : "+GridData.getGridData().size() + " rows stored");
	}
	
	/**
	 * This Action method fetches the data of the grid in Hashmap in setGridData object using objID as attribute=value of the table
	 * It will match the table on the basis of count given in value to add 
	 * @param driver
	 * @param row
	 * @throws Exception
	 */
	public void actionGetSplitTableByTextnbsp2(WebDriver driver, DataRow row) throws Exception{
		List<WebElement> headerTable = driver.findElements(By.xpath("//*[contains(@"+row.getObjId().split("=")[0]+",'"+row.getObjId().split("=")[1]+"')]"));
		if(headerTable.size()==1){
			WebElement checkBox=headerTable.get(0);
			new Actions(driver).moveToElement(headerTable.get(0)).build().perform();
			WebElement thead = checkBox.findElement(By.tagName("thead"));
			List<WebElement> ths = thead.findElements(By.tagName("th"));
			
			WebElement tbody = checkBox.findElement(By.tagName("tbody"));
			List<WebElement> trs = tbody.findElements(By.tagName("tr"));
			
			for(WebElement tr: trs){
				HashMap<String, String> fields = new HashMap<String, String>();
				List<WebElement> tds = tr.findElements(By.tagName("td"));
				for(WebElement td: tds){
					int index = tds.indexOf(td);
					fields.put(ths.get(index).getAttribute("textContent"), td.getAttribute("textContent").replaceAll("\u00A0"," "));
				}
				GridData.setGridData(fields);
			}
			logger.info("Data storage completed : "+GridData.getGridData().size() + " rows stored");
			
		}else if(headerTable.size()>1){
			// With several matches, valueToAdd picks one, counting from 1: "2" selects index 1.
			// With exactly one match, valueToAdd is not read.
			int ind=Integer.parseInt(row.getValueToAdd())-1;
			new Actions(driver).moveToElement(headerTable.get(ind)).build().perform();
			WebElement checkBox=headerTable.get(ind);
			WebElement thead = checkBox.findElement(By.tagName("thead"));
			List<WebElement> ths = thead.findElements(By.tagName("th"));
			
			WebElement tbody = checkBox.findElement(By.tagName("tbody"));
			List<WebElement> trs = tbody.findElements(By.tagName("tr"));
			
			for(WebElement tr: trs){
				HashMap<String, String> fields = new HashMap<String, String>();
				List<WebElement> tds = tr.findElements(By.tagName("td"));
				for(WebElement td: tds){
					int index = tds.indexOf(td);
					fields.put(ths.get(index).getAttribute("textContent"), td.getAttribute("textContent").replaceAll("\u00A0"," "));
				}
				GridData.setGridData(fields);
			}
			logger.info("Data storage completed : "+GridData.getGridData().size() + " rows stored");
		}else{
			throw new Exception("Unable to find any element with the xpath : //*[contains(@"+row.getObjId().split("=")[0]+",'"+row.getObjId().split("=")[1]+"')]");
		}
		
	}
	
	/**
	 * This action method stores the text of the table located by objID as attribute=value in GridData
	 * @param driver
	 * @param row
	 * @throws Exception
	 */
	public void actionGetSplitTableByTextnbspGen(WebDriver driver, DataRow row) throws Exception{
		// The attribute must equal the value exactly, and the value sits inside double quotes, so
		// it must not itself contain a double quote.
		WebElement headerTable = driver.findElement(By.xpath("//*[(@"+row.getObjId().split("=")[0]+"=\""+row.getObjId().split("=")[1]+"\")]"));
		WebElement thead = headerTable.findElement(By.tagName("thead"));
		List<WebElement> ths = thead.findElements(By.tagName("th"));
		
		WebElement bodyTable =  driver.findElement(By.xpath("//*[(@"+row.getObjId().split("=")[0]+"=\""+row.getObjId().split("=")[1]+"\")]"));
		WebElement tbody = bodyTable.findElement(By.tagName("tbody"));
		List<WebElement> trs = tbody.findElements(By.tagName("tr"));
		
		for(WebElement tr: trs){
			HashMap<String, String> fields = new HashMap<String, String>();
			List<WebElement> tds = tr.findElements(By.tagName("td"));
			for(WebElement td: tds){
				
				int index = tds.indexOf(td);
				fields.put(ths.get(index).getAttribute("textContent"), td.getAttribute("textContent").replaceAll("\u00A0"," "));
			}
			GridData.setGridData(fields);
		}
		logger.info("Data storage completed : "+GridData.getGridData().size() + " rows stored");
	}
	
	/**
	 * This Action method checks whether the column is in alphabetical order or not 
	 * It take the column Name from value to Add and match in table
	 * @param driver
	 * @param row
	 * @throws Exception
	 */
	@Override
	public void actionAlphaSort(WebDriver driver, DataRow row) throws Exception{
		// Locates the table by an exact "attribute=value" in objId and the column by th visible
		// text equal to valueToAdd. It passes when the column's cell texts are already in the
		// order that Collections.sort produces. An empty table passes.
		WebElement headerTable = driver.findElement(By.xpath("//*[(@"+row.getObjId().split("=")[0]+"=\""+row.getObjId().split("=")[1]+"\")]"));
		WebElement thead = headerTable.findElement(By.tagName("thead"));
		List<WebElement> ths = thead.findElements(By.tagName("th"));
		
		WebElement bodyTable =  driver.findElement(By.xpath("//*[(@"+row.getObjId().split("=")[0]+"=\""+row.getObjId().split("=")[1]+"\")]"));
		WebElement tbody = bodyTable.findElement(By.tagName("tbody"));
		List<WebElement> trs = tbody.findElements(By.tagName("tr"));
		ArrayList<String> rowData= new ArrayList<String>();
		int i=0;
		boolean flag=false;
		int index = 0;
		for(WebElement th:ths){
			if(th.getText().equals(row.getValueToAdd())){
				index = i;
				flag=true;
				break;
			}
			i++;
		}
		
		if(flag){
			for(WebElement tr: trs){
				List<WebElement> tds = tr.findElements(By.tagName("td"));
				rowData.add(tds.get(index).getText());
			}
			ArrayList<String> sortedData= new ArrayList<String>();
			for(String s:rowData){
				sortedData.add(s);
			}
			// Collections.sort uses natural String order, which compares UTF-16 code units and is
			// case-sensitive. ["apple", "Banana"] is therefore not sorted, because "B" (66) sorts
			// before "a" (97).
			Collections.sort(sortedData);
			if(sortedData.equals(rowData)){
				logger.info("Column is in Alphabetical Order");
			}else{
				logger.info("Column is not in Alphabetical Order");
				throw new DataMatchException("Column '"+row.getValueToAdd()+"' is not in Alphabetical Order");
			}
		}else{
			throw new DataMatchException("Column '"+row.getValueToAdd()+"' does not exist in Table");
		}
		
	}

}
