/*
 * Purchasable item received as JSON through Gson and carried between Android components as a
 * Parcelable. Each field maps to the JSON key in its annotation, and setters let code change
 * values after parsing. writeToParcel and the protected Parcel constructor serialise the same
 * fields in one fixed order. CREATOR lets Android rebuild single items and arrays from a Parcel.
 */
package com.fenritec.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings({"WeakerAccess", "CanBeFinal"})
public class PpnItem implements Parcelable {

    @SerializedName("SkuId")
    private int skuId;

    @SerializedName("ImageUrl")
    private String imageUrl;

    @SerializedName("Name")
    private String name;

    @SerializedName("Description")
    private String description;

    @SerializedName("Footer")
    private String footerText;

    @SerializedName("Amount")
    private double amount;

    // Unlike the other keys this one starts lowercase; Gson matches names exactly, so a payload
    // sending LocalAmount leaves this at 0.0.
    @SerializedName("localAmount")
    private double localAmount;

    @SerializedName("PhoneNo")
    private String phoneNo;

    // Filled from the ItemId key; boxed so an absent key stays null instead of 0.
    @SerializedName("ItemId")
    private Integer operatorId;

    @SerializedName("AllowFav")
    private boolean allowFav;

    @SerializedName("TransactionCurrencyCode")
    private String transactionCurrencyCode;

    // Held as text, independent of the numeric amount; nothing here converts between them.
    @SerializedName("AmountInRON")
    private String amountInRON;


    // Every field starts at its default (0, 0.0, false or null) until Gson or the setters fill it.
    public PpnItem() {

    }

    public double getAmount() {
        return amount;
    }

    public String getAmountInRON() {
        return amountInRON;
    }

    public String getDescription() {
        return description;
    }

    public String getFooterText() {
        return footerText;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public double getLocalAmount() {
        return localAmount;
    }

    public String getName() {
        return name;
    }

    public Integer getOperatorId() {
        return operatorId;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public int getSkuId() {
        return skuId;
    }

    public String getTransactionCurrencyCode() {
        return transactionCurrencyCode;
    }

    public boolean isAllowFav() {
        return allowFav;
    }

    public void setAllowFav(boolean allowFav) {
        this.allowFav = allowFav;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setAmountInRON(String amountInRON) {
        this.amountInRON = amountInRON;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFooterText(String footerText) {
        this.footerText = footerText;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLocalAmount(double localAmount) {
        this.localAmount = localAmount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOperatorId(Integer operatorId) {
        this.operatorId = operatorId;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public void setTransactionCurrencyCode(String transactionCurrencyCode) {
        this.transactionCurrencyCode = transactionCurrencyCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.skuId);
        dest.writeString(this.imageUrl);
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeString(this.footerText);
        dest.writeDouble(this.amount);
        dest.writeDouble(this.localAmount);
        dest.writeString(this.phoneNo);
        // Parcel has no nullable int, so a flag byte goes first: 0 means null, 1 means an int
        // follows. For example, operatorId 42 is written as flag 1 then int 42.
        if (operatorId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(operatorId);
        }
        // The boolean travels as a byte, 1 for true and 0 for false.
        dest.writeByte((byte) (this.allowFav ? 1 : 0));
        dest.writeString(this.transactionCurrencyCode);
        dest.writeString(this.amountInRON);
    }

    protected PpnItem(Parcel in) {
        this.skuId = in.readInt();
        this.imageUrl = in.readString();
        this.name = in.readString();
        this.description = in.readString();
        this.footerText = in.readString();
        this.amount = in.readDouble();
        this.localAmount = in.readDouble();
        this.phoneNo = in.readString();
        // Mirrors the flag written above; the int is only read when the flag is non-zero, which
        // keeps later reads aligned.
        if (in.readByte() == 0) {
            operatorId = null;
        } else {
            operatorId = in.readInt();
        }
        this.allowFav = in.readByte() != 0;
        this.transactionCurrencyCode = in.readString();
        this.amountInRON = in.readString();
    }

    public static final Creator<PpnItem> CREATOR = new Creator<PpnItem>() {
        @Override
        public PpnItem createFromParcel(Parcel source) {
            return new PpnItem(source);
        }

        @Override
        public PpnItem[] newArray(int size) {
            return new PpnItem[size];
        }
    };

}
