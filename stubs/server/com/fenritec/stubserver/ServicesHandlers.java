/*
 * Part of the stub backend: the other services of the home screen: car history by chassis number
 * (getAiDauneProducts, payAiDaune), personal and travel insurance (GetSenfluaToken, paySenflua),
 * the car services sold on partner pages as one order (RCA, road vignettes, bridge tax, licence
 * and crash assistance: the pages "rca", "vignette", ... and payScala), the without-worry
 * packages (getExternalServices, payFaraGrija), the lottery (getLotoUrl, payLoto) and plane
 * tickets (the page "plane-tickets", checkCurrency, travel). Each payment becomes a transaction
 * of the user in the pay part's history (PayHandlers.record).
 */
package com.fenritec.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

public class ServicesHandlers {

    static final String PART = "services";
    /** A chassis number: 17 letters and digits, without I, O and Q. */
    static final String VIN = "[A-HJ-NPR-Z0-9]{17}";
    /** Lei for one euro, at which plane tickets priced in euros are paid in lei. */
    static final double EUR_RON = 4.97;
    static final String[][] CAR_PRODUCTS = {
            {"1", "Istoric daune", "25.0"},
            {"2", "Istoric kilometraj", "15.0"},
            {"3", "Raport complet", "35.0"}};

    /**
     * The partner pages that sell car services as one order each, paid through payScala: page,
     * title, the order's item, its price, its currency (ISO 4217 numeric) and its ProductType.
     */
    static final String[][] ORDER_PAGES = {
            {"rca", "RCA", "RCA 6 luni", "350.5", "946", "RCA"},
            {"vignette", "Rovinieta", "Rovinieta 30 zile", "35", "946", "VIGNETTE"},
            {"huvignette", "Vinieta Ungaria", "Vinieta Ungaria 10 zile", "75", "946", "HUVIGNETTE"},
            {"bridge-tax", "Taxa de pod", "Taxa pod Fetesti-Cernavoda", "13", "946", "BRIDGE_TAX"},
            {"license-assist", "Asistenta permis", "Asistenta permis 12 luni", "60", "946", "LICENSE_ASSIST"},
            {"crash-assist", "Asistenta la accident", "Asistenta la accident 12 luni", "40", "946", "CRASH_ASSIST"}};

    private StubServer server;

    void register(StubServer server) {
        this.server = server;
        server.endpoint("getAiDauneProducts", this::carProducts);
        server.endpoint("payAiDaune", this::payCarHistory);
        server.endpoint("GetSenfluaToken", this::insuranceToken);
        server.endpoint("paySenflua", call -> payWithPayload(call, "senfluaIframeJsonResponse", "Asigurare"));
        server.endpoint("getExternalServices", this::externalServices);
        server.endpoint("payFaraGrija", this::payFaraGrija);
        server.endpoint("getLotoUrl", this::lotoUrl);
        server.endpoint("payLoto", call -> payWithPayload(call, "lotoJson", "Loto"));
        server.endpoint("payScala", this::payRca);
        server.endpoint("checkCurrency", this::checkCurrency);
        server.endpoint("travel", this::payTravel);
        server.page("plane-tickets", (query, state) -> "<html><body><h1>Bilete de avion</h1><p>Bucuresti - Barcelona</p>"
                + "<button onclick='I24Pay.pay(" + new JsonPrimitive("{\"currency\":\"EUR\",\"total\":89.9}") + ")'>Plateste</button>"
                + "</body></html>");
        for (String[] page : ORDER_PAGES) {
            server.page(page[0], (query, state) -> orderPage(page, state));
        }
        server.page("faragrija", (query, state) -> "<html><body><h1>Fara griji</h1>"
                + "<button onclick='I24Pay.pay(JSON.stringify({amount:99,currencyCode:946,title:\"Fara griji auto\",description:\"Pachet fara griji\","
                + "externalOrderId:\"" + state.randomDigits(8) + "\",notes:\"" + query.getOrDefault("product", "") + "\"}))'>Plateste</button>"
                + "</body></html>");
        server.page("senflua", (query, state) -> "<html><body><h1>Asigurare</h1>"
                + "<button onclick='I24Pay.pay(JSON.stringify({amount:45,currencyCode:\"946\",title:\"Asigurare\",description:\"12 luni\","
                + "externalOrderId:\"" + query.getOrDefault("product", "") + state.randomDigits(6) + "\"}))'>Plateste</button>"
                + "</body></html>");
        server.page("loto", (query, state) -> "<html><body><h1>Loto 6/49</h1>"
                + "<button onclick='I24Pay.pay(JSON.stringify({amount:15,title:\"Loto 6/49\",description:\"Bilet 6/49\","
                + "orderId:\"" + state.randomDigits(8) + "\",currencyCode:946}))'>Plateste</button></body></html>");
    }

