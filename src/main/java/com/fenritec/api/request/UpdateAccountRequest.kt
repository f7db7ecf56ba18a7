/*
 * Wraps an account object and a session into one JSON body for an account update.
 */
package com.fenritec.api.request

import com.google.gson.annotations.SerializedName
import com.fenritec.api.model.Session
import com.fenritec.api.response.myAccountNew.Account

class UpdateAccountRequest(account: Account?, sessionId: Session?) {
    @SerializedName("account")
    var account: Account? = null

    @SerializedName("id")
    var sessionId: Session? = null

    /**
     * Runs after the null initializers above, so the constructor arguments are the values that
     * remain.
     */
    init {
        this.account = account
        this.sessionId = sessionId
    }
}
