/*
 * External product entry that Gson fills from JSON and Android moves between components as a
 * Parcelable. writeToParcel and the Parcel constructor write and read the same eight fields in the
 * same order. CREATOR rebuilds instances from that stream. Any field added must go into both
 * methods at the same position, or every later read gets the wrong value.
 */
package com.fenritec.api.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class ExternalProduct() : Parcelable {

    /**
     * The JSON key serviceId fills id; it is nullable even though it starts at 0.
     */
    @SerializedName("serviceId")
    var id: Int? = 0

    @SerializedName("productName")
    var productName: String? = ""

    @SerializedName("url")
    var url: String? = ""

    @SerializedName("imageUrl")
    var imageUrl: String? = ""

    @SerializedName("categoryName")
    var categoryName: String? = ""

    @SerializedName("isAvailable")
    var isAvailable: Boolean = false

    @SerializedName("categoryId")
    var categoryId: Int = 0

    /**
     * Not in the JSON by that name; it is still written to and read from the parcel.
     */
    var viewType: Int = 0

    /**
     * Reads must follow writeToParcel's order exactly: id, isAvailable, the four strings,
     * categoryId, viewType.
     */
    constructor(parcel: Parcel) : this() {
        // readValue keeps a null id; as? Int turns anything that is not an Int into null as well.
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        // Booleans travel as one byte, so any nonzero byte reads as true.
        isAvailable = parcel.readByte() != 0.toByte()
        productName = parcel.readString()
        url = parcel.readString()
        imageUrl = parcel.readString()
        categoryName = parcel.readString()
        categoryId = parcel.readInt()
        viewType = parcel.readInt()
    }

    /**
     * Write order here fixes the read order in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue records a type tag, so a null id survives the round trip.
        parcel.writeValue(id)
        parcel.writeByte(if (isAvailable) 1 else 0)
        parcel.writeString(productName)
        parcel.writeString(url)
        parcel.writeString(imageUrl)
        parcel.writeString(categoryName)
        parcel.writeInt(categoryId)
        parcel.writeInt(viewType)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the Creator through the static CREATOR field, which this named companion
     * object provides.
     */
    companion object CREATOR : Parcelable.Creator<ExternalProduct> {
        override fun createFromParcel(parcel: Parcel): ExternalProduct {
            return ExternalProduct(parcel)
        }

        override fun newArray(size: Int): Array<ExternalProduct?> {
            return arrayOfNulls(size)
        }
    }
}
