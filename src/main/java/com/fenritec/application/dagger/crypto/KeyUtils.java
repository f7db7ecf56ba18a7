package com.fenritec.application.dagger.crypto;

import android.util.Base64;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;

/**
 * The app's RSA key pair. Its public key goes to the server with the SMS check (as PEM), and the
 * server sends the session seed back encrypted with it; only the private key held here can open
 * it. The pair lives for the process: QrShop creates it at start when there is none.
 */
public class KeyUtils {

    private static final int KEY_SIZE = 2048;
    private static KeyPair keyPair;

    /** The private key, or null while no pair has been created. */
    public static synchronized PrivateKey getRSAKey() {
        return keyPair == null ? null : keyPair.getPrivate();
    }

    /** Creates a new pair, replacing any earlier one. */
    public static synchronized void CreateKeyRSA() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(KEY_SIZE);
            keyPair = generator.generateKeyPair();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The public key of the pair. The alias names the key the app asks for; there is one pair, and
     * it is created here when QrShop has not created it yet.
     */
    public static synchronized PublicKey getRSAPublicKey(String alias) {
        if (keyPair == null) {
            CreateKeyRSA();
        }
        return keyPair.getPublic();
    }

    /** The key in PEM form: its X.509 encoding in base64 between the PUBLIC KEY markers. */
    public static String toPEM(PublicKey publicKey) {
        return "-----BEGIN PUBLIC KEY-----\n"
                + Base64.encodeToString(publicKey.getEncoded(), Base64.DEFAULT)
                + "-----END PUBLIC KEY-----\n";
    }
}
