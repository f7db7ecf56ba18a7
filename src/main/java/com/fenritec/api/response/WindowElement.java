/*
 * Deserialized element of a window description, with plain strings for action, data, key and type,
 * plus three nested objects for display attributes, link and contact data, and a ticket. Each JSON
 * key maps one-to-one to a field through its annotation. Every getter returns the field unchanged,
 * so any key missing from the JSON leaves its field null.
 */
package com.fenritec.api.response;

import com.google.gson.annotations.SerializedName;

public class WindowElement {

    @SerializedName("action")
    private String action;

    @SerializedName("attributes")
    private WindowElementAttr attributes;

    @SerializedName("data")
    private String data;

    /**
     * The field keeps the JSON spelling as its name, so the getter and setter carry the underscore
     * too.
     */
    @SerializedName("data_param")
    private WindowElementData data_param;

    @SerializedName("key")
    private String key;

    @SerializedName("ticket")
    private WindowElementTicket ticket;

    @SerializedName("type")
    private String type;

    public String getAction() {
        return action;
    }

    public WindowElementAttr getAttributes() {
        return attributes;
    }

    public String getData() {
        return data;
    }

    public WindowElementData getData_param() {
        return data_param;
    }

    public String getKey() {
        return key;
    }

    public WindowElementTicket getTicket() {
        return ticket;
    }

    public String getType() {
        return type;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setAttributes(WindowElementAttr attributes) {
        this.attributes = attributes;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setData_param(WindowElementData data_param) {
        this.data_param = data_param;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setTicket(WindowElementTicket ticket) {
        this.ticket = ticket;
    }

    public void setType(String type) {
        this.type = type;
    }
}
