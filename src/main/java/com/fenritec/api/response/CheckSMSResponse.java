/*
 * BaseResponse for an SMS check, parsed by Gson. Its success and error results come either from a
 * nested Message or from its own top-level fields. The phone and rsa fields are set only by code
 * and are never read from or written to JSON.
 */
package com.fenritec.api.response;

import com.google.gson.annotations.SerializedName;
import com.fenritec.api.model.Message;

public class CheckSMSResponse extends BaseResponse {

    @SerializedName("error")
    private boolean error;

    @SerializedName("sessionId")
    private String sessionId;

    @SerializedName("mes")
    private Message message;

    @SerializedName("DeviceKey")
    private String deviceKey;

    @SerializedName("text")
    private String text;

    /**
     * transient keeps phone and rsa out of Gson serialization and deserialization, so only the
     * setters fill them.
     */
    private transient String phone;
    private transient String rsa;

    public String getDeviceKey() {
        return deviceKey;
    }

    /**
     * Checks sources in order: non-empty plain text first, then the nested Message's error, then
     * an empty string. For example, text "" with a Message that holds error "E" returns "E".
     */
    @Override
    public String getErrorMessage() {
        //in case we have error in plain text
        if (text != null && !text.isEmpty()) {
            return text;
        }
        if (getMessage() != null) {
            return message.getErrorMessage();
        }
        return "";
    }

    public Message getMessage() {
        return message;
    }

    public String getPhone() {
        return phone;
    }

    public String getRsa() {
        return rsa;
    }

    public String getSessionId() {
        return sessionId;
    }

    /**
     * A nested Message, when present, decides success and the error key is ignored. With no
     * Message, success is the inverse of error, so a missing error key means success.
     */
    @Override
    public boolean isSuccessful() {
        if (message != null) {
            //a response exists;
            return message.isSuccessful();
        }
        return !error;
    }

    public void setDeviceKey(String deviceKey) {
        this.deviceKey = deviceKey;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRsa(String rsa) {
        this.rsa = rsa;
    }
}
