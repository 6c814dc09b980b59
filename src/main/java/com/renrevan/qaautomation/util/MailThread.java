/*
 * Background monitor that checks FlowHelper's pass and fail counters about every ten seconds and
 * sends report mails through MailService. It mails once when the failure rate reaches a threshold,
 * at each periodic completion step, and whenever the long-load check passes a growing limit. It
 * runs until the static stop flag is set, and suspend and resume pause it.
 */
package com.renrevan.qaautomation.util;

import com.renrevan.qaautomation.core.GenericController;
import com.renrevan.qaautomation.flow.FlowHelper;
import com.renrevan.qaautomation.handler.ElementHandlerImpl;

import java.io.File;
import java.io.IOException;

import org.apache.log4j.Logger;

public class MailThread implements Runnable {

	public final static Logger logger = Logger.getLogger(MailThread.class);
	public Boolean mailAlreadySent = false;
	public Boolean periodicMailSent = false;
	public Boolean highFailure;
	/**
	 * Static, so a value parsed for one run becomes the fallback for the next run's setValue.
	 */
	public static int sendMailConditionFail = 10;
	/*
	 * Execution percentage at which the next periodic mail is sent
	 */
	public static int periodicMailPercentage = 0;
	public int executionPercent = 0;
	public int total;
	public int passed;
	public int failed;
	public int timePeriod = 5;
	public int executionInterval = 25;
	public int longLoadTime = 300;

	public volatile static boolean stopMailThread = false;
	public static boolean suspended = false;

	@Override
	public void run() {
		// Snapshot of the counters; the mail checks run only after they change from this snapshot.
		total = FlowHelper.numOfTestCaseTotal;
		passed = FlowHelper.totalPassedSummary;
		failed = FlowHelper.totalFailedSummary;
		initializeMailConditions();
		while (!stopMailThread) {
			if (passed != FlowHelper.totalPassedSummary || failed != FlowHelper.totalFailedSummary) {
				logger.info("Total Passed : " + FlowHelper.totalPassedSummary);
				logger.info("Total Failed : " + FlowHelper.totalFailedSummary);
				// Integer percentages: with 40 cases and 4 failures, 400 / 40 = 10, which meets
				// the default threshold of 10.
				highFailure = (((FlowHelper.totalFailed * 100) / FlowHelper.numOfTestCaseTotal) >= sendMailConditionFail);
				executionPercent = ((FlowHelper.totalFailedSummary + FlowHelper.totalPassedSummary)*100)/FlowHelper.numOfTestCaseTotal;
				if ((highFailure) && mailAlreadySent == false) {
					logger.info("More than "+sendMailConditionFail+"% failed !!!");
					new MailService().sendEmail(ConfigFileReader.OutputDirectory + QAAutomationConstants.OUT_FILE_PREFIX, GenericController.outputFileName, GenericController.runOption, "InProgress");
					mailAlreadySent = true;
				} else if (executionPercent >= periodicMailPercentage  && (periodicMailPercentage != 100)) {
					logger.info(periodicMailPercentage+"% Executed");
					new MailService().sendEmail(ConfigFileReader.OutputDirectory + QAAutomationConstants.OUT_FILE_PREFIX, GenericController.outputFileName, GenericController.runOption, "InProgress");
					periodicMailPercentage += executionInterval;
				}
				passed = FlowHelper.totalPassedSummary;
				failed = FlowHelper.totalFailedSummary;
			}else if (ElementHandlerImpl.actionTime != null && ((ElementHandlerImpl.actionTime.getTime()/1000)) > longLoadTime) {
				try {
					AutomationUtil.takeScreenshot(GenericController.driver, ConfigFileReader.ImageErrorScreenDirectory+File.separator + "LongLoad");
				} catch (IOException e) {
					logger.info("Unable to save file");
				}
				new MailService().sendEmail(ConfigFileReader.OutputDirectory + QAAutomationConstants.OUT_FILE_PREFIX, GenericController.outputFileName, GenericController.runOption, "Request In Progress for more than 5 minutes", "The application is in in-progress state for long duration. Please check urgently.");
				longLoadTime += 300;
			}
			// A stop request is noticed only back at the loop check, after this sleep and, while
			// suspended, only after resume. An interrupt is printed and the loop goes on.
			try {
				Thread.sleep(10000);
				synchronized (this) {
					while (suspended) {
						wait();
					}
				}
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		logger.info("Mail Service Stopped !!");
	}

	/**
	 * Static: GenericController.execute clears it before it starts the next run's thread.
	 */
	public static void stopMailThread() {
		stopMailThread = true;
	}

	public void suspend() {
		suspended = true;
	}

	/**
	 * Must be called on the running instance, because it wakes the thread waiting on this object's
	 * monitor.
	 */
	public synchronized void resume() {
		suspended = false;
		notify();
	}
	
	public void initializeMailConditions(){
		if (ConfigFileReader.SendMailAt != null){
			sendMailConditionFail = setValue(ConfigFileReader.SendMailAt, sendMailConditionFail);
		}
		if (ConfigFileReader.SendMailInterval != null){
			executionInterval = setValue(ConfigFileReader.SendMailInterval, executionInterval);
		}
		// The first threshold of each run is one interval, e.g. 25.
		periodicMailPercentage =  executionInterval;
	}
	
	
	/**
	 * Returns the parsed number, or originalValue when the text is not an integer, such as "ten".
	 */
	private int setValue(String sendMailAt,int originalValue){
		try{
			return Integer.parseInt(sendMailAt);
		}catch(NumberFormatException nfe){
			return originalValue;
		}
	}
	
}
