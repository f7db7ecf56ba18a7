package com.fenritec.api.request

import com.google.gson.annotations.SerializedName
import com.fenritec.api.model.Session

/**
 * No parameter has a default, so each must be passed even when null. scanActionKey is the only
 * non-null one. sessionId is sent as "id" and qrCode as "qr".
 */
class ProcessQrRequest(
    // The sessionId property represents the session associated with the current request.
    @SerializedName("id")
    var sessionId: Session?,


    // The productType property represents the type of product being processed.
    @SerializedName("productType")
    var productType: Int?,


    // The qrCode property holds the scanned QR code string.
    @SerializedName("qr")
    var qrCode: String?,


    // The plateNumber property holds the plate number of the vehicle.
    @SerializedName("plateNumber")
    var plateNumber: String?,


    // The keyword property holds a keyword for the request.
    @SerializedName("keyword")
    var keyword: String?,


    // The scanActionKey property stores a value related to the scanning action.
    @SerializedName("scanActionKey")
    var scanActionKey: Int

)
