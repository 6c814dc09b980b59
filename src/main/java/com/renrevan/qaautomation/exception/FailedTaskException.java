/*
 * Checked exception for a task that did not pass, with optional custom message.
 */
package com.renrevan.qaautomation.exception;

public class FailedTaskException extends Exception {

	private static final long serialVersionUID = 1L;
	

	public FailedTaskException(String errMsg) {
		super(errMsg);
	}

	public FailedTaskException(){
		super("Task is not passed");
	}
}
