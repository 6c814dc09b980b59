package com.renrevan.qaautomation.testcase;

import com.renrevan.qaautomation.util.LogWriter;

import org.apache.log4j.Logger;

public class ThreadExecutionWatchDog {

	public static final Logger logger = Logger
			.getLogger(ThreadExecutionWatchDog.class);
	Thread tcThread = null;

	public ThreadExecutionWatchDog(Thread tcThread) {
		this.tcThread = tcThread;
	}

	/**
	 * Interrupts the thread, which tells the status writer that the run has ended, and blocks
	 * until it ends; a null thread only logs a warning, and an interrupt logs and returns early.
	 */
	public void waitForOther() {
		try {
			logger.info("Waiting for other threads to complete.");
			LogWriter.writeLog("Waiting for other threads to complete, please wait till browser is closed");
			tcThread.interrupt();
			tcThread.join();
		} catch (InterruptedException e) {
			logger.error(e);
		}catch (NullPointerException np) {
			logger.warn("No Thread to wait for.");
		}

	}
}
