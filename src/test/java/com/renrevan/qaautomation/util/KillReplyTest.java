/*
 * The first test starts GenericController.main in a child JVM with mail active and waits for the
 * first mail announcing the ReconDemo run. It replies KILL and checks that the process exits with
 * 0, that a third mail tells the replier the run is ending, and that no Output_ file is written.
 * The second test calls main in this JVM with FirstMailFlag set to no and a one-step workbook. It
 * checks that every mail is a result mail and that the Summary sheet puts the sheet name on row
 * 10.
 */
package com.renrevan.qaautomation.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.renrevan.qaautomation.Automation;
import com.renrevan.qaautomation.core.GenericController;
import com.renrevan.qaautomation.core.MailRunTest;

import java.io.File;
import java.io.FileInputStream;
import java.util.concurrent.TimeUnit;

import javax.mail.internet.MimeMessage;

import org.apache.commons.io.FileUtils;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The mail-gated start of a scheduled run (GenericController.main in a program of its own, as it
 * ends itself): a reply to the first mail holding KillKeyword ends the program before the run.
 */
public class KillReplyTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void aKillReplyEndsTheProgramBeforeTheRun() throws Exception {
		// The automation root is a subfolder, so the process log and trust store can sit beside it
		// in the temporary root.
		Automation auto = new Automation(tmp.newFolder("auto"));
		GreenMail mail = MailRunTest.greenMail(auto);
		auto.set("user", "Mail_Activate", "true");
		auto.set("config", "FrequentMonitorSleepTime", "200");
		auto.set("config", "TimeCounter", "100");
		FileUtils.copyFile(new File("automation/InputFiles/ReconDemo.xls"), auto.input("ReconDemo.xls"));
		File log = new File(tmp.getRoot(), "program.log");
		// The child uses this JVM's java and classpath, trusts the mail server through the trust
		// store built by MailRunTest, and gets the config folder as its only argument. Its output
		// and errors go to program.log.
		Process program = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
				"-Djavax.net.ssl.trustStore=" + MailRunTest.trustStore(tmp.getRoot()),
				"-Djavax.net.ssl.trustStorePassword=changeit", "-cp", System.getProperty("java.class.path"),
				GenericController.class.getName(), auto.conf.getPath()).redirectErrorStream(true).redirectOutput(log).start();
		try {
			// Waits up to 60 s for the first mail, whose subject the reply must quote.
			assertTrue(mail.waitForIncomingEmail(60000, 1));
			String subject = mail.getReceivedMessages()[0].getSubject();
			assertTrue(subject, subject.startsWith("QA Automation run starting ReconDemo. StartTime"));
			// The reply's body starts with KILL and quotes the original prompt line.
			GreenMailUtil.sendTextEmail(MailRunTest.FROM, "qa@localhost", "Re: " + subject,
					"KILL\n\n> Reply with KILL to stop this run.", mail.getSmtp().getServerSetup());

			// If the process does not end within 60 s, the log text becomes the failure message.
			assertTrue(FileUtils.readFileToString(log, "UTF-8"), program.waitFor(60, TimeUnit.SECONDS));
			assertEquals(0, program.exitValue());
			MimeMessage[] sent = mail.getReceivedMessages();
			// Three messages arrive: the first mail, the KILL reply (which GreenMail also
			// receives) and the termination notice.
			assertEquals(3, sent.length);
			assertEquals("qa@localhost", sent[2].getAllRecipients()[0].toString());
			assertTrue(GreenMailUtil.getBody(sent[2]).contains("Terminating Demo Automation as requested by: qa@localhost"));
			assertEquals(0, new File(auto.root, "OutputFiles").list((d, n) -> n.startsWith("Output_")).length);
		} finally {
			// destroy and stop run in finally so neither the child process nor the mail server
			// outlives a failed assertion.
			program.destroy();
			mail.stop();
		}
	}

	/** A FirstMailFlag other than true skips the gate (no first mail) and runs at once. */
	@Test(timeout = 120000)
	public void aFirstMailFlagNotTrueStartsTheRunWithoutTheGate() throws Exception {
		Automation auto = new Automation(tmp.newFolder("auto"));
		GreenMail mail = MailRunTest.greenMail(auto);
		auto.set("user", "Mail_Activate", "true");
		auto.set("config", "FirstMailFlag", "no");
		Automation.workbook(auto.input("ReconDemo.xls"), "Main", new String[][] { { "Sheet" }, { "Steps", "", "", "", "1" } },
				"Steps", new String[][] { { "Flow" }, { "Opens", "", "#Demo_URL", "URL", "Goto", "", "", "", "", "TC1" }, { "End" } });
		try {
			// main runs in this JVM; the 120 s test timeout bounds it.
			GenericController.main(new String[] { auto.conf.getPath() });
			for (MimeMessage m : mail.getReceivedMessages())
				assertTrue(m.getSubject(), m.getSubject().startsWith("QA Automation Result"));
			// The first Output_ file is opened; index 0 throws if the run wrote none.
			File out = new File(auto.root, "OutputFiles").listFiles((d, n) -> n.startsWith("Output_"))[0];
			try (HSSFWorkbook wb = new HSSFWorkbook(new FileInputStream(out))) {
				// With no failure rows below, the sheet's line stays right under the header.
				assertEquals("Steps", wb.getSheet("Summary").getRow(10).getCell(0).getStringCellValue());
			}
		} finally {
			mail.stop();
		}
	}
}
