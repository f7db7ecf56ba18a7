/*
 * Extends the shared payment request with rental, pricing and customer details, all nullable and
 * sent under capitalized JSON keys; it also marks instances as Java-serializable.
 */
package com.fenritec.api.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class WlcPaymentRequest : BasePaymentRequest(), Serializable {

    /**
     * Only car uses a lowercase property name; its JSON key is still Car.
     */
    @SerializedName("Car")
    var car: String? = null

    @SerializedName("PlateNumber")
    var PlateNumber: String? = null

    @SerializedName("PickUpLocation")
    var PickUpLocation: String? = null

    @SerializedName("PickUpDate")
    var PickUpDate: String? = null

    @SerializedName("PickUpTime")
    var PickUpTime: String? = null

    @SerializedName("DropOffLocation")
    var DropOffLocation: String? = null

    @SerializedName("DropOffDate")
    var DropOffDate: String? = null

    @SerializedName("DropOffTime")
    var DropOffTime: String? = null

    /**
     * The day count and both prices are whole Ints, so fractional amounts cannot be expressed
     * here.
     */
    @SerializedName("RentDays")
    var RentDays: Int? = null

    @SerializedName("PricePerDay")
    var PricePerDay: Int? = null

    @SerializedName("TotalPrice")
    var TotalPrice: Int? = null

    @SerializedName("FirstName")
    var FirstName: String? = null

    @SerializedName("LastName")
    var LastName: String? = null

    @SerializedName("Email")
    var Email: String? = null

    /**
     * The customer address is split across two fields.
     */
    @SerializedName("FirstAddress")
    var FirstAddress: String? = null

    @SerializedName("SecondAddress")
    var SecondAddress: String? = null
}
