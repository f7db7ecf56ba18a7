/*
 * Fetches the external products list for a request and publishes each stage of that fetch on one
 * LiveData. getExternalProducts sets a loading state, runs the api call on the io scheduler, and
 * maps the observer callbacks into success, error or completed states on externalProductLiveData.
 * Those callbacks are delivered on the main thread.
 */
package com.fenritec.repository

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.fenritec.R
import com.fenritec.api.request.ExternalProductsRequest
import com.fenritec.api.response.ServicesListResponse
import com.fenritec.utils.ResourceUtil

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class ExternalProductsRepository @Inject constructor() : QRShopRepoInterface() {

    val externalProductLiveData: MutableLiveData<ResourceUtil<ServicesListResponse>> =
        MutableLiveData()

    init {
        addLiveData(externalProductLiveData)
    }

    /**
     * Each call starts a new subscription. A second call made while one is pending makes both
     * write to the same LiveData, in whatever order their responses arrive.
     */
    fun getExternalProducts(context: Context, externalProductsRequest: ExternalProductsRequest) {
        externalProductLiveData.value = ResourceUtil.loading()

        // Callbacks are moved to the main thread because assigning MutableLiveData.value off the
        // main thread throws.
        qrShopApiService.getExternalProducts(
            "getExternalServices",
            externalProductsRequest
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ServicesListResponse> {
                override fun onComplete() {
                    externalProductLiveData.value = ResourceUtil.completed()
                }

                override fun onError(e: Throwable) {
                    externalProductLiveData.value =
                        ResourceUtil.error(ExceptionServerHandler.handleError(e, context))
                }

                override fun onSubscribe(d: Disposable) = addDisposable(d)

                // A reply with isSuccessful false is turned into an error. A null or empty
                // errorMessage falls through to the generic_error_load_dataset string, so an empty
                // server message is not shown.
                override fun onNext(response: ServicesListResponse) {
                    if (response.isSuccessful) {
                        externalProductLiveData.value = ResourceUtil.success(response)
                    } else if (response.errorMessage?.isNotEmpty() == true) {
                        externalProductLiveData.value =
                            ResourceUtil.error(response.errorMessage)
                    } else {
                        externalProductLiveData.value =
                            ResourceUtil.error(context.resources.getString(R.string.generic_error_load_dataset))
                    }
                }
            })
    }
}
