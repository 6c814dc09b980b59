/*
 * Runs each inherited check through the StepRows helpers twice, once on an element where it must
 * pass and once where it must fail, and then asserts the root cause of the failure by its message
 * or its class.
 */
package com.renrevan.qaautomation.handler;

import static org.junit.Assert.assertEquals;

import com.renrevan.qaautomation.exception.DataMatchException;
import com.renrevan.qaautomation.exception.ElementDisabledException;
import com.renrevan.qaautomation.exception.ElementInvisibleException;

import org.junit.Test;

/**
 * The checks every handler inherits: present, absent, visible, hidden, enabled, disabled, the
 * wait for a page element.
 */
public class AbstractElementHandlerTest extends StepRows {

	@Test
	public void presenceVisibilityAndStateChecks() throws Exception {
		step("TextField", "IsAvailable", "city");
		assertEquals("Element is not available", fails("TextField", "IsAvailable", "town").getMessage());
		step("TextField", "IsNotAvailable", "town");
		assertEquals("Element is Available", fails("TextField", "IsNotAvailable", "city").getMessage());
		step("Div", "Visible", "msg");
		assertEquals(ElementInvisibleException.class, fails("Div", "Visible", "hint").getClass());
		step("Div", "Hidden", "hint");
		assertEquals("Element should be hidden", fails("Div", "Hidden", "msg").getMessage());
		step("TextField", "Enabled", "city");
		assertEquals(ElementDisabledException.class, fails("TextField", "Enabled", "locked").getClass());
		// ObjId works with a name= or id= prefix as well as with a bare id, as the earlier rows
		// show.
		step("TextField", "Disabled", "name=locked");
		assertEquals("Element is not disabled", fails("TextField", "Disabled", "id=city").getMessage());
	}

	@Test
	public void dateDifferenceMustEqualTheExpectedDays() throws Exception {
		step("TextField", "GetDateDiff", "id=from", "", "id=to", "10");
		// The row passes with 10 and fails with 9, so the expected day count must equal the
		// difference exactly rather than act as a bound.
		assertEquals(DataMatchException.class, fails("TextField", "GetDateDiff", "id=from", "", "id=to", "9").getClass());
	}

	@Test
	public void waitForPageRetriesOnceAfterTwentySeconds() throws Exception {
		step("Button", "NClick", "startLate");
		// The late element is looked for only after startLate is clicked; the text check confirms
		// that the wait ended with the element present.
		step("Div", "WaitForPagetoLoad", "id=late");
		assertEquals("Late", text("late"));
	}
}
