/*
 * Replays recorded routes from a road map as a recovery, repeating earlier steps before the run
 * resumes at a given row of the current sheet. runUntillTestCase walks the routes in order; each
 * one goes through initiateActionOnElement, which retries elementAction. elementAction copies the
 * route into a DataRow and passes it, with the shared static driver, to the handler from
 * ElementHandlerFactory. A step that still fails after its retries stops recovery with an
 * exception, and each failed attempt saves a screenshot when the driver supports it. getStartPos
 * separately finds the first sheet row that carries a given test case id.
 */
package com.renrevan.qaautomation.core;

import com.renrevan.qaautomation.exception.ElementHandlerNotFoundException;
import com.renrevan.qaautomation.exception.ElementTypeNotDefinedException;
import com.renrevan.qaautomation.factory.ElementHandlerFactory;
import com.renrevan.qaautomation.intercept.RoadMapDeserializer;
import com.renrevan.qaautomation.pojo.DataRow;
import com.renrevan.qaautomation.pojo.Route;
import com.renrevan.qaautomation.util.AutomationUtil;
import com.renrevan.qaautomation.util.ConfigFileReader;
import com.renrevan.qaautomation.util.QAAutomationConstants;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.openqa.selenium.OutputType;
import org.openqa.selenium.TakesScreenshot;
import org.openqa.selenium.WebDriver;

public class SubLevelBridge {

	public static final Logger logger = Logger.getLogger(SubLevelBridge.class);
	/** The driver. */
	public static WebDriver driver;

	/**
	 * Run untill test case.
	 *
	 * @param runFromTestCase the run from test case
	 */
	public static void runUntillTestCase(String runFromTestCase, RoadMapDeserializer deser, WebDriver driverNew) {
		// The static driver is replaced on every call, and each replayed step in elementAction
		// uses it.
		driver = driverNew;
		System.out.println(" Obtain a position to run from : " + runFromTestCase);
		List<Route> map = deser.getRoadMap();
		System.out.println("MAP SIZE :" + map.size());

		logger.info("@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@INITIATE RECOVERY @@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@");
		logger.info("GenericController=> sheetnm : " + GenericController.sheetnm);

		for (Route route : map) {
			if (route == null) {
				continue;
			}
			int key = route.getRowNum();
			logger.info("=========================================>> " + route.toString());
			logger.info("To run from line number : " + Integer.parseInt(runFromTestCase));
			if (GenericController.sheetnm.equals(route.getSheetName())) {
				// runFromTestCase is the 1-based sheet row and must parse as an int; key is the
				// 0-based row index. Replay stops at the first route on the current sheet at or
				// past that row; routes from other sheets are always replayed.
				if (key + 1 >= Integer.parseInt(runFromTestCase)) {
					logger.info("Reached Recovery End Point....Break Recovery Process");
					break;
				}
			}
			
			// master feed relational clicks are replayed through their rerun variant
			if(route.getAction().equals("RelationalClick")){
				if(route.getUlObj().equals("MasterFeedForFund") || route.getUlObj().equals("MasterFeedForPB")){
					route.setAction(route.getAction()+"ReRunScenario");
				}
			}

			// Every step starts out as passed; after five failed tries the whole recovery is
			// abandoned.
			String stepStatus = initiateActionOnElement(route, QAAutomationConstants.PASSED_STATUS);
			if (QAAutomationConstants.FAILED_STATUS.equals(stepStatus)) {
				logger.error("Recovery step failed, application state not recovered : " + route.toString());
				throw new IllegalStateException("Recovery step failed : " + route.toString());
			}
		}
		logger.info("@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@APP STATE FULLY RECOVERED@@@@@@@@@@@@@@@@@@@@@@@@");
		try {
			// Fixed five-second pause after the last replayed step, before control returns to the
			// caller.
			Thread.sleep(5000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Scans rows 0 through the last row index inclusive, skipping rows with an empty flow or a
	 * FLOW_END flow, and returns the first index whose test case id matches; with no match it
	 * returns 0, the same as a match on row 0.
	 */
	public static int getStartPos(String runFromTestCase, HSSFSheet sheet) {
		int rowNum = sheet.getLastRowNum();
		DataRow dataRow;
		HSSFRow row;
		int rowIdx;
		String testCaseId = "";
		for (rowIdx = 0; rowIdx <= rowNum; rowIdx++) {
			row = sheet.getRow(rowIdx);
			dataRow = new DataRow(row);
			if (!StringUtils.isEmpty(dataRow.getFlow())) {
				if (!dataRow.getFlow().equals(QAAutomationConstants.FLOW_END)) {
					testCaseId = dataRow.getTestCaseId();
					if (runFromTestCase.equals(testCaseId)) {
						return rowIdx;
					}
				}
			}
		}
		return 0;
	}

	/**
	 * Tries at most five times and returns the last status, pausing two seconds after every failed
	 * try, the fifth included; e.g. three failures and then a pass return PASSED after six seconds
	 * of pauses.
	 */
	public static String initiateActionOnElement(Route row, String status) {
		for (int i = 1; i <= 5; i++) {
			status = elementAction(row, status);
			if (status.equals(QAAutomationConstants.PASSED_STATUS)) {
				break;
			} else {
				try {
					Thread.sleep(2000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
		return status;
	}

	public static String elementAction(Route drow, String status) {
		// The handler factory and handlers take a DataRow, so the route's fields are copied into a
		// new one.
		DataRow row = new DataRow();
		row.setType(drow.getType());
		row.setObjName(drow.getObjName());
		row.setObjId(drow.getObjId());
		row.setAction(drow.getAction());
		row.setValue(drow.getValue());
		row.setSleep(drow.getSleep());
		row.setUlObj(drow.getUlObj());
		row.setValueToAdd(drow.getValueToAdd());
		
		File errorImage;
		String ccyymmdd;
		try {
			// An empty type is treated as a failure via the exception below.
			if (StringUtils.isEmpty(row.getType())) {
				throw new ElementTypeNotDefinedException();
			}
			// A STR_NULL type runs no handler and keeps the incoming status, so in recovery such a
			// route counts as passed on the first try.
			if (!row.getType().equals(QAAutomationConstants.STR_NULL)) {
				ElementHandlerFactory.getComponentHandler(row).elementAction(driver, row);
				status = QAAutomationConstants.PASSED_STATUS;
			}
		} catch (ElementTypeNotDefinedException | ElementHandlerNotFoundException e) {
			status = QAAutomationConstants.FAILED_STATUS;
			e.printStackTrace();
		} catch (Exception e) {
			status = QAAutomationConstants.FAILED_STATUS;
			e.printStackTrace();
		} finally {
			// Runs whether the step failed by exception or arrived as failed; the image goes to a
			// subfolder named by checkErrImageDir under a fixed file name, so a later failure
			// replaces the file of an earlier one in the same folder.
			if (status.equals(QAAutomationConstants.FAILED_STATUS) && driver instanceof TakesScreenshot) {
				errorImage = ((TakesScreenshot) driver).getScreenshotAs(OutputType.FILE);
				ccyymmdd = AutomationUtil.checkErrImageDir();
				try {
					String errorImage_dir = ConfigFileReader.ImageErrorScreenDirectory + ccyymmdd + File.separator + "Err.jpg";
					logger.info("errorImage : " + errorImage_dir);
					FileUtils.copyFile(errorImage, new File(errorImage_dir));
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return status;
	}

}
