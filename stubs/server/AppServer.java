/*
 * Replacement for the app's servers (not reachable here): its ad config server, its event server
 * and Firebase Remote Config's server, on the port and paths of the app's settings (ad_config_url,
 * ad_event_url, remote_config_url in res/values/strings_ads.xml). It answers from its data folder:
 * GET /ad/config answers the config file named by the request's a_id (404 when there is none),
 * POST /ad/event appends the body to events.log, GET /remote/config answers remote.json.
 * Alone: java stubs/server/AppServer.java stubs/server/data
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;

public class AppServer {
    public static final int PORT = 8080;

    public static void main(String[] args) throws IOException {
        start(new File(args.length > 0 ? args[0] : "stubs/server/data"), PORT);
        System.out.println("Serving on http://127.0.0.1:" + PORT);
    }

    public static HttpServer start(File folder, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/ad/config", exchange -> {
            File config = new File(folder, new File(param(exchange, "a_id")).getName());
            answer(exchange, config.isFile() ? Files.readAllBytes(config.toPath()) : null);
        });
        server.createContext("/ad/event", exchange -> {
            byte[] body = exchange.getRequestBody().readAllBytes();
            Files.write(new File(folder, "events.log").toPath(), (new String(body, StandardCharsets.UTF_8) + "\n")
                    .getBytes(StandardCharsets.UTF_8), StandardOpenOption.CREATE, StandardOpenOption.APPEND);
            answer(exchange, new byte[0]);
        });
        server.createContext("/remote/config", exchange ->
                answer(exchange, Files.readAllBytes(new File(folder, "remote.json").toPath())));
        server.start();
        return server;
    }

    /**
     * The query parameter's value, "" when the request has none.
     */
    private static String param(HttpExchange exchange, String name) {
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith(name + "=")) {
                return URLDecoder.decode(pair.substring(name.length() + 1), StandardCharsets.UTF_8);
            }
        }
        return "";
    }

    /**
     * 200 with the body, or 404 when there is none.
     */
    private static void answer(HttpExchange exchange, byte[] body) throws IOException {
        exchange.sendResponseHeaders(body == null ? 404 : 200, body == null || body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (body != null) {
                out.write(body);
            }
        }
    }
}
