/*
 * Tests how runs write test-case statuses into the test-case workbook. The first test builds an
 * input workbook whose flows carry test-case ids, plus a Suite sheet and a Mapping Sheet. It opens
 * the window, runs ReconDemo, presses jButton2 and runs ReconAll, then checks two stamped copies
 * marked alike while the source workbook is left unchanged. The second test calls
 * TestCaseParser.writeTestCaseStatus directly on an .xls workbook. text reads a cell as Excel
 * would show it, through DataFormatter.
 */
package com.renrevan.qaautomation.testcase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.renrevan.qaautomation.Automation;
import com.renrevan.qaautomation.pojo.ExecStatus;
import com.renrevan.qaautomation.ui.AutomationGUIComponents;
import com.renrevan.qaautomation.util.QAAutomationConstants;

import java.awt.Frame;
import java.io.File;
import java.io.FileInputStream;
import java.util.Arrays;

import javax.swing.SwingUtilities;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Test-case marking from the window: each run writes the statuses of its test cases into its own
 * dated copy of the test-case workbook, through the Mapping Sheet where the id is a member row.
 * A data sheet in Main and an "All" option add no statuses to wait for, so both runs return.
 */
public class TestCaseMarkingTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * The order matches the Suite's case rows from row 6 down, and the expected statuses below
	 * follow the same order.
	 */
	static final String[] IDS = { "TC_1", "TC_2", "TC_3", "TC_4", "TC_5", "TC_9" };

	@Test(timeout = 90000)
	public void runsMarkTheirOwnCopies() throws Exception {
		Automation auto = new Automation(tmp.getRoot());
		// Header for flow sheets; cells 9 to 11 of a flow row hold its test-case id, the id it
		// depends on, and a run flag.
		String[] h = { "Flow", "Name", "Id", "Type", "Action", "Value", "", "", "Sleep", "TC", "PreReq", "Run" };
		// Expected statuses traced from these flows: TC_1 passes its Goto, and TC_2 fails its
		// TextCheck. TC_3 awaits a run because its prerequisite TC_2 failed. TC_4 has run flag 0
		// and stays not tested. TC_A passes and TC_B fails.
		Automation.workbook(auto.input("ReconDemo.xls"),
				"Main", new String[][] { { "Sheet" }, { "Assets", "", "", "data", "1" }, { "Rules", "", "", "", "1" } },
				"Assets", new String[][] { { "A" }, { "B" } }, "Data_A", new String[0][], "Data_B", new String[0][],
				"Rules", new String[][] { h,
						{ "Opens", "", "#Demo_URL", "URL", "Goto", "", "", "", "", "TC_1" }, { "End" },
						{ "Fails", "", "Nope", "Span", "TextCheck", "", "", "", "", "TC_2" }, { "End" },
						{ "Needs TC_2", "", "Nope", "Span", "TextCheck", "", "", "", "", "TC_3", "TC_2" }, { "End" },
						{ "Not run", "", "Nope", "Span", "TextCheck", "", "", "", "", "TC_4", "", "0" }, { "End" },
						{ "Part A", "", "#Demo_URL", "URL", "Goto", "", "", "", "", "TC_A" }, { "End" },
						{ "Part B", "", "Nope", "Span", "TextCheck", "", "", "", "", "TC_B" }, { "End" } });
		// Six header rows, then one case row per id. Column 10 of rows 1 and 2, after Build No:
		// and Executed By:, is where the run writes 1.0 and AUTOMATION.
		String[][] suite = new String[6 + IDS.length][];
		suite[0] = new String[] { "Test Case and Report" };
		suite[1] = new String[] { "Project ID:", "", "", "", "", "Prepared By:", "", "", "", "Build No:", "", "Reviewed By:" };
		suite[2] = new String[] { "Project Name:", "", "", "", "", "Prepared On:", "", "", "", "Executed By:", "", "Reviewed On:" };
		suite[3] = new String[] { "Module:", "", "", "", "", "Updated By:", "", "", "", "Executed On:", "" };
		suite[4] = new String[] { "Phase:", "", "", "", "", "Updated On:" };
		suite[5] = new String[] { "TC ID #", "Pre-requisite", "Test Case Title", "Step#", "Test Step", "Example",
				"Expected Result", "Status", "Current Fogbugz ID", "Reason For Failure/Remark", "Fogbugz ID",
				"IS Automated", "Version" };
		for (int i = 0; i < IDS.length; i++)
			suite[6 + i] = new String[] { IDS[i], "", "Case " + IDS[i], "1", "Step", "", "", "Pass", "", "", "", "No" };
		// Rows 0 to 5 are left null, so the mapping rows start at 6 like the Suite's cases. TC_5
		// ends up Fail although TC_A passed; TC_B, on the next row with no id in its third cell,
		// failed.
		String[][] mapping = new String[8][];
		mapping[6] = new String[] { "TC_A", "", "TC_5", "", "", "", "", "", "", "", "", "" };
		mapping[7] = new String[] { "TC_B", "", "", "", "", "", "", "", "", "", "", "" };
		File cases = Automation.workbook(new File(tmp.getRoot(), "Cases.xlsx"), "Suite", suite, "Mapping Sheet", mapping);
		auto.set("user", "TestCaseUpdate", "true");
		auto.set("user", "Test_Case", cases.getPath());
		auto.set("user", "WaitForElementCount", "1");

		Frame frame = auto.window();
		Automation.run(frame, "ReconDemo", "HEADLESS");
		// Pressed on the event thread between the two runs; the second run then makes its own
		// copy.
		SwingUtilities.invokeAndWait(() -> AutomationGUIComponents.jButton2.doClick());
		Automation.run(frame, "ReconAll", "HEADLESS");

		// The stamps are fixed-width digits and sort by name; the second copy must be the file
		// that TestCaseInitialize now points at.
		File[] copies = tmp.getRoot().listFiles((d, n) -> n.matches("Cases_\\d{14}\\.xlsx"));
		Arrays.sort(copies);
		assertEquals(2, copies.length);
		assertEquals(copies[1].getPath(), TestCaseInitialize.newTestCaseFile);
		String[] marked = { "Pass", "Fail", "Awaiting Run", "Not Tested", "Fail", "" };
		for (int c = 0; c < 2; c++)
			try (XSSFWorkbook wb = new XSSFWorkbook(new FileInputStream(copies[c]))) {
				XSSFSheet sheet = wb.getSheet("Suite");
				assertEquals("1.0", text(sheet, 1, 10));
				assertEquals("AUTOMATION", text(sheet, 2, 10));
				for (int i = 0; i < IDS.length; i++) {
					assertEquals(IDS[i], marked[i], text(sheet, 6 + i, 7));
					assertEquals(IDS[i], marked[i].isEmpty() ? "No" : "Yes", text(sheet, 6 + i, 11));
				}
				// Row 7 is TC_2's Fail cell; substring(2) drops the alpha byte from the ARGB hex
				// before the colour is compared.
				XSSFCellStyle failed = sheet.getRow(7).getCell(7).getCellStyle();
				assertEquals("FFC7CE", failed.getFillForegroundXSSFColor().getARGBHex().substring(2));
				assertEquals("Pass", text(wb.getSheet("Mapping Sheet"), 6, 7));
				assertEquals("Fail", text(wb.getSheet("Mapping Sheet"), 7, 7));
			}
		File[] outputs = new File(auto.root, "OutputFiles").listFiles();
		Arrays.sort(outputs);
		// outputs[1] is the second output file in name order; its Summary sheet must show 6 at row
		// 6, column 3.
		try (HSSFWorkbook wb = new HSSFWorkbook(new FileInputStream(outputs[1]))) {
			assertEquals(6, (int) wb.getSheet("Summary").getRow(6).getCell(3).getNumericCellValue());
		}
		// The source workbook keeps TC_2's Pass and an empty version cell, so marking touched only
		// the copies.
		try (XSSFWorkbook wb = new XSSFWorkbook(new FileInputStream(cases))) {
			assertEquals("Pass", text(wb.getSheet("Suite"), 6 + 1, 7));
			assertTrue(text(wb.getSheet("Suite"), 1, 10).isEmpty());
		}
		// A run that ends before its test cases (a missing sheet) still returns.
		Automation.workbook(auto.input("ReconDemo.xls"), "Main", new String[][] { { "Sheet" }, { "Missing", "", "", "", "1" } });
		SwingUtilities.invokeAndWait(() -> AutomationGUIComponents.jButton2.doClick());
		Automation.run(frame, "ReconDemo", "HEADLESS");
	}

	/**
	 * An .xls workbook whose mapped-to case stands on the second sheet: the member's status marks
	 * the member and the mapped-to case, and no other row.
	 */
	@Test
	public void aMappedGroupIsMarkedOnTheSheetThatHoldsItsCase() throws Exception {
		File cases = Automation.workbook(new File(tmp.getRoot(), "Cases.xls"), "Suite", new String[][] { caseRow("TC_1", "") },
				"More", new String[][] { caseRow("TC_5", "") }, "Mapping Sheet", new String[][] { caseRow("TC_A", "TC_5") });
		// Set directly, so the status is written into this workbook itself, which the assertions
		// then read.
		TestCaseInitialize.testCaseName = cases.getPath();
		ExecStatus status = new ExecStatus();
		status.setTestCaseId("TC_A");
		status.setStatus(QAAutomationConstants.PASSED_STATUS);
		TestCaseParser.writeTestCaseStatus(Arrays.asList(status), 0);
		try (HSSFWorkbook wb = new HSSFWorkbook(new FileInputStream(cases))) {
			// The Mapping Sheet's TC_A row names TC_5 in its third cell, and TC_5 stands on More,
			// so More is marked while Suite's TC_1 row stays blank.
			assertEquals("Pass", text(wb.getSheet("Mapping Sheet"), 0, 7));
			assertEquals("Pass", text(wb.getSheet("More"), 0, 7));
			assertEquals("", text(wb.getSheet("Suite"), 0, 7));
		}
	}

	/**
	 * Same layout as the Suite's case rows: id, prerequisite, title, step number and step text,
	 * with the status at 7 left empty and IS Automated at 11.
	 */
	static String[] caseRow(String id, String title) {
		return new String[] { id, "", title, "1", "Step", "", "", "", "", "", "", "No" };
	}

	/**
	 * DataFormatter returns the text a cell shows, so numbers compare as strings such as 1.0; a
	 * missing row throws when getCell is called on it.
	 */
	static String text(Sheet sheet, int row, int col) {
		return new DataFormatter().formatCellValue(sheet.getRow(row).getCell(col));
	}
}
