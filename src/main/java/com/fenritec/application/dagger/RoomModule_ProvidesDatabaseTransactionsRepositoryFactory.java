/*
 * Dagger factory for the DatabaseTransactions repository, the last link in the chain that runs
 * from RoomModule's database through its DAO to this object. get() fetches a
 * DatabaseTransactionsDao from its provider and passes it to
 * RoomModule.providesDatabaseTransactionsRepository, which builds a new DatabaseTransactionsSource
 * around it. No result is kept here, so each call makes a fresh source unless the component's
 * @Singleton scope caches it.
 */
package com.fenritec.application.dagger;

import com.fenritec.database.appCache.DatabaseTransactions;
import com.fenritec.database.dao.DatabaseTransactionsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomModule_ProvidesDatabaseTransactionsRepositoryFactory implements Factory<DatabaseTransactions> {
  private final RoomModule module;

  private final Provider<DatabaseTransactionsDao> databaseTransactionsDaoProvider;

  public RoomModule_ProvidesDatabaseTransactionsRepositoryFactory(RoomModule module,
      Provider<DatabaseTransactionsDao> databaseTransactionsDaoProvider) {
    this.module = module;
    this.databaseTransactionsDaoProvider = databaseTransactionsDaoProvider;
  }

  @Override
  public DatabaseTransactions get() {
    // The DAO provider runs on every call, before the module method.
    return providesDatabaseTransactionsRepository(module, databaseTransactionsDaoProvider.get());
  }

  public static RoomModule_ProvidesDatabaseTransactionsRepositoryFactory create(
      RoomModule module, Provider<DatabaseTransactionsDao> databaseTransactionsDaoProvider) {
    return new RoomModule_ProvidesDatabaseTransactionsRepositoryFactory(module, databaseTransactionsDaoProvider);
  }

  /**
   * A null result from the module throws NullPointerException with the given message.
   */
  public static DatabaseTransactions providesDatabaseTransactionsRepository(RoomModule instance,
      DatabaseTransactionsDao databaseTransactionsDao) {
    return Preconditions.checkNotNull(instance.providesDatabaseTransactionsRepository(databaseTransactionsDao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
