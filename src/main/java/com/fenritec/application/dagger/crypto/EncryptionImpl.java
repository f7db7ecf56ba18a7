/*
 * CryptoStrategy implementation that passes encrypt and decrypt unchanged to the static CryptoUtil
 * helpers, so its output is Base64-wrapped JNCryptor ciphertext.
 */
package com.fenritec.application.dagger.crypto;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.cryptonode.jncryptor.CryptorException;

@Singleton
public class EncryptionImpl implements CryptoStrategy {
    @Inject
    public EncryptionImpl() {
    }

    @Override
    public String encrypt(String data, String password) throws CryptorException {
        return CryptoUtil.encrypt(data, password);
    }

    @Override
    public String decrypt(String data, String password) throws CryptorException {
        return CryptoUtil.decrypt(data, password);
    }
}
