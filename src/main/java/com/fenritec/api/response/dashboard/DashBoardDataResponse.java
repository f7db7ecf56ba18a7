/*
 * Models one dashboard item. Gson fills the annotated fields from JSON and skips the transient
 * ones (logo, provider type, edited and selected flags), which only code sets. The item can also
 * cross Android components as a Parcelable. The three nullable amounts are read through getters
 * that turn null into 0, and setDashBoardItem overwrites this item in place from another one.
 * writeToParcel and the protected Parcel constructor must keep the same field order, and neither
 * handles the transient fields, so after a parcel round trip the logo and provider type are null
 * and both flags are false.
 */
package com.fenritec.api.response.dashboard;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.fenritec.api.response.AdditionalDataResponse;

import java.util.List;

public class DashBoardDataResponse implements Parcelable {

    @SerializedName("additionalData")
    private List<AdditionalDataResponse> additionalDataResponse;

    /**
     * Boxed, so a missing amount stays null after deserialization; callers still see 0 through
     * getAmount.
     */
    @SerializedName("amount")
    private Integer amount;

    @SerializedName("balanceValidUntil")
    private String BalanceValidUntil;

    @SerializedName("type")
    private int DbDashTypeId;

    @SerializedName("status")
    private int DbStatusId;

    @SerializedName("details")
    private String details;

    @SerializedName("dueExpiryDate")
    private String DueExpiryDate;

    @SerializedName("id")
    private int Id;

    @SerializedName("identifier")
    private String identifier;

    @SerializedName("lastNotificationDate")
    private String LastNotificationDate;

    @SerializedName("name")
    private String name;

    @SerializedName("pendingAmount")
    private Integer pendingAmount;

    @SerializedName("productId")
    private int productId;

    @SerializedName("userId")
    private int userId;

    @SerializedName("commission")
    private Integer commission;

    /**
     * Transient, so Gson neither reads nor writes this field and the code that uses the item must
     * fill it.
     */
    private transient String logo;

    private transient boolean isEdited;

    private transient boolean isSelected;

    /**
     * The JSON key is productName, although the field and its accessors use providerName.
     */
    @SerializedName("productName")
    private String providerName;

    private transient String providerType;

    public int getProductId() {
        return productId;
    }


    public int getUserId() {
        return userId;
    }
    public Integer getCommission() {
        // A JSON body without commission leaves the field null and this returns 0, so this getter
        // never hands back null.
        if(commission != null){
            return commission;
        }
        return 0;
    }

    public void setCommission(Integer commission) {
        this.commission = commission;
    }

    /**
     * Gives the class a no-argument constructor besides the Parcel one, which Gson uses when it
     * creates instances.
     */
    public DashBoardDataResponse() {

    }

    public List<AdditionalDataResponse> getAdditionalDataResponse() {
        return additionalDataResponse;
    }

    public void setAdditionalDataResponse(List<AdditionalDataResponse> additionalDataResponse) {
        this.additionalDataResponse = additionalDataResponse;
    }

