/*
 * Sends a RegisterStudentRequest to the server and publishes the outcome through
 * registerStudentLiveData as ResourceUtil states. It follows the base class pattern. Loading is
 * set on the caller's thread, the request runs on the IO scheduler and results arrive on the main
 * thread. The Disposable is kept so releaseSubscriptions can cancel the call.
 */
package com.fenritec.repository

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.fenritec.R
import com.fenritec.api.model.Message
import com.fenritec.api.request.RegisterStudentRequest
import com.fenritec.utils.ResourceUtil
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class RegisterStudentRepository @Inject constructor() : QRShopRepoInterface() {
    val registerStudentLiveData = MutableLiveData<ResourceUtil<Message>>()

    init {
        addLiveData(registerStudentLiveData)
    }

    /**
     * Must be called on the main thread because the loading state is set with setValue; context
     * supplies the error text for both failure paths.
     */
    fun registerStudent(context: Context, request: RegisterStudentRequest) {
        registerStudentLiveData.setValue(ResourceUtil.loading())
        qrShopApiService.registerStudent("registerSocialCategoryUser", request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Message> {
                override fun onComplete() {
                    registerStudentLiveData.setValue(ResourceUtil.completed())
                }

                // A thrown error ends the stream here without onComplete, so this error state
                // remains the LiveData's last value.
                override fun onError(e: Throwable) {
                    registerStudentLiveData.setValue(                        ResourceUtil.error(
                        ExceptionServerHandler.handleError(e, context)
                    ))
                }

                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }

                override fun onNext(message: Message) {
                    // Only a Message with isSuccessful set is published as success, and the whole
                    // Message is passed through.
                    if (message.isSuccessful) {
                        registerStudentLiveData.setValue(ResourceUtil.success(message))
                    } else {
                        // The fallback here is generic_error_message_code, not the resource the
                        // product repository uses; for example an unsuccessful Message whose
                        // errorMessage is null or "" shows this resource.
                        if (message.errorMessage != null && message.errorMessage!!.isNotEmpty()) {
                            registerStudentLiveData.setValue(ResourceUtil.error(message.errorMessage))
                        } else {
                            registerStudentLiveData.setValue(
                                ResourceUtil.error(
                                    context.resources.getString(
                                        R.string.generic_error_message_code
                                    )
                                )
                            )
                        }
                    }
                }
            })
    }
}
