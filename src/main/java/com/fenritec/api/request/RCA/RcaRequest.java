/*
 * Bundles a session with an amount, a product type, a response payload and card-payment choices
 * into one object that Gson turns into JSON. Each @SerializedName sets the JSON key for its field,
 * so renaming a Java field leaves the wire format unchanged. The keys mix casing ("Id", "Amount"
 * next to "cardId") and are case-sensitive, so they must stay exactly as written.
 */
package com.fenritec.api.request.RCA;

import com.google.gson.annotations.SerializedName;
import com.fenritec.api.model.Session;

public class RcaRequest {

    @SerializedName("Id")
    private Session id;
    @SerializedName("Amount")
    private Double amount;
    @SerializedName("ProductType")
    private String productType;
    @SerializedName("ResponsePayload")
    private String responsePayload;
    @SerializedName("cardId")
    private Integer cardId;
    @SerializedName("processorId")
    private Integer processorId;
    @SerializedName("saveCard")
    private Boolean saveCard;
    @SerializedName("paymentToken")
    private String paymentToken;

    /**
     * Setting fields through this constructor is the only way to fill them. Boxed types let a
     * caller pass null for any argument.
     */
    public RcaRequest(Session id, Double amount, String productType,
                      String responsePayload, Integer cardId,
                      Integer processorId, Boolean saveCard, String paymentToken) {
        this.id = id;
        this.amount = amount;
        this.productType = productType;
        this.responsePayload = responsePayload;
        this.cardId = cardId;
        this.processorId = processorId;
        this.saveCard = saveCard;
        this.paymentToken = paymentToken;
    }
}
