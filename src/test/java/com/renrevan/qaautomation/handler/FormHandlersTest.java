/*
 * Runs Button, CheckBox, RadioButton and SelectList rows on the shared page. Each check is proved
 * by a passing row and a failing row, and clicks are proved by the text the page's handler logs.
 */
package com.renrevan.qaautomation.handler;

import static org.junit.Assert.assertEquals;

import com.renrevan.qaautomation.exception.DataMatchException;
import com.renrevan.qaautomation.exception.UnsortedDataException;

import org.junit.Test;
import org.openqa.selenium.NoSuchElementException;

/**
 * Button, CheckBox, RadioButton and SelectList rows.
 */
public class FormHandlersTest extends StepRows {

	@Test
	public void buttonClickRunsItsHandler() throws Exception {
		assertEquals("go", logged("Button", "Click", "go"));
		// The value column, Fund A, does not change which handler runs: the log still reads cfg.
		assertEquals("cfg", logged("Button", "ClickConfigure", "cfg", "Fund A"));
	}

	@Test
	public void checkBoxTicksUnticksAndVerifies() throws Exception {
		step("CheckBox", "Click", "news");
		step("CheckBox", "IsChecked", "news");
		assertEquals(DataMatchException.class, fails("CheckBox", "IsNotChecked", "news").getClass());
		// SetCheckbox with "false" unticks the box, so the two checks that follow invert.
		step("CheckBox", "SetCheckbox", "news", "false");
		step("CheckBox", "IsNotChecked", "news");
		assertEquals(DataMatchException.class, fails("CheckBox", "IsChecked", "news").getClass());
		step("CheckBox", "NeoClick", "", "", "Newsletter");
		// RelationalClick with a label that does not exist raises NoSuchElementException.
		assertEquals(NoSuchElementException.class, fails("CheckBox", "RelationalClick", "", "", "Agree", "missing").getClass());
	}

	@Test
	public void radioIsPickedInTheGroupOfItsLabel() throws Exception {
		step("RadioButton", "RelationalClickBefore", "", "False", "Agree");
		step("RadioButton", "RelationalCheckBefore", "", "False", "Agree");
		// The failure message names the option that is actually selected.
		assertEquals("False is selected", fails("RadioButton", "RelationalCheckBefore", "", "True", "Agree").getMessage());
		step("RadioButton", "Click", "agreeYes");
		step("RadioButton", "IsSelected", "agreeYes");
		assertEquals(DataMatchException.class, fails("RadioButton", "IsSelected", "agreeNo").getClass());
	}

	@Test
	public void selectPicksByTextAndVerifiesSelectionAndOrder() throws Exception {
		step("SelectList", "Select", "fruit", "Banana");
		assertEquals(DataMatchException.class, fails("SelectList", "CheckVal", "fruit", "Cherry").getClass());
		step("SelectList", "CheckVal", "fruit", "Banana");
		step("SelectList", "IsSorted", "fruit");
		assertEquals(UnsortedDataException.class, fails("SelectList", "IsSorted", "mixed").getClass());
		// RSelDS finds the select by its label Kind and picks B. The next row selects A in the
		// same #kind select, which the second assertion confirms.
		step("SelectList", "RSelDS", "Kind", "B", "Data Source");
		assertEquals("B", selected("#kind"));
		step("SelectList", "RelationalSiblingByTagIdx", "title:row1", "A", "select", "");
		assertEquals("A", selected("#kind"));
	}
}
