/*
 * Groups a list of cards under one header and info text; CardListResponse holds a list of these.
 */
package com.fenritec.api.response

import com.google.gson.annotations.SerializedName

class CardDetailsResponse {

    @SerializedName("cards")
    var cards: List<CardResponse>? = null

    @SerializedName("cardsHeader")
    var cardsHeader: String? = null

    @SerializedName("cardsInfo")
    var cardsInfo: String? = null

}
