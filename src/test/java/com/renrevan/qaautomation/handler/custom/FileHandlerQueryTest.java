package com.renrevan.qaautomation.handler.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.renrevan.qaautomation.db.DBOperationsTest;
import com.renrevan.qaautomation.pojo.DataRow;
import com.renrevan.qaautomation.util.CommonPropertyLoader;
import com.renrevan.qaautomation.util.ConfigFileReader;
import com.renrevan.qaautomation.util.QAAutomationConstants;

import java.io.File;
import java.lang.reflect.InvocationTargetException;

import org.apache.commons.io.FileUtils;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Query step rows (Type File) against the local MariaDB server: RunQuery through the sqlcmd
 * stand-in, RunMySQLQuery through the mysql client; host, user and password are db.properties
 * values named by their ConfigFileReader fields.
 */
public class FileHandlerQueryTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@BeforeClass
	public static void blankDatabase() throws Exception {
		assertEquals(0, new ProcessBuilder("automation/Database/ReconRestore.sh").inheritIO().start().waitFor());
		QAAutomationConstants.CONF_PATH = "automation/Config";
		CommonPropertyLoader.loadDbPropertyFile();
		ConfigFileReader.loadDBProperties();
	}

	DataRow row(String action, String script, String valueToAdd) throws Exception {
		File file = tmp.newFile();
		FileUtils.writeStringToFile(file, script, "UTF-8");
		DataRow row = new DataRow();
		row.setType("File");
		row.setAction(action);
		row.setObjId("SMHost");
		row.setUlObj("SMUser,SMPassword");
		row.setValue(file.getPath());
		row.setValueToAdd(valueToAdd);
		row.setSleep("");
		return row;
	}

	@Test
	public void runQueryPassesOnlyWhenTheOutputHoldsValueToAdd() throws Exception {
		new FileHandler().elementAction(null, row("RunQuery", "INSERT INTO qa.trade VALUES (2, 'ACME', 5);", "(1 rows affected)"));
		assertEquals("ACME", DBOperationsTest.sql("SELECT security FROM qa.trade WHERE id = 2"));
		try {
			new FileHandler().elementAction(null, row("RunQuery", "SELECT security FROM qa.trade WHERE id = 2;", "IBM"));
			fail();
		} catch (InvocationTargetException e) {
			assertEquals("The Query Failed To Run", e.getCause().getMessage());
		}
	}

	@Test
	public void runMySQLQueryFeedsTheScriptToTheClient() throws Exception {
		new FileHandler().elementAction(null, row("RunMySQLQuery", "INSERT INTO qa.trade VALUES (3, 'IBM', 4711);\nSELECT quantity FROM qa.trade WHERE id = 3;", "4711"));
		assertEquals("IBM", DBOperationsTest.sql("SELECT security FROM qa.trade WHERE id = 3"));
	}
}
