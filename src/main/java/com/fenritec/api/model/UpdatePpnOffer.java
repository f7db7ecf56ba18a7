/*
 * Message subtype that adds offer price fields parsed by Gson: a numeric amount, an amount as
 * text, an expiry flag and a currency code.
 */
package com.fenritec.api.model;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings({"WeakerAccess", "unused", "CanBeFinal"})
public class UpdatePpnOffer extends Message {

    @SerializedName("Amount")
    private double amount;

    @SerializedName("AmountInRON")
    private String amountInRON;

    // Read through isExpired and written through setExpired, the JavaBean form for a boolean named
    // expired.
    @SerializedName("IsExpired")
    private boolean isExpired;

    @SerializedName("TransactionCurrencyCode")
    private String transactionCurrencyCode;

    // Passes success and message text to Message; the offer fields stay 0.0, false or null until
    // Gson or the setters fill them.
    public UpdatePpnOffer(boolean success, String message) {
        super(success, message);
    }

    public double getAmount() {
        return amount;
    }

    public String getAmountInRON() {
        return amountInRON;
    }

    public String getTransactionCurrencyCode() {
        return transactionCurrencyCode;
    }

    public boolean isExpired() {
        return isExpired;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setAmountInRON(String amountInRON) {
        this.amountInRON = amountInRON;
    }

    public void setExpired(boolean expired) {
        this.isExpired = expired;
    }

    public void setTransactionCurrencyCode(String transactionCurrencyCode) {
        this.transactionCurrencyCode = transactionCurrencyCode;
    }

}
