/*
 * Payment reply that carries only Message's success and message state.
 */
package com.fenritec.api.response

import com.fenritec.api.model.Message

class PayAutogariResponse(
    success: Boolean, message: String?
) : Message(success, message)
