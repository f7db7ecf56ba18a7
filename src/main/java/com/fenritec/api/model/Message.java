/*
 * Holds a server reply parsed by Gson: an error flag and text, optional window data, a logout
 * flag, a payment return URL, a token and a config list under conf. It meets the BaseResponse
 * contract by reporting success as the inverse of the error flag and by returning text as the
 * error message. As a Parcelable it writes and reads back only error, text, logout,
 * paymentReturnUrl and the token, in that order, so window_data and config are null on a copy
 * rebuilt from a Parcel.
 */
package com.fenritec.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.fenritec.api.response.BaseResponse;
import com.fenritec.api.response.WindowElement;

import java.util.List;

public class Message extends BaseResponse implements Parcelable {

    @SerializedName("error")
    private boolean error;

    @SerializedName("text")
    private String text;

    @SerializedName("window_data")
    private List<WindowElement> window_data;

    @SerializedName("logout")
    public boolean logout;

    @SerializedName("paymentReturnUrl")
    public String paymentReturnUrl;

    @SerializedName("revolutToken")
    private String revolutToken;

    public void setRevolutToken(String revolutToken){
        this.revolutToken = revolutToken;
    }

    public String getRevolutToken(){
        return this.revolutToken;
    }

    public List<WindowElement> getWindow_data() {
        return window_data;
    }

    public void setWindow_data(List<WindowElement> window_data) {
        this.window_data = window_data;
    }

    /**
     * Writes the same text field that getErrorMessage returns and the text key fills.
     */
    public void setErrorMessage(String set_error) {
        this.text = set_error;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (this.error ? 1 : 0));
        dest.writeString(this.text);
        dest.writeByte((byte) (this.logout ? 1 : 0));
        dest.writeString(this.paymentReturnUrl);
        dest.writeString(this.revolutToken);
    }

    @Override
    public String getErrorMessage() {
        return text;
    }

    /**
     * A reply without an error key leaves error false, so it counts as successful.
     */
    @Override
    public boolean isSuccessful() {
        return !error;
    }

    public static final Parcelable.Creator<Message> CREATOR = new Parcelable.Creator<Message>() {
        @Override
        public Message createFromParcel(Parcel source) {
            return new Message(source);
        }

        @Override
        public Message[] newArray(int size) {
            return new Message[size];
        }
    };

    public Message(boolean error, String text) {
        this.error = error;
        this.text = text;
    }

    public List<Config> getConfig() {
        return config;
    }

    @SerializedName("conf")
    List<Config> config;

    public Message(boolean error, String text, List<Config> config) {
        this.error = error;
        this.text = text;
        this.config = config;
    }

    /**
     * Must read in the order writeToParcel writes; booleans come back from bytes where any nonzero
     * value is true.
     */
    protected Message(Parcel in) {
        this.error = in.readByte() != 0;
        this.text = in.readString();
        this.logout = in.readByte() != 0;
        this.paymentReturnUrl = in.readString();
        this.revolutToken = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
