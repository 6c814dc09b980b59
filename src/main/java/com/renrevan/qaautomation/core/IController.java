/*
 * Declares the contract for a controller that processes a main sheet, runs the flows of a named
 * sheet, and acts on one data row, returning a status string.
 */
package com.renrevan.qaautomation.core;

import com.renrevan.qaautomation.pojo.DataRow;
import com.renrevan.qaautomation.pojo.Flow;

import java.io.IOException;

public interface IController {
	
	public void processMainSheet() throws IOException;
	public void executeSheetFlows(String tcSheetRun) throws IOException;
	public String initiateActionOnElement(DataRow drow, String prevStatus, String testCaseId, Flow flow);
	public String elementAction(DataRow drow, String prevStatus, String testCaseId, Flow flow);

}
