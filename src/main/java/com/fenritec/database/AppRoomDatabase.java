package com.fenritec.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.fenritec.database.dao.AppDataDao;
import com.fenritec.database.dao.DatabaseTransactionsDao;

@Database
@TypeConverters
public abstract class AppRoomDatabase extends RoomDatabase {
    /**
     * Room generates the subclass that implements these DAO accessors.
     */
    public abstract AppDataDao appDataDao();

    public abstract DatabaseTransactionsDao databaseTransactions();
}
