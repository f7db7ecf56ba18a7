/*
 * Loads car information products for a request and reports the result through checkCarVinLiveData.
 * The value moves from loading to success or error, and then to completed. The call goes through
 * qrShopApiService.getCarHistoryProducts on the io scheduler, and results come back on the main
 * thread, where the LiveData value may be set. The subscription goes to the base class through
 * addDisposable.
 */
package com.fenritec.repository

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.fenritec.R
import com.fenritec.api.request.GetCarInfoProductsRequest
import com.fenritec.api.response.GetCarInfoProductsResponse
import com.fenritec.utils.ResourceUtil
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class CheckCarVinNumberRepository @Inject constructor() : QRShopRepoInterface() {

    val checkCarVinLiveData = MutableLiveData<ResourceUtil<GetCarInfoProductsResponse>>()

    init {
        addLiveData(checkCarVinLiveData)
    }

    fun getCarInfoDetails(context: Context, carInfoProductsRequest: GetCarInfoProductsRequest) {
        checkCarVinLiveData.value = ResourceUtil.loading()
        // The request object goes out unchanged, together with a fixed string literal as the first
        // argument.
        qrShopApiService.getCarHistoryProducts("getAiDauneProducts", carInfoProductsRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<GetCarInfoProductsResponse> {
                // This follows onNext, so completed overwrites the success payload. An observer
                // that is inactive when the success arrives receives only completed.
                override fun onComplete() {
                    checkCarVinLiveData.value = ResourceUtil.completed()
                }

                override fun onError(e: Throwable) {
                    checkCarVinLiveData.value = ResourceUtil.error(ExceptionServerHandler.handleError(e, context))
                }

                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }

                override fun onNext(getCarInfoProductsResponse: GetCarInfoProductsResponse) {
                    if (getCarInfoProductsResponse.isSuccessful()) {
                        checkCarVinLiveData.value = ResourceUtil.success(getCarInfoProductsResponse)
                    } else {
                        // An errorMessage that is null or empty falls back to
                        // generic_error_load_dataset. A non-empty server message is passed through
                        // unchanged.
                        if (!getCarInfoProductsResponse.errorMessage.isNullOrEmpty())
                            checkCarVinLiveData.value = ResourceUtil.error(getCarInfoProductsResponse.errorMessage)
                        else
                            checkCarVinLiveData.value =
                                ResourceUtil.error(context.resources.getString(R.string.generic_error_load_dataset))
                    }
                }
            })
    }
}
