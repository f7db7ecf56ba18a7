/*
 * Assigns the qrShopApiService field of a TravelCurrencyRepository that already exists.
 * injectMembers reads a value from the provider it holds, and the static method is shared with the
 * factory, so both paths write the field the same way.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiService;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class TravelCurrencyRepository_MembersInjector implements MembersInjector<TravelCurrencyRepository> {
  private final Provider<QRShopApiService> qrShopApiServiceProvider;

  public TravelCurrencyRepository_MembersInjector(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  public static MembersInjector<TravelCurrencyRepository> create(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    return new TravelCurrencyRepository_MembersInjector(qrShopApiServiceProvider);
  }

  @Override
  public void injectMembers(TravelCurrencyRepository instance) {
    injectQrShopApiService(instance, qrShopApiServiceProvider.get());
  }

  @InjectedFieldSignature("com.fenritec.repository.TravelCurrencyRepository.qrShopApiService")
  public static void injectQrShopApiService(TravelCurrencyRepository instance,
      QRShopApiService qrShopApiService) {
    // Direct field access works because the repo's @Inject field is package-private and this class
    // is in the same package.
    instance.qrShopApiService = qrShopApiService;
  }
}
