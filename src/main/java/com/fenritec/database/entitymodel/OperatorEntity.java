/*
 * Room entity for an operator, keyed by operator_id and tied to a contract by contract_id, with
 * descriptive text and two logo byte arrays. Rows are created through the seven-argument
 * constructor, which Room also uses when reading, and the DAO methods look operators up by
 * operator_id.
 */
package com.fenritec.database.entitymodel;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

@Entity(primaryKeys = "operator_id")
public class OperatorEntity {

    @NonNull
    @ColumnInfo
    private Integer operator_id;
    /**
     * Non-null, but no foreign key is declared, so Room does not check that the contract exists.
     */
    @NonNull
    @ColumnInfo
    private Integer contract_id;
    @ColumnInfo
    private String name;
    @ColumnInfo
    private String description;
    @ColumnInfo
    private String type;
    @ColumnInfo
    private byte[] logo_sel;
    @ColumnInfo
    private byte[] logo_unsel;

    /**
     * Two Integer ids lead the argument list, so swapping operator_id and contract_id compiles
     * without error and stores the wrong keys.
     */
    public OperatorEntity(@NonNull Integer operator_id, @NonNull Integer contract_id, String name, String description, String type, byte[] logo_sel, byte[] logo_unsel) {
        this.operator_id = operator_id;
        this.contract_id = contract_id;
        this.name = name;
        this.description = description;
        this.type = type;
        this.logo_sel = logo_sel;
        this.logo_unsel = logo_unsel;
    }

    @NonNull
    public Integer getContract_id() {
        return contract_id;
    }

    public String getDescription() {
        return description;
    }

    public byte[] getLogo_sel() {
        return logo_sel;
    }

    public byte[] getLogo_unsel() {
        return logo_unsel;
    }

    public String getName() {
        return name;
    }

    @NonNull
    public Integer getOperator_id() {
        return operator_id;
    }

    public String getType() {
        return type;
    }

    public void setContract_id(@NonNull Integer contract_id) {
        this.contract_id = contract_id;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLogo_sel(byte[] logo_sel) {
        this.logo_sel = logo_sel;
    }

    public void setLogo_unsel(byte[] logo_unsel) {
        this.logo_unsel = logo_unsel;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOperator_id(@NonNull Integer operator_id) {
        this.operator_id = operator_id;
    }

    public void setType(String type) {
        this.type = type;
    }
}
