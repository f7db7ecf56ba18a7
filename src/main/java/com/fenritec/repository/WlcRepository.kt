/*
 * Runs four separate API calls (discount, locations, offer and payment), and each publishes to its
 * own LiveData so a screen can observe one without the others. Every method has the same shape. It
 * sets loading synchronously and runs the call on an IO thread, then returns to the main thread.
 * There it maps the outcome to success, the server's error text, a generic localized error or a
 * handled exception, followed by completed. The four LiveData objects are handed to the base class
 * in init, and each subscription is registered through addDisposable.
 */
package com.fenritec.repository

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.fenritec.R
import com.fenritec.api.request.WlcDiscountRequest
import com.fenritec.api.request.WlcLocationRequest
import com.fenritec.api.request.WlcOfferRequest
import com.fenritec.api.request.WlcPaymentRequest
import com.fenritec.api.response.WlcDiscountResponse
import com.fenritec.api.response.WlcLocationResponse
import com.fenritec.api.response.WlcOfferResponse
import com.fenritec.api.response.WlcPaymentResponse
import com.fenritec.utils.ResourceUtil
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class WlcRepository @Inject constructor() : QRShopRepoInterface() {

    /**
     * Each field holds the state of its method's latest call. Calling the same method again before
     * the first call finishes lets both subscriptions write to the same field.
     */
    val wlcOfferLiveData = MutableLiveData<ResourceUtil<WlcOfferResponse>>()
    val wlcDiscountLiveData = MutableLiveData<ResourceUtil<WlcDiscountResponse>>()
    val wlcPaymentLiveData = MutableLiveData<ResourceUtil<WlcPaymentResponse>>()
    val wlcLocationLiveData = MutableLiveData<ResourceUtil<WlcLocationResponse>>()

    /**
     * Registration happens once per instance, before any method can post a value.
     */
    init {
        addLiveData(wlcOfferLiveData)
        addLiveData(wlcDiscountLiveData)
        addLiveData(wlcPaymentLiveData)
        addLiveData(wlcLocationLiveData)
    }

    fun applyDiscount(context: Context, request: WlcDiscountRequest) {
        // This is posted on the caller's thread before subscribing, so the caller has to be on the
        // main thread, as the LiveData setter requires.
        wlcDiscountLiveData.value = ResourceUtil.loading()

        qrShopApiService.wlcApplyDiscount("WlcApplyDiscount", request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<WlcDiscountResponse> {
                // RxJava delivers this after onNext, so the success or error set there is replaced
                // by completed. Observers must act on each value as it arrives rather than read
                // value later.
                override fun onComplete() {
                    wlcDiscountLiveData.value = ResourceUtil.completed()
                }
                // Network and parsing failures land here instead of onNext. ExceptionServerHandler
                // turns them into a message using context, and no completed follows.
                override fun onError(e: Throwable) {
                    wlcDiscountLiveData.value = ResourceUtil.error(ExceptionServerHandler.handleError(e, context))
                }
                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }
                override fun onNext(response: WlcDiscountResponse) {
                    // isSuccessful is the server's own flag, so a response that arrives and parses
                    // can still end as an error.
                    if (response.isSuccessful) {
                        wlcDiscountLiveData.value = ResourceUtil.success(response)
                    } else {
                        // For example, an errorMessage of null or "" gives the
                        // generic_error_message_code string, while any other text is passed on
                        // exactly as the server sent it.
                        if (response.errorMessage != null && response.errorMessage.isNotEmpty()) {
                            wlcDiscountLiveData.value = ResourceUtil.error(response.errorMessage)
                        } else {
                            wlcDiscountLiveData.value = ResourceUtil.error(context.resources.getString(R.string.generic_error_message_code))
                        }
                    }
                }
            })
    }

    /**
     * Same flow as applyDiscount, but it writes only wlcLocationLiveData, so a location failure
     * leaves the other three states untouched.
     */
    fun getLocations(context: Context, request: WlcLocationRequest) {
        wlcLocationLiveData.value = ResourceUtil.loading()

        qrShopApiService.getWlcLocations("getLocationsWLC", request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<WlcLocationResponse> {
                override fun onComplete() {
                    wlcLocationLiveData.value = ResourceUtil.completed()
                }
                override fun onError(e: Throwable) {
                    wlcLocationLiveData.value = ResourceUtil.error(ExceptionServerHandler.handleError(e, context))
                }
                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }
                override fun onNext(response: WlcLocationResponse) {
                    if (response.isSuccessful) {
                        wlcLocationLiveData.value = ResourceUtil.success(response)
                    } else {
                        // As with the discount call, a missing or empty server message gives way
                        // to the generic localized text.
                        if (response.errorMessage != null && response.errorMessage.isNotEmpty()) {
                            wlcLocationLiveData.value = ResourceUtil.error(response.errorMessage)
                        } else {
                            wlcLocationLiveData.value = ResourceUtil.error(context.resources.getString(R.string.generic_error_message_code))
                        }
                    }
                }
            })
    }

    /**
     * Same flow again, writing only wlcOfferLiveData. An offer error does not change the discount,
     * location or payment state.
     */
    fun getOffer(context: Context, request: WlcOfferRequest) {
        wlcOfferLiveData.value = ResourceUtil.loading()

        qrShopApiService.getWlcOffer("getOffersWLC", request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<WlcOfferResponse> {
                override fun onComplete() {
                    wlcOfferLiveData.value = ResourceUtil.completed()
                }
                override fun onError(e: Throwable) {
                    // Exceptions are turned into text by the same handler as the other calls, so
                    // all four LiveData objects carry the same kind of error message.
                    wlcOfferLiveData.value = ResourceUtil.error(ExceptionServerHandler.handleError(e, context))
                }

                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }
                override fun onNext(response: WlcOfferResponse) {
                    if (response.isSuccessful) {
                        wlcOfferLiveData.value = ResourceUtil.success(response)
                    } else {
                        if (response.errorMessage != null && response.errorMessage.isNotEmpty()) {
                            wlcOfferLiveData.value = ResourceUtil.error(response.errorMessage)
                        } else {
                            wlcOfferLiveData.value = ResourceUtil.error(context.resources.getString(R.string.generic_error_message_code))
                        }
                    }
                }
            })
    }

    /**
     * The payment call uses the identical mapping. Nothing here retries, so another payment
     * attempt needs a new call of this method.
     */
    fun pay(context: Context, request: WlcPaymentRequest) {
        wlcPaymentLiveData.value = ResourceUtil.loading()

        qrShopApiService.wlcPay("payWLCParking", request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<WlcPaymentResponse> {
                override fun onComplete() {
                    wlcPaymentLiveData.value = ResourceUtil.completed()
                }

                override fun onError(e: Throwable) {
                    // A failed request ends the payment stream here with an error and no completed
                    // state afterwards.
                    wlcPaymentLiveData.value = ResourceUtil.error(ExceptionServerHandler.handleError(e, context))
                }


                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }

                override fun onNext(response: WlcPaymentResponse) {
                    // Only the server's success flag decides between success and error. The
                    // response is passed to observers whole, without any check of its contents
                    // here.
                    if (response.isSuccessful) {
                        wlcPaymentLiveData.value = ResourceUtil.success(response)
                    } else {
                        if (response.errorMessage != null && response.errorMessage.isNotEmpty()) {
                            wlcPaymentLiveData.value = ResourceUtil.error(response.errorMessage)
                        } else {
                            wlcPaymentLiveData.value = ResourceUtil.error(context.resources.getString(R.string.generic_error_message_code))
                        }
                    }
                }
            })
    }

}
