package com.fenritec.application.dagger.crypto;

import android.util.Base64;

import com.fenritec.utils.ExceptionHandler;

import java.nio.charset.StandardCharsets;
import java.security.PrivateKey;

import javax.crypto.Cipher;

/**
 * Opens what the server encrypted with the app's public key: base64 text of RSA/ECB/PKCS1Padding
 * cipher text, decrypted with priv_key into UTF-8 text.
 */
public class RSAEncryption {

    private static final String TAG = RSAEncryption.class.getSimpleName();

    public PrivateKey priv_key;

    /** The plain text, or null when the text can't be opened with priv_key. */
    public String Decrypt(String encrypted) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, priv_key);
            byte[] plain = cipher.doFinal(Base64.decode(encrypted, Base64.DEFAULT));
            return new String(plain, StandardCharsets.UTF_8);
        } catch (Exception e) {
            ExceptionHandler.logD(TAG, e);
            return null;
        }
    }
}
