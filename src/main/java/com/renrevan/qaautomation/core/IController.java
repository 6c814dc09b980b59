package com.renrevan.qaautomation.core;

import com.renrevan.qaautomation.pojo.DataRow;
import com.renrevan.qaautomation.pojo.Flow;

import java.io.IOException;

/**
 * Contract for a controller that reads the main sheet, runs sheet flows and acts on elements.
 */
public interface IController {
	
	public void processMainSheet() throws IOException;
	public void executeSheetFlows(String tcSheetRun) throws IOException;
	public String initiateActionOnElement(DataRow drow, String prevStatus, String EXP_ERROR_STAUS, Flow flow);
	public String elementAction(DataRow drow, String prevStatus, String EXP_ERROR_STATUS, Flow flow);

}
