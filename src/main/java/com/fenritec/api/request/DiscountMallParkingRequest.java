/*
 * Sends a discount code together with a scanned code and the session, which goes under "Id", so
 * the two codes can be matched for mall parking.
 */
package com.fenritec.api.request;

import com.google.gson.annotations.SerializedName;
import com.fenritec.api.model.Session;

public class DiscountMallParkingRequest {
    @SerializedName("Id")
    private Session session;
    @SerializedName("DiscountCode")
    private String discountCode;
    @SerializedName("ScannedCode")
    private String scannedCode;

    public DiscountMallParkingRequest(Session session, String discountCode, String scannedCode) {
        this.session = session;
        this.discountCode = discountCode;
        this.scannedCode = scannedCode;
    }
}
