/*
 * Room entity for one price row, holding gross and net amounts and the fk_var_name tag that links
 * it to a setting.
 */
package com.fenritec.database.entitymodel;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class ProductPriceEntity {

    /**
     * Primitive int key without autoGenerate and no constructor, so an unset id stays 0;
     * updateProductsPriceList copies it from the response and replaces any row with the same id.
     */
    @PrimaryKey
    @ColumnInfo
    private int id;
    @ColumnInfo
    private String fk_var_name;
    @ColumnInfo
    private Integer local_amount_gros;
    @ColumnInfo
    private Integer local_amount_net;

    public String getFk_var_name() {
        return fk_var_name;
    }

    public int getId() {
        return id;
    }

    public Integer getLocal_amount_gros() {
        return local_amount_gros;
    }

    public Integer getLocal_amount_net() {
        return local_amount_net;
    }

    public void setFk_var_name(String fk_var_name) {
        this.fk_var_name = fk_var_name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLocal_amount_gros(Integer local_amount_gros) {
        this.local_amount_gros = local_amount_gros;
    }

    public void setLocal_amount_net(Integer local_amount_net) {
        this.local_amount_net = local_amount_net;
    }
}
