/*
 * Sends a SaveAccountInfoEmoneyRequest to the server and reports the result through
 * saveAccountForEmoneyLiveData. It uses the same loading, success-or-error, completed sequence as
 * the other repositories. The observer's callbacks appear in RxJava's call order: onSubscribe,
 * then onNext, then onError or onComplete.
 */
package com.fenritec.repository

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.fenritec.R
import com.fenritec.api.model.Message
import com.fenritec.api.request.SaveAccountInfoEmoneyRequest
import com.fenritec.utils.ResourceUtil
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class SaveAccountForEmoney @Inject constructor() : QRShopRepoInterface() {
    /**
     * Registered in init so releaseSubscriptions removes the owner's observers from it.
     */
    val saveAccountForEmoneyLiveData: MutableLiveData<ResourceUtil<Message>> = MutableLiveData()

    init {
        addLiveData(saveAccountForEmoneyLiveData)
    }

    fun saveAccountInfo(context: Context, request: SaveAccountInfoEmoneyRequest) {
        // Set with setValue before subscribing, so the caller must be on the main thread.
        saveAccountForEmoneyLiveData.setValue(ResourceUtil.loading())
        qrShopApiService.saveAccountInfoEmoney("addPersonalData", request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Message> {
                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }

                // A response with isSuccessful set becomes success, and every other response
                // becomes an error state.
                override fun onNext(response: Message) {
                    if (response.isSuccessful) {
                        saveAccountForEmoneyLiveData.setValue(ResourceUtil.success(response))
                    } else {
                        if (response.errorMessage != null && response.errorMessage!!.isNotEmpty()) {
                            saveAccountForEmoneyLiveData.setValue(ResourceUtil.error(response.errorMessage))
                        } else {
                            // A missing or empty server message falls back to
                            // generic_error_load_dataset.
                            saveAccountForEmoneyLiveData.setValue(ResourceUtil.error(context.resources.getString(R.string.generic_error_load_dataset)))
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    saveAccountForEmoneyLiveData.setValue(ResourceUtil.error(ExceptionServerHandler.handleError(e, context)))
                }

                // This overwrites the success or error state from onNext, so observers must take
                // the data they need when that state arrives.
                override fun onComplete() {
                    saveAccountForEmoneyLiveData.setValue(ResourceUtil.completed())
                }
            })
    }
}
