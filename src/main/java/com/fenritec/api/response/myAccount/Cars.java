/*
 * Groups one car's plate number with its registration details and three documents filled from the
 * keys "casco", "vignete" and "rca". In the Parcelable code the plate goes through writeString and
 * the details through writeParcelable. The three documents go through writeValue, and the Parcel
 * constructor reads all five back in the same order.
 */
package com.fenritec.api.response.myAccount;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class Cars implements Parcelable {

    @SerializedName("plate_nr")
    private String plate_nr;
    @SerializedName("coupon")
    private CarDetails coupon;
    @SerializedName("casco")
    private DocumentsViewPdf casco;
    @SerializedName("vignete")
    private DocumentsViewPdf vignete;
    @SerializedName("rca")
    private DocumentsViewPdf rca;

    /**
     * Reads plate_nr, then coupon, casco, vignete and rca, the same order writeToParcel writes them.
     */
    protected Cars(Parcel in) {
        plate_nr = in.readString();
        coupon = in.readParcelable(CarDetails.class.getClassLoader());
        // readValue matches the writeValue calls in writeToParcel; changing only one side to the
        // readParcelable or writeParcelable form would misread everything after it.
        casco = (DocumentsViewPdf) in.readValue(DocumentsViewPdf.class.getClassLoader());
        vignete = (DocumentsViewPdf) in.readValue(DocumentsViewPdf.class.getClassLoader());
        rca = (DocumentsViewPdf) in.readValue(DocumentsViewPdf.class.getClassLoader());
    }

    public static final Creator<Cars> CREATOR = new Creator<Cars>() {
        @Override
        public Cars createFromParcel(Parcel in) {
            return new Cars(in);
        }

        @Override
        public Cars[] newArray(int size) {
            return new Cars[size];
        }
    };

    /**
     * Sets only the plate number; the details and the three documents stay null until their
     * setters are called.
     */
    public Cars(String plate_nr) {
        this.plate_nr = plate_nr;
    }

    public DocumentsViewPdf getCasco() {
        return casco;
    }

    public CarDetails getCoupon() {
        return coupon;
    }

    public String getPlate_nr() {
        return plate_nr;
    }

    public DocumentsViewPdf getRca() {
        return rca;
    }

    public DocumentsViewPdf getVignete() {
        return vignete;
    }

    public void setCasco(DocumentsViewPdf casco) {
        this.casco = casco;
    }

    public void setCoupon(CarDetails coupon) {
        this.coupon = coupon;
    }

    public void setPlate_nr(String plate_nr) {
        this.plate_nr = plate_nr;
    }

    public void setRca(DocumentsViewPdf rca) {
        this.rca = rca;
    }

    public void setVignete(DocumentsViewPdf vignete) {
        this.vignete = vignete;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @NonNull
    @Override
    public String toString() {
        // A car shows as its plate number wherever its string form is used.
        return plate_nr;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(plate_nr);
        // The flags argument is passed on, so the nested CarDetails is written with the same flags
        // this object received.
        dest.writeParcelable(coupon, flags);
        dest.writeValue(casco);
        dest.writeValue(vignete);
        dest.writeValue(rca);
    }

    public Cars() {

    }
}
