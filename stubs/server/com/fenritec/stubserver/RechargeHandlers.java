/*
 * Part of the stub backend: mobile recharge of a Romanian prepaid phone (GetOffer finds the operator
 * of the number and its credits, Confirm checks a chosen credit by its id, Recharge pays it),
 * international top-up (GetPpnCountries, GetPpnItems: the number's operators, then an operator's
 * credits; PayPrePayNation pays one), e-SIM data bundles (getWeReloadCountries, getWeReloadBundles,
 * payWeReload) and e-money's own calls (checkPersonalData / addPersonalData: the personal data it
 * needs; loadPriceList: the RON prices of vouchers sold in a foreign currency; its vouchers and the
 * providers of the gaming and licence contracts, which bill pay's data set lists), and the user's
 * favourites (addFavorite / deleteFavorite, listed by home's getDashboard; CheckPpnProduct: the
 * current price of a saved international credit).
 *
 * The operator is found from the number's prefix, as the number portability of a real server is
 * out of reach here. A number that is not a mobile number of the country, or whose prefix no
 * operator holds, is refused; a payment must name a credit or bundle that exists, at its price.
 * Payments go through the pay part's charge (a saved card is charged at once, else the card page
 * is answered); a payment charged to a saved card is kept in user.parts under "recharge" as a
 * transaction ("transactions": [{name, amount, cardId, ...}]), and so is the personal data
 * ("personal"), and so are the favourites ("favorites": the items as the app sends them, one per
 * ServiceType and ServiceId). The services of these payments are added to the pay part's processor contexts.
 */
package com.fenritec.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;

public class RechargeHandlers {

    static final String PART = "recharge";

    /** Operators: id, name, the mobile prefixes (after "07") they hold. */
    static final Object[][] OPERATORS = {
            {1, "Vodafone", new String[]{"2", "3"}},
            {2, "Orange", new String[]{"4", "5"}},
            {3, "Telekom", new String[]{"6"}},
            {4, "Digi", new String[]{"7"}},
    };
    /** Credits offered by every operator: amount in RON and commission. */
    static final double[] AMOUNTS = {5, 10, 20, 50};
    static final double COMMISSION = 0.5;

    void register(StubServer server) {
        PayHandlers.CONTEXTS.addAll(Arrays.asList("ELECTRONIC_RECHARGE", "PREPAY_NATION", "WERELOAD", "EMONEY_GAMING"));
        server.endpoint("GetOffer", this::getOffer);
        server.endpoint("Confirm", this::confirm);
        server.endpoint("Recharge", call -> recharge(call, server));
        server.endpoint("GetPpnCountries", this::ppnCountries);
        server.endpoint("GetPpnItems", this::ppnItems);
        server.endpoint("PayPrePayNation", call -> payPpn(call, server));
        server.endpoint("getWeReloadCountries", this::esimCountries);
        server.endpoint("getWeReloadBundles", this::esimBundles);
        server.endpoint("payWeReload", call -> payEsim(call, server));
        server.endpoint("checkPersonalData", this::personalData);
        server.endpoint("addPersonalData", this::savePersonalData);
        server.endpoint("loadPriceList", this::priceList);
        server.endpoint("addFavorite", this::addFavorite);
        server.endpoint("deleteFavorite", this::deleteFavorite);
        server.endpoint("CheckPpnProduct", this::checkPpnProduct);
    }

    /** The local form "07xxxxxxxx" of a Romanian mobile number, or null. */
    static String localMobile(String phone) {
        String digits = phone.replaceAll("[\\s]", "");
        if (digits.startsWith("+40")) digits = "0" + digits.substring(3);
        else if (digits.startsWith("0040")) digits = "0" + digits.substring(4);
        return digits.matches("07\\d{8}") ? digits : null;
    }

