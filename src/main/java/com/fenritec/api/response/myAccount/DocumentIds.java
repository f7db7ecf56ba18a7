/*
 * Represents one identity document: type, series and number plus the holder data printed on it,
 * mapped by Gson from the listed JSON keys. Twelve String fields travel through a Parcel in one
 * fixed order. The label field is transient, so Gson skips it and the Parcel code never writes it.
 * Helper methods build a display name from the first and last name, choose a localized label by
 * comparing the type with TYPE_PASSPORT, and copy every mapped field from another instance.
 */
package com.fenritec.api.response.myAccount;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.fenritec.R;

public class DocumentIds implements Parcelable {

    @SerializedName("type")
    private String type;
    @SerializedName("series")
    private String series;
    @SerializedName("nr")
    private String nr;
    /**
     * Unlike the lowercase keys above, the holder keys from FirstName to ExpiresOn are
     * capitalized. Gson matches this text exactly, so the annotation case must stay as written.
     */
    @SerializedName("FirstName")
    private String firstName;
    @SerializedName("LastName")
    private String lastName;
    @SerializedName("PersonalIdentificationCode")
    private String personalIdentificationCode;
    @SerializedName("Citizenship")
    private String citizenship;
    @SerializedName("PlaceOfBirth")
    private String placeOfBirth;
    @SerializedName("Address")
    private String address;
    @SerializedName("IssuedBy")
    private String issuedBy;
    @SerializedName("IssuedAt")
    private String issuedAt;
    @SerializedName("ExpiresOn")
    private String expiresOn;
    /**
     * Cached label set by getName_label(Context). Because it is transient, Gson's default settings
     * neither read nor write it, and the Parcel code leaves it out, so after either path it is
     * null until it is computed again.
     */
    private transient String name_label;

    /**
     * Only TYPE_PASSPORT is compared in the label logic, so TYPE_ID and every other type value get
     * the same label.
     */
    public static final String TYPE_ID = "CI", TYPE_PASSPORT = "PASS";

    public DocumentIds(String type, String series, String nr) {
        this.type = type;
        this.series = series;
        this.nr = nr;
    }

    public DocumentIds() {

    }

    /**
     * Reads the JSON-mapped fields in the order writeToParcel writes them.
     */
    protected DocumentIds(Parcel in) {
        type = in.readString();
        series = in.readString();
        nr = in.readString();
        firstName = in.readString();
        lastName = in.readString();
        personalIdentificationCode = in.readString();
        citizenship = in.readString();
        placeOfBirth = in.readString();
        address = in.readString();
        issuedBy = in.readString();
        issuedAt = in.readString();
        expiresOn = in.readString();
    }

    public String getAddress() {
        return address;
    }

    public String getCitizenship() {
        return citizenship;
    }

    public String getExpiresOn() {
        return expiresOn;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getIssuedAt() {
        return issuedAt;
    }

    public String getIssuedBy() {
        return issuedBy;
    }

    public String getLastName() {
        return lastName;
    }

    /**
     * Joins both names with one space when both exist; for example, "Ana" and "Pop" give "Ana
     * Pop". With only a first name it returns that alone. Otherwise it returns the last name,
     * which is null when both are missing.
     */
    public String getNameConcat() {
        String first, last;
        first = getFirstName();
        last = getLastName();
        if (first != null && last != null) {
            return first + " " + last;
        } else if (first != null) return first;
        return last;
    }

    /**
     * Recomputes and stores the label on every call. It uses the passport_text string when type
     * equals TYPE_PASSPORT and the ci_text string for any other value. The no-argument getter then
     * returns this stored result.
     */
    public String getName_label(Context context) {
        if (getType().equals(TYPE_PASSPORT))
            setName_label(context.getResources().getString(R.string.passport_text));
        else setName_label(context.getResources().getString(R.string.ci_text));
        return name_label;
    }

    public String getName_label() {
        return name_label;
    }

    public String getNr() {
        return nr;
    }

    public String getPersonalIdentificationCode() {
        return personalIdentificationCode;
    }

    public String getPlaceOfBirth() {
        return placeOfBirth;
    }

    public String getSeries() {
        return series;
    }

    public String getType() {
        return type;
    }

    /**
     * Overwrites this object in place with all twelve JSON-mapped fields from other, so references
     * to this instance held elsewhere see the new values. name_label is not copied and keeps its
     * earlier value.
     */
    public void importFromOther(DocumentIds other) {
        this.type = other.type;
        this.series = other.series;
        this.nr = other.nr;
        this.firstName = other.firstName;
        this.lastName = other.lastName;
        this.personalIdentificationCode = other.personalIdentificationCode;
        this.citizenship = other.citizenship;
        this.placeOfBirth = other.placeOfBirth;
        this.address = other.address;
        this.issuedBy = other.issuedBy;
        this.issuedAt = other.issuedAt;
        this.expiresOn = other.expiresOn;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCitizenship(String citizenship) {
        this.citizenship = citizenship;
    }

    public void setExpiresOn(String expiresOn) {
        this.expiresOn = expiresOn;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setIssuedAt(String issuedAt) {
        this.issuedAt = issuedAt;
    }

    public void setIssuedBy(String issuedBy) {
        this.issuedBy = issuedBy;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setName_label(String name_label) {
        this.name_label = name_label;
    }

    public void setNr(String nr) {
        this.nr = nr;
    }

    public void setPersonalIdentificationCode(String personalIdentificationCode) {
        this.personalIdentificationCode = personalIdentificationCode;
    }

    public void setPlaceOfBirth(String placeOfBirth) {
        this.placeOfBirth = placeOfBirth;
    }

    public void setSeries(String series) {
        this.series = series;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(series);
        dest.writeString(nr);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(personalIdentificationCode);
        dest.writeString(citizenship);
        dest.writeString(placeOfBirth);
        dest.writeString(address);
        dest.writeString(issuedBy);
        dest.writeString(issuedAt);
        dest.writeString(expiresOn);
    }

    public static final Creator<DocumentIds> CREATOR = new Creator<DocumentIds>() {
        @Override
        public DocumentIds createFromParcel(Parcel in) {
            return new DocumentIds(in);
        }

        @Override
        public DocumentIds[] newArray(int size) {
            return new DocumentIds[size];
        }
    };
}
