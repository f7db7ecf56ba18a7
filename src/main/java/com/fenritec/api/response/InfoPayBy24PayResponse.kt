/*
 * 24Pay info reply whose data sits in a nested Payload object. Payload holds payer, amount and
 * order values as strings, plus the accepted payment processor ids. All keys here are in
 * PascalCase and must match that case exactly.
 */
package com.fenritec.api.response

import com.google.gson.annotations.SerializedName
import com.fenritec.api.model.Message

class InfoPayBy24PayResponse(success: Boolean, message: String?) : Message(success, message) {

    @SerializedName("Payload")
    var payload: Payload? = null


    /**
     * Every value here is a string, including the amount and the favourite flags, so callers must
     * parse them themselves.
     */
    class Payload {

        @SerializedName("Name")
        var name: String? = null

        @SerializedName("Email")
        var email: String? = null

        /**
         * Both favourite flags come as text, not Boolean, so callers compare strings.
         */
        @SerializedName("AllowFavorite")
        var allowFavorite: String? = null

        @SerializedName("Amount")
        var amount: String? = null

        @SerializedName("LogoUrl")
        var logoUrl: String? = null

        @SerializedName("IsFavorite")
        var isFavorite: String? = null

        @SerializedName("Key")
        var key: String? = null

        /**
         * Stays null when the JSON has no OrderId key.
         */
        @SerializedName("OrderId")
        var orderId: String? = null

        @SerializedName("PaymentProcessorsResponse")
        var paymentProcessorsResponse: PaymentProcessorsResponse? = null

        @SerializedName("Nonce")
        var nonce: String? = null
    }

    /**
     * Wraps the list of processor ids that can take this payment.
     */
    class PaymentProcessorsResponse {
        @SerializedName("ProcessorsIds")
        var processorsIds: ArrayList<Int>? = null
            /**
             * The private setter leaves the list to be filled only by Gson, which sets fields
             * through reflection.
             */
            private set
    }
}
