/*
 * Holds the tokens, public key and shipping flag for a payment confirmation, plus the screen that
 * shows it.
 */
package com.brivabex.revolutpay.ui.navigator.internal

import kotlinx.parcelize.Parcelize

@Parcelize
internal data class ConfirmationCommand(
    val destination: ConfirmationTarget,
    val token: String,
    val sessionToken: String,
    val publicKey: String,
    val requestShipping: Boolean
) : NavigationCommand()
