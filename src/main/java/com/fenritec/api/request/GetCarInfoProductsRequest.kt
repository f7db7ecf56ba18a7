/*
 * Request body carrying a sasiu string and the session under key id.
 */
package com.fenritec.api.request

import com.google.gson.annotations.SerializedName
import com.fenritec.api.model.Session

class GetCarInfoProductsRequest(
    @SerializedName("sasiu")
    var sasiu: String?,
    @SerializedName("id")
    var sessionId: Session?
)
