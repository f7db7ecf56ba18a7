/*
 * Request body identifying an order and its processor by nullable ids.
 */
package com.fenritec.api.request

import com.google.gson.annotations.SerializedName

class CheckOrderRequest(
    @SerializedName("OrderId")
    var id: Int?,
    @SerializedName("ProcessorId")
    var processorId: Int?,
)
