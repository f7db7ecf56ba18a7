/*
 * Message response, parsed by Gson, that describes a created transaction: ids, amounts, time,
 * receipt text, pin, serial, expiry and three nested lists of parcelable items. The object can be
 * passed through an Android Parcel. writeToParcel writes the Message part and then each field in a
 * fixed order, and the Parcel constructor reads that same order back. The nested lists use the
 * CREATOR of AdditionalDataResponse, DetailsResponse and TemplateFieldsResponse.
 */
package com.fenritec.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.fenritec.api.model.Message;

import java.util.List;

public class CreateTransactionResponse extends Message implements Parcelable {

    /**
     * The int fields are primitives, so a missing key leaves them at 0.
     */
    @SerializedName("transaction_id")
    private int transaction_id;

    @SerializedName("amount")
    private int amount;

    @SerializedName("commission")
    private int commission;

    @SerializedName("transaction_time")
    private String transaction_time;

    @SerializedName("template_id")
    private int template_id;

    @SerializedName("pin")
    private String pin;

    @SerializedName("txt_receipt")
    private String txt_receipt;

    @SerializedName("serial")
    private String serial;

    /**
     * The JSON key expiry_date fills the Java field expire_date.
     */
    @SerializedName("expiry_date")
    private String expire_date;

    @SerializedName("commercials")
    private String commercials;

    /**
     * The three lists are null when their keys are missing.
     */
    @SerializedName("additional_data")
    private List<AdditionalDataResponse> additional_data;

    @SerializedName("details")
    private List<DetailsResponse> details;

    @SerializedName("template_fields")
    private List<TemplateFieldsResponse> template_fields;

    public CreateTransactionResponse(boolean successful, String errorMessage) {
        super(successful, errorMessage);
    }

    public List<AdditionalDataResponse> getAdditional_data() {
        return additional_data;
    }

    public int getAmount() {
        return amount;
    }

    public String getCommercials() {
        return commercials;
    }

    public int getCommission() {
        return commission;
    }

    public List<DetailsResponse> getDetails() {
        return details;
    }

    public String getExpire_date() {
        return expire_date;
    }

    public String getPin() {
        return pin;
    }

    public String getSerial() {
        return serial;
    }

    public List<TemplateFieldsResponse> getTemplate_fields() {
        return template_fields;
    }

    public int getTemplate_id() {
        return template_id;
    }

    public int getTransaction_id() {
        return transaction_id;
    }

    public String getTransaction_time() {
        return transaction_time;
    }

    public String getTxt_receipt() {
        return txt_receipt;
    }

    public void setAdditional_data(List<AdditionalDataResponse> additional_data) {
        this.additional_data = additional_data;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setCommercials(String commercials) {
        this.commercials = commercials;
    }

    public void setCommission(int commission) {
        this.commission = commission;
    }

    public void setDetails(List<DetailsResponse> details) {
        this.details = details;
    }

    public void setExpire_date(String expire_date) {
        this.expire_date = expire_date;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public void setTemplate_fields(List<TemplateFieldsResponse> template_fields) {
        this.template_fields = template_fields;
    }

    public void setTemplate_id(int template_id) {
        this.template_id = template_id;
    }

    public void setTransaction_id(int transaction_id) {
        this.transaction_id = transaction_id;
    }

    public void setTransaction_time(String transaction_time) {
        this.transaction_time = transaction_time;
    }

    public void setTxt_receipt(String txt_receipt) {
        this.txt_receipt = txt_receipt;
    }


    /**
     * The parcel order here (ints, transaction_time, template_id, commercials, the three lists,
     * then txt_receipt, pin, serial, expire_date) is not the field declaration order. Only its
     * match with the Parcel constructor matters. Adding or moving a field means editing both in
     * step, or every later value is read into the wrong field.
     */
    @Override
    public void writeToParcel(@NonNull final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.transaction_id);
        dest.writeInt(this.amount);
        dest.writeInt(this.commission);
        dest.writeString(this.transaction_time);
        dest.writeInt(this.template_id);
        dest.writeString(this.commercials);
        // Android's writeTypedList writes -1 for a null list, and createTypedArrayList turns that
        // back into null, so null lists survive the round trip.
        dest.writeTypedList(this.additional_data);
        dest.writeTypedList(this.details);
        dest.writeTypedList(this.template_fields);
        dest.writeString(this.txt_receipt);
        dest.writeString(this.pin);
        dest.writeString(this.serial);
        dest.writeString(this.expire_date);
    }

    /**
     * super(in) first reads the Message part that super.writeToParcel wrote, and the lines after
     * it follow writeToParcel's order one for one.
     */
    protected CreateTransactionResponse(Parcel in) {
        super(in);
        this.transaction_id = in.readInt();
        this.amount = in.readInt();
        this.commission = in.readInt();
        this.transaction_time = in.readString();
        this.template_id = in.readInt();
        this.commercials = in.readString();
        // Each list is rebuilt with its element type's CREATOR, which must read exactly what that
        // type's writeToParcel wrote.
        this.additional_data = in.createTypedArrayList(AdditionalDataResponse.CREATOR);
        this.details = in.createTypedArrayList(DetailsResponse.CREATOR);
        this.template_fields = in.createTypedArrayList(TemplateFieldsResponse.CREATOR);
        this.txt_receipt = in.readString();
        this.pin = in.readString();
        this.serial = in.readString();
        this.expire_date = in.readString();
    }

    /**
     * Used by Android to rebuild the full response, including its Message base and nested lists,
     * from a Parcel.
     */
    public static final Creator<CreateTransactionResponse> CREATOR
            = new Creator<CreateTransactionResponse>() {
        @Override
        public CreateTransactionResponse createFromParcel(Parcel source) {
            return new CreateTransactionResponse(source);
        }

        @Override
        public CreateTransactionResponse[] newArray(int size) {
            return new CreateTransactionResponse[size];
        }
    };
}
