/*
 * Extends Message with parking lot data from a response: a raw string under the JSON key, a
 * version string, and the list of ParkingData entries under parkingLots.
 */
package com.fenritec.api.model.modelMaps.response;

import com.google.gson.annotations.SerializedName;
import com.fenritec.api.model.Message;
import com.fenritec.screens.home.menu.parkingMaps.model.ParkingData;

import java.util.List;

public class ParkingLots extends Message {
    /**
     * Bound to the upper-case key JSON; Gson matches keys case-sensitively, so a lower-case json
     * key would leave this null.
     */
    @SerializedName("JSON") private String json;
    @SerializedName("version") private String version;
    /**
     * The field is named parkingInfos but reads the parkingLots key.
     */
    @SerializedName("parkingLots") private List<ParkingData> parkingInfos;

    public ParkingLots(boolean success, String message) {
        super(success, message);
    }

    public String getJson() {
        return json;
    }

    public List<ParkingData> getParkingInfos() {
        return parkingInfos;
    }

    public String getVersion() {
        return version;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public void setParkingInfos(List<ParkingData> parkingInfos) {
        this.parkingInfos = parkingInfos;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
