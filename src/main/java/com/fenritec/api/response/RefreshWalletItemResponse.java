/*
 * Adds one field to Message, filled by Gson from the capitalized "RefreshUrl" JSON key; the
 * constructor passes the error flag and text to Message and leaves the url null.
 */
package com.fenritec.api.response;

import com.google.gson.annotations.SerializedName;
import com.fenritec.api.model.Message;

/**
 * Response holding the refresh url of a wallet item
 */

public class RefreshWalletItemResponse extends Message {

    @SerializedName("RefreshUrl")
    private String refreshUrl;

    public RefreshWalletItemResponse(boolean errorMessage, String text) {
        super(errorMessage, text);
    }

    public String getRefreshUrl() {
        return refreshUrl;
    }

    public void setRefreshUrl(String refreshUrl) {
        this.refreshUrl = refreshUrl;
    }
}
