/*
 * Carries out a WeReload payment and publishes its progress as ResourceUtil states in the
 * payWeReload LiveData. The method sets loading, subscribes to qrShopApiService.payWeReload on the
 * io scheduler and observes on the main thread. There the observer maps a Message response to
 * success or error, a Throwable to a handled error, and completion to completed. The LiveData is
 * registered with addLiveData in the initializer.
 */
package com.fenritec.repository

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.fenritec.R
import com.fenritec.api.model.Message
import com.fenritec.api.request.PayWeReloadRequest
import com.fenritec.utils.ResourceUtil

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

/**
 * Pay WeReload repository
 *
 * @property payWeReload live data, that holds the state of PayWeReload response, and updates UI accordingly
 */
class PayWeReloadRepository @Inject constructor() : QRShopRepoInterface() {

    /**
     * Has the same name as the method below. Every call to that method writes its states into this
     * single field.
     */
    val payWeReload = MutableLiveData<ResourceUtil<Message>>()

    init {
        addLiveData(payWeReload)
    }

    /**
     * Pay WeReload
     *
     * @param context context of application
     * @param request request object
     */
    fun payWeReload(context: Context, request: PayWeReloadRequest) {
        // setValue must run on the main thread, so that is where payWeReload has to be called
        // from.
        payWeReload.setValue(ResourceUtil.loading())

        qrShopApiService.payWeReload(
            "payWeReload",
            request
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :
                Observer<Message> {
                override fun onComplete() {
                    payWeReload.setValue(ResourceUtil.completed())
                }

                // onError and onComplete are mutually exclusive, so after a failure no completed
                // state replaces this error.
                override fun onError(e: Throwable) {
                    payWeReload.setValue(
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

                // isSuccessful decides between the branches. An unsuccessful response with
                // errorMessage null or "" shows generic_error_load_dataset.
                override fun onNext(reesponse: Message) {
                    if (reesponse.isSuccessful) {
                        payWeReload.setValue(ResourceUtil.success(reesponse))
                    } else {
                        if (reesponse.errorMessage != null && reesponse.errorMessage.isNotEmpty()) {
                            payWeReload.setValue(ResourceUtil.error(reesponse.errorMessage))
                        } else {
                            payWeReload.setValue(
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
