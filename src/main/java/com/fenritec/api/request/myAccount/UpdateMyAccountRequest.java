/*
 * Request body serialized by Gson that carries account data, already encoded as a string, together
 * with the caller's Session. The setters fill both fields before the object is sent.
 */
package com.fenritec.api.request.myAccount;

import com.google.gson.annotations.SerializedName;
import com.fenritec.api.model.Session;

public class UpdateMyAccountRequest {

    /**
     * A Java String, so Gson writes it as one quoted JSON string under the key JSON, not as a
     * nested object.
     */
    @SerializedName("JSON")
    private String myAccountDataString;

    /**
     * The whole Session object is written as a nested JSON object under the key id.
     */
    @SerializedName("id")
    private Session session;

    public String getMyAccountDataString() {
        return myAccountDataString;
    }

    public Session getSession() {
        return session;
    }

    public void setMyAccountDataString(String myAccountDataString) {
        this.myAccountDataString = myAccountDataString;
    }

    public void setSession(Session session) {
        this.session = session;
    }
}
