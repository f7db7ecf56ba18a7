/*
 * Enrollment request body; Gson serializes the private fields under their snake_case names.
 */
package com.brivabex.revolutpay.data

import com.google.gson.annotations.SerializedName

data class ExperienceEnrollmentRequestDto(
    @SerializedName("experience_id") private val experienceId: String,
    @SerializedName("participation_key") private val participationKey: String
)
