/*
 * Keeps a static map from test case id to Flow records read from spreadsheet rows, and uses it to
 * answer whether a case's prerequisites passed. Each record starts as PASSED, so a dependent case
 * sees a prerequisite as passed until its status is overwritten through setCurrentFlowStatus. The
 * map must be filled by one of the extract methods or by addDefaultFlowTestCaseId before any
 * lookup, and reset discards it between runs. The two counting methods scan the same rows with the
 * same flow filters but register nothing.
 */
package com.renrevan.qaautomation.flow;

import com.renrevan.qaautomation.pojo.DataRow;
import com.renrevan.qaautomation.pojo.Flow;
import com.renrevan.qaautomation.util.LogWriter;
import com.renrevan.qaautomation.util.QAAutomationConstants;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;

public class FlowHandler
{
	public static final Logger logger = Logger.getLogger(FlowHandler.class);
	/**
	 * Keyed by test case id, so a later row or default entry with the same id replaces the earlier
	 * record.
	 */
	static Map<String, Flow> preReqMap = new HashMap<String, Flow>();

	public static String getPreRequisite(String testCaseId, String sheetnm)
	{
		// The sheet name is not used; an id absent from the map makes the get return null and the
		// call throws NullPointerException.
		return ((Flow) preReqMap.get(testCaseId)).getPreRequisite();
	}

	public static boolean passCmt = false;

	public static String checkPreRequisiteStatus(String flowKey, String sheetnm)
	{
		printPreRequisiteInfo();
		String status;
		try
		{
			// passCmt is cleared only when the status resolves without an exception.
			status = getExecutionStatus(flowKey,sheetnm);
			passCmt = false;
		}
		catch (Exception ee)
		{
			// Any exception here, including a prerequisite key missing from the map, is logged and
			// the prerequisite is treated as PASSED, so the dependent case still runs.
			logger.info(ee.getMessage());
			ee.printStackTrace();
			logger.info(" ERROR : Pre-requisite doesn't exist as a test case");
			status = QAAutomationConstants.PASSED_STATUS;
		}
		return status;
	}

	/**
	 * "&" is checked before "|", so an expression holding both is split on "&" only, and each
	 * piece must match a key exactly. "TC1&TC2" gives PASSED only if both are PASSED. "TC1|TC2"
	 * gives PASSED if either is PASSED. A single key returns its stored status as is.
	 */
	private static String getExecutionStatus(String dependencies, String sheetnm)
	{
		String status = "";
		if (dependencies.contains("&"))
		{
			
		status=QAAutomationConstants.PASSED_STATUS;
			List<String> preReqList = Arrays.asList(dependencies.split("\\&"));
			logger.info("size : " +preReqList.size());
			for (String preReqKey : preReqList)
			{
				
				// The loop does not stop early; any status other than PASSED, including
				// PRE_REQ_FAILED, turns the combined result to FAILED.
				String currentTestStatus = preReqMap.get(preReqKey).getStatus();
				if (!currentTestStatus.equals(QAAutomationConstants.PASSED_STATUS))
				{
					status = QAAutomationConstants.FAILED_STATUS;
				}

			}
		}
		else if (dependencies.contains("|"))
		{
			// Starts as FAILED and flips to PASSED as soon as any listed prerequisite passed.
			status=QAAutomationConstants.FAILED_STATUS;

			List<String> preReqList = Arrays.asList(dependencies.split("\\|"));
			logger.info("size : " +preReqList.size());
			for (String preReqKey : preReqList)
			{
				String currentTestStatus = preReqMap.get(preReqKey).getStatus();
				logger.info("currentTestStatus : "+currentTestStatus);
				if (currentTestStatus.equals(QAAutomationConstants.PASSED_STATUS))
				{
					status = QAAutomationConstants.PASSED_STATUS;
				}

			}
		}
		else
		{
			// A single key returns whatever was stored, which can be PRE_REQ_FAILED as well as
			// FAILED.
			status = preReqMap.get(dependencies).getStatus();
		}
        logger.info("Returning status of pre-requisite : "+status);
		return status;
	}

	public static void setCurrentFlowStatus(String testCaseId, String status,String sheetnm)
	{
		preReqMap.get(testCaseId).setStatus(status);
	}

	public static Object getCurrentFlowStatus(String testCaseId)
	{
		return preReqMap.get(testCaseId).getStatus();
	}

	public static void printPreRequisiteInfo()
	{

	}

	public static void extractPreRequisiteInfoFromFile(Sheet sheet, String sheetnm)
	{
		// getLastRowNum is the zero-based index of the last row, so the loop covers rows 1 to last
		// inclusive and skips header row 0.
		int rowNum = sheet.getLastRowNum();
		for (int rowIdx=1; rowIdx<=rowNum; rowIdx++)
	      {
	          
	          Row row = sheet.getRow(rowIdx);

		     

		      DataRow dataRow = new DataRow(row);
			// A row is registered only when its flow cell is non-empty and not exactly FLOW_END
			// and its run flag is RUN or empty; any other run flag leaves the case out of the map.
			if (!StringUtils.isEmpty(dataRow.getFlow()) && !dataRow.getFlow().equals(QAAutomationConstants.FLOW_END)
					&& (dataRow.getRunFlag().equals(QAAutomationConstants.RUN) || (dataRow.getRunFlag().isEmpty())))
			
			{
				String flowName = dataRow.getFlow();
				String caseId = dataRow.getTestCaseId();
				String preReq = dataRow.getPreReq();

				Flow flow = new Flow();
				flow.setTestCaseId(caseId);
				flow.setFlowName(flowName);
				flow.setPreRequisite(preReq);
				flow.setStatus(QAAutomationConstants.PASSED_STATUS);
				try
				{
					preReqMap.put(flow.getTestCaseId(), flow);
				}
				catch (Exception ee)
				{
					logger.info(ee.getMessage());
					ee.printStackTrace();
				}
			}
		}
	}

