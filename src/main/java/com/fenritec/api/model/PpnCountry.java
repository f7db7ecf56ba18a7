/*
 * Country record read from JSON by Gson and passed between Android components as a Parcelable.
 * Gson fills each field from the capitalised key in its annotation, while the two-argument
 * constructor builds a partial record in code. writeToParcel and the Parcel constructor must keep
 * the same field order, and CREATOR is how Android rebuilds instances.
 */
package com.fenritec.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PpnCountry implements Parcelable {

    @SerializedName("CountryCode")
    private String countryCode;

    @SerializedName("CountryName")
    private String countryName;

    @SerializedName("InternationalCountryCode")
    private String internationalCountryCode;

    /**
     * Kept as a string, so any numeric use needs parsing by the caller.
     */
    @SerializedName("NumberLength")
    private String numberLength;

    /**
     * Note the argument order: international code first, then name. countryCode and numberLength
     * stay null until set.
     */
    public PpnCountry(String internationalCountryCode, String countryName) {
        this.countryName = countryName;
        this.internationalCountryCode = internationalCountryCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getInternationalCountryCode() {
        return internationalCountryCode;
    }

    public String getNumberLength() {
        return numberLength;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setInternationalCountryCode(String internationalCountryCode) {
        this.internationalCountryCode = internationalCountryCode;
    }

    public void setNumberLength(String numberLength) {
        this.numberLength = numberLength;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.countryCode);
        dest.writeString(this.countryName);
        dest.writeString(this.internationalCountryCode);
        dest.writeString(this.numberLength);
    }

    /**
     * Reads in exactly the order writeToParcel writes; reordering either side swaps field values.
     */
    protected PpnCountry(Parcel in) {
        this.countryCode = in.readString();
        this.countryName = in.readString();
        this.internationalCountryCode = in.readString();
        this.numberLength = in.readString();
    }

    public static final Parcelable.Creator<PpnCountry> CREATOR = new Parcelable.Creator<PpnCountry>() {
        @Override
        public PpnCountry createFromParcel(Parcel source) {
            return new PpnCountry(source);
        }

        @Override
        public PpnCountry[] newArray(int size) {
            return new PpnCountry[size];
        }
    };

}
