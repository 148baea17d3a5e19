// Stand-in for the registration servers that the forms send to (service.example and backend.example,
// /app/JSON/Request_Extend.php?fun=Registrationdetails), which can't be had here. It keeps what it
// accepts in memory, apart for each host, and answers JSON {"Status": ...}. The app reaches it as its
// HTTPS proxy (https.proxyHost, https.proxyPort): it answers CONNECT and speaks TLS inside the tunnel
// with a throwaway certificate for both hosts, made by the JDK's keytool; tls() trusts that certificate.
// Alone: java stubs/server/registration/RegistrationServer.java PORT
package registration;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public class RegistrationServer {

    // credit is the name, type the state; imei is sent but may be empty
    private static final String[] REQUIRED = {"email", "credit", "mobile", "city", "provider", "type"};
    private static final InetAddress LOOPBACK = InetAddress.getLoopbackAddress();
    private static SSLContext tls;

    private final Set<String> registered = ConcurrentHashMap.newKeySet();
    private final HttpsServer server;
    private final ServerSocket proxy;

    public RegistrationServer(int port) throws IOException {
        server = HttpsServer.create(new InetSocketAddress(LOOPBACK, 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls()));
        server.createContext("/app/JSON/Request_Extend.php", this::answer);
        server.start();
        proxy = new ServerSocket(port, 0, LOOPBACK);
        daemon(this::acceptTunnels);
    }

    /** TLS with the stand-in's certificate, made once for this JVM, as the only one trusted. */
    public static synchronized SSLContext tls() throws IOException {
        if (tls == null) {
            try {
                Path store = Files.createTempDirectory("registration").resolve("tls.p12");
                Process keytool = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "keytool").toString(),
                        "-genkeypair", "-keystore", store.toString(), "-storepass", "stand-in", "-keyalg", "RSA",
                        "-validity", "2", "-dname", "CN=registration stand-in",
                        "-ext", "SAN=dns:service.example,dns:backend.example").inheritIO().start();
                if (keytool.waitFor() != 0) {
                    throw new IOException("keytool failed");
                }
                KeyStore keys = KeyStore.getInstance(store.toFile(), "stand-in".toCharArray());
                KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                keyManagers.init(keys, "stand-in".toCharArray());
                TrustManagerFactory trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                trustManagers.init(keys);
                tls = SSLContext.getInstance("TLS");
                tls.init(keyManagers.getKeyManagers(), trustManagers.getTrustManagers(), null);
            } catch (GeneralSecurityException | InterruptedException e) {
                throw new IOException(e);
            }
        }
        return tls;
    }

    public int port() {
        return proxy.getLocalPort();
    }

    public boolean hasRegistered(String host, String mobile) {
        return registered.contains(host + " " + mobile);
    }

    public void stop() throws IOException {
        proxy.close();
        server.stop(0);
    }

    private void acceptTunnels() {
        try {
            while (true) {
                Socket client = proxy.accept();
                daemon(() -> tunnel(client));
            }
        } catch (IOException closed) {
            // stopped
        }
    }

    /** Answers the client's CONNECT, then carries the tunnel's bytes to and from the TLS server. */
    private void tunnel(Socket client) {
        try (client; Socket target = new Socket(LOOPBACK, server.getAddress().getPort())) {
            InputStream in = client.getInputStream();
            for (int matched = 0; matched < 4; ) { // the CONNECT request's head ends with CR LF CR LF
                int b = in.read();
                if (b < 0) {
                    return;
                }
                matched = b == "\r\n\r\n".charAt(matched) ? matched + 1 : b == '\r' ? 1 : 0;
            }
            client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            daemon(() -> {
                try {
                    in.transferTo(target.getOutputStream());
                } catch (IOException closed) {
                    // the tunnel is done
                }
            });
            target.getInputStream().transferTo(client.getOutputStream());
        } catch (IOException closed) {
            // the tunnel is done
        }
    }

    private static void daemon(Runnable work) {
        Thread thread = new Thread(work);
        thread.setDaemon(true);
        thread.start();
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
        System.out.println("Registration server stand-in: HTTPS proxy on 127.0.0.1:" + server.port());
    }
}
