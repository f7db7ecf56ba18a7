/*
 * Models a product that is filled from JSON, written to a Parcel and rebuilt through CREATOR, with
 * an extra selected flag that lives only in memory.
 */
package com.fenritec.api.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.Objects

class Products() : Parcelable {

    @Transient
    var selected: Boolean = false

    @SerializedName("price")
    var price: Double = 0.0

    @SerializedName("name")
    var name: String? = null

    @SerializedName("needsKm")
    var needsKm: Boolean = false

    @SerializedName("needsRegistrationDate")
    var needsRegistrationDate: Boolean = false

    @SerializedName("productId")
    var productId: Int = 0

    @SerializedName("logoUrl")
    var logoUrl: String? = null

    @SerializedName("productDetails")
    var productDetails: String? = null

    /**
     * Reads fields in the same order writeToParcel writes them, with booleans as single bytes.
     */
    constructor(parcel: Parcel) : this() {
        price = parcel.readDouble()
        name = parcel.readString()
        needsKm = parcel.readByte() != 0.toByte()
        needsRegistrationDate = parcel.readByte() != 0.toByte()
        productId = parcel.readInt()
        logoUrl = parcel.readString()
        productDetails = parcel.readString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        val products = other as Products

        // Only productId decides: two products with id 5 but different prices or names are equal,
        // so a set keeps just one of them.
        return productId == products.productId
    }

    override fun hashCode(): Int {
        // Hashes productId alone, consistent with equals.
        return Objects.hash(productId)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(price)
        parcel.writeString(name)
        parcel.writeByte(if (needsKm) 1 else 0)
        parcel.writeByte(if (needsRegistrationDate) 1 else 0)
        parcel.writeInt(productId)
        parcel.writeString(logoUrl)
        parcel.writeString(productDetails)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Products> {
        override fun createFromParcel(parcel: Parcel): Products {
            return Products(parcel)
        }

        override fun newArray(size: Int): Array<Products?> {
            return arrayOfNulls(size)
        }
    }
}
