/*
 * Loads the current user's account data, reusing a copy held in GlobalData unless a refresh is
 * forced. getMyAccountData first checks that copy through the myAccountData getter. On a miss it
 * calls GetMyAccount, writes a successful reply back to GlobalData and copies its account email
 * into ApplicationData's local user data before posting success. Every outcome is published on
 * myAccountLiveData as loading, then success or error, then completed when the stream finishes
 * without error.
 */
package com.fenritec.repository

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.fenritec.GlobalData
import com.fenritec.R
import com.fenritec.api.request.ConfirmSmsRequest
import com.fenritec.api.response.myAccountNew.MyAccountDataResponse
import com.fenritec.data.global.ApplicationData
import com.fenritec.utils.ResourceUtil

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class GetMyAccountRepository @Inject constructor() : QRShopRepoInterface() {

    val myAccountLiveData: MutableLiveData<ResourceUtil<MyAccountDataResponse>> = MutableLiveData()

    init {
        addLiveData(myAccountLiveData)
    }

    /**
     * Computed on each read, not stored, so it reflects whatever GlobalData returns at that
     * moment.
     */
    private val myAccountData: MyAccountDataResponse?
        get() = GlobalData.getMyAccountDataResponse()

    /**
     * Leaves the stored email untouched when the response or its account is null.
     */
    private fun saveMail(response: MyAccountDataResponse?) {
        response?.let { myAccountData ->
            if (myAccountData.account != null) {
                ApplicationData.getInstance().localUserData.email = myAccountData.account!!.email
            }
        }
    }

    fun setMyAccountData(response: MyAccountDataResponse?) {
        GlobalData.setMyAccountDataResponse(response)
    }

    fun getMyAccountData(context: Context, forceRefresh: Boolean, request: ConfirmSmsRequest) {
        myAccountLiveData.value = ResourceUtil.loading()
        // Example: forceRefresh false with a held response whose account is set emits loading,
        // success and completed at once and skips the network. A held response with a null
        // account, no held response, or forceRefresh true all go to the api.
        if (myAccountData != null && myAccountData!!.account != null && !forceRefresh) {
            myAccountLiveData.value = ResourceUtil.success(GlobalData.getMyAccountDataResponse())
            myAccountLiveData.value = ResourceUtil.completed()
            return
        }
        qrShopApiService.getMyAccountNew("GetMyAccount", request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<MyAccountDataResponse> {
                override fun onComplete() {
                    myAccountLiveData.value = ResourceUtil.completed()
                }

                override fun onError(e: Throwable) {
                    myAccountLiveData.value =
                        ResourceUtil.error(ExceptionServerHandler.handleError(e, context))
                }

                override fun onSubscribe(d: Disposable) = addDisposable(d)

                override fun onNext(response: MyAccountDataResponse) {
                    if (response.isSuccessful) {
                        // GlobalData is updated before success is posted, so an observer reacting
                        // to success finds the new data there. Failed replies leave it as it was.
                        setMyAccountData(response)
                        saveMail(response)
                        myAccountLiveData.value = ResourceUtil.success(response)
                    } else if (response.errorMessage?.isNotEmpty() == true) {
                        myAccountLiveData.value = ResourceUtil.error(response.errorMessage)
                    } else {
                        myAccountLiveData.value =
                            ResourceUtil.error(context.resources.getString(R.string.generic_error_load_dataset))
                    }
                }
            })
    }
}
