/*
 * Sets the qrShopApiService field of an existing SmsCheckDataHandler to a QRShopApiServiceSc.
 * injectMembers reads the provider at call time and delegates to the static
 * injectQrShopApiService, which the factory also calls directly.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiServiceSc;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class SmsCheckDataHandler_MembersInjector implements MembersInjector<SmsCheckDataHandler> {
  private final Provider<QRShopApiServiceSc> qrShopApiServiceProvider;

  public SmsCheckDataHandler_MembersInjector(
      Provider<QRShopApiServiceSc> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  public static MembersInjector<SmsCheckDataHandler> create(
      Provider<QRShopApiServiceSc> qrShopApiServiceProvider) {
    return new SmsCheckDataHandler_MembersInjector(qrShopApiServiceProvider);
  }

  @Override
  public void injectMembers(SmsCheckDataHandler instance) {
    injectQrShopApiService(instance, qrShopApiServiceProvider.get());
  }

  /**
   * The annotation names the field being written; the direct assignment depends on that field
   * being non-private and in this package.
   */
  @InjectedFieldSignature("com.fenritec.repository.SmsCheckDataHandler.qrShopApiService")
  public static void injectQrShopApiService(SmsCheckDataHandler instance,
      QRShopApiServiceSc qrShopApiService) {
    instance.qrShopApiService = qrShopApiService;
  }
}
