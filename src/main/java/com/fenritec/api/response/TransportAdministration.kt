/*
 * Describes a transport operator as Gson reads it from JSON, with the keys given by the
 * SerializedName annotations, and nested types for its screens, buttons, tickets and lines. Each
 * text that comes in Ro and En variants is exposed through a computed property. That property
 * reads GlobalData.LANGUAGE_PREF on every call, returning the Ro field when the flag is true and
 * the En field otherwise. A change to the flag is therefore seen on the next read without parsing
 * again. Every class here implements Serializable, so the whole object tree can be serialized as
 * one.
 */
package com.fenritec.api.response

import com.google.gson.annotations.SerializedName
import com.fenritec.GlobalData
import java.io.Serializable

/**
 * Fields whose key is missing from the JSON keep the initial values shown, so the numbers read 0
 * and fields such as infoHtmlRo read an empty string.
 */
class TransportAdministration : Serializable {

    @SerializedName("code")
    var code: String? = null

    @SerializedName("headerHtmlEn")
    var headerHtmlEn: String? = null

    @SerializedName("headerHtmlRo")
    var headerHtmlRo: String? = null

    @SerializedName("latitude")
    var latitude: Double = 0.0

    /**
     * Reuses the Lines type nested in TransportTicket, so operator lines and ticket lines share
     * the same lineId-based equality.
     */
    @SerializedName("lines")
    var lines: List<TransportTicket.Lines>? = null

    @SerializedName("longitude")
    var longitude: Double = 0.0

    @SerializedName("name")
    var name: String? = null

    @SerializedName("operatorId")
    var operatorId: Int = 0

    /**
     * The JSON key is plural while the property is singular; renaming the property leaves the key
     * that is read unchanged.
     */
    @SerializedName("screens")
    var screen: List<TransportScreen>? = null

    @SerializedName("serviceId")
    var serviceId: Int = 0

    @SerializedName("tickets")
    var tickets: List<TransportTicket>? = null

    @SerializedName("logo")
    var logo: String? = ""

    @SerializedName("infoHtmlRo")
    var infoHtmlRo: String = ""

    @SerializedName("infoHtmlEn")
    var infoHtmlEn: String = ""

    @SerializedName("scanTextRo")
    var scanTextRo: String = ""

    @SerializedName("scanTextEn")
    var scanTextEn: String = ""

    @SerializedName("location")
    var location: String = ""

    class Buttons : Serializable {

        @SerializedName("actionType")
        var actionType: Int = 0

        @SerializedName("buttonId")
        var buttonId: Int = 0

        @SerializedName("displayType")
        var displayType: Int = 0

        @SerializedName("priority")
        var priority: Int = 0

        /**
         * Nullable, so a missing key stays null and can be told apart from an explicit 0.
         */
        @SerializedName("scanActionType")
        var scanActionType: Int? = null

        @SerializedName("socialCategoryType")
        var socialCategory: Int = 0

        @SerializedName("nameRo")
        var nameRo: String = ""

        @SerializedName("nameEn")
        var nameEn: String = ""

        @SerializedName("androidUrl")
        var androidUrl: String? = ""

        val name: String
            get() {
                return if (GlobalData.LANGUAGE_PREF) {
                    nameRo
                } else nameEn
            }

    }

    /**
     * Groups buttons under a screen. Its headerHtml and infoHtml never return null, because both
     * variants of each default to empty strings.
     */
    class TransportScreen : Serializable {

        @SerializedName("actionType")
        var actionType: Int = 0

        @SerializedName("buttons")
        var buttons: List<Buttons>? = null

        @SerializedName("displayType")
        var displayType: Int = 0

        @SerializedName("priority")
        var priority: Int = 0

        @SerializedName("screenId")
        var screenId: Int = 0

        @SerializedName("headerHtmlRo")
        var headerHtmlRo: String = ""

        @SerializedName("headerHtmlEn")
        var headerHtmlEn: String = ""

        @SerializedName("infoHtmlRo")
        var infoHtmlRo: String = ""

        @SerializedName("infoHtmlEn")
        var infoHtmlEn: String = ""

        val headerHtml: String
            get() {
                return if (GlobalData.LANGUAGE_PREF) {
                    headerHtmlRo
                } else headerHtmlEn
            }

        val infoHtml: String
            get() {
                return if (GlobalData.LANGUAGE_PREF) {
                    infoHtmlRo
                } else infoHtmlEn
            }

    }

