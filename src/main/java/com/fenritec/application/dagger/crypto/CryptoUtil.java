/*
 * Static helpers for password-based AES-256 string encryption with JNCryptor, plus a reader that
 * turns an OkHttp request body into text. encrypt and decrypt are inverses: encrypt turns UTF-8
 * text into JNCryptor ciphertext wrapped in Base64, and decrypt expects that Base64 form back.
 */
package com.fenritec.application.dagger.crypto;

import android.util.Base64;
import android.util.Log;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.RequestBody;

import okio.Buffer;

import org.cryptonode.jncryptor.AES256JNCryptor;
import org.cryptonode.jncryptor.CryptorException;

@Singleton
public class CryptoUtil {
    @Inject
    public CryptoUtil() {
    }

    /**
     * Needs the same password that encrypt used; the JNCryptor call reports failures as
     * CryptorException.
     */
    public static String decrypt(String data, String password) throws CryptorException {
        byte[] cipherText = new byte[0];
        try {
            cipherText = Base64.decode(data.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
        } catch (Exception e) {
            Log.d("", "decrypt: ");
        }
        byte[] plainText = new AES256JNCryptor().decryptData(cipherText, password.toCharArray());
        return new String(plainText);
    }

    public static String encrypt(String data, String password) throws CryptorException {
        byte[] encryptData = new AES256JNCryptor().encryptData(data.getBytes(StandardCharsets.UTF_8), password.toCharArray());
        return new String(Base64.encode(encryptData, Base64.DEFAULT));
    }

    /**
     * Copies the whole body into an in-memory okio Buffer and decodes it as UTF-8, so the body is
     * held fully in memory.
     */
    public static String requestBodyToString(RequestBody requestBody) throws IOException {
        Buffer buffer = new Buffer();
        requestBody.writeTo(buffer);
        return buffer.readUtf8();
    }
}
