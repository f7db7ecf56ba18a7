package com.fenritec.api.model.modelMaps.response;

import com.google.gson.annotations.SerializedName;

/**
 * One corner of a parking zone, from the "coordinates" list of a parking lot. Absent keys read 0.
 */
public class ParkingLocation {
    @SerializedName("lat") private double lat;
    @SerializedName("lng") private double lng;

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
