/*
 * Extends Message with the list of operators and an info text. Its infoHtml getter picks the Ro
 * variant when GlobalData.LANGUAGE_PREF is true and the En variant otherwise, and returns null
 * when the chosen field is null.
 */
package com.fenritec.api.response

import com.google.gson.annotations.SerializedName
import com.fenritec.GlobalData
import com.fenritec.api.model.Message

class TransportResponse(success: Boolean, message: String?) : Message(success, message) {

    @SerializedName("operators")
    var operators: List<TransportAdministration> = emptyList()

    @SerializedName("infoHtmlRo")
    var infoHtmlRo: String? = ""

    @SerializedName("infoHtmlEn")
    var infoHtmlEn: String? = ""

    @SerializedName("result")
    var result: String = ""

    val infoHtml: String?
        get() {
            return if (GlobalData.LANGUAGE_PREF) {
                infoHtmlRo
            } else infoHtmlEn
        }
}
