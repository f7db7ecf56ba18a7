/*
 * Describes one recharge product as read by Gson from JSON: name, amount, currency code, id, net
 * local amount, commission, and validity and grace periods, with plain getters and setters and no
 * parceling.
 */
package com.fenritec.api.response;

import com.google.gson.annotations.SerializedName;

public class ProductRechargeResponse {

    @SerializedName("name")
    private String name;
    /**
     * Amount and commission are doubles while localAmountNet is an int, so the net value must
     * arrive as a whole number or Gson fails the parse.
     */
    @SerializedName("amount")
    private double amount;
    @SerializedName("currency")
    private int currency;
    @SerializedName("id")
    private int id;
    @SerializedName("localAmountNet")
    private int localAmountNet;
    @SerializedName("commission")
    private double commission;
    @SerializedName("periodGrace")
    private String periodGrace;
    @SerializedName("periodValability")
    private String periodValability;

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public int getCurrency() {
        return currency;
    }

    public void setCurrency(int currency) {
        this.currency = currency;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getLocalAmountNet() {
        return localAmountNet;
    }

    public void setLocalAmountNet(int localAmountNet) {
        this.localAmountNet = localAmountNet;
    }

    /**
     * Only the name is defaulted, to an empty string; periodGrace and periodValability are
     * returned as stored and may be null.
     */
    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getCommission() {
        return commission;
    }

    public void setCommission(double commission) {
        this.commission = commission;
    }

    public String getPeriodGrace() {
        return periodGrace;
    }

    public void setPeriodGrace(String periodGrace) {
        this.periodGrace = periodGrace;
    }

    public String getPeriodValability() {
        return periodValability;
    }

    public void setPeriodValability(String periodValability) {
        this.periodValability = periodValability;
    }
}
