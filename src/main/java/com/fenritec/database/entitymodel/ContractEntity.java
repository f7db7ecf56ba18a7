/*
 * Room entity for a contract: a caller-chosen integer id, a name and two image byte arrays stored
 * as BLOB columns.
 */
package com.fenritec.database.entitymodel;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class ContractEntity {

    /**
     * Primary key without autoGenerate, so every insert must supply an id; insertContracts aborts
     * on an id already stored, and findByIdContracts and deleteContracts match on it.
     */
    @PrimaryKey
    @NonNull
    @ColumnInfo
    private Integer contract_id;
    @ColumnInfo
    private String name;
    @ColumnInfo
    private byte[] image;
    @ColumnInfo
    private byte[] logo_empty;

    /**
     * Room builds rows through this constructor, matching parameters to fields by name.
     */
    public ContractEntity(@NonNull Integer contract_id, String name, byte[] image, byte[] logo_empty) {
        this.contract_id = contract_id;
        this.name = name;
        this.image = image;
        this.logo_empty = logo_empty;
    }

    @NonNull
    public Integer getContract_id() {
        return contract_id;
    }

    public byte[] getImage() {
        return image;
    }

    public byte[] getLogo_empty() {
        return logo_empty;
    }

    public String getName() {
        return name;
    }

    public void setContract_id(@NonNull Integer contract_id) {
        this.contract_id = contract_id;
    }

    public void setImage(byte[] image) {
        this.image = image;
    }

    public void setLogo_empty(byte[] logo_empty) {
        this.logo_empty = logo_empty;
    }

    public void setName(String name) {
        this.name = name;
    }
}
