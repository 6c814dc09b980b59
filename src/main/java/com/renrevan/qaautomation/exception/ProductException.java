/*
 * Checked exception that callers create with their own message or the no-argument constructor.
 */
package com.renrevan.qaautomation.exception;

public class ProductException extends Exception {

	private static final long serialVersionUID = 1L;

	public ProductException(String errMsg) {
		super(errMsg);
	}
	
	public ProductException(){
		super("");
	}

}
