package com.brivabex.revolutpay.api

/**
 * Which variant of the promo banner the participant is enrolled in.
 */
enum class ExperienceEnrollment {
    NOT_ENROLLED,
    VERSION_A,
    VERSION_B
}
