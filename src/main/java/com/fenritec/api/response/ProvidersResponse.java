/*
 * Holds one provider, as read by Gson from JSON, together with its nested list of ProductsResponse
 * items and a logo string, and makes it Parcelable. writeToParcel and the protected Parcel
 * constructor handle the fields in the same order. The product list is handed to
 * ProductsResponse's own parcel format through its CREATOR.
 */
package com.fenritec.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProvidersResponse implements Parcelable {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("contract_id")
    private int contract_id;

    @SerializedName("type")
    private String type;

    @SerializedName("utility_type_id")
    private int utility_type_id;

    @SerializedName("utility_type")
    private String utility_type;

    @SerializedName("order")
    private int order;

    /**
     * Filled by Gson from the nested "products" array; it stays null when the key is absent, and
     * that null survives parceling.
     */
    @SerializedName("products")
    private List<ProductsResponse> products;

    @SerializedName("logo")
    private String logo;

    /**
     * Empty constructor for Gson; every field starts at 0 or null until deserialization sets it.
     */
    public ProvidersResponse() {
    }

    public int getContract_id() {
        return contract_id;
    }

    public int getId() {
        return id;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public int getOrder() {
        return order;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it are seen by this object and
     * written by writeToParcel.
     */
    public List<ProductsResponse> getProducts() {
        return products;
    }

    public String getType() {
        return type;
    }

    public String getUtility_type() {
        return utility_type;
    }

    public int getUtility_type_id() {
        return utility_type_id;
    }

    public void setContract_id(int contract_id) {
        this.contract_id = contract_id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setProducts(List<ProductsResponse> products) {
        this.products = products;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUtility_type(String utility_type) {
        this.utility_type = utility_type;
    }

    public void setUtility_type_id(int utility_type_id) {
        this.utility_type_id = utility_type_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The writes must match the reads in the Parcel constructor exactly; the list sits between
     * order and logo, so a change to it shifts logo.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.contract_id);
        dest.writeString(this.type);
        dest.writeInt(this.utility_type_id);
        dest.writeString(this.utility_type);
        dest.writeInt(this.order);
        // writeTypedList writes the element count, or -1 for a null list, and then calls
        // writeToParcel on each product.
        dest.writeTypedList(this.products);
        dest.writeString(this.logo);
    }

    protected ProvidersResponse(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.contract_id = in.readInt();
        this.type = in.readString();
        this.utility_type_id = in.readInt();
        this.utility_type = in.readString();
        this.order = in.readInt();
        // Rebuilds the list with ProductsResponse.CREATOR; a stored count of -1 gives back null,
        // and a count of 0 gives an empty list.
        this.products = in.createTypedArrayList(ProductsResponse.CREATOR);
        this.logo = in.readString();
    }

    /**
     * Android uses this to recreate a provider from a Parcel; newArray only allocates an array of
     * nulls of the given size.
     */
    public static final Parcelable.Creator<ProvidersResponse> CREATOR = new Parcelable.Creator<ProvidersResponse>() {
        @Override
        public ProvidersResponse createFromParcel(Parcel source) {
            return new ProvidersResponse(source);
        }

        @Override
        public ProvidersResponse[] newArray(int size) {
            return new ProvidersResponse[size];
        }
    };
}