    /** A partner page whose button orders its item through the app's bridge, I24Pay.pay(order JSON). */
    static String orderPage(String[] page, State state) {
        JsonObject item = new JsonObject();
        item.addProperty("name", page[2]);
        item.addProperty("type", page[0]);
        item.addProperty("amount", Double.parseDouble(page[3]));
        item.addProperty("currency", page[4]);
        JsonArray items = new JsonArray();
        items.add(item);
        JsonObject order = new JsonObject();
        order.addProperty("ext_order_id", Integer.parseInt(state.randomDigits(6)));
        order.addProperty("amount", Double.parseDouble(page[3]));
        order.addProperty("currency", page[4]);
        order.add("items", items);
        return "<html><body><h1>" + page[1] + "</h1>"
                + "<button onclick='I24Pay.pay(" + new JsonPrimitive(order.toString()) + ")'>Plateste</button>"
                + "</body></html>";
    }

    /** The products that a car's history can be bought as; a chassis number that is not one is refused. */
    Object carProducts(Call call) throws StubServer.Reply {
        State.User user = call.sessionUser();
        String vin = call.text("sasiu").trim().toUpperCase();
        if (!vin.matches(VIN)) {
            return Call.fail("Numar de sasiu invalid");
        }
        JsonObject offer = part(user);
        int offerId = offer.has("nextOffer") ? offer.get("nextOffer").getAsInt() : 1;
        offer.addProperty("nextOffer", offerId + 1);
        offer.addProperty("offer" + offerId, vin);

        JsonObject reply = Call.ok();
        JsonArray products = new JsonArray();
        for (String[] p : CAR_PRODUCTS) {
            JsonObject product = new JsonObject();
            product.addProperty("productId", Integer.parseInt(p[0]));
            product.addProperty("name", p[1]);
            product.addProperty("price", Double.parseDouble(p[2]));
            product.addProperty("needsKm", false);
            product.addProperty("needsRegistrationDate", false);
            product.addProperty("productDetails", p[1] + " pentru " + vin);
            products.add(product);
        }
        reply.add("products", products);
        boolean damage = (vin.charAt(16) - '0') % 2 == 1;
        reply.addProperty("hasDamage", damage);
        reply.addProperty("damageMessage", damage ? "Vehiculul are daune inregistrate" : "Nu exista daune inregistrate");
        reply.addProperty("offid", offerId);
        reply.addProperty("disclaimer", "Datele provin din registrele asiguratorilor.");
        reply.addProperty("termsInfo", "Termeni si conditii");
        reply.addProperty("termsUrl", server.url() + "web/terms");
        return reply;
    }

    /** Pays the chosen products of an offer: the price must be their sum, the chassis the offer's. */
    Object payCarHistory(Call call) throws StubServer.Reply {
        State.User user = call.sessionUser();
        JsonObject body = call.json();
        String offerKey = "offer" + call.text("offid");
        JsonObject part = part(user);
        if (!part.has(offerKey) || !part.get(offerKey).getAsString().equalsIgnoreCase(call.text("sasiu"))) {
            return Call.fail("Oferta inexistenta");
        }
        JsonArray ids = body.has("productIds") && body.get("productIds").isJsonArray()
                ? body.getAsJsonArray("productIds") : new JsonArray();
        if (ids.size() == 0) {
            return Call.fail("Niciun produs ales");
        }
        double sum = 0;
        for (JsonElement id : ids) {
            String[] product = null;
            for (String[] p : CAR_PRODUCTS) if (p[0].equals(id.getAsString())) product = p;
            if (product == null) return Call.fail("Produs inexistent");
            sum += Double.parseDouble(product[2]);
        }
        double price = body.has("price") ? body.get("price").getAsDouble() : -1;
        if (Math.abs(price - sum) > 0.001) {
            return Call.fail("Suma incorecta");
        }
        String vin = call.text("sasiu").toUpperCase();
        JsonObject reply;
        if (call.text("paymentToken").isEmpty()) {
            reply = (JsonObject) PayHandlers.charge(call, user, server, "Istoric auto " + vin, sum, call.endpoint);
            if (reply.get("error").getAsBoolean() || reply.has("paymentReturnUrl")) return reply;
        } else {
            addTransaction(call, user, "Istoric auto " + vin, sum);
            reply = Call.ok();
        }
        part.remove(offerKey);
        // The report of the paid products, given only once they are paid.
        StringBuilder report = new StringBuilder("Raport ").append(vin).append(":");
        for (JsonElement id : ids) {
            for (String[] p : CAR_PRODUCTS) if (p[0].equals(id.getAsString())) report.append(" ").append(p[1]).append(";");
        }
        boolean damage = (vin.charAt(16) - '0') % 2 == 1;
        report.append(damage ? " Vehiculul are daune inregistrate" : " Nu exista daune inregistrate");
        part.addProperty("report" + vin, report.toString());
        reply.addProperty("text", (reply.get("text").getAsString() + " " + report).trim());
        return reply;
    }

