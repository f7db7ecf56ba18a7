/*
 * Sends a language change request to the shop API and publishes loading, then success or error,
 * then completed on one LiveData. setLanguage starts the call, observers read getLanguageLiveData,
 * and releaseSubscriptions detaches an owner's observers and disposes the latest request. The call
 * runs on the io scheduler and results arrive on the main thread.
 */
package com.fenritec.repository;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.fenritec.R;
import com.fenritec.api.QRShopApiService;
import com.fenritec.api.model.Message;
import com.fenritec.api.request.SetLanguageRequest;
import com.fenritec.utils.ResourceUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Repository to set the user language
 * <p/>
 */

public class LanguageRepository {

    @Inject
    QRShopApiService qrShopApiService;

    /**
     * Only the latest request's subscription is kept, because onSubscribe overwrites it, so
     * releaseSubscriptions can dispose only that one.
     */
    private Disposable languageDisposable;
    private final MutableLiveData<ResourceUtil<Message>> languageLiveData = new MutableLiveData<>();

    @Inject
    public LanguageRepository() {
    }

    private boolean checkForObserver(MutableLiveData liveData) {
        return liveData != null && liveData.hasObservers();
    }

    private boolean checkForDisposables(Disposable disposable) {
        return disposable != null && !disposable.isDisposed();
    }

    public Disposable getLanguageDisposable() {
        return languageDisposable;
    }

    public void setLanguageDisposable(Disposable languageDisposable) {
        this.languageDisposable = languageDisposable;
    }

    public MutableLiveData<ResourceUtil<Message>> getLanguageLiveData() {
        return languageLiveData;
    }

    /**
     * Call this from the owner's teardown. It removes that owner's observers, then disposes the
     * latest request if it is still live, so no further state is written for it.
     */
    public void releaseSubscriptions(LifecycleOwner lifecycleOwner) {
        if(checkForObserver(getLanguageLiveData())) {
            getLanguageLiveData().removeObservers(lifecycleOwner);
        }
        if(checkForDisposables(getLanguageDisposable())){
            getLanguageDisposable().dispose();
        }
    }

    public void setLanguage(final Context context, final SetLanguageRequest request) {

        // This uses setValue, so setLanguage must be called on the main thread.
        languageLiveData.setValue(ResourceUtil.loading());
        qrShopApiService.setLanguageObservable("SetLanguage", request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Message>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {

                        setLanguageDisposable(disposable);
                    }

                    @Override
                    public void onNext(Message message) {

                        if(message.isSuccessful()){
                            // The request's getText value is copied into the message's
                            // paymentReturnUrl field, so observers receive the submitted text
                            // together with the success.
                            message.paymentReturnUrl = request.getText();
                            languageLiveData.setValue(ResourceUtil.success(message));
                        }else {
                            // When the server sends a null or empty message, observers get the
                            // generic_error_message_code string instead of a blank error.
                            if(message.getErrorMessage() == null || message.getErrorMessage().isEmpty()){
                                languageLiveData.setValue(ResourceUtil.error(context.getResources().getString(R.string.generic_error_message_code)));
                            }else {
                                languageLiveData.setValue(ResourceUtil.error(message.getErrorMessage()));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        // Transport and HTTP failures become text through
                        // ExceptionServerHandler.handleError; this repository has no override for
                        // that text.
                        languageLiveData.setValue(ResourceUtil.error(ExceptionServerHandler.handleError(e, context)));
                    }

                    @Override
                    public void onComplete() {

                        // Reached only after a normal finish, never after onError.
                        languageLiveData.setValue(ResourceUtil.completed());
                    }
                });
    }
}
