/*
 * Wraps the JSON array under the key ListUnavailableMessages so Gson reads it into a list of
 * UnavailableMessages; the getter returns null when the key is absent.
 */
package com.fenritec.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListUnavailableMessages {

    @SerializedName("ListUnavailableMessages")
    private List<UnavailableMessages> unavailableMessages;

    public List<UnavailableMessages> getUnavailableMessages() {
        return unavailableMessages;
    }

    public void setUnavailableMessages(List<UnavailableMessages> unavailableMessages) {
        this.unavailableMessages = unavailableMessages;
    }
}
