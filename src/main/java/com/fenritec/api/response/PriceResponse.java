/*
 * Holds a price entry with an id and net and gross local amounts, mapped from JSON by Gson and
 * passed between Android components as a Parcelable. writeToParcel and the Parcel constructor must
 * agree on field order and on the null markers.
 */
package com.fenritec.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PriceResponse implements Parcelable {

    @SerializedName("id")
    private int id;
    @SerializedName("local_amount_net")
    private Integer local_amount_net;
    @SerializedName("local_amount_gros")
    private Integer local_amount_gros;

    /**
     * A no-argument constructor, so an empty instance can be built and then filled through the
     * setters.
     */
    public PriceResponse() {

    }

    public Integer getId() {
        return id;
    }

    public Integer getLocal_amount_gros() {
        return local_amount_gros;
    }

    public Integer getLocal_amount_net() {
        return local_amount_net;
    }

    /**
     * Takes a boxed Integer but stores it in an int, so passing null throws NullPointerException
     * on unboxing.
     */
    public void setId(Integer id) {
        this.id = id;
    }

    public void setLocal_amount_gros(Integer local_amount_gros) {
        this.local_amount_gros = local_amount_gros;
    }

    public void setLocal_amount_net(Integer local_amount_net) {
        this.local_amount_net = local_amount_net;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes id as a plain int, then for each nullable amount a presence byte: 0 for null, or 1
     * followed by the value. With net 500 and gross null the parcel holds id, 1, 500, 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        if (local_amount_net == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.local_amount_net);
        }
        if (local_amount_gros == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.local_amount_gros);
        }
    }

    protected PriceResponse(Parcel in) {
        this.id = in.readInt();
        if (in.readByte() == 0) {
            local_amount_net = null;
        } else {
            local_amount_net = in.readInt();
        }
        if (in.readByte() == 0) {
            local_amount_gros = null;
        } else {
            local_amount_gros = in.readInt();
        }
    }

    public static final Parcelable.Creator<PriceResponse> CREATOR = new Parcelable.Creator<PriceResponse>() {
        @Override
        public PriceResponse createFromParcel(Parcel source) {
            return new PriceResponse(source);
        }

        @Override
        public PriceResponse[] newArray(int size) {
            return new PriceResponse[size];
        }
    };

}