	/**
	 * Starts at startPos instead of row 1 and, unlike the other overload, ignores the run flag.
	 */
	public static void extractPreRequisiteInfoFromFile(Sheet sheet, String sheetnm, int startPos)
	{
		int rowNum = sheet.getLastRowNum();
		for (int rowIdx=startPos; rowIdx<=rowNum; rowIdx++)
		{
			Row row = sheet.getRow(rowIdx);
			DataRow dataRow = new DataRow(row);
			if(rowIdx == startPos)
			{
				// the starting row is always registered as a flow
				dataRow.setFlow("Temp Flow");
			}
			if (!StringUtils.isEmpty(dataRow.getFlow()) && !dataRow.getFlow().equals(QAAutomationConstants.FLOW_END))
			{
				String flowName = dataRow.getFlow();								
				String caseId = dataRow.getTestCaseId();
				String preReq = dataRow.getPreReq();
				Flow flow = new Flow();
				flow.setTestCaseId(caseId);
				flow.setFlowName(flowName);
				flow.setPreRequisite(preReq);
				flow.setStatus(QAAutomationConstants.PASSED_STATUS);
				try
				{
					logger.info("Adding flow info for testcaseid : "+flow.getTestCaseId());
					preReqMap.put(flow.getTestCaseId(), flow);
				}
				catch (Exception ee)
				{
					logger.info(ee.getMessage());
					ee.printStackTrace();
				}
			}
		}
	}

	/**
	 * Replaces the map with a new empty one, so records and statuses from an earlier sheet are
	 * gone.
	 */
	public static void reset()
	{
		preReqMap = null;
		preReqMap = new HashMap();
	}

	public static Flow getFlowObject(String testCaseId)
	{
		return (Flow) preReqMap.get(testCaseId);
	}

	
	/**
	 * Registers an id with an empty prerequisite and PASSED status, replacing any existing record
	 * for that id; no flow name is set.
	 */
	public static void addDefaultFlowTestCaseId(String testCaseId)
	{
		Flow tmpflow = new Flow();
		tmpflow.setTestCaseId(testCaseId);
		tmpflow.setPreRequisite("");
		tmpflow.setStatus(QAAutomationConstants.PASSED_STATUS);
		preReqMap.put(testCaseId, tmpflow);
	}
	
	/**
	 * A null sheet is logged by name and then rejected with NullPointerException.
	 */
	public static int getTestCaseCount(Sheet sheet, String sheetnm)
	{
		if (sheet == null)
		{
			logger.info("Worksheet with name '" + sheetnm + "' not present");
			throw new NullPointerException();
		}
					
		int rowNum = sheet.getLastRowNum();
		LogWriter.writeLog(sheet.getSheetName() + " ROW NUM :" + sheet.getLastRowNum());
		logger.info(sheet.getSheetName() + " ROW NUM :" + sheet.getLastRowNum());
		
		int testSheetCaseCount = 0;
		// Row 0 is skipped as in the extract methods.
		for (int rowIdx=1; rowIdx<=rowNum; rowIdx++)
		{
			Row row = sheet.getRow(rowIdx);
			
			// Null rows are only logged and are still wrapped in a DataRow below.
			if (row == null)	
			logger.info("Row == null : " + rowIdx);
			else if (row.equals(null)) 
			logger.info("Row equals null: " + rowIdx);
			DataRow dataRow = new DataRow(row);
			// Counts rows with a non-empty flow that is not FLOW_END, compared ignoring case here,
			// and whose run flag is not DO_NOT_RUN, so an empty or unknown flag is counted.
			if ((!StringUtils.isEmpty(dataRow.getFlow())) && (!((dataRow.getFlow().toLowerCase()).equals(QAAutomationConstants.FLOW_END.toLowerCase())))&& (!(dataRow.getRunFlag().equals(QAAutomationConstants.DO_NOT_RUN))))
			{
				testSheetCaseCount++;
			}
	    }

		return testSheetCaseCount;
	}

	
	/**
	 * Same scan as getTestCaseCount but with no run-flag filter.
	 */
	public static int getAllCount(Sheet sheet)
	{
		int rowNum = sheet.getLastRowNum();
		int allCaseCount = 0;
		for (int rowIdx=1; rowIdx<=rowNum; rowIdx++)
		{
			Row row = sheet.getRow(rowIdx);
			DataRow dataRow = new DataRow(row);
			if ((!StringUtils.isEmpty(dataRow.getFlow())) && (!((dataRow.getFlow().toLowerCase())
					.equals(QAAutomationConstants.FLOW_END.toLowerCase()))))
			{
				allCaseCount++;
			}
		}

		return allCaseCount;
	}

}
