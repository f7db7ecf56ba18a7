/*
 * Carries the data for extending a running parking session, serialized by Gson into a request
 * body. The annotated fields go to the wire under their JSON keys. The transient fields carry the
 * screen's state next to the request and never reach the JSON. The short constructor fills only
 * the session, parent session id and ticket code; payment and location details are set afterwards.
 */
package com.fenritec.api.model.modelMaps.request;

import com.google.gson.annotations.SerializedName;
import com.fenritec.api.model.Session;
import com.fenritec.api.model.modelMaps.response.ActiveParking;

public class ExtendParkingRequest {
    /**
     * Several Java names differ from their keys: price goes out as amount, id as parentSessionId,
     * and session under id. Renaming a field keeps the wire format, but changing an annotation
     * changes it.
     */
    @SerializedName("amount")                   private double price;
    @SerializedName("parentSessionId")          private int id;
    @SerializedName("ticketCode")               private String ticketCode;
    /**
     * The boxed types can stay null, and with Gson's default settings a null field is left out of
     * the JSON rather than sent as 0 or false.
     */
    @SerializedName("processorId")              private Integer processorId;
    @SerializedName("serviceId")                private Integer serviceId;
    @SerializedName("cardId")                   private Integer cardId;
    @SerializedName("saveCard")                 private Boolean saveCard;
    @SerializedName("paymentToken")             private String paymentToken;
    /**
     * Primitive fields are always written, as 0 when never set, so an unset parkingTime, lat or
     * lng is still sent.
     */
    @SerializedName("parkingTime")              private long parkingTime;
    @SerializedName("lat")                      private double latitude;
    @SerializedName("lng")                      private double longitude;
    @SerializedName("id")                       private Session session;

    /**
     * Gson skips transient fields, so these only keep the active parking, its list position and
     * code available to whoever holds this request.
     */
    private transient ActiveParking activeParking;
    private transient int position;
    private transient String parkingCode;

    public ExtendParkingRequest() {
    }

    public ActiveParking getActiveParking() {
        return activeParking;
    }

    public Integer getCardId() {
        return cardId;
    }

    public int getId() {
        return id;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getParkingCode() {
        return parkingCode;
    }

    public long getParkingTime() {
        return parkingTime;
    }

    public String getPaymentToken() {
        return paymentToken;
    }

    public int getPosition() {
        return position;
    }

    public double getPrice() {
        return price;
    }

    public Integer getProcessorId() {
        return processorId;
    }

    public Boolean getSaveCard() {
        return saveCard;
    }

    public Integer getServiceId() {
        return serviceId;
    }

    public Session getSession() {
        return session;
    }

    public String getTicketCode() {
        return ticketCode;
    }

    public void setActiveParking(ActiveParking activeParking) {
        this.activeParking = activeParking;
    }

    public void setCardId(Integer cardId) {
        this.cardId = cardId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setParkingCode(String parkingCode) {
        this.parkingCode = parkingCode;
    }

    public void setParkingTime(long parkingTime) {
        this.parkingTime = parkingTime;
    }

    public void setPaymentToken(String paymentToken) {
        this.paymentToken = paymentToken;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setProcessorId(Integer processorId) {
        this.processorId = processorId;
    }

    public void setSaveCard(Boolean saveCard) {
        this.saveCard = saveCard;
    }

    public void setServiceId(Integer serviceId) {
        this.serviceId = serviceId;
    }

    public void setSession(Session session) {
        this.session = session;
    }

    public void setTicketCode(String ticketCode) {
        this.ticketCode = ticketCode;
    }

    /**
     * Leaves price, parkingTime and the coordinates at 0 and every boxed field null until the
     * setters run.
     */
    public ExtendParkingRequest(Session session, int id, String ticketCode) {
        this.session = session;
        this.id = id;
        this.ticketCode = ticketCode;
    }
}
