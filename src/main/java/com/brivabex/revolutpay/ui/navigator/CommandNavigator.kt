/*
 * Turns parcelable navigation commands into Android intents and starts them from a weakly held
 * context. navigate picks the thread, dispatchCommand branches on the command's subtype, and each
 * handler builds one intent and calls startActivity. Confirmation commands first build a payment
 * URI from their tokens, public key, shipping flag and locale language, then send it to a web
 * view, a sandbox screen or a named package.
 */
package com.brivabex.revolutpay.ui.navigator

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.brivabex.revolutpay.ext.withExtras
import com.brivabex.revolutpay.ext.withFlags
import com.brivabex.revolutpay.ext.withPackage
import com.brivabex.revolutpay.ext.withParcelableExtra
import com.brivabex.revolutpay.revolutpay.RevolutPayConfig
import com.brivabex.revolutpay.ui.navigator.internal.ActivityNavigateCommand
import com.brivabex.revolutpay.ui.navigator.internal.BrowserCommand
import com.brivabex.revolutpay.ui.navigator.internal.ConfirmationCommand
import com.brivabex.revolutpay.ui.navigator.internal.ConfirmationTarget
import com.brivabex.revolutpay.ui.navigator.internal.ExplicitActivityDestination
import com.brivabex.revolutpay.ui.navigator.internal.NavigationCommand
import com.brivabex.revolutpay.ui.sandbox.SandboxConfirmationActivity
import com.brivabex.revolutpay.ui.utils.RevolutPayUrlBuilder
import com.brivabex.revolutpay.ui.webview.WebViewConfirmationActivity
import com.brivabex.revolutpay.utils.SystemUtils.getLocale
import java.lang.ref.WeakReference

internal class CommandNavigator(context: Context) {

    /**
     * Held weakly so that a navigator which outlives its screen does not stop that context from
     * being garbage collected.
     */
    private val contextRef = WeakReference(context)

    fun navigate(command: NavigationCommand) {
        // Once the context has been collected, the command is dropped with no error or feedback.
        val context = contextRef.get() ?: return
        // An Activity context runs the navigation on its UI thread
        when (val activity = context as? Activity) {
            // Other contexts, such as the application context, dispatch straight away on the
            // calling thread.
            null -> dispatchCommand(context, command)
            else -> activity.runOnUiThread { dispatchCommand(context, command) }
        }
    }

    private fun dispatchCommand(context: Context, command: NavigationCommand) {
        when (command) {
            is BrowserCommand -> handleBrowserCommand(context, command)
            is ActivityNavigateCommand -> handleActivityCommand(context, command)
            is ConfirmationCommand -> handleConfirmationCommand(context, command)
        }
    }

    private fun handleConfirmationCommand(context: Context, command: ConfirmationCommand) {
        // The language is read from the context's locale at the moment of navigation, so the page
        // follows the current device language.
        val uri = RevolutPayUrlBuilder.buildUri(
            orderToken = command.token,
            sessionToken = command.sessionToken,
            publicKey = command.publicKey,
            requestShipping = command.requestShipping,
            language = context.getLocale().language
        )
        context.startActivity(
            when (command.destination) {
                // The web view receives both the built URI and the configured return URI as
                // strings under fixed keys.
                ConfirmationTarget.WEB_VIEW -> Intent(context, WebViewConfirmationActivity::class.java)
                    .withExtras(
                        mapOf(
                            "CONFIRMATION_URL_PARAM" to uri.toString(),
                            "RETURN_URL_PARAM" to RevolutPayConfig.returnUri.toString()
                        )
                    )
                // Sandbox uses an explicit component but still carries ACTION_VIEW and the URI as
                // intent data.
                ConfirmationTarget.SANDBOX -> Intent(
                    Intent.ACTION_VIEW,
                    uri,
                    context,
                    SandboxConfirmationActivity::class.java
                )
                // This is an implicit view intent for the URI, passed through withPackage with the
                // package string.
                ConfirmationTarget.RETAIL_APP -> Intent(Intent.ACTION_VIEW, uri)
                    .withPackage("com.brivabex.revolut")
            }
        )
    }

    private fun handleActivityCommand(context: Context, command: ActivityNavigateCommand) {
        // Flags, then the optional config parcelable under configName, then the extras map are
        // applied to the explicit intent.
        val intent =
            when (val destination = command.destination) {
                is ExplicitActivityDestination -> Intent(context, destination.clazz)
            }
                .withFlags(command.flags)
                .withParcelableExtra(command.configName, command.config)
                .withExtras(command.extras)
        context.startActivity(intent)
    }

    private fun handleBrowserCommand(context: Context, command: BrowserCommand) {
        context.startActivity(Intent(Intent.ACTION_VIEW, command.uri))
    }
}