    /** The operator row of a local mobile number, or null. */
    static Object[] operatorOf(String local) {
        String digit = local.substring(2, 3);
        for (Object[] op : OPERATORS) {
            for (String p : (String[]) op[2]) if (p.equals(digit)) return op;
        }
        return null;
    }

    static int productId(int operatorId, int index) {
        return operatorId * 100 + index + 1;
    }

    static JsonObject provider(Object[] op, String local) {
        JsonObject provider = new JsonObject();
        int id = (Integer) op[0];
        provider.addProperty("id", id);
        provider.addProperty("name", (String) op[1]);
        provider.addProperty("logo", "");
        provider.addProperty("phone", local);
        JsonArray products = new JsonArray();
        for (int i = 0; i < AMOUNTS.length; i++) {
            JsonObject product = new JsonObject();
            product.addProperty("id", productId(id, i));
            product.addProperty("name", op[1] + " " + (int) AMOUNTS[i] + " RON");
            product.addProperty("amount", AMOUNTS[i]);
            product.addProperty("currency", 1);
            product.addProperty("localAmountNet", (int) AMOUNTS[i]);
            product.addProperty("commission", COMMISSION);
            product.addProperty("periodGrace", "30 zile");
            product.addProperty("periodValability", "30 zile");
            products.add(product);
        }
        provider.add("products", products);
        return provider;
    }

    /** The operator of the body's phone ("text"), or a refusal. */
    Object getOffer(Call call) throws StubServer.Reply {
        SettingsHandlers.session(call);
        String local = localMobile(call.text("text"));
        if (local == null) return Call.fail("Numarul de telefon nu este un numar mobil valid");
        Object[] op = operatorOf(local);
        if (op == null) return Call.fail("Operatorul numarului nu ofera reincarcari");
        JsonObject reply = Call.ok();
        JsonArray providers = new JsonArray();
        providers.add(provider(op, local));
        reply.add("providers", providers);
        return reply;
    }

    /** The credit row of a product id for a phone's operator, or null. */
    static JsonObject product(Object[] op, String local, int productId) {
        for (JsonElement p : provider(op, local).getAsJsonArray("products")) {
            if (p.getAsJsonObject().get("id").getAsInt() == productId) return p.getAsJsonObject();
        }
        return null;
    }

    /** Checks a chosen credit ("productId") and answers with it under its operator. */
    Object confirm(Call call) throws StubServer.Reply {
        SettingsHandlers.session(call);
        JsonElement productId = call.json().get("productId");
        int id = productId == null ? 0 : productId.getAsInt();
        for (Object[] op : OPERATORS) {
            JsonObject product = product(op, "", id);
            if (product == null) continue;
            JsonObject provider = provider(op, "");
            JsonArray products = new JsonArray();
            products.add(product);
            provider.add("products", products);
            JsonArray providers = new JsonArray();
            providers.add(provider);
            JsonObject reply = Call.ok();
            reply.add("providers", providers);
            return reply;
        }
        return Call.fail("Creditul ales nu exista");
    }

    /**
     * Pays a credit through the shared pay flow (a saved card is charged at once, else the card
     * page): the phone, the product and its price must agree; a charged recharge is recorded.
     */
    Object recharge(Call call, StubServer server) throws StubServer.Reply {
        State.User user = SettingsHandlers.session(call);
        String local = localMobile(call.text("phoneNumber"));
        if (local == null) return Call.fail("Numarul de telefon nu este un numar mobil valid");
        Object[] op = operatorOf(local);
        JsonElement productId = call.json().get("productId");
        JsonObject product = op == null || productId == null ? null : product(op, local, productId.getAsInt());
        if (product == null) return Call.fail("Creditul ales nu exista");
        double price = product.get("amount").getAsDouble() + product.get("commission").getAsDouble();
        JsonElement sent = call.json().get("price");
        if (sent == null || Math.abs(sent.getAsDouble() - price) > 0.001) {
            return Call.fail("Suma nu corespunde creditului ales");
        }
        JsonObject txn = new JsonObject();
        txn.addProperty("phone", local);
        txn.addProperty("operator", (String) op[1]);
        txn.addProperty("productId", product.get("id").getAsInt());
        txn.addProperty("name", product.get("name").getAsString());
        txn.addProperty("amount", price);
        return charged(call, user, server, txn, "Reincarcarea a fost efectuata");
    }

