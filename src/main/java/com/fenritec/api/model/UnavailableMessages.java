package com.fenritec.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * One note the user wrote about an unavailable service, queued in the preferences until it is sent
 * as a complaint.
 */
public class UnavailableMessages {

    @SerializedName("message")
    private String message;

    public UnavailableMessages() {
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
