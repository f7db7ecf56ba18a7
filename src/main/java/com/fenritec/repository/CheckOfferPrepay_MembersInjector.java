/*
 * Sets the package-private qrShopApiService field of a CheckOfferPrepay. It does this on an
 * existing instance through injectMembers, or through the static injectQrShopApiService that
 * CheckOfferPrepay_Factory calls after construction.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiServiceSc;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class CheckOfferPrepay_MembersInjector implements MembersInjector<CheckOfferPrepay> {
  private final Provider<QRShopApiServiceSc> qrShopApiServiceProvider;

  public CheckOfferPrepay_MembersInjector(
      Provider<QRShopApiServiceSc> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  public static MembersInjector<CheckOfferPrepay> create(
      Provider<QRShopApiServiceSc> qrShopApiServiceProvider) {
    return new CheckOfferPrepay_MembersInjector(qrShopApiServiceProvider);
  }

  @Override
  public void injectMembers(CheckOfferPrepay instance) {
    // Calls provider.get once per injection and passes the result to the static setter below.
    injectQrShopApiService(instance, qrShopApiServiceProvider.get());
  }

  @InjectedFieldSignature("com.fenritec.repository.CheckOfferPrepay.qrShopApiService")
  public static void injectQrShopApiService(CheckOfferPrepay instance,
      QRShopApiServiceSc qrShopApiService) {
    // A direct field write, which works because this class shares the package of CheckOfferPrepay.
    instance.qrShopApiService = qrShopApiService;
  }
}
