/*
 * Envelope serialised by Gson that bundles device and session identifiers, a nested Message,
 * version, signature, client IP and a data string.
 */
package com.fenritec.api.model;

import com.google.gson.annotations.SerializedName;
import com.fenritec.application.QrShop;

@SuppressWarnings({"unused", "WeakerAccess"})
public class Session {

    // Captures the IP from QrShop at construction time, so later changes are not reflected unless
    // setIpAddress is called; data stays null.
    public Session(String deviceId, Message message, String sessionId, String version, String sign) {
        this.deviceId = deviceId;
        this.message = message;
        this.sessionId = sessionId;
        this.version = version;
        this.sign = sign;
        this.ipAddress = QrShop.getIpAddress();
    }

    @SerializedName("deviceId")
    private String deviceId;

    // Nested Message object under the short key mes.
    @SerializedName("mes")
    private Message message;

    @SerializedName("sessionId")
    private String sessionId;

    @SerializedName("version")
    private String version;

    @SerializedName("sign")
    private String sign;

    @SerializedName("ipAddress")
    private String ipAddress;

    // Uses a capital D key, unlike the others; filled by Gson or setData, never by the
    // constructors.
    @SerializedName("Data")
    private String data;

    // Leaves every field null, including ipAddress, unlike the other constructor.
    public Session() {
    }

    public String getData() {
        return data;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public Message getMessage() {
        return message;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getSign() {
        return sign;
    }

    public String getVersion() {
        return version;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

}
