/*
 * Pairs a block of log text with a session as one Gson-serialized body.
 */
package com.fenritec.api.request;

import com.google.gson.annotations.SerializedName;
import com.fenritec.api.model.Session;

public class SendLogRequest extends BaseRequest{


    @SerializedName("text")
    private String text;

    @SerializedName("id")
    private Session session;

    /**
     * Text comes first and the session second.
     */
    public SendLogRequest(String text, Session session) {
        this.text = text;
        this.session = session;
    }
}
