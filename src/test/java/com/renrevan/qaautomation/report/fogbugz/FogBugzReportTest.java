/*
 * Checks the FogBugzReport row end to end. CSV exports are written into a temporary input folder,
 * and product settings go into fogbugz_report. A local GreenMail SMTP server on a free port
 * receives the mail, and the table rows of the HTML body are matched and counted. daysAgo builds
 * dates relative to now, so the 14-day window holds whenever the test runs. The mail server is
 * stopped in finally even when an assertion fails.
 */
package com.renrevan.qaautomation.report.fogbugz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;
import com.renrevan.qaautomation.Automation;
import com.renrevan.qaautomation.core.GenericController;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.mail.internet.MimeMessage;

import org.apache.commons.io.FileUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The FogBugzReport row: each product's bug export counted by priority (after the version and
 * status filters) with the bugs opened and closed in the last 14 days, mailed as the template's
 * table; a product whose export is missing is left out.
 */
public class FogBugzReportTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	static String daysAgo(int days) {
		// 86400000 ms is one day; the long literal keeps days times millis from overflowing int.
		// The pattern is the date format of the CSV's Opened and Closed columns.
		return new SimpleDateFormat("MM/dd/yyyy HH:mm").format(new Date(System.currentTimeMillis() - days * 86400000L));
	}

	@Test
	public void reportRowMailsTheCountsOfEachProduct() throws Exception {
		Automation auto = new Automation(tmp.getRoot());
		// Port 0 lets GreenMail pick a free port, which is read back into SendMailPort.
		GreenMail mail = new GreenMail(new ServerSetup(0, "127.0.0.1", "smtp"));
		mail.start();
		try {
			mail.setUser("qa-automation@localhost", "qa-automation@localhost", "secret");
			auto.set("config", "SendMailPort", "" + mail.getSmtp().getPort());
			auto.set("config", "FogbugzInputDirectory", tmp.getRoot() + "/");
			// Gone has no export file, so it must be absent from the body.
			auto.set("fogbugz_report", "products", "Recon,Sec,Gone");
			// Sec reads Sec_bugs.csv, counts only the listed statuses, priorities and version 5.5,
			// and is shown as SecMaster.
			String[] sec = { "bugs_rpt", "Sec_bugs.csv", "status", "Active,Resolved", "priority", "1,2,3", "version", "5.5",
					"product", "SecMaster" };
			for (int i = 0; i < sec.length; i += 2)
				auto.set("fogbugz_report", "Sec_" + sec[i], sec[i + 1]);
			String head = "Case,Status,Priority,Fix For,Closed,Opened\n";
			// Traced against the expected rows: bugs 1 and 2 give one each for priorities 1 and 3
			// and a total of 2. Bug 3 is closed, so it only counts as closed within 14 days. Bug
			// 1, opened 3 days ago, is the one new issue. Bug 4, with Fix For 7.0, counts nowhere.
			FileUtils.writeStringToFile(new File(tmp.getRoot(), "Recon_bugs.csv"), head
					+ "1,Active,1 - Must Fix,8.2,," + daysAgo(3) + "\n"
					+ "2,Active,3 - Must Fix,8.2,," + daysAgo(30) + "\n"
					+ "3,Closed (Fixed),2 - Must Fix,8.2," + daysAgo(2) + "," + daysAgo(20) + "\n"
					+ "4,Active,1 - Must Fix,7.0,," + daysAgo(1) + "\n", "UTF-8");
			// Bug 5 passes Sec's status, priority and version filters, giving one priority-2 bug.
			// It opened 40 days ago and is not closed, so new and closed are both 0.
			FileUtils.writeStringToFile(new File(tmp.getRoot(), "Sec_bugs.csv"), head
					+ "5,Resolved (Fixed),2 - Must Fix,5.5,," + daysAgo(40) + "\n", "UTF-8");
			GenericController.loadProperties();
			// The row needs no cells after the action.
			Automation.step(null, "", "", "File", "FogBugzReport");

			MimeMessage[] got = mail.getReceivedMessages();
			assertEquals(1, got.length);
			assertTrue(got[0].getSubject().contains("FogBugz Report"));
			String body = (String) got[0].getContent();
			// Product, Priority, Count, Total, New Issues, Closed Issues
			assertTrue(body, body.contains("<tr><td>Recon</td><td>1</td><td>1</td><td>2</td><td>1</td><td>1</td><td>8.1</td>"));
			assertTrue(body, body.contains("<tr><td>Recon</td><td>3</td><td>1</td><td>2</td><td>1</td><td>1</td>"));
			assertTrue(body, body.contains("<tr><td>SecMaster</td><td>2</td><td>1</td><td>1</td><td>0</td><td>0</td>"));
			assertFalse(body, body.contains("<td>Gone"));
			// Splitting on the row opener gives one more piece than there are matches, so 3 means
			// exactly the three data rows above.
			assertEquals(3, body.split("<tr><td>").length - 1);
		} finally {
			mail.stop();
		}
	}
}
