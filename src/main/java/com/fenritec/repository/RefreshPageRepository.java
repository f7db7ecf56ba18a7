/*
 * Sends one RefreshWalletItem request to QRShopApiService on the io scheduler and publishes the
 * result to refreshLiveData on the Android main thread. The LiveData moves through the
 * ResourceUtil states loading, success or error, and completed. The subscription's Disposable is
 * stored in onSubscribe, so releaseSubscriptions can detach a LifecycleOwner's observers and
 * cancel a call still running. The service is set by field injection after construction.
 */
package com.fenritec.repository;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.fenritec.R;
import com.fenritec.api.QRShopApiService;
import com.fenritec.api.request.RefreshWalletItemRequest;
import com.fenritec.api.response.RefreshWalletItemResponse;
import com.fenritec.utils.ResourceUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class RefreshPageRepository {

    private final MutableLiveData<ResourceUtil<RefreshWalletItemResponse>> refreshLiveData = new MutableLiveData<>();
    private Disposable refreshWalletDisposable;
    @Inject
    QRShopApiService qrShopApiService;

    @Inject
    public RefreshPageRepository() {
    }

    public void getRefreshUrl(Context context, RefreshWalletItemRequest refreshWalletItemRequest) {
        // Must be called on the main thread, because setValue runs here on the caller's thread
        // before the request is scheduled on io.
        refreshLiveData.setValue(ResourceUtil.<RefreshWalletItemResponse>loading());

        qrShopApiService.refreshWalletItem("RefreshWalletItem", refreshWalletItemRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RefreshWalletItemResponse>() {
                    @Override
                    public void onComplete() {
                        refreshLiveData.setValue(ResourceUtil.<RefreshWalletItemResponse>completed());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        setRefreshWalletDisposable(d);
                    }

                    @Override
                    public void onNext(RefreshWalletItemResponse response) {
                        // A failed response uses its own error text when that text is non-null and
                        // non-empty. A null or empty text falls back to
                        // generic_error_message_code.
                        if (response.isSuccessful()) {
                            refreshLiveData.setValue(ResourceUtil.success(response));
                        } else if (response.getErrorMessage() != null && !response.getErrorMessage().isEmpty()) {
                            refreshLiveData.setValue(ResourceUtil.error(response.getErrorMessage()));
                        } else {
                            refreshLiveData.setValue(ResourceUtil.error(context.getResources().getString(R.string.generic_error_message_code)));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onError ends the stream, so completed is not posted after this state.
                        refreshLiveData.setValue(ResourceUtil.error(ExceptionServerHandler.handleError(e, context)));
                    }
                });
    }

    /**
     * Observers are removed before the call is disposed. Each step is skipped when there is no
     * observer, or when the subscription is null or already disposed.
     */
    public void releaseSubscriptions(LifecycleOwner lifecycleOwner) {
        if (checkForObserver(getRefreshLiveData())) {
            getRefreshLiveData().removeObservers(lifecycleOwner);
        }
        if (checkForDisposables(getRefreshWalletDisposable())) {
            getRefreshWalletDisposable().dispose();
        }
    }

    private boolean checkForDisposables(Disposable disposable) {
        return disposable != null && !disposable.isDisposed();
    }

    private boolean checkForObserver(MutableLiveData<?> liveData) {
        return liveData != null && liveData.hasObservers();
    }

    public MutableLiveData<ResourceUtil<RefreshWalletItemResponse>> getRefreshLiveData() {
        return refreshLiveData;
    }

    public Disposable getRefreshWalletDisposable() {
        return refreshWalletDisposable;
    }

    public void setRefreshWalletDisposable(Disposable refreshWalletDisposable) {
        this.refreshWalletDisposable = refreshWalletDisposable;
    }
}
