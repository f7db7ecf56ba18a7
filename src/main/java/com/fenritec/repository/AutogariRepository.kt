/*
 * Submits an autogari payment through qrShopApiService and reports its progress in
 * autogariLiveData as a ResourceUtil. The sequence is loading, then success or error, then
 * completed. The request runs on the io scheduler and its callbacks on the main thread. The
 * subscription is passed to the base class through addDisposable, next to the LiveData registered
 * in init.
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

class AutogariRepository @Inject constructor() : QRShopRepoInterface() {

    val autogariLiveData = MutableLiveData<ResourceUtil<PayAutogariResponse>>()

    init {
        addLiveData(autogariLiveData)
    }

    fun payAutogari(context: Context, request: PayAutogariRequest) {
        // Assigned before subscribing and on the calling thread, so this must be called from the
        // main thread.
        autogariLiveData.value = ResourceUtil.loading()
        qrShopApiService.payAutogari("PayAutogari", request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<PayAutogariResponse> {
                override fun onComplete() {
                    autogariLiveData.value = ResourceUtil.completed()
                }

                override fun onError(e: Throwable) {
                    // Transport or HTTP failures end here; ExceptionServerHandler turns the
                    // throwable into the text handed to ResourceUtil.error.
                    autogariLiveData.value = ResourceUtil.error(ExceptionServerHandler.handleError(e, context))
                }

                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }

                override fun onNext(payAutogariResponse: PayAutogariResponse) {
                    // A response that arrives but reports failure is published as an error, not a
                    // success. A missing or empty errorMessage is replaced by
                    // generic_error_message_code.
                    if (payAutogariResponse.isSuccessful()) {
                        autogariLiveData.value = ResourceUtil.success(payAutogariResponse)
                    } else {
                        if (!payAutogariResponse.errorMessage.isNullOrEmpty())
                            autogariLiveData.value = ResourceUtil.error(payAutogariResponse.errorMessage)
                        else
                            autogariLiveData.value =
                                ResourceUtil.error(context.resources.getString(R.string.generic_error_message_code))
                    }
                }
            })
    }
}
