/*
 * Fills the three dependency fields of a ParkingCacheRepository that already exists. injectMembers
 * asks each provider for a value and hands it to a static helper that assigns the field directly.
 * This means those fields must be reachable from this package, not private.
 * ParkingCacheRepository_Factory calls the same static helpers, so the two classes set fields the
 * same way.
 */
package com.fenritec.screens.home.menu.parkingMaps.cache;

import com.fenritec.api.QRShopApiService;
import com.fenritec.database.appCache.AppData;
import com.fenritec.database.appCache.DatabaseTransactions;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ParkingCacheRepository_MembersInjector implements MembersInjector<ParkingCacheRepository> {
  private final Provider<QRShopApiService> qrShopApiServiceProvider;

  private final Provider<AppData> appDataDaoProvider;

  private final Provider<DatabaseTransactions> databaseTransactionsRepositoryProvider;

  public ParkingCacheRepository_MembersInjector(
      Provider<QRShopApiService> qrShopApiServiceProvider,
      Provider<AppData> appDataDaoProvider,
      Provider<DatabaseTransactions> databaseTransactionsRepositoryProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
    this.appDataDaoProvider = appDataDaoProvider;
    this.databaseTransactionsRepositoryProvider = databaseTransactionsRepositoryProvider;
  }

  public static MembersInjector<ParkingCacheRepository> create(
      Provider<QRShopApiService> qrShopApiServiceProvider,
      Provider<AppData> appDataDaoProvider,
      Provider<DatabaseTransactions> databaseTransactionsRepositoryProvider) {
    return new ParkingCacheRepository_MembersInjector(qrShopApiServiceProvider, appDataDaoProvider, databaseTransactionsRepositoryProvider);
  }

  // Sets the fields in a fixed order: API service, then app data, then database transactions. Each
  // call takes a new value from each provider.
  @Override
  public void injectMembers(ParkingCacheRepository instance) {
    injectQrShopApiService(instance, qrShopApiServiceProvider.get());
    injectAppDataDao(instance, appDataDaoProvider.get());
    injectDatabaseTransactionsRepository(instance, databaseTransactionsRepositoryProvider.get());
  }

  // The annotation names the exact field each helper writes; renaming or moving that field means
  // this string and the assignment must change together.
  @InjectedFieldSignature("com.fenritec.screens.home.menu.parkingMaps.cache.ParkingCacheRepository.qrShopApiService")
  public static void injectQrShopApiService(ParkingCacheRepository instance,
      QRShopApiService qrShopApiService) {
    // A plain field write with no null check, so a null from the provider is stored as is.
    instance.qrShopApiService = qrShopApiService;
  }

  @InjectedFieldSignature("com.fenritec.screens.home.menu.parkingMaps.cache.ParkingCacheRepository.appDataDao")
  public static void injectAppDataDao(ParkingCacheRepository instance, AppData appDataDao) {
    instance.appDataDao = appDataDao;
  }

  @InjectedFieldSignature("com.fenritec.screens.home.menu.parkingMaps.cache.ParkingCacheRepository.databaseTransactionsRepository")
  public static void injectDatabaseTransactionsRepository(ParkingCacheRepository instance,
      DatabaseTransactions databaseTransactionsRepository) {
    instance.databaseTransactionsRepository = databaseTransactionsRepository;
  }
}
