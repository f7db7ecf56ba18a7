/*
 * Requests active parkings through qrShopApiService and reports each stage through
 * activeParkingLiveData as a ResourceUtil. The stages are loading when the call starts, then
 * success or error from the response, then completed. The request runs on the io scheduler and its
 * callbacks run on the main thread. Each subscription goes to the base class through
 * addDisposable, next to the LiveData registered in init.
 */
package com.fenritec.repository

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.fenritec.R
import com.fenritec.api.model.modelMaps.request.GetParkingRequest
import com.fenritec.api.model.modelMaps.response.ActiveParkingResponse
import com.fenritec.utils.ResourceUtil
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class ActiveParkingRepository @Inject constructor() : QRShopRepoInterface() {

    val activeParkingLiveData = MutableLiveData<ResourceUtil<ActiveParkingResponse>>()

    init {
        addLiveData(activeParkingLiveData)
    }

    fun getActiveParking(context: Context, getParkingRequest: GetParkingRequest) {
        // This is set synchronously before the request is sent. LiveData's setValue only works on
        // the main thread, so callers must invoke this method from the main thread.
        activeParkingLiveData.value = ResourceUtil.loading()
        qrShopApiService.getActiveParking("getActiveParkings", getParkingRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ActiveParkingResponse> {
                override fun onComplete() {
                    activeParkingLiveData.value = ResourceUtil.completed()
                }

                // Once RxJava calls onError it never calls onComplete, so this error stays as the
                // last published value.
                override fun onError(e: Throwable) {
                    activeParkingLiveData.value = ResourceUtil.error(ExceptionServerHandler.handleError(e, context))
                }

                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }

                override fun onNext(activeParkingResponse: ActiveParkingResponse) {
                    if (activeParkingResponse.isSuccessful()) {
                        activeParkingLiveData.value = ResourceUtil.success(activeParkingResponse)
                    } else {
                        // A null or empty errorMessage both fall back to the generic load-dataset
                        // string, so observers always get a message to show.
                        if (!activeParkingResponse.errorMessage.isNullOrEmpty())
                            activeParkingLiveData.value = ResourceUtil.error(activeParkingResponse.errorMessage)
                        else
                            activeParkingLiveData.value =
                                ResourceUtil.error(context.resources.getString(R.string.generic_error_load_dataset))
                    }
                }
            })
    }
}
