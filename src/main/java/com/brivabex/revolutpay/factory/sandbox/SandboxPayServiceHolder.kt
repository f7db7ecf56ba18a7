/*
 * Lazily builds one sandbox repository on the shared sandbox Retrofit service.
 */
package com.brivabex.revolutpay.factory.sandbox

import com.brivabex.revolutpay.data.sandbox.SandboxRevolutPayRepository

internal object SandboxPayServiceHolder {

    val payService by lazy { SandboxRevolutPayRepository(SandboxServiceHolder.sandboxService) }
}
