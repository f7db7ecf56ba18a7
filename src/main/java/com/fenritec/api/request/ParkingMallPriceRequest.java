/*
 * Asks for a mall parking price for a scanned code, with the session under "Id" and an amount.
 * Every field has a getter and a setter, so the object can be changed before it is sent.
 */
package com.fenritec.api.request;

import com.google.gson.annotations.SerializedName;
import com.fenritec.api.model.Session;

public class ParkingMallPriceRequest {
    /**
     * The scanned code is sent under the key "Code".
     */
    @SerializedName("Code")
    private String scannedCode;
    @SerializedName("Id")
    private Session sessionInstance;
    /**
     * The amount is a String, so Gson sends it as a JSON string. For example, "12.50" goes out as
     * "12.50", not as the number 12.5, and any formatting is left to the caller.
     */
    @SerializedName("Amount")
    private String amount;

    public ParkingMallPriceRequest(String scannedCode, Session sessionInstance, String amount) {
        this.scannedCode = scannedCode;
        this.sessionInstance = sessionInstance;
        this.amount = amount;
    }

    public String getAmount() {
        return amount;
    }

    public String getScannedCode() {
        return scannedCode;
    }

    public Session getSessionInstance() {
        return sessionInstance;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setScannedCode(String scannedCode) {
        this.scannedCode = scannedCode;
    }

    public void setSessionInstance(Session sessionInstance) {
        this.sessionInstance = sessionInstance;
    }
}
