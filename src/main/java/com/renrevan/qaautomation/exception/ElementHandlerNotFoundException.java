/*
 * Checked exception used when no element handler can be resolved for a row's type.
 */
package com.renrevan.qaautomation.exception;

public class ElementHandlerNotFoundException extends Exception {

	private static final long serialVersionUID = 1L;
	
	public ElementHandlerNotFoundException(String errMsg){
		super(errMsg);
	}
	
	public ElementHandlerNotFoundException(){
		super("Element Handler Not Found");
	}

}
