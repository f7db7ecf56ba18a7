/*
 * Dagger factory supplying DatabaseTransactionsDao: it takes AppRoomDatabase from its provider and
 * calls RoomModule.providesDatabaseTransactionsDao, which reads the DAO from the database's
 * databaseTransactions method. The DAO it returns is the type that
 * RoomModule_ProvidesDatabaseTransactionsRepositoryFactory requests. Nothing is cached, so every
 * get() goes to the module again.
 */
package com.fenritec.application.dagger;

import com.fenritec.database.AppRoomDatabase;
import com.fenritec.database.dao.DatabaseTransactionsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomModule_ProvidesDatabaseTransactionsDaoFactory implements Factory<DatabaseTransactionsDao> {
  private final RoomModule module;

  private final Provider<AppRoomDatabase> databaseProvider;

  public RoomModule_ProvidesDatabaseTransactionsDaoFactory(RoomModule module,
      Provider<AppRoomDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public DatabaseTransactionsDao get() {
    return providesDatabaseTransactionsDao(module, databaseProvider.get());
  }

  public static RoomModule_ProvidesDatabaseTransactionsDaoFactory create(RoomModule module,
      Provider<AppRoomDatabase> databaseProvider) {
    return new RoomModule_ProvidesDatabaseTransactionsDaoFactory(module, databaseProvider);
  }

  public static DatabaseTransactionsDao providesDatabaseTransactionsDao(RoomModule instance,
      AppRoomDatabase roomDatabase) {
    // A null DAO becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesDatabaseTransactionsDao(roomDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
