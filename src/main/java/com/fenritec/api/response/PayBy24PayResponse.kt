/*
 * Adds no fields; the payment outcome is Message's success and message alone.
 */
package com.fenritec.api.response

import com.fenritec.api.model.Message

class PayBy24PayResponse(
    success: Boolean, message: String?
) : Message(success, message)
