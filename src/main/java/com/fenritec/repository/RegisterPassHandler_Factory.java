/*
 * Builds RegisterPassHandler instances for the dependency graph: get() creates one with the
 * no-argument constructor, then sets its qrShopApiService through the members injector's static
 * helper. Each get() returns a new instance and asks the provider for the service again.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterPassHandler_Factory implements Factory<RegisterPassHandler> {
  private final Provider<QRShopApiService> qrShopApiServiceProvider;

  public RegisterPassHandler_Factory(Provider<QRShopApiService> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  @Override
  public RegisterPassHandler get() {
    // newInstance leaves the service field null, so the injection on the next line must run before
    // the handler is handed out.
    RegisterPassHandler instance = newInstance();
    RegisterPassHandler_MembersInjector.injectQrShopApiService(instance, qrShopApiServiceProvider.get());
    return instance;
  }

  public static RegisterPassHandler_Factory create(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    return new RegisterPassHandler_Factory(qrShopApiServiceProvider);
  }

  public static RegisterPassHandler newInstance() {
    return new RegisterPassHandler();
  }
}
