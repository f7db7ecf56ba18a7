/*
 * Function object that maps an enrollment response to an enrollment value, falling back to
 * NOT_ENROLLED when the response is null.
 */
package com.brivabex.revolutpay.data.repository

import com.brivabex.revolutpay.api.ExperienceEnrollment
import com.brivabex.revolutpay.data.ExperienceEnrollmentResponseDto
import com.brivabex.revolutpay.data.toExperienceEnrollment

internal object EnrollmentResponseMapper : Function1<ExperienceEnrollmentResponseDto?, ExperienceEnrollment> {

    override fun invoke(response: ExperienceEnrollmentResponseDto?): ExperienceEnrollment =
        response?.toExperienceEnrollment() ?: ExperienceEnrollment.NOT_ENROLLED

}
