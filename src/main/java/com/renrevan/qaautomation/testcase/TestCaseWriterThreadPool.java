/*
 * Runs a single TestCaseThread status writer on a fixed pool, then shuts the pool down so it ends
 * once that writer finishes.
 */
package com.renrevan.qaautomation.testcase;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TestCaseWriterThreadPool {

	public void runService() {
		ExecutorService executor = Executors.newFixedThreadPool(2);
		Runnable worker = new TestCaseThread();
		executor.execute(worker);
		executor.shutdown();
	}
}
