/*
 * Sets the API service on an existing UpdateFeedbackStatusRepository. Each injectMembers call
 * takes one service from the stored provider and passes it to the static injectQrShopApiService,
 * which writes the field directly. A factory can call that static method itself after constructing
 * an instance.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiService;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class UpdateFeedbackStatusRepository_MembersInjector implements MembersInjector<UpdateFeedbackStatusRepository> {
  private final Provider<QRShopApiService> qrShopApiServiceProvider;

  public UpdateFeedbackStatusRepository_MembersInjector(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  public static MembersInjector<UpdateFeedbackStatusRepository> create(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    return new UpdateFeedbackStatusRepository_MembersInjector(qrShopApiServiceProvider);
  }

  @Override
  public void injectMembers(UpdateFeedbackStatusRepository instance) {
    // The provider is asked again on every call, so whether injected instances share one service
    // depends on how the provider is scoped.
    injectQrShopApiService(instance, qrShopApiServiceProvider.get());
  }

  @InjectedFieldSignature("com.fenritec.repository.UpdateFeedbackStatusRepository.qrShopApiService")
  public static void injectQrShopApiService(UpdateFeedbackStatusRepository instance,
      QRShopApiService qrShopApiService) {
    instance.qrShopApiService = qrShopApiService;
  }
}
