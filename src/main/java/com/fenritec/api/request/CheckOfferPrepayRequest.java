/*
 * Gson-mapped request sending the session, SKU id and amount under the capitalized keys "Id",
 * "SkuId" and "Amount".
 */
package com.fenritec.api.request;

import com.google.gson.annotations.SerializedName;
import com.fenritec.api.model.Session;

public class CheckOfferPrepayRequest {

    @SerializedName("Id")
    private Session session;

    @SerializedName("SkuId")
    private int skuId;

    /**
     * Boxed, so a null amount may be passed.
     */
    @SerializedName("Amount")
    private Double amount;

    public CheckOfferPrepayRequest(Session session, int skuId, Double amount) {
        this.session = session;
        this.skuId = skuId;
        this.amount = amount;
    }
}
