/*
 * Gson mapping of an order response: an external order id, the total amount and currency, customer
 * name and email, and a list of line items.
 */
package com.fenritec.screens.home.menu.rca;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RcaResponseScala {
    /**
     * Boxed Integer and Double fields stay null when Gson finds no matching key, so callers must
     * check for null before unboxing.
     */
    @SerializedName("ext_order_id")
    public Integer ext_order_id;

    @SerializedName("items")
    public List<RcaDetails> items;

    @SerializedName("amount")
    public Double amount;

    @SerializedName("currency")
    public String currency;

    @SerializedName("customer_email")
    public String customer_email;

    @SerializedName("customer_first_name")
    public String customer_first_name;

    @SerializedName("customer_last_name")
    public String customer_last_name;

    public static class RcaDetails{
        @SerializedName("name")
        public String name;

        @SerializedName("type")
        public String type;

        /**
         * Here the JSON keys amount and currency map to amountType and currencyType, so these
         * field names differ from the keys they read.
         */
        @SerializedName("amount")
        public Double amountType;

        @SerializedName("currency")
        public String currencyType;
    }
}
