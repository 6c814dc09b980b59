/*
 * Appends a line to the main GUI's shared text area and moves the caret to the end; any exception
 * is logged and swallowed instead of thrown.
 */
package com.renrevan.qaautomation.util;

import com.renrevan.qaautomation.ui.QAAutomationGUI;

import org.apache.log4j.Logger;

public class LogWriter {
	public static final Logger logger = Logger.getLogger(LogWriter.class);
	
	 public static void writeLog(String line) {
	    try {
	      QAAutomationGUI.txtarea.append(line + "\n");
	      QAAutomationGUI.txtarea.setCaretPosition(QAAutomationGUI.txtarea.getDocument().getLength());
	   
	    } catch (Exception e) {
	    	logger.info(e.getMessage());
	    }
	  }

}
