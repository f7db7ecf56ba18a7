/*
 * Part of the stub backend: the state it keeps in memory, shared by the handlers of every part.
 */
package com.fenritec.stubserver;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class State {

    private static final String ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private final SecureRandom random = new SecureRandom();

    /** Users by phone number. */
    public final Map<String, User> users = new ConcurrentHashMap<>();
    /** The SMS messages that the server "sent", newest last: an SMS gateway's log. */
    public final List<String[]> sms = new ArrayList<>();

    public static class User {
        public final String phone;
        public String userId;
        public String deviceId;
        /** The session seed this device got, RSA-encrypted, at its last SMS check. */
        public String seed;
        public String sessionId;
        /** null until the user sets a PIN. */
        public String pin;
        public String smsCode;
        /** The code of the last SMS check that passed; setting the PIN must carry it. */
        public String verifiedCode;
        public int smsTries;
        public int smsSent;
        public int pinTries;
        public boolean marketing;
        public boolean fingerprint;
        public String language = "ro";
        /** Each part keeps its own per-user data here under its own key. */
        public final Map<String, JsonObject> parts = new ConcurrentHashMap<>();

        User(String phone) {
            this.phone = phone;
        }
    }

    public User user(String phone) {
        return users.computeIfAbsent(phone, User::new);
    }

    public String randomText(int length) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < length; i++) text.append(ALPHABET.charAt(random.nextInt(ALPHABET.length())));
        return text.toString();
    }

    public String randomDigits(int length) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < length; i++) text.append((char) ('0' + random.nextInt(10)));
        return text.toString();
    }

    /** Records an SMS and prints it, in place of an SMS gateway. */
    public synchronized void sendSms(String phone, String text) {
        sms.add(new String[]{phone, text});
        System.out.println("[stub-server] SMS to " + phone + ": " + text);
    }

    /** The last SMS text sent to the phone, or null. */
    public synchronized String lastSms(String phone) {
        for (int i = sms.size() - 1; i >= 0; i--) {
            if (sms.get(i)[0].equals(phone)) return sms.get(i)[1];
        }
        return null;
    }
}
