/*
 * Enrollment reply; variant may be null and only matters when enrolled.
 */
package com.brivabex.revolutpay.data

import com.google.gson.annotations.SerializedName

data class ExperienceEnrollmentResponseDto(
    @SerializedName("enrolled") val isEnrolled: Boolean,
    @SerializedName("variant") val variant: String?
)
