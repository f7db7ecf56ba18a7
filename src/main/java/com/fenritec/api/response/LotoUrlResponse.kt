/*
 * Holds a server reply that adds a URL and a user's personal details (names, email, address parts
 * and an over-18 flag) to the success and message fields handled by Message.
 */
package com.fenritec.api.response

import com.google.gson.annotations.SerializedName
import com.fenritec.api.model.Message

class LotoUrlResponse(
    success: Boolean, message: String?) : Message(success, message) {
    @SerializedName("url")
    var url: String? = ""

    /**
     * The JSON key personalIdentificationCode maps to the shorter field name cnp.
     */
    @SerializedName("personalIdentificationCode")
    var cnp: String? = ""

    @SerializedName("firstName")
    var firstName: String? = ""

    @SerializedName("lastName")
    var lastName: String? = ""

    @SerializedName("email")
    var email: String? = ""

    @SerializedName("hasChecked18YearsOld")
    var overEighteen: Boolean = false

    @SerializedName("city")
    var city: String? = ""

    @SerializedName("county")
    var county: String? = ""

    @SerializedName("country")
    var country: String? = ""

    @SerializedName("address")
    var address: String? = ""
}
