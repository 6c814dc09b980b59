/*
 * Test-step handlers for data grids in a Selenium test runner. Each public action method takes the
 * driver and a DataRow whose ObjId, UlObj, Value and ValueToAdd fields carry locators, column
 * names and expected values. Capture steps (actionGetGridData, actionGetSplitTableByText,
 * actionGetContinuityData, actionGetGridElements, actionStoreListItems) read the page into the
 * static GridData store. The verify, sort, grouping and count steps then check against that store,
 * so a capture step must run before them in the same case, and the clear steps empty the store
 * between cases. A failed check throws DataMatchException, DataNotFoundException or a plain
 * Exception. A passed check logs, and several also save a screenshot under GridData's file path
 * and the test case id.
 */
package com.renrevan.qaautomation.handler.custom;

import com.renrevan.qaautomation.core.GenericController;
import com.renrevan.qaautomation.exception.DataMatchException;
import com.renrevan.qaautomation.exception.DataNotFoundException;
import com.renrevan.qaautomation.handler.AbstractElementHandler;
import com.renrevan.qaautomation.handler.ImageHandler;
import com.renrevan.qaautomation.handler.TextHandler;
import com.renrevan.qaautomation.pojo.DataRow;
import com.renrevan.qaautomation.pojo.GridData;
import com.renrevan.qaautomation.util.AutomationUtil;
import com.renrevan.qaautomation.util.WebElementUtil;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;

import org.apache.log4j.Logger;
import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.interactions.Actions;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.WebDriverWait;

/**
 * Holds no instance state apart from the shared static logger; every captured value goes through
 * GridData, so the static and instance action methods read and write the same store.
 */
public class GridHandler extends AbstractElementHandler {
	public static final Logger logger = Logger.getLogger(GridHandler.class);

	/**
	 * Finds every input whose title contains ObjId, and runs one click pair per input found: the
	 * image whose id is Value, then the element whose id is UlObj. The loop body does not read the
	 * element it iterates over, so each pass clicks the same two targets.
	 */
	public void actionClear(WebDriver driver, DataRow row) {
		List<WebElement> elements = driver.findElements(By.cssSelector("input[title*='" + row.getObjId() + "']"));
		logger.info("Loop size :: " + elements.size());
		for (WebElement ele : elements) {
			// A failed image click is printed and swallowed, so the UlObj click below still runs
			// on every pass.
			try {
				new ImageHandler().elementAction(driver, setRow(row));
			} catch (Exception e) {
				e.printStackTrace();
			}
			WebElementUtil.getElementById(driver, row.getUlObj()).click();
		}
		logger.info("Success....\n");
	}

	/**
	 * Builds a throwaway row that makes ImageHandler click the image whose id is the given row's
	 * Value; every other field keeps the DataRow default.
	 */
	private DataRow setRow(DataRow row) {
		DataRow drow = new DataRow();
		drow.setObjId(row.getValue());
		drow.setType("Image");
		drow.setAction("Click");
		return drow;
	}

	/**
	 * Searches the cells of column ObjId for one whose parent element has a sectype attribute
	 * equal to UlObj and whose text equals Value. The counter i grows on every pass that does not
	 * end in a match, so i reaches the cell count only when no cell matched. With three cells and
	 * a match on the first, the loop breaks at i = 0 and the method passes.
	 */
	public void actionCountCheck(WebDriver driver, DataRow row) throws DataMatchException, DataNotFoundException {

		Actions action = new Actions(driver);

		List<WebElement> elements = driver.findElements(By.cssSelector("td[columnname='" + row.getObjId() + "']"));
		logger.info("Size : " + elements.size());
		int i = 0;
		if (elements.size() != 0) {
			for (WebElement elem : elements) {
				WebElement sectype = WebElementUtil.getPredecessor(elem);
				logger.info("Sectype Name : " + sectype.getAttribute("sectype"));

				boolean isSecTypeThere = sectype.getAttribute("sectype").equals(row.getUlObj());

				// A cell with another sectype is skipped, but if it is the last cell (i now equals
				// the size), DataNotFoundException is thrown at once, before the
				// DataMatchException check after the loop is reached.
				if (!isSecTypeThere) {
					i++;

					if (!isSecTypeThere && i == elements.size()) {
						throw new DataNotFoundException();
					} else {
						continue;
					}

				}

				// Hovers over the cell before its text is read and compared.
				action.moveToElement(elem).perform();
				logger.info(elem.getText());
				if (elem.getText().equals(row.getValue())) {
					logger.info("Success.");
					break;
				}
				i++;
			}
			// Only a pass that breaks on a match leaves i below the size; for example, three
			// sectype-matching cells with the wrong text end at i = 3 and fail here.
			if (i == elements.size()) {
				throw new DataMatchException("No cell with sectype " + row.getUlObj() + " has the text " + row.getValue());
			}
		} else {
			throw new DataNotFoundException();
		}
	}

	/**
	 * Unlike actionCountCheck, the first cell whose parent has sectype UlObj decides the outcome.
	 * If its text equals Value, the cell's immediate successor is clicked; otherwise the step
	 * fails at once. If cells exist but none has that sectype, the method returns without clicking
	 * or failing.
	 */
	public void actionCountClick(WebDriver driver, DataRow row) throws DataMatchException {

		Actions action = new Actions(driver);
		List<WebElement> elements = null;

		elements = driver.findElements(By.cssSelector("td[columnname='" + row.getObjId() + "']"));
		logger.info("Size : " + elements.size());

		if (elements.size() != 0) {
			for (WebElement elem : elements) {
				WebElement sectype = WebElementUtil.getPredecessor(elem);
				logger.info("Sectype Name : " + sectype.getAttribute("sectype"));

				if (sectype.getAttribute("sectype").equals(row.getUlObj())) {
					action.moveToElement(elem).perform();
					if (elem.getText().equals(row.getValue())) {
						WebElementUtil.getImmediateSuccessor(elem).click();
						break;
					} else {
						throw new DataMatchException("The text '" + elem.getText() + "' did not match with "+row.getValue());
					}
				}

				
			}
		} else {
			throw new DataMatchException("Did not find any element with matching column name");
		}
	}

	/**
	 * For each cell in column ObjId, compares its siblings' texts with the comma list in Value,
	 * ignoring order, and stops at the first full match; without one the step fails.
	 */
	public void actionXDetailCheck(WebDriver driver, DataRow row) throws DataMatchException {
		// The values are not trimmed, so "a, b" expects a cell text of " b" with the leading
		// space.
		String dataset[] = row.getValue().split(",");
		List<String> exceldataset = new ArrayList<>(Arrays.asList(dataset));
		List<String> txt;
		// This copy stays whole for the reverse check, while exceldataset is shrunk by every cell
		// tried.
		List<String> tempdataset = new ArrayList<>(exceldataset);
		logger.info("Excel data Set : " + exceldataset);

		List<WebElement> elements = driver.findElements(By.cssSelector("td[columnname='" + row.getObjId() + "']"));
		logger.info("Number of rows : " + elements.size());
		for (WebElement elem : elements) {
			List<WebElement> value = WebElementUtil.getAllSiblingChildren(elem);
			logger.info("Number of values : " + value.size());
			// Collects the texts of all children of the cell's siblings; the tag, column name and
			// parent text logged below are for tracing only.
			txt = new ArrayList<>();
			for (WebElement val : value) {
				logger.info(val.getTagName());
				logger.info(val.getAttribute("columnname"));
				logger.info(WebElementUtil.getPredecessor(val).getText());
				if (val.getText() != null)
					txt.add(val.getText());

			}
			logger.info(txt.size());
			logger.info(txt);

			// This is a two-way set difference: expected values not seen, and seen texts not
			// expected, must both be empty. removeAll drops every copy, so duplicates on either
			// side do not count. exceldataset is not refilled between cells, so values removed by
			// earlier cells stay removed for later ones.
			exceldataset.removeAll(txt);
			txt.removeAll(tempdataset);
			if (txt.isEmpty() && exceldataset.isEmpty()) {
				logger.info("All data matched");
				return;
			}
		}
		throw new DataMatchException("No row in column " + row.getObjId() + " holds " + row.getValue());
	}

	/**
	 * Hovers over each cell of column ObjId until one whose trimmed text equals UlObj is found. It
	 * opens that cell's context menu and requires, for each comma-separated item in Value, at
	 * least one input whose value attribute equals the item. Only the first matching cell is
	 * checked, because of the break after the item loop.
	 */
	public void actionCheckCTXItems(WebDriver driver, DataRow row) throws DataMatchException {
		String dataset[] = row.getValue().split(",");
		List<String> ctxitem = Arrays.asList(dataset);
		List<WebElement> sectype = driver
				.findElements(By.cssSelector("td[columnname='" + row.getObjId() + "']"));
		if (sectype.isEmpty()) {
			throw new DataMatchException("The columnname is not visible on the screen");
		}
		boolean opened = false;
		for (WebElement sec : sectype) {
			Actions action=new Actions(driver);
			action.moveToElement(sec).perform();
			if (sec.getText().trim().equals(row.getUlObj())) {
				AutomationUtil.ctxMenu(driver,sec);
				opened = true;
				for (String val : ctxitem) {
					List<WebElement> item=driver.findElements(By.cssSelector("input[value='"+val+"']"));
					if(item.isEmpty()) {
						throw new DataMatchException("Option "+val+" not found");
					}
				}
				break;
			}
		}
		if (!opened) {
			throw new DataMatchException("No cell with text " + row.getUlObj() + " found");
		}
	}

