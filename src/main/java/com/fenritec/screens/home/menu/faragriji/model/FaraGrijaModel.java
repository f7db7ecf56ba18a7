/*
 * Holds one payment order as Gson reads it from JSON or writes it back. Each field is bound to the
 * JSON key named in its SerializedName annotation. The nested "metadata" object maps to a
 * MetadataModel. A key missing from the JSON leaves its field at the Java default: zero for the
 * numbers and null for the rest.
 */
package com.fenritec.screens.home.menu.faragriji.model;

import com.google.gson.annotations.SerializedName;

public class FaraGrijaModel {
    @SerializedName("amount")
    public double amount;
    @SerializedName("currencyCode")
    public int currencyCode;
    @SerializedName("description")
    public String description;
    @SerializedName("externalOrderId")
    public String externalOrderId;
    @SerializedName("footerText")
    public String footerText;
    @SerializedName("logoUrl")
    public String logoUrl;
    /**
     * The Java field name differs from its JSON key "metadata", so renaming it is safe but
     * changing the annotation value is not.
     */
    @SerializedName("metadata")
    public MetadataModel metadataModel;
    @SerializedName("notes")
    public String notes;
    @SerializedName("orderId")
    public String orderId;
    @SerializedName("productDescription")
    public String productDescription;
    @SerializedName("title")
    public String title;
}
