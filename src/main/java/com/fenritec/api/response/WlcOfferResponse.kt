/*
 * Gson-mapped rental offer that extends the Message status with pricing, rental period, pick-up
 * and drop-off locations and accepted processor ids; being Serializable, it can be passed whole
 * through Java serialization.
 */
package com.fenritec.api.response

import com.google.gson.annotations.SerializedName
import com.fenritec.api.model.Message

import java.io.Serializable

class WlcOfferResponse(success: Boolean, message: String?) : Message(success, message),
    Serializable {

    @SerializedName("Name")
    var name: String? = null

    @SerializedName("PricePerDay")
    var pricePerDay: Int? = null

    @SerializedName("Valability")
    var valability: String? = null

    @SerializedName("RentDays")
    var rentDays: Int? = null

    @SerializedName("Link")
    var link: String? = null

    @SerializedName("Price")
    var price: String? = null

    /**
     * Total held as an integer number of cents, so 1250 means 12.50; the JSON key is
     * "AmountInCents".
     */
    @SerializedName("AmountInCents")
    var totalAmountInCents: Int? = null

    @SerializedName("StartTime")
    var startTime: String? = null

    @SerializedName("EndTime")
    var endTime: String? = null

    @SerializedName("StartDate")
    var startDate: String? = null

    @SerializedName("EndDate")
    var endDate: String? = null

    @SerializedName("PickUpLocation")
    var pickUpLocation: String? = null

    /**
     * Unlike the other keys this one starts lowercase, and Gson matches names exactly, so the JSON
     * must use this spelling.
     */
    @SerializedName("dropOffLocation")
    var dropOffLocation: String? = null

    @SerializedName("FooterText")
    var footerText: String? = null

    @SerializedName("ProcessorsIds")
    var processorsIds = emptyArray<Int>()
}
