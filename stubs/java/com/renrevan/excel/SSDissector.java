/*
 * Stand-in for com.renrevan.excel.SSDissector, a spreadsheet reader from another library of this
 * code's maker that no registry serves. Written from its callers (FlowRunBuilder, FileHandler):
 * it reads .xls and .xlsx workbooks with Apache POI.
 */
package com.renrevan.excel;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;

/**
 * Reads the sheets of a workbook into rows, header row first. Each row maps a column index to the
 * value of each cell present in it: a String, Double, Boolean or Date.
 */
public class SSDissector {

	public static final Logger logger = Logger.getLogger(SSDissector.class);

	private final File file;

	public SSDissector(String path) throws IOException {
		file = new File(path);
		if (!file.isFile())
			throw new FileNotFoundException("No workbook at " + path);
	}

	/**
	 * Reads the named sheets, or every sheet when none is named, keyed by sheet name in order; a
	 * named sheet the workbook lacks is left out of the map.
	 */
	public Map<String, List<Map<Integer, Object>>> getExcelData(String... sheetNames) throws IOException {
		try (Workbook workbook = WorkbookFactory.create(file, null, true)) {
			Map<String, List<Map<Integer, Object>>> data = new LinkedHashMap<String, List<Map<Integer, Object>>>();
			if (sheetNames.length == 0) {
				for (Sheet sheet : workbook)
					data.put(sheet.getSheetName(), readSheet(sheet));
			}
			for (String name : sheetNames) {
				Sheet sheet = workbook.getSheet(name);
				if (sheet == null)
					logger.warn("No sheet " + name + " in " + file);
				else
					data.put(name, readSheet(sheet));
			}
			return data;
		} catch (org.apache.poi.openxml4j.exceptions.InvalidFormatException e) {
			throw new IOException(e);
		}
	}

	/**
	 * Reads the sheet at the 0-based index, keyed by its name.
	 */
	public Map<String, List<Map<Integer, Object>>> getExcelData(int sheetIndex) throws IOException {
		String name;
		try (Workbook workbook = WorkbookFactory.create(file, null, true)) {
			name = workbook.getSheetName(sheetIndex);
		} catch (org.apache.poi.openxml4j.exceptions.InvalidFormatException e) {
			throw new IOException(e);
		}
		return getExcelData(name);
	}

	private static List<Map<Integer, Object>> readSheet(Sheet sheet) {
		List<Map<Integer, Object>> rows = new ArrayList<Map<Integer, Object>>();
		for (Row row : sheet) {
			Map<Integer, Object> values = new LinkedHashMap<Integer, Object>();
			for (Cell cell : row)
				values.put(cell.getColumnIndex(), value(cell, cell.getCellTypeEnum()));
			rows.add(values);
		}
		return rows;
	}

	private static Object value(Cell cell, CellType type) {
		switch (type) {
		case NUMERIC:
			return DateUtil.isCellDateFormatted(cell) ? cell.getDateCellValue() : (Object) cell.getNumericCellValue();
		case BOOLEAN:
			return cell.getBooleanCellValue();
		case FORMULA:
			return value(cell, cell.getCachedFormulaResultTypeEnum());
		case ERROR:
			return cell.getErrorCellValue();
		default:
			return cell.getStringCellValue();
		}
	}
}