    /**
     * Charges a transaction's amount through the pay part; when the card was charged at once the
     * transaction (with the card) is recorded under this part and the reply says so.
     */
    static Object charged(Call call, State.User user, StubServer server, JsonObject txn, String done) {
        Object reply = PayHandlers.charge(call, user, server, txn.get("name").getAsString(), txn.get("amount").getAsDouble(), PART, txn.get("currency"));
        JsonObject message = (JsonObject) reply;
        if (message.get("error").getAsBoolean() || message.has("paymentReturnUrl")) return reply;
        txn.add("cardId", call.json().get("cardId"));
        transactions(user).add(txn);
        return Call.message(false, done);
    }

    /** The user's transactions of this part (newest last), made on first use. */
    public static JsonArray transactions(State.User user) {
        JsonObject data = user.parts.computeIfAbsent(PART, k -> new JsonObject());
        if (!data.has("transactions")) data.add("transactions", new JsonArray());
        return data.getAsJsonArray("transactions");
    }

    // ---- e-SIM ----

    /** Countries: id, name, ISO code; bundles of each: data in GB, days, price in EUR. */
    static final Object[][] ESIM_COUNTRIES = {
            {1, "Italia", "IT"},
            {2, "Franta", "FR"},
            {3, "Turcia", "TR"},
    };
    static final int[] ESIM_GB = {1, 5, 10};
    static final int[] ESIM_DAYS = {7, 30, 30};
    static final double[] ESIM_PRICES = {4.5, 12, 20};

    Object esimCountries(Call call) throws StubServer.Reply {
        SettingsHandlers.session(call);
        JsonArray countries = new JsonArray();
        for (Object[] c : ESIM_COUNTRIES) {
            JsonObject country = new JsonObject();
            country.addProperty("id", (Integer) c[0]);
            country.addProperty("name", (String) c[1]);
            country.addProperty("iso", (String) c[2]);
            country.addProperty("logo", "");
            country.addProperty("isRegion", false);
            countries.add(country);
        }
        JsonObject reply = Call.ok();
        reply.add("countries", countries);
        return reply;
    }

    static Object[] esimCountry(String iso) {
        for (Object[] c : ESIM_COUNTRIES) if (c[2].equals(iso)) return c;
        return null;
    }

    static JsonArray bundles(Object[] c) {
        JsonArray bundles = new JsonArray();
        for (int i = 0; i < ESIM_GB.length; i++) {
            JsonObject b = new JsonObject();
            b.addProperty("id", (Integer) c[0] * 100 + i + 1);
            b.addProperty("name", c[1] + " " + ESIM_GB[i] + " GB / " + ESIM_DAYS[i] + " zile");
            b.addProperty("description", "Date mobile " + ESIM_GB[i] + " GB, valabile " + ESIM_DAYS[i] + " zile");
            b.addProperty("speed", "4G/5G");
            b.addProperty("logo", "");
            b.addProperty("price", ESIM_PRICES[i]);
            b.addProperty("originalPrice", ESIM_PRICES[i]);
            b.addProperty("promotedPrice", 0);
            b.addProperty("data", String.valueOf(ESIM_GB[i]));
            b.addProperty("unit", "GB");
            b.addProperty("currency", "EUR");
            b.addProperty("country", (String) c[1]);
            b.addProperty("iso", (String) c[2]);
            b.addProperty("isHero", i == 1);
            bundles.add(b);
        }
        return bundles;
    }

