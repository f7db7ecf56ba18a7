/*
 * Reply to the first-PIN step: device id, session id and version come from top-level JSON keys.
 * Success, error text and the config list all come from the nested "mes" object.
 */
package com.fenritec.api.response;

import com.google.gson.annotations.SerializedName;
import com.fenritec.api.model.Config;
import com.fenritec.api.model.Message;

import java.util.List;

/**
 * First Pin Response model object
 */
public class FirstPinResponse extends BaseResponse {

    @SerializedName("deviceId")
    private String deviceId;

    @SerializedName("mes")
    private Message mes;

    @SerializedName("sessionId")
    private String sessionId;

    @SerializedName("sign")
    private String sign;

    @SerializedName("version")
    private String version;

    public String getDeviceId() {
        return deviceId;
    }

    @Override
    public String getErrorMessage() {
        return mes.getErrorMessage();
    }

    /**
     * Returns the config list held in mes, so, like the two overrides, it needs mes to be
     * non-null.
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

    @Override
    public boolean isSuccessful() {
        return mes.isSuccessful();
    }
}
