/*
 * Runs two independent FAQ requests against QRShopApiService and publishes each one's progress
 * through its own LiveData. A request first posts a loading state, runs the call on the IO
 * scheduler and delivers results on the main thread. There the results become success, error or
 * completed wrappers, and failures are turned into text by ExceptionServerHandler.handleError.
 * Each request's subscription handle is stored so releaseSubscriptions can detach a lifecycle
 * owner's observers and dispose the running calls. The service field must be injected before
 * either request method is called.
 */
package com.fenritec.repository;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.fenritec.R;
import com.fenritec.api.QRShopApiService;
import com.fenritec.api.model.Session;
import com.fenritec.api.request.QrUtilsRequest;
import com.fenritec.api.response.FaqResponse;
import com.fenritec.utils.ResourceUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class FaqRepository {

    /**
     * Holds the state of the plain FAQ request; faqContextLiveData below is its counterpart for
     * the context request.
     */
    private final MutableLiveData<ResourceUtil<FaqResponse>> faqLiveData = new MutableLiveData<>();
    private final MutableLiveData<ResourceUtil<FaqResponse>> faqContextLiveData = new MutableLiveData<>();

    /**
     * Each field keeps only the latest subscription of its request type, and a new request
     * overwrites it without disposing the old one.
     */
    private Disposable faqDisposable;
    private Disposable faqContextDisposable;

    @Inject
    QRShopApiService qrShopApiService;

    @Inject
    public FaqRepository() {
    }

    /**
     * Call this on the main thread, since setValue is used both here and in the callbacks
     * delivered by AndroidSchedulers.mainThread(). Observers see loading, then a success or error
     * value, then completed when the stream ends normally. After onError no completed value
     * follows.
     */
    public void faqContextRequest(Context context, QrUtilsRequest qrUtilsRequest) {
        faqContextLiveData.setValue(ResourceUtil.loading());

        qrShopApiService.sendFaqContextRequestObservable("FAQContext", qrUtilsRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FaqResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        setFaqContextDisposable(d);
                    }

                    @Override
                    public void onNext(FaqResponse faqResponse) {
                        // A response that reaches onNext may still report failure. In that case
                        // the server's message is used when it is non-empty, otherwise the generic
                        // error string.
                        if (faqResponse.isSuccessful()) {
                            faqContextLiveData.setValue(ResourceUtil.success(faqResponse));
                        } else {
                            if (faqResponse.getErrorMessage() != null && !faqResponse.getErrorMessage().isEmpty()) {
                                faqContextLiveData.setValue(ResourceUtil.error(faqResponse.getErrorMessage()));
                            } else {
                                faqContextLiveData.setValue(ResourceUtil.error(context.getResources().getString(R.string.generic_error_message_code)));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport and HTTP failures are turned into text by
                        // ExceptionServerHandler; for example, a SocketTimeoutException becomes
                        // the timeout message.
                        faqContextLiveData.setValue(ResourceUtil.error(ExceptionServerHandler.handleError(e, context)));
                    }

                    @Override
                    public void onComplete() {
                        faqContextLiveData.setValue(ResourceUtil.completed());
                    }
                });
    }

    /**
     * Same flow as faqContextRequest, but it sends the session with the "FAQ" label and reports to
     * faqLiveData.
     */
    public void faqRequest(Context context, Session session) {
        faqLiveData.setValue(ResourceUtil.loading());

        qrShopApiService.sendFaqRequestObservable("FAQ", session)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FaqResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        setFaqDisposable(d);
                    }

                    @Override
                    public void onNext(FaqResponse faqResponse) {
                        if (faqResponse.isSuccessful()) {
                            faqLiveData.setValue(ResourceUtil.success(faqResponse));
                        } else {
                            if (faqResponse.getErrorMessage() != null && !faqResponse.getErrorMessage().isEmpty()) {
                                faqLiveData.setValue(ResourceUtil.error(faqResponse.getErrorMessage()));
                            } else {
                                faqLiveData.setValue(ResourceUtil.error(context.getResources().getString(R.string.generic_error_message_code)));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        faqLiveData.setValue(ResourceUtil.error(ExceptionServerHandler.handleError(e, context)));
                    }

                    @Override
                    public void onComplete() {
                        faqLiveData.setValue(ResourceUtil.completed());
                    }
                });
    }

    private boolean checkForDisposables(Disposable disposable) {
        return disposable != null && !disposable.isDisposed();
    }

    private boolean checkForObserver(MutableLiveData<?> liveData) {
        return liveData != null && liveData.hasObservers();
    }

    public Disposable getFaqDisposable() {
        return faqDisposable;
    }

    public void setFaqDisposable(Disposable faqDisposable) {
        this.faqDisposable = faqDisposable;
    }

    public Disposable getFaqContextDisposable() {
        return faqContextDisposable;
    }

    public void setFaqContextDisposable(Disposable faqContextDisposable) {
        this.faqContextDisposable = faqContextDisposable;
    }

    public MutableLiveData<ResourceUtil<FaqResponse>> getFaqLiveData() {
        return faqLiveData;
    }

    public MutableLiveData<ResourceUtil<FaqResponse>> getFaqContextLiveData() {
        return faqContextLiveData;
    }

    /**
     * Removes only the observers bound to the given owner and disposes whichever stored
     * subscriptions are still active. The LiveData objects and their last values stay in place for
     * later requests.
     */
    public void releaseSubscriptions(LifecycleOwner lifecycleOwner) {
        if (checkForObserver(getFaqLiveData())) {
            getFaqLiveData().removeObservers(lifecycleOwner);
        }

        if (checkForObserver(getFaqContextLiveData())) {
            getFaqContextLiveData().removeObservers(lifecycleOwner);
        }

        if (checkForDisposables(getFaqDisposable())) {
            getFaqDisposable().dispose();
        }

        if (checkForDisposables(getFaqContextDisposable())) {
            getFaqContextDisposable().dispose();
        }
    }
}
