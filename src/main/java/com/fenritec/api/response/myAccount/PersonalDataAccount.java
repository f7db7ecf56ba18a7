package com.fenritec.api.response.myAccount;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Personal data of a profile, received under the "personal_data" key. Dates and the CNP are kept
 * as the strings received.
 */
public class PersonalDataAccount implements Parcelable {

    @SerializedName("first_name")
    private String firstName;
    @SerializedName("last_name")
    private String lastName;
    @SerializedName("birth_date")
    private String birthDate;
    @SerializedName("cnp")
    private String cnp;

    /**
     * No-argument constructor for Gson and for filling the fields through setters.
     */
    public PersonalDataAccount() {

    }

    /**
     * Reads the four strings in the order writeToParcel writes them.
     */
    protected PersonalDataAccount(Parcel in) {
        firstName = in.readString();
        lastName = in.readString();
        birthDate = in.readString();
        cnp = in.readString();
    }

    public static final Creator<PersonalDataAccount> CREATOR = new Creator<PersonalDataAccount>() {
        @Override
        public PersonalDataAccount createFromParcel(Parcel in) {
            return new PersonalDataAccount(in);
        }

        @Override
        public PersonalDataAccount[] newArray(int size) {
            return new PersonalDataAccount[size];
        }
    };

    /**
     * Joins first and last name with one space. If one is null the other is returned alone; if
     * both are null the result is null.
     */
    public String getNameConcat() {
        if (firstName != null && lastName != null) {
            return firstName + " " + lastName;
        } else if (firstName != null) return firstName;
        return lastName;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public void setCnp(String cnp) {
        this.cnp = cnp;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order must mirror the Parcel constructor. Null strings round-trip as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(birthDate);
        dest.writeString(cnp);
    }
}
