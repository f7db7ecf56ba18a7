/*
 * Declares the data-access contract for the app's local tables. Products, settings, operators,
 * providers, contracts and seeds each get a stream of all rows, a lookup by key, and insert and
 * delete. Price lists, provider search, parking lots and products have extra queries. Whole-table
 * reads are RxJava Flowables that can emit repeatedly, single-row lookups are LiveData, and
 * one-shot composite reads are Singles.
 */
package com.fenritec.database.appCache;

import androidx.lifecycle.LiveData;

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

public interface AppData {

    //product table
    Flowable<List<ProductEntity>> getAllProducts();

    /**
     * Returned as LiveData, so the row reaches observers asynchronously rather than as a direct
     * return value.
     */
    LiveData<ProductEntity> findByIdProducts(int productId);

    void insertProducts(ProductEntity insertProduct);

    void deleteProducts(ProductEntity deleteProduct);

    //settings table
    Flowable<List<SettingsEntity>> getAllSettings();

    /**
     * Settings are looked up by a String key, whereas the other tables use int ids.
     */
    LiveData<SettingsEntity> findByIdSettings(String settingId);

    void insertSettings(SettingsEntity insertSettings);

    void deleteSettings(SettingsEntity deleteSettings);

    //operators table
    Flowable<List<OperatorEntity>> getAllOperators();

    LiveData<OperatorEntity> findByIdOperators(int operatorId);

    void insertOperators(OperatorEntity insertOperator);

    void deleteOperators(OperatorEntity deleteOperator);

    //providers table
    Flowable<List<ProviderEntity>> getAllProviders();

    LiveData<ProviderEntity> findByIdProviders(int providerId);

    void insertProviders(ProviderEntity insertProvider);

    void deleteProviders(ProviderEntity deleteProvider);

    //contracts table
    Flowable<List<ContractEntity>> getAllContracts();

    LiveData<ContractEntity> findByIdContracts(int orderId);

    void insertContracts(ContractEntity insertContracts);

    void deleteContracts(ContractEntity deleteContracts);

    //seed table
    void insertSeed(SeedDataModel insertSeedData);

    Flowable<String> getLastInsertedSeed();

    void deleteSeed(SeedDataModel deleteContracts);

    //transaction queries
    void insertPriceList(List<ProductPriceEntity> insertProducts);

    /**
     * Unlike the other inserts, this one hands a long back to the caller.
     */
    long insertPriceVersion(SettingsEntity Seed);

    Single<PriceProductData> getAllPriceSettingsData(String priceVersion);

    /**
     * The search combines free text with an operator id. AppDataSource does not de-duplicate this
     * stream, unlike the getAll streams.
     */
    Flowable<List<ProviderEntity>> getProviderSearchData(String searchText, int operatorId);

    Single<ParkingLotEntity> getParkingLot();

    Single<ProductsEntity> getProducts();
}
