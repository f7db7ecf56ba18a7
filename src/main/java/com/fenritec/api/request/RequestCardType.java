/*
 * Pairs a session with a context string and a location string as one Gson-serialized body.
 */
package com.fenritec.api.request;

import com.google.gson.annotations.SerializedName;
import com.fenritec.api.model.Session;

public class RequestCardType {
    /**
     * The session object is written under the capitalized key "Id".
     */
    @SerializedName("Id")
    private Session session;

    @SerializedName("Context")
    private String context;

    @SerializedName("Location")
    private String location;

    public RequestCardType(Session session, String context, String location) {
        this.session = session;
        this.context = context;
        this.location = location;
    }
}
