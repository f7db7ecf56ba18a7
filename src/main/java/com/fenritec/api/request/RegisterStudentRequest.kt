/*
 * Holds a student registration call's JSON body, copying each constructor argument into a
 * Gson-named property.
 */
package com.fenritec.api.request

import com.google.gson.annotations.SerializedName
import com.fenritec.api.model.Session

class RegisterStudentRequest(operatorId: Int?, discountCode: String?, type: Int?, sessionId: Session?) {
    @SerializedName("operatorId")
    var operatorId: Int? = operatorId

    @SerializedName("discountCode")
    var discountCode: String? = discountCode

    @SerializedName("type")
    var type: Int? = type

    /**
     * Sent under the JSON key id, not sessionId.
     */
    @SerializedName("id")
    var sessionId: Session? = sessionId
}
