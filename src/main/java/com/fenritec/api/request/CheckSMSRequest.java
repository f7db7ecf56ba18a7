/*
 * Gson-mapped request holding SMS text, a device id, a version, a phone and a value under "RSA",
 * all set once by the constructor.
 */
package com.fenritec.api.request;

import com.google.gson.annotations.SerializedName;

public class CheckSMSRequest extends BaseRequest {

    @SerializedName("SMS")
    private String sms;

    /**
     * The private fields have no accessors, so only the constructor sets them.
     */
    @SerializedName("deviceId")
    private String deviceId;

    @SerializedName("version")
    private String version;

    @SerializedName("phone")
    public String phone;

    @SerializedName("RSA")
    public String rsa;

    public CheckSMSRequest(String sms, String deviceId, String version, String phone, String rsa) {
        this.deviceId = deviceId;
        this.sms = sms;
        this.version = version;
        this.phone = phone;
        this.rsa = rsa;
    }

}
