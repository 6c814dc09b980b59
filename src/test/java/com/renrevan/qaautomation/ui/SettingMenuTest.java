/*
 * Opens the Setting menu's Config and Opera Option windows from one main window, built once in
 * openWindow and shared through static fields. The Config test sets RetryCount to 3 and saves. It
 * checks that user.properties is written with sorted keys and reloaded into
 * CommonPropertyLoader.userProp, and that loading a missing file throws. The Opera Option test
 * sends mouse clicks to a cell and to a header of the options table, then checks the per-section
 * selection that Save passes to RunConfig.
 */
package com.renrevan.qaautomation.ui;

import static com.renrevan.qaautomation.Automation.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.renrevan.qaautomation.Automation;
import com.renrevan.qaautomation.pojo.RunConfig;
import com.renrevan.qaautomation.util.CommonPropertyLoader;

import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Setting > Config and Setting > Opera Option from the window.
 */
public class SettingMenuTest {

	/**
	 * A class-level rule keeps the folder alive as long as the static window that uses it.
	 */
	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();
	static Automation auto;
	static Frame window;

	@BeforeClass
	public static void openWindow() throws Exception {
		auto = new Automation(tmp.getRoot());
		window = auto.window();
	}

	@Test
	public void configSaveWritesUserPropertiesSortedAndReloadsThem() throws Exception {
		JFrame config = open("Config");
		JTable table = find(config, JTable.class).get(0);
		SwingUtilities.invokeAndWait(() -> {
			// Every row whose column 0 reads RetryCount gets 3 in column 1, set on the event
			// thread.
			for (int i = 0; i < table.getRowCount(); i++)
				if ("RetryCount".equals(table.getValueAt(i, 0)))
					table.setValueAt("3", i, 1);
		});
		// press closes both the message and the Config window.
		assertEquals("Configurations saved successfully..", SchedulerMenuTest.press(config, "Save"));

		List<String> keys = new ArrayList<String>();
		// Comment lines are skipped and the key is the text before the first '='. Every other line
		// must therefore hold '=', or substring throws.
		for (String line : Files.readAllLines(new File(auto.conf, "user.properties").toPath()))
			if (!line.startsWith("#"))
				keys.add(line.substring(0, line.indexOf('=')));
		List<String> sorted = new ArrayList<String>(keys);
		// sort(null) uses natural String order, so the check is that the file order equals
		// lexicographic order.
		sorted.sort(null);
		assertEquals(sorted, keys);
		assertTrue(keys.contains("Demo_URL") && keys.contains("Mail_Activate"));
		// the file is reloaded once the message is closed
		for (long end = System.currentTimeMillis() + 5000; !"3".equals(CommonPropertyLoader.userProp.getProperty("RetryCount"))
				&& System.currentTimeMillis() < end;)
			Thread.sleep(100);
		assertEquals("3", CommonPropertyLoader.userProp.getProperty("RetryCount"));

		// a settings file that cannot be opened fails its load
		File user = new File(auto.conf, "user.properties");
		// The bytes are kept so the finally block restores the file in the folder shared with the
		// other test.
		byte[] saved = Files.readAllBytes(user.toPath());
		assertTrue(user.delete());
		try {
			// With the file deleted, the load must throw FileNotFoundException; any other outcome
			// reaches fail.
			CommonPropertyLoader.loadUserPropertyFile();
			fail("a missing user.properties was loaded");
		} catch (FileNotFoundException expected) {
		} finally {
			Files.write(user.toPath(), saved);
		}
	}

	@Test
	public void operaOptionClicksKeepDependentBoxesAndSaveHandsTheSelectionToRunConfig() throws Exception {
		JFrame options = open("Opera Option");
		JTable table = find(options, JTable.class).get(0);
		List<Integer> changed = new ArrayList<Integer>();
		SwingUtilities.invokeAndWait(() -> {
			// a click on Grade III of the first row; the table's listener then checks Grade I and II
			Rectangle cell = table.getCellRect(0, 3, true);
			// Press, release and click are sent in order at the cell's centre, so the table's
			// mouse listeners see one full click.
			for (int id : new int[] { MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED })
				table.dispatchEvent(new MouseEvent(table, id, 0, 0, cell.x + cell.width / 2, cell.y + cell.height / 2, 1, false, MouseEvent.BUTTON1));
			// The listener is added after the cell click, so it records only changes caused by the
			// header click.
			table.getModel().addTableModelListener(e -> changed.add(e.getColumn()));
			// a click on the Grade I header checks Grade I in every row
			Rectangle head = table.getTableHeader().getHeaderRect(1);
			table.getTableHeader().dispatchEvent(new MouseEvent(table.getTableHeader(), MouseEvent.MOUSE_CLICKED, 0, 0,
					head.x + head.width / 2, head.y + 5, 1, false, MouseEvent.BUTTON1));
		});
		// Column 1, Grade I, must appear among the changed columns.
		assertTrue(changed.contains(1));
		for (JButton b : find(options, JButton.class))
			if ("Save".equals(b.getText()))
				SwingUtilities.invokeAndWait(b::doClick);
		assertEquals("true,true,true,false", RunConfig.getSelection().get("Section1"));
		assertEquals("true,false,false,false", RunConfig.getSelection().get("Section12"));
		assertEquals(12, RunConfig.getSelection().size());
	}

	/** Picks Setting > item and returns the window it opens. */
	static JFrame open(String item) throws Exception {
		// Every menu is walked, but only the item with the exact text under the menu titled
		// Setting is clicked.
		for (JMenu menu : find(window, JMenu.class))
			for (int i = 0; i < menu.getItemCount(); i++) {
				JMenuItem menuItem = menu.getItem(i);
				if ("Setting".equals(menu.getText()) && item.equals(menuItem.getText()))
					SwingUtilities.invokeAndWait(menuItem::doClick);
			}
		JFrame found = null;
		for (Frame f : Frame.getFrames())
			if (f.isShowing() && f != window && f.getTitle().startsWith(item.split(" ")[0]))
				found = (JFrame) f;
		return found;
	}
}
