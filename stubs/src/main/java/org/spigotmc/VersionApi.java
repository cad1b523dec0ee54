// Stand-in for Spigot's version API: answers a POST to /api/general.php with the version registered for its resource.
package org.spigotmc;

import java.io.IOException;
import java.net.*;
import java.util.*;

import com.sun.net.httpserver.HttpServer;

public class VersionApi {
	public static HttpServer start(int port, Map<String, String> versions) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/api/general.php", exchange -> {
			String resource = new String(exchange.getRequestBody().readAllBytes()).replaceAll(".*resource=(\\d+).*", "$1");
			byte[] version = versions.getOrDefault(resource, "").getBytes();
			exchange.sendResponseHeaders(version.length > 0 ? 200 : 404, version.length);
			exchange.getResponseBody().write(version);
			exchange.close();
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]), Map.of(args[1], args[2]));
	}
}
