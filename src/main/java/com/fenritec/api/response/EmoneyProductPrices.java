/*
 * Plain model for one product price entry: display data, ids, currency, contract and supplier, an
 * optional value, three period strings and optional additional data. Besides the empty constructor
 * and the setters, it can be built as a copy of another entry with a different value. That copy
 * also drops the additional data list.
 */
package com.fenritec.api.response;

import java.util.List;

public class EmoneyProductPrices {

    private int order;
    private String nameTitle;
    private String description;
    private int id;
    private int currency;
    private boolean isFavorite;
    private int contractId;
    /**
     * Integer rather than int, so an entry can carry no value at all.
     */
    private Integer value;
    private String type;
    private String pictureUrl;

    /**
     * Three period strings kept as given, with no parsing here.
     */
    private String period_activity;
    private String period_grace;
    private String period_valability;

    /**
     * Shares the AdditionalDataResponse type used by CreateTransactionResponse.
     */
    private List<AdditionalDataResponse> additional_data;
    private int supplierId;

    /**
     * Copies every field of productPrices through the setters except two: value comes from the
     * argument, and additional_data is set to null. For example, copying an entry with id 7 and
     * value 10 using value 25 gives id 7, value 25 and no additional data. productPrices must not
     * be null, because its getters are called right away.
     */
    public EmoneyProductPrices(EmoneyProductPrices productPrices, Integer value) {
        setValue(value);
        setNameTitle(productPrices.getNameTitle());
        setDescription(productPrices.getDescription());
        setId(productPrices.getId());
        setCurrency(productPrices.getCurrency());
        setOrder(productPrices.getOrder());
        setIsFavorite(productPrices.getIsFavorite());
        setContractId(productPrices.getContractId());
        setPeriod_activity(productPrices.getPeriod_activity());
        setPeriod_grace(productPrices.getPeriod_grace());
        setPeriod_valability(productPrices.getPeriod_valability());
        setType(productPrices.getType());
        setPictureUrl(productPrices.getPictureUrl());
        setAdditional_data(null);
        setSupplierId(productPrices.getSupplierId());
    }

    public int getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(int supplierId) {
        this.supplierId = supplierId;
    }

    /**
     * Leaves every int at 0, isFavorite false and every reference null, including value and
     * additional_data.
     */
    public EmoneyProductPrices() {
    }

    public List<AdditionalDataResponse> getAdditional_data() {
        return additional_data;
    }

    public int getContractId() {
        return contractId;
    }

    public int getCurrency() {
        return currency;
    }

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    /**
     * Uses the get prefix for a boolean and pairs with setIsFavorite. The copy constructor relies
     * on both names.
     */
    public boolean getIsFavorite() {
        return isFavorite;
    }

    public String getNameTitle() {
        return nameTitle;
    }

    public int getOrder() {
        return order;
    }

    public String getPeriod_activity() {
        return period_activity;
    }

    public String getPeriod_grace() {
        return period_grace;
    }

    public String getPeriod_valability() {
        return period_valability;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getType() {
        return type;
    }

    /**
     * May return null, either from the empty constructor or when null is passed to the copy
     * constructor.
     */
    public Integer getValue() {
        return value;
    }

    public void setAdditional_data(List<AdditionalDataResponse> additional_data) {
        this.additional_data = additional_data;
    }

    public void setContractId(int contractId) {
        this.contractId = contractId;
    }

    public void setCurrency(int currency) {
        this.currency = currency;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsFavorite(boolean isFavorite) {
        this.isFavorite = isFavorite;
    }

    public void setNameTitle(String nameTitle) {
        this.nameTitle = nameTitle;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setPeriod_activity(String period_activity) {
        this.period_activity = period_activity;
    }

    public void setPeriod_grace(String period_grace) {
        this.period_grace = period_grace;
    }

    public void setPeriod_valability(String period_valability) {
        this.period_valability = period_valability;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValue(Integer value) {
        this.value = value;
    }
}
