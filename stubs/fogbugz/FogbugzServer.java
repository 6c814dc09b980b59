/*
 * Stand-in for the FogBugz server whose JSON API Setting > Bug Option files bugs on (through
 * FogbugzApiHandler). JDK only; from the repository root:
 *
 *     java stubs/fogbugz/FogbugzServer.java [fbapi.properties [endpoint]]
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
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.UUID;

public class FogbugzServer {

	final String email, password;
	final Set<String> tokens = new HashSet<>();
	final List<Map<String, Object>> cases = new ArrayList<>();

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
		Object answer;
		int code = 200;
		try {
			Object body = new Json(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).value();
			if (!(body instanceof Map))
				throw new Failure(0, "The request is no JSON object");
			answer = command((Map<?, ?>) body);
		} catch (Failure f) {
			code = 400;
			answer = error(f.code, f.getMessage());
		} catch (RuntimeException e) {
			code = 400;
			answer = error(0, "Bad JSON: " + e.getMessage());
		}
		byte[] out = Json.write(answer).getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", "application/json");
		ex.sendResponseHeaders(code, out.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(out);
		}
	}

	synchronized Map<String, Object> command(Map<?, ?> cmd) {
		String name = String.valueOf(cmd.get("cmd"));
		Map<String, Object> data = new LinkedHashMap<>();
		if (name.equals("logon")) {
			if (!email.equals(cmd.get("email")) || !password.equals(cmd.get("password")))
				throw new Failure(1, "Incorrect password or username");
			String token = UUID.randomUUID().toString().replace("-", "");
			tokens.add(token);
			data.put("token", token);
			return answer(data);
		}
		if (!tokens.contains(cmd.get("token")))
			throw new Failure(3, "Not logged on");
		if (name.equals("new")) {
			Map<String, Object> bug = new LinkedHashMap<>();
			bug.put("ixBug", cases.size() + 1);
			for (Map.Entry<?, ?> e : cmd.entrySet())
				if (!e.getKey().equals("cmd") && !e.getKey().equals("token"))
					bug.put((String) e.getKey(), e.getValue());
			cases.add(bug);
			Map<String, Object> made = new LinkedHashMap<>();
			made.put("ixBug", bug.get("ixBug"));
			data.put("case", made);
		} else if (name.equals("search")) {
			data.put("cases", cases);
		} else if (name.equals("logoff")) {
			tokens.remove(cmd.get("token"));
		} else {
			throw new Failure(0, "Unknown command: " + name);
		}
		return answer(data);
	}

	static Map<String, Object> answer(Map<String, Object> data) {
		Map<String, Object> answer = new LinkedHashMap<>();
		answer.put("data", data);
		answer.put("errors", new ArrayList<>());
		return answer;
	}

	static Map<String, Object> error(int code, String message) {
		Map<String, Object> err = new LinkedHashMap<>();
		err.put("message", message);
		err.put("code", code);
		Map<String, Object> answer = answer(new LinkedHashMap<>());
		answer.put("errors", List.of(err));
		return answer;
	}

	static class Failure extends RuntimeException {
		final int code;

		Failure(int code, String message) {
			super(message);
			this.code = code;
		}
	}

	/** A small JSON reader (objects, arrays, strings, numbers as text, true, false, null) and writer. */
	static class Json {
		final String s;
		int i;

		Json(String s) {
			this.s = s;
		}

		Object value() {
			skip();
			char c = s.charAt(i);
			if (c == '{') {
				Map<String, Object> map = new LinkedHashMap<>();
				i++;
				while (!next('}')) {
					skip();
					String key = (String) value();
					skip();
					expect(':');
					map.put(key, value());
					next(',');
				}
				return map;
			}
			if (c == '[') {
				List<Object> list = new ArrayList<>();
				i++;
				while (!next(']')) {
					list.add(value());
					next(',');
				}
				return list;
			}
			if (c == '"') {
				StringBuilder b = new StringBuilder();
				for (i++; s.charAt(i) != '"'; i++) {
					char ch = s.charAt(i);
					if (ch == '\\') {
						ch = s.charAt(++i);
						if (ch == 'u') {
							ch = (char) Integer.parseInt(s.substring(i + 1, i + 5), 16);
							i += 4;
						} else {
							ch = ch == 'n' ? '\n' : ch == 't' ? '\t' : ch == 'r' ? '\r' : ch == 'b' ? '\b' : ch == 'f' ? '\f' : ch;
						}
					}
					b.append(ch);
				}
				i++;
				return b.toString();
			}
			int start = i;
			while (i < s.length() && ",}] \t\r\n".indexOf(s.charAt(i)) < 0)
				i++;
			String word = s.substring(start, i);
			if (word.equals("null"))
				return null;
			if (word.equals("true") || word.equals("false"))
				return Boolean.valueOf(word);
			if (!word.matches("-?\\d+(\\.\\d+)?([eE][-+]?\\d+)?"))
				throw new IllegalArgumentException("unexpected '" + word + "' at " + start);
			return word;
		}

		void skip() {
			while (i < s.length() && Character.isWhitespace(s.charAt(i)))
				i++;
		}

		boolean next(char c) {
			skip();
			if (i < s.length() && s.charAt(i) == c) {
				i++;
				return true;
			}
			return false;
		}

		void expect(char c) {
			if (!next(c))
				throw new IllegalArgumentException("'" + c + "' expected at " + i);
		}

		static String write(Object v) {
			if (v == null)
				return "null";
			if (v instanceof Map) {
				StringBuilder b = new StringBuilder("{");
				for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet())
					b.append(b.length() > 1 ? "," : "").append(write(e.getKey())).append(':').append(write(e.getValue()));
				return b.append('}').toString();
			}
			if (v instanceof List) {
				StringBuilder b = new StringBuilder("[");
				for (Object o : (List<?>) v)
					b.append(b.length() > 1 ? "," : "").append(write(o));
				return b.append(']').toString();
			}
			if (v instanceof Number || v instanceof Boolean)
				return v.toString();
			StringBuilder b = new StringBuilder("\"");
			for (char c : v.toString().toCharArray())
				b.append(c == '"' || c == '\\' ? "\\" + c : c < ' ' ? String.format("\\u%04x", (int) c) : String.valueOf(c));
			return b.append('"').toString();
		}
	}
}
