/*
 * Extends the Message result with the list of providers that Gson reads from the "providers" key;
 * the constructor only passes the error flag and text on to Message.
 */
package com.fenritec.api.response;

import com.google.gson.annotations.SerializedName;
import com.fenritec.api.model.Message;

import java.util.List;

public class RechargeOfferResponse extends Message {

    @SerializedName("providers")
    private List<ProviderRechargeResponse> providers;

    public RechargeOfferResponse(boolean errorMessage, String text) {
        super(errorMessage, text);
    }

    public List<ProviderRechargeResponse> getProviders() {
        return providers;
    }

    public void setProviders(List<ProviderRechargeResponse> providers) {
        this.providers = providers;
    }
}
