/*
 * Holds a purchasable transport ticket: its name, a ready-made price string, the amount and
 * currency, a validity text, a key and type, purchase flags (favourite, SMS payment, pass,
 * start-date choice) and a purchase cap. WindowElementTransport fills it from a ticket response.
 * It is sent between components as a Parcelable, and writeToParcel and the Parcel constructor
 * share one fixed field order. Donations, date bounds and processor ids are kept as plain
 * references alongside these fields.
 */
package com.fenritec.api.model.transport;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenritec.api.response.SummaryResponse;

import java.util.Date;
import java.util.List;

public class WindowElementTransportTicket implements Parcelable {
    private SummaryResponse.Donation donations;
    private String price;
    private double amount;
    private String currency;
    private String name;
    private String valability;
    private String next_view;
    private String type;
    private String key;
    private boolean isFav;
    private boolean isSms;
    private boolean allowFav;
    private boolean canSelectStartDate;
    private boolean isPass;
    private Date maxDate;
    private Date minDate;
    /**
     * Copied from the response's maximum purchase number by the mapping in WindowElementTransport;
     * it is 0 when never set.
     */
    private int maxPurchaseAllowed;
    private List<Integer> processorsIds;

    public WindowElementTransportTicket() {
    }

    public double getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public SummaryResponse.Donation getDonations() {
        return donations;
    }

    public String getFooterText() {
        return footerText;
    }

    public String getKey() {
        return key;
    }

    public Date getMaxDate() {
        return maxDate;
    }

    public int getMaxPurchaseAllowed() {
        return maxPurchaseAllowed;
    }

    public Date getMinDate() {
        return minDate;
    }

    public String getName() {
        return name;
    }

    /**
     * Replaces a null value with the empty string and stores it, so callers never get null here.
     * writeToParcel reads the field directly, though, so it writes null if this getter was never
     * called.
     */
    public String getNext_view() {
        if (next_view == null) {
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

    public boolean isCanSelectStartDate() {
        return canSelectStartDate;
    }

    public boolean isFav() {
        return isFav;
    }

    public boolean isPass() {
        return isPass;
    }

    public boolean isSms() {
        return isSms;
    }

    public void setAllowFav(boolean allowFav) {
        this.allowFav = allowFav;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setCanSelectStartDate(boolean canSelectStartDate) {
        this.canSelectStartDate = canSelectStartDate;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDonations(SummaryResponse.Donation donations) {
        this.donations = donations;
    }

    /**
     * The boolean setters drop the is prefix but write the is-prefixed fields; for example, setFav
     * writes isFav.
     */
    public void setFav(boolean fav) {
        isFav = fav;
    }

    public void setFooterText(String footerText) {
        this.footerText = footerText;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setMaxDate(Date maxDate) {
        this.maxDate = maxDate;
    }

    public void setMaxPurchaseAllowed(int maxPurchaseAllowed) {
        this.maxPurchaseAllowed = maxPurchaseAllowed;
    }

    public void setMinDate(Date minDate) {
        this.minDate = minDate;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNext_view(String next_view) {
        this.next_view = next_view;
    }

    public void setPass(boolean pass) {
        isPass = pass;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProcessorsIds(List<Integer> processorsIds) {
        this.processorsIds = processorsIds;
    }

    public void setSms(boolean sms) {
        isSms = sms;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValability(String valability) {
        this.valability = valability;
    }

    /**
     * This field is declared after the accessors that use it. Java field scope covers the whole
     * class, so its position has no effect; it is the last value in the parcel.
     */
    private String footerText;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order must match the Parcel constructor exactly. Each boolean is written as one byte, 1
     * for true and 0 for false. donations, maxDate, minDate and processorsIds are not written, so
     * a ticket rebuilt from a parcel has them null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.price);
        dest.writeDouble(this.amount);
        dest.writeString(this.currency);
        dest.writeString(this.name);
        dest.writeString(this.valability);
        dest.writeString(this.next_view);
        dest.writeString(this.type);
        dest.writeString(this.key);
        dest.writeByte(this.isFav ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSms ? (byte) 1 : (byte) 0);
        dest.writeByte(this.allowFav ? (byte) 1 : (byte) 0);
        dest.writeByte(this.canSelectStartDate ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isPass ? (byte) 1 : (byte) 0);
        dest.writeInt(this.maxPurchaseAllowed);
        dest.writeString(this.footerText);
    }

    protected WindowElementTransportTicket(Parcel in) {
        this.price = in.readString();
        this.amount = in.readDouble();
        this.currency = in.readString();
        this.name = in.readString();
        this.valability = in.readString();
        this.next_view = in.readString();
        this.type = in.readString();
        this.key = in.readString();
        // Any nonzero byte reads as true, which matches the 1 and 0 written for each flag.
        this.isFav = in.readByte() != 0;
        this.isSms = in.readByte() != 0;
        this.allowFav = in.readByte() != 0;
        this.canSelectStartDate = in.readByte() != 0;
        this.isPass = in.readByte() != 0;
        this.maxPurchaseAllowed = in.readInt();
        this.footerText = in.readString();
    }

    /**
     * This is the creator that WindowElementTransport's readParcelable finds through this class's
     * loader when it rebuilds the nested ticket.
     */
    public static final Parcelable.Creator<WindowElementTransportTicket> CREATOR = new Parcelable.Creator<WindowElementTransportTicket>() {
        @Override
        public WindowElementTransportTicket createFromParcel(Parcel source) {
            return new WindowElementTransportTicket(source);
        }

        @Override
        public WindowElementTransportTicket[] newArray(int size) {
            return new WindowElementTransportTicket[size];
        }
    };
}
