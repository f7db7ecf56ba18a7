/*
 * Part of the stub backend: the home screen's calls: dashboard, commercials, inbox (list, read,
 * delete), wallet, history and feedback (Reclam types, SendReclam).
 *
 * The dashboard names the services of the menu that are active (those whose screens and calls
 * this server serves) and the total of the user's saved bills that are due (the bill pay part's
 * dashboard entries). The commercials (COMMERCIALS: the splash screen's and the dashboard
 * carousel's) have their images under web/commercials/ and their partner's addresses under
 * web/partner/ (view and click reports, which the partner counts: PARTNER_REPORTS, and the offer
 * a click opens); RegisterActionCommercial records each view and click the app reports, per user.
 * The wallet (and the dashboard's active items) lists the transport tickets still valid, each with
 * its report page (web/wallet-report: the ticket and, once RefreshWalletItem has issued it, its
 * control code); the history lists the payments of every part, which the pay part keeps
 * (PayHandlers.transactions).
 *
 * Push: each login registers the device's token (RegisterForPushNotifications); the server's
 * notices (inbox messages) are pushed to the token kept with the user (push).
 */
package com.fenritec.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

public class HomeHandlers {

    static final String KEY = "home";
    /**
     * The services that the dashboard reports as active and available (ids of the app's menu):
     * every service that the home screen opens whose screen and calls this server serves.
     */
    static final int[] SERVICES = {1, 2, 3, 4, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 18, 19, 20, 21, 23, 25, 28, 30, 32, 34,
            36, 37, 44};

    /** The commercials: id, partner id, kind (SPLASH: the splash screen; DASH: the dashboard's carousel), title, colour of its image. */
    static final Object[][] COMMERCIALS = {
            {11, 2, "SPLASH", "Vacanta la mare", 0x1E88E5},
            {21, 2, "DASH", "Parcare fara monede", 0x43A047},
            {22, 3, "DASH", "Bilete de tren la jumatate de pret", 0xF4511E}};

    /** What the commercials' partners were told: "view:ID" / "click:ID" -> how many times. */
    public static final Map<String, Integer> PARTNER_REPORTS = new ConcurrentHashMap<>();

    private StubServer server;

