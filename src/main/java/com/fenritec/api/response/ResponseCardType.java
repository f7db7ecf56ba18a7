/*
 * Extends Message with commission data, a list of processor ids and a service id, all read by Gson
 * from capitalized JSON keys such as "Commission" and "ServiceId".
 */
package com.fenritec.api.response;

import com.google.gson.annotations.SerializedName;
import com.fenritec.api.model.Message;

import java.util.List;

public class ResponseCardType extends Message {

    @SerializedName("Commission")
    private double commission;

    @SerializedName("CommissionPercent")
    private double commissionPercent;

    @SerializedName("ProcessorsIds")
    private List<Integer> processorsIds;

    @SerializedName("ServiceId")
    private int serviceId;

    public ResponseCardType(boolean errorMessage, String text) {
        super(errorMessage, text);
    }

    /**
     * Multiplies the stored commission by 100 on every read, so a stored 0.015 comes back as 1.5.
     * setCommission stores its argument unscaled, so setting 0.02 and then reading gives 2.0.
     */
    public double getCommission() {
        return commission * 100;
    }

    /**
     * Returned as stored, with no scaling, unlike getCommission.
     */
    public double getCommissionPercent() {
        return commissionPercent;
    }

    public List<Integer> getProcessorsIds() {
        return processorsIds;
    }

    public int getServiceId() {
        return serviceId;
    }

    public void setCommission(double commission) {
        this.commission = commission;
    }

    public void setCommissionPercent(double commissionPercent) {
        this.commissionPercent = commissionPercent;
    }

    public void setProcessorsIds(List<Integer> processorsIds) {
        this.processorsIds = processorsIds;
    }

    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }
}
