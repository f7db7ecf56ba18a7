/*
 * Fetches recharge offers for a request and publishes loading, success, error and completed states
 * through one LiveData. Only one offer request is kept alive: when a new request subscribes, the
 * disposable setter cancels an earlier request that is still running, so only the newest call
 * keeps posting results. releaseSubscriptions removes one owner's observers and cancels that
 * request.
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

public class RechargeOfferRepository {

    @Inject
    QRShopApiServiceSc qrShopApiService;

    private Disposable rechargeDisposable;
    private final MutableLiveData<ResourceUtil<RechargeOfferResponse>> rechargeLiveData = new MutableLiveData<>();

    @Inject
    public RechargeOfferRepository() {
    }

    /**
     * Call on the main thread, since the loading state is posted with setValue at once. One reply
     * gives loading, then success or error, then completed.
     */
    public void rechargeOffer(final Context context, BaseRechargeRequest baseRechargeRequest) {
        rechargeLiveData.setValue(ResourceUtil.loading());
        qrShopApiService.getOfferRechargeObservable("GetOffer", baseRechargeRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RechargeOfferResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        setRechargeDisposable(d);
                    }

                    @Override
                    public void onNext(RechargeOfferResponse response) {
                        // Example: a failed reply whose error message is null or "" posts the
                        // generic string resource instead.
                        if (response.isSuccessful()) {
                            rechargeLiveData.setValue(ResourceUtil.success(response));
                        } else if (response.getErrorMessage() != null && !response.getErrorMessage().isEmpty()) {
                            rechargeLiveData.setValue(ResourceUtil.error(response.getErrorMessage()));
                        }else{
                            rechargeLiveData.setValue(ResourceUtil.error(context.getResources().getString(R.string.generic_error_message_code)));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onError replaces the completed state, so a failure ends on this error
                        // value.
                        rechargeLiveData.setValue(ResourceUtil.error(ExceptionServerHandler.handleError(e,context)));
                    }

                    @Override
                    public void onComplete() {
                        rechargeLiveData.setValue(ResourceUtil.completed());
                    }
                });
    }

    public void setRechargeDisposable(Disposable rechargeDisposable) {
        // If rechargeOffer is called twice, the first request is still live when the second
        // subscribes, so it is disposed here and its reply never reaches rechargeLiveData.
        if (checkForDisposables(this.rechargeDisposable)) this.rechargeDisposable.dispose();
        this.rechargeDisposable = rechargeDisposable;
    }

    public Disposable getRechargeDisposable() {
        return rechargeDisposable;
    }

    public MutableLiveData<ResourceUtil<RechargeOfferResponse>> getRechargeLiveData() {
        return rechargeLiveData;
    }

    private boolean checkForObserver(MutableLiveData<?> liveData) {
        return liveData != null && liveData.hasObservers();
    }

    /**
     * True only for a held, still-live request, which avoids disposing null or disposing twice.
     */
    private boolean checkForDisposables(Disposable disposable) {
        return disposable != null && !disposable.isDisposed();
    }

    public void releaseSubscriptions(LifecycleOwner lifecycleOwner) {
        // Removes only observers registered with this owner.
        if (checkForObserver(getRechargeLiveData())) getRechargeLiveData().removeObservers(lifecycleOwner);
        if (checkForDisposables(getRechargeDisposable())) getRechargeDisposable().dispose();
    }


}
