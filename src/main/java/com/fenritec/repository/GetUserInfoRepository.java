/*
 * Fetches the user's info from the API on an IO thread and publishes loading, success or error,
 * and completed states as ResourceUtil values on the single LiveData in userDataRepository.
 * getUserData starts the request, and its Observer stores the subscription's Disposable.
 * releaseSubscriptions later disposes that subscription after detaching a lifecycle owner's
 * observers. The API service arrives by field injection once the constructor has run, so
 * getUserData needs that injection done first.
 */
package com.fenritec.repository;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.fenritec.R;
import com.fenritec.api.QRShopApiService;
import com.fenritec.api.model.Session;
import com.fenritec.api.response.GetUserInfoResponse;
import com.fenritec.utils.ResourceUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class GetUserInfoRepository {

    /**
     * Every callback writes to this one LiveData. Because it keeps only the newest value, the
     * completed value posted at the end replaces a success value for observers attaching later.
     */
    private final MutableLiveData<ResourceUtil<GetUserInfoResponse>> userDataRepository = new MutableLiveData();

    /**
     * Set in onSubscribe. A repeated getUserData call overwrites it, leaving only the newest
     * request reachable for disposal.
     */
    private Disposable userDataDisposable;


    @Inject
    QRShopApiService qrShopApiService;

    @Inject
    public GetUserInfoRepository() {
    }



    public void getUserData( final Context context, Session session) {
        // Posted rather than set, so getUserData can be called from any thread.
        userDataRepository.postValue(ResourceUtil.<GetUserInfoResponse>loading());

        qrShopApiService.getUserInfoObservable("getinfo", session).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetUserInfoResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        setUserDataDisposable(d);
                    }

                    @Override
                    public void onNext(GetUserInfoResponse getUserInfoResponse) {
                        // The success flag is checked before any error text. On failure the server
                        // message is used when non-empty; otherwise a string resource is read
                        // through the Context.
                        if (getUserInfoResponse.isSuccessful()) {
                            // Observers run synchronously here because observeOn delivers
                            // callbacks on the main thread.
                            userDataRepository.setValue(ResourceUtil.success(getUserInfoResponse));
                        } else {
                            if (getUserInfoResponse.getErrorMessage() != null && !getUserInfoResponse.getErrorMessage().isEmpty()) {
                                userDataRepository.setValue(ResourceUtil.<GetUserInfoResponse>error(getUserInfoResponse.getErrorMessage()));
                            } else {
                                userDataRepository.setValue(ResourceUtil.<GetUserInfoResponse>error(context.getResources().getString(R.string.generic_error_load_dataset)));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // ExceptionServerHandler turns the exception into display text using the
                        // Context; no completed value follows an error.
                        String errorMessage = ExceptionServerHandler.handleError(e, context);
                        userDataRepository.postValue(ResourceUtil.<GetUserInfoResponse>error(errorMessage));
                    }

                    @Override
                    public void onComplete() {
                        userDataRepository.postValue(ResourceUtil.<GetUserInfoResponse>completed());
                    }
                });
    }

    private boolean checkForObserver(MutableLiveData<?> stringMutableLiveData) {
        return stringMutableLiveData != null && stringMutableLiveData.hasObservers();
    }

    private boolean checkForDisposables(Disposable disposable) {
        return disposable != null && !disposable.isDisposed();
    }

    /**
     * Both steps are skipped when there is nothing to release: with no observers, or with no
     * active subscription, the checks return false.
     */
    public void releaseSubscriptions(LifecycleOwner lifecycleOwner) {
        if (checkForObserver(getUserDataRepository())) {
            getUserDataRepository().removeObservers(lifecycleOwner);
        }

        if (checkForDisposables(getUserDataDisposable())) {
            getUserDataDisposable().dispose();
        }
    }

    public Disposable getUserDataDisposable() {
        return userDataDisposable;
    }

    public void setUserDataDisposable(Disposable userDataDisposable) {
        this.userDataDisposable = userDataDisposable;
    }


    public MutableLiveData<ResourceUtil<GetUserInfoResponse>> getUserDataRepository() {
        return userDataRepository;
    }

}
