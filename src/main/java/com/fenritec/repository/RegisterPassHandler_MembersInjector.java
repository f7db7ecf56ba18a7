/*
 * Sets the qrShopApiService field of an existing RegisterPassHandler. injectMembers reads the
 * provider at call time and passes the result to the static injectQrShopApiService, which the
 * factory also calls directly, so both paths write the field the same way.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiService;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class RegisterPassHandler_MembersInjector implements MembersInjector<RegisterPassHandler> {
  private final Provider<QRShopApiService> qrShopApiServiceProvider;

  public RegisterPassHandler_MembersInjector(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  public static MembersInjector<RegisterPassHandler> create(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    return new RegisterPassHandler_MembersInjector(qrShopApiServiceProvider);
  }

  @Override
  public void injectMembers(RegisterPassHandler instance) {
    injectQrShopApiService(instance, qrShopApiServiceProvider.get());
  }

  /**
   * The annotation names the field this helper writes; the plain assignment works because that
   * field is not private and this class is in the same package.
   */
  @InjectedFieldSignature("com.fenritec.repository.RegisterPassHandler.qrShopApiService")
  public static void injectQrShopApiService(RegisterPassHandler instance,
      QRShopApiService qrShopApiService) {
    instance.qrShopApiService = qrShopApiService;
  }
}