	/**
	 * Scrapes a grid into the GridData row store, page by page or scroll by scroll, until the
	 * store holds the expected number of records. Paging or infinite scroll is chosen by whether a
	 * visible "Showing" text exists. Each row becomes a map from header text to cell text, with
	 * header order matched to cell position.
	 */
	public static void actionGetGridData(WebDriver driver, DataRow row) throws InterruptedException {
		// ********** Find the grid */
		WebElement grid = driver.findElement(By.xpath("//div[contains(@id,'" + row.getObjId() + "')]"));
		// The rows are the direct children of the first div whose id contains ObjId.
		List<WebElement> rowsOfData = WebElementUtil.getAllImmediateSuccessors(grid);
		List<String> columns = new ArrayList<String>();
		int currentRecordCount = 0;
		int totalRecordCount = 0;

		Boolean isInfinite = false;
		WebElement nextButton = null;

		/* To find Grid Type */
		if (driver.findElements(By.xpath("//*[contains(text(),'Showing')]")).size() != 0
				&& driver.findElement(By.xpath("//*[contains(text(),'Showing')]")).isDisplayed()) {
			logger.info("Grid With Paging Identified");
			// Paging text such as "Showing 1-20 of 57" yields 20 here (the part before "of", then
			// after "-") and 57 as the total; the current count is overwritten after the first
			// page anyway.
			currentRecordCount = Integer
					.parseInt(driver.findElement(By.xpath("//*[contains(text(),'Showing')]")).getText().split("of")[0]
							.split("-")[1].trim());
			totalRecordCount = Integer.parseInt(
					driver.findElement(By.xpath("//*[contains(text(),'Showing')]")).getText().split("of")[1].trim());

		} else {
			currentRecordCount = 0;
			// Infinite grids give the total from text such as "Number Of Records: 340", giving
			// 340.
			totalRecordCount = Integer
					.parseInt(driver.findElement(By.xpath("//*[contains(text(),'Number Of Records')]")).getText()
							.split(":")[1].trim());
			logger.info("Grid With Infinite Scroll Identified");
			isInfinite = true;
		}

		/* To Store The Columns Of The Grid */
		List<WebElement> headers = driver.findElements(By.xpath("//*[@class='xlheaderparentWithShadow xlheaderparent']"));
		for (WebElement header : headers) {
			if (header.isDisplayed()) {
				List<WebElement> cols = WebElementUtil
						.getAllImmediateSuccessors(WebElementUtil.getImmediateSuccessor(header));
				for (WebElement col : cols) {
					columns.add(col.findElement(By.className("xlneogroupDiv")).getAttribute("textContent"));
				}
				break;
			}
		}

		do {
			for (WebElement list : rowsOfData) {
				List<WebElement> search = list.findElements(By.xpath("./*"));
				HashMap<String, String> fields = new HashMap<String, String>();
				for (int i = 0; i < search.size(); i++) {
					String column = columns.get(i);
					// textContent is used so cells hidden from view still give text; no-break
					// spaces are removed so blank cells compare as empty strings.
					String text = search.get(i).getAttribute("textContent").replace("\u00A0", "");
					fields.put(column, text);
				}

				/**
				 * Duplicate Rows Are Stored Only When Enabled
				 */
				if (!row.getValue().equalsIgnoreCase("DuplicateEnabled")) {
					if (!GridData.getGridData().contains(fields)) {
						GridData.setGridData(fields);
					}
				} else {
					GridData.setGridData(fields);
				}
			}

			logger.info("Data saved from the page");

			/*
			 * Checks The Data Storage Based On Number Of Records. If
			 * (CurrentRecordCount>=TotalRecordCount) Loop Ends
			 */

			currentRecordCount = GridData.getGridData().size();
			logger.info("Stored Rows : " + GridData.getGridData().size());

			if (isInfinite) {
				// Each of the 19 passes clicks into the third row and sends Ctrl+End to load more
				// rows, so the grid must show at least three rows. It then polls the "loading"
				// element once a second until it is hidden, before the rows are re-read.
				for (int i = 0; i < 19; i++) {
					new Actions(driver).click(rowsOfData.get(2).findElement(By.tagName("div"))).perform();
					new Actions(driver).keyDown(Keys.CONTROL).sendKeys(Keys.END).perform();

					/* To Check Whether The Grid Is Still Loading */
					if (driver.findElement(By.className("loading")).isDisplayed()) {
						while (driver.findElement(By.className("loading")).isDisplayed()) {
							logger.info("Grid is being refreshed...Waiting for 1 Second");
							Thread.sleep(1000);
						}
					}
					grid = driver.findElement(By.xpath("//div[contains(@id,'_repeatedBodyDiv')]"));
					rowsOfData = WebElementUtil.getAllImmediateSuccessors(grid);
					Thread.sleep(100);
				}
			} else {
				/** Next Button Clicking Logic */
				nextButton = driver.findElement(By.xpath("//*[contains(@id,'" + row.getValueToAdd() + "')]"));
				nextButton.click();
				logger.info("Moving to next page...");
				Thread.sleep(5000);
			}

			/* Re-finding The Grid Contents After Scrolling Or Moving To The Next Page */
			grid = driver.findElement(By.xpath("//div[contains(@id,'_repeatedBodyDiv')]"));
			rowsOfData = WebElementUtil.getAllImmediateSuccessors(grid);

			/* If Number Of Records Is Specified In UlObj */
			if (!row.getUlObj().isEmpty()) {
				totalRecordCount = Integer.parseInt(row.getUlObj());
			}
		} while (currentRecordCount < totalRecordCount);
		logger.info("Data Successfully Stored");
	}

	/**
	 * UlObj => Column Name ; Value => Expected Data
	 * 
	 * @param driver
	 * @param row
	 * @throws Exception
	 */
	public static void actionVerifyGridData(WebDriver driver, DataRow row) throws Exception {
		Boolean flag = false;
		// Reads rows stored earlier by a capture step. ObjId lists the identifier columns and
		// ValueToAdd the matching values, both comma-separated and paired by position.
		List<HashMap<String, String>> gridData = GridData.getGridData();
		List<HashMap<String, String>> verificationRows = new ArrayList<HashMap<String, String>>();
		List<String> icol = new LinkedList<>();
		List<String> ival = new LinkedList<>();

		/**
		 * IdentifierColumnName Is Separated By Comma ; IdentifierColumnValue Is
		 * Separated By Comma
		 */
		for (String part : row.getObjId().split(",")) {
			icol.add(part);
		}

		for (int i = 0; i < row.getValueToAdd().split(",").length; i++) {
			ival.add(row.getValueToAdd().split(",")[i]);
		}

		// split(",") drops a trailing empty value, so for "abc," the empty value is added back as
		// a second identifier.
		if (row.getValueToAdd().endsWith(",")) {
			ival.add("");
		}

		// For example, ObjId "Name,Type" with ValueToAdd "X," gives the columns [Name, Type] and
		// the values [X, ""], so the empty value still pairs with Type.
		if (icol.size() != ival.size()) {
			throw new Exception("The number of identifier column names and values do not match");
		}

		// A row qualifies only when every identifier column exists in it and holds exactly the
		// paired value. The first failing pair breaks out with flag false, and icol always has at
		// least one entry, so flag is set fresh for each row.
		for (HashMap<String, String> gridRow : gridData) {
			for (int i = 0; i < icol.size(); i++) {
				if ((gridRow.get(icol.get(i)) != null) && (gridRow.get(icol.get(i)).equals(ival.get(i)))) {
					flag = true;
				} else {
					flag = false;
					break;
				}
			}
			if (flag) {
				verificationRows.add(gridRow);
			}
		}

		// The identifiers must pick out exactly one row; zero rows and several rows fail with
		// different messages.
		if (verificationRows.size() == 0) {
			throw new DataMatchException("No Matching Data Exist On Grid");
		} else if (verificationRows.size() > 1) {
			throw new DataMatchException("Duplicate Data Exists On The Grid");
		} else {
			// The chosen row's value in column UlObj must equal Value exactly, including case.
			if (verificationRows.get(0).get(row.getUlObj()).equals(row.getValue())) {
				logger.info("Data Succesfully Matched");
			} else {
				throw new DataMatchException("The Data for " + row.getUlObj() + " is "
						+ "'" + verificationRows.get(0).get(row.getUlObj()) + "'" + " instead of " + "'"
						+ row.getValue() + "'");
			}
		}

	}

	/**
	 * Works the same as actionVerifyGridData, but the identifier names and values are split on
	 * "|", so values may contain commas. The pipe is escaped because String.split takes a regular
	 * expression.
	 */
	public static void actionVerifyGrid(WebDriver driver, DataRow row) throws Exception {
		Boolean flag = false;
		List<HashMap<String, String>> gridData = GridData.getGridData();
		List<HashMap<String, String>> verificationRows = new ArrayList<HashMap<String, String>>();
		List<String> icol = new LinkedList<>();
		List<String> ival = new LinkedList<>();

		/**
		 * IdentifierColumnName Is Separated By Pipe ; IdentifierColumnValue Is
		 * Separated By Pipe
		 */
		for (String part : row.getObjId().split("\\|")) {
			icol.add(part);
		}

		for (int i = 0; i < row.getValueToAdd().split("\\|").length; i++) {
			ival.add(row.getValueToAdd().split("\\|")[i]);
		}

		if (row.getValueToAdd().endsWith("|")) {
			ival.add("");
		}

		if (icol.size() != ival.size()) {
			throw new Exception("The number of identifier column names and values do not match");
		}

		for (HashMap<String, String> gridRow : gridData) {
			for (int i = 0; i < icol.size(); i++) {
				if ((gridRow.get(icol.get(i)) != null) && (gridRow.get(icol.get(i)).equals(ival.get(i)))) {
					flag = true;
				} else {
					flag = false;
					break;
				}
			}
			if (flag) {
				verificationRows.add(gridRow);
			}
		}

		if (verificationRows.size() == 0) {
			throw new DataMatchException("No Matching Data Exist On Grid");
		} else if (verificationRows.size() > 1) {
			throw new DataMatchException("Duplicate Data Exists On The Grid");
		} else {
			if (verificationRows.get(0).get(row.getUlObj()).equals(row.getValue())) {
				logger.info("Data Succesfully Matched");
			} else {
				throw new DataMatchException("The Data for " + row.getUlObj() + " is "
						+ "'" + verificationRows.get(0).get(row.getUlObj()) + "'" + " instead of " + "'"
						+ row.getValue() + "'");
			}
		}

	}

	/**
	 * Empties the shared row store and checks that it is empty, so the next capture step starts
	 * from zero rows.
	 */
	public static void actionClearGridData(WebDriver driver, DataRow row) throws Exception {
		logger.info("Clearing Stored Data Of Grid...");
		GridData.getGridData().clear();
		List<HashMap<String, String>> gridData = GridData.getGridData();
		if (!gridData.isEmpty()) {
			throw new Exception("Unable to clear data");
		} else {
			logger.info("Data Cleared");
		}
	}

	/**
	 * Same as actionClearGridData, but for the separate ordered-row store in GridData.
	 */
	public static void actionClearOrderedGridData(WebDriver driver, DataRow row) throws Exception {
		logger.info("Clearing Stored Ordered Data Of Grid...");
		GridData.getOrderedGridData().clear();
		List<LinkedHashMap<String, String>> gridData = GridData.getOrderedGridData();
		if (!gridData.isEmpty()) {
			throw new Exception("Unable to clear data");
		} else {
			logger.info("Data Cleared");
		}
	}

