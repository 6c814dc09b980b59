/*
 * Drives whole runs through one shared window. Each test writes a fresh ReconDemo.xls and, where
 * needed, a test-case workbook, runs it headless against a small generated page, then reads back
 * the single output workbook and deletes it. The folder and the window are shared, so each test
 * repoints Test_Case first, and the rerun test restores SubLevelRerun afterwards.
 */
package com.renrevan.qaautomation.core;

import static org.junit.Assert.assertEquals;

import com.renrevan.qaautomation.Automation;
import com.renrevan.qaautomation.ui.AutomationGUIComponents;

import java.awt.Frame;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.SwingUtilities;

import org.apache.commons.io.FileUtils;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The flow features, each run from the window on a workbook and page made here: pre-requisites
 * a&b and a|b, run-to-end, asset configuration and the sub-level rerun. One automation folder for
 * the class, as the road map recorder keeps its file for the JVM.
 */
public class FlowFeaturesTest {

	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();

	static Automation auto;
	static Frame frame;
	/**
	 * Step sheet columns: UlObj and ValueToAdd sit under the two blank headers at 6 and 7, Sleep
	 * is at 8, the test case at 9, the pre-requisite expression at 10 and the run flag at 11.
	 */
	static final String[] H = { "Flow", "Name", "Id", "Type", "Action", "Value", "", "", "Sleep", "TC", "PreReq", "Run" };
	/**
	 * A Main sheet row with run flag 1, whose id #Flow_URL names the user property that open()
	 * points at the generated page.
	 */
	static final String[] LOGIN = { "LoginURL", "", "#Flow_URL", "", "1" };
	/**
	 * Each attribute row the page adds gets ids built from this one: GRID_ctl0_lblName and
	 * GRID_ctl0_chkAttribute for the first row, then _ctl1_, and so on.
	 */
	static final String GRID = "ctl00_Content_AssetClassManager_gridFieldCollection";

	@BeforeClass
	public static void open() throws Exception {
		auto = new Automation(tmp.getRoot());
		File page = new File(auto.root, "flow.html");
		// Add appends the name field to the out span. Add attribute appends a checkbox whose value
		// is name, type and length, trimmed, and then clears the length, so Maturity datetime does
		// not inherit the previous length. Save gathers the checked values, empties the grid and
		// appends name: values to the span, with ; between entries.
		FileUtils.writeStringToFile(page, "<html><body><input id='name'><button id='add' onclick=\"put(v('name'))\">Add</button>"
				+ "<span id='out'></span><input id='attrName'><input id='attrType'><input id='attrLen'>"
				+ "<button id='addAttr' onclick='addAttr()'>Add attribute</button><div id='" + GRID + "'></div>"
				+ "<button id='ctl00_Content_AssetClassManager_btnSaveSelectedFields' onclick='save()'>Save</button><script>"
				+ "var G = '" + GRID + "', n = 0;"
				+ "function e(id) { return document.getElementById(id); }"
				+ "function v(id) { return e(id).value; }"
				+ "function put(s) { e('out').textContent += s; }"
				+ "function addAttr() { var p = G + '_ctl' + n++ + '_';"
				+ " e(G).insertAdjacentHTML('beforeend', '<p><span id=\"' + p + 'lblName\">' + v('attrName') + '</span><input type=\"checkbox\" id=\"'"
				+ " + p + 'chkAttribute\" value=\"' + (v('attrName') + ' ' + v('attrType') + ' ' + v('attrLen')).trim() + '\"></p>'); e('attrLen').value = ''; }"
				+ "function save() { var s = [], c = e(G).getElementsByTagName('input');"
				+ " for (var i = 0; i < c.length; i++) if (c[i].checked) s.push(c[i].value);"
				+ " e(G).innerHTML = ''; put((e('out').textContent ? '; ' : '') + v('name') + ': ' + s.join(', ')); }"
				+ "</script></body></html>", "UTF-8");
		auto.set("user", "Flow_URL", page.toURI().toString());
		frame = auto.window();
	}

	/** Writes ReconDemo.xls from name, rows pairs, runs it and returns (and removes) the output. */
	static HSSFWorkbook run(Object... sheets) throws Exception {
		Automation.workbook(auto.input("ReconDemo.xls"), sheets);
		Automation.run(frame, "ReconDemo", "HEADLESS");
		// Pressed after each run to ready the window for the next one; the rerun test relies on
		// this leaving the recording in place.
		SwingUtilities.invokeAndWait(() -> AutomationGUIComponents.jButton2.doClick());
		File out = RunTest.outputs(auto)[0];
		try (FileInputStream in = new FileInputStream(out)) {
			return new HSSFWorkbook(in);
		} finally {
			// Deleting the output leaves the next run's file as the only one that outputs() finds,
			// which is why index 0 is read.
			out.delete();
		}
	}

