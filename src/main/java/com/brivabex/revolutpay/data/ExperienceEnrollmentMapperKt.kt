/*
 * Turns an enrollment response into an ExperienceEnrollment value.
 */
package com.brivabex.revolutpay.data

import com.brivabex.revolutpay.api.ExperienceEnrollment

internal fun ExperienceEnrollmentResponseDto.toExperienceEnrollment() =
    when {
        isEnrolled -> {
            // Only lowercase "a" and "b" match; other or null variants give NOT_ENROLLED despite
            // enrollment.
            when (variant) {
                "a" -> ExperienceEnrollment.VERSION_A
                "b" -> ExperienceEnrollment.VERSION_B
                else -> ExperienceEnrollment.NOT_ENROLLED
            }
        }
        else -> ExperienceEnrollment.NOT_ENROLLED
    }
