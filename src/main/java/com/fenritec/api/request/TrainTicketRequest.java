/*
 * Bundles a session, a payload string, card-payment choices and a service id into one
 * Gson-serialized body. All seven fields are set in the constructor. Five of them also have a
 * getter and setter; processorId and saveCard can only be set there.
 */
package com.fenritec.api.request;

import com.google.gson.annotations.SerializedName;
import com.fenritec.api.model.Session;

public class TrainTicketRequest {
    @SerializedName("Id")
    private Session id;
    @SerializedName("Payload")
    private String payload;
    @SerializedName("cardId")
    private Integer cardId;
    @SerializedName("processorId")
    private Integer processorId;
    @SerializedName("saveCard")
    private Boolean saveCard;
    @SerializedName("paymentToken")
    private String paymentToken;
    /**
     * A boxed Integer, so a caller may pass null where no service id applies.
     */
    @SerializedName("serviceId")
    private Integer serviceId;

    /**
     * Argument order matches field order. The card id, processor id, save flag and payment token
     * are boxed, so any of them may be null.
     */
    public TrainTicketRequest(Session id, String payload, Integer cardId,
                              Integer processorId, Boolean saveCard, String paymentToken, Integer serviceId) {
        this.id = id;
        this.payload = payload;
        this.cardId = cardId;
        this.processorId = processorId;
        this.saveCard = saveCard;
        this.paymentToken = paymentToken;
        this.serviceId = serviceId;
    }

    public Integer getCardId() {
        return cardId;
    }

    public Session getId() {
        return id;
    }

    public String getPayload() {
        return payload;
    }

    public String getPaymentToken() {
        return paymentToken;
    }

    public Integer getServiceId() {
        return serviceId;
    }

    public void setCardId(Integer cardId) {
        this.cardId = cardId;
    }

    public void setId(Session id) {
        this.id = id;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public void setPaymentToken(String paymentToken) {
        this.paymentToken = paymentToken;
    }

    public void setServiceId(Integer serviceId) {
        this.serviceId = serviceId;
    }
}
