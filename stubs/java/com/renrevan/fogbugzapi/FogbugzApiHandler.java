/*
 * Stand-in for com.renrevan.fogbugzapi.FogbugzApiHandler, a FogBugz client from another library of
 * this code's maker that no registry serves. Written from its caller (RecordedDataParser): it
 * posts the FogBugz JSON API commands to the endpoint in fbapi.properties.
 */
package com.renrevan.fogbugzapi;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.renrevan.qaautomation.testcase.FogbugzConfigReader;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;

import org.apache.log4j.Logger;

/**
 * Logs on, files cases and logs off through the FogBugz JSON API.
 */
public class FogbugzApiHandler {

	public static final Logger logger = Logger.getLogger(FogbugzApiHandler.class);

	private final ObjectMapper mapper = new ObjectMapper();

	/**
	 * Returns the token of a new session for the user.
	 */
	public String login(String email, String password) {
		ObjectNode cmd = command("logon");
		cmd.put("email", email);
		cmd.put("password", password);
		JsonNode answer = post(cmd);
		return answer == null ? null : answer.path("data").path("token").asText(null);
	}

	/**
	 * Files a new case; returns the server's answer, or null when there is none.
	 */
	public JsonNode createCase(String project, String area, String version, String personAssignedTo,
			String category, String title, String priority, String description, String token) {
		ObjectNode cmd = command("new");
		cmd.put("token", token);
		cmd.put("sProject", project);
		cmd.put("sArea", area);
		cmd.put("sFixFor", version);
		cmd.put("sPersonAssignedTo", personAssignedTo);
		cmd.put("sCategory", category);
		cmd.put("sTitle", title);
		cmd.put("sEvent", description);
		cmd.put("ixPriority", priority);
		return post(cmd);
	}

	/**
	 * The number of the case a createCase answer tells of.
	 */
	public String getCaseNum(JsonNode answer) {
		return answer.path("data").path("case").path("ixBug").asText();
	}

	public void logOff(String token) {
		ObjectNode cmd = command("logoff");
		cmd.put("token", token);
		post(cmd);
	}

	private ObjectNode command(String name) {
		ObjectNode cmd = mapper.createObjectNode();
		cmd.put("cmd", name);
		return cmd;
	}

	/**
	 * Posts the command to FogbugzConfigReader.url; null when the answer is empty.
	 */
	private JsonNode post(ObjectNode cmd) {
		try {
			HttpURLConnection con = (HttpURLConnection) new URL(FogbugzConfigReader.url).openConnection();
			con.setRequestMethod("POST");
			con.setDoOutput(true);
			con.setRequestProperty("Content-Type", "application/json");
			try (OutputStream out = con.getOutputStream()) {
				mapper.writeValue(out, cmd);
			}
			logger.info("FogBugz " + cmd.get("cmd").asText() + " : HTTP " + con.getResponseCode());
			if (con.getResponseCode() >= 400)
				throw new IOException("FogBugz answered HTTP " + con.getResponseCode());
			try (InputStream in = con.getInputStream()) {
				JsonNode answer = mapper.readTree(in);
				return answer == null || answer.isMissingNode() ? null : answer;
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
