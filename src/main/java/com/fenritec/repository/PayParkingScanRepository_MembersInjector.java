/*
 * Supplies the QRShopApiService field of an existing PayParkingScanRepository. injectMembers pulls
 * one service from the provider per call and hands it to the static injectQrShopApiService. The
 * factory calls that same method directly, so both construction paths set the field identically.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiService;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class PayParkingScanRepository_MembersInjector implements MembersInjector<PayParkingScanRepository> {
  private final Provider<QRShopApiService> qrShopApiServiceProvider;

  public PayParkingScanRepository_MembersInjector(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  public static MembersInjector<PayParkingScanRepository> create(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    return new PayParkingScanRepository_MembersInjector(qrShopApiServiceProvider);
  }

  @Override
  public void injectMembers(PayParkingScanRepository instance) {
    injectQrShopApiService(instance, qrShopApiServiceProvider.get());
  }

  /**
   * Writes the package-visible field directly, so it only works from this package; any earlier
   * value is overwritten.
   */
  @InjectedFieldSignature("com.fenritec.repository.PayParkingScanRepository.qrShopApiService")
  public static void injectQrShopApiService(PayParkingScanRepository instance,
      QRShopApiService qrShopApiService) {
    instance.qrShopApiService = qrShopApiService;
  }
}
