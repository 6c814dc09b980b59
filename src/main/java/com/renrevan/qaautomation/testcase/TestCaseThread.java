package com.renrevan.qaautomation.testcase;

import com.renrevan.qaautomation.core.GenericController;
import com.renrevan.qaautomation.report.TestExecutionResultReporter;
import com.renrevan.qaautomation.util.CacheBuilder;

import org.apache.log4j.Logger;

public class TestCaseThread implements Runnable {
	public static final Logger logger = Logger
			.getLogger(TestCaseThread.class);
	static int executed;
	
	/**
	 * Checked while waiting for an entry and after each entry is written.
	 */
	public volatile boolean stopWriting = false;

	@Override
	public void run() {
		logger.info("TestCase Thread initialised.");
		TestCaseParser tcpar = new TestCaseParser();
		// Entries already in the cache at start (earlier runs) are never written.
		executed = CacheBuilder.statusCache.size();
		int start = executed;
		boolean runEnded = false;
		while (!stopWriting) {
			// Polls every 100 ms; after an interrupt (the run has ended) it waits no more and writes
			// the entries already there.
			while (!runEnded && !stopWriting && CacheBuilder.statusCache.size() == executed) {
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					runEnded = true;
				}
			}
			if (CacheBuilder.statusCache.size() == executed) {
				break;
			}
				executed++;
				logger.info("Executed Count Changed");
				tcpar.writeStatus(CacheBuilder.statusCache, executed-1);
				// Stops once the number written in this run equals GenericController.allCount.
				stopWriting = (GenericController.allCount == executed - start)?true:false;
			}		
		logger.info("Stopped writing to the test case file !");
		DataStateTransformer.serializeData();
		logger.info(Thread.currentThread().getName() + " Ended");
		TestExecutionResultReporter.writeTotalCountInSummary();
	}
}
