/*
 * Subscription check reply: the Message status plus a ticket id kept as a string.
 */
package com.fenritec.api.response

import com.google.gson.annotations.SerializedName
import com.fenritec.api.model.Message

class CheckSubscriptionResponse(success: Boolean, message: String?) : Message(success, message) {

    @SerializedName("ticketId")
    var ticketId: String? = null

}
