/*
 * Describes a payment for a scanned parking code. It has no constructor, so it is built empty and
 * filled through setters. Until a setter runs, the primitive fields hold their defaults (price
 * 0.0, productType 0, checkAmount false) and are always sent, while the object fields stay null.
 */
package com.fenritec.api.request;

import com.google.gson.annotations.SerializedName;
import com.fenritec.api.model.Session;

public class PayScanRequest {
    @SerializedName("Id")
    private Session session;
    @SerializedName("Scan")
    private String scannedCode;

    @SerializedName("PlateNumber")
    private String plateNumber;

    /**
     * parkingId is sent under "TransactionNumber", not under a parking key.
     */
    @SerializedName("TransactionNumber")
    private String parkingId;

    /**
     * The parking name is sent under "Name".
     */
    @SerializedName("Name")
    private String parkingName;
    
    /**
     * A price that is never set goes out as 0.0.
     */
    @SerializedName("Price")
    private double price;
    
    @SerializedName("productType")
    private int productType;

    /**
     * Defaults to false when setCheckAmount is not called.
     */
    @SerializedName("CheckAmount")
    private boolean checkAmount;

    /**
     * The card, processor, save flag and token fields are boxed types, so they stay null until
     * set.
     */
    @SerializedName("cardId")
    private Integer cardId;
    
    @SerializedName("processorId")
    private Integer processorId;

    @SerializedName("saveCard")
    private Boolean saveCard;
    
    @SerializedName("paymentToken")
    private String paymentToken;

    public Integer getCardId() {
        return cardId;
    }

    public String getParkingId() {
        return parkingId;
    }

    public String getParkingName() {
        return parkingName;
    }

    public String getPaymentToken() {
        return paymentToken;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public double getPrice() {
        return price;
    }

    public Integer getProcessorId() {
        return processorId;
    }

    public int getProductType() {
        return productType;
    }

    public Boolean getSaveCard() {
        return saveCard;
    }

    public String getScannedCode() {
        return scannedCode;
    }

    public Session getSession() {
        return session;
    }

    /**
     * Uses the "is" prefix because checkAmount is a primitive boolean.
     */
    public boolean isCheckAmount() {
        return checkAmount;
    }

    public void setCardId(Integer cardId) {
        this.cardId = cardId;
    }

    public void setCheckAmount(boolean checkAmount) {
        this.checkAmount = checkAmount;
    }

    /**
     * Sets the value that is serialized as "TransactionNumber".
     */
    public void setParkingId(String parkingId) {
        this.parkingId = parkingId;
    }

    public void setParkingName(String parkingName) {
        this.parkingName = parkingName;
    }

    public void setPaymentToken(String paymentToken) {
        this.paymentToken = paymentToken;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    /**
     * Replaces the price that is sent under "Price".
     */
    public void setPrice(double price) {
    	this.price = price;
    }

    public void setProcessorId(Integer processorId) {
        this.processorId = processorId;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public void setSaveCard(Boolean saveCard) {
        this.saveCard = saveCard;
    }

    public void setScannedCode(String scannedCode) {
        this.scannedCode = scannedCode;
    }

    /**
     * The session can be swapped after the other fields are filled; the value present at
     * serialization is the one sent.
     */
    public void setSession(Session session) {
        this.session = session;
    }
}
