/*
 * Part of the stub backend: the pay part. Answers the universal QR scan
 * (processUniversalScan, payScan), payment requests paid by their code (infoPayby24pay,
 * PayBy24Pay) and the processors of a service's payments (GetPaymentProcessors).
 * The scan knows codes of each kind (PRODUCTS: the product type that its answer carries: 0 shops,
 * coffee and car wash machines, 1 mall car parks, 7 kiddie rides, 8 massage chairs, 10 SanoPass).
 * A scan from a service's scanner (its ScanType, sent as productType) is answered only with codes of
 * that service's kind (888888, the car wash and coffee scanners, takes kind 0); the scan-and-pay
 * screen's scanner (0) takes every kind. A code may stand for several products (a machine's
 * choices): the answer lists them all, with the seconds they are offered for (timer); payScan
 * takes the chosen one by its price, the code sent alone or as "kind~code~..." as the list sends it.
 * A payment with
 * a saved card (a card of the user in the settings part's data) is charged at once and becomes a
 * transaction; a payment without one answers the address of the card page (charge, which other
 * parts' payments use too). Transactions are kept per user under this part's key. The card page's
 * status asks for a review after the user's first paid payment (showFeedback); the review's
 * UpdateFeedbackStatus is recorded with the user.
 */
package com.fenritec.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class PayHandlers {

    static final String PART = "pay";

    /**
     * What a scanned code sells: code -> {name, price, currency, productType}, and for a code that
     * stands for several products {choices: [{name, price}], timer, footer}.
     */
    public static final Map<String, JsonObject> PRODUCTS = new ConcurrentHashMap<>();
    /** Open payment requests: order code -> {name, amount, key, nonce, email, paid}. */
    public static final Map<String, JsonObject> REQUESTS = new ConcurrentHashMap<>();

    /** The services whose pay screens ask for their processors (GetPaymentProcessors' Context). */
    public static final Set<String> CONTEXTS = new HashSet<>(Arrays.asList("RCA", "VIGNETTE", "HUVIGNETTE",
            "LICENSE_ASSIST", "BRIDGE_TAX", "CRASH_ASSIST", "AiDaune", "SENFLUA", "LOTO", "FARA_GRIJA", "PLANE_TICKETS"));

    static {
        product("QS-COFFEE-01", "Cafenea Central", 12.5, "RON", 0);
        product("CW-BOX-03", "Spalatorie Auto Box 3", 15, "RON", 0);
        product("KR-DINO-01", "Carusel Dino", 5, "RON", 7);
        product("SP-CLINIC-01", "SanoPass Clinica Centru", 30, "RON", 10);
        choices("MC-RELAX-01", "Fotoliu masaj Relax", "RON", 8, 60, "5 minute", 10.0, "10 minute", 18.0, "15 minute", 25.0);
        request("Q42SP45", "Magazin Online", "49.90", "client@example.com");
    }

    public static void product(String code, String name, double price, String currency, int productType) {
        JsonObject p = new JsonObject();
        p.addProperty("name", name);
        p.addProperty("price", price);
        p.addProperty("currency", currency);
        p.addProperty("productType", productType);
        PRODUCTS.put(code, p);
    }

    /**
     * A code that stands for several products (each a name and a price, in pairs), offered for the
     * seconds given.
     */
    public static void choices(String code, String name, String currency, int productType, int seconds, Object... namesAndPrices) {
        product(code, name, 0, currency, productType);
        JsonArray choices = new JsonArray();
        for (int i = 0; i < namesAndPrices.length; i += 2) {
            JsonObject choice = new JsonObject();
            choice.addProperty("name", (String) namesAndPrices[i]);
            choice.addProperty("price", ((Number) namesAndPrices[i + 1]).doubleValue());
            choices.add(choice);
        }
        PRODUCTS.get(code).add("choices", choices);
        PRODUCTS.get(code).addProperty("timer", seconds);
        PRODUCTS.get(code).addProperty("footer", "Alegeti in " + seconds + " de secunde");
    }

    /** Whether a scanner of the given ScanType takes the product's kind (see the top). */
    static boolean takes(int scanType, JsonObject product) {
        int kind = product.get("productType").getAsInt();
        return scanType == 0 || kind == (scanType == 888888 ? 0 : scanType);
    }

    public static void request(String orderId, String name, String amount, String email) {
        JsonObject r = new JsonObject();
        r.addProperty("name", name);
        r.addProperty("amount", amount);
        r.addProperty("key", "key-" + orderId);
        r.addProperty("nonce", "nonce-" + orderId);
        r.addProperty("email", email);
        r.addProperty("paid", false);
        REQUESTS.put(orderId, r);
    }

    public void register(StubServer server) {
        server.endpoint("processUniversalScan", call -> call.json().has("productType") && call.json().get("productType").getAsInt() == 2
                ? TransportHandlers.scan(call, server) : processScan(call)); // transport scans: TransportHandlers
        server.endpoint("payScan", call -> payScan(call, server));
        server.endpoint("infoPayby24pay", this::infoRequest);
        server.endpoint("PayBy24Pay", call -> payRequest(call, server));
        server.endpoint("GetPaymentProcessors", this::processors);
        server.endpoint("UpdateFeedbackStatus", call -> {
            data(call.sessionUser()).addProperty("feedbackGiven", System.currentTimeMillis());
            return Call.ok();
        });
        server.page("pay-card", this::cardPage);
        server.page("pay-card/done", this::cardPageDone);
    }

    /** Payments waiting for the card page: token -> {phone, name, amount, reference}. */
    static final Map<String, JsonObject> pending = new ConcurrentHashMap<>();

    String cardPage(Map<String, String> query, State state) {
        JsonObject payment = pending.get(query.getOrDefault("token", ""));
        if (payment == null) {
            return SettingsHandlers.statusPage(false, "Eroare", "Sesiunea de plata a expirat");
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Plata cu cardul</title></head><body>"
                + "<h1>" + payment.get("name").getAsString() + "</h1>"
                + String.format(Locale.ROOT, "<p>%.2f</p>", payment.get("amount").getAsDouble())
                + "<form method=\"get\" action=\"pay-card/done\">"
                + "<input type=\"hidden\" name=\"token\" value=\"" + query.get("token").replaceAll("[^A-Za-z0-9]", "") + "\">"
                + "<label>Numar card <input name=\"pan\" inputmode=\"numeric\"></label>"
                + "<label>CVV <input name=\"cvv\" inputmode=\"numeric\"></label>"
                + "<button type=\"submit\">Plateste</button></form></body></html>";
    }

    /**
     * The card form's submission: a valid card pays and the payment becomes a transaction. The
     * page reports the outcome through the app's JavaScript bridge, as the add-card page does.
     */
    String cardPageDone(Map<String, String> query, State state) {
        String token = query.getOrDefault("token", "");
        JsonObject payment = pending.get(token);
        State.User user = payment == null ? null : state.users.get(payment.get("phone").getAsString());
        if (user == null) {
            return SettingsHandlers.statusPage(false, "Eroare", "Sesiunea de plata a expirat");
        }
        if (!SettingsHandlers.luhn(query.getOrDefault("pan", "").replaceAll("\\s", ""))
                || !query.getOrDefault("cvv", "").matches("[0-9]{3}")) {
            return SettingsHandlers.statusPage(false, "Plata respinsa", "Datele cardului nu sunt valide");
        }
        pending.remove(token);
        record(user, payment.get("name").getAsString(), payment.get("amount").getAsDouble(),
                payment.get("reference").getAsString(), null, payment.get("currency"));
        if (REQUESTS.containsKey(payment.get("reference").getAsString())) {
            REQUESTS.get(payment.get("reference").getAsString()).addProperty("paid", true);
        }
        return SettingsHandlers.statusPage(true, "Plata efectuata", "Plata a fost efectuata", transactions(user).size() == 1);
    }

    static void record(State.User user, String name, double amount, String reference, Integer cardId) {
        record(user, name, amount, reference, cardId, null);
    }

    /** Records a transaction; one with a currency (not the history's Lei) keeps it, for the history to show. */
    static void record(State.User user, String name, double amount, String reference, Integer cardId, JsonElement currency) {
        JsonArray transactions = transactions(user);
        JsonObject transaction = new JsonObject();
        transaction.addProperty("id", transactions.size() + 1);
        transaction.addProperty("name", name);
        transaction.addProperty("amount", amount);
        transaction.addProperty("reference", reference);
        transaction.addProperty("cardId", cardId);
        if (currency != null) transaction.add("currency", currency);
        transactions.add(transaction);
    }

    /** The user's transactions (newest last), made on first use. */
    public static JsonArray transactions(State.User user) {
        return data(user).getAsJsonArray("transactions");
    }

    /** The user's data of this part: transactions, and when the user gave a review (feedbackGiven). */
    public static JsonObject data(State.User user) {
        return user.parts.computeIfAbsent(PART, key -> {
            JsonObject d = new JsonObject();
            d.add("transactions", new JsonArray());
            return d;
        });
    }

    /**
     * The processors that a service's payments take (its Context), the card processors; a service
     * that is not sold here (not in CONTEXTS) is refused.
     */
    Object processors(Call call) throws StubServer.Reply {
        call.sessionUser();
        if (!CONTEXTS.contains(call.text("Context"))) {
            return Call.message(true, "Serviciul nu este disponibil");
        }
        JsonObject reply = Call.message(false, "");
        JsonArray ids = new JsonArray();
        for (int processor : SettingsHandlers.PROCESSORS) ids.add(processor);
        reply.add("ProcessorsIds", ids);
        reply.addProperty("Commission", 0);
        reply.addProperty("CommissionPercent", 0);
        reply.addProperty("ServiceId", 0);
        return reply;
    }

    Object processScan(Call call) throws StubServer.Reply {
        call.sessionUser();
        JsonObject product = PRODUCTS.get(call.text("qr"));
        if (product == null) {
            return Call.message(true, "Codul scanat nu este recunoscut");
        }
        if (!takes(call.json().has("productType") ? call.json().get("productType").getAsInt() : 0, product)) {
            return Call.message(true, "Codul scanat nu apartine acestui serviciu");
        }
        JsonArray products = new JsonArray();
        JsonArray choices = product.has("choices") ? product.getAsJsonArray("choices") : new JsonArray();
        if (choices.size() == 0) choices.add(product);
        for (JsonElement choice : choices) {
            JsonObject item = new JsonObject();
            item.addProperty("price", choice.getAsJsonObject().get("price").getAsDouble());
            item.addProperty("currency", product.get("currency").getAsString());
            item.addProperty("supplierDescription", choice.getAsJsonObject().get("name").getAsString());
            item.addProperty("ticketCode", call.text("qr"));
            item.addProperty("allowFavorite", false);
            products.add(item);
        }
        JsonObject reply = Call.message(false, "");
        reply.add("products", products);
        reply.addProperty("supplierName", product.get("name").getAsString());
        reply.addProperty("productType", product.get("productType").getAsInt());
        if (product.has("timer")) {
            reply.addProperty("timer", product.get("timer").getAsInt());
            reply.addProperty("footerText", product.get("footer").getAsString());
        }
        JsonArray processors = new JsonArray();
        for (int processor : SettingsHandlers.PROCESSORS) processors.add(processor);
        reply.add("processorsIds", processors);
        return reply;
    }

    Object payScan(Call call, StubServer server) throws StubServer.Reply {
        State.User user = call.sessionUser();
        JsonObject body = call.json();
        String[] scan = call.text("Scan").split("~");
        String code = scan.length > 1 ? scan[1] : scan[0];
        JsonObject product = PRODUCTS.get(code);
        if (product == null) {
            return Call.message(true, "Codul scanat nu este recunoscut");
        }
        double price = body.has("Price") ? body.get("Price").getAsDouble() : 0;
        String name = product.get("name").getAsString();
        JsonObject chosen = product;
        if (product.has("choices")) {
            chosen = null;
            for (JsonElement choice : product.getAsJsonArray("choices")) {
                if (Math.abs(price - choice.getAsJsonObject().get("price").getAsDouble()) <= 0.001) chosen = choice.getAsJsonObject();
            }
            if (chosen != null) name += " - " + chosen.get("name").getAsString();
        }
        if (chosen == null || Math.abs(price - chosen.get("price").getAsDouble()) > 0.001) {
            return Call.message(true, "Pretul s-a modificat");
        }
        return charge(call, user, server, name, price, code);
    }

    Object infoRequest(Call call) throws StubServer.Reply {
        call.sessionUser();
        String code = call.text("Payload");
        JsonObject request = REQUESTS.get(code);
        if (request == null) {
            return Call.message(true, "Cererea de plata nu exista");
        }
        if (request.get("paid").getAsBoolean()) {
            return Call.message(true, "Cererea de plata a fost deja achitata");
        }
        JsonObject payload = new JsonObject();
        payload.addProperty("Name", request.get("name").getAsString());
        payload.addProperty("Email", request.get("email").getAsString());
        payload.addProperty("AllowFavorite", "false");
        payload.addProperty("Amount", request.get("amount").getAsString());
        payload.addProperty("LogoUrl", "");
        payload.addProperty("IsFavorite", "false");
        payload.addProperty("Key", request.get("key").getAsString());
        payload.addProperty("OrderId", code);
        payload.addProperty("Nonce", request.get("nonce").getAsString());
        JsonObject processors = new JsonObject();
        JsonArray ids = new JsonArray();
        for (int processor : SettingsHandlers.PROCESSORS) ids.add(processor);
        ids.add(SettingsHandlers.REVOLUT_PAY);
        processors.add("ProcessorsIds", ids);
        payload.add("PaymentProcessorsResponse", processors);
        JsonObject reply = Call.message(false, "");
        reply.add("Payload", payload);
        return reply;
    }

    Object payRequest(Call call, StubServer server) throws StubServer.Reply {
        State.User user = call.sessionUser();
        String orderId = call.text("OrderId");
        JsonObject request = REQUESTS.get(orderId);
        if (request == null || !request.get("key").getAsString().equals(call.text("Key"))
                || !request.get("nonce").getAsString().equals(call.text("Nonce"))) {
            return Call.message(true, "Cererea de plata nu este valida");
        }
        if (request.get("paid").getAsBoolean()) {
            return Call.message(true, "Cererea de plata a fost deja achitata");
        }
        double amount = Double.parseDouble(request.get("amount").getAsString());
        JsonElement cardId = call.json().get("cardId");
        JsonObject card = cardId == null || cardId.isJsonNull() ? null : SettingsHandlers.card(SettingsHandlers.data(user), cardId.getAsInt());
        if (card != null && card.get("processorId").getAsInt() == SettingsHandlers.REVOLUT_PAY) {
            // Revolut Pay: an order of the pay-button module, whose completion pays the request
            String token = server.revolut.createOrder(false, Math.round(amount * 100), "RON", request.get("name").getAsString());
            server.revolut.order(false, token).onCompleted = () -> {
                record(user, request.get("name").getAsString(), amount, orderId, cardId.getAsInt());
                request.addProperty("paid", true);
            };
            JsonObject revolut = Call.message(false, "");
            revolut.addProperty("revolutToken", token);
            return revolut;
        }
        Object reply = charge(call, user, server, request.get("name").getAsString(), amount, orderId);
        if (reply instanceof JsonObject && !((JsonObject) reply).get("error").getAsBoolean()
                && !((JsonObject) reply).has("paymentReturnUrl")) {
            request.addProperty("paid", true);
        }
        return reply;
    }

    /**
     * Charges a saved card of the user (cardId) at once; with no card, answers the address of the
     * card page. A card id that is not the user's is refused.
     */
    static Object charge(Call call, State.User user, StubServer server, String name, double amount, String reference) {
        return charge(call, user, server, name, amount, reference, null);
    }

    /** A charge in a currency that the recorded transaction keeps (null: Lei), paid by a saved card or on the card page. */
    static Object charge(Call call, State.User user, StubServer server, String name, double amount, String reference, JsonElement currency) {
        JsonObject body = call.json();
        JsonElement cardId = body.get("cardId");
        if (cardId == null || cardId.isJsonNull()) {
            String token = call.state.randomText(20);
            JsonObject payment = new JsonObject();
            payment.addProperty("phone", user.phone);
            payment.addProperty("name", name);
            payment.addProperty("amount", amount);
            payment.addProperty("reference", reference);
            if (currency != null) payment.add("currency", currency);
            pending.put(token, payment);
            JsonObject reply = Call.message(false, "");
            reply.addProperty("paymentReturnUrl", server.url() + "web/pay-card?token=" + token);
            return reply;
        }
        JsonObject card = SettingsHandlers.card(SettingsHandlers.data(user), cardId.getAsInt());
        if (card == null) {
            return Call.message(true, "Cardul nu a fost gasit");
        }
        record(user, name, amount, reference, cardId.getAsInt(), currency);
        return Call.message(false, String.format(Locale.ROOT, "Plata de %.2f catre %s a fost efectuata", amount, name));
    }
}
