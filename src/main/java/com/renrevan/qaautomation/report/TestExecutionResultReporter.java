/*
 * Builds an Excel (HSSF) execution report with Apache POI. It writes one results sheet per test
 * sheet, holding a styled header and one row per reported step. It adds a "Summary" sheet, moved
 * to the front, with browser and user details, total counts, a per-sheet table and a list of
 * failed cases, plus a "Test Data" sheet created on first use. The workbook, style set, output
 * file name and summary-row cursor are static and shared by every instance, so the (path,
 * outFileName) constructor must run before any other method, and createSummarySheet before the
 * summary writers. Several writers end with write(), which saves the whole workbook over the
 * output file.
 */
package com.renrevan.qaautomation.report;

import com.renrevan.qaautomation.core.GenericController;
import com.renrevan.qaautomation.flow.FlowHandler;
import com.renrevan.qaautomation.flow.FlowHelper;
import com.renrevan.qaautomation.pojo.DataRow;
import com.renrevan.qaautomation.pojo.ExecutionSummary;
import com.renrevan.qaautomation.pojo.Flow;
import com.renrevan.qaautomation.pojo.SheetSummary;
import com.renrevan.qaautomation.testcase.SpreadsheetParser;
import com.renrevan.qaautomation.testcase.TestCaseParser;
import com.renrevan.qaautomation.util.AutomationUtil;
import com.renrevan.qaautomation.util.ConfigFileReader;
import com.renrevan.qaautomation.util.QAAutomationConstants;
import com.renrevan.qaautomation.util.RandomGenerator;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.apache.log4j.Logger;
import org.apache.poi.common.usermodel.HyperlinkType;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFCreationHelper;
import org.apache.poi.hssf.usermodel.HSSFHyperlink;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.util.CellRangeAddress;

public class TestExecutionResultReporter {

	public static final Logger logger = Logger.getLogger(TestExecutionResultReporter.class);
	/**
	 * Single workbook shared by all instances; replaced each time the (path, outFileName)
	 * constructor runs.
	 */
	static HSSFWorkbook workbook;
	/**
	 * Results sheet most recently made by createSheet on this instance;
	 * writeTestCaseExecutionResult appends to it, so createSheet must be called first.
	 */
	HSSFSheet worksheet;
	public static HSSFSheet summarySheet;
	/**
	 * Row cursor for the summary sheet: set to 10 by createSummarySheet, advanced past the
	 * per-sheet table by writeSummarySheet, and used as the base for the failure-header position.
	 */
	static int rowNumber;
	static FileOutputStream out;
	static String outFileName;
	/**
	 * Column titles for results sheets, split from ConfigFileReader.reportHdr; their order must
	 * match the fifteen cells written by writeTestCaseExecutionResult.
	 */
	List<String> rpt_hdr;
	static ReportStyleSetter style;
	/**
	 * True once a "Failed Test Cases Details" header has been drawn; decides whether a later
	 * failure from the same file reuses it.
	 */
	static boolean alreadyExecuted = false;
	static boolean isFileMatching;
	/**
	 * Records GenericController.xlsName on every failure report; only the last two entries are
	 * compared, and the list is never trimmed.
	 */
	static List<String> inputfiles = new ArrayList<String>();
	static String browserName;
	static String os;
	static String version;
	/**
	 * Set after the per-sheet table is written; read and cleared by writeFailedDescriptionOld.
	 */
	static boolean isStatusRendered;
	/**
	 * Scratch list for writeFailedDescriptionOld, refilled on each call.
	 */
	static LinkedList<String> cellDetail=new LinkedList<String>(); 
	
	public TestExecutionResultReporter() {		
	}
	
	/**
	 * Although called on an instance, these assignments set static fields, so the values apply to
	 * every reporter; browserDetails reads them.
	 */
	public TestExecutionResultReporter(String browserName, String version, String os){
		this.browserName = browserName;
		this.version = version;
		this.os = os;
	}
	
