/*
 * Implements RevolutPayRepository on top of SandboxRevolutPayService, which it receives through
 * its constructor.
 */
package com.brivabex.revolutpay.data.sandbox

internal class SandboxRevolutPayRepository(
    private val sandboxRevolutPayService: SandboxRevolutPayService
) : RevolutPayRepository {

}
