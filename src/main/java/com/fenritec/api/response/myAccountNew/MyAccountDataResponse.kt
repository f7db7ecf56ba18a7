/*
 * Account-data reply combining the Message status with one Account and that user's cars, read by
 * Gson into the nested models.
 */
package com.fenritec.api.response.myAccountNew

import com.google.gson.annotations.SerializedName
import com.fenritec.api.model.Message

import java.io.Serializable

class MyAccountDataResponse(success: Boolean, message: String?) : Message(success, message),
    Serializable {

    @SerializedName("account")
    var account: Account? = null

    @SerializedName("cars")
    var cars: List<CarModel> = emptyList()
}
