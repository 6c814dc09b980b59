/*
 * Runs the File handler's query actions against a database that a shell script restores once
 * before the class, and checks the results through DBOperationsTest.sql. Each test writes its SQL
 * into a temporary file through script and passes the path as the row's value. The object id and
 * ulObj name connection settings, which must be loaded from automation/Config first. The last cell
 * is text the query's output must contain; it is empty for RunOutQuery, whose output path follows
 * the script path after a pipe.
 */
package com.renrevan.qaautomation.handler.custom;

import static org.junit.Assert.assertEquals;

import com.renrevan.qaautomation.Automation;
import com.renrevan.qaautomation.db.DBOperationsTest;
import com.renrevan.qaautomation.util.CommonPropertyLoader;
import com.renrevan.qaautomation.util.ConfigFileReader;
import com.renrevan.qaautomation.util.QAAutomationConstants;

import java.io.File;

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
		// The restore script must exit with 0; any other code fails the class before the
		// properties are loaded.
		assertEquals(0, new ProcessBuilder("automation/Database/ReconRestore.sh").inheritIO().start().waitFor());
		// Points the configuration root at the shipped folder before both loaders run.
		QAAutomationConstants.CONF_PATH = "automation/Config";
		CommonPropertyLoader.loadDbPropertyFile();
		ConfigFileReader.loadDBProperties();
	}

	/**
	 * Each call makes a new, uniquely named file, so several scripts in one test never overwrite
	 * each other; the path goes into the row's value cell.
	 */
	String script(String sql) throws Exception {
		File file = tmp.newFile();
		FileUtils.writeStringToFile(file, sql, "UTF-8");
		return file.getPath();
	}

	@Test
	public void runQueryPassesOnlyWhenTheOutputHoldsValueToAdd() throws Exception {
		// The insert's output must contain (1 rows affected); the next line then confirms that the
		// row landed in the table.
		Automation.step(null, "", "SMHost", "File", "RunQuery", script("INSERT INTO qa.trade VALUES (2, 'ACME', 5);"), "SMUser,SMPassword", "(1 rows affected)");
		assertEquals("ACME", DBOperationsTest.sql("SELECT security FROM qa.trade WHERE id = 2"));
		// The select returns ACME, not IBM, so the expected text is absent and the row fails with
		// this message.
		assertEquals("The Query Failed To Run", Automation.failure(null, "", "SMHost", "File", "RunQuery",
				script("SELECT security FROM qa.trade WHERE id = 2;"), "SMUser,SMPassword", "IBM"));
	}

	@Test
	public void runOutQueryHasWrittenItsFileWhenTheNextRowReadsIt() throws Exception {
		DBOperationsTest.sql("INSERT INTO qa.trade VALUES (11, 'ALPHA', 1), (12, 'BETA', 2), (13, 'GAMMA', 3)");
		String out = tmp.getRoot() + "/trades.out";
		// The value is the script path, a pipe, then the output file; the empty last cell means no
		// output text is checked.
		Automation.step(null, "", "SMHost", "File", "RunOutQuery", script("SELECT * FROM qa.trade WHERE id > 10;") + "|" + out, "SMUser,SMPassword", "");
		// This row runs right after the previous one and must find GAMMA in the file, so
		// RunOutQuery has to finish writing before its step returns.
		Automation.step(null, "", "true", "File", "CheckDataInFile", "GAMMA", "", out);
	}

	@Test
	public void runMySQLQueryFeedsTheScriptToTheClient() throws Exception {
		// The script holds two statements, and 4711 must appear in the client's output for the
		// select.
		Automation.step(null, "", "SMHost", "File", "RunMySQLQuery", script("INSERT INTO qa.trade VALUES (3, 'IBM', 4711);\nSELECT quantity FROM qa.trade WHERE id = 3;"), "SMUser,SMPassword", "4711");
		assertEquals("IBM", DBOperationsTest.sql("SELECT security FROM qa.trade WHERE id = 3"));
	}
}
