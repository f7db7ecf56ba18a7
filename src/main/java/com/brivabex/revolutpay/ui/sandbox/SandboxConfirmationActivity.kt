/*
 * Shows the order token taken from the launching intent's URI and hands confirmation to the
 * presenter. The presenter reports back through OrderView, either with toast messages or by
 * closing this screen and opening the return URL. The presenter's polling is paused and resumed
 * with the activity's lifecycle.
 */
package com.brivabex.revolutpay.ui.sandbox

import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.brivabex.revolutpay.R
import com.brivabex.revolutpay.ui.navigator.CommandNavigator
import com.brivabex.revolutpay.ui.navigator.internal.BrowserCommand

/**
 * Sandbox screen that lets the user confirm or cancel a test order.
 */
class SandboxConfirmationActivity : AppCompatActivity(), SandboxConfirmationPresenter.OrderView {

    /**
     * Lazy, so the presenter, which keeps this activity as its view, is first built when it is
     * first used in onResume.
     */
    private val presenter: SandboxConfirmationPresenter by lazy { SandboxConfirmationPresenter(this) }

    private val navigator = CommandNavigator(this)

    override fun showMessage(text: String) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
    }

    /**
     * Finishes this screen first. A null or empty returnUrl only closes it; any other value is
     * opened as a browser command.
     */
    override fun onConfirmationFinished(returnUrl: String?) {
        finish()
        if (!returnUrl.isNullOrEmpty()) {
            navigator.navigate(BrowserCommand(Uri.parse(returnUrl)))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.f)

        title = "Sandbox Payment Confirmation flow"

        // Both values are query parameters of the launching URI. Each is null when the intent has
        // no data or lacks that parameter.
        val orderToken = intent.data?.getQueryParameter("orderToken")
        val returnUrl = intent.data?.getQueryParameter("returnUrl")
        findViewById<TextView>(R.id.c)!!.text = getString(R.string.a, orderToken)
        findViewById<Button>(R.id.b)!!.setOnClickListener {
            // A missing token is sent as an empty string.
            presenter.submitConfirmation(orderToken ?: "", returnUrl)
        }
        findViewById<Button>(R.id.a)!!.setOnClickListener { finish() }
    }

    override fun onPause() {
        super.onPause()

        presenter.pausePolling()
    }

    override fun onResume() {
        super.onResume()

        presenter.resumePolling()
    }
}
