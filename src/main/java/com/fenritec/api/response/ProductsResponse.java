/*
 * Holds one product as read by Gson from JSON keys such as "value", "currency" and "period_grace",
 * and lets it travel between Android components as a Parcelable. writeToParcel flattens the fields
 * into a Parcel, and the protected Parcel constructor, reached through CREATOR, reads them back in
 * exactly the same order, so the two must change together. The nullable value field is the only
 * one written with a presence marker.
 */
package com.fenritec.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ProductsResponse implements Parcelable {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    /**
     * Kept as a boxed Integer so a missing or null JSON value stays null, and the parcel code
     * keeps that null instead of turning it into 0.
     */
    @SerializedName("value")
    private Integer value;

    @SerializedName("currency")
    private int currency;

    @SerializedName("period_valability")
    private String period_valability;

    @SerializedName("period_grace")
    private String period_grace;

    @SerializedName("period_activity")
    private String period_activity;

    @SerializedName("order")
    private int order;

    @SerializedName("provider_display_text1")
    private String provider_display_text1;

    @SerializedName("provider_display_text2")
    private String provider_display_text2;

    /**
     * Empty constructor that Gson can use before it fills the fields from JSON.
     */
    public ProductsResponse() {
    }

    public int getCurrency() {
        return currency;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Boxes the primitive order field into an Integer, so the result is never null, and a missing
     * JSON key yields 0.
     */
    public Integer getOrder() {
        return order;
    }

    public String getPeriod_activity() {
        return period_activity;
    }

    public String getPeriod_grace() {
        return period_grace;
    }

    public String getPeriod_valability() {
        return period_valability;
    }

    public String getProvider_display_text1() {
        return provider_display_text1;
    }

    public String getProvider_display_text2() {
        return provider_display_text2;
    }

    public Integer getValue() {
        return value;
    }

    public void setCurrency(int currency) {
        this.currency = currency;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setPeriod_activity(String period_activity) {
        this.period_activity = period_activity;
    }

    public void setPeriod_grace(String period_grace) {
        this.period_grace = period_grace;
    }

    public void setPeriod_valability(String period_valability) {
        this.period_valability = period_valability;
    }

    public void setProvider_display_text1(String provider_display_text1) {
        this.provider_display_text1 = provider_display_text1;
    }

    public void setProvider_display_text2(String provider_display_text2) {
        this.provider_display_text2 = provider_display_text2;
    }

    public void setValue(Integer value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in a fixed order that the Parcel constructor mirrors, so adding, removing or
     * reordering a write without the matching read shifts every later field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        // A marker byte comes before value: 0 means null with no int after it, and 1 means an int
        // follows, so a value of 250 is written as byte 1 and then int 250.
        if (this.value == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.value);
        }
        dest.writeInt(this.currency);
        dest.writeString(this.period_valability);
        dest.writeString(this.period_grace);
        dest.writeString(this.period_activity);
        dest.writeInt(this.order);
        dest.writeString(this.provider_display_text1);
        dest.writeString(this.provider_display_text2);
    }

    protected ProductsResponse(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        // Reads the marker written by writeToParcel, and only a nonzero byte has an int after it,
        // so reading an int after a 0 would consume the currency field.
        if (in.readByte() == 0) {
            this.value = null;
        } else {
            this.value = in.readInt();
        }
        this.currency = in.readInt();
        this.period_valability = in.readString();
        this.period_grace = in.readString();
        this.period_activity = in.readString();
        this.order = in.readInt();
        this.provider_display_text1 = in.readString();
        this.provider_display_text2 = in.readString();
    }

    /**
     * Used by Android to rebuild instances from a Parcel, including when ProvidersResponse reads
     * back its product list.
     */
    public static final Parcelable.Creator<ProductsResponse> CREATOR = new Parcelable.Creator<ProductsResponse>() {
        @Override
        public ProductsResponse createFromParcel(Parcel source) {
            return new ProductsResponse(source);
        }

        @Override
        public ProductsResponse[] newArray(int size) {
            return new ProductsResponse[size];
        }
    };
}
