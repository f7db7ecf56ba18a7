/*
 * Pairs an optional message text with a required status flag.
 */
package com.fenritec.api.model

class RevolutDataModel(
    var revolutMessageInfo: String? = null,
    var revolutStatus: Boolean
)
