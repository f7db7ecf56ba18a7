/*
 * Writes the QRShopApiServiceSc dependency into a ConfirmRechargeRepository. It does this for an
 * existing object through injectMembers, which draws one service from the stored provider per
 * call, or through the static injectQrShopApiService used by ConfirmRechargeRepository_Factory.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiServiceSc;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ConfirmRechargeRepository_MembersInjector implements MembersInjector<ConfirmRechargeRepository> {
  private final Provider<QRShopApiServiceSc> qrShopApiServiceProvider;

  public ConfirmRechargeRepository_MembersInjector(
      Provider<QRShopApiServiceSc> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  public static MembersInjector<ConfirmRechargeRepository> create(
      Provider<QRShopApiServiceSc> qrShopApiServiceProvider) {
    return new ConfirmRechargeRepository_MembersInjector(qrShopApiServiceProvider);
  }

  @Override
  public void injectMembers(ConfirmRechargeRepository instance) {
    injectQrShopApiService(instance, qrShopApiServiceProvider.get());
  }

  /**
   * The annotation records the full name of the field this method sets.
   */
  @InjectedFieldSignature("com.fenritec.repository.ConfirmRechargeRepository.qrShopApiService")
  public static void injectQrShopApiService(ConfirmRechargeRepository instance,
      QRShopApiServiceSc qrShopApiService) {
    // A plain field write. The field is package-private, so this class must share its package.
    instance.qrShopApiService = qrShopApiService;
  }
}
