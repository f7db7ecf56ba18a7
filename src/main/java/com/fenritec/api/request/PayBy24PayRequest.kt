package com.fenritec.api.request

import com.google.gson.annotations.SerializedName

/**
 * All four values are required and non-null. Their JSON keys start upper-case ("Key", "Nonce",
 * "OrderId", "Email") even where the property does not, and must stay as written.
 */
class PayBy24PayRequest(

    // The 'Key' property stores a key value.
    // The 'SerializedName' annotation maps this property to the corresponding JSON key.
    @SerializedName("Key")
    var Key: String,


    // The 'Nonce' property holds a nonce value.
    // The 'SerializedName' annotation maps this property to the corresponding JSON key.
    @SerializedName("Nonce")
    var Nonce: String,


    // The 'OrderId' property stores the identifier of an order.
    // The 'SerializedName' annotation maps this property to the corresponding JSON key.
    @SerializedName("OrderId")
    var OrderId: String,


    // The 'Email' property stores the user's email address.
    // The 'SerializedName' annotation maps this property to the corresponding JSON key.
    @SerializedName("Email")
    var email: String

) : BasePaymentRequest()
