/*
 * Builds a workbook whose two steps click an element named nope, with WaitForElementCount raised
 * to 120. It first checks that Start with no leaf picked throws NullPointerException and leaves
 * the button states alone. It then runs ReconDemo on another thread and waits until the run thread
 * is inside actionSClick. Finally it presses Stop and checks the thread ends within 10 s and Start
 * is enabled again.
 */
package com.renrevan.qaautomation.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.renrevan.qaautomation.Automation;

import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;

import javax.swing.SwingUtilities;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Start with no leaf picked, and Stop pressed while a step's action waits for an element.
 */
public class StopRunTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void startWithoutLeafKeepsButtonsAndStopEndsTheRunThread() throws Exception {
		Automation auto = new Automation(tmp.getRoot());
		auto.set("user", "WaitForElementCount", "120");
		Automation.workbook(auto.input("ReconDemo.xls"),
				"Main", new String[][] { { "Sheet" }, { "Wait", "", "", "", "1" } },
				"Wait", new String[][] { { "Flow" }, { "Wait", "", "nope", "Button", "SClick", "", "", "", "", "TC_1" }, { "End" },
						{ "Again", "", "nope", "Button", "SClick", "", "", "", "", "TC_2" }, { "End" } });
		Frame window = auto.window();
		// Start with no leaf picked fails without switching the buttons
		try {
			// Without an exception the test goes on; with one, its cause must be a
			// NullPointerException.
			SwingUtilities.invokeAndWait(() -> AutomationGUIComponents.jButton1.doClick());
		} catch (InvocationTargetException e) {
			assertTrue(e.getCause() instanceof NullPointerException);
		}
		assertTrue(AutomationGUIComponents.jButton1.isEnabled());
		assertFalse(AutomationGUIComponents.jButton2.isEnabled());

		// The run gets its own thread so this thread can watch the run thread's stack and press
		// Stop.
		new Thread(() -> {
			try {
				Automation.run(window, "ReconDemo", "HEADLESS");
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}).start();
		// The run thread's stack is polled every 200 ms for up to 60 s until it shows
		// actionSClick.
		for (long end = System.currentTimeMillis() + 60000; System.currentTimeMillis() < end; Thread.sleep(200))
			if (QAAutomationGUI.app != null && Arrays.toString(QAAutomationGUI.app.getStackTrace()).contains("actionSClick"))
				break;
		ApplicationThread run = QAAutomationGUI.app;
		assertTrue(run.isAlive());

		SwingUtilities.invokeAndWait(() -> AutomationGUIComponents.jButton2.doClick());
		// join waits at most 10 s; the assertion then checks that Stop ended the thread.
		run.join(10000);
		assertFalse(run.isAlive());
		assertTrue(AutomationGUIComponents.jButton1.isEnabled());
	}
}
