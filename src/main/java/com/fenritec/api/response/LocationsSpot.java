/*
 * One location entry, mostly filled from JSON: name, address, code, logo, coordinates, manual
 * entry flag and product type id. cityName, viewType and isSelected carry no @SerializedName and
 * have setters for app code. As a Parcelable it writes all eleven fields in one fixed order and
 * reads them back in the same order, so view and selection state travel with the object.
 */
package com.fenritec.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LocationsSpot implements Parcelable {

    /**
     * Rebuilds instances through the Parcel constructor; newArray only allocates an array of nulls
     * of the given size.
     */
    public static final Creator<LocationsSpot> CREATOR = new Creator<LocationsSpot>() {
        @Override
        public LocationsSpot createFromParcel (Parcel in) {
            return new LocationsSpot(in);
        }

        @Override
        public LocationsSpot[] newArray (int size) {
            return new LocationsSpot[size];
        }
    };

    @SerializedName("LocationName")
    private String locationName;

    private String cityName;

    @SerializedName("LocationAddress")
    private String locationAddress;

    @SerializedName("LocationCode")
    private String locationCode;

    @SerializedName("AllowManualEntry")
    private boolean allowManualEntry;

    @SerializedName("locationLogo")
    private String locationLogo;

    /**
     * Coordinates map from "latitude" and "longitude" into lat and lng, and default to 0.0 when
     * those keys are missing.
     */
    @SerializedName("latitude")
    private double lat;

    @SerializedName("longitude")
    private double lng;

    @SerializedName("productTypeId")
    private int productTypeId;

    /**
     * Starts at 0 for every new instance, is changed through setViewType and is carried through
     * parcelling.
     */
    private int viewType = 0;

    private boolean isSelected;

    protected LocationsSpot (Parcel in) {
        locationName = in.readString();
        cityName = in.readString();
        locationAddress = in.readString();
        locationCode = in.readString();
        // Booleans travel as one byte: 1 for true, 0 for false. Any non-zero byte reads back as
        // true.
        allowManualEntry = in.readByte() != 0;
        locationLogo = in.readString();
        lat = in.readDouble();
        lng = in.readDouble();
        productTypeId = in.readInt();
        // viewType and isSelected are read last because writeToParcel writes them last. Moving a
        // field in one method without the other shifts every later value.
        viewType = in.readInt();
        isSelected = in.readByte() != 0;
    }

    public LocationsSpot () {
    }

    @Override
    public int describeContents () {
        // Returning 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel (Parcel dest, int flags) {
        dest.writeString(locationName);
        dest.writeString(cityName);
        dest.writeString(locationAddress);
        dest.writeString(locationCode);
        dest.writeByte((byte) (allowManualEntry ? 1 : 0));
        dest.writeString(locationLogo);
        dest.writeDouble(lat);
        dest.writeDouble(lng);
        dest.writeInt(productTypeId);
        dest.writeInt(viewType);
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }

    public String getCityName () {
        return cityName;
    }

    public double getLat () {
        return lat;
    }

    public double getLng () {
        return lng;
    }

    public String getLocationAddress () {
        return locationAddress;
    }

    public String getLocationCode () {
        return locationCode;
    }

    public String getLocationLogo () {
        return locationLogo;
    }

    public String getLocationName () {
        return locationName;
    }

    public int getProductTypeId () {
        return productTypeId;
    }

    public int getViewType () {
        return viewType;
    }

    public boolean isAllowManualEntry () {
        return allowManualEntry;
    }

    public boolean isSelected () {
        return isSelected;
    }

    public void setAllowManualEntry (boolean allowManualEntry) {
        this.allowManualEntry = allowManualEntry;
    }

    public void setCityName (String cityName) {
        this.cityName = cityName;
    }

    public void setLat (double lat) {
        this.lat = lat;
    }

    public void setLng (double lng) {
        this.lng = lng;
    }

    public void setLocationAddress (String locationAddress) {
        this.locationAddress = locationAddress;
    }

    public void setLocationCode (String locationCode) {
        this.locationCode = locationCode;
    }

    public void setLocationLogo (String locationLogo) {
        this.locationLogo = locationLogo;
    }

    public void setLocationName (String locationName) {
        this.locationName = locationName;
    }

    public void setProductTypeId (int productTypeId) {
        this.productTypeId = productTypeId;
    }

    public void setSelected (boolean selected) {
        isSelected = selected;
    }

    public void setViewType (int viewType) {
        this.viewType = viewType;
    }
}
