/*
 * Gathers a phone number, device id, version, register flag, language and app version into one
 * Gson-serialized body, with no session attached.
 */
package com.fenritec.api.request;

import com.google.gson.annotations.SerializedName;

public class RegisterPhoneRequest extends BaseRequest {

    @SerializedName("deviceId")
    private String deviceId;

    @SerializedName("phone")
    private String phoneNo;

    @SerializedName("version")
    private String version;

    /**
     * A primitive boolean, so it cannot be null; the constructor always sets it.
     */
    @SerializedName("register")
    private boolean register;

    @SerializedName("lang")
    private String language;

    @SerializedName("app_version")
    private String app_version;



    /**
     * The first two arguments come in the reverse of field order (phone first, then device id),
     * and both are Strings, so swapping them still compiles.
     */
    public RegisterPhoneRequest(String phoneNo, String deviceId, String version, boolean register, String language, String app_version) {
        this.deviceId = deviceId;
        this.phoneNo = phoneNo;
        this.version = version;
        this.register = register;
        this.language = language;
        this.app_version = app_version;
    }
}
