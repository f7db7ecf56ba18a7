/*
 * Runs a login call through an injected API service and reports each stage of it on one LiveData
 * as ResourceUtil values: loading before the request, then success or error, then completed.
 * loginRequest subscribes on an io thread and delivers results on the Android main thread. It
 * keeps the live subscription in loginDisposable, which onSubscribe sets. releaseSubscriptions
 * takes the observing lifecycle owner, detaches that owner's observers and cancels a pending
 * request. qrShopApiService is field-injected, so it must be set before loginRequest runs.
 */
package com.fenritec.repository;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.fenritec.api.QRShopApiService;
import com.fenritec.api.request.LoginRequest;
import com.fenritec.api.response.LoginRegisterResponse;
import com.fenritec.utils.ResourceUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import retrofit2.Response;

public class LoginDataHandler {
    /**
     * Shared by every login call; each stage replaces the value, so observers see only the latest
     * state.
     */
    private final MutableLiveData<ResourceUtil<LoginRegisterResponse>> loginLiveData = new MutableLiveData<>();
    /**
     * Null until the first onSubscribe; later holds the most recent login subscription.
     */
    private Disposable loginDisposable;
    @Inject
    QRShopApiService qrShopApiService;

    @Inject
    public LoginDataHandler() {
    }

    /**
     * True only for a subscription that exists and is not yet disposed, so dispose is skipped for
     * null or finished ones.
     */
    private boolean checkForDisposables(Disposable disposable) {
        return disposable != null && !disposable.isDisposed();
    }

    /**
     * True only when the LiveData exists and has at least one observer.
     */
    private boolean checkForObserver(MutableLiveData<?> liveData) {
        return liveData != null && liveData.hasObservers();
    }

    public Disposable getLoginDisposable() {
        return loginDisposable;
    }

    public MutableLiveData<ResourceUtil<LoginRegisterResponse>> getLoginLiveData() {
        return loginLiveData;
    }

    /**
     * The loading state goes to loginLiveData before the request starts. A second call disposes
     * the earlier subscription, if it is still live, before loginDisposable is replaced.
     */
    public void loginRequest(Context context, LoginRequest request) {
        if (checkForDisposables(getLoginDisposable())) {
            getLoginDisposable().dispose();
        }
        // LiveData.setValue must run on the main thread, so loginRequest has to be called from it.
        this.loginLiveData.setValue(ResourceUtil.loading());

        // The observer receives the whole Retrofit Response, so HTTP error statuses arrive in
        // onNext and only transport or parsing failures reach onError.
        qrShopApiService.sendLoginRequestObservable("loginext", request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<LoginRegisterResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        setLoginDisposable(d);
                    }

                    @Override
                    public void onNext(Response<LoginRegisterResponse> response) {

                        if (response.isSuccessful()) {
                            LoginRegisterResponse loginRegisterResponse = response.body();

                            if (loginRegisterResponse != null) {
                                // Copies the phone number from the request onto the response
                                // before publishing it.
                                loginRegisterResponse.setPhone(request.getPhone());
                                loginLiveData.setValue(ResourceUtil.success(loginRegisterResponse));
                            } else {
                                // A successful status with a null body is still published as an
                                // error, with a message built from the response.
                                loginLiveData.setValue(ResourceUtil.error(ExceptionServerHandler
                                        .errorMessageByCode(context, response)));
                            }
                        } else {
                            // A 403 publishes nothing here; for any other failing status the error
                            // also carries the status code, for example 500.
                            if (response.code() != 403) {
                                loginLiveData.setValue(ResourceUtil.error(ExceptionServerHandler
                                        .errorMessageByCode(context, response), response.code()));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Under the Rx contract onComplete does not follow onError, so this error
                        // stays the last state.
                        loginLiveData.setValue(ResourceUtil.error(ExceptionServerHandler
                                .handleError(e, context)));
                    }

                    @Override
                    public void onComplete() {
                        // Overwrites the success or error value, so observers must act on each
                        // value as it arrives rather than read the current one later.
                        loginLiveData.setValue(ResourceUtil.completed());
                    }
                });

    }

    public void releaseSubscriptions(LifecycleOwner lifecycleOwner) {
        // Removes only the observers registered with this lifecycle owner.
        if (checkForObserver(getLoginLiveData())) {
            getLoginLiveData().removeObservers(lifecycleOwner);
        }

        // Disposing stops further callbacks, so no setValue happens after release.
        if (checkForDisposables(getLoginDisposable())) {
            getLoginDisposable().dispose();
        }
    }

    public void setLoginDisposable(Disposable loginDisposable) {
        this.loginDisposable = loginDisposable;
    }
}
