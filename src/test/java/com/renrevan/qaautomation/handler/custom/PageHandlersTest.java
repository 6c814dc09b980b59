/*
 * Runs step rows of several handler types against one local page in a single headless browser,
 * held in GenericController.driver for the whole class. The driver is created once, the page is
 * reloaded before every test so each starts from a fresh DOM, and the driver is quit after all
 * tests. step and failure pass the shared driver together with the row's cells. out reads the
 * page's out element, where the page writes a text trace of the clicks it sees, so tests can
 * assert which actions happened and in what order.
 */
package com.renrevan.qaautomation.handler.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.renrevan.qaautomation.Automation;
import com.renrevan.qaautomation.core.GenericController;
import com.renrevan.qaautomation.factory.WebDriverFactory;
import com.renrevan.qaautomation.pojo.GridData;

import java.io.File;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.openqa.selenium.By;

/**
 * Step rows of the types Table, Grid, DashBoard, Asset, Default and File (Clone) on a local page
 * under HEADLESS, each run through the handler that handler.properties names for its type.
 */
public class PageHandlersTest {

	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();

	@BeforeClass
	public static void browser() throws Exception {
		new Automation(tmp.getRoot());
		// The driver goes into the shared field because SwitchTo and RevertBrowser swap that
		// field, as the Default test checks.
		GenericController.driver = WebDriverFactory.getHeadLessDriver();
	}

	@AfterClass
	public static void quit() {
		GenericController.driver.quit();
	}

	@Before
	public void page() {
		// Reloaded for every test so clicks and radio selections from one test do not carry into
		// the next.
		GenericController.driver.get(new File("src/test/resources/pages/handlers.html").toURI().toString());
	}

	static void step(String... cells) throws Exception {
		Automation.step(GenericController.driver, cells);
	}

	static String failure(String... cells) throws Exception {
		return Automation.failure(GenericController.driver, cells);
	}

	static String out() {
		return GenericController.driver.findElement(By.id("out")).getText();
	}

	@Test
	public void tableIsReadVerifiedSortCheckedAndClicked() throws Exception {
		// GridData is shared static state; clearing it makes the size of 2 count only this table's
		// rows.
		GridData.getGridData().clear();
		step("", "t", "Table", "GetTableByTitle", "", "", "");
		assertEquals(2, GridData.getGridData().size());
		assertEquals("Bern", GridData.getGridData().get(1).get("City"));
		step("", "t", "Table", "VerifyTableData", "Bern", "City", "");
		assertEquals("The value Paris does not exist in the table under the column City",
				failure("", "t", "Table", "VerifyTableData", "Paris", "City", ""));
		// id=t finds the table by locator; the last cell names the column whose values must be in
		// alphabetical order.
		step("", "id=t", "Table", "AlphaSort", "", "", "Name");
		assertEquals("Column 'City' is not in Alphabetical Order", failure("", "id=t", "Table", "AlphaSort", "", "", "City"));
		// The Total cell must read 2; with 3 the row fails with the count message.
		step("", "", "Table", "CountCheck", "Total", "", "2");
		assertEquals("Count didn't matched.", failure("", "", "Table", "CountCheck", "Total", "", "3"));
		step("", "", "Table", "CellClick", "Beta", "", "");
		step("", "t", "Table", "CTX", "Alpha", "Open", "");
		assertEquals("cell Beta;open Alpha;", out());
	}

	/**
	 * The timeout makes a row that keeps waiting fail the test instead of hanging it.
	 */
	@Test(timeout = 60000)
	public void dashBoardTilesAndTaskStatusRowsAreChecked() throws Exception {
		// The value is the recon name followed by its expected counts; the row passes with the
		// extra trailing item.
		step("", "tiles", "Table", "DashBoardStatusNew", "ReconB,10,3,1,0,0,extra", "", "");
		step("", "tasks", "Table", "TaskStatus1", "Task19,ReconA", "", "PASSED");
		assertEquals("No row found for task Task19 and recon ReconA with status FAILED",
				failure("", "tasks", "Table", "TaskStatus1", "Task19,ReconA", "", "FAILED"));
		// ulObj pairs a column with its expected value, and the last cell pairs a column with its
		// date pattern, each split at the pipe.
		step("", "taskgrid", "Table", "TaskStatusCheck", "TaskA", "Status|PASSED", "Date|dd/MM/yyyy");
	}

