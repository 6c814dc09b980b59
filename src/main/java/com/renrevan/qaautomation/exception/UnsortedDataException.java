package com.renrevan.qaautomation.exception;

public class UnsortedDataException extends Exception {
	
	/**
	 * Exception occurs when expected data is unsorted on GUI.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Callers can pass a message naming the element whose data was out of order.
	 */
	public UnsortedDataException(String errMsg) {
	       super(errMsg);
	}
	public UnsortedDataException() {
		super("Data is not sorted in the specified web element");
	}
}
