/*
 * Describes an electronic recharge for a phone number and product, paid by card or token. Gson
 * writes every field, including paymentToken, under its annotated key.
 */
package com.fenritec.api.request;

import com.google.gson.annotations.SerializedName;
import com.fenritec.api.model.Session;

public class ElectronicRechargeRequest {
    @SerializedName("phoneNumber")
    public String phone;
    @SerializedName("productId")
    public int productId;
    @SerializedName("price")
    public double price;
    @SerializedName("id")
    public Session session;
    @SerializedName("cardId")
    public Integer cardId;
    @SerializedName("processorId")
    public Integer processorId;
    @SerializedName("saveCard")
    public Boolean saveCard;
    @SerializedName("userId")
    public int userId;
    /**
     * This annotation is separated from paymentToken by a blank line, but it still applies to that
     * field.
     */
    @SerializedName("paymentToken")

    private String paymentToken;

    public ElectronicRechargeRequest(String phone, int productId, double price, Session session, Integer cardId, Integer processorId, Boolean saveCard, String paymentToken) {
        this.phone = phone;
        this.productId = productId;
        this.price = price;
        this.session = session;
        this.cardId = cardId;
        this.processorId = processorId;
        this.saveCard = saveCard;
        // userId is not a constructor parameter. It is always 0 when an object is built through
        // this constructor.
        this.userId = 0;
        this.paymentToken = paymentToken;
    }
}
