/*
 * Declares the multi-step database operations. These apply an API dataset response and a
 * price-list response, read settings entries for a product-price version check, and insert parking
 * and product transactions that each return a String.
 */
package com.fenritec.database.appCache;

import com.fenritec.api.response.LoadDatasetResponse;
import com.fenritec.api.response.LoadPriceListResponse;
import com.fenritec.database.entitymodel.ParkingLotEntity;
import com.fenritec.database.entitymodel.PriceProductData;
import com.fenritec.database.entitymodel.ProductsEntity;
import com.fenritec.database.entitymodel.SettingsEntity;

import java.util.List;

public interface DatabaseTransactions {

    boolean updateDataSet(LoadDatasetResponse loadDatasetResponse);

    PriceProductData updateProductsPriceList(LoadPriceListResponse loadPriceListResponse);

    List<SettingsEntity> checkDatabaseVersionProdPrice();

    String insertParkingTransaction(ParkingLotEntity parkingLotData);

    String insertProductsTransaction(ProductsEntity productData);

    void insertInTransaction();
}
