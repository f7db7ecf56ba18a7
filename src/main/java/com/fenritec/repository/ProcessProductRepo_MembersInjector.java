/*
 * Fills the service field of a ProcessProductRepo after it is constructed. That field is declared
 * on QRShopRepoInterface, so the work is handed to that type's static setter, which takes the
 * repository as a QRShopRepoInterface.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProcessProductRepo_MembersInjector implements MembersInjector<ProcessProductRepo> {
  private final Provider<QRShopApiService> qrShopApiServiceProvider;

  public ProcessProductRepo_MembersInjector(Provider<QRShopApiService> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  public static MembersInjector<ProcessProductRepo> create(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    return new ProcessProductRepo_MembersInjector(qrShopApiServiceProvider);
  }

  @Override
  public void injectMembers(ProcessProductRepo instance) {
    // The provider is queried on every call, so each repository gets whatever service the provider
    // returns at that moment.
    QRShopRepoInterface_MembersInjector.injectQrShopApiService(instance, qrShopApiServiceProvider.get());
  }
}
