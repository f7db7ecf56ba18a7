/*
 * Implements DatabaseTransactions by delegating each method to the injected
 * DatabaseTransactionsDao with the same name and arguments, and returns its result untouched. It
 * keeps no state besides that reference, so any atomicity or error handling for these operations
 * lives in the DAO.
 */
package com.fenritec.database.appCache;

import com.fenritec.api.response.LoadDatasetResponse;
import com.fenritec.api.response.LoadPriceListResponse;
import com.fenritec.database.dao.DatabaseTransactionsDao;
import com.fenritec.database.entitymodel.ParkingLotEntity;
import com.fenritec.database.entitymodel.PriceProductData;
import com.fenritec.database.entitymodel.ProductsEntity;
import com.fenritec.database.entitymodel.SettingsEntity;

import java.util.List;

import javax.inject.Inject;

public class DatabaseTransactionsSource implements DatabaseTransactions {

    /**
     * Final reference to the DAO that does the actual work, set once by the injected constructor.
     */
    private final DatabaseTransactionsDao databaseTransactions;

    @Inject
    public DatabaseTransactionsSource(DatabaseTransactionsDao databaseTransactions) {
        this.databaseTransactions = databaseTransactions;
    }


    @Override
    public boolean updateDataSet(LoadDatasetResponse loadDatasetResponse) {
        // The boolean outcome of the dataset update goes straight back to the caller. Any
        // exception from the DAO propagates unchanged.
        return databaseTransactions.updateDataSet(loadDatasetResponse);
    }

    @Override
    public PriceProductData updateProductsPriceList(LoadPriceListResponse loadPriceListResponse) {
        return databaseTransactions.updateProductsPriceList(loadPriceListResponse);
    }

    @Override
    public List<SettingsEntity> checkDatabaseVersionProdPrice() {
        return databaseTransactions.checkDatabaseVersionProdPrice();
    }

    @Override
    public String insertParkingTransaction(ParkingLotEntity parkingLotData) {
        // The String result of the parking insert comes from the DAO unmodified.
        return databaseTransactions.insertParkingTransaction(parkingLotData);
    }

    @Override
    public String insertProductsTransaction(ProductsEntity productData) {
        return databaseTransactions.insertProductsTransaction(productData);
    }

    @Override
    public void insertInTransaction() {
        databaseTransactions.insertInTransaction();
    }
}
