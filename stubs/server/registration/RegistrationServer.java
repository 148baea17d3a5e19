// Stand-in for the registration servers that the forms send to (service.example and backend.example,
// /app/JSON/Request_Extend.php?fun=Registrationdetails), which can't be had here. It keeps what it
// accepts in memory, apart for each host, and answers JSON {"Status": ...}. The app reaches it as its
// HTTP proxy (http.proxyHost, http.proxyPort). Alone: java stubs/server/registration/RegistrationServer.java PORT
package registration;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class RegistrationServer {

    // credit is the name, type the state; imei is sent but may be empty
    private static final String[] REQUIRED = {"email", "credit", "mobile", "provider", "type"};

    private final Set<String> registered = ConcurrentHashMap.newKeySet();
    private final HttpServer server;

    public RegistrationServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/app/JSON/Request_Extend.php", this::answer);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public boolean hasRegistered(String host, String mobile) {
        return registered.contains(host + " " + mobile);
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        byte[] body = ("{\"Status\":\"" + status(exchange.getRequestHeaders().getFirst("Host"), query) + "\"}")
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private String status(String host, Map<String, String> query) {
        if (!"Registrationdetails".equals(query.get("fun"))) {
            return "Unknown fun";
        }
        if (!query.containsKey("imei")) {
            return "Missing imei";
        }
        for (String field : REQUIRED) {
            if (query.getOrDefault(field, "").isEmpty()) {
                return "Missing " + field;
            }
        }
        return registered.add(host + " " + query.get("mobile")) ? "Success" : "Already Registered";
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                query.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    public static void main(String[] args) throws IOException {
        RegistrationServer server = new RegistrationServer(Integer.parseInt(args[0]));
        System.out.println("Registration server stand-in on 127.0.0.1:" + server.port());
    }
}
