/*
 * Room result holding one settings row plus the price rows whose fk_var_name equals its var_value.
 */
package com.fenritec.database.entitymodel;

import androidx.room.Embedded;
import androidx.room.Relation;

import java.util.List;

public class PriceProductData {

    @Embedded
    public SettingsEntity settingsEntity;
    @Relation(parentColumn = "var_value", entityColumn = "fk_var_name")
    public List<ProductPriceEntity> productsPrices;
}
