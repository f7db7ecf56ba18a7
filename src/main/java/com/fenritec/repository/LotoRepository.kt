/*
 * Fetches a LOTO URL and pays for LOTO through the shared API service, turning each call into
 * loading, success, error and completed states on its own LiveData. Both calls follow the same
 * pattern: post loading, run the request on the io scheduler, and handle the results on the main
 * thread. A response whose isSuccessful flag is false becomes an error carrying the server message
 * or a generic string.
 */
package com.fenritec.repository

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.fenritec.R
import com.fenritec.api.model.Message
import com.fenritec.api.request.LotoUrlRequest
import com.fenritec.api.response.LotoUrlResponse
import com.fenritec.screens.home.menu.loto.model.PayLotoRequest
import com.fenritec.utils.ResourceUtil
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Repository to retrieve LOTO info
 */
class LotoRepository @Inject constructor() : QRShopRepoInterface() {

    //live datas for errors or response to send data to ui
    val lotoLiveData = MutableLiveData<ResourceUtil<LotoUrlResponse>>()
    /**
     * Kept apart from lotoLiveData so that a payment and a URL request in progress do not
     * overwrite each other's state.
     */
    val payLotoLiveData = MutableLiveData<ResourceUtil<Message>>()

    init {
        addLiveData(lotoLiveData)
        addLiveData(payLotoLiveData)
    }

    //Get the LOTO url
    fun getLoto(context: Context, getLotoUrlRequest: LotoUrlRequest) {

        // Posted synchronously before the request starts, so observers show progress first.
        lotoLiveData.value = ResourceUtil.loading()
        qrShopApiService.getLotoUrl("getLotoUrl",
                getLotoUrlRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<LotoUrlResponse> {


                    override fun onSubscribe(d: Disposable) {
                        addDisposable(d)
                    }

                    override fun onNext(response: LotoUrlResponse) {

                        // Success depends on the response flag, not only on the call finishing: a
                        // delivered response can still be reported as an error.
                        if (response.isSuccessful) {
                            lotoLiveData.value = ResourceUtil.success(response)
                        } else {
                            // A null or empty server message is replaced by the generic string
                            // resource.
                            if (response.errorMessage != null && response.errorMessage.isNotEmpty()) {
                                lotoLiveData.value = ResourceUtil.error(response.errorMessage)
                            } else {
                                lotoLiveData.value = ResourceUtil.error(context.resources.getString(R.string.generic_error_message_code))
                            }
                        }
                    }

                    // ExceptionServerHandler turns transport or parsing failures into a message.
                    // onComplete does not follow an error, so no completed state is posted.
                    override fun onError(error: Throwable) {
                        lotoLiveData.value = ResourceUtil.error(
                                ExceptionServerHandler.handleError(error, context))
                    }
                    override fun onComplete() {
                        lotoLiveData.value = ResourceUtil.completed()
                    }
                })
    }

    //Pay for LOTO
    fun payLoto(context: Context, payLotoRequest: PayLotoRequest) {

        // Same flow as getLoto, reporting into payLotoLiveData with a Message result.
        payLotoLiveData.value = ResourceUtil.loading()
        qrShopApiService.payLoto("payLoto",
                payLotoRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Message> {


                    override fun onSubscribe(d: Disposable) {
                        addDisposable(d)
                    }

                    override fun onNext(response: Message) {

                        // An unsuccessful Message is published as an error and never as success.
                        if (response.isSuccessful) {
                            payLotoLiveData.value = ResourceUtil.success(response)
                        } else {
                            if (response.errorMessage != null && response.errorMessage.isNotEmpty()) {
                                payLotoLiveData.value = ResourceUtil.error(response.errorMessage)
                            } else {
                                payLotoLiveData.value = ResourceUtil.error(context.resources.getString(R.string.generic_error_message_code))
                            }
                        }
                    }

                    override fun onError(error: Throwable) {
                        payLotoLiveData.value = ResourceUtil.error(
                                ExceptionServerHandler.handleError(error, context))
                    }
                    override fun onComplete() {
                        payLotoLiveData.value = ResourceUtil.completed()
                    }
                })
    }
}
