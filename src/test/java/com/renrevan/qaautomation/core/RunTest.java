/*
 * Copies the example workbook into a temporary root, runs it twice from the window that
 * auto.window() builds, and checks both the output workbook each run writes and the counter labels
 * on that window. The first run is checked for an output name with a 14-digit stamp, the per-step
 * results in the Greet sheet, the Summary cells and the generated test data. Clicking jButton2
 * must then enable jButton1 again, and the second run's counters and Summary must show that run's
 * results only. outputs() is the lookup both runs share to find their workbooks.
 */
package com.renrevan.qaautomation.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.renrevan.qaautomation.Automation;
import com.renrevan.qaautomation.ui.AutomationGUIComponents;

import java.awt.Frame;
import java.io.File;
import java.io.FileInputStream;
import java.util.Arrays;

import javax.swing.SwingUtilities;

import org.apache.commons.io.FileUtils;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs of the shipped example workbook, started from the window.
 */
public class RunTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Lists the OutputFiles entries that start with "Output_" and sorts them by name, so that the
	 * test can take index 0 for the first run's workbook and index 1 for the second's. If the
	 * folder does not exist, listFiles returns null and the sort throws.
	 */
	static File[] outputs(Automation auto) {
		File[] out = new File(auto.root, "OutputFiles").listFiles((d, n) -> n.startsWith("Output_"));
		Arrays.sort(out);
		return out;
	}

	@Test
	public void runWritesOutputWorkbookAndCountersAndASecondRunStartsFromZero() throws Exception {
		Automation auto = new Automation(tmp.getRoot());
		FileUtils.copyFile(new File("automation/InputFiles/ReconDemo.xls"), auto.input("ReconDemo.xls"));
		Frame frame = auto.window();
		// The run mode passed here is also what cell B2 of the Summary sheet must hold afterwards.
		Automation.run(frame, "ReconDemo", "HEADLESS");

		File[] out = outputs(auto);
		assertEquals(1, out.length);
		assertTrue(out[0].getName().matches("Output_ReconDemo_\\d{14}\\.xls"));
		try (HSSFWorkbook wb = new HSSFWorkbook(new FileInputStream(out[0]))) {
			Sheet greet = wb.getSheet("Greet");
			assertEquals("PASSED", greet.getRow(1).getCell(2).getStringCellValue());
			assertEquals("FAILED - Row 6", greet.getRow(2).getCell(2).getStringCellValue());
			Sheet summary = wb.getSheet("Summary");
			assertEquals("HEADLESS", summary.getRow(1).getCell(1).getStringCellValue());
			// Greet has one passing row and one failing row, so the total of 2 here agrees with
			// the labels below: total 2, passed 1, failed 1.
			assertEquals(2, (int) summary.getRow(5).getCell(1).getNumericCellValue());
			assertEquals("Greet", summary.getRow(10).getCell(0).getStringCellValue());
			assertTrue(wb.getSheet("Test Data").getRow(2).getCell(2).getStringCellValue().matches("World[a-zA-Z]{4}"));
		}
		assertEquals("2", AutomationGUIComponents.totLbl.getText().trim());
		assertEquals("1", AutomationGUIComponents.passLbl.getText().trim());
		assertEquals("1", AutomationGUIComponents.failLbl.getText().trim());

		// doClick runs on the event thread through invokeAndWait, so the button's listeners have
		// finished before jButton1's state is read.
		SwingUtilities.invokeAndWait(() -> AutomationGUIComponents.jButton2.doClick());
		assertTrue(AutomationGUIComponents.jButton1.isEnabled());
		Automation.run(frame, "ReconDemo", "HEADLESS");
		// A pass count of 1 rather than 2 shows that the counters were reset between runs.
		assertEquals("1", AutomationGUIComponents.passLbl.getText().trim());
		try (HSSFWorkbook wb = new HSSFWorkbook(new FileInputStream(outputs(auto)[1]))) {
			Sheet summary = wb.getSheet("Summary");
			assertEquals(1, (int) summary.getRow(6).getCell(1).getNumericCellValue());
			// An empty row 12 means the second Summary lists no sheet after its first entry.
			assertTrue(summary.getRow(11) == null || summary.getRow(11).getCell(0) == null);
		}
	}
}
