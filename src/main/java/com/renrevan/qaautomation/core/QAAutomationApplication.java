/*
 * Starts the application: sets the shared automation and config path constants from the first
 * argument, or from fixed Windows defaults when that argument is absent, null or empty, and then
 * renders the GUI.
 */
package com.renrevan.qaautomation.core;

import com.renrevan.qaautomation.ui.QAAutomationGUI;
import com.renrevan.qaautomation.util.QAAutomationConstants;

import java.io.File;

import org.apache.log4j.Logger;

public class QAAutomationApplication {
	public static final Logger logger = Logger.getLogger(QAAutomationApplication.class);

	public static void main(String[] args) {
		logger.info("STARTING APPLICATION");
		// Both paths come from args[0]; the automation path is its parent folder, e.g.
		// "/a/Config" gives "/a".
		setAutomationPath(args);
		setConfPath(args);
		QAAutomationGUI.renderAutomationGUI();
		logger.info("GUI rendered");
	}

	private static void setConfPath(String[] args) {
		if (args.length > 0 && args[0] != null && !args[0].isEmpty()) {
			// The argument is stored as given, so a config path with a trailing separator keeps
			// it.
			QAAutomationConstants.CONF_PATH = args[0];
		} else {
			QAAutomationConstants.CONF_PATH = "C:\\QA_Automation_Selenium\\Config";
		}
		System.out.println("Config path = " + QAAutomationConstants.CONF_PATH);
	}

	static void setAutomationPath(String[] args) {
		if (args.length > 0 && args[0] != null && !args[0].isEmpty()) {
			// Uses whichever separator kind appears last, so both "/" and "\" paths work; with no
			// separator, e.g. "Config", the parent of its absolute file (the working directory) is
			// used instead.
			int sep = Math.max(args[0].lastIndexOf('/'), args[0].lastIndexOf('\\'));
			QAAutomationConstants.AUTOMATION_PATH = sep >= 0 ? args[0].substring(0, sep)
					: new File(args[0]).getAbsoluteFile().getParent();
		} else {
			QAAutomationConstants.AUTOMATION_PATH = "C:\\QA_Automation_Selenium";
		}
		System.out.println("Automation path = " + QAAutomationConstants.AUTOMATION_PATH);
	}
}
