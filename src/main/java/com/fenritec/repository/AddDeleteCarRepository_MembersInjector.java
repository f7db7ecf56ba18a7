/*
 * Fills qrShopApiService on an AddDeleteCarRepository that was constructed elsewhere.
 * injectMembers takes a service from the provider and hands the write to
 * QRShopRepoInterface_MembersInjector, so the field is set the same way as in
 * AddDeleteCarRepository_Factory.get.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddDeleteCarRepository_MembersInjector implements MembersInjector<AddDeleteCarRepository> {
  private final Provider<QRShopApiService> qrShopApiServiceProvider;

  public AddDeleteCarRepository_MembersInjector(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  public static MembersInjector<AddDeleteCarRepository> create(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    return new AddDeleteCarRepository_MembersInjector(qrShopApiServiceProvider);
  }

  @Override
  public void injectMembers(AddDeleteCarRepository instance) {
    QRShopRepoInterface_MembersInjector.injectQrShopApiService(instance, qrShopApiServiceProvider.get());
  }
}
