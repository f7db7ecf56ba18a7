/*
 * Account check reply: the Message status plus the account holder's email, names and birth date,
 * and a Session object.
 */
package com.fenritec.api.response

import com.google.gson.annotations.SerializedName
import com.fenritec.api.model.Message
import com.fenritec.api.model.Session
import java.util.Date

class CheckAccountEmoneyResponse(success: Boolean, message: String?) : Message(success, message) {

    @SerializedName("email")
    var email: String? = null

    @SerializedName("firstname")
    var firstName: String? = null

    @SerializedName("lastname")
    var lastName: String? = null

    /**
     * Gson parses the birthDate value into a java.util.Date, so its text format must suit how Gson
     * is set up.
     */
    @SerializedName("birthDate")
    var birthDate: Date? = null

    /**
     * The JSON id key holds a whole object that is parsed as a Session, not a number.
     */
    @SerializedName("id")
    var session: Session? = null

}