    public Integer getAmount() {
        if(amount != null){
            return amount;
        }
        return 0;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public String getBalanceValidUntil() {
        return BalanceValidUntil;
    }

    public void setBalanceValidUntil(String balanceValidUntil) {
        BalanceValidUntil = balanceValidUntil;
    }

    public int getDbDashTypeId() {
        return DbDashTypeId;
    }

    public void setDbDashTypeId(int dbDashTypeId) {
        DbDashTypeId = dbDashTypeId;
    }

    public int getDbStatusId() {
        return DbStatusId;
    }

    public void setDbStatusId(int dbStatusId) {
        DbStatusId = dbStatusId;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getDueExpiryDate() {
        return DueExpiryDate;
    }

    public void setDueExpiryDate(String dueExpiryDate) {
        DueExpiryDate = dueExpiryDate;
    }

    public boolean isEdited() {
        return isEdited;
    }

    public void setEdited(boolean edited) {
        isEdited = edited;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getLastNotificationDate() {
        return LastNotificationDate;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setLastNotificationDate(String lastNotificationDate) {
        LastNotificationDate = lastNotificationDate;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getPendingAmount() {
        if(pendingAmount != null){
            return pendingAmount;
        }
        return 0;
    }

    public void setPendingAmount(Integer pendingAmount) {
        this.pendingAmount = pendingAmount;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    /**
     * Copies every field of response into this item except the selected flag, which keeps its
     * current value, then marks the item as not edited. The nullable amounts go through their
     * getters, so a null amount, pending amount or commission in response becomes 0 here. For
     * example, a source with amount null leaves this item with amount 0, which writeToParcel later
     * writes as presence byte 1 followed by int 0.
     */
    public void setDashBoardItem(DashBoardDataResponse response){
        setDetails(response.getDetails());
        setAmount(response.getAmount());
        setDbDashTypeId(response.getDbDashTypeId());
        setIdentifier(response.getIdentifier());
        setId(response.getId());
        setCommission(response.getCommission());
        setLogo(response.getLogo());
        setName(response.getName());
        setAdditionalDataResponse(response.getAdditionalDataResponse());
        setBalanceValidUntil(response.getBalanceValidUntil());
        setDueExpiryDate(response.getDueExpiryDate());
        setDbStatusId(response.getDbStatusId());
        setPendingAmount(response.getPendingAmount());
        setLastNotificationDate(response.getLastNotificationDate());
        setProductId(response.getProductId());
        setUserId(response.getUserId());
        // The transient fields are copied too, so an item refreshed this way keeps the source's
        // logo and provider type even though neither came from JSON.
        setProviderType(response.getProviderType());
        setProviderName(response.getProviderName());
        setEdited(false);
    }

    public String getProviderName() {
        return this.providerName;
    }

    public String getProviderType() {
        return this.providerType;
    }

    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    public void setProviderType(String providerType) {
        this.providerType = providerType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order below is the parcel layout: the Parcel constructor reads the same
        // sequence, so a field added or moved here must be mirrored there.
        dest.writeTypedList(additionalDataResponse);
        // A nullable Integer is written as a presence byte, followed by the value only when
        // present. For example, amount null writes a single 0 byte, while amount 5 writes byte 1
        // and then int 5.
        if (amount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(amount);
        }
        dest.writeString(BalanceValidUntil);
        dest.writeInt(DbDashTypeId);
        dest.writeInt(DbStatusId);
        dest.writeString(details);
        dest.writeString(DueExpiryDate);
        dest.writeInt(Id);
        dest.writeString(identifier);
        dest.writeString(LastNotificationDate);
        dest.writeString(name);
        if (pendingAmount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(pendingAmount);
        }
        dest.writeInt(productId);
        dest.writeInt(userId);
        if(commission == null){
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(commission);
        }
        dest.writeString(providerName);
    }

    protected DashBoardDataResponse(Parcel in) {
        // Reads the list with the AdditionalDataResponse CREATOR, matching writeTypedList on the
        // write side.
        additionalDataResponse = in.createTypedArrayList(AdditionalDataResponse.CREATOR);
        // A 0 presence byte restores null rather than 0, so the field keeps the absent state while
        // getAmount still reports 0.
        if (in.readByte() == 0) {
            amount = null;
        } else {
            amount = in.readInt();
        }
        BalanceValidUntil = in.readString();
        DbDashTypeId = in.readInt();
        DbStatusId = in.readInt();
        details = in.readString();
        DueExpiryDate = in.readString();
        Id = in.readInt();
        identifier = in.readString();
        LastNotificationDate = in.readString();
        name = in.readString();
        if (in.readByte() == 0) {
            pendingAmount = null;
        } else {
            pendingAmount = in.readInt();
        }
        productId = in.readInt();
        userId = in.readInt();
        // Commission uses the same presence-byte scheme and sits after userId, matching its write
        // position.
        if(in.readByte() == 0) {
            commission = null;
        }else{
            commission = in.readInt();
        }
        providerName = in.readString();
    }

    /**
     * Parcelable entry point that routes unparceling through the protected constructor above.
     */
    public static final Creator<DashBoardDataResponse> CREATOR = new Creator<DashBoardDataResponse>() {
        @Override
        public DashBoardDataResponse createFromParcel(Parcel in) {
            return new DashBoardDataResponse(in);
        }

        @Override
        public DashBoardDataResponse[] newArray(int size) {
            return new DashBoardDataResponse[size];
        }
    };
}
