/*
 * Checked exception for input-sheet data that cannot be found among the browser's data.
 */
package com.renrevan.qaautomation.exception;

public class DataNotFoundException extends Exception {
	
	private static final long serialVersionUID = 1L;
	
	public DataNotFoundException(final String erMsg ){
		super(erMsg);
	}
	
	public DataNotFoundException(){
		 super("Data from input sheet not found in data from browser");
	}

}