	/**
	 * Same pattern for GridData's integer list, which actionGridSumCheck adds up.
	 */
	public static void actionClearIntegerList(WebDriver driver, DataRow row) throws Exception {
		logger.info("Clearing Stored Data Of IntegerList...");
		GridData.getIntegerList().clear();
		List<Integer> list = GridData.getIntegerList();
		if (!list.isEmpty()) {
			throw new Exception("Unable to clear data");
		} else {
			logger.info("Data Cleared");
		}
	}

	/**
	 * Verifies that the data passed in does not exist in the grid.
	 * 
	 * @param driver
	 * @param row
	 * @throws Exception
	 */
	public static void actionNegVerifyGridData(WebDriver driver, DataRow row) throws Exception {
		// Uses the same comma-paired identifier parsing and row matching as actionVerifyGridData,
		// but passes only when no stored row matches. Stored values are compared with equals
		// directly, with no null test before the call.
		Boolean flag = false;
		List<HashMap<String, String>> gridData = GridData.getGridData();

		List<HashMap<String, String>> verificationRows = new ArrayList<HashMap<String, String>>();
		List<String> icol = new LinkedList<>();
		List<String> ival = new LinkedList<>();

		/**
		 * IdentifierColumnName Is Separated By Comma ; IdentifierColumnValue Is
		 * Separated By Comma
		 */
		for (String part : row.getObjId().split(",")) {
			icol.add(part);
		}

		for (int i = 0; i < row.getValueToAdd().split(",").length; i++) {
			ival.add(row.getValueToAdd().split(",")[i]);
		}

		if (row.getValueToAdd().endsWith(",")) {
			ival.add("");
		}

		if (icol.size() != ival.size()) {
			throw new Exception("The number of identifier column names and values do not match");
		}

		for (HashMap<String, String> gridRow : gridData) {
			for (int i = 0; i < icol.size(); i++) {
				if ((gridRow.get(icol.get(i)).equals(ival.get(i)))) {
					flag = true;
				} else {
					flag = false;
					break;
				}
			}
			if (flag) {
				verificationRows.add(gridRow);
			}
		}

		if (verificationRows.size() == 0) {
			logger.info("No rows found with provided key");
		} else {
			throw new DataMatchException("Data Exists On The Grid");
		}

	}

	/**
	 * Reads a grid whose header and body are separate elements. UlObj is a partial id of the
	 * header container, and ValueToAdd ("attr=value") selects its header cells in document order.
	 * ObjId is a partial id of the body, whose direct children are rows. Each cell is keyed by the
	 * attribute named in Value on the header at the same position; for example, Value "title" uses
	 * each header's title.
	 */
	public void actionGetSplitTableByText(WebDriver driver, DataRow row) throws Exception {

		WebElement headerTable = WebElementUtil.getElementByPartialId(driver, row.getUlObj());
		List<WebElement> headers = headerTable
				.findElements(By.xpath(".//*[(@" + row.getValueToAdd().split("=")[0] + "='"
						+ row.getValueToAdd().split("=")[1] + "')]"));

		WebElement bodyTable = WebElementUtil.getElementByPartialId(driver, row.getObjId());
		List<WebElement> rows = WebElementUtil.getAllImmediateSuccessors(bodyTable);
		for (WebElement eachRow : rows) {
			HashMap<String, String> fields = new HashMap<String, String>();
			List<WebElement> data = WebElementUtil.getAllImmediateSuccessors(eachRow);
			for (WebElement record : data) {
				int index = data.indexOf(record);
				// Header position i pairs with cell position i; a row with more cells than
				// selected headers throws IndexOutOfBoundsException. Keys and values are trimmed
				// and stripped of no-break spaces.
				fields.put(headers.get(index).getAttribute(row.getValue()).trim().replace("\u00A0", ""),
						record.getAttribute("textContent").trim().replace("\u00A0", ""));
			}
			// Rows are appended with no duplicate check, unlike actionGetGridData's default.
			GridData.setGridData(fields);
		}

		// The check counts the whole store, so rows left from an earlier capture also make it
		// pass.
		if (GridData.getGridData().size() == 0) {
			throw new Exception("No data stored");
		} else {
			logger.info("Data storage completed : " + GridData.getGridData().size() + " rows stored");
		}
	}

	/**
	 * Finds the element whose text equals ObjId exactly, takes its next sibling, and clicks that
	 * sibling's first child if WebElementUtil returns one.
	 */
	public void actionClickHyperlink(WebDriver driver, DataRow row) throws Exception {

		WebElement securityType = driver.findElement(By.xpath("//*[(text()='" + row.getObjId() + "')]"));
		WebElement nextSibling = WebElementUtil.getNxtSib(securityType);
		WebElement getChildElement = WebElementUtil.getImmediateSuccessor(nextSibling);

		if (getChildElement != null) {
			logger.info("Element found...");
			getChildElement.click();
		}
	}

	/**
	 * Counts stored rows per value of column ObjId and builds the group titles the UI should show.
	 * For example, rows with Status A, A, B give "Status : A {2}" and "Status : B {1}". It then
	 * checks the title attribute of each element whose class contains groupedRow.
	 */
	public void actionVerifyGrouping(WebDriver driver, DataRow row) throws Exception {
		List<HashMap<String, String>> gridData = GridData.getGridData();
		HashMap<String, Integer> groups = new HashMap<String, Integer>();

		String groupColumn1 = row.getObjId();
		List<String> groupingTexts = new ArrayList<String>();
		/*
		 * Creating HashMap To Store Data Of Grouping For UI Verification
		 */
		for (HashMap<String, String> li : gridData) {
			if (!groups.containsKey(li.get(groupColumn1))) {
				groups.put(li.get(groupColumn1), 1);
			} else {
				groups.put(li.get(groupColumn1), groups.get(li.get(groupColumn1)) + 1);
			}
		}

		for (String value : groups.keySet()) {
			String check = groupColumn1 + " : " + value + " {" + groups.get(value) + "}";
			/* Adding All Group Values To A List */
			groupingTexts.add(check);
		}

		Boolean groupingVerified = false;
		List<WebElement> uiGrouping = driver.findElements(By.xpath("//*[contains(@class,'groupedRow')]"));
		/*
		 * If There Are No Groups Created On UI
		 */
		if (uiGrouping.size() == 0) {
			throw new Exception("No groups created on UI");
		}

		/*
		 * Iterating Through Grouping Columns On UI And Compare Each Group With
		 * groupingTexts List To Validate
		 */
		for (WebElement eachUIGroup : uiGrouping) {
			if (groupingTexts.contains(eachUIGroup.getAttribute("title"))) {
				new Actions(driver).moveToElement(eachUIGroup).perform();
				logger.info("Verified group text : " + eachUIGroup.getAttribute("title"));
				groupingVerified = true;
			} else {
				break;
			}
		}
		if (groupingVerified) {
			String scrnshtPath = GridData.getFilePath() + File.separator + row.getTestCaseId();
			AutomationUtil.takeScreenshot(driver, scrnshtPath);
			logger.info("Grouping is working correctly");
		} else {
			throw new Exception("Incorrect Grouping");
		}
	}

	/**
	 * Checks two-level grouping: ObjId is the outer column and Value the inner one. For each outer
	 * value, inner values are counted only among rows with that outer value. This builds a
	 * grouprowid "outer||inner" and a title "Inner : value {n}"; for example, Region EU with 3
	 * rows of Type X gives "EU||X" and "Type : X {3}".
	 */
	public void actionVerifyGrouping2(WebDriver driver, DataRow row) throws Exception {
		List<HashMap<String, String>> gridData = GridData.getGridData();
		List<String> groupingTexts = new ArrayList<String>();
		List<String> groupingProps = new ArrayList<String>();

		HashMap<String, Integer> level1Group = new HashMap<String, Integer>();

		String group1Column = row.getObjId();

		for (HashMap<String, String> li : gridData) {
			if (!level1Group.containsKey(li.get(group1Column))) {
				level1Group.put(li.get(group1Column), 1);
			} else {
				level1Group.put(li.get(group1Column), level1Group.get(li.get(group1Column)) + 1);
			}
		}

		HashMap<String, Integer> level2Group = new HashMap<String, Integer>();

		String group2Column = row.getValue();

		for (String uniqVal : level1Group.keySet()) {

			for (HashMap<String, String> li : gridData) {

				if (li.get(group1Column).equals(uniqVal)) {
					if (!level2Group.containsKey(li.get(group2Column))) {
						level2Group.put(li.get(group2Column), 1);
					} else {
						level2Group.put(li.get(group2Column), level2Group.get(li.get(group2Column)) + 1);
					}
				}
			}

			for (String l2group : level2Group.keySet()) {
				String checkGroup = uniqVal + "||" + l2group;
				String checkText = group2Column + " : " + l2group + " {" + level2Group.get(l2group) + "}";
				groupingTexts.add(checkText);
				groupingProps.add(checkGroup);
			}

			// Clearing the map after each outer value keeps inner counts from being added across
			// outer groups.
			level2Group.clear();
		}

		Boolean groupingVerified = false;
		// Only elements whose class is exactly groupedRow_1 are checked. Elements with empty text
		// are skipped, and any other element whose grouprowid or title is not expected fails the
		// step at once.
		List<WebElement> group2Elements = driver.findElements(By.xpath("//*[@class='groupedRow_1']"));

		for (WebElement ele : group2Elements) {
			if (ele.getText().isEmpty()) {
				continue;
			} else if (groupingProps.contains(ele.getAttribute("grouprowid"))
					&& groupingTexts.contains(ele.getAttribute("title"))) {
				new Actions(driver).moveToElement(ele).perform();
				logger.info("Verified group text : " + ele.getAttribute("title"));

				groupingVerified = true;
			} else {
				throw new Exception();
			}
		}

		if (groupingVerified) {
			String scrnshtPath = GridData.getFilePath() + File.separator + row.getTestCaseId();
			AutomationUtil.takeScreenshot(driver, scrnshtPath);
			logger.info("Grouping is working correctly");
		} else {
			throw new Exception("Incorrect Grouping");
		}
	}

