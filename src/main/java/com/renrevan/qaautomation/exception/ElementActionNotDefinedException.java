package com.renrevan.qaautomation.exception;

public class ElementActionNotDefinedException extends Exception {
	
	/**
	 * Exception occurs when action for element on GUI not defined.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * The message form lets callers name the element and action that lacked a definition.
	 */
	public ElementActionNotDefinedException(String errMsg) {
		super(errMsg);
	}

	public ElementActionNotDefinedException(){
		super("Element Action Not Defined");
	}

}
