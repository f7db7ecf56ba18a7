/*
 * Computes SHA-256 digests of UTF-8 text and renders them as lowercase hex, two characters per
 * byte. hash256 passes a missing-algorithm exception up to the caller. sha256 hashes only its
 * second argument, logs a failure under the first and then returns an empty string.
 */
package com.fenritec.utils;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SecurityUtils {

    public static String bytesToHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        for (byte aByte : bytes) {
            // Adding 0x100 forces three hex digits whose leading 1 is dropped, so each byte keeps
            // its leading zero: 0x0A gives 266, then "10a", then "0a"; -1 masks to 255, then 511,
            // "1ff", "ff".
            builder.append(Integer.toString((aByte & 0xff) + 0x100, 16).substring(1));
        }
        return builder.toString();
    }

    public static String hash256(String string) throws NoSuchAlgorithmException, UnsupportedEncodingException {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        digest.update(string.getBytes(StandardCharsets.UTF_8));
        return bytesToHex(digest.digest());
    }

    /**
     * @param keyValue        - String, used as the log tag on failure
     * @param ImeiSecretValue - String
     * @return String of 256 hash
     */
    public static String sha256(String keyValue, String ImeiSecretValue) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hash = digest.digest(ImeiSecretValue.getBytes(StandardCharsets.UTF_8));
            StringBuilder hexString = new StringBuilder(hash.length);
            for (byte unit : hash) {
                String hex = Integer.toHexString(0xff & unit);
                if (hex.length() == 1) {
                    hexString.append('0');
                }
                hexString.append(hex);
            }
            return hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            ExceptionHandler.logD(keyValue, e);
        }
        return "";
    }
}
