/*
 * Builds a social category request from a required session; the other three fields default to zero
 * or an empty action URL, so callers may pass only the session.
 */
package com.fenritec.api.request

import com.google.gson.annotations.SerializedName
import com.fenritec.api.model.Session

class SocialCategoryRequest(
        id: Session,
        operatorId: Int = 0,
        socialCategory: Int = 0,
        actionUrl: String = ""
) {

    @SerializedName("id")
    var id: Session = id

    @SerializedName("operatorId")
    var operatorId: Int = operatorId

    @SerializedName("socialCategory")
    var socialCategory: Int = socialCategory

    @SerializedName("actionUrl")
    var actionUrl: String = actionUrl
}
