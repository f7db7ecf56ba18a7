package com.brivabex.revolutpay.api.params

import com.brivabex.revolutpay.domain.model.CountryCode

/**
 * @param firstName defines the first name of the customer
 * @param lastName defines the last name of the customer
 * @param email defines the email of the customer
 * @param dateOfBirth defines the date of birth of the customer
 * @param countryCode defines the country code of the customer
 * @param phone defines the phone number of the customer, in international format (+ and digits)
 */
class Customer(
    private val firstName: String?,
    private val lastName: String?,
    private val email: String?,
    private val dateOfBirth: DateOfBirth?,
    private val countryCode: CountryCode?,
    val phone: String? = null
) {
    /**
     * First and last name joined by a space; null when both are missing or blank.
     */
    val name: String?
        get() = listOfNotNull(firstName, lastName)
            .filter { it.isNotBlank() }
            .joinToString(" ")
            .ifEmpty { null }

    /**
     * Fields are private with Java-style getters, and any of them may be null. This is a plain
     * class, so it has no copy(), and equals compares identity.
     */
    fun getCountryCode(): CountryCode? {
        return countryCode
    }

    fun getDateOfBirth(): DateOfBirth? {
        return dateOfBirth
    }

    fun getLastName(): String? {
        return lastName
    }

    fun getFirstName(): String? {
        return firstName
    }

    fun getEmail(): String? {
        return email
    }
}
