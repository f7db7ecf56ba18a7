/*
 * Sends a parking payment request through the injected API service and reports its progress as
 * ResourceUtil states on one LiveData. payScanParking publishes loading, runs the request on the
 * io scheduler and handles results on the main thread, where each callback writes success, error
 * or completed. The subscription handle is kept so releaseSubscriptions can cancel it while
 * detaching an owner's observers. The service field must be injected before the first request.
 */
package com.fenritec.repository;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.fenritec.R;
import com.fenritec.api.QRShopApiService;
import com.fenritec.api.request.PayScanRequest;
import com.fenritec.api.response.PayScanParkingResponse;
import com.fenritec.utils.ResourceUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class PayParkingScanRepository {

    @Inject
    QRShopApiService qrShopApiService;
    /**
     * One holder shared by every request, so observers see loading, then success or error, then
     * completed, all for the latest call.
     */
    private final MutableLiveData<ResourceUtil<PayScanParkingResponse>> payParkingLiveData = new MutableLiveData<>();
    /**
     * Only the most recent subscription is kept: each payScanParking call overwrites it in
     * onSubscribe.
     */
    private Disposable payParkingMallDisposable;


    @Inject
    public PayParkingScanRepository() {
    }

    public MutableLiveData<ResourceUtil<PayScanParkingResponse>> getPayParkingLiveData() {
        return payParkingLiveData;
    }

    private boolean checkForObserver(MutableLiveData<?> mutableLiveData) {
        return mutableLiveData != null && mutableLiveData.hasObservers();
    }

    private boolean checkForDisposables(Disposable disposable) {
        return disposable != null && !disposable.isDisposed();
    }

    public Disposable getPayParkingMallDisposable() {
        return payParkingMallDisposable;
    }

    public void setPayParkingMallDisposable(Disposable payParkingMallDisposable) {
        this.payParkingMallDisposable = payParkingMallDisposable;
    }

    /**
     * Must be called on the main thread, because this first setValue runs on the caller's thread
     * before any scheduler switch.
     */
    public void payScanParking(final Context context, PayScanRequest payScanRequest) {
        payParkingLiveData.setValue(ResourceUtil.loading());
        String action = "PayScanParking";
        Observable<PayScanParkingResponse> payParkingScanResponseObservable = qrShopApiService
                .sendPayMallParking(action, payScanRequest);
        // observeOn moves every callback to the main thread, which is where LiveData.setValue is
        // permitted.
        payParkingScanResponseObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PayScanParkingResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        setPayParkingMallDisposable(d);
                    }

                    @Override
                    public void onNext(PayScanParkingResponse response) {

                        // A failed response with error message "Card declined" becomes error("Card
                        // declined"); a null or empty message falls back to the generic string
                        // resource.
                        if (response.isSuccessful()) {
                            payParkingLiveData.setValue(ResourceUtil.success(response));
                        } else if(response.getErrorMessage() != null && !response.getErrorMessage().isEmpty()) {
                            payParkingLiveData.setValue(ResourceUtil.error(response.getErrorMessage()));
                        } else {
                            payParkingLiveData.setValue(ResourceUtil
                                    .error(context.getResources().getString(R.string.generic_error_message_code)));
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        payParkingLiveData.setValue(ResourceUtil.error(ExceptionServerHandler
                                .handleError(error, context)));
                    }

                    @Override
                    public void onComplete() {
                        payParkingLiveData.setValue(ResourceUtil.completed());
                    }
                });

    }

    /**
     * removeObservers affects only observers bound to this owner, even though hasObservers counts
     * every owner. Disposing a live subscription drops any result still pending.
     */
    public void releaseSubscriptions(LifecycleOwner lifecycleOwner) {
        if (checkForObserver(getPayParkingLiveData())) {
            getPayParkingLiveData().removeObservers(lifecycleOwner);
        }

        if (checkForDisposables(getPayParkingMallDisposable())) {
            getPayParkingMallDisposable().dispose();
        }
    }
}
