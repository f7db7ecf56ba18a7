package com.brivabex.revolutpay.data

import com.brivabex.revolutpay.api.Currency
import com.brivabex.revolutpay.api.Money

// Currency codes without a matching enum constant map to Currency.OTHER.
internal fun MoneyDto.toMoney() =
    Money(amount, runCatching { Currency.valueOf(currency) }.getOrDefault(Currency.OTHER))
