/*
 * Part of the stub backend: bill payment. checkForUpdates tells whether the app's cached provider
 * data set (dataset_version) is behind the server's; loadDataset serves the data set
 * (suppliers -> providers -> products). The providers' invoices (BILLS: identifier -> product,
 * amount due, commission) are found by their code: identifyProduct names the products a code
 * belongs to, processProduct gives what is left to pay on it and starts a payment (its guid),
 * payTxnProduct pays it through the pay part's charge (a saved card at once, else the card page);
 * what is left to pay is the amount due less the users' recorded transactions for that code.
 * getBillpayDashboard lists the user's dashboard entries (type 2: "my suppliers", type 1: saved
 * invoices; status 30: no code yet, 31: something to pay, 35: nothing to pay);
 * addBillpayDashboardProducts adds products of the data set as supplier entries,
 * saveBillpayDashboard saves an invoice or supplier with its code, updateBillpayDashboard renames
 * or sets the code of an entry, deleteBillpayDashboard removes one, refreshBillpayDashboardBalance
 * gives an entry's current amount, createMultipleTransactions pays several entries at once; what
 * the due entries (status 31) come to is the home dashboard's due total (due).
 * A bill may ask for more data (ask: a named text prompt and its answer): until the request's
 * additional_data (name, data) answers it, processProduct answers the prompt in additional_data;
 * a wrong answer is refused.
 * Entries are kept per user in user.parts under "billpay" ("dashboard": [...], "nextId",
 * "payments": guid -> processed product).
 * The data set also holds e-money's voucher provider (type PIN, e-money contract 1) and the recharge
 * part's EMONEY_PROVIDERS (gaming and licence contracts 2, 3), each with its vouchers of the recharge
 * part's EMONEY_PRODUCTS; processProduct gives a voucher's RON price (balance) and
 * commission, payTxnProduct charges them and answers the voucher's PIN in its message (the PIN is
 * the recorded transaction's reference).
 * The data set also holds the services of the auto taxes, donations and gift cards screens (by their
 * contract ids 4, 5, 6): a product with a value is sold at it (a gift card's code, the recorded
 * transaction's reference, is answered in the message); one without (an auto tax) costs what is left
 * of its tax due on the user, the tax less the user's transactions for it.
 */
