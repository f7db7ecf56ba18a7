/*
 * SmsResponse subclass that adds a feedback flag, a header text and a return URL, all parsed by
 * Gson from the keys in the annotations.
 */
package com.fenritec.api.response;

import com.google.gson.annotations.SerializedName;
import com.fenritec.api.model.Config;

import java.util.List;

public class BiletResponse extends SmsResponse {

    /**
     * Read through shouldAskFeedback(). It is false when the Feed key is missing.
     */
    @SerializedName("Feed")
    public boolean shouldAskFeedback;

    public BiletResponse(boolean successful, String errorMessage) {
        super(successful, errorMessage);
    }

    public BiletResponse(boolean successful, String errorMessage, List<Config> configs) {
        super(successful, errorMessage, configs);
    }

    @SerializedName("head")
    public String headerMessage;

    @SerializedName("returnUrl")
    public String returnUrl;

    /**
     * Returns an empty string instead of null, so callers can use the header without a null check.
     */
    public String getHeaderMessage() {
        return headerMessage == null ? "" : headerMessage;
    }

    public boolean shouldAskFeedback() {
        return shouldAskFeedback;
    }

}