    /** A one-time token for the insurer's page. */
    Object insuranceToken(Call call) throws StubServer.Reply {
        State.User user = call.sessionUser();
        String token = call.state.randomText(32);
        part(user).addProperty("insuranceToken", token);
        JsonObject reply = Call.ok();
        reply.addProperty("insuranceToken", token);
        return reply;
    }

    /**
     * The partner products that home lists: category 1 the without-worry packages, 3 the crash
     * assistance, 4 the personal and travel insurance; each opens its partner's page.
     */
    Object externalServices(Call call) throws StubServer.Reply {
        call.sessionUser();
        JsonObject reply = Call.ok();
        JsonArray services = new JsonArray();
        JsonObject service = new JsonObject();
        service.addProperty("header", "Servicii auto si asigurari");
        JsonArray products = new JsonArray();
        String[][] list = {
                {"11", "Fara griji auto", "1", "Fara griji", "faragrija"},
                {"12", "Asistenta la accident", "3", "Asistenta", "crash-assist"},
                {"13", "Asigurare de accidente", "4", "Asigurari", "senflua"},
                {"14", "Asigurare de calatorie", "4", "Asigurari", "senflua"}};
        for (String[] p : list) {
            JsonObject product = new JsonObject();
            product.addProperty("serviceId", Integer.parseInt(p[0]));
            product.addProperty("productName", p[1]);
            product.addProperty("url", server.url() + "web/" + p[4] + "?product=" + p[0]);
            product.addProperty("imageUrl", "");
            product.addProperty("categoryName", p[3]);
            product.addProperty("isAvailable", true);
            product.addProperty("categoryId", Integer.parseInt(p[2]));
            products.add(product);
        }
        service.add("products", products);
        services.add(service);
        reply.add("services", services);
        return reply;
    }

    /** Pays a package chosen on its page: the amount must be positive and the page's answer present. */
    Object payFaraGrija(Call call) throws StubServer.Reply {
        State.User user = call.sessionUser();
        JsonObject body = call.json();
        double amount = body.has("Amount") && !body.get("Amount").isJsonNull() ? body.get("Amount").getAsDouble() : 0;
        String page = call.text("iframeResponseJson").isEmpty() ? call.text("AutogariIframeJsonResponse") : call.text("iframeResponseJson");
        if (amount <= 0 || page.isEmpty()) {
            return Call.fail("Date de plata invalide");
        }
        if (call.text("paymentToken").isEmpty()) {
            return PayHandlers.charge(call, user, server, "Fara griji", amount, call.endpoint);
        }
        addTransaction(call, user, "Fara griji", amount);
        return Call.ok();
    }

    /**
     * The lottery page's address, once the user's details (saved from this or an earlier call) are
     * complete; before that an empty address with the details known so far.
     */
    Object lotoUrl(Call call) throws StubServer.Reply {
        State.User user = call.sessionUser();
        JsonObject part = part(user);
        JsonObject body = call.json();
        JsonObject details = part.has("loto") ? part.getAsJsonObject("loto") : new JsonObject();
        String[] fields = {"personalIdentificationCode", "firstName", "lastName", "email", "country", "city", "county", "address"};
        for (String f : fields) {
            if (!call.text(f).isEmpty()) details.addProperty(f, call.text(f));
        }
        if (body.has("hasChecked18YearsOld") && body.get("hasChecked18YearsOld").getAsBoolean()) {
            details.addProperty("hasChecked18YearsOld", true);
        }
        String cnp = details.has("personalIdentificationCode") ? details.get("personalIdentificationCode").getAsString() : "";
        if (!cnp.isEmpty() && !cnp.matches("[1-8][0-9]{12}")) {
            return Call.fail("CNP invalid");
        }
        part.add("loto", details);
        JsonObject reply = Call.ok();
        for (String f : fields) {
            reply.addProperty(f, details.has(f) ? details.get(f).getAsString() : "");
        }
        reply.addProperty("hasChecked18YearsOld", details.has("hasChecked18YearsOld"));
        // The page opens only for an adult whose details are all known; else the app asks for them.
        boolean complete = details.has("hasChecked18YearsOld");
        for (String f : fields) complete &= details.has(f);
        reply.addProperty("url", complete ? server.url() + "web/loto?user=" + user.userId : "");
        return reply;
    }

