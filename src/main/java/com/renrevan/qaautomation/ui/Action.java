/*
 * Static handlers that the GUI's buttons and menu items call, all of which work through static
 * fields shared with other classes. Start reads the picked product and the common properties and
 * may start a mail reader. It then switches the buttons and creates an ApplicationThread, which
 * starts itself. Stop switches the buttons back, closes the road map recording, stops that thread
 * and quits the browser driver. Most file handlers need ApplicationThread.runOption to be set,
 * then build a path from configured directories and open it with the desktop's default
 * application. Pause and Resume suspend and resume the same thread.
 */
package com.renrevan.qaautomation.ui;

import com.renrevan.qaautomation.core.GenericController;
import com.renrevan.qaautomation.core.ProductController;
import com.renrevan.qaautomation.intercept.TargetRoadMapRecorder;
import com.renrevan.qaautomation.testcase.CacheFailedDetail;
import com.renrevan.qaautomation.testcase.KeyValueGenerator;
import com.renrevan.qaautomation.testcase.RecordedDataParser;
import com.renrevan.qaautomation.testcase.TestCaseInitialize;
import com.renrevan.qaautomation.util.AutomationUtil;
import com.renrevan.qaautomation.util.ConfigFileReader;
import com.renrevan.qaautomation.util.LogWriter;
import com.renrevan.qaautomation.util.MailInboxReader;
import com.renrevan.qaautomation.util.QAAutomationConstants;

import java.awt.Desktop;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.HashMap;

import javax.swing.JTextArea;

import org.apache.log4j.Logger;

public class Action {
	public static final Logger logger = Logger.getLogger(Action.class);

	static Boolean flag = true;
	/**
	 * Set only by Start when mail activation is on, as the current date-time in
	 * QAAutomationConstants.DATETIME_FORMAT.
	 */
	public static String startTime;
	/** The mail reader of the last Start with mail activation on; ApplicationThread waits for it. */
	static MailInboxReader mailReader;

