/*
 * Extends Message with the result of processing a product: balance, commission, terms link, footer
 * text, payment option code, allowed payment range, detail rows and additional request data,
 * filled by Gson from JSON. As a Parcelable it writes Message's fields first through
 * super.writeToParcel and reads them back through super(in), then handles its own fields in one
 * fixed order. Some getters replace a null value with 0. Only getCommission stores that 0, which
 * changes what a later parcel write records.
 */
package com.fenritec.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.fenritec.api.model.Message;
import com.fenritec.api.request.BaseRechargeRequest;

import java.util.List;

public class ProcessProductResponse extends Message implements Parcelable {

    @SerializedName("balance")
    private Integer balance;
    @SerializedName("commission")
    private Integer commission;
    @SerializedName("details")
    private List<DetailsResponse> details;
    @SerializedName("termsURL")
    private String termsUrl;
    @SerializedName("footerText")
    private String footerText;
    @SerializedName("payment_options")
    private Integer payment_options;
    @SerializedName("min_payment_allowed")
    private Integer min_payment_allowed;
    @SerializedName("max_payment_allowed")
    private Integer max_payment_allowed;
    /**
     * Reuses the AdditionalData type of BaseRechargeRequest, whose CREATOR the Parcel constructor
     * needs to rebuild this list.
     */
    @SerializedName("additional_data")
    private List<BaseRechargeRequest.AdditionalData> additional_data;

    public Integer getBalance() {
        return balance;
    }

    public void setBalance(Integer balance) {
        this.balance = balance;
    }

    /**
     * Stores 0 into the field the first time it finds null. After this call the object no longer
     * records that commission was absent, and writeToParcel writes a present 0 instead of a null
     * marker.
     */
    public Integer getCommission() {
        if (commission == null) {
            commission = 0;
        }
        return commission;
    }

    public void setCommission(Integer commission) {
        this.commission = commission;
    }

    public List<DetailsResponse> getDetails() {
        return details;
    }

    public void setDetails(List<DetailsResponse> details) {
        this.details = details;
    }

    public String getTermsUrl() {
        return termsUrl;
    }

    public void setTermsUrl(String termsUrl) {
        this.termsUrl = termsUrl;
    }

    public String getFooterText() {
        return footerText;
    }

    public void setFooterText(String footerText) {
        this.footerText = footerText;
    }

    public Integer getPayment_options() {
        return payment_options;
    }

    public void setPayment_options(Integer payment_options) {
        this.payment_options = payment_options;
    }

    /**
     * Returns 0 for a missing value without changing the field, so callers cannot tell an absent
     * limit from a real 0, while the parcel still keeps the null.
     */
    public Integer getMin_payment_allowed() {
        return min_payment_allowed == null ? 0 : min_payment_allowed;
    }

    public void setMin_payment_allowed(Integer min_payment_allowed) {
        this.min_payment_allowed = min_payment_allowed;
    }

    public Integer getMax_payment_allowed() {
        return max_payment_allowed == null ? 0 : max_payment_allowed;
    }

    public void setMax_payment_allowed(Integer max_payment_allowed) {
        this.max_payment_allowed = max_payment_allowed;
    }

    public List<BaseRechargeRequest.AdditionalData> getAdditional_data() {
        return additional_data;
    }

    public void setAdditional_data(List<BaseRechargeRequest.AdditionalData> additional_data) {
        this.additional_data = additional_data;
    }

    public ProcessProductResponse(boolean isSuccessful, String message) {
        super(isSuccessful, message);
    }

    /**
     * The parent's data must come first because the constructor reads it first through super(in).
     * Each nullable Integer is written as a byte: 0 for null, or 1 followed by the value. With
     * balance null and commission 150 the stream continues 0, 1, 150. The two lists go last,
     * additional data before details, which reverses their field order.
     */
    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        if (balance == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.balance);
        }
        if (commission == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.commission);
        }
        dest.writeString(this.termsUrl);
        dest.writeString(this.footerText);
        if (payment_options == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.payment_options);
        }
        if (min_payment_allowed == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.min_payment_allowed);
        }
        if (max_payment_allowed == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.max_payment_allowed);
        }
        dest.writeTypedList(this.additional_data);
        dest.writeTypedList(this.details);
    }

    /**
     * Mirrors writeToParcel step by step. A new field's read must sit at the same position as its
     * write, or every later value is read from the wrong place.
     */
    protected ProcessProductResponse(Parcel in) {
        super(in);
        if (in.readByte() == 0) {
            this.balance = null;
        } else {
            this.balance = in.readInt();
        }
        if (in.readByte() == 0) {
            this.commission = null;
        } else {
            this.commission = in.readInt();
        }
        this.termsUrl = in.readString();
        this.footerText = in.readString();
        if (in.readByte() == 0) {
            this.payment_options = null;
        } else {
            this.payment_options = in.readInt();
        }
        if (in.readByte() == 0) {
            this.min_payment_allowed = null;
        } else {
            this.min_payment_allowed = in.readInt();
        }
        if (in.readByte() == 0) {
            this.max_payment_allowed = null;
        } else {
            this.max_payment_allowed = in.readInt();
        }
        this.additional_data = in.createTypedArrayList(BaseRechargeRequest.AdditionalData.CREATOR);
        this.details = in.createTypedArrayList(DetailsResponse.CREATOR);
    }

    public static final Parcelable.Creator<ProcessProductResponse> CREATOR = new Parcelable.Creator<ProcessProductResponse>() {
        @Override
        public ProcessProductResponse createFromParcel(Parcel source) {
            return new ProcessProductResponse(source);
        }

        @Override
        public ProcessProductResponse[] newArray(int size) {
            return new ProcessProductResponse[size];
        }
    };

}
