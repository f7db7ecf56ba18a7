package com.fenritec.repository;

import com.fenritec.api.QRShopApiServiceSc;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a repository and sets its service from the provider on every get() call.
 */
public final class RechargeOfferRepository_Factory implements Factory<RechargeOfferRepository> {
  private final Provider<QRShopApiServiceSc> qrShopApiServiceProvider;

  public RechargeOfferRepository_Factory(
      Provider<QRShopApiServiceSc> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  @Override
  public RechargeOfferRepository get() {
    RechargeOfferRepository instance = newInstance();
    // The service field is unset before this line. An instance from newInstance alone needs this
    // call before rechargeOffer.
    RechargeOfferRepository_MembersInjector.injectQrShopApiService(instance, qrShopApiServiceProvider.get());
    return instance;
  }

  public static RechargeOfferRepository_Factory create(
      Provider<QRShopApiServiceSc> qrShopApiServiceProvider) {
    return new RechargeOfferRepository_Factory(qrShopApiServiceProvider);
  }

  public static RechargeOfferRepository newInstance() {
    return new RechargeOfferRepository();
  }
}