	static {
		// Runs once, when the class is first used; an IOException is only printed, and the class
		// still loads.
		try {
			GenericController.loadProperties();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
	}

	/**
	 * Runs on the event thread and returns without waiting for tests: the work happens on the
	 * ApplicationThread created near the end.
	 */
	public static void jButtonStartActionPerformed(java.awt.event.ActionEvent evt) {

		// Read first: with no leaf picked this throws before any button is switched.
		GenericController.product = MouseEventListner.product.toString();
		// The common properties must be loaded before MailActivate is read on the next lines.
		ConfigFileReader.loadCommonProperties();
		System.out.println("action::::");
		// Cleared on every Start, so a run never waits on the reader of an earlier Start.
		mailReader = null;
		// Matches "true" in any case, e.g. "TRUE"; any other value leaves mailReader null, and the
		// run starts without waiting for mail.
		if (ConfigFileReader.MailActivate.toLowerCase().equals("true")) {
			startTime = AutomationUtil.currentDateTime(QAAutomationConstants.DATETIME_FORMAT);
			logger.info("mailActivator is true");
			MailInboxReader object = new MailInboxReader();
			System.out.println("before object.start()");
			object.start();
			// The run thread, not the event thread, waits until the reader has ended.
			mailReader = object;
		}

		// Buttons switch at once, so Start cannot be pressed twice while the run waits for mail.
		AutomationGUIComponents.jButton1.setEnabled(false);
		AutomationGUIComponents.jButton2.setEnabled(true);
		AutomationGUIComponents.jButtonPause.setEnabled(true);
		AutomationGUIComponents.jButton8.setEnabled(true);
		AutomationGUIComponents.jButton7.setEnabled(true);
		// Each selected element gets its own "Starting ...." log line.
		Enumeration<?> en = RadioUtil.getSelectedElements(QAAutomationGUI.contentPane);

		while (en.hasMoreElements()) {
			QAAutomationGUI.txtarea.setText("");
			QAAutomationGUI.txtarea = new JTextArea();
			LogWriter.writeLog(new StringBuilder("Starting ....").append(en.nextElement()).append("\n").toString());
		}
		// The no-arg constructor copies the current ApplicationThread.runOption and starts the
		// thread itself, so the run begins here.
		QAAutomationGUI.app = new ApplicationThread();
		resetVal();
		LogWriter.writeLog("Application Thread Started..\n");
	}

	/**
	 * Zeroes the pass and fail labels and resets the progress bar with 0 of 1 test cases executed.
	 */
	private static void resetVal() {
		GUIHelper.setPassLbl("0");
		GUIHelper.setFailLbl("0");
		GUIHelper.updateProgBar(1, 0);
	}

	/**
	 * Leaves the buttons ready for a new Start: Start on, Stop off, Pause shown but disabled,
	 * Resume hidden.
	 */
	public static void jButtonStopActionPerformed(java.awt.event.ActionEvent evt) {

		AutomationGUIComponents.jButton1.setEnabled(true);
		AutomationGUIComponents.jButton2.setEnabled(false);
		AutomationGUIComponents.jButtonResume.setVisible(false);
		AutomationGUIComponents.jButtonPause.setVisible(true);
		AutomationGUIComponents.jButtonPause.setEnabled(false);

		if (QAAutomationGUI.app != null) {
			// The running road map recording is closed before the thread is stopped.
			TargetRoadMapRecorder.shutDownRoadMapRecorder();
			// Thread.stop ends the run thread at whatever point it has reached, including inside
			// GenericController.run.
			QAAutomationGUI.app.stop();
			logger.info(new StringBuilder("Thread Interrupted : ").append(QAAutomationGUI.app.isInterrupted()).toString());

			// close and then quit are tried together, and any exception is logged.
			if (ProductController.driver != null) {
				try {
					ProductController.driver.close();
					ProductController.driver.quit();
				} catch (Exception ee) {
					logger.error(ee.getMessage());
				}
			}

			// The driver reference is not cleared here, so quit is tried again here and in the
			// next block; each failure is caught.
			if (ProductController.driver != null) {
				try {
					logger.info("Driver not null");
					ProductController.driver.quit();
					logger.info("Driver quit successful.");
				} catch (Exception ee) {
					logger.info("Under catch!");
					ee.printStackTrace();
				}
			}

			if (ProductController.driver != null) {
				try {
					ProductController.driver.quit();
				} catch (Exception ee) {
					ee.printStackTrace();
				}
			}

			LogWriter.writeLog("Application Thread is Killed..\n");

		} else {
			LogWriter.writeLog("No Application Thread found to stop..\n");

		}
	}

	public static void jButtonStatusActionPerformed(java.awt.event.ActionEvent evt) {
		new TestCaseStatusFrame();
	}

	/**
	 * Opens a fixed absolute Windows path. A missing file makes Desktop.open throw
	 * IllegalArgumentException, which this catch does not cover; an IOException is only printed.
	 */
	public static void jButton4ActionPerformed(java.awt.event.ActionEvent evt) {

		File file;
		try {
			logger.info("Opening input file");
			file = new File("E:\\QA_Automation_Selenium\\InputFiles\\Smoke_Position_Selenium.xls");
			Desktop.getDesktop().open(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Integer percentage, rounded down: 3 of 8 executed gives 300 / 8 = 37. A total of 0 throws
	 * ArithmeticException.
	 */
	public static void updateProgBar(int numOfTestCaseTotal, int numOfTestCaseExecuted) {

		int percVal = (numOfTestCaseExecuted * 100) / numOfTestCaseTotal;
		AutomationGUIComponents.pBar.setValue(percVal);
	}

	public static void setTotLbl(String text) {

		AutomationGUIComponents.totLbl.setText(text);
	}

	public static void setPassLbl(String text) {

		AutomationGUIComponents.passLbl.setText(text);
	}

	public static void setFailLbl(String text) {

		AutomationGUIComponents.failLbl.setText(text);
	}

	/**
	 * Same pattern as the input handler above, with the fixed output path.
	 */
	public static void jButton5ActionPerformed(java.awt.event.ActionEvent evt) {

		File file;

		try {
			logger.info("Opening output file");
			file = new File("E:\\QA_Automation_Selenium\\OutputFiles\\Output_Smoke_Position_Selenium.xls");
			Desktop.getDesktop().open(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@SuppressWarnings("unused")
	public static void jButtonInputActionPerformed(java.awt.event.ActionEvent evt) {
		// No file is opened until a test option has set runOption; otherwise the log asks for one.
		if (ApplicationThread.runOption != null) {
			// The key is the run option followed by "InputFile", e.g. "Smoke" gives
			// "SmokeInputFile", which AutomationUtil.map turns into the file name.
			String outFileName = AutomationUtil.map(new StringBuilder(String.valueOf(ApplicationThread.runOption)).append("InputFile").toString());
			logger.info("Opening input file");
			logger.info(outFileName);
			String dir = ConfigFileReader.InputDirectory;
			logger.info(dir);
			File file;
			try {
				logger.info("Opening input file");
				// The directory is joined without a separator, so InputDirectory must end with
				// one. An IOException here is reported in the log.
				file = new File(new StringBuilder(String.valueOf(dir)).append(outFileName).toString());
				Desktop.getDesktop().open(file);
			} catch (IOException e) {
				logger.info("The input file could not be opened");
				LogWriter.writeLog("The input file could not be opened\n");
			}
		} else {

			logger.info("Select a test option first");
			LogWriter.writeLog("Select a test option first");
		}
	}

	@SuppressWarnings("unused")
	public static void jButtonOutputActionPerformed(java.awt.event.ActionEvent evt) {
		if (ApplicationThread.runOption != null) {
			String outFileName = AutomationUtil.map(new StringBuilder(String.valueOf(ApplicationThread.runOption)).append("InputFile").toString());
			logger.info("Opening output file");
			// The mapped name above is replaced here, so the file opened depends only on
			// GenericController.outputFileName, e.g. "a.xls" becomes "Output_a.xls" in
			// OutputDirectory.
			outFileName = new StringBuilder("Output_").append(GenericController.outputFileName).toString();
			logger.info(outFileName);
			String dir = ConfigFileReader.OutputDirectory;
			logger.info(dir);
			File file;
			try {
				logger.info(new StringBuilder("Opening output file").append(dir).append(outFileName).toString());
				file = new File(new StringBuilder(String.valueOf(dir)).append(outFileName).toString());
				Desktop.getDesktop().open(file);
			} catch (Exception e) {
				logger.info("There is no output file available.Please execute the tests first");
				LogWriter.writeLog("There is no output file available.Please execute the tests first");
			}
		} else {

			logger.info("Select a test option first");
			LogWriter.writeLog("Select a test option first");
		}
	}

	@SuppressWarnings("unused")
	public static void jButtonTestCaseActionPerformed(java.awt.event.ActionEvent evt) {
		if (ApplicationThread.runOption != null) {
			// runOption only guards this handler; the path comes from
			// TestCaseInitialize.newTestCaseFile. If that is null, new File throws
			// NullPointerException, which lands in the catch below.
			String outFileName = TestCaseInitialize.newTestCaseFile;
			logger.info("Opening test case file");
			logger.info(outFileName);
			File file;
			try {
				logger.info(new StringBuilder("Opening test case file").append(outFileName).toString());
				file = new File(outFileName);
				Desktop.getDesktop().open(file);
			} catch (Exception e) {
				logger.info("There is no Test Case file available.Please check if Test Case marking is enabled");
				LogWriter.writeLog("There is no Test Case file available.Please check if Test Case marking is enabled");
			}
		} else {

			logger.info("Select a test option first");
			LogWriter.writeLog("Select a test option first");
		}
	}

	@SuppressWarnings("unused")
	public static void jButtonOutputActionPerformed1(java.awt.event.ActionEvent evt) {
		if (ApplicationThread.runOption != null) {
			String outFileName = AutomationUtil.map(new StringBuilder(String.valueOf(ApplicationThread.runOption)).append("InputFile").toString());
			logger.info("Opening output file");
			// Unlike the handler above, this one keeps the mapped input name and prefixes it, e.g.
			// "Smoke" opens "Output_" plus map("SmokeInputFile") in OutputDirectory. Only
			// IOException is caught.
			outFileName = new StringBuilder("Output_").append(outFileName).toString();
			logger.info(outFileName);
			String dir = ConfigFileReader.OutputDirectory;
			logger.info(dir);
			File file;
			try {
				logger.info(new StringBuilder("Opening output file").append(dir).append(outFileName).toString());
				file = new File(new StringBuilder(String.valueOf(dir)).append(outFileName).toString());
				Desktop.getDesktop().open(file);
			} catch (IOException e) {
				logger.info("The output file could not be opened");
				LogWriter.writeLog("The output file could not be opened\n");
			}
		} else {

			logger.info("Select a test option first");
			LogWriter.writeLog("Select a test option first");
		}
	}

	public static void jButtonConfActionPerformed(java.awt.event.ActionEvent evt) {
		new ConfigFrame();
	}

	public static void jButtonPausePerformed(java.awt.event.ActionEvent evt) {
		try {
			logger.info("################ Applying pause #################");
			
			// With no thread yet (app null), this throws NullPointerException; the catch logs it
			// and the Pause and Resume buttons stay as they were.
			QAAutomationGUI.app.suspend();
			
			AutomationGUIComponents.jButtonPause.setVisible(false);
			AutomationGUIComponents.jButtonResume.setVisible(true);
		} catch (Exception e) {
			logger.info("Application Thread not yet started....");
		}
	}

	public static void jButtonResumePerformed(java.awt.event.ActionEvent evt) {
		logger.info("################# Appying Resume ###################");
		// Not guarded: a null app throws here. Normally this is reached only through the Resume
		// button, which Pause makes visible.
		QAAutomationGUI.app.resume();
		AutomationGUIComponents.jButtonPause.setVisible(true);
		AutomationGUIComponents.jButtonResume.setVisible(false);
	}

	public static void aboutActionPerformed(java.awt.event.ActionEvent evt) {
		new AboutActionListener();
	}

	public static void schedulerActionPerformed(java.awt.event.ActionEvent evt) {
		new MenuActionListener();
	}

	public static void jButtonSchedulerActionPerformed(java.awt.event.ActionEvent evt) {
		new SchedulerActionListener();
	}

	public static void jMenuItemCreateSchedulerActionPerformed(java.awt.event.ActionEvent evt) {
		// The mode string goes into the static field before construction, so it is already set
		// when the new listener is built; the same holds for Update and Delete.
		SchedulerActionListener.action = "Create";
		new SchedulerActionListener();
	}

	public static void jMenuItemUpdateSchedulerActionPerformed(java.awt.event.ActionEvent evt) {
		SchedulerActionListener.action = "Update";
		new SchedulerActionListener();
	}

	public static void jMenuItemDeleteSchedulerActionPerformed(java.awt.event.ActionEvent evt) {
		SchedulerActionListener.action = "Delete";
		new SchedulerActionListener();
	}

	public static void bugConfigActionPerformed(java.awt.event.ActionEvent evt) {
		try {
			// A null from loadFailedInfo leads to a NullPointerException, which is reported here.
			new FogbugzOptionListener(loadFailedInfo());
		} catch (NullPointerException e) {
			logger.info("Failed test details could not be loaded. Select a test option first");
			LogWriter.writeLog("Failed test details could not be loaded. Select a test option first\n");
		}
	}

	/**
	 * Returns null when no option is selected. If the parser fails to construct, null is also
	 * returned.
	 */
	public static HashMap<KeyValueGenerator, CacheFailedDetail> loadFailedInfo() {
		// Read once into a local, which serves only as the null check; the data itself comes from
		// the parser.
		String runOption = ApplicationThread.runOption;
		if (runOption != null) {
			RecordedDataParser parse = null;
			try {
				parse = new RecordedDataParser();
			} catch (IOException e) {
				e.printStackTrace();
				logger.error("Recorded data could not be read: " + e.getMessage());
				return null;
			}
			// Returns whatever the newly built parser has recorded.
			return parse.getRecordedData();
		} else
			logger.info("Select the option first.");
		return null;
	}
}
