/*
 * Marks an inbox message as read through the injected API service and reports progress in one
 * LiveData of ResourceUtil states. readInbox posts loading, sends the Session on the io scheduler
 * and maps the reply on the main thread to success, a server message or a generic error. The
 * subscription handle is kept so that releaseSubscriptions can detach an owner's observers and
 * cancel the call.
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

/**
 * ReadInboxRepository will contain all the Network requests regarding the {@link Message} object.
 */
public class ReadInboxRepository {
    /**
     * Every state of the read request passes through here; observers come from
     * getReadMessagesLiveData.
     */
    private final MutableLiveData<ResourceUtil<Message>> readMessagesLiveData = new MutableLiveData<>();

    @Inject
    QRShopApiService qrShopApiService;

    @Inject
    public ReadInboxRepository() {
    }

    /**
     * Only the latest request's handle is stored; a new readInbox call overwrites it.
     */
    private Disposable readMessagesDisposable;

    /**
     * Requesting the setAsRead for the inbox message
     */
    public void readInbox(final Context context, final Session setMessageAsReadRequestData) {
        // Must be called on the main thread because setValue requires it. Observers get loading
        // before the reply.
        readMessagesLiveData.setValue(ResourceUtil.loading());
        qrShopApiService.setMessageAsRead("ReadMessage", setMessageAsReadRequestData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Message>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stored before any result arrives, so releaseSubscriptions can cancel a
                        // request that is still running.
                        setReadMessagesDisposable(d);
                    }

                    @Override
                    public void onNext(Message responseBody) {
                        // For example, a failed reply with errorMessage "Not found" is passed on
                        // as that text, while a failed reply with a null or empty message falls
                        // back to the generic string resource.
                        if (responseBody.isSuccessful()) {
                            readMessagesLiveData.setValue(ResourceUtil.success(responseBody));
                        } else if (responseBody.getErrorMessage() != null && !responseBody.getErrorMessage().isEmpty()){
                            readMessagesLiveData.setValue(ResourceUtil.error(responseBody.getErrorMessage()));
                        } else {
                            readMessagesLiveData.setValue(ResourceUtil.error(context.getResources().getString(R.string.generic_error_message_code)));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Thrown failures are converted to text by ExceptionServerHandler. onError
                        // ends the stream, so completed is not posted after it.
                        readMessagesLiveData.setValue(ResourceUtil.error(ExceptionServerHandler.handleError(e, context)));
                    }

                    @Override
                    public void onComplete() {
                        // A normal finish posts this after the result state, leaving completed as
                        // the latest value.
                        readMessagesLiveData.setValue(ResourceUtil.completed());
                    }
                });
    }

    public Disposable getReadMessagesDisposable() {
        return readMessagesDisposable;
    }

    public void setReadMessagesDisposable(Disposable disposable) {
        readMessagesDisposable = disposable;
    }

    public MutableLiveData<ResourceUtil<Message>> getReadMessagesLiveData() {
        return readMessagesLiveData;
    }

    /**
     * Method to check if the Disposable is still alive.
     * @return boolean
     */
    private boolean checkForDisposables(Disposable disposable) {
        return disposable != null && !disposable.isDisposed();
    }

    /**
     * Method to check if a MutableLiveData has any Observers listening to it
     * @return boolean
     */
    private boolean checkForObserver(MutableLiveData<?> liveData) {
        return liveData != null && liveData.hasObservers();
    }

    /**
     * Removes the observers of the given owner and disposes the running request.
     */
    public void releaseSubscriptions(LifecycleOwner lifecycleOwner) {
        // Removes only this owner's observers; the LiveData itself stays and can be observed
        // again.
        if (checkForObserver(getReadMessagesLiveData())) {
            getReadMessagesLiveData().removeObservers(lifecycleOwner);
        }

        if (checkForDisposables(getReadMessagesDisposable())) {
            // Disposing stops any remaining callbacks, so no further states are posted for that
            // request.
            getReadMessagesDisposable().dispose();
        }
    }
}
