/*
 * Sends the session's fingerprint request through QRShopApiService and exposes its progress as one
 * LiveData of Message wrappers. The call runs on the IO scheduler and results come back on the
 * main thread. Each outcome becomes a loading, success, error or completed value, and failures are
 * worded by ExceptionServerHandler. The active subscription is stored so releaseSubscriptions can
 * dispose it together with a lifecycle owner's observers.
 */
package com.fenritec.repository;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.fenritec.R;
import com.fenritec.api.QRShopApiService;
import com.fenritec.api.model.Message;
import com.fenritec.api.model.Session;
import com.fenritec.utils.ResourceUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class FingerPrintRepository {

    private final MutableLiveData<ResourceUtil<Message>> fingerPrintLiveData = new MutableLiveData<>();
    private Disposable fingerPrintDisposable;

    @Inject
    QRShopApiService qrShopApiService;

    @Inject
    public FingerPrintRepository() {
    }

    /**
     * Must run on the main thread because the loading state is set with setValue. The
     * "Fingerprint" label is passed to the service along with the session.
     */
    public void fingerPrintRequest(Context context, Session session) {
        fingerPrintLiveData.setValue(ResourceUtil.loading());

        qrShopApiService.setFingerprintObservable("Fingerprint", session)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Message>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so releaseSubscriptions can cancel it. A second request cancels
                        // and replaces the stored disposable.
                        if (checkForDisposables(getFingerPrintDisposable())) {
                            getFingerPrintDisposable().dispose();
                        }
                        setFingerPrintDisposable(d);
                    }

                    @Override
                    public void onNext(Message message) {
                        // An unsuccessful Message uses its own error text when that text is
                        // non-empty, and the generic error string otherwise.
                        if (message.isSuccessful()) {
                            fingerPrintLiveData.setValue(ResourceUtil.success(message));
                        } else {
                            if(message.getErrorMessage() != null && !message.getErrorMessage().isEmpty()){
                                fingerPrintLiveData.setValue(ResourceUtil.error(message.getErrorMessage()));
                            }
                            else {
                                fingerPrintLiveData.setValue(ResourceUtil.error(context.getResources().getString(R.string.generic_error_message_code)));
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onError and onComplete exclude each other, so after a failure no
                        // completed value is posted.
                        fingerPrintLiveData.setValue(ResourceUtil.error(ExceptionServerHandler.handleError(e, context)));
                    }

                    @Override
                    public void onComplete() {
                        fingerPrintLiveData.setValue(ResourceUtil.completed());

                    }
                });
    }

    private boolean checkForDisposables(Disposable disposable) {
        return disposable != null && !disposable.isDisposed();
    }

    private boolean checkForObserver(MutableLiveData<?> liveData) {
        return liveData != null && liveData.hasObservers();
    }

    public Disposable getFingerPrintDisposable() {
        return fingerPrintDisposable;
    }

    public void setFingerPrintDisposable(Disposable fingerPrintDisposable) {
        this.fingerPrintDisposable = fingerPrintDisposable;
    }

    public MutableLiveData<ResourceUtil<Message>> getFingerPrintLiveData() {
        return fingerPrintLiveData;
    }

    /**
     * Detaches only the given owner's observers and then cancels the stored call if it is still
     * running. A null or already disposed handle is skipped.
     */
    public void releaseSubscriptions(LifecycleOwner lifecycleOwner) {
        if (checkForObserver(getFingerPrintLiveData())) {
            getFingerPrintLiveData().removeObservers(lifecycleOwner);
        }

        if (checkForDisposables(getFingerPrintDisposable())) {
            getFingerPrintDisposable().dispose();
        }
    }
}
