/*
 * Inbox reply with flat status fields: success is the inverse of the "error" flag, the error text
 * is the "text" value, and messages come from the "conf" array.
 */
package com.fenritec.api.response;

import com.google.gson.annotations.SerializedName;
import com.fenritec.api.model.InboxMessage;

import java.util.List;

public class InboxResponse extends BaseResponse {

    @SerializedName("error")
    private boolean error;

    @SerializedName("text")
    private String text;

    @SerializedName("conf")
    private List<InboxMessage> inboxMessages;

    @Override
    public String getErrorMessage() {
        return text;
    }

    @Override
    public boolean isSuccessful() {
        return !error;
    }

    public List<InboxMessage> getInboxMessages () {
        return inboxMessages;
    }
}
