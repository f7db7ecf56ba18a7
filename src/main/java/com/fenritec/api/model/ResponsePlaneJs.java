/*
 * Price response parsed by Gson: the JSON total becomes price, alongside a currency string.
 */
package com.fenritec.api.model;

import com.google.gson.annotations.SerializedName;

public class ResponsePlaneJs {

    @SerializedName("currency")
    private String currency;

    @SerializedName("total")
    private double price;

    public String getCurrency() {
        return currency;
    }

    /**
     * EUR in any letter case gives 978 and every other value gives 946, so eur gives 978 and USD
     * gives 946. A null currency throws NullPointerException.
     */
    public int getCurrencyCode() {
        if (getCurrency().equalsIgnoreCase("EUR")) {
            return 978;
        } else {
            return 946;
        }
    }

    public double getPrice() {
        return price;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setPrice(double price) {
        this.price = price;
    }

}
