/*
 * Runs the CheckPpnProduct request through QRShopApiServiceSc and publishes its progress and
 * result as ResourceUtil values in one LiveData. checkOfferPrepay posts loading, subscribes on the
 * io scheduler and delivers callbacks on the main thread. There each UpdatePpnOffer becomes a
 * success or an error, and the end of the stream becomes completed. The subscription is stored so
 * that releaseSubscriptions can later detach the given owner's observers and dispose the request.
 */
package com.fenritec.repository;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.fenritec.R;
import com.fenritec.api.QRShopApiServiceSc;
import com.fenritec.api.model.UpdatePpnOffer;
import com.fenritec.api.request.CheckOfferPrepayRequest;
import com.fenritec.utils.ResourceUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class CheckOfferPrepay {

    @Inject
    QRShopApiServiceSc qrShopApiService;
    /**
     * Shared by every call: observers get loading, then success or error, then completed, all
     * through this one object.
     */
    private final MutableLiveData<ResourceUtil<UpdatePpnOffer>> checkOfferPpnLiveData = new MutableLiveData<>();
    /**
     * Holds only the latest call's subscription; onSubscribe in each checkOfferPrepay call
     * replaces it.
     */
    private Disposable checkOfferDisposable;

    @Inject
    public CheckOfferPrepay() {
    }

    public void checkOfferPrepay(
            Context context,
            CheckOfferPrepayRequest checkOfferPrepayRequest) {
        // Uses postValue because the caller's thread is not known; the value reaches observers on
        // the main thread later.
        checkOfferPpnLiveData.postValue(ResourceUtil.loading());
        this.qrShopApiService.getUpdatePrepay("CheckPpnProduct", checkOfferPrepayRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UpdatePpnOffer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        setCheckOfferDisposable(d);
                    }

                    @Override
                    public void onNext(UpdatePpnOffer offer) {
                        // Runs on the main thread, so setValue is used. An offer that is not
                        // successful and has an errorMessage of null or "" falls to the generic
                        // string resource; a non-empty message is passed on as it is.
                        if (offer.isSuccessful())
                            checkOfferPpnLiveData.setValue(ResourceUtil.success(offer));
                        else if (offer.getErrorMessage() != null
                                && !offer.getErrorMessage().isEmpty())
                            checkOfferPpnLiveData.setValue(ResourceUtil.error(offer.getErrorMessage()));
                        else
                            checkOfferPpnLiveData.setValue(ResourceUtil.error(context.getResources().getString(R.string.generic_error_message_code)));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // ExceptionServerHandler turns the throwable into a message before it is
                        // posted as an error.
                        checkOfferPpnLiveData.postValue(ResourceUtil.error(
                                ExceptionServerHandler.handleError(e, context)));
                    }

                    @Override
                    public void onComplete() {
                        checkOfferPpnLiveData.setValue(ResourceUtil.completed());
                    }
                });
    }

    public Disposable getCheckOfferDisposable() {
        return checkOfferDisposable;
    }

    public void setCheckOfferDisposable(Disposable checkOfferDisposable) {
        this.checkOfferDisposable = checkOfferDisposable;
    }

    public MutableLiveData<ResourceUtil<UpdatePpnOffer>> getCheckOfferPpnLiveData() {
        return checkOfferPpnLiveData;
    }

    public void releaseSubscriptions(LifecycleOwner lifecycleOwner) {
        if (checkForObserver(getCheckOfferPpnLiveData())) getCheckOfferPpnLiveData().removeObservers(lifecycleOwner);
        if (checkForDisposables(getCheckOfferDisposable())) getCheckOfferDisposable().dispose();
    }

    private boolean checkForObserver(MutableLiveData liveData) {
        return liveData != null && liveData.hasObservers();
    }

    private boolean checkForDisposables(Disposable disposable) {
        return disposable != null && !disposable.isDisposed();
    }
}
