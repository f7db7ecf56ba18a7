/*
 * Wraps a FAQ reply: the "data" array becomes the item list, and the nested "mes" object answers
 * both the success check and the error text.
 */
package com.fenritec.api.response;

import com.google.gson.annotations.SerializedName;
import com.fenritec.api.model.FaqItem;
import com.fenritec.api.model.Message;

import java.util.List;

/**
 * Faq Response model object
 */
public class FaqResponse extends BaseResponse {

    @SerializedName("data")
    private List<FaqItem> faqItemList;

    @SerializedName("mes")
    private Message mes;

    public FaqResponse(List<FaqItem> faqItemList, Message mes) {
        this.faqItemList = faqItemList;
        this.mes = mes;
    }

    /**
     * Both overrides read through mes, so mes must be non-null, as set by the constructor or a
     * "mes" key, or the call throws NullPointerException.
     */
    @Override
    public String getErrorMessage() {
        return mes.getErrorMessage();
    }

    public List<FaqItem> getFaqItemList() {
        return faqItemList;
    }

    @Override
    public boolean isSuccessful() {
        return mes.isSuccessful();
    }
}
