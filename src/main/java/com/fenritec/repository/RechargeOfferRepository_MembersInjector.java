package com.fenritec.repository;

import com.fenritec.api.QRShopApiServiceSc;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Fills the service field of an existing repository from the provider.
 */
public final class RechargeOfferRepository_MembersInjector implements MembersInjector<RechargeOfferRepository> {
  private final Provider<QRShopApiServiceSc> qrShopApiServiceProvider;

  public RechargeOfferRepository_MembersInjector(
      Provider<QRShopApiServiceSc> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  public static MembersInjector<RechargeOfferRepository> create(
      Provider<QRShopApiServiceSc> qrShopApiServiceProvider) {
    return new RechargeOfferRepository_MembersInjector(qrShopApiServiceProvider);
  }

  @Override
  public void injectMembers(RechargeOfferRepository instance) {
    injectQrShopApiService(instance, qrShopApiServiceProvider.get());
  }

  /**
   * Writes the field directly, so qrShopApiService must stay non-private and in this package. The
   * annotation string names that field.
   */
  @InjectedFieldSignature("com.fenritec.repository.RechargeOfferRepository.qrShopApiService")
  public static void injectQrShopApiService(RechargeOfferRepository instance,
      QRShopApiServiceSc qrShopApiService) {
    instance.qrShopApiService = qrShopApiService;
  }
}
