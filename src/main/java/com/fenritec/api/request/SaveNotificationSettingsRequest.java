/*
 * Wraps a session and a notification-settings object into one Gson-serialized body. Getters and
 * setters let a caller read or replace either part before the body is sent.
 */
package com.fenritec.api.request;

import com.google.gson.annotations.SerializedName;
import com.fenritec.api.model.Session;
import com.fenritec.api.response.NotificationSettings;

public class SaveNotificationSettingsRequest {

    @SerializedName("id")
    private Session session;

    /**
     * Gson writes this as a nested JSON object under "notificationSettings", built from that
     * object's own fields.
     */
    @SerializedName("notificationSettings")
    private NotificationSettings notificationSettings;

    public SaveNotificationSettingsRequest(Session session, NotificationSettings notificationSettings) {
        this.session = session;
        this.notificationSettings = notificationSettings;
    }

    public NotificationSettings getNotificationSettings() {
        return notificationSettings;
    }

    public Session getSession() {
        return session;
    }

    public void setNotificationSettings(NotificationSettings notificationSettings) {
        this.notificationSettings = notificationSettings;
    }

    public void setSession(Session session) {
        this.session = session;
    }
}
