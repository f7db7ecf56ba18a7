package com.fenritec.api.response;

import com.google.gson.annotations.SerializedName;
import com.fenritec.api.model.Message;

/**
 * This class is use to handle the register for push notifications response
 */

public class RegisterForPushNotificationsResponse extends BaseResponse {

    /**
     * This string hold a value used for registration for push notification response
     */
    @SerializedName("registrationId")
    private String registrationId;

    /**
     * Both the success flag and the error text are taken from this nested message.
     */
    @SerializedName("mes")
    private Message mes;

    /**
     * Constructor used to initialize this class, wrapping a {@link Message} that holds the result
     *
     * @param registrationId Registration id used for push notifications
     * @param mes            Result message
     */
    public RegisterForPushNotificationsResponse(String registrationId, Message mes) {
        this.registrationId = registrationId;
        this.mes = mes;
    }

    @Override
    public String getErrorMessage() {
        // Like isSuccessful, this getter tolerates a response without a "mes" object.
        return mes != null ? mes.getErrorMessage() : null;
    }

    /**
     * Get the registration id
     *
     * @return Registration id used for push notifications
     */
    public String getRegistrationId() {
        return registrationId;
    }

    @Override
    public boolean isSuccessful() {
        // A response without a "mes" object counts as a failure.
        return mes != null && mes.isSuccessful();
    }
}
