/*
 * Request body serialized by Gson for a travel purchase. It carries the Session, a text value, the
 * currency code and amount, and optional card and processor choices. The constructor sets every
 * field at once, and the setters can change most of them before serialization. Each field is
 * mapped to the JSON key named in its annotation.
 */
package com.fenritec.api.request.travel;

import com.google.gson.annotations.SerializedName;
import com.fenritec.api.model.Session;

public class TravelRequest {

    @SerializedName("id")
    private Session id;
    @SerializedName("text")
    private String text;
    @SerializedName("CurrencyCode")
    private String currency;
    /**
     * A primitive double, so it is always written, with 0.0 when no amount is set.
     */
    @SerializedName("Amount")
    private double amount;
    /**
     * The nullable Integer and Boolean fields below are left out of the JSON while they are null,
     * as long as the Gson instance keeps its default setting of not serializing nulls.
     */
    @SerializedName("cardId")
    private Integer cardId;
    @SerializedName("processorId")
    private Integer processorId;
    @SerializedName("saveCard")
    private Boolean saveCard;


    /**
     * Takes values in the same order as the fields. Passing null for cardId, processorId or
     * saveCard leaves that field unset.
     */
    public TravelRequest(Session id, String text, String currency, double amount, Integer cardId, Integer processorId, Boolean saveCard) {
        this.id = id;
        this.text = text;
        this.currency = currency;
        this.amount = amount;
        this.cardId = cardId;
        this.processorId = processorId;
        this.saveCard = saveCard;
    }

    public double getAmount() {
        return amount;
    }

    public Integer getCardId() {
        return cardId;
    }

    public String getCurrency() {
        return currency;
    }

    public Session getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setCardId(Integer cardId) {
        this.cardId = cardId;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setId(Session id) {
        this.id = id;
    }

    public void setText(String text) {
        this.text = text;
    }
}
