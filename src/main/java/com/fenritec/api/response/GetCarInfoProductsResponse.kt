/*
 * Car info reply: the Message status, the offered Products, a damage flag with its message, an
 * offer id, and disclaimer and terms text with a link.
 */
package com.fenritec.api.response

import com.google.gson.annotations.SerializedName
import com.fenritec.api.model.Message

class GetCarInfoProductsResponse(success: Boolean, message: String?) : Message(success, message) {

    @SerializedName("products")
    var products: List<Products> = emptyList()

    @SerializedName("hasDamage")
    var hasDamage: Boolean = false

    @SerializedName("damageMessage")
    var damageMessage: String? = null

    /**
     * The short JSON key offid fills id.
     */
    @SerializedName("offid")
    var id: Int? = null

    @SerializedName("disclaimer")
    var disclaimer: String? = null

    @SerializedName("termsInfo")
    var termsInfo: String? = null

    @SerializedName("termsUrl")
    var termsUrl: String? = null

}
