/*
 * Shares one static selection map across the process; the per-instance row field is never assigned
 * here.
 */
package com.renrevan.qaautomation.pojo;

import java.io.Serializable;
import java.util.HashMap;

import org.apache.log4j.Logger;
import org.apache.poi.ss.usermodel.Row;

public class RunConfig implements Serializable {

	private static final long serialVersionUID = 0L;
	public static final Logger logger = Logger.getLogger(RunConfig.class);

	static HashMap<Object,Object> selection = new HashMap<>();

	public Row row;

	public static HashMap<Object,Object> getSelection() {
		return selection;
	}

	/**
	 * Replaces the map reference, so a map fetched earlier with getSelection no longer reflects
	 * later changes.
	 */
	public static void setSelection(HashMap<Object,Object> Map) {
		selection = Map;
	}

}
