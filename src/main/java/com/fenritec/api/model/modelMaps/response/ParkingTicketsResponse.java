package com.fenritec.api.model.modelMaps.response;

import com.google.gson.annotations.SerializedName;
import com.fenritec.api.model.Message;

import java.util.List;

/**
 * Reply with the ticket options for starting or extending a parking, together with the card
 * processors allowed for paying and the service id. The list stays null when its key is absent.
 */
public class ParkingTicketsResponse extends Message {
    @SerializedName("parkingTickets") private List<ParkingTicket> parkingTickets;
    @SerializedName("processorsIds") private List<Integer> processorsIds;
    @SerializedName("serviceId") private int serviceId;

    public ParkingTicketsResponse(boolean error, String message) {
        super(error, message);
    }

    public List<ParkingTicket> getParkingTickets() {
        return parkingTickets;
    }

    public List<Integer> getProcessorsIds() {
        return processorsIds;
    }

    public int getServiceId() {
        return serviceId;
    }
}
