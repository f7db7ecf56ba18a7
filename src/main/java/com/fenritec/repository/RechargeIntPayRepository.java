/*
 * Sends a top-up payment request through the injected API service and reports its progress through
 * one LiveData of ResourceUtil states. payIntOffer posts a loading state, runs the call on an IO
 * thread and handles its callbacks on the main thread, turning the reply or failure into success,
 * error or completed states. Each subscription is kept both as the latest disposable and inside a
 * composite, and releaseSubscriptions detaches one owner's observers and cancels what is tracked.
 */
package com.fenritec.repository;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.fenritec.R;
import com.fenritec.api.QRShopApiServiceSc;
import com.fenritec.api.model.Message;
import com.fenritec.api.request.PpnTopupRequest;
import com.fenritec.utils.ResourceUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class RechargeIntPayRepository {

    /**
     * Assigned by injection after construction, so it stays null until then and payIntOffer must
     * not run earlier.
     */
    @Inject
    QRShopApiServiceSc qrShopApiService;

    private Disposable rechargeIntDisposable;
    private final CompositeDisposable rechargeIntDisposables = new CompositeDisposable();
    /**
     * Shared by every payIntOffer call, so observers see whichever request posted last.
     */
    private final MutableLiveData<ResourceUtil<Message>> rechargeIntPayLiveData = new MutableLiveData<>();

    @Inject
    public RechargeIntPayRepository() {
    }

    /**
     * Must be called on the main thread, because the loading state is posted with setValue
     * directly. One reply gives loading, then success or error, then completed; a transport
     * failure gives loading then error with no completed, since onError and onComplete exclude
     * each other.
     */
    public void payIntOffer(final Context context, PpnTopupRequest ppnTopupRequest) {
        rechargeIntPayLiveData.setValue(ResourceUtil.loading());
        qrShopApiService.rechargeIntObservable("PayPrePayNation", ppnTopupRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Message>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        setRechargeIntDisposable(d);
                    }

                    @Override
                    public void onNext(Message response) {
                        // A failed reply whose error message is null or "" falls through to the
                        // generic string resource.
                        if (response.isSuccessful()) {
                            rechargeIntPayLiveData.setValue(ResourceUtil.success(response));
                        } else if (response.getErrorMessage() != null && !response.getErrorMessage().isEmpty()) {
                            rechargeIntPayLiveData.setValue(ResourceUtil.error(response.getErrorMessage()));
                        }else{
                            rechargeIntPayLiveData.setValue(ResourceUtil.error(context.getResources().getString(R.string.generic_error_message_code)));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error text comes from ExceptionServerHandler.handleError for this
                        // throwable and the same context.
                        rechargeIntPayLiveData.setValue(ResourceUtil.error(ExceptionServerHandler.handleError(e,context)));
                    }

                    @Override
                    public void onComplete() {
                        rechargeIntPayLiveData.setValue(ResourceUtil.completed());
                    }
                });
    }

    public void setRechargeIntDisposable(Disposable rechargeDisposable) {
        // Every payment request is tracked, so releaseSubscriptions cancels all of them.
        if (rechargeDisposable != null) rechargeIntDisposables.add(rechargeDisposable);
        // Only the newest request is held here; older ones are reachable only through the
        // composite.
        this.rechargeIntDisposable = rechargeDisposable;
    }

    public Disposable getRechargeIntDisposable() {
        return rechargeIntDisposable;
    }

    public MutableLiveData<ResourceUtil<Message>> getRechargeIntPayLiveData() {
        return rechargeIntPayLiveData;
    }

    /**
     * False when nothing observes the LiveData, so removeObservers is skipped.
     */
    private boolean checkForObserver(MutableLiveData<?> liveData) {
        return liveData != null && liveData.hasObservers();
    }

    private boolean checkForDisposables(Disposable disposable) {
        return disposable != null && !disposable.isDisposed();
    }

    public void releaseSubscriptions(LifecycleOwner lifecycleOwner) {
        // Drops only observers registered with this owner; observers tied to other owners stay
        // attached.
        if (checkForObserver(getRechargeIntPayLiveData())) getRechargeIntPayLiveData().removeObservers(lifecycleOwner);
        if (checkForDisposables(getRechargeIntDisposable())) getRechargeIntDisposable().dispose();
        // clear disposes every tracked request but leaves the composite usable for later
        // payIntOffer calls, whereas a disposed composite would dispose each new addition at once.
        rechargeIntDisposables.clear();
    }

}
