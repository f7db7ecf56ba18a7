/*
 * Extends BiletResponse with the values a parking extension sends back: the new end time and the
 * coordinates under endDate, lat and lng. The constructor only forwards success and message to the
 * parent.
 */
package com.fenritec.api.model.modelMaps.response;

import com.google.gson.annotations.SerializedName;
import com.fenritec.api.response.BiletResponse;

public class ExtendParkingResponse extends BiletResponse {
    /**
     * A long like ActiveParking.endDate; it stays 0 when the key is absent.
     */
    @SerializedName("endDate") private long endDate;
    @SerializedName("lat") private double lat;
    @SerializedName("lng") private double lng;

    public ExtendParkingResponse(boolean success, String message) {
        super(success, message);
    }

    public long getEndDate() {
        return endDate;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}
