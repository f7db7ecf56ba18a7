/*
 * One eSIM data bundle from the bundles list of EsimOfferResponse. It holds display text, prices,
 * country codes and a hero flag. It is Serializable, and each field is a String, Int, Double or
 * Boolean, which keeps the whole object serializable.
 */
package com.fenritec.api.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class EsimBundle : Serializable {

    @SerializedName("description")
    var description: String? = null

    @SerializedName("id")
    var id = 0

    @SerializedName("speed")
    var speed: String? = null

    @SerializedName("logo")
    var logo: String? = null

    /**
     * price, originalPrice and promotedPrice are plain doubles that stay 0.0 when their keys are
     * missing, so a zero price looks the same as an absent one.
     */
    @SerializedName("price")
    var price = 0.0

    @SerializedName("originalPrice")
    var originalPrice = 0.0

    @SerializedName("promotedPrice")
    var promotedPrice = 0.0

    @SerializedName("data")
    var data: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("currency")
    var currency: String? = null

    @SerializedName("country")
    var country: String? = null

    @SerializedName("iso")
    var iso: String? = null

    @SerializedName("unit")
    var unit: String? = null

    /**
     * Defaults to false when the key is absent.
     */
    @SerializedName("isHero")
    var isHero = false

}
