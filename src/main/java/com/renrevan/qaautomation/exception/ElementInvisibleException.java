package com.renrevan.qaautomation.exception;

public class ElementInvisibleException extends Exception {

	/**
	 * Exception occurs when any element on GUI is invisible.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Callers can pass a message naming which element was not visible.
	 */
	public ElementInvisibleException(String errMsg) {
		super(errMsg);
	}

	public ElementInvisibleException(){
		super("Element not visible on browser");
	}

}
