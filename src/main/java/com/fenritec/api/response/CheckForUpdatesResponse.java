/*
 * Message response, parsed by Gson, that reports two flags for whether the local dataset and the
 * local price list must be refreshed. It can also be passed through an Android Parcel.
 * writeToParcel writes the Message part first and then one byte per flag, and the Parcel
 * constructor reads them back in that exact order, so both sides must change together.
 */
package com.fenritec.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.fenritec.api.model.Message;

public class CheckForUpdatesResponse extends Message implements Parcelable {

    public CheckForUpdatesResponse(boolean successful, String errorMessage) {
        super(successful, errorMessage);
    }

    /**
     * The Java names differ from the JSON keys: must_update_dataset fills must_update_products,
     * and must_update_pricelist fills must_update_prices.
     */
    @SerializedName("must_update_dataset")
    private boolean must_update_products;

    @SerializedName("must_update_pricelist")
    private boolean must_update_prices;

    public boolean isMust_update_prices() {
        return must_update_prices;
    }

    public boolean isMust_update_products() {
        return must_update_products;
    }

    public void setMust_update_prices(boolean must_update_prices) {
        this.must_update_prices = must_update_prices;
    }

    public void setMust_update_products(boolean must_update_products) {
        this.must_update_products = must_update_products;
    }

    /**
     * super.writeToParcel must come first, because the Parcel constructor calls super(in) before
     * it reads the two flag bytes. Each boolean is stored as byte 1 or 0.
     */
    @Override
    public void writeToParcel(@NonNull final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte((byte) (this.must_update_products ? 1 : 0));
        dest.writeByte((byte) (this.must_update_prices ? 1 : 0));
    }

    /**
     * Any nonzero byte counts as true. The read order (products, then prices) matches the write
     * order.
     */
    protected CheckForUpdatesResponse(Parcel in) {
        super(in);
        must_update_products = in.readByte() != 0;
        must_update_prices = in.readByte() != 0;
    }

    /**
     * Used by Android to rebuild this response, including its Message base state, from a Parcel.
     */
    public static final Creator<CheckForUpdatesResponse> CREATOR
            = new Creator<CheckForUpdatesResponse>() {
        @Override
        public CheckForUpdatesResponse createFromParcel(Parcel source) {
            return new CheckForUpdatesResponse(source);
        }

        @Override
        public CheckForUpdatesResponse[] newArray(int size) {
            return new CheckForUpdatesResponse[size];
        }
    };

}
