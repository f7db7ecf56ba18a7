/*
 * Login or registration reply. Device and session ids, keys, version, update flag and routing
 * flags come from top-level JSON keys, while success, error text and config come from the nested
 * "mes" message. phone is kept only in memory, and the key, PIN, session key and update flag can
 * also be set by app code.
 */
package com.fenritec.api.response;

import com.google.gson.annotations.SerializedName;
import com.fenritec.api.model.Config;
import com.fenritec.api.model.Message;

import java.util.List;

/**
 * Login Response model object
 */
public class LoginRegisterResponse extends BaseResponse {

    @SerializedName("deviceId")
    private String deviceId;

    @SerializedName("DeviceKey")
    private String DeviceKey;

    /**
     * Because this field is transient, Gson skips it in both directions; it is filled only through
     * setPhone.
     */
    private transient String phone;

    @SerializedName("PIN")
    private String pin;

    @SerializedName("mes")
    private Message mes;

    @SerializedName("register")
    private boolean register;

    @SerializedName("sessionId")
    private String sessionId;

    @SerializedName("sessionKey")
    private String sessionKey;

    /**
     * Defaults to false, so shouldShowBuyAgain returns false when the "showBuyAgain" key is
     * absent.
     */
    @SerializedName("showBuyAgain")
    private boolean showBuyAgain = false;

    /**
     * The "needUpdate" value is kept as a raw String and returned unchanged by getUpdateFlag.
     */
    @SerializedName("needUpdate")
    private String updateFlag;

    @SerializedName("version")
    private String version;

    /**
     * The no-argument constructor leaves every field null or false except showBuyAgain, whose
     * initializer applies. With it present, Gson builds instances through it.
     */
    public LoginRegisterResponse() {

    }

    /**
     * Sets only the four given fields; the keys, PIN, flags and update flag keep their defaults.
     */
    public LoginRegisterResponse (String deviceId, Message mes, String sessionId,
                                  String version) {
        this.deviceId = deviceId;
        this.mes = mes;
        this.sessionId = sessionId;
        this.version = version;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceKey() {
        return DeviceKey;
    }

    @Override
    public String getErrorMessage() {
        return mes.getErrorMessage();
    }

    public List<Config> getList() {
        return mes.getConfig();
    }

    public String getPhone() {
        return phone;
    }

    public String getPin() {
        return pin;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public String getUpdateFlag() {
        return updateFlag;
    }

    public String getVersion() {
        return version;
    }

    @Override
    public boolean isSuccessful() {
        return mes.isSuccessful();
    }

    public void setDeviceKey(String deviceKey) {
        this.DeviceKey = deviceKey;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    public void setUpdateFlag(String updateFlag) {
        this.updateFlag = updateFlag;
    }

    public boolean shouldGoToRegister() {
        return register;
    }

    public boolean shouldShowBuyAgain() {
        return showBuyAgain;
    }
}