package com.fenritec.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BillPayHandlers {

    static final String PART = "billpay";
    static final int PRODUCT_VERSION = 5;

    /** Providers: id, name, contract id, type, utility type id, utility type, product id, product name. */
    static final Object[][] PROVIDERS = {
            {101, "Apa Nova", 3, "BP_ONLINE", 1, "Apa", 1001, "Factura apa"},
            {102, "Enel Energie", 3, "BP_OFFLINE", 3, "Electricitate", 1002, "Factura energie"},
            {103, "Engie Gaz", 3, "BP_OFFLINE", 5, "Gaze", 1003, "Factura gaz"},
            {104, "Digi Net", 3, "BP_ONLINE", 6, "Internet", 1004, "Abonament internet"},
            {105, "E-money", 1, "BP_ONLINE", 8, "Altele", 1005, "Portofel"},
    };

    /** The e-money voucher provider: id, name, contract id, type, utility type id, utility type. */
    static final Object[] VOUCHERS = {107, "Paysafecard", 1, "PIN", 8, "E-money"};
    /** The commission on a voucher, in hundredths of RON. */
    static final int VOUCHER_COMMISSION = 100;

    /** The services: product id, name, value (0: the tax due), commission, provider id, name, contract id, utility type. */
    static final Object[][] SERVICES = {
            {2001, "Impozit auto 2026", 0, 200, 201, "Primaria Sector 1", 4, "Taxe auto"},
            {3001, "Donatie 50 lei", 5000, 0, 301, "Crucea Rosie", 5, "Donatii"},
            {4001, "Card cadou 100 lei", 10000, 150, 401, "Librarie Carturesti", 6, "Carduri cadou"},
    };
    /** The auto tax due on each user, in hundredths. */
    static final int TAX_DUE = 45000;

    /** The providers' invoices by their code: {productId, amount due, commission, payment_options}. */
    public static final Map<String, JsonObject> BILLS = new ConcurrentHashMap<>();

    static {
        bill("APA-7001", 1001, 12550, 0, 1);
        bill("ENEL-8801", 1002, 23075, 150, 2);
        bill("GAZ-9901", 1003, 8000, 0, 0);
        bill("GAZ-9902", 1003, 6500, 0, 0);
        ask("GAZ-9902", "contract", "Numarul contractului", "C-2024-17");
    }

    /** Makes a bill ask for a text field (its name and prompt) that must be answered with the value. */
    public static void ask(String code, String name, String prompt, String answer) {
        JsonObject ask = new JsonObject();
        ask.addProperty("name", name);
        ask.addProperty("prompt", prompt);
        ask.addProperty("answer", answer);
        BILLS.get(code).add("ask", ask);
    }

    /** The reply asking for the bill's field when the request doesn't answer it, a refusal when it answers wrong, else null. */
    private static JsonObject asked(Call call, JsonObject bill, String provider) {
        if (!bill.has("ask")) return null;
        JsonObject ask = bill.getAsJsonObject("ask");
        JsonElement data = call.json().get("additional_data");
        if (data != null && data.isJsonArray()) {
            for (JsonElement given : data.getAsJsonArray()) {
                JsonObject answer = given.getAsJsonObject();
                if (!answer.has("name") || !ask.get("name").getAsString().equals(answer.get("name").getAsString())) continue;
                if (answer.has("data") && ask.get("answer").getAsString().equals(answer.get("data").getAsString())) return null;
                return Call.fail(ask.get("prompt").getAsString() + " nu corespunde facturii");
            }
        }
        JsonObject prompt = new JsonObject();
        prompt.addProperty("name", ask.get("name").getAsString());
        prompt.addProperty("type", "text");
        prompt.addProperty("header", provider);
        prompt.addProperty("prompt", ask.get("prompt").getAsString());
        prompt.addProperty("min_len", 1);
        JsonArray prompts = new JsonArray();
        prompts.add(prompt);
        JsonObject reply = Call.ok();
        reply.add("additional_data", prompts);
        return reply;
    }

    /** A provider's invoice: amounts in hundredths; options bit 1 lets it be paid in part, bit 2 in advance. */
    public static void bill(String code, int productId, int amount, int commission, int paymentOptions) {
        JsonObject b = new JsonObject();
        b.addProperty("productId", productId);
        b.addProperty("amount", amount);
        b.addProperty("commission", commission);
        b.addProperty("payment_options", paymentOptions);
        BILLS.put(code, b);
    }

    void register(StubServer server) {
        PayHandlers.CONTEXTS.addAll(java.util.Arrays.asList("INVOICE", "AUTO_TAXES", "DONATIONS_TXN", "GIFT_CARD"));
        server.endpoint("checkForUpdates", this::checkForUpdates);
        server.endpoint("loadDataset", call -> dataset());
        server.endpoint("identifyProduct", this::identify);
        server.endpoint("processProduct", this::process);
        server.endpoint("payTxnProduct", call -> pay(call, server));
        server.endpoint("getBillpayDashboard", this::dashboard);
        server.endpoint("addBillpayDashboardProducts", this::add);
        server.endpoint("saveBillpayDashboard", this::save);
        server.endpoint("updateBillpayDashboard", this::update);
        server.endpoint("deleteBillpayDashboard", this::delete);
        server.endpoint("refreshBillpayDashboardBalance", this::refresh);
        server.endpoint("createMultipleTransactions", call -> payMany(call, server));
    }

    private Object checkForUpdates(Call call) {
        JsonObject reply = Call.ok();
        String version = call.text("dataset_version");
        reply.addProperty("must_update_dataset", !String.valueOf(PRODUCT_VERSION).equals(version));
        reply.addProperty("must_update_pricelist", false);
        return reply;
    }

    static JsonObject dataset() {
        JsonObject reply = Call.ok();
        reply.addProperty("product_version", PRODUCT_VERSION);
        JsonArray providers = new JsonArray();
        for (Object[] p : PROVIDERS) {
            JsonObject provider = new JsonObject();
            provider.addProperty("id", (Integer) p[0]);
            provider.addProperty("name", (String) p[1]);
            provider.addProperty("contract_id", (Integer) p[2]);
            provider.addProperty("type", (String) p[3]);
            provider.addProperty("utility_type_id", (Integer) p[4]);
            provider.addProperty("utility_type", (String) p[5]);
            provider.addProperty("order", providers.size());
            JsonObject product = new JsonObject();
            product.addProperty("id", (Integer) p[6]);
            product.addProperty("name", (String) p[7]);
            product.addProperty("currency", 946);
            JsonArray products = new JsonArray();
            products.add(product);
            provider.add("products", products);
            providers.add(provider);
        }
        providers.add(voucherProvider(VOUCHERS, providers.size()));
        for (Object[] p : RechargeHandlers.EMONEY_PROVIDERS) providers.add(voucherProvider(p, providers.size()));
        for (Object[] v : SERVICES) {
            JsonObject provider = new JsonObject();
            provider.addProperty("id", (Integer) v[4]);
            provider.addProperty("name", (String) v[5]);
            provider.addProperty("contract_id", (Integer) v[6]);
            provider.addProperty("type", "BP_ONLINE");
            provider.addProperty("utility_type", (String) v[7]);
            provider.addProperty("order", providers.size());
            JsonObject product = new JsonObject();
            product.addProperty("id", (Integer) v[0]);
            product.addProperty("name", (String) v[1]);
            product.addProperty("value", (Integer) v[2]);
            product.addProperty("currency", 946);
            JsonArray products = new JsonArray();
            products.add(product);
            provider.add("products", products);
            providers.add(provider);
        }
        JsonObject supplier = new JsonObject();
        supplier.addProperty("id", 1);
        supplier.addProperty("name", "Furnizori");
        supplier.add("providers", providers);
        JsonArray suppliers = new JsonArray();
        suppliers.add(supplier);
        reply.add("suppliers", suppliers);
        return reply;
    }

    /** A voucher provider (a row like VOUCHERS) as the data set lists it, with its vouchers in their own currency. */
    static JsonObject voucherProvider(Object[] row, int order) {
        JsonObject provider = new JsonObject();
        provider.addProperty("id", (Integer) row[0]);
        provider.addProperty("name", (String) row[1]);
        provider.addProperty("contract_id", (Integer) row[2]);
        provider.addProperty("type", (String) row[3]);
        provider.addProperty("utility_type_id", (Integer) row[4]);
        provider.addProperty("utility_type", (String) row[5]);
        provider.addProperty("order", order);
        JsonArray products = new JsonArray();
        for (Object[] v : RechargeHandlers.EMONEY_PRODUCTS) {
            if (!v[5].equals(row[0])) continue;
            JsonObject product = new JsonObject();
            product.addProperty("id", (Integer) v[0]);
            product.addProperty("name", (String) v[1]);
            product.addProperty("value", (Integer) v[2]);
            product.addProperty("currency", (Integer) v[3]);
            product.addProperty("order", products.size());
            products.add(product);
        }
        provider.add("products", products);
        return provider;
    }

    /** A voucher of the data set by its product id: {id, name, value, currency, RON gross price, provider id}, or null. */
    static Object[] voucher(int productId) {
        for (Object[] v : RechargeHandlers.EMONEY_PRODUCTS) if ((Integer) v[0] == productId) return v;
        return null;
    }

    static Object[] service(int productId) {
        for (Object[] v : SERVICES) if ((Integer) v[0] == productId) return v;
        return null;
    }

    /** A service's price in hundredths: its value, or what is left of the user's tax due (its transactions' reference is the product id). */
    static int price(State.User user, Object[] service) {
        if ((Integer) service[2] > 0) return (Integer) service[2];
        long paid = 0;
        if (user.parts.containsKey(PayHandlers.PART)) {
            for (JsonElement t : PayHandlers.transactions(user)) {
                if (t.getAsJsonObject().get("reference").getAsString().equals(String.valueOf(service[0]))) {
                    paid += Math.round(t.getAsJsonObject().get("amount").getAsDouble() * 100) - (Integer) service[3];
                }
            }
        }
        return (int) Math.max(0, TAX_DUE - paid);
    }

    static Object[] provider(int productId) {
        for (Object[] p : PROVIDERS) if ((Integer) p[6] == productId) return p;
        return null;
    }

    /** The user's billpay data, made on first use. */
    static JsonObject part(State.User user) {
        return user.parts.computeIfAbsent(PART, k -> {
            JsonObject o = new JsonObject();
            o.add("dashboard", new JsonArray());
            o.addProperty("nextId", 1);
            return o;
        });
    }

    /**
     * What is left to pay on an invoice, in hundredths: the amount due less what the users' recorded
     * transactions paid for its code (a transaction's reference is the code, or "code:amount,..."
     * for several invoices paid at once).
     */
    public static int left(State state, String code) {
        JsonObject bill = BILLS.get(code);
        if (bill == null) return 0;
        long paid = 0;
        for (State.User user : state.users.values()) {
            if (!user.parts.containsKey(PayHandlers.PART)) continue;
            for (JsonElement t : PayHandlers.transactions(user)) {
                String reference = t.getAsJsonObject().get("reference").getAsString();
                if (reference.equals(code)) {
                    paid += Math.round(t.getAsJsonObject().get("amount").getAsDouble() * 100) - bill.get("commission").getAsInt();
                }
                for (String share : reference.split(",")) {
                    if (share.startsWith(code + ":")) paid += Long.parseLong(share.substring(code.length() + 1));
                }
            }
        }
        return (int) Math.max(0, bill.get("amount").getAsInt() - paid);
    }

    private Object identify(Call call) throws StubServer.Reply {
        call.sessionUser();
        JsonObject bill = BILLS.get(call.text("barcode"));
        if (bill == null) return Call.fail("Codul nu corespunde niciunei facturi");
        Object[] p = provider(bill.get("productId").getAsInt());
        JsonObject product = new JsonObject();
        product.addProperty("product_id", (Integer) p[6]);
        product.addProperty("name", (String) p[7]);
        product.addProperty("amount", left(call.state, call.text("barcode")));
        product.addProperty("payment_options", bill.get("payment_options").getAsInt());
        JsonArray products = new JsonArray();
        products.add(product);
        JsonObject reply = Call.ok();
        reply.add("products", products);
        return reply;
    }

    /** What is left to pay on the code for the product; the guid names the payment that may follow. */
    private Object process(Call call) throws StubServer.Reply {
        State.User user = call.sessionUser();
        String code = call.text("identifier");
        JsonObject bill = BILLS.get(code);
        int productId = call.json().has("product_id") ? call.json().get("product_id").getAsInt() : 0;
        if (voucher(productId) != null) return processVoucher(call, user, productId);
        if (service(productId) != null) return processService(call, user, service(productId));
        if (provider(productId) == null) return Call.fail("Produs necunoscut: " + productId);
        if (bill == null || bill.get("productId").getAsInt() != productId) {
            return Call.fail("Nu exista nicio factura cu codul " + code + " la " + provider(productId)[1]);
        }
        if (call.text("guid").isEmpty()) return Call.fail("Cerere fara identificator");
        JsonObject asked = asked(call, bill, (String) provider(productId)[1]);
        if (asked != null) return asked;
        JsonObject payment = new JsonObject();
        payment.addProperty("productId", productId);
        payment.addProperty("identifier", code);
        payments(user).add(call.text("guid"), payment);
        JsonObject reply = Call.ok();
        reply.addProperty("balance", left(call.state, code));
        reply.addProperty("commission", bill.get("commission").getAsInt());
        reply.addProperty("payment_options", bill.get("payment_options").getAsInt());
        reply.addProperty("min_payment_allowed", 100);
        JsonArray details = new JsonArray();
        JsonObject detail = new JsonObject();
        detail.addProperty("label_id", "client");
        detail.addProperty("label_name", "Cod client");
        detail.addProperty("label_data", code);
        detail.addProperty("label_option", 1);
        details.add(detail);
        reply.add("details", details);
        return reply;
    }

    /** A voucher's RON price (balance) and commission; the guid names the payment that may follow. */
    private Object processVoucher(Call call, State.User user, int productId) {
        if (call.text("guid").isEmpty()) return Call.fail("Cerere fara identificator");
        JsonObject payment = new JsonObject();
        payment.addProperty("productId", productId);
        payment.addProperty("identifier", "");
        payments(user).add(call.text("guid"), payment);
        JsonObject reply = Call.ok();
        reply.addProperty("balance", (Integer) voucher(productId)[4]);
        reply.addProperty("commission", VOUCHER_COMMISSION);
        return reply;
    }

    /** A service's price (balance) and commission; the guid names the payment that may follow. */
    private Object processService(Call call, State.User user, Object[] service) {
        if (call.text("guid").isEmpty()) return Call.fail("Cerere fara identificator");
        if (price(user, service) == 0) return Call.fail("Nu aveti nimic de plata pentru " + service[1]);
        JsonObject payment = new JsonObject();
        payment.addProperty("productId", (Integer) service[0]);
        payment.addProperty("identifier", "");
        payments(user).add(call.text("guid"), payment);
        JsonObject reply = Call.ok();
        reply.addProperty("balance", price(user, service));
        reply.addProperty("commission", (Integer) service[3]);
        JsonArray details = new JsonArray();
        JsonObject detail = new JsonObject();
        detail.addProperty("label_id", "beneficiary");
        detail.addProperty("label_name", "Beneficiar");
        detail.addProperty("label_data", (String) service[5]);
        detail.addProperty("label_option", 1);
        details.add(detail);
        reply.add("details", details);
        return reply;
    }

    static JsonObject payments(State.User user) {
        JsonObject part = part(user);
        if (!part.has("payments")) part.add("payments", new JsonObject());
        return part.getAsJsonObject("payments");
    }

    /** Checks an amount (hundredths, without commission) against what is left on the code; null when it may be paid. */
    static String refusal(State state, String code, int amount) {
        JsonObject bill = BILLS.get(code);
        int left = left(state, code);
        int options = bill.get("payment_options").getAsInt();
        if (amount <= 0) return "Suma de plata nu este valida";
        if (left == 0) return "Factura " + code + " este deja achitata";
        if (amount < left && (options & 1) == 0) return "Factura " + code + " nu poate fi achitata partial";
        if (amount > left && (options & 2) == 0) return "Suma depaseste restul de plata al facturii " + code;
        return null;
    }

    /** Pays a processed invoice (its guid): the amount and commission as processProduct gave them. */
    private Object pay(Call call, StubServer server) throws StubServer.Reply {
        State.User user = call.sessionUser();
        JsonObject body = call.json();
        JsonElement payment = payments(user).get(call.text("guid"));
        String code = call.text("identifier");
        int productId = body.has("product_id") ? body.get("product_id").getAsInt() : 0;
        if (payment == null || !payment.getAsJsonObject().get("identifier").getAsString().equals(code)
                || payment.getAsJsonObject().get("productId").getAsInt() != productId) {
            return Call.fail("Plata nu corespunde facturii verificate");
        }
        int amount = body.has("amount") ? body.get("amount").getAsInt() : 0;
        int commission = body.has("commission") ? body.get("commission").getAsInt() : 0;
        if (voucher(productId) != null) return payVoucher(call, user, server, productId, amount, commission);
        if (service(productId) != null) return payService(call, user, server, service(productId), amount, commission);
        JsonObject bill = BILLS.get(code);
        if (commission != bill.get("commission").getAsInt()) return Call.fail("Comisionul s-a modificat");
        String refusal = refusal(call.state, code, amount);
        if (refusal != null) return Call.fail(refusal);
        Object reply = PayHandlers.charge(call, user, server, (String) provider(productId)[1], (amount + commission) / 100.0, code);
        if (reply instanceof JsonObject && !((JsonObject) reply).get("error").getAsBoolean()) {
            payments(user).remove(call.text("guid"));
        }
        return reply;
    }

    /**
     * Pays a processed voucher at its RON price and commission; charged at once to a saved card, the
     * message gives the voucher's PIN.
     */
    private Object payVoucher(Call call, State.User user, StubServer server, int productId, int amount, int commission) {
        Object[] v = voucher(productId);
        if (commission != VOUCHER_COMMISSION) return Call.fail("Comisionul s-a modificat");
        if (amount != (Integer) v[4]) return Call.fail("Pretul voucherului s-a modificat");
        String pin = call.state.randomDigits(16);
        Object reply = PayHandlers.charge(call, user, server, (String) v[1], (amount + commission) / 100.0, pin);
        if (reply instanceof JsonObject && !((JsonObject) reply).get("error").getAsBoolean()) {
            payments(user).remove(call.text("guid"));
            if (!((JsonObject) reply).has("paymentReturnUrl")) {
                ((JsonObject) reply).addProperty("text", ((JsonObject) reply).get("text").getAsString() + ". PIN " + v[1] + ": " + pin);
            }
        }
        return reply;
    }

    /** Pays a processed service at its price and commission; a gift card's code is its reference, answered in the message. */
    private Object payService(Call call, State.User user, StubServer server, Object[] service, int amount, int commission) {
        if (commission != (Integer) service[3]) return Call.fail("Comisionul s-a modificat");
        if (amount != price(user, service)) return Call.fail("Suma de plata s-a modificat");
        boolean giftCard = (Integer) service[6] == 6;
        String reference = giftCard ? call.state.randomDigits(16) : String.valueOf(service[0]);
        Object reply = PayHandlers.charge(call, user, server, (String) service[1], (amount + commission) / 100.0, reference);
        if (reply instanceof JsonObject && !((JsonObject) reply).get("error").getAsBoolean()) {
            payments(user).remove(call.text("guid"));
            if (giftCard && !((JsonObject) reply).has("paymentReturnUrl")) {
                ((JsonObject) reply).addProperty("text", ((JsonObject) reply).get("text").getAsString() + ". Cod card cadou: " + reference);
            }
        }
        return reply;
    }

    /** Pays several dashboard entries of the user at once, each with its amount (commission included). */
    private Object payMany(Call call, StubServer server) throws StubServer.Reply {
        State.User user = call.sessionUser();
        JsonArray items = call.json().getAsJsonArray("dashboardItems");
        if (items == null || items.size() == 0) return Call.fail("Nu ati ales nicio factura");
        StringBuilder reference = new StringBuilder();
        long total = 0;
        for (JsonElement item : items) {
            JsonObject entry = entry(user, item.getAsJsonObject().get("id").getAsInt());
            if (entry == null || !entry.has("identifier")) return Call.fail("Intrarea nu exista");
            String code = entry.get("identifier").getAsString();
            int commission = BILLS.get(code).get("commission").getAsInt();
            int amount = item.getAsJsonObject().has("amount") ? item.getAsJsonObject().get("amount").getAsInt() - commission : 0;
            String refusal = refusal(call.state, code, amount);
            if (refusal != null) return Call.fail(refusal);
            reference.append(reference.length() == 0 ? "" : ",").append(code).append(':').append(amount);
            total += amount + commission;
        }
        return PayHandlers.charge(call, user, server, "Facturi", total / 100.0, reference.toString());
    }

    /** An entry as the app reads it: its invoice's provider, and what is left to pay on its code. */
    private static JsonObject shown(State state, JsonObject entry) {
        JsonObject e = entry.deepCopy();
        if (e.has("identifier") && BILLS.containsKey(e.get("identifier").getAsString())) {
            String code = e.get("identifier").getAsString();
            int left = left(state, code);
            e.addProperty("amount", left);
            e.addProperty("commission", BILLS.get(code).get("commission").getAsInt());
            e.addProperty("pendingAmount", 0);
            e.addProperty("status", left > 0 ? 31 : 35);
        } else {
            e.addProperty("status", 30);
        }
        return e;
    }

    /** What the user's saved bills that are due (status 31) come to, in hundredths: each one's rest with its commission. */
    static int due(State state, State.User user) {
        if (!user.parts.containsKey(PART)) return 0;
        JsonObject part = part(user);
        int total = 0;
        synchronized (part) {
            for (JsonElement e : part.getAsJsonArray("dashboard")) {
                JsonObject entry = shown(state, e.getAsJsonObject());
                if (entry.get("status").getAsInt() == 31) total += entry.get("amount").getAsInt() + entry.get("commission").getAsInt();
            }
        }
        return total;
    }

    static JsonObject entry(State.User user, int id) {
        for (JsonElement e : part(user).getAsJsonArray("dashboard")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    private Object dashboard(Call call) throws StubServer.Reply {
        JsonObject reply = Call.ok();
        JsonArray data = new JsonArray();
        for (JsonElement e : part(call.sessionUser()).getAsJsonArray("dashboard")) {
            data.add(shown(call.state, e.getAsJsonObject()));
        }
        reply.add("data", data);
        return reply;
    }

    /** Saves an invoice (type 1) or a supplier with its code (type 2) of a product of the data set. */
    private Object save(Call call) throws StubServer.Reply {
        State.User user = call.sessionUser();
        JsonObject body = call.json();
        int productId = body.has("productId") ? body.get("productId").getAsInt() : 0;
        int type = body.has("type") ? body.get("type").getAsInt() : 0;
        String code = call.text("identifier");
        if (provider(productId) == null) return Call.fail("Produs necunoscut: " + productId);
        if (type != 1 && type != 2) return Call.fail("Tip necunoscut: " + type);
        JsonObject bill = BILLS.get(code);
        if (bill == null || bill.get("productId").getAsInt() != productId) return Call.fail("Codul " + code + " nu este al acestui furnizor");
        JsonObject entry = save(user, code, type, call.text("name").isEmpty() ? code : call.text("name"));
        if (body.has("details")) entry.add("details", body.get("details"));
        JsonObject reply = Call.ok();
        reply.addProperty("dashboardId", entry.get("id").getAsInt());
        return reply;
    }

    /** Adds an invoice's code to the user's dashboard: type 1 a saved invoice, type 2 a supplier. */
    public static JsonObject save(State.User user, String code, int type, String name) {
        int productId = BILLS.get(code).get("productId").getAsInt();
        JsonObject part = part(user);
        JsonObject entry = new JsonObject();
        synchronized (part) {
            int dashId = part.get("nextId").getAsInt();
            part.addProperty("nextId", dashId + 1);
            entry.addProperty("id", dashId);
            entry.addProperty("productId", productId);
            entry.addProperty("productName", (String) provider(productId)[1]);
            entry.addProperty("name", name);
            entry.addProperty("identifier", code);
            entry.addProperty("type", type);
            part.getAsJsonArray("dashboard").add(entry);
        }
        return entry;
    }

    /** Renames an entry of the user's, or gives it its code (which must be an invoice of its product). */
    private Object update(Call call) throws StubServer.Reply {
        State.User user = call.sessionUser();
        JsonObject body = call.json();
        JsonObject entry = entry(user, body.has("dashboardId") ? body.get("dashboardId").getAsInt() : 0);
        if (entry == null) return Call.fail("Intrarea nu exista");
        String code = call.text("identifier");
        if (!code.isEmpty()) {
            JsonObject bill = BILLS.get(code);
            if (bill == null || bill.get("productId").getAsInt() != entry.get("productId").getAsInt()) {
                return Call.fail("Codul " + code + " nu este al acestui furnizor");
            }
            entry.addProperty("identifier", code);
        }
        if (!call.text("name").isEmpty()) entry.addProperty("name", call.text("name"));
        if (body.has("details")) entry.add("details", body.get("details"));
        JsonObject reply = Call.ok();
        reply.addProperty("dashboardId", entry.get("id").getAsInt());
        return reply;
    }

    private Object refresh(Call call) throws StubServer.Reply {
        State.User user = call.sessionUser();
        JsonObject entry = entry(user, call.json().has("dashboardId") ? call.json().get("dashboardId").getAsInt() : 0);
        if (entry == null || !entry.has("identifier")) return Call.fail("Intrarea nu exista");
        JsonObject reply = Call.ok();
        reply.addProperty("dashboardItemId", entry.get("id").getAsInt());
        reply.addProperty("amount", left(call.state, entry.get("identifier").getAsString()));
        reply.addProperty("amountPending", 0);
        reply.addProperty("validUntil", String.format(Locale.ROOT, "%tF", System.currentTimeMillis()));
        return reply;
    }

    private Object add(Call call) throws StubServer.Reply {
        State.User user = call.sessionUser();
        JsonArray ids = call.json().getAsJsonArray("productIds");
        if (ids == null || ids.size() == 0) return Call.fail("Nu ati ales niciun furnizor");
        for (JsonElement id : ids) {
            if (provider(id.getAsInt()) == null) return Call.fail("Produs necunoscut: " + id.getAsInt());
        }
        JsonObject part = part(user);
        JsonArray added = new JsonArray();
        synchronized (part) {
            for (JsonElement id : ids) {
                Object[] p = provider(id.getAsInt());
                int dashId = part.get("nextId").getAsInt();
                part.addProperty("nextId", dashId + 1);
                JsonObject entry = new JsonObject();
                entry.addProperty("id", dashId);
                entry.addProperty("productId", (Integer) p[6]);
                entry.addProperty("productName", (String) p[1]);
                entry.addProperty("name", (String) p[5]);
                entry.addProperty("type", 2);
                part.getAsJsonArray("dashboard").add(entry);
                added.add(dashId);
            }
        }
        JsonObject reply = Call.ok();
        reply.add("dashboardIds", added);
        return reply;
    }

    private Object delete(Call call) throws StubServer.Reply {
        JsonObject part = part(call.sessionUser());
        JsonElement id = call.json().get("dashboardId");
        JsonArray dash = part.getAsJsonArray("dashboard");
        synchronized (part) {
            for (int i = 0; id != null && i < dash.size(); i++) {
                if (dash.get(i).getAsJsonObject().get("id").getAsInt() == id.getAsInt()) {
                    dash.remove(i);
                    return Call.ok();
                }
            }
        }
        return Call.fail("Intrarea nu exista");
    }
}
