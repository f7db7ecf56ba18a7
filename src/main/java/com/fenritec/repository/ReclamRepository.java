/*
 * Runs two network calls on QRShopApiService, one fetching Reclam types and one sending a Reclam,
 * each on the io scheduler with callbacks on the Android main thread. Each call has its own
 * MutableLiveData that moves through ResourceUtil states: loading when the call starts, then
 * success or error from the response, then completed when the stream ends. The Disposable of each
 * subscription is stored in onSubscribe, so releaseSubscriptions can detach a LifecycleOwner's
 * observers and cancel calls still running. The qrShopApiService field is set by field injection
 * after construction, so it is null until the injector runs.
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

public class ReclamRepository {
    private final MutableLiveData<ResourceUtil<Message>> reclamLiveData = new MutableLiveData<>();
    private final MutableLiveData<ResourceUtil<Message>> sendReclamLiveData = new MutableLiveData<>();
    /**
     * Set in onSubscribe and null until getTypeReclamData first subscribes.
     */
    private Disposable reclamDisposable;
    private Disposable sendReclamDisposable;
    /**
     * Package-private so that ReclamRepository_MembersInjector.injectQrShopApiService can assign
     * it directly.
     */
    @Inject
    QRShopApiService qrShopApiService;

    @Inject
    public ReclamRepository() {
    }

    public void getTypeReclamData(Context context, Session session) {
        // The loading state is posted with setValue on the calling thread before subscribing, so
        // this method must be called on the main thread.
        reclamLiveData.setValue(ResourceUtil.<Message>loading());
        // subscribeOn runs the request on the io scheduler, and observeOn returns every callback
        // to the main thread, which the setValue calls below need.
        qrShopApiService.getReclamTypeObservable("Reclam", session)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Message>() {
                    @Override
                    public void onComplete() {
                        // Replaces the success or error value, so an observer sees loading, then
                        // success or error, then completed; onError ends the stream, so completed
                        // is not posted after an error.
                        reclamLiveData.setValue(ResourceUtil.<Message>completed());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        setReclamDisposable(d);
                    }

                    @Override
                    public void onNext(Message response) {
                        // There are three outcomes. A successful Message is published whole.
                        // Otherwise the server's text is used if it is non-null and non-empty. A
                        // null or empty text such as "" falls back to the
                        // generic_error_message_code resource string.
                        if (response.isSuccessful()) {
                            reclamLiveData.setValue(ResourceUtil.success(response));
                        } else if (response.getErrorMessage() != null && !response.getErrorMessage().isEmpty()) {
                            reclamLiveData.setValue(ResourceUtil.error(response.getErrorMessage()));
                        } else {
                            reclamLiveData.setValue(ResourceUtil.error(context.getResources().getString(R.string.generic_error_message_code)));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures of the call itself become an error state, with the text built
                        // by ExceptionServerHandler from the throwable and the context.
                        reclamLiveData.setValue(ResourceUtil.error(ExceptionServerHandler.handleError(e, context)));
                    }
                });

    }

    /**
     * Follows the same flow as getTypeReclamData, but publishes to sendReclamLiveData and keeps
     * its own Disposable, so the two calls can run at the same time and be released separately.
     */
    public void sendReclamRequest(Context context, Session session) {
        sendReclamLiveData.setValue(ResourceUtil.<Message>loading());
        qrShopApiService.sendReclamObservable("SendReclam", session)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Message>() {
                    @Override
                    public void onComplete() {
                        sendReclamLiveData.setValue(ResourceUtil.<Message>completed());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        setSendReclamDisposable(d);
                    }

                    @Override
                    public void onNext(Message response) {
                        if (response.isSuccessful()) {
                            sendReclamLiveData.setValue(ResourceUtil.success(response));
                        } else if (response.getErrorMessage() != null && !response.getErrorMessage().isEmpty()) {
                            sendReclamLiveData.setValue(ResourceUtil.error(response.getErrorMessage()));
                        } else {
                            sendReclamLiveData.setValue(ResourceUtil.error(context.getResources().getString(R.string.generic_error_message_code)));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        sendReclamLiveData.setValue(ResourceUtil.error(ExceptionServerHandler.handleError(e, context)));
                    }
                });

    }

    /**
     * Removes the owner's observers from both LiveData, then disposes any subscription still open.
     * After dispose no further callbacks arrive, so a cancelled call posts no completed state.
     */
    public void releaseSubscriptions(LifecycleOwner lifecycleOwner) {
        if (checkForObserver(getReclamLiveData())) {
            getReclamLiveData().removeObservers(lifecycleOwner);
        }
        if (checkForObserver(getSendReclamLiveData())) {
            getSendReclamLiveData().removeObservers(lifecycleOwner);
        }
        if (checkForDisposables(getReclamDisposable())) {
            getReclamDisposable().dispose();
        }
        if (checkForDisposables(getSendReclamDisposable())) {
            getSendReclamDisposable().dispose();
        }
    }

    /**
     * True only for a subscription that exists and is not yet disposed, so dispose is never called
     * on null.
     */
    private boolean checkForDisposables(Disposable disposable) {
        return disposable != null && !disposable.isDisposed();
    }

    /**
     * True only when at least one observer is registered; otherwise removeObservers is skipped.
     */
    private boolean checkForObserver(MutableLiveData<?> liveData) {
        return liveData != null && liveData.hasObservers();
    }

    public Disposable getReclamDisposable() {
        return reclamDisposable;
    }

    public void setReclamDisposable(Disposable reclamDisposable) {
        this.reclamDisposable = reclamDisposable;
    }

    public MutableLiveData<ResourceUtil<Message>> getReclamLiveData() {
        return reclamLiveData;
    }

    public Disposable getSendReclamDisposable() {
        return sendReclamDisposable;
    }

    public void setSendReclamDisposable(Disposable sendReclamDisposable) {
        this.sendReclamDisposable = sendReclamDisposable;
    }

    public MutableLiveData<ResourceUtil<Message>> getSendReclamLiveData() {
        return sendReclamLiveData;
    }

}
