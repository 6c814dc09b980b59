package com.renrevan.qaautomation.exception;

public class ElementDisabledException extends Exception {

	/**
	 * Exception occurs when any element on GUI is disabled.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Callers can pass a message naming which element was found disabled.
	 */
	public ElementDisabledException(String errMsg) {
		super(errMsg);
	}

	public ElementDisabledException(){
		super("Element disabled on browser");
	}
}
