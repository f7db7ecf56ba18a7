/*
 * Serializable record of one user's car, tying a plate number to the owner's userId.
 */
package com.fenritec.api.response.myAccountNew

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class CarModel : Serializable {

    /**
     * JSON key "id" is stored as carId.
     */
    @SerializedName("id")
    var carId: Int? = null

    @SerializedName("userId")
    var userId: Int? = null

    @SerializedName("plateNumber")
    var plateNumber: String? = null
}
