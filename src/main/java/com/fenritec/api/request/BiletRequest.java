/*
 * Gson-mapped request combining the session with a bilet's id, number, start date, type and
 * donation value, plus card, processor, saved-card and payment-token choices. Two constructors set
 * the same fields and differ only in whether answerRenew is passed. Getters and setters cover only
 * the renewal and payment fields.
 */
package com.fenritec.api.request;

import com.google.gson.annotations.SerializedName;
import com.fenritec.api.model.Session;

import java.util.Date;

public class BiletRequest extends BaseRequest {

    @SerializedName("id")
    private Session session;

    /**
     * Primitive, so it is false unless the longer constructor or the setter sets it, and it is
     * serialized even when false.
     */
    @SerializedName("answerRenewSubscription")
    private boolean answerRenew;

    @SerializedName("bilet_id")
    private String bilet_id;
    @SerializedName("bilet_nr")
    private int bilet_nr;
    /**
     * Held as a long taken from Date.getTime(), the milliseconds since the epoch; it stays 0 when
     * the constructor gets a null date.
     */
    @SerializedName("bilet_start_date")
    private long bilet_start_date;
    @SerializedName("type")
    private String type;
    @SerializedName("donation_value")
    private int donation_value;
    /**
     * Boxed, so cardId, processorId and saveCard may be null when the caller has none.
     */
    @SerializedName("cardId")
    private Integer cardId;

    @SerializedName("processorId")
    private Integer processorId;

    @SerializedName("saveCard")
    private Boolean saveCard;

    @SerializedName("paymentToken")
    private String paymentToken;
    @SerializedName("text")
    private String text;

    /**
     * Boxes the primitive field, so it never returns null.
     */
    public Boolean getAnswerRenew() {
        return answerRenew;
    }

    public String getBilet_id() {
        return bilet_id;
    }

    public Integer getCardId() {
        return cardId;
    }

    public String getPaymentToken() {
        return paymentToken;
    }

    public Integer getProcessorId() {
        return processorId;
    }

    public Boolean getSaveCard() {
        return saveCard;
    }

    /**
     * The argument is unboxed into a primitive field, so passing null throws NullPointerException.
     */
    public void setAnswerRenew(Boolean answerRenew) {
        this.answerRenew = answerRenew;
    }

    public void setCardId(Integer cardId) {
        this.cardId = cardId;
    }

    public void setPaymentToken(String paymentToken) {
        this.paymentToken = paymentToken;
    }

    public void setProcessorId(Integer processorId) {
        this.processorId = processorId;
    }

    public void setSaveCard(Boolean saveCard) {
        this.saveCard = saveCard;
    }

    /**
     * Leaves answerRenew false; the Date argument may be null.
     */
    public BiletRequest(String text,
                        Session session,
                        String bilet_id,
                        int bilet_nr,
                        Date bilet_start_date,
                        String type,
                        int donation_value,
                        Integer cardId,
                        Integer processorId,
                        Boolean saveCard,
                        String paymentToken) {
        this.text = text;
        this.session = session;
        this.bilet_id = bilet_id;
        this.bilet_nr = bilet_nr;
        // A Date one second after the epoch stores 1000.
        if (bilet_start_date != null) this.bilet_start_date = bilet_start_date.getTime();
        this.type = type;
        this.donation_value = donation_value;
        this.cardId = cardId;
        this.processorId = processorId;
        this.saveCard = saveCard;
        this.paymentToken = paymentToken;
    }

    /**
     * Same assignments as the shorter constructor, plus answerRenew.
     */
    public BiletRequest(String text,
                        Session session,
                        String bilet_id,
                        int bilet_nr,
                        Date bilet_start_date,
                        String type,
                        int donation_value,
                        Integer cardId,
                        Integer processorId,
                        Boolean saveCard,
                        String paymentToken,
                        boolean answerRenew) {
        this.text = text;
        this.session = session;
        this.bilet_id = bilet_id;
        this.bilet_nr = bilet_nr;
        if (bilet_start_date != null) this.bilet_start_date = bilet_start_date.getTime();
        this.type = type;
        this.donation_value = donation_value;
        this.cardId = cardId;
        this.processorId = processorId;
        this.saveCard = saveCard;
        this.paymentToken = paymentToken;
        this.answerRenew = answerRenew;
    }

}
