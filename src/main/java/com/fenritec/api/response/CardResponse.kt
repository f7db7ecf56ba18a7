/*
 * One card inside a CardDetailsResponse group, with its masked number, owner, art and expiry as
 * sent.
 */
package com.fenritec.api.response

import com.google.gson.annotations.SerializedName

class CardResponse {

    @SerializedName("id")
    var id: Int? = null

    @SerializedName("isPrimary")
    var isPrimary = false

    @SerializedName("panMask")
    var panMask: String? = null

    @SerializedName("userId")
    var userId = 0

    /**
     * The JSON key cardArt fills cardPicture.
     */
    @SerializedName("cardArt")
    var cardPicture: String? = null

    /**
     * The JSON key processorId fills cardType.
     */
    @SerializedName("processorId")
    var cardType: Int? = null

    @SerializedName("expirationDate")
    var expirationDate: String? = null

    var viewType = 0

}
