/*
 * Sends an account update to the API on an IO thread and reports its progress through
 * updateAccountLiveData. The states arrive in this order: loading first, then success or an error,
 * then completed. Results are delivered on the main thread. Only a response the server marks
 * successful writes the new account into GlobalData.
 */
package com.fenritec.repository

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.fenritec.GlobalData
import com.fenritec.R
import com.fenritec.api.model.Message
import com.fenritec.api.request.UpdateAccountRequest
import com.fenritec.utils.ResourceUtil
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class UpdateMyAccountRepository @Inject constructor() : QRShopRepoInterface() {

    val updateAccountLiveData = MutableLiveData<ResourceUtil<Message>>()

    init {
        addLiveData(updateAccountLiveData)
    }

    fun updateMyAccount(context: Context, request: UpdateAccountRequest) {
        // This is set synchronously before the request starts, so the method has to be called on
        // the main thread, where the LiveData setter may run.
        updateAccountLiveData.value = ResourceUtil.loading()

        qrShopApiService.updateAccountData("updateMyAccount", request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Message> {
                // RxJava calls this after onNext, so a success or server-error value is
                // immediately followed by completed, while onError ends the stream without it.
                override fun onComplete() {
                    updateAccountLiveData.value = ResourceUtil.completed()
                }

                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }

                override fun onNext(response: Message) {
                    if (response.isSuccessful) {
                        // This runs only when the server reports success, so a rejected update
                        // leaves the globally held account unchanged.
                        GlobalData.getMyAccountDataResponse().account = request.account
                        updateAccountLiveData.value = ResourceUtil.success(response)
                    } else {
                        // A null or empty server message, such as "", falls back to the localized
                        // generic load error instead of showing blank text.
                        if (response.errorMessage != null && response.errorMessage.isNotEmpty()) {
                            updateAccountLiveData.value = ResourceUtil.error(response.errorMessage)
                        } else {
                            updateAccountLiveData.value = ResourceUtil.error(context.resources.getString(R.string.generic_error_load_dataset))
                        }
                    }
                }
                override fun onError(e: Throwable) {
                    updateAccountLiveData.value = ResourceUtil.error(ExceptionServerHandler.handleError(e, context))
                }
            })
    }
}
