/*
 * Checks the account data linked to a session and reports the result through
 * checkAccountInfoEmoneyLiveData. The value moves from loading to success or error, and then to
 * completed. The request goes through qrShopApiService on the io scheduler, with callbacks
 * switched to the main thread so they can set the LiveData value. The subscription is registered
 * with the base class through addDisposable.
 */
package com.fenritec.repository

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.fenritec.R
import com.fenritec.api.model.Session
import com.fenritec.api.response.CheckAccountEmoneyResponse
import com.fenritec.utils.ResourceUtil
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class CheckAccountForEmoney @Inject constructor() : QRShopRepoInterface() {

    /**
     * Registered with the base class in init. Every call to checkAccountInfo reuses this single
     * LiveData, so overlapping calls publish into the same value.
     */
    val checkAccountInfoEmoneyLiveData = MutableLiveData<ResourceUtil<CheckAccountEmoneyResponse>>()

    init {
        addLiveData(checkAccountInfoEmoneyLiveData)
    }

    fun checkAccountInfo(context: Context, session: Session) {
        checkAccountInfoEmoneyLiveData.value = ResourceUtil.loading()
        // The Session object itself is sent as the request body, with a fixed string literal as
        // the first argument.
        qrShopApiService.checkAccountInfoEmoney("checkPersonalData", session)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<CheckAccountEmoneyResponse> {
                    override fun onComplete() {
                        checkAccountInfoEmoneyLiveData.value = ResourceUtil.completed()
                    }

                    override fun onError(e: Throwable) {
                        checkAccountInfoEmoneyLiveData.value = ResourceUtil.error(ExceptionServerHandler.handleError(e, context))
                    }

                    override fun onSubscribe(d: Disposable) {
                        // RxJava calls onSubscribe before any other callback, so the disposable is
                        // registered even if the request fails at once.
                        addDisposable(d)
                    }

                    override fun onNext(checkAccountEmoneyResponse: CheckAccountEmoneyResponse) {
                        if (checkAccountEmoneyResponse.isSuccessful()) {
                            checkAccountInfoEmoneyLiveData.value = ResourceUtil.success(checkAccountEmoneyResponse)
                        } else {
                            // A null or empty errorMessage both fall back to
                            // generic_error_load_dataset, so the error state always carries text.
                            if (!checkAccountEmoneyResponse.errorMessage.isNullOrEmpty())
                                checkAccountInfoEmoneyLiveData.value = ResourceUtil.error(checkAccountEmoneyResponse.errorMessage)
                            else
                                checkAccountInfoEmoneyLiveData.value = ResourceUtil.error(context.resources.getString(R.string.generic_error_load_dataset))
                        }
                    }
                })
    }
}
