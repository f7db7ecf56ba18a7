/*
 * Part of the stub backend: stand-in for the servers of the pay-button module
 * (com.brivabex.revolutpay), which can't be had here. The module's base URL is the app's setting
 * qrshop.api.url followed by "revolut/" (RevolutPayUrls), so its calls arrive under revolut/, and
 * those of its sandbox environment under revolut/sandbox/:
 *   POST api/revolut-pay/orders/{token}/sessions          (Authorization: Bearer key) -> {"token"}
 *   GET  orders/token/{token}                                                          -> {"state"}
 *   GET  page-revolut-pay.html?orderToken&sessionToken&returnUrl...  the confirmation page, whose
 *        links page-revolut-pay/accept and page-revolut-pay/decline settle the order and send the
 *        browser back to returnUrl
 *   POST orders/token/{token}/authenticate/revolut (sandbox)                           -> {"token"}
 *   POST transactions/token/{token}/rev-payment-accept (sandbox)                       -> {}
 * Orders live in memory, one store per environment. The merchant's backend creates them
 * (createOrder: another handler answering the app's pay request, or a test); each starts PENDING
 * and becomes COMPLETED or FAILED once, when its payer accepts or declines it.
 */
package com.fenritec.stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RevolutHandlers {

    /** Where the module's calls arrive on this server. */
    public static final String PREFIX = "/revolut/";
    /** The merchant's public key: the one the app configures the module with (RevolutManager). */
    public static final String MERCHANT_KEY = "YOUR_REVOLUT_PUBLIC_KEY";

    private static final Pattern SESSIONS = Pattern.compile("api/revolut-pay/orders/([^/]+)/sessions");
    private static final Pattern ORDER = Pattern.compile("orders/token/([^/]+)");
    private static final Pattern AUTHENTICATE = Pattern.compile("orders/token/([^/]+)/authenticate/revolut");
    private static final Pattern ACCEPT = Pattern.compile("transactions/token/([^/]+)/rev-payment-accept");

    /** An order of the merchant, paid through the module. */
    public static final class Order {
        public final String token;
        public final long amount;
        public final String currency;
        public final String description;
        public volatile String state = "PENDING";
        /** What the merchant's server does once the order is paid (null: nothing). */
        public volatile Runnable onCompleted;
        volatile String sessionToken;
        volatile String transactionToken;

        Order(String token, long amount, String currency, String description) {
            this.token = token;
            this.amount = amount;
            this.currency = currency;
            this.description = description;
        }
    }

    /** Orders by token: "" holds the main environment's, "sandbox/" the sandbox's. */
    private final Map<String, Map<String, Order>> orders = Map.of("", new ConcurrentHashMap<>(), "sandbox/", new ConcurrentHashMap<>());
    private final SecureRandom random = new SecureRandom();

    /** Creates an order to pay (amount in minor units) and returns its token. */
    public String createOrder(boolean sandbox, long amount, String currency, String description) {
        String token = randomToken();
        orders.get(sandbox ? "sandbox/" : "").put(token, new Order(token, amount, currency, description));
        return token;
    }

    /** The order with the token, or null. */
    public Order order(boolean sandbox, String token) {
        return orders.get(sandbox ? "sandbox/" : "").get(token);
    }

    /** Answers a call under PREFIX; path is what follows it. */
    void serve(HttpExchange exchange, String path, Map<String, String> query) throws IOException {
        String environment = path.startsWith("sandbox/") ? "sandbox/" : "";
        path = path.substring(environment.length());
        Map<String, Order> store = orders.get(environment);
        boolean post = exchange.getRequestMethod().equals("POST");
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Matcher m;
        if (post && (m = SESSIONS.matcher(path)).matches()) {
            createSession(exchange, store.get(m.group(1)));
        } else if (!post && (m = ORDER.matcher(path)).matches()) {
            Order order = store.get(m.group(1));
            if (order == null) {
                json(exchange, 404, error("Order not found"));
            } else {
                JsonObject reply = new JsonObject();
                reply.addProperty("state", order.state);
                json(exchange, 200, reply);
            }
        } else if (!post && path.equals("page-revolut-pay.html")) {
            page(exchange, store.get(query.getOrDefault("orderToken", "")), query);
        } else if (!post && (path.equals("page-revolut-pay/accept") || path.equals("page-revolut-pay/decline"))) {
            settle(exchange, store.get(query.getOrDefault("orderToken", "")), query, path.endsWith("accept"));
        } else if (post && environment.equals("sandbox/") && (m = AUTHENTICATE.matcher(path)).matches()) {
            authenticate(exchange, store.get(m.group(1)), body);
        } else if (post && environment.equals("sandbox/") && (m = ACCEPT.matcher(path)).matches()) {
            acceptTransaction(exchange, store, m.group(1));
        } else {
            send(exchange, 404, "text/plain", "not found", null);
        }
    }

    /** The payer's session on an order: the merchant's key must come with it, and the order must be open. */
    private void createSession(HttpExchange exchange, Order order) throws IOException {
        if (!("Bearer " + MERCHANT_KEY).equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
            json(exchange, 401, error("Unknown merchant key"));
        } else if (order == null) {
            json(exchange, 404, error("Order not found"));
        } else if (!order.state.equals("PENDING")) {
            json(exchange, 422, error("Order is " + order.state));
        } else {
            order.sessionToken = randomToken();
            JsonObject reply = new JsonObject();
            reply.addProperty("token", order.sessionToken);
            json(exchange, 200, reply);
        }
    }

    /** The confirmation page of an order in its payer's session: what is paid, and pay or decline. */
    private void page(HttpExchange exchange, Order order, Map<String, String> query) throws IOException {
        if (order == null || order.sessionToken == null || !order.sessionToken.equals(query.get("sessionToken"))) {
            send(exchange, 404, "text/html; charset=utf-8", html("Payment not found", "<p>This payment session is not valid.</p>"), null);
            return;
        }
        if (!order.state.equals("PENDING")) {
            send(exchange, 409, "text/html; charset=utf-8", html("Payment closed", "<p>This order is " + order.state + ".</p>"), null);
            return;
        }
        String args = "?orderToken=" + enc(order.token) + "&sessionToken=" + enc(order.sessionToken)
                + "&returnUrl=" + enc(query.getOrDefault("returnUrl", ""));
        send(exchange, 200, "text/html; charset=utf-8", html("Pay " + escape(order.description),
                String.format(Locale.ROOT, "<p>%s</p><p>%d.%02d %s</p>", escape(order.description),
                        order.amount / 100, order.amount % 100, order.currency)
                        + "<p><a id=\"accept\" href=\"page-revolut-pay/accept" + args.replace("&", "&amp;") + "\">Pay</a></p>"
                        + "<p><a id=\"decline\" href=\"page-revolut-pay/decline" + args.replace("&", "&amp;") + "\">Decline</a></p>"), null);
    }

    /** The payer pays or declines on the page: the order settles once, and the browser goes back to the merchant. */
    private void settle(HttpExchange exchange, Order order, Map<String, String> query, boolean accept) throws IOException {
        if (order == null || order.sessionToken == null || !order.sessionToken.equals(query.get("sessionToken"))) {
            send(exchange, 404, "text/html; charset=utf-8", html("Payment not found", "<p>This payment session is not valid.</p>"), null);
            return;
        }
        synchronized (order) {
            if (!order.state.equals("PENDING")) {
                send(exchange, 409, "text/html; charset=utf-8", html("Payment closed", "<p>This order is " + order.state + ".</p>"), null);
                return;
            }
            order.state = accept ? "COMPLETED" : "FAILED";
            if (accept && order.onCompleted != null) order.onCompleted.run();
        }
        String returnUrl = query.getOrDefault("returnUrl", "");
        if (returnUrl.isEmpty()) {
            send(exchange, 200, "text/html; charset=utf-8", html(accept ? "Paid" : "Declined", "<p>You can close this page.</p>"), null);
        } else {
            send(exchange, 302, "text/plain", "", returnUrl + (returnUrl.contains("?") ? "&" : "?") + "orderToken=" + enc(order.token));
        }
    }

    /** Sandbox: the payer's test app authenticates for an open order and gets a transaction to accept. */
    private void authenticate(HttpExchange exchange, Order order, String body) throws IOException {
        JsonObject device = body.isEmpty() ? null : JsonParser.parseString(body).getAsJsonObject();
        if (device == null || !device.has("colorDepth") || !device.has("screenWidth") || !device.has("screenHeight")) {
            json(exchange, 400, error("Device details missing"));
        } else if (order == null) {
            json(exchange, 404, error("Order not found"));
        } else if (!order.state.equals("PENDING")) {
            json(exchange, 422, error("Order is " + order.state));
        } else {
            order.transactionToken = randomToken();
            JsonObject reply = new JsonObject();
            reply.addProperty("token", order.transactionToken);
            json(exchange, 200, reply);
        }
    }

    /** Sandbox: accepting the transaction pays its order. */
    private void acceptTransaction(HttpExchange exchange, Map<String, Order> store, String transactionToken) throws IOException {
        for (Order order : store.values()) {
            if (transactionToken.equals(order.transactionToken)) {
                synchronized (order) {
                    if (!order.state.equals("PENDING")) {
                        json(exchange, 422, error("Order is " + order.state));
                        return;
                    }
                    order.state = "COMPLETED";
                    if (order.onCompleted != null) order.onCompleted.run();
                }
                json(exchange, 200, new JsonObject());
                return;
            }
        }
        json(exchange, 404, error("Transaction not found"));
    }

    private static JsonObject error(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        return error;
    }

    private String randomToken() {
        StringBuilder token = new StringBuilder();
        for (int i = 0; i < 32; i++) token.append(Character.forDigit(random.nextInt(16), 16));
        return token.toString();
    }

    private static String enc(String value) {
        return URLEncoder.encode(value, StandardCharsets.UTF_8);
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String html(String title, String content) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>"
                + "<h1>" + title + "</h1>" + content + "</body></html>";
    }

    private static void json(HttpExchange exchange, int status, JsonObject body) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", body.toString(), null);
    }

    private static void send(HttpExchange exchange, int status, String type, String body, String location) throws IOException {
        if (Boolean.getBoolean("stub.verbose")) {
            System.out.println("[stub-server] " + exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + status);
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        if (location != null) exchange.getResponseHeaders().set("Location", location);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }
}
