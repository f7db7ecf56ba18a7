/*
 * Reports Revolut Pay availability and payment outcomes to the UI through one shared LiveData of
 * RevolutDataModel, which holds a message and a success flag. isRevolutApplicationInstalled posts
 * a failure message only when the Revolut app is not available. payActionRevolut stores the order
 * id in Defaults.INSTANCE, reads back an order token and launches the order. A completed order
 * posts a waiting message with true; a missing token, a failed order or a thrown exception posts
 * an error with false. clearLiveData detaches an owner's observers and resets the value to null.
 */
package com.fenritec.utils.payments

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.brivabex.revolutpay.api.OrderResultCallback
import com.brivabex.revolutpay.api.toRevolutPay
import com.brivabex.revolutpayments.RevolutPayments
import com.fenritec.R
import com.fenritec.api.model.RevolutDataModel

class RevolutPay {
    companion object {
        /**
         * Observers must accept null, since clearLiveData posts it; postValue lets the SDK
         * callbacks update it from any thread.
         */
        val canUseRevolutPay = MutableLiveData<RevolutDataModel>()

        fun clearLiveData(owner: LifecycleOwner) {
            // removeObservers drops only the observers bound to owner.
            if (canUseRevolutPay.hasObservers()) {
                canUseRevolutPay.removeObservers(owner)
            }
            canUseRevolutPay.postValue(null)
        }

        fun isRevolutApplicationInstalled(context: Context): Boolean{
            val result: Boolean = RevolutPayments.toRevolutPay()
                .isAvailable(context)
            if (!result) {
                canUseRevolutPay.postValue(RevolutDataModel(context.resources.getString(R.string.revolut_application_not_installed), false))
            }
            return result
        }

        fun payActionRevolut(activity: AppCompatActivity, orderId: String) {
            with(Defaults.INSTANCE) {
                setOrderId(orderId)

                val orderToken = getOrderToken()
                // A null or blank token stops here with the generic error, and launchOrder is
                // never called.
                if (orderToken.isNullOrBlank()) {
                    canUseRevolutPay.postValue(RevolutDataModel(activity.resources.getString(R.string.home_confirmare_eroare), false))
                } else {
                    try {
                        val revolutPay = RevolutPayments.toRevolutPay()

                        revolutPay.launchOrder(
                            activity,
                            orderToken,
                            activity.lifecycle,
                            object : OrderResultCallback {
                                override fun onOrderCompleted() {
                                    canUseRevolutPay.postValue(RevolutDataModel(activity.resources.getString(R.string.waiting_for_confirmation_revolut), true))
                                }

                                override fun onOrderFailed(throwable: Throwable) {
                                    val error = activity.resources.getString(R.string.home_confirmare_eroare)
                                    // The throwable's own message is shown when it has text;
                                    // otherwise the generic error string is used.
                                    canUseRevolutPay.postValue(RevolutDataModel(if (!throwable.message.isNullOrEmpty()) throwable.message.toString() else error, false))
                                }
                            }
                        )
                    } catch (e: Exception) {
                        val error = activity.resources.getString(R.string.home_confirmare_eroare)
                        canUseRevolutPay.postValue(RevolutDataModel(if (!e.message.isNullOrEmpty()) e.message.toString() else error, false))
                    }
                }
            }
        }
    }
}
