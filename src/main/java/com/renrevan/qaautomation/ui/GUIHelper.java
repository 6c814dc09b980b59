package com.renrevan.qaautomation.ui;

import com.renrevan.qaautomation.util.QAAutomationConstants;

public class GUIHelper {
	/**
	 * Method Name : updateProgBar
	 * Purpose : To update the progress bar of the UI for each test case execution.
	 * Input : int numOfTestCaseTotal, int numOfTestCaseExecuted
	 */
	public static void updateProgBar(int numOfTestCaseTotal, int numOfTestCaseExecuted) 
	{
		int percVal;
		// A positive TotalCount overrides the passed total. Integer division truncates: 3 of 12
		// gives 25, and 1 of 3 gives 33. If both totals are 0, the division throws
		// ArithmeticException.
		if(QAAutomationConstants.TotalCount > 0)
		{
		percVal =(numOfTestCaseExecuted*100)/QAAutomationConstants.TotalCount;
		}else{
			percVal =(numOfTestCaseExecuted*100)/numOfTestCaseTotal;
		}
		// The bar may be absent, so the update is skipped. The labels below are set without such a
		// check.
		if (AutomationGUIComponents.pBar!=null)
		{
			AutomationGUIComponents.pBar.setValue(percVal);
		}
	}
	
	/**
	 * Method name : setTotLbl(String text)
	 * Purpose : Set the Total Lable for execution Status.
	 * @param text
	 */
		public static void setTotLbl(String text) 
		{
			AutomationGUIComponents.totLbl.setText(text);
		}
		
		/**
		 * Method name : setPassLbl(String text)
		 * Purpose : Set Pass Lable for execution status.
		 * @param text
		 */
		public static void setPassLbl(String text) 
		{
			AutomationGUIComponents.passLbl.setText(text);
		}
		
		/**
		 * Method name : setFailLbl(String text)
		 * Purpose : Set Fail Label for execution status.
		 * @param text
		 */
		public static void setFailLbl(String text) 
		{
		    
			AutomationGUIComponents.failLbl.setText(text);
		}
	
}
