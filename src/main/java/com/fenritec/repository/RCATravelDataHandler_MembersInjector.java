/*
 * Assigns the service field of an existing RCATravelDataHandler. injectMembers takes a service
 * from the Provider and passes it to the static setter, and the handler's factory calls that
 * setter directly right after construction.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiService;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class RCATravelDataHandler_MembersInjector implements MembersInjector<RCATravelDataHandler> {
  private final Provider<QRShopApiService> qrShopApiServiceProvider;

  public RCATravelDataHandler_MembersInjector(Provider<QRShopApiService> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  public static MembersInjector<RCATravelDataHandler> create(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    return new RCATravelDataHandler_MembersInjector(qrShopApiServiceProvider);
  }

  @Override
  public void injectMembers(RCATravelDataHandler instance) {
    // The provider is queried on each call, so injecting two handlers can give them different
    // services if the provider returns new ones.
    injectQrShopApiService(instance, qrShopApiServiceProvider.get());
  }

  @InjectedFieldSignature("com.fenritec.repository.RCATravelDataHandler.qrShopApiService")
  public static void injectQrShopApiService(RCATravelDataHandler instance,
      QRShopApiService qrShopApiService) {
    // Works because the target field is package-visible; any value already there is overwritten.
    instance.qrShopApiService = qrShopApiService;
  }
}
