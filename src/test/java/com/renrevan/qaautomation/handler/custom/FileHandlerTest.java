/*
 * Exercises the File handler's file-system actions on one temporary folder shared by every test in
 * the class: copy, rename, archive, unzip, folder creation, download checks, reading CSV and Excel
 * into GridData, storing values as user properties, and text, XML and Excel comparisons. The setup
 * points user.home and DataDirectory at that root and reloads GenericController's properties, so
 * relative names in rows resolve under root or root/Data. The helpers file and failure wrap
 * Automation.step and Automation.failure with no driver. write and read move UTF-8 text into and
 * out of files under root.
 */
package com.renrevan.qaautomation.handler.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.renrevan.qaautomation.Automation;
import com.renrevan.qaautomation.core.GenericController;
import com.renrevan.qaautomation.pojo.GridData;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.commons.io.FileUtils;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Step rows of type File on files of a temporary automation folder, which is also the user's
 * home (its Downloads folder holds the downloads).
 */
public class FileHandlerTest {

	/**
	 * A class rule, so the static setup and every test see the same root.
	 */
	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();
	static File root;

	@BeforeClass
	public static void automation() throws Exception {
		root = tmp.getRoot();
		// Set before the properties are loaded and before any step runs.
		System.setProperty("user.home", root.getPath());
		// DataDirectory ends in a slash, so names appended to it land inside root/Data.
		new Automation(root).set("config", "DataDirectory", root + "/Data/");
		// Reloaded after the set call so the handler sees the new DataDirectory.
		GenericController.loadProperties();
		new File(root, "Data").mkdir();
	}

	/**
	 * The arguments follow the row's cells after the type: action, object id, value, ulObj and
	 * value to add, with File fixed as the type.
	 */
	static void file(String action, String objId, String value, String ulObj, String valueToAdd) throws Exception {
		Automation.step(null, "", objId, "File", action, value, ulObj, valueToAdd);
	}

	static String failure(String action, String objId, String value, String ulObj, String valueToAdd) throws Exception {
		return Automation.failure(null, "", objId, "File", action, value, ulObj, valueToAdd);
	}

	/**
	 * FileUtils creates missing parent folders such as in/ or Downloads/. The returned path is
	 * built with a forward slash for use in row cells.
	 */
	static String write(String name, String text) throws IOException {
		FileUtils.writeStringToFile(new File(root, name), text, "UTF-8");
		return root + "/" + name;
	}

	static String read(String name) throws IOException {
		return FileUtils.readFileToString(new File(root, name), "UTF-8");
	}

