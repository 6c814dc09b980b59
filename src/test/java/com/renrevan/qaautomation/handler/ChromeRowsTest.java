/*
 * Runs the StepRows helpers in Chrome instead of the headless driver, for rows whose outcome
 * depends on the browser. chrome() replaces the shared driver before any test runs. The window
 * test opens, switches and closes windows and checks the error cases. The confirm test clicks ask
 * and reads the page's log for the answer given. The remaining tests cover an upload and the value
 * checks on a typed field.
 */
package com.renrevan.qaautomation.handler;

import static org.junit.Assert.assertEquals;

import com.renrevan.qaautomation.exception.DataMatchException;
import com.renrevan.qaautomation.exception.ProductException;
import com.renrevan.qaautomation.factory.WebDriverFactory;
import com.renrevan.qaautomation.util.BrowserUtil;
import com.renrevan.qaautomation.util.ConfigFileReader;

import org.junit.BeforeClass;
import org.junit.Test;
import org.openqa.selenium.NoAlertPresentException;

/**
 * Rows in Chrome. URL: go to a URL, open, switch and close windows, accept and dismiss a confirm
 * (HtmlUnit opens no blank window and answers confirm() itself). TextField: the field value the
 * checks read (Chrome looks attribute names up as written). File: a template upload.
 */
public class ChromeRowsTest extends StepRows {

	@BeforeClass
	public static void chrome() throws Exception {
		driver.quit();
		auto.set("config", "chromeLog", tmp.getRoot() + "/chromedriver.log");
		ConfigFileReader.loadCommonProperties();
		driver = WebDriverFactory.getChromeDriver(BrowserUtil.getOsBitNum(), "");
	}

	@Test
	public void windowsOpenSwitchAndClose() throws Exception {
		step("URL", "GoToNewTab", PAGES + "popup.html", "1");
		assertEquals("Popup", driver.getTitle());
		step("URL", "SwitchToURL", "", "", "ELEMENTS.html");
		assertEquals("Elements", driver.getTitle());
		step("URL", "CloseSingleTab", "", "", "popup");
		// Switching to popup fails with DataMatchException after CloseSingleTab, which shows that
		// the popup window is gone.
		assertEquals(DataMatchException.class, fails("URL", "SwitchToURL", "", "", "popup").getClass());
		step("URL", "GoToURL", PAGES + "popup.html", "1");
		step("URL", "CloseTab");
		// "elements" finds the window that "ELEMENTS.html" found above, so the URL match ignores
		// case.
		step("URL", "SwitchToURL", "", "", "elements");
		step("URL", "Goto", PAGES + "popup.html");
		assertEquals("Popup", driver.getTitle());
		// Goto loads the page into the current window, so only one handle remains after it.
		assertEquals(1, driver.getWindowHandles().size());
		// A page carrying that text makes GoTo raise ProductException.
		assertEquals(ProductException.class, fails("URL", "GoTo", "data:text/html,Exception occured").getClass());
	}

	@Test
	public void confirmIsAcceptedOrDismissed() throws Exception {
		step("Button", "NClick", "ask");
		// Reject dismisses the confirm, and the page logs "no"; Accept logs "yes".
		assertEquals("no", logged("URL", "AcceptAlert", "Sure", "Reject"));
		step("Button", "NClick", "ask");
		assertEquals("yes", logged("URL", "AcceptAlert", "Sure", "Accept"));
		step("Button", "NClick", "ask");
		// A confirm is open, but a row whose text differs from it raises NoAlertPresentException,
		// so the text must match.
		assertEquals(NoAlertPresentException.class, fails("URL", "AcceptAlert", "Other", "Accept").getClass());
	}

	@Test
	public void templateUploadSendsTheFileOfTheDataFolder() throws Exception {
		assertEquals("request.json", logged("File", "TemplateUpload", "upl", "request.json", "send"));
	}

	@Test
	public void valueChecksReadTheField() throws Exception {
		step("TextField", "Type", "city", "Pune");
		step("TextField", "Match", "city", "Pune");
		step("TextField", "Mismatch", "city", "Rome");
	}
}
