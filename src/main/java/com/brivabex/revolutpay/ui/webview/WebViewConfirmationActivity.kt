/*
 * Shows a web confirmation page inside a WebView and closes the screen once the page navigates
 * back to the return address. onCreate reads both URLs from the intent extras and finishes at once
 * if either is missing. loadConfirmationPage enables JavaScript and DOM storage, installs a
 * ReturnUrlClient and loads the page. The client compares each navigation's scheme and host with
 * the return URL and finishes the activity on a match.
 */
package com.brivabex.revolutpay.ui.webview

import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.brivabex.revolutpay.R

class WebViewConfirmationActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.g)
        val confirmationUrl = intent.extras?.getString(CONFIRMATION_URL_PARAM)
        val returnUrl = intent.extras?.getString(RETURN_URL_PARAM)
        if (confirmationUrl != null && returnUrl != null) {
            loadConfirmationPage(confirmationUrl, returnUrl)
        } else {
            finish()
        }
    }

    private fun createReturnClient(returnUrl: String?): ReturnUrlClient {
        return ReturnUrlClient(returnUrl, this)
    }

    private fun loadConfirmationPage(confirmationUrl: String, returnUrl: String?) {
        findViewById<WebView>(R.id.k)!!.let {
            it.settings.javaScriptEnabled = true
            it.settings.domStorageEnabled = true
            it.isFocusable = true
            it.isFocusableInTouchMode = true
            // The client is set before loadUrl so that navigations starting from the first page
            // already pass through it.
            it.webViewClient = createReturnClient(returnUrl)
            it.loadUrl(confirmationUrl)
        }
    }

    class ReturnUrlClient(
        private val returnUrl: String?,
        private val activity: WebViewConfirmationActivity,
    ) : WebViewClient() {
        // Closes the screen as soon as the page navigates to the return URL's scheme and host.
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            return returnUrl?.let { returnUrl ->
                url?.let {
                    val originReturnUri = Uri.parse(returnUrl)
                    val currentUri = Uri.parse(it)
                    if (originReturnUri.matchesOrigin(currentUri)) {
                        activity.finish()
                        true
                    } else {
                        false
                    }
                }
            } ?: false
        }

        private fun Uri.matchesOrigin(with: Uri): Boolean {
            // A missing host or scheme never counts as a match, so two host-less URIs do not close
            // the screen.
            return host != null && host == with.host && scheme != null && scheme == with.scheme

        }
    }

    companion object {
        const val CONFIRMATION_URL_PARAM = "CONFIRMATION_URL_PARAM"
        const val RETURN_URL_PARAM = "RETURN_URL_PARAM"
    }
}
