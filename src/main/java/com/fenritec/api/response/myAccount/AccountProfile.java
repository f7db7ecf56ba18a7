/*
 * Holds one person's account data as Gson parses it from JSON: personal data, a list of identity
 * documents and a driving licence, each filled from its annotated key. The object is also
 * Parcelable so Android components can pass it between them. writeToParcel and the Parcel
 * constructor must handle the three fields in the same order.
 */
package com.fenritec.api.response.myAccount;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AccountProfile implements Parcelable {

    @SerializedName("personal_data")
    private PersonalDataAccount personalDataAccount;
    /**
     * The JSON key "id" carries an array of document entries, not a single identifier.
     */
    @SerializedName("id")
    private List<DocumentIds> documentIds;
    @SerializedName("drive_licence")
    private DrivingLicence drivingLicence;

    public AccountProfile() {

    }

    public List<DocumentIds> getDocumentIds() {
        return documentIds;
    }

    public @NonNull
    List<DocumentIds> getDocumentIdsNonNull() {
        // The new empty list is stored in the field, so items a caller adds are kept and later
        // calls to getDocumentIds return the same list.
        if (documentIds == null) documentIds = new ArrayList<>();
        return documentIds;
    }

    public DrivingLicence getDrivingLicence() {
        return drivingLicence;
    }

    public @Nullable
    PersonalDataAccount getPersonalDataAccount() {
        return personalDataAccount;
    }

    public void setDocumentIds(List<DocumentIds> documentIds) {
        this.documentIds = documentIds;
    }

    public void setDrivingLicence(DrivingLicence drivingLicence) {
        this.drivingLicence = drivingLicence;
    }

    public void setPersonalDataAccount(PersonalDataAccount personalDataAccount) {
        this.personalDataAccount = personalDataAccount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(personalDataAccount, i);
        // writeTypedList writes a null list as a marker that createTypedArrayList reads back as
        // null, so a missing list is still missing after parceling.
        parcel.writeTypedList(documentIds);
        parcel.writeParcelable(drivingLicence, i);
    }

    protected AccountProfile(Parcel in) {
        personalDataAccount = in.readParcelable(PersonalDataAccount.class.getClassLoader());
        documentIds = in.createTypedArrayList(DocumentIds.CREATOR);
        drivingLicence = in.readParcelable(DrivingLicence.class.getClassLoader());
    }

    public static final Creator<AccountProfile> CREATOR = new Creator<AccountProfile>() {

        @Override
        public AccountProfile createFromParcel(Parcel parcel) {
            return new AccountProfile(parcel);
        }

        @Override
        public AccountProfile[] newArray(int i) {
            return new AccountProfile[i];
        }
    };
}
