/*
 * Serializable Gson model of a user profile whose lowercase JSON keys map onto camel-case
 * properties; fields absent from the JSON keep their defaults, so userId reads 0 and confirmAge
 * false.
 */
package com.fenritec.api.response.myAccountNew

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Date

class Account : Serializable {

    @SerializedName("userId")
    var userId = 0

    @SerializedName("firstname")
    var firstName: String? = null

    @SerializedName("lastname")
    var lastName: String? = null

    @SerializedName("email")
    var email: String? = null

    @SerializedName("cnp")
    var cnp: String? = null

    @SerializedName("country")
    var country: String? = null

    @SerializedName("county")
    var county: String? = null

    @SerializedName("city")
    var city: String? = null

    /**
     * Parsed with whatever date format the Gson instance is configured with, not a format set
     * here.
     */
    @SerializedName("birthdate")
    var birthDate: Date? = null

    @SerializedName("citizenship")
    var citizenship: String? = null

    @SerializedName("address")
    var address: String? = null

    @SerializedName("occupation")
    var occupation: String? = null

    @SerializedName("confirmAge")
    var confirmAge = false
}
