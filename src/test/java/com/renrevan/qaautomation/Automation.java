package com.renrevan.qaautomation;

import com.renrevan.qaautomation.core.ProductController;
import com.renrevan.qaautomation.core.QAAutomationApplication;
import com.renrevan.qaautomation.factory.ElementHandlerFactory;
import com.renrevan.qaautomation.pojo.DataRow;
import com.renrevan.qaautomation.ui.AutomationGUIComponents;
import com.renrevan.qaautomation.ui.QAAutomationGUI;
import com.renrevan.qaautomation.util.QAAutomationConstants;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import javax.swing.JComboBox;
import javax.swing.JTree;
import javax.swing.SwingUtilities;

import org.apache.commons.io.FileUtils;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.support.ui.WebDriverWait;

/**
 * Test helper: a copy of the shipped automation folder under a temporary folder, its folders
 * pointed at the copy, and workbooks written from string rows.
 */
public class Automation {

	public final File root;
	public final File conf;

	/**
	 * Copies automation/Config to dir/Config, makes the copy the program's configuration and points
	 * the input, output, error-image and recovery folders of config.properties into dir.
	 */
	public Automation(File dir) throws IOException {
		root = dir;
		conf = new File(dir, "Config");
		FileUtils.copyDirectory(new File("automation/Config"), conf);
		for (String folder : new String[] { "InputFiles", "OutputFiles", "ErrorImages", "recovery" })
			new File(dir, folder).mkdirs();
		set("config", "InputDirectory", dir + "/InputFiles/");
		set("config", "OutputDirectory", dir + "/OutputFiles/");
		set("config", "ImageErrorScreenDirectory", dir + "/ErrorImages/");
		set("config", "RECOVERY_PATH", dir + "/recovery/");
		set("user", "Demo_URL", new File("automation/pages/demo.html").getAbsoluteFile().toURI().toString());
		QAAutomationConstants.CONF_PATH = conf.getPath();
		QAAutomationConstants.AUTOMATION_PATH = dir.getPath();
	}

	/** Sets key in Config/<file>.properties. */
	public void set(String file, String key, String value) throws IOException {
		File f = new File(conf, file + ".properties");
		Properties p = new Properties();
		try (InputStream in = new FileInputStream(f)) {
			p.load(in);
		}
		p.setProperty(key, value);
		try (OutputStream out = new FileOutputStream(f)) {
			p.store(out, null);
		}
	}

	/**
	 * Opens the window on this configuration.
	 */
	public Frame window() {
		QAAutomationApplication.main(new String[] { conf.getPath() });
		return Frame.getFrames()[Frame.getFrames().length - 1];
	}

	/**
	 * In the window, clicks the leaf, picks the browser and presses Start, then waits for the run
	 * thread to end.
	 */
	public static void run(Frame frame, String leaf, String browser) throws Exception {
		start(frame, leaf, browser);
		QAAutomationGUI.app.join();
	}

	/** In the window, clicks the leaf, picks the browser and presses Start. */
	public static void start(Frame frame, String leaf, String browser) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			press(frame, leaf, 1);
			find(frame, JComboBox.class).get(0).setSelectedItem(browser);
			AutomationGUIComponents.jButton1.doClick();
		});
	}

	/**
	 * Presses the mouse on the tree's leaf (on the event thread), once for each click count up to
	 * clicks, as a single or double click does.
	 */
	public static void press(Frame frame, String leaf, int clicks) {
		JTree tree = find(frame, JTree.class).get(0);
		for (int i = 0; i < tree.getRowCount(); i++)
			if (tree.getPathForRow(i).getLastPathComponent().toString().equals(leaf)) {
				Rectangle r = tree.getRowBounds(i);
				for (int count = 1; count <= clicks; count++)
					tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_PRESSED, 0, 0, r.x + 2, r.y + 2, count,
							false, MouseEvent.BUTTON1));
			}
	}

	public static <T> List<T> find(Container root, Class<T> type) {
		List<T> found = new ArrayList<T>();
		for (Component c : root.getComponents()) {
			if (type.isInstance(c))
				found.add(type.cast(c));
			if (c instanceof Container)
				found.addAll(find((Container) c, type));
		}
		return found;
	}

	public File input(String name) {
		return new File(root, "InputFiles/" + name);
	}

	/**
	 * Writes a workbook (.xls or .xlsx by name) from name, rows pairs of String or Double cells; a
	 * null row is left out, and a null cell is not created.
	 */
	public static File workbook(File file, Object... sheets) throws IOException {
		try (Workbook wb = file.getName().endsWith(".xlsx") ? new XSSFWorkbook() : new HSSFWorkbook();
				OutputStream out = new FileOutputStream(file)) {
			for (int s = 0; s < sheets.length; s += 2) {
				Sheet sheet = wb.createSheet((String) sheets[s]);
				Object[][] rows = (Object[][]) sheets[s + 1];
				for (int r = 0; r < rows.length; r++) {
					if (rows[r] == null)
						continue;
					Row row = sheet.createRow(r);
					for (int c = 0; c < rows[r].length; c++)
						if (rows[r][c] instanceof Double)
							row.createCell(c).setCellValue((Double) rows[r][c]);
						else if (rows[r][c] != null)
							row.createCell(c).setCellValue((String) rows[r][c]);
				}
			}
			wb.write(out);
		}
		return file;
	}

	/**
	 * Runs a step row as the engine does: read from a sheet row (Sleep "", test case TC_1) into a
	 * DataRow and run through the handler its Type names (no browser for a null driver); cells are the sheet's columns ObjName,
	 * ObjId, Type, Action, Value, UlObj, ValueToAdd.
	 */
	public static void step(WebDriver driver, String... cells) throws Exception {
		if (ElementHandlerFactory.cmpHdlrMap == null)
			new ElementHandlerFactory();
		Row sheetRow = new HSSFWorkbook().createSheet().createRow(1);
		String[] all = Arrays.copyOf(cells, 9);
		all[8] = "TC_1";
		for (int i = 0; i < all.length; i++)
			if (all[i] != null)
				sheetRow.createCell(i + 1).setCellValue(all[i]);
		DataRow row = new DataRow(sheetRow);
		if (driver != null)
			ProductController.wait = new WebDriverWait(driver, 15);
		ElementHandlerFactory.getComponentHandler(row).elementAction(driver, row);
	}

	/** Runs a step row that must fail, and returns the message of the action's exception. */
	public static String failure(WebDriver driver, String... cells) throws Exception {
		try {
			step(driver, cells);
		} catch (InvocationTargetException e) {
			return e.getCause().getMessage();
		}
		throw new AssertionError("The step passed: " + String.join(",", cells));
	}
}