    Object esimBundles(Call call) throws StubServer.Reply {
        SettingsHandlers.session(call);
        Object[] c = esimCountry(call.text("iso"));
        if (c == null) return Call.fail("Nu exista oferte eSIM pentru aceasta tara");
        JsonObject reply = Call.ok();
        reply.add("bundles", bundles(c));
        return reply;
    }

    /** Buys a bundle through the shared pay flow: the bundle, its country and price must agree, and an e-mail address be given. */
    Object payEsim(Call call, StubServer server) throws StubServer.Reply {
        State.User user = SettingsHandlers.session(call);
        Object[] c = esimCountry(call.text("iso"));
        JsonObject bundle = null;
        if (c != null && call.json().has("bundleId")) {
            for (JsonElement b : bundles(c)) {
                if (b.getAsJsonObject().get("id").getAsInt() == call.json().get("bundleId").getAsInt()) bundle = b.getAsJsonObject();
            }
        }
        if (bundle == null) return Call.fail("Pachetul eSIM ales nu exista");
        JsonElement sent = call.json().get("price");
        if (sent == null || Math.abs(sent.getAsDouble() - bundle.get("price").getAsDouble()) > 0.001) {
            return Call.fail("Suma nu corespunde pachetului ales");
        }
        String email = call.text("email");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return Call.fail("Adresa de e-mail invalida");
        JsonObject txn = new JsonObject();
        txn.addProperty("name", bundle.get("name").getAsString());
        txn.addProperty("email", email);
        txn.addProperty("amount", bundle.get("price").getAsDouble());
        txn.addProperty("currency", "EUR");
        return charged(call, user, server, txn, "eSIM-ul a fost trimis pe " + email);
    }

    // ---- international top-up ----

    /**
     * Countries: ISO code, name, calling code, national number lengths; their operators: id,
     * name, the first digit of the national numbers they hold; credits: amount in the country's
     * currency and its price in RON.
     */
    static final Object[][] PPN_COUNTRIES = {
            {"IT", "Italia", "39", "10", "EUR", new Object[][]{{501, "TIM", "3"}, {502, "WindTre", "3"}}},
            {"MD", "Republica Moldova", "373", "8", "MDL", new Object[][]{{601, "Moldcell", "7"}, {602, "Orange Moldova", "6"}}},
    };
    static final double[] PPN_AMOUNTS = {10, 20};
    static final double[] PPN_RATES = {5.1, 0.26};

    /** The user of a call whose session goes under "Id", as the international top-up requests send it. */
    static State.User ppnSession(Call call) throws StubServer.Reply {
        State.User user = SettingsHandlers.loggedIn(call);
        JsonElement id = call.json().get("Id");
        String sessionId = id != null && id.isJsonObject() ? SettingsHandlers.text(id.getAsJsonObject(), "sessionId") : "";
        if (!user.sessionId.equals(sessionId)) throw new StubServer.Reply(401, "Sesiune expirata");
        return user;
    }

    Object ppnCountries(Call call) throws StubServer.Reply {
        ppnSession(call);
        JsonArray countries = new JsonArray();
        for (Object[] c : PPN_COUNTRIES) {
            JsonObject country = new JsonObject();
            country.addProperty("CountryCode", (String) c[0]);
            country.addProperty("CountryName", (String) c[1]);
            country.addProperty("InternationalCountryCode", (String) c[2]);
            country.addProperty("NumberLength", (String) c[3]);
            countries.add(country);
        }
        JsonObject reply = Call.message(false, "");
        reply.add("Countries", countries);
        return reply;
    }

    static Object[] ppnCountry(String iso) {
        for (Object[] c : PPN_COUNTRIES) if (c[0].equals(iso)) return c;
        return null;
    }

    /** The national number of a full number ("calling code + national number") of the country, or null. */
    static String nationalNumber(Object[] country, String phone) {
        if (country == null || !phone.startsWith((String) country[2])) return null;
        String national = phone.substring(((String) country[2]).length());
        return national.matches("\\d{" + country[3] + "}") ? national : null;
    }

