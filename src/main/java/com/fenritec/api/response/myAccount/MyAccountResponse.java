/*
 * Top-level account response that Gson builds from the keys "profile", "cars" and
 * "associated_persons". It holds the user's own AccountProfile, a list of Cars and a list of
 * further AccountProfile entries. Plain getters return a field as it is, while the NonNull forms
 * first create and store an empty object. As a Parcelable it writes the profile, the cars and the
 * associated persons in that order, and the Parcel constructor reads them in the same order.
 */
package com.fenritec.api.response.myAccount;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MyAccountResponse implements Parcelable {

    @SerializedName("profile")
    private AccountProfile accountProfile;
    @SerializedName("cars")
    private List<Cars> cars;
    @SerializedName("associated_persons")
    private List<AccountProfile> associated_persons;

    public MyAccountResponse() {

    }

    public AccountProfile getAccountProfile() {
        // There is no nullable form of this getter. A missing profile is replaced by an empty
        // AccountProfile that is stored, so changes made through it persist in this response.
        if (accountProfile == null) accountProfile = new AccountProfile();
        return accountProfile;
    }

    public @Nullable
    List<AccountProfile> getAssociatedPersons() {
        return associated_persons;
    }

    public @NonNull
    List<AccountProfile> getAssociatedPersonsNonNull() {
        if (associated_persons == null) associated_persons = new ArrayList<>();
        return associated_persons;
    }

    public @Nullable
    List<Cars> getCars() {
        return cars;
    }

    public @NonNull
    List<Cars> getCarsNonNull() {
        if (cars == null) cars = new ArrayList<>();
        return cars;
    }

    public void setAccountProfile(AccountProfile accountProfile) {
        this.accountProfile = accountProfile;
    }

    public void setAssociatedPersons(List<AccountProfile> associated_persons) {
        this.associated_persons = associated_persons;
    }

    public void setCars(List<Cars> cars) {
        this.cars = cars;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(accountProfile, i);
        parcel.writeTypedList(cars);
        parcel.writeTypedList(associated_persons);
    }

    protected MyAccountResponse(Parcel in) {
        accountProfile = in.readParcelable(AccountProfile.class.getClassLoader());
        // createTypedArrayList returns null for a list that was written as null, so getCars and
        // getAssociatedPersons can still return null after parceling.
        cars = in.createTypedArrayList(Cars.CREATOR);
        associated_persons = in.createTypedArrayList(AccountProfile.CREATOR);
    }

    public static final Creator<MyAccountResponse> CREATOR = new Creator<MyAccountResponse>() {

        @Override
        public MyAccountResponse createFromParcel(Parcel parcel) {
            return new MyAccountResponse(parcel);
        }

        @Override
        public MyAccountResponse[] newArray(int i) {
            return new MyAccountResponse[i];
        }
    };
}
