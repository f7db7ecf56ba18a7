/*
 * Sends the Confirm recharge request through QRShopApiServiceSc and reports the outcome as
 * ResourceUtil values in a LiveData. confirmOffer posts loading and subscribes on the io
 * scheduler. On the main thread it turns each RechargeOfferResponse into success or error, then
 * posts completed when the stream ends. The latest subscription is kept so that
 * releaseSubscriptions can dispose it and remove the given owner's observers.
 */
package com.fenritec.repository;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.fenritec.R;
import com.fenritec.api.QRShopApiServiceSc;
import com.fenritec.api.request.BaseRechargeRequest;
import com.fenritec.api.response.RechargeOfferResponse;
import com.fenritec.utils.ResourceUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class ConfirmRechargeRepository {

    @Inject
    QRShopApiServiceSc qrShopApiService;
    /**
     * One LiveData serves all calls, so a second confirmOffer shares observers and values with the
     * first.
     */
    private final MutableLiveData<ResourceUtil<RechargeOfferResponse>> rechargeConfirmLiveData = new MutableLiveData<>();
    /**
     * Set in onSubscribe. Each confirmOffer call overwrites it, so only the newest request is held
     * for disposal.
     */
    private Disposable rechargeDisposable;

    @Inject
    public ConfirmRechargeRepository() {
    }

    public void confirmOffer(Context context, BaseRechargeRequest baseRechargeRequest) {
        rechargeConfirmLiveData.postValue(ResourceUtil.loading());
        this.qrShopApiService.confirmRechargeObservable("Confirm", baseRechargeRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RechargeOfferResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        setRechargeDisposable(d);
                    }

                    @Override
                    public void onNext(RechargeOfferResponse response) {
                        // Example: when isSuccessful is false, an errorMessage of null gives the
                        // generic string resource, and a non-empty message is used as the error
                        // itself.
                        if (response.isSuccessful())
                            rechargeConfirmLiveData.setValue(ResourceUtil.success(response));
                        else if (response.getErrorMessage() != null
                                && !response.getErrorMessage().isEmpty())
                            rechargeConfirmLiveData.setValue(ResourceUtil.error(response.getErrorMessage()));
                        else
                            rechargeConfirmLiveData.setValue(ResourceUtil.error(context.getResources().getString(R.string.generic_error_message_code)));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // postValue can be called from any thread. The message comes from
                        // ExceptionServerHandler.handleError.
                        rechargeConfirmLiveData.postValue(ResourceUtil.error(
                                ExceptionServerHandler.handleError(e, context)));
                    }

                    @Override
                    public void onComplete() {
                        // Posted, so completed arrives after the value set in onNext.
                        rechargeConfirmLiveData.postValue(ResourceUtil.completed());
                    }
                });
    }

    public MutableLiveData<ResourceUtil<RechargeOfferResponse>> getRechargeConfirmLiveData() {
        return rechargeConfirmLiveData;
    }

    public Disposable getRechargeDisposable() {
        return rechargeDisposable;
    }

    public void setRechargeDisposable(Disposable rechargeDisposable) {
        this.rechargeDisposable = rechargeDisposable;
    }

    public void releaseSubscriptions(LifecycleOwner lifecycleOwner) {
        // Observers of other owners are kept; only this owner's are removed.
        if (checkForObserver(getRechargeConfirmLiveData()))
            getRechargeConfirmLiveData().removeObservers(lifecycleOwner);
        // Skips a null subscription (no call yet) and one already disposed, so dispose is not
        // repeated.
        if (checkForDisposables(getRechargeDisposable()))
            getRechargeDisposable().dispose();
    }

    private boolean checkForObserver(MutableLiveData liveData) {
        return liveData != null && liveData.hasObservers();
    }

    private boolean checkForDisposables(Disposable disposable) {
        return disposable != null && !disposable.isDisposed();
    }
}
