/*
 * Sends a universal scan to the server and publishes the outcome as ResourceUtil states on one
 * LiveData. universalScanRequest posts loading, runs the call on the io scheduler and handles
 * callbacks on the main thread. A successful response has its shared fields copied onto each
 * product and is stored in the ScanCodeHolder, together with the scanned ndef value, before
 * success is posted. A per-call flag stops completion from overwriting an error, and the stored
 * Disposable lets releaseSubscriptions cancel the request while detaching a lifecycle owner's
 * observers.
 */
package com.fenritec.repository;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.fenritec.R;
import com.fenritec.api.QRShopApiService;
import com.fenritec.api.request.ProcessQrRequest;
import com.fenritec.api.response.ProcessQrResponse;
import com.fenritec.utils.ResourceUtil;
import com.fenritec.utils.ScanCodeHolder;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class UniversalScanDataHandler {

    @Inject
    QRShopApiService qrShopApiService;

    /**
     * Shared by all requests, it keeps the last state set; whether that is an error or completed
     * depends on the flag logic in onComplete.
     */
    private final MutableLiveData<ResourceUtil<ProcessQrResponse>> universalScanLiveData = new MutableLiveData<>();
    private Disposable universalScanDisposable;

    @Inject
    public UniversalScanDataHandler() {
    }

    private boolean checkForObserver(MutableLiveData liveData) {
        return liveData != null && liveData.hasObservers();
    }

    private boolean checkForDisposables(Disposable disposable) {
        return disposable != null && !disposable.isDisposed();
    }

    public Disposable getUniversalScanDisposable() {
        return universalScanDisposable;
    }

    public void setUniversalScanDisposable(Disposable universalScanDisposable) {
        this.universalScanDisposable = universalScanDisposable;
    }

    public MutableLiveData<ResourceUtil<ProcessQrResponse>> getUniversalScanLiveData() {
        return universalScanLiveData;
    }

    /**
     * Observers are removed only for the given owner, and the stored request is disposed only if
     * it has not already ended.
     */
    public void releaseSubscriptions(LifecycleOwner lifecycleOwner) {
        if (checkForObserver(getUniversalScanLiveData()))
            getUniversalScanLiveData().removeObservers(lifecycleOwner);

        if (checkForDisposables(getUniversalScanDisposable()))
            getUniversalScanDisposable().dispose();

    }

    public void universalScanRequest(Context context, ProcessQrRequest request, ScanCodeHolder holder, String ndef) {
        // Must be called on the main thread, as setValue requires; observers see loading before
        // the call is sent.
        universalScanLiveData.setValue(ResourceUtil.loading());

        // A one-element array lets the anonymous Observer change the flag, since captured locals
        // must be effectively final. A new array is made for each call, so requests do not share
        // the flag.
        final boolean[] completedAction = {false};

        qrShopApiService.sendScanUnivRequestObservable("processUniversalScan", request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ProcessQrResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stored so that releaseSubscriptions can cancel this request.
                        setUniversalScanDisposable(d);
                    }

                    @Override
                    public void onNext(ProcessQrResponse processQrResponse) {
                        if (processQrResponse != null && processQrResponse.isSuccessful()) {
                            // A null or empty product list skips the copy, and the response is
                            // still stored and reported as success.
                            if (processQrResponse.getProducts() != null && !processQrResponse.getProducts().isEmpty()) {
                                for (ProcessQrResponse.BaseUniversalScanProduct item : processQrResponse.getProducts()) {
                                    // Each product receives the response-level image, type,
                                    // plate-number hints and flag, processor ids, terminal,
                                    // supplier and timer, so a single product carries these values
                                    // on its own.
                                    item.setImageUrl(processQrResponse.getImageUrl());
                                    item.setProductType(processQrResponse.getProductType());
                                    item.setHintPlateNumber(processQrResponse.getHintPlateNumber());
                                    item.setProcessorsIds(processQrResponse.getProcessorsIds());
                                    item.setTerminalName(processQrResponse.getTerminalName());
                                    item.setShowInputPlateNumber(processQrResponse.getShowInputPlateNumber());
                                    item.setSupplierName(processQrResponse.getSupplierName());
                                    item.setInfoPlateNumber(processQrResponse.getInfoPlateNumber());
                                    item.setTimer(processQrResponse.getTimer());
                                }
                            }

                            // The holder is updated before success is posted, so an observer
                            // reacting to success already finds the response and the ndef scan
                            // code in it.
                            holder.setUnivScanResponse(processQrResponse);
                            holder.updateScanCode(ndef);
                            universalScanLiveData.setValue(ResourceUtil.success(processQrResponse));
                        } else {
                            // Set before the error is posted, so that the following onComplete
                            // leaves this error as the last value instead of replacing it with
                            // completed.
                            completedAction[0] = true;
                            if (processQrResponse != null && processQrResponse.getErrorMessage() != null && !processQrResponse.getErrorMessage().isEmpty()) {
                                universalScanLiveData.setValue(ResourceUtil.error(processQrResponse.getErrorMessage()));
                            } else {
                                universalScanLiveData.setValue(ResourceUtil.error(context.getResources().getString(R.string.generic_error_message_code)));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onError ends the stream without onComplete, so the flag plays no part on
                        // this path.
                        universalScanLiveData.setValue(ResourceUtil.error(ExceptionServerHandler.handleError(e, context)));
                    }

                    @Override
                    public void onComplete() {
                        // Example: a successful response followed by completion gives loading,
                        // success, completed; a failed response followed by completion gives
                        // loading, error, with no completed.
                        if (!completedAction[0]) {
                            universalScanLiveData.setValue(ResourceUtil.completed());
                        }
                        completedAction[0] = false;
                    }
                });
    }
}
