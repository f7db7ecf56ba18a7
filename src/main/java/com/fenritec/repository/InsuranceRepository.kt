/*
 * Handles two separate insurance calls, one fetching a token through GetSenfluaToken and one
 * sending a payment through paySenflua, each with its own LiveData. Both LiveData are registered
 * with addLiveData in init, and both calls follow the same sequence. Loading is posted before the
 * request, which runs on the io scheduler with callbacks on the main thread; onNext then yields a
 * success or error state, followed by completed. The two methods write to different LiveData, so
 * running them at the same time does not overwrite either one's results.
 */
package com.fenritec.repository

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.fenritec.R
import com.fenritec.api.model.Message
import com.fenritec.api.model.Session
import com.fenritec.api.response.InsuranceModelResponse
import com.fenritec.screens.home.menu.insurance.model.PayInsuranceRequest
import com.fenritec.utils.ResourceUtil

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class InsuranceRepository @Inject constructor() : QRShopRepoInterface() {

    /**
     * Written only by getToken; its success value is the whole InsuranceModelResponse.
     */
    val getTokenLiveData: MutableLiveData<ResourceUtil<InsuranceModelResponse>> = MutableLiveData()

    /**
     * Written only by payInsurance. A Message reply is checked with the same isSuccessful and
     * errorMessage fields as the other responses.
     */
    val payInsuranceLiveData: MutableLiveData<ResourceUtil<Message>> = MutableLiveData()

    init {
        addLiveData(getTokenLiveData)
        addLiveData(payInsuranceLiveData)
    }

    /**
     * The Session is passed unchanged to getInsuranceUrlData.
     */
    fun getToken(context: Context, request: Session) {
        getTokenLiveData.value = ResourceUtil.loading()

        qrShopApiService.getInsuranceUrlData("GetSenfluaToken", request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<InsuranceModelResponse> {
                override fun onComplete() {
                    getTokenLiveData.value = ResourceUtil.completed()
                }

                override fun onError(e: Throwable) {
                    getTokenLiveData.value =
                        ResourceUtil.error(ExceptionServerHandler.handleError(e, context))
                }

                override fun onSubscribe(d: Disposable) = addDisposable(d)

                override fun onNext(response: InsuranceModelResponse) {
                    if (response.isSuccessful) {
                        getTokenLiveData.value = ResourceUtil.success(response)
                    } else if (response.errorMessage?.isNotEmpty() == true) {
                        getTokenLiveData.value =
                            ResourceUtil.error(response.errorMessage)
                    } else {
                        getTokenLiveData.value =
                            ResourceUtil.error(context.resources.getString(R.string.generic_error_message_code))
                    }
                }
            })
    }

    /**
     * Example: a reply with isSuccessful false and a non-empty errorMessage posts that text as the
     * error. Completed follows once the stream ends.
     */
    fun payInsurance(context: Context, request: PayInsuranceRequest) {
        payInsuranceLiveData.value = ResourceUtil.loading()

        qrShopApiService.payInsurance("paySenflua", request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Message> {
                override fun onComplete() {
                    payInsuranceLiveData.value = ResourceUtil.completed()
                }

                override fun onError(e: Throwable) {
                    payInsuranceLiveData.value =
                        ResourceUtil.error(ExceptionServerHandler.handleError(e, context))
                }

                override fun onSubscribe(d: Disposable) = addDisposable(d)

                override fun onNext(response: Message) {
                    // Both success and failure replies arrive through onNext. onError is reached
                    // only when the stream itself fails, and then no completed state follows.
                    if (response.isSuccessful) {
                        payInsuranceLiveData.value = ResourceUtil.success(response)
                    } else if (response.errorMessage?.isNotEmpty() == true) {
                        payInsuranceLiveData.value =
                            ResourceUtil.error(response.errorMessage)
                    } else {
                        payInsuranceLiveData.value =
                            ResourceUtil.error(context.resources.getString(R.string.generic_error_message_code))
                    }
                }
            })
    }

}
