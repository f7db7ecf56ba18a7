/*
 * Part of the stub backend: public transport tickets. The operators' dataset (datasetZipped: the
 * JSON gzipped and base64-encoded in "result"), a ticket's summary before
 * payment, the ticket payment (payTicket: through the pay part's charge, a saved card at once,
 * else the card page's address), and the student (social category) registration
 * (getSocialCategoryScreen, registerSocialCategoryUser). Train tickets: the seller's pages under
 * web/train-tickets (a route's order page hands the order to the app's bridge) and the order's
 * payment (payTrain, through the pay part's charge); bus tickets likewise (web/bus-tickets,
 * PayAutogari). A ticket sold by SMS (isSmsPayment) is not charged: payTicket answers with the
 * operator's short number (smsReceiver), the SMS text (smsBody) and the request's code, which the
 * app sends to ConfirmSMS once it has handed the SMS to the phone's SMS app. The request waits
 * until that SMS reaches the short number from the user's phone (receiveSms, which the operator's
 * SMS gateway would call; tests call it): then the oldest waiting request is the user's ticket
 * (paidBy SMS). ConfirmSMS answers whether the request still waits for its SMS or was paid; a
 * code it does not know goes to parking's SMS parkings (ParkingHandlers.confirmSms), and so does
 * an SMS that pays no ticket (ParkingHandlers.receiveSms).
 *
 * Student registration on the web: a button of action 51 (ONLINE) sends its link to serverOpenUrl,
 * which answers the operator's registration page (web/ctp-students) with a one-time token of the
 * user; the page's form registers the token's user by the student card's code and tells the app
 * through its bridge (JS24pay.showAlertStudent), which then asks for the social category screen.
 * The city's registry of pupils and students (web/elevi-iasi) finds a card's code by the holder's
 * CNP (REGISTRY) and names it in its page title ("Scan CODE"), which the app's web screen reads.
 *
 * Each user's bought tickets (tickets, trainTickets, busTickets), registered social categories and
 * student card code live in user.parts under "transport". Calls that carry a session are checked
 * as SettingsHandlers checks them; an unknown ticket code, a quantity outside 1..maxPurchaseNumber,
 * an unknown operator, the student pass for a user not registered as a student, a student card
 * already registered by another user, or an order that is unknown or already paid is refused.
 *
 * Scanning (processUniversalScan with productType 2, handed over by PayHandlers): the operator's
 * buttons of action 6 open the scanner with their scanActionType. A vehicle's code (SCAN_VEHICLE)
 * answers the operator with the one ticket sold on board, which the app opens at once; the paid
 * ticket keeps the vehicle. An inspector's fine notice (SCAN_FINE) answers the fine's number
 * (fineCode) and its two amounts, the reduced one only within REDUCED_HOURS of the notice; payTicket
 * with that fineCode pays a fine ticket once, and a fine ticket is sold with no other code.
 */
package com.fenritec.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.GZIPOutputStream;

public class TransportHandlers {

    static final String PART = "transport";
    /** The operator of the city, its screens and its tickets. */
    static final int OPERATOR_ID = 7;
    static final String OPERATOR_CODE = "CTP";
    /** Social category that the student pass needs (button of type 4). */
    static final int STUDENT_CATEGORY = 2;
    /** Action types of the buttons: the tickets, the social category question, the student pass. */
    static final int TICKETS = 2, SOCIAL = 7, STUDENT_TICKETS = 10;
    /** The screens that the social category question answers with. */
    static final int REGISTRATION_SCREEN = 2, PASS_SCREEN = 3;
    /** The ticket that only a registered student buys. */
    static final String STUDENT_PASS = "CTP-STUD";
    /** The ticket sold by SMS, the operator's short number and the SMS text that buys it. */
    static final String SMS_TICKET = "CTP-SMS", SMS_NUMBER = "7479", SMS_TEXT = "CTP60";
    /** The action of the button that opens a page of the server's choice, and the page it opens. */
    static final int ONLINE = 51;
    static final String ONLINE_PAGE = "web/ctp-students";
    /** The registration page's one-time tokens: token -> the user's phone. */
    static final Map<String, String> ONLINE_TOKENS = new ConcurrentHashMap<>();
    /** What a student's registration answers, in the app and on the operator's page. */
    static final String REGISTERED = "Inregistrarea ca student a fost efectuata";
    /** The registry of pupils and students: CNP -> the code of the holder's card. */
    public static final Map<String, String> REGISTRY = new ConcurrentHashMap<>();
    /** The scanner's actions (a button's scanActionType), the fines' action type and tickets. */
    static final int SCAN_VEHICLE = 1, SCAN_FINE = 2, FINES = 11;
    static final String FINE = "CTP-AMD", FINE_REDUCED = "CTP-AMD-R", BOARD_TICKET = "CTP-60";
    static final int REDUCED_HOURS = 48;
    /** The operator's vehicles by the code on board: code -> line. */
    public static final Map<String, String> VEHICLES = new ConcurrentHashMap<>();
    /** Fine notices by their code: code -> {fineCode, issued (ms), paid}. */
    public static final Map<String, JsonObject> NOTICES = new ConcurrentHashMap<>();
    private static final AtomicInteger FINE_CODES = new AtomicInteger(1000);

