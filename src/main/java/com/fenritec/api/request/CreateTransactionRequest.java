/*
 * Builds the JSON body for creating a payment transaction, with public fields that Gson writes out
 * under the keys in the annotations. Both constructors fill the same fields and both turn a null
 * amount into 0. The shorter constructor fixes the transaction, receipt and request values to
 * defaults and sets coordinates and the terms flag. The longer one takes every id from the caller
 * but sets no coordinates and never assigns checkTerms.
 */
package com.fenritec.api.request;

import com.google.gson.annotations.SerializedName;
import com.fenritec.api.model.Session;
import com.fenritec.api.response.AdditionalDataResponse;

import java.util.List;

public class CreateTransactionRequest {
    @SerializedName("guid")
    public String guid;
    @SerializedName("transaction_id")
    public Long transaction_id;
    @SerializedName("product_id")
    public Integer product_id;
    @SerializedName("identifier")
    public String identifier;
    @SerializedName("user_id")
    public String user_id;
    @SerializedName("receipt_id")
    public Integer receipt_id;
    @SerializedName("request_id")
    public Integer request_id;
    @SerializedName("amount")
    public Integer amount;
    @SerializedName("commission")
    public Integer commission;
    @SerializedName("additional_data")
    public List<AdditionalDataResponse> additional_data;
    @SerializedName("receipt_type")
    public Integer receipt_type;
    /**
     * The session is nested under the key "identity", not under the "Id" or "id" key that the
     * other requests here use.
     */
    @SerializedName("identity")
    public Session session;
    /**
     * The Java name dashId is written to JSON as "dashboard_id".
     */
    @SerializedName("dashboard_id")
    public Integer dashId;
    @SerializedName("latitude")
    public Double latitude;
    @SerializedName("longitude")
    public Double longitude;
    @SerializedName("checkTerms")
    public Boolean checkTerms;

    /**
     * serviceId is a primitive int, so it can never be null and is always written, as 0 when the
     * caller passes 0.
     */
    @SerializedName("serviceId")
    public int serviceId;
    /**
     * The Java field serviceName goes out under the key "productName".
     */
    @SerializedName("productName")
    public String serviceName;
    @SerializedName("productDetails")
    public String productDetails;

    @SerializedName("cardId")
    public Integer cardId;
    @SerializedName("processorId")
    public Integer processorId;
    @SerializedName("saveCard")
    public Boolean saveCard;

    @SerializedName("paymentToken")
    public String paymentToken;

    /**
     * Sets transaction_id to 0L, identifier and user_id to empty strings, receipt_id, request_id
     * and receipt_type to 1, and dashId to null. Only the remaining values come from the caller.
     */
    public CreateTransactionRequest (String guid, Integer product_id, Integer amount, Integer commission, List<AdditionalDataResponse> additional_data, Session session, Integer cardId, Integer processorId, Boolean saveCard, int serviceId, String serviceName, String productDetails, String paymentToken, Double latitude, Double longitude, Boolean checkTerms) {
        this.guid = guid;
        this.transaction_id = 0L;
        this.product_id = product_id;
        this.identifier = "";
        this.user_id = "";
        this.receipt_id = 1;
        this.request_id = 1;
        // A null amount becomes 0, so the JSON always carries a number. For example, null sends 0
        // and 1500 sends 1500.
        if(amount!=null) this.amount = amount; else this.amount = 0;
        this.commission = commission;
        this.additional_data = additional_data;
        this.receipt_type = 1;

        this.session = session;
        // Gson leaves null fields out by default, so with default settings no dashboard_id key is
        // sent from this constructor.
        this.dashId = null;

        this.cardId = cardId;
        this.processorId = processorId;
        this.saveCard = saveCard;

        this.serviceId = serviceId;
        this.serviceName = serviceName;
        this.productDetails = productDetails;
        this.paymentToken = paymentToken;
        this.latitude = latitude;
        this.longitude = longitude;
        this.checkTerms = checkTerms;
    }

    /**
     * Takes every identifier, including receipt_type and dashId, from the caller. checkTerms is
     * never assigned here, so it stays null.
     */
    public CreateTransactionRequest(String guid, Long transaction_id, Integer product_id, String identifier, String user_id, Integer receipt_id,
                                    Integer request_id, Integer amount, Integer commission, List<AdditionalDataResponse> additional_data,
                                    Integer receipt_type, Session session, Integer dashId, Integer cardId, Integer processorId, Boolean saveCard,
                                    int serviceId, String serviceName, String productDetails, String paymentToken) {
        this.guid = guid;
        this.transaction_id = transaction_id;
        this.product_id = product_id;
        this.identifier = identifier;
        this.user_id = user_id;
        this.receipt_id = receipt_id;
        this.request_id = request_id;
        if(amount!=null) this.amount = amount; else this.amount = 0;
        this.commission = commission;
        this.additional_data = additional_data;
        this.receipt_type = receipt_type;

        this.session = session;
        this.dashId = dashId;

        this.cardId = cardId;
        this.processorId = processorId;
        this.saveCard = saveCard;

        this.serviceId = serviceId;
        this.serviceName = serviceName;
        this.productDetails = productDetails;
        this.paymentToken = paymentToken;

        // Coordinates are set to null here, so this constructor sends no location even though the
        // fields exist.
        this.latitude = null;
        this.longitude = null;
    }

}
