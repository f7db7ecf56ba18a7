/*
 * Assigns a QRShopApiService to CreditCardRepo's package-private field once the object exists.
 * injectMembers takes a service from its provider and passes it to the static
 * injectQrShopApiService, which the factory also calls directly. The direct field write works
 * because both classes share a package, and the annotation names the target field by its full
 * path.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiService;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class CreditCardRepo_MembersInjector implements MembersInjector<CreditCardRepo> {
  private final Provider<QRShopApiService> qrShopApiServiceProvider;

  public CreditCardRepo_MembersInjector(Provider<QRShopApiService> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  public static MembersInjector<CreditCardRepo> create(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    return new CreditCardRepo_MembersInjector(qrShopApiServiceProvider);
  }

  @Override
  public void injectMembers(CreditCardRepo instance) {
    injectQrShopApiService(instance, qrShopApiServiceProvider.get());
  }

  @InjectedFieldSignature("com.fenritec.repository.CreditCardRepo.qrShopApiService")
  public static void injectQrShopApiService(CreditCardRepo instance,
      QRShopApiService qrShopApiService) {
    instance.qrShopApiService = qrShopApiService;
  }
}
