/*
 * Response carrying the inherited success flag and message plus the integer ids read from the
 * dashboardIds key; the list stays null when that key is absent.
 */
package com.fenritec.api.response.dashboard;

import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.fenritec.api.model.Message;

import java.util.List;

public class AddDashBoardResponse extends Message implements Parcelable {

    @SerializedName("dashboardIds")
    private List<Integer> dashboardIds;

    public AddDashBoardResponse(boolean isSuccessful, String message) {
        super(isSuccessful, message);
    }


    public List<Integer> getDashboardIds() {
        return dashboardIds;
    }


    public void setDashboardIds(List<Integer> dashboardIds) {
        this.dashboardIds = dashboardIds;
    }


}
