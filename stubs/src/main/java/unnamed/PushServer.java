// Stand-in for the app's push-registration server over HTTP on 127.0.0.1: keeps the registered device tokens.
package unnamed;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * GET /register/{token}?version={int}&type=device|emu keeps the token with its version and type
 * (400 for a missing token, a bad version or type); GET /unregister/{token} removes it (404 if it
 * is not registered).
 */
public final class PushServer {
    private final HttpServer server;
    /** Registered tokens, each with "version/type". */
    public final Map<String, String> tokens = new LinkedHashMap<>();

    public PushServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/register/", this::register);
        server.createContext("/unregister/", this::unregister);
        server.start();
    }

    /** The base URL the app appends register/ and unregister/ to. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private static String token(HttpExchange exchange, String prefix) {
        return exchange.getRequestURI().getPath().substring(prefix.length());
    }

    private void register(HttpExchange exchange) throws IOException {
        String token = token(exchange, "/register/");
        Map<String, String> query = new LinkedHashMap<>();
        String raw = exchange.getRequestURI().getQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            query.put(eq < 0 ? pair : pair.substring(0, eq), eq < 0 ? "" : pair.substring(eq + 1));
        }
        String version = query.get("version");
        String type = query.get("type");
        int status = 400;
        if (!token.isEmpty() && !token.contains("/") && version != null && version.matches("\\d+")
                && ("device".equals(type) || "emu".equals(type))) {
            synchronized (tokens) {
                tokens.put(token, version + "/" + type);
            }
            status = 200;
        }
        reply(exchange, status);
    }

    private void unregister(HttpExchange exchange) throws IOException {
        String removed;
        synchronized (tokens) {
            removed = tokens.remove(token(exchange, "/unregister/"));
        }
        reply(exchange, removed != null ? 200 : 404);
    }

    private static void reply(HttpExchange exchange, int status) throws IOException {
        exchange.sendResponseHeaders(status, -1);
        exchange.close();
    }
}