	/**
	 * Creates a new workbook and style set and fixes the output file as path + outFileName; every
	 * later write goes to that file.
	 */
	public TestExecutionResultReporter(String path, String outFileName) throws FileNotFoundException {
		workbook = new HSSFWorkbook();
		this.outFileName = path + outFileName;
		style = new ReportStyleSetter(workbook);
		rpt_hdr = Arrays.asList(ConfigFileReader.reportHdr.split(QAAutomationConstants.DELIM));
	}

	/**
	 * Adds a sheet, makes it the target of this instance's result rows, and saves the file with
	 * its header already in place.
	 */
	public void createSheet(String sheetName) throws IOException {
		HSSFSheet sheet = workbook.createSheet(sheetName);
		worksheet = sheet;
		writeSheetHeader();
	}
	
	/**
	 * Manual sample run: writes one header and three result rows with different statuses to a
	 * sheet named "check", printing any I/O failure.
	 */
	public static void main(String[] args) {
		TestExecutionResultReporter rpt=null;
		try {
			rpt = new TestExecutionResultReporter(null,"");
		} catch (FileNotFoundException e) {			
			e.printStackTrace();
		}
		Flow obj=new Flow();
		obj.setFlowName("Test1");
		obj.setTestCaseId("TEST@");
		DataRow row=new DataRow();
		try {
			rpt.createSheet("check");
		} catch (IOException e1) {			
			e1.printStackTrace();
		}
		try {
			rpt.writeTestCaseExecutionResult(obj, row, "PASS");
			rpt.writeTestCaseExecutionResult(obj, row, "FAIL");
			rpt.writeTestCaseExecutionResult(obj, row, "EXEC");
		} catch (IOException e) {			
			e.printStackTrace();
		}
	}

	/**
	 * Writes rpt_hdr into row 0 with the header style, one cell per entry, so data rows start at
	 * row 1.
	 */
	public void writeSheetHeader() throws IOException {
		Iterator<String> itr = rpt_hdr.iterator();
		Row hdrRow = worksheet.createRow(0);
		int count = 0;
		while (itr.hasNext()) {
			Cell cell = hdrRow.createCell(count);
			cell.setCellValue(itr.next());
			cell.setCellStyle(style.getHeaderRowStyle());
			count++;
		}
		write();		
	}

	/**
	 * Opens the output file fresh, which truncates it, and writes the entire workbook each time,
	 * so every call costs a full save; the finally block closes the stream even if the write
	 * fails.
	 */
	private static void write() throws IOException {		
		out = new FileOutputStream(outFileName);
		try {
			workbook.write(out);
		} finally {
			out.close();
		}
	}

	/**
	 * Appends after the last used row, so with only the header present the first result lands in
	 * row 1, the next in row 2. Every cell gets the style chosen by the status, and the file is
	 * saved after each row.
	 */
	public void writeTestCaseExecutionResult(Flow flow, DataRow drow, String status) throws IOException {

		int rowCount = worksheet.getLastRowNum()+1;
		System.out.println("rowCount :" + rowCount);
		Row dataRow = worksheet.createRow(rowCount);
		int cellIdx = 0;
		// When the flow handler's passCmt flag is set, the flow's comment is overwritten before it
		// is written to the comments column.
		if (FlowHandler.passCmt) {
			flow.setComments("Either Pre-requisite ID doesn't exist or dependent Test Case ID is skipped.");
		}
		Cell cell = createDataCell(status, dataRow, cellIdx++);
		cell.setCellValue(flow.getTestCaseId());
		cell = createDataCell(status, dataRow, cellIdx++);
		cell.setCellValue(flow.getPreRequisite());
		cell = createDataCell(status, dataRow, cellIdx++);
		cell.setCellValue(status);
		cell = createDataCell(status, dataRow, cellIdx++);
		cell.setCellValue(flow.getExecTime());
		cell = createDataCell(status, dataRow, cellIdx++);
		// Only a status containing FAILED_STATUS followed by " - Row" gets an "Err_<id>" label
		// linked to the error image; any other status leaves this column empty.
		if (status.contains(QAAutomationConstants.FAILED_STATUS.concat(" - Row"))) {
			cell.setCellValue("Err_"+flow.getTestCaseId());
			setImgLink(flow, cell);
		} else {
			cell.setCellValue("");
		}
		
		cell = createDataCell(status, dataRow, cellIdx++);
		cell.setCellValue(flow.getComments());
		cell = createDataCell(status, dataRow, cellIdx++);
		cell.setCellValue(flow.getFlowName());
		cell = createDataCell(status, dataRow, cellIdx++);
		cell.setCellValue(drow.getObjName());
		cell = createDataCell(status, dataRow, cellIdx++);
		cell.setCellValue(drow.getObjId());
		cell = createDataCell(status, dataRow, cellIdx++);
		cell.setCellValue(drow.getType());
		cell = createDataCell(status, dataRow, cellIdx++);
		cell.setCellValue(drow.getAction());
		cell = createDataCell(status, dataRow, cellIdx++);
		cell.setCellValue(drow.getValue());
		cell = createDataCell(status, dataRow, cellIdx++);
		cell.setCellValue(drow.getUlObj());
		cell = createDataCell(status, dataRow, cellIdx++);
		cell.setCellValue(drow.getValueToAdd());
		cell = createDataCell(status, dataRow, cellIdx++);
		cell.setCellValue(drow.getSleep());		
		write();
	}

