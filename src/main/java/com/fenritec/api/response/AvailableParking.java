/*
 * Gson model for one city, made of its name and the list of locations parsed from the Locations
 * key.
 */
package com.fenritec.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AvailableParking {

    @SerializedName("CityName")
    private String cityName;

    /**
     * Null if the JSON has no Locations key. Code that reads it should check before iterating.
     */
    @SerializedName("Locations")
    private List<LocationsSpot> locationsSpotsList;

    public String getCityName() {
        return cityName;
    }

    public List<LocationsSpot> getLocationsSpotsList() {
        return locationsSpotsList;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setLocationsSpotsList(List<LocationsSpot> locationsSpotsList) {
        this.locationsSpotsList = locationsSpotsList;
    }
}
