/*
 * Dagger factory for CryptoUtil. create returns one shared factory from a nested holder class that
 * loads on first use, and each get call builds a fresh CryptoUtil through newInstance.
 */
package com.fenritec.application.dagger.crypto;

import dagger.internal.Factory;

public final class CryptoUtil_Factory implements Factory<CryptoUtil> {
    public static CryptoUtil_Factory create() {
        return InstanceHolder.getInstance();
    }

    public static CryptoUtil newInstance() {
        return new CryptoUtil();
    }

    @Override
    public CryptoUtil get() {
        return newInstance();
    }

    private static final class InstanceHolder {
        private static final CryptoUtil_Factory INSTANCE = new CryptoUtil_Factory();

        static CryptoUtil_Factory getInstance() {
            return INSTANCE;
        }
    }
}
