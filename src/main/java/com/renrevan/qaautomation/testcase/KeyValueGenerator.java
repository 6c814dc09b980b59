/*
 * Map key for a recorded row; without equals or hashCode, two keys with the same sheet and row are
 * distinct entries.
 */
package com.renrevan.qaautomation.testcase;

import java.io.Serializable;

public class KeyValueGenerator implements Serializable {
	
	private static final long serialVersionUID = 1L;
	public String sheet;
	public int rownum;
	public KeyValueGenerator(String sheet, int rownum){
		this.sheet = sheet;
		this.rownum = rownum;
	}
	
	
}
