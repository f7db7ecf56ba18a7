/*
 * Extends Message with the list of active parkings from the activeParkings key. Both constructors
 * only forward success, message and, optionally, configs to Message.
 */
package com.fenritec.api.model.modelMaps.response;

import com.google.gson.annotations.SerializedName;
import com.fenritec.api.model.Config;
import com.fenritec.api.model.Message;

import java.util.List;

public class ActiveParkingResponse extends Message {
    /**
     * Stays null when the key is missing from the response.
     */
    @SerializedName("activeParkings") private List<ActiveParking> activeParkings;

    public ActiveParkingResponse(boolean success, String message) {
        super(success, message);
    }

    public List<ActiveParking> getActiveParkings() {
        return activeParkings;
    }

    public void setActiveParkings(List<ActiveParking> activeParkings) {
        this.activeParkings = activeParkings;
    }

    public ActiveParkingResponse(boolean success, String message, List<Config> configs) {
        super(success, message, configs);
    }
}