	public void setImgLink(Flow flow, Cell cell) {
		HSSFCreationHelper helper = workbook.getCreationHelper();
		HSSFHyperlink file_link = null;
		logger.info("Creating HSSFHyperlink object.");
		try {
			file_link = helper.createHyperlink(HyperlinkType.FILE);
		} catch (Exception linkErr) {
			logger.error(linkErr);
			linkErr.printStackTrace();
		}
		file_link.setAddress("file:///" + flow.getErrorImage());
		cell.setHyperlink(file_link);
	}

	private Cell createDataCell(String status, Row dataRow, int cellNum) {
		Cell cell = dataRow.createCell(cellNum);
		cell.setCellStyle(getDataRowStyle(status));
		return cell;
	}

	/**
	 * Checks are ordered: the failure substring test wins even if the status also equals another
	 * constant. Pre-requisite-failed and passed need an exact match, and any other status, for
	 * example "EXEC" in main, gets null.
	 */
	public HSSFCellStyle getDataRowStyle(String status) {
		if (status.contains(QAAutomationConstants.FAILED_STATUS.concat(" - Row"))) {
			return style.getFailedStyle();
		} else if (QAAutomationConstants.PRE_REQ_FAILED_STATUS.equals(status)) {
			return style.getPreReqFailedStyle();
		} else if (QAAutomationConstants.PASSED_STATUS.equals(status)) {
			return style.getPassedStyle();
		}
		return null;
	}

	/**
	 * This method render browser and user details on top of the summary sheet
	 */
	public static void browserDetails() {
		
		// Lays out rows 0 to 2: row 0 holds two merged headers (columns A–B and C–D), and rows 1–2
		// pair browser name and version with user name and IP address. Nothing is saved here;
		// createSummarySheet saves afterwards.
		Row dataRow = summarySheet.createRow(0);
		summarySheet.addMergedRegion(new CellRangeAddress(0, 0, 0, 1));	// to merge cell
		Cell cell=dataRow.createCell(0);
		cell.setCellValue("Browser Details");
		cell.setCellStyle(style.getSummaryHeaderRowStyle());
		
		summarySheet.addMergedRegion(new CellRangeAddress(0, 0, 2, 3));
		cell=dataRow.createCell(2);
		cell.setCellValue("User Details");
		cell.setCellStyle(style.getSummaryHeaderRowStyle());
		
		dataRow = summarySheet.createRow(1);
		cell=dataRow.createCell(0);
		cell.setCellValue("Browser Name");
		cell.setCellStyle(style.getSummaryCellStyle());
		
		cell=dataRow.createCell(1);
		// Static value set by the three-argument constructor; if that constructor never ran, it is
		// null.
		cell.setCellValue(browserName);
		cell.setCellStyle(style.getSummaryCellStyle());
		
		cell=dataRow.createCell(2); // create new cell and then set the cell row style
		cell.setCellValue("Username");
		cell.setCellStyle(style.getSummaryCellStyle());
		
		cell=dataRow.createCell(3);
		cell.setCellValue(AutomationUtil.userdetails());
		cell.setCellStyle(style.getSummaryCellStyle());
		
		dataRow = summarySheet.createRow(2);
		cell=dataRow.createCell(0);
		cell.setCellValue("Browser Version");
		cell.setCellStyle(style.getSummaryCellStyle());
		
		cell=dataRow.createCell(1);
		cell.setCellValue(version);
		cell.setCellStyle(style.getSummaryCellStyle());
		
		cell=dataRow.createCell(2);
		cell.setCellValue("IP Address");
		cell.setCellStyle(style.getSummaryCellStyle());
		
		cell=dataRow.createCell(3);
		cell.setCellValue(AutomationUtil.ipdetails());
		cell.setCellStyle(style.getSummaryCellStyle());
	}
	
	
	