	/**
	 * Three-level version of actionVerifyGrouping2. Value holds the three column names as
	 * "c1|c2|c3". Level-3 values are counted among rows that share both the level-1 and level-2
	 * values. The expected grouprowid is "v2|v1||v3", and the title is "c3 : v3 {n}". For example,
	 * EU, FR, Paris with 4 rows gives "FR|EU||Paris" and "City : Paris {4}".
	 */
	public void actionVerifyGrouping3(WebDriver driver, DataRow row) throws Exception {
		List<HashMap<String, String>> gridData = GridData.getGridData();
		List<String> groupingTexts = new ArrayList<String>();
		List<String> groupingProps = new ArrayList<String>();

		HashMap<String, Integer> level1Group = new HashMap<String, Integer>();

		String group1Column = row.getValue().split("\\|")[0];

		for (HashMap<String, String> li : gridData) {
			if (!level1Group.containsKey(li.get(group1Column))) {
				level1Group.put(li.get(group1Column), 1);
			} else {
				level1Group.put(li.get(group1Column), level1Group.get(li.get(group1Column)) + 1);
			}
		}

		HashMap<String, Integer> level2Group = new HashMap<String, Integer>();

		String group2Column = row.getValue().split("\\|")[1];

		for (String uniqVal1 : level1Group.keySet()) {

			for (HashMap<String, String> li : gridData) {

				if (li.get(group1Column).equals(uniqVal1)) {
					if (!level2Group.containsKey(li.get(group2Column))) {
						level2Group.put(li.get(group2Column), 1);
					} else {
						level2Group.put(li.get(group2Column), level2Group.get(li.get(group2Column)) + 1);
					}
				}
			}

			HashMap<String, Integer> level3Group = new HashMap<String, Integer>();

			String group3Column = row.getValue().split("\\|")[2];

			for (String uniqVal2 : level2Group.keySet()) {

				for (HashMap<String, String> li : gridData) {

					if (li.get(group2Column).equals(uniqVal2) && li.get(group1Column).equals(uniqVal1)) {
						if (!level3Group.containsKey(li.get(group3Column))) {
							level3Group.put(li.get(group3Column), 1);
						} else {
							level3Group.put(li.get(group3Column), level3Group.get(li.get(group3Column)) + 1);
						}
					}
				}

				for (String l3group : level3Group.keySet()) {
					String checkGroup = uniqVal2 + "|" + uniqVal1 + "||" + l3group;
					String checkText = group3Column + " : " + l3group + " {" + level3Group.get(l3group) + "}";

					groupingTexts.add(checkText);
					groupingProps.add(checkGroup);
				}

				// The level-3 counts are reset for each level-2 value and the level-2 counts for
				// each level-1 value, so every count covers only its own parent group.
				level3Group.clear();

			}

			level2Group.clear();
		}

		Boolean groupingVerified = false;
		// Only elements whose class is exactly groupedRow are checked here; the pass and fail
		// rules are the same as in actionVerifyGrouping2.
		List<WebElement> group2Elements = driver.findElements(By.xpath("//*[@class='groupedRow']"));

		for (WebElement ele : group2Elements) {
			if (ele.getText().isEmpty()) {
				continue;
			} else if (groupingProps.contains(ele.getAttribute("grouprowid"))
					&& groupingTexts.contains(ele.getAttribute("title"))) {
				new Actions(driver).moveToElement(ele).perform();
				System.out.println("Verified group text : " + ele.getAttribute("title"));

				groupingVerified = true;
			} else {
				throw new Exception();
			}
		}

		if (groupingVerified) {
			String scrnshtPath = GridData.getFilePath() + File.separator + row.getTestCaseId();
			AutomationUtil.takeScreenshot(driver, scrnshtPath);
			logger.info("Grouping is working correctly");
		} else {
			throw new Exception("Incorrect Grouping");
		}

	}

	/**
	 * Sorts the stored values of column Value as lowercase strings with commas removed. The order
	 * is ascending when UlObj is empty and descending otherwise. The sorted values are compared
	 * one by one with the visible cells whose class contains ObjId and whose columnname is Value.
	 */
	public void actionCheckSort(WebDriver driver, DataRow row)
			throws DataMatchException, ParseException, IOException {

		List<HashMap<String, String>> gridData = GridData.getGridData();
		String sortColumn = row.getValue();
		List<String> data = new ArrayList<String>();

		int idx;

		/* If Grid Size Is Less Than 20 */
		if (gridData.size() < 20) {
			idx = gridData.size();
		} else {
			idx = 20;
		}

		/* Populate Column To Store Data */
		for (HashMap<String, String> hm : gridData) {
			data.add(hm.get(sortColumn).replaceAll(",", "").toLowerCase());
		}

		if (row.getUlObj().isEmpty()) {
			// This is plain string order, so "10" sorts before "9"; numeric columns belong in
			// actionCheckNumSort.
			Collections.sort(data);
		} else {
			Collections.sort(data);
			Collections.reverse(data);
		}

		/* Validate UI */
		List<WebElement> uiData = driver.findElements(By.xpath("//*[contains(@class,'" + row.getObjId()
				+ "') and (@columnname='" + sortColumn + "')]"));
		for (int i = 0; i < idx; i++) {
			if (!data.get(i).equals(uiData.get(i).getText().replaceAll(",", "").toLowerCase())) {
				// A mismatch is allowed only for stored timestamps containing "00:00:00+". In that
				// case the yyyy-MM-dd part before "T" is reformatted as dd/MM/yyyy and must equal
				// the cell text exactly.
				if (!data.get(i).contains("00:00:00+")) {
					throw new DataMatchException(uiData.get(i).getText() + " is present where " + data.get(i)
							+ " should be present");
				}
				if (!(new SimpleDateFormat("dd/MM/yyyy")
						.format(new SimpleDateFormat("yyyy-MM-dd").parse(data.get(i).split("T")[0])))
								.equals(uiData.get(i).getText())) {
					throw new DataMatchException(uiData.get(i).getText() + " is present where "
							+ new SimpleDateFormat("MM/dd/yyyy")
									.format(new SimpleDateFormat("yyyy-MM-dd").parse(data.get(i).split("T")[0]))
							+ " should be present");
				}
				new Actions(driver).moveToElement(uiData.get(i)).perform();
			}
			new Actions(driver).moveToElement(uiData.get(i)).perform();
			logger.info(uiData.get(i).getText() + " verified");

		}
		String scrnshtPath = GridData.getFilePath() + File.separator + row.getTestCaseId();
		AutomationUtil.takeScreenshot(driver, scrnshtPath);
		logger.info("Sorting verified");
	}

	/**
	 * Numeric version of actionCheckSort. Blank stored values become 0.0, and the others are
	 * parsed as doubles after commas are removed. The values are sorted ascending, or descending
	 * when UlObj is not empty, and compared with the first 20 or fewer matching cells.
	 */
	public void actionCheckNumSort(WebDriver driver, DataRow row)
			throws DataMatchException, ParseException, IOException {

		List<HashMap<String, String>> gridData = GridData.getGridData();
		String sortColumn = row.getValue();
		List<Double> data = new ArrayList<Double>();

		int idx;

		/* If Grid Size Is Less Than 20 */
		if (gridData.size() < 20) {
			idx = gridData.size();
		} else {
			idx = 20;
		}

		/* Populate Column To Store Data */
		for (HashMap<String, String> hm : gridData) {
			if (hm.get(sortColumn).isEmpty()) {
				data.add(0.00);
			} else {
				data.add(Double.parseDouble(hm.get(sortColumn).replaceAll(",", "")));
			}
		}

		if (row.getUlObj().isEmpty()) {
			Collections.sort(data);
		} else {
			Collections.sort(data);
			Collections.reverse(data);
		}

		/* Validate UI */
		List<WebElement> uiData = driver.findElements(By.xpath("//*[contains(@class,'" + row.getObjId()
				+ "') and (@columnname='" + sortColumn + "')]"));
		for (int i = 0; i < idx; i++) {

			/* Verifies data for blank rows */
			if (data.get(i) == 0.00) {
				if (uiData.get(i).getText().isEmpty())
					logger.info("Blank data verified");
				else if (!uiData.get(i).getText().replaceAll(",", "").matches("-?0*\\.?0*"))
					throw new DataMatchException(uiData.get(i).getText() + " is present where blank or 0 should be present");
			}

			/* Verifies data for non blank rows */
			else {
				// Only the whole-number part is compared. For example, 1234.5 becomes "1234.5"
				// through toPlainString, giving "1234", and the cell "1,234.50" becomes "1234"
				// after commas are removed and it is cut at the dot.
				if (!(uiData.get(i).getText().replaceAll(",", "").contains("."))) {
					if (!(BigDecimal.valueOf(data.get(i)).toPlainString().split("\\.")[0])
							.equals(uiData.get(i).getText().replaceAll(",", ""))) {
						throw new DataMatchException(uiData.get(i).getText() + " is present where " + data.get(i)
								+ " should be present");
					} else {
						new Actions(driver).moveToElement(uiData.get(i)).perform();
						logger.info(uiData.get(i).getText() + " data verified");

					}
				}

				else {
					if (!(BigDecimal.valueOf(data.get(i)).toPlainString().split("\\.")[0])
							.equals(uiData.get(i).getText().replaceAll(",", "").split("\\.")[0])) {
						throw new DataMatchException(uiData.get(i).getText() + " is present where " + data.get(i)
								+ " should be present");
					} else
						logger.info("");
				}
			}

		}
		String scrnshtPath = GridData.getFilePath() + File.separator + row.getTestCaseId();
		AutomationUtil.takeScreenshot(driver, scrnshtPath);
		logger.info("Sorting verified");
	}

	/**
	 * Applies one filter value and checks the result. UlObj ("attr=value") locates the filter
	 * list. The first row whose label does not contain "blank" is chosen, and its text before "("
	 * becomes the filter value, so "Open (12)" gives "Open". Every label checked must contain "("
	 * or substring throws.
	 */
	public void actionVerifyFilter(WebDriver driver, DataRow row) throws Exception {

		WebElement filterContainer = driver.findElement(By.xpath("//*[(@" + row.getUlObj().split("=")[0] + "='"
				+ row.getUlObj().split("=")[1] + "')]"));
		List<WebElement> trs = filterContainer.findElements(By.tagName("tr"));

		if (trs.size() == 0) {
			throw new Exception("No filterable row data present ");
		}

		String filterText = null;

		/* Selects a filterable data row apart from blank row */
		for (WebElement tr : trs) {
			filterText = tr.findElement(By.tagName("label")).getText();
			if (!filterText.contains("blank")) {
				filterText = filterText.substring(0, filterText.indexOf("(")).trim();
				WebElement checkBox = tr.findElement(By.tagName("input"));
				checkBox.click();
				break;
			} else
				continue;
		}

		/* Applies the checked filter */
		WebElement applyButton = driver.findElement(By.xpath("//*[(@" + row.getValueToAdd().split("=")[0] + "='"
				+ row.getValueToAdd().split("=")[1] + "')]"));
		new Actions(driver).moveToElement(applyButton).perform();
		applyButton.click();
		Thread.sleep(30000);

		logger.info("Filter set for value : " + filterText);

		String filterColumn = row.getValue();

		/* Verify the filtered values on ui */
		List<WebElement> uiData = driver.findElements(By.xpath("//*[contains(@class,'" + row.getObjId()
				+ "') and (@columnname='" + filterColumn + "')]"));

		if (uiData.size() == 0) {
			throw new DataMatchException("No record on UI for column '" + filterColumn + "' or column name is incorrect");
		} else {
			// Every cell with class ObjId and columnname Value must equal the filter value
			// exactly; the first cell that differs fails the step.
			for (WebElement eachVal : uiData) {
				if (eachVal.getText().equals(filterText)) {
					new Actions(driver).moveToElement(eachVal).perform();
					logger.info("Filtered Data : " + eachVal.getText());
				} else {
					throw new DataMatchException(
							"The value " + eachVal.getText() + " does not match with " + filterText);
				}
			}

			String scrnshtPath = GridData.getFilePath() + File.separator + row.getTestCaseId();
			AutomationUtil.takeScreenshot(driver, scrnshtPath);
			logger.info("Data filtered correctly");
		}

	}

