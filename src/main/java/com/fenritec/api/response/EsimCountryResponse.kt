/*
 * One destination in an eSIM country list. isRegion tells a region entry apart from a single
 * country.
 */
package com.fenritec.api.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class EsimCountryResponse : Serializable {

    @SerializedName("id")
    var id: Int? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("iso")
    var iso: String? = null

    @SerializedName("logo")
    var logo: String? = null

    /**
     * Stays false when the key is missing, so entries without it count as countries.
     */
    @SerializedName("isRegion")
    var isRegion = false

}
