/*
 * Sends a payment request through payFaraGrija and reports its progress on faraGrijaLiveData. The
 * value goes to loading before the request, then to success or an error built from the reply in
 * onNext, and finally to completed when the stream ends. If the stream fails instead, it ends on
 * the state built by ExceptionServerHandler.
 */
package com.fenritec.repository

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.fenritec.R
import com.fenritec.api.request.PayAutogariRequest
import com.fenritec.api.response.PayAutogariResponse
import com.fenritec.utils.ResourceUtil

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class FaraGrijaRepository @Inject constructor() : QRShopRepoInterface() {

    val faraGrijaLiveData: MutableLiveData<ResourceUtil<PayAutogariResponse>> = MutableLiveData()

    init {
        addLiveData(faraGrijaLiveData)
    }

    fun payFaraGrija(context: Context, request: PayAutogariRequest) {
        faraGrijaLiveData.value = ResourceUtil.loading()

        qrShopApiService.payFaraGrija("payFaraGrija", request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<PayAutogariResponse> {
                // RxJava calls onComplete only after a stream that did not error, so completed
                // replaces the success or error value set in onNext. An observer that becomes
                // active later sees only completed.
                override fun onComplete() {
                    faraGrijaLiveData.value = ResourceUtil.completed()
                }

                override fun onError(e: Throwable) {
                    faraGrijaLiveData.value =
                        ResourceUtil.error(ExceptionServerHandler.handleError(e, context))
                }

                override fun onSubscribe(d: Disposable) = addDisposable(d)

                override fun onNext(response: PayAutogariResponse) {
                    if (response.isSuccessful) {
                        faraGrijaLiveData.value = ResourceUtil.success(response)
                    } else if (response.errorMessage?.isNotEmpty() == true) {
                        // Example: a reply with isSuccessful false and errorMessage null makes the
                        // ?. call yield null. Since null == true is false, the
                        // generic_error_message_code string is used instead.
                        faraGrijaLiveData.value=
                            ResourceUtil.error(response.errorMessage)
                    } else {
                        faraGrijaLiveData.value =
                            ResourceUtil.error(context.resources.getString(R.string.generic_error_message_code))
                    }
                }
            })
    }
}
