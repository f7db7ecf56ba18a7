/*
 * Performs two independent 24Pay calls, an info lookup and a payment, each with its own LiveData
 * of ResourceUtil states. Both methods follow the same path. They set loading on the main thread,
 * subscribe to the qrShopApiService call on the io scheduler and handle the callbacks on the main
 * thread. There a successful response becomes success, a rejected one becomes error with its
 * message or a generic string, and the stream's end becomes completed. Both LiveData objects go to
 * addLiveData in the initializer, and every subscription's Disposable goes to addDisposable.
 */
package com.fenritec.repository

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.fenritec.R
import com.fenritec.api.request.InfoPayBy24PayRequest
import com.fenritec.api.request.PayBy24PayRequest
import com.fenritec.api.response.InfoPayBy24PayResponse
import com.fenritec.api.response.PayBy24PayResponse
import com.fenritec.utils.ResourceUtil

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

/**
 * PayBy24Pay Info and Pay repository.
 *
 * @property payBy24PayLiveData live data response, that holds the state of PayBy24Pay response, and updates UI accordingly
 * @property infoPayBy24PayLiveData live data response, that holds the state InfoPayBy24Pay response, and updates UI accordingly
 */
class PayBy24PayRepository @Inject constructor() : QRShopRepoInterface() {

    /**
     * Written only by payBy24Pay, so a payment's state never mixes with info results.
     */
    val payBy24PayLiveData = MutableLiveData<ResourceUtil<PayBy24PayResponse>>()
    /**
     * Written only by infoPayBy24Pay; the two methods can run at the same time without touching
     * each other's state.
     */
    val infoPayBy24PayLiveData = MutableLiveData<ResourceUtil<InfoPayBy24PayResponse>>()

    /**
     * Both fields are declared above this block, so they are already initialized when it passes
     * them on.
     */
    init {
        addLiveData(payBy24PayLiveData)
        addLiveData(infoPayBy24PayLiveData)
    }

    /**
     * call to get PayBy24 Info
     *
     * @param context context of application
     * @param request request object
     */
    fun infoPayBy24Pay(context: Context, request: InfoPayBy24PayRequest) {
        // Requires the main thread, as does any LiveData.setValue. Observers see loading before
        // the network call begins.
        infoPayBy24PayLiveData.setValue(ResourceUtil.loading())

        // The string argument and the request are handed to the service unchanged. subscribeOn
        // moves the call to the io scheduler, and observeOn brings every callback back to the main
        // thread.
        qrShopApiService.infoPayBy24Pay(
            "infoPayby24pay",
            request
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :
                Observer<InfoPayBy24PayResponse> {
                // Reached only after a normal end of the stream, never after onError. A success is
                // therefore followed by completed.
                override fun onComplete() {
                    infoPayBy24PayLiveData.setValue(ResourceUtil.completed())
                }

                override fun onError(e: Throwable) {
                    infoPayBy24PayLiveData.setValue(
                        ResourceUtil.error(
                            ExceptionServerHandler.handleError(
                                e,
                                context
                            )
                        )
                    )
                }

                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }

                // isSuccessful picks the branch. Example: false with errorMessage "" shows
                // generic_error_message_code, while false with a non-empty message shows that
                // message.
                override fun onNext(t: InfoPayBy24PayResponse) {
                    if (t.isSuccessful) {
                        infoPayBy24PayLiveData.setValue(ResourceUtil.success(t))
                    } else {
                        if (!t.errorMessage.isNullOrEmpty()) {
                            infoPayBy24PayLiveData.setValue(ResourceUtil.error(t.errorMessage))
                        } else {
                            infoPayBy24PayLiveData.setValue(
                                ResourceUtil.error(
                                    context.resources.getString(R.string.generic_error_message_code)
                                )
                            )
                        }
                    }
                }
            })
    }

    /**
     * call to perform PayBy24Pay
     *
     * @param context context of application
     * @param request request object
     */
    fun payBy24Pay(context: Context, request: PayBy24PayRequest) {
        // Same main-thread precondition as infoPayBy24Pay, applied to the payment state.
        payBy24PayLiveData.setValue(ResourceUtil.loading())

        qrShopApiService.payBy24Pay(
            "PayBy24Pay",
            request
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :
                Observer<PayBy24PayResponse> {
                override fun onComplete() {
                    payBy24PayLiveData.setValue(ResourceUtil.completed())
                }

                // ExceptionServerHandler.handleError turns the Throwable into the error value
                // using context. The context is therefore held by this observer until the request
                // finishes.
                override fun onError(e: Throwable) {
                    payBy24PayLiveData.setValue(
                        ResourceUtil.error(
                            ExceptionServerHandler.handleError(
                                e,
                                context
                            )
                        )
                    )
                }

                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }

                // The response's own isSuccessful flag decides between success and error. A
                // received response can still become an error state.
                override fun onNext(t: PayBy24PayResponse) {
                    if (t.isSuccessful) {
                        payBy24PayLiveData.setValue(ResourceUtil.success(t))
                    } else {
                        if (!t.errorMessage.isNullOrEmpty()) {
                            payBy24PayLiveData.setValue(ResourceUtil.error(t.errorMessage))
                        } else {
                            payBy24PayLiveData.setValue(
                                ResourceUtil.error(
                                    context.resources.getString(R.string.generic_error_message_code)
                                )
                            )
                        }
                    }
                }
            })
    }
}
