/*
 * Pairs a session with a marketing flag, both required; unlike the other requests, the session
 * goes out under identity.
 */
package com.fenritec.api.request

import com.google.gson.annotations.SerializedName
import com.fenritec.api.model.Session

class SaveAgreeMarketingRequest(id: Session, marketing: Boolean) {

    @SerializedName("identity")
    var id: Session = id

    @SerializedName("marketing")
    var marketing: Boolean = marketing
}
