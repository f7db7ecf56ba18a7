/*
 * Reads and saves whether the user agreed to marketing, publishing each call's loading, success,
 * error and completed states on its own LiveData. Both calls run the request on the io scheduler
 * and deliver the results on the main thread. Unlike LotoRepository, the response is a bare
 * Boolean with no isSuccessful check, so any emitted value becomes success.
 */
package com.fenritec.repository

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.fenritec.api.model.Session
import com.fenritec.api.request.SaveAgreeMarketingRequest
import com.fenritec.utils.ResourceUtil
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Gets data regarding users agreeing to marketing
 */
class MarketingRepository @Inject constructor() : QRShopRepoInterface() {

    //live datas for errors or response to send data to ui
    val getMarketingLiveData = MutableLiveData<ResourceUtil<Boolean>>()
    /**
     * Kept apart from getMarketingLiveData so that a save and a read report their states
     * independently.
     */
    val saveMarketingLiveData = MutableLiveData<ResourceUtil<Boolean>>()

    init {
        addLiveData(getMarketingLiveData)
        addLiveData(saveMarketingLiveData)
    }

    //Get whether the user agreed to marketing
    fun getMarketingAgree(context: Context, session: Session) {

        // Loading is posted before the request so the UI can show progress.
        getMarketingLiveData.value = ResourceUtil.loading()
        qrShopApiService.getAgreeMarketing("getAgreeMarketing", session)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Boolean> {


                    override fun onSubscribe(d: Disposable) {
                        addDisposable(d)
                    }

                    // ExceptionServerHandler turns failures into a message. completed is not
                    // posted after an error, since onComplete does not run.
                    override fun onError(error: Throwable) {
                        getMarketingLiveData.value = ResourceUtil.error(
                                ExceptionServerHandler.handleError(error, context))
                    }
                    override fun onComplete() {
                        getMarketingLiveData.value = ResourceUtil.completed()
                    }

                    // The Boolean is passed through unchanged as the agreement state.
                    override fun onNext(response: Boolean) {
                        getMarketingLiveData.value = ResourceUtil.success(response)
                    }
                })
    }

    /**
     * Sends the user's choice. The Boolean result is published as success exactly as received,
     * with the same error handling as getMarketingAgree.
     */
    fun saveAgreeMarketing(context: Context, saveAgreeMarketingRequest: SaveAgreeMarketingRequest){

        saveMarketingLiveData.value = ResourceUtil.loading()
        qrShopApiService.saveAgreeMarketing("saveAgreeMarketing", saveAgreeMarketingRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Boolean> {

                    override fun onSubscribe(d: Disposable) {
                        addDisposable(d)
                    }

                    override fun onError(error: Throwable) {
                        saveMarketingLiveData.value = ResourceUtil.error(
                                ExceptionServerHandler.handleError(error, context))
                    }
                    override fun onComplete() {
                        saveMarketingLiveData.value = ResourceUtil.completed()
                    }

                    override fun onNext(response: Boolean) {
                        saveMarketingLiveData.value = ResourceUtil.success(response)
                    }
                })
    }
}
