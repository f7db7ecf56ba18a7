/*
 * Builds DeleteAccountRepository instances for Dagger. get calls the no-argument constructor and
 * then fills the qrShopApiService field from the provider, because the repository receives its
 * service by field injection rather than through the constructor.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteAccountRepository_Factory implements Factory<DeleteAccountRepository> {
  private final Provider<QRShopApiService> qrShopApiServiceProvider;

  public DeleteAccountRepository_Factory(Provider<QRShopApiService> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  @Override
  public DeleteAccountRepository get() {
    DeleteAccountRepository instance = newInstance();
    // The provider is asked again on every get, so whether instances share one service depends on
    // that provider's scope.
    DeleteAccountRepository_MembersInjector.injectQrShopApiService(instance, qrShopApiServiceProvider.get());
    return instance;
  }

  public static DeleteAccountRepository_Factory create(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    return new DeleteAccountRepository_Factory(qrShopApiServiceProvider);
  }

  public static DeleteAccountRepository newInstance() {
    return new DeleteAccountRepository();
  }
}
