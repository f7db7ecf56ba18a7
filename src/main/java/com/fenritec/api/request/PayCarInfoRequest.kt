package com.fenritec.api.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.fenritec.api.model.Session
import com.fenritec.api.response.Products

/**
 * Sent as JSON and also passed between components as a Parcel. id and productIds are never written
 * to the Parcel, so an instance recreated from one has id null and productIds empty.
 */
class PayCarInfoRequest() : Parcelable {

    // The id property stores the session for the current request.
    @SerializedName("id")
    var id: Session? = null


    // The productIds list holds the IDs of the selected products.
    @SerializedName("productIds")
    var productIds: List<Int> = emptyList()

    // The products list stores product information.
    // This is an empty list by default and can be populated when products are needed.
    var products: List<Products> = emptyList()


    // The paymentToken property stores the payment token sent with the request.
    @SerializedName("paymentToken")
    var paymentToken: String? = null


    // The cardId property represents the identifier of the card to be used for the transaction.
    // It can be null if no card is selected.
    @SerializedName("cardId")
    var cardId: Int? = null


    // The serviceId property indicates the identifier of the service being paid for.
    @SerializedName("serviceId")
    var serviceId: Int? = null


    // The processorId property holds the identifier of the payment processor being used.
    @SerializedName("processorId")
    var processorId: Int? = null


    // The saveCard property indicates whether the card should be saved.
    // It can be null if no preference is set.
    @SerializedName("saveCard")
    var saveCard: Boolean? = null


    // The price property stores the price to be paid.
    // It is represented as a Double value.
    @SerializedName("price")
    var price: Double = 0.0


    // The email property stores the user's email address.
    @SerializedName("email")
    var email: String? = null


    // The offId property stores an offer ID.
    // It can be null if no offer is set.
    @SerializedName("offid")
    var offId: Int? = null


    // The km property stores the mileage value.
    @SerializedName("km")
    var km: String? = null


    // The registrationDate property stores the registration date.
    @SerializedName("registrationDate")
    var registrationDate: String? = null


    // The sasiu property holds the chassis number of a vehicle.
    @SerializedName("sasiu")
    var sasiu: String? = null


    // The disclaimer property stores disclaimer text.
    var disclaimer: String? = null


    // The termsUrl property stores the URL of the terms and conditions.
    var termsUrl: String? = null


    // The termsText property stores the text of the terms and conditions.
    var termsText: String? = null


    // This is a constructor that accepts a parcel object to recreate the PayCarInfoRequest from a parcelable object.
// It reads the values from the parcel and assigns them to the properties.
    constructor(parcel: Parcel) : this() {
        // Fields are read in exactly the order writeToParcel writes them. Adding, removing or
        // reordering a field on one side only shifts every later value.
        paymentToken = parcel.readString()
        // writeValue tags each value with its type, so a null Int or Boolean reads back as null.
        // The safe cast gives null for any other type.
        cardId = parcel.readValue(Int::class.java.classLoader) as? Int
        serviceId = parcel.readValue(Int::class.java.classLoader) as? Int
        processorId = parcel.readValue(Int::class.java.classLoader) as? Int
        saveCard = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        // price is written as a primitive double, so it always has a value, 0.0 when never set.
        price = parcel.readDouble()
        email = parcel.readString()
        offId = parcel.readValue(Int::class.java.classLoader) as? Int
        km = parcel.readString()
        registrationDate = parcel.readString()
        sasiu = parcel.readString()
        disclaimer = parcel.readString()
        termsUrl = parcel.readString()
        termsText = parcel.readString()
        // The list is read last because it is written last. It needs Products.CREATOR on this
        // side, and an empty list reads back as empty.
        val list = arrayListOf<Products>()
        parcel.readTypedList(list, Products.CREATOR)
        products = list
    }

    // This method writes the properties of the object into a parcel.
// It is used to flatten the object into a parcel so that it can be passed between components.
    override fun writeToParcel(parcel: Parcel, flag: Int) {
        // The order here fixes the Parcel layout that the Parcel constructor reads back.
        parcel.writeString(paymentToken)
        parcel.writeValue(cardId)
        parcel.writeValue(serviceId)
        parcel.writeValue(processorId)
        parcel.writeValue(saveCard)
        parcel.writeDouble(price)
        parcel.writeString(email)
        parcel.writeValue(offId)
        parcel.writeString(km)
        parcel.writeString(registrationDate)
        parcel.writeString(sasiu)
        parcel.writeString(disclaimer)
        parcel.writeString(termsUrl)
        parcel.writeString(termsText)
        parcel.writeTypedList(products)
    }

    // This method describes the special objects contained in this parcelable; there are none.
    override fun describeContents(): Int {
        // 0 means the Parcel carries no file descriptors.
        return 0
    }

    // This companion object contains a creator for the PayCarInfoRequest class.
// The CREATOR is used by the system to create instances of the class from a parcel.
    companion object CREATOR : Parcelable.Creator<PayCarInfoRequest> {

        // This method creates an instance of PayCarInfoRequest from a parcel.
// It uses the parcel-based constructor of the class to initialize the object.
        override fun createFromParcel(parcel: Parcel): PayCarInfoRequest {
            return PayCarInfoRequest(parcel)
        }

        // This method creates an array of PayCarInfoRequest instances of a specified size.
        override fun newArray(size: Int): Array<PayCarInfoRequest?> {
            return arrayOfNulls(size)
        }
    }

}
