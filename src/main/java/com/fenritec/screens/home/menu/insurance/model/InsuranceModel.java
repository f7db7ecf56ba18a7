/*
 * Plain data holder for one insurance entry. Gson fills each public field from the JSON key named
 * in its SerializedName annotation, and a missing key leaves the Java default: null for the
 * strings and 0.0 for amount.
 */
package com.fenritec.screens.home.menu.insurance.model;

import com.google.gson.annotations.SerializedName;

public class InsuranceModel {
    @SerializedName("title")
    public String title;
    @SerializedName("logoUrl")
    public String logoUrl;
    @SerializedName("description")
    public String description;
    @SerializedName("amount")
    public double amount;
    @SerializedName("currencyCode")
    public String currencyCode;
    @SerializedName("footerText")
    public String footerText;
    @SerializedName("externalOrderId")
    public String externalOrderId;
    @SerializedName("orderId")
    public String orderId;
}
