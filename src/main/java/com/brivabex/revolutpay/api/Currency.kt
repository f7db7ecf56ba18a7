/*
 * Enumerates the supported currencies, each tagged with its number of minor-unit digits; most use
 * two.
 */
package com.brivabex.revolutpay.api

// List of supported currencies
enum class Currency(val minorUnits: Int) {
    AED(2),
    AUD(2),
    BGN(2),
    CAD(2),
    CHF(2),
    CZK(2),
    DKK(2),
    EUR(2),
    GBP(2),
    HKD(2),
    HUF(2),
    ILS(2),
    /**
     * JPY and OTHER are the only zero-digit entries.
     */
    JPY(0),
    MXN(2),
    NOK(2),
    NZD(2),
    PLN(2),
    QAR(2),
    RON(2),
    RUB(2),
    SAR(2),
    SEK(2),
    SGD(2),
    THB(2),
    TRY(2),
    USD(2),
    ZAR(2),
    OTHER(0)
}
