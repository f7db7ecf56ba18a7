package com.fenritec.api.response;

import com.google.gson.annotations.SerializedName;
import com.fenritec.api.model.Config;

import java.util.List;

public class RegisterPhoneResponse extends BaseResponse {

    /**
     * Configuration options returned by the server
     */
    @SerializedName("conf")
    List<Config> config;

    /**
     * Variable used to validate if the call was successful
     */
    @SerializedName("error")
    private boolean error;

    /**
     * Message returned by the server, used as the error message
     */
    @SerializedName("text")
    private String text;

    /**
     * When true, shouldGoToLogin tells the caller to send the user back to login.
     */
    @SerializedName("logout")
    private boolean logout;

    /**
     * Get the list of all configuration options
     *
     * @return List of {@link Config}
     */
    public List<Config> getConfig() {
        return config;
    }

    @Override
    public String getErrorMessage() {
        return text;
    }

    @Override
    public boolean isSuccessful() {
        // Success depends only on "error". A missing key leaves the field false, so the call then
        // counts as successful.
        return !error;
    }

    public boolean shouldGoToLogin() {
        return logout;
    }
}