    /**
     * Pays what a provider's page answered (insurance, lottery): its JSON must carry a positive
     * amount. A Google Pay token pays at once; otherwise the pay part charges the saved card or
     * answers its card page.
     */
    Object payWithPayload(Call call, String field, String title) throws StubServer.Reply {
        State.User user = call.sessionUser();
        double amount = amountOf(call.text(field));
        if (amount <= 0) {
            return Call.fail("Date de plata invalide");
        }
        if (call.text("paymentToken").isEmpty()) {
            return PayHandlers.charge(call, user, server, title, amount, call.endpoint);
        }
        addTransaction(call, user, title, amount);
        return Call.ok();
    }

    /**
     * The car service ordered on a partner page (RCA, vignettes, bridge tax, assistance): the
     * ProductType must be one of the pages', the amount paid the order's. A Google Pay token pays
     * at once; otherwise the pay part charges the saved card or answers its card page.
     */
    Object payRca(Call call) throws StubServer.Reply {
        State.User user = call.sessionUser();
        JsonObject body = call.json();
        String title = null;
        for (String[] page : ORDER_PAGES) if (page[5].equals(call.text("ProductType"))) title = page[1];
        double amount = body.has("Amount") && !body.get("Amount").isJsonNull() ? body.get("Amount").getAsDouble() : 0;
        if (title == null || amount <= 0 || Math.abs(amountOf(call.text("ResponsePayload")) - amount) > 0.001) {
            return Call.fail("Date de plata invalide");
        }
        if (call.text("paymentToken").isEmpty()) {
            return PayHandlers.charge(call, user, server, title, amount, call.endpoint);
        }
        addTransaction(call, user, title, amount);
        JsonObject reply = Call.ok();
        reply.addProperty("url_3ds", "");
        return reply;
    }

    /** A price in euros in lei (checkCurrency's "eur"): two decimals at EUR_RON; a price of nothing is refused. */
    Object checkCurrency(Call call) throws StubServer.Reply {
        call.sessionUser();
        double eur = call.json().has("eur") ? call.json().get("eur").getAsDouble() : 0;
        if (eur <= 0) {
            return Call.fail("Suma invalida");
        }
        JsonObject reply = Call.ok();
        reply.addProperty("ron", ron(eur));
        return reply;
    }

    static double ron(double eur) {
        return Math.round(eur * EUR_RON * 100) / 100.0;
    }

    /**
     * A plane ticket chosen on its page (the page's JSON as "text"), paid in euros (978) or in lei
     * (946, the checkCurrency amount); the pay part charges the saved card or answers its card
     * page, which the app opens as the 3-D Secure page (url_3ds).
     */
    Object payTravel(Call call) throws StubServer.Reply {
        State.User user = call.sessionUser();
        double total = amountOf(call.text("text"));
        String currency = call.text("CurrencyCode");
        double expected = currency.equals("946") ? ron(total) : currency.equals("978") ? total : -1;
        double amount = call.json().has("Amount") ? call.json().get("Amount").getAsDouble() : 0;
        if (total <= 0 || expected <= 0 || Math.abs(amount - expected) > 0.001) {
            return Call.fail("Date de plata invalide");
        }
        JsonObject reply = (JsonObject) PayHandlers.charge(call, user, server, "Bilet de avion", amount, call.endpoint);
        if (reply.has("paymentReturnUrl")) {
            reply.addProperty("url_3ds", reply.get("paymentReturnUrl").getAsString());
        }
        return reply;
    }

    /**
     * A payment needs a card: a saved card of the user (the settings part's data) or a payment
     * token; otherwise the refusal to return.
     */
    static JsonObject paid(Call call) {
        boolean card = !call.text("cardId").isEmpty() && !call.text("cardId").equals("0");
        boolean token = !call.text("paymentToken").isEmpty();
        if (card && !token && SettingsHandlers.card(SettingsHandlers.data(call.user), Integer.parseInt(call.text("cardId"))) == null) {
            return Call.fail("Cardul nu a fost gasit");
        }
        return card || token ? null : Call.fail("Nu a fost ales niciun card");
    }

    static double amountOf(String json) {
        try {
            JsonObject o = JsonParser.parseString(json).getAsJsonObject();
            for (String k : new String[]{"amount", "Amount", "price", "total"}) {
                if (o.has(k)) return o.get(k).getAsDouble();
            }
        } catch (RuntimeException e) {
            return 0;
        }
        return 0;
    }

    static JsonObject part(State.User user) {
        return user.parts.computeIfAbsent(PART, k -> new JsonObject());
    }

    /** A payment joins the user's transactions, kept by the pay part, which the history shows. */
    static void addTransaction(Call call, State.User user, String title, double amount) {
        Integer cardId = call.text("cardId").isEmpty() ? null : Integer.valueOf(call.text("cardId"));
        PayHandlers.record(user, title, amount, call.endpoint, cardId);
    }
}
