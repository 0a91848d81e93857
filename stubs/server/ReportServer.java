/*
 * Stands in for the app's web server (api/register, api/login, api/insertReport), which can't be
 * reached here. It keeps registered users and reports in memory while it runs, reads the forms
 * the app posts (application/x-www-form-urlencoded) and answers JSON {"keyCode": ..., "result": ...},
 * keyCode 101 on success.
 *
 * Start:  java stubs/server/ReportServer.java 8089
 * then run the app with -Deceb.server=http://127.0.0.1:8089/
 * Tests start it in-process: ReportServer.start(0) (0 = any free port), getPort(), stop().
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class ReportServer {

	public static final String OK = "101";
	public static final String EMAIL_TAKEN = "102";
	public static final String LOGIN_FAILED = "103";
	public static final String NOT_FOUND = "104";

	private final HttpServer server;
	/** e-mail -> {username, email, password} */
	private final Map<String, Map<String, String>> users = new ConcurrentHashMap<>();
	private final List<Map<String, String>> reports = new CopyOnWriteArrayList<>();

	private ReportServer(HttpServer server) {
		this.server = server;
	}

	public static ReportServer start(int port) throws IOException {
		HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		ReportServer stub = new ReportServer(http);
		http.createContext("/", stub::handle);
		http.start();
		return stub;
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	/** The reports stored so far, each as the form fields it was posted with. */
	public List<Map<String, String>> getReports() {
		return new ArrayList<>(reports);
	}

	private void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		Map<String, String> form = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
		String[] answer;
		if (path.endsWith("api/register")) {
			answer = register(form);
		} else if (path.endsWith("api/login")) {
			answer = login(form);
		} else if (path.endsWith("api/insertReport")) {
			reports.add(form);
			answer = new String[] { OK, "Report submitted successfully" };
		} else {
			answer = new String[] { NOT_FOUND, "Unknown request " + path };
		}
		System.out.println(exchange.getRequestMethod() + " " + path + " -> " + answer[0] + " " + answer[1]);
		byte[] body = ("{\"keyCode\":\"" + answer[0] + "\",\"result\":\"" + answer[1].replace("\"", "\\\"") + "\"}")
				.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private String[] register(Map<String, String> form) {
		String email = form.getOrDefault("email", "");
		Map<String, String> user = new LinkedHashMap<>(form);
		if (email.isEmpty() || users.putIfAbsent(email.toLowerCase(), user) != null) {
			return new String[] { EMAIL_TAKEN, "This email is already registered" };
		}
		return new String[] { OK, "You have registered successfully, please login" };
	}

	private String[] login(Map<String, String> form) {
		// the app sends the e-mail typed as username
		Map<String, String> user = users.get(form.getOrDefault("username", "").toLowerCase());
		if (user == null || !user.get("password").equals(form.get("password"))) {
			return new String[] { LOGIN_FAILED, "Email or password is wrong" };
		}
		return new String[] { OK, "Welcome " + user.getOrDefault("username", "") };
	}

	private static Map<String, String> parseForm(String body) {
		Map<String, String> form = new LinkedHashMap<>();
		for (String pair : body.split("&")) {
			if (pair.isEmpty()) {
				continue;
			}
			int eq = pair.indexOf('=');
			String name = eq < 0 ? pair : pair.substring(0, eq);
			String value = eq < 0 ? "" : pair.substring(eq + 1);
			form.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
		}
		return form;
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
		ReportServer stub = start(port);
		System.out.println("Report server stand-in on http://127.0.0.1:" + stub.getPort() + "/");
	}
}
