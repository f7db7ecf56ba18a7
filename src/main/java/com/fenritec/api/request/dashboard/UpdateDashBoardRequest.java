/*
 * Describes changes to an existing dashboard entry named by dashboardId: name, identifier, type,
 * details, additional data, amount, commission and payment date, plus the session. With no
 * constructor, a caller fills it through setters. Gson serializes the fields directly, so getter
 * defaults do not reach the JSON.
 */
package com.fenritec.api.request.dashboard;

import com.google.gson.annotations.SerializedName;
import com.fenritec.api.model.Session;
import com.fenritec.api.response.AdditionalDataResponse;

import java.util.List;

public class UpdateDashBoardRequest {
    @SerializedName("id")
    private Session session;

    /**
     * A primitive int, so an update built without calling setDashId sends 0.
     */
    @SerializedName("dashboardId")
    private int dashId;

    @SerializedName("name")
    private String name;

    @SerializedName("identifier")
    private String identifier;

    /**
     * A primitive int, so it is always written and defaults to 0.
     */
    @SerializedName("type")
    private int type;

    @SerializedName("details")
    private String details;

    @SerializedName("additionalData")
    private List<AdditionalDataResponse> additionalData;

    /**
     * A boxed Integer that may stay null; commission works the same way.
     */
    @SerializedName("amount")
    private Integer amount;

    @SerializedName("commission")
    private Integer commission;

    @SerializedName("paymentDate")
    private String paymentDate;

    public List<AdditionalDataResponse> getAdditionalData() {
        return additionalData;
    }

    /**
     * Returns 0 in place of null. For example, with amount unset this yields 0 while the field,
     * and so the serialized value, is still null.
     */
    public Integer getAmount() {
        return amount != null ? amount : 0;
    }

    /**
     * Same null-to-0 mapping as getAmount, applied to commission.
     */
    public Integer getCommission() {
        return commission != null ? commission : 0;
    }

    public int getDashId() {
        return dashId;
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

    public Session getSession() {
        return session;
    }

    public int getType() {
        return type;
    }

    public void setAdditionalData(List<AdditionalDataResponse> additionalData) {
        this.additionalData = additionalData;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public void setCommission(Integer commission) {
        this.commission = commission;
    }

    public void setDashId(int dashId) {
        this.dashId = dashId;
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

    public void setSession(Session session) {
        this.session = session;
    }

    public void setType(int type) {
        this.type = type;
    }
}
