/*
 * Builds hex digests and signature strings. HMAC256 signs a message with HMAC-SHA256 and
 * lowercases the hex, while SHA256 hashes with SHA-256 and keeps uppercase hex; both go through
 * bin2hex. The one-argument generateSecretKey builds a self-describing token from the current
 * timestamp, a random suffix and their SHA-256.
 */
package com.fenritec.utils;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class GenerateSignUtil {

    private static final String TAG = GenerateSignUtil.class.getSimpleName();

    /**
     * The first argument is the HMAC key and the second is the message; both are encoded as UTF-8.
     */
    public static String HMAC256(String secretKeyStr, String str) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(secretKeyStr.getBytes("UTF-8"), "HmacSHA256"));

        byte[] hash = mac.doFinal(str.getBytes("UTF-8"));
        String hashString = bin2hex(hash);
        hashString = hashString.toLowerCase();

        return hashString;
    }

    public static String SHA256(String key) {
        return bin2hex(getHash(key));
    }

    public static String bin2hex(byte[] hash) {
        // BigInteger with signum 1 reads the bytes as unsigned, and zero-padding to two digits per
        // byte restores the leading zeros it drops, so {0x00, 0x0A} gives "000A".
        return String.format("%0" + (hash.length * 2) + "X", new BigInteger(1, hash));
    }

    public static String generateSecretKey(String key) {
        Random rnd = new Random();
        String t = "0123456789abcdefghijklmnopqrstuvwxyz";
        String randString = generateString(rnd, t, 6); // always 6
        String currentTimestemp = getCurrentTimestemp();
        String l = String.valueOf(currentTimestemp.length());
        // The token is length~timestamp~random~hash, and the hash covers the first three parts; a
        // ten-digit seconds timestamp gives the prefix "10~".
        String hash = SHA256(l + "~" + currentTimestemp + "~" + randString);
        return l + "~" + currentTimestemp + "~" + randString + "~" + hash;
    }

    public static String generateString(Random rng, String characters, int length) {
        char[] text = new char[length];
        for (int i = 0; i < length; i++) {
            text[i] = characters.charAt(rng.nextInt(characters.length()));
        }
        return new String(text);
    }

    public static String getCurrentTimestemp() {
        return Long.valueOf(System.currentTimeMillis() / 1000).toString();
    }

    public static byte[] getHash(String key) {
        MessageDigest md = null;
        try {
            md = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            ExceptionHandler.logD(TAG, e);
        }
        md.reset();
        // getBytes() without a charset uses the platform default, unlike HMAC256, which fixes
        // UTF-8.
        return md.digest(key.getBytes());
    }

    // The random string and timestamp are generated but not used in the signature.
    public static String generateSecretKey(String key, String secretKeyStr) throws Exception{
        Random rnd = new Random();
        String t = "0123456789abcdefghijklmnopqrstuvwxyz";
        generateString(rnd, t,6);
        getCurrentTimestemp();
        // key becomes the HMAC key and secretKeyStr the signed message.
        return HMAC256(key, secretKeyStr);
    }

}
