/*
 * Holds a single euro amount that Gson writes under the key "eur".
 */
package com.fenritec.api.request;

import com.google.gson.annotations.SerializedName;

public class TravelCurrencyRequest {
    /**
     * A primitive double, so it is always written; the constructor requires a value, so it is
     * never left unset.
     */
    @SerializedName("eur")
    private double amountEur;

    public TravelCurrencyRequest(double amountEur) {
        this.amountEur = amountEur;
    }

    public double getAmountEur() {
        return amountEur;
    }

    public void setAmountEur(double amountEur) {
        this.amountEur = amountEur;
    }
}
