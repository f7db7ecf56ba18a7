/*
 * Creates DeleteMessageRepository instances for Dagger. get uses the no-argument constructor and
 * then injects qrShopApiService from the provider, because the repository receives that service
 * through a field rather than a constructor parameter.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteMessageRepository_Factory implements Factory<DeleteMessageRepository> {
  private final Provider<QRShopApiService> qrShopApiServiceProvider;

  public DeleteMessageRepository_Factory(Provider<QRShopApiService> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  @Override
  public DeleteMessageRepository get() {
    DeleteMessageRepository instance = newInstance();
    // Each get asks the provider again, so whether instances share a service depends on that
    // provider's scope.
    DeleteMessageRepository_MembersInjector.injectQrShopApiService(instance, qrShopApiServiceProvider.get());
    return instance;
  }

  public static DeleteMessageRepository_Factory create(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    return new DeleteMessageRepository_Factory(qrShopApiServiceProvider);
  }

  public static DeleteMessageRepository newInstance() {
    return new DeleteMessageRepository();
  }
}
