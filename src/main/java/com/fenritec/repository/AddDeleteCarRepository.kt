/*
 * Sends an add-or-remove car request and reports the outcome through addDeleteCarLiveData. The
 * value moves from loading to success or error, and then to completed. Work runs on the io
 * scheduler, and results are delivered to the main thread so the observer callbacks can set the
 * LiveData value directly. The subscription goes to the base class through addDisposable.
 */
package com.fenritec.repository

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.fenritec.R
import com.fenritec.api.request.AddCarRequest
import com.fenritec.api.response.AddDeleteCarResponse
import com.fenritec.utils.ResourceUtil
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class AddDeleteCarRepository @Inject constructor() : QRShopRepoInterface() {

    val addDeleteCarLiveData = MutableLiveData<ResourceUtil<AddDeleteCarResponse>>()

    init {
        addLiveData(addDeleteCarLiveData)
    }

    fun addDeleteCarRequest(context: Context, request: AddCarRequest) {
        addDeleteCarLiveData.value = ResourceUtil.loading()
        // observeOn(mainThread) is needed because every callback below assigns value, which
        // LiveData rejects off the main thread.
        qrShopApiService.addDeleteCar("addRemoveCar", request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<AddDeleteCarResponse> {
                override fun onComplete() {
                    // onComplete runs after onNext, so completed replaces the success value.
                    // LiveData keeps only the latest value, so an observer that becomes active
                    // afterwards sees completed and not the response.
                    addDeleteCarLiveData.value = ResourceUtil.completed()
                }

                override fun onError(e: Throwable) {
                    addDeleteCarLiveData.value = ResourceUtil.error(ExceptionServerHandler.handleError(e, context))
                }

                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }

                override fun onNext(addDeleteCarResponse: AddDeleteCarResponse) {
                    if (addDeleteCarResponse.isSuccessful()) {
                        addDeleteCarLiveData.value = ResourceUtil.success(addDeleteCarResponse)
                    } else {
                        // The fallback here is generic_error_message_code, not the load-dataset
                        // string used by the listing repositories.
                        if (!addDeleteCarResponse.errorMessage.isNullOrEmpty())
                            addDeleteCarLiveData.value = ResourceUtil.error(addDeleteCarResponse.errorMessage)
                        else
                            addDeleteCarLiveData.value =
                                ResourceUtil.error(context.resources.getString(R.string.generic_error_message_code))
                    }
                }
            })
    }
}
