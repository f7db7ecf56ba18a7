/*
 * Gson-mapped reply carrying the inherited Message success flag and text plus nullable car and
 * user ids.
 */
package com.fenritec.api.response

import com.google.gson.annotations.SerializedName
import com.fenritec.api.model.Message

class AddDeleteCarResponse(success: Boolean, message: String?) : Message(success, message) {

    @SerializedName("carId")
    var carId: Int? = null

    @SerializedName("userId")
    var userId: Int? = null

}
