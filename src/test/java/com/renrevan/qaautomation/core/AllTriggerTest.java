/*
 * Runs the ReconAll leaf headless over two copies of the demo workbook and checks that the window
 * reports one combined result for both.
 */
package com.renrevan.qaautomation.core;

import static org.junit.Assert.assertEquals;

import com.renrevan.qaautomation.Automation;
import com.renrevan.qaautomation.ui.AutomationGUIComponents;

import java.io.File;

import org.apache.commons.io.FileUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * An "All" trigger from the window runs every option of its list with one combined total.
 */
public class AllTriggerTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void allTriggerRunsEveryMemberWithOneTotal() throws Exception {
		Automation auto = new Automation(tmp.getRoot());
		// The option list names two options, and the next line maps the second one to its own copy
		// of the workbook.
		auto.set("handler", "ReconRunOptions_v4_9", "ReconDemo,Recon_v8_2_Demo");
		auto.set("config", "Recon_v8_2_Demo", "ReconDemo2.xls");
		FileUtils.copyFile(new File("automation/InputFiles/ReconDemo.xls"), auto.input("ReconDemo.xls"));
		FileUtils.copyFile(new File("automation/InputFiles/ReconDemo.xls"), auto.input("ReconDemo2.xls"));
		Automation.run(auto.window(), "ReconAll", "HEADLESS");

		assertEquals(2, RunTest.outputs(auto).length);
		// The two copies are identical, and together they give 4 cases with 2 passed and 2 failed,
		// so each one yields one pass and one failure; the progress bar ends full.
		assertEquals("4", AutomationGUIComponents.totLbl.getText().trim());
		assertEquals("2", AutomationGUIComponents.passLbl.getText().trim());
		assertEquals("2", AutomationGUIComponents.failLbl.getText().trim());
		assertEquals(100, AutomationGUIComponents.pBar.getValue());
	}
}
