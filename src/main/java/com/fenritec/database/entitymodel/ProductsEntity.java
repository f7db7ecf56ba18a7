/*
 * Room entity holding a products payload as a JSON string with a version_db label, stored as a
 * single row with db_id 1.
 */
package com.fenritec.database.entitymodel;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class ProductsEntity {

    @ColumnInfo
    private String version_db;
    @ColumnInfo
    private String json;
    /**
     * getProductsBill and getProductsVersion read only id 1, and insertProductsTransaction sets 1
     * before inserting, so a second insert aborts.
     */
    @PrimaryKey
    @NonNull
    @ColumnInfo
    private Integer db_id;

    public ProductsEntity(@NonNull Integer db_id, String version_db, String json) {
        this.version_db = version_db;
        this.json = json;
        this.db_id = db_id;
    }

    @NonNull
    public Integer getDb_id() {
        return db_id;
    }

    public String getJson() {
        return json;
    }

    public String getVersion_db() {
        return version_db;
    }

    public void setDb_id(@NonNull Integer db_id) {
        this.db_id = db_id;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public void setVersion_db(String version_db) {
        this.version_db = version_db;
    }
}
