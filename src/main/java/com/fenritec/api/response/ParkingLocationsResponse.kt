/*
 * Adds to a Message result the parking list found under the capitalised JSON key ListParking.
 */
package com.fenritec.api.response

import com.google.gson.annotations.SerializedName
import com.fenritec.api.model.Message

class ParkingLocationsResponse(
    success: Boolean, message: String?
) : Message(success, message) {

    @SerializedName("ListParking")
    var availableParkingList: List<AvailableParking>? = null
}
