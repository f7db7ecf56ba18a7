/*
 * Ticket data read from JSON that can also be passed between Android components as a Parcelable.
 * Gson fills the fields, including the two favorite flags and a list of integer processor ids.
 * writeToParcel writes them in a fixed order, and the protected Parcel constructor, reached
 * through CREATOR, reads them back in that same order. getNext_view is the only getter with logic:
 * it replaces a null value with an empty string and stores it.
 */
package com.fenritec.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WindowElementTicket implements Parcelable {

    @SerializedName("link")
    private String link;

    @SerializedName("price")
    private String price;

    @SerializedName("name")
    private String name;

    @SerializedName("valability")
    private String valability;

    @SerializedName("next_view")
    private String next_view;

    @SerializedName("type")
    private String type;

    @SerializedName("key")
    private String key;

    /**
     * The JSON key isFavorite maps to a field named isFav, so the accessor pair is isFav and
     * setFav.
     */
    @SerializedName("isFavorite")
    private boolean isFav;

    @SerializedName("allowFavorite")
    private boolean allowFav;

    @SerializedName("ProcessorsIds")
    private List<Integer> processorsIds;

    public String getKey() {
        return key;
    }

    public String getLink() {
        return link;
    }

    public String getName() {
        return name;
    }

    public String getNext_view() {
        // The empty string is written back into the field, so after this call a parcel carries an
        // empty string rather than null.
        if(next_view == null){
            next_view = "";
        }
        return next_view;
    }

    public String getPrice() {
        return price;
    }

    public List<Integer> getProcessorsIds() {
        return processorsIds;
    }

    public String getType() {
        return type;
    }

    public String getValability() {
        return valability;
    }

    public boolean isAllowFav() {
        return allowFav;
    }

    public boolean isFav() {

        return isFav;
    }

    public void setAllowFav(boolean allowFav) {
        this.allowFav = allowFav;
    }

    public void setFav(boolean fav) {
        this.isFav = fav;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNext_view(String next_view) {
        this.next_view = next_view;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProcessorsIds(List<Integer> processorsIds) {
        this.processorsIds = processorsIds;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValability(String valability) {
        this.valability = valability;
    }

    public static final Creator<WindowElementTicket> CREATOR = new Creator<WindowElementTicket>() {
        @Override
        public WindowElementTicket createFromParcel(Parcel in) {
            return new WindowElementTicket(in);
        }

        @Override
        public WindowElementTicket[] newArray(int size) {
            return new WindowElementTicket[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(link);
        dest.writeString(price);
        dest.writeString(name);
        dest.writeString(valability);
        dest.writeString(next_view);
        dest.writeString(type);
        dest.writeString(key);
        // Each boolean goes out as one byte, 1 for true and 0 for false, because the constructor
        // decodes it with a nonzero test.
        dest.writeByte((byte) (isFav ? 1 : 0));
        dest.writeByte((byte) (allowFav ? 1 : 0));
        // Written last and read last; adding a field means inserting its write and its read at the
        // same position in both methods.
        dest.writeList(processorsIds);
    }

    protected WindowElementTicket(Parcel in) {
        link = in.readString();
        price = in.readString();
        name = in.readString();
        valability = in.readString();
        next_view = in.readString();
        type = in.readString();
        key = in.readString();
        isFav = in.readByte() != 0;
        allowFav = in.readByte() != 0;
        // Uses the Integer class loader to rebuild the boxed ids; a null list written by writeList
        // reads back as null.
        processorsIds = in.readArrayList(Integer.class.getClassLoader());
    }

}
