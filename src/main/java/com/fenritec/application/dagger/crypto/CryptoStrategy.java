/*
 * Contract for turning a string into ciphertext and back again with a password.
 */
package com.fenritec.application.dagger.crypto;

public interface CryptoStrategy {
    String encrypt(String data, String password) throws Exception;

    String decrypt(String data, String password) throws Exception;
}
