/*
 * Runs frame, auto-complete and tree rows on the shared page, and confirms each one through the
 * element state the row should leave behind.
 */
package com.renrevan.qaautomation.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.openqa.selenium.By;
import org.openqa.selenium.NoSuchElementException;

/**
 * IFrame, AutoTextField and Entity (tree) rows.
 */
public class FrameTreeAutoTextTest extends StepRows {

	@Test
	public void frameIsEnteredAndLeft() throws Exception {
		step("IFrame", "FocusIn", "inner-frame");
		step("Span", "TextCheck", "Inside");
		step("IFrame", "FocusOut");
		// Once focus has left the frame, its text is no longer found, so lookups are back on the
		// main page.
		assertEquals(NoSuchElementException.class, fails("Span", "TextCheck", "Inside").getClass());
		step("IFrame", "FocusByPartialClass", "frame-b");
		step("Span", "TextCheck", "Inside");
	}

	@Test
	public void autoTextPicksTheFirstSuggestion() throws Exception {
		step("AutoTextField", "TypeId", "fund", "Apex");
		// Typing the prefix Apex leaves the full first suggestion, Apex Fund, in the field.
		assertEquals("Apex Fund", value("#fund"));
	}

	@Test
	public void treeNodesExpand() throws Exception {
		step("Entity", "Expand", "", "Equity");
		// Each expand row is proved by its child list becoming displayed.
		assertTrue(driver.findElement(By.id("eqKids")).isDisplayed());
		step("Entity", "MFExpand", "", "Bonds");
		assertTrue(driver.findElement(By.id("bondKids")).isDisplayed());
	}
}
