package com.fenritec.api.request;

import com.google.gson.annotations.SerializedName;
import com.fenritec.api.model.Session;

/**
 * Stores the user's language on the server. The language code travels as the request's text;
 * the session is sent under "id", like the other requests.
 */
public class SetLanguageRequest extends BaseRequest {

    @SerializedName("text")
    private String text;

    @SerializedName("id")
    private Session session;

    public SetLanguageRequest(String text, Session session) {
        this.text = text;
        this.session = session;
    }

    public String getText() {
        return text;
    }
}
