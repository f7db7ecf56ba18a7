/*
 * Describes one JSON entry with a count, an action type string and a commercial id, read and
 * written by Gson through the PascalCase keys given in @SerializedName.
 */
package com.fenritec.api.model;

import com.google.gson.annotations.SerializedName;

public class CommercialsViewed {

    /**
     * Plain int, so a missing key reads as 0.
     */
    @SerializedName("ActionCount")
    private int actionCount;

    @SerializedName("ActionType")
    private String actionType;

    @SerializedName("CommercialId")
    private int commercialId;

    public int getActionCount() {
        return actionCount;
    }

    public String getActionType() {
        return actionType;
    }

    public int getCommercialId() {
        return commercialId;
    }

    public void setActionCount(int actionCount) {
        this.actionCount = actionCount;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public void setCommercialId(int commercialId) {
        this.commercialId = commercialId;
    }
}
