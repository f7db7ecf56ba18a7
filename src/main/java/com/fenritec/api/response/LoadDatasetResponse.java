/*
 * Dataset reply that extends Message with a product version number and a supplier list, read from
 * the "product_version" and "suppliers" keys. It can be written to a Parcel and rebuilt from one.
 */
package com.fenritec.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.fenritec.api.model.Message;

import java.util.List;

/**
 * LoadDataset response model object
 */
public class LoadDatasetResponse extends Message implements Parcelable {

    @SerializedName("product_version")
    private int product_version;

    @SerializedName("suppliers")
    private List<SuppliersResponse> suppliers;

    public LoadDatasetResponse(boolean error, String text) {
        super(error, text);
    }

    /**
     * The int field is boxed on return, so this never yields null; an absent key reads as 0.
     */
    public Integer getProduct_version() {
        return product_version;
    }

    public List<SuppliersResponse> getSuppliers() {
        return suppliers;
    }

    /**
     * This takes an Integer but stores an int, so passing null throws NullPointerException on
     * unboxing.
     */
    public void setProduct_version(Integer product_version) {
        this.product_version = product_version;
    }

    public void setSuppliers(List<SuppliersResponse> suppliers) {
        this.suppliers = suppliers;
    }

    @Override
    public void writeToParcel (@NonNull Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // These are written after the parent fields and read back in the same order by the Parcel
        // constructor. writeTypedList pairs with createTypedArrayList through
        // SuppliersResponse.CREATOR.
        dest.writeInt(product_version);
        dest.writeTypedList(suppliers);
    }

    protected LoadDatasetResponse (Parcel in) {
        super(in);
        product_version = in.readInt();
        suppliers = in.createTypedArrayList(SuppliersResponse.CREATOR);
    }

    public static final Creator<LoadDatasetResponse> CREATOR = new Creator<LoadDatasetResponse>() {
        @Override
        public LoadDatasetResponse createFromParcel (Parcel in) {
            return new LoadDatasetResponse(in);
        }

        @Override
        public LoadDatasetResponse[] newArray (int size) {
            return new LoadDatasetResponse[size];
        }
    };
}
