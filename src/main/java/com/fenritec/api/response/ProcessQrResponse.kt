/*
 * Models the reply to processing a scanned QR code: a Message result plus products, timer,
 * plate-number prompts, processor ids, an operator and an IdentifyProductResponse, all read from
 * JSON through the SerializedName keys. writeToParcel and the Parcel constructor must list the
 * fields in the same order and with the same encoding, and CREATOR routes unparcelling to that
 * constructor. The nested BaseUniversalScanProduct follows the same pattern for each product.
 */
package com.fenritec.api.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.fenritec.api.model.Message

class ProcessQrResponse(
    success: Boolean, message: String?
) : Message(success, message), Parcelable {

    @SerializedName("products")
    var products: List<BaseUniversalScanProduct>? = null

    @SerializedName("fineCode")
    var fineCode: Int = 0

    @SerializedName("timer")
    var timer: Int = 0

    @SerializedName("footerText")
    var footerText: String? = null

    @SerializedName("supplierName")
    var supplierName: String? = null

    @SerializedName("terminalName")
    var terminalName: String? = null

    @SerializedName("showInputPlateNumber")
    var showInputPlateNumber: Boolean = false

    @SerializedName("imageUrl")
    var imageUrl: String? = null

    @SerializedName("hintPlateNumber")
    var hintPlateNumber: String? = null

    @SerializedName("infoPlateNumber")
    var infoPlateNumber: String? = null

    @SerializedName("productType")
    var productType: Int = -1

    @SerializedName("processorsIds")
    var processorsIds = emptyList<Int>()

    @SerializedName("operator")
    var operator: TransportAdministration? = null

    @SerializedName("identifyProductResponse")
    var identifyProductResponse: IdentifyProductResponse? = null

    /**
     * Writes the Message fields as Message.writeToParcel does, the products, fineCode, timer, three
     * strings, the plate flag as one byte, three more strings, then productType, processorsIds,
     * operator and identifyProductResponse. Any reader must consume them in exactly this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The Message part is written first, so the constructor must read those fields before any
        // field of this class.
        super.writeToParcel(parcel, flags)
        // A null list is written as length -1, which createTypedArrayList turns back into null.
        parcel.writeTypedList(products)
        parcel.writeInt(fineCode)
        parcel.writeInt(timer)
        parcel.writeString(footerText)
        parcel.writeString(supplierName)
        parcel.writeString(terminalName)
        // Stored as byte 1 or 0; the reader treats any non-zero byte as true.
        parcel.writeByte(if (showInputPlateNumber) 1 else 0)
        parcel.writeString(imageUrl)
        parcel.writeString(hintPlateNumber)
        parcel.writeString(infoPlateNumber)
        parcel.writeInt(productType)
        // Copied into an IntArray, which the constructor's createIntArray rebuilds from the
        // written length and values.
        parcel.writeIntArray(processorsIds.toIntArray())
        // This compiles only because TransportAdministration is Serializable; null is written and
        // read back as null.
        parcel.writeSerializable(operator)
        // writeParcelable records the class name, so the reader needs IdentifyProductResponse's
        // class loader to resolve it.
        parcel.writeParcelable(identifyProductResponse, flags)
    }

    /**
     * The primary constructor takes success and message; logout, paymentReturnUrl and revolutToken
     * follow, matching what super.writeToParcel writes.
     */
    constructor(parcel: Parcel) : this(parcel.readByte() != 0.toByte(), parcel.readString()) {
        logout = parcel.readByte() != 0.toByte()
        paymentReturnUrl = parcel.readString()
        revolutToken = parcel.readString()
        products = parcel.createTypedArrayList(BaseUniversalScanProduct.CREATOR)
        fineCode = parcel.readInt()
        timer = parcel.readInt()
        footerText = parcel.readString()
        supplierName = parcel.readString()
        terminalName = parcel.readString()
        showInputPlateNumber = parcel.readByte() != 0.toByte()
        imageUrl = parcel.readString()
        hintPlateNumber = parcel.readString()
        infoPlateNumber = parcel.readString()
        productType = parcel.readInt()
        // writeToParcel always writes an array from the non-null list, so createIntArray returns
        // non-null for parcels made by this class.
        processorsIds = parcel.createIntArray()!!.toMutableList()
        operator = parcel.readSerializable() as TransportAdministration?
        identifyProductResponse = parcel.readParcelable(IdentifyProductResponse::class.java.classLoader)
    }

    /**
     * Returns 0 because no file descriptors are parcelled.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the companion becomes the static CREATOR field that the Parcelable contract
     * looks up.
     */
    companion object CREATOR : Parcelable.Creator<ProcessQrResponse> {
        override fun createFromParcel(parcel: Parcel): ProcessQrResponse {
            return ProcessQrResponse(parcel)
        }

        /**
         * Allocates an all-null array for Parcel's array readers to fill.
         */
        override fun newArray(size: Int): Array<ProcessQrResponse?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Fields from type onward carry no SerializedName, so Gson matches them by their own names.
     */
    class BaseUniversalScanProduct() : Parcelable {

        @SerializedName("price")
        var price: Double = 0.0

        @SerializedName("currency")
        var currency: String? = null

        @SerializedName("footerText")
        var footerText: String? = null

        @SerializedName("supplierDescription")
        var supplierDescription: String? = null

        @SerializedName("availability")
        var availability: String? = null

        @SerializedName("ticketCode")
        var ticketCode: String? = null

        @SerializedName("allowFavorite")
        var allowFavorite: Boolean = false

        var type: Int = 0

        var productType: Int = 0

        var showInputPlateNumber: Boolean = false

        var imageUrl: String? = null

        var supplierName: String? = null

        var terminalName: String? = null

        var hintPlateNumber: String? = null

        var infoPlateNumber: String? = null

        var timer: Int = 0

        /**
         * Nullable, unlike the outer processorsIds, and parcelled as a count followed by each id.
         */
        var processorsIds: List<Int>? = null

        /**
         * Reads fields in writeToParcel's order; a change to one must be mirrored in the other, or
         * every later field shifts.
         */
        constructor(parcel: Parcel) : this() {
            price = parcel.readDouble()
            currency = parcel.readString()
            footerText = parcel.readString()
            supplierDescription = parcel.readString()
            availability = parcel.readString()
            ticketCode = parcel.readString()
            allowFavorite = parcel.readByte() != 0.toByte()
            type = parcel.readInt()
            productType = parcel.readInt()
            showInputPlateNumber = parcel.readByte() != 0.toByte()
            imageUrl = parcel.readString()
            supplierName = parcel.readString()
            terminalName = parcel.readString()
            hintPlateNumber = parcel.readString()
            infoPlateNumber = parcel.readString()
            timer = parcel.readInt()
            // For ids [3, 7] the parcel holds 2, 3, 7, and this loop reads back [3, 7]; a null
            // list was written as count 0, so it comes back empty, not null.
            val ids = parcel.readInt()
            val listIds = ArrayList<Int>()
            for (i in 0 until ids) {
                listIds.add(parcel.readInt())
            }
            processorsIds = listIds
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeDouble(price)
            parcel.writeString(currency)
            parcel.writeString(footerText)
            parcel.writeString(supplierDescription)
            parcel.writeString(availability)
            parcel.writeString(ticketCode)
            parcel.writeByte(if (allowFavorite) 1 else 0)
            parcel.writeInt(type)
            parcel.writeInt(productType)
            parcel.writeByte(if (showInputPlateNumber) 1 else 0)
            parcel.writeString(imageUrl)
            parcel.writeString(supplierName)
            parcel.writeString(terminalName)
            parcel.writeString(hintPlateNumber)
            parcel.writeString(infoPlateNumber)
            parcel.writeInt(timer)
            // The reader always expects a count, so a missing list is written as empty
            parcel.writeInt(processorsIds?.size ?: 0)
            processorsIds?.forEach {
                parcel.writeInt(it)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Used by createTypedArrayList in ProcessQrResponse to rebuild each product.
         */
        companion object CREATOR : Parcelable.Creator<BaseUniversalScanProduct> {
            override fun createFromParcel(parcel: Parcel): BaseUniversalScanProduct {
                return BaseUniversalScanProduct(parcel)
            }

            override fun newArray(size: Int): Array<BaseUniversalScanProduct?> {
                return arrayOfNulls(size)
            }
        }
    }
}
