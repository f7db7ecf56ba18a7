/*
 * Creates RCATravelDataHandler instances for the injection graph. get() calls the no-argument
 * constructor and then fills the service field through the members injector's static setter. Every
 * get() returns a new handler with a service freshly taken from the provider.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RCATravelDataHandler_Factory implements Factory<RCATravelDataHandler> {
  private final Provider<QRShopApiService> qrShopApiServiceProvider;

  public RCATravelDataHandler_Factory(Provider<QRShopApiService> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  @Override
  public RCATravelDataHandler get() {
    RCATravelDataHandler instance = newInstance();
    // Injection happens before the return, so callers never receive a handler whose service is
    // null.
    RCATravelDataHandler_MembersInjector.injectQrShopApiService(instance, qrShopApiServiceProvider.get());
    return instance;
  }

  public static RCATravelDataHandler_Factory create(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    return new RCATravelDataHandler_Factory(qrShopApiServiceProvider);
  }

  public static RCATravelDataHandler newInstance() {
    return new RCATravelDataHandler();
  }
}
