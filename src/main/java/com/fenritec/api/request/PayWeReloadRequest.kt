package com.fenritec.api.request

import com.google.gson.annotations.SerializedName
import com.fenritec.api.model.Session

/**
 * Only id and paymentToken are required. bundleId, originalPrice and price are non-null and
 * default to 0, so a request built without them still sends zeros instead of leaving the keys out.
 * isoCountry is sent under the key "iso".
 */
class PayWeReloadRequest(
    // This constructor initializes a PayWeReloadRequest object with the provided properties.
// The @SerializedName annotations are used to map the parameter names to the corresponding keys in the JSON payload.

    // The id property stores the session associated with the recharge request.
    @SerializedName("id")
    var id: Session,

    // The paymentToken property stores the payment token sent with the request.
    @SerializedName("paymentToken")
    var paymentToken: String?,

    // The cardId property represents the identifier of the card to be used for the payment.
// It defaults to null if no card is selected.
    @SerializedName("cardId")
    var cardId: Int? = null,

    // The processorId property identifies the payment processor handling the transaction.
    @SerializedName("processorId")
    var processorId: Int? = null,

    // The saveCard property indicates whether the payment card should be saved.
// It defaults to null.
    @SerializedName("saveCard")
    var saveCard: Boolean? = null,

    // The bundleId property represents the ID of the bundle.
// It defaults to 0.
    @SerializedName("bundleId")
    var bundleId: Int = 0,

    // The originalPrice property stores the original price of the bundle.
    @SerializedName("originalPrice")
    var originalPrice: Double = 0.0,

    // The price property holds the price of the bundle.
    @SerializedName("price")
    var price: Double = 0.0,

    // The iso property stores the ISO code of the country.
    @SerializedName("iso")
    var isoCountry: String? = null,

    // The email property stores the user's email address.
    @SerializedName("email")
    var email: String? = null,

    // The country property stores the country.
    @SerializedName("country")
    var country: String? = null,

    // The bundleName property represents the name of the bundle.
    @SerializedName("bundleName")
    var bundleName: String? = null
)
