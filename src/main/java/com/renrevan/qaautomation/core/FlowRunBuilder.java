package com.renrevan.qaautomation.core;

import com.renrevan.excel.SSDissector;
import com.renrevan.qaautomation.util.ConfigFileReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class FlowRunBuilder {
	
	public static final Logger logger = Logger.getLogger(FlowRunBuilder.class);

	/**
	 * Returns column 0 of every "FlowRun" row whose column 1 reads "true", or null when the
	 * workbook or its "FlowRun" sheet cannot be read.
	 */
	protected List<String> tcIdsWithFlowRunEnabled() {
		List<Map<Integer, Object>> flowDetail;
		List<String> tcToRun;
		try {
			flowDetail = readExcelBySheetName("FlowRun");
		} catch (Exception e) {
			logger.error(e);
			return null;
		}
		if (flowDetail == null)
			return null;
		flowDetail = filterTcId(flowDetail);
		tcToRun = new ArrayList<>();
		for (Map<Integer, Object> row : flowDetail) {
			tcToRun.add((String) row.get(0));
		}
		logger.debug(tcToRun);
		return tcToRun;
	}

	protected List<Map<Integer, Object>> filterTcId(List<Map<Integer, Object>> rawVal) {
		List<Map<Integer, Object>> trueTcId = new ArrayList<>();
		for (Map<Integer, Object> row : rawVal) {
			// Compared as text, ignoring case, so a Boolean TRUE cell and the string "True" both
			// count as enabled; an empty cell does not.
			if (String.valueOf(row.get(1)).equalsIgnoreCase("true")) {
				trueTcId.add(row);
			}
		}
		logger.debug(trueTcId);
		return trueTcId;
	}

	protected List<Map<Integer, Object>> readExcelBySheetName(String sheetname) throws IOException {
		SSDissector tcxl = new SSDissector(ConfigFileReader.testCase);
		Iterator iterator = tcxl.getExcelData(new String[] { sheetname }).entrySet().iterator();

		// Only the first sheet in the returned map is used; null when there is none.
		if (iterator.hasNext()) {
			Map.Entry<String, List<Map<Integer, Object>>> ent = (Map.Entry) iterator.next();
			return ent.getValue();
		} else {
			return null;
		}

	}

}
