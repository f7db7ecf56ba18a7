/*
 * Sends a history request to the API on an IO thread and publishes its loading, success or error,
 * and completed states as ResourceUtil values on historyLiveData. When a successful response flags
 * an in-app message, the Context used for error strings also builds and shows a bottom dialog with
 * the message header and body. Every subscription goes into a CompositeDisposable, so
 * releaseSubscriptions cancels all outstanding requests, not only the one held in
 * historyDisposable. The API service is set by field injection after construction and must be
 * present before getHistoryData runs.
 */
package com.fenritec.repository;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.fenritec.R;
import com.fenritec.api.QRShopApiService;
import com.fenritec.api.request.HistoryRequest;
import com.fenritec.api.response.HistoryResponse;
import com.fenritec.utils.ResourceUtil;
import com.fenritec.view.dialogs.InAppMessagesDialog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Fetches history and reports each request's state through one LiveData. A successful response may
 * also pop an in-app message dialog. Only the most recent request's disposable is exposed.
 */
public class HistoryRepository {
    /**
     * Shared across requests. With several requests in flight, their states interleave on this one
     * LiveData, and only the newest value is held.
     */
    private final MutableLiveData<ResourceUtil<HistoryResponse>> historyLiveData = new MutableLiveData<>();

    private Disposable historyDisposable;

    /**
     * Stays usable after releaseSubscriptions because it is cleared there, not disposed.
     */
    private final CompositeDisposable historyDisposables = new CompositeDisposable();


    @Inject
    QRShopApiService qrShopApiService;

    @Inject
    public HistoryRepository(){

    }


    public void getHistoryData(final Context context, HistoryRequest historyRequest) {
        // postValue lets callers start a request from any thread.
        historyLiveData.postValue(ResourceUtil.<HistoryResponse>loading());

        qrShopApiService.sendHistoryRequestObservable("history", historyRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HistoryResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Each call overwrites this; every request is also tracked so that
                        // releaseSubscriptions disposes all of them.
                        setHistoryDisposable(d);
                        historyDisposables.add(d);
                    }

                    @Override
                    public void onNext(HistoryResponse historyResponse) {
                        if (historyResponse.isSuccessful()) {
                            // Delivered synchronously on the main thread, so observers receive the
                            // data before any dialog opens.
                            historyLiveData.setValue(ResourceUtil.success(historyResponse));

                            if (historyResponse.checkInAppMessage()) {
                                // The dialog is built from the caller's Context, which therefore
                                // has to be able to show a window, such as an Activity.
                                getInAppMessagesDialog(context, historyResponse).show();
                            }

                        } else {
                            // A null or empty message falls back to a string resource, and no
                            // dialog is shown for a failed response.
                            if (historyResponse.getErrorMessage() != null && !historyResponse.getErrorMessage().isEmpty()) {
                                historyLiveData.setValue(ResourceUtil.<HistoryResponse>error(historyResponse.getErrorMessage()));
                            } else {
                                historyLiveData.setValue(ResourceUtil.<HistoryResponse>error(context.getResources().getString(R.string.generic_error_message_code)));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onError ends the stream, so onComplete is not called and the error
                        // remains the held value.
                        String errorMessage = ExceptionServerHandler.handleError(e, context);
                        historyLiveData.postValue(ResourceUtil.<HistoryResponse>error(errorMessage));
                    }

                    @Override
                    public void onComplete() {
                        historyLiveData.postValue(ResourceUtil.<HistoryResponse>completed());
                    }
                });

    }

    @NonNull
    private static InAppMessagesDialog getInAppMessagesDialog(Context context, HistoryResponse historyResponse) {
        // Static, so the dialog holds no reference to the repository; only the response's header
        // and body are handed to it.
        InAppMessagesDialog inAppMessagesDialog = new InAppMessagesDialog(context, R.style.DialogThemeBottomMyAccountDraggable);
        inAppMessagesDialog.setTitleAndMessage(historyResponse.getInAppMessageHeader(), historyResponse.getInAppMessageBody());
        return inAppMessagesDialog;
    }

    private boolean checkForObserver(MutableLiveData<?> stringMutableLiveData) {
        return stringMutableLiveData != null && stringMutableLiveData.hasObservers();
    }

    private boolean checkForDisposables(Disposable disposable) {
        return disposable != null && !disposable.isDisposed();
    }

    public void releaseSubscriptions(LifecycleOwner lifecycleOwner) {
        // Detaches only this owner's observers; observers from other owners stay registered.
        if (checkForObserver(getHistoryLiveData())) {
            getHistoryLiveData().removeObservers(lifecycleOwner);
        }

        if (checkForDisposables(getHistoryDisposable())) {
            getHistoryDisposable().dispose();
        }
        // clear disposes every tracked request, including the one handled just above, and empties
        // the container. Unlike dispose, it still lets later getHistoryData calls add new
        // subscriptions.
        historyDisposables.clear();
    }


    public Disposable getHistoryDisposable() {
        return historyDisposable;
    }

    public void setHistoryDisposable(Disposable historyDisposable) {
        this.historyDisposable = historyDisposable;
    }

    public MutableLiveData<ResourceUtil<HistoryResponse>> getHistoryLiveData() {
        return historyLiveData;
    }
}
