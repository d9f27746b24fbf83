/*
 * Stand-in for the ad-configuration server (host adserver.example in callforwardAppUtils), which
 * can't be had here. On 127.0.0.1:80 it answers /Ads/Services/app_services.php?app_id=<package>
 * with the configuration JSON (stubs/adserver/files/app_services.json unless one is set) and
 * /Ads/<file> with the files of stubs/adserver/files. The JVM setting
 * -Djdk.net.hosts.file=stubs/adserver/hosts points the host at it.
 */
package adserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class AdConfigServer {

    public static final Path FILES = Paths.get("stubs", "adserver", "files");
    private static HttpServer server;
    private static volatile String configuration;

    /**
     * Starts the server once; later calls leave it running.
     */
    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 80), 0);
        server.createContext("/Ads/", AdConfigServer::handle);
        server.start();
    }

    /**
     * Sets the JSON that app_services.php answers; null goes back to the file's.
     */
    public static void setConfiguration(String json) {
        configuration = json;
    }

    public static String readConfigurationFile() throws IOException {
        return new String(Files.readAllBytes(FILES.resolve("app_services.json")), StandardCharsets.UTF_8);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/Ads/".length());
        String query = exchange.getRequestURI().getQuery();
        byte[] body = null;
        if (name.equals("Services/app_services.php")) {
            if (query != null && query.startsWith("app_id=") && query.length() > "app_id=".length()) {
                String json = configuration != null ? configuration : readConfigurationFile();
                body = json.getBytes(StandardCharsets.UTF_8);
            }
        } else if (!name.contains("/") && Files.isRegularFile(FILES.resolve(name))) {
            body = Files.readAllBytes(FILES.resolve(name));
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }
}
