/*
 * Times and tallies test case executions through static state shared with FlowHandler. preFlowExec
 * restarts the shared stopwatch and resolves the case's prerequisite expression, marking the case
 * PRE_REQ_FAILED when it fails. postFlowExec then reads the case's final status from FlowHandler,
 * records elapsed time, bumps counters, saves the status and refreshes GUI labels and the progress
 * bar. The placeholder methods rewrite whole cells of a sheet in place and return that same sheet.
 */
package com.renrevan.qaautomation.flow;

import com.renrevan.qaautomation.core.ProductController;
import com.renrevan.qaautomation.pojo.Asset;
import com.renrevan.qaautomation.pojo.DataRow;
import com.renrevan.qaautomation.pojo.Flow;
import com.renrevan.qaautomation.report.TestExecutionResultReporter;
import com.renrevan.qaautomation.ui.GUIHelper;
import com.renrevan.qaautomation.util.QAAutomationConstants;

import java.io.IOException;
import java.util.Iterator;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.StopWatch;
import org.apache.log4j.Logger;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;

public class FlowHelper
{
	/**
	 * Static counters shared by every caller; numOfTestCaseTotal drives the progress bar and seeds
	 * TotalCount.
	 */
	public static int numOfTestCaseTotal = 0;
	public static int numOfTestCaseExecuted = 0;
	public static int numOfTestCaseFailed = 0;
	public static int totalPassed = 0;
	public static int totalFailed = 0;
	public static int totalPassedSummary = 0;
	public static int totalFailedSummary = 0;

	public static final Logger logger = Logger.getLogger(FlowHelper.class);
	public static StopWatch stopwatch;
	public static TestExecutionResultReporter outputFile;

	private static String sheetnm;

	/**
	 * The constructor writes static fields, so each new instance replaces the stopwatch, sheet
	 * name and reporter used by all static methods; the static methods need an instance built
	 * first or stopwatch and outputFile are null.
	 */
	public FlowHelper(String sheetnm, TestExecutionResultReporter outputFile)
	{
	
		this.stopwatch = new StopWatch();
		this.sheetnm = sheetnm;
		this.outputFile = outputFile;
		// TotalCount is seeded only while it is not positive, so later instances keep the first
		// total.
		if (QAAutomationConstants.TotalCount <= 0)
		{
			QAAutomationConstants.TotalCount = numOfTestCaseTotal;
			GUIHelper.setTotLbl(Integer.toString(QAAutomationConstants.TotalCount));
		}
	}

	public static int getTotalTestCaseNum()
	{
		return 0;
	}

	public static void postFlowExec(DataRow dataRow, Flow flow) throws IOException
	{
		logger.info("Inside postFlowExec");
		// Elapsed time is captured before the stopwatch is stopped below.
		flow.setExecTime(stopwatch.toString());
		numOfTestCaseExecuted++;

		// The status comes from FlowHandler's map, so the case's status must already be set there;
		// a status matching none of the three branches changes no counter but still counts as
		// executed.
		if (FlowHandler.getCurrentFlowStatus(flow.getTestCaseId()).equals(QAAutomationConstants.PASSED_STATUS))
		{
			logger.info("STOPWATCH :: " + flow.getExecTime());
			// Only the PASSED branch writes a result row here; failed cases are written elsewhere,
			// for example by writeFlowStatusFailedDueToPreRequisite.
			outputFile.writeTestCaseExecutionResult(flow, dataRow, QAAutomationConstants.PASSED_STATUS);
			totalPassed++;
			totalPassedSummary++;
			ProductController.saveExecStatus(QAAutomationConstants.PASSED_STATUS, flow.getTestCaseId());
			GUIHelper.setPassLbl(Integer.toString(totalPassed));

		}
		else if (FlowHandler.getCurrentFlowStatus(flow.getTestCaseId()).equals(QAAutomationConstants.FAILED_STATUS))
		{
			totalFailed++;
			// numOfTestCaseFailed counts only real failures, while totalFailed also counts
			// prerequisite failures.
			numOfTestCaseFailed++;
			totalFailedSummary++;
			ProductController.saveExecStatus(QAAutomationConstants.FAILED_STATUS, flow.getTestCaseId());
			GUIHelper.setFailLbl(Integer.toString(totalFailed));
		}

		else if (FlowHandler.getCurrentFlowStatus(flow.getTestCaseId())
				.equals(QAAutomationConstants.PRE_REQ_FAILED_STATUS))
		{
			totalFailed++;
			totalFailedSummary++;
			ProductController.saveExecStatus(QAAutomationConstants.PRE_REQ_FAILED_STATUS, flow.getTestCaseId());
			GUIHelper.setFailLbl(Integer.toString(totalFailed));
		}

		// Need to stop stopwatch only if not stopped yet
		if (!stopwatch.isStopped())
		{
			// Commons Lang StopWatch throws IllegalStateException when stop is called on a watch
			// that is not running, which is why the check is needed after
			// writeFlowStatusFailedDueToPreRequisite has already stopped it.
			stopwatch.stop();
		}
		GUIHelper.updateProgBar(numOfTestCaseTotal, numOfTestCaseExecuted);
	}

