/*
 * Room entity for a provider that belongs to both an operator and a contract, with display text, a
 * logo byte array and ordering fields. getProviderSearchData filters on operator_id and
 * contract_id together, so both ids must hold the values callers will search by. Room fills the
 * constructor's eleven arguments by field name and then sets friendly_name through its setter.
 */
package com.fenritec.database.entitymodel;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

@Entity(primaryKeys = "provider_id")
public class ProviderEntity {

    /**
     * Not a constructor parameter, so a new instance holds null here until setFriendly_name is
     * called; Room sets it from the column after construction.
     */
    @ColumnInfo
    private String friendly_name;

    @NonNull
    @ColumnInfo
    private Integer provider_id;
    /**
     * getProviderSearchData compares its String argument with this integer column. SQLite converts
     * a numeric string such as "7" before comparing, so it matches operator_id 7, while a
     * non-numeric string matches nothing.
     */
    @NonNull
    @ColumnInfo
    private Integer operator_id;
    /**
     * Non-null and declared without a foreign key, so Room does not check it against any contract
     * row.
     */
    @NonNull
    @ColumnInfo
    private Integer contract_id;
    @ColumnInfo
    private String name;
    @ColumnInfo
    private String description;
    @ColumnInfo
    private byte[] logo;
    @ColumnInfo
    private String type;
    @ColumnInfo
    private String text1;
    @ColumnInfo
    private String text2;
    @ColumnInfo
    private Integer display_option;
    @ColumnInfo
    private Integer pos_ind;

    /**
     * Three non-null Integer ids come first; passing them in a different order compiles and stores
     * a provider under the wrong operator or contract.
     */
    public ProviderEntity(@NonNull Integer provider_id, @NonNull Integer operator_id,
                          @NonNull Integer contract_id, String name, String description,
                          byte[] logo, String type, String text1, String text2, Integer display_option, Integer pos_ind) {
        this.provider_id = provider_id;
        this.operator_id = operator_id;
        this.contract_id = contract_id;
        this.name = name;
        this.description = description;
        this.logo = logo;
        this.type = type;
        this.text1 = text1;
        this.text2 = text2;
        this.display_option = display_option;
        this.pos_ind = pos_ind;
    }

    @NonNull
    public Integer getContract_id() {
        return contract_id;
    }

    public String getDescription() {
        return description;
    }

    public Integer getDisplay_option() {
        return display_option;
    }

    public String getFriendly_name() {
        return friendly_name;
    }

    public byte[] getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    @NonNull
    public Integer getOperator_id() {
        return operator_id;
    }

    public Integer getPos_ind() {
        return pos_ind;
    }

    @NonNull
    public Integer getProvider_id() {
        return provider_id;
    }

    public String getText1() {
        return text1;
    }

    public String getText2() {
        return text2;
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

    public void setDisplay_option(Integer display_option) {
        this.display_option = display_option;
    }

    public void setFriendly_name(String friendly_name) {
        this.friendly_name = friendly_name;
    }

    public void setLogo(byte[] logo) {
        this.logo = logo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOperator_id(@NonNull Integer operator_id) {
        this.operator_id = operator_id;
    }

    public void setPos_ind(Integer pos_ind) {
        this.pos_ind = pos_ind;
    }

    public void setProvider_id(@NonNull Integer providers_id) {
        this.provider_id = providers_id;
    }

    public void setText1(String text1) {
        this.text1 = text1;
    }

    public void setText2(String text2) {
        this.text2 = text2;
    }

    public void setType(String type) {
        this.type = type;
    }
}
