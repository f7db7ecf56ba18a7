/*
 * Dagger factory for LoadDatasetBillRepo, which needs three dependencies: the shop API service,
 * AppData and DatabaseTransactions. get builds the instance with the no-argument constructor and
 * then sets all three fields. The service goes through the QRShopRepoInterface_MembersInjector
 * helper; the other two go through LoadDatasetBillRepo_MembersInjector.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiService;
import com.fenritec.database.appCache.AppData;
import com.fenritec.database.appCache.DatabaseTransactions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadDatasetBillRepo_Factory implements Factory<LoadDatasetBillRepo> {
  private final Provider<QRShopApiService> qrShopApiServiceProvider;

  private final Provider<AppData> appDataDaoProvider;

  private final Provider<DatabaseTransactions> databaseTransactionsRepositoryProvider;

  /**
   * The providers are only stored here; none is asked for a value until get runs.
   */
  public LoadDatasetBillRepo_Factory(Provider<QRShopApiService> qrShopApiServiceProvider,
      Provider<AppData> appDataDaoProvider,
      Provider<DatabaseTransactions> databaseTransactionsRepositoryProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
    this.appDataDaoProvider = appDataDaoProvider;
    this.databaseTransactionsRepositoryProvider = databaseTransactionsRepositoryProvider;
  }

  @Override
  public LoadDatasetBillRepo get() {
    // Each call to get asks each provider for a value once, in this order: service, AppData,
    // DatabaseTransactions. Any provider that fails stops the build before the instance is
    // returned.
    LoadDatasetBillRepo instance = newInstance();
    // The service field is filled by QRShopRepoInterface_MembersInjector, which accepts a
    // LoadDatasetBillRepo.
    QRShopRepoInterface_MembersInjector.injectQrShopApiService(instance, qrShopApiServiceProvider.get());
    LoadDatasetBillRepo_MembersInjector.injectAppDataDao(instance, appDataDaoProvider.get());
    LoadDatasetBillRepo_MembersInjector.injectDatabaseTransactionsRepository(instance, databaseTransactionsRepositoryProvider.get());
    return instance;
  }

  public static LoadDatasetBillRepo_Factory create(
      Provider<QRShopApiService> qrShopApiServiceProvider,
      Provider<AppData> appDataDaoProvider,
      Provider<DatabaseTransactions> databaseTransactionsRepositoryProvider) {
    return new LoadDatasetBillRepo_Factory(qrShopApiServiceProvider, appDataDaoProvider, databaseTransactionsRepositoryProvider);
  }

  public static LoadDatasetBillRepo newInstance() {
    return new LoadDatasetBillRepo();
  }
}
