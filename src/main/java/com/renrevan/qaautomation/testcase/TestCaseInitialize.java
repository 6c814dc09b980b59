/*
 * Makes a dated copy of the configured test case workbook and prepares it for a run, leaving the
 * original file unchanged. prepareTestCaseFile does nothing unless testCaseUpdate is true.
 * Otherwise it resets the shared counters, copies the file, and points testCaseName at the copy
 * before parseSheet edits it.
 */
package com.renrevan.qaautomation.testcase;

import com.renrevan.qaautomation.core.GenericController;
import com.renrevan.qaautomation.util.ConfigFileReader;

import java.io.File;
import java.io.IOException;

import org.apache.log4j.Logger;
import org.jopendocument.util.FileUtils;

public class TestCaseInitialize {
	public static final Logger logger = Logger.getLogger(TestCaseInitialize.class);

	public static String testCaseName;
	public static String newTestCaseFile;

	public void prepareTestCaseFile() {
		if (ConfigFileReader.testCaseUpdate.equalsIgnoreCase("true")) {
			testCaseName = getQualifiedTCName();
			// The marking counts of the Summary start from zero for each copy.
			SpreadsheetParser.isAutomatedCount = 0;
			SpreadsheetParser.testCasesNotMarkedCount = 0;
			TestCaseParser.markedTestCaseCount = 0;
			// So do the failed rows that Setting > Bug Option lists.
			RowDataRecorder.getInstance().failedValue.clear();
			createTestCaseFile();
			parseSheet();
		}
	}

	private void createTestCaseFile() {
		File source = new File(testCaseName);
		// With testCaseName cases.xlsx and currDate D, the copy is named cases_D.xlsx.
		newTestCaseFile = updateTestCaseName();
		File dest = new File(newTestCaseFile);
		try {
			FileUtils.copyDirectory(source, dest);
		} catch (IOException e) {
			logger.error("Test Case File could not be created : " + newTestCaseFile, e);
			// Rethrown unchecked, so on this path parseSheet never runs against the original file.
			throw new IllegalStateException("Test Case File could not be created : " + newTestCaseFile, e);
		}
		logger.info("New Test Case File Created : " + newTestCaseFile);
		// From here on the static testCaseName names the copy, which parseSheet and any later
		// readers see.
		testCaseName = newTestCaseFile;
	}

	public static String getQualifiedTCName() {
		logger.info("Test Case Name : " + ConfigFileReader.testCase);
		return ConfigFileReader.testCase;
	}

	private String updateTestCaseName() {
		// A name without a dot makes lastIndexOf return -1, and substring then throws.
		String fileName = testCaseName.substring(0, testCaseName.lastIndexOf("."));
		final String fileExtension = testCaseName.substring(testCaseName.lastIndexOf(".") + 1);
		String datSuffix = GenericController.currDate;
		logger.info("New Status File Name : " + testCaseName);

		return fileName + "_" + datSuffix + "." + fileExtension;
	}

	public void parseSheet() {
		// Order matters: testCaseTemplateCheck is the only step that loads the workbook, and the
		// later steps edit that same held instance, because getInstance returns it while the name
		// is unchanged. Column 7 is the Status column, and clearing runs before merging so the
		// merged cells start blank.
		SpreadsheetParser.getInstance(testCaseName).testCaseTemplateCheck();
		SpreadsheetParser.getInstance(testCaseName).setIsAutomatedCount();
		SpreadsheetParser.getInstance(testCaseName).updateExecutionDetails();
		SpreadsheetParser.getInstance(testCaseName).clearSheetColByIndex(7);
		SpreadsheetParser.getInstance(testCaseName).mergeColsByIndex(7);
		logger.info("Status column cleared in test cases");
	}

}
