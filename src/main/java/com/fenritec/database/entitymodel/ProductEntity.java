/*
 * Room entity for a product offered by a provider, keyed by product_id and linked to its provider
 * through provider_id. Apart from the two ids every column is nullable: text fields are Strings,
 * and the numeric ones, including price, are boxed Integers that store SQL NULL when left null.
 * Room reads rows back through the fourteen-argument constructor, whose parameters match the
 * fields by name, and the DAO inserts, deletes, lists and looks up products by product_id.
 */
package com.fenritec.database.entitymodel;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class ProductEntity {

    /**
     * Caller-supplied primary key with no autoGenerate; insertProducts with an id already stored
     * aborts, and findByIdProducts delivers null for an unknown id.
     */
    @PrimaryKey
    @NonNull
    @ColumnInfo
    private Integer product_id;
    /**
     * Non-null link to a provider row; no foreign key is declared, so deleting the provider leaves
     * this product in place.
     */
    @NonNull
    @ColumnInfo
    private Integer provider_id;
    @ColumnInfo
    private String name;
    @ColumnInfo
    private String description;
    /**
     * Boxed, so a missing price reads back as null rather than 0; callers doing arithmetic must
     * check before unboxing.
     */
    @ColumnInfo
    private Integer price;
    @ColumnInfo
    private String type;
    @ColumnInfo
    private Integer template_id;
    @ColumnInfo
    private String bonus;
    @ColumnInfo
    private String perioada_activa;
    @ColumnInfo
    private String perioada_gratie;
    @ColumnInfo
    private Integer local_net_val;
    @ColumnInfo
    private Integer pos_ind;
    @ColumnInfo
    private Integer currency;
    @ColumnInfo
    private Integer surcharge;

    /**
     * Parameter order follows the field order above, and several neighbours share a type, such as
     * the Integer run local_net_val, pos_ind, currency, surcharge, so a swapped argument compiles
     * and lands in the wrong column.
     */
    public ProductEntity(@NonNull Integer product_id, @NonNull Integer provider_id, String name, String description, Integer price, String type, Integer template_id, String bonus, String perioada_activa, String perioada_gratie, Integer local_net_val, Integer pos_ind, Integer currency, Integer surcharge) {
        this.product_id = product_id;
        this.provider_id = provider_id;
        this.name = name;
        this.description = description;
        this.price = price;
        this.type = type;
        this.template_id = template_id;
        this.bonus = bonus;
        this.perioada_activa = perioada_activa;
        this.perioada_gratie = perioada_gratie;
        this.local_net_val = local_net_val;
        this.pos_ind = pos_ind;
        this.currency = currency;
        this.surcharge = surcharge;
    }

    public String getBonus() {
        return bonus;
    }

    public Integer getCurrency() {
        return currency;
    }

    public String getDescription() {
        return description;
    }

    public Integer getLocal_net_val() {
        return local_net_val;
    }

    public String getName() {
        return name;
    }

    public String getPerioada_activa() {
        return perioada_activa;
    }

    public String getPerioada_gratie() {
        return perioada_gratie;
    }

    public Integer getPos_ind() {
        return pos_ind;
    }

    public Integer getPrice() {
        return price;
    }

    @NonNull
    public Integer getProduct_id() {
        return product_id;
    }

    @NonNull
    public Integer getProvider_id() {
        return provider_id;
    }

    public Integer getSurcharge() {
        return surcharge;
    }

    public Integer getTemplate_id() {
        return template_id;
    }

    public String getType() {
        return type;
    }

    public void setBonus(String bonus) {
        this.bonus = bonus;
    }

    public void setCurrency(Integer currency) {
        this.currency = currency;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLocal_net_val(Integer local_net_val) {
        this.local_net_val = local_net_val;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPerioada_activa(String perioada_activa) {
        this.perioada_activa = perioada_activa;
    }

    public void setPerioada_gratie(String perioada_gratie) {
        this.perioada_gratie = perioada_gratie;
    }

    public void setPos_ind(Integer pos_ind) {
        this.pos_ind = pos_ind;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public void setProduct_id(@NonNull Integer product_id) {
        this.product_id = product_id;
    }

    public void setProvider_id(@NonNull Integer provider_id) {
        this.provider_id = provider_id;
    }

    public void setSurcharge(Integer surcharge) {
        this.surcharge = surcharge;
    }

    public void setTemplate_id(Integer template_id) {
        this.template_id = template_id;
    }

    public void setType(String type) {
        this.type = type;
    }
}
