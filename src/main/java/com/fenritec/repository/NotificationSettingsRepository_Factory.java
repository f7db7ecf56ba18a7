/*
 * Creates NotificationSettingsRepository instances for Dagger. get calls the no-argument
 * constructor, then sets qrShopApiService through the matching members injector with a value taken
 * from the provider on that call. create only wraps the provider, and newInstance returns an
 * instance whose service field is still unset.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationSettingsRepository_Factory implements Factory<NotificationSettingsRepository> {
  private final Provider<QRShopApiService> qrShopApiServiceProvider;

  public NotificationSettingsRepository_Factory(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  @Override
  public NotificationSettingsRepository get() {
    NotificationSettingsRepository instance = newInstance();
    // Injection must follow construction because the service is a field, not a constructor
    // parameter.
    NotificationSettingsRepository_MembersInjector.injectQrShopApiService(instance, qrShopApiServiceProvider.get());
    return instance;
  }

  public static NotificationSettingsRepository_Factory create(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    return new NotificationSettingsRepository_Factory(qrShopApiServiceProvider);
  }

  public static NotificationSettingsRepository newInstance() {
    return new NotificationSettingsRepository();
  }
}
