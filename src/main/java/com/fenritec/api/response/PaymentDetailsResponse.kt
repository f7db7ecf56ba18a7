/*
 * Plain Gson model that, unlike its siblings, is not based on Message: three text fields and a
 * list of ProcessorDetailsResponse entries, each null when absent.
 */
package com.fenritec.api.response

import com.google.gson.annotations.SerializedName

class PaymentDetailsResponse {

    @SerializedName("info")
    var info: String? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("saveCardInfo")
    var saveCardInfo: String? = null

    @SerializedName("processorDetails")
    var processorDetails: List<ProcessorDetailsResponse>? = null
}
