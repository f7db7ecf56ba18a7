/*
 * Dagger members injector for InsuranceRepository. It has no field helper of its own:
 * injectMembers hands the provided QRShopApiService to the QRShopRepoInterface_MembersInjector
 * helper.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InsuranceRepository_MembersInjector implements MembersInjector<InsuranceRepository> {
  private final Provider<QRShopApiService> qrShopApiServiceProvider;

  public InsuranceRepository_MembersInjector(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  public static MembersInjector<InsuranceRepository> create(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    return new InsuranceRepository_MembersInjector(qrShopApiServiceProvider);
  }

  @Override
  public void injectMembers(InsuranceRepository instance) {
    // A new value is taken from the provider on every call, so a repeat injection replaces any
    // service set earlier.
    QRShopRepoInterface_MembersInjector.injectQrShopApiService(instance, qrShopApiServiceProvider.get());
  }
}
