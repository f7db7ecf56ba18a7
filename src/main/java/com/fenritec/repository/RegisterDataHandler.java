/*
 * Drives two registration calls on QRShopApiService: checkSms sends a CheckSMS request and
 * firstRegister sends a FirstRegister request. Each runs on the io scheduler with callbacks on the
 * Android main thread. Each call has its own MutableLiveData moving through the ResourceUtil
 * states loading, success or error, and completed, and its own Disposable saved in onSubscribe. A
 * successful check response gets the request's phone and rsa values before it is published.
 * releaseSubscriptions detaches a LifecycleOwner's observers and cancels open calls.
 */
package com.fenritec.repository;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.fenritec.R;
import com.fenritec.api.QRShopApiService;
import com.fenritec.api.model.Message;
import com.fenritec.api.request.CheckSMSRequest;
import com.fenritec.api.request.FirstRegisterRequest;
import com.fenritec.api.response.CheckSMSResponse;
import com.fenritec.utils.ResourceUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class RegisterDataHandler {

    /**
     * Assigned by RegisterDataHandler_MembersInjector after construction and null until then.
     */
    @Inject
    QRShopApiService qrShopApiService;
    private final MutableLiveData<ResourceUtil<Message>> firstRegisterLiveData = new MutableLiveData<>();
    private final MutableLiveData<ResourceUtil<CheckSMSResponse>> checkSmsLiveData = new MutableLiveData<>();
    private Disposable checkSmsDisposable;
    private Disposable firstRegisterDisposable;

    @Inject
    public RegisterDataHandler() {
    }

    public void checkSms(Context context, CheckSMSRequest checkSMSRequest) {
        // Posted on the calling thread before the request starts, so callers must be on the main
        // thread.
        checkSmsLiveData.setValue(ResourceUtil.<CheckSMSResponse>loading());
        qrShopApiService.checkSMSObservable("CheckSMS", checkSMSRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CheckSMSResponse>() {
                    @Override
                    public void onComplete() {
                        checkSmsLiveData.setValue(ResourceUtil.<CheckSMSResponse>completed());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        setCheckSmsDisposable(d);
                    }

                    @Override
                    public void onNext(CheckSMSResponse checkSMSResponse) {
                        // Only a successful response is changed. It is mutated in place before
                        // setValue, so the object that observers receive already holds both
                        // values.
                        if (checkSMSResponse.isSuccessful()) {
                            // carry the request's phone and key over to the next registration step
                            checkSMSResponse.setPhone(checkSMSRequest.phone);
                            checkSMSResponse.setRsa(checkSMSRequest.rsa);
                            checkSmsLiveData.setValue(ResourceUtil.success(checkSMSResponse));
                        } else if (checkSMSResponse.getErrorMessage() != null && !checkSMSResponse.getErrorMessage().isEmpty()) {
                            checkSmsLiveData.setValue(ResourceUtil.error(checkSMSResponse.getErrorMessage()));
                        } else {
                            // Unlike the other calls, a failed check with a null or empty error
                            // text falls back to check_sms_error instead of the generic message.
                            // For example, an errorMessage of "" fails the isEmpty test and lands
                            // here.
                            checkSmsLiveData.setValue(ResourceUtil.error(context.getResources().getString(R.string.check_sms_error)));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onError ends the stream, so no completed state follows this one.
                        checkSmsLiveData.setValue(ResourceUtil.error(ExceptionServerHandler.handleError(e, context)));
                    }
                });
    }


    /**
     * Uses the same pattern as checkSms, but the Message is published unchanged and the fallback
     * text is generic_error_message_code.
     */
    public void firstRegister(Context context, FirstRegisterRequest firstRegisterRequest) {
        firstRegisterLiveData.setValue(ResourceUtil.<Message>loading());
        qrShopApiService.firstRegisterObservable("FirstRegister", firstRegisterRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Message>() {
                    @Override
                    public void onComplete() {
                        firstRegisterLiveData.setValue(ResourceUtil.<Message>completed());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        setFirstRegisterDisposable(d);
                    }

                    @Override
                    public void onNext(Message response) {
                        if (response.isSuccessful()) {
                            firstRegisterLiveData.setValue(ResourceUtil.success(response));
                        } else if (response.getErrorMessage() != null && !response.getErrorMessage().isEmpty()) {
                            firstRegisterLiveData.setValue(ResourceUtil.error(response.getErrorMessage()));
                        } else {
                            firstRegisterLiveData.setValue(ResourceUtil.error(context.getResources().getString(R.string.generic_error_message_code)));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        firstRegisterLiveData.setValue(ResourceUtil.error(ExceptionServerHandler.handleError(e, context)));
                    }
                });
    }


    /**
     * Handles the firstRegister state before the checkSms state. For each pair, the owner's
     * observers are removed first, and then the subscription is disposed if it is still open.
     */
    public void releaseSubscriptions(LifecycleOwner lifecycleOwner) {
        if (checkForObserver(getFirstRegisterLiveData())) {
            getFirstRegisterLiveData().removeObservers(lifecycleOwner);
        }
        if (checkForDisposables(getFirstRegisterDisposable())) {
            getFirstRegisterDisposable().dispose();
        }
        if (checkForObserver(getCheckSmsLiveData())) {
            getCheckSmsLiveData().removeObservers(lifecycleOwner);
        }
        if (checkForDisposables(getCheckSmsDisposable())) {
            getCheckSmsDisposable().dispose();
        }
    }


    /**
     * Guards dispose against a call that never subscribed (null) and against disposing twice.
     */
    private boolean checkForDisposables(Disposable disposable) {
        return disposable != null && !disposable.isDisposed();
    }

    /**
     * True only when the LiveData has at least one observer, so removeObservers is skipped
     * otherwise.
     */
    private boolean checkForObserver(MutableLiveData<?> liveData) {
        return liveData != null && liveData.hasObservers();
    }

    public MutableLiveData<ResourceUtil<Message>> getFirstRegisterLiveData() {
        return firstRegisterLiveData;
    }

    public Disposable getFirstRegisterDisposable() {
        return firstRegisterDisposable;
    }

    public void setFirstRegisterDisposable(Disposable firstRegisterDisposable) {
        this.firstRegisterDisposable = firstRegisterDisposable;
    }

    public MutableLiveData<ResourceUtil<CheckSMSResponse>> getCheckSmsLiveData() {
        return checkSmsLiveData;
    }

    public void setCheckSmsDisposable(Disposable checkSmsDisposable) {
        this.checkSmsDisposable = checkSmsDisposable;
    }

    public Disposable getCheckSmsDisposable() {
        return checkSmsDisposable;
    }
}
