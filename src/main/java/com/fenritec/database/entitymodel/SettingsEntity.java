/*
 * Room entity storing one named string setting, such as the price and product list versions, as a
 * key-value row.
 */
package com.fenritec.database.entitymodel;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class SettingsEntity {

    @PrimaryKey
    @ColumnInfo
    @NonNull
    private String var_name;
    @ColumnInfo
    private String var_value;

    public SettingsEntity(@NonNull String var_name, String var_value) {
        this.var_name = var_name;
        this.var_value = var_value;
    }

    @NonNull
    public String getVar_name() {
        return var_name;
    }

    public String getVar_value() {
        return var_value;
    }

    public void setVar_name(@NonNull String var_name) {
        this.var_name = var_name;
    }

    public void setVar_value(String var_value) {
        this.var_value = var_value;
    }
}
