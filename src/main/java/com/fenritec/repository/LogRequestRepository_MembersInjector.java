/*
 * Dagger members injector that writes a QRShopApiServiceSc into LogRequestRepository's
 * package-private field. The factory calls the static helper directly; injectMembers serves
 * instances built elsewhere.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiServiceSc;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class LogRequestRepository_MembersInjector implements MembersInjector<LogRequestRepository> {
  private final Provider<QRShopApiServiceSc> qrShopApiServiceProvider;

  public LogRequestRepository_MembersInjector(
      Provider<QRShopApiServiceSc> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  public static MembersInjector<LogRequestRepository> create(
      Provider<QRShopApiServiceSc> qrShopApiServiceProvider) {
    return new LogRequestRepository_MembersInjector(qrShopApiServiceProvider);
  }

  @Override
  public void injectMembers(LogRequestRepository instance) {
    // The provider is asked for a value on every injection, so the provider's scope decides
    // whether instances share one service.
    injectQrShopApiService(instance, qrShopApiServiceProvider.get());
  }

  @InjectedFieldSignature("com.fenritec.repository.LogRequestRepository.qrShopApiService")
  public static void injectQrShopApiService(LogRequestRepository instance,
      QRShopApiServiceSc qrShopApiService) {
    // A direct assignment works because the field is package-private and this class is in the same
    // package.
    instance.qrShopApiService = qrShopApiService;
  }
}
