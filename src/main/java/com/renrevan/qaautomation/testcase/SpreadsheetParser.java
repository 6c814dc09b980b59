/*
 * Loads one .xlsx test case workbook with Apache POI, checks each visible sheet's header layout,
 * counts automated rows, stamps run details, blanks and re-merges the status column, and writes
 * the workbook back over the same file. One instance per file name is held in a static field, and
 * its wb, sheet and tc fields carry state between calls. testCaseTemplateCheck must run first,
 * because it is the only method that calls readSpreadsheet; the other methods then work on that
 * loaded workbook. Every pass skips sheets named FlowRun in any case, as well as hidden and very
 * hidden sheets. Test case rows are those from index 6 whose first cell text starts with TC_ or
 * TS_.
 */
package com.renrevan.qaautomation.testcase;

import com.renrevan.qaautomation.util.AutomationUtil;
import com.renrevan.qaautomation.util.ConfigFileReader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public class SpreadsheetParser {
	public static final Logger logger = Logger.getLogger(SpreadsheetParser.class);
	/**
	 * Workbook loaded by readSpreadsheet; it stays null on a fresh instance until then, and each
	 * method that edits it writes it back to tc.
	 */
	XSSFWorkbook wb;
	/**
	 * Reassigned by each sheet loop; mergeCells adds its region to whichever sheet was set last.
	 */
	XSSFSheet sheet;
	/**
	 * File opened using sheetname as its path; it is both the read source and the write target.
	 */
	File tc;
	String sheetname;
	/**
	 * Static, so these counts are shared by all callers; TestCaseInitialize resets them per copy.
	 */
	static int testCasesNotMarkedCount = 0;
	static int isAutomatedCount = 0;
	private static SpreadsheetParser parser;

	private SpreadsheetParser(String sheetname) {
		this.sheetname = sheetname;
	}

	/**
	 * Stores one more than the value passed, so passing 0 yields 1 and passing the current count
	 * advances it by one.
	 */
	public static void setTestCasesNotMarkedCount(int testCasesNotMarkedCount) {
		SpreadsheetParser.testCasesNotMarkedCount = testCasesNotMarkedCount + 1;
	}

	public static int getTestCasesNotMarkedCount() {
		return SpreadsheetParser.testCasesNotMarkedCount;
	}

	/**
	 * Returns the instance for sheetname, replacing the held one when the name differs (each run
	 * marks its own copy).
	 */
	public static SpreadsheetParser getInstance(String sheetname) {
		if (parser == null || !parser.sheetname.equals(sheetname)) {
			parser = new SpreadsheetParser(sheetname);
		}
		return parser;
	}

	/**
	 * Writes the build number, the executor and the run date into column 10 of rows 1 to 3, beside
	 * the Build No:, Executed By: and Executed On: labels that testCaseTemplateCheck expects in
	 * column 9. The file is then saved once, after all sheets.
	 */
	public void updateExecutionDetails() {
		for (int i = 0; i < wb.getNumberOfSheets(); i++) {
			// A missing row or cell throws inside this try, which logs it and skips the rest of
			// that sheet's updates, while later sheets are still processed.
			try {
				sheet = wb.getSheetAt(i);
				if (!sheet.getSheetName().equalsIgnoreCase("FlowRun")
						&& !wb.isSheetHidden(i) && !wb.isSheetVeryHidden(i)) {
					updateBuildNo(sheet.getRow(1));
					updateExecutedBy(sheet.getRow(2));
					updateExecutedOn(sheet.getRow(3));
				}
			} catch (Exception e) {
				logger.info(e.getMessage());
				e.printStackTrace();
			}
		}

		writeToSpreadsheet(tc);
	}

	private void updateBuildNo(Row row) {
		// A null build number writes an empty string, so the cell does not keep a previous run's
		// value.
		if (ConfigFileReader.buildNumber != null) {
			row.getCell(10).setCellValue(ConfigFileReader.buildNumber);
		} else {
			row.getCell(10).setCellValue("");
		}
	}

	private void updateExecutedOn(Row row) {
		row.getCell(10).setCellValue(AutomationUtil.currentDateTime("MM/dd/yyyy"));
	}

	private void updateExecutedBy(Row row) {
		row.getCell(10).setCellValue("AUTOMATION");

	}

	/**
	 * Blanks the given column on each test case row, styled like the row's first cell, and creates
	 * the cell where it is absent; the whole workbook is saved once at the end. parseSheet passes
	 * 7, the Status column of the header row.
	 */
	public void clearSheetColByIndex(int colNum) {
		for (int i = 0; i < wb.getNumberOfSheets(); i++) {
			sheet = wb.getSheetAt(i);
			logger.info("Reading sheet : " + sheet.getSheetName());
			if (!sheet.getSheetName().equalsIgnoreCase("FlowRun")
					&& !wb.isSheetHidden(i) && !wb.isSheetVeryHidden(i)) {
				Iterator<Row> rows = sheet.iterator();
				while (rows.hasNext()) {
					try {
						Row row = rows.next();
						// Rows 0 to 5 hold the header block and column titles, so test data starts
						// at row index 6.
						if (row.getRowNum() >= 6) {
							if (row.getCell(0) != null) {
								DataFormatter formatter = new DataFormatter();
								String val = formatter.formatCellValue(row
										.getCell(0));
								// Error cells are excluded before the prefix test; DataFormatter
								// turns any cell type into text, so a numeric ID does not throw
								// here.
								if ((row.getCell(0).getCellTypeEnum() != CellType.ERROR)
										&& (val.startsWith("TC_") || val
												.startsWith("TS_"))) {
									clearColumn(row, colNum);
								}
							}
						}
					} catch (Exception e) {
						logger.info(e.getMessage());
						e.printStackTrace();
					}
				}
			}
		}

		logger.info("Clearing the status column in the test case file : " + tc);
		writeToSpreadsheet(tc);
		logger.info("Status column cleared");
	}

	// Repeats the merged regions of the first column on the given column
	public void mergeColsByIndex(int colNum) {
		for (int i = 0; i < wb.getNumberOfSheets(); i++) {
			sheet = wb.getSheetAt(i);
			logger.info("Reading sheet : " + sheet.getSheetName());
			if (!sheet.getSheetName().equalsIgnoreCase("FlowRun")
					&& !wb.isSheetHidden(i) && !wb.isSheetVeryHidden(i)) {
				List<CellRangeAddress> mergeRegions = sheet.getMergedRegions();
				for (CellRangeAddress cra : mergeRegions) {
					try {

						// Only regions confined to column 0 are copied: a region over rows 6 to 9
						// in column 0 becomes one over rows 6 to 9 in colNum. A region that
						// already exists there overlaps and is only logged by mergeCells, so a
						// second run adds nothing.
						if (cra.getFirstColumn() == 0
								&& cra.getLastColumn() == 0) {
							mergeCells(cra.getFirstRow(), cra.getLastRow(),
									colNum, colNum);
						}

					} catch (Exception e) {
						logger.info(e.getMessage());
						e.printStackTrace();
					}
				}
			}
		}

		logger.info("Clearing the status column in the test case file : " + tc);
		writeToSpreadsheet(tc);
	}

	/**
	 * Overwrites the file with the whole in-memory workbook. A failure to open or write is only
	 * logged, so callers cannot tell whether the save happened.
	 */
	private void writeToSpreadsheet(File tc) {
		try {
			FileOutputStream fout = new FileOutputStream(tc);
			wb.write(fout);
			fout.close();
		} catch (FileNotFoundException fnf) {
			logger.error(fnf);
		} catch (IOException io) {
			logger.error(io);
		}
	}

	/**
	 * Forces the cell blank and gives it column 0's style, so any status colouring from an earlier
	 * run goes along with its value. A missing cell is created blank, without that style, so every
	 * test case row ends up with one.
	 */
	private void clearColumn(Row row, int colNum) {
		Cell statusCell = row.getCell(colNum);
		if (statusCell != null) {
			statusCell.setCellType(CellType.BLANK);
			statusCell.setCellStyle(row.getCell(0).getCellStyle());
			if ((row.getRowNum() > colNum)
					&& (statusCell.getCellTypeEnum() != CellType.BLANK)) {
				logger.info(statusCell.getAddress());
				statusCell.setCellType(CellType.BLANK);// Clear the status
			}
		} else {
			logger.info("Null Cell Found");
			statusCell = row.createCell(colNum);
			statusCell.setCellType(CellType.BLANK);
		}
	}

	/**
	 * Opens tc from sheetname and parses it, closing the stream in finally. On a missing or
	 * unreadable file only the error is logged, and wb keeps its earlier value.
	 */
	public void readSpreadsheet() {
		try {
			tc = new File(sheetname);
			FileInputStream fin = new FileInputStream(tc);
			try {
				wb = new XSSFWorkbook(fin);
			} finally {
				fin.close();
			}
		} catch (FileNotFoundException fnf) {
			logger.error(fnf);
		} catch (IOException io) {
			logger.error(io);
		}
	}

	/**
	 * Row and column bounds are zero-based and inclusive; POI rejects a region that overlaps an
	 * existing one, which is logged here as already merged.
	 */
	public void mergeCells(int rowFrom, int rowTo, int colFrom, int colTo) {
		try {
			sheet.addMergedRegion(new CellRangeAddress(rowFrom, rowTo, colFrom,
					colTo));
		} catch (Exception e) {
			if ((e.getMessage().contains("overlaps"))) {
				logger.info("The cells are already merged");
			}
		}
	}

	/**
	 * Reloads the workbook from disk, replacing any unsaved changes, then compares fixed label
	 * cells of rows 0 to 5 with the expected template text, trimmed and ignoring case. Either
	 * outcome is only logged, so a failed check does not stop the later steps of parseSheet.
	 */
	public void testCaseTemplateCheck() {
		readSpreadsheet();
		for (int i = 0; i < wb.getNumberOfSheets(); i++) {
			try {
				sheet = wb.getSheetAt(i);
				if (!sheet.getSheetName().equalsIgnoreCase("FlowRun")
						&& !wb.isSheetHidden(i) && !wb.isSheetVeryHidden(i)) {
					logger.info("Reading Test Case Template for sheet - "
							+ wb.getSheetName(i));
					// A missing row or cell, or a numeric cell, throws here; the catch logs it,
					// and neither pass nor fail is reported for that sheet.
					if (sheet.getRow(0).getCell(0).getStringCellValue().trim()
							.equalsIgnoreCase("Test Case and Report")
							&& sheet.getRow(1).getCell(0).getStringCellValue()
									.trim().equalsIgnoreCase("Project ID:")
							&& sheet.getRow(2).getCell(0).getStringCellValue()
									.trim().equalsIgnoreCase("Project Name:")
							&& sheet.getRow(3).getCell(0).getStringCellValue()
									.trim().equalsIgnoreCase("Module:")
							&& sheet.getRow(4).getCell(0).getStringCellValue()
									.trim().equalsIgnoreCase("Phase:")
							&& sheet.getRow(1).getCell(5).getStringCellValue()
									.trim().equalsIgnoreCase("Prepared By:")
							&& sheet.getRow(2).getCell(5).getStringCellValue()
									.trim().equalsIgnoreCase("Prepared On:")
							&& sheet.getRow(3).getCell(5).getStringCellValue()
									.trim().equalsIgnoreCase("Updated By:")
							&& sheet.getRow(4).getCell(5).getStringCellValue()
									.trim().equalsIgnoreCase("Updated On:")
							&& sheet.getRow(1).getCell(9).getStringCellValue()
									.trim().equalsIgnoreCase("Build No:")
							&& sheet.getRow(2).getCell(9).getStringCellValue()
									.trim().equalsIgnoreCase("Executed By:")
							&& sheet.getRow(3).getCell(9).getStringCellValue()
									.trim().equalsIgnoreCase("Executed On:")
							&& sheet.getRow(1).getCell(11)
									.getStringCellValue().trim()
									.equalsIgnoreCase("Reviewed By:")
							&& sheet.getRow(2).getCell(11)
									.getStringCellValue().trim()
									.equalsIgnoreCase("Reviewed On:")
							&& sheet.getRow(5).getCell(0).getStringCellValue()
									.trim().equalsIgnoreCase("TC ID #")
							&& sheet.getRow(5).getCell(1).getStringCellValue()
									.trim().equalsIgnoreCase("Pre-requisite")
							&& sheet.getRow(5).getCell(2).getStringCellValue()
									.trim()
									.equalsIgnoreCase("Test Case Title")
							&& sheet.getRow(5).getCell(3).getStringCellValue()
									.trim().equalsIgnoreCase("Step#")
							&& sheet.getRow(5).getCell(4).getStringCellValue()
									.trim().equalsIgnoreCase("Test Step")
							&& sheet.getRow(5).getCell(5).getStringCellValue()
									.trim().equalsIgnoreCase("Example")
							&& sheet.getRow(5).getCell(6).getStringCellValue()
									.trim()
									.equalsIgnoreCase("Expected Result")
							&& sheet.getRow(5).getCell(7).getStringCellValue()
									.trim().equalsIgnoreCase("Status")
							&& sheet.getRow(5).getCell(8).getStringCellValue()
									.trim()
									.equalsIgnoreCase("Current Fogbugz ID")
							&& sheet.getRow(5).getCell(9).getStringCellValue()
									.trim()
									.equalsIgnoreCase(
											"Reason For Failure/Remark")
							&& sheet.getRow(5).getCell(10)
									.getStringCellValue().trim()
									.equalsIgnoreCase("Fogbugz ID")
							&& sheet.getRow(5).getCell(11)
									.getStringCellValue().trim()
									.equalsIgnoreCase("IS Automated")
							&& sheet.getRow(5).getCell(12)
									.getStringCellValue().trim()
									.equalsIgnoreCase("Version")) {
						logger.info("Test Case Template Check Passed");
					} else {
						logger.info("Test Case Template Check Failed, please correct the test case template");
					}
				} else {
					logger.info("Sheet with name : " + sheet.getSheetName()
							+ " is hidden");
				}
			} catch (Exception e) {
				logger.info(e.getMessage());
				e.printStackTrace();
			}
		}
	}

	/**
	 * Adds to the static count, which TestCaseInitialize resets before each copy is parsed.
	 */
	public void setIsAutomatedCount() {
		// Counts test case rows whose column 11, the IS Automated column, contains yes in any
		// case, so both Yes and YES - partial count. Each call adds to the running total without
		// resetting it.
		for (int i = 0; i < wb.getNumberOfSheets(); i++) {
			sheet = wb.getSheetAt(i);
			logger.info("Reading sheet : " + sheet.getSheetName());
			if (!sheet.getSheetName().equalsIgnoreCase("FlowRun")
					&& !wb.isSheetHidden(i) && !wb.isSheetVeryHidden(i)) {
				Iterator<Row> rows = sheet.iterator();
				while (rows.hasNext()) {
					try {
						Row row = rows.next();
						if (row.getRowNum() >= 6) {
							if (row.getCell(0) != null) {
								DataFormatter formatter = new DataFormatter();
								String val = formatter.formatCellValue(row
										.getCell(0));
								if ((row.getCell(0).getCellTypeEnum() != CellType.ERROR)
										&& (val.startsWith("TC_") || val
												.startsWith("TS_"))) {
									// A missing or numeric column 11 cell throws; the catch then
									// skips that row without counting it.
									if (row.getCell(11).getStringCellValue()
											.toLowerCase().contains("yes")) {
										isAutomatedCount++;
									}
								}
							}
						}
					} catch (Exception e) {
						logger.info(e.getMessage());
						e.printStackTrace();
					}
				}
			}
		}
	}

	public static int getIsAutomatedCount() {
		return isAutomatedCount;
	}
}