	/**
	 * Checks the cells of column ObjId (class contains UlObj) against Value in the mode set by
	 * ValueToAdd. The mode "number" requires each value to be at least Value, with commas removed.
	 * The mode "date" compares MM/dd/yyyy dates. Any other mode requires each cell to contain
	 * Value. An empty cell fails in every mode.
	 */
	public void actionVerifyAdvFilter(WebDriver driver, DataRow row) throws DataMatchException, ParseException, IOException {
		
		String verifier = row.getValue();
		String sortColumn = row.getObjId();
		
		/* Verify the filtered values on ui */
		List<WebElement> uiData = driver.findElements(By.xpath("//*[contains(@class,'" + row.getUlObj()
		+ "') and (@columnname='" + sortColumn + "')]"));
		
		if (uiData.size() == 0) {
			throw new DataMatchException("No record filtered on UI for column '" + sortColumn + "' containing value '"+row.getValue()+"' or column name is incorrect");
		}
		
		else {
			String data=null;
			for (WebElement eachVal : uiData) {
				if(eachVal.getText().isEmpty()) {
					throw new DataMatchException("Data filtered incorrectly or blank data in row");
				}
				
				else if(row.getValueToAdd().equalsIgnoreCase("number")) { 
					if(Double.parseDouble(eachVal.getText().replace(",", "")) < 
							Double.parseDouble(verifier) ) {
						throw new DataMatchException(
								"The value " + eachVal.getText() + " is less than " + verifier);
					}
				}
					
				else if(row.getValueToAdd().equalsIgnoreCase("date")) {
					SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
					Calendar c1 = new GregorianCalendar();
					c1.setTime(sdf.parse(eachVal.getText()));
					Calendar c2 = new GregorianCalendar();
					c2.setTime(sdf.parse(verifier));
					
					// The date check fails when the difference reported by
					// AutomationUtil.getTimeDifferenceinSeconds, divided by the 86400 seconds in a
					// day, is above zero; which sign that takes depends on that helper.
					if(AutomationUtil.getTimeDifferenceinSeconds(c1, c2)/(60 * 60 * 24) > 0) {
						throw new DataMatchException(
								"The value " + eachVal.getText() + " is less than " + verifier);
					}
					
					else {
						new Actions(driver).moveToElement(eachVal).perform();
						logger.info("Filtered Data : " + eachVal.getText());
					}
					
					
					
				}
					
				else if(eachVal.getText().contains(verifier)) {
					new Actions(driver).moveToElement(eachVal).perform();
					logger.info(verifier+" is present");
				}
								
				else {
					throw new DataMatchException(
							"The value " + eachVal.getText() + " does not contain " + verifier);
				}
			}
			
			String scrnshtPath = GridData.getFilePath() + File.separator + row.getTestCaseId();
			AutomationUtil.takeScreenshot(driver, scrnshtPath);
			logger.info("Data filtered correctly");
		}
	}

	/**
	 * Search Box Class=>ObjId; Grid Id=>UlObj
	 * 
	 * @param driver
	 * @param row
	 * @throws InterruptedException
	 * @throws IOException
	 */
	public void actionVerifySearch(WebDriver driver, DataRow row)
			throws DataMatchException, InterruptedException, IOException {
		// Takes one value from the stored rows, types it into the search box, and requires every
		// visible grid row to contain it. ObjId is part of the search box class and UlObj is part
		// of the grid id.
		List<HashMap<String, String>> gridData = GridData.getGridData();
		String valueFromGrid = null;
		Boolean valueFound = false;

		/* Get Value From Grid */
		for (HashMap<String, String> li : gridData) {
			// Picks the first non-empty value with fewer than three "|"-separated parts, so
			// "a|b|c" is skipped. HashMap key order decides which column supplies it.
			for (String key : li.keySet()) {
				if (!li.get(key).equals("") && (li.get(key).split("\\|").length < 3)) {
					valueFromGrid = li.get(key);
					valueFound = true;
					break;
				}
			}
			if (valueFound) {
				break;
			}
		}

		/* Search For That Value Using Search */
		WebElement ele = driver.findElement(By.cssSelector("[class*='" + row.getObjId() + "']"));
		((JavascriptExecutor) driver).executeScript("arguments[0].value ='';", ele);
		ele.sendKeys(valueFromGrid);
		Thread.sleep(10000);

		/* Check If All Rows Have The Required Data Or Not In Each Row */
		WebElement grid = driver.findElement(By.xpath("//div[contains(@id,'" + row.getUlObj() + "')]"));
		List<WebElement> rowsOfData = WebElementUtil.getAllImmediateSuccessors(grid);

		for (WebElement list : rowsOfData) {
			Boolean flag = false;
			List<WebElement> search = list.findElements(By.xpath("./*"));
			HashMap<String, String> fields = new HashMap<String, String>();
			for (WebElement find : search) {
				// A row passes when any of its cells has a title containing the searched text; the
				// row's first such cell is hovered.
				if (find.getAttribute("title").contains(valueFromGrid)) {
					new Actions(driver).moveToElement(find).perform();
					flag = true;
					break;
				}
			}
			if (!flag) {
				throw new DataMatchException("The search data " + valueFromGrid + " is not present in all rows");
			}
		}
		String scrnshtPath = GridData.getFilePath() + File.separator + row.getTestCaseId();
		AutomationUtil.takeScreenshot(driver, scrnshtPath);
		logger.info("Search Verified");
	}

	/**
	 * Passes when any element found by ObjId ("attr=value") has, in the attribute named by UlObj,
	 * exactly Value, a space, and the stored row count; for example, "Total: 57" for Value
	 * "Total:" and 57 stored rows.
	 */
	public void actionVerifyCount(WebDriver driver, DataRow row) throws DataMatchException {
		List<HashMap<String, String>> gridData = GridData.getGridData();
		Boolean match = false;

		String gridCount = Integer.toString(gridData.size());

		List<WebElement> footerElems = driver
				.findElements(By.xpath("//*[(@" + row.getObjId().split("=")[0] + "='"
						+ row.getObjId().split("=")[1] + "')]"));

		for (WebElement ele : footerElems) {
			if (ele.getAttribute(row.getUlObj()).equals(row.getValue() + " " + gridCount)) {
				match = true;
				break;
			}
		}

		if (match) {
			logger.info("Grid Count Match");
		} else {
			throw new DataMatchException("Grid count is incorrect");
		}

	}


	/**
	 * Inside the element whose id is ObjId, finds the header whose title is ValueToAdd and whose
	 * columnname is UlObj, focuses it through JavaScript, then opens its context menu.
	 */
	public void actionContextClickByAttrs(WebDriver driver, DataRow row) throws Exception {

		WebElement tbl = WebElementUtil.getElementById(driver, row.getObjId());
		WebElement header = tbl.findElement(
				By.xpath(".//*[@title='" + row.getValueToAdd() + "' and @columnname='" + row.getUlObj() + "']"));
		((JavascriptExecutor) driver).executeScript("arguments[0].focus();", header);
		logger.info("Element found, performing context menu click action");
		AutomationUtil.ctxMenu(driver, header);
		logger.info("Success....\n");
	}

	/**
	 * UlObj => Column Name ; Value => Expected Data
	 * 
	 * @param driver
	 * @param row
	 * @throws Exception
	 */
	public static void actionVerifyGridIgnoreCase(WebDriver driver, DataRow row) throws Exception {
		// Same comma-paired identifier rules as actionVerifyGridData, except identifier values
		// match ignoring case. The final comparison of column UlObj with Value stays
		// case-sensitive.
		Boolean flag = false;
		List<HashMap<String, String>> gridData = GridData.getGridData();
		List<HashMap<String, String>> verificationRows = new ArrayList<HashMap<String, String>>();
		List<String> icol = new LinkedList<>();
		List<String> ival = new LinkedList<>();

		/**
		 * IdentifierColumnName Is Separated By Comma ; IdentifierColumnValue Is
		 * Separated By Comma
		 */
		for (String part : row.getObjId().split(",")) {
			icol.add(part);
		}

		for (int i = 0; i < row.getValueToAdd().split(",").length; i++) {
			ival.add(row.getValueToAdd().split(",")[i]);
		}

		if (row.getValueToAdd().endsWith(",")) {
			ival.add("");
		}

		if (icol.size() != ival.size()) {
			throw new Exception("The number of identifier column names and values do not match");
		}

		for (HashMap<String, String> gridRow : gridData) {
			for (int i = 0; i < icol.size(); i++) {
				if ((gridRow.get(icol.get(i)).equalsIgnoreCase(ival.get(i)))) {
					flag = true;
				} else {
					flag = false;
					break;
				}
			}
			if (flag) {
				verificationRows.add(gridRow);
			}
		}

		if (verificationRows.size() == 0) {
			throw new DataMatchException("No Matching Data Exist On Grid");
		} else if (verificationRows.size() > 1) {
			throw new DataMatchException("Duplicate Data Exists On The Grid");
		} else {
			if (verificationRows.get(0).get(row.getUlObj()).equals(row.getValue())) {
				logger.info("Data Succesfully Matched");
			} else {
				throw new DataMatchException("The Data for " + row.getUlObj() + " is "
						+ "'" + verificationRows.get(0).get(row.getUlObj()) + "'" + " instead of " + "'"
						+ row.getValue() + "'");
			}
		}

	}
	
