/*
 * Mutable JSON body for an offer query: a session, pickup and drop-off dates and times, a location
 * and a numeric vehicle type.
 */
package com.fenritec.api.request

import com.google.gson.annotations.SerializedName
import com.fenritec.api.model.Session

class WlcOfferRequest {

    @SerializedName("Id")
    var id: Session? = null

    /**
     * Dates and times are separate strings, and their format is left to the caller.
     */
    @SerializedName("PickUpDate")
    var pickUpDate: String? = null

    @SerializedName("PickUpTime")
    var pickUpTime: String? = null

    @SerializedName("DropOffDate")
    var dropOffDate: String? = null

    @SerializedName("DropOffTime")
    var dropOffTime: String? = null

    @SerializedName("Location")
    var location: String? = null

    @SerializedName("VehicleType")
    var vehicleType: Int? = null
}
