/*
 * Starts the application with the shipped configuration folder, finds its main window among all
 * AWT frames by title, and reads the visible rows of the product tree. It then presses the
 * ReconDemo leaf on the event thread and checks the shared state the click sets: the run option,
 * the chosen product and the enabled edit menu.
 */
package com.renrevan.qaautomation.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.renrevan.qaautomation.Automation;
import com.renrevan.qaautomation.core.QAAutomationApplication;

import java.awt.Frame;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JTree;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Starts the program with the shipped configuration and reads its window.
 */
public class ApplicationStartTest {

	@Test
	public void windowShowsConfiguredTreeAndLeafClickEnablesScheduler() throws Exception {
		QAAutomationApplication.main(new String[] { "automation/Config" });
		JFrame frame = null;
		// Frame.getFrames lists every frame created in this JVM; if several share the title, the
		// last one found is kept.
		for (Frame f : Frame.getFrames())
			if ("IVP TestMate".equals(f.getTitle()))
				frame = (JFrame) f;
		assertNotNull(frame);
		JTree tree = Automation.find(frame, JTree.class).get(0);
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < tree.getRowCount(); i++)
			rows.add(tree.getPathForRow(i).getLastPathComponent().toString());
		// PRODUCTS must be the first visible row, the tree's root.
		assertEquals(0, rows.indexOf("PRODUCTS"));
		assertTrue(rows.toString(), rows.containsAll(java.util.Arrays.asList("RECON", "Demo", "ReconDemo", "ReconAll")));
		// The edit menu starts disabled; only the leaf press below enables it.
		assertTrue(!AutomationGUIComponents.editMenu.isEnabled());

		JFrame window = frame;
		// The lambda needs an effectively final variable, hence the copy of frame.
		SwingUtilities.invokeAndWait(() -> Automation.press(window, "ReconDemo", 1));
		assertEquals("ReconDemo", ApplicationThread.runOption);
		assertEquals("RECON", MouseEventListner.product.toString());
		assertTrue(AutomationGUIComponents.editMenu.isEnabled());
	}
}
