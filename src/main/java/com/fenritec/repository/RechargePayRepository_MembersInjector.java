/*
 * Writes the API service field of an existing RechargePayRepository. injectMembers takes a service
 * from the provider and passes it to the static injectQrShopApiService, which the factory also
 * calls after creating an instance.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiServiceSc;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class RechargePayRepository_MembersInjector implements MembersInjector<RechargePayRepository> {
  private final Provider<QRShopApiServiceSc> qrShopApiServiceProvider;

  public RechargePayRepository_MembersInjector(
      Provider<QRShopApiServiceSc> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  public static MembersInjector<RechargePayRepository> create(
      Provider<QRShopApiServiceSc> qrShopApiServiceProvider) {
    return new RechargePayRepository_MembersInjector(qrShopApiServiceProvider);
  }

  @Override
  public void injectMembers(RechargePayRepository instance) {
    injectQrShopApiService(instance, qrShopApiServiceProvider.get());
  }

  /**
   * The annotation names the target field. The assignment works because the field is
   * package-visible and this class shares the package; a repeated call overwrites the earlier
   * service.
   */
  @InjectedFieldSignature("com.fenritec.repository.RechargePayRepository.qrShopApiService")
  public static void injectQrShopApiService(RechargePayRepository instance,
      QRShopApiServiceSc qrShopApiService) {
    instance.qrShopApiService = qrShopApiService;
  }
}
