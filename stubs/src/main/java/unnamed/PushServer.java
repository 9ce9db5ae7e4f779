// Stand-in for the app's push-registration server over HTTP on 127.0.0.1: keeps the registered device tokens.
package unnamed;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * GET /register/{token}?version={version}&type={type} keeps the token with its version and type;
 * GET /unregister/{token} removes it. Both answer 200.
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
        String[] query = exchange.getRequestURI().getQuery().split("[=&]");
        synchronized (tokens) {
            tokens.put(token(exchange, "/register/"), query[1] + "/" + query[3]);
        }
        reply(exchange);
    }

    private void unregister(HttpExchange exchange) throws IOException {
        synchronized (tokens) {
            tokens.remove(token(exchange, "/unregister/"));
        }
        reply(exchange);
    }

    private static void reply(HttpExchange exchange) throws IOException {
        exchange.sendResponseHeaders(200, -1);
        exchange.close();
    }
}
