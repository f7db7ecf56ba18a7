/*
 * Gson model for one labeled detail line: an id, a name, a data string and an optional integer
 * option. It can be passed through an Android Parcel. The three strings are written directly, and
 * the option uses a presence byte so that null survives the round trip.
 */
package com.fenritec.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DetailsResponse implements Parcelable {

    @SerializedName("label_id")
    private String label_id;

    @SerializedName("label_name")
    private String label_name;

    @SerializedName("label_data")
    private String label_data;

    /**
     * Integer so a missing label_option stays null instead of 0.
     */
    @SerializedName("label_option")
    private Integer label_option;

    /**
     * No-argument constructor that Gson can use before it fills the fields from JSON.
     */
    public DetailsResponse() {

    }

    /**
     * Sets only the name and data. label_id and label_option stay null.
     */
    public DetailsResponse(String label_name, String label_data) {
        this.label_name = label_name;
        this.label_data = label_data;
    }

    public String getLabel_data() {
        return label_data;
    }

    public String getLabel_id() {
        return label_id;
    }

    public String getLabel_name() {
        return label_name;
    }

    public Integer getLabel_option() {
        return label_option;
    }

    public void setLabel_data(String label_data) {
        this.label_data = label_data;
    }

    public void setLabel_id(String label_id) {
        this.label_id = label_id;
    }

    public void setLabel_name(String label_name) {
        this.label_name = label_name;
    }

    public void setLabel_option(Integer label_option) {
        this.label_option = label_option;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Strings go first in id, name, data order, then byte 0 for a null option or byte 1 followed
     * by the int.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label_id);
        dest.writeString(label_name);
        dest.writeString(label_data);
        if (label_option == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(label_option);
        }
    }

    /**
     * Reads the same order that writeToParcel wrote. For example, id "a", name "b", data "c" and
     * option 3 are read back as the same values, and a null option is read back as null.
     */
    protected DetailsResponse(Parcel in) {
        label_id = in.readString();
        label_name = in.readString();
        label_data = in.readString();
        if (in.readByte() == 0) {
            label_option = null;
        } else {
            label_option = in.readInt();
        }
    }

    /**
     * Used by CreateTransactionResponse.createTypedArrayList to rebuild its details list.
     */
    public static final Creator<DetailsResponse> CREATOR = new Creator<DetailsResponse>() {
        @Override
        public DetailsResponse createFromParcel(Parcel in) {
            return new DetailsResponse(in);
        }

        @Override
        public DetailsResponse[] newArray(int size) {
            return new DetailsResponse[size];
        }
    };
}
