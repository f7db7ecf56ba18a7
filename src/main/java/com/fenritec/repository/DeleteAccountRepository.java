/*
 * Sends an account deletion request through QRShopApiService and reports its progress and result
 * as ResourceUtil values on one MutableLiveData. deleteAccount first emits loading, runs the call
 * on the io scheduler and handles its callbacks on the main thread. There, onNext maps the reply
 * to success or error, and onComplete emits completed. The subscription handle captured in
 * onSubscribe is shared with releaseSubscriptions, which detaches a lifecycle owner and cancels
 * the request.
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

public class DeleteAccountRepository {

    /**
     * Set by field injection after construction, so it stays null until the injector has run;
     * deleteAccount needs it.
     */
    @Inject
    QRShopApiService qrShopApiService;

    /**
     * Holds the handle of the latest request only, because each deleteAccount call replaces it in
     * onSubscribe.
     */
    private Disposable deleteAccountDisposable;
    private final MutableLiveData<ResourceUtil<Message>> deleteAccountLiveData = new MutableLiveData<>();


    @Inject
    public DeleteAccountRepository() {

    }

    public void deleteAccount(final Context context, final Session session) {
        // setValue may only be called on the main thread, so deleteAccount must be invoked there;
        // loading is published before the request starts.
        deleteAccountLiveData.setValue(ResourceUtil.loading());

        qrShopApiService.deleteAccountObservable("Delete", session)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Message>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        setDeleteAccountDisposable(d);
                    }

                    @Override
                    public void onNext(Message message) {
                        // A reply that is not successful and whose error message is null or empty
                        // gets the generic string resource; a non-empty server message is shown as
                        // is.
                        if (message.isSuccessful()) {
                            deleteAccountLiveData.setValue(ResourceUtil.success(message));

                        } else if ((message.getErrorMessage() != null) && !message.getErrorMessage().isEmpty()) {
                            deleteAccountLiveData.setValue(ResourceUtil.error(message.getErrorMessage()));

                        } else {
                            deleteAccountLiveData.setValue(ResourceUtil.error(context.getResources().getString(R.string.generic_error_message_code)));
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure ends the stream, so onComplete does not follow and no
                        // completed state is emitted after this error.
                        deleteAccountLiveData.setValue(ResourceUtil.error(ExceptionServerHandler.handleError(e, context)));
                    }

                    @Override
                    public void onComplete() {
                        // Runs after a normal onNext, so observers see success or error and then
                        // completed, which becomes the current value.
                        deleteAccountLiveData.setValue(ResourceUtil.completed());
                    }
                });
    }

    private boolean checkForDisposables(Disposable subscription) {
        return (subscription != null) && !subscription.isDisposed();
    }

    private boolean checkForObserver(MutableLiveData liveData) {
        return (liveData != null) && liveData.hasObservers();
    }

    public Disposable getDeleteAccountDisposable() {
        return deleteAccountDisposable;
    }

    public MutableLiveData<ResourceUtil<Message>> getDeleteAccountLiveData() {
        return deleteAccountLiveData;
    }

    public void releaseSubscriptions(LifecycleOwner lifecycleOwner) {
        // Removes only this owner's observers, then cancels the request so no later callback
        // writes to the LiveData.
        if (checkForObserver(getDeleteAccountLiveData())) {
            getDeleteAccountLiveData().removeObservers(lifecycleOwner);
        }
        if (checkForDisposables(getDeleteAccountDisposable())) {
            getDeleteAccountDisposable().dispose();
        }
    }

    public void setDeleteAccountDisposable(Disposable deleteAccountDisposable) {
        this.deleteAccountDisposable = deleteAccountDisposable;
    }
}