    /** The operator rows of the country that hold the national number. */
    static java.util.List<Object[]> ppnOperators(Object[] country, String national) {
        java.util.List<Object[]> found = new java.util.ArrayList<>();
        for (Object[] op : (Object[][]) country[5]) if (national.startsWith((String) op[2])) found.add(op);
        return found;
    }

    static JsonObject ppnProduct(Object[] country, Object[] op, int index, String phone) {
        int rateIndex = java.util.Arrays.asList(PPN_COUNTRIES).indexOf(country);
        JsonObject item = new JsonObject();
        item.addProperty("SkuId", (Integer) op[0] * 10 + index + 1);
        item.addProperty("Name", op[1] + " " + (int) PPN_AMOUNTS[index] + " " + country[4]);
        item.addProperty("Description", "Credit " + (int) PPN_AMOUNTS[index] + " " + country[4]);
        item.addProperty("Amount", PPN_AMOUNTS[index]);
        item.addProperty("TransactionCurrencyCode", (String) country[4]);
        item.addProperty("AmountInRON", String.format(java.util.Locale.ROOT, "%.2f RON", PPN_AMOUNTS[index] * PPN_RATES[rateIndex]));
        item.addProperty("PhoneNo", phone);
        item.addProperty("ItemId", (Integer) op[0]);
        item.addProperty("ImageUrl", "");
        item.addProperty("AllowFav", true);
        return item;
    }

    /**
     * Without an operator: the operators that hold the number (Type 1); with one: its credits
     * (Type 2). The number must have the country's calling code and length.
     */
    Object ppnItems(Call call) throws StubServer.Reply {
        ppnSession(call);
        Object[] country = ppnCountry(call.text("CountryCode"));
        String phone = call.text("PhoneNo");
        String national = nationalNumber(country, phone);
        if (national == null) return Call.message(true, "Numarul de telefon nu este valid pentru tara aleasa");
        java.util.List<Object[]> operators = ppnOperators(country, national);
        if (operators.isEmpty()) return Call.message(true, "Niciun operator nu ofera reincarcari pentru acest numar");
        JsonArray items = new JsonArray();
        JsonObject reply = Call.message(false, "");
        JsonElement operatorId = call.json().get("OperatorId");
        if (operatorId == null || operatorId.isJsonNull()) {
            for (Object[] op : operators) {
                JsonObject item = new JsonObject();
                item.addProperty("Name", (String) op[1]);
                item.addProperty("PhoneNo", phone);
                item.addProperty("ItemId", (Integer) op[0]);
                item.addProperty("ImageUrl", "");
                items.add(item);
            }
            reply.addProperty("Title", "Alegeti operatorul");
            reply.addProperty("Type", 1);
        } else {
            Object[] op = null;
            for (Object[] o : operators) if (o[0].equals(operatorId.getAsInt())) op = o;
            if (op == null) return Call.message(true, "Operatorul ales nu deserveste acest numar");
            for (int i = 0; i < PPN_AMOUNTS.length; i++) items.add(ppnProduct(country, op, i, phone));
            reply.addProperty("Title", "Alegeti creditul");
            reply.addProperty("Type", 2);
        }
        reply.add("Items", items);
        return reply;
    }

