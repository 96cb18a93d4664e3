/*
 * Stand-in for the ad-config server, the jump-config server, the banner image host and the
 * feedback server, which can't be had here: a small working replacement that serves the files
 * in stubs/server/files and keeps the feedback it receives.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class StandInServer {
    private static final Path FILES = Paths.get("stubs/server/files");

    public final List<String> feedbacks = Collections.synchronizedList(new ArrayList<String>());
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    private final HttpServer server;

    private StandInServer(HttpServer server) {
        this.server = server;
    }

    public static StandInServer start() throws IOException {
        int port = Integer.getInteger("http.proxyPort", 18080);
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        final StandInServer standIn = new StandInServer(http);
        http.createContext("/", exchange -> {
            try {
                standIn.handle(exchange);
            } finally {
                exchange.close();
            }
        });
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
        return standIn;
    }

    public void stop() {
        server.stop(0);
    }

    public void answer(String path, String body) {
        answers.put(path, body);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if ("POST".equals(exchange.getRequestMethod())) {
            if (path.endsWith("/currency/api/v1/feedback")) {
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                feedbacks.add(body);
                System.out.println("feedback: " + body);
                send(exchange, "application/json", "{\"code\":0}".getBytes(StandardCharsets.UTF_8));
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
            return;
        }
        String answer = answers.get(path);
        if (answer != null) {
            send(exchange, "application/json", answer.getBytes(StandardCharsets.UTF_8));
            return;
        }
        Path file = null;
        String type = "application/json";
        if (path.endsWith("/songpoem/config_ad2.json")) {
            file = FILES.resolve("config_ad2.json");
        } else if (path.equals("/jump.json")) {
            file = FILES.resolve("jump.json");
        } else if (path.startsWith("/banner/")) {
            file = FILES.resolve("banner").resolve(path.substring("/banner/".length()));
            type = "image/png";
        }
        if (file != null && Files.isRegularFile(file)) {
            send(exchange, type, Files.readAllBytes(file));
        } else {
            exchange.sendResponseHeaders(404, -1);
        }
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("stand-in server on 127.0.0.1:" + Integer.getInteger("http.proxyPort", 18080));
    }
}
