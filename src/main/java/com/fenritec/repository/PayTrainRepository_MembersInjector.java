/*
 * Injects the QRShopApiService into an already-constructed PayTrainRepository. injectMembers reads
 * the provider once per call and delegates to the static injectQrShopApiService. The factory uses
 * that same method, so a repository built either way ends up with its field set the same way.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiService;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class PayTrainRepository_MembersInjector implements MembersInjector<PayTrainRepository> {
  private final Provider<QRShopApiService> qrShopApiServiceProvider;

  public PayTrainRepository_MembersInjector(Provider<QRShopApiService> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  public static MembersInjector<PayTrainRepository> create(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    return new PayTrainRepository_MembersInjector(qrShopApiServiceProvider);
  }

  @Override
  public void injectMembers(PayTrainRepository instance) {
    injectQrShopApiService(instance, qrShopApiServiceProvider.get());
  }

  /**
   * Plain assignment to the package-visible field; a second call replaces the earlier service.
   */
  @InjectedFieldSignature("com.fenritec.repository.PayTrainRepository.qrShopApiService")
  public static void injectQrShopApiService(PayTrainRepository instance,
      QRShopApiService qrShopApiService) {
    instance.qrShopApiService = qrShopApiService;
  }
}
