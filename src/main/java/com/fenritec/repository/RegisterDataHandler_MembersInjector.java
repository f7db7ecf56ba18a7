/*
 * Sets the qrShopApiService field of an existing RegisterDataHandler from a Provider. Dagger uses
 * it for field injection, and RegisterDataHandler_Factory calls its static injectQrShopApiService
 * right after construction.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiService;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RegisterDataHandler_MembersInjector implements MembersInjector<RegisterDataHandler> {
  private final Provider<QRShopApiService> qrShopApiServiceProvider;

  public RegisterDataHandler_MembersInjector(Provider<QRShopApiService> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  public static MembersInjector<RegisterDataHandler> create(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    return new RegisterDataHandler_MembersInjector(qrShopApiServiceProvider);
  }

  @Override
  public void injectMembers(RegisterDataHandler instance) {
    injectQrShopApiService(instance, qrShopApiServiceProvider.get());
  }

  // The field is assigned directly, so this class must stay in the handler's package. The
  // annotation records the exact field name, which must match if that field is renamed.
  @InjectedFieldSignature("com.fenritec.repository.RegisterDataHandler.qrShopApiService")
  public static void injectQrShopApiService(RegisterDataHandler instance,
      QRShopApiService qrShopApiService) {
    instance.qrShopApiService = qrShopApiService;
  }
}