	/** "id status" of each result row of the sheet. */
	static List<String> results(Sheet sheet) {
		List<String> found = new ArrayList<String>();
		for (Row r : sheet)
			if (r.getRowNum() > 0)
				found.add(r.getCell(0).getStringCellValue() + " " + r.getCell(2).getStringCellValue());
		return found;
	}

	/** The Test_Case workbook: with a FlowRun sheet of the given rows, or without one. */
	static void testCases(String[][] flowRun) throws Exception {
		// With no flow rows, the only sheet is Cases with a TC ID header, so there is no FlowRun
		// sheet; in both cases the shared Test_Case property is repointed.
		File f = Automation.workbook(new File(auto.root, "cases.xlsx"), flowRun == null ? "Cases" : "FlowRun",
				flowRun == null ? new String[][] { { "TC ID" } } : flowRun);
		auto.set("user", "Test_Case", f.getPath());
	}

	@Test
	public void flowWhosePreRequisitesFailedIsMarkedAndSkipped() throws Exception {
		testCases(null);
		HSSFWorkbook wb = run("Main", new String[][] { { "Sheet" }, LOGIN, { "Rules", "", "", "", "1" } },
				"Rules", new String[][] { H,
						{ "Passes", "", "name", "TextField", "Type", "A", "", "", "", "TC_1" },
						{ "", "", "add", "Button", "Click" },
						{ "End" },
						{ "Fails", "", "Nope", "Span", "TextCheck", "", "", "", "", "TC_2" },
						{ "End" },
						{ "Both", "", "add", "Button", "Click", "", "", "", "", "TC_3", "TC_1&TC_2" },
						{ "End" },
						{ "Neither", "", "add", "Button", "Click", "", "", "", "", "TC_4", "TC_2|TC_3" },
						{ "End" },
						{ "Either", "", "A", "Span", "TextCheck", "", "", "", "", "TC_5", "TC_1|TC_2" },
						{ "End" } });
		// TC_2 fails at its only step, sheet row 5 counted from 1. TC_3 needs both TC_1 and TC_2,
		// and TC_4 needs either TC_2 or TC_3, so neither is met. TC_5 needs either TC_1 or TC_2,
		// and TC_1 passed, so it runs and finds the A that TC_1 typed.
		assertEquals(Arrays.asList("TC_1 PASSED", "TC_2 FAILED - Row 5", "TC_3 PREREQFAILED", "TC_4 PREREQFAILED",
				"TC_5 PASSED"), results(wb.getSheet("Rules")));
	}

	@Test
	public void runToEndFlowGoesOnAfterAFailureAndIsMarkedFailedAtEnd() throws Exception {
		// Only TC_R runs to end; TC_S leaves that cell empty, and TC_C has no row here.
		testCases(new String[][] { { "TC ID", "Run To End" }, { "TC_R", "TRUE" }, { "TC_S" } });
		HSSFWorkbook wb = run("Main", new String[][] { { "Sheet" }, LOGIN, { "Rules", "", "", "", "1" } },
				"Rules", new String[][] { H,
						{ "To end", "", "Nope", "Span", "TextCheck", "", "", "", "", "TC_R" },
						{ "", "", "name", "TextField", "Type", "R" },
						{ "", "", "add", "Button", "Click" },
						{ "End" },
						{ "Stops", "", "Nope", "Span", "TextCheck", "", "", "", "", "TC_S" },
						{ "", "", "name", "TextField", "Type", "S" },
						{ "", "", "add", "Button", "Click" },
						{ "End" },
						{ "Check", "", "R", "Span", "TextCheck", "", "", "", "", "TC_C" },
						{ "End" } });
		// TC_R fails at row 2, yet its later steps type R and click Add, which TC_C then finds.
		// TC_S stops at row 6, so S is never typed. The Summary line counts 1 passed and 2 failed.
		assertEquals(Arrays.asList("TC_R FAILED - Row 2", "TC_S FAILED - Row 6", "TC_C PASSED"),
				results(wb.getSheet("Rules")));
		Row line = wb.getSheet("Summary").getRow(10);
		assertEquals(1, (int) line.getCell(2).getNumericCellValue());
		assertEquals(2, (int) line.getCell(3).getNumericCellValue());
	}