    void register(StubServer server) {
        this.server = server;
        server.endpoint("getDashboard", this::dashboard);
        server.endpoint("GetDataCommercial", call -> {
            call.sessionUser();
            JsonObject reply = Call.ok();
            JsonArray commercials = new JsonArray();
            for (Object[] c : COMMERCIALS) {
                JsonObject commercial = new JsonObject();
                commercial.addProperty("CommercialId", (Integer) c[0]);
                commercial.addProperty("CommercialPartnerId", (Integer) c[1]);
                commercial.addProperty("CommercialType", (String) c[2]);
                commercial.addProperty("CommercialPicture", server.url() + "web/commercials/" + c[0] + ".png");
                commercial.addProperty("CommercialViewUrl", server.url() + "web/partner/view?commercial=" + c[0]);
                commercial.addProperty("CommercialClickUrl", server.url() + "web/partner/click?commercial=" + c[0]);
                commercial.addProperty("CommercialRedirectUrl", server.url() + "web/partner/offer?commercial=" + c[0]);
                commercials.add(commercial);
            }
            reply.add("Commercials", commercials);
            return reply;
        });
        server.endpoint("RegisterActionCommercial", call -> {
            State.User user = call.sessionUser();
            int id = call.json().has("CommercialId") ? call.json().get("CommercialId").getAsInt() : 0;
            int count = call.json().has("ActionCount") ? call.json().get("ActionCount").getAsInt() : 0;
            String action = call.text("ActionType");
            if (commercial(id) == null) return Call.fail("Reclama inexistenta");
            if (!action.equals("VIEW") && !action.equals("CLICK") || count < 1) return Call.fail("Actiune necunoscuta: " + action);
            synchronized (user) {
                if (!part(user).has("commercials")) part(user).add("commercials", new JsonObject());
                part(user).getAsJsonObject("commercials").addProperty(action + ":" + id, commercialActions(user, action, id) + count);
            }
            return Call.ok();
        });
        for (Object[] c : COMMERCIALS) {
            server.image("commercials/" + c[0] + ".png", () -> png((Integer) c[4]));
        }
        for (String report : new String[]{"view", "click"}) {
            server.page("partner/" + report, (query, state) -> {
                Object[] c = commercial(Integer.parseInt(query.getOrDefault("commercial", "0")));
                if (c != null) PARTNER_REPORTS.merge(report + ":" + c[0], 1, Integer::sum);
                return "";
            });
        }
        server.page("partner/offer", (query, state) -> {
            Object[] c = commercial(Integer.parseInt(query.getOrDefault("commercial", "0")));
            return "<html><body><h1>" + (c == null ? "Oferta a expirat" : c[3]) + "</h1></body></html>";
        });
        server.page("wallet-report", this::walletReport);
        server.endpoint("RefreshWalletItem", call -> {
            State.User user = call.sessionUser();
            String key = call.text("InfoSMS");
            JsonObject bought = bought(user, key);
            if (bought == null || !bought.get("code").getAsString().equals(call.text("ProductId"))) return Call.fail("Biletul nu exista");
            if (until(bought) < System.currentTimeMillis()) return Call.fail("Biletul nu mai este valabil");
            String control = call.state.randomDigits(6);
            synchronized (user) {
                if (!part(user).has("controls")) part(user).add("controls", new JsonObject());
                part(user).getAsJsonObject("controls").addProperty(key, control);
            }
            JsonObject reply = Call.ok();
            reply.addProperty("RefreshUrl", report(key) + "&control=" + control);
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
        int due = BillPayHandlers.due(call.state, user);
        reply.addProperty("total_amount_bills", due);
        reply.addProperty("ShowCardBill", due > 0);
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

    /** The wallet items: the transport tickets the user bought that are still valid, each with its report page. */
    JsonArray activeTickets(State.User user) {
        JsonArray items = new JsonArray();
        JsonObject transport = user.parts.get(TransportHandlers.PART);
        if (transport == null) return items;
        synchronized (user) {
            for (JsonElement e : transport.getAsJsonArray("tickets")) {
                JsonObject bought = e.getAsJsonObject();
                if (until(bought) < System.currentTimeMillis()) continue;
                JsonObject item = new JsonObject();
                item.addProperty("category", TransportHandlers.OPERATOR_CODE);
                item.addProperty("info", info(bought));
                item.addProperty("valability", validity(bought));
                item.addProperty("key", key(bought));
                item.addProperty("ProductId", bought.get("code").getAsString());
                item.addProperty("report", report(key(bought)));
                items.add(item);
            }
        }
        return items;
    }

    static long until(JsonObject bought) {
        return bought.get("time").getAsLong() + TICKET_VALIDITY;
    }

    static String info(JsonObject bought) {
        return bought.get("quantity").getAsInt() + " x " + TransportHandlers.ticketOf(bought.get("code").getAsString()).get("nameRo").getAsString();
    }

    static String validity(JsonObject bought) {
        return "Valabil pana la " + new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.ROOT).format(new Date(until(bought)));
    }

    /** A bought ticket's key: its code and the time it was bought. */
    static String key(JsonObject bought) {
        return bought.get("code").getAsString() + "-" + bought.get("time").getAsLong();
    }

    /** The ticket the user bought with the key, or null. */
    static JsonObject bought(State.User user, String key) {
        JsonObject transport = user.parts.get(TransportHandlers.PART);
        if (transport == null) return null;
        synchronized (user) {
            for (JsonElement e : transport.getAsJsonArray("tickets")) {
                if (key(e.getAsJsonObject()).equals(key)) return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The address of a wallet item's report page. */
    String report(String key) {
        return server.url() + "web/wallet-report?key=" + key;
    }

    /**
     * A wallet item's report page: the ticket and its validity; with the control code that
     * RefreshWalletItem issued last for it, that code; else a button that asks the app to refresh
     * the page (I24Pay.refreshPageAction). An expired or unknown ticket has no code.
     */
    String walletReport(Map<String, String> query, State state) {
        String key = query.getOrDefault("key", "");
        for (State.User user : state.users.values()) {
            JsonObject bought = bought(user, key);
            if (bought == null) continue;
            if (until(bought) < System.currentTimeMillis()) {
                return "<html><body><h1>" + info(bought) + "</h1><p>Biletul a expirat</p></body></html>";
            }
            JsonObject controls = part(user).getAsJsonObject("controls");
            boolean current = controls != null && controls.has(key) && controls.get(key).getAsString().equals(query.get("control"));
            return "<html><body><h1>" + info(bought) + "</h1><p>" + validity(bought) + "</p>"
                    + (current ? "<p>Cod de control: " + query.get("control") + "</p>" : "")
                    + "<button onclick='I24Pay.refreshPageAction()'>Reimprospateaza codul de control</button></body></html>";
        }
        return "<html><body><h1>Bilet inexistent</h1></body></html>";
    }

    static Object[] commercial(int id) {
        for (Object[] c : COMMERCIALS) if ((Integer) c[0] == id) return c;
        return null;
    }

    /** How many times the app reported the action (VIEW, CLICK) of the commercial for the user. */
    public static int commercialActions(State.User user, String action, int id) {
        JsonObject actions = part(user).getAsJsonObject("commercials");
        return actions != null && actions.has(action + ":" + id) ? actions.get(action + ":" + id).getAsInt() : 0;
    }

    /** A commercial's image: a banner of its colour. */
    static byte[] png(int rgb) {
        BufferedImage image = new BufferedImage(360, 120, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) image.setRGB(x, y, rgb);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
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
