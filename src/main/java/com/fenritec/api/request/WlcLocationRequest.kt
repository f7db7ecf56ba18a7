/*
 * Sends only the session, under the capitalized key Id; it may be null.
 */
package com.fenritec.api.request

import com.google.gson.annotations.SerializedName
import com.fenritec.api.model.Session

class WlcLocationRequest(id: Session? = null) {
    @SerializedName("Id")
    var id: Session? = id
}
