/*
 * Sends a message deletion request through QRShopApiService and reports its progress and result as
 * ResourceUtil values on one MutableLiveData. deleteMessage first emits loading, runs the call on
 * the io scheduler and handles its callbacks on the main thread. There, onNext turns the reply
 * into success or error, and onComplete emits completed. The handle captured in onSubscribe is
 * shared with releaseSubscriptions, which detaches a lifecycle owner and cancels the pending
 * request.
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

public class DeleteMessageRepository {

    /**
     * Filled by field injection after the constructor runs, so deleteMessage fails on a null field
     * if the injector has not run.
     */
    @Inject
    QRShopApiService qrShopApiService;

    /**
     * Only the most recent request's handle is kept, since every deleteMessage call overwrites it
     * in onSubscribe.
     */
    private Disposable deleteMessageDisposable;
    private final MutableLiveData<ResourceUtil<Message>> deleteMessageLiveData = new MutableLiveData<>();

    @Inject
    public DeleteMessageRepository() {

    }

    public void deleteMessage(final Context context, final Session session) {
        // LiveData.setValue requires the main thread, so callers must invoke deleteMessage there;
        // observers see loading before the request is sent.
        deleteMessageLiveData.setValue(ResourceUtil.loading());

        qrShopApiService.deleteMessageObservable("DelMessage", session)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Message>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        setDeleteMessageDisposable(d);
                    }

                    @Override
                    public void onNext(Message message) {
                        // Example: a failed reply with a null or empty error message falls through
                        // to the generic string resource, while a non-empty one is published
                        // unchanged.
                        if (message.isSuccessful()) {
                            deleteMessageLiveData.setValue(ResourceUtil.success(message));

                        } else if ((message.getErrorMessage() != null) && !message.getErrorMessage().isEmpty()) {
                            deleteMessageLiveData.setValue(ResourceUtil.error(message.getErrorMessage()));

                        } else {
                            deleteMessageLiveData.setValue(ResourceUtil.error(context.getResources().getString(R.string.generic_error_message_code)));
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A thrown failure ends the stream, so no completed state comes after this
                        // error.
                        deleteMessageLiveData.setValue(ResourceUtil.error(ExceptionServerHandler.handleError(e, context)));
                    }

                    @Override
                    public void onComplete() {
                        // Follows a normal onNext, so the error or success value is then replaced
                        // by completed as the current value.
                        deleteMessageLiveData.setValue(ResourceUtil.completed());
                    }
                });
    }

    private boolean checkForDisposables(Disposable subscription) {
        return (subscription != null) && !subscription.isDisposed();
    }

    private boolean checkForObserver(MutableLiveData liveData) {
        return (liveData != null) && liveData.hasObservers();
    }

    public Disposable getDeleteMessageDisposable() {
        return deleteMessageDisposable;
    }

    public MutableLiveData<ResourceUtil<Message>> getDeleteMessageLiveData() {
        return deleteMessageLiveData;
    }

    public void releaseSubscriptions(LifecycleOwner lifecycleOwner) {
        // Observers of other owners stay attached; afterwards the request is disposed so no late
        // callback updates the LiveData.
        if (checkForObserver(getDeleteMessageLiveData())) {
            getDeleteMessageLiveData().removeObservers(lifecycleOwner);
        }
        if (checkForDisposables(getDeleteMessageDisposable())) {
            getDeleteMessageDisposable().dispose();
        }
    }

    public void setDeleteMessageDisposable(Disposable deleteMessageDisposable) {
        this.deleteMessageDisposable = deleteMessageDisposable;
    }

}
