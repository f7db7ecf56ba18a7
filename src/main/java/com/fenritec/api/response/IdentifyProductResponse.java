/*
 * Result of identifying a product: a Message subclass carrying the matched products list and a
 * dataCodeBare string. It is Parcelable, so it can pass between Android components. Products come
 * from the "products" JSON key, while dataCodeBare is set in code.
 */
package com.fenritec.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.fenritec.api.model.Message;

import java.util.List;

/**
 * IdentifyProduct Response model object
 */
public class IdentifyProductResponse extends Message implements Parcelable {

    @SerializedName("products")
    private List<ProductResponse> products;

    /**
     * Because this field is transient, Gson neither reads nor writes it. writeToParcel does
     * include it, so it survives parcelling but not JSON.
     */
    private transient String dataCodeBare;

    /**
     * Only the Message fields are set here; products and dataCodeBare stay null until set.
     */
    public IdentifyProductResponse (boolean error, String text) {
        super(error, text);
    }

    public String getDataCodeBare () {
        return dataCodeBare;
    }

    public List<ProductResponse> getProducts() {
        return products;
    }

    public void setDataCodeBare (String dataCodeBare) {
        this.dataCodeBare = dataCodeBare;
    }

    public void setProducts(List<ProductResponse> products) {
        this.products = products;
    }

    @Override
    public void writeToParcel (@NonNull Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(products);
        dest.writeString(dataCodeBare);
    }

    protected IdentifyProductResponse (Parcel in) {
        super(in);
        products = in.createTypedArrayList(ProductResponse.CREATOR);
        dataCodeBare = in.readString();
    }

    public static final Creator<IdentifyProductResponse> CREATOR = new Creator<IdentifyProductResponse>() {
        @Override
        public IdentifyProductResponse createFromParcel (Parcel in) {
            return new IdentifyProductResponse(in);
        }

        @Override
        public IdentifyProductResponse[] newArray (int size) {
            return new IdentifyProductResponse[size];
        }
    };
}
