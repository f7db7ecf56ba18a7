/*
 * Fetches the list of eSIM countries for a session and reports it through esimCountriesLiveData.
 * The value moves from loading to success or error, and then to completed. The request runs on the
 * io scheduler with callbacks on the main thread, and its subscription is handed to the base class
 * through addDisposable.
 */
package com.fenritec.repository

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.fenritec.R
import com.fenritec.api.model.Session
import com.fenritec.api.response.EsimCountriesResponse
import com.fenritec.utils.ResourceUtil
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class CountryEsimRepository @Inject constructor() : QRShopRepoInterface() {

    /**
     * Registered with the base class in init. It holds only the latest state, so repeated
     * getCountriesEsim calls overwrite each other's results.
     */
    val esimCountriesLiveData = MutableLiveData<ResourceUtil<EsimCountriesResponse>>()

    init {
        addLiveData(esimCountriesLiveData)
    }

    fun getCountriesEsim(context: Context, session: Session) {
        esimCountriesLiveData.value = ResourceUtil.loading()
        // The Session object is sent as the request, together with a fixed string literal as the
        // first argument.
        qrShopApiService.getEsimCountries("getWeReloadCountries", session)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<EsimCountriesResponse> {
                    override fun onComplete() {
                        esimCountriesLiveData.value = ResourceUtil.completed()
                    }

                    override fun onError(e: Throwable) {
                        esimCountriesLiveData.value = ResourceUtil.error(ExceptionServerHandler.handleError(e, context))
                    }

                    // Called before any emission, so the disposable is tracked even for a request
                    // that fails immediately.
                    override fun onSubscribe(d: Disposable) {
                        addDisposable(d)
                    }

                    override fun onNext(esimCountriesResponse: EsimCountriesResponse) {
                        if (esimCountriesResponse.isSuccessful()) {
                            esimCountriesLiveData.value = ResourceUtil.success(esimCountriesResponse)
                        } else {
                            // A failed response with a null or empty errorMessage falls back to
                            // generic_error_load_dataset. Otherwise the server's text is published
                            // as is.
                            if (!esimCountriesResponse.errorMessage.isNullOrEmpty())
                                esimCountriesLiveData.value = ResourceUtil.error(esimCountriesResponse.errorMessage)
                            else
                                esimCountriesLiveData.value = ResourceUtil.error(context.resources.getString(R.string.generic_error_load_dataset))
                        }
                    }
                })
    }
}
