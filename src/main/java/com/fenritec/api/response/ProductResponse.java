/*
 * Describes a product with an id, name, amount, payment option code and a list of identifier data
 * values, read by Gson from JSON and passed between Android components as a Parcelable. The Parcel
 * constructor and writeToParcel must handle the same fields in the same order.
 */
package com.fenritec.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductResponse implements Parcelable {

    @SerializedName("product_id")
    private int product_id;
    @SerializedName("name")
    private String name;
    @SerializedName("amount")
    private Integer amount;
    @SerializedName("payment_options")
    private Integer payment_options;
    /**
     * Not written to or read from the parcel, so an instance rebuilt through CREATOR has this list
     * null even if the original had one.
     */
    @SerializedName("identifier_data")
    private List<Integer> identifier_data;

    /**
     * Reads product_id and name, then for amount and payment_options a presence byte, reading the
     * int only when that byte is not 0.
     */
    protected ProductResponse(Parcel in) {
        product_id = in.readInt();
        name = in.readString();
        if (in.readByte() == 0) {
            amount = null;
        } else {
            amount = in.readInt();
        }
        if (in.readByte() == 0) {
            payment_options = null;
        } else {
            payment_options = in.readInt();
        }
    }

    public static final Creator<ProductResponse> CREATOR = new Creator<ProductResponse>() {
        @Override
        public ProductResponse createFromParcel(Parcel in) {
            return new ProductResponse(in);
        }

        @Override
        public ProductResponse[] newArray(int size) {
            return new ProductResponse[size];
        }
    };

    public int getProduct_id() {
        return product_id;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getAmount() {
        return amount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public Integer getPayment_options() {
        return payment_options;
    }

    public void setPayment_options(Integer payment_options) {
        this.payment_options = payment_options;
    }

    public List<Integer> getIdentifier_data() {
        return identifier_data;
    }

    public void setIdentifier_data(List<Integer> identifier_data) {
        this.identifier_data = identifier_data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes a byte 1 before a present Integer and a lone 0 for null, so amount 250 with no
     * payment option gives product_id, name, 1, 250, 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(product_id);
        dest.writeString(name);
        if (amount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(amount);
        }
        if (payment_options == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(payment_options);
        }
    }

}
