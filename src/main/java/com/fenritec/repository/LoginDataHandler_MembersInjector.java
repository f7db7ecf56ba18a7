/*
 * Sets the qrShopApiService field of an existing LoginDataHandler. injectMembers takes a value
 * from the stored provider and passes it to the static injectQrShopApiService. The factory calls
 * that same static method directly, so both paths write the field the same way. The annotation
 * names the field that method fills.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiService;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class LoginDataHandler_MembersInjector implements MembersInjector<LoginDataHandler> {
  private final Provider<QRShopApiService> qrShopApiServiceProvider;

  public LoginDataHandler_MembersInjector(Provider<QRShopApiService> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  public static MembersInjector<LoginDataHandler> create(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    return new LoginDataHandler_MembersInjector(qrShopApiServiceProvider);
  }

  @Override
  public void injectMembers(LoginDataHandler instance) {
    injectQrShopApiService(instance, qrShopApiServiceProvider.get());
  }

  @InjectedFieldSignature("com.fenritec.repository.LoginDataHandler.qrShopApiService")
  public static void injectQrShopApiService(LoginDataHandler instance,
      QRShopApiService qrShopApiService) {
    // A direct field write, possible because the field has package access and this class is in the
    // same package.
    instance.qrShopApiService = qrShopApiService;
  }
}
