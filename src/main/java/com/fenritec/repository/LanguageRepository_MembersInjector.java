/*
 * Dagger members injector that writes a QRShopApiService into LanguageRepository's package-private
 * field. The factory uses the static helper directly, and injectMembers does the same for
 * instances created elsewhere.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiService;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class LanguageRepository_MembersInjector implements MembersInjector<LanguageRepository> {
  private final Provider<QRShopApiService> qrShopApiServiceProvider;

  public LanguageRepository_MembersInjector(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  public static MembersInjector<LanguageRepository> create(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    return new LanguageRepository_MembersInjector(qrShopApiServiceProvider);
  }

  @Override
  public void injectMembers(LanguageRepository instance) {
    // The provider is asked for a value on each injection, so the provider's scope decides whether
    // instances share one service.
    injectQrShopApiService(instance, qrShopApiServiceProvider.get());
  }

  @InjectedFieldSignature("com.fenritec.repository.LanguageRepository.qrShopApiService")
  public static void injectQrShopApiService(LanguageRepository instance,
      QRShopApiService qrShopApiService) {
    // This plain field write is possible only because the field is package-private and this class
    // shares its package.
    instance.qrShopApiService = qrShopApiService;
  }
}
