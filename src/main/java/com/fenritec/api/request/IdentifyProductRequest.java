package com.fenritec.api.request;

import com.google.gson.annotations.SerializedName;

/**
 * Asks the server which bill-pay product a scanned bill barcode belongs to.
 */
public class IdentifyProductRequest extends BaseRequest {

    @SerializedName("barcode")
    private String barcode;

    public IdentifyProductRequest(String barcode) {
        this.barcode = barcode;
    }
}
