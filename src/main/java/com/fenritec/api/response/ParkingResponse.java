package com.fenritec.api.response;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to a start-parking payment: the usual payment outcome (web payment URLs, Revolut token,
 * SMS receiver, body and code, inherited) plus the end of the paid period. endDate reads 0 when
 * the key is absent.
 */
public class ParkingResponse extends BiletResponse {

    @SerializedName("endDate")
    private long endDate;

    public ParkingResponse(boolean successful, String errorMessage) {
        super(successful, errorMessage);
    }

    public long getEndDate() {
        return endDate;
    }
}