    /** Pays an international credit through the shared pay flow: the credit must be one of the number's operators, at its price. */
    Object payPpn(Call call, StubServer server) throws StubServer.Reply {
        State.User user = ppnSession(call);
        String phone = call.text("PhoneNo");
        int skuId = call.json().has("SkuId") ? call.json().get("SkuId").getAsInt() : 0;
        JsonObject product = null;
        for (Object[] country : PPN_COUNTRIES) {
            String national = nationalNumber(country, phone);
            if (national == null) continue;
            for (Object[] op : ppnOperators(country, national)) {
                for (int i = 0; i < PPN_AMOUNTS.length; i++) {
                    JsonObject p = ppnProduct(country, op, i, phone);
                    if (p.get("SkuId").getAsInt() == skuId) product = p;
                }
            }
        }
        if (product == null) return Call.message(true, "Creditul ales nu exista");
        if (!product.get("AmountInRON").getAsString().equals(call.text("AmountInRON"))) {
            return Call.message(true, "Suma nu corespunde creditului ales");
        }
        JsonObject txn = new JsonObject();
        txn.addProperty("phone", phone);
        txn.addProperty("name", product.get("Name").getAsString());
        txn.addProperty("amount", Double.parseDouble(product.get("AmountInRON").getAsString().replace(" RON", "")));
        return charged(call, user, server, txn, "Reincarcarea internationala a fost efectuata");
    }

    // ---- e-money ----

    /**
     * E-money's providers of the gaming (2) and licence (3) contracts, as the data set lists them
     * beside the e-money voucher provider (BillPayHandlers.VOUCHERS): id, name, contract id, type,
     * utility type id, utility type.
     */
    static final Object[][] EMONEY_PROVIDERS = {
            {108, "Steam", 2, "PIN", 9, "Gaming"},
            {109, "Bitdefender", 3, "PIN", 10, "Licente"},
    };

    /**
     * E-money vouchers: product id, name, value in cents, ISO 4217 currency number, the gross price
     * in RON cents (for one in a foreign currency, what the price list gives for it), provider id.
     */
    static final Object[][] EMONEY_PRODUCTS = {
            {2011, "Paysafecard 10 EUR", 1000, 978, 5100, 107},
            {2012, "Paysafecard 25 EUR", 2500, 978, 12700, 107},
            {2021, "Steam 50 RON", 5000, 946, 5000, 108},
            {2031, "Bitdefender Total Security 1 an", 15000, 946, 15000, 109},
    };

    /** The local (RON) gross prices of the e-money products in a foreign currency. */
    Object priceList(Call call) throws StubServer.Reply {
        SettingsHandlers.loggedIn(call);
        JsonArray prices = new JsonArray();
        for (Object[] p : EMONEY_PRODUCTS) {
            if ((Integer) p[3] == 946) continue;
            JsonObject price = new JsonObject();
            price.addProperty("id", (Integer) p[0]);
            price.addProperty("local_amount_gros", (Integer) p[4]);
            prices.add(price);
        }
        JsonObject reply = Call.message(false, "");
        reply.addProperty("price_version", "1");
        reply.add("prices", prices);
        return reply;
    }

    /** The personal data that e-money asks for (name, e-mail, birth date), as far as the user gave it. */
    Object personalData(Call call) throws StubServer.Reply {
        State.User user = SettingsHandlers.session(call);
        JsonObject reply = Call.message(false, "");
        JsonObject data = user.parts.getOrDefault(PART, new JsonObject());
        if (data.has("personal")) {
            for (String key : data.getAsJsonObject("personal").keySet()) reply.add(key, data.getAsJsonObject("personal").get(key));
        }
        return reply;
    }

