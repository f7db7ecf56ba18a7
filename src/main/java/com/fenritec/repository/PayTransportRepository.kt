/*
 * Sends a transport payment through qrShopApiService.payTicket and tracks it in
 * payTransportLiveData as ResourceUtil states. payTransport sets loading, runs the call on the io
 * scheduler and handles the callbacks on the main thread. A BiletResponse becomes success when
 * isSuccessful holds, and error otherwise. Exceptions go through ExceptionServerHandler, and the
 * stream's end becomes completed. The LiveData is handed to addLiveData on construction, and each
 * subscription's Disposable goes to addDisposable.
 */
package com.fenritec.repository

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.fenritec.R
import com.fenritec.api.request.PayTransportRequest
import com.fenritec.api.response.BiletResponse
import com.fenritec.utils.ResourceUtil

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

/**
 * Pay Transport repository
 *
 * @property payTransportLiveData live data response, that holds the state of PayTransport response, and updates UI accordingly
 */
class PayTransportRepository @Inject constructor() : QRShopRepoInterface() {

    /**
     * Holds the latest state of the most recent payTransport result. Several calls all write here.
     */
    val payTransportLiveData = MutableLiveData<ResourceUtil<BiletResponse>>()

    init {
        addLiveData(payTransportLiveData)
    }

    /**
     * Pay Transport
     *
     * @param context context of application
     * @param request request object
     */
    fun payTransport(context: Context, request: PayTransportRequest) {
        // Runs synchronously on the caller's thread, so payTransport must be called from the main
        // thread.
        payTransportLiveData.setValue(ResourceUtil.loading())

        qrShopApiService.payTicket(
            "payTicket",
            request
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :
                Observer<BiletResponse> {
                override fun onComplete() {
                    payTransportLiveData.setValue(ResourceUtil.completed())
                }

                // A thrown error ends the stream without onComplete, leaving the handled error as
                // the final state.
                override fun onError(e: Throwable) {
                    payTransportLiveData.setValue(
                        ResourceUtil.error(
                            ExceptionServerHandler.handleError(
                                e,
                                context
                            )
                        )
                    )
                }

                // Called before onNext or any terminal event, so the Disposable is registered as
                // soon as the subscription exists.
                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }

                override fun onNext(t: BiletResponse) {
                    if (t.isSuccessful) {
                        payTransportLiveData.setValue(ResourceUtil.success(t))
                    } else {
                        // Example: isSuccessful false and errorMessage null gives the
                        // generic_error_message_code string, while a non-empty errorMessage is
                        // shown as is.
                        if (!t.errorMessage.isNullOrEmpty()) {
                            payTransportLiveData.setValue(ResourceUtil.error(t.errorMessage))
                        } else {
                            payTransportLiveData.setValue(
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