    static {
        VEHICLES.put("CTP-VEH-1042", "Tramvai 3");
        REGISTRY.put("5030512226701", "STUD-31044");
    }

    /** An inspector's fine notice written hoursAgo hours ago; returns its fineCode. */
    public static int notice(String code, int hoursAgo) {
        JsonObject n = new JsonObject();
        n.addProperty("fineCode", FINE_CODES.incrementAndGet());
        n.addProperty("issued", System.currentTimeMillis() - hoursAgo * 3_600_000L);
        n.addProperty("paid", false);
        NOTICES.put(code, n);
        return n.get("fineCode").getAsInt();
    }

    void register(StubServer server) {
        server.endpoint("datasetZipped", call -> {
            SettingsHandlers.session(call);
            JsonObject dataset = new JsonObject();
            dataset.add("operators", operators(server));
            JsonObject reply = Call.ok();
            reply.addProperty("result", zip(dataset.toString()));
            reply.addProperty("infoHtmlRo", "<p>Biletele sunt valabile pe toate liniile.</p>");
            reply.addProperty("infoHtmlEn", "<p>Tickets are valid on every line.</p>");
            return reply;
        });
        server.endpoint("summary", this::summary);
        server.endpoint("payTicket", call -> payTicket(call, server));
        server.endpoint("ConfirmSMS", this::confirmSms);
        server.endpoint("getSocialCategoryScreen", this::socialScreen);
        server.endpoint("registerSocialCategoryUser", this::registerStudent);
        server.endpoint("serverOpenUrl", call -> openUrl(call, server));
        server.page("ctp-students", (query, state) -> onlinePage(query.getOrDefault("token", ""), ""));
        server.page("ctp-students/register", this::onlineRegistration);
        server.page("elevi-iasi", (query, state) -> registryPage());
        server.page("elevi-iasi/code", (query, state) -> registryCode(query.getOrDefault("cnp", "")));
        // train tickets: the seller's pages (web/train-tickets) hand the order to the app, which pays it
        PayHandlers.CONTEXTS.add("TRAIN");
        server.page("train-tickets", (query, state) -> trainPage());
        server.page("train-tickets/order", (query, state) -> trainOrderPage(query));
        server.endpoint("payTrain", call -> payTrain(call, server));
        // bus tickets: the seller's page (web/bus-tickets) hands a trip's order to the app's bridge
        PayHandlers.CONTEXTS.add("BUS_STATIONS");
        server.page("bus-tickets", (query, state) -> busPage());
        server.endpoint("PayAutogari", call -> payBus(call, server));
    }

    /** The bus trips sold: code -> {name, price in RON}. */
    static final Map<String, Object[]> TRIPS = new LinkedHashMap<>();
    /** Bus orders offered on the page and not yet paid: order id -> {trip, amount}. */
    static final Map<Integer, JsonObject> BUS_ORDERS = new ConcurrentHashMap<>();
    private static final AtomicInteger BUS_ORDER_IDS = new AtomicInteger(5000);

    static {
        TRIPS.put("IS-SV", new Object[]{"Iasi - Suceava", 45.0});
        TRIPS.put("IS-PN", new Object[]{"Iasi - Piatra Neamt", 38.0});
    }