	/**
	 * Reads a continuity report section into the row store. ObjId without commas, and with spaces
	 * turned into underscores, builds the ids; for example, "Fund A, Class 1" gives
	 * "section_Fund_A_Class_1". Each block stores one map per row, keyed by header text, with
	 * commas removed from the values.
	 */
	public void actionGetContinuityData(WebDriver driver, DataRow row) {
		new ArrayList<WebElement>();
		
		String postId = row.getObjId().replace(",", "").replace(" ", "_");
		String id = "section_" + postId;
		id = id.replace(" ", "_");
		WebElement section = driver.findElement(By.id(id));
		// storing balance and activity values
		for (WebElement eachRow : section.findElements(By.className("continuityReportBalanceContentRow"))) {
			HashMap<String, String> rowData = new HashMap<String, String>();
			// The first four balance headers pair with content cells 1 to 4; cell 0 of each row is
			// not stored.
			for(int i=0;i<4;i++) {
				List<WebElement> headers = section.findElements(By.className("continuityReportBalanceHeader"));
				rowData.put(headers.get(i).getAttribute("textContent").trim(),
						eachRow.findElements(By.className("continuityReportBalanceContent"))
						.get(i+1).getAttribute("textContent").replace(",", "").trim());
			}
			GridData.setGridData(rowData);
		}
		
		// storing sum of activity values
		for (WebElement eachRow : section.findElements(By.className("continuityReportSumOfActivityHeader"))) {
			HashMap<String, String> rowData = new HashMap<String, String>();
			for(int i=0;i<4;i++) {
				List<WebElement> headers = section.findElements(By.className("continuityReportBalanceHeader"));
				rowData.put(headers.get(i).getAttribute("textContent").trim(),
						eachRow.findElements(By.className("continuityReportSumOfActivityHeaderContent"))
						.get(i+1).getAttribute("textContent").replace(",", "").trim());
			}
			GridData.setGridData(rowData);
		}
		
		// storing accounts details of sum of activity
		id = "sumOfActivity_" + postId;
		id = id.replace(" ", "_");
		section = driver.findElement(By.id(id));
		for (WebElement eachRow : WebElementUtil.getAllImmediateSuccessors( 
				section.findElement(By.className("continuitySumOfActivitiesContentSection")))) {
			HashMap<String, String> rowData = new HashMap<String, String>();
			for(int i=1;i<7;i++) {
				List<WebElement> headers = section.findElements(By.className("continuityReportSumOfActivitySubHeaderContent"));
				rowData.put(headers.get(i).getAttribute("textContent").trim(),
						WebElementUtil.getAllImmediateSuccessors(eachRow)
						.get(i).getAttribute("textContent").replace(",", "").trim());
			}
			GridData.setGridData(rowData);
		}
		
		// storing calculated values
		
		id = "section_" + postId;
		id = id.replace(" ", "_");
		section = driver.findElement(By.id(id));
		for (WebElement eachRow : section.findElements(By.className("continuityReportCalculatedClosingBalanceHeader"))) {
			HashMap<String, String> rowData = new HashMap<String, String>();
			for(int i=0;i<4;i++) {
				List<WebElement> headers = section.findElements(By.className("continuityReportBalanceHeader"));
				rowData.put(headers.get(i).getAttribute("textContent").trim(),
						eachRow.findElements(By.className("continuityReportCalculatedClosingBalanceContent"))
						.get(i+1).getAttribute("textContent").replace(",", "").trim());
			}
			GridData.setGridData(rowData);
		}
		
		id = "section_" + postId;
		id = id.replace(" ", "_");
		section = driver.findElement(By.id(id));
		for (WebElement eachRow : section.findElements(By.className("continuityReportCalculatedDifferenceHeader"))) {
			HashMap<String, String> rowData = new HashMap<String, String>();
			for(int i=0;i<4;i++) {
				List<WebElement> headers = section.findElements(By.className("continuityReportBalanceHeader"));
				rowData.put(headers.get(i).getAttribute("textContent").trim(),
						eachRow.findElements(By.className("continuityReportCalculatedDifferenceContent"))
						.get(i+1).getAttribute("textContent").replace(",", "").trim());
			}
			GridData.setGridData(rowData);
		}
		
		logger.info("Total rows of data saved : " + GridData.getGridData().size());
	}
	
	/**
	 * Passes when no element has the id that actionGetContinuityData builds from ObjId, and fails
	 * if such a section exists.
	 */
	public void actionNoContinuityData(WebDriver driver, DataRow row) throws DataMatchException {
		new ArrayList<WebElement>();
		
		String postId = row.getObjId().replace(",", "").replace(" ", "_");
		String id = "section_" + postId;
		id = id.replace(" ", "_");
		List<WebElement> section = driver.findElements(By.id(id));
		if(section.isEmpty()) {
			logger.info("The data is not present");
		}
		else {
			throw new DataMatchException("The Continuity data is present");
		}
	}
	
	/**
	 * Compares the number of stored rows with Value parsed as an int; a non-numeric Value throws
	 * NumberFormatException.
	 */
	public void actionVerifyGridCount(WebDriver driver, DataRow row) throws DataMatchException{
		List<HashMap<String, String>> gridData = GridData.getGridData();
		int gridCount = gridData.size();
		logger.info("Grid Count : "+gridCount);
		if(gridCount == Integer.parseInt(row.getValue())) {
			logger.info("Grid Count Match");
		}
		else
			throw new DataMatchException("Grid count mismatch. Actual count is "+gridCount);
	}
	
	/**
	 * ObjId is "containerId|typeClass|typeTitle", Value is
	 * "containerId|exceptionClass|exceptionText" and ValueToAdd is
	 * "containerId|rowClass|countClass". The type's position selects the row in the count table,
	 * and the exception's position selects the count cell in that row. A count of 0 passes; any
	 * other count is clicked to open the detail check.
	 */
	public void actionCheckNoException(WebDriver driver, DataRow row) throws InterruptedException, DataMatchException {
		String type = row.getObjId().split("\\|")[2];
		String exception = row.getValue().split("\\|")[2];
		Boolean found = false;
		
		List<WebElement> types = driver.findElement(By.id(row.getObjId().split("\\|")[0]))
				.findElements(By.className(row.getObjId().split("\\|")[1]));
		
		for(WebElement eachType : types) {
			if(eachType.getAttribute("title").equalsIgnoreCase(type)) {
				List<WebElement> exceptions = driver.findElement(By.id(row.getValue().split("\\|")[0]))
						.findElements(By.className(row.getValue().split("\\|")[1]));
				
				for(WebElement excep : exceptions) {
					if(excep.getAttribute("textContent").equalsIgnoreCase(exception)) {
						WebElement exRow = driver.findElement(By.id(row.getValueToAdd().split("\\|")[0]))
								.findElements(By.className(row.getValueToAdd().split("\\|")[1]))
								.get(types.indexOf(eachType));
						WebElement exCount = exRow.findElements(By.className(row.getValueToAdd().split("\\|")[2]))
								.get(exceptions.indexOf(excep));
						
						if(Integer.parseInt(exCount.getAttribute("textContent"))==0) {
							logger.info("No "+exception+" exceptions generated for "+type);
						}
						
						else {
							found=true;
							exCount.click();
						}
						break;
					}
				}
				// Only the first type with a matching title is used, and within it only the first
				// matching exception.
				break;
			}
		}
		if(found) {
			// Waits up to 5 seconds for ctl00_Image1 to appear, then for it to disappear, before
			// the detail frame is opened.
			WebDriverWait wait = new WebDriverWait(driver, 5);
			wait.until(ExpectedConditions.visibilityOfElementLocated(By.id("ctl00_Image1")));
			AutomationUtil.WaitForElementInvisibility(driver, "id=ctl00_Image1");
			
			logger.info("Checking for detailed exceptions");
			// UlObj is "col1=val1,col2=val2". The rows are parents of cells in col1 with text
			// exactly val1, and the step fails if any such row also has a cell in col2 with text
			// exactly val2.
			String attr1 = row.getUlObj().split(",")[0];
			String attr2 = row.getUlObj().split(",")[1];
			
			found = false;
			
			// The driver stays switched to the detailGrid frame when this method returns, so later
			// steps start inside that frame.
			driver.switchTo().frame(driver.findElement(By.id("detailGrid")));
			
			List<WebElement> val1 = driver.findElements(By.xpath("//*[@columnname='"+attr1.split("=")[0]+"' and text()='"+attr1.split("=")[1]+"']"));
			List<WebElement> rows = new ArrayList<WebElement>();
			
			for(WebElement eachVal : val1) {
					rows.add(WebElementUtil.getPredecessor(eachVal));
				}				
			
			for(WebElement eachRow:rows) {
					if(eachRow.findElements(By.xpath(".//*[@columnname='"+attr2.split("=")[0]+"' and text()='"+attr2.split("=")[1]+"']")).size() != 0) {
						found = true;
						break;
					}
					
					else {
						found = false;
					}
				}
				
				if (found)
					throw new DataMatchException("Exception Found. Failed");
				else
					logger.info("No exceptions generated for specified value");
			
		}
		
		else {
			logger.info("No exceptions generated for "+type);
		}
		
	}
	
	/**
	 * Appends the textContent of each direct child of the first element with tag UlObj (for
	 * example, "select") inside the element whose id is ObjId to GridData's list, for
	 * actionVerifyListItems to read later.
	 */
	public void actionStoreListItems(WebDriver driver, DataRow row) throws DataMatchException {
		        
        WebElement ddlContainer = driver.findElement(By.id(row.getObjId()));
        WebElement ddl = ddlContainer.findElement(By.tagName(row.getUlObj()));
       
        List<WebElement> items = WebElementUtil.getAllImmediateSuccessors(ddl);
      
        for (WebElement item : items) {
          GridData.setList(item.getAttribute("textContent"));       
        }
        
        logger.info(GridData.getList().size() + " objects stored in the list");
     }
	
	/**
	 * Reads the same list element again and fails if the stored item at the zero-based index in
	 * Value is still among its children's texts. For example, with stored [A, B, C] and Value "1",
	 * "B" must be gone.
	 */
	public void actionVerifyListItems(WebDriver driver, DataRow row) throws DataMatchException {		
		List<String> currentList = new ArrayList<String>();
		List<Object> storedData = GridData.getList();
		
		WebElement ddlContainer = driver.findElement(By.id(row.getObjId()));
        WebElement ddl = ddlContainer.findElement(By.tagName(row.getUlObj()));
       
        List<WebElement> items = WebElementUtil.getAllImmediateSuccessors(ddl);
      
        for (WebElement item : items) {
          currentList.add(item.getAttribute("textContent"));       
        }
        
        logger.info(currentList.size() + " objects stored in the list");
        
        int index = Integer.parseInt(row.getValue());
        
        String dataToCheck = storedData.get(index).toString();
        if(currentList.contains(dataToCheck)) {
        	throw new DataMatchException("The value "+dataToCheck+" is still present");
        }
        else
        	logger.info("Value no longer present");
		
	}
	