	@Test
	public void pagedGridIsReadIntoGridDataVerifiedAndItsContextMenuChecked() throws Exception {
		step("", "", "Grid", "ClearGridData", "", "", "");
		// The last cell names the next-page control, so every page is read; the count check that
		// follows expects 3 rows in all.
		step("", "g_repeatedBodyDiv", "Grid", "GetGridData", "", "", "g_next");
		step("", "", "Grid", "VerifyGridCount", "3", "", "");
		// The object id is the key column and the last cell the key value; ulObj is the column to
		// check and value its expected text, so Gamma's Qty must be 3.
		step("", "Name", "Grid", "VerifyGridData", "3", "Qty", "Gamma");
		assertEquals("The Data for Qty is '3' instead of '4'", failure("", "Name", "Grid", "VerifyGridData", "4", "Qty", "Gamma"));
		step("", "Name", "Grid", "CheckCTXItems", "Open,Copy", "Alpha", "");
		assertEquals("Option Delete not found", failure("", "Name", "Grid", "CheckCTXItems", "Open,Delete", "Alpha", ""));
		assertEquals("No cell with text Zeta found", failure("", "Name", "Grid", "CheckCTXItems", "Open", "Zeta", ""));
		// Among the cells of sectype Bond, the Qty column must show 5.
		step("", "Qty", "Grid", "CountCheck", "5", "Bond", "");
		assertEquals("No cell with sectype Bond has the text 6", failure("", "Qty", "Grid", "CountCheck", "6", "Bond", ""));
		step("", "cell", "Grid", "CheckSort", "Name", "", "");
		// Zurich,Alpha passes and Alpha,Bern fails, so the pair is checked against the Name column
		// as given.
		step("", "Name", "Grid", "XDetailCheck", "Zurich,Alpha", "", "");
		assertEquals("No row in column Name holds Alpha,Bern", failure("", "Name", "Grid", "XDetailCheck", "Alpha,Bern", "", ""));
	}

	@Test
	public void dashBoardCountsAreCheckedAndStatusAndExpandClicked() throws Exception {
		// The recon name, then two counts; changing the last count to 4 makes the row mismatch.
		step("", "dash", "DashBoard", "ReconStatus", "ReconA,10,3", "", "");
		assertEquals("Data from input excel sheet doesnt match with data on browser",
				failure("", "dash", "DashBoard", "ReconStatus", "ReconA,10,4", "", ""));
		step("", "dashboard", "DashBoard", "Expand", "", "ReconA", "");
		step("", "", "DashBoard", "StatusClick", "", "", "");
		assertEquals("expand;revoke;", out());
	}

	@Test
	public void assetConfigureClicksTheRadioButtonElseTheAssignButton() throws Exception {
		// With the radio r present, Configure clicks it; with none, it clicks the assign button
		// instead, so out records radio, then assign.
		step("", "", "Asset", "Configure", "assign", "r", "");
		step("", "", "Asset", "Configure", "assign", "none", "");
		assertEquals("radio;assign;", out());
		assertTrue(GenericController.driver.findElement(By.id("r")).isSelected());
	}

	@Test
	public void defaultSwitchesToASecondHeadlessBrowserAndBack() throws Exception {
		// Object is enough here, since only identity is compared.
		Object original = GenericController.driver;
		step("", "", "Default", "SwitchTo", "HEADLESS", "", "");
		assertNotSame(original, GenericController.driver);
		// SwitchTo keeps the first browser in clonedDriver, and RevertBrowser puts it back.
		assertSame(original, GenericController.clonedDriver);
		step("", "", "Default", "RevertBrowser", "", "", "");
		assertSame(original, GenericController.driver);
	}

	@Test
	public void fileCloneClicksTheCloneButtonThenTheSaveButton() throws Exception {
		// The object id names the clone button and the value the save button, clicked in that
		// order.
		step("", "clone", "File", "Clone", "save", "", "");
		assertEquals("clone;save;", out());
	}
}
