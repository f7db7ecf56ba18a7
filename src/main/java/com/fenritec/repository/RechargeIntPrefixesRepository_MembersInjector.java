/*
 * Sets the API service field of an existing RechargeIntPrefixesRepository. injectMembers takes a
 * service from the provider and hands it to the static injectQrShopApiService, which the factory
 * also calls after constructing an instance.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiServiceSc;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class RechargeIntPrefixesRepository_MembersInjector implements MembersInjector<RechargeIntPrefixesRepository> {
  private final Provider<QRShopApiServiceSc> qrShopApiServiceProvider;

  public RechargeIntPrefixesRepository_MembersInjector(
      Provider<QRShopApiServiceSc> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  public static MembersInjector<RechargeIntPrefixesRepository> create(
      Provider<QRShopApiServiceSc> qrShopApiServiceProvider) {
    return new RechargeIntPrefixesRepository_MembersInjector(qrShopApiServiceProvider);
  }

  @Override
  public void injectMembers(RechargeIntPrefixesRepository instance) {
    injectQrShopApiService(instance, qrShopApiServiceProvider.get());
  }

  /**
   * The annotation names the field written here. Direct assignment works because the field is
   * package-visible and this class is in the same package; calling it again simply replaces the
   * service.
   */
  @InjectedFieldSignature("com.fenritec.repository.RechargeIntPrefixesRepository.qrShopApiService")
  public static void injectQrShopApiService(RechargeIntPrefixesRepository instance,
      QRShopApiServiceSc qrShopApiService) {
    instance.qrShopApiService = qrShopApiService;
  }
}