	@Test
	public void configureAssetFlowRunsForEachAssetWithItsAttributes() throws Exception {
		testCases(null);
		// Data_AssetNames, typed data, lists the assets. Each Data_<asset> sheet holds one
		// attribute per row as name, description, type and length cells, mixing numeric and text
		// cells. The attribute templates type REPLACE1 to REPLACE3 into the name, type and length
		// fields, and only the non-date template has a length step.
		HSSFWorkbook wb = run("Main", new String[][] { { "Sheet" }, LOGIN, { "Data_AssetNames", "", "", "data", "1" },
						{ "ConfigureAsset", "", "", "flow", "1" }, { "Check", "", "", "", "1" } },
				"Data_AssetNames", new String[][] { { "Equity" }, { "Bond" } },
				"Data_Equity", new Object[][] { { "Price", "Share price", "decimal", 18.0, 4.0 },
						{ "Ticker", null, "varchar", "12" } }, // no description cell
				"Data_Bond", new String[][] { { "Maturity", "Maturity date", "datetime" } },
				"ConfigureAsset", new String[][] { H,
						{ "Configure #REPLACE", "", "name", "TextField", "Type", "#REPLACE", "", "", "", "TC_#REPLACE" },
						{ "End" } },
				"ConfigureNonDtAttributes", new String[][] { H,
						{ "Attribute", "", "attrName", "TextField", "Type", "REPLACE1", "", "", "", "REPLACE1" },
						{ "", "", "attrType", "TextField", "Type", "REPLACE2" },
						{ "", "", "attrLen", "TextField", "Type", "REPLACE3" },
						{ "", "", "addAttr", "Button", "Click" },
						{ "End" } },
				"ConfigureDtAttributes", new String[][] { H,
						{ "Attribute", "", "attrName", "TextField", "Type", "REPLACE1", "", "", "", "REPLACE1" },
						{ "", "", "attrType", "TextField", "Type", "REPLACE2" },
						{ "", "", "addAttr", "Button", "Click" },
						{ "End" } },
				"Check", new String[][] { H,
						{ "Saved", "", "Equity: Price decimal 18,4, Ticker varchar 12; Bond: Maturity datetime", "Span",
								"TextCheck", "", "", "", "", "TC_C" },
						{ "End" } });
		// Each asset gets its own output sheet that lists the asset and then its attributes. No
		// flow here clicks Add, so the Check text can only come from save(), and its passing shows
		// that each asset's attributes were added, checked and saved in order.
		assertEquals(Arrays.asList("Equity PASSED", "Price PASSED", "Ticker PASSED"),
				results(wb.getSheet("ConfigureAssetEquity")));
		assertEquals(Arrays.asList("Bond PASSED", "Maturity PASSED"), results(wb.getSheet("ConfigureAssetBond")));
		assertEquals(Arrays.asList("TC_C PASSED"), results(wb.getSheet("Check")));
	}

	/**
	 * A recorded run, then two reruns: one resuming at a recorded row (replayed up to, not
	 * including, it) with a flow row and a whole sheet after it, one past every recorded row (the
	 * whole recording replayed once). Stop between runs must leave the recording alone.
	 */
	@Test
	public void rerunReplaysTheRecordingUpToItsRowAndGoesOnFromThere() throws Exception {
		testCases(null);
		String[][] rules = { H,
				{ "First", "", "name", "TextField", "Type", "A", "", "", "", "TC_1" },
				{ "", "", "add", "Button", "Click" },
				{ "End" },
				{ "Second", "", "add", "Button", "Click", "", "", "", "", "TC_2" },
				{ "", "", "AA", "Span", "TextCheck" },
				{ "End" },
				{ "Third", "", "AA", "Span", "TextCheck", "", "", "", "", "TC_3" },
				{ "End" } };
		try {
			// This plain run, with rerun off, is the one whose steps make up the recording.
			auto.set("user", "SubLevelRerun", "false");
			assertEquals(Arrays.asList("TC_1 PASSED", "TC_2 PASSED", "TC_3 PASSED"), results(
					run("Main", new String[][] { { "Sheet" }, LOGIN, { "Rules", "", "", "", "1" } }, "Rules", rules)
							.getSheet("Rules")));
			auto.set("user", "SubLevelRerun", "true");
			// The Main Rules row's fourth cell, 5, is the resume row, the Second flow's first row
			// counted from 1. Other is a flow sheet with only a header, and More is a whole sheet
			// after it.
			HSSFWorkbook wb = run("Main", new String[][] { { "Sheet" }, LOGIN, { "Rules", "", "", "5", "1" },
					{ "Other", "", "", "flow", "1" }, { "More", "", "", "", "1" } }, "Rules", rules, "Other", new String[][] { H },
					"More", new String[][] { H, { "Fourth", "", "AA", "Span", "TextCheck", "", "", "", "", "TC_4" }, { "End" } });
			// TC_1 is not reported, yet TC_2's check of AA passes, so TC_1's typing of A and its
			// click were replayed before Second ran; TC_4 finds AA too.
			assertEquals(Arrays.asList("TC_2 PASSED", "TC_3 PASSED"), results(wb.getSheet("Rules")));
			assertEquals(Arrays.asList("TC_4 PASSED"), results(wb.getSheet("More")));
			// Resuming at row 8, Third's row, only TC_3 is reported, and its AA check passes, so
			// the replay covered both earlier flows.
			assertEquals(Arrays.asList("TC_3 PASSED"), results(
					run("Main", new String[][] { { "Sheet" }, LOGIN, { "Rules", "", "", "8", "1" } }, "Rules", rules)
							.getSheet("Rules")));
		} finally {
			// Turns rerun off again even when an assertion fails, as later tests share these user
			// properties.
			auto.set("user", "SubLevelRerun", "false");
		}
	}
}
