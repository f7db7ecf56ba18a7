/*
 * Sets the qrShopApiService field on a HistoryRepository. injectMembers pulls the value from the
 * held provider, and the static injectQrShopApiService takes a ready service, which is the form
 * the factory uses.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiService;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class HistoryRepository_MembersInjector implements MembersInjector<HistoryRepository> {
  private final Provider<QRShopApiService> qrShopApiServiceProvider;

  public HistoryRepository_MembersInjector(Provider<QRShopApiService> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  public static MembersInjector<HistoryRepository> create(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    return new HistoryRepository_MembersInjector(qrShopApiServiceProvider);
  }

  @Override
  public void injectMembers(HistoryRepository instance) {
    // Looks up the provider on each call, replacing a service injected earlier.
    injectQrShopApiService(instance, qrShopApiServiceProvider.get());
  }

  @InjectedFieldSignature("com.fenritec.repository.HistoryRepository.qrShopApiService")
  public static void injectQrShopApiService(HistoryRepository instance,
      QRShopApiService qrShopApiService) {
    // Assigns the field directly; this is possible because the field has package access and this
    // class is in the same package.
    instance.qrShopApiService = qrShopApiService;
  }
}
