/*
 * Bundles a device id, version, session, a message string and a context string into one
 * Gson-serialized body.
 */
package com.fenritec.api.request;

import com.google.gson.annotations.SerializedName;
import com.fenritec.api.model.Session;

public class WalletRequest extends BaseRequest {

    @SerializedName("deviceId")
    private String deviceId;

    @SerializedName("id")
    private Session session;

    @SerializedName("version")
    private String version;

    @SerializedName("mes")
    private String mes;

    @SerializedName("context")
    private String context;

    /**
     * The session is the third argument, after device id and version, not the first as in several
     * sibling requests.
     */
    public WalletRequest(String deviceId, String version, Session session, String mes, String context) {
        this.deviceId = deviceId;
        this.session = session;
        this.version = version;
        this.mes = mes;
        this.context = context;
    }
}
