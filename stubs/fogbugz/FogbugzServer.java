/*
 * Stand-in for the FogBugz server whose JSON API Setting > Bug Option files bugs on (through
 * FogbugzApiHandler). It reads and writes the JSON with org.json, so it starts with the project's
 * classpath; from the repository root:
 *
 *     mvn -q dependency:build-classpath -Dmdep.outputFile=target/classpath
 *     java -cp "$(cat target/classpath)" stubs/fogbugz/FogbugzServer.java [fbapi.properties [endpoint]]
 *
 * The properties file defaults to automation/Config/fbapi.properties. The server listens at the
 * host, port and path of its `endpoint` (or of the endpoint given as the second argument) and
 * knows one user, the file's `email` and `password`. Each request is a POST of a JSON object:
 *
 *   {"cmd":"logon","email":..,"password":..}  -> {"data":{"token":T}}, a new session
 *   {"cmd":"new","token":T,"sTitle":..,"sEvent":..,"sProject":..,"sArea":..,"sFixFor":..,
 *    "sPersonAssignedTo":..,"sCategory":..,"ixPriority":..}
 *                                              -> {"data":{"case":{"ixBug":N}}}; cases are
 *                                                 numbered 1, 2, ... and kept with all the
 *                                                 fields they were opened with
 *   {"cmd":"search","token":T}                 -> {"data":{"cases":[..]}}, every case so far
 *   {"cmd":"logoff","token":T}                 -> {"data":{}}; the token ends
 *
 * A wrong login (code 1), an unknown token (code 3), an unknown command or a body that is no JSON
 * object answers HTTP 400 with {"errors":[{"message":..,"code":..}],"data":{}}. Cases live in
 * memory until the server stops. The first line it prints is "FogBugz stand-in at <endpoint>".
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class FogbugzServer {

	final String email, password;
	final Set<String> tokens = new HashSet<>();
	final JSONArray cases = new JSONArray();

	FogbugzServer(String email, String password) {
		this.email = email;
		this.password = password;
	}

	public static void main(String[] args) throws IOException {
		Properties conf = new Properties();
		try (InputStream in = new FileInputStream(args.length > 0 ? args[0] : "automation/Config/fbapi.properties")) {
			conf.load(in);
		}
		URI endpoint = URI.create(args.length > 1 ? args[1] : conf.getProperty("endpoint"));
		FogbugzServer fogbugz = new FogbugzServer(conf.getProperty("email"), conf.getProperty("password"));
		HttpServer server = HttpServer.create(new InetSocketAddress(endpoint.getHost(), endpoint.getPort()), 0);
		server.createContext(endpoint.getPath(), fogbugz::handle);
		server.start();
		System.out.println("FogBugz stand-in at " + endpoint);
	}

	void handle(HttpExchange ex) throws IOException {
		JSONObject answer;
		int code = 200;
		try {
			Object body = new JSONTokener(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).nextValue();
			if (!(body instanceof JSONObject))
				throw new Failure(0, "The request is no JSON object");
			answer = command((JSONObject) body);
		} catch (Failure f) {
			code = 400;
			answer = error(f.code, f.getMessage());
		} catch (RuntimeException e) {
			code = 400;
			answer = error(0, "Bad JSON: " + e.getMessage());
		}
		byte[] out = answer.toString().getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", "application/json");
		ex.sendResponseHeaders(code, out.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(out);
		}
	}

	synchronized JSONObject command(JSONObject cmd) {
		String name = String.valueOf(cmd.opt("cmd"));
		JSONObject data = new JSONObject();
		if (name.equals("logon")) {
			if (!email.equals(cmd.opt("email")) || !password.equals(cmd.opt("password")))
				throw new Failure(1, "Incorrect password or username");
			String token = UUID.randomUUID().toString().replace("-", "");
			tokens.add(token);
			data.put("token", token);
			return answer(data);
		}
		if (!tokens.contains(cmd.opt("token")))
			throw new Failure(3, "Not logged on");
		if (name.equals("new")) {
			JSONObject bug = new JSONObject();
			bug.put("ixBug", cases.length() + 1);
			for (String key : cmd.keySet())
				if (!key.equals("cmd") && !key.equals("token"))
					bug.put(key, cmd.get(key));
			cases.put(bug);
			data.put("case", new JSONObject().put("ixBug", bug.get("ixBug")));
		} else if (name.equals("search")) {
			data.put("cases", cases);
		} else if (name.equals("logoff")) {
			tokens.remove(cmd.opt("token"));
		} else {
			throw new Failure(0, "Unknown command: " + name);
		}
		return answer(data);
	}

	static JSONObject answer(JSONObject data) {
		return new JSONObject().put("data", data).put("errors", new JSONArray());
	}

	static JSONObject error(int code, String message) {
		JSONObject err = new JSONObject().put("message", message).put("code", code);
		return answer(new JSONObject()).put("errors", new JSONArray().put(err));
	}

	static class Failure extends RuntimeException {
		final int code;

		Failure(int code, String message) {
			super(message);
			this.code = code;
		}
	}
}
