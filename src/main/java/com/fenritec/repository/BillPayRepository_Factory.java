/*
 * Builds BillPayRepository objects for Dagger. get() constructs one with the no-argument
 * constructor, then sets the API service, app data cache and transaction store through the static
 * methods of BillPayRepository_MembersInjector, reading each provider once per call. create only
 * stores the providers.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiService;
import com.fenritec.database.appCache.AppData;
import com.fenritec.database.appCache.DatabaseTransactions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillPayRepository_Factory implements Factory<BillPayRepository> {
  private final Provider<QRShopApiService> qrShopApiServiceProvider;

  private final Provider<AppData> appDataDaoProvider;

  private final Provider<DatabaseTransactions> databaseTransactionsRepositoryProvider;

  public BillPayRepository_Factory(Provider<QRShopApiService> qrShopApiServiceProvider,
      Provider<AppData> appDataDaoProvider,
      Provider<DatabaseTransactions> databaseTransactionsRepositoryProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
    this.appDataDaoProvider = appDataDaoProvider;
    this.databaseTransactionsRepositoryProvider = databaseTransactionsRepositoryProvider;
  }

  @Override
  public BillPayRepository get() {
    // Injection happens after construction, so the new object's three fields stay null until the
    // calls below run.
    BillPayRepository instance = newInstance();
    BillPayRepository_MembersInjector.injectQrShopApiService(instance, qrShopApiServiceProvider.get());
    BillPayRepository_MembersInjector.injectAppDataDao(instance, appDataDaoProvider.get());
    BillPayRepository_MembersInjector.injectDatabaseTransactionsRepository(instance, databaseTransactionsRepositoryProvider.get());
    return instance;
  }

  public static BillPayRepository_Factory create(
      Provider<QRShopApiService> qrShopApiServiceProvider, Provider<AppData> appDataDaoProvider,
      Provider<DatabaseTransactions> databaseTransactionsRepositoryProvider) {
    return new BillPayRepository_Factory(qrShopApiServiceProvider, appDataDaoProvider, databaseTransactionsRepositoryProvider);
  }

  /**
   * Returns an object with no injected fields set; callers must inject them before use.
   */
  public static BillPayRepository newInstance() {
    return new BillPayRepository();
  }
}
