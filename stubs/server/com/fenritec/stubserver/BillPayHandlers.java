/*
 * Part of the stub backend: bill payment. checkForUpdates tells whether the app's cached provider
 * data set (product_list_version) is behind the server's; loadDataset serves the data set
 * (suppliers -> providers -> products). getBillpayDashboard lists the user's dashboard entries
 * (type 2: "my suppliers", type 1: saved invoices); addBillpayDashboardProducts adds a product of
 * the data set as a supplier entry, deleteBillpayDashboard removes an entry of the user's own.
 * Entries are kept per user in user.parts under "billpay" ("dashboard": [...], "nextId").
 */
package com.fenritec.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class BillPayHandlers {

    static final String PART = "billpay";
    static final int PRODUCT_VERSION = 3;

    /** Providers: id, name, contract id, type, utility type id, utility type, product id, product name. */
    static final Object[][] PROVIDERS = {
            {101, "Apa Nova", 3, "BP_ONLINE", 1, "Apa", 1001, "Factura apa"},
            {102, "Enel Energie", 3, "BP_OFFLINE", 3, "Electricitate", 1002, "Factura energie"},
            {103, "Engie Gaz", 3, "BP_OFFLINE", 5, "Gaze", 1003, "Factura gaz"},
            {104, "Digi Net", 3, "BP_ONLINE", 6, "Internet", 1004, "Abonament internet"},
            {105, "E-money", 1, "BP_ONLINE", 8, "Altele", 1005, "Portofel"},
    };

    void register(StubServer server) {
        server.endpoint("checkForUpdates", this::checkForUpdates);
        server.endpoint("loadDataset", call -> dataset());
        server.endpoint("getBillpayDashboard", this::dashboard);
        server.endpoint("addBillpayDashboardProducts", this::add);
        server.endpoint("deleteBillpayDashboard", this::delete);
    }

    private Object checkForUpdates(Call call) {
        JsonObject reply = Call.ok();
        String version = call.text("product_list_version");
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
        JsonObject supplier = new JsonObject();
        supplier.addProperty("id", 1);
        supplier.addProperty("name", "Furnizori");
        supplier.add("providers", providers);
        JsonArray suppliers = new JsonArray();
        suppliers.add(supplier);
        reply.add("suppliers", suppliers);
        return reply;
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

    private Object dashboard(Call call) throws StubServer.Reply {
        JsonObject reply = Call.ok();
        reply.add("data", part(call.sessionUser()).getAsJsonArray("dashboard").deepCopy());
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
                entry.addProperty("status", 1);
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
