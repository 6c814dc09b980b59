/*
 * Holds a snapshot of one failed test-case row: its sheet name, ID, prerequisite, title, priority,
 * step list and status. RowDataRecorder stores these objects and RecordedDataParser turns each one
 * into a bug case. The constructor copies the values and logs them at once.
 */
package com.renrevan.qaautomation.testcase;

import com.renrevan.qaautomation.pojo.TCRow;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

import org.apache.log4j.Logger;
import org.apache.poi.ss.usermodel.Sheet;

public class CacheFailedDetail implements Serializable{

	private static final long serialVersionUID = 1L;
	/**
	 * Logs under the RowDataRecorder category, so these lines appear with the recorder's; being
	 * static, it is not serialized.
	 */
	public static final Logger logger = Logger.getLogger(RowDataRecorder.class);
	List<String> data;
	String sheetname;
	String tcId;
	String prereq;
	String tctitle;
	String step;
	List<String> testStep = new LinkedList<String>();
	String status;
	String priority;
	
	public CacheFailedDetail(TCRow row,Sheet sheet,String tc,String preq,String title,String priority,List<String> stp){
		
		// Only the sheet name is kept, not the Sheet; stp is stored by reference in place of the
		// empty LinkedList above, and serialization fails unless its list class is serializable.
		sheetname =sheet.getSheetName();
		tcId = tc;
		prereq = preq;
		tctitle = title;
		step = row.getStep();
		testStep = stp;
		status = row.getStatus();
		this.priority= priority;
		printDetail();
		
	}

	private void printDetail(){
		logger.info("'==========================Recording Data==============================");
		logger.info("Sheet Name   :   "+sheetname );
		logger.info("TestCase ID   :   "+tcId);
		logger.info("Prereq   :   "+prereq);
		logger.info("TC Title   :   "+tctitle);
		logger.info("Step   :   "+step);
		logger.info("Priority   :   "+priority);
		logger.info("Test Steps   :   "+testStep);
		logger.info("Status   :   "+status);
		logger.info("'======================================================================");
		
	}

	public String getSheetName(){
		return sheetname;
	}
	
	public String getTestCaseId(){
		return tcId;
	}
	public String getPrerequisite(){
		return prereq;
	}
	public String getTestCaseTitle(){
		return tctitle;
	}
	public String getStep(){
		return step;
	}
	public List<String> getTestSteps(){
		return testStep;
	}
	public String getStatus(){
		return status;
	}
	
	public String getPriority(){
		return priority;
	}
}
