/*
 * Declares the Room database schema for nine entity tables at schema version 8. Room generates the
 * concrete class and the implementations of the two DAOs that it hands out.
 */
package com.fenritec.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.fenritec.database.dao.AppDataDao;
import com.fenritec.database.dao.DatabaseTransactionsDao;
import com.fenritec.database.entitymodel.ContractEntity;
import com.fenritec.database.entitymodel.OperatorEntity;
import com.fenritec.database.entitymodel.ParkingLotEntity;
import com.fenritec.database.entitymodel.ProductEntity;
import com.fenritec.database.entitymodel.ProductPriceEntity;
import com.fenritec.database.entitymodel.ProductsEntity;
import com.fenritec.database.entitymodel.ProviderEntity;
import com.fenritec.database.entitymodel.SeedDataModel;
import com.fenritec.database.entitymodel.SettingsEntity;

/**
 * Room expects this version to rise whenever a listed entity's table shape changes; otherwise,
 * opening an existing database fails its schema check.
 */
@Database(entities = {ContractEntity.class, OperatorEntity.class, ProductEntity.class, ProviderEntity.class, SettingsEntity.class,
        SeedDataModel.class, ProductsEntity.class, ParkingLotEntity.class, ProductPriceEntity.class}, version = 8)
@TypeConverters
public abstract class AppRoomDatabase extends RoomDatabase {
    // Room provides the implementation behind each abstract DAO accessor.
    public abstract AppDataDao appDataDao();

    public abstract DatabaseTransactionsDao databaseTransactions();
}
