/*
 * Wraps a NotificationSettings object with the server's return code and message, all filled by
 * Gson from JSON.
 */
package com.fenritec.api.response;

import com.google.gson.annotations.SerializedName;

public class NotificationSettingsResponse {

    @SerializedName("notificationSettings")
    private NotificationSettings notificationSettings;
    /**
     * A boxed Integer, so an absent return_code stays null; unboxing it into an int, as in a
     * comparison with an int literal, then throws NullPointerException.
     */
    @SerializedName("return_code")
    private Integer return_code;
    @SerializedName("return_message")
    private String return_message;

    public NotificationSettings getNotificationSettings() {
        return notificationSettings;
    }

    public void setNotificationSettings(NotificationSettings notificationSettings) {
        this.notificationSettings = notificationSettings;
    }

    public Integer getReturn_code() {
        return return_code;
    }

    public void setReturn_code(Integer return_code) {
        this.return_code = return_code;
    }

    public String getReturn_message() {
        return return_message;
    }

    public void setReturn_message(String return_message) {
        this.return_message = return_message;
    }
}
