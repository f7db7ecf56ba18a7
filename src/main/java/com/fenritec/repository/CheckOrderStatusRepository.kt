/*
 * Looks up the status of an order by id and reports it through checkOrderStatusLiveData, moving
 * from loading to success or error, and then to completed. The request runs on the io scheduler
 * and its callbacks on the main thread, and the subscription is registered through addDisposable.
 */
package com.fenritec.repository

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.fenritec.api.model.PaymentModel
import com.fenritec.api.request.CheckOrderRequest
import com.fenritec.utils.ResourceUtil
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class CheckOrderStatusRepository @Inject constructor() : QRShopRepoInterface() {

    val checkOrderStatusLiveData = MutableLiveData<ResourceUtil<PaymentModel>>()

    init {
        addLiveData(checkOrderStatusLiveData)
    }

    fun checkOrderStatus(context: Context, orderId: Int) {
        checkOrderStatusLiveData.value = ResourceUtil.loading()
        // The request is built here from orderId plus a fixed value of 3, so callers supply only
        // the id.
        qrShopApiService.checkOrderStatus("getTransactionStatus", CheckOrderRequest(orderId, 3)).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<PaymentModel> {

                override fun onComplete() {
                    checkOrderStatusLiveData.value = ResourceUtil.completed()
                }

                override fun onError(e: Throwable) {
                    checkOrderStatusLiveData.value = ResourceUtil.error(ExceptionServerHandler.handleError(e, context))
                }

                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }

                // Unlike the other repositories, this does not check isSuccessful. Every emitted
                // PaymentModel is published as success, and errors reach observers only through
                // onError.
                override fun onNext(paymentModel: PaymentModel) {
                    checkOrderStatusLiveData.value = ResourceUtil.success(paymentModel)
                }
            })
    }
}