	/**
	 * This method write total case details to summary sheet
	 */
	public static void writeTotalCountInSummary() {
		
		// Fills rows 5 to 7 beneath the "Automation Summary" header at row 4. Columns A–B show
		// total, passed and failed counts, and columns C–D show marked counts from the parsers.
		Row dataRow = summarySheet.createRow(5);
		Cell cell=dataRow.createCell(0);
		cell.setCellValue("Total Test Case");
		cell.setCellStyle(style.getSummaryCellStyle());
		cell=dataRow.createCell(1);
		cell.setCellValue(FlowHelper.numOfTestCaseTotal);
		cell.setCellStyle(style.getSummaryCellStyle());
		
		// show passed case details
		dataRow = summarySheet.createRow(6);	// to generate next row
		cell=dataRow.createCell(0);
		cell.setCellValue("Passed Test Case");
		cell.setCellStyle(style.getSummaryCellStyle());
		
		// set passed case count
		cell=dataRow.createCell(1);
		cell.setCellValue(FlowHelper.totalPassedSummary);
		cell.setCellStyle(style.getSummaryCellStyle());
		
		// show failed case
		dataRow = summarySheet.createRow(7);	// to generate next row
		 cell = dataRow.createCell(0);
		cell.setCellValue("Failed Test Case");
		cell.setCellStyle(style.getSummaryCellStyle());
		
		// set failed case count
		cell = dataRow.createCell(1);
		cell.setCellValue(FlowHelper.totalFailedSummary);
		cell.setCellStyle(style.getSummaryFailedCellStyle());
		
		// add test cases to mark next to the total test case row
		dataRow = summarySheet.getRow(5);
		cell=dataRow.createCell(2);
		cell.setCellValue("Total Test Cases to Mark");
		cell.setCellStyle(style.getSummaryCellStyle());
		
		cell=dataRow.createCell(3);
		cell.setCellValue(SpreadsheetParser.getIsAutomatedCount()); // set the marked value
		cell.setCellStyle(style.getSummaryCellStyle());
		
		
		// add marked test cases next to the passed test case row
		dataRow = summarySheet.getRow(6);
		cell=dataRow.createCell(2);
		cell.setCellValue("Marked Test Cases");
		cell.setCellStyle(style.getSummaryCellStyle());
		
		cell=dataRow.createCell(3);
		cell.setCellValue(TestCaseParser.getMarkedTestCaseCount()); // set the marked value
		cell.setCellStyle(style.getSummaryCellStyle());
		
		
		// add not marked test cases next to the failed test case row
		dataRow = summarySheet.getRow(7);
		cell = dataRow.createCell(2);
		cell.setCellValue("Other");
		cell.setCellStyle(style.getSummaryCellStyle());
		
		cell = dataRow.createCell(3);
		cell.setCellValue(SpreadsheetParser.getTestCasesNotMarkedCount()); // set the not marked value
		cell.setCellStyle(style.getSummaryCellStyle());		
	
		// A failed save is only logged, not rethrown, so callers such as writeSummarySheet carry
		// on.
		try{
			write();
		}catch (Exception e) {
			logger.info("Exception while writing Total count in Summary Sheet");
		}		
	}
	
