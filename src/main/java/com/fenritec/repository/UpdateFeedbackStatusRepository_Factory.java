/*
 * Creates UpdateFeedbackStatusRepository objects for Dagger. Each get runs the empty constructor,
 * then sets the API service through the members injector, pulling a value from the provider on
 * every call.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateFeedbackStatusRepository_Factory implements Factory<UpdateFeedbackStatusRepository> {
  private final Provider<QRShopApiService> qrShopApiServiceProvider;

  public UpdateFeedbackStatusRepository_Factory(Provider<QRShopApiService> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  @Override
  public UpdateFeedbackStatusRepository get() {
    UpdateFeedbackStatusRepository instance = newInstance();
    // The constructor leaves the service unset, so this step is what lets updateFeedbackStatus
    // reach the server; without it the field stays null.
    UpdateFeedbackStatusRepository_MembersInjector.injectQrShopApiService(instance, qrShopApiServiceProvider.get());
    return instance;
  }

  public static UpdateFeedbackStatusRepository_Factory create(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    return new UpdateFeedbackStatusRepository_Factory(qrShopApiServiceProvider);
  }

  public static UpdateFeedbackStatusRepository newInstance() {
    return new UpdateFeedbackStatusRepository();
  }
}
