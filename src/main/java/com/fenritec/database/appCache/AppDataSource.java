/*
 * Implements AppData by forwarding each call to the injected AppDataDao. The only added behaviour
 * is on the whole-table Flowables and the last-inserted-seed stream: these are wrapped in
 * distinctUntilChanged, so subscribers skip an emission equal to the previous one. LiveData
 * lookups, Singles, the provider search stream and all writes pass through unchanged. Some DAO
 * methods have different names: the settings calls use the singular Setting form, and getProducts
 * maps to getProductsBill.
 */
package com.fenritec.database.appCache;

import androidx.lifecycle.LiveData;

import com.fenritec.database.dao.AppDataDao;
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

import javax.inject.Inject;

public class AppDataSource implements AppData {

    /**
     * This is the only dependency and is set once in the constructor. The class holds no other
     * state and adds no caching.
     */
    private final AppDataDao appDataDao;

    /**
     * Constructor injection lets the dependency graph, or AppDataSource_Factory, supply the DAO.
     */
    @Inject
    public AppDataSource(AppDataDao appDataDao) {
        this.appDataDao = appDataDao;
    }

    @Override
    public void deleteContracts(ContractEntity deleteContracts) {
        appDataDao.deleteContracts(deleteContracts);
    }

    @Override
    public void deleteOperators(OperatorEntity deleteOperator) {
        appDataDao.deleteOperators(deleteOperator);
    }

    @Override
    public void deleteProducts(ProductEntity deleteProduct) {
        appDataDao.deleteProducts(deleteProduct);
    }

    @Override
    public void deleteProviders(ProviderEntity deleteProvider) {
        appDataDao.deleteProviders(deleteProvider);
    }

    @Override
    public void deleteSeed(SeedDataModel deleteContracts) {
        appDataDao.deleteSeed(deleteContracts);
    }

    @Override
    public void deleteSettings(SettingsEntity deleteSettings) {
        appDataDao.deleteSetting(deleteSettings);
    }

    @Override
    public LiveData<ContractEntity> findByIdContracts(int orderId) {
        // The LiveData comes straight from the DAO, and nothing here filters repeated values.
        return appDataDao.findByIdContracts(orderId);
    }

    @Override
    public LiveData<OperatorEntity> findByIdOperators(int operatorId) {
        return appDataDao.findByIdOperators(operatorId);
    }

    @Override
    public LiveData<ProductEntity> findByIdProducts(int productId) {
        return appDataDao.findByIdProducts(productId);
    }

    @Override
    public LiveData<ProviderEntity> findByIdProviders(int providerId) {
        return appDataDao.findByIdProviders(providerId);
    }

    @Override
    public LiveData<SettingsEntity> findByIdSettings(String settingId) {
        return appDataDao.findByIdSetting(settingId);
    }

    @Override
    public Flowable<List<ContractEntity>> getAllContracts() {
        // distinctUntilChanged compares each new list to the previous one with List.equals, which
        // checks size and then each element's equals in order. A re-emitted table is dropped only
        // if every ContractEntity compares equal, so the effect depends on how the entity defines
        // equals.
        return appDataDao.getAllContracts().distinctUntilChanged();
    }

    @Override
    public Flowable<List<OperatorEntity>> getAllOperators() {
        return appDataDao.getAllOperators().distinctUntilChanged();
    }

    @Override
    public Single<PriceProductData> getAllPriceSettingsData(String versionId) {
        return appDataDao.getAllPriceSettingsData(versionId);
    }

    @Override
    public Flowable<List<ProductEntity>> getAllProducts() {
        return appDataDao.getAllProducts().distinctUntilChanged();
    }

    @Override
    public Flowable<List<ProviderEntity>> getAllProviders() {
        return appDataDao.getAllProviders().distinctUntilChanged();
    }

    @Override
    public Flowable<List<SettingsEntity>> getAllSettings() {
        return appDataDao.getAllSettings().distinctUntilChanged();
    }

    @Override
    public Flowable<String> getLastInsertedSeed() {
        // Here the comparison is String.equals, so a seed value identical to the previous emission
        // is suppressed.
        return appDataDao.getLastInsertedSeed().distinctUntilChanged();
    }

    @Override
    public Single<ParkingLotEntity> getParkingLot() {
        return appDataDao.getParkingLot();
    }

    @Override
    public Single<ProductsEntity> getProducts() {
        return appDataDao.getProductsBill();
    }

    @Override
    public Flowable<List<ProviderEntity>> getProviderSearchData(String searchText, int operatorId) {
        // These search results are not de-duplicated, so subscribers may see an identical list
        // twice in a row.
        return appDataDao.getProviderSearchData(searchText,operatorId);
    }

    @Override
    public void insertContracts(ContractEntity insertContracts) {
        appDataDao.insertContracts(insertContracts);
    }

    @Override
    public void insertOperators(OperatorEntity insertOperator) {
        appDataDao.insertOperators(insertOperator);
    }

    @Override
    public void insertPriceList(List<ProductPriceEntity> insertProducts) {
        appDataDao.insertPriceList(insertProducts);
    }

    @Override
    public long insertPriceVersion(SettingsEntity Seed) {
        // The long produced by the DAO is returned unchanged.
        return appDataDao.insertPriceVersion(Seed);
    }

    @Override
    public void insertProducts(ProductEntity insertProduct) {
        appDataDao.insertProducts(insertProduct);
    }

    @Override
    public void insertProviders(ProviderEntity insertProvider) {
        appDataDao.insertProviders(insertProvider);
    }

    @Override
    public void insertSeed(SeedDataModel insertSeedData) {
        appDataDao.insertSeed(insertSeedData);
    }

    @Override
    public void insertSettings(SettingsEntity insertSettings) {
        appDataDao.insertSetting(insertSettings);
    }
}
