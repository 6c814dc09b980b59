/*
 * Checked exception for element types with no definition, with a default or custom message.
 */
package com.renrevan.qaautomation.exception;

public class ElementTypeNotDefinedException extends Exception {

	private static final long serialVersionUID = 1L;
	
	public ElementTypeNotDefinedException(String errMsg) {
		super(errMsg);
	}

	public ElementTypeNotDefinedException(){
		super("Element Type Not Defined");
	}
}
