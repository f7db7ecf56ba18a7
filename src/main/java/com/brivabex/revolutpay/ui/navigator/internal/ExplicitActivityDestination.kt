/*
 * Names an activity by its class, so the navigator can build an explicit intent.
 */
package com.brivabex.revolutpay.ui.navigator.internal

import kotlinx.parcelize.Parcelize

@Parcelize
internal data class ExplicitActivityDestination(val clazz: Class<*>) : Destination()
