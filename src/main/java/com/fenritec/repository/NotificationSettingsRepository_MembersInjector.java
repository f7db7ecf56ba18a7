/*
 * Sets the qrShopApiService field of an existing NotificationSettingsRepository. injectMembers
 * pulls a value from the stored provider and calls the static injectQrShopApiService. The factory
 * also calls that static method, so construction and later member injection fill the field
 * identically. The annotation records which field is written.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiService;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class NotificationSettingsRepository_MembersInjector implements MembersInjector<NotificationSettingsRepository> {
  private final Provider<QRShopApiService> qrShopApiServiceProvider;

  public NotificationSettingsRepository_MembersInjector(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  public static MembersInjector<NotificationSettingsRepository> create(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    return new NotificationSettingsRepository_MembersInjector(qrShopApiServiceProvider);
  }

  @Override
  public void injectMembers(NotificationSettingsRepository instance) {
    injectQrShopApiService(instance, qrShopApiServiceProvider.get());
  }

  @InjectedFieldSignature("com.fenritec.repository.NotificationSettingsRepository.qrShopApiService")
  public static void injectQrShopApiService(NotificationSettingsRepository instance,
      QRShopApiService qrShopApiService) {
    // A direct write that relies on the field having package access and this class sharing its
    // package.
    instance.qrShopApiService = qrShopApiService;
  }
}
