/*
 * Declares Room queries, inserts and deletes for settings, price lists, the parking-lot and
 * products snapshots, contracts, operators, providers and products, and Room generates the
 * implementation. Flowable and LiveData reads emit again whenever their table changes, while
 * Single emits once. Inserts and deletes block. Every insert uses Room's default abort strategy,
 * so a repeated primary key fails instead of replacing the stored row.
 */
package com.fenritec.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Transaction;

import com.fenritec.database.entitymodel.ContractEntity;
import com.fenritec.database.entitymodel.OperatorEntity;
import com.fenritec.database.entitymodel.ParkingLotEntity;
import com.fenritec.database.entitymodel.PriceProductData;
import com.fenritec.database.entitymodel.ProductEntity;
import com.fenritec.database.entitymodel.ProductPriceEntity;
import com.fenritec.database.entitymodel.ProductsEntity;
import com.fenritec.database.entitymodel.ProviderEntity;
import com.fenritec.database.entitymodel.SeedDataModel;
import com.fenritec.database.entitymodel.SettingsEntity;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

@Dao
public interface AppDataDao {

    //PriceList
    @Query("SELECT * FROM settings_tb LEFT JOIN price_list_tb ON price_list_tb.fk_var_name = settings_tb.var_value WHERE settings_tb.var_name = :var_name")
    @Transaction
    Single<PriceProductData> getAllPriceSettingsData(String var_name);

    /**
     * Emits the whole settings list sorted by var_name, and emits again after any change to
     * settings_tb.
     */
    @Query("SELECT * FROM settings_tb ORDER BY var_name ASC")
    Flowable<List<SettingsEntity>> getAllSettings();

    /**
     * Looks only at the row with the highest ROWID and returns its var_value only when that value
     * contains the digit string in the LIKE pattern. An older matching row is never returned if
     * the newest row does not match.
     */
    @Query("SELECT var_value FROM settings_tb WHERE ROWID=(select max(ROWID) from settings_tb) AND var_value LIKE '%5550100000%'")
    Flowable<String> getLastInsertedSeed();

    /**
     * Returns the SQLite rowid of the new settings row; a var_name that already exists makes the
     * insert fail.
     */
    @Insert
    @Transaction
    long insertPriceVersion(SettingsEntity version);

    /**
     * Each argument becomes its own row, and the varargs insert runs as one Room transaction, so
     * one duplicate var_name rolls back the whole call.
     */
    @Insert
    void insertSetting(SettingsEntity... settingsEntities);

    @Insert
    void insertSeed(SeedDataModel... seedDataModel);

    @Insert
    void insertPriceList(List<ProductPriceEntity> entityList);

    @Delete
    void deleteSetting(SettingsEntity settingsEntity);

    @Delete
    void deleteSeed(SeedDataModel seedDataModel);

    /**
     * Delivers null while no setting has that var_name, and a new value whenever settings_tb
     * changes.
     */
    @Query("SELECT * FROM settings_tb WHERE var_name = :var_name")
    LiveData<SettingsEntity> findByIdSetting(String var_name);

    //PARKING-LOT

    @Query("SELECT * FROM parking_lot_tb WHERE parking_id = 1")
    Single<ParkingLotEntity> getParkingLot();

    /**
     * Callers that want this row found by getParkingLot must store it with parking_id 1, since
     * that query reads no other id.
     */
    @Insert
    void insertParking(ParkingLotEntity... parkingLotEntity);

    @Delete
    void deleteParking(ParkingLotEntity parkingLotEntity);

    //Check-productsVersion
    @Query("SELECT * FROM all_products_tb WHERE db_id = 1")
    Single<ProductsEntity> getProductsBill();

    @Insert
    void insertProducts(ProductsEntity... productsEntity);

    @Delete
    void deleteProducts(ProductsEntity productsEntity);

    //CONTRACTS_TABLE
    @Query("SELECT * FROM contracts_tb")
    Flowable<List<ContractEntity>> getAllContracts();

    @Query("SELECT * FROM contracts_tb WHERE contract_id = :id")
    LiveData<ContractEntity> findByIdContracts(int id);

    @Insert
    void insertContracts(ContractEntity... contractEntities);

    @Delete
    void deleteContracts(ContractEntity contractEntity);

    //OPERATORS_TABLE
    @Query("SELECT * FROM operators_tb")
    Flowable<List<OperatorEntity>> getAllOperators();

    @Query("SELECT * FROM operators_tb WHERE operator_id = :id")
    LiveData<OperatorEntity> findByIdOperators(int id);

    @Insert
    void insertOperators(OperatorEntity... operatorEntities);

    @Delete
    void deleteOperators(OperatorEntity operatorEntity);

    //PROVIDERS_TABLE
    @Query("SELECT * FROM providers_tb WHERE operator_id = :user_choice AND contract_id = :contract_id")
    Flowable<List<ProviderEntity>> getProviderSearchData(String user_choice, int contract_id);

    @Query("SELECT * FROM providers_tb")
    Flowable<List<ProviderEntity>> getAllProviders();

    @Query("SELECT * FROM providers_tb WHERE provider_id = :id")
    LiveData<ProviderEntity> findByIdProviders(int id);

    @Insert
    void insertProviders(ProviderEntity... providerEntities);

    @Delete
    void deleteProviders(ProviderEntity providerEntity);

    //PRODUCTS_TABLE
    @Query("SELECT * FROM products_tb")
    Flowable<List<ProductEntity>> getAllProducts();

    @Query("SELECT * FROM products_tb WHERE product_id = :id")
    LiveData<ProductEntity> findByIdProducts(int id);

    @Insert
    void insertProducts(ProductEntity... productEntities);

    @Delete
    void deleteProducts(ProductEntity productEntity);
}
