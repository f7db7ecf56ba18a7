/*
 * Price list reply: a Message subclass adding a price version string and a list of prices from the
 * "price_version" and "prices" keys. It supports Parcel so it can move between Android components.
 */
package com.fenritec.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.fenritec.api.model.Message;

import java.util.List;

/**
 * LoadPriceList response model object
 */
public class LoadPriceListResponse extends Message implements Parcelable {

    @SerializedName("price_version")
    private String price_version;

    @SerializedName("prices")
    private List<PriceResponse> prices;

    /**
     * Only the Message fields are set here; price_version and prices stay null until set or
     * parsed.
     */
    public LoadPriceListResponse(boolean error, String text) {
        super(error, text);
    }

    public String getPrice_version() {
        return price_version;
    }

    public List<PriceResponse> getPrices() {
        return prices;
    }

    public void setPrice_version(String price_version) {
        this.price_version = price_version;
    }

    public void setPrices(List<PriceResponse> prices) {
        this.prices = prices;
    }

    /**
     * Parent fields are written first, then price_version, then prices. The Parcel constructor
     * reads them in that order.
     */
    @Override
    public void writeToParcel (@NonNull Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(price_version);
        // Unlike writeTypedList, writeList stores each element together with its type, which lets
        // readArrayList rebuild the elements without a CREATOR.
        dest.writeList(prices);
    }

    protected LoadPriceListResponse (Parcel in) {
        super(in);
        price_version = in.readString();
        // readArrayList needs PriceResponse's class loader to find the element class. It returns a
        // raw list, so the element type is not checked when it is assigned here.
        prices = in.readArrayList(PriceResponse.class.getClassLoader());
    }

    public static final Creator<LoadPriceListResponse> CREATOR = new Creator<LoadPriceListResponse>() {
        @Override
        public LoadPriceListResponse createFromParcel (Parcel in) {
            return new LoadPriceListResponse(in);
        }

        @Override
        public LoadPriceListResponse[] newArray (int size) {
            return new LoadPriceListResponse[size];
        }
    };
}
