package com.renrevan.qaautomation.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import org.apache.commons.io.FileUtils;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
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
		File auto = tmp.newFolder("automation");
		File conf = new File(auto, "Config");
		FileUtils.copyDirectory(new File("automation/Config"), conf);
		for (String folder : new String[] { "InputFiles", "OutputFiles", "ErrorImages", "recovery" })
			new File(auto, folder).mkdir();
		File config = new File(conf, "config.properties");
		String text = FileUtils.readFileToString(config, StandardCharsets.ISO_8859_1);
		FileUtils.writeStringToFile(config, text.replace("=automation/", "=" + auto + File.separator), StandardCharsets.ISO_8859_1);
		File page = new File(auto, "page.html");
		FileUtils.writeStringToFile(page, "<html><body><input id='name' type='text'></body></html>", StandardCharsets.UTF_8);
		FileUtils.writeStringToFile(new File(conf, "user.properties"), "\nPage_URL=" + page.toURI() + "\n", StandardCharsets.ISO_8859_1, true);
		File in = new File(auto, "InputFiles"), out = new File(auto, "OutputFiles");

		HSSFWorkbook book = new HSSFWorkbook();
		Sheet main = book.createSheet("Main");
		row(main, 0, "Sheet", "", "URL", "Mode", "Run");
		row(main, 1, "LoginURL", "", "#Page_URL", "", "1");
		row(main, 2, "Steps", "", "", "", "1");
		Sheet steps = book.createSheet("Steps");
		row(steps, 0, "Flow", "ObjName", "ObjId", "Type", "Action", "Value", "UlObj", "ValueToAdd", "Sleep", "TestCaseId", "PreReq", "RunFlag");
		row(steps, 1, "Greet", "name", "name", "TextField", "Type", "World", "", "", "", "TC1", "", "1");
		row(steps, 2, "End");
		try (OutputStream os = new FileOutputStream(new File(in, "ReconDemo.xls"))) {
			book.write(os);
		}

		GenericController.main(new String[] { conf.getPath() });
		String[] written = out.list((d, n) -> n.startsWith("Output_ReconDemo_") && n.endsWith(".xls"));
		assertEquals(1, written.length);
		try (HSSFWorkbook result = new HSSFWorkbook(new FileInputStream(new File(out, written[0])))) {
			assertNotNull(result.getSheet("Steps"));
		}
	}

	static void row(Sheet sheet, int index, String... cells) {
		Row row = sheet.createRow(index);
		for (int i = 0; i < cells.length; i++)
			row.createCell(i).setCellValue(cells[i]);
	}
}
