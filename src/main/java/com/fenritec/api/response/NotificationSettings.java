/*
 * Holds five per-category notification switches that Gson maps from JSON, each with a plain getter
 * and setter. The fields share the names of their JSON keys. The @SerializedName annotations keep
 * the mapping fixed even if a field is renamed or a field naming policy is set on the Gson
 * instance.
 */
package com.fenritec.api.response;

import com.google.gson.annotations.SerializedName;

public class NotificationSettings {

    /**
     * Each flag is a primitive boolean, so a key missing from the JSON reads the same as an
     * explicit false, and the object cannot tell the two apart.
     */
    @SerializedName("receive_billpay_notifications")
    private boolean receive_billpay_notifications;
    @SerializedName("receive_insurance_notifications")
    private boolean receive_insurance_notifications;
    @SerializedName("receive_topup_notifications")
    private boolean receive_topup_notifications;
    @SerializedName("receive_transport_notifications")
    private boolean receive_transport_notifications;
    @SerializedName("receive_parking_notifications")
    private boolean receive_parking_notifications;

    /**
     * Getter and setter names keep the underscores of the fields, so callers must use these exact
     * spellings.
     */
    public boolean isReceive_billpay_notifications() {
        return receive_billpay_notifications;
    }

    public void setReceive_billpay_notifications(boolean receive_billpay_notifications) {
        this.receive_billpay_notifications = receive_billpay_notifications;
    }

    public boolean isReceive_insurance_notifications() {
        return receive_insurance_notifications;
    }

    public void setReceive_insurance_notifications(boolean receive_insurance_notifications) {
        this.receive_insurance_notifications = receive_insurance_notifications;
    }

    public boolean isReceive_topup_notifications() {
        return receive_topup_notifications;
    }

    public void setReceive_topup_notifications(boolean receive_topup_notifications) {
        this.receive_topup_notifications = receive_topup_notifications;
    }

    public boolean isReceive_transport_notifications() {
        return receive_transport_notifications;
    }

    public void setReceive_transport_notifications(boolean receive_transport_notifications) {
        this.receive_transport_notifications = receive_transport_notifications;
    }

    public boolean isReceive_parking_notifications() {
        return receive_parking_notifications;
    }

    public void setReceive_parking_notifications(boolean receive_parking_notifications) {
        this.receive_parking_notifications = receive_parking_notifications;
    }
}
