/*
 * Dagger members injector that writes a QRShopApiService into the package-private field of
 * IdentifyDataBillRepo. The factory calls the static helper directly, while injectMembers serves
 * an instance that was created elsewhere.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiService;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class IdentifyDataBillRepo_MembersInjector implements MembersInjector<IdentifyDataBillRepo> {
  private final Provider<QRShopApiService> qrShopApiServiceProvider;

  public IdentifyDataBillRepo_MembersInjector(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  public static MembersInjector<IdentifyDataBillRepo> create(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    return new IdentifyDataBillRepo_MembersInjector(qrShopApiServiceProvider);
  }

  @Override
  public void injectMembers(IdentifyDataBillRepo instance) {
    // The provider's get runs on every injection, so whether instances share one service depends
    // on how that provider is scoped.
    injectQrShopApiService(instance, qrShopApiServiceProvider.get());
  }

  @InjectedFieldSignature("com.fenritec.repository.IdentifyDataBillRepo.qrShopApiService")
  public static void injectQrShopApiService(IdentifyDataBillRepo instance,
      QRShopApiService qrShopApiService) {
    // A direct field write works because the field is package-private and this class is in the
    // same package.
    instance.qrShopApiService = qrShopApiService;
  }
}
