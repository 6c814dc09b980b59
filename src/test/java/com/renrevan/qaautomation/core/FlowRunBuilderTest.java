package com.renrevan.qaautomation.core;

import static org.junit.Assert.assertEquals;

import com.renrevan.qaautomation.util.ConfigFileReader;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The FlowRun rule: the ids whose column 1 reads true, read through SSDissector.
 */
public class FlowRunBuilderTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void flowRunIdsAreThoseMarkedTrue() throws Exception {
		File file = tmp.newFile("cases.xlsx");
		try (XSSFWorkbook wb = new XSSFWorkbook(); FileOutputStream out = new FileOutputStream(file)) {
			Sheet sheet = wb.createSheet("FlowRun");
			Object[][] rows = { { "TC ID", "Run To End" }, { "TC_1", "true" }, { "TC_2", false },
					{ "TC_3", true }, { "TC_4", "no" } };
			for (int i = 0; i < rows.length; i++) {
				Row row = sheet.createRow(i);
				row.createCell(0).setCellValue((String) rows[i][0]);
				if (rows[i][1] instanceof Boolean)
					row.createCell(1).setCellValue((Boolean) rows[i][1]);
				else
					row.createCell(1).setCellValue((String) rows[i][1]);
			}
			wb.write(out);
		}
		ConfigFileReader.testCase = file.getPath();
		assertEquals(Arrays.asList("TC_1", "TC_3"), new FlowRunBuilder().tcIdsWithFlowRunEnabled());
	}
}
