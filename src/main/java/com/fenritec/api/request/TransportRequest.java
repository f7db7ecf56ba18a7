/*
 * Carries a search text and a session, plus an optional latitude and longitude, as one
 * Gson-serialized body.
 */
package com.fenritec.api.request;

import com.google.gson.annotations.SerializedName;
import com.fenritec.api.model.Session;

public class TransportRequest extends BaseRequest {

    @SerializedName("text")
    private String text;

    @SerializedName("id")
    private Session session;

    /**
     * The coordinates are held as Strings, not numbers, so their format is whatever the caller
     * supplies.
     */
    @SerializedName("lat")
    private String lat;

    @SerializedName("lng")
    private String lng;

    /**
     * Leaves lat and lng null.
     */
    public TransportRequest(String text, Session session) {
        this.text = text;
        this.session = session;
    }

    public String getText() {
        return text;
    }

    /**
     * Fills all four fields, so the body carries the coordinates as well as the text.
     */
    public TransportRequest(String text, Session session, String lat, String lng) {
        this.text = text;
        this.session = session;
        this.lat = lat;
        this.lng = lng;
    }
}
