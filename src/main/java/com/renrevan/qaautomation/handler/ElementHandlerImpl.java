/*
 * Runs one data-row step. elementAction logs the row to the logger and the on-screen log, then
 * waits for the row's sleep seconds. It then uses reflection to call a public method on the
 * concrete subclass, named by the ACTION constant plus the row's action text and taking
 * (WebDriver, DataRow). A shared static StopWatch runs around each call. Subclasses add steps only
 * by declaring such public methods.
 */
package com.renrevan.qaautomation.handler;

import com.renrevan.qaautomation.exception.ElementTypeNotDefinedException;
import com.renrevan.qaautomation.pojo.DataRow;
import com.renrevan.qaautomation.util.LogWriter;
import com.renrevan.qaautomation.util.QAAutomationConstants;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.apache.commons.lang3.time.StopWatch;
import org.apache.log4j.Logger;
import org.openqa.selenium.WebDriver;

public abstract class ElementHandlerImpl implements ElementHandler {

	public static final Logger logger = Logger
			.getLogger(ElementHandlerImpl.class);

	/**
	 * Static, so every handler instance and thread shares one watch; it is replaced on each
	 * elementAction and reset only after action returns normally, so a step that throws leaves it
	 * running.
	 */
	public static StopWatch actionTime;

	public void printRowDetailsOnGUI(DataRow row) {
		LogWriter
				.writeLog("##################################################ROW-INFO################################################");
		LogWriter.writeLog("#Object Name" + "\t\t\t\t: " + row.getObjName());
		LogWriter.writeLog("#Object Id" + "\t\t\t\t\t: " + row.getObjId());
		LogWriter.writeLog("#Type" + "\t\t\t\t\t: " + row.getType());
		LogWriter.writeLog("#Action" + "\t\t\t\t: " + row.getAction());
		LogWriter.writeLog("#Value" + "\t\t\t\t\t: " + row.getValue());
		LogWriter.writeLog("#Underlying Object" + "\t\t\t\t: "
				+ row.getUlObj());
		LogWriter.writeLog("#Value To Add" + "\t\t\t\t: " + row.getValueToAdd());
		LogWriter.writeLog("#Sleep" + "\t\t\t\t\t: " + row.getSleep());
		LogWriter
				.writeLog("##################################################ROW-INFO-END############################################");
	}

	public void printRowDetails(DataRow row) {
		logger.info("##################################################ROW-INFO################################################");
		logger.info("#Object Name" + "\t\t\t\t: " + row.getObjName());
		logger.info("#Object Id" + "\t\t\t\t: " + row.getObjId());
		logger.info("#Type" + "\t\t\t\t\t: " + row.getType());
		logger.info("#Action" + "\t\t\t\t: " + row.getAction());
		logger.info("#Value" + "\t\t\t\t: " + row.getValue());
		logger.info("#Underlying Object" + "\t\t\t: " + row.getUlObj());
		logger.info("#Value To Add" + "\t\t\t\t: " + row.getValueToAdd());
		logger.info("#Sleep" + "\t\t\t\t: " + row.getSleep());
		logger.info("##################################################ROW-INFO-END############################################");
		printRowDetailsOnGUI(row);
	}

	/**
	 * Unlike forceSleep(DataRow), a null sleep is written back into the row as "1", so later
	 * readers of the same row see one second.
	 */
	public void forceSleep1(DataRow row) {

		printRowDetails(row);

		if (row.getSleep() == null) {
			row.setSleep("1");
		}

		try {
			logger.info("Sleeping for " + row.getSleep() + " seconds");
			Thread.sleep(Long.valueOf(row.getSleep()) * 1000);
			logger.info("App Thread is up and running");

		} catch (NumberFormatException e) {
			e.printStackTrace();

		} catch (InterruptedException e) {

			e.printStackTrace();
		}

	}

	/**
	 * Called by elementAction before each step. An empty sleep means a 1 ms pause; a null sleep
	 * reaches Long.valueOf and ends as a caught NumberFormatException, so there is no wait at all.
	 */
	public void forceSleep(DataRow row) throws InterruptedException {

		printRowDetails(row);

		if ("".equals(row.getSleep())) {
			logger.info("Sleeping for 1 milisecond.");
			Thread.sleep(1L);
		} else {
			try {
				logger.info("Sleeping for " + row.getSleep() + " seconds");
				// Seconds become milliseconds: "2" sleeps 2000 ms; a non-numeric value is logged
				// and the step goes on without waiting.
				Thread.sleep(Long.valueOf(row.getSleep()) * 1000);
				logger.info("App Thread is up and running");
			} catch (NumberFormatException e) {
				logger.info("Sleep time is not in correct format.", e);
				e.printStackTrace();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}

	}

	public void forceSleep(String sleep) {

		if (sleep == null) {
			sleep = "1";
		}

		try {
			logger.info("Sleeping for " + sleep + " seconds");
			Thread.sleep(Long.valueOf(sleep) * 1000);
			logger.info("App Thread is up and running");

		} catch (NumberFormatException e) {
			logger.info("Sleep time is not in correct format.", e);
			e.printStackTrace();

		} catch (InterruptedException e) {

			e.printStackTrace();
		}

	}

	protected void action(WebDriver driver, DataRow row)
			throws InvocationTargetException, ElementTypeNotDefinedException {

		Method method = null;
		try {
			// getMethod sees only public methods, inherited ones included, with exactly this
			// parameter list; for example, action text FocusIn looks up the constant's prefix
			// followed by FocusIn.
			method = this.getClass().getMethod(
					(QAAutomationConstants.ACTION + row.getAction()),
					new Class[] { WebDriver.class, DataRow.class });
			logger.info(method.getName());
		} catch (SecurityException | NoSuchMethodException e) {
			logger.error(e.getMessage());
		}
		try {
			// A failed lookup was only logged above, so a missing method surfaces here as
			// ElementTypeNotDefinedException.
			if (method == null) {

				throw new ElementTypeNotDefinedException();

			}
			method.invoke(this, new Object[] { driver, row });
		} catch (IllegalArgumentException | IllegalAccessException e) {
			logger.error(e.getMessage());
		} catch (InvocationTargetException e) {
			// Stop (Thread.stop) ends the run thread rather than failing the step.
			if (e.getCause() instanceof ThreadDeath)
				throw (ThreadDeath) e.getCause();
			// Any other exception thrown by the step method propagates, still wrapped in
			// InvocationTargetException.
			throw e;
		}

	}

	@Override
	public void elementAction(WebDriver driver, DataRow row) throws Exception {
		logger.info("Inside method : elementAction");
		forceSleep(row);
		logger.info("Performing Action");
		// A new watch on each call; it times only the reflective action, not the sleep before it.
		actionTime = new StopWatch();
		actionTime.start();
		action(driver, row);
		actionTime.reset();
		logger.info("################################## ACTION PERFORMED SUCCESSFULLY #########################");

	}

}
