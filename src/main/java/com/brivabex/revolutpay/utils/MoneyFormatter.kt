/*
 * Turns a Money amount held in minor units into display text. The amount is divided by ten to the
 * power of the currency's minor units and formatted with a default DecimalFormat. GBP, EUR and USD
 * get a leading symbol; any other currency gets its name after the number.
 */
package com.brivabex.revolutpay.utils

import com.brivabex.revolutpay.api.Currency
import com.brivabex.revolutpay.api.Money
import java.text.DecimalFormat

/**
 * Formatting a [Money] object into human analogous
 */
class MoneyFormatter {

    private var decimalFormat: DecimalFormat = DecimalFormat()

    /**
     * Formats a [Money] object into human analogous
     */
    fun formatMoney(money: Money): String {
        StringBuilder().run {
            // E.g. an amount of 1234 with 2 minor units becomes 12.34 before formatting.
            val realMoney =
                money.amount / Math.pow(10.0, money.currency.minorUnits.toDouble())
            val symbol = currencySymbol(money.currency)
            val text = decimalFormat.format(realMoney)
            symbol?.let { append(it) }
            append(text)
            if (symbol == null) {
                append(" ${money.currency}")
            }
            return toString()
        }
    }

    private fun currencySymbol(currency: Currency): String? {
        return when(currency){
            Currency.GBP -> "£"
            Currency.EUR -> "€"
            Currency.USD -> "$"
            else -> null
        }
    }
}
