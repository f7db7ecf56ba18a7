/*
 * Part of the stub backend: registration, SMS code, PIN and login, the calls of the app's start.
 */
package com.fenritec.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;

public class StartHandlers {

    static final int SMS_TRIES = 3;
    static final int SMS_SENDS = 5;
    static final int PIN_TRIES = 5;
    /** A seed of 49 characters: the app then uses it as the key of its encrypted calls. */
    static final int SEED_LENGTH = 49;

    void register(StubServer server) {
        server.endpoint("FirstRegister", this::firstRegister);
        server.endpoint("CheckSMS", this::checkSms);
        server.endpoint("FirstPIN", this::firstPin);
        server.endpoint("loginext", this::login);
        server.endpoint("GetSplashImagesList", call -> {
            JsonObject reply = Call.ok();
            reply.add("list", new JsonArray());
            return reply;
        });
    }

    /** Sends a new SMS code to the phone of the body. */
    Object firstRegister(Call call) {
        String phone = call.text("phone");
        if (!phone.matches("\\+?[0-9]{7,15}")) {
            return Call.fail("Numar de telefon invalid");
        }
        State.User user = call.state.user(phone);
        if (user.smsSent >= SMS_SENDS) {
            return Call.fail("Prea multe coduri cerute. Incercati mai tarziu.");
        }
        user.smsSent++;
        user.smsTries = 0;
        user.deviceId = call.text("deviceId");
        user.marketing = call.json().has("accordMarketing") && call.json().get("accordMarketing").getAsBoolean();
        user.smsCode = call.state.randomDigits(6);
        call.state.sendSms(phone, "Codul de verificare este " + user.smsCode);
        return Call.ok();
    }

    /**
     * Checks the SMS code; a right one gives the device a new session seed, sent encrypted with the
     * RSA public key that the app sends along. logout=true tells the app the user has no PIN yet.
     */
    Object checkSms(Call call) throws StubServer.Reply {
        String phone = call.text("phone");
        State.User user = call.state.users.get(phone);
        if (user == null || user.smsCode == null) {
            return Call.fail("Nu a fost trimis niciun cod");
        }
        if (user.smsTries >= SMS_TRIES) {
            return Call.fail("Prea multe incercari. Cereti un cod nou.");
        }
        if (!user.smsCode.equals(call.text("SMS"))) {
            user.smsTries++;
            return Call.fail("Cod incorect");
        }
        user.verifiedCode = user.smsCode;
        user.smsCode = null;
        user.deviceId = call.text("deviceId");
        user.seed = call.state.randomText(SEED_LENGTH);
        user.sessionId = call.state.randomText(24);
        if (user.userId == null) user.userId = call.state.randomDigits(8);
        JsonObject mes = Call.message(false, "Register"); // a new user's PIN screen shows it on its button
        mes.addProperty("logout", user.pin == null);
        JsonObject conf = new JsonObject();
        conf.addProperty("key", "UserAnalytics");
        conf.addProperty("value", user.userId);
        mes.getAsJsonArray("conf").add(conf);
        JsonObject reply = new JsonObject();
        reply.addProperty("error", false);
        reply.addProperty("text", "");
        reply.addProperty("sessionId", user.sessionId);
        reply.add("mes", mes);
        String rsa = call.text("RSA");
        reply.addProperty("DeviceKey", rsa.isEmpty() ? user.seed : encryptForApp(user.seed, rsa));
        return reply;
    }

    /** Sets the PIN of a user whose SMS check just passed. */
    Object firstPin(Call call) {
        State.User user = call.state.users.get(call.text("phone"));
        // The app sends the code as a number, so its leading zeros are gone.
        if (user == null || user.verifiedCode == null || !call.text("SMS").equals(String.valueOf(Long.parseLong(user.verifiedCode)))) {
            return Call.fail("Inregistrare neconfirmata");
        }
        user.verifiedCode = null;
        user.pin = call.text("PIN");
        user.pinTries = 0;
        user.fingerprint = call.json().has("fingerprint") && call.json().get("fingerprint").getAsBoolean();
        user.sessionId = call.state.randomText(24);
        JsonObject reply = new JsonObject();
        reply.add("mes", Call.message(false, ""));
        reply.addProperty("sessionId", user.sessionId);
        reply.addProperty("deviceId", user.deviceId);
        return reply;
    }

    /** Logs in with the PIN proof: SHA-256 of PIN + Data + seed, as GlobalData.getAuthMethod makes it. */
    Object login(Call call) {
        State.User user = call.state.users.get(call.text("email"));
        JsonObject reply = new JsonObject();
        if (user == null || user.pin == null || user.seed == null) {
            reply.add("mes", Call.message(true, "Utilizator necunoscut"));
            return reply;
        }
        if (user.pinTries >= PIN_TRIES) {
            reply.add("mes", Call.message(true, "Cont blocat. Resetati PIN-ul."));
            return reply;
        }
        String expected = Protocol.sha256(user.pin + call.text("Data") + user.seed);
        if (!expected.equals(call.text("pass"))) {
            user.pinTries++;
            reply.add("mes", Call.message(true, "PIN incorect"));
            return reply;
        }
        user.pinTries = 0;
        user.sessionId = call.state.randomText(24);
        reply.add("mes", Call.message(false, ""));
        reply.addProperty("sessionId", user.sessionId);
        reply.addProperty("deviceId", user.deviceId);
        reply.addProperty("register", false);
        return reply;
    }

    /** RSA/ECB/PKCS1Padding with the app's PEM public key, base64: what RSAEncryption.Decrypt opens. */
    static String encryptForApp(String text, String pem) {
        try {
            String base64 = pem.replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", "");
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(base64)));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalArgumentException("bad RSA key", e);
        }
    }
}
