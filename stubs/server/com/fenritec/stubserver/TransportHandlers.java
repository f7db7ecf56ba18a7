/*
 * Part of the stub backend: public transport tickets. The operators' dataset (dataset, and
 * datasetZipped: the same JSON gzipped and base64-encoded in "result"), a ticket's summary before
 * payment, the ticket payment (payTicket), and the student (social category) registration
 * (getSocialCategoryScreen, registerSocialCategoryUser).
 *
 * Each user's bought tickets and registered social categories live in user.parts under
 * "transport". Calls that carry a session are checked as SettingsHandlers checks them; an unknown
 * ticket code, a quantity outside 1..maxPurchaseNumber or an unknown operator is refused.
 */
package com.fenritec.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.zip.GZIPOutputStream;

public class TransportHandlers {

    static final String PART = "transport";
    /** The operator of the city, its one ticket screen and its tickets. */
    static final int OPERATOR_ID = 7;
    static final String OPERATOR_CODE = "CTP";
    /** Social category that the student pass needs (button of type 4). */
    static final int STUDENT_CATEGORY = 2;

    void register(StubServer server) {
        server.endpoint("dataset", call -> {
            SettingsHandlers.session(call);
            JsonObject reply = Call.ok();
            reply.add("operators", operators());
            return reply;
        });
        server.endpoint("datasetZipped", call -> {
            SettingsHandlers.session(call);
            JsonObject dataset = new JsonObject();
            dataset.add("operators", operators());
            JsonObject reply = Call.ok();
            reply.addProperty("result", zip(dataset.toString()));
            reply.addProperty("infoHtmlRo", "<p>Biletele sunt valabile pe toate liniile.</p>");
            reply.addProperty("infoHtmlEn", "<p>Tickets are valid on every line.</p>");
            return reply;
        });
        server.endpoint("summary", this::summary);
        server.endpoint("payTicket", this::payTicket);
        server.endpoint("getSocialCategoryScreen", this::socialScreen);
        server.endpoint("registerSocialCategoryUser", this::registerStudent);
    }

    static JsonObject ticket(String code, String ro, String en, double amount, int max) {
        JsonObject t = new JsonObject();
        t.addProperty("actionType", 1);
        t.addProperty("code", code);
        t.addProperty("nameRo", ro);
        t.addProperty("nameEn", en);
        t.addProperty("availabilityRo", "Valabil 60 de minute");
        t.addProperty("availabilityEn", "Valid for 60 minutes");
        t.addProperty("amount", amount);
        t.addProperty("currency", "RON");
        t.addProperty("maxPurchaseNumber", max);
        t.addProperty("operatorId", OPERATOR_ID);
        t.addProperty("displayType", 1);
        return t;
    }

    /** The tickets that the operator sells, by code. */
    static JsonArray tickets() {
        JsonArray tickets = new JsonArray();
        tickets.add(ticket("CTP-60", "Bilet 60 minute", "60 minutes ticket", 3.0, 10));
        return tickets;
    }

    static JsonObject ticketOf(String code) {
        for (JsonElement t : tickets()) {
            if (t.getAsJsonObject().get("code").getAsString().equals(code)) return t.getAsJsonObject();
        }
        return null;
    }

    static JsonArray operators() {
        JsonObject screen = new JsonObject();
        screen.addProperty("actionType", 1);
        screen.addProperty("screenId", 1);
        screen.addProperty("headerHtmlRo", "<b>Bilete CTP</b>");
        screen.addProperty("headerHtmlEn", "<b>CTP tickets</b>");
        screen.addProperty("infoHtmlRo", "");
        screen.addProperty("infoHtmlEn", "");
        screen.add("buttons", new JsonArray());
        JsonArray screens = new JsonArray();
        screens.add(screen);

        JsonObject operator = new JsonObject();
        operator.addProperty("operatorId", OPERATOR_ID);
        operator.addProperty("serviceId", 1);
        operator.addProperty("code", OPERATOR_CODE);
        operator.addProperty("name", "CTP Iasi");
        operator.addProperty("latitude", 47.16);
        operator.addProperty("longitude", 27.58);
        operator.addProperty("location", "Iasi");
        operator.add("screens", screens);
        operator.add("tickets", tickets());
        JsonArray operators = new JsonArray();
        operators.add(operator);
        return operators;
    }

