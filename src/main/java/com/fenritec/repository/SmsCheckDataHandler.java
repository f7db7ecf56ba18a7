/*
 * Sends a ConfirmSMS request through the injected QRShopApiServiceSc and reports loading, success,
 * error and completed states through one MutableLiveData. The request runs on the io scheduler,
 * and its callbacks come back on the main thread, where a Message with isSuccessful false becomes
 * an error with the server's text or a generic string. The subscription handle stored in
 * onSubscribe lets releaseSubscriptions dispose it and drop one lifecycle owner's observers.
 */
package com.fenritec.repository;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.fenritec.R;
import com.fenritec.api.QRShopApiServiceSc;
import com.fenritec.api.model.Message;
import com.fenritec.api.request.ConfirmSmsRequest;
import com.fenritec.utils.ResourceUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class SmsCheckDataHandler {
    /**
     * Final and shared across calls, so one observer sees every confirmation attempt in turn.
     */
    private final MutableLiveData<ResourceUtil<Message>> smsCheckLiveData = new MutableLiveData<>();
    private Disposable smsCheckDisposable;

    /**
     * Typed as QRShopApiServiceSc, not the QRShopApiService used by the other handlers; it stays
     * null until field injection runs.
     */
    @Inject
    QRShopApiServiceSc qrShopApiService;

    @Inject
    public SmsCheckDataHandler() {
    }

    private boolean checkForObserver(MutableLiveData<?> liveData) {
        return liveData != null && liveData.hasObservers();
    }

    private boolean checkForDisposables(Disposable disposable) {
        return disposable != null && !disposable.isDisposed();
    }

    public Disposable getSmsCheckDisposable() {
        return smsCheckDisposable;
    }

    public MutableLiveData<ResourceUtil<Message>> getSmsCheckLiveData() {
        return smsCheckLiveData;
    }

    /**
     * Sets loading synchronously before subscribing, so it must run on the main thread; com is
     * used only to resolve the fallback string and to build error messages.
     */
    public void checkSmsRequest(Context com, ConfirmSmsRequest confirmSmsRequest) {
        smsCheckLiveData.setValue(ResourceUtil.loading());

        qrShopApiService.sendConfirmSmsRequestObservable("ConfirmSMS", confirmSmsRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Message>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        setSmsCheckDisposable(disposable);
                    }

                    @Override
                    public void onNext(Message message) {
                        // The server's verdict arrives as a Message; only isSuccessful decides
                        // between success and error.
                        if (message.isSuccessful()) {
                            smsCheckLiveData.setValue(ResourceUtil.success(message));
                        } else {
                            // A null or empty server message falls back to the
                            // generic_error_message_code string resource.
                            if (message.getErrorMessage() != null && !message.getErrorMessage().isEmpty()) {
                                smsCheckLiveData.setValue(ResourceUtil.error(message.getErrorMessage()));
                            } else {
                                smsCheckLiveData.setValue(ResourceUtil.error(com.getResources().getString(R.string.generic_error_message_code)));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport failures end the stream here; completed is then never
                        // published for this call.
                        smsCheckLiveData.setValue(ResourceUtil.error(ExceptionServerHandler.handleError(e, com)));
                    }

                    @Override
                    public void onComplete() {
                        // Overwrites the success or error value after a normal end, so an observer
                        // that becomes active later sees only completed.
                        smsCheckLiveData.setValue(ResourceUtil.completed());
                    }
                });
    }

    /**
     * Removes only the given owner's observers, then disposes the stored subscription if it is
     * still active, which stops any later callback from writing to the LiveData.
     */
    public void releaseSubscriptions(LifecycleOwner lifecycleOwner) {
        if (checkForObserver(getSmsCheckLiveData()))
            getSmsCheckLiveData().removeObservers(lifecycleOwner);
        if (checkForDisposables(getSmsCheckDisposable()))
            getSmsCheckDisposable().dispose();
    }

    public void setSmsCheckDisposable(Disposable smsCheckDisposable) {
        this.smsCheckDisposable = smsCheckDisposable;
    }
}
