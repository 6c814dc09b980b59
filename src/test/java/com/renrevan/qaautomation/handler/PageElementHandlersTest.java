/*
 * Runs window, link, div, span and image rows on the shared page. Clicks are proved by the text
 * the page logs, and checks by a passing row paired with a failing one. The window test runs under
 * the headless driver.
 */
package com.renrevan.qaautomation.handler;

import static org.junit.Assert.assertEquals;

import com.renrevan.qaautomation.exception.DataMatchException;

import java.util.Collections;

import org.junit.Test;
import org.openqa.selenium.NoSuchElementException;

/**
 * Link, Div, Span and Image rows: clicks by id, text and attribute; text and presence checks.
 * URL rows open, switch and close windows under HEADLESS as under Chrome (ChromeRowsTest).
 */
public class PageElementHandlersTest extends StepRows {

	/**
	 * GoToNewTab and GoToURL each take a window index in the Value column, and CloseTab must leave
	 * only the original handle.
	 */
	@Test
	public void newWindowsAreOpenedByIndexAndCloseTabKeepsTheFirst() throws Exception {
		String first = driver.getWindowHandle();
		step("URL", "GoToNewTab", PAGES + "popup.html", "1");
		step("Span", "TextCheck", "Popup");
		step("URL", "SwitchToURL", "", "", "elements");
		step("URL", "GoToURL", PAGES + "popup.html", "2");
		assertEquals("Popup", driver.getTitle());
		step("URL", "CloseTab");
		assertEquals(Collections.singleton(first), driver.getWindowHandles());
		// The driver is switched back to the original window so that the next test's open() loads
		// its page into a live window.
		driver.switchTo().window(first);
	}

	@Test
	public void linkClicksAndChecks() throws Exception {
		assertEquals("home", logged("Link", "IClick", "home"));
		assertEquals("help", logged("Link", "TxtClick", "Help"));
		// Click finds the link by its text, "Home page", whereas IClick finds it by id.
		assertEquals("home", logged("Link", "Click", "Home page"));
		step("Link", "CheckById", "home");
		assertEquals(NoSuchElementException.class, fails("Link", "CheckById", "away").getClass());
		step("Link", "CheckByText", "", "Help");
		// CheckByText reports a missing link with its own message naming the text it looked for.
		assertEquals("Link not found with text : Nope", fails("Link", "CheckByText", "", "Nope").getMessage());
	}

	@Test
	public void divClicksChecksAndPicksADate() throws Exception {
		assertEquals("panel", logged("Div", "Click", "panel"));
		assertEquals("menu", logged("Div", "ClickText", "Menu"));
		assertEquals("region", logged("Div", "AttrClick", "region"));
		// RaClick combines ObjId cfg, UlObj amount and ValueToAdd Edit to find the element it
		// clicks.
		assertEquals("ra", logged("Div", "RaClick", "cfg", "", "amount", "Edit"));
		step("Div", "TextCheck", "Saved");
		assertEquals(NoSuchElementException.class, fails("Div", "TextCheck", "Lost").getClass());
		step("Div", "CheckTextDisplayed", "msg", "Saved");
		assertEquals(DataMatchException.class, fails("Div", "CheckTextDisplayed", "msg", "Lost").getClass());
		step("Div", "SelectDate3", "class=cal", "", "class=cal-month", "class=cal-year");
		// SelectDate3 sets the year and month selects and picks day 21, and the combined string
		// checks all three at once.
		assertEquals("2018 Oct picked 21", selected(".cal-year") + " " + selected(".cal-month") + " " + text("log"));
	}

	@Test
	public void spanClicksAndChecks() throws Exception {
		assertEquals("badge", logged("Span", "Click", "badge"));
		assertEquals("span text", logged("Span", "TextClick", "", "Details"));
		assertEquals("tag", logged("Span", "ClassClick", "tag red"));
		step("Span", "TextCheck", "New");
		assertEquals(NoSuchElementException.class, fails("Span", "TextCheck", "Old").getClass());
		step("Span", "Search", "status", "ready");
		assertEquals("Data not found", fails("Span", "Search", "status", "busy").getMessage());
	}

	@Test
	public void imageClicksAndChecks() throws Exception {
		assertEquals("logo", logged("Image", "Click", "logo"));
		assertEquals("print", logged("Image", "InputTitleClick", "", "", "Print"));
		assertEquals("trash", logged("Image", "PartialIClassClick", "", "", "trash"));
		step("Image", "InputTitleCheck", "", "", "Print");
		assertEquals(NoSuchElementException.class, fails("Image", "InputTitleCheck", "", "", "Fax").getClass());
		// Only that ToggleCheck fails here is asserted; its cause is not checked.
		fails("Image", "ToggleCheck", "toggle", "", "Price");
	}
}
