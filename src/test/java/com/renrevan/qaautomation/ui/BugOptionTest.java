/*
 * Starts a FogBugz API server in a child JVM on a free port and runs a flow whose cases fail. It
 * then opens Bug Option from the window's menus, ticks some failures and presses Run. Through the
 * same HTTP API it checks that exactly the ticked cases were filed, with the workbook's title,
 * numbered steps and priority. The endpoint is written into fbapi.properties before the server
 * starts, so server and application use the same address. post sends one JSON command and parses
 * the reply; search needs the token that logon returns.
 */
package com.renrevan.qaautomation.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.renrevan.qaautomation.Automation;

import java.awt.Frame;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JButton;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Setting > Bug Option after a run with test-case marking: the failed test cases recorded while
 * marking are listed with their titles and priorities, and Run files the ticked ones on the FogBugz
 * stand-in (stubs/fogbugz/FogbugzServer.java) with the steps of the test-case workbook.
 */
public class BugOptionTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Kept in fields so the After method can stop the child process whatever the test's outcome.
	 */
	Process fogbugz;
	String endpoint;

	@After
	public void stopFogbugz() {
		if (fogbugz != null)
			fogbugz.destroy();
	}

	@Test(timeout = 90000)
	public void tickedFailuresAreFiledWithTitleStepsAndPriority() throws Exception {
		Automation auto = new Automation(tmp.getRoot());
		// Binding port 0 and closing the socket finds a port that is free now; the child server
		// binds it afterwards.
		try (ServerSocket free = new ServerSocket(0)) {
			endpoint = "http://127.0.0.1:" + free.getLocalPort() + "/api.asp";
		}
		auto.set("fbapi", "endpoint", endpoint);
		// Launches the .java file directly as a single-file source program with the test's class
		// path, passing the properties file that holds the endpoint.
		fogbugz = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
				"stubs/fogbugz/FogbugzServer.java", auto.conf + "/fbapi.properties").redirectErrorStream(true).start();
		// Blocks until the server prints its first line, so it is up before the run posts bugs to
		// it.
		assertTrue(new BufferedReader(new InputStreamReader(fogbugz.getInputStream())).readLine().startsWith("FogBugz stand-in"));

		String[] h = { "Flow", "Name", "Id", "Type", "Action", "Value", "", "", "Sleep", "TC", "PreReq", "Run" };
		Automation.workbook(auto.input("ReconDemo.xls"), "Main", new String[][] { { "Sheet" }, { "Rules", "", "", "", "1" } },
				"Rules", new String[][] { h,
						{ "Opens", "", "#Demo_URL", "URL", "Goto", "", "", "", "", "TC_1" }, { "End" },
						{ "Fails", "", "Nope", "Span", "TextCheck", "", "", "", "", "TC_2" }, { "End" },
						{ "Fails too", "", "Nope", "Span", "TextCheck", "", "", "", "", "TC_3" }, { "End" },
						{ "Fails also", "", "Nope", "Span", "TextCheck", "", "", "", "", "TC_4" }, { "End" } });
		// Rows 0 to 5 are left null and case rows start at 6. Column 13 holds each case's
		// priority, and a row with an empty id adds a second step to the case above it, as TC_2's
		// expected steps show.
		String[][] cases = new String[11][];
		cases[6] = new String[] { "TC_1", "", "Opens the page", "1", "Open the page", "", "", "", "", "", "", "", "", "1" };
		cases[7] = new String[] { "TC_2", "", "Greets", "1", "Type a name", "", "", "", "", "", "", "", "", "3" };
		cases[8] = new String[] { "", "", "", "2", "Check the greeting", "", "", "", "", "", "", "", "", "" };
		cases[9] = new String[] { "TC_3", "", "Says goodbye", "1", "Press Bye", "", "", "", "", "", "", "", "", "5" };
		// TC_4 also fails but is left unticked, so it is listed and not filed.
		cases[10] = new String[] { "TC_4", "", "Not filed", "1", "Press Nothing", "", "", "", "", "", "", "", "", "7" };
		File book = Automation.workbook(new File(tmp.getRoot(), "Cases.xlsx"), "Suite", cases);
		auto.set("user", "TestCaseUpdate", "true");
		auto.set("user", "Test_Case", book.getPath());
		auto.set("user", "WaitForElementCount", "1");
		Frame frame = auto.window();
		Automation.run(frame, "ReconDemo", "HEADLESS");

		SwingUtilities.invokeAndWait(() -> {
			for (JMenu menu : Automation.find(frame, JMenu.class))
				for (int i = 0; i < menu.getItemCount(); i++) {
					JMenuItem item = menu.getItem(i);
					if (item != null && item.getText().equals("Bug Option"))
						item.doClick();
				}
		});
		// The Bug Option window is taken to be the most recently created frame.
		Frame bugs = Frame.getFrames()[Frame.getFrames().length - 1];
		assertEquals("Bug Option", bugs.getTitle());
		JTable table = Automation.find(bugs, JTable.class).get(0);
		// Three rows: TC_2, TC_3 and TC_4 failed, while TC_1 passed.
		assertEquals(3, table.getRowCount());
		SwingUtilities.invokeAndWait(() -> {
			for (int r = 0; r < table.getRowCount(); r++) {
				String id = (String) table.getValueAt(r, 0);
				// Column 2 shows the workbook priority; column 3 is the Raise Bug tick, set for
				// every case except TC_4.
				assertEquals(id.equals("TC_2") ? "3" : id.equals("TC_3") ? "5" : "7", table.getValueAt(r, 2));
				table.setValueAt(!id.equals("TC_4"), r, 3);
			}
			// the user drags Raise Bug to the front before pressing Run
			table.moveColumn(3, 0);
			for (JButton button : Automation.find(bugs, JButton.class))
				if (button.getText().equals("Run"))
					button.doClick();
		});

		Set<String> tickets = new HashSet<String>();
		// Collects each id and ticket pair from the log area; the set ignores repeated log lines.
		Matcher m = Pattern.compile("(TC_\\d) : Bug Raised Successfully. Ticket No : (\\d+)").matcher(QAAutomationGUI.txtarea.getText());
		while (m.find())
			tickets.add(m.group(1) + "=" + m.group(2));
		assertEquals(2, tickets.size());
		// Logs on for a token, then lists every filed case.
		String token = post("{\"cmd\":\"logon\",\"email\":\"qa@localhost\",\"password\":\"secret\"}").path("data").path("token").asText();
		JsonNode filed = post("{\"cmd\":\"search\",\"token\":\"" + token + "\"}").path("data").path("cases");
		assertEquals(2, filed.size());
		for (JsonNode c : filed) {
			String event = c.path("sEvent").asText();
			// The event text ends with the case id, after its last space.
			String id = event.substring(event.lastIndexOf(' ') + 1);
			assertTrue(tickets.contains(id + "=" + c.path("ixBug").asText()));
			// Each step is numbered, followed by two spaces, ending in a full stop and a newline,
			// built from column 4 of the case rows.
			String[] expected = id.equals("TC_2") ? new String[] { "Greets", "1)  Type a name.\n2)  Check the greeting.\n", "3" }
					: new String[] { "Says goodbye", "1)  Press Bye.\n", "5" };
			assertEquals(expected[0], c.path("sTitle").asText());
			assertEquals(expected[1] + "\n\nTest Case ID : " + id, event);
			assertEquals(expected[2], c.path("ixPriority").asText());
			assertEquals("QA", c.path("sProject").asText());
		}
	}

	/**
	 * Posts the JSON body to the endpoint and parses the JSON reply; an error status makes
	 * getInputStream throw.
	 */
	JsonNode post(String json) throws Exception {
		HttpURLConnection con = (HttpURLConnection) new URL(endpoint).openConnection();
		con.setDoOutput(true);
		try (OutputStream out = con.getOutputStream()) {
			out.write(json.getBytes("UTF-8"));
		}
		return new ObjectMapper().readTree(con.getInputStream());
	}
}
