/*
 * Builds RegisterDataHandler instances for Dagger. get calls the no-argument constructor and then
 * sets the QRShopApiService field from the provider, so each call returns a new handler that is
 * ready for checkSms and firstRegister.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RegisterDataHandler_Factory implements Factory<RegisterDataHandler> {
  private final Provider<QRShopApiService> qrShopApiServiceProvider;

  public RegisterDataHandler_Factory(Provider<QRShopApiService> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  @Override
  public RegisterDataHandler get() {
    RegisterDataHandler instance = newInstance();
    // Must follow newInstance, because the service is injected into a field rather than passed to
    // the constructor.
    RegisterDataHandler_MembersInjector.injectQrShopApiService(instance, qrShopApiServiceProvider.get());
    return instance;
  }

  public static RegisterDataHandler_Factory create(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    return new RegisterDataHandler_Factory(qrShopApiServiceProvider);
  }

  public static RegisterDataHandler newInstance() {
    return new RegisterDataHandler();
  }
}
