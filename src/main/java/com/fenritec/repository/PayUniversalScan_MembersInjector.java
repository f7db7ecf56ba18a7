/*
 * Supplies the QRShopApiServiceSc field of an existing PayUniversalScan. injectMembers fetches one
 * service from the provider per call and passes it to the static injectQrShopApiService. The
 * factory calls that method directly, so both paths assign the field the same way.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiServiceSc;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class PayUniversalScan_MembersInjector implements MembersInjector<PayUniversalScan> {
  private final Provider<QRShopApiServiceSc> qrShopApiServiceProvider;

  public PayUniversalScan_MembersInjector(
      Provider<QRShopApiServiceSc> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  public static MembersInjector<PayUniversalScan> create(
      Provider<QRShopApiServiceSc> qrShopApiServiceProvider) {
    return new PayUniversalScan_MembersInjector(qrShopApiServiceProvider);
  }

  @Override
  public void injectMembers(PayUniversalScan instance) {
    injectQrShopApiService(instance, qrShopApiServiceProvider.get());
  }

  /**
   * Direct assignment to the package-visible field; calling it again replaces the earlier service.
   */
  @InjectedFieldSignature("com.fenritec.repository.PayUniversalScan.qrShopApiService")
  public static void injectQrShopApiService(PayUniversalScan instance,
      QRShopApiServiceSc qrShopApiService) {
    instance.qrShopApiService = qrShopApiService;
  }
}
