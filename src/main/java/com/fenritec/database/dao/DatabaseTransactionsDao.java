package com.fenritec.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.fenritec.api.response.LoadDatasetResponse;
import com.fenritec.api.response.LoadPriceListResponse;
import com.fenritec.api.response.PriceResponse;
import com.fenritec.api.response.SuppliersResponse;
import com.fenritec.database.DistinctLiveData;
import com.fenritec.database.entitymodel.OperatorEntity;
import com.fenritec.database.entitymodel.ParkingLotEntity;
import com.fenritec.database.entitymodel.PriceProductData;
import com.fenritec.database.entitymodel.ProductEntity;
import com.fenritec.database.entitymodel.ProductPriceEntity;
import com.fenritec.database.entitymodel.ProductsEntity;
import com.fenritec.database.entitymodel.ProviderEntity;
import com.fenritec.database.entitymodel.SettingsEntity;

import java.util.List;

@Dao
public abstract class DatabaseTransactionsDao {

    @Transaction
    public void insertInTransaction() {


    }

    @Transaction
    public boolean updateDataSet(LoadDatasetResponse response) {
        // Returns false for a null response or a null or empty supplier list, and true otherwise.
        if (response == null || response.getSuppliers() == null || response.getSuppliers().isEmpty()) {
            return false;
        }
        List<SuppliersResponse> supliersList = response.getSuppliers();
        for (SuppliersResponse supliers : supliersList) {
        }
        return true;
    }

    //PRICE LIST

    /**
     * Function checks if we already have initialized the price rows (so we have 2 rows with version "0").
     * If no settings are stored yet, both rows are created.
     *
     * @return the stored settings, initialized if they were missing
     */
    @Transaction
    public List<SettingsEntity> checkDatabaseVersionProdPrice() {

        // Prima data, cum ai aflat ca ai nevoie de setting uri, faci un select la ele!
        List<SettingsEntity> persitentData = findSettings();

        // Apoi cum vei avea nevoie mai tarziu de null pointer verificare primeste un obiect gol nu null
        if (persitentData.isEmpty()) {
            // Both inserts run in one transaction, so a failure leaves neither seed row behind.
            SettingsEntity price_list = new SettingsEntity("price_list_version", "0");
            insertSettings(price_list);
            persitentData.add(price_list);
            SettingsEntity product_list = new SettingsEntity("product_list_version", "0");
            insertSettings(product_list);
            persitentData.add(product_list);
        }

        // Returns the list from findSettings with the seeded rows appended, so a first run gets
        // two rows with value "0" instead of an empty list.
        return persitentData;
    }


    /**
     * This method will return the LiveData of OperatorEntity with the specified Id
     * We convert LiveData to be only reactive if there are any changes.
     *
     * @param id the operator id
     * @return LiveData object
     */
    public LiveData<OperatorEntity> getDistinctAppData(final int id) {

        return new DistinctLiveData<OperatorEntity>() {

            @Override
            protected LiveData<OperatorEntity> load() {
                return findByIdAppData(id);
            }

            @Override
            protected boolean equals(OperatorEntity value1, OperatorEntity value2) {
                // Returns true only when value1 is non-null and equal to value2. A null
                // value1, or two different values, gives false.
                return value1 != null && value1.equals(value2);
            }
        }.asLiveData();
    }

    @Query("SELECT * FROM operators_tb WHERE operator_id = :id")
    protected abstract LiveData<OperatorEntity> findByIdAppData(int id);

    @Insert
    abstract void insertSettings(SettingsEntity settingsEntity);

    @Query("SELECT * FROM settings_tb")
    protected abstract List<SettingsEntity> findSettings();

    @Insert
    abstract long insertOperation(ProviderEntity providerEntity);

    @Insert
    abstract long insertInputOperation(ProductEntity productEntity);

    @Insert
    abstract void insertResultOperation(OperatorEntity products);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract void insertPriceList(ProductPriceEntity prices);

    //Transaction for adding version and prices
    @Transaction
    public PriceProductData updateProductsPriceList(LoadPriceListResponse priceList) {
        // With a null or empty price list nothing is written, but the read below still runs and
        // returns the current data.
        if (priceList != null && priceList.getPrices() != null && !priceList.getPrices().isEmpty()) {
            // This row is inserted in the same transaction as the prices, so a failing price
            // insert rolls it back too.
            insertSettings(new SettingsEntity("price_list_version", priceList.getPrice_version()));
            // Every price row is tagged with this literal. getDataPrices attaches price rows whose
            // fk_var_name equals a setting's var_name.
            String fk_var_name = "price_list_version";
            for (PriceResponse priceResponse : priceList.getPrices()) {
                ProductPriceEntity productsPrices = new ProductPriceEntity();
                // The id comes from the response and is the primary key. A repeated id replaces
                // the row already stored with that id.
                productsPrices.setId(priceResponse.getId());
                productsPrices.setFk_var_name(fk_var_name);
                productsPrices.setLocal_amount_gros(priceResponse.getLocal_amount_gros());
                productsPrices.setLocal_amount_net(priceResponse.getLocal_amount_net());

                insertPriceList(productsPrices);
            }
        }
        // This read runs inside the transaction, so it sees the rows written just above.
        return getDataPrices("price_list_version");
    }

    @Transaction
    @Query("SELECT * FROM settings_tb LEFT JOIN price_list_tb ON price_list_tb.fk_var_name = settings_tb.var_name WHERE settings_tb.var_name = :var_name")
    abstract PriceProductData getDataPrices(String var_name);

    //PARKING_LOT
    @Query("SELECT * FROM parking_lot_tb WHERE parking_id = 1")
    abstract ParkingLotEntity getParkingVersion();

    @Transaction
    public String insertParkingTransaction(ParkingLotEntity parkingLotEntity) {
        // Sets id 1 on the caller's object so that getParkingVersion finds it.
        parkingLotEntity.setParking_id(1);
        insertParkingLot(parkingLotEntity);
        // Returns the json of the object passed in; the row is not read back.
        return parkingLotEntity.getJson();
    }

    @Insert
    abstract void insertParkingLot(ParkingLotEntity parkingLotEntity);

    //PRODUCTS

    @Query("SELECT * FROM all_products_tb WHERE db_id = 1")
    abstract ProductsEntity getProductsVersion();

    @Transaction
    public String insertProductsTransaction(ProductsEntity productsEntity) {
        // Sets id 1 on the caller's object so that getProductsVersion finds it.
        productsEntity.setDb_id(1);
        insertProducts(productsEntity);
        return productsEntity.getJson();
    }

    @Insert
    abstract void insertProducts(ProductsEntity productsEntity);
}
