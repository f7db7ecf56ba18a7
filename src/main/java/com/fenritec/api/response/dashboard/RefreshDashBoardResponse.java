/*
 * Refresh response holding an amount, a pending amount, a dashboard item id and a valid-until
 * string, read from camel-case JSON keys into underscore-named fields. The two amounts are boxed
 * so an absent key stays null, and their getters return 0 in that case.
 */
package com.fenritec.api.response.dashboard;

import com.google.gson.annotations.SerializedName;
import com.fenritec.api.model.Message;

public class RefreshDashBoardResponse extends Message {

    @SerializedName("amount")
    private Integer amount;

    @SerializedName("amountPending")
    private Integer amount_pending;

    @SerializedName("dashboardItemId")
    private int dashboard_item_id;

    @SerializedName("validUntil")
    private String valid_until;

    public RefreshDashBoardResponse(boolean isSuccessful, String message) {
        super(isSuccessful, message);
    }

    public Integer getAmount() {
        // For example, a body with amount but no amountPending yields the sent value from
        // getAmount and 0 from getAmount_pending.
        if(amount != null){
            return amount;
        }
        return 0;
    }

    public Integer getAmount_pending() {
        if(amount_pending != null){
            return amount_pending;
        }
        return 0;
    }

    public int getDashboard_item_id() {
        return dashboard_item_id;
    }

    public String getValid_until() {
        return valid_until;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public void setAmount_pending(Integer amount_pending) {
        this.amount_pending = amount_pending;
    }

    public void setDashboard_item_id(int dashboard_item_id) {
        this.dashboard_item_id = dashboard_item_id;
    }

    public void setValid_until(String valid_until) {
        this.valid_until = valid_until;
    }
}