	/**
	 * Reads one value from a container's child rows and compares it with Value. ObjId "attr,part"
	 * matches the attribute by partial value, while "attr=value" matches it exactly. UlObj is the
	 * 1-based row and ValueToAdd the 1-based column, and an empty UlObj means row 1. For example,
	 * UlObj "3" and ValueToAdd "2" read child 1 of rows.get(2).
	 */
	public void actionCheckValAtIndex(WebDriver driver, DataRow row) throws Exception {
		WebElement container;
		int index=0,colIdx=0;
		
		if(row.getObjId().contains(",")) {
			container = WebElementUtil.getElementByPartialAttribute(driver, 
					row.getObjId().split(",")[0], row.getObjId().split(",")[1]);
		}
		
		else {
			container = WebElementUtil.getElementByAttribute(driver, row.getObjId().split("=")[0], 
					row.getObjId().split("=")[1]);
		}
		
		List<WebElement> rows = WebElementUtil.getAllImmediateSuccessors(container);
		if(rows.isEmpty()) {
			throw new Exception("No rows found");
		}
		
		else {
			if(!row.getUlObj().isEmpty())
				index = Integer.parseInt(row.getUlObj())-1;
			
			if(!row.getValueToAdd().isEmpty())
				colIdx = Integer.parseInt(row.getValueToAdd())-1;
			
			if(index < rows.size()) {
				// With no column given, the whole row's textContent is compared, so every cell's
				// text counts, run together.
				WebElement target = row.getValueToAdd().isEmpty() ? rows.get(index)
						: WebElementUtil.getAllImmediateSuccessors(rows.get(index)).get(colIdx);
				if(target.getAttribute("textContent").equals(row.getValue())) {
					logger.info("Success");
				}
				
				else
					throw new DataMatchException("The value at index "+index+"is "+
							target.getAttribute("textContent")+"instead of "
						+row.getValue());
			}
			
			else
				throw new Exception("Incorrect index number");
		}
	}
	
	/**
	 * ObjId=>Index Of The GridData To Be Verified
	 *UlObj=>Column Name
	 *Value=>Expected Data
	 * @param driver
	 * @param row
	 * @throws Exception
	 */
	public static void actionVerifyGridDataIndex(WebDriver driver, DataRow row) throws Exception {
		// Checks column UlObj of one stored row against Value. ObjId is a 1-based position, and an
		// empty ObjId means the first row; for example, "3" reads gridData.get(2).
		Boolean flag = false;
		List<HashMap<String, String>> gridData = GridData.getGridData();
		int idx=0;
		
		/* For User Dynamic Value */
		if(!row.getObjId().isEmpty()) {
			try {
				idx = Integer.parseInt(row.getObjId())-1;
			}
			
			catch(NumberFormatException nfe) {
				throw new DataMatchException("The index provided is not a number");
			}
		}
		
		if(idx>=gridData.size())
			throw new DataMatchException("The index is more than the grid size");
		
		else if ((gridData.get(idx) != null) && (gridData.get(idx).get(row.getUlObj()).equals(row.getValue()))) {
				logger.info("Data Succesfully Matched");
		} else {
			throw new DataMatchException("The Data for " + row.getUlObj() + " is "
					+ "'" + gridData.get(idx).get(row.getUlObj()) + "'" + " instead of " + "'"
					+ row.getValue() + "'");
		}
	}

	/**
	 * Like actionVerifyGridData, except each identifier name only has to be contained in a stored
	 * column key; for example, "Amount" matches the key "Amount (USD)". For each identifier, any
	 * key that contains the name and holds the paired value counts.
	 */
	public static void actionVerifyGridDataEM(WebDriver driver, DataRow row) throws Exception {
		Boolean flag = false;
		Boolean found = false;
		List<HashMap<String, String>> gridData = GridData.getGridData();
		List<HashMap<String, String>> verificationRows = new ArrayList<HashMap<String, String>>();
		List<String> icol = new LinkedList<>();
		List<String> ival = new LinkedList<>();

		/**
		 * IdentifierColumnName Is Separated By Comma ; IdentifierColumnValue Is
		 * Separated By Comma
		 */
		for (String part : row.getObjId().split(",")) {
			icol.add(part);
		}

		for (int i = 0; i < row.getValueToAdd().split(",").length; i++) {
			ival.add(row.getValueToAdd().split(",")[i]);
		}

		if (row.getValueToAdd().endsWith(",")) {
			ival.add("");
		}

		if (icol.size() != ival.size()) {
			throw new Exception("The number of identifier column names and values do not match");
		}

		for (HashMap<String, String> gridRow : gridData) {
			for (int i = 0; i < icol.size(); i++) {
				for(String key:gridRow.keySet()) {
					if((key.contains(icol.get(i)))&&(gridRow.get(key).equals(ival.get(i)))){
						flag = true;
						break;
					}
					else
						continue;
				}
				
				if(!flag) {
					found = false;
					break;
				}
				
				else {
					// flag is cleared after each identifier that matches, so the next one must
					// find its own key; found stays true only when every identifier matched.
					flag = false;
					found = true;
				}
			}
			if (found) {
				verificationRows.add(gridRow);
			}
		}

		if (verificationRows.size() == 0) {
			throw new DataMatchException("No Matching Data Exist On Grid");
		} else if (verificationRows.size() > 1) {
			throw new DataMatchException("Duplicate Data Exists On The Grid");
		} else {
			if (verificationRows.get(0).get(row.getUlObj()).equals(row.getValue())) {
				logger.info("Data Succesfully Matched");
			} else {
				throw new DataMatchException("The Data for " + row.getUlObj() + " is "
						+ "'" + verificationRows.get(0).get(row.getUlObj()) + "'" + " instead of " + "'"
						+ row.getValue() + "'");
			}
		}

	}
	
	/**
	 * I/P -> Identifier-Body Parent 
	 * 		  Header=>Unique Identifier
	 * 		  Table Header Text=> Query Value
	 * @param driver
	 * @param row
	 * @throws Exception
	 */
	public void actionStoreAuditData(WebDriver driver, DataRow row) throws Exception {
		
		// Finds the audit section through TextHandler.getSection, goes up two levels, and adds
		// "_support" to that container's id to reach the element holding the header and table. The
		// header id is the element whose id contains both "|" parts of ValueToAdd, and the table
		// id is found from UlObj the same way.
		WebElement section = TextHandler.getSection(driver,row.getObjId());
		WebElement parent = WebElementUtil.getPredecessor(section);
		WebElement sectionContainer = WebElementUtil.getPredecessor(parent);
		String supportId = sectionContainer.getAttribute("id") + "_support";
		WebElement supportContainer = driver.findElement(By.id(supportId));
		String headerId = supportContainer.findElement(By.xpath(".//*[contains(@id,'"+row.getValueToAdd().split("\\|")[0]
				+"') and contains(@id,'"+row.getValueToAdd().split("\\|")[1]+"')]"))
				.getAttribute("id");
		String tableId = supportContainer.findElement(By.xpath(".//*[contains(@id,'"+row.getUlObj().split("\\|")[0]
				+"') and contains(@id,'"+row.getUlObj().split("\\|")[1]+"')]"))
				.getAttribute("id");
		
		// Builds a row for actionGetSplitTableByText. This step's Value (an "attr=value" header
		// filter) becomes ValueToAdd, and "columnname" makes each header's columnname attribute
		// the stored key.
		DataRow row1 = new DataRow();
		row1.setUlObj(headerId);
		row1.setValueToAdd(row.getValue());
		row1.setObjId(tableId);
		row1.setValue("columnname");
		
		actionGetSplitTableByText(driver, row1);
		logger.info("Data Stored");
	}	
	
	/**
	 * Rebuilds the row store in descending string order of column ObjId. The store is copied and
	 * cleared, the column values are sorted in reverse, and for each distinct value every row
	 * holding it is re-added in its original order. For example, values B, A, B give both B rows
	 * first, then the A row.
	 */
	public void actionSortGridData(WebDriver driver, DataRow row) {
		List<HashMap<String, String>> gridData = new ArrayList<>();
		gridData.addAll(GridData.getGridData());
		List<String> sorted = new ArrayList<>();
		
		GridData.getGridData().clear();
	
		for(HashMap<String, String> m : gridData){
			sorted.add(m.get(row.getObjId()));
		}
		
		Collections.sort(sorted, Collections.reverseOrder());
		
		for(int i=0; i<sorted.size(); i++){
			// Repeated values are skipped, because the inner loop already re-adds every row
			// holding that value.
			if(i>0 && sorted.get(i).equals(sorted.get(i-1)))
				continue;
			for(HashMap<String, String> m : gridData){
				if(m.get(row.getObjId())!=null){
					if(m.get(row.getObjId()).equals(sorted.get(i)))
						GridData.setGridData(m);
				}
			}
		}
		logger.info("Updated grid size : " + GridData.getGridData().size());
		
	}

	/**
	 * I/P -> Identifier => Parent(UlObj)
	 * 		  Identifier => Child(objId)
	 * 		  Attribute => Value
	 * 		  Store Value => Value To Add
	 * Need Parent To Be Available Always
	 * @param driver
	 * @param row
	 * @throws Exception 
	 */
	public void actionStoreChildVal(WebDriver driver, DataRow row) throws Exception {

		// Collects attribute values and saves them as user properties. UlObj ("attr=value") finds
		// the parents. ObjId, when given, picks the first matching child in each parent, otherwise
		// the parent itself is used. The attribute named in Value is read, and null readings are
		// skipped.
		List<String> storedValues = new ArrayList<String>();

		List<WebElement> parents = WebElementUtil.getElementsByAttribute(driver, row.getUlObj().split("=")[0],row.getUlObj().split("=")[1]);
		logger.info("Parent elements found : " + parents.size());
		if(parents.size()==0) {
			throw new Exception("Parent Elements Not Found");
		}
		
		for(WebElement parent : parents) {
			if(!row.getObjId().isEmpty()) {
				if(!WebElementUtil.getElementsByAttribute(parent, row.getObjId().split("=")[0],row.getObjId().split("=")[1]).isEmpty()) {
					WebElement child = WebElementUtil.getElementByAttribute(parent, row.getObjId().split("=")[0],row.getObjId().split("=")[1]);
					if(child.getAttribute(row.getValue())!=null) {
						storedValues.add(child.getAttribute(row.getValue()));
					}
				}
			}
			
			else {
				if(parent.getAttribute(row.getValue())!=null) {
					storedValues.add(parent.getAttribute(row.getValue()));
				}
			}
		}
		
		logger.info("Stored values : " + storedValues.size());
		// The properties are named ValueToAdd plus a running index, such as id0 and id1. The index
		// counts only stored values, so skipped parents leave no gaps.
		int i = 0;
		for(String val : storedValues) {
			GenericController.usrprop.setProperty(row.getValueToAdd() + i, val);
			logger.info("StoredValue" + i + " = " + GenericController.usrprop.getProperty(row.getValueToAdd() + i));
			i++;
			}
		}
	
