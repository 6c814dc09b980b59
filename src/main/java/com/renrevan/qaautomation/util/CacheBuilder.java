/*
 * Static in-memory stores shared across the program. One is a map from sheet name to that sheet's
 * rows as comma-joined strings read from a POI workbook. The other is a list of ExecStatus entries
 * appended during a run.
 */
package com.renrevan.qaautomation.util;

import com.renrevan.qaautomation.pojo.ExecStatus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

public class CacheBuilder {

	public static final Logger logger = Logger.getLogger(CacheBuilder.class);

	public static List<ExecStatus> statusCache = new ArrayList<ExecStatus>();
	/**
	 * Loading a sheet whose name is already cached replaces its list. A name never loaded returns
	 * null from getListFromCache.
	 */
	public static Map<String, List<String>> cache = new HashMap<String, List<String>>();

	public static List<ExecStatus> getStatusCache() {
		return statusCache;
	}
	
	/**
	 * Replaces the list reference, so later addExecStatusToCache calls append to the list passed
	 * in.
	 */
	public static void setStatusCache(List<ExecStatus> list) {
		statusCache = list;
	}

	public static void addToCache(String sheetName, Workbook workbook) {
		// getSheet returns null for an unknown name, so the sheet must exist in the workbook.
		Sheet dsheet = workbook.getSheet(sheetName);
		addListForSheetToCache(sheetName, dsheet);
	}

	/**
	 * Add data to cache, one comma-separated string per sheet row.
	 */
	public static void addListForSheetToCache(String sheetName, Sheet sheet) {

		List<String> rows = new ArrayList<String>();

		Iterator<Row> rowIter = sheet.rowIterator();
		while (rowIter.hasNext()) {

			String rowHolder = "";
			// The cast requires an HSSF (.xls) workbook. Undefined cells give empty fields, so
			// cells A and C give "a,,c" and each field keeps its column.
			HSSFRow row = (HSSFRow) rowIter.next();

			// getLastCellNum is one past the last cell index, or -1 for a row without cells, which
			// then becomes an empty string.
			for (int col = 0; col < row.getLastCellNum(); col++) {
				if (col > 0)
					rowHolder = rowHolder + ",";
				HSSFCell cell = row.getCell(col);
				rowHolder = rowHolder + (cell == null ? "" : cell.toString());
			}
			rows.add(rowHolder);
		}
		logger.info("Adding data for " + sheetName + " with size "
				+ rows.size());
		cache.put(sheetName, rows);
	}

	public static List<String> getListFromCache(String key) {
		return cache.get(key);
	}

	public static void addExecStatusToCache(ExecStatus obj) {
		statusCache.add(obj);
	}

}
