/*
 * Request body with the session and personal details, with properties renamed for JSON: cnp goes
 * out as personalIdentificationCode and overEighteen as hasChecked18YearsOld. Every field except
 * overEighteen is nullable, and that flag defaults to false.
 */
package com.fenritec.api.request

import com.google.gson.annotations.SerializedName
import com.fenritec.api.model.Session

class LotoUrlRequest {

    @SerializedName("id")
    var id: Session? = null

    @SerializedName("personalIdentificationCode")
    var cnp: String? = null

    @SerializedName("firstName")
    var firstName: String? = null

    @SerializedName("lastName")
    var lastName: String? = null

    @SerializedName("email")
    var email: String? = null

    @SerializedName("country")
    var country: String? = null

    @SerializedName("city")
    var city: String? = null

    @SerializedName("county")
    var county: String? = null

    @SerializedName("address")
    var address: String? = null

    @SerializedName("hasChecked18YearsOld")
    var overEighteen: Boolean = false
}
