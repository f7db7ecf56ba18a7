/*
 * Request body pairing an iso code with the session under id.
 */
package com.fenritec.api.request

import com.google.gson.annotations.SerializedName
import com.fenritec.api.model.Session

class EsimOfferRequest(
    @SerializedName("iso")
    var iso: String?,
    @SerializedName("id")
    var sessionId: Session?
)