    /** One page (the seller's page navigates nowhere): each trip's button hands its order to the app. */
    static String busPage() {
        StringBuilder page = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Autogari</title></head><body><h1>Bilete de autocar</h1>");
        for (Map.Entry<String, Object[]> trip : TRIPS.entrySet()) {
            int orderId = BUS_ORDER_IDS.incrementAndGet();
            JsonObject order = new JsonObject();
            order.addProperty("trip", trip.getKey());
            order.addProperty("amount", (Double) trip.getValue()[1]);
            BUS_ORDERS.put(orderId, order);
            JsonObject pay = new JsonObject();
            pay.addProperty("orderId", orderId);
            pay.addProperty("amount", (Double) trip.getValue()[1]);
            pay.addProperty("title", "Autogari");
            pay.addProperty("description", "Bilet autocar " + trip.getValue()[0]);
            pay.addProperty("footerText", "Biletul se trimite pe e-mail");
            page.append("<p>").append(trip.getValue()[0]).append(" <button onclick='I24Pay.pay(")
                    .append(new JsonPrimitive(pay.toString())).append(")'>Cumpara</button></p>");
        }
        return page.append("</body></html>").toString();
    }

    /** Pays a bus order (the page's order JSON) through the pay part's charge; a paid order is the user's bus ticket. */
    private Object payBus(Call call, StubServer server) throws StubServer.Reply {
        State.User user = call.sessionUser();
        JsonObject pay;
        try {
            pay = JsonParser.parseString(call.text("AutogariIframeJsonResponse")).getAsJsonObject();
        } catch (RuntimeException e) {
            return Call.message(true, "Comanda nu este valida");
        }
        int orderId = pay.has("orderId") ? pay.get("orderId").getAsInt() : 0;
        JsonObject order = BUS_ORDERS.get(orderId);
        if (order == null) return Call.message(true, "Comanda nu exista sau a fost platita");
        double amount = order.get("amount").getAsDouble();
        if (!call.json().has("Amount") || Math.abs(call.json().get("Amount").getAsDouble() - amount) > 0.001) {
            return Call.message(true, "Suma nu corespunde comenzii");
        }
        String trip = (String) TRIPS.get(order.get("trip").getAsString())[0];
        JsonObject reply = (JsonObject) PayHandlers.charge(call, user, server, "Bilet autocar " + trip, amount, Integer.toString(orderId));
        if (reply.get("error").getAsBoolean() || reply.has("paymentReturnUrl")) return reply;
        BUS_ORDERS.remove(orderId);
        order.addProperty("orderId", orderId);
        synchronized (user) {
            JsonObject data = part(user);
            if (!data.has("busTickets")) data.add("busTickets", new JsonArray());
            data.getAsJsonArray("busTickets").add(order);
        }
        return Call.message(false, "Biletul de autocar " + trip + " a fost emis");
    }

    /** The train routes sold: code -> {name, price in RON}. */
    static final Map<String, Object[]> ROUTES = new LinkedHashMap<>();
    /** Train orders made on the order page and not yet paid: order id -> {route, amount}. */
    static final Map<String, JsonObject> TRAIN_ORDERS = new ConcurrentHashMap<>();

    static {
        ROUTES.put("IS-BV", new Object[]{"Iasi - Brasov", 89.5});
        ROUTES.put("IS-B", new Object[]{"Iasi - Bucuresti Nord", 102.0});
    }

    static String trainPage() {
        StringBuilder page = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Bilete de tren</title></head><body><h1>Bilete de tren</h1><ul>");
        for (Map.Entry<String, Object[]> route : ROUTES.entrySet()) {
            page.append(String.format(Locale.ROOT, "<li><a href=\"train-tickets/order?route=%s\">%s</a> %.2f RON</li>",
                    route.getKey(), route.getValue()[0], (Double) route.getValue()[1]));
        }
        return page.append("</ul></body></html>").toString();
    }

    /** The chosen route's order, handed to the app through its bridge (I24Pay.pay) to be paid there. */
    static String trainOrderPage(Map<String, String> query) {
        Object[] route = ROUTES.get(query.getOrDefault("route", ""));
        if (route == null) return "<!DOCTYPE html><html><body><p>Ruta necunoscuta</p></body></html>";
        String orderId = Long.toString(System.nanoTime(), 36);
        JsonObject order = new JsonObject();
        order.addProperty("route", query.get("route"));
        order.addProperty("amount", (Double) route[1]);
        TRAIN_ORDERS.put(orderId, order);
        JsonObject pay = new JsonObject();
        pay.addProperty("order_id", orderId);
        pay.addProperty("amount", (Double) route[1]);
        pay.addProperty("curr", "RON");
        pay.addProperty("order_desc", "Bilet tren " + route[0]);
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Comanda</title></head><body><p>" + route[0] + "</p>"
                + "<script>I24Pay.pay(" + new JsonPrimitive(pay.toString()) + ");</script></body></html>";
    }

