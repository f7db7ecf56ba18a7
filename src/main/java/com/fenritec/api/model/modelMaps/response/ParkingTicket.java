/*
 * Describes one purchasable parking ticket as parsed by Gson: its duration in minutes, price,
 * currency, description, nightly flag and code. Only getCurrency does more than pass a field
 * through.
 */
package com.fenritec.api.model.modelMaps.response;

import com.google.gson.annotations.SerializedName;

public class ParkingTicket {
    /**
     * A count of minutes, held as a long.
     */
    @SerializedName("activeMinutes")        private long activeMinutes;
    @SerializedName("currency")             private String currency;
    @SerializedName("description")          private String description;
    /**
     * Gson binds the field itself through the annotation, so the accessor names isNightlyActive
     * and setNightlyActive do not affect the JSON key.
     */
    @SerializedName("isNightlyActive")      private boolean isNightlyActive;
    @SerializedName("price")                private double price;
    @SerializedName("ticketCode")           private String ticketCode;

    public long getActiveMinutes() {
        return activeMinutes;
    }

    /**
     * Replaces a null currency with "RON" and stores it in the field, so the default persists
     * after the first call. An empty string is returned unchanged.
     */
    public String getCurrency() {
        if (currency == null){
            currency = "RON";
        }

        return currency;
    }

    public String getDescription() {
        return description;
    }

    public double getPrice() {
        return price;
    }

    public String getTicketCode() {
        return ticketCode;
    }

    public boolean isNightlyActive() {
        return isNightlyActive;
    }

    public void setActiveMinutes(long activeMinutes) {
        this.activeMinutes = activeMinutes;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setNightlyActive(boolean nightlyActive) {
        isNightlyActive = nightlyActive;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setTicketCode(String ticketCode) {
        this.ticketCode = ticketCode;
    }
}
