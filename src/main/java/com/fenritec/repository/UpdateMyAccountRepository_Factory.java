/*
 * Creates UpdateMyAccountRepository instances. get() builds one with the no-argument constructor,
 * then sets its API service through the static injector of QRShopRepoInterface rather than one of
 * its own, taking a fresh service from the provider each time.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateMyAccountRepository_Factory implements Factory<UpdateMyAccountRepository> {
  private final Provider<QRShopApiService> qrShopApiServiceProvider;

  public UpdateMyAccountRepository_Factory(Provider<QRShopApiService> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  @Override
  public UpdateMyAccountRepository get() {
    UpdateMyAccountRepository instance = newInstance();
    // The service is set after construction, so the constructor itself cannot use it.
    QRShopRepoInterface_MembersInjector.injectQrShopApiService(instance, qrShopApiServiceProvider.get());
    return instance;
  }

  public static UpdateMyAccountRepository_Factory create(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    return new UpdateMyAccountRepository_Factory(qrShopApiServiceProvider);
  }

  public static UpdateMyAccountRepository newInstance() {
    return new UpdateMyAccountRepository();
  }
}
