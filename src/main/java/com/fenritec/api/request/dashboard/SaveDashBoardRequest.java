/*
 * Describes a new dashboard entry: name, identifier, product id, type, additional data, details,
 * amount, commission and payment date, plus the session. With no constructor, a caller creates it
 * empty and fills it through setters. Gson serializes the fields directly, so what the getters
 * return can differ from what is sent.
 */
package com.fenritec.api.request.dashboard;

import com.google.gson.annotations.SerializedName;
import com.fenritec.api.model.Session;
import com.fenritec.api.response.AdditionalDataResponse;

import java.util.List;

public class SaveDashBoardRequest {

    @SerializedName("name")
    private String name;

    @SerializedName("identifier")
    private String identifier;

    /**
     * A primitive int under "productId", so it is always written and is 0 if never set.
     */
    @SerializedName("productId")
    private int prodId;

    /**
     * Also a primitive int, so it defaults to 0 and is always written.
     */
    @SerializedName("type")
    private int type;

    /**
     * The field name is spelled "aditionalData", but the JSON key is "additionalData"; the getter
     * and setter use the field's spelling.
     */
    @SerializedName("additionalData")
    private List<AdditionalDataResponse> aditionalData;

    @SerializedName("id")
    private Session session;

    @SerializedName("details")
    private String details;

    /**
     * A boxed Integer, so it can stay null when no amount is set; commission works the same way.
     */
    @SerializedName("amount")
    private Integer amount;

    @SerializedName("commission")
    private Integer commission;

    /**
     * The date travels as a plain string in whatever format the caller sets.
     */
    @SerializedName("paymentDate")
    private String paymentDate;

    public List<AdditionalDataResponse> getAditionalData() {
        return aditionalData;
    }

    /**
     * Maps null to 0 for callers. For example, when amount was never set this returns 0, yet the
     * field itself stays null, and that null is what Gson serializes.
     */
    public Integer getAmount() {
        return amount != null ? amount : 0;
    }

    /**
     * Same rule as getAmount: a null commission reads as 0 here while the field stays null.
     */
    public Integer getCommission() {
        return commission != null ? commission : 0;
    }

    public String getDetails() {
        return details;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getName() {
        return name;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    public int getProdId() {
        return prodId;
    }

    public Session getSession() {
        return session;
    }

    public int getType() {
        return type;
    }

    public void setAditionalData(List<AdditionalDataResponse> aditionalData) {
        this.aditionalData = aditionalData;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public void setCommission(Integer commission) {
        this.commission = commission;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }

    public void setProdId(int prodId) {
        this.prodId = prodId;
    }

    public void setSession(Session session) {
        this.session = session;
    }

    public void setType(int type) {
        this.type = type;
    }
}
