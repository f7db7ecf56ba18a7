package com.brivabex.revolutpay.api.params

/**
 * @param day day of the month, 1 to 31
 * @param month month of the year, 1 to 12
 * @param year four-digit year
 */
data class DateOfBirth(
    val day: Int,
    val month: Int,
    val year: Int
)