	/**
	 * Clears only the per-run pass/fail pair; summary and executed counts remain.
	 */
	public static void resetTestCaseCount()
	{
		totalPassed = 0;
		totalFailed = 0;
	}

	public static void resetSummaryTestCaseCount()
	{
		totalPassedSummary = 0;
		totalFailedSummary = 0;
	}

	/**
	 * The incoming status is returned unchanged when there is no prerequisite. Example:
	 * prerequisite "TC1&TC2" with TC2 FAILED resolves to FAILED, so the case is stored and
	 * returned as PRE_REQ_FAILED; with "TC1|TC2" and TC1 PASSED it returns PASSED.
	 */
	public static String preFlowExec(String flow, String testCaseId, String status)
	{
		logger.info("Retriving pre-requisite for test case :" + testCaseId);
		// reset comes before start because starting a watch that was already started or stopped
		// throws.
		stopwatch.reset();
		stopwatch.start();
		String preReq = FlowHandler.getPreRequisite(testCaseId,sheetnm);

		if (!StringUtils.isEmpty(preReq))
		{
			status = FlowHandler.checkPreRequisiteStatus(preReq,sheetnm);

			if ((status.equals(QAAutomationConstants.FAILED_STATUS)) || (status.equals(QAAutomationConstants.PRE_REQ_FAILED_STATUS)))
			{
				FlowHandler.setCurrentFlowStatus(testCaseId, QAAutomationConstants.PRE_REQ_FAILED_STATUS,sheetnm);
				status = QAAutomationConstants.PRE_REQ_FAILED_STATUS;
			}
		}
		return status;
	}

	public static void writeFlowStatusFailedDueToPreRequisite(DataRow drow, Flow flowObj) throws IOException
	{
		flowObj.setExecTime(stopwatch.toString());
		// Stops unconditionally, so it must run while the watch is running and before
		// postFlowExec.
		stopwatch.stop();
		outputFile.writeTestCaseExecutionResult(flowObj, drow, QAAutomationConstants.PRE_REQ_FAILED_STATUS);
	}

	public static Sheet replaceAutoFlowPlaceHolderRev(Sheet hashFlowSheetAssetAttr, Asset assetAtr)
	{
		Row row;
		Cell cell;
		Iterator<Row> rowIter = hashFlowSheetAssetAttr.rowIterator();
		while (rowIter.hasNext())
		{
			row = rowIter.next();
			Iterator<Cell> cellIter = row.cellIterator();
			while (cellIter.hasNext())
			{
				cell = cellIter.next();
				String cellVal = cell.toString().trim();
				// Each test reads the original cellVal, so a cell containing several attribute
				// values ends with the last matching replacement; the whole cell is replaced, not
				// just the matched text.
				if (cellVal.contains(assetAtr.getAttrName()))
				{
					cell.setCellValue(QAAutomationConstants.ALT_STR1);

				}
				if (cellVal.contains(assetAtr.getAttrTyp()))
				{
					cell.setCellValue(QAAutomationConstants.ALT_STR2);

				}
				// Only the length is null-checked; a null name or type would fail in contains.
				if ((assetAtr.getAttrLen() != null) && cellVal.contains(assetAtr.getAttrLen()))
				{
					cell.setCellValue(QAAutomationConstants.ALT_STR3);
				}
			}
		}

		return hashFlowSheetAssetAttr;
	}

	public static Sheet replaceAutoFlowPlaceHolder(Sheet hashFlowSheetAssetAttr, Asset assetAtr)
	{
		Row row;
		Cell cell;
		Iterator<Row> rowIter = hashFlowSheetAssetAttr.rowIterator();
		while (rowIter.hasNext())
		{
			row = rowIter.next();
			Iterator<Cell> cellIter = row.cellIterator();
			while (cellIter.hasNext())
			{
				cell = cellIter.next();
				String cellVal = cell.toString().trim();
				// Reverses replaceAutoFlowPlaceHolderRev by putting the asset's values back into
				// any cell holding the marker strings.
				if (cellVal.contains(QAAutomationConstants.ALT_STR1))
				{
					cell.setCellValue(assetAtr.getAttrName());
				}
				if (cellVal.contains(QAAutomationConstants.ALT_STR2))
				{
					cell.setCellValue(assetAtr.getAttrTyp());
				}
				if (cellVal.contains(QAAutomationConstants.ALT_STR3))
				{
					cell.setCellValue(assetAtr.getAttrLen());
				}
			}
		}

		return hashFlowSheetAssetAttr;
	}

	public static Sheet replaceAutoFlowPlaceHolder(Sheet sheet, String prevVal, String postVal)
	{
		Row row;
		Cell cell;
		Iterator<Row> rowIter = sheet.rowIterator();
		while (rowIter.hasNext())
		{
			row = rowIter.next();
			Iterator<Cell> cellIter = row.cellIterator();
			while (cellIter.hasNext())
			{
				cell = cellIter.next();
				String cellVal = cell.toString().trim();
				// The entire cell value becomes postVal, not just the matching substring.
				if (cellVal.contains(prevVal))
				{
					cell.setCellValue(postVal);
				}
			}
		}
		return sheet;
	}
}
