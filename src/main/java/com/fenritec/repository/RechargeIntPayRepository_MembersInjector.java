/*
 * Fills the API service field of an existing RechargeIntPayRepository. injectMembers takes a
 * service from the provider and passes it to the static injectQrShopApiService, which the factory
 * also calls directly.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiServiceSc;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class RechargeIntPayRepository_MembersInjector implements MembersInjector<RechargeIntPayRepository> {
  private final Provider<QRShopApiServiceSc> qrShopApiServiceProvider;

  public RechargeIntPayRepository_MembersInjector(
      Provider<QRShopApiServiceSc> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  public static MembersInjector<RechargeIntPayRepository> create(
      Provider<QRShopApiServiceSc> qrShopApiServiceProvider) {
    return new RechargeIntPayRepository_MembersInjector(qrShopApiServiceProvider);
  }

  @Override
  public void injectMembers(RechargeIntPayRepository instance) {
    injectQrShopApiService(instance, qrShopApiServiceProvider.get());
  }

  /**
   * The annotation names the field this method writes. The assignment compiles because the field
   * is package-visible and this class shares its package; a second call replaces the earlier
   * service.
   */
  @InjectedFieldSignature("com.fenritec.repository.RechargeIntPayRepository.qrShopApiService")
  public static void injectQrShopApiService(RechargeIntPayRepository instance,
      QRShopApiServiceSc qrShopApiService) {
    instance.qrShopApiService = qrShopApiService;
  }
}
