/*
 * Base for the repositories: it supplies the injected API service and keeps every registered
 * LiveData and subscription Disposable. Subclasses register their LiveData in init and their
 * Disposables in onSubscribe, then a screen calls releaseSubscriptions with its LifecycleOwner to
 * tear both down together.
 */
package com.fenritec.repository

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.fenritec.api.QRShopApiService
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.LinkedList
import javax.inject.Inject

abstract class QRShopRepoInterface {

    @Inject protected lateinit var qrShopApiService: QRShopApiService

    private var compositeDisposable: CompositeDisposable? = CompositeDisposable()
    private var liveDataList: LinkedList<MutableLiveData<*>>? = LinkedList()

    fun addDisposable(disposable: Disposable) {
        compositeDisposable!!.add(disposable)
    }

    fun addLiveData(data: MutableLiveData<*>) {
        liveDataList!!.add(data)
    }

    fun releaseSubscriptions(owner: LifecycleOwner?) {

        // A null owner leaves both the observers and the subscriptions untouched.
        if (owner == null)
            return

        if (liveDataList != null) {
            for (liveData in liveDataList!!) {
                if (liveData.hasObservers()) {
                    liveData.removeObservers(owner)
                }
            }

        }

        // dispose cancels every added subscription, and the isDisposed check skips a second
        // teardown.
        if (compositeDisposable != null && !compositeDisposable!!.isDisposed) {
            compositeDisposable!!.dispose()
        }
    }
}
