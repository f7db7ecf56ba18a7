/*
 * Requests the car payment history and exposes the result as ResourceUtil states in
 * payCarHistoryLiveData, with the Message model as the response type. payCarHistory sets loading,
 * subscribes to qrShopApiService.payCarHistory on the io scheduler and observes on the main
 * thread. The observer maps a response to success or error, a thrown exception to a handled error,
 * and the stream's end to completed. The LiveData is registered through addLiveData while the
 * object is constructed.
 */
package com.fenritec.repository

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.fenritec.R
import com.fenritec.api.model.Message
import com.fenritec.api.request.PayCarInfoRequest
import com.fenritec.utils.ResourceUtil

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

/**
 * Fetch Pay Car History repository
 *
 * @property payCarHistoryLiveData live data, that holds the state of payCarHistoryResponse response, and updates UI accordingly
 */
class PayCarHistoryRepository @Inject constructor() : QRShopRepoInterface() {

    /**
     * One field serves every payCarHistory call, so concurrent calls overwrite each other's
     * states.
     */
    val payCarHistoryLiveData = MutableLiveData<ResourceUtil<Message>>()

    init {
        addLiveData(payCarHistoryLiveData)
    }

    /**
     * fetch Pay Car History
     *
     * @param context context of application
     * @param request request object
     */
    fun payCarHistory(context: Context, request: PayCarInfoRequest) {
        // Must be called on the main thread, since setValue enforces it. The loading state is
        // visible before the request is sent.
        payCarHistoryLiveData.setValue(ResourceUtil.loading())

        // The string "payAiDaune" is passed as the first argument exactly as written, together
        // with the request.
        qrShopApiService.payCarHistory(
            "payAiDaune",
            request
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :
                Observer<Message> {
                // RxJava calls this only after a normal end and never after onError. Observers
                // therefore see success, then completed.
                override fun onComplete() {
                    payCarHistoryLiveData.setValue(ResourceUtil.completed())
                }

                override fun onError(e: Throwable) {
                    payCarHistoryLiveData.setValue(
                        ResourceUtil.error(
                            ExceptionServerHandler.handleError(
                                e,
                                context
                            )
                        )
                    )
                }

                // Runs first among the callbacks, which lets addDisposable receive the
                // subscription before any data arrives.
                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }

                override fun onNext(reesponse: Message) {
                    if (reesponse.isSuccessful) {
                        payCarHistoryLiveData.setValue(ResourceUtil.success(reesponse))
                    } else {
                        // A null or empty errorMessage falls back to generic_error_load_dataset.
                        // Example: isSuccessful false with errorMessage null ends in that string.
                        if (reesponse.errorMessage != null && reesponse.errorMessage.isNotEmpty()) {
                            payCarHistoryLiveData.setValue(ResourceUtil.error(reesponse.errorMessage))
                        } else {
                            payCarHistoryLiveData.setValue(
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
