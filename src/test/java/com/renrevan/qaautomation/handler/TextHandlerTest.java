/*
 * Runs TextField rows that type by each locator kind, then reads every field back in one
 * assertion. The checks pass on the expected value and fail with DataMatchException, or with a
 * message, on any other value.
 */
package com.renrevan.qaautomation.handler;

import static org.junit.Assert.assertEquals;

import com.renrevan.qaautomation.exception.DataMatchException;

import org.junit.Test;

/**
 * TextField rows: typing by id, name, class, label, index, by script and with Enter; Match,
 * Mismatch, the check by label and the validation check.
 */
public class TextHandlerTest extends StepRows {

	@Test
	public void typesIntoTheFieldEachRowLocates() throws Exception {
		step("TextField", "Type", "city", "Pune");
		step("TextField", "TypeName", "zip", "411001");
		step("TextField", "TypeClass", "street", "Main St");
		step("TextField", "RelationalTypeBefore", "", "India", "Country");
		// TypeByIndex takes an attribute pair as ObjId and a 1-based index in ValueToAdd: index 2
		// of data-kind=phone lands in #phone2.
		step("TextField", "TypeByIndex", "data-kind=phone", "555", "", "2");
		step("TextField", "TypeFast", "fast", "quick");
		step("TextField", "TypeEnter", "search", "shoes");
		assertEquals("Pune|411001|Main St|India|555|quick", value("#city") + "|" + value("[name=zip]") + "|"
				+ value(".street") + "|" + value("#country") + "|" + value("#phone2") + "|" + value("#fast"));
		// TypeEnter submits the field, and the page logs the typed text.
		assertEquals("entered shoes", text("log"));
	}

	@Test
	public void checksPassOnTheExpectedValueOnly() throws Exception {
		step("TextField", "Match", "preset", "Paris");
		assertEquals(DataMatchException.class, fails("TextField", "Match", "preset", "Rome").getClass());
		step("TextField", "Mismatch", "preset", "Rome");
		assertEquals(DataMatchException.class, fails("TextField", "Mismatch", "preset", "Paris").getClass());
		step("TextField", "Type", "country", "Peru");
		step("TextField", "RelationalCheckBefore", "", "Peru", "Country");
		// The failure message quotes both the value in the field and the value from the sheet.
		assertEquals("The value 'Peru' in the textfield does not matches with the sheet value 'Chile'",
				fails("TextField", "RelationalCheckBefore", "", "Chile", "Country").getMessage());
		// VerifyValidations runs on popup.html, so the rows after this line use that page.
		driver.get(PAGES + "popup.html");
		step("TextField", "VerifyValidations", "Apex", "required", "Price");
		assertEquals(DataMatchException.class, fails("TextField", "VerifyValidations", "Apex", "too long", "Price").getClass());
	}
}
