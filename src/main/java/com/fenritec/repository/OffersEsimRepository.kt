/*
 * Loads eSIM offers from qrShopApiService and reports each stage of the request as a ResourceUtil
 * value in one LiveData. getOffersEsim sets a loading state, runs the call on the io scheduler and
 * receives the callbacks on the main thread. There the observer turns a response, a thrown error
 * or completion into the next state. The LiveData is passed to addLiveData from
 * QRShopRepoInterface as soon as an instance is built.
 */
package com.fenritec.repository

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.fenritec.R
import com.fenritec.api.request.EsimOfferRequest
import com.fenritec.api.response.EsimOfferResponse
import com.fenritec.utils.ResourceUtil

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

/**
 * Offers Esim repository
 *
 * @property esimOffersLiveData live data, that holds the state of the GetEsimOffer response, and updates UI accordingly
 */
class OffersEsimRepository @Inject constructor() : QRShopRepoInterface() {
    /**
     * Only written on the main thread: directly by getOffersEsim, and from callbacks that
     * observeOn moves there. Overlapping calls share this one field, so their states arrive in
     * whatever order the responses do.
     */
    val esimOffersLiveData = MutableLiveData<ResourceUtil<EsimOfferResponse>>()

    init {
        addLiveData(esimOffersLiveData)
    }

    /**
     * get Esim offers
     *
     * @param context context of application
     * @param request request object
     */
    fun getOffersEsim(context: Context, request: EsimOfferRequest) {
        // LiveData.setValue must run on the main thread, so callers must invoke getOffersEsim from
        // it. Loading is published before the request is even subscribed.
        esimOffersLiveData.setValue(ResourceUtil.loading())

        qrShopApiService.getEsimOffer(
            "getWeReloadBundles",
            request
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object :
            Observer<EsimOfferResponse> {
            // Under the RxJava contract this runs after onNext and never after onError. An active
            // observer therefore sees success or a server error, followed by completed.
            override fun onComplete() {
                esimOffersLiveData.setValue(ResourceUtil.completed())
            }

            override fun onError(e: Throwable) {
                esimOffersLiveData.setValue(
                    ResourceUtil.error(
                        ExceptionServerHandler.handleError(
                            e,
                            context
                        )
                    )
                )
            }

            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(response: EsimOfferResponse) {
                // Example: isSuccessful false with errorMessage null or "" falls through to the
                // generic_error_load_dataset string.
                if (response.isSuccessful) {
                    esimOffersLiveData.setValue(ResourceUtil.success(response))
                } else {
                    if (response.errorMessage != null && response.errorMessage.isNotEmpty()) {
                        esimOffersLiveData.setValue(ResourceUtil.error(response.errorMessage))
                    } else {
                        esimOffersLiveData.setValue(
                            ResourceUtil.error(
                                context.resources.getString(R.string.generic_error_load_dataset)
                            )
                        )
                    }
                }
            }
        })
    }
}