	/**
	 * Add Summary Sheet in to workbook Parameters
	 */
	public static void createSummarySheet() {		
		Row hdrRow;
		Cell cell = null;
		// Creates the summary sheet and moves it to position 0 so it opens first. The fixed layout
		// is: details in rows 0–2, a title in row 4, totals in rows 5–7 and the per-sheet table
		// header in row 9.
		summarySheet = workbook.createSheet("Summary");
		workbook.setSheetOrder("Summary", 0);
		summarySheet.setActive(true);
		summarySheet.setDefaultColumnWidth(25);
		summarySheet.setDisplayGridlines(false);
		// Per-sheet lines start at row 10, and this workbook has no failure header yet.
		rowNumber = 10;
		alreadyExecuted = false;
		browserDetails();
		hdrRow = summarySheet.createRow(4);
		summarySheet.addMergedRegion(new CellRangeAddress(4, 4, 0, 1));
		cell = hdrRow.createCell(0);
		cell.setCellValue("Automation Summary");
		cell.setCellStyle(style.getSummaryHeaderRowStyle());
		hdrRow = summarySheet.createRow(9);
		cell = hdrRow.createCell(0);
		cell.setCellValue("Sheet Name");
		cell.setCellStyle(style.getSummaryHeaderRowStyle());
		cell = hdrRow.createCell(1);
		cell.setCellValue("Total");
		cell.setCellStyle(style.getSummaryHeaderRowStyle());
		cell = hdrRow.createCell(2);
		cell.setCellValue("Pass");
		cell.setCellStyle(style.getSummaryHeaderRowStyle());
		cell = hdrRow.createCell(3);
		cell.setCellValue("Fail");
		cell.setCellStyle(style.getSummaryHeaderRowStyle());
		cell = hdrRow.createCell(4);
		cell.setCellValue("Pre-requisite Failed");
		cell.setCellStyle(style.getSummaryHeaderRowStyle());
		cell = hdrRow.createCell(5);
		cell.setCellValue("Total Execution Time (in sec)");
		cell.setCellStyle(style.getSummaryHeaderRowStyle());
		try {
			write();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	
	/**
	 * This method write summary of all Sheet
	 * @param summary
	 * @throws IOException
	 */
	public static void writeSummarySheet(ExecutionSummary summary) throws IOException {
		// Totals are written first; the per-sheet rows then start at row 10. With two sheet
		// summaries, rows 10 and 11 are filled and rowNumber ends at 12. An empty list leaves row
		// 10 blank and rowNumber at 10.
		writeTotalCountInSummary();
		Row dataRow = summarySheet.createRow(10);		
		logger.info("size : " + summary.getShtLst().size());
		Iterator<SheetSummary> itr = summary.getShtLst().iterator();
		rowNumber = 10;
		while (itr.hasNext()) {
			int count = 0;
			dataRow = summarySheet.createRow(rowNumber);
			SheetSummary exSheet = itr.next();
			Cell cell = dataRow.createCell(count);
			cell.setCellValue(exSheet.getName());
			cell.setCellStyle(style.getSummaryCellStyle());
			count++;
			cell = dataRow.createCell(count);
			// The total is derived, not stored: 3 passed + 1 failed + 0 pre-requisite failed gives
			// 4.
			cell.setCellValue(exSheet.getPassCount()+exSheet.getFailCount()+exSheet.getPreReqFailCount());
			cell.setCellStyle(style.getSummaryCellStyle());
			count++;
			cell = dataRow.createCell(count);
			cell.setCellValue(exSheet.getPassCount());
			cell.setCellStyle(style.getSummaryCellStyle());
			count++;
			cell = dataRow.createCell(count);
			cell.setCellValue(exSheet.getFailCount());
			
			//Creating hyperlink for each sheet separately
			if(exSheet.getFailCount() !=0){
			HSSFCreationHelper createHelper = workbook.getCreationHelper();
			HSSFHyperlink fileLink = createHelper.createHyperlink(HyperlinkType.DOCUMENT);
	        fileLink.setAddress("'"+ exSheet.getName()+"'!A1");
	        cell.setHyperlink(fileLink);
			}
			cell.setCellStyle(style.getSummaryFailedCellStyle());
			count++;
			cell = dataRow.createCell(count);
			cell.setCellValue(exSheet.getPreReqFailCount());
			cell.setCellStyle(style.getSummaryCellStyle());
			count++;
			cell = dataRow.createCell(count);
			cell.setCellValue(exSheet.getSheetRunningTime());
			cell.setCellStyle(style.getSummaryCellStyle());
			rowNumber++;
		}		
		// shift the rows after the sheet summaries down by one
		if (summarySheet.getLastRowNum() >= rowNumber) {
			summarySheet.shiftRows(rowNumber, summarySheet.getLastRowNum(), 1);
		}
		isStatusRendered=true;
		write();		
	}
	
	/**
	 * Places the failure header three rows below rowNumber and the column titles four rows below
	 * it. Each failure's row goes five rows below rowNumber, then rowNumber advances by one. With
	 * rowNumber 12: header at row 15, titles at 16, the first failure at 17, the next one at 18.
	 */
	public static void writeFailedDescriptionOld(Flow flow, DataRow drow) throws IOException {

		isFileMatching = false;
		inputfiles.add(GenericController.xlsName);
		logger.info("Failed size : " + inputfiles.size());
		// The header is skipped only when a header already exists and the current workbook name
		// equals the one recorded by the previous failure call.
		if (inputfiles.size() > 1) { // to check if file is matching
			isFileMatching = inputfiles.get(inputfiles.size() - 1).equals(inputfiles.get(inputfiles.size() - 2));
		}
		if (alreadyExecuted == true && isFileMatching == true) { // Header render in summary Sheet if last two listed elements don't match
			logger.info("Header not rendered.");
		} else {
			Row hdrRow = summarySheet.createRow(rowNumber + 3);
			summarySheet.addMergedRegion(new CellRangeAddress(rowNumber + 3, rowNumber + 3, 0, 2)); // generate header
			Cell cell = hdrRow.createCell(0);
			cell.setCellValue("Failed Test Cases Details");
			cell.setCellStyle(style.getSummaryHeaderRowStyle());
			hdrRow = summarySheet.createRow(rowNumber + 4);
			cell = hdrRow.createCell(0);
			cell.setCellValue("Sheet Name");
			cell.setCellStyle(style.getSummaryHeaderRowStyle());
			cell = hdrRow.createCell(1);
			cell.setCellValue("Test Case ID");
			cell.setCellStyle(style.getSummaryHeaderRowStyle());
			cell = hdrRow.createCell(2);
			cell.setCellValue("Description");
			cell.setCellStyle(style.getSummaryHeaderRowStyle());
			cell = hdrRow.createCell(3);
			cell.setCellValue("Error Details");
			cell.setCellStyle(style.getSummaryHeaderRowStyle());
			cell = hdrRow.createCell(4);
			cell.setCellValue("Error Image");
			cell.setCellStyle(style.getSummaryHeaderRowStyle());
			alreadyExecuted = true;
			logger.info("Header Rendered.");
		}
		
		Cell dataCell = null;
		Row dataRow = null;
		if (isStatusRendered == true) {
			dataRow = summarySheet.createRow(rowNumber + 5);
			isStatusRendered = false;
		}
		// cellDetail is cleared on every call, so it holds only the five values of this failure.
		// A new row starts after each fifth value, and rowNumber
		// advances with it.
		cellDetail.clear();
		cellDetail.add(GenericController.sheetnm);
		cellDetail.add(flow.getTestCaseId());
		cellDetail.add(flow.getFlowName() + " -> " + drow.getObjName());
		cellDetail.add(flow.getComments());
		cellDetail.add("Err_" + flow.getTestCaseId());
		
		logger.info(cellDetail.size());
		if (dataRow == null) {
			dataRow = summarySheet.createRow(rowNumber + 5);
		}
		int cellIdx = 0;
		for (String cellItr : cellDetail) {
			if (cellIdx > 4) {
				rowNumber++;
				dataRow = summarySheet.createRow(rowNumber+5);
				cellIdx = 0;
			}
			logger.info("Row Number : " + rowNumber + " Cell Index : " + cellIdx);
			logger.info("Data Row : " + dataRow);
			dataCell = dataRow.createCell(cellIdx);
			dataCell.setCellValue(cellItr);
			logger.info(cellItr);
			dataCell.setCellStyle(style.getSummaryCellStyle());
			if (cellIdx == 4) {
				(new TestExecutionResultReporter()).setImgLink(flow, dataCell);
			}
			cellIdx++;
			
		}
		rowNumber++;
	}
	
	/**
	 * This method render failed test case header 
	 */
	private static void renderFailHeader() {
		// After a first header, the next header is placed relative to the current last row,
		// leaving rows last+1 to last+3 empty. With last row 17, rowNumber becomes 18, the title
		// goes to row 21 and the column titles to 22. The first header instead uses rowNumber
		// directly, so with 12 it lands at rows 15 and 16.
		if (alreadyExecuted) {
			rowNumber = summarySheet.getLastRowNum() + 1;
		}
		Row hdrRow = summarySheet.createRow(rowNumber + 3);
		summarySheet.addMergedRegion(new CellRangeAddress(rowNumber + 3, rowNumber + 3, 0, 2)); // generate header
		Cell cell = hdrRow.createCell(0);
		cell.setCellValue("Failed Test Cases Details");
		cell.setCellStyle(style.getSummaryHeaderRowStyle());
		hdrRow = summarySheet.createRow(rowNumber + 4);
		cell = hdrRow.createCell(0);
		cell.setCellValue("Sheet Name");
		cell.setCellStyle(style.getSummaryHeaderRowStyle());
		cell = hdrRow.createCell(1);
		cell.setCellValue("Test Case ID");
		cell.setCellStyle(style.getSummaryHeaderRowStyle());
		cell = hdrRow.createCell(2);
		cell.setCellValue("Description");
		cell.setCellStyle(style.getSummaryHeaderRowStyle());
		cell = hdrRow.createCell(3);
		cell.setCellValue("Error Details");
		cell.setCellStyle(style.getSummaryHeaderRowStyle());
		cell = hdrRow.createCell(4);
		cell.setCellValue("Error Image");
		cell.setCellStyle(style.getSummaryHeaderRowStyle());
		alreadyExecuted = true;
		logger.info("Header Rendered.");
	}
	
	public static boolean getFileMatching() {
		return isFileMatching;
	}
	public static void setFileMatching(boolean fileMatch) {
		isFileMatching=fileMatch;
	}
	
	/**
	 * This method is used to write Test Case details having fail status
	 * 
	 * @param flow
	 * @param drow
	 * @throws IOException
	 */
	public static void writeFailedDescription(Flow flow, DataRow drow) throws IOException {

		setFileMatching(false);
		inputfiles.add(GenericController.xlsName);
		logger.info("Failed size : " + inputfiles.size());
		if (inputfiles.size() > 1) { // to check if file is matching
			isFileMatching = inputfiles.get(inputfiles.size() - 1).equals(inputfiles.get(inputfiles.size() - 2));
		}
		if (alreadyExecuted == true && getFileMatching() == true) { // Header render in summary Sheet if last two listed elements don't match
			logger.info("Header not rendered.");
		} else {
			renderFailHeader();
		}	
		copyDataToExcelSecond(flow, drow);
	}

	/**
	 * Appends one failed test case row after the last row of the summary sheet
	 * @param flow
	 * @param drow
	 */
	private static void copyDataToExcelSecond(Flow flow, DataRow drow) {
		Cell dataCell;
		Row dataRow;
		int lastRow = summarySheet.getLastRowNum() + 1;
		dataRow = summarySheet.createRow(lastRow);
		
		dataCell = dataRow.createCell(0);
		dataCell.setCellValue(GenericController.sheetnm);
		dataCell.setCellStyle(style.getSummaryCellStyle());
		
		dataCell = dataRow.createCell(1);
		dataCell.setCellValue(flow.getTestCaseId());
		dataCell.setCellStyle(style.getSummaryCellStyle());
		
		dataCell = dataRow.createCell(2);
		dataCell.setCellValue(flow.getFlowName() + " -> " + drow.getObjName());
		dataCell.setCellStyle(style.getSummaryCellStyle());
		
		dataCell = dataRow.createCell(3);
		dataCell.setCellValue(flow.getComments());
		dataCell.setCellStyle(style.getSummaryCellStyle());
		
		dataCell = dataRow.createCell(4);
		dataCell.setCellValue("Err_" + flow.getTestCaseId());
		dataCell.setCellStyle(style.getSummaryCellStyle());		
		logger.info("Data copied to excel");
		(new TestExecutionResultReporter()).setImgLink(flow, dataCell);
	}
	
	/**
	 * Appends one row to the "Test Data" sheet, creating the sheet on first use. The row holds the
	 * object name, the pattern and the value that RandomGenerator.patternMap holds for that
	 * pattern. The workbook is not saved here.
	 */
	public static void writeTestDataSheet(String originalString,DataRow row)
	{
		Cell outputCell = null;
		int count = 0;
		
		if (workbook.getSheet("Test Data")==null){
			CreateTestDataSheet(row);
		}		
		
		
		HSSFSheet testDataSheet2 = workbook.getSheet("Test Data");
		// The index is the physical row count plus one. With only the header present, that gives
		// 2, leaving row 1 empty; later rows then continue at 3, 4 and so on.
		int rowToWrite = testDataSheet2.getPhysicalNumberOfRows();
		rowToWrite++;
		Row outputRow = testDataSheet2.createRow(rowToWrite);		
		
		outputCell = outputRow.createCell(count);
		outputCell.setCellValue(row.getObjName().toString());
		outputCell.setCellStyle(style.getSummaryCellStyle());
		count++;
		outputCell = outputRow.createCell(count);
		outputCell.setCellValue(originalString.toString());
		outputCell.setCellStyle(style.getSummaryCellStyle());
		count++;
		outputCell = outputRow.createCell(count);
		outputCell.setCellValue(RandomGenerator.patternMap.get(originalString).toString());
		outputCell.setCellStyle(style.getSummaryCellStyle());
	}
	
	/**
	 * Creates the "Test Data" sheet at position 1, after the summary when the summary sits at 0,
	 * and writes its three column titles into row 0.
	 */
	public static void CreateTestDataSheet(DataRow row) {
		Row hdrRow2;
		Cell cell2 = null;
		HSSFSheet testDataSheet1 = workbook.createSheet("Test Data");
		workbook.setSheetOrder("Test Data", 1);
		testDataSheet1.setActive(true);
		testDataSheet1.setDefaultColumnWidth(25);
		testDataSheet1.setDisplayGridlines(false);
		
		// create header row for the generated test data
		
		hdrRow2 = testDataSheet1.createRow(0);		
		cell2 = hdrRow2.createCell(0);
		cell2.setCellValue("Attribute Name");
		cell2.setCellStyle(style.getSummaryHeaderRowStyle());
		cell2 = hdrRow2.createCell(1);
		cell2.setCellValue("Value To Generate");
		cell2.setCellStyle(style.getSummaryHeaderRowStyle());
		cell2 = hdrRow2.createCell(2);
		cell2.setCellValue("Value Generated");
		cell2.setCellStyle(style.getSummaryHeaderRowStyle());
		
		
	}
}
