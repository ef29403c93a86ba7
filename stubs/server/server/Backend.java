/*
 * Stand-in for the app's HTTP backend (the shop and credit server is not part of this project).
 * A small JDK HTTP server on 127.0.0.1 that does the work in memory. Every reply has the form
 * {"type":"SUCCESS"|"ERROR","content":"..."} that the app parses into com.evvaza.model.ReturnData.
 */
package server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class Backend {

	/** One request as the handlers see it: method, path below /v1/, form and query values, token header. */
	public static class Request {
		public String method;
		public String path;
		public String token;
		public Map<String, String> params = new LinkedHashMap<String, String>();
	}

	/** What a handler answers: a ReturnData reply, or a plain page. */
	public static class Reply {
		final String contentType;
		final String body;
		final byte[] bytes;

		Reply(String contentType, String body) {
			this.contentType = contentType;
			this.body = body;
			this.bytes = body.getBytes(StandardCharsets.UTF_8);
		}

		Reply(String contentType, byte[] bytes) {
			this.contentType = contentType;
			this.body = "(" + bytes.length + " bytes)";
			this.bytes = bytes;
		}

		public static Reply of(String type, String content) {
			JsonObject o = new JsonObject();
			o.addProperty("type", type);
			o.addProperty("content", content);
			return new Reply("application/json;charset=UTF-8", o.toString());
		}

		public static Reply ok(String content) {
			return of("SUCCESS", content);
		}

		public static Reply error(String message) {
			return of("ERROR", message);
		}

		public static Reply html(String page) {
			return new Reply("text/html;charset=UTF-8", page);
		}

		public static Reply png(byte[] image) {
			return new Reply("image/png", image);
		}
	}

	public interface Handler {
		Reply handle(Request request);
	}

	private final Map<String, Handler> routes = new LinkedHashMap<String, Handler>();
	private HttpServer http;

	/** Registers a handler for "METHOD path", the path below /v1/ without .jhtml; "*" in a path is one segment. */
	public void route(String key, Handler handler) {
		routes.put(key, handler);
	}

	public Reply dispatch(Request request) {
		for (Map.Entry<String, Handler> e : routes.entrySet()) {
			String[] k = e.getKey().split(" ", 2);
			if ((k[0].equals(request.method) || k[0].equals("*")) && matches(k[1], request.path)) {
				return e.getValue().handle(request);
			}
		}
		return null;
	}

	private static boolean matches(String pattern, String path) {
		String[] p = pattern.split("/"), s = path.split("/");
		if (p.length != s.length) {
			return false;
		}
		for (int i = 0; i < p.length; i++) {
			if (!p[i].equals("*") && !p[i].equals(s[i])) {
				return false;
			}
		}
		return true;
	}

	public Backend start(int port) throws IOException {
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/", this::serve);
		http.setExecutor(Executors.newFixedThreadPool(4));
		http.start();
		log("backend stand-in listening on http://127.0.0.1:" + http.getAddress().getPort());
		return this;
	}

	public int port() {
		return http.getAddress().getPort();
	}

	public void stop() {
		if (http != null) {
			http.stop(0);
		}
	}

	static void log(String line) {
		System.out.println("[server] " + line);
	}

	private void serve(HttpExchange ex) throws IOException {
		Request r = new Request();
		r.method = ex.getRequestMethod();
		String path = ex.getRequestURI().getPath();
		int v1 = path.indexOf("/v1/");
		path = v1 >= 0 ? path.substring(v1 + 4) : path.substring(1);
		r.path = path.endsWith(".jhtml") ? path.substring(0, path.length() - 6) : path;
		r.token = ex.getRequestHeaders().getFirst("token");
		parse(ex.getRequestURI().getRawQuery(), r.params);
		parse(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), r.params);
		Reply reply;
		try {
			reply = dispatch(r);
		} catch (RuntimeException e) {
			e.printStackTrace();
			reply = Reply.error(String.valueOf(e.getMessage()));
		}
		log(r.method + " " + r.path + " " + r.params + " -> " + (reply == null ? "404" : reply.body.length() > 300 ? reply.body.substring(0, 300) + "..." : reply.body));
		byte[] out = reply == null ? "not found".getBytes(StandardCharsets.UTF_8) : reply.bytes;
		ex.getResponseHeaders().set("Content-Type", reply == null ? "text/plain" : reply.contentType);
		ex.sendResponseHeaders(reply == null ? 404 : 200, out.length);
		try (OutputStream o = ex.getResponseBody()) {
			o.write(out);
		}
	}

	private static void parse(String form, Map<String, String> into) {
		if (form == null || form.isEmpty()) {
			return;
		}
		for (String pair : form.split("&")) {
			int eq = pair.indexOf('=');
			String k = eq < 0 ? pair : pair.substring(0, eq);
			String v = eq < 0 ? "" : pair.substring(eq + 1);
			into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
		}
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		for (int n; (n = in.read(buf)) > 0;) {
			b.write(buf, 0, n);
		}
		return b.toByteArray();
	}
}