	@Test
	public void filesAreCopiedRenamedArchivedUnzippedMovedFromDownloadsAndFoldersMade() throws Exception {
		file("CopyFile", "", write("a.txt", "Trade ACME"), "", root + "/b.txt");
		// RenameFile takes the folder as object id and the bare name as value; the target is given
		// as a full path.
		file("RenameFile", root.getPath(), "b.txt", "", root + "/c.txt");
		assertEquals("Trade ACME", read("c.txt"));
		assertFalse(new File(root, "b.txt").exists());

		write("in/report.csv", "x");
		new File(root, "out").mkdir();
		file("Archive", "in", "out", "", "");
		// The archived copy gets a stamp between its base name and extension: a four-digit group,
		// then five underscore-led two-digit groups.
		assertTrue(new File(root, "out").list()[0].matches("report_\\d{4}(_\\d\\d){5}\\.csv"));

		// The zip holds an explicit directory entry before the file, so unzip has to handle both
		// kinds of entry.
		try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(root, "x.zip")))) {
			zip.putNextEntry(new ZipEntry("d/"));
			zip.putNextEntry(new ZipEntry("d/e.txt"));
			zip.write("unzipped".getBytes());
		}
		// The object id is the archive and the value the target folder; the entry's d/ path is
		// kept beneath it.
		file("FileUnzip", root + "/x.zip", root + "/unz", "", "");
		assertEquals("unzipped", read("unz/d/e.txt"));

		file("CreateFolder", "", "made", "", "");
		// CreateFolder puts made in the data folder, and CreateDynamicFolder puts dyn in the
		// folder named by ulObj; with Data both end up under root/Data.
		file("CreateDynamicFolder", "", "dyn", "Data", "");
		assertTrue(new File(root, "Data/made").isDirectory() && new File(root, "Data/dyn").isDirectory());

		// old.csv is backdated by a minute so that trades_1.csv is the newest download; the
		// failure message names that newest file.
		new File(write("Downloads/old.csv", "o")).setLastModified(System.currentTimeMillis() - 60000);
		write("Downloads/trades_1.csv", "t");
		file("VerifyDownload", "trades", "", "", "");
		assertEquals("File Not Downloaded...Latest file is : trades_1.csv", failure("VerifyDownload", "invoice", "", "", ""));
		// Takes the newest download, renames it to trades.csv and moves it into Data/made,
		// removing it from Downloads.
		file("MoveAndRenameFile", "", "trades.csv", "", "made");
		assertEquals("t", read("Data/made/trades.csv"));
		assertFalse(new File(root, "Downloads/trades_1.csv").exists());
	}

	@Test
	public void csvAndExcelAreReadIntoGridDataAndItsValuesStoredAsProperties() throws Exception {
		// GridData is a static list, so it is cleared first to keep the index-based assertions
		// free of earlier rows.
		GridData.getOrderedGridData().clear();
		// The trailing 7 is a one-cell line; ReadFile stores it as a Count entry, not as a row
		// under the header's columns.
		write("Data/cases.csv", "Case,Title,Priority,Client,Version,Raised On,Area,Pending At\n1,Login,2,ACME,4.9,01-Jan-2024,UI,QA\n7\n");
		file("ReadFile", "", "Data/cases.csv", "", "");
		assertEquals("[{Case=1, Title=Login, Priority=2, Client=ACME, Version=4.9, Raised On=01-Jan-2024, Area=UI, Pending At=QA}, "
				+ "{Count=7}]", GridData.getOrderedGridData().toString());
		Automation.workbook(new File(root, "cases.xlsx"), "Cases", new String[][] {
				{ "Date", "S.No", "Case", "Title", "Priority", "Client", "Version", "Raised On", "Area", "Pending At" },
				{ "d", "1", "1", "Login", "2", "ACME", "4.9", "01-Jan-2024", "UI", "Dev" } });
		// Case 1's row in the sheet takes Area and Pending At from the CSV row still held in
		// GridData, so Dev becomes QA.
		file("CheckAndWrite", "Case", "cases.xlsx", "Cases", "2");
		try (FileInputStream in = new FileInputStream(new File(root, "cases.xlsx"))) {
			Row known = new XSSFWorkbook(in).getSheet("Cases").getRow(1);
			assertEquals("UI QA", known.getCell(8) + " " + known.getCell(9));
		}

		GridData.getOrderedGridData().clear();
		// A first sheet named Notes checks that the action picks its sheet by name, not by
		// position.
		Automation.workbook(new File(root, "trades.xlsx"), "Notes", new String[][] { { "x" } }, "Trades",
				new String[][] { { "Id", "Security" }, { "1", "" }, { "2", "ACME" }, { "3", "IBM" }, { "4", "" } });
		file("StoreExcelData", "", root + "/trades.xlsx", "Trades", "");
		// Index 1 holds Id 2, so the header is not stored and the row with Id 1 is kept even
		// though its Security is empty.
		assertEquals("{Id=2, Security=ACME}", GridData.getOrderedGridData().get(1).toString());
		// Against the stored Security values, First gives ACME, and Last and the index 2 both give
		// IBM, as the assertion below traces.
		file("StoreFromExcelContain", "first", "", "First", "Security");
		file("StoreFromExcelContain", "last", "", "Last", "Security");
		file("StoreFromExcelContain", "third", "", "2", "Security");
		assertEquals("ACME IBM IBM", GenericController.usrprop.getProperty("first") + " "
				+ GenericController.usrprop.getProperty("last") + " " + GenericController.usrprop.getProperty("third"));

		// The value is written to root/Config/user.properties, which the next lines read back with
		// Properties.
		file("WriteFormNameToConfig", "FormName", "Trade Form", "", "");
		Properties user = new Properties();
		try (FileInputStream in = new FileInputStream(new File(root, "Config/user.properties"))) {
			user.load(in);
		}
		assertEquals("Trade Form", user.getProperty("FormName"));
	}

	@Test
	public void createUsersFailsOnABadNumber() throws Exception {
		// The value ten is parsed as a number, so the failure text is the exception's toString.
		assertEquals("java.lang.NumberFormatException: For input string: \"ten\"", failure("CreateUsers", "", "ten", "user", "1"));
	}

	@Test
	public void textIsReplacedAndTextXmlAndExcelFilesCompared() throws Exception {
		// ulObj is the text to find and value its replacement: ACME becomes IBM, and the result is
		// written to cmp/trade_1.txt.
		file("UpdateFile", write("template.txt", "Trade ACME 100"), "IBM", "ACME", root + "/cmp/trade_1.txt");
		// The object id is the golden file and the value a path prefix; the written trade_1.txt
		// holds Trade IBM 100, so it matches.
		file("CompareFiles", write("golden.txt", "Trade IBM 100"), root + "/cmp/trade", "", "");
		assertEquals("None of the files match with the golden copy. Check Log for details",
				failure("CompareFiles", write("golden2.txt", "Trade XYZ 100"), root + "/cmp/trade", "", ""));

		String xml = write("trades.xml", "<trades><trade><id>1</id><sec>ACME</sec></trade><trade><id>2</id><sec>IBM</sec></trade></trades>");
		String ibm = write("ibm.xml", "<sec>IBM</sec>"), msft = write("msft.xml", "<sec>MSFT</sec>");
		// Inside the trade element whose id is 2, sec must equal the golden file's IBM.
		file("XMLCompare", ibm, "<trade>", "<id>2</id>", xml);
		assertEquals("Data in Golden Copy does not match with downloaded copy", failure("XMLCompare", msft, "<trade>", "<id>2</id>", xml));
		file("NegXMLCompare", msft, "<trade>", "<id>2</id>", xml);
		assertEquals("Data in Golden Copy matches with downloaded copy", failure("NegXMLCompare", ibm, "<trade>", "<id>2</id>", xml));
		// With no tag and no key, the whole golden file is looked for in the downloaded one.
		assertEquals("Data in file " + ibm + " is present in downloaded file " + xml, failure("NegXMLCompare", ibm, "", "", xml));
		assertEquals("Provided tag is present", failure("NegXMLCompare", "", "<trade>", "<id>9</id>", xml));

		String[][] acme = { { "Id", "Security" }, { "1", "ACME" } };
		Automation.workbook(new File(root, "golden.xlsx"), "Trades", acme);
		// The same rows saved as .xls and as .xlsx compare equal, so the comparison reads both
		// formats.
		Automation.workbook(new File(root, "same.xls"), "Trades", acme);
		Automation.workbook(new File(root, "other.xlsx"), "Trades", new String[][] { { "Id", "Security" }, { "1", "IBM" } });
		// Object id is the golden workbook, value 1, ulObj the workbook to compare, and the last
		// cell the sheet name.
		file("CompareExcel", root + "/golden.xlsx", "1", root + "/same.xls", "Trades");
		assertEquals("Data mismatch failed", failure("CompareExcel", root + "/golden.xlsx", "1", root + "/other.xlsx", "Trades"));
	}
}
