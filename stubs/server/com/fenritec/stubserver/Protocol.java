/*
 * Part of the stub backend: the app's wire protocol as EncryptionInterceptor and CryptoUtil speak it.
 * Six endpoints carry bodies encrypted in the JNCryptor (RNCryptor v3, password-based) format,
 * base64-encoded; the password is the shared key0, or for loginext/FirstPIN/updatepass the
 * session seed when the app holds a 49-character one. Every request is signed:
 * Sign = hex SHA-256 of Data + key0 [+ seed] + plain body.
 */
package com.fenritec.stubserver;

import org.cryptonode.jncryptor.AES256JNCryptor;
import org.cryptonode.jncryptor.CryptorException;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.Set;

public class Protocol {

    /** The key that the app's NetworkModuleSingleton hands its interceptor. */
    public static final String KEY0 = System.getProperty("stub.key0", "ENCRYPTION_KEY_PLACEHOLDER");
    static final Set<String> ENCRYPTED = Set.of("loginext", "FirstRegister", "RegisterPhone", "CheckSMS", "FirstPIN", "updatepass");
    static final Set<String> REGISTER = Set.of("FirstRegister", "RegisterPhone", "CheckSMS");

    static boolean isEncrypted(String endpoint) {
        return ENCRYPTED.contains(endpoint);
    }

    /** key0 or the user's seed, whichever opens the body; null when neither does. */
    static String keyThatOpens(String body, String endpoint, State.User user) {
        if (tryDecrypt(body, KEY0)) return KEY0;
        if (!REGISTER.contains(endpoint) && user != null && user.seed != null && tryDecrypt(body, user.seed)) {
            return user.seed;
        }
        return null;
    }

    private static boolean tryDecrypt(String body, String key) {
        try {
            decrypt(body, key);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    public static String decrypt(String base64, String key) {
        try {
            byte[] data = Base64.getMimeDecoder().decode(base64.trim());
            return new String(new AES256JNCryptor().decryptData(data, key.toCharArray()), StandardCharsets.UTF_8);
        } catch (CryptorException | IllegalArgumentException e) {
            throw new IllegalStateException("can't decrypt", e);
        }
    }

    public static String encrypt(String plain, String key) {
        try {
            return Base64.getEncoder().encodeToString(
                    new AES256JNCryptor().encryptData(plain.getBytes(StandardCharsets.UTF_8), key.toCharArray()));
        } catch (CryptorException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The request's Sign matches Data + key0 + body, or Data + key0 + seed + body with the seed
     * that the server gave this phone. A request without the headers is not signed by the app and
     * is refused.
     */
    static boolean signatureHolds(String data, String sign, String body, String endpoint, State.User user) {
        if (data == null || sign == null) return false;
        if (sign.equals(sha256(data + KEY0 + body))) return true;
        return user != null && user.seed != null && sign.equals(sha256(data + KEY0 + user.seed + body));
    }

    public static String sha256(String text) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
