/*
 * Builds the body for querying parkings, with the session under the id key plus optional text,
 * version and plate number. Each constructor sets only its own arguments, so every string not
 * passed stays null.
 */
package com.fenritec.api.model.modelMaps.request;

import com.google.gson.annotations.SerializedName;
import com.fenritec.api.model.Session;

public class GetParkingRequest {
    /**
     * The session object is serialized under the key id, not session.
     */
    @SerializedName("id")           private Session session;
    @SerializedName("plateNumber")  private String plateNumber;
    @SerializedName("version")      private String version;
    @SerializedName("text")         private String text;

    public GetParkingRequest(Session session) {
        this.session = session;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public Session getSession() {
        return session;
    }

    public String getText() {
        return text;
    }

    public String getVersion() {
        return version;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public void setSession(Session session) {
        this.session = session;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public GetParkingRequest(Session session, String text, String version, String plateNumber) {
        setSession(session);
        setText(text);
        setVersion(version);
        setPlateNumber(plateNumber);
    }

    /**
     * The version stays null, so with Gson's default settings it is omitted from the request.
     */
    public GetParkingRequest(Session session, String text, String plateNumber) {
        setSession(session);
        setText(text);
        setPlateNumber(plateNumber);
    }

    /**
     * Both the plate number and the version stay null here.
     */
    public GetParkingRequest(Session session, String text) {
        setSession(session);
        setText(text);
    }
}
