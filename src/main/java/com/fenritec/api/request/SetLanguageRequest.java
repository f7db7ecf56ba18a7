package com.fenritec.api.request;

import com.google.gson.annotations.SerializedName;
import com.fenritec.api.model.Session;

/**
 * Stores the user's language on the server. The session is sent under "id", like the other
 * requests.
 */
public class SetLanguageRequest extends BaseRequest {

    @SerializedName("language")
    private String language;

    @SerializedName("id")
    private Session session;

    public SetLanguageRequest(String language, Session session) {
        this.language = language;
        this.session = session;
    }
}
