/*
 * Part of the stub backend: the home screen's calls: dashboard, commercials, inbox (list, read,
 * delete), wallet, history and feedback (Reclam types, SendReclam).
 */
package com.fenritec.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class HomeHandlers {

    static final String KEY = "home";
    /** The services that the dashboard reports as active and available (ids of the app's menu). */
    static final int[] SERVICES = {1, 2, 3, 7, 8, 10, 11, 12, 13, 14, 21};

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
        server.endpoint("Wallet", call -> {
            call.sessionUser();
            JsonObject reply = new JsonObject();
            reply.add("mes", Call.message(false, ""));
            reply.add("data", new JsonArray());
            reply.addProperty("showRenewButton", false);
            return reply;
        });
        server.endpoint("history", call -> {
            State.User user = call.sessionUser();
            JsonObject reply = new JsonObject();
            reply.add("mes", Call.message(false, ""));
            reply.addProperty("ChartStartDate", System.currentTimeMillis() / 1000 - 365L * 24 * 3600);
            reply.add("History", part(user).getAsJsonArray("history"));
            return reply;
        });
    }

    Object dashboard(Call call) throws StubServer.Reply {
        State.User user = call.sessionUser();
        JsonObject reply = Call.ok();
        reply.addProperty("return_code", 0);
        reply.addProperty("return_message", "");
        reply.add("active_items_wallet", new JsonArray());
        reply.add("favorites_list", new JsonArray());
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

    /** The user's own home data: inbox messages and history categories, made on first use. */
    static JsonObject part(State.User user) {
        return user.parts.computeIfAbsent(KEY, k -> {
            JsonObject part = new JsonObject();
            part.add("inbox", new JsonArray());
            part.add("history", new JsonArray());
            return part;
        });
    }

    static JsonArray inbox(State.User user) {
        return part(user).getAsJsonArray("inbox");
    }

    /** Puts a message in the user's inbox, as the server's notices do; returns its id. */
    public static synchronized int addMessage(State.User user, String subject, String body) {
        JsonArray inbox = inbox(user);
        int id = 1;
        for (JsonElement message : inbox) id = Math.max(id, message.getAsJsonObject().get("id").getAsInt() + 1);
        JsonObject message = new JsonObject();
        message.addProperty("id", id);
        message.addProperty("subject", subject);
        message.addProperty("body", body);
        message.addProperty("data", System.currentTimeMillis() / 1000);
        message.addProperty("isRead", false);
        inbox.add(message);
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
