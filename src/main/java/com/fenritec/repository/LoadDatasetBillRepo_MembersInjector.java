/*
 * Dagger members injector for LoadDatasetBillRepo. It fills the API service through the
 * QRShopRepoInterface_MembersInjector helper and writes the AppData and DatabaseTransactions
 * fields with its own two static helpers. The factory calls those helpers directly after
 * construction, while injectMembers serves instances created elsewhere.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiService;
import com.fenritec.database.appCache.AppData;
import com.fenritec.database.appCache.DatabaseTransactions;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class LoadDatasetBillRepo_MembersInjector implements MembersInjector<LoadDatasetBillRepo> {
  private final Provider<QRShopApiService> qrShopApiServiceProvider;

  private final Provider<AppData> appDataDaoProvider;

  private final Provider<DatabaseTransactions> databaseTransactionsRepositoryProvider;

  /**
   * The three providers are kept, and a value is taken from each only when injectMembers runs.
   */
  public LoadDatasetBillRepo_MembersInjector(
      Provider<QRShopApiService> qrShopApiServiceProvider, Provider<AppData> appDataDaoProvider,
      Provider<DatabaseTransactions> databaseTransactionsRepositoryProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
    this.appDataDaoProvider = appDataDaoProvider;
    this.databaseTransactionsRepositoryProvider = databaseTransactionsRepositoryProvider;
  }

  public static MembersInjector<LoadDatasetBillRepo> create(
      Provider<QRShopApiService> qrShopApiServiceProvider, Provider<AppData> appDataDaoProvider,
      Provider<DatabaseTransactions> databaseTransactionsRepositoryProvider) {
    return new LoadDatasetBillRepo_MembersInjector(qrShopApiServiceProvider, appDataDaoProvider, databaseTransactionsRepositoryProvider);
  }

  @Override
  public void injectMembers(LoadDatasetBillRepo instance) {
    // The service is set first, then the two data-layer fields. Each provider's get runs once per
    // call, so a repeat injection replaces every one of the three values.
    QRShopRepoInterface_MembersInjector.injectQrShopApiService(instance, qrShopApiServiceProvider.get());
    injectAppDataDao(instance, appDataDaoProvider.get());
    injectDatabaseTransactionsRepository(instance, databaseTransactionsRepositoryProvider.get());
  }

  /**
   * Writes the AppData dependency straight into its package-private field; the factory calls this
   * directly after newInstance.
   */
  @InjectedFieldSignature("com.fenritec.repository.LoadDatasetBillRepo.appDataDao")
  public static void injectAppDataDao(LoadDatasetBillRepo instance, AppData appDataDao) {
    instance.appDataDao = appDataDao;
  }

  /**
   * Writes the DatabaseTransactions dependency straight into its package-private field. This is
   * the last of the three fields set, both here and in the factory.
   */
  @InjectedFieldSignature("com.fenritec.repository.LoadDatasetBillRepo.databaseTransactionsRepository")
  public static void injectDatabaseTransactionsRepository(LoadDatasetBillRepo instance,
      DatabaseTransactions databaseTransactionsRepository) {
    instance.databaseTransactionsRepository = databaseTransactionsRepository;
  }
}
