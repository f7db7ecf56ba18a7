/*
 * Holds a response read by Gson from JSON: an amount with a currency code, display texts, a logo
 * URL and an order id, each bound to its JSON key and exposed through plain getters and setters.
 */
package com.fenritec.api.model;

import com.google.gson.annotations.SerializedName;

public class BusTicketResponse {


    /**
     * Kept as a double, so fractional amounts such as 12.5 survive parsing, with binary floating
     * point rounding.
     */
    @SerializedName("amount")
    private double amount;

    @SerializedName("currencyCode")
    private int currencyCode;

    @SerializedName("description")
    private String description;

    @SerializedName("footerText")
    private String footerText;

    @SerializedName("logoUrl")
    private String logoUrl;

    /**
     * A JSON number outside the int range, or with a fraction, makes Gson fail the whole parse
     * rather than truncate.
     */
    @SerializedName("orderId")
    private int orderId;

    @SerializedName("title")
    private String title;

    public double getAmount() {
        return amount;
    }


    public int getCurrencyCode() {
        return currencyCode;
    }


    public String getDescription() {
        return description;
    }


    public String getFooterText() {
        return footerText;
    }


    public String getLogoUrl() {
        return logoUrl;
    }


    public int getOrderId() {
        return orderId;
    }


    public String getTitle() {
        return title;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }


    public void setCurrencyCode(int currencyCode) {
        this.currencyCode = currencyCode;
    }


    public void setDescription(String description) {
        this.description = description;
    }


    public void setFooterText(String footerText) {
        this.footerText = footerText;
    }


    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }


    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }


    public void setTitle(String title) {
        this.title = title;
    }



}
