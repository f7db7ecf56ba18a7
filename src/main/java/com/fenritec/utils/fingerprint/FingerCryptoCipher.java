/*
 * Prepares an AES/CBC/PKCS7 cipher backed by an Android Keystore key that needs user
 * authentication. Construction generates that key under a fixed alias. initCipher then loads it
 * and initialises the cipher for encryption, and getCipher returns that cipher. Setup failures set
 * failedInit, so initCipher returns false instead of throwing. getCipher stays null until
 * initCipher has created a cipher.
 */
package com.fenritec.utils.fingerprint;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import com.fenritec.utils.ExceptionHandler;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

public class FingerCryptoCipher {

    /**
     * Alias shared by generateKey and the key lookup in initCipher; both must use the same name.
     */
    private static final String KEY_NAME = "24payapp";

    private Cipher cipher;

    /**
     * Set when the generator cannot be obtained or key setup fails; initCipher checks it first and
     * gives up.
     */
    private boolean failedInit = false;

    private KeyGenerator keyGenerator;

    private KeyStore keyStore;

    /**
     * Any exception escaping generateKey is only logged, so construction itself does not fail.
     */
    public FingerCryptoCipher() {
        try {
            this.generateKey();
        } catch (Exception e) {
            ExceptionHandler.logD("TAG", e);
        }
    }

    protected void generateKey() {
        try {
            this.keyStore = KeyStore.getInstance("AndroidKeyStore");
        } catch (final Exception exc) {
            ExceptionHandler.logD("FingerCryptoCipher", exc);
        }

        try {
            this.keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES,
                    "AndroidKeyStore");
        } catch (final NoSuchAlgorithmException | NoSuchProviderException exc) {
            this.failedInit = true;
        }

        try {
            this.keyStore.load(null);
            // The key needs user authentication before use, and its block mode and padding must
            // match the transformation built in initCipher, or cipher.init rejects the key.
            this.keyGenerator.init(new KeyGenParameterSpec.Builder(KEY_NAME,
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT).setBlockModes(
                    KeyProperties.BLOCK_MODE_CBC).setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .build());
            // Key generation happens on each construction, not only when the alias is absent.
            this.keyGenerator.generateKey();
        } catch (final NoSuchAlgorithmException | InvalidAlgorithmParameterException | CertificateException | IOException exc) {
            this.failedInit = true;
        }
    }

    public Cipher getCipher() {

        return this.cipher;
    }

    public boolean initCipher() {

        // A failed key setup means there is no usable key, so the cipher is not even created.
        if (this.failedInit) {
            return false;
        }

        try {
            this.cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                    + KeyProperties.BLOCK_MODE_CBC + "/"
                    + KeyProperties.ENCRYPTION_PADDING_PKCS7);
        } catch (final NoSuchAlgorithmException | NoSuchPaddingException exc) {
            return false;
        }

        try {
            // The keystore is loaded again because initCipher may run on any instance after
            // construction.
            this.keyStore.load(null);

            // A null password is passed, as Android Keystore entries are read without one.
            final SecretKey secretKey = (SecretKey) this.keyStore.getKey(KEY_NAME, null);
            // Only encryption mode is prepared. If lookup or init fails, false is returned, but
            // the cipher field still holds the created, uninitialised cipher.
            this.cipher.init(Cipher.ENCRYPT_MODE, secretKey);

            return true;
        } catch (final KeyStoreException | CertificateException | UnrecoverableKeyException | IOException | NoSuchAlgorithmException | InvalidKeyException exc) {
            return false;
        }
    }
}
