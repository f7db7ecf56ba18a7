/*
 * Wallet entry parsed by Gson from the annotated keys that also carries list UI state: a
 * details-visible flag, a selected flag and a view type. The two flags change only through their
 * toggle methods, and the view type is set separately from the data fields.
 */
package com.fenritec.api.model;

import com.google.gson.annotations.SerializedName;

public class WalletItem {

    /**
     * These three have no SerializedName, so Gson uses the field names whenever it writes or reads
     * them.
     */
    private boolean isDetailsVisible;
    private boolean isItemSelected;
    /**
     * Stays zero unless setViewType changes it.
     */
    private int viewType = 0;

    public String getCategory() {
        return category;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getContext() {
        return context;
    }

    public String getDetails() {
        return details;
    }

    /**
     * Returns url; there is no separate image field.
     */
    public String getImage() {
        return url;
    }

    public String getKey() {
        return key;
    }

    public String getProductId() {
        return productId;
    }

    public String getReport() {
        return report;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int mViewType) {
        viewType = mViewType;
    }

    @SerializedName("category")
    private String category;

    /**
     * The JSON key item_type fills categoryName, not category.
     */
    @SerializedName("item_type")
    private String categoryName;

    @SerializedName("context")
    private String context;

    @SerializedName("info")
    private String details;

    @SerializedName("key")
    private String key;

    @SerializedName("ProductId")
    private String productId;

    @SerializedName("report")
    private String report;

    @SerializedName("url")
    private String url;

    /**
     * Uses the key valability; set only by Gson or setValidity, never by the constructor.
     */
    @SerializedName("valability")
    private String validity;


    /**
     * Sets seven fields and clears both flags; categoryName and validity stay null and viewType
     * stays 0.
     */
    public WalletItem(String category, String key, String url, String details, String report, String context, String productId) {
        this.category = category;
        this.key = key;
        this.url = url;
        this.details = details;
        this.report = report;
        this.context = context;
        this.isDetailsVisible = false;
        this.isItemSelected = false;
        this.productId = productId;
    }

    public String getValidity() {
        return validity;
    }

    public boolean isItemSelected() { return isItemSelected; }

    public boolean isDetailsVisible() {
        return isDetailsVisible;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setReport(String report) {
        this.report = report;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setValidity(String validity) {
        this.validity = validity;
    }

    /**
     * Flips the flag, so two calls restore the original state.
     */
    public void toggleIsDetailsVisible() { isDetailsVisible = !isDetailsVisible; }

    public void toggleIsItemSelected() { isItemSelected = !isItemSelected; }

    /**
     * Both flags start false and viewType starts at 0 through field defaults.
     */
    public WalletItem() {

    }

}
