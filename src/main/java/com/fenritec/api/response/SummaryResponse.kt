/*
 * Holds a server reply that Gson maps from JSON, extending Message. It gives an item's price,
 * purchase limits, start date bounds, donation options and an alert. Most texts come as paired Ro
 * and En fields. Each getter picks one by reading GlobalData.LANGUAGE_PREF on every call, so
 * changing that flag changes what the same object returns. The nested Donation and Alert types
 * pair their texts the same way.
 */
package com.fenritec.api.response

import com.google.gson.annotations.SerializedName
import com.fenritec.GlobalData
import com.fenritec.api.model.Message
import java.util.Date

class SummaryResponse(success: Boolean, message: String?) : Message(success, message) {
    @SerializedName("showUserInput")
    var showUserInput: Boolean = false

    @SerializedName("alert")
    var alert: Alert? = null

    /**
     * The Kotlin name favorite differs from the JSON key "isFavorite". allowFavorite is a separate
     * flag read on its own.
     */
    @SerializedName("isFavorite")
    var favorite: Boolean = false

    @SerializedName("allowFavorite")
    var allowFavorite: Boolean = false

    /**
     * These are the upper and lower bounds for a start date, and both stay null when the JSON
     * omits them.
     */
    @SerializedName("maximumStartDate")
    var maximumStartDate: Date? = null

    @SerializedName("minimumStartDate")
    var minimumStartDate: Date? = null

    @SerializedName("donation")
    var donations: Donation? = null

    @SerializedName("currency")
    var currency: String = ""

    @SerializedName("amount")
    var amount: Double = 0.0

    @SerializedName("userName")
    var userName: String = ""

    /**
     * This is mapped from the "operatorCode" key. ticketCode below holds the separate "code" key,
     * so the two fields must not be confused.
     */
    @SerializedName("operatorCode")
    var code: String? = null

    @SerializedName("processorIds")
    var processorIds: List<Int> = emptyList()

    @SerializedName("serviceId")
    var serviceId: Int = 0

    @SerializedName("nameRo")
    var nameRo: String? = ""

    @SerializedName("nameEn")
    var nameEn: String? = ""

    /**
     * Returns nameRo when GlobalData.LANGUAGE_PREF is true and nameEn otherwise. Either may be
     * null or empty, and nothing falls back to the other field.
     */
    fun getName(): String? {
        return if (GlobalData.LANGUAGE_PREF) {
            nameRo
        } else {
            nameEn
        }
    }

    @SerializedName("datePickerTextRo")
    var datePickerTextRo: String? = ""

    @SerializedName("datePickerTextEn")
    var datePickerTextEn: String? = ""

    fun getDatePickerText(): String? {
        return if (GlobalData.LANGUAGE_PREF) {
            datePickerTextRo
        } else {
            datePickerTextEn
        }
    }

    @SerializedName("numberPickerTextRo")
    var hintPurchaseRo: String? = ""

    @SerializedName("numberPickerTextEn")
    var hintPurchaseEn: String? = ""

    fun getHintPurchase(): String? {
        return if (GlobalData.LANGUAGE_PREF) {
            hintPurchaseRo
        } else {
            hintPurchaseEn
        }
    }

    @SerializedName("availabilityRo")
    var availabilityRo: String? = ""

    @SerializedName("availabilityEn")
    var availabilityEn: String? = ""

    fun getAvailability(): String? {
        return if (GlobalData.LANGUAGE_PREF) {
            availabilityRo
        } else {
            availabilityEn
        }
    }

    @SerializedName("infoHtmlRo")
    var infoHtmlRo: String? = ""

    @SerializedName("infoHtmlEn")
    var infoHtmlEn: String? = ""

    fun getInfoHtml(): String? {
        return if (GlobalData.LANGUAGE_PREF) {
            infoHtmlRo
        } else {
            infoHtmlEn
        }
    }

    @SerializedName("maxPurchaseNumber")
    var maxPurchaseNumber: Int = 0

    @SerializedName("isSmsPayment")
    var isSms: Boolean = false

    @SerializedName("canSelectStartDate")
    var canSelectStartDate: Boolean = false

    /**
     * The Kotlin name ticketCode maps the plain "code" key, not "operatorCode".
     */
    @SerializedName("code")
    var ticketCode: String = ""

    /**
     * Has no declared constructor, so Gson can build it directly. Keys missing from the "donation"
     * object then keep the "" and emptyList() defaults.
     */
    class Donation {
        @SerializedName("id")
        var donationId: Int? = null

        @SerializedName("headerRo")
        var headerTextRo: String? = ""

        @SerializedName("headerEn")
        var headerTextEn: String? = ""

        fun getHeaderText(): String? {
            return if (GlobalData.LANGUAGE_PREF) {
                headerTextRo
            } else {
                headerTextEn
            }
        }

        /**
         * Read from the "values" key, where each entry is one selectable choice. The currency
         * field below is read separately from the outer currency.
         */
        @SerializedName("values")
        var options: List<Double> = emptyList()

        @SerializedName("currency")
        var currency: String = ""
    }

    class Alert {
        @SerializedName("messageRo")
        var alertMessageRo: String? = ""

        @SerializedName("messageEn")
        var alertMessageEn: String? = ""

        /**
         * This flag is independent of the texts, so getAlertMessage still returns a message when
         * showAlert is false.
         */
        @SerializedName("showAlert")
        var showAlert: Boolean = false

        fun getAlertMessage(): String? {
            return if (GlobalData.LANGUAGE_PREF) {
                alertMessageRo
            } else {
                alertMessageEn
            }
        }
    }
}
