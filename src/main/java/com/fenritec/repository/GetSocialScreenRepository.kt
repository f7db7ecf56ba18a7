/*
 * Fetches the social category screen data and publishes it on socialCategoryLiveData. It takes the
 * same request type as the redirect lookup but makes a getSocialCategoryScreen call. The state
 * moves from loading to success or error in onNext, then to completed. A failure signalled through
 * onError goes to ExceptionServerHandler.handleError with the given context instead.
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

class GetSocialScreenRepository @Inject constructor() : QRShopRepoInterface() {

    /**
     * Holds ResourceUtil states rather than the bare response, so observers can tell loading,
     * success, error and completed apart.
     */
    val socialCategoryLiveData: MutableLiveData<ResourceUtil<SocialCategoryResponse>> = MutableLiveData()

    init {
        addLiveData(socialCategoryLiveData)
    }

    fun getSocialCategory(context: Context, request: SocialCategoryRequest) {
        socialCategoryLiveData.value = ResourceUtil.loading()

        qrShopApiService.getSocialScreen("getSocialCategoryScreen", request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<SocialCategoryResponse> {
                override fun onComplete() {
                    socialCategoryLiveData.value = ResourceUtil.completed()
                }

                override fun onError(e: Throwable) {
                    socialCategoryLiveData.value = ResourceUtil.error(ExceptionServerHandler.handleError(e, context))
                }

                // RxJava calls onSubscribe before any other callback, so the Disposable is handed
                // to addDisposable before a response can arrive.
                override fun onSubscribe(d: Disposable) = addDisposable(d)

                override fun onNext(response: SocialCategoryResponse) {
                    // Only isSuccessful decides success. The response's other content is passed
                    // through unchecked.
                    if (response.isSuccessful) {
                        socialCategoryLiveData.value = ResourceUtil.success(response)
                    } else if (response.errorMessage?.isNotEmpty() == true) {
                        socialCategoryLiveData.value = ResourceUtil.error(response.errorMessage)
                    } else {
                        socialCategoryLiveData.value = ResourceUtil.error(context.resources.getString(R.string.generic_error_message_code))
                    }
                }
            })
    }
}
