/*
 * Stand-in for com.renrevan.fogbugzapi.exception.NullJsonResponseException, from a FogBugz client
 * library of this code's maker that no registry serves.
 */
package com.renrevan.fogbugzapi.exception;

/**
 * Thrown when the FogBugz server gives no answer to a command.
 */
public class NullJsonResponseException extends Exception {

	private static final long serialVersionUID = 1L;

	public NullJsonResponseException() {
		super("No JSON response from FogBugz");
	}
}