	/**
	 * This Handler Stores All The Elements Present On Grid Instead Of Their Values
	 * @param driver
	 * @param row
	 * @throws Exception
	 */
	public static void actionGetGridElements(WebDriver driver, DataRow row) throws Exception {
		
		// The grid is found by the attribute ObjId with value Value. Each row's cells are stored
		// as live elements keyed by their UlObj attribute, so the page must not be re-rendered
		// before actionVerifyGridProp reads them, or Selenium reports them as stale.
		WebElement grid = WebElementUtil.getElementByAttribute(driver, row.getObjId(), row.getValue());
		List<WebElement> rowsOfData = WebElementUtil.getAllImmediateSuccessors(grid);
		
		if(rowsOfData.isEmpty()) {
			throw new Exception("Grid Is Empty");
		}
			
		else
		{
			/* Get Required Values From Grid And Populate The Hashmap One By One And Store It*/
			for (WebElement eachRow : rowsOfData) {
				HashMap<String, WebElement> fields = new HashMap<String, WebElement>();
				List<WebElement> columnsOfData = WebElementUtil.getAllImmediateSuccessors(eachRow); 
				
				if(columnsOfData.isEmpty()) {
					throw new Exception("No Columns Found");
				}
					
				else
				{
					for (WebElement eachCol : columnsOfData) {
						// Cells in a row that share a key value overwrite one another, so only the
						// last one is kept.
						fields.put(eachCol.getAttribute(row.getUlObj()), eachCol);
					}
					GridData.setGridElements(fields);
				}
				
			}
			logger.info(GridData.getGridElements().size()+" rows stored");
		}
	}
	
	/**
	 * ObjId=>Verification Type(Attribute/CSS, <Text If Attribute><CSS Property If CSSS)) ,ColumnName
	 * UlObj==> ColumnName:identifier
	 * Value==>Expected Value
	 * @param driver
	 * @param row
	 * @throws Exception
	 */
	
	public static void actionVerifyGridProp (WebDriver driver, DataRow row) throws Exception {
		// Identifier columns come from UlObj and their values from ValueToAdd, both "|"-separated
		// and compared with each stored cell's textContent. As in actionVerifyGrid, exactly one
		// row must match. ObjId is "kind|name|column": a kind starting with "css" compares the CSS
		// property name, and any other kind compares the attribute name, of that column's cell.
		Boolean flag = false;
		List<HashMap<String, WebElement>> gridEle = GridData.getGridElements();
		List<HashMap<String, WebElement>> verificationRows = new ArrayList<HashMap<String, WebElement>>();
		List<String> icol = new LinkedList<>();
		List<String> ival = new LinkedList<>();

		for (String part : row.getUlObj().split("\\|")) {
			icol.add(part);
		}

		for (int i = 0; i < row.getValueToAdd().split("\\|").length; i++) {
			ival.add(row.getValueToAdd().split("\\|")[i]);
		}

		if (row.getValueToAdd().endsWith("|")) {
			ival.add("");
		}

		if (icol.size() != ival.size()) {
			throw new Exception("The number of identifier column names and values do not match");
		}

		for (HashMap<String, WebElement> eachRow : gridEle) {
			for (int i = 0; i < icol.size(); i++) {
				if ((eachRow.get(icol.get(i)) != null) && (eachRow.get(icol.get(i)).getAttribute("textContent").equals(ival.get(i)))) {
					flag = true;
				} else {
					flag = false;
					break;
				}
			}
			if (flag) {
				verificationRows.add(eachRow);
			}
		}

		if (verificationRows.size() == 0) {
			throw new DataMatchException("No Matching Data Exist On Grid");
		} else if (verificationRows.size() > 1) {
			throw new DataMatchException("Duplicate Data Exists On The Grid");
		} else {
			
			/* Check For Css Values */
			if(row.getObjId().startsWith("css")) {
				String cssAttr,actualCss;
				// When the cell has children, its first child's CSS value is read instead of the
				// cell's own.
				if(WebElementUtil.getAllImmediateSuccessors(verificationRows.get(0).get(row.getObjId().split("\\|")[2])).size()!=0) {
					cssAttr = WebElementUtil.getImmediateSuccessor
							(verificationRows.get(0).get(row.getObjId().split("\\|")[2])).
							getCssValue(row.getObjId().split("\\|")[1]);
				}
				
				else {
					cssAttr = 
							verificationRows.get(0).get(row.getObjId().split("\\|")[2]).
							getCssValue(row.getObjId().split("\\|")[1]);
				}
				
				// Colours reported as rgba are passed through AutomationUtil.getColor before the
				// comparison; any other CSS value is compared as returned.
				if(cssAttr.contains("rgba")) {
					actualCss = AutomationUtil.getColor(cssAttr);
				}
				
				else {
					actualCss = cssAttr;
				}
				
				if(actualCss.equals(row.getValue())) {
					logger.info("Css Value Matched");
				}
				
				else {
					throw new Exception("Value "+actualCss+" does not match "
							+row.getValue());
				}
			}
			
			else
			{
				if(verificationRows.get(0).get(row.getObjId().split("\\|")[2]).getAttribute(
						row.getObjId().split("\\|")[1]).equals(row.getValue())) {
					logger.info("Attribute Value Matched");
				}
				
				else {
					throw new Exception("Value "+
							verificationRows.get(0).get(row.getObjId().split("\\|")[2]).getAttribute(
									row.getObjId().split("\\|")[1])+
							" does not match "+row.getValue());
				}
			}
		}	
	}
	
	/**
	 * Empties the stored element rows that actionGetGridElements filled and checks that nothing
	 * remains.
	 */
	public static void actionClearGridElements(WebDriver driver, DataRow row) throws Exception {
		logger.info("Clearing Stored Data Of GridElements...");
		GridData.getGridElements().clear();
		List<HashMap<String, WebElement>> gridEle = GridData.getGridElements();
		if (!gridEle.isEmpty()) {
			throw new Exception("Unable to clear data");
		} else {
			logger.info("Data Cleared");
		}
	}
	
	

	/**
	 * Uses the same comma-paired identifier rules and single-row result as actionVerifyGridData,
	 * against the same stored rows.
	 */
	public static void actionVerifyDictionaryData(WebDriver driver, DataRow row) throws Exception {
		Boolean flag = false;
		List<HashMap<String, String>> gridData = GridData.getGridData();

		List<HashMap<String, String>> verificationRows = new ArrayList<HashMap<String, String>>();
		List<String> icol = new LinkedList<>();
		List<String> ival = new LinkedList<>();

		/** IdentifierColumnName Is Separated By Comma ; IdentifierColumnValue Is Separated By Comma */
		for (String part : row.getObjId().split(",")) {
			icol.add(part);
		}

		for (int i = 0; i < row.getValueToAdd().split(",").length; i++) {
			ival.add(row.getValueToAdd().split(",")[i]);
		}

		if (row.getValueToAdd().endsWith(",")) {
			ival.add("");
		}

		if (icol.size() != ival.size()) {
			throw new Exception("The number of identifier column names and values do not match");
		}

		for (HashMap<String, String> gridRow : gridData) {
			for (int i = 0; i < icol.size(); i++) {
				if ((gridRow.get(icol.get(i)) != null) && (gridRow.get(icol.get(i)).equals(ival.get(i)))) {
					flag = true;
				} else {
					flag = false;
					break;
				}
			}
			if (flag) {
				verificationRows.add(gridRow);
			}
		}

		if (verificationRows.size() == 0) {
			throw new DataMatchException("No Matching Data Exist On Grid");
		} else if (verificationRows.size() > 1) {
			throw new DataMatchException("Duplicate Data Exists On The Grid");
		} else {
			if (verificationRows.get(0).get(row.getUlObj()).equals(row.getValue())) {
				logger.info("Data Succesfully Matched");
			} else {
				throw new DataMatchException("The Data for " + row.getUlObj() + " is "
						+ "'" + verificationRows.get(0).get(row.getUlObj()) + "'" + " instead of " + "'"
						+ row.getValue() + "'");
			}
		}

	
	}
	
	/**
	 * The expected total is N when UlObj is "value=N"; for example, "value=42" gives 42. Otherwise
	 * it is read from the page elements found by ObjId ("attr=value"), taking the 1-based position
	 * in ValueToAdd or the first element.
	 */
	public static void actionGridSumCheck(WebDriver driver,DataRow row) throws Exception {
		int sum=0,comparor=0;
		
		if(row.getUlObj().contains("value=")) {
			comparor = Integer.parseInt(row.getUlObj().split("=")[1]);
		}
		
		else {
			
			List<WebElement> val = WebElementUtil.getElementsByAttribute
					(driver, row.getObjId().split("=")[0], row.getObjId().split("=")[1]);
			
			if(!row.getValueToAdd().isEmpty()) {
				int index = Integer.parseInt(row.getValueToAdd())-1;
				// Everything except digits and dots is removed, so "Total: 1,250" gives 1250; the
				// text must reduce to a whole number for parseInt.
				comparor = Integer.parseInt(val.get(index).getAttribute("textContent").replaceAll("[^\\d.]", ""));
			}
			
			else {
				comparor = Integer.parseInt(val.get(0).getAttribute("textContent").replaceAll("[^\\d.]", ""));
			}
		}
		
		List<Integer> integerList = GridData.getIntegerList();
		
		if(integerList!=null) {
			// The integers in GridData's list are added up and must equal the expected total
			// exactly.
			for(int i : integerList) {
				sum += i;
			}
			
			if(sum==comparor) {
				logger.info("Grid Sum Check Passed");
			}
			
			else {
				throw new DataMatchException("Grid Sum check failed: Expected Value - "+comparor+" Actual Value "+sum);
			}
		}
		
		else {
			throw new Exception("No items in list");
		}
	}

}
