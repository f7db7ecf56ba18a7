/*
 * Dagger factory for EncryptionImpl, which has no dependencies. create returns one shared factory
 * held in a nested class that loads on first use, and get constructs a new EncryptionImpl on every
 * call.
 */
package com.fenritec.application.dagger.crypto;

import dagger.internal.Factory;

public final class EncryptionImpl_Factory implements Factory<EncryptionImpl> {
    public static EncryptionImpl_Factory create() {
        return InstanceHolder.getInstance();
    }

    public static EncryptionImpl newInstance() {
        return new EncryptionImpl();
    }

    @Override
    public EncryptionImpl get() {
        return newInstance();
    }

    private static final class InstanceHolder {
        private static final EncryptionImpl_Factory INSTANCE = new EncryptionImpl_Factory();

        static EncryptionImpl_Factory getInstance() {
            return INSTANCE;
        }
    }
}
