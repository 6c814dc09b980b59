/*
 * Runs one step sheet through the window and checks each flow's status in the output and the
 * counts on the sheet's Summary line.
 */
package com.renrevan.qaautomation.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.renrevan.qaautomation.Automation;

import java.io.FileInputStream;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The flow rules of a step sheet: passed, failed and pre-requisite failed flows, run flag 0,
 * End closing a flow, a blank row, and a failure in the first sheet of the Summary.
 */
public class FlowRulesTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void flowsAreMarkedByTheirSteps() throws Exception {
		Automation auto = new Automation(tmp.getRoot());
		String[] h = { "Flow", "Name", "Id", "Type", "Action", "Value", "", "", "Sleep", "TC", "PreReq", "Run" };
		// Row indexes are: header 0, Open 1, Greets 3 to 6, Fails 7 to 9, a row 10 missing because
		// of the null, Needs TC_2 11 and Not run 13. Greets repeats TC_1 on its second row, yet
		// TC_1 gets only one result row.
		Automation.workbook(auto.input("ReconDemo.xls"),
				"Main", new String[][] { { "Sheet" }, { "Rules", "", "", "", "1" } },
				"Rules", new String[][] { h,
						{ "Open", "", "#Demo_URL", "URL", "Goto", "", "", "", "", "TC_0" },
						{ "End" },
						{ "Greets", "", "name", "TextField", "Type", "A", "", "", "", "TC_1" },
						{ "", "", "greet", "Button", "Click", "", "", "", "", "TC_1" },
						{ "", "", "Hello A", "Span", "TextCheck" },
						{ "End" },
						{ "Fails", "", "Nope", "Span", "TextCheck", "", "", "", "", "TC_2" },
						{ "", "", "name", "TextField", "Type", "B" },
						{ "End" },
						null,
						{ "Needs TC_2", "", "Hello A", "Span", "TextCheck", "", "", "", "", "TC_3", "TC_2" },
						{ "End" },
						{ "Not run", "", "Nope", "Span", "TextCheck", "", "", "", "", "TC_4", "", "0" },
						{ "End" } });
		Automation.run(auto.window(), "ReconDemo", "HEADLESS");

		try (HSSFWorkbook wb = new HSSFWorkbook(new FileInputStream(RunTest.outputs(auto)[0]))) {
			Sheet rules = wb.getSheet("Rules");
			// TC_2 fails at its first step, index 7, which is reported as Row 8 counting from 1.
			// The blank row does not stop the run before TC_3 is reached.
			String[][] expected = { { "TC_0", "PASSED" }, { "TC_1", "PASSED" }, { "TC_2", "FAILED - Row 8" },
					{ "TC_3", "PREREQFAILED" } };
			// Row 0 is the header, so the last row index equals the number of result rows; TC_4,
			// with run flag 0, gets none.
			assertEquals(expected.length, rules.getLastRowNum());
			for (int i = 0; i < expected.length; i++) {
				assertEquals(expected[i][0], rules.getRow(i + 1).getCell(0).getStringCellValue());
				assertEquals(expected[i][1], rules.getRow(i + 1).getCell(2).getStringCellValue());
			}
			Sheet summary = wb.getSheet("Summary");
			assertEquals("Automation Summary", summary.getRow(4).getCell(0).getStringCellValue());
			Row line = summary.getRow(10);
			assertEquals("Rules", line.getCell(0).getStringCellValue());
			// On the Rules line, cells 2, 3 and 4 hold 2 passed (TC_0 and TC_1), 1 failed and 1
			// pre-requisite failed.
			assertEquals(2, (int) line.getCell(2).getNumericCellValue());
			assertEquals(1, (int) line.getCell(3).getNumericCellValue());
			assertEquals(1, (int) line.getCell(4).getNumericCellValue());
			boolean failureListed = false;
			// The failed test case must appear somewhere in column 1 of the Summary.
			for (Row r : summary)
				failureListed |= "TC_2".equals(String.valueOf(r.getCell(1)));
			assertTrue(failureListed);
		}
	}
}
