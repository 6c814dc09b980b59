/*
 * Starts a separate Java process serving REST and SOAP endpoints on a free loopback port, writes
 * that address into user.properties and reloads the properties before any test runs. setup waits
 * until the service log contains "listening". The tests send URL rows through Automation.step with
 * no browser, and use Automation.failure to read the message a failing row produces.
 */
package com.renrevan.qaautomation.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.renrevan.qaautomation.Automation;
import com.renrevan.qaautomation.core.GenericController;
import com.renrevan.qaautomation.util.CommonPropertyLoader;

import java.io.File;
import java.net.ServerSocket;

import org.apache.commons.io.FileUtils;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * REST and SOAP step rows of type URL against the stand-in service stubs/api/ApiService.java on a
 * free loopback port, with the request files that the shipped user.properties points at.
 */
public class URLHandlerApiTest {

	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();
	static Process service;
	static File log;

	@BeforeClass
	public static void service() throws Exception {
		int port;
		// Opening port 0 and closing it at once gives a port number the system reported as free;
		// the service then binds that number.
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		log = tmp.newFile("service.log");
		// The java launcher runs the single source file directly, and all its output goes to the
		// log that the startup poll reads.
		service = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/api/ApiService.java", "" + port)
				.redirectErrorStream(true).redirectOutput(log).start();
		Automation auto = new Automation(tmp.getRoot());
		auto.set("user", "API_URL", "http://127.0.0.1:" + port + "/api");
		auto.set("user", "SOAP_URL", "http://127.0.0.1:" + port + "/soap");
		// Both URLs are set before the two loads, so the loaded properties carry the new port.
		CommonPropertyLoader.loadUserPropertyFile();
		GenericController.loadProperties();
		// Polls every 100 ms for up to 300 tries, about 30 seconds, and fails early if the process
		// has exited.
		for (int i = 0; !FileUtils.readFileToString(log, "UTF-8").contains("listening"); i++) {
			assertTrue("The service did not start", i < 300 && service.isAlive());
			Thread.sleep(100);
		}
	}

	@AfterClass
	public static void stop() {
		service.destroy();
	}

	static void url(String action, String objId, String value, String ulObj, String valueToAdd) throws Exception {
		// The driver is null because URL API rows need no browser.
		Automation.step(null, "", objId, "URL", action, value, ulObj, valueToAdd);
	}

	@Test
	public void restRequestsAreSentAndTheirResponsesChecked() throws Exception {
		// For RESTAPIRequest, ObjId carries the HTTP method, Value the request file, UlObj the
		// path and ValueToAdd the expected status code.
		url("RESTAPIRequest", "POST", "request.json", "/trades", "201");
		// The response check takes a key path in ObjId and the value expected there; a different
		// value yields the message asserted below.
		url("RESTAPIResponse", "{Security", "ACME", "", "");
		assertEquals("Value in sheet does not match the response",
				Automation.failure(null, "", "{Security", "URL", "RESTAPIResponse", "IBM", "", ""));
		url("RESTAPIRequest", "GET", "", "/trades", "200");
		url("RESTAPIResponse", "[{Quantity", "100", "", "");
		assertEquals("The Response Returned Was : Not Found",
				Automation.failure(null, "", "GET", "URL", "RESTAPIRequest", "", "/trades/99", "200"));
	}

	@Test
	public void soapRequestFileIsPostedWithItsAction() throws Exception {
		// For SOAPAPIRequest, Value carries the request file, UlObj the SOAP action and ValueToAdd
		// a field|value pair to find in the response.
		url("SOAPAPIRequest", "", "request.xml", "GetTrade", "Security|ACME");
		assertEquals("The value in sheet did not match the response",
				Automation.failure(null, "", "", "URL", "SOAPAPIRequest", "request.xml", "GetTrade", "Security|IBM"));
		// The service log records the method, the path and the SOAPAction header it received,
		// which shows the action was sent.
		assertTrue(FileUtils.readFileToString(log, "UTF-8").contains("POST /soap SOAPAction: GetTrade"));
	}
}
