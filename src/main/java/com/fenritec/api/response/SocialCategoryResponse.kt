/*
 * Carries Message's success flag and message plus a redirect URL and a screen id, which Gson maps
 * from JSON.
 */
package com.fenritec.api.response

import com.google.gson.annotations.SerializedName
import com.fenritec.api.model.Message

class SocialCategoryResponse(success: Boolean, message: String?) : Message(success, message) {
    @SerializedName("redirectUrl")
    var redirectUrl: String? = null

    @SerializedName("screenId")
    var screenId = 0
}
