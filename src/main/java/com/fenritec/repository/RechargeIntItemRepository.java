/*
 * Requests the list of recharge items from the QRShopApiServiceSc service and publishes progress
 * as ResourceUtil states in one LiveData. sendRechargeRequest posts loading, performs the call on
 * io, and on the main thread maps the PpnItemsList reply to success, a server message or a generic
 * error. The stored handle lets releaseSubscriptions remove an owner's observers and cancel an
 * unfinished call.
 */
package com.fenritec.repository;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.fenritec.R;
import com.fenritec.api.QRShopApiServiceSc;
import com.fenritec.api.request.InternationalTopUpRequest;
import com.fenritec.api.response.PpnItemsList;
import com.fenritec.utils.ResourceUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class RechargeIntItemRepository {
    /**
     * Carries every state of the items request, including the full PpnItemsList on success.
     */
    private final MutableLiveData<ResourceUtil<PpnItemsList>> rechargeItemLiveData = new MutableLiveData<>();

    @Inject
    QRShopApiServiceSc qrShopApiService;

    @Inject
    public RechargeIntItemRepository() {
    }

    /**
     * Holds only the latest request's handle; each new request overwrites it.
     */
    private Disposable rechargeItemDisposable;

    //Send recharge Items request
    public void sendRechargeRequest(final Context context, final InternationalTopUpRequest ppnItemsRequestData) {
        // Must run on the main thread for setValue. Observers see loading before any result.
        rechargeItemLiveData.setValue(ResourceUtil.loading());
        qrShopApiService.getPpnItems("GetPpnItems", ppnItemsRequestData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PpnItemsList>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stored before any result arrives, so a release during the call can
                        // cancel it.
                        setRechargeItemDisposable(d);
                    }

                    @Override
                    public void onNext(PpnItemsList responseBody) {
                        // A reply with isSuccessful false and a non-empty errorMessage shows that
                        // text. If the message is null or "", the generic string resource is shown
                        // instead.
                        if (responseBody.isSuccessful()) {
                            rechargeItemLiveData.setValue(ResourceUtil.success(responseBody));
                        }  else if (responseBody.getErrorMessage() != null && !responseBody.getErrorMessage().isEmpty()){
                            rechargeItemLiveData.setValue(ResourceUtil.error(responseBody.getErrorMessage()));
                        } else {
                            rechargeItemLiveData.setValue(ResourceUtil.error(context.getResources().getString(R.string.generic_error_message_code)));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Thrown failures become text through ExceptionServerHandler, and no
                        // completed state follows.
                        rechargeItemLiveData.setValue(ResourceUtil.error(ExceptionServerHandler.handleError(e, context)));
                    }

                    @Override
                    public void onComplete() {
                        // On a normal finish this follows the result state, so completed becomes
                        // the latest value.
                        rechargeItemLiveData.setValue(ResourceUtil.completed());
                    }
                });
    }

    public Disposable getRechargeItemDisposable() {
        return rechargeItemDisposable;
    }

    public void setRechargeItemDisposable(Disposable disposable) {
        rechargeItemDisposable = disposable;
    }

    public MutableLiveData<ResourceUtil<PpnItemsList>> getRechargeItemLiveData() {
        return rechargeItemLiveData;
    }

    private boolean checkForDisposables(Disposable disposable) {
        return disposable != null && !disposable.isDisposed();
    }

    private boolean checkForObserver(MutableLiveData<?> mutableLiveData) {
        return mutableLiveData != null && mutableLiveData.hasObservers();
    }

    public void releaseSubscriptions(LifecycleOwner lifecycleOwner) {
        // Only observers tied to this owner are removed.
        if (checkForObserver(getRechargeItemLiveData())) {
            getRechargeItemLiveData().removeObservers(lifecycleOwner);
        }

        if (checkForDisposables(getRechargeItemDisposable())) {
            // Disposing the live handle stops further callbacks and state changes for that
            // request.
            getRechargeItemDisposable().dispose();
        }
    }
}
