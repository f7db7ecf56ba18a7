/*
 * Holds a driving licence record as raw Strings from snake-style JSON keys. The fields are the
 * holder's name, birth date and place, the licence start and expiry dates, the issuing authority,
 * the licence number and cnp. Gson fills it, and its Parcelable code writes and reads the nine
 * strings in the same order.
 */
package com.fenritec.api.response.myAccount;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DrivingLicence implements Parcelable {

    @SerializedName("first_name")
    private String first_name;
    @SerializedName("last_name")
    private String last_name;
    @SerializedName("birth_date")
    private String birth_date;
    @SerializedName("birth_place")
    private String birth_place;
    @SerializedName("licence_start_date")
    private String licence_start_date;
    @SerializedName("licence_expiry_date")
    private String licence_expiry_date;
    /**
     * Gson matches JSON keys by this exact text, so the annotation, not the field name, decides
     * which key fills licence_autority.
     */
    @SerializedName("licence_autority")
    private String licence_autority;
    @SerializedName("licence_nr")
    private String licence_nr;
    @SerializedName("cnp")
    private String cnp;

    /**
     * The order here must match writeToParcel field by field: first_name, last_name, birth_date,
     * birth_place, the two licence dates, licence_autority, licence_nr and cnp. A swap would, for
     * example, put the expiry date into the start date without any error.
     */
    protected DrivingLicence(Parcel in) {
        first_name = in.readString();
        last_name = in.readString();
        birth_date = in.readString();
        birth_place = in.readString();
        licence_start_date = in.readString();
        licence_expiry_date = in.readString();
        licence_autority = in.readString();
        licence_nr = in.readString();
        cnp = in.readString();
    }

    /**
     * Static CREATOR that Android's Parcel code looks up to rebuild a licence, for example when
     * AccountProfile reads its drivingLicence with readParcelable.
     */
    public static final Creator<DrivingLicence> CREATOR = new Creator<DrivingLicence>() {
        @Override
        public DrivingLicence createFromParcel(Parcel in) {
            return new DrivingLicence(in);
        }

        @Override
        public DrivingLicence[] newArray(int size) {
            return new DrivingLicence[size];
        }
    };


    public String getBirth_date() {
        return birth_date;
    }

    public String getBirth_place() {
        return birth_place;
    }

    public String getCnp() {
        return cnp;
    }

    public String getFirst_name() {
        return first_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public String getLicence_autority() {
        return licence_autority;
    }

    public String getLicence_expiry_date() {
        return licence_expiry_date;
    }

    public String getLicence_nr() {
        return licence_nr;
    }

    public String getLicence_start_date() {
        return licence_start_date;
    }

    public void setBirth_date(String birth_date) {
        this.birth_date = birth_date;
    }

    public void setBirth_place(String birth_place) {
        this.birth_place = birth_place;
    }

    public void setCnp(String cnp) {
        this.cnp = cnp;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public void setLicence_autority(String licence_autority) {
        this.licence_autority = licence_autority;
    }

    public void setLicence_expiry_date(String licence_expiry_date) {
        this.licence_expiry_date = licence_expiry_date;
    }

    public void setLicence_nr(String licence_nr) {
        this.licence_nr = licence_nr;
    }

    public void setLicence_start_date(String licence_start_date) {
        this.licence_start_date = licence_start_date;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(first_name);
        dest.writeString(last_name);
        dest.writeString(birth_date);
        dest.writeString(birth_place);
        dest.writeString(licence_start_date);
        dest.writeString(licence_expiry_date);
        dest.writeString(licence_autority);
        dest.writeString(licence_nr);
        dest.writeString(cnp);
    }

    /**
     * Used by Gson and by code that fills a licence through setters; every field starts null.
     */
    public DrivingLicence() {

    }
}