    class TransportTicket : Serializable {

        @SerializedName("actionType")
        var actionType: Int = 0

        @SerializedName("amount")
        var amount: Double = 0.0

        @SerializedName("availabilityEn")
        var availabilityEn: String? = null

        @SerializedName("availabilityRo")
        var availabilityRo: String? = null

        @SerializedName("canSelectStartDate")
        var canSelectStartDate: Boolean = false

        @SerializedName("childId")
        var childId: Int? = null

        @SerializedName("code")
        var code: String? = null

        @SerializedName("descriptionEn")
        var descriptionEn: String? = null

        @SerializedName("descriptionRo")
        var descriptionRo: String? = null

        @SerializedName("displayType")
        var displayType: Int = 0

        @SerializedName("expirationRule")
        var expirationRule: Int = 0

        /**
         * Filled from the infoHtmlEn key, not a footer key; the footerText getter below returns it
         * when the flag is false.
         */
        @SerializedName("infoHtmlEn")
        var footerTextEn: String? = null

        /**
         * Filled from the infoHtmlRo key; footerText returns it when GlobalData.LANGUAGE_PREF is
         * true.
         */
        @SerializedName("infoHtmlRo")
        var footerTextRo: String? = null

        @SerializedName("isObsolete")
        var isObsolete: Int = 0

        @SerializedName("isSmsPayment")
        var isSmsPayment: Boolean = false

        @SerializedName("isTravelPass")
        var isTravelPass: Boolean = false

        @SerializedName("lines")
        var lines: List<Lines>? = null

        @SerializedName("maxPurchaseNumber")
        var maxPurchaseNumber: Int = 0

        @SerializedName("nameEn")
        var nameEn: String? = null

        @SerializedName("nameRo")
        var nameRo: String? = null

        @SerializedName("operatorId")
        var operatorId: Int = 0

        @SerializedName("ticketId")
        var ticketId: Int = 0

        @SerializedName("currency")
        var currency: String = ""

        /**
         * This getter and the three after it can return null when the chosen variant is absent,
         * since their backing fields default to null.
         */
        val availability: String?
            get() {
                return if (GlobalData.LANGUAGE_PREF) {
                    availabilityRo
                } else availabilityEn
            }

        val description: String?
            get() {
                return if (GlobalData.LANGUAGE_PREF) {
                    descriptionRo
                } else descriptionEn
            }

        val footerText: String?
            get() {
                return if (GlobalData.LANGUAGE_PREF) {
                    footerTextRo
                } else footerTextEn
            }

        val name: String?
            get() {
                return if (GlobalData.LANGUAGE_PREF) {
                    nameRo
                } else nameEn
            }


        class Lines : Serializable {

            @SerializedName("displayType")
            var displayType: Int = 0

            @SerializedName("lineId")
            var lineId: Int = 0

            @SerializedName("ticket")
            var ticket: List<Ticket>? = null

            @SerializedName("nameRo")
            var nameRo: String = ""

            @SerializedName("nameEn")
            var nameEn: String = ""

            /**
             * Two lines are equal when their lineId matches, whatever their names or tickets. For
             * example, a lineId of 7 that appears under two tickets counts as one line in a set or
             * in distinct().
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Lines) return false

                if (lineId != other.lineId) return false

                return true
            }

            override fun hashCode(): Int {
                return lineId
            }

            val lineName: String
                get() {
                    return if (GlobalData.LANGUAGE_PREF) {
                        nameRo
                    } else nameEn
                }

            /**
             * Pairs an id with an actionType for each ticket listed on a line.
             */
            class Ticket : Serializable {

                @SerializedName("actionType")
                var actionType: Int = 0

                @SerializedName("id")
                var id: Int = 0
            }
        }
    }

    /**
     * Nullable because headerHtmlRo and headerHtmlEn default to null, unlike infoHtml and
     * scanText, whose fields default to empty strings.
     */
    val headerHtml: String?
        get() {
            return if (GlobalData.LANGUAGE_PREF) {
                headerHtmlRo
            } else headerHtmlEn
        }

    val infoHtml: String
        get() {
            return if (GlobalData.LANGUAGE_PREF) {
                infoHtmlRo
            } else infoHtmlEn
        }

    val scanText: String
        get() {
            return if (GlobalData.LANGUAGE_PREF) {
                scanTextRo
            } else scanTextEn
        }

}
