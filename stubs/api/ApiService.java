/*
 * Stand-in for the REST and SOAP services of the application under test, which the URL step rows
 * RESTAPIRequest and SOAPAPIRequest call at API_URL and SOAP_URL (user.properties). It uses the
 * JDK only; from the repository root:  java stubs/api/ApiService.java [port]  (default 8089).
 *
 * REST, below /api: JSON objects kept in named collections, in memory.
 *   POST   /api/<collection>        stores the body's JSON object with a new numeric "Id"; 201 and
 *                                   the stored object
 *   GET    /api/<collection>        200 and the JSON array of the collection
 *   GET    /api/<collection>/<id>   200 and the object
 *   PUT    /api/<collection>/<id>   replaces the object with the body's; 200 and the stored object
 *   DELETE /api/<collection>/<id>   removes the object; 200 and the removed object
 *   An unknown id answers 404, a body that is not a JSON object 400.
 * SOAP, at /soap: each element <Op> in the request's Body is answered by <OpResponse> holding
 *   copies of Op's child elements and an <Action> element with the SOAPAction header. A request
 *   that is no SOAP envelope with a Body gets a SOAP Fault (500) whose detail holds
 *   a:FailureMessage.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ApiService {

	static final String SOAP_NS = "http://schemas.xmlsoap.org/soap/envelope/";
	static final Map<String, Map<Integer, String>> collections = new TreeMap<>();
	static int lastId;

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/api", ApiService::rest);
		server.createContext("/soap", ApiService::soap);
		server.start();
		System.out.println("ApiService listening on http://127.0.0.1:" + port + "/api and /soap");
	}

	static synchronized void rest(HttpExchange ex) throws IOException {
		String[] path = ex.getRequestURI().getPath().replaceAll("^/api/?|/$", "").split("/");
		String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
		String method = ex.getRequestMethod();
		Map<Integer, String> items = collections.computeIfAbsent(path[0], k -> new LinkedHashMap<>());
		Integer id = path.length > 1 && path[1].matches("\\d{1,9}") ? Integer.valueOf(path[1]) : null;
		System.out.println(method + " " + ex.getRequestURI());
		if ((method.equals("POST") || method.equals("PUT")) && !(body.startsWith("{") && body.endsWith("}"))) {
			reply(ex, 400, "application/json", "{\"error\":\"The body is no JSON object\"}");
		} else if (path.length == 1 && method.equals("POST")) {
			id = ++lastId;
			items.put(id, withId(body, id));
			reply(ex, 201, "application/json", items.get(id));
		} else if (path.length == 1 && method.equals("GET")) {
			reply(ex, 200, "application/json", "[" + String.join(",", items.values()) + "]");
		} else if (path.length != 2 || !items.containsKey(id)) {
			reply(ex, 404, "application/json", "{\"error\":\"No such resource\"}");
		} else if (method.equals("GET")) {
			reply(ex, 200, "application/json", items.get(id));
		} else if (method.equals("PUT")) {
			items.put(id, withId(body, id));
			reply(ex, 200, "application/json", items.get(id));
		} else if (method.equals("DELETE")) {
			reply(ex, 200, "application/json", items.remove(id));
		} else {
			reply(ex, 405, "application/json", "{\"error\":\"Method not allowed\"}");
		}
	}

	/** The object with "Id" as its first member. */
	static String withId(String object, int id) {
		String rest = object.substring(1).trim();
		return "{\"Id\":" + id + (rest.equals("}") ? "" : ",") + rest;
	}

	static void soap(HttpExchange ex) throws IOException {
		String action = String.valueOf(ex.getRequestHeaders().getFirst("SOAPAction")).replace("\"", "");
		System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " SOAPAction: " + action);
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			Document request = factory.newDocumentBuilder().parse(new ByteArrayInputStream(ex.getRequestBody().readAllBytes()));
			Element body = (Element) request.getElementsByTagNameNS(SOAP_NS, "Body").item(0);
			if (body == null || !"Envelope".equals(request.getDocumentElement().getLocalName()))
				throw new IllegalArgumentException("The request is no SOAP envelope with a Body");
			Document response = factory.newDocumentBuilder().newDocument();
			Element envelope = (Element) response.appendChild(response.createElementNS(SOAP_NS, "s:Envelope"));
			Element out = (Element) envelope.appendChild(response.createElementNS(SOAP_NS, "s:Body"));
			for (Node op = body.getFirstChild(); op != null; op = op.getNextSibling()) {
				if (op.getNodeType() != Node.ELEMENT_NODE)
					continue;
				Element answer = response.createElementNS(op.getNamespaceURI(), op.getNodeName() + "Response");
				for (Node child = op.getFirstChild(); child != null; child = child.getNextSibling())
					if (child.getNodeType() == Node.ELEMENT_NODE)
						answer.appendChild(response.importNode(child, true));
				answer.appendChild(response.createElementNS(op.getNamespaceURI(), "Action")).setTextContent(action);
				out.appendChild(answer);
			}
			ByteArrayOutputStream xml = new ByteArrayOutputStream();
			TransformerFactory.newInstance().newTransformer().transform(new DOMSource(response), new StreamResult(xml));
			reply(ex, 200, "text/xml; charset=utf-8", xml.toString(StandardCharsets.UTF_8));
		} catch (Exception e) {
			String message = String.valueOf(e.getMessage()).replace("&", "&amp;").replace("<", "&lt;");
			reply(ex, 500, "text/xml; charset=utf-8", "<s:Envelope xmlns:s=\"" + SOAP_NS + "\"><s:Body><s:Fault>"
					+ "<faultcode>s:Client</faultcode><faultstring>" + message + "</faultstring><detail>"
					+ "<a:FailureMessage xmlns:a=\"urn:apiservice\">" + message + "</a:FailureMessage>"
					+ "</detail></s:Fault></s:Body></s:Envelope>");
		}
	}

	static void reply(HttpExchange ex, int status, String type, String text) throws IOException {
		byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, bytes.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(bytes);
		}
	}
}
