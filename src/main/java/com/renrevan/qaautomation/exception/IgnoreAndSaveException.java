package com.renrevan.qaautomation.exception;

public class IgnoreAndSaveException extends Exception {

	
	/**
	 * This is the Exception which needs to be ignored and data for its row needs to be saved.   
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Callers can pass their own message; the type itself signals this case.
	 */
	public IgnoreAndSaveException(String errMsg) {
		super(errMsg);
	}

	public IgnoreAndSaveException(){
		super("Ignore this exception");
	}
	

}
