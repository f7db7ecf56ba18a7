/*
 * Gson model for one payment processor's settings; getSaveCard turns a missing or null
 * showSaveCard into false, so callers always get a plain Boolean.
 */
package com.fenritec.api.response

import com.google.gson.annotations.SerializedName

class ProcessorDetailsResponse {

    @SerializedName("showSaveCard")
    var _saveCard: Boolean? = null

    fun getSaveCard(): Boolean {
        return _saveCard ?: false
    }

    @SerializedName("processorId")
    var processorId: Int? = null

    @SerializedName("infoText")
    var infoText: String? = null

    @SerializedName("infoExtendedText")
    var infoExtendedText: String? = null
}
