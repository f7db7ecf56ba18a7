/*
 * eSIM country list reply: the Message status plus EsimCountryResponse entries; Serializable so
 * the whole list can be stored or passed.
 */
package com.fenritec.api.response

import com.google.gson.annotations.SerializedName
import com.fenritec.api.model.Message
import java.io.Serializable

class EsimCountriesResponse(success: Boolean, message: String?) : Message(success, message), Serializable {

    @SerializedName("countries")
    var countries: List<EsimCountryResponse>? = null

}
