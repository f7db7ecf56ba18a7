/*
 * Carries one commercial entry for Gson, mapping the capitalised JSON names such as
 * CommercialPicture onto Kotlin properties; every field is nullable and defaults to null.
 */
package com.fenritec.api.model

import com.google.gson.annotations.SerializedName

class CommercialModel {

    @SerializedName("CommercialPartnerId")
    var commercialPartnerId: Int? = null

    @SerializedName("CommercialType")
    var commercialType: String? = null

    @SerializedName("CommercialPicture")
    var commercialPictureUrl: String? = null

    @SerializedName("CommercialId")
    var commercialId: Int? = null

    @SerializedName("CommercialClickUrl")
    var commercialClickUrl: String? = null

    @SerializedName("CommercialRedirectUrl")
    var commercialRedirectUrl: String? = null

    @SerializedName("CommercialViewUrl")
    var commercialViewUrl: String? = null
}
