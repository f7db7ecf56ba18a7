/*
 * Builds EmoneyRepository instances for Dagger. get() calls the no-argument constructor, then
 * fills the three injected fields from the providers held since construction. Each get() pulls
 * values from the providers again, so whether instances share dependencies depends on how those
 * providers are scoped.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiService;
import com.fenritec.database.appCache.AppData;
import com.fenritec.database.appCache.DatabaseTransactions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmoneyRepository_Factory implements Factory<EmoneyRepository> {
  private final Provider<QRShopApiService> qrShopApiServiceProvider;

  private final Provider<AppData> appDataDaoProvider;

  private final Provider<DatabaseTransactions> databaseTransactionsRepositoryProvider;

  public EmoneyRepository_Factory(Provider<QRShopApiService> qrShopApiServiceProvider,
      Provider<AppData> appDataDaoProvider,
      Provider<DatabaseTransactions> databaseTransactionsRepositoryProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
    this.appDataDaoProvider = appDataDaoProvider;
    this.databaseTransactionsRepositoryProvider = databaseTransactionsRepositoryProvider;
  }

  @Override
  public EmoneyRepository get() {
    // Construction must come first. The fields are then assigned through the members injector's
    // static methods.
    EmoneyRepository instance = newInstance();
    EmoneyRepository_MembersInjector.injectQrShopApiService(instance, qrShopApiServiceProvider.get());
    EmoneyRepository_MembersInjector.injectAppDataDao(instance, appDataDaoProvider.get());
    EmoneyRepository_MembersInjector.injectDatabaseTransactionsRepository(instance, databaseTransactionsRepositoryProvider.get());
    return instance;
  }

  /**
   * Equivalent to calling the constructor; the static form only wraps that call.
   */
  public static EmoneyRepository_Factory create(Provider<QRShopApiService> qrShopApiServiceProvider,
      Provider<AppData> appDataDaoProvider,
      Provider<DatabaseTransactions> databaseTransactionsRepositoryProvider) {
    return new EmoneyRepository_Factory(qrShopApiServiceProvider, appDataDaoProvider, databaseTransactionsRepositoryProvider);
  }

  /**
   * Performs no injection, so the returned object still has its three injected fields set to null.
   */
  public static EmoneyRepository newInstance() {
    return new EmoneyRepository();
  }
}
