/*
 * Exercises the Scheduler menu end to end. It picks ReconDemo as the run option, then creates,
 * updates and deletes one task through the Scheduler windows. After each step it checks the
 * closing message and the task table at SCHTASKS_TABLE, one tab-separated line per task: name,
 * schedule, day, time and script. The static helpers open and press are shared with
 * SettingMenuTest. Because press disposes the window it used, each step opens a fresh one.
 */
package com.renrevan.qaautomation.ui;

import static com.renrevan.qaautomation.Automation.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.renrevan.qaautomation.Automation;

import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.apache.commons.io.FileUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Scheduler > Create, Update and Delete from the window, against the schtasks.exe stand-in's table
 * (SCHTASKS_TABLE, set by the build).
 */
public class SchedulerMenuTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	/**
	 * SCHTASKS_TABLE must be set in the environment; a missing variable makes new File(null) throw
	 * NullPointerException when the test object is built.
	 */
	File table = new File(System.getenv("SCHTASKS_TABLE"));

	@Test
	public void createUpdateAndDeleteKeepTheTaskTable() throws Exception {
		Automation auto = new Automation(tmp.getRoot());
		FileUtils.copyFileToDirectory(new File("automation/taskdelete.lnk"), auto.root);
		// Deleting the table first makes tasks() start from an empty list.
		table.delete();
		Frame window = auto.window();
		// A single press selects the leaf and sets runOption, which Create later stores.
		SwingUtilities.invokeAndWait(() -> Automation.press(window, "ReconDemo", 1));
		assertEquals("ReconDemo", ApplicationThread.runOption);

		JFrame dialog = open(0);
		SwingUtilities.invokeAndWait(() -> {
			find(dialog, JTextField.class).get(0).setText("QAAutomation");
			find(dialog, JComboBox.class).get(1).setSelectedItem("Weekly");
			find(dialog, JComboBox.class).get(2).setSelectedItem("WED");
			find(dialog, JTextField.class).get(1).setText("10:30:00");
		});
		// Set writes exactly one line, carrying the name, Weekly, WED and 10:30:00 typed above.
		assertEquals("Task scheduled........", press(dialog, "Set"));
		assertEquals(Collections.singletonList("QAAutomation\tWeekly\tWED\t10:30:00\tautomation/scheduledrun.sh"), tasks());
		Properties stored = new Properties();
		// The run option picked at the start is persisted under RunOption.
		stored.load(new FileInputStream(new File(auto.conf, "scheduler.properties")));
		assertEquals("ReconDemo", stored.getProperty("RunOption"));

		JFrame update = open(1);
		// Only the time field is changed; the expected line shows the other fields keep the values
		// stored by Create.
		SwingUtilities.invokeAndWait(() -> find(update, JTextField.class).get(1).setText("11:45:00"));
		assertEquals("Task updated........", press(update, "Update"));
		assertEquals(Collections.singletonList("QAAutomation\tWeekly\tWED\t11:45:00\tautomation/scheduledrun.sh"), tasks());

		assertEquals("Task deleted........", press(open(2), "Delete"));
		// The table is polled every 200 ms for up to 10 s, since deletion may reach the table
		// after the message appears.
		for (long end = System.currentTimeMillis() + 10000; !tasks().isEmpty() && System.currentTimeMillis() < end;)
			Thread.sleep(200);
		assertEquals(Collections.emptyList(), tasks());
	}

	/** Picks Scheduler > Create (0), Update (1) or Delete (2) and returns the Scheduler window it opens. */
	static JFrame open(int item) throws Exception {
		// Menu order matters: item 0 is Create, 1 is Update and 2 is Delete.
		JMenuItem menuItem = AutomationGUIComponents.editMenu.getItem(item);
		SwingUtilities.invokeAndWait(menuItem::doClick);
		JFrame found = null;
		// Frames disposed by an earlier press are not showing and are skipped. If several match,
		// the last one returned wins; null is returned if none does.
		for (Frame f : Frame.getFrames())
			if ("Scheduler".equals(f.getTitle()) && f.isShowing())
				found = (JFrame) f;
		return found;
	}

	/** Presses the window's button so labelled, closes the message it ends with and returns that message. */
	static String press(JFrame window, String label) throws Exception {
		for (JButton b : find(window, JButton.class))
			if (label.equals(b.getText()))
				SwingUtilities.invokeLater(b::doClick);
		JDialog message = null;
		// Polls every 200 ms for up to 30 s for any showing JDialog; the assertion fails if none
		// appears.
		for (long end = System.currentTimeMillis() + 30000; message == null && System.currentTimeMillis() < end; Thread.sleep(200))
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && w.isShowing())
					message = (JDialog) w;
		assertNotNull(message);
		String text = find(message, JOptionPane.class).get(0).getMessage().toString();
		// A final copy for the lambda, which closes the message before the window.
		JDialog shown = message;
		SwingUtilities.invokeAndWait(() -> {
			shown.dispose();
			window.dispose();
		});
		return text;
	}

	List<String> tasks() throws Exception {
		return table.exists() ? Files.readAllLines(table.toPath()) : new ArrayList<String>();
	}
}
