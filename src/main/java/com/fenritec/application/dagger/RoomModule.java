/*
 * Dagger module that opens the app's Room database once, in its constructor, and then exposes that
 * database, its two DAOs and the two repository objects built over those DAOs. The database
 * instance is a field, so every module method sees the same one. The DAOs are read from that
 * database, and each repository wraps one DAO.
 */
package com.fenritec.application.dagger;

import android.content.Context;

import androidx.room.Room;

import com.fenritec.database.AppRoomDatabase;
import com.fenritec.database.appCache.AppData;
import com.fenritec.database.appCache.AppDataSource;
import com.fenritec.database.appCache.DatabaseTransactions;
import com.fenritec.database.appCache.DatabaseTransactionsSource;
import com.fenritec.database.dao.AppDataDao;
import com.fenritec.database.dao.DatabaseTransactionsDao;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class RoomModule {

    private final AppRoomDatabase appRoomDatabase;

    /**
     * With fallbackToDestructiveMigration, a schema version change that has no migration makes
     * Room drop and recreate the tables, which discards the cached data.
     */
    public RoomModule(Context mApplication) {
        appRoomDatabase = Room.databaseBuilder(mApplication, AppRoomDatabase.class, "24_pay_database").fallbackToDestructiveMigration().build();
    }


    @Provides
    @Singleton
    DatabaseTransactions providesDatabaseTransactionsRepository(DatabaseTransactionsDao databaseTransactionsDao) {
        return new DatabaseTransactionsSource(databaseTransactionsDao);
    }

    @Provides
    @Singleton
    AppData providesAppRepository(AppDataDao appDataDao) {
        return new AppDataSource(appDataDao);
    }

    @Provides
    @Singleton
    AppRoomDatabase providesAppRoomDatabase() {
        return appRoomDatabase;
    }

    @Provides
    @Singleton
    AppDataDao providesAppDataDao(AppRoomDatabase roomDatabase) {
        return roomDatabase.appDataDao();
    }


    @Provides
    @Singleton
    DatabaseTransactionsDao providesDatabaseTransactionsDao(AppRoomDatabase roomDatabase) {
        return roomDatabase.databaseTransactions();
    }

}