    /**
     * Pays a train order (the order JSON that the page gave the app, in Payload) through the pay
     * part's charge; a paid order is the user's train ticket.
     */
    private Object payTrain(Call call, StubServer server) throws StubServer.Reply {
        State.User user = call.sessionUser();
        JsonObject pay;
        try {
            pay = JsonParser.parseString(call.text("Payload")).getAsJsonObject();
        } catch (RuntimeException e) {
            return Call.message(true, "Comanda nu este valida");
        }
        String orderId = pay.has("order_id") ? pay.get("order_id").getAsString() : "";
        JsonObject order = TRAIN_ORDERS.get(orderId);
        if (order == null) return Call.message(true, "Comanda nu exista sau a fost platita");
        Object[] route = ROUTES.get(order.get("route").getAsString());
        JsonObject reply = (JsonObject) PayHandlers.charge(call, user, server, "Bilet tren " + route[0], order.get("amount").getAsDouble(), orderId);
        if (reply.get("error").getAsBoolean() || reply.has("paymentReturnUrl")) return reply;
        TRAIN_ORDERS.remove(orderId);
        order.addProperty("orderId", orderId);
        synchronized (user) {
            JsonObject data = part(user);
            if (!data.has("trainTickets")) data.add("trainTickets", new JsonArray());
            data.getAsJsonArray("trainTickets").add(order);
        }
        return Call.message(false, "Biletul de tren " + route[0] + " a fost emis");
    }

    /** A ticket sold on the screens' buttons of the action type. */
    static JsonObject ticket(int actionType, String code, String ro, String en, String validityRo, String validityEn, double amount, int max) {
        JsonObject t = new JsonObject();
        t.addProperty("actionType", actionType);
        t.addProperty("code", code);
        t.addProperty("nameRo", ro);
        t.addProperty("nameEn", en);
        t.addProperty("availabilityRo", validityRo);
        t.addProperty("availabilityEn", validityEn);
        t.addProperty("amount", amount);
        t.addProperty("currency", "RON");
        t.addProperty("maxPurchaseNumber", max);
        t.addProperty("operatorId", OPERATOR_ID);
        t.addProperty("displayType", 4);
        t.add("lines", new JsonArray());
        t.addProperty("isSmsPayment", code.equals(SMS_TICKET));
        return t;
    }

    /** The tickets that the operator sells, by code. */
    static JsonArray tickets() {
        JsonArray tickets = new JsonArray();
        tickets.add(ticket(TICKETS, "CTP-60", "Bilet 60 minute", "60 minutes ticket", "Valabil 60 de minute", "Valid for 60 minutes", 3.0, 10));
        tickets.add(ticket(TICKETS, "CTP-24H", "Bilet 24 ore", "24 hours ticket", "Valabil 24 de ore", "Valid for 24 hours", 10.0, 5));
        tickets.add(ticket(TICKETS, SMS_TICKET, "Bilet SMS 60 minute", "60 minutes SMS ticket", "Valabil 60 de minute", "Valid for 60 minutes", 0.5, 1));
        tickets.add(ticket(FINES, FINE_REDUCED, "Amenda achitata in 48 de ore", "Fine paid within 48 hours", "Amenda CTP", "CTP fine", 50.0, 1));
        tickets.add(ticket(FINES, FINE, "Amenda", "Fine", "Amenda CTP", "CTP fine", 100.0, 1));
        tickets.add(ticket(STUDENT_TICKETS, STUDENT_PASS, "Abonament student lunar", "Monthly student pass", "Valabil 30 de zile", "Valid for 30 days", 40.0, 1));
        return tickets;
    }

    static JsonObject ticketOf(String code) {
        for (JsonElement t : tickets()) {
            if (t.getAsJsonObject().get("code").getAsString().equals(code)) return t.getAsJsonObject();
        }
        return null;
    }

    static JsonObject button(int actionType, String ro, String en) {
        JsonObject b = new JsonObject();
        b.addProperty("actionType", actionType);
        b.addProperty("displayType", 1);
        b.addProperty("nameRo", ro);
        b.addProperty("nameEn", en);
        return b;
    }

