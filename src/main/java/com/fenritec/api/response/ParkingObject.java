/*
 * Pairs a city name with its parking locations, filled by Gson from JSON and passed between
 * Android components as a Parcelable.
 */
package com.fenritec.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ParkingObject implements Parcelable {

    @SerializedName("CityName")
    private String cityName;
    @SerializedName("Locations")
    private List<LocationsSpot> locationsSpotsList;

    /**
     * Reads fields in the exact order writeToParcel writes them, city name and then the typed
     * list; changing one side without the other misreads the parcel. A null list written by
     * writeTypedList comes back as null.
     */
    protected ParkingObject(Parcel in) {
        cityName = in.readString();
        locationsSpotsList = in.createTypedArrayList(LocationsSpot.CREATOR);
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public List<LocationsSpot> getLocationsSpotsList() {
        return locationsSpotsList;
    }

    public void setLocationsSpotsList(List<LocationsSpot> locationsSpotsList) {
        this.locationsSpotsList = locationsSpotsList;
    }

    /**
     * Android uses this to rebuild instances from a Parcel, and it calls the protected
     * constructor.
     */
    public static final Creator<ParkingObject> CREATOR = new Creator<ParkingObject>() {
        @Override
        public ParkingObject createFromParcel(Parcel in) {
            return new ParkingObject(in);
        }

        @Override
        public ParkingObject[] newArray(int size) {
            return new ParkingObject[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cityName);
        dest.writeTypedList(locationsSpotsList);
    }
}
