package com.renrevan.qaautomation.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;
import com.renrevan.qaautomation.Automation;
import com.renrevan.qaautomation.ui.AutomationGUIComponents;
import com.renrevan.qaautomation.ui.QAAutomationGUI;

import java.awt.Frame;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.mail.Multipart;
import javax.mail.Part;
import javax.mail.internet.MimeMessage;
import javax.swing.SwingUtilities;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Mails of runs started from the window with Mail_Activate true, against GreenMail on free
 * loopback ports: the mail-gated start with no reply, the result mail with the finished output
 * workbook and marked test-case copy, and in a second run of the same window the gate again, the
 * SendMail rows and a progress mail.
 */
public class MailRunTest {

	/** SendMailFrom of the shipped config.properties, the login of MailService and MailInboxReader. */
	public static final String FROM = "qa-automation@localhost";

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** GreenMail's key store (password changeit) holds the certificate of its IMAPS server. */
	public static File trustStore(File dir) throws IOException {
		File store = new File(dir, "greenmail.p12");
		FileUtils.copyInputStreamToFile(GreenMail.class.getResourceAsStream("/greenmail.p12"), store);
		return store;
	}

	/** Starts GreenMail's SMTP and IMAPS servers on free ports and points config.properties at them. */
	public static GreenMail greenMail(Automation auto) throws IOException {
		GreenMail mail = new GreenMail(new ServerSetup[] { new ServerSetup(0, "127.0.0.1", "smtp"),
				new ServerSetup(0, "127.0.0.1", "imaps") });
		mail.start();
		mail.setUser(FROM, FROM, "secret");
		auto.set("config", "SendMailPort", "" + mail.getSmtp().getPort());
		auto.set("config", "ImapPort", "" + mail.getImaps().getPort());
		return mail;
	}

	static List<MimeMessage> subjects(GreenMail mail, String start) throws Exception {
		List<MimeMessage> found = new ArrayList<MimeMessage>();
		for (MimeMessage m : mail.getReceivedMessages())
			if (m.getSubject().startsWith(start))
				found.add(m);
		return found;
	}

	/** The part whose file name is given, or null. */
	static Part attachment(MimeMessage m, String name) throws Exception {
		Multipart parts = (Multipart) m.getContent();
		for (int i = 0; i < parts.getCount(); i++)
			if (name.equals(parts.getBodyPart(i).getFileName()))
				return parts.getBodyPart(i);
		return null;
	}

	@Test
	public void runsSendTheGateTheResultTheRowAndTheProgressMails() throws Exception {
		File store = trustStore(tmp.getRoot());
		System.setProperty("javax.net.ssl.trustStore", store.getPath());
		System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
		Automation auto = new Automation(tmp.newFolder("auto"));
		GreenMail mail = greenMail(auto);
		auto.set("user", "Mail_Activate", "true");
		auto.set("config", "TimeCounter", "2");
		auto.set("config", "FrequentMonitorSleepTime", "3000");
		FileUtils.copyFile(new File("automation/InputFiles/ReconDemo.xls"), auto.input("ReconDemo.xls"));
		File cases = new File(auto.root, "TestCases.xlsx");
		FileUtils.copyFile(new File("automation/TestCases/TestCases.xlsx"), cases);
		auto.set("user", "Test_Case", cases.getPath());
		auto.set("user", "TestCaseUpdate", "true");
		Frame frame = auto.window();
		// Start returns while the gate still polls for a reply, before its second mail.
		Automation.start(frame, "ReconDemo", "HEADLESS");
		assertTrue(mail.getReceivedMessages().length < 2);
		QAAutomationGUI.app.join();

		List<MimeMessage> gate = subjects(mail, "QA Automation run starting ReconDemo. StartTime on Server Machine is: ");
		assertEquals(2, gate.size());
		assertTrue(GreenMailUtil.getBody(gate.get(0)).contains("Reply with KILL to stop this run."));
		assertTrue(GreenMailUtil.getBody(gate.get(1)).contains("No Termination request"));
		List<MimeMessage> results = subjects(mail, "QA Automation Result ReconDemo. Time: ");
		assertEquals(1, results.size());
		MimeMessage result = results.get(0);
		assertEquals("qa@localhost", result.getAllRecipients()[0].toString());
		String body = GreenMailUtil.getBody(result);
		for (String line : new String[] { "Total Test Cases : 2", "Passed Test Cases : 1", "Failed Test Cases : 1",
				"Status : Completed", "Automated test run report." })
			assertTrue(body, body.contains(line));
		File output = RunTest.outputs(auto)[0];
		Part workbook = attachment(result, output.getName().substring("Output_".length()));
		assertArrayEquals(FileUtils.readFileToByteArray(output), IOUtils.toByteArray(workbook.getInputStream()));
		File copy = auto.root.listFiles((d, n) -> n.matches("TestCases_\\d{14}\\.xlsx"))[0];
		assertArrayEquals(FileUtils.readFileToByteArray(copy), IOUtils.toByteArray(attachment(result, copy.getName()).getInputStream()));
		auto.set("user", "TestCaseUpdate", "false");

		// Second run: the gate again, two SendMail rows (no attachment, one file), and TC_2 waits
		// past the mail thread's 10 s poll, which finds TC_1 passed: 50 % done.
		File file = tmp.newFile("notes.txt");
		FileUtils.writeStringToFile(file, "attached", "UTF-8");
		String[] h = { "Flow", "Name", "Id", "Type", "Action", "Value", "UlObj", "", "Sleep", "TC" };
		Automation.workbook(auto.input("ReconDemo.xls"),
				"Main", new String[][] { { "Sheet" }, { "LoginURL", "", "#Demo_URL", "", "1" }, { "Mail", "", "", "", "1" } },
				"Mail", new String[][] { h,
						{ "Mails", "", "", "File", "SendMail", "Row body", "Row mail", "", "", "TC_1" },
						{ "", "", file.getPath(), "File", "SendMail", "With file", "Row file" },
						{ "End" },
						{ "Waits", "", "Nope", "Span", "TextCheck", "", "", "", "11", "TC_2" },
						{ "End" } });
		SwingUtilities.invokeAndWait(() -> AutomationGUIComponents.jButton2.doClick());
		Automation.run(frame, "ReconDemo", "HEADLESS");

		assertEquals(4, subjects(mail, "QA Automation run starting ReconDemo.").size());
		MimeMessage row = subjects(mail, "Row mail").get(0);
		assertTrue(GreenMailUtil.getBody(row).contains("Row body"));
		assertEquals("qa@localhost", row.getAllRecipients()[0].toString());
		assertEquals("attached", IOUtils.toString(attachment(subjects(mail, "Row file").get(0), "notes.txt").getInputStream(), "UTF-8"));
		String mails = "";
		for (MimeMessage m : subjects(mail, "QA Automation Result ReconDemo. Time: ")) {
			Matcher counts = Pattern.compile("Passed Test Cases : (\\d).*Status : (\\w+)", Pattern.DOTALL).matcher(GreenMailUtil.getBody(m));
			counts.find();
			mails += counts.group(1) + " " + counts.group(2) + ";";
		}
		assertEquals("1 Completed;1 InProgress;1 Completed;", mails);
		mail.stop();
	}
}
