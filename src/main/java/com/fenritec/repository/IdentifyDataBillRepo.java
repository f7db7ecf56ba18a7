/*
 * Sends a scanned barcode to the shop API and publishes the result as a series of states on one
 * LiveData. The states are loading first, then success or error from the response, error if the
 * call fails, and completed when the stream ends normally. A caller starts a lookup with
 * sendIdentifyProduct, observes getIdentifyProductRepository, and calls releaseSubscriptions when
 * its lifecycle ends, which detaches its observers and disposes the requests still running. The
 * network work runs on the io scheduler and results arrive on the main thread, which is why every
 * callback can use setValue.
 */
package com.fenritec.repository;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.fenritec.R;
import com.fenritec.api.QRShopApiService;
import com.fenritec.api.request.IdentifyProductRequest;
import com.fenritec.api.response.IdentifyProductResponse;
import com.fenritec.utils.ResourceUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Repository to get bill data from barcode
 * <p/>
 */

public class IdentifyDataBillRepo {

    @Inject
    QRShopApiService qrShopApiService;

    /**
     * Holds only the subscription of the most recent request, because each new onSubscribe
     * overwrites it; identifyDisposables keeps every one of them.
     */
    private Disposable disposableIdentify;
    private final CompositeDisposable identifyDisposables = new CompositeDisposable();
    /**
     * Every request shares this one LiveData, so overlapping lookups write to the same stream and
     * the last state written is what observers see.
     */
    private final MutableLiveData<ResourceUtil<IdentifyProductResponse>> identifyProductRepository =  new MutableLiveData<>();

    @Inject
    public IdentifyDataBillRepo() {
    }

    /**
     * Guards removeObservers, so a LiveData with no observers is skipped.
     */
    private boolean checkForObserver(MutableLiveData liveData) {
        return liveData != null && liveData.hasObservers();
    }

    private boolean checkForDisposables(Disposable disposable) {
        return disposable != null && !disposable.isDisposed();
    }

    public Disposable getDisposableIdentify() {
        return disposableIdentify;
    }

    public void setDisposableIdentify(Disposable disposableIdentify) {
        this.disposableIdentify = disposableIdentify;
    }

    public MutableLiveData<ResourceUtil<IdentifyProductResponse>> getIdentifyProductRepository() {
        return identifyProductRepository;
    }

    /**
     * removeObservers drops only the observers registered with this owner. Disposing the latest
     * request first and then clearing the container is harmless, because disposing an RxJava
     * subscription twice does nothing. clear, unlike dispose, leaves the container usable, so a
     * later sendIdentifyProduct on the same repository is still tracked.
     */
    public void releaseSubscriptions(LifecycleOwner lifecycleOwner) {
        if(checkForObserver(getIdentifyProductRepository())){
            getIdentifyProductRepository().removeObservers(lifecycleOwner);
        }
        if(checkForDisposables(getDisposableIdentify())){
            getDisposableIdentify().dispose();
        }
        identifyDisposables.clear();
    }

    public void sendIdentifyProduct(String dataBarCode, String customError, Context context) {

        // setValue must run on the main thread, so callers must invoke this method from it.
        // Loading is published before the call is built, so observers can show progress at once.
        identifyProductRepository.setValue(ResourceUtil.loading());
        qrShopApiService.sendIdentifyProduct("identifyProduct", new IdentifyProductRequest(dataBarCode))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IdentifyProductResponse>() {

            @Override
            public void onSubscribe(Disposable disposable) {

                // Every request is tracked, so releaseSubscriptions cancels all of them; several
                // barcodes may be identified at once.
                identifyDisposables.add(disposable);
                setDisposableIdentify(disposable);
            }

            @Override
            public void onNext(IdentifyProductResponse identifyProductResponse) {

                if(identifyProductResponse.isSuccessful()){
                    // The scanned code is written onto the response, so an observer can tell which
                    // scan a success belongs to when several lookups are in flight.
                    identifyProductResponse.setDataCodeBare(dataBarCode);
                    identifyProductRepository.setValue(ResourceUtil.success(identifyProductResponse));
                } else {

                    // A non-empty customError replaces the server's message. For example,
                    // customError "Scan failed" with the server message "Unknown code" publishes
                    // "Scan failed".
                    if(customError != null && !customError.isEmpty()) {
                        identifyProductResponse.setErrorMessage(customError);
                    }

                    // The message is chosen in this order: customError, then the server's message,
                    // then the generic bill-identify string when both are null or empty.
                    if(identifyProductResponse.getErrorMessage() == null || identifyProductResponse.getErrorMessage().isEmpty()) {
                        identifyProductRepository.setValue(ResourceUtil.error(context.getResources().getString(R.string.generic_error_bill_identify)));
                    } else {
                        identifyProductRepository.setValue(ResourceUtil.error(identifyProductResponse.getErrorMessage()));
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // handleError always runs, but a non-empty customError still overrides its text,
                // the same precedence used for unsuccessful responses.
                String errorMessage = ExceptionServerHandler.handleError(e,context);
                if(customError != null && !customError.isEmpty()){
                    errorMessage = customError;
                }

                identifyProductRepository.setValue(ResourceUtil.error(errorMessage));
            }

            @Override
            public void onComplete() {

                // On a normal finish this follows the success or error published by onNext. After
                // onError no completed state arrives, because RxJava delivers either onError or
                // onComplete, never both.
                identifyProductRepository.setValue(ResourceUtil.completed());
            }
        });

    }
}
