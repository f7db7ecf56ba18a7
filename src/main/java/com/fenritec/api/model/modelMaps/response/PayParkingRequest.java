/*
 * Carries the data for paying a new parking session, serialized by Gson. The annotated fields go
 * out under their JSON keys, and the two transient fields hold a parking name and address for
 * display only. Both argument constructors set the session, car, ticket code and parking code;
 * only one also sets startDate. Payment and location details are filled through the setters before
 * sending.
 */
package com.fenritec.api.model.modelMaps.response;

import com.google.gson.annotations.SerializedName;
import com.fenritec.api.model.Session;

public class PayParkingRequest {
    /**
     * Names differ from keys here too: price is sent as amount, latitude and longitude as lat and
     * lng, and session under id.
     */
    @SerializedName("amount")               private double price;
    @SerializedName("ticketCode")           private String ticketCode;
    /**
     * Boxed fields stay null until set, and with Gson's default settings a null field is omitted
     * from the JSON.
     */
    @SerializedName("processorId")          private Integer processorId;
    @SerializedName("serviceId")            private Integer serviceId;
    @SerializedName("cardId")               private Integer cardId;
    /**
     * Primitive, so it is always written, as 0 when the constructor that takes it was not used.
     */
    @SerializedName("startDate")            private long startDate;
    @SerializedName("saveCard")             private Boolean saveCard;
    @SerializedName("paymentToken")         private String paymentToken;
    /**
     * Always sent; 0 if setParkingTime was never called.
     */
    @SerializedName("parkingTime")          private long parkingTime;
    @SerializedName("lat")                  private double latitude;
    @SerializedName("lng")                  private double longitude;
    @SerializedName("id")                   private Session session;
    @SerializedName("parkingCode")          private String parkingCode;
    @SerializedName("car")                  private String car;

    /**
     * Skipped by Gson as transient, so these never reach the request body.
     */
    private transient String parkingName;
    private transient String parkingAddress;

    /**
     * The only constructor that sets startDate; price, parkingTime and the coordinates remain 0.
     */
    public PayParkingRequest(Session session, long startDate, String car, String ticketCode, String parkingCode) {
        this.session = session;
        this.startDate = startDate;
        this.car = car;
        this.ticketCode = ticketCode;
        this.parkingCode = parkingCode;
    }

    public String getCar() {
        return car;
    }

    public Integer getCardId() {
        return cardId;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getParkingAddress() {
        return parkingAddress;
    }

    public String getParkingCode() {
        return parkingCode;
    }

    public String getParkingName() {
        return parkingName;
    }

    public long getParkingTime() {
        return parkingTime;
    }

    public String getPaymentToken() {
        return paymentToken;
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

    public long getStartDate() {
        return startDate;
    }

    public String getTicketCode() {
        return ticketCode;
    }

    public void setCar(String car) {
        this.car = car;
    }

    public void setCardId(Integer cardId) {
        this.cardId = cardId;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setParkingAddress(String parkingAddress) {
        this.parkingAddress = parkingAddress;
    }

    public void setParkingCode(String parkingCode) {
        this.parkingCode = parkingCode;
    }

    public void setParkingName(String parkingName) {
        this.parkingName = parkingName;
    }

    public void setParkingTime(long parkingTime) {
        this.parkingTime = parkingTime;
    }

    public void setPaymentToken(String paymentToken) {
        this.paymentToken = paymentToken;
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

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public void setTicketCode(String ticketCode) {
        this.ticketCode = ticketCode;
    }

    /**
     * Leaves startDate at 0, and that 0 is still serialized because the field is primitive.
     */
    public PayParkingRequest(Session session, String car, String ticketCode, String parkingCode) {
        this.session = session;
        this.car = car;
        this.ticketCode = ticketCode;
        this.parkingCode = parkingCode;
    }

    /**
     * Leaves every field at its default, with session, codes and car null, until the setters fill
     * them.
     */
    public PayParkingRequest() {
    }
}
