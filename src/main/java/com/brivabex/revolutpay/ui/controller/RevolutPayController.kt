/*
 * Drives the confirmation of one order. startConfirmation first checks that the order token, the
 * merchant public key from RevolutPayConfig, the lifecycle and the result callback are all
 * present, and throws IllegalArgumentException if any is missing. It then fetches the order state
 * asynchronously through OrderStateRepository. On success it starts a PollingTask tied to the
 * lifecycle and opens a confirmation screen chosen by the configured environment. On failure it
 * reports the error to the callback. Subclasses supply the token and lifecycle through the
 * protected setters before calling startConfirmation, and can override onConfirmationReset as a
 * hook.
 */
package com.brivabex.revolutpay.ui.controller

import android.content.ActivityNotFoundException
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import com.brivabex.revolutpay.api.OrderResultCallback
import com.brivabex.revolutpay.api.RevolutPayEnvironment
import com.brivabex.revolutpay.data.OrderStateRepository
import com.brivabex.revolutpay.domain.PaymentSession
import com.brivabex.revolutpay.polling.AndroidScheduler
import com.brivabex.revolutpay.polling.LifecycleProxy
import com.brivabex.revolutpay.polling.PollingTask
import com.brivabex.revolutpay.revolutpay.RevolutPayConfig
import com.brivabex.revolutpay.ui.navigator.CommandNavigator
import com.brivabex.revolutpay.ui.navigator.internal.ConfirmationCommand
import com.brivabex.revolutpay.ui.navigator.internal.ConfirmationTarget
import com.brivabex.revolutpay.utils.SystemUtils
import java.util.concurrent.Executors

public open class RevolutPayController(
  private val context: Context
) {

  private val navigator = CommandNavigator(context)
  private lateinit var orderToken: String
  /**
   * Stays null until a session is created, then holds the poller started for it.
   */
  private var poller: PollingTask? = null
  private lateinit var lifecycle: Lifecycle
  private lateinit var orderResultCallback: OrderResultCallback

  /**
   * The environment is read from RevolutPayConfig at launch time, after the order state has been fetched.
   */
  private fun selectLaunchTarget(sessionToken: String, merchantPublicKey: String, sandboxEnabled: Boolean) {
    // An unset (null) environment is handled the same as MAIN.
    when (RevolutPayConfig.environment) {
      // In the `sandbox` environment the `sandbox` app is used when it is installed,
      // otherwise the `web_view` case is used
      RevolutPayEnvironment.SANDBOX -> launchForInstalledApp(
        sessionToken,
        merchantPublicKey,
        sandboxEnabled
      )
      RevolutPayEnvironment.MAIN, null -> launchRetailApp(sessionToken, merchantPublicKey, sandboxEnabled)
    }
  }

  /**
   * Only ActivityNotFoundException triggers the web view fallback, so any other failure from
   * navigate propagates to the caller.
   */
  private fun launchRetailApp(sessionToken: String, merchantPublicKey: String, sandboxEnabled: Boolean) {
    try {
      navigator.navigate(ConfirmationCommand(ConfirmationTarget.RETAIL_APP, orderToken, sessionToken, merchantPublicKey, sandboxEnabled))
    } catch (e: ActivityNotFoundException) {
      navigator.navigate(ConfirmationCommand(ConfirmationTarget.WEB_VIEW, orderToken, sessionToken, merchantPublicKey, sandboxEnabled))
    }
  }

  /**
   * Unlike the retail path, this asks the package manager up front instead of catching a failed
   * launch.
   */
  private fun launchForInstalledApp(sessionToken: String, merchantPublicKey: String, sandboxEnabled: Boolean) {
    val packageManager = context.packageManager
    val target = if (SystemUtils.isSandboxAppInstalled(packageManager))
      ConfirmationTarget.SANDBOX else ConfirmationTarget.WEB_VIEW

    navigator.navigate(ConfirmationCommand(target, orderToken, sessionToken, merchantPublicKey, sandboxEnabled))
  }

  protected fun attachLifecycle(lifecycle: Lifecycle) {
    this.lifecycle = lifecycle
  }

  protected fun startConfirmation() {
    // Resets before reporting, so the hook has already run when the callback sees the failure.
    fun onError(error: Throwable) {
      onConfirmationReset()
      orderResultCallback.onOrderFailed(error)
    }

    // The checks run in this order, so a missing token is reported before a missing key, lifecycle
    // or callback. Each failing check runs the reset hook and throws before any fetch starts.
    if (!::orderToken.isInitialized) {
      onConfirmationReset()
      throw IllegalArgumentException("Need to call setOrderToken before continuing the confirmation flow")
    }

    val merchantPublicKey = RevolutPayConfig.merchantPublicKey ?: run {
      onConfirmationReset()
      throw IllegalArgumentException("Need to pass non-null [merchantPublicKey] in [RevolutPay.init(...)] function call before continuing the confirmation flow")
    }

    // Read once here, so later config changes do not alter this flow's launch command.
    val sandboxEnabled = RevolutPayConfig.sandboxEnabled

    if (!::lifecycle.isInitialized) {
      onConfirmationReset()
      throw IllegalArgumentException("Need to pass [lifecycle] by calling [attachLifecycle] function call before continuing the confirmation flow")
    }

    if (!::orderResultCallback.isInitialized) {
      onConfirmationReset()
      throw IllegalArgumentException("Need to call [setOrderResultCallback] to receive the result of the order processing")
    }

    // Runs only after the order state fetch succeeds, and only then are the poller and the
    // confirmation screen started.
    fun onSessionCreated(paymentSession: PaymentSession) {
      onConfirmationReset()

      val proxy = LifecycleProxy(lifecycle)
      // Every created session gets new executors and a Handler bound to the main looper, all
      // handed to AndroidScheduler.
      val executor = Executors.newCachedThreadPool()
      val scheduledExecutor = Executors.newSingleThreadScheduledExecutor()

      val scheduler = AndroidScheduler(executor, scheduledExecutor, Handler(Looper.getMainLooper()))

      // Poll results go straight to the callback without calling onConfirmationReset, unlike the
      // fetch error path.
      val poller = PollingTask(
        orderToken = orderToken,
        lifecycleProxy = proxy,
        schedulerService = scheduler,
        onCompletedState = { orderResultCallback.onOrderCompleted() },
        onErrorHappened = { orderResultCallback.onOrderFailed(it) },
        apiService = OrderStateRepository
      )
      // Polling starts before the confirmation screen is launched, so it is already running when
      // that screen opens.
      poller.start()
      this.poller = poller

      selectLaunchTarget(paymentSession.sessionToken, merchantPublicKey, sandboxEnabled)
    }

    // The local functions are passed as references, and the fetch decides which one runs.
    OrderStateRepository.fetchOrderStateAsync(orderToken, ::onSessionCreated, ::onError)
  }

  /**
   * Has an empty default. It is called before each throw in startConfirmation, on fetch failure,
   * and at the start of session creation.
   */
  public open fun onConfirmationReset() {

  }

  public fun setOrderResultCallback(orderResultCallback: OrderResultCallback) {
    this.orderResultCallback = orderResultCallback
  }

  protected fun setOrderToken(orderToken: String) {
    this.orderToken = orderToken
  }

  public interface ConfirmationFlow

}
