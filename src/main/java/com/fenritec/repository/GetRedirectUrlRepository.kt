/*
 * Asks the server for a redirect URL for a SocialCategoryRequest and reports the result on
 * getRedirectUrlLiveData. The call runs on the io scheduler and its callbacks run on the main
 * thread. There, onNext maps the reply to success or an error message, and onComplete or onError
 * closes the sequence.
 */
package com.fenritec.repository

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.fenritec.R
import com.fenritec.api.request.SocialCategoryRequest
import com.fenritec.api.response.SocialCategoryResponse
import com.fenritec.utils.ResourceUtil

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class GetRedirectUrlRepository @Inject constructor() : QRShopRepoInterface() {

    val getRedirectUrlLiveData: MutableLiveData<ResourceUtil<SocialCategoryResponse>> =
        MutableLiveData()

    init {
        addLiveData(getRedirectUrlLiveData)
    }

    /**
     * Loading is posted synchronously before subscribing, so observers see it before any response
     * state.
     */
    fun getRedirectUrl(context: Context, request: SocialCategoryRequest) {
        getRedirectUrlLiveData.value = ResourceUtil.loading()

        qrShopApiService.getServerRedirectUrl("serverOpenUrl", request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<SocialCategoryResponse> {
                override fun onComplete() {
                    getRedirectUrlLiveData.value = ResourceUtil.completed()
                }

                // After onError, RxJava makes no onComplete call, so the handled error message
                // stays as the final value.
                override fun onError(e: Throwable) {
                    getRedirectUrlLiveData.value =
                        ResourceUtil.error(ExceptionServerHandler.handleError(e, context))
                }

                override fun onSubscribe(d: Disposable) = addDisposable(d)

                override fun onNext(response: SocialCategoryResponse) {
                    if (response.isSuccessful) {
                        getRedirectUrlLiveData.value = ResourceUtil.success(response)
                    } else if (response.errorMessage?.isNotEmpty() == true) {
                        getRedirectUrlLiveData.value = ResourceUtil.error(response.errorMessage)
                    } else {
                        // Falls back to generic_error_message_code when the reply fails with an
                        // empty or null errorMessage.
                        getRedirectUrlLiveData.value =
                            ResourceUtil.error(context.resources.getString(R.string.generic_error_message_code))
                    }
                }
            })
    }
}
