/*
 * Carries a session, a registration id, a platform name and a handle as one Gson-serialized
 * push-registration body.
 */
package com.fenritec.api.request;

import com.google.gson.annotations.SerializedName;
import com.fenritec.api.model.Session;

public class RegisterForPushNotificationsRequest extends BaseRequest{

    @SerializedName("id")
    private Session session;

    @SerializedName("registrationId")
    private String registrationId;

    @SerializedName("platform")
    private String platform;

    /**
     * Unlike the other fields, this one is public, so a caller can still change it after
     * construction; it is serialized under "handle" all the same.
     */
    @SerializedName("handle")
    public String handle;

    public RegisterForPushNotificationsRequest(Session session, String registrationId, String platform, String handle) {
        this.session = session;
        this.registrationId = registrationId;
        this.platform = platform;
        this.handle = handle;
    }
}
