/*
 * Gson model for the result of a transaction confirmation, made of a nullable return code and a
 * message. It can be passed through an Android Parcel using a presence byte for the code.
 */
package com.fenritec.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ConfirmTransactionResponse implements Parcelable {

    /**
     * Integer rather than int, so a missing return_code stays null and does not become 0.
     */
    @SerializedName("return_code")
    private Integer return_code;

    @SerializedName("return_message")
    private String return_message;

    public Integer getReturn_code() {
        return return_code;
    }

    public String getReturn_message() {
        return return_message;
    }

    public void setReturn_code(Integer return_code) {
        this.return_code = return_code;
    }

    public void setReturn_message(String return_message) {
        this.return_message = return_message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes byte 0 for a null code, or byte 1 followed by the int. The message is written last,
     * and a null message is handled by Parcel.writeString itself.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (return_code == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(return_code);
        }
        dest.writeString(return_message);
    }

    /**
     * Reads the flag, the optional int and then the message, in the same order writeToParcel used,
     * so a null code comes back as null.
     */
    protected ConfirmTransactionResponse(Parcel in) {
        if (in.readByte() == 0) {
            return_code = null;
        } else {
            return_code = in.readInt();
        }
        return_message = in.readString();
    }

    public static final Creator<ConfirmTransactionResponse> CREATOR = new Creator<ConfirmTransactionResponse>() {
        @Override
        public ConfirmTransactionResponse createFromParcel(Parcel in) {
            return new ConfirmTransactionResponse(in);
        }

        @Override
        public ConfirmTransactionResponse[] newArray(int size) {
            return new ConfirmTransactionResponse[size];
        }
    };
}