    static String zip(String text) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
            gzip.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }

    static JsonObject part(State.User user) {
        return user.parts.computeIfAbsent(PART, k -> {
            JsonObject p = new JsonObject();
            p.add("tickets", new JsonArray());
            p.add("categories", new JsonArray());
            return p;
        });
    }

    private Object summary(Call call) throws StubServer.Reply {
        SettingsHandlers.session(call);
        JsonObject ticket = ticketOf(call.text("text"));
        if (ticket == null) return Call.fail("Bilet necunoscut");
        JsonObject reply = Call.ok();
        reply.addProperty("code", ticket.get("code").getAsString());
        reply.addProperty("operatorCode", OPERATOR_CODE);
        reply.addProperty("serviceId", 1);
        for (String key : new String[]{"nameRo", "nameEn", "availabilityRo", "availabilityEn", "amount", "currency", "maxPurchaseNumber"}) {
            reply.add(key, ticket.get(key));
        }
        reply.addProperty("numberPickerTextRo", "Numar bilete");
        reply.addProperty("numberPickerTextEn", "Number of tickets");
        JsonArray processors = new JsonArray();
        processors.add(1);
        reply.add("processorIds", processors);
        return reply;
    }

    private Object payTicket(Call call) throws StubServer.Reply {
        State.User user = SettingsHandlers.session(call);
        JsonObject body = call.json();
        JsonObject ticket = ticketOf(call.text("code"));
        if (ticket == null) return Call.fail("Bilet necunoscut");
        int quantity = body.has("quantity") ? body.get("quantity").getAsInt() : 0;
        if (quantity < 1 || quantity > ticket.get("maxPurchaseNumber").getAsInt()) {
            return Call.fail("Numar de bilete invalid");
        }
        JsonObject bought = new JsonObject();
        bought.addProperty("code", ticket.get("code").getAsString());
        bought.addProperty("quantity", quantity);
        bought.addProperty("amount", quantity * ticket.get("amount").getAsDouble());
        bought.addProperty("currency", ticket.get("currency").getAsString());
        bought.addProperty("time", System.currentTimeMillis());
        synchronized (user) {
            part(user).getAsJsonArray("tickets").add(bought);
        }
        JsonObject reply = Call.ok();
        reply.addProperty("code", ticket.get("code").getAsString());
        reply.addProperty("smsReceiver", "");
        reply.addProperty("smsBody", "");
        reply.addProperty("head", "Plata efectuata");
        return reply;
    }

    private Object socialScreen(Call call) throws StubServer.Reply {
        State.User user = SettingsHandlers.session(call);
        JsonObject body = call.json();
        if (!body.has("operatorId") || body.get("operatorId").getAsInt() != OPERATOR_ID) {
            return Call.fail("Operator necunoscut");
        }
        int type = body.has("type") && !body.get("type").isJsonNull() ? body.get("type").getAsInt() : 0;
        JsonObject reply = Call.ok();
        boolean registered;
        synchronized (user) {
            registered = part(user).getAsJsonArray("categories").contains(new com.google.gson.JsonPrimitive(type));
        }
        // 1: the registration form; 2: the user is already registered for this category
        reply.addProperty("screenId", registered ? 2 : 1);
        reply.addProperty("redirectUrl", "");
        return reply;
    }

    private Object registerStudent(Call call) throws StubServer.Reply {
        State.User user = SettingsHandlers.session(call);
        JsonObject body = call.json();
        if (!body.has("operatorId") || body.get("operatorId").getAsInt() != OPERATOR_ID) {
            return Call.fail("Operator necunoscut");
        }
        int category = body.has("socialCategory") ? body.get("socialCategory").getAsInt() : 0;
        if (category != STUDENT_CATEGORY) return Call.fail("Categorie sociala necunoscuta");
        synchronized (user) {
            JsonArray categories = part(user).getAsJsonArray("categories");
            if (!categories.contains(new com.google.gson.JsonPrimitive(category))) categories.add(category);
        }
        return Call.ok();
    }
}
