/*
 * Sends a user log request through QRShopApiServiceSc and publishes loading, then success or
 * error, then completed on one LiveData. sendLogRequest starts the call, observers read
 * getLogLiveData, and releaseSubscriptions detaches an owner's observers and disposes the latest
 * request. The call runs on the io scheduler and results arrive on the main thread.
 */
package com.fenritec.repository;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.fenritec.R;
import com.fenritec.api.QRShopApiServiceSc;
import com.fenritec.api.model.Message;
import com.fenritec.api.request.SendLogRequest;
import com.fenritec.utils.ResourceUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Repository to send user logs
 * <p/>
 */

public class LogRequestRepository {

    /**
     * The field's type is QRShopApiServiceSc, not QRShopApiService, so this class's factory and
     * injector take a provider of that type.
     */
    @Inject
    QRShopApiServiceSc qrShopApiService;

    /**
     * Only the latest request's subscription is kept; each onSubscribe overwrites it.
     */
    private Disposable logDisposable;
    private final MutableLiveData<ResourceUtil<Message>> logLiveData = new MutableLiveData<>();

    @Inject
    public LogRequestRepository() {
    }

    private boolean checkForObserver(MutableLiveData liveData) {
        return liveData != null && liveData.hasObservers();
    }

    private boolean checkForDisposables(Disposable disposable) {
        return disposable != null && !disposable.isDisposed();
    }

    public Disposable getLogDisposable() {
        return logDisposable;
    }

    public void setLogDisposable(Disposable logDisposable) {
        this.logDisposable = logDisposable;
    }

    public MutableLiveData<ResourceUtil<Message>> getLogLiveData() {
        return logLiveData;
    }

    /**
     * Removes the given owner's observers, then disposes the latest request if it is still live.
     * Any earlier request that was overwritten keeps running.
     */
    public void releaseSubscriptions(LifecycleOwner lifecycleOwner) {
        if(checkForObserver(getLogLiveData())) {
            getLogLiveData().removeObservers(lifecycleOwner);
        }
        if(checkForDisposables(getLogDisposable())){
            getLogDisposable().dispose();
        }
    }

    public void sendLogRequest(final Context context, final SendLogRequest request) {

        // setValue requires the main thread, so sendLogRequest must be called from it.
        logLiveData.setValue(ResourceUtil.loading());
        qrShopApiService.sendLogRequestObservable("SendLog", request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Message>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {

                        setLogDisposable(disposable);
                    }

                    @Override
                    public void onNext(Message message) {

                        // A success forwards the server's message unchanged.
                        if(message.isSuccessful()){
                            logLiveData.setValue(ResourceUtil.success(message));
                        }else {
                            // A null or empty server message falls back to the
                            // generic_error_message_code string.
                            if(message.getErrorMessage() == null || message.getErrorMessage().isEmpty()){
                                logLiveData.setValue(ResourceUtil.error(context.getResources().getString(R.string.generic_error_message_code)));
                            }else {
                                logLiveData.setValue(ResourceUtil.error(message.getErrorMessage()));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        // Failed calls are turned into text by ExceptionServerHandler.handleError.
                        logLiveData.setValue(ResourceUtil.error(ExceptionServerHandler.handleError(e, context)));
                    }

                    @Override
                    public void onComplete() {

                        // Runs only after a normal finish, never after onError.
                        logLiveData.setValue(ResourceUtil.completed());
                    }
                });
    }
}
