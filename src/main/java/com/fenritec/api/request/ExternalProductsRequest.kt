/*
 * Request body that names a service by numeric id, plus the session.
 */
package com.fenritec.api.request

import com.google.gson.annotations.SerializedName
import com.fenritec.api.model.Session

class ExternalProductsRequest(
    @SerializedName("serviceId")
    var serviceId: Int?,
    @SerializedName("id")
    var sessionId: Session?
)
