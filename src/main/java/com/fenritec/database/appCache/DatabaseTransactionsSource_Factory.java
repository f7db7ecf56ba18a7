/*
 * Supplies DatabaseTransactionsSource objects to the injection framework. get() asks the stored
 * Provider for a DatabaseTransactionsDao each time and hands it to newInstance, so every get()
 * returns a new DatabaseTransactionsSource.
 */
package com.fenritec.database.appCache;

import com.fenritec.database.dao.DatabaseTransactionsDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DatabaseTransactionsSource_Factory implements Factory<DatabaseTransactionsSource> {
  private final Provider<DatabaseTransactionsDao> databaseTransactionsProvider;

  public DatabaseTransactionsSource_Factory(
      Provider<DatabaseTransactionsDao> databaseTransactionsProvider) {
    this.databaseTransactionsProvider = databaseTransactionsProvider;
  }

  @Override
  public DatabaseTransactionsSource get() {
    // The DAO is fetched from the Provider on each call, so whether instances share one DAO
    // depends on that Provider's scope.
    return newInstance(databaseTransactionsProvider.get());
  }

  public static DatabaseTransactionsSource_Factory create(
      Provider<DatabaseTransactionsDao> databaseTransactionsProvider) {
    return new DatabaseTransactionsSource_Factory(databaseTransactionsProvider);
  }

  public static DatabaseTransactionsSource newInstance(
      DatabaseTransactionsDao databaseTransactions) {
    return new DatabaseTransactionsSource(databaseTransactions);
  }
}
