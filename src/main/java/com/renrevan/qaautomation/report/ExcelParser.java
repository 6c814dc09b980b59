/*
 * Reads an .xls workbook from a directory path plus file name, and keeps the workbook, its sheet
 * count and a map from sheet name to sheet in static fields. main sets the path and name through
 * the instance setters, which write those static fields, and then calls readExcelWorkbook, so both
 * must be set before reading.
 */
package com.renrevan.qaautomation.report;

import com.renrevan.qaautomation.util.QAAutomationConstants;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

public class ExcelParser {
	public static String xlsFilePath, xlsFileName;
	public static HSSFWorkbook workbook;
	public static int sheetCount;
	public static Map<String,HSSFSheet> wbMap;
	
	static {
		wbMap = new HashMap<String,HSSFSheet>();
	}
	
	public static void main(String[] args) {
		String xlsPath = QAAutomationConstants.AUTOMATION_PATH;
		String xlsName = "Smoke_Position.xls";
		ExcelParser xlsParser = new ExcelParser();
		xlsParser.setXlsFilePath(xlsPath);
		xlsParser.setXlsFileName(xlsName);
		try {
			readExcelWorkbook();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	
	private static void readExcelWorkbook() throws IOException {
		// The path and name are joined with no separator, so xlsFilePath must end in one.
		FileInputStream fileInputStream = new FileInputStream(xlsFilePath+xlsFileName);
		workbook = new HSSFWorkbook(fileInputStream);
		sheetCount = workbook.getNumberOfSheets();
		//Load the workbook sheet names and sheets into the map
		for(int shtIdx=0; shtIdx< sheetCount; shtIdx++) {
			HSSFSheet sheet = workbook.getSheetAt(shtIdx);
			// wbMap is static and is not cleared here, so after another read it still holds any
			// sheets of earlier workbooks whose names differ.
			wbMap.put(sheet.getSheetName(),sheet);
		}
	}

	public String getXlsFilePath() {
		return xlsFilePath;
	}

	public void setXlsFilePath(String xlsFilePath) {
		ExcelParser.xlsFilePath = xlsFilePath;
	}

	public String getXlsFileName() {
		return xlsFileName;
	}


	public void setXlsFileName(String xlsFileName) {
		ExcelParser.xlsFileName = xlsFileName;
	}	
}
