/*
 * Gathers an SMS code, device id, version, phone, PIN and language into one Gson-serialized body.
 */
package com.fenritec.api.request;

import com.google.gson.annotations.SerializedName;

public class ValidateSMSRequest extends BaseRequest{

    @SerializedName("deviceId")
    private String deviceId;

    @SerializedName("SMS")
    private String sms;

    @SerializedName("version")
    private String version;

    @SerializedName("phone")
    private String phone;

    @SerializedName("PIN")
    private String pin;

    @SerializedName("lang")
    private String lang;

    /**
     * The SMS value comes before the device id, the reverse of field order. Every argument is a
     * String, so a swapped order still compiles.
     */
    public ValidateSMSRequest(String sms, String deviceId, String version, String phone, String pin, String lang) {
        this.deviceId = deviceId;
        this.sms = sms;
        this.version = version;
        this.phone = phone;
        this.pin = pin;
        this.lang = lang;
    }
}
