/*
 * Stand-in for the app's backend, which can't be had: a small HTTP server on this machine that
 * answers the app's calls. Everything goes through POST Proxy?endpoint=NAME (plus the phone,
 * controller and isLegacy parameters that PhoneInterceptor adds); each part of the app has its
 * handler class that registers the endpoints it answers. State lives in memory (State).
 * GET web/... serves the small pages that the app's web views open, and the images they show.
 *
 * Start: mvn -q exec:java@stub-server   (port 8089, or -Dstub.port=N)
 */
package com.fenritec.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Supplier;

public class StubServer {

    /** Answers one endpoint: returns the reply's JSON (a JsonElement, or any object Gson writes). */
    public interface Endpoint {
        Object handle(Call call) throws Reply;
    }

    /** Serves one page under web/: returns its HTML. */
    public interface Page {
        String render(Map<String, String> query, State state);
    }

    /** An answer other than 200 with JSON, thrown by a handler. */
    public static class Reply extends Exception {
        final int status;
        final String body;

        public Reply(int status, String body) {
            super(status + " " + body);
            this.status = status;
            this.body = body;
        }
    }

    /** -Dstub.verbose=true prints each call and its answer's status. */
    private static final boolean VERBOSE = Boolean.getBoolean("stub.verbose");

    public final State state = new State();
    public final RevolutHandlers revolut = new RevolutHandlers();
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Map<String, Page> pages = new HashMap<>();
    private final Map<String, Supplier<byte[]>> images = new HashMap<>();
    private final Gson gson = new Gson();
    private HttpServer http;

    public StubServer() {
        new StartHandlers().register(this);
        new PayHandlers().register(this);
        new ServicesHandlers().register(this);
        new SettingsHandlers().register(this);
        new ParkingHandlers().register(this);
        new TransportHandlers().register(this);
        new HomeHandlers().register(this);
        new RechargeHandlers().register(this);
        new BillPayHandlers().register(this);
    }

    public void endpoint(String name, Endpoint endpoint) {
        endpoints.put(name, endpoint);
    }

    public void page(String path, Page page) {
        pages.put(path, page);
    }

    /** Serves one PNG image under web/. */
    public void image(String path, Supplier<byte[]> png) {
        images.put(path, png);
    }

    /** Starts listening on 127.0.0.1:port (0 picks a free port). */
    public StubServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        return this;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL that the app's setting qrshop.api.url takes. */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            if (path.equals("/Proxy")) {
                proxy(exchange, query);
            } else if (path.startsWith(RevolutHandlers.PREFIX)) {
                revolut.serve(exchange, path.substring(RevolutHandlers.PREFIX.length()), query);
            } else if (path.startsWith("/web/") && pages.containsKey(path.substring(5))) {
                send(exchange, 200, "text/html; charset=utf-8", pages.get(path.substring(5)).render(query, state));
            } else if (path.startsWith("/web/") && images.containsKey(path.substring(5))) {
                send(exchange, 200, "image/png", images.get(path.substring(5)).get());
            } else {
                send(exchange, 404, "text/plain", "not found");
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e));
        } finally {
            exchange.close();
        }
    }

    private void proxy(HttpExchange exchange, Map<String, String> query) throws IOException {
        String name = query.getOrDefault("endpoint", "");
        String raw = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String phone = query.getOrDefault("phone", "NEW");
        State.User user = state.users.get(phone);
        boolean encrypted = Protocol.isEncrypted(name);
        String key = null;
        String plain = raw;
        try {
            if (encrypted) {
                key = Protocol.keyThatOpens(raw, name, user);
                if (key == null) {
                    throw new Reply(403, "unknown device");
                }
                plain = Protocol.decrypt(raw, key);
            }
            if (!Protocol.signatureHolds(exchange.getRequestHeaders().getFirst("Data"),
                    exchange.getRequestHeaders().getFirst("Sign"), plain, name, user)) {
                throw new Reply(403, "bad signature");
            }
            Endpoint endpoint = endpoints.get(name);
            if (endpoint == null) {
                throw new Reply(404, "no endpoint " + name);
            }
            JsonElement body = plain.isEmpty() ? null : JsonParser.parseString(plain);
            Call call = new Call(name, phone, exchange.getRequestHeaders().getFirst("DeviceId"), body, user, state);
            Object result = endpoint.handle(call);
            String json = result instanceof JsonElement ? result.toString() : gson.toJson(result);
            if (encrypted) {
                send(exchange, 200, "text/plain; charset=utf-8", Protocol.encrypt(json, key));
            } else {
                send(exchange, 200, "application/json; charset=utf-8", json);
            }
        } catch (Reply reply) {
            send(exchange, reply.status, "application/json; charset=utf-8",
                    "{\"error\":true,\"text\":" + gson.toJson(reply.body) + "}");
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        send(exchange, status, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        if (VERBOSE) {
            System.out.println("[stub-server] " + exchange.getRequestURI() + " -> " + status);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(System.getProperty("stub.port", args.length > 0 ? args[0] : "8089"));
        StubServer server = new StubServer().start(port);
        System.out.println("Stub server listening on " + server.url());
    }
}
