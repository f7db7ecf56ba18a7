/*
 * Pairs the session, sent under the lowercase key "id", with a language code for a dashboard
 * request. Both fields can be replaced after construction through setters.
 */
package com.fenritec.api.request;

import com.google.gson.annotations.SerializedName;
import com.fenritec.api.model.Session;

public class MainDashBoardRequest {
    @SerializedName("id")
    private Session session;
    @SerializedName("LanguageCode")
    private String languageCode;

    public MainDashBoardRequest(Session session, String languageCode) {
        this.session = session;
        this.languageCode = languageCode;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public Session getSession() {
        return session;
    }

    /**
     * The language code can be changed after construction; the object is serialized with its
     * current value.
     */
    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public void setSession(Session session) {
        this.session = session;
    }
}
