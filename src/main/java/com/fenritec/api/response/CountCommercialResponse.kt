/*
 * Adds no fields: this reply is read only for the inherited Message status.
 */
package com.fenritec.api.response

import com.fenritec.api.model.Message

class CountCommercialResponse(success: Boolean, message: String?) : Message(success, message)
