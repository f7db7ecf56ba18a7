/*
 * Message response that adds the list of parking cities, parsed from ListParking, on top of the
 * base success flag, error text and optional config list.
 */
package com.fenritec.api.response;

import com.google.gson.annotations.SerializedName;
import com.fenritec.api.model.Config;
import com.fenritec.api.model.Message;

import java.util.List;

public class AvailableParkingResponse extends Message {

    public AvailableParkingResponse(boolean successful, String errorMessage) {
        super(successful, errorMessage);
    }

    /**
     * Hands the config list on to Message together with the success flag and error text.
     */
    public AvailableParkingResponse(boolean successful, String errorMessage, List<Config> configs) {
        super(successful, errorMessage, configs);
    }

    /**
     * Each element is one city with its own locations. The list is null when the key is missing.
     */
    @SerializedName("ListParking")
    private List<AvailableParking> availableParkingsList;

    public List<AvailableParking> getAvailableParkingsList() {
        return availableParkingsList;
    }

    public void setAvailableParkingsList(List<AvailableParking> availableParkingsList) {
        this.availableParkingsList = availableParkingsList;
    }
}
