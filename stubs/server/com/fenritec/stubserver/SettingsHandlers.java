/*
 * Part of the stub backend: the settings tab and the account's own calls. Forgotten PIN
 * (RegisterPhone; the SMS check and the new PIN go through StartHandlers' CheckSMS and FirstPIN),
 * PIN and phone change (updatepass), account deletion, fingerprint login, user info, notification
 * settings, payment cards (list, add through the add-card page, primary, delete), my account
 * (personal data, vehicles), FAQ, language, marketing agreement, and the legal pages.
 *
 * Each user's data of this part lives in user.parts under "settings". Every call that carries a
 * session is checked as a real server would: no session or another session id gives 401, a
 * request from a device other than the one that confirmed the phone by SMS gives 403 (the app then
 * asks for a new SMS registration), and a PIN proof is SHA-256 of PIN + Data + seed, the same rule
 * as the login's; a wrong PIN counts against the same tries as the login.
 */
package com.fenritec.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.YearMonth;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class SettingsHandlers {

    static final String PART = "settings";
    static final Set<String> LANGUAGES = Set.of("ro", "en");
    /** The card processors that the add-card flow offers, and the texts the app lists them with. */
    static final int[] PROCESSORS = {1, 2};
    static final String[] PROCESSOR_TEXTS = {"Card bancar (Visa, Mastercard)", "Card de masa"};
    /** Revolut Pay: a payment method (processorId 3) that the card list holds; the app adds none itself (SelectCardDialog). */
    static final int REVOLUT_PAY = 3;

    private StubServer server;
    /** Add-card pages opened and not yet submitted, by token: the user's phone and the processor. */
    private final Map<String, JsonObject> pendingCards = new ConcurrentHashMap<>();

    void register(StubServer server) {
        this.server = server;
        server.endpoint("RegisterPhone", this::registerPhone);
        server.endpoint("updatepass", this::updatePassword);
        server.endpoint("Delete", this::deleteAccount);
        server.endpoint("Fingerprint", this::fingerprint);
        server.endpoint("getinfo", this::userInfo);
        server.endpoint("getNotificationSettings", this::notificationSettings);
        server.endpoint("setNotificationSettings", this::saveNotificationSettings);
        server.endpoint("getCards", this::cards);
        server.endpoint("addNewCard", this::addCard);
        server.endpoint("setPrimaryCard", this::setPrimaryCard);
        server.endpoint("deleteCard", this::deleteCard);
        server.endpoint("GetMyAccount", this::myAccount);
        server.endpoint("updateMyAccount", this::updateMyAccount);
        server.endpoint("addRemoveCar", this::addRemoveCar);
        server.endpoint("FAQ", this::faq);
        server.endpoint("FAQContext", this::faqContext);
        server.endpoint("SetLanguage", this::setLanguage);
        server.endpoint("getAgreeMarketing", call -> new JsonPrimitive(session(call).marketing));
        server.endpoint("saveAgreeMarketing", this::saveMarketing);
        server.page("add-card", this::addCardPage);
        server.page("add-card/done", this::addCardDone);
        server.page("marketing", (query, state) -> legalPage("Acord de marketing",
                "Sunteti de acord sa primiti oferte si noutati prin SMS, e-mail si notificari. "
                        + "Acordul se poate retrage oricand din aplicatie."));
        server.page("personal-data", (query, state) -> legalPage("Prelucrarea datelor personale",
                "Datele dumneavoastra sunt prelucrate pentru a furniza serviciile aplicatiei, "
                        + "conform legislatiei privind protectia datelor."));
        server.page("terms", (query, state) -> legalPage("Termeni si conditii",
                "Folosirea aplicatiei presupune acceptarea acestor termeni si conditii."));
    }

    // ---- sessions, devices, PIN proofs ----

    /** The session id that a request carries: in the body itself, or in its "id"/"identity" session. */
    static String sessionIdOf(JsonObject body) {
        for (String key : new String[]{"id", "identity"}) {
            JsonElement nested = body.get(key);
            if (nested != null && nested.isJsonObject()) return text(nested.getAsJsonObject(), "sessionId");
        }
        return text(body, "sessionId");
    }

    /** The session object of a request: the body itself, or its "id"/"identity" session. */
    static JsonObject sessionOf(JsonObject body) {
        for (String key : new String[]{"id", "identity"}) {
            JsonElement nested = body.get(key);
            if (nested != null && nested.isJsonObject()) return nested.getAsJsonObject();
        }
        return body;
    }

    /** The logged-in user of a call without a session in its body: 401 without a session, 403 from another device. */
    static State.User loggedIn(Call call) throws StubServer.Reply {
        State.User user = call.sessionUser();
        if (user.deviceId != null && call.deviceId != null && !user.deviceId.equals(call.deviceId)) {
            throw new StubServer.Reply(403, "Dispozitiv necunoscut");
        }
        return user;
    }

    /** The user whose current session the request carries; otherwise 401 (or 403 from another device). */
    static State.User session(Call call) throws StubServer.Reply {
        State.User user = loggedIn(call);
        if (!user.sessionId.equals(sessionIdOf(call.json()))) {
            throw new StubServer.Reply(401, "Sesiune expirata");
        }
        return user;
    }

    /** The value of a config entry ("conf": [{key, value}]) in the session's message, or "". */
    static String config(JsonObject session, String key) {
        JsonElement mes = session.get("mes");
        if (mes == null || !mes.isJsonObject() || !mes.getAsJsonObject().has("conf")) return "";
        JsonElement conf = mes.getAsJsonObject().get("conf");
        if (!conf.isJsonArray()) return "";
        for (JsonElement entry : conf.getAsJsonArray()) {
            if (entry.isJsonObject() && key.equals(text(entry.getAsJsonObject(), "key"))) {
                return text(entry.getAsJsonObject(), "value");
            }
        }
        return "";
    }

    /**
     * Checks a PIN proof made with the request's Data; null when it holds, else the refusal text.
     * Wrong proofs count against the login's tries, and a blocked account refuses every proof.
     */
    static String pinRefusal(State.User user, String proof, String data) {
        if (user.pinTries >= StartHandlers.PIN_TRIES) {
            return "Cont blocat. Resetati PIN-ul.";
        }
        if (user.pin == null || data.isEmpty() || !Protocol.sha256(user.pin + data + user.seed).equals(proof)) {
            user.pinTries++;
            return "PIN incorect";
        }
        user.pinTries = 0;
        return null;
    }

    static boolean isPin(String pin) {
        return pin.matches("[0-9]{4}");
    }

    static String normalPhone(String phone) {
        return phone.replaceAll("[\\s-]", "");
    }

    static boolean isPhone(String phone) {
        return phone.matches("\\+?[0-9]{8,15}");
    }

    static String text(JsonObject object, String field) {
        JsonElement e = object.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static boolean flag(JsonObject object, String field) {
        JsonElement e = object.get(field);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    /** This part's data of the user (user.parts "settings"), made on first use. */
    public static JsonObject data(State.User user) {
        return user.parts.computeIfAbsent(PART, key -> {
            JsonObject data = new JsonObject();
            JsonObject notifications = new JsonObject();
            for (String kind : new String[]{"billpay", "insurance", "topup", "transport", "parking"}) {
                notifications.addProperty("receive_" + kind + "_notifications", true);
            }
            data.add("notifications", notifications);
            data.add("cards", new JsonArray());
            data.add("cars", new JsonArray());
            data.addProperty("nextId", 1);
            return data;
        });
    }

    static int nextId(JsonObject data) {
        int id = data.get("nextId").getAsInt();
        data.addProperty("nextId", id + 1);
        return id;
    }

    static int userNumber(State.User user) {
        try {
            return Integer.parseInt(user.userId);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    // ---- forgotten PIN ----

    /**
     * Sends an SMS code to a registered phone whose user asks for a new PIN (register=false), or
     * to a new phone (register=true). The code is then checked by CheckSMS, like the first
     * registration's.
     */
    Object registerPhone(Call call) {
        String phone = normalPhone(call.text("phone"));
        boolean register = flag(call.json(), "register");
        if (!isPhone(phone)) {
            return message(true, "Numar de telefon invalid");
        }
        State.User user = call.state.users.get(phone);
        if (!register && (user == null || user.pin == null)) {
            return message(true, "Numarul de telefon nu este inregistrat");
        }
        if (user == null) user = call.state.user(phone);
        if (user.smsSent >= StartHandlers.SMS_SENDS) {
            return message(true, "Prea multe coduri cerute. Incercati mai tarziu.");
        }
        user.smsSent++;
        user.smsTries = 0;
        user.smsCode = call.state.randomDigits(6);
        call.state.sendSms(phone, "Codul de verificare este " + user.smsCode);
        JsonObject reply = Call.message(false, "");
        reply.addProperty("logout", false);
        return reply;
    }

    // ---- security: PIN, phone, deletion, fingerprint ----

    /** Changes the PIN (newPassword set) or the phone number (newPassword null), proven by the current PIN. */
    Object updatePassword(Call call) throws StubServer.Reply {
        State.User user = session(call);
        JsonObject body = call.json();
        String refusal = pinRefusal(user, text(body, "PIN"), text(sessionOf(body), "Data"));
        if (refusal != null) {
            return message(true, refusal);
        }
        String newPin = text(body, "newPassword");
        JsonObject reply = Call.message(false, "");
        if (!newPin.isEmpty()) {
            if (!isPin(newPin)) {
                return message(true, "PIN-ul trebuie sa aiba 4 cifre");
            }
            user.pin = newPin;
            reply.addProperty("sessionId", user.sessionId);
            return reply;
        }
        String phone = normalPhone(text(body, "phone"));
        if (!isPhone(phone)) {
            return message(true, "Numar de telefon invalid");
        }
        if (phone.equals(user.phone) || call.state.users.containsKey(phone)) {
            return message(true, "Numarul de telefon este deja folosit");
        }
        State.User moved = new State.User(phone);
        moved.userId = user.userId;
        moved.deviceId = user.deviceId;
        moved.seed = user.seed;
        moved.pin = user.pin;
        moved.marketing = user.marketing;
        moved.fingerprint = user.fingerprint;
        moved.language = user.language;
        moved.parts.putAll(user.parts);
        // The app logs out after the change and logs in again with the new number.
        moved.sessionId = null;
        call.state.users.put(phone, moved);
        call.state.users.remove(user.phone);
        call.state.sendSms(phone, "Numarul de telefon al contului a fost schimbat");
        reply.addProperty("sessionId", "");
        reply.addProperty("logout", true);
        return reply;
    }

    Object deleteAccount(Call call) throws StubServer.Reply {
        State.User user = session(call);
        JsonObject session = sessionOf(call.json());
        String refusal = pinRefusal(user, config(session, "PIN"), text(session, "Data"));
        if (refusal != null) {
            return message(true, refusal);
        }
        call.state.users.remove(user.phone);
        return Call.message(false, "Contul a fost sters");
    }

    Object fingerprint(Call call) throws StubServer.Reply {
        State.User user = session(call);
        JsonObject session = sessionOf(call.json());
        String refusal = pinRefusal(user, config(session, "PIN"), text(session, "Data"));
        if (refusal != null) {
            return message(true, refusal);
        }
        user.fingerprint = Boolean.parseBoolean(config(session, "fingerprint"));
        return Call.message(false, user.fingerprint
                ? "Autentificarea cu amprenta a fost activata"
                : "Autentificarea cu amprenta a fost dezactivata");
    }

    Object userInfo(Call call) throws StubServer.Reply {
        State.User user = session(call);
        JsonObject data = data(user);
        JsonObject account = data.has("account") ? data.getAsJsonObject("account") : new JsonObject();
        JsonObject reply = new JsonObject();
        reply.add("mes", Call.message(false, ""));
        reply.addProperty("phone", user.phone);
        reply.addProperty("fingerprint", user.fingerprint);
        reply.addProperty("firstname", text(account, "firstname"));
        reply.addProperty("lastname", text(account, "lastname"));
        reply.addProperty("email", text(account, "email"));
        reply.addProperty("NotRead", "0");
        reply.addProperty("wallet", "0");
        JsonObject primary = primaryCard(data);
        if (primary != null) {
            String pan = text(primary, "panMask");
            reply.addProperty("last4", pan.length() >= 4 ? pan.substring(pan.length() - 4) : pan);
            reply.addProperty("cardExp", text(primary, "expirationDate"));
        }
        return reply;
    }

    // ---- notifications ----

    Object notificationSettings(Call call) throws StubServer.Reply {
        return notificationReply(data(session(call)).getAsJsonObject("notifications"));
    }

    Object saveNotificationSettings(Call call) throws StubServer.Reply {
        State.User user = session(call);
        JsonElement sent = call.json().get("notificationSettings");
        if (sent == null || !sent.isJsonObject()) {
            JsonObject reply = new JsonObject();
            reply.addProperty("return_code", 1);
            reply.addProperty("return_message", "Setari lipsa");
            return reply;
        }
        JsonObject stored = data(user).getAsJsonObject("notifications");
        for (String key : stored.keySet().toArray(new String[0])) {
            stored.addProperty(key, flag(sent.getAsJsonObject(), key));
        }
        return notificationReply(stored);
    }

    static JsonObject notificationReply(JsonObject settings) {
        JsonObject reply = new JsonObject();
        reply.add("notificationSettings", settings.deepCopy());
        reply.addProperty("return_code", 0);
        reply.addProperty("return_message", "");
        return reply;
    }

    // ---- cards ----

    static JsonObject primaryCard(JsonObject data) {
        for (JsonElement card : data.getAsJsonArray("cards")) {
            if (flag(card.getAsJsonObject(), "isPrimary")) return card.getAsJsonObject();
        }
        return null;
    }

    static JsonObject card(JsonObject data, int id) {
        for (JsonElement card : data.getAsJsonArray("cards")) {
            if (card.getAsJsonObject().get("id").getAsInt() == id) return card.getAsJsonObject();
        }
        return null;
    }

    static String processorText(int processorId) {
        for (int i = 0; i < PROCESSORS.length; i++) {
            if (PROCESSORS[i] == processorId) return PROCESSOR_TEXTS[i];
        }
        return null;
    }

    /** The user's cards, grouped by processor under a header, and the processors a card can be added with. */
    Object cards(Call call) throws StubServer.Reply {
        JsonObject data = data(session(call));
        JsonArray groups = new JsonArray();
        for (int processor : new int[]{PROCESSORS[0], PROCESSORS[1], REVOLUT_PAY}) {
            JsonArray cards = new JsonArray();
            for (JsonElement card : data.getAsJsonArray("cards")) {
                if (card.getAsJsonObject().get("processorId").getAsInt() == processor) cards.add(card.deepCopy());
            }
            JsonObject group = new JsonObject();
            group.addProperty("cardsHeader", processor == REVOLUT_PAY ? "Revolut Pay" : processorText(processor));
            group.addProperty("cardsInfo", "Cardurile salvate pentru plati");
            group.add("cards", cards);
            groups.add(group);
        }
        JsonArray processors = new JsonArray();
        for (int processor : PROCESSORS) {
            JsonObject details = new JsonObject();
            details.addProperty("processorId", processor);
            details.addProperty("infoText", processorText(processor));
            details.addProperty("infoExtendedText", "Cardul se adauga pe pagina securizata a procesatorului");
            details.addProperty("showSaveCard", true);
            processors.add(details);
        }
        JsonObject paymentDetails = new JsonObject();
        paymentDetails.addProperty("title", "Adauga card");
        paymentDetails.addProperty("info", "Alegeti tipul cardului");
        paymentDetails.addProperty("saveCardInfo", "Cardul va fi salvat pentru platile urmatoare");
        paymentDetails.add("processorDetails", processors);
        JsonObject reply = Call.message(false, "");
        reply.add("cardsDetails", groups);
        reply.add("paymentDetails", paymentDetails);
        return reply;
    }

    /** Starts adding a card: answers the address of the page where the user enters it. */
    Object addCard(Call call) throws StubServer.Reply {
        State.User user = session(call);
        int processorId = call.json().has("processorId") ? call.json().get("processorId").getAsInt() : 0;
        if (processorText(processorId) == null) {
            return message(true, "Tip de card necunoscut");
        }
        String token = call.state.randomText(20);
        JsonObject pending = new JsonObject();
        pending.addProperty("phone", user.phone);
        pending.addProperty("processorId", processorId);
        pendingCards.put(token, pending);
        JsonObject reply = Call.message(false, "");
        reply.addProperty("paymentReturnUrl", server.url() + "web/add-card?token=" + token);
        return reply;
    }

    String addCardPage(Map<String, String> query, State state) {
        String token = query.getOrDefault("token", "");
        if (!pendingCards.containsKey(token)) {
            return statusPage(false, "Eroare", "Sesiunea de adaugare a cardului a expirat");
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Adauga card</title></head><body>"
                + "<h1>Adauga card</h1>"
                + "<form method=\"get\" action=\"add-card/done\">"
                + "<input type=\"hidden\" name=\"token\" value=\"" + html(token) + "\">"
                + "<label>Numar card <input name=\"pan\" inputmode=\"numeric\"></label>"
                + "<label>Expira (LL/AA) <input name=\"exp\"></label>"
                + "<label>CVV <input name=\"cvv\" inputmode=\"numeric\"></label>"
                + "<button type=\"submit\">Salveaza</button></form></body></html>";
    }

    /** The card form's submission: checks the card and saves it, then tells the app the outcome. */
    String addCardDone(Map<String, String> query, State state) {
        String token = query.getOrDefault("token", "");
        JsonObject pending = pendingCards.get(token);
        State.User user = pending == null ? null : state.users.get(text(pending, "phone"));
        if (user == null) {
            return statusPage(false, "Eroare", "Sesiunea de adaugare a cardului a expirat");
        }
        String pan = query.getOrDefault("pan", "").replaceAll("\\s", "");
        String exp = query.getOrDefault("exp", "");
        String cvv = query.getOrDefault("cvv", "");
        if (!luhn(pan)) {
            return statusPage(false, "Card respins", "Numarul cardului nu este valid");
        }
        if (!notExpired(exp)) {
            return statusPage(false, "Card respins", "Data de expirare nu este valida");
        }
        if (!cvv.matches("[0-9]{3}")) {
            return statusPage(false, "Card respins", "Codul CVV nu este valid");
        }
        pendingCards.remove(token);
        JsonObject data = data(user);
        JsonObject card = new JsonObject();
        card.addProperty("id", nextId(data));
        card.addProperty("isPrimary", primaryCard(data) == null);
        card.addProperty("panMask", pan.substring(pan.length() - 4));
        card.addProperty("userId", userNumber(user));
        card.addProperty("cardArt", "");
        card.addProperty("processorId", text(pending, "processorId"));
        card.addProperty("expirationDate", exp);
        data.getAsJsonArray("cards").add(card);
        return statusPage(true, "Card adaugat", "Cardul a fost salvat");
    }

    static boolean luhn(String pan) {
        if (!pan.matches("[0-9]{13,19}")) return false;
        int sum = 0;
        for (int i = 0; i < pan.length(); i++) {
            int digit = pan.charAt(pan.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit *= 2;
                if (digit > 9) digit -= 9;
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }

    static boolean notExpired(String exp) {
        if (!exp.matches("(0[1-9]|1[0-2])/[0-9]{2}")) return false;
        YearMonth month = YearMonth.of(2000 + Integer.parseInt(exp.substring(3)), Integer.parseInt(exp.substring(0, 2)));
        return !month.isBefore(YearMonth.now());
    }

    /** A page that reports the outcome through the app's JavaScript bridge (I24Pay.showPaymentStatus). */
    static String statusPage(boolean ok, String title, String description) {
        return statusPage(ok, title, description, false);
    }

    /** A status page whose second button asks for a review when askFeedback. */
    static String statusPage(boolean ok, String title, String description, boolean askFeedback) {
        JsonObject status = new JsonObject();
        status.addProperty("isSuccess", ok);
        status.addProperty("title", title);
        status.addProperty("description", description);
        status.addProperty("showFeedback", askFeedback);
        status.addProperty("showSecondButton", askFeedback);
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + html(title) + "</title></head><body>"
                + "<p>" + html(description) + "</p>"
                + "<script>I24Pay.showPaymentStatus(" + new JsonPrimitive(status.toString()) + ");</script>"
                + "</body></html>";
    }

    Object setPrimaryCard(Call call) throws StubServer.Reply {
        JsonObject data = data(loggedIn(call));
        JsonObject card = call.json().has("Id") && !call.json().get("Id").isJsonNull()
                ? card(data, call.json().get("Id").getAsInt()) : null;
        if (card == null) {
            return message(true, "Cardul nu exista");
        }
        for (JsonElement other : data.getAsJsonArray("cards")) {
            other.getAsJsonObject().addProperty("isPrimary", false);
        }
        card.addProperty("isPrimary", true);
        return Call.message(false, "Cardul principal a fost schimbat");
    }

    Object deleteCard(Call call) throws StubServer.Reply {
        JsonObject data = data(loggedIn(call));
        JsonObject card = call.json().has("Id") && !call.json().get("Id").isJsonNull()
                ? card(data, call.json().get("Id").getAsInt()) : null;
        if (card == null) {
            return message(true, "Cardul nu exista");
        }
        data.getAsJsonArray("cards").remove(card);
        return Call.message(false, "Cardul a fost sters");
    }

    // ---- my account: personal data, vehicles ----

    Object myAccount(Call call) throws StubServer.Reply {
        State.User user = session(call);
        JsonObject data = data(user);
        JsonObject account = data.has("account") ? data.getAsJsonObject("account").deepCopy() : new JsonObject();
        account.addProperty("userId", userNumber(user));
        JsonObject reply = Call.message(false, "");
        reply.add("account", account);
        reply.add("cars", data.getAsJsonArray("cars").deepCopy());
        return reply;
    }

    static final String[] ACCOUNT_FIELDS = {"firstname", "lastname", "email", "cnp", "country", "county",
            "city", "birthdate", "citizenship", "address", "occupation"};

    Object updateMyAccount(Call call) throws StubServer.Reply {
        State.User user = session(call);
        JsonElement sent = call.json().get("account");
        if (sent == null || !sent.isJsonObject()) {
            return message(true, "Date lipsa");
        }
        JsonObject account = sent.getAsJsonObject();
        String email = text(account, "email");
        if (!email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+\\.[A-Za-z]{2,}")) {
            return message(true, "Adresa de e-mail nu este valida");
        }
        String cnp = text(account, "cnp");
        if (!cnp.isEmpty() && !validCnp(cnp)) {
            return message(true, "CNP-ul nu este valid");
        }
        for (String name : new String[]{"firstname", "lastname"}) {
            if (!text(account, name).isEmpty() && !text(account, name).matches("[\\p{L} .'-]{1,50}")) {
                return message(true, "Numele nu este valid");
            }
        }
        JsonObject stored = new JsonObject();
        for (String field : ACCOUNT_FIELDS) {
            String value = text(account, field);
            if (!value.isEmpty()) stored.addProperty(field, value);
        }
        stored.addProperty("confirmAge", flag(account, "confirmAge"));
        data(user).add("account", stored);
        return Call.message(false, "");
    }

    /** A Romanian personal numeric code: 13 digits whose last one is the control digit. */
    static boolean validCnp(String cnp) {
        if (!cnp.matches("[1-9][0-9]{12}")) return false;
        String weights = "279146358279";
        int sum = 0;
        for (int i = 0; i < 12; i++) sum += (cnp.charAt(i) - '0') * (weights.charAt(i) - '0');
        int control = sum % 11 == 10 ? 1 : sum % 11;
        return control == cnp.charAt(12) - '0';
    }

    Object addRemoveCar(Call call) throws StubServer.Reply {
        State.User user = session(call);
        JsonObject data = data(user);
        JsonArray cars = data.getAsJsonArray("cars");
        JsonElement sent = call.json().get("car");
        if (sent == null || !sent.isJsonObject()) {
            return carReply(true, "Date lipsa", null);
        }
        JsonObject car = sent.getAsJsonObject();
        String plate = text(car, "plateNumber").toUpperCase();
        if (flag(call.json(), "willDelete")) {
            for (JsonElement stored : cars) {
                JsonObject candidate = stored.getAsJsonObject();
                boolean sameId = car.has("id") && !car.get("id").isJsonNull()
                        && candidate.get("id").getAsInt() == car.get("id").getAsInt();
                if (sameId || (!car.has("id") || car.get("id").isJsonNull()) && plate.equals(text(candidate, "plateNumber"))) {
                    cars.remove(stored);
                    return carReply(false, "", candidate);
                }
            }
            return carReply(true, "Masina nu exista", null);
        }
        if (!plate.matches("[A-Z0-9]{4,12}")) {
            return carReply(true, "Numar de inmatriculare invalid", null);
        }
        for (JsonElement stored : cars) {
            if (plate.equals(text(stored.getAsJsonObject(), "plateNumber"))) {
                return carReply(true, "Masina a fost deja adaugata", null);
            }
        }
        JsonObject added = new JsonObject();
        added.addProperty("id", nextId(data));
        added.addProperty("userId", userNumber(user));
        added.addProperty("plateNumber", plate);
        cars.add(added);
        return carReply(false, "", added);
    }

    static JsonObject carReply(boolean error, String text, JsonObject car) {
        JsonObject reply = Call.message(error, text);
        if (car != null) {
            reply.add("carId", car.get("id"));
            reply.add("userId", car.get("userId"));
        }
        return reply;
    }

    // ---- help, language, marketing ----

    static final String[][] FAQ = {
            {"1", "Cum adaug un card?", "Din Setari, Carduri, apasati Adauga card si introduceti datele cardului pe pagina securizata."},
            {"2", "Am uitat PIN-ul. Ce fac?", "Pe ecranul de autentificare apasati Am uitat PIN-ul; primiti un cod prin SMS si alegeti un PIN nou."},
            {"3", "Cum schimb numarul de telefon?", "Din Setari, Securitate, Schimba numarul de telefon; confirmati cu PIN-ul."},
            {"4", "Cum sterg contul?", "Din Setari, Securitate, Sterge contul; introduceti numarul de telefon si PIN-ul."},
    };

    static JsonObject faqItem(String[] entry) {
        JsonObject item = new JsonObject();
        item.addProperty("id", Integer.parseInt(entry[0]));
        item.addProperty("title", entry[1]);
        item.addProperty("info", entry[2]);
        return item;
    }

    Object faq(Call call) throws StubServer.Reply {
        session(call);
        JsonArray items = new JsonArray();
        for (String[] entry : FAQ) items.add(faqItem(entry));
        JsonObject reply = new JsonObject();
        reply.add("data", items);
        reply.add("mes", Call.message(false, ""));
        return reply;
    }

    /** The FAQ asked for by id, followed by the others. */
    Object faqContext(Call call) throws StubServer.Reply {
        session(call);
        String id = call.text("text");
        JsonArray items = new JsonArray();
        for (String[] entry : FAQ) {
            if (entry[0].equals(id)) items.add(faqItem(entry));
        }
        JsonObject reply = new JsonObject();
        if (items.size() == 0) {
            reply.add("data", items);
            reply.add("mes", Call.message(true, "Intrebarea nu exista"));
            return reply;
        }
        for (String[] entry : FAQ) {
            if (!entry[0].equals(id)) items.add(faqItem(entry));
        }
        reply.add("data", items);
        reply.add("mes", Call.message(false, ""));
        return reply;
    }

    /** Stores the user's language; the session id ends with the language code, as the app expects. */
    Object setLanguage(Call call) throws StubServer.Reply {
        State.User user = session(call);
        String language = call.text("text");
        if (!LANGUAGES.contains(language)) {
            return message(true, "Limba nu este disponibila");
        }
        user.language = language;
        if (user.sessionId.length() >= 2) {
            user.sessionId = user.sessionId.substring(0, user.sessionId.length() - 2) + language;
        }
        return Call.message(false, "");
    }

    Object saveMarketing(Call call) throws StubServer.Reply {
        State.User user = session(call);
        user.marketing = flag(call.json(), "marketing");
        return new JsonPrimitive(true);
    }

    static String legalPage(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + html(title) + "</title></head><body>"
                + "<h1>" + html(title) + "</h1><p>" + html(body) + "</p></body></html>";
    }

    static String html(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static JsonObject message(boolean error, String text) {
        return error ? Call.fail(text) : Call.ok();
    }
}
