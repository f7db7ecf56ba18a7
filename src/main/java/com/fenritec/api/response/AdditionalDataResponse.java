/*
 * Name and data string pair that Gson reads from JSON and that can be passed through an Android
 * Parcel. CreateTransactionResponse and EmoneyProductPrices keep lists of it. writeToParcel writes
 * a presence byte before each string, and the Parcel constructor reads those bytes back in the
 * same order.
 */
package com.fenritec.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AdditionalDataResponse implements Parcelable {

    @SerializedName("name")
    public String name;

    @SerializedName("data")
    public String data;

    public AdditionalDataResponse() {

    }

    public AdditionalDataResponse(String name, String data) {
        this.name = name;
        this.data = data;
    }

    /**
     * Reads the values in the order writeToParcel wrote them: a flag byte, then the string only if
     * the flag is nonzero. A null field therefore comes back as an empty string. For example, name
     * null and data "x" are written as bytes 0, 1, "x" and read back as name "" and data "x".
     */
    public AdditionalDataResponse(Parcel in) {
        if (in.readByte() == 0) {
            name = "";
        } else {
            name = in.readString();
        }
        if (in.readByte() == 0) {
            data = "";
        } else {
            data = in.readString();
        }
    }

    /**
     * Android uses this to rebuild single objects and typed lists, for example through
     * Parcel.createTypedArrayList.
     */
    public static final Creator<AdditionalDataResponse> CREATOR = new Creator<AdditionalDataResponse>() {
        @Override
        public AdditionalDataResponse createFromParcel(Parcel in) {
            return new AdditionalDataResponse(in);
        }

        @Override
        public AdditionalDataResponse[] newArray(int size) {
            return new AdditionalDataResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // Byte 0 marks null and byte 1 marks a string that follows. Changing the order here means
        // changing the Parcel constructor as well.
        if (name == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeString(name);
        }
        if (data == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeString(data);
        }
    }
}
