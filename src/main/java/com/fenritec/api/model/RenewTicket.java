/*
 * Plain holder of four ticket strings, set by the constructor or by Gson from the annotated keys;
 * it has no setters.
 */
package com.fenritec.api.model;

import com.google.gson.annotations.SerializedName;

public class RenewTicket {

    @SerializedName("ticketId")
    private String ticketId;

    @SerializedName("type")
    private String type;

    /**
     * Date and time stay unparsed text; getExpiryDateTime returns it exactly as stored.
     */
    @SerializedName("expiry_date_time")
    private String expiry_date_time;

    @SerializedName("scan")
    private String scan;

    public RenewTicket(String ticketId, String type, String expiry_date_time, String scan) {
        this.ticketId = ticketId;
        this.type = type;
        this.expiry_date_time = expiry_date_time;
        this.scan = scan;
    }

    public String getExpiryDateTime() {
        return expiry_date_time;
    }

    public String getScan() {
        return scan;
    }

    public String getTicketId() {
        return ticketId;
    }

    public String getType() {
        return type;
    }

}
