/*
 * A thread that performs one test run for a run option, and constructing one starts it. The shared
 * static runOption is set by the String constructor and read by the no-arg one. Each instance
 * keeps its own copy from construction time. run first waits for the mail reader of the last
 * Start, if there is one, and then hands the option to GenericController.run.
 */
package com.renrevan.qaautomation.ui;

import com.renrevan.qaautomation.core.GenericController;

import java.io.IOException;

import org.apache.log4j.Logger;

public class ApplicationThread extends Thread {

	public static final Logger logger = Logger.getLogger(ApplicationThread.class);
	/**
	 * Volatile because the event thread writes it and run threads read it.
	 */
	public static volatile String runOption;
	private String ownRunOption;
    public ApplicationThread() {
    	this.ownRunOption=ApplicationThread.runOption;
    	start();
    }

    public ApplicationThread(String runOption) {
    	// Overwrites the shared static option; this instance keeps its own copy.
    	this.ownRunOption=runOption;
    	ApplicationThread.runOption=runOption;
    	start();
    }

    @Override   public void run(){
      // An instance built while the static option was null falls back to the static value as it
      // stands when run starts.
      String runOption = ownRunOption != null ? ownRunOption : ApplicationThread.runOption;
      // A Start with mail activation on runs only once its mail reader has ended.
      if (Action.mailReader != null) {
    	try {
			logger.info("Waiting for MailInboxReader to complete...");
			// Blocks this thread, not the event thread. If interrupted, the wait ends early and
			// the tests still run.
			Action.mailReader.join();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
      }

      logger.info(new StringBuilder("Running tests for :: ").append(runOption).toString());
      logger.info(new StringBuilder("Thread Name : ").append(Thread.currentThread().getName()).toString());
      logger.info(new StringBuilder("Thread Alive : ").append(Thread.currentThread().isAlive()).toString());
    	try {
			// An IOException is only printed, and the thread then ends.
			GenericController.run(runOption);
		} catch (IOException e) {
			e.printStackTrace();
		}
    }
}
