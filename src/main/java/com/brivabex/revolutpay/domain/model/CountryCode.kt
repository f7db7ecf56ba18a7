package com.brivabex.revolutpay.domain.model

/**
 * A country the phone input and the country picker support, named by its ISO 3166-1 alpha-2 code
 * (XI is Northern Ireland). The supported countries are the constants of the companion, so
 * `with(CountryCode) { GB }` reads like an enum; two instances are equal when their codes are.
 */
class CountryCode private constructor(
    /**
     * The two-letter code, e.g. "GB".
     */
    val alpha2: String
) {

    override fun equals(other: Any?): Boolean = other is CountryCode && other.alpha2 == alpha2

    override fun hashCode(): Int = alpha2.hashCode()

    override fun toString(): String = alpha2

    companion object {
        val US = CountryCode("US")
        val CA = CountryCode("CA")
        val IE = CountryCode("IE")
        val GB = CountryCode("GB")
        val DZ = CountryCode("DZ")
        val BH = CountryCode("BH")
        val TN = CountryCode("TN")
        val EG = CountryCode("EG")
        val JO = CountryCode("JO")
        val KW = CountryCode("KW")
        val LB = CountryCode("LB")
        val MA = CountryCode("MA")
        val OM = CountryCode("OM")
        val QA = CountryCode("QA")
        val TR = CountryCode("TR")
        val AE = CountryCode("AE")
        val FR = CountryCode("FR")
        val PT = CountryCode("PT")
        val MC = CountryCode("MC")
        val BE = CountryCode("BE")
        val LU = CountryCode("LU")
        val DE = CountryCode("DE")
        val NL = CountryCode("NL")
        val NO = CountryCode("NO")
        val SE = CountryCode("SE")
        val DK = CountryCode("DK")
        val IT = CountryCode("IT")
        val ES = CountryCode("ES")
        val FI = CountryCode("FI")
        val CH = CountryCode("CH")
        val AT = CountryCode("AT")
        val GR = CountryCode("GR")
        val LT = CountryCode("LT")
        val LV = CountryCode("LV")
        val EE = CountryCode("EE")
        val BY = CountryCode("BY")
        val BG = CountryCode("BG")
        val CZ = CountryCode("CZ")
        val HR = CountryCode("HR")
        val CY = CountryCode("CY")
        val IS = CountryCode("IS")
        val LI = CountryCode("LI")
        val XI = CountryCode("XI")
        val PL = CountryCode("PL")
        val RO = CountryCode("RO")
        val RU = CountryCode("RU")
        val SI = CountryCode("SI")

        private val all = listOf(
            US, CA, IE, GB, DZ, BH, TN, EG, JO, KW, LB, MA,
            OM, QA, TR, AE, FR, PT, MC, BE, LU, DE, NL, NO,
            SE, DK, IT, ES, FI, CH, AT, GR, LT, LV, EE, BY,
            BG, CZ, HR, CY, IS, LI, XI, PL, RO, RU, SI
        )

        /**
         * The country with exactly this two-letter code; throws IllegalArgumentException for an
         * unsupported one, like an enum's valueOf.
         */
        fun valueOf(alpha2: String): CountryCode =
            all.firstOrNull { it.alpha2 == alpha2 }
                ?: throw IllegalArgumentException("No supported country with code $alpha2")

        /**
         * The country used when none is known: the UK, like the SDK's default locale.
         */
        fun defaultCode(): CountryCode = GB

        /**
         * Matches the two-letter code case-insensitively; an unknown code gives the default.
         */
        fun fromString(code: String): CountryCode =
            all.firstOrNull { it.alpha2.equals(code, ignoreCase = true) } ?: defaultCode()
    }
}
