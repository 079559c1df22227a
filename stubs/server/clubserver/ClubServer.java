/*
 * Stand-in for the club's web service, which can't be had here: a small HTTP server on the JDK's
 * com.sun.net.httpserver. It keeps the club's records in a JSON data file, an array of records for
 * each collection. GET /club/<collection>?key=value&... answers with the records of that collection
 * that hold every value asked under its key, in the service's envelope
 * {"ReplyCode":"Success","Response":{"Result":[...]}}; where none does, the ReplyCode is "Failure".
 * Any other path names a file under the data file's folder, such as the images that records name.
 */
package clubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class ClubServer {

	public static HttpServer start(int port, File data) throws IOException, JSONException {
		final JSONObject records = new JSONObject(new String(Files.readAllBytes(data.toPath()), StandardCharsets.UTF_8));
		final File folder = data.getAbsoluteFile().getParentFile();
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/club/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				JSONArray collection = records.optJSONArray(exchange.getRequestURI().getPath().substring("/club/".length()));
				if (collection == null) {
					send(exchange, 404, "text/plain", "No such collection".getBytes(StandardCharsets.UTF_8));
					return;
				}
				try {
					JSONArray result = select(collection, exchange.getRequestURI().getRawQuery());
					JSONObject reply = new JSONObject().put("ReplyCode", result.length() > 0 ? "Success" : "Failure")
							.put("Response", new JSONObject().put("Result", result));
					send(exchange, 200, "application/json", reply.toString().getBytes(StandardCharsets.UTF_8));
				} catch (JSONException e) {
					send(exchange, 500, "text/plain", e.toString().getBytes(StandardCharsets.UTF_8));
				}
			}
		});
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				File file = new File(folder, exchange.getRequestURI().getPath());
				if (file.isFile()) {
					send(exchange, 200, file.getName().endsWith(".png") ? "image/png" : "text/html", Files.readAllBytes(file.toPath()));
				} else {
					send(exchange, 404, "text/plain", "No such file".getBytes(StandardCharsets.UTF_8));
				}
			}
		});
		server.start();
		return server;
	}

	/** The records that hold each value of the query under its key. */
	static JSONArray select(JSONArray collection, String query) throws IOException, JSONException {
		JSONArray result = new JSONArray();
		for (int i = 0; i < collection.length(); i++) {
			JSONObject record = collection.getJSONObject(i);
			boolean match = true;
			for (String pair : query == null ? new String[0] : query.split("&")) {
				String[] keyValue = pair.split("=", 2);
				String key = URLDecoder.decode(keyValue[0], "UTF-8");
				String value = keyValue.length > 1 ? URLDecoder.decode(keyValue[1], "UTF-8") : "";
				match &= record.has(key) && String.valueOf(record.get(key)).equals(value);
			}
			if (match) {
				result.put(record);
			}
		}
		return result;
	}

	private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}
}
