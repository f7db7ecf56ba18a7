/*
 * Builds LoginDataHandler instances for Dagger. get creates one through the no-argument
 * constructor and then sets its qrShopApiService field through the members injector, taking a
 * fresh value from the provider on every call. create only wraps the provider, and newInstance
 * returns an instance with no injection.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginDataHandler_Factory implements Factory<LoginDataHandler> {
  private final Provider<QRShopApiService> qrShopApiServiceProvider;

  public LoginDataHandler_Factory(Provider<QRShopApiService> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  @Override
  public LoginDataHandler get() {
    LoginDataHandler instance = newInstance();
    // The service is not a constructor parameter, so it has to be written after construction and
    // before the instance is returned.
    LoginDataHandler_MembersInjector.injectQrShopApiService(instance, qrShopApiServiceProvider.get());
    return instance;
  }

  public static LoginDataHandler_Factory create(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    return new LoginDataHandler_Factory(qrShopApiServiceProvider);
  }

  public static LoginDataHandler newInstance() {
    return new LoginDataHandler();
  }
}
