package host;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Stand-in for the config host: serves a config JSON from 127.0.0.1 and routes every https URL
 * (the app's two config URLs are its only ones) to it, so nothing leaves this machine. The
 * system property config.host.port points the route at the server.
 */
public final class ConfigHost {
    private static HttpServer server;
    private static volatile String body;

    /** The config that ships in stubs/. */
    public static String stubConfig() throws IOException {
        return new String(Files.readAllBytes(Paths.get("stubs/config.json")), StandardCharsets.UTF_8);
    }

    /** Serves json with 200 from now on; null answers 404. */
    public static synchronized void serve(String json) throws IOException {
        body = json;
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", exchange -> {
                String current = body;
                byte[] bytes = current == null ? new byte[0] : current.getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(current == null ? 404 : 200, current == null ? -1 : bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            });
            server.start();
            System.setProperty("config.host.port", String.valueOf(server.getAddress().getPort()));
            try {
                URL.setURLStreamHandlerFactory(protocol -> "https".equals(protocol) ? new URLStreamHandler() {
                    @Override
                    protected URLConnection openConnection(URL url) throws IOException {
                        int port = Integer.getInteger("config.host.port");
                        return new URL("http", "127.0.0.1", port, url.getFile()).openConnection();
                    }
                } : null);
            } catch (Error alreadySet) {
                // Set by an earlier class loader of this JVM; it reads the port property too.
            }
        }
    }

    /**
     * Runs the main looper, its clock 100 ms further each round, until condition holds: the
     * config thread posts back to it and the screens wait on posted delays.
     */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within 10 s");
            }
            Thread.sleep(10);
        }
    }
}
