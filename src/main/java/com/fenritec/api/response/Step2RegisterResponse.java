/*
 * Reads the second registration reply. Device id, session id and version are plain strings, while
 * success, error text and the config list come from the nested mes.
 */
package com.fenritec.api.response;

import com.google.gson.annotations.SerializedName;
import com.fenritec.api.model.Config;
import com.fenritec.api.model.Message;

import java.util.List;

public class Step2RegisterResponse extends BaseResponse
{
    @SerializedName("deviceId")
    private String deviceId;
    @SerializedName("sessionId")
    private String sessionId;
    @SerializedName("version")
    private String version;
    @SerializedName("mes")
    private Message mes;

    public String getDeviceId()
    {
        return deviceId;
    }

    public String getSessionId()
    {
        return sessionId;
    }

    public String getVersion() {
		return version;
	}

    /**
     * This method and both overrides dereference mes directly, so they need a reply that contained
     * it.
     */
    public List<Config> getList(){
        return mes.getConfig();
    }

    @Override
    public boolean isSuccessful()
    {
        return mes.isSuccessful();
    }

    @Override
    public String getErrorMessage()
    {
        return mes.getErrorMessage();
    }
}
