package com.renrevan.qaautomation.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.renrevan.qaautomation.Automation;

import java.io.File;
import java.io.FileInputStream;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The scheduled task's entry, GenericController.main, runs scheduler.properties' RunOption
 * (ReconDemo, HEADLESS) on a workbook of its own to an output workbook.
 */
public class ScheduledRunTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void mainRunsTheScheduledOptionToAnOutputWorkbook() throws Exception {
		Automation auto = new Automation(tmp.getRoot());
		Automation.workbook(auto.input("ReconDemo.xls"),
				"Main", new String[][] { { "Sheet" }, { "LoginURL", "", "#Demo_URL", "", "1" }, { "Steps", "", "", "", "1" } },
				"Steps", new String[][] { { "Flow" }, { "Greet", "name", "name", "TextField", "Type", "World", "", "", "", "TC1" }, { "End" } });
		File out = new File(auto.root, "OutputFiles");
		// An option whose workbook is missing leaves the next one to run.
		auto.set("config", "Recon_v8_2_Demo", "Nowhere.xls");
		auto.set("scheduler", "RunOption", "Recon_v8_2_Demo,ReconDemo");

		GenericController.main(new String[] { auto.conf.getPath() });
		String[] written = out.list((d, n) -> n.startsWith("Output_ReconDemo_") && n.endsWith(".xls"));
		assertEquals(1, written.length);
		try (HSSFWorkbook result = new HSSFWorkbook(new FileInputStream(new File(out, written[0])))) {
			assertNotNull(result.getSheet("Steps"));
		}
	}
}
