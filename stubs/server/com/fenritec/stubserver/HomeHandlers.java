/*
 * Part of the stub backend: the home screen's calls: dashboard, commercials, inbox (list, read,
 * delete), wallet, history and feedback (Reclam types, SendReclam).
 *
 * The wallet (and the dashboard's active items) lists the transport tickets still valid; the
 * history lists the payments of every part, which the pay part keeps (PayHandlers.transactions).
 *
 * Push: each login registers the device's token (RegisterForPushNotifications); the server's
 * notices (inbox messages) are pushed to the token kept with the user (push).
 */
package com.fenritec.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class HomeHandlers {

    static final String KEY = "home";
    /** The services that the dashboard reports as active and available (ids of the app's menu). */
    static final int[] SERVICES = {1, 2, 3, 4, 6, 7, 8, 9, 10, 11, 12, 13, 14, 18, 21, 23};

    void register(StubServer server) {
        server.endpoint("getDashboard", this::dashboard);
        server.endpoint("GetDataCommercial", call -> {
            call.sessionUser();
            JsonObject reply = Call.ok();
            reply.add("Commercials", new JsonArray());
            return reply;
        });
        server.endpoint("Inbox", call -> {
            JsonObject reply = Call.ok();
            reply.add("conf", inbox(call.sessionUser()));
            return reply;
        });
        server.endpoint("ReadMessage", call -> {
            JsonObject message = find(call.sessionUser(), messageId(call));
            if (message == null) return Call.fail("Mesaj inexistent");
            message.addProperty("isRead", true);
            return Call.ok();
        });
        server.endpoint("DelMessage", call -> {
            JsonObject message = find(call.sessionUser(), messageId(call));
            if (message == null) return Call.fail("Mesaj inexistent");
            inbox(call.user).remove(message);
            return Call.ok();
        });
        server.endpoint("Reclam", call -> {
            call.sessionUser();
            JsonObject reply = Call.ok();
            JsonObject subjects = new JsonObject();
            subjects.addProperty("key", "Subiecte");
            subjects.addProperty("value", "Plata~Aplicatie~Cont~Altele");
            reply.getAsJsonArray("conf").add(subjects);
            return reply;
        });
        server.endpoint("SendReclam", call -> {
            State.User user = call.sessionUser();
            String text = param(call, "mesaj");
            if (text == null || text.trim().isEmpty()) return Call.fail("Mesajul este gol");
            JsonObject feedback = new JsonObject();
            feedback.addProperty("mesaj", text);
            feedback.addProperty("subiect", param(call, "subiect"));
            feedback.addProperty("email", param(call, "email"));
            if (!part(user).has("feedback")) part(user).add("feedback", new JsonArray());
            part(user).getAsJsonArray("feedback").add(feedback);
            return Call.ok();
        });
        server.endpoint("RegisterForPushNotifications", this::registerForPush);
        server.endpoint("Wallet", call -> {
            State.User user = call.sessionUser();
            JsonObject reply = new JsonObject();
            reply.add("mes", Call.message(false, ""));
            JsonArray categories = new JsonArray();
            JsonArray tickets = activeTickets(user);
            if (tickets.size() > 0) {
                JsonObject category = new JsonObject();
                category.addProperty("category", "Bilete transport");
                category.add("items", tickets);
                categories.add(category);
            }
            reply.add("data", categories);
            reply.addProperty("showRenewButton", false);
            return reply;
        });
        server.endpoint("history", call -> {
            State.User user = call.sessionUser();
            JsonObject reply = new JsonObject();
            reply.add("mes", Call.message(false, ""));
            reply.addProperty("ChartStartDate", System.currentTimeMillis());
            reply.add("History", history(user, call.json().has("Months") ? call.json().get("Months").getAsInt() : 3));
            return reply;
        });
    }

    Object dashboard(Call call) throws StubServer.Reply {
        State.User user = call.sessionUser();
        JsonObject reply = Call.ok();
        reply.addProperty("return_code", 0);
        reply.addProperty("return_message", "");
        reply.add("active_items_wallet", activeTickets(user));
        reply.add("favorites_list", RechargeHandlers.favorites(user));
        JsonArray services = new JsonArray();
        for (int id : SERVICES) {
            JsonObject service = new JsonObject();
            service.addProperty("Id", id);
            service.addProperty("Active", true);
            service.addProperty("IsAvailable", true);
            service.addProperty("IsNew", false);
            services.add(service);
        }
        reply.add("ListActiveNewServices", services);
        reply.addProperty("total_amount_bills", 0);
        reply.addProperty("ShowCardBill", false);
        boolean unread = false;
        for (JsonElement message : inbox(user)) {
            unread |= !message.getAsJsonObject().get("isRead").getAsBoolean();
        }
        reply.addProperty("UnreadMessages", unread);
        reply.addProperty("FingerprintActive", user.fingerprint);
        return reply;
    }

    /**
     * Keeps the device's push token (handle) with the user, under the registration id that the
     * user's first registration got and that the app saves from the answer.
     */
    Object registerForPush(Call call) throws StubServer.Reply {
        State.User user = call.sessionUser();
        if (call.text("handle").isEmpty()) return Call.fail("Token lipsa");
        JsonObject push = part(user).has("push") ? part(user).getAsJsonObject("push") : new JsonObject();
        if (!push.has("registrationId")) push.addProperty("registrationId", call.state.randomText(16));
        push.addProperty("platform", call.text("platform"));
        push.addProperty("handle", call.text("handle"));
        part(user).add("push", push);
        JsonObject reply = Call.ok();
        reply.add("registrationId", push.get("registrationId"));
        return reply;
    }

    /**
     * Sends a push message to the token that the user's device registered last, in place of the
     * push service: the message is kept in the user's "pushes" with its token ("to") and printed.
     * Nothing is sent when no token is registered.
     */
    public static synchronized void push(State.User user, String title, String body) {
        JsonObject part = part(user);
        if (!part.has("push")) return;
        JsonObject message = new JsonObject();
        message.add("to", part.getAsJsonObject("push").get("handle"));
        message.addProperty("title", title);
        message.addProperty("body", body);
        if (!part.has("pushes")) part.add("pushes", new JsonArray());
        part.getAsJsonArray("pushes").add(message);
        System.out.println("[stub-server] push to " + message.get("to").getAsString() + ": " + title);
    }

    /** The user's own home data: inbox messages (and feedback), made on first use. */
    static JsonObject part(State.User user) {
        return user.parts.computeIfAbsent(KEY, k -> {
            JsonObject part = new JsonObject();
            part.add("inbox", new JsonArray());
            return part;
        });
    }

    /** How long a transport ticket stays valid after it is bought (the operator's 60 minutes). */
    static final long TICKET_VALIDITY = 60 * 60 * 1000L;

    /** The wallet items: the transport tickets the user bought that are still valid. */
    static JsonArray activeTickets(State.User user) {
        JsonArray items = new JsonArray();
        JsonObject transport = user.parts.get(TransportHandlers.PART);
        if (transport == null) return items;
        synchronized (user) {
            for (JsonElement e : transport.getAsJsonArray("tickets")) {
                JsonObject bought = e.getAsJsonObject();
                long until = bought.get("time").getAsLong() + TICKET_VALIDITY;
                if (until < System.currentTimeMillis()) continue;
                JsonObject ticket = TransportHandlers.ticketOf(bought.get("code").getAsString());
                JsonObject item = new JsonObject();
                item.addProperty("category", TransportHandlers.OPERATOR_CODE);
                item.addProperty("info", bought.get("quantity").getAsInt() + " x " + ticket.get("nameRo").getAsString());
                item.addProperty("valability", "Valabil pana la " + new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.ROOT).format(new Date(until)));
                item.addProperty("key", bought.get("code").getAsString() + "-" + bought.get("time").getAsLong());
                item.addProperty("ProductId", bought.get("code").getAsString());
                items.add(item);
            }
        }
        return items;
    }

    /** The history category of the payments that the services part records by its endpoint. */
    static final Map<String, String> SERVICE_CATEGORIES = Map.of(
            "payScala", "RCA", "payLoto", "Entertainment", "travel", "Travel", "paySenflua", "RCA",
            "payFaraGrija", "RCA", "payAiDaune", "AutoTaxes");

    /**
     * The user's payments of the last months, newest first, grouped by month: [{Category: month,
     * Data: [item]}]. Every part's payments are the pay part's transactions (PayHandlers.record);
     * a payment's category comes from its reference: a payment request or a scanned code, a
     * transport ticket's code, the recharge part, a bill's code, a service's endpoint.
     */
    static JsonArray history(State.User user, int months) {
        Calendar from = Calendar.getInstance();
        from.add(Calendar.MONTH, -months);
        List<JsonObject> items = new ArrayList<>();
        synchronized (user) {
            for (JsonElement e : PayHandlers.transactions(user)) {
                JsonObject payment = e.getAsJsonObject();
                if (!payment.has("time")) payment.addProperty("time", System.currentTimeMillis());
                if (payment.get("time").getAsLong() >= from.getTimeInMillis()) items.add(historyItem(payment));
            }
        }
        items.sort((a, b) -> Long.compare(b.get("data").getAsLong(), a.get("data").getAsLong()));
        SimpleDateFormat month = new SimpleDateFormat("MMMM yyyy", new Locale(user.language));
        JsonArray groups = new JsonArray();
        JsonObject group = null;
        for (JsonObject item : items) {
            String name = month.format(new Date(item.get("data").getAsLong()));
            if (group == null || !group.get("Category").getAsString().equals(name)) {
                group = new JsonObject();
                group.addProperty("Category", name);
                group.add("Data", new JsonArray());
                groups.add(group);
            }
            group.getAsJsonArray("Data").add(item);
        }
        return groups;
    }

    /** One history row of a payment (a payment recorded without its time has the time it was first listed). */
    static JsonObject historyItem(JsonObject payment) {
        String reference = payment.get("reference").getAsString();
        String category = PayHandlers.REQUESTS.containsKey(reference) || PayHandlers.PRODUCTS.containsKey(reference) ? "PayBy24Pay"
                : TransportHandlers.ticketOf(reference) != null ? "Transport"
                : RechargeHandlers.PART.equals(reference) ? "TopUp"
                : BillPayHandlers.BILLS.containsKey(reference.split(":")[0]) ? "Bill"
                : SERVICE_CATEGORIES.getOrDefault(reference, "");
        double price = payment.get("amount").getAsDouble();
        JsonObject item = new JsonObject();
        item.addProperty("data", payment.get("time").getAsLong());
        item.addProperty("info", payment.get("name").getAsString());
        item.addProperty("Description", "Ref. " + reference);
        item.addProperty("value", String.format(Locale.ROOT, "%.2f %s", price, payment.has("currency") ? payment.get("currency").getAsString() : "Lei"));
        item.addProperty("Price", price);
        item.addProperty("PaymentCategory", category);
        item.addProperty("PaymentStatus", "Success");
        item.addProperty("ProductId", reference);
        item.addProperty("sms", false);
        return item;
    }

    static JsonArray inbox(State.User user) {
        return part(user).getAsJsonArray("inbox");
    }

    /** Puts a message in the user's inbox and pushes it to the user's device, as the server's notices do; returns its id. */
    public static synchronized int addMessage(State.User user, String subject, String body) {
        JsonArray inbox = inbox(user);
        int id = 1;
        for (JsonElement message : inbox) id = Math.max(id, message.getAsJsonObject().get("id").getAsInt() + 1);
        JsonObject message = new JsonObject();
        message.addProperty("id", id);
        message.addProperty("subject", subject);
        message.addProperty("body", body);
        message.addProperty("data", System.currentTimeMillis());
        message.addProperty("isRead", false);
        inbox.add(message);
        push(user, subject, body);
        return id;
    }

    /** The "Message" parameter of the session's mes.conf. */
    static int messageId(Call call) {
        String id = param(call, "Message");
        return id == null ? -1 : (int) Double.parseDouble(id);
    }

    /** A parameter (key/value) of the session's mes.conf, or null. */
    static String param(Call call, String key) {
        JsonObject mes = call.json().getAsJsonObject("mes");
        if (mes != null && mes.has("conf")) {
            for (JsonElement conf : mes.getAsJsonArray("conf")) {
                JsonObject c = conf.getAsJsonObject();
                if (c.has("key") && key.equals(c.get("key").getAsString()) && c.has("value")) return c.get("value").getAsString();
            }
        }
        return null;
    }

    static JsonObject find(State.User user, int id) {
        for (JsonElement message : inbox(user)) {
            if (message.getAsJsonObject().get("id").getAsInt() == id) return message.getAsJsonObject();
        }
        return null;
    }
}
