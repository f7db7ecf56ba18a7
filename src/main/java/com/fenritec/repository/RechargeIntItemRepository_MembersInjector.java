/*
 * Assigns the QRShopApiServiceSc field of an existing RechargeIntItemRepository. injectMembers
 * takes a service from the Provider and passes it to the static setter, which the repository's
 * factory also calls directly after construction. The provider type differs from the one used by
 * the other repositories.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiServiceSc;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class RechargeIntItemRepository_MembersInjector implements MembersInjector<RechargeIntItemRepository> {
  private final Provider<QRShopApiServiceSc> qrShopApiServiceProvider;

  public RechargeIntItemRepository_MembersInjector(
      Provider<QRShopApiServiceSc> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  public static MembersInjector<RechargeIntItemRepository> create(
      Provider<QRShopApiServiceSc> qrShopApiServiceProvider) {
    return new RechargeIntItemRepository_MembersInjector(qrShopApiServiceProvider);
  }

  @Override
  public void injectMembers(RechargeIntItemRepository instance) {
    // The provider is queried again for every repository injected.
    injectQrShopApiService(instance, qrShopApiServiceProvider.get());
  }

  @InjectedFieldSignature("com.fenritec.repository.RechargeIntItemRepository.qrShopApiService")
  public static void injectQrShopApiService(RechargeIntItemRepository instance,
      QRShopApiServiceSc qrShopApiService) {
    // A package-visible field write that overwrites any service already stored.
    instance.qrShopApiService = qrShopApiService;
  }
}
