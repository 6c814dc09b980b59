/*
 * Drives the main window through a headless double-click run of the ReconDemo workbook. It waits
 * on the run thread, then checks the single output file, the total and passed counters, and that
 * jButton2 is enabled once the run ends.
 */
package com.renrevan.qaautomation.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.renrevan.qaautomation.Automation;

import java.awt.Frame;
import java.io.File;

import javax.swing.JComboBox;
import javax.swing.SwingUtilities;

import org.apache.commons.io.FileUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A double click on a leaf, as the first action in a new window, runs the option as Start does.
 */
public class DoubleClickRunTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void doubleClickOnALeafRunsIt() throws Exception {
		Automation auto = new Automation(tmp.getRoot());
		FileUtils.copyFile(new File("automation/InputFiles/ReconDemo.xls"), auto.input("ReconDemo.xls"));
		Frame window = auto.window();
		// Both steps run on the event thread and are complete before QAAutomationGUI.app is read
		// below. The count 2 passed to press makes the press a double click.
		SwingUtilities.invokeAndWait(() -> {
			Automation.find(window, JComboBox.class).get(0).setSelectedItem("HEADLESS");
			Automation.press(window, "ReconDemo", 2);
		});
		// The join must come after invokeAndWait, because the double click sets app. Without it,
		// the checks below would race the run.
		QAAutomationGUI.app.join();

		assertEquals(1, new File(auto.root, "OutputFiles").list((d, n) -> n.startsWith("Output_ReconDemo_")).length);
		// The workbook yields two test cases, of which one passes, so the counters read 2 and 1.
		assertEquals("2", AutomationGUIComponents.totLbl.getText().trim());
		assertEquals("1", AutomationGUIComponents.passLbl.getText().trim());
		assertTrue(AutomationGUIComponents.jButton2.isEnabled());
	}
}
