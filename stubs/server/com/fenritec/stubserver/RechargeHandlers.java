/*
 * Part of the stub backend: mobile recharge of a Romanian prepaid phone (GetOffer finds the operator
 * of the number and its credits, Confirm checks a chosen credit by its id, Recharge pays it).
 *
 * The operator is found from the number's prefix, as the number portability of a real server is
 * out of reach here. A number that is not a Romanian mobile number, or whose prefix no operator
 * holds, is refused; a payment must name a credit of the phone's operator and its price (amount
 * plus commission). Each paid recharge is kept in user.parts under "recharge" as a transaction
 * ("transactions": [{phone, operator, productId, name, amount}]).
 *
 * e-SIM: getWeReloadCountries lists the countries with data bundles, getWeReloadBundles the bundles
 * of a country (by ISO code), payWeReload buys one: the bundle, its country and price must agree
 * and an e-mail address must be given (the e-SIM is sent there); it is kept as a transaction too.
 */
package com.fenritec.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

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
        server.endpoint("GetOffer", this::getOffer);
        server.endpoint("Confirm", this::confirm);
        server.endpoint("Recharge", this::recharge);
        server.endpoint("getWeReloadCountries", this::esimCountries);
        server.endpoint("getWeReloadBundles", this::esimBundles);
        server.endpoint("payWeReload", this::payEsim);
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

    /** Pays a credit: the phone, the product and its price must agree; the payment is recorded. */
    Object recharge(Call call) throws StubServer.Reply {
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
        JsonObject data = user.parts.computeIfAbsent(PART, k -> new JsonObject());
        if (!data.has("transactions")) data.add("transactions", new JsonArray());
        JsonObject txn = new JsonObject();
        txn.addProperty("phone", local);
        txn.addProperty("operator", (String) op[1]);
        txn.addProperty("productId", product.get("id").getAsInt());
        txn.addProperty("name", product.get("name").getAsString());
        txn.addProperty("amount", price);
        data.getAsJsonArray("transactions").add(txn);
        return Call.message(false, "Reincarcarea a fost efectuata");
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

    Object payEsim(Call call) throws StubServer.Reply {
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
        JsonObject data = user.parts.computeIfAbsent(PART, k -> new JsonObject());
        if (!data.has("transactions")) data.add("transactions", new JsonArray());
        JsonObject txn = new JsonObject();
        txn.addProperty("esim", bundle.get("name").getAsString());
        txn.addProperty("email", email);
        txn.addProperty("amount", bundle.get("price").getAsDouble());
        txn.addProperty("currency", "EUR");
        data.getAsJsonArray("transactions").add(txn);
        return Call.message(false, "eSIM-ul a fost trimis pe " + email);
    }
}
