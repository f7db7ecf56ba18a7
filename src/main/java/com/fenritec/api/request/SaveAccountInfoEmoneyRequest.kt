/*
 * Mutable JSON body for saving account holder details; every field starts null and is assigned
 * after construction, and the class is open to subclassing.
 */
package com.fenritec.api.request

import com.google.gson.annotations.SerializedName
import com.fenritec.api.model.Session
import java.util.Date

open class SaveAccountInfoEmoneyRequest {

    @SerializedName("id")
    var session: Session? = null

    @SerializedName("firstname")
    var firstName: String? = null

    @SerializedName("lastname")
    var lastName: String? = null

    @SerializedName("birthDate")
    var birthDate: Date? = null

    @SerializedName("email")
    var email: String? = null
}