    static JsonObject screen(int screenId, int actionType, String headerRo, String headerEn, JsonObject... buttons) {
        JsonObject screen = new JsonObject();
        screen.addProperty("actionType", actionType);
        screen.addProperty("screenId", screenId);
        screen.addProperty("headerHtmlRo", headerRo);
        screen.addProperty("headerHtmlEn", headerEn);
        JsonArray list = new JsonArray();
        for (JsonObject b : buttons) list.add(b);
        screen.add("buttons", list);
        return screen;
    }

    /**
     * The operator's screens: the first (action 1) offers the tickets and the student pass; the
     * student pass asks the server which screen the user gets: the registration (a button of type
     * 4, whose link ends with the kind of registration) or, once registered, the pass itself.
     */
    static JsonArray operators(StubServer server) {
        JsonObject student = button(SOCIAL, "Abonament student", "Student pass");
        student.addProperty("socialCategoryType", STUDENT_CATEGORY);
        JsonObject register = button(4, "Inregistrare student", "Student registration");
        register.addProperty("socialCategoryType", STUDENT_CATEGORY);
        register.addProperty("androidUrl", "transport/register/Student");
        JsonArray screens = new JsonArray();
        JsonObject vehicle = button(6, "Scaneaza vehiculul", "Scan the vehicle");
        vehicle.addProperty("scanActionType", SCAN_VEHICLE);
        JsonObject fine = button(6, "Plateste o amenda", "Pay a fine");
        fine.addProperty("scanActionType", SCAN_FINE);
        JsonObject online = button(ONLINE, "Inregistrare online", "Online registration");
        online.addProperty("socialCategoryType", STUDENT_CATEGORY);
        online.addProperty("androidUrl", ONLINE_PAGE);
        screens.add(screen(1, 1, "<b>Bilete CTP</b>", "<b>CTP tickets</b>", button(TICKETS, "Bilete", "Tickets"), student, vehicle, fine, online));
        screens.add(screen(REGISTRATION_SCREEN, 8, "", "", register));
        screens.add(screen(PASS_SCREEN, 9, "", "", button(STUDENT_TICKETS, "Abonament student", "Student pass")));

        JsonObject operator = new JsonObject();
        operator.addProperty("operatorId", OPERATOR_ID);
        operator.addProperty("serviceId", 1);
        operator.addProperty("code", OPERATOR_CODE);
        operator.addProperty("name", "CTP Iasi");
        operator.addProperty("latitude", 47.16);
        operator.addProperty("longitude", 27.58);
        operator.addProperty("location", "Iasi");
        operator.addProperty("scanTextRo", "Scanati codul");
        operator.addProperty("scanTextEn", "Scan the code");
        // the ticket cards load the operator's logo (not served here: the cards show none)
        operator.addProperty("logo", server.url() + "web/logo/ctp.png");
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

    static boolean registered(State.User user, int category) {
        synchronized (user) {
            return part(user).getAsJsonArray("categories").contains(new JsonPrimitive(category));
        }
    }

    /** The ticket of a summary or payment; the student pass only for a registered student. */
    static JsonObject sold(State.User user, String code) throws StubServer.Reply {
        JsonObject ticket = ticketOf(code);
        if (ticket == null) throw new StubServer.Reply(200, "Bilet necunoscut");
        if (code.equals(STUDENT_PASS) && !registered(user, STUDENT_CATEGORY)) {
            throw new StubServer.Reply(200, "Abonamentul este doar pentru studentii inregistrati");
        }
        return ticket;
    }

    /**
     * A transport scan: the operator with one screen (action 1, no buttons) and the tickets that
     * the code sells, re-typed to action 1 so that the app lists them; fineCode -1 when no fine.
     */
    static Object scan(Call call, StubServer server) throws StubServer.Reply {
        SettingsHandlers.session(call);
        String code = call.text("qr");
        int action = call.json().has("scanActionKey") ? call.json().get("scanActionKey").getAsInt() : 0;
        JsonObject notice = action == SCAN_FINE ? NOTICES.get(code) : null;
        String header;
        String[] sold;
        if (action == SCAN_VEHICLE && VEHICLES.containsKey(code)) {
            header = "";
            sold = new String[]{BOARD_TICKET};
        } else if (notice != null && !notice.get("paid").getAsBoolean()) {
            header = "<b>Amenda nr. " + notice.get("fineCode").getAsInt() + "</b>";
            sold = new String[]{FINE_REDUCED, FINE};
        } else {
            return Call.message(true, "Codul scanat nu este recunoscut");
        }
        JsonObject operator = operators(server).get(0).getAsJsonObject();
        JsonArray screens = new JsonArray();
        screens.add(screen(1, 1, header, header));
        operator.add("screens", screens);
        JsonArray tickets = new JsonArray();
        for (String ticket : sold) {
            JsonObject t = ticketOf(ticket);
            t.addProperty("actionType", 1);
            tickets.add(t);
        }
        operator.add("tickets", tickets);
        JsonObject reply = Call.ok();
        reply.addProperty("productType", 2);
        reply.addProperty("fineCode", notice == null ? -1 : notice.get("fineCode").getAsInt());
        reply.add("operator", operator);
        return reply;
    }

    /** The unpaid notice of the fine code, for a fine ticket paid with the notice's code; else refused. */
    static JsonObject fine(Call call, String ticket) throws StubServer.Reply {
        JsonElement fineCode = call.json().get("fineCode");
        boolean fineTicket = ticket.equals(FINE) || ticket.equals(FINE_REDUCED);
        if (fineCode == null || fineCode.isJsonNull()) {
            if (fineTicket) throw new StubServer.Reply(200, "Amenda se plateste scanand procesul-verbal");
            return null;
        }
        JsonObject notice = NOTICES.get(call.text("scan"));
        if (!fineTicket || notice == null || notice.get("fineCode").getAsInt() != fineCode.getAsInt()) {
            throw new StubServer.Reply(200, "Amenda necunoscuta");
        }
        if (notice.get("paid").getAsBoolean()) throw new StubServer.Reply(200, "Amenda a fost deja achitata");
        if (ticket.equals(FINE_REDUCED) && System.currentTimeMillis() - notice.get("issued").getAsLong() > REDUCED_HOURS * 3_600_000L) {
            throw new StubServer.Reply(200, "Termenul pentru amenda redusa a expirat");
        }
        return notice;
    }

    private Object summary(Call call) throws StubServer.Reply {
        JsonObject ticket = sold(SettingsHandlers.session(call), call.text("text"));
        JsonObject reply = Call.ok();
        reply.addProperty("code", ticket.get("code").getAsString());
        reply.addProperty("operatorCode", OPERATOR_CODE);
        reply.addProperty("serviceId", 1);
        for (String key : new String[]{"nameRo", "nameEn", "availabilityRo", "availabilityEn", "amount", "currency", "maxPurchaseNumber", "isSmsPayment"}) {
            reply.add(key, ticket.get(key));
        }
        reply.addProperty("numberPickerTextRo", "Numar bilete");
        reply.addProperty("numberPickerTextEn", "Number of tickets");
        JsonArray processors = new JsonArray();
        for (int processor : SettingsHandlers.PROCESSORS) processors.add(processor);
        reply.add("processorIds", processors);
        return reply;
    }

    /**
     * Pays the ticket through the shared pay flow (PayHandlers.charge): a saved card is charged at
     * once and the ticket is the user's; without one the reply is the card page's address.
     */
    private Object payTicket(Call call, StubServer server) throws StubServer.Reply {
        State.User user = SettingsHandlers.session(call);
        JsonObject body = call.json();
        JsonObject ticket = sold(user, call.text("code"));
        int quantity = body.has("quantity") ? body.get("quantity").getAsInt() : 0;
        if (quantity < 1 || quantity > ticket.get("maxPurchaseNumber").getAsInt()) {
            return Call.fail("Numar de bilete invalid");
        }
        JsonObject notice = fine(call, ticket.get("code").getAsString());
        String vehicle = notice == null && !call.text("scan").isEmpty() ? VEHICLES.get(call.text("scan")) : null;
        if (notice == null && !call.text("scan").isEmpty() && vehicle == null) return Call.fail("Vehicul necunoscut");
        double amount = quantity * ticket.get("amount").getAsDouble();
        if (ticket.get("isSmsPayment").getAsBoolean()) return smsRequest(call, user, ticket, quantity, amount);
        JsonObject reply = (JsonObject) PayHandlers.charge(call, user, server, ticket.get("nameRo").getAsString(), amount, ticket.get("code").getAsString());
        if (reply.get("error").getAsBoolean() || reply.has("paymentReturnUrl")) return reply;
        JsonObject bought = new JsonObject();
        bought.addProperty("code", ticket.get("code").getAsString());
        bought.addProperty("quantity", quantity);
        bought.addProperty("amount", amount);
        bought.addProperty("currency", ticket.get("currency").getAsString());
        bought.addProperty("time", System.currentTimeMillis());
        if (vehicle != null) bought.addProperty("vehicle", call.text("scan"));
        if (notice != null) {
            notice.addProperty("paid", true);
            bought.addProperty("fineCode", notice.get("fineCode").getAsInt());
        }
        synchronized (user) {
            part(user).getAsJsonArray("tickets").add(bought);
        }
        reply.addProperty("code", ticket.get("code").getAsString());
        reply.addProperty("head", "Plata efectuata");
        return reply;
    }

    /** An SMS ticket's request: what the app sends, where, and the code that it confirms with. */
    private Object smsRequest(Call call, State.User user, JsonObject ticket, int quantity, double amount) {
        String code = call.state.randomText(12);
        JsonObject request = new JsonObject();
        request.addProperty("code", ticket.get("code").getAsString());
        request.addProperty("quantity", quantity);
        request.addProperty("amount", amount);
        request.addProperty("currency", ticket.get("currency").getAsString());
        synchronized (user) {
            if (!part(user).has("smsRequests")) part(user).add("smsRequests", new JsonObject());
            part(user).getAsJsonObject("smsRequests").add(code, request);
        }
        JsonObject reply = Call.ok();
        reply.addProperty("smsReceiver", SMS_NUMBER);
        reply.addProperty("smsBody", SMS_TEXT);
        reply.addProperty("code", code);
        return reply;
    }

    /** The app has handed the SMS to the phone: whether the request's ticket still waits for the SMS, or was paid by it. */
    private Object confirmSms(Call call) throws StubServer.Reply {
        State.User user = SettingsHandlers.session(call);
        String code = call.text("text");
        synchronized (user) {
            JsonObject requests = part(user).getAsJsonObject("smsRequests");
            if (requests != null && requests.has(code)) {
                return Call.message(false, "Biletul " + requests.getAsJsonObject(code).get("code").getAsString()
                        + " va fi emis cand SMS-ul ajunge la " + SMS_NUMBER);
            }
            for (JsonElement t : part(user).getAsJsonArray("tickets")) {
                if (code.equals(SettingsHandlers.text(t.getAsJsonObject(), "smsCode"))) {
                    return Call.message(false, "Biletul " + t.getAsJsonObject().get("code").getAsString() + " a fost emis");
                }
            }
        }
        return ParkingHandlers.confirmSms(user, code);
    }

    /**
     * An SMS from a phone reached a short number (the operator's SMS gateway would hand it over):
     * the SMS ticket's text to the operator's number pays the oldest request of the phone's user
     * that waits for it, which is the user's ticket then; an SMS that pays no ticket goes to the
     * SMS parkings. Returns whether it paid something.
     */
    public static boolean receiveSms(State state, String phone, String number, String text) {
        State.User user = state.users.get(phone);
        if (user == null) return false;
        synchronized (user) {
            JsonObject requests = part(user).getAsJsonObject("smsRequests");
            if (SMS_NUMBER.equals(number) && SMS_TEXT.equals(text) && requests != null && requests.size() > 0) {
                String code = requests.keySet().iterator().next();
                JsonObject bought = requests.remove(code).getAsJsonObject();
                bought.addProperty("paidBy", "SMS");
                bought.addProperty("smsCode", code);
                bought.addProperty("time", System.currentTimeMillis());
                part(user).getAsJsonArray("tickets").add(bought);
                return true;
            }
        }
        return ParkingHandlers.receiveSms(user, number, text);
    }

    /** Which operator screen the social category's button opens: the registration, or the pass once registered. */
    private Object socialScreen(Call call) throws StubServer.Reply {
        State.User user = SettingsHandlers.session(call);
        JsonObject body = call.json();
        if (!body.has("operatorId") || body.get("operatorId").getAsInt() != OPERATOR_ID) {
            return Call.fail("Operator necunoscut");
        }
        int category = body.has("socialCategory") ? body.get("socialCategory").getAsInt() : 0;
        if (category != STUDENT_CATEGORY) return Call.fail("Categorie sociala necunoscuta");
        JsonObject reply = Call.ok();
        reply.addProperty("screenId", registered(user, category) ? PASS_SCREEN : REGISTRATION_SCREEN);
        return reply;
    }

    /** Registers the user as a student by the student card's code; one card, one user. */
    private Object registerStudent(Call call) throws StubServer.Reply {
        State.User user = SettingsHandlers.session(call);
        JsonObject body = call.json();
        if (!body.has("operatorId") || body.get("operatorId").getAsInt() != OPERATOR_ID) {
            return Call.fail("Operator necunoscut");
        }
        int category = body.has("type") && !body.get("type").isJsonNull() ? body.get("type").getAsInt() : 0;
        if (category != STUDENT_CATEGORY) return Call.fail("Categorie sociala necunoscuta");
        String refused = registerCard(call.state, user, call.text("discountCode").trim());
        return refused != null ? Call.fail(refused) : Call.message(false, REGISTERED);
    }

    /** Registers the user as a student by the card's code; the refusal, or null. */
    static String registerCard(State state, State.User user, String code) {
        if (code.isEmpty()) return "Codul legitimatiei lipseste";
        for (State.User other : state.users.values()) {
            JsonObject data = other.parts.get(PART);
            if (other != user && data != null && data.has("studentCode") && data.get("studentCode").getAsString().equals(code)) {
                return "Legitimatia este inregistrata pe alt cont";
            }
        }
        synchronized (user) {
            part(user).addProperty("studentCode", code);
            JsonArray categories = part(user).getAsJsonArray("categories");
            if (!categories.contains(new JsonPrimitive(STUDENT_CATEGORY))) categories.add(STUDENT_CATEGORY);
        }
        return null;
    }

    /** The page that a button of action 51 opens: for the operator's student registration, that page with a token of the user. */
    private Object openUrl(Call call, StubServer server) throws StubServer.Reply {
        State.User user = SettingsHandlers.session(call);
        JsonObject body = call.json();
        if (!body.has("operatorId") || body.get("operatorId").getAsInt() != OPERATOR_ID) return Call.fail("Operator necunoscut");
        int category = body.has("socialCategory") ? body.get("socialCategory").getAsInt() : 0;
        if (category != STUDENT_CATEGORY || !ONLINE_PAGE.equals(call.text("actionUrl"))) return Call.fail("Pagina ceruta nu exista");
        String token = call.state.randomText(24);
        ONLINE_TOKENS.put(token, user.phone);
        JsonObject reply = Call.ok();
        reply.addProperty("redirectUrl", server.url() + ONLINE_PAGE + "?token=" + token);
        return reply;
    }

    /** The registration form of the token's user (a refusal's message shown through the app's bridge). */
    static String onlinePage(String token, String refused) {
        if (!ONLINE_TOKENS.containsKey(token)) return "<!DOCTYPE html><html><head><title>CTP</title></head><body><p>Link expirat</p></body></html>";
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Inregistrare studenti CTP</title></head><body>"
                + "<form action=\"ctp-students/register\"><input type=\"hidden\" name=\"token\" value=\"" + token + "\">"
                + "<input name=\"code\" placeholder=\"Codul legitimatiei\"><button>Inregistreaza</button></form>"
                + (refused.isEmpty() ? "" : "<script>JS24pay.showAlert(" + new JsonPrimitive(refused) + ");</script>")
                + "</body></html>";
    }

    /** The form sent: registers the token's user by the card's code, once, and tells the app. */
    private String onlineRegistration(Map<String, String> query, State state) {
        String token = query.getOrDefault("token", "");
        String phone = ONLINE_TOKENS.get(token);
        State.User user = phone == null ? null : state.users.get(phone);
        if (user == null) return onlinePage(token, "");
        String refused = registerCard(state, user, query.getOrDefault("code", "").trim());
        if (refused != null) return onlinePage(token, refused);
        ONLINE_TOKENS.remove(token);
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Inregistrare studenti CTP</title></head><body>"
                + "<script>JS24pay.showAlertStudent(" + new JsonPrimitive(REGISTERED) + ");</script></body></html>";
    }

    /** The registry's search form. */
    static String registryPage() {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Elevi si studenti Iasi</title></head><body>"
                + "<form action=\"elevi-iasi/code\"><input name=\"cnp\" placeholder=\"CNP\"><button>Cauta legitimatia</button></form></body></html>";
    }

    /** The card of the CNP's holder, named in the title ("Scan CODE") that the app reads; else the form again. */
    static String registryCode(String cnp) {
        String code = REGISTRY.get(cnp.trim());
        if (code == null) {
            return registryPage().replace("</form>", "</form><p>CNP-ul nu figureaza in registru</p>");
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Scan " + code + "</title></head><body><p>Legitimatia " + code + "</p></body></html>";
    }
}
