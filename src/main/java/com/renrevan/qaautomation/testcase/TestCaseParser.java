/*
 * Writes one execution status at a time into an Excel test case workbook, either .xls or .xlsx,
 * and saves the workbook back to the same path. The static fields are shared state: every row scan
 * leaves `row` and `tcrow` on the last row it visited, and the write methods then mark cells 7 and
 * 11 of that row. So locating a row must come directly before writing to it. writeTestCaseStatus
 * re-reads the file on each call, searches the visible test sheets, falls back to "Mapping Sheet",
 * and then saves.
 */
package com.renrevan.qaautomation.testcase;

import com.renrevan.qaautomation.pojo.DataRow;
import com.renrevan.qaautomation.pojo.ExecStatus;
import com.renrevan.qaautomation.pojo.Flow;
import com.renrevan.qaautomation.pojo.TCRow;
import com.renrevan.qaautomation.util.LogWriter;
import com.renrevan.qaautomation.util.QAAutomationConstants;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.FilenameUtils;
import org.apache.log4j.Logger;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public class TestCaseParser {
	public static final Logger logger = Logger.getLogger(TestCaseParser.class);
	static FileInputStream fin;
	/**
	 * Workbook from the latest readTCSheet call; getSheet and writeStatusToFile both act on it, so
	 * every lookup and save targets the most recently read file.
	 */
	static Workbook tcfile;
	static Sheet sheet;
	static Sheet mappingSheet;
	static TCRow tcrow;
	/**
	 * Cursor left by the last row scan, whether the row was found or the scan ran off the end; the
	 * write methods mark this row.
	 */
	static Row row;
	static StatusStyleSetter style = new StatusStyleSetter();
	static StatusStyleSetter.XSSFStyleSetter xstyle;
	
	String status;
	DataRow drow;
	Flow flow;
	static List<Integer> rowNum;
	/**
	 * Count of entries marked in the workbook; setMarkedTestCaseCount is passed the current value
	 * and stores it plus one.
	 */
	static int markedTestCaseCount = 0;

	public static String getFileExtension(String filename) {
		return FilenameUtils.getExtension(filename);
	}

	/**
	 * The extension match is case-sensitive, so a name ending in ".XLSX" is rejected with the
	 * IOException just like a non-Excel file.
	 */
	public static Sheet readTCSheet(String file) throws IOException {
		if (getFileExtension(file).equals("xlsx")) {
			return readXSheet(file);
		} else if (getFileExtension(file).equals("xls")) {
			return readHSheet(file);
		} else
			throw new IOException("The file format is other than excel.");

	}

	public static Sheet readXSheet(String file) throws IOException {
		// for reading .xlsx file
		File tc = new File(file);
		// Replaces fin and tcfile, so any sheet or row obtained from the previous workbook no
		// longer belongs to the one that will be saved.
		fin = new FileInputStream(tc);
		tcfile = new XSSFWorkbook(fin);
		return tcfile.getSheetAt(0);
	}

	public static Sheet readHSheet(String file) throws IOException {
		// for reading .xls file
		logger.info("Reading xls file.");
		File tc = new File(file);
		fin = new FileInputStream(tc);
		tcfile = new HSSFWorkbook(fin);
		return tcfile.getSheetAt(0);
	}

	public static Sheet getSheet(int sheetIdx) {
		// get sheet with work sheet index
		return tcfile.getSheetAt(sheetIdx);
	}

	public static Sheet getSheet(String sheetName) {
		// get sheet with work sheet name
		return tcfile.getSheet(sheetName);
	}
	
	/**
	 * Marks the entry at statusCache[index]; the method is synchronized because all callers share
	 * the static workbook and row cursor.
	 */
	public static synchronized void writeTestCaseStatus(List<ExecStatus> statusCache,int index)
{
	String testcaseid = statusCache.get(index).getTestCaseId();
	try {
		// Re-reading picks up the marks saved by earlier calls; if the read fails, the code goes
		// on with whatever workbook tcfile held before.
		readTCSheet(TestCaseInitialize.testCaseName);
		logger.info("Test case file initialized");
	} catch (IOException e1) {
		logger.info("Exception caused while reading test cases");
		e1.printStackTrace();
	}
	
	Boolean testCaseFound = false;
	// Ends at the first visible sheet that holds the id, other than the mapping and FlowRun
	// sheets, with `row` left on the matching row.
	for (int i = 0; i < tcfile.getNumberOfSheets(); i++) {
		sheet = getSheet(i);
		logger.info("Sheet Name: " + sheet.getSheetName());
		if (tcfile.isSheetHidden(i) || tcfile.isSheetVeryHidden(i)) {
			
		} else {

			if (!sheet.getSheetName().equalsIgnoreCase("Mapping Sheet")
					&& !sheet.getSheetName().equalsIgnoreCase("FlowRun")) {
				if (getFileExtension(TestCaseInitialize.testCaseName).equals("xlsx")) {
					xstyle = style.new XSSFStyleSetter((XSSFWorkbook) tcfile);
				}
				
				testCaseFound = checkTestCaseInSheet(sheet,testcaseid);				
			}

			if (testCaseFound) {
				logger.info("Found in sheet");
				break;
			} else {
				logger.info("Not found in sheet");
			}
		}
	}

	if (testCaseFound) {
		writeStatusInObject(statusCache.get(index).getStatus());
	} else {
		if (getSheet("Mapping Sheet") != null) {
			mappingSheet = getSheet("Mapping Sheet");
			
			testCaseFound = checkTestCaseInSheet(mappingSheet,testcaseid);
			
			if (testCaseFound) {
				// checkTestCaseInSheet left `row` on the id's row in the mapping sheet, so the
				// next write marks the mapping sheet itself.
				int tcRowNum = row.getRowNum();
				logger.info("Test Case found in mapping sheet at row num : "+ tcRowNum);

				writeStatusInObject(statusCache.get(index).getStatus());

				if (getFileExtension(TestCaseInitialize.testCaseName).equals("xlsx")) {
					xstyle = style.new XSSFStyleSetter((XSSFWorkbook) tcfile);
				}
				// This scan and findAllMapping both move `row`, so the mapped-to case can only be
				// marked after it is located again below.
				String mappedToTestCaseId = findMappedToTestCaseId(mappingSheet,testcaseid);
				Map<String, String> allMappings = findAllMapping(mappingSheet,mappedToTestCaseId);
				// The mapped-to case gets a combined status only once every member of its group
				// has a non-empty status.
				if (allMappedTestCasesRun(allMappings)){
					String statusOfMappedToTestCaseId = getStatusOfMappedToTestCaseID(
							allMappings);
					logger.info("The status of Test Case " + mappedToTestCaseId
							+ " is ------> " + statusOfMappedToTestCaseId);
					// Moves row to the mapped-to case's row on the first visible sheet, other than
					// the mapping and FlowRun sheets, that has it; a case found nowhere is not marked.
					Boolean mappedToFound = false;
					for (int i = 0; i < tcfile.getNumberOfSheets() && !mappedToFound; i++) {
						mappedToFound = !tcfile.isSheetHidden(i) && !tcfile.isSheetVeryHidden(i)
								&& getSheet(i) != mappingSheet && !getSheet(i).getSheetName().equalsIgnoreCase("FlowRun")
								&& checkTestCaseInSheet(getSheet(i), mappedToTestCaseId);
					}
					if (mappedToFound) {
						tcRowNum = row.getRowNum();
						logger.info("Test Case found in row num : "
								+ row.getRowNum());					
						writeStatusInObject(statusOfMappedToTestCaseId);
					}
				}
				else
				{
					logger.info("The Test Case " + mappedToTestCaseId
											+ " Is Currently In Progress..");
				}

			} else {
				logger.info("Could not find the id in Mapping Sheet");
			}
		} else {
			logger.info("Could not find the id in Test Case");
		}
	}

	try {
		writeStatusToFile();
		if(testCaseFound)
		{
			logger.info("Marked in Test Case");
			logger.info("Incrementing marked test cases count");
			// Passing the current value makes the setter store value + 1; the not-marked counter
			// on the other branch works the same way.
			setMarkedTestCaseCount(markedTestCaseCount);
		}
		else
		{
			logger.info("Missing Test Case : "+testcaseid);
			SpreadsheetParser.setTestCasesNotMarkedCount(SpreadsheetParser.testCasesNotMarkedCount);
		}
	} catch (FileNotFoundException e) {
		logger.error(e.getMessage());
		e.printStackTrace();
	} catch (IOException e) {
		logger.error(e.getMessage());
		e.printStackTrace();
	}

}
	
	public static void setMarkedTestCaseCount(int markedTestCaseCount) {
		TestCaseParser.markedTestCaseCount = markedTestCaseCount + 1;		
	}
	
	public static int getMarkedTestCaseCount() {
		return markedTestCaseCount;		
	}
	
	/**
	 * Any status that contains "Fail" returns failed at once. Only when every status is "Awaiting
	 * Run" is the result pre-req failed, and only when every one is "Not Tested" is it "Not
	 * Tested". Anything else gives passed, e.g. {A: Pass, B: Awaiting Run}. An empty map makes
	 * size 0 equal preReqFailCount 0, so it gives pre-req failed.
	 */
	private static String getStatusOfMappedToTestCaseID(
			Map<String, String> allMappings) {

		int preReqFailCount = 0;
		int notTested = 0;
		for (String key : allMappings.keySet()) {
			if (allMappings.get(key).contains("Fail")) {
				return QAAutomationConstants.FAILED_STATUS;
			}else if(allMappings.get(key).contains("Awaiting Run")){
				preReqFailCount++;
			}else if(allMappings.get(key).contains("Not Tested")){
				notTested++;
			}			
		}
		
		if(allMappings.size() == preReqFailCount){
			return QAAutomationConstants.PRE_REQ_FAILED_STATUS;
		}else if(allMappings.size() == notTested){
			return "Not Tested";
		}

		return QAAutomationConstants.PASSED_STATUS;
	}

	/**
	 * True for an empty map; false as soon as any member has an empty status.
	 */
	private static boolean allMappedTestCasesRun(Map<String, String> allMappings) {

		for (String key : allMappings.keySet()) {
			if (allMappings.get(key).isEmpty())
				return false;
		}
		return true;
	}

	/**
	 * A group starts at the row whose title equals mappedToTestCaseId, and that row's own id and
	 * status are included. Later rows with an id and an empty title join the group. Rows with no
	 * id keep it open, and any other row closes it. For example, titles X,-,-,Y with ids 1,2,3,4
	 * and X as the target give {1,2,3}. A repeated id keeps its last status.
	 */
	private static Map<String, String> findAllMapping(Sheet sheet,String mappedToTestCaseId) {
		Map<String, String> allMappings = new HashMap<>();
		Iterator<Row> rowIterator = sheet.iterator();
		Boolean isPartOfMapping = false;
		while (rowIterator.hasNext()) {
			row = (Row) rowIterator.next();
			tcrow = new TCRow(row);
			if (!tcrow.getTestCaseId().isEmpty() && tcrow.getTcTitle().isEmpty()  && isPartOfMapping) {
				allMappings.put(tcrow.getTestCaseId(), tcrow.getStatus());				
			} else if (tcrow.getTcTitle()
					.equals(mappedToTestCaseId)) {
				allMappings.put(tcrow.getTestCaseId(), tcrow.getStatus());
				isPartOfMapping = true;
			} else if(tcrow.getTestCaseId().isEmpty() && isPartOfMapping ){
				
			}else {
				isPartOfMapping = false;
			}
		}
		return allMappings;
	}

	/**
	 * The mapped-to id is the last non-empty title seen at or above the id's row. If the id is
	 * absent, it is the last title in the sheet; if there is no title at all, it is null.
	 */
	private static String findMappedToTestCaseId(Sheet sheet, String testcaseid) {
		Iterator<Row> rowIterator = sheet.iterator();
		String mappedTo = null;
		while (rowIterator.hasNext()) {
			row = (Row) rowIterator.next();
			tcrow = new TCRow(row);
			if (!tcrow.getTcTitle().isEmpty()) {
				mappedTo = tcrow.getTcTitle();
			}
			if (tcrow.getTestCaseId().equals(testcaseid)) {
				break;
			}
		}
		logger.info("The test case id : " + testcaseid
										+ " is mapped to : " + mappedTo);
		return mappedTo;
	}

	/**
	 * Any status that matches none of the three constants, "Not Tested" included, is written as
	 * not tested; column 11 is then set to "Yes" in every case.
	 */
	private static void writeStatusInObject(String status) {
		if (status.equals(QAAutomationConstants.PRE_REQ_FAILED_STATUS)) {
			writePreReqFailStatus(status);
		} else if (status.equals(QAAutomationConstants.FAILED_STATUS)) {
			writeFailedStatus(status);
		} else if (status.equals(QAAutomationConstants.PASSED_STATUS)) {
			writePassedStatus(status);
		} else {
			writeNotTestedStatus(QAAutomationConstants.NOT_TESTED_STATUS);
		}
		writeIsAutomatedStatus();
	}

	/**
	 * idx counts only the rows the iterator returns, and undefined rows are skipped, so the logged
	 * number can differ from getRowNum() + 1.
	 */
	private static Boolean checkTestCaseInSheet(Sheet sheet, String testcaseid) {
		Boolean ifFound = false;
		int idx = 0;

		Iterator<Row> rowIterator = sheet.iterator();
		while (rowIterator.hasNext()) {
			idx++;
			row = (Row) rowIterator.next();
            tcrow = new TCRow(row);

			if (tcrow.getTestCaseId().equals(testcaseid)) {
				ifFound = true;
				break;
			}

		}

		if (ifFound) {
			logger.info("Found test case id in row : " + idx);
		}
		return ifFound;
	}
	
	/**
	 * The whole workbook overwrites the file at TestCaseInitialize.testCaseName. A
	 * FileNotFoundException whose message mentions another process gets a close-the-file hint in
	 * the user log. IOExceptions from write itself reach the caller.
	 */
	private static void writeStatusToFile() throws IOException {
		try {

			File tcout = new File(TestCaseInitialize.testCaseName);
			FileOutputStream fout = new FileOutputStream(tcout);
			FileOutputStream fout1 = new FileOutputStream(tcout);
			fout1 = fout;
			tcfile.write(fout1);
				fout1.close();
			fout.close();

		} catch (FileNotFoundException e) {
			logger.info(e.getMessage());
			e.printStackTrace();
			if(e.getMessage().contains("it is being used by another process")){
				LogWriter.writeLog("Test Case file is currently open, please close the file for marking test cases");
				logger.info("Test Case file is currently open, please close the file for marking test cases");
			}else{
				logger.info(e.getMessage());
				e.printStackTrace();
			}
					
		}
	}
	
	/**
	 * Instance entry point for the writer thread; it passes straight through to the static,
	 * synchronized writeTestCaseStatus.
	 */
	public void writeStatus(List<ExecStatus> statusCache, int index) {
		writeTestCaseStatus(statusCache, index);		
	}

	/**
	 * Pre-req failed is shown as "Awaiting Run" in column index 7. A missing cell or style makes
	 * the write throw, which is logged, and the cell is left unchanged.
	 */
	private static void writePreReqFailStatus(String status) {
		try {
			logger.info("Status : -----------> " + status);
			status = "Awaiting Run";
			tcrow.setStatus(status);
			row.getCell(7).setCellValue(status);
			row.getCell(7).setCellStyle(xstyle.getPrerequisiteFailStyle());

		} catch (Exception e) {
			logger.info(e.getMessage());
			e.printStackTrace();
		}

	}
	
	private static void writeIsAutomatedStatus() {
		try {
			row.getCell(11).setCellValue("Yes");
			// A style of its own, so the status cell keeps its colour.
			xstyle = style.new XSSFStyleSetter((XSSFWorkbook) tcfile);
			row.getCell(11).setCellStyle(xstyle.getPassedStyle());
		} catch (Exception e) {
			logger.info(e.getMessage());
			e.printStackTrace();
		}
	}


	private static void writeFailedStatus(String status) {
		try {
			logger.info("Status : -----------> " + status);
			status = "Fail";
			tcrow.setStatus(status);
			row.getCell(7).setCellValue(status);
			row.getCell(7).setCellStyle(xstyle.getFailedStyle());

		} catch (Exception e) {
			logger.info(e.getMessage());
			e.printStackTrace();
		}
		// Kept for Setting > Bug Option; TestCaseThread writes the recorder out when the run ends.
		RowDataRecorder.getInstance().recordTcRow(new KeyValueGenerator(row.getSheet().getSheetName(), row.getRowNum()),
				new CacheFailedDetail(tcrow, row.getSheet(), tcrow.getTestCaseId(), tcrow.getPrerequisite(),
						tcrow.getTcTitle(), tcrow.getPriority(), testSteps()));
	}

	/**
	 * The test steps (column 4) of the marked row and of the rows below it up to the next id.
	 */
	private static List<String> testSteps() {
		List<String> steps = new ArrayList<String>();
		Sheet tcSheet = row.getSheet();
		// Stops past the last row or at the first undefined row. If the marked row is 10, rows
		// 11–12 have no id and row 13 has one, the steps come from rows 10–12.
		for (int i = row.getRowNum(); i <= tcSheet.getLastRowNum() && tcSheet.getRow(i) != null; i++) {
			TCRow step = new TCRow(tcSheet.getRow(i));
			// The check skips the marked row itself, since that row holds the case's own id.
			if (i > row.getRowNum() && !step.getTestCaseId().isEmpty())
				break;
			if (!step.getTestStep().isEmpty())
				steps.add(step.getTestStep());
		}
		return steps;
	}

	private static void writePassedStatus(String status) {
		try {
			logger.info("Status : -----------> " + status);
			status = "Pass";
			tcrow.setStatus(status);
			row.getCell(7).setCellValue(status);
			row.getCell(7).setCellStyle(xstyle.getPassedStyle());

		} catch (Exception e) {
			logger.info(e.getMessage());
			e.printStackTrace();
		}

	}

	/**
	 * Writes "Not Tested" whatever argument is passed; the argument is only logged.
	 */
	private static void writeNotTestedStatus(String status) {
		try {
			logger.info("Status : -----------> " + status);
			status = "Not Tested";
			tcrow.setStatus(status);
			row.getCell(7).setCellValue(status);
			row.getCell(7).setCellStyle(xstyle.getNotTestedStyle());

		} catch (Exception e) {
			logger.info(e.getMessage());
			e.printStackTrace();
		}

	}

}
