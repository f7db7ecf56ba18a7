/*
 * Fetches transport data from the API in two forms and publishes each through its own LiveData.
 * The plain "dataset" response is posted as it is. The "datasetZipped" response carries a Base64
 * gzip payload in result, which is decoded, parsed with Gson, stored in GlobalData and turned into
 * a list of window elements. Network calls run on the IO scheduler and deliver on the main thread.
 * Decoding runs in a coroutine on Dispatchers.Default and switches back to Main to post. Rx
 * subscriptions and the coroutine job are both passed to addDisposable.
 */
package com.fenritec.repository

import android.content.Context
import android.util.Base64
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.fenritec.GlobalData
import com.fenritec.R
import com.fenritec.api.model.transport.WindowElementTransport
import com.fenritec.api.request.TransportRequest
import com.fenritec.api.response.TransportResponse
import com.fenritec.utils.ExceptionHandler
import com.fenritec.utils.ResourceUtil
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.InputStreamReader
import java.util.ArrayList
import java.util.zip.GZIPInputStream
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TransportRepository @Inject constructor() : QRShopRepoInterface() {

    /**
     * Receives the plain response in the order loading, then success or error, then completed.
     */
    val transportLiveData = MutableLiveData<ResourceUtil<TransportResponse>>()
    /**
     * Holds one WindowElementTransport per operator of the decoded dataset.
     */
    val transportLiveDataZipped = MutableLiveData<ResourceUtil<ArrayList<WindowElementTransport>>>()

    init {
        // Both LiveData objects are passed to addLiveData at construction, before any fetch can
        // post to them.
        addLiveData(transportLiveData)
        addLiveData(transportLiveDataZipped)
    }

    // Base64-decodes the payload and gunzips it into text; returns "" on any failure
    private fun decodeAndDecompress(encodedString: String): String {
        try {
            // NO_WRAP decoding; malformed Base64 or a non-gzip header throws and falls to the
            // outer catch.
            val decodedBytes = Base64.decode(encodedString, Base64.NO_WRAP)
            ByteArrayInputStream(decodedBytes).use { byteArrayInputStream ->
                GZIPInputStream(byteArrayInputStream).use { gzipInputStream ->
                    return try {
                        BufferedReader(InputStreamReader(gzipInputStream, Charsets.UTF_8), 8192).readText()
                    } catch (e: Exception) {
                        ExceptionHandler.logD("TRANSPORT", e)
                        ""
                    }
                }
            }
        } catch (e: Exception) {
            ExceptionHandler.logD("TRANSPORT", e)
        }
        return ""
    }

    fun getTransportData(context: Context, request: TransportRequest) {
        // LiveData.value can only be set on the main thread, so this method must be called from
        // it.
        transportLiveData.value = ResourceUtil.loading()

        qrShopApiService.getTransport("dataset", request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<TransportResponse> {
                override fun onSubscribe(d: Disposable) {
                    // Registering the subscription lets the base class dispose it together with
                    // the other subscriptions.
                    addDisposable(d)
                }

                override fun onNext(qrShopResponse: TransportResponse) {
                    if (qrShopResponse.isSuccessful) {
                        transportLiveData.value = ResourceUtil.success(qrShopResponse)
                    } else {
                        // A non-empty server message is preferred; the return keeps the generic
                        // message below from overwriting it.
                        if (qrShopResponse.errorMessage != null && qrShopResponse.errorMessage.isNotEmpty()) {
                            transportLiveData.value = ResourceUtil.error(qrShopResponse.errorMessage)
                            return
                        }
                        transportLiveData.value = ResourceUtil.error(
                            context.resources.getString(
                                R.string.generic_error_message_code
                            )
                        )
                    }
                }

                override fun onError(error: Throwable) {
                    // ExceptionServerHandler turns the throwable into the error text; Rx calls no
                    // onComplete after onError, so this stays the last value.
                    transportLiveData.value =
                        (ResourceUtil.error(ExceptionServerHandler.handleError(error, context)))
                }

                override fun onComplete() {
                    // Posted after onNext, so on success observers see success and then completed.
                    transportLiveData.value = ResourceUtil.completed()
                }
            })
    }

    fun getTransportDataZip(context: Context, request: TransportRequest) {
        // Same flow as getTransportData, except that a successful response is decoded before
        // anything is posted.
        transportLiveDataZipped.value = ResourceUtil.loading()

        qrShopApiService.getTransport("datasetZipped", request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<TransportResponse> {
                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }

                override fun onNext(qrShopResponse: TransportResponse) {
                    if (qrShopResponse.isSuccessful) {
                        // processResponse posts its result later from a coroutine, so the
                        // completed value from onComplete usually arrives before that success or
                        // error.
                        processResponse(context, qrShopResponse)
                    } else {
                        if (qrShopResponse.errorMessage != null && qrShopResponse.errorMessage.isNotEmpty()) {
                            transportLiveDataZipped.value = ResourceUtil.error(qrShopResponse.errorMessage)
                            return
                        }
                        transportLiveDataZipped.value = ResourceUtil.error(
                            context.resources.getString(
                                R.string.generic_error_message_code
                            )
                        )
                    }
                }

                override fun onError(error: Throwable) {
                    transportLiveDataZipped.value =
                        (ResourceUtil.error(ExceptionServerHandler.handleError(error, context)))
                }

                override fun onComplete() {
                    transportLiveDataZipped.value = ResourceUtil.completed()
                }
            })
    }

    fun processResponse(context: Context, qrShopResponse: TransportResponse) {
        // The scope is created just for this call; the job is stopped only through the disposable
        // added at the end.
        val job = CoroutineScope(Dispatchers.Default).launch {
            try {
                // Any decoding failure yields "", which sends control to the generic error below.
                val decodedJson = decodeAndDecompress(qrShopResponse.result)
                if (decodedJson.isNotEmpty()) {
                    val transportResponse = Gson().fromJson(decodedJson, TransportResponse::class.java)
                    val administrationWindowElementArray = ArrayList<WindowElementTransport>()
                    // The info HTML fields come from the outer wrapper and are copied onto the
                    // parsed object.
                    transportResponse.infoHtmlEn = qrShopResponse.infoHtmlEn
                    transportResponse.infoHtmlRo = qrShopResponse.infoHtmlRo

                    // Stored before the operator check, so a dataset with no operators still
                    // replaces the previous global one.
                    GlobalData.datasetTransport = transportResponse

                    if (GlobalData.datasetTransport.operators.isNotEmpty()) {
                        // One element per operator, in order; for example, three operators give a
                        // three-item list.
                        for (administration in GlobalData.datasetTransport.operators) {
                            administrationWindowElementArray.add(
                                WindowElementTransport.getWindowElement(administration)
                            )
                        }

                        // Switches to Main because LiveData.value may only be set on the main
                        // thread.
                        withContext(Dispatchers.Main) {
                            transportLiveDataZipped.value = ResourceUtil.success(administrationWindowElementArray)
                        }
                        // Skips the generic error below, which is reached only when the payload
                        // was empty or had no operators.
                        return@launch
                    }
                }
                withContext(Dispatchers.Main) {
                    transportLiveDataZipped.value = ResourceUtil.error(
                        context.resources.getString(R.string.generic_error_message_code)
                    )
                }
            } catch (e: Exception) {
                // Catches Gson parse errors and failures from getWindowElement and reports them
                // with the same generic message.
                withContext(Dispatchers.Main) {
                    transportLiveDataZipped.value = ResourceUtil.error(
                        context.resources.getString(R.string.generic_error_message_code)
                    )
                }
            }
        }
        // Disposing this wrapper cancels the coroutine, so decoding stops along with the Rx
        // subscriptions.
        addDisposable(Disposables.fromAction { job.cancel() })
    }
}
