/*
 * Sends a universal scan payment through the injected QRShopApiServiceSc, which is a different
 * service type from the other repositories here, and publishes progress as ResourceUtil states on
 * one LiveData. payUniversalScan marks loading, runs the request on io and handles results on the
 * main thread, writing success or error and then completed. The kept disposable lets
 * releaseSubscriptions cancel the request while detaching an owner's observers.
 */
package com.fenritec.repository;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.fenritec.R;
import com.fenritec.api.QRShopApiServiceSc;
import com.fenritec.api.model.Message;
import com.fenritec.api.request.PayScanRequest;
import com.fenritec.utils.ResourceUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class PayUniversalScan {

    @Inject
    QRShopApiServiceSc qrShopApiService;

    /**
     * One holder for every scan request; observers see loading, then success or error, then
     * completed for the latest call.
     */
    private final MutableLiveData<ResourceUtil<Message>> payScanLiveData = new MutableLiveData<>();

    /**
     * Overwritten in onSubscribe by each new scan, so earlier requests can no longer be disposed
     * through it.
     */
    private Disposable confirmScanDisposable;

    @Inject
    public PayUniversalScan() {
    }

    public Disposable getConfirmScanDisposable() {
        return confirmScanDisposable;
    }

    public void setConfirmScanDisposable(Disposable confirmScanDisposable) {
        this.confirmScanDisposable = confirmScanDisposable;
    }

    public MutableLiveData<ResourceUtil<Message>> getPayScanLiveData() {
        return payScanLiveData;
    }

    private boolean checkForObserver(MutableLiveData<?> mutableLiveData) {
        return mutableLiveData != null && mutableLiveData.hasObservers();
    }

    private boolean checkForDisposables(Disposable disposable) {
        return disposable != null && !disposable.isDisposed();
    }

    /**
     * The opening setValue runs on the caller's thread, so this method must be called on the main
     * thread.
     */
    public void payUniversalScan(final Context context, PayScanRequest confirmScanRequest) {
        payScanLiveData.setValue(ResourceUtil.loading());
        String action = "payScan";
        Observable<Message> scanMessage = qrShopApiService.payUniversalScanRequest(action, confirmScanRequest);

        scanMessage.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Message>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        setConfirmScanDisposable(d);
                    }

                    @Override
                    public void onNext(Message message) {
                        // A failed message with errorMessage "Expired" yields error("Expired"); a
                        // null or empty one yields the generic resource string instead.
                        if (message.isSuccessful()) {
                            payScanLiveData.setValue(ResourceUtil.success(message));
                        } else if(message.getErrorMessage() != null && !message.getErrorMessage().isEmpty()) {
                            payScanLiveData.setValue(ResourceUtil.error(message.getErrorMessage()));
                        } else {
                            payScanLiveData
                                    .setValue(ResourceUtil
                                            .error(context.getResources()
                                                    .getString(R.string.generic_error_message_code)));
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        // ExceptionServerHandler builds the error text from the throwable and
                        // context; no completed value follows an error.
                        payScanLiveData.setValue(ResourceUtil.error(ExceptionServerHandler
                                .handleError(error, context)));
                    }

                    @Override
                    public void onComplete() {
                        payScanLiveData.setValue(ResourceUtil.completed());
                    }
                });
    }

    /**
     * Only this owner's observers are removed; the subscription is disposed only if it is set and
     * not yet disposed.
     */
    public void releaseSubscriptions(LifecycleOwner lifecycleOwner) {
        if (checkForObserver(getPayScanLiveData())) {
            getPayScanLiveData().removeObservers(lifecycleOwner);
        }

        if (checkForDisposables(getConfirmScanDisposable())) {
            getConfirmScanDisposable().dispose();
        }
    }
}
