/*
 * Fetches the transport summary from the "summary" endpoint and publishes it through one LiveData.
 * The call runs on the IO scheduler and delivers on the main thread. Each call posts loading, then
 * success or an error message, then completed when the stream finishes normally.
 */
package com.fenritec.repository

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.fenritec.R
import com.fenritec.api.request.TransportRequest
import com.fenritec.api.response.SummaryResponse
import com.fenritec.utils.ResourceUtil
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class TransportSummaryRepository @Inject constructor() : QRShopRepoInterface() {

    /**
     * Passed to addLiveData in init, so the base class tracks it from construction.
     */
    val transportSummaryLiveData = MutableLiveData<ResourceUtil<SummaryResponse>>()

    init {
        addLiveData(transportSummaryLiveData)
    }

    fun getSummaryData(context: Context, request: TransportRequest) {
        // Set synchronously, so the call must come from the main thread.
        transportSummaryLiveData.value = ResourceUtil.loading()
        qrShopApiService.getSummary("summary", request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<SummaryResponse> {
                override fun onSubscribe(d: Disposable) {
                    // The base class can cancel the request through this disposable.
                    addDisposable(d)
                }

                override fun onNext(qrShopResponse: SummaryResponse) {
                    if (qrShopResponse.isSuccessful) {
                        transportSummaryLiveData.value = ResourceUtil.success(qrShopResponse)
                    } else {
                        // A non-empty server message wins; otherwise the generic string resource
                        // is posted.
                        if (qrShopResponse.errorMessage != null && qrShopResponse.errorMessage.isNotEmpty()) {
                            transportSummaryLiveData.value = ResourceUtil.error(qrShopResponse.errorMessage)
                            return
                        }
                        transportSummaryLiveData.value = ResourceUtil.error(
                            context.resources.getString(
                                R.string.generic_error_message_code
                            )
                        )
                    }
                }

                override fun onError(error: Throwable) {
                    // Rx calls no onComplete after onError, so this error remains the final value.
                    transportSummaryLiveData.value =
                        (ResourceUtil.error(ExceptionServerHandler.handleError(error, context)))
                }

                override fun onComplete() {
                    // Follows a success or error from onNext, so observers receive two updates for
                    // one response.
                    transportSummaryLiveData.value = ResourceUtil.completed()
                }
            })
    }
}
