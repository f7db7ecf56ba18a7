/*
 * Sends two kinds of request through the injected API service, one built from a
 * ProcessProductRequest and one from a CreateTransactionRequest, and publishes each call's
 * progress in its own LiveData as ResourceUtil states. Each method first sets a loading state. It
 * then runs the call on the IO scheduler and delivers callbacks on the main thread. There the
 * observer turns a successful response, a server-reported failure or a thrown error into a state.
 * Both LiveData objects and every subscription's Disposable are handed to the base class, so
 * releaseSubscriptions can detach observers and cancel pending calls.
 */
package com.fenritec.repository

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.fenritec.R
import com.fenritec.api.request.CreateTransactionRequest
import com.fenritec.api.request.ProcessProductRequest
import com.fenritec.api.response.CreateTransactionResponse
import com.fenritec.api.response.ProcessProductResponse
import com.fenritec.utils.ResourceUtil
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class ProcessProductRepo @Inject constructor() : QRShopRepoInterface() {
    /**
     * Each sendProcessProduct call moves this through loading, then either success or error
     * followed by completed, or only an error if the stream fails.
     */
    val processProdLiveData = MutableLiveData<ResourceUtil<ProcessProductResponse>>()
    val createTransactionLiveData = MutableLiveData<ResourceUtil<CreateTransactionResponse>>()

    /**
     * Registering both LiveData objects here is what lets releaseSubscriptions in the base class
     * remove a LifecycleOwner's observers from them.
     */
    init {
        addLiveData(processProdLiveData)
        addLiveData(createTransactionLiveData)
    }

    fun sendCreateTransaction(request: CreateTransactionRequest?, context: Context) {
        // setValue runs synchronously and only on the main thread, so this method must be called
        // from the main thread; the later updates are allowed because observeOn moves every
        // callback there.
        createTransactionLiveData.setValue(ResourceUtil.loading())
        // The string literal is passed as given as the first argument of the service call, and
        // subscribeOn keeps the network work off the main thread.
        qrShopApiService.sendCreateTransaction("payTxnProduct", request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<CreateTransactionResponse> {
                // RxJava calls onComplete after onNext, so on a normal finish this completed state
                // replaces the success or error state set there; observers must take the response
                // data when success arrives.
                override fun onComplete() {
                    createTransactionLiveData.setValue(ResourceUtil.completed())
                }

                // Runs instead of onComplete, so this error state stays the last value;
                // ExceptionServerHandler builds the message from the throwable and the context.
                override fun onError(e: Throwable) {
                    createTransactionLiveData.setValue(
                        ResourceUtil.error(
                            ExceptionServerHandler.handleError(
                                e,
                                context
                            )
                        )
                    )
                }

                override fun onSubscribe(d: Disposable) {
                    // Kept in the base class's CompositeDisposable so releaseSubscriptions can
                    // cancel the call if it is still running.
                    addDisposable(d)
                }

                override fun onNext(createTrxResponse: CreateTransactionResponse) {
                    if (createTrxResponse.isSuccessful) {
                        createTransactionLiveData.setValue(ResourceUtil.success(createTrxResponse))
                    } else {
                        // The server's own message is used only when it is non-null and non-empty;
                        // for example errorMessage null or "" falls through to the generic string
                        // resource.
                        if (createTrxResponse.errorMessage != null && createTrxResponse.errorMessage!!.isNotEmpty()) {
                            createTransactionLiveData.setValue(ResourceUtil.error(createTrxResponse.errorMessage))
                        } else {
                            createTransactionLiveData.setValue(
                                ResourceUtil.error(
                                    context.resources.getString(R.string.generic_error_bill_process_product)
                                )
                            )
                        }
                    }
                }
            })
    }

    fun sendProcessProduct(request: ProcessProductRequest?, context: Context) {
        processProdLiveData.setValue(ResourceUtil.loading())
        // Same flow as sendCreateTransaction, but it publishes into processProdLiveData.
        qrShopApiService.sendProcessProduct("processProduct", request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ProcessProductResponse> {
                override fun onComplete() {
                    processProdLiveData.setValue(ResourceUtil.completed())
                }

                override fun onError(e: Throwable) {
                    processProdLiveData.setValue(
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

                override fun onNext(processProductResponse: ProcessProductResponse) {
                    if (processProductResponse.isSuccessful) {
                        processProdLiveData.setValue(ResourceUtil.success(processProductResponse))
                    } else {
                        if (processProductResponse.errorMessage != null && processProductResponse.errorMessage!!.isNotEmpty()) {
                            processProdLiveData.setValue(
                                ResourceUtil.error(
                                    processProductResponse.errorMessage
                                )
                            )
                        } else {
                            // Both methods of this class fall back to the same
                            // generic_error_bill_process_product resource.
                            processProdLiveData.setValue(
                                ResourceUtil.error(
                                    context.resources.getString(R.string.generic_error_bill_process_product)
                                )
                            )
                        }
                    }
                }
            })
    }
}
