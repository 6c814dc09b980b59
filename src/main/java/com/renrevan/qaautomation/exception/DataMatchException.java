/*
 * Checked exception for rows whose input-sheet data differs from what the browser shows.
 */
package com.renrevan.qaautomation.exception;

public class DataMatchException extends Exception {
	
	private static final long serialVersionUID = 1L;

	public DataMatchException(String errMsg) {
		super(errMsg);
	}

	public DataMatchException(){
		super("Data from input excel sheet doesnt match with data on browser");
	}


}
