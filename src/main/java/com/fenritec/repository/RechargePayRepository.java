/*
 * Sends an electronic recharge payment through the API service and reports its state through one
 * LiveData of ResourceUtil values. payOffer posts loading, subscribes on an IO thread and maps the
 * reply or failure to success, error and completed states on the main thread. Each request's
 * disposable is stored as the latest one and added to a composite, and releaseSubscriptions
 * detaches one owner's observers and cancels the tracked requests.
 */
package com.fenritec.repository;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.fenritec.R;
import com.fenritec.api.QRShopApiServiceSc;
import com.fenritec.api.model.Message;
import com.fenritec.api.request.ElectronicRechargeRequest;
import com.fenritec.utils.ResourceUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class RechargePayRepository {

    /**
     * Assigned by injection after construction; payOffer needs it set first.
     */
    @Inject
    QRShopApiServiceSc qrShopApiService;

    private Disposable rechargeDisposable;
    private final CompositeDisposable rechargeDisposables = new CompositeDisposable();
    /**
     * Shared by every payOffer call, so overlapping payments post into the same LiveData and the
     * last value posted wins.
     */
    private final MutableLiveData<ResourceUtil<Message>> rechargePayLiveData = new MutableLiveData<>();

    @Inject
    public RechargePayRepository() {
    }

    /**
     * Must run on the main thread, since setValue is called directly for the loading state. A
     * reply gives loading, then success or error, then completed; a transport failure gives
     * loading then error only.
     */
    public void payOffer(final Context context, ElectronicRechargeRequest electronicRechargeRequest) {
        rechargePayLiveData.setValue(ResourceUtil.loading());
        qrShopApiService.rechargeObservable("Recharge", electronicRechargeRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Message>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        setRechargeDisposable(d);
                    }

                    @Override
                    public void onNext(Message response) {
                        // Example: a failed reply with an error message of "" matches neither of
                        // the first two branches and posts the generic string resource.
                        if (response.isSuccessful()) {
                            rechargePayLiveData.setValue(ResourceUtil.success(response));
                        } else if (response.getErrorMessage() != null && !response.getErrorMessage().isEmpty()) {
                            rechargePayLiveData.setValue(ResourceUtil.error(response.getErrorMessage()));
                        }else{
                            rechargePayLiveData.setValue(ResourceUtil.error(context.getResources().getString(R.string.generic_error_message_code)));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The message posted is whatever ExceptionServerHandler.handleError builds
                        // from the throwable and context.
                        rechargePayLiveData.setValue(ResourceUtil.error(ExceptionServerHandler.handleError(e,context)));
                    }

                    @Override
                    public void onComplete() {
                        rechargePayLiveData.setValue(ResourceUtil.completed());
                    }
                });
    }

    public void setRechargeDisposable(Disposable rechargeDisposable) {
        // Every payment request is tracked, so releaseSubscriptions cancels all of them; an earlier
        // one is not cancelled here, since its result must still arrive.
        if (rechargeDisposable != null) rechargeDisposables.add(rechargeDisposable);
        // Only the newest disposable is held in this field.
        this.rechargeDisposable = rechargeDisposable;
    }

    public Disposable getRechargeDisposable() {
        return rechargeDisposable;
    }

    public MutableLiveData<ResourceUtil<Message>> getRechargePayLiveData() {
        return rechargePayLiveData;
    }

    private boolean checkForObserver(MutableLiveData<?> liveData) {
        return liveData != null && liveData.hasObservers();
    }

    /**
     * Guards against disposing a null or an already disposed request.
     */
    private boolean checkForDisposables(Disposable disposable) {
        return disposable != null && !disposable.isDisposed();
    }

    public void releaseSubscriptions(LifecycleOwner lifecycleOwner) {
        // Only observers tied to this owner are removed.
        if (checkForObserver(getRechargePayLiveData())) getRechargePayLiveData().removeObservers(lifecycleOwner);
        if (checkForDisposables(getRechargeDisposable())) getRechargeDisposable().dispose();
        // clear disposes all tracked payments yet keeps the composite usable, so a later payOffer
        // can still add to it.
        rechargeDisposables.clear();
    }


}
