/*
 * Holds the customer, company, vehicle and link details nested under the "metadata" key of a
 * FaraGrijaModel. Gson binds each public field to the JSON key in its SerializedName annotation,
 * so the key strings, not the field names, must match the payload. Any key absent from the JSON
 * keeps the field's Java default: null for strings, 0 for productId and false for both booleans.
 */
package com.fenritec.screens.home.menu.faragriji.model;

import com.google.gson.annotations.SerializedName;

public class MetadataModel {
    @SerializedName("address")
    public String address;
    @SerializedName("city")
    public String city;
    @SerializedName("companyName")
    public String companyName;
    @SerializedName("correlationId")
    public String correlationId;
    @SerializedName("cui")
    public String cui;
    @SerializedName("customerType")
    public String customerType;
    @SerializedName("discountCode")
    public String discountCode;
    @SerializedName("email")
    public String email;
    @SerializedName("make")
    public String make;
    @SerializedName("model")
    public String model;
    @SerializedName("name")
    public String name;
    @SerializedName("paymentLinkId")
    public String paymentLinkId;
    @SerializedName("phone")
    public String phone;
    @SerializedName("plateNr")
    public String plateNr;
    /**
     * Declared as an int, so a JSON value with a fractional part or a non-numeric string fails
     * Gson parsing instead of being stored.
     */
    @SerializedName("productId")
    public int productId;
    /**
     * An absent key reads as false, the same as an explicit false, so the two cases cannot be told
     * apart here.
     */
    @SerializedName("subscribedToNewsletter")
    public boolean subscribedToNewsletter;
    @SerializedName("terms")
    public boolean terms;
    @SerializedName("token")
    public String token;
}
