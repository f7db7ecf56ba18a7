/*
 * Request body with the session under Id and a string payload, both optional.
 */
package com.fenritec.api.request

import com.google.gson.annotations.SerializedName
import com.fenritec.api.model.Session

class InfoPayBy24PayRequest(
    @SerializedName("Id")
    var id: Session? = null,
    @SerializedName("Payload")
    var payload: String? = null
)
