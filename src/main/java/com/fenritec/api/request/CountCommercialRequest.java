/*
 * Holds one count of actions taken on a commercial item, for Gson to turn into JSON under the keys
 * named in the annotations.
 */
package com.fenritec.api.request;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.fenritec.api.model.Session;

public class CountCommercialRequest {
    @SerializedName("Id")
    private Session session;
    @SerializedName("CommercialId")
    private int commercialId;
    @SerializedName("ActionType")
    private String actionType;
    @SerializedName("ActionCount")
    private int actionCount;

    public CountCommercialRequest(Session session, int commercialId, @NonNull String actionType, int actionCount) {
		this.session = session;
		this.commercialId = commercialId;
		this.actionType = actionType;
		this.actionCount = actionCount;
	}
}
