/*
 * Request body sending a car and a willDelete flag, with the session under key id.
 */
package com.fenritec.api.request

import com.google.gson.annotations.SerializedName
import com.fenritec.api.model.Session
import com.fenritec.api.response.myAccountNew.CarModel

class AddCarRequest(
    @SerializedName("car")
    var car: CarModel?,
    @SerializedName("willDelete")
    var willDelete: Boolean?,
    @SerializedName("id")
    var sessionId: Session?
)
