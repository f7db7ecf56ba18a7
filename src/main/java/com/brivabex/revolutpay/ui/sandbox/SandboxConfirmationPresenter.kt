/*
 * Confirms a sandbox order with two blocking network calls run on the poller. The first call
 * authenticates the order token, and the second accepts the payment using the token from the first
 * call's response. Failure and success messages reach the OrderView through poller.execute. On
 * success, onConfirmationFinished is also posted to the main looper. The activity calls
 * pausePolling and resumePolling from its lifecycle.
 */
package com.brivabex.revolutpay.ui.sandbox

import android.os.Handler
import android.os.Looper
import com.brivabex.revolutpay.data.sandbox.models.AuthenticateRequest
import com.brivabex.revolutpay.data.sandbox.models.AuthenticateResponse
import com.brivabex.revolutpay.factory.sandbox.SandboxServiceHolder
import com.brivabex.revolutpay.polling.AndroidScheduler
import com.brivabex.revolutpay.polling.Poller
import retrofit2.Response
import java.util.concurrent.Executors

class SandboxConfirmationPresenter(private val view: OrderView) {

    private val poller: Poller

    init {
        poller = AndroidScheduler(
            Executors.newCachedThreadPool(),
            Executors.newSingleThreadScheduledExecutor(),
            Handler(Looper.getMainLooper())
        )
    }

    fun pausePolling() {
        poller.pause()
    }

    fun resumePolling() {
        poller.resume()
    }

    /**
     * Returns whatever poller.submit returns. Both Retrofit calls use execute(), so they block the
     * thread that runs this block.
     */
    fun submitConfirmation(orderToken: String, returnUrl: String?): Boolean {
        return poller.submit {
            val fetchResponse = fetchOrder(orderToken)

            // A response outside 2xx stops here, so acceptance is never attempted for an order
            // that failed authentication.
            if (!fetchResponse.isSuccessful) {
                poller.execute {
                    view.showMessage("Error happened while confirming the order")
                }
                return@submit
            }

            // A null body gives a null argument here, which confirmOrder turns into an empty
            // token.
            val confirmResponse = confirmOrder(fetchResponse.body() as AuthenticateResponse?)

            if (!confirmResponse.isSuccessful) {
                poller.execute {
                    view.showMessage("Error happened while confirming the order")
                }
                return@submit
            }

            poller.execute {
                view.showMessage("Payment confirmed, proceeding back to the Order screen")
            }
            // Posted straight to the main looper, so finishing the activity and opening the
            // browser run on the UI thread.
            Handler(Looper.getMainLooper()).post { view.onConfirmationFinished(returnUrl) }
        }
    }

    private fun confirmOrder(fetchResponse: AuthenticateResponse?): Response<*> {
        // Accepts using the token from the authenticate response, not the caller's order token. A
        // null response or token becomes an empty string.
        val orderToken = fetchResponse?.token ?: ""
        val confirmCall = SandboxServiceHolder
            .sandboxService
            .acceptRevPayment(orderToken, "application/json", "application/json")
        return confirmCall.execute()
    }

    private fun fetchOrder(orderToken: String): Response<*> {
        val fetchCall = SandboxServiceHolder
            .sandboxService
            .authenticateWithRevolut(
                orderToken,
                "application/json",
                "application/json",
                AuthenticateRequest(24, 2560, 1440)
            )
        return fetchCall.execute()
    }

    interface OrderView {
        fun showMessage(text: String)
        fun onConfirmationFinished(returnUrl: String?)
    }
}
