/*
 * Runs the example workbook headless, presses Status and checks the TestCase Execution Status
 * table lists two cases with workbook, sheet, id and result. It then presses Refresh in that
 * window and checks three things: QAAutomationGUI.app is still the same thread, the old window is
 * hidden, and the last frame's table again holds two rows.
 */
package com.renrevan.qaautomation.ui;

import static com.renrevan.qaautomation.Automation.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import com.renrevan.qaautomation.Automation;

import java.awt.Frame;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.apache.commons.io.FileUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The Status button after a run of the example workbook.
 */
public class StatusFrameTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void statusListsTheTestCasesOfTheRun() throws Exception {
		Automation auto = new Automation(tmp.getRoot());
		FileUtils.copyFile(new File("automation/InputFiles/ReconDemo.xls"), auto.input("ReconDemo.xls"));
		Frame window = auto.window();
		Automation.run(window, "ReconDemo", "HEADLESS");
		for (JButton b : find(window, JButton.class))
			if ("Status".equals(b.getText()))
				SwingUtilities.invokeAndWait(b::doClick);

		JTable table = null;
		// The last frame with this title supplies the table; if none matches, table stays null.
		for (Frame f : Frame.getFrames())
			if ("TestCase Execution Status".equals(f.getTitle()))
				table = find(f, JTable.class).get(0);
		assertEquals(2, table.getRowCount());
		String[][] expected = { { "ReconDemo.xls", "Greet", "TC_1", "PASSED" }, { "ReconDemo.xls", "Greet", "TC_2", "FAILED" } };
		for (int r = 0; r < 2; r++)
			for (int c = 0; c < 4; c++)
				assertEquals(expected[r][c], table.getValueAt(r, c));

		// Refresh lists the test cases again in a new window and starts no run
		Thread run = QAAutomationGUI.app;
		for (JButton b : find(SwingUtilities.getWindowAncestor(table), JButton.class))
			if ("Refresh".equals(b.getText()))
				SwingUtilities.invokeAndWait(b::doClick);
		assertSame(run, QAAutomationGUI.app);
		assertFalse(SwingUtilities.getWindowAncestor(table).isShowing());
		// This relies on the refreshed window being the last entry of Frame.getFrames().
		Frame[] frames = Frame.getFrames();
		assertEquals(2, find(frames[frames.length - 1], JTable.class).get(0).getRowCount());
	}
}