    /** Keeps the personal data: names, a valid e-mail address and a birth date in the past are required. */
    Object savePersonalData(Call call) throws StubServer.Reply {
        State.User user = SettingsHandlers.session(call);
        JsonObject body = call.json();
        if (call.text("firstname").trim().isEmpty() || call.text("lastname").trim().isEmpty()) {
            return Call.message(true, "Numele si prenumele sunt obligatorii");
        }
        if (!call.text("email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return Call.message(true, "Adresa de e-mail invalida");
        try {
            java.time.LocalDateTime birth = java.time.LocalDateTime.parse(call.text("birthDate"));
            if (!birth.isBefore(java.time.LocalDateTime.now())) return Call.message(true, "Data nasterii nu este valida");
        } catch (java.time.format.DateTimeParseException e) {
            return Call.message(true, "Data nasterii nu este valida");
        }
        JsonObject personal = new JsonObject();
        for (String key : new String[]{"firstname", "lastname", "email", "birthDate"}) personal.add(key, body.get(key));
        user.parts.computeIfAbsent(PART, k -> new JsonObject()).add("personal", personal);
        return Call.message(false, "");
    }

    // ---- favourites ----

    /** The user's favourites (oldest first), made on first use; home's dashboard lists them. */
    public static JsonArray favorites(State.User user) {
        JsonObject data = user.parts.computeIfAbsent(PART, k -> new JsonObject());
        if (!data.has("favorites")) data.add("favorites", new JsonArray());
        return data.getAsJsonArray("favorites");
    }

    /** The index of the user's favourite of the item's ServiceType and ServiceId, or -1. */
    static int favoriteIndex(State.User user, JsonObject item) {
        JsonArray favorites = favorites(user);
        for (int i = 0; i < favorites.size(); i++) {
            JsonObject f = favorites.get(i).getAsJsonObject();
            if (SettingsHandlers.text(f, "ServiceType").equals(SettingsHandlers.text(item, "ServiceType"))
                    && SettingsHandlers.text(f, "ServiceId").equals(SettingsHandlers.text(item, "ServiceId"))) return i;
        }
        return -1;
    }

    static JsonObject confirmation(int code, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("return_code", code);
        reply.addProperty("return_message", message);
        return reply;
    }

    /** Keeps the body's "favorite": it needs a type and a service id, and must not be kept already. */
    Object addFavorite(Call call) throws StubServer.Reply {
        State.User user = SettingsHandlers.session(call);
        JsonElement item = call.json().get("favorite");
        if (item == null || !item.isJsonObject() || SettingsHandlers.text(item.getAsJsonObject(), "ServiceType").isEmpty()
                || SettingsHandlers.text(item.getAsJsonObject(), "ServiceId").isEmpty()) {
            return confirmation(1, "Favoritul nu este complet");
        }
        if (favoriteIndex(user, item.getAsJsonObject()) >= 0) return confirmation(2, "Este deja la favorite");
        favorites(user).add(item.getAsJsonObject().deepCopy());
        return confirmation(0, "");
    }

    /** Removes the favourite of the body's item (by ServiceType and ServiceId). */
    Object deleteFavorite(Call call) throws StubServer.Reply {
        State.User user = SettingsHandlers.session(call);
        JsonElement item = call.json().get("favorite");
        int index = item != null && item.isJsonObject() ? favoriteIndex(user, item.getAsJsonObject()) : -1;
        if (index < 0) return confirmation(3, "Favoritul nu mai exista");
        favorites(user).remove(index);
        return confirmation(0, "");
    }

    /** The current price of an international credit ("SkuId"); one no longer sold is answered as expired. */
    Object checkPpnProduct(Call call) throws StubServer.Reply {
        ppnSession(call);
        int skuId = call.json().has("SkuId") ? call.json().get("SkuId").getAsInt() : 0;
        for (Object[] country : PPN_COUNTRIES) {
            for (Object[] op : (Object[][]) country[5]) {
                for (int i = 0; i < PPN_AMOUNTS.length; i++) {
                    JsonObject p = ppnProduct(country, op, i, "");
                    if (p.get("SkuId").getAsInt() != skuId) continue;
                    JsonObject reply = Call.message(false, "");
                    reply.add("Amount", p.get("Amount"));
                    reply.add("AmountInRON", p.get("AmountInRON"));
                    reply.add("TransactionCurrencyCode", p.get("TransactionCurrencyCode"));
                    reply.addProperty("IsExpired", false);
                    return reply;
                }
            }
        }
        JsonObject reply = Call.message(false, "Oferta nu mai este disponibila");
        reply.addProperty("IsExpired", true);
        return reply;
    }
}
