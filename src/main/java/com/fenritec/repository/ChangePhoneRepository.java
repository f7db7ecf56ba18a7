/*
 * Sends a password update that also carries a phone number, and reports its progress through one
 * LiveData of ResourceUtil wrappers. updateUserPhonePass posts loading, runs the call on the io
 * scheduler and handles every callback on the main thread. On success, the request's phone and new
 * password are copied into the response before it is posted. The Disposable from onSubscribe is
 * kept, so releaseSubscriptions can cancel the call and detach an owner's observers.
 */
package com.fenritec.repository;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.fenritec.R;
import com.fenritec.api.QRShopApiService;
import com.fenritec.api.request.UpdatePasswordRequest;
import com.fenritec.api.response.UpdatePassResponse;
import com.fenritec.utils.ResourceUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class ChangePhoneRepository {

    @Inject
    QRShopApiService qrShopApiService;

    /**
     * Shared across calls: each updateUserPhonePass overwrites what observers saw from the
     * previous one.
     */
    private final MutableLiveData<ResourceUtil<UpdatePassResponse>> changePhoneLiveData = new MutableLiveData<>();
    /**
     * Only the latest subscription is held; a new call replaces it.
     */
    private Disposable changePhoneDisposable;

    @Inject
    public ChangePhoneRepository() {
    }

    private boolean checkForDisposables(Disposable value){
        return value != null && !value.isDisposed();
    }

    private boolean checkForObserver(MutableLiveData value){
        return value != null && value.hasObservers();
    }

    public Disposable getChangePhoneDisposable() {
        return changePhoneDisposable;
    }

    public MutableLiveData<ResourceUtil<UpdatePassResponse>> getChangePhoneLiveData() {
        return changePhoneLiveData;
    }

    /**
     * Removes this owner's observers, then disposes the pending request if it exists and is not
     * already disposed.
     */
    public void releaseSubscriptions(LifecycleOwner lifecycleOwner){
        if(checkForObserver(getChangePhoneLiveData())){
            getChangePhoneLiveData().removeObservers(lifecycleOwner);
        }
        if(checkForDisposables(getChangePhoneDisposable())){
            getChangePhoneDisposable().dispose();
        }
    }

    public void setChangePhoneDisposable(Disposable changePhoneDisposable) {
        this.changePhoneDisposable = changePhoneDisposable;
    }

    public void updateUserPhonePass(Context context, UpdatePasswordRequest updatePasswordRequest) {
        // Must be called on the main thread, because setValue runs synchronously here.
        changePhoneLiveData.setValue(ResourceUtil.loading());
        // subscribeOn sends the network work to the io pool, and observeOn returns every callback
        // to the main thread so that the setValue calls are allowed.
        qrShopApiService.updateUserPasswordObservable("updatepass", updatePasswordRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<UpdatePassResponse>() {
            @Override
            public void onComplete() {
                changePhoneLiveData.setValue(ResourceUtil.completed());
            }

            @Override
            public void onError(Throwable e) {
                // An error ends the stream, so completed is not posted afterwards. The Throwable
                // is mapped by ExceptionServerHandler into the value passed to error.
                changePhoneLiveData.setValue(ResourceUtil.error(ExceptionServerHandler.handleError(e, context)));
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Saving the Disposable here lets releaseSubscriptions cancel the request while it
                // is still running.
                setChangePhoneDisposable(d);
            }

            @Override
            public void onNext(UpdatePassResponse updatePassResponse) {
                if (updatePassResponse.isSuccessful()) {
                    // The response is filled from the request so that observers receive the phone
                    // and new password that were sent, not values from the server.
                    updatePassResponse.setPhone(updatePasswordRequest.getPhone());
                    updatePassResponse.setPass(updatePasswordRequest.getNewPassword());
                    changePhoneLiveData.setValue(ResourceUtil.success(updatePassResponse));
                }
                else if (updatePassResponse.getErrorMessage() != null && !updatePassResponse.getErrorMessage().isEmpty()) {
                    changePhoneLiveData.setValue(ResourceUtil.error(updatePassResponse.getErrorMessage()));
                }
                else{
                    changePhoneLiveData.setValue(ResourceUtil.error(context.getResources().getString(R.string.generic_error_message_code)));
                }
            }
        });
    }
}
