/*
 * Assigns the three dependencies of an already constructed EmoneyRepository from stored providers.
 * injectMembers calls the three static inject methods in turn, and EmoneyRepository_Factory calls
 * the same static methods directly after building an instance. The static methods write the fields
 * directly. This works because those fields are package-private and this class is in the same
 * package.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiService;
import com.fenritec.database.appCache.AppData;
import com.fenritec.database.appCache.DatabaseTransactions;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class EmoneyRepository_MembersInjector implements MembersInjector<EmoneyRepository> {
  private final Provider<QRShopApiService> qrShopApiServiceProvider;

  private final Provider<AppData> appDataDaoProvider;

  private final Provider<DatabaseTransactions> databaseTransactionsRepositoryProvider;

  public EmoneyRepository_MembersInjector(Provider<QRShopApiService> qrShopApiServiceProvider,
      Provider<AppData> appDataDaoProvider,
      Provider<DatabaseTransactions> databaseTransactionsRepositoryProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
    this.appDataDaoProvider = appDataDaoProvider;
    this.databaseTransactionsRepositoryProvider = databaseTransactionsRepositoryProvider;
  }

  public static MembersInjector<EmoneyRepository> create(
      Provider<QRShopApiService> qrShopApiServiceProvider,
      Provider<AppData> appDataDaoProvider,
      Provider<DatabaseTransactions> databaseTransactionsRepositoryProvider) {
    return new EmoneyRepository_MembersInjector(qrShopApiServiceProvider, appDataDaoProvider, databaseTransactionsRepositoryProvider);
  }

  @Override
  public void injectMembers(EmoneyRepository instance) {
    // Each provider is asked for a value once per injectMembers call, at injection time rather
    // than when the injector is created.
    injectQrShopApiService(instance, qrShopApiServiceProvider.get());
    injectAppDataDao(instance, appDataDaoProvider.get());
    injectDatabaseTransactionsRepository(instance, databaseTransactionsRepositoryProvider.get());
  }

  /**
   * The annotation names, as a qualified string, the EmoneyRepository field that this method
   * writes.
   */
  @InjectedFieldSignature("com.fenritec.repository.EmoneyRepository.qrShopApiService")
  public static void injectQrShopApiService(EmoneyRepository instance,
      QRShopApiService qrShopApiService) {
    // There is no null check, so a null value from the provider is stored as is and fails only
    // when a request method uses it.
    instance.qrShopApiService = qrShopApiService;
  }

  @InjectedFieldSignature("com.fenritec.repository.EmoneyRepository.appDataDao")
  public static void injectAppDataDao(EmoneyRepository instance, AppData appDataDao) {
    instance.appDataDao = appDataDao;
  }

  @InjectedFieldSignature("com.fenritec.repository.EmoneyRepository.databaseTransactionsRepository")
  public static void injectDatabaseTransactionsRepository(EmoneyRepository instance,
      DatabaseTransactions databaseTransactionsRepository) {
    instance.databaseTransactionsRepository = databaseTransactionsRepository;
  }
}
