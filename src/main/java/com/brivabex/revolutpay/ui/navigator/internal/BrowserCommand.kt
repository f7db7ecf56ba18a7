/*
 * Asks the navigator to open a URI with a plain view intent.
 */
package com.brivabex.revolutpay.ui.navigator.internal

import android.net.Uri
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class BrowserCommand(val uri: Uri) : NavigationCommand()
