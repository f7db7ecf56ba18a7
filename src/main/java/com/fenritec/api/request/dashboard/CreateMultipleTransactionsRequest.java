/*
 * Describes several payments to be made together: one card or payment-token choice applied to a
 * list of dashboard items, plus a session and user id. With no constructor, a caller creates it
 * empty and fills it through setters before Gson serializes it. Any field left unset stays null.
 */
package com.fenritec.api.request.dashboard;

import com.google.gson.annotations.SerializedName;
import com.fenritec.api.model.Session;
import com.fenritec.api.response.dashboard.DashBoardDataResponse;

import java.util.List;

public class CreateMultipleTransactionsRequest {

    @SerializedName("cardId")
    private Integer cardId;

    @SerializedName("paymentToken")
    private String paymentToken;

    /**
     * The Java name differs from the JSON key "dashboardItems"; Gson writes each
     * DashBoardDataResponse in the list as a JSON object.
     */
    @SerializedName("dashboardItems")
    private List<DashBoardDataResponse> paymentTransactions;

    @SerializedName("processorId")
    private Integer processorId;

    @SerializedName("saveCard")
    private Boolean saveCard;

    @SerializedName("id")
    private Session session;

    /**
     * Written under the snake_case key "user_id", unlike the camelCase keys beside it.
     */
    @SerializedName("user_id")
    private String userId;

    public Integer getCardId() {
        return cardId;
    }

    public String getPaymentToken() {
        return paymentToken;
    }

    public List<DashBoardDataResponse> getPaymentTransactions() {
        return paymentTransactions;
    }

    public Integer getProcessorId() {
        return processorId;
    }

    /**
     * Returns the boxed value as is, so unboxing it into a boolean throws NullPointerException
     * when it was never set.
     */
    public Boolean getSaveCard() {
        return saveCard;
    }

    public Session getSession() {
        return session;
    }

    public String getUserId() {
        return userId;
    }

    public void setCardId(Integer cardId) {
        this.cardId = cardId;
    }

    public void setPaymentToken(String paymentToken) {
        this.paymentToken = paymentToken;
    }

    public void setPaymentTransactions(List<DashBoardDataResponse> paymentTransactions) {
        this.paymentTransactions = paymentTransactions;
    }

    public void setProcessorId(Integer processorId) {
        this.processorId = processorId;
    }

    public void setSaveCard(Boolean saveCard) {
        this.saveCard = saveCard;
    }

    public void setSession(Session session) {
        this.session = session;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
