/*
 * Sends RCA and travel requests through the injected API service and publishes each request's
 * progress as ResourceUtil states, with one LiveData per request kind. Each add method first posts
 * a loading state. It then runs the call on the io scheduler and delivers callbacks on the main
 * thread, where the response becomes a success, a server error message or a generic message. The
 * subscription handles are stored through the setters, so releaseSubscriptions can detach a
 * lifecycle owner's observers and cancel pending calls. The service must be injected before either
 * add method runs.
 */
package com.fenritec.repository;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.fenritec.R;
import com.fenritec.api.QRShopApiService;
import com.fenritec.api.model.Message;
import com.fenritec.api.request.RCA.RcaRequest;
import com.fenritec.api.request.travel.TravelRequest;
import com.fenritec.api.response.RCA.RcaResponse;
import com.fenritec.utils.ResourceUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Handles the network requests for both RCA and Travel Insurance.
 */

public class RCATravelDataHandler {

    /**
     * Receives every state of RCA requests; UI code attaches to it through getRcaLiveData.
     */
    private final MutableLiveData<ResourceUtil<Message>> rcaLiveData = new MutableLiveData<>();

    /**
     * Receives every state of travel requests, whose bodies are typed as RcaResponse.
     */
    private final MutableLiveData<ResourceUtil<RcaResponse>> travelLiveData = new MutableLiveData<>();

    @Inject
    QRShopApiService qrShopApiService;

    @Inject
    public RCATravelDataHandler() {
    }

    /**
     * Only the handle of the latest addRcaRequest is kept here; every handle is also tracked in
     * addRcaDisposables, so releaseSubscriptions disposes all of them.
     */
    private Disposable addRcaDisposable;

    /**
     * clear() disposes every handle added to this container and leaves it usable for later
     * requests.
     */
    private final CompositeDisposable addRcaDisposables = new CompositeDisposable();

    /**
     * Holds only the most recent travel handle; each new request overwrites it.
     */
    private Disposable addTravelDisposable;

    public void addRcaRequest(final Context context,
                              final RcaRequest rcaRequestData) {
        // setValue must run on the main thread, so addRcaRequest must be called from it. Observers
        // see loading before any result.
        rcaLiveData.setValue(ResourceUtil.loading());
        qrShopApiService.addRCA("payScala", rcaRequestData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Message>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Runs before any result arrives, so the handle is stored even for a call
                        // that later fails, and an early release can cancel it.
                        setAddRcaDisposable(d);
                    }

                    @Override
                    public void onNext(Message responseBody) {
                        // Three cases are handled. A body with isSuccessful true becomes success.
                        // A failed body with errorMessage "Card expired" becomes error("Card
                        // expired"). A failed body whose message is null or "" becomes the generic
                        // string resource.
                        if (responseBody.isSuccessful()) {
                            rcaLiveData.setValue(ResourceUtil.success(responseBody));
                        } else if (responseBody.getErrorMessage() != null && !responseBody.getErrorMessage().isEmpty()){
                            rcaLiveData.setValue(ResourceUtil.error(responseBody.getErrorMessage()));
                        } else {
                            rcaLiveData.setValue(ResourceUtil.error(context.getResources().getString(R.string.generic_error_message_code)));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Thrown failures, as opposed to unsuccessful bodies, are turned into a
                        // message by ExceptionServerHandler. Because onError ends the stream, no
                        // completed state follows.
                        rcaLiveData.setValue(ResourceUtil.error(ExceptionServerHandler.handleError(e, context)));
                    }

                    @Override
                    public void onComplete() {
                        // After a normal finish, active observers receive the result state and
                        // then this one, so the LiveData's latest value ends up as completed.
                        rcaLiveData.setValue(ResourceUtil.completed());
                    }
                });
    }

    public void addTravelRequest(final Context context,
                                 final TravelRequest travelRequestData) {
        travelLiveData.setValue(ResourceUtil.loading());
        qrShopApiService.addTravel("travel", travelRequestData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RcaResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The travel handle replaces the previous one and is not collected
                        // anywhere else.
                        setAddTravelDisposable(d);
                    }

                    @Override
                    public void onNext(RcaResponse responseBody) {
                        if (responseBody.isSuccessful()) {
                            // Uses the same three-way mapping as the RCA path, but stores the
                            // whole RcaResponse on success.
                            travelLiveData.setValue(ResourceUtil.success(responseBody));
                        } else if (responseBody.getErrorMessage() != null && !responseBody.getErrorMessage().isEmpty()){
                            travelLiveData.setValue(ResourceUtil.error(responseBody.getErrorMessage()));
                        } else {
                            travelLiveData.setValue(ResourceUtil.error(context.getResources().getString(R.string.generic_error_message_code)));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        travelLiveData.setValue(ResourceUtil.error(ExceptionServerHandler.handleError(e, context)));
                    }

                    @Override
                    public void onComplete() {
                        travelLiveData.setValue(ResourceUtil.completed());
                    }
                });
    }

    public MutableLiveData<ResourceUtil<Message>> getRcaLiveData() {
        return rcaLiveData;
    }

    public MutableLiveData<ResourceUtil<RcaResponse>> getTravelLiveData() {
        return travelLiveData;
    }

    public Disposable getAddRcaDisposable() {
        return addRcaDisposable;
    }

    /**
     * A null handle is still stored but is never added to the composite.
     */
    public void setAddRcaDisposable(Disposable disposable) {
        addRcaDisposable = disposable;
        if (disposable != null) {
            addRcaDisposables.add(disposable);
        }
    }

    public Disposable getAddTravelDisposable() {
        return addTravelDisposable;
    }

    public void setAddTravelDisposable(Disposable disposable) {
        addTravelDisposable = disposable;
    }

    private boolean checkForDisposables(Disposable disposable) {
        // Returns true only for a live handle; null and already disposed handles are skipped.
        return disposable != null && !disposable.isDisposed();
    }

    private boolean checkForObserver(MutableLiveData<?> mutableLiveData) {
        return mutableLiveData != null && mutableLiveData.hasObservers();
    }

    public void releaseSubscriptions(LifecycleOwner lifecycleOwner) {
        // removeObservers drops only the observers registered with this owner; observers from
        // other owners stay attached.
        if (checkForObserver(getRcaLiveData())) {
            getRcaLiveData().removeObservers(lifecycleOwner);
        }

        if (checkForObserver(getTravelLiveData())) {
            getTravelLiveData().removeObservers(lifecycleOwner);
        }

        if (checkForDisposables(getAddRcaDisposable())) {
            getAddRcaDisposable().dispose();
        }
        // Disposes every RCA handle recorded by the setter, including earlier ones, not just the
        // latest.
        addRcaDisposables.clear();

        if (checkForDisposables(getAddTravelDisposable())) {
            // Cancels only the latest travel call. The LiveData objects are kept, so the handler
            // can be reused afterwards.
            getAddTravelDisposable().dispose();
        }
    }
}
