/*
 * Holds an in-app message header and body read from the "InAppMessageHeader" and
 * "InAppMessageBody" keys, and tells whether a message is present.
 */
package com.fenritec.api.response;

import com.google.gson.annotations.SerializedName;

/**
 * InAppMessage Response model object
 */
public class InAppMessage {

    @SerializedName("InAppMessageBody")
    private String inAppMessageBody;

    @SerializedName("InAppMessageHeader")
    private String inAppMessageHeader;

    /**
     * Checks if there's a in-app message
     * @return true if exists, false otherwise
     */
    public boolean checkInAppMessage() {
        // Only the body counts. A null body gives false and an empty body "" gives false. A
        // non-empty body gives true even when the header is null.
        return getInAppMessageBody() != null && !getInAppMessageBody().isEmpty();
    }

    public String getInAppMessageBody() {
        return inAppMessageBody;
    }

    public String getInAppMessageHeader() {
        return inAppMessageHeader;
    }

    public void setInAppMessageBody(String inAppMessageBody) {
        this.inAppMessageBody = inAppMessageBody;
    }

    public void setInAppMessageHeader(String inAppMessageHeader) {
        this.inAppMessageHeader = inAppMessageHeader;
    }
}
