/*
 * Web login reply carrying device id, session id and version, plus home, history and wallet URLs
 * and a register flag read from JSON. Success, error text and config are read from the nested
 * "mes" message.
 */
package com.fenritec.api.response;

import com.google.gson.annotations.SerializedName;
import com.fenritec.api.model.Config;
import com.fenritec.api.model.Message;

import java.util.List;

/**
 * Login Web Response model object
 */
public class LoginWebRegisterResponse extends BaseResponse {

    @SerializedName("deviceId")
    private String deviceId;

    @SerializedName("historyUrl")
    private String historyUrl;

    @SerializedName("homeUrl")
    private String homeUrl;

    @SerializedName("mes")
    private Message mes;

    @SerializedName("register")
    private boolean register;

    @SerializedName("sessionId")
    private String sessionId;

    @SerializedName("version")
    private String version;

    @SerializedName("walletUrl")
    private String walletUrl;

    /**
     * Sets only the four given fields; the three URLs stay null and register stays false unless
     * filled by JSON parsing.
     */
    public LoginWebRegisterResponse(String deviceId, Message mes, String sessionId,
                                    String version) {
        this.deviceId = deviceId;
        this.mes = mes;
        this.sessionId = sessionId;
        this.version = version;
    }

    public String getDeviceId() {
        return deviceId;
    }

    @Override
    public String getErrorMessage() {
        return mes.getErrorMessage();
    }

    public String getHistoryUrl() {
        return historyUrl;
    }

    public String getHomeUrl() {
        return homeUrl;
    }

    /**
     * Like isSuccessful and getErrorMessage, this reads through mes and throws
     * NullPointerException when mes is null.
     */
    public List<Config> getList() {
        return mes.getConfig();
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getVersion() {
        return version;
    }

    public String getWalletUrl() {
        return walletUrl;
    }

    @Override
    public boolean isSuccessful() {
        return mes.isSuccessful();
    }

    /**
     * Returns the "register" flag as stored, which is false when the key was absent.
     */
    public boolean shouldGoToRegister() {
        return register;
    }
}
