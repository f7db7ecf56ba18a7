/*
 * Card record for Gson in which cardType is written as processorId; viewType has no serialized
 * name, so its property name is used, and isPrimary and userId default to false and 0.
 */
package com.fenritec.api.request

import com.google.gson.annotations.SerializedName

class CardLegacyRequest {

    @SerializedName(value = "processorId")
    var cardType: Int? = null

    @SerializedName("PanMask")
    var panMask: String? = null

    @SerializedName("ExpirationDate")
    var expirationDate: String? = null

    @SerializedName("CardArt")
    var cardPicture: String? = null

    @SerializedName("IsPrimary")
    var isPrimary: Boolean = false

    @SerializedName("Id")
    var id: Int? = null

    @SerializedName("UserId")
    var userId: Int = 0

    var viewType: Int = 0
}
