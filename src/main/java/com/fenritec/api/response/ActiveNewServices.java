/*
 * Gson model for one service entry, made of its id, its active, available and new flags, and a
 * message used when it is unavailable.
 */
package com.fenritec.api.response;

import com.google.gson.annotations.SerializedName;

public class ActiveNewServices {

    /**
     * Gives Gson a no-argument constructor, so it can build instances before it fills the fields
     * from JSON.
     */
    public ActiveNewServices() {
    }

    @SerializedName("Id")
    private int id;

    @SerializedName("Active")
    private boolean active;

    /**
     * Named isAvailable, but set through setAvailable. Any missing boolean key leaves its field
     * false.
     */
    @SerializedName("IsAvailable")
    private boolean isAvailable;

    @SerializedName("IsNew")
    private boolean isNew;

    /**
     * Null whenever the JSON has no UnavailableMessage key.
     */
    @SerializedName("UnavailableMessage")
    private String unavailableMessage;

    public int getId() {
        return id;
    }

    public String getUnavailableMessage() {
        return unavailableMessage;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isAvailable() {
        return isAvailable;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setAvailable(boolean available) {
        isAvailable = available;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public void setUnavailableMessage(String unavailableMessage) {
        this.unavailableMessage = unavailableMessage;
    }
}
