/*
 * Holds one history record from JSON: a timestamp, text values, a URL, an sms flag and payment
 * details, plus a local headerType. The getters for payment category and status turn null into an
 * empty string, so callers can compare or display them without a null check, while the other
 * getters return fields as stored.
 */
package com.fenritec.api.model;

import com.google.gson.annotations.SerializedName;

public class HistoryItem {

    /**
     * Bound to the JSON key data, not date, and stored as a long, so the value must be a whole
     * number.
     */
    @SerializedName("data")
    private long date;

    @SerializedName("info")
    private String info;

    @SerializedName("value")
    private String value;

    @SerializedName("url")
    private String url;

    @SerializedName("sms")
    private boolean sms;

    /**
     * The empty default holds only when the key is absent; an explicit JSON null or
     * setPaymentCategory(null) stores null, which getPaymentCategory then maps back to an empty
     * string.
     */
    @SerializedName("PaymentCategory")
    private String paymentCategory = "";

    @SerializedName("ProductId")
    private String productId;

    @SerializedName("Price")
    private double price;

    @SerializedName("PaymentStatus")
    private String paymentStatus;

    @SerializedName("Description")
    private String Description;

    private int headerType = 0;

    public long getDate() {
        return date;
    }

    public String getDescription() {
        return Description;
    }

    public int getHeaderType() {
        return headerType;
    }

    public String getInfo() {
        return info;
    }

    public String getPaymentCategory() {
        if (paymentCategory == null) {
            return "";
        }
        return paymentCategory;
    }

    public String getPaymentStatus() {
        if (paymentStatus == null) {
            return "";
        }
        return paymentStatus;
    }

    public double getPrice() {
        return price;
    }

    public String getProductId() {
        return productId;
    }

    public boolean getSms() {
        return sms;
    }

    public String getUrl() {
        return url;
    }

    public String getValue() {
        return value;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setHeaderType(int headerType) {
        this.headerType = headerType;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setPaymentCategory(String paymentCategory) {
        this.paymentCategory = paymentCategory;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setSms(boolean sms) {
        this.sms = sms;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setValue(String value) {
        this.value = value;
    }


    public HistoryItem() {
    }

    /**
     * Leaves the payment fields unset: category keeps its empty default, status, product id and
     * description stay null and price stays 0.
     */
    public HistoryItem(long date, String info, String value, String url, boolean sms) {
        this.date = date;
        this.info = info;
        this.value = value;
        this.url = url;
        this.sms = sms;
    }

}
