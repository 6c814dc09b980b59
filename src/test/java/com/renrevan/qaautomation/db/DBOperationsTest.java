/*
 * Runs DBOperations run options against a MariaDB server through the mysql client, and restores
 * the database with ReconRestore.sh before each test so that every test starts from the same data.
 * Each test loads the shipped db.properties, points the archive folders at a temporary root,
 * writes that edited copy there and sets QAAutomationConstants.CONF_PATH to the same root, so
 * DBOperations reads the copy. sql() runs one statement and returns its tab-separated output for
 * the assertions.
 */
package com.renrevan.qaautomation.db;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.renrevan.qaautomation.util.QAAutomationConstants;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Database run options through the sqlcmd stand-in against the local MariaDB server (README:
 * Database options), with the shipped scripts and the shipped db.properties; instance 2 (8E) keeps
 * its base backups and archive in a folder of its own here.
 */
public class DBOperationsTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	Properties db = new Properties();
	File base, archive1, archive2;

	@Before
	public void blankDatabaseAndConfig() throws Exception {
		// The restore script must exit with 0; any other status stops the test before the
		// configuration is written.
		assertEquals(0, new ProcessBuilder("automation/Database/ReconRestore.sh").inheritIO().start().waitFor());
		try (InputStream in = new FileInputStream("automation/Config/db.properties")) {
			db.load(in);
		}
		base = tmp.newFolder("BaseDB");
		archive1 = tmp.newFolder("Archive1");
		archive2 = tmp.newFolder("Archive2");
		// Only the three archive keys are overridden; every other key, logins included, keeps its
		// shipped value.
		db.setProperty("SecMaster_DBArchive", archive1.getPath() + File.separator);
		db.setProperty("SecMaster2_BaseDBArchive", base.getPath() + File.separator);
		db.setProperty("SecMaster2_DBArchive", archive2.getPath() + File.separator);
		// CONF_PATH is static, so it stays pointed at this temporary folder for any later test in
		// the same JVM.
		QAAutomationConstants.CONF_PATH = tmp.getRoot().getPath();
	}

	/**
	 * Stores the properties as they are at the time of the call, so a test that changes a key must
	 * do it before calling this.
	 */
	void writeConfig() throws Exception {
		try (OutputStream out = new FileOutputStream(new File(tmp.getRoot(), "db.properties"))) {
			db.store(out, null);
		}
	}

	@Test
	public void baseBackupThenRestoreBringsTheDataBack() throws Exception {
		writeConfig();
		sql("INSERT INTO qa.trade VALUES (1, 'IBM', 100)");
		// After the base backup, the shared Backup folder is empty and the instance's base folder
		// holds exactly qa.sql.
		new DBOperations().run("BaseDBBackup8E");
		assertEquals(0, new File("automation/Database/Backup").list().length);
		assertArrayEquals(new String[] { "qa.sql" }, base.list());

		sql("DELETE FROM qa.trade");
		sql("CREATE TABLE qa.extra (id INT)");
		File restore = new File("automation/Database/Restore");
		restore.mkdirs();
		// This left-over file is the one the restore must move out into the instance's archive.
		FileUtils.writeStringToFile(new File(restore, "old.sql"), "left over", "UTF-8");
		new DBOperations().run("Restore8E");
		assertEquals("IBM\t100", sql("SELECT security, quantity FROM qa.trade"));
		// the restore replaces the database: a table made after the backup is gone
		assertEquals("app_user\ntrade", sql("SHOW TABLES FROM qa"));
		assertArrayEquals(new String[] { "qa.sql" }, restore.list());
		// the files left in the restore folder go to this instance's archive
		File[] moved = new File(archive2, "FilesFromRestoreFolder").listFiles();
		assertTrue(new File(moved[0], "old.sql").exists());
		// Instance 1's archive stays empty, because the 8E options write only to instance 2's
		// folders.
		assertEquals(0, archive1.list().length);
	}

	@Test
	public void encryptionScriptOf8ERunsWithItsOwnLogin() throws Exception {
		// The wrong SecMaster_Password still lets the 8E script succeed, so its login does not
		// come from this key; the 8A test below fails with the same value.
		db.setProperty("SecMaster_Password", "not-the-password");
		writeConfig();
		sql("INSERT INTO qa.app_user VALUES ('ann', 'secret')");
		new DBOperations().run("Encryption_Script8E");
		// MariaDB gives 1 for a true comparison, so "1" means the stored password is the SHA-256
		// hash of "secret".
		assertEquals("1", sql("SELECT password = SHA2('secret', 256) FROM qa.app_user"));
	}

	@Test(expected = IllegalStateException.class)
	public void encryptionScriptThatFailsToLogInIsRaised() throws Exception {
		db.setProperty("SecMaster_Password", "not-the-password");
		writeConfig();
		new DBOperations().run("Encryption_Script8A");
	}

	public static String sql(String statement) throws Exception {
		// -N drops the column headers, so the output is only values: columns separated by tabs and
		// rows by newlines, as in "IBM\t100". redirectErrorStream folds the error text in, so a
		// failing statement shows its error as the assertion message.
		Process p = new ProcessBuilder("mysql", "-h", "127.0.0.1", "-u", "qa", "-pqa", "-N", "-e", statement)
				.redirectErrorStream(true).start();
		// All output is read before waitFor, so the client cannot stall on a full pipe while the
		// test waits for it to exit.
		String out = IOUtils.toString(p.getInputStream(), "UTF-8").trim();
		assertEquals(out, 0, p.waitFor());
		return out;
	}
}
