/*
 * Runs the currency check request and reports its progress through one LiveData holding
 * ResourceUtil states. getCurrency marks the data as loading, sends the call on the io scheduler
 * and returns each callback to the main thread, where the response becomes a success or error
 * value and completion sets a completed value. The live Disposable is kept in a field, so a new
 * request can cancel the previous one and releaseSubscriptions can cancel the current one while
 * detaching a lifecycle owner's observers.
 */
package com.fenritec.repository;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.fenritec.R;
import com.fenritec.api.QRShopApiService;
import com.fenritec.api.request.TravelCurrencyRequest;
import com.fenritec.api.response.TravelCurrencyResponse;
import com.fenritec.utils.ResourceUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class TravelCurrencyRepository {

    @Inject
    QRShopApiService qrShopApiService;

    /**
     * One LiveData is shared by every request made through this repo, and it holds only the most
     * recent state.
     */
    private final MutableLiveData<ResourceUtil<TravelCurrencyResponse>> travelCurrencyLiveData = new MutableLiveData<>();
    private Disposable travelCurrencyDisposable;

    @Inject
    public TravelCurrencyRepository() {

    }

    private boolean checkForObserver(MutableLiveData liveData) {
        return liveData != null && liveData.hasObservers();
    }

    private boolean checkForDisposables(Disposable disposable) {
        return disposable != null && !disposable.isDisposed();
    }

    public void getCurrency(Context context, TravelCurrencyRequest travelCurrencyRequest) {

        // setValue is used, so getCurrency must be called on the main thread; observers receive
        // loading before the request starts.
        travelCurrencyLiveData.setValue(ResourceUtil.loading());
        qrShopApiService.sendCurrencyCheck("checkCurrency", travelCurrencyRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TravelCurrencyResponse>() {


                    @Override
                    public void onSubscribe(Disposable d) {
                        // An earlier request still running is disposed first; only the latest
                        // subscription is kept, so releaseSubscriptions can dispose that one alone.
                        if (checkForDisposables(getTravelCurrencyDisposable()))
                            getTravelCurrencyDisposable().dispose();
                        setTravelCurrencyDisposable(d);
                    }

                    @Override
                    public void onNext(TravelCurrencyResponse travelCurrencyResponse) {

                        if (travelCurrencyResponse.isSuccessful()) {
                            travelCurrencyLiveData.setValue(ResourceUtil.success(travelCurrencyResponse));
                        } else if (travelCurrencyResponse.getErrorMessage() != null && !travelCurrencyResponse.getErrorMessage().isEmpty()) {
                            travelCurrencyLiveData.setValue(ResourceUtil.error(travelCurrencyResponse.getErrorMessage()));
                        } else {
                            travelCurrencyLiveData.setValue(ResourceUtil.error(context.getResources().getString(R.string.generic_error_message_code)));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures of the call itself are turned into a message by
                        // ExceptionServerHandler. No completed value follows, since an Rx Observer
                        // receives either onError or onComplete, not both.
                        travelCurrencyLiveData.setValue(ResourceUtil.error(ExceptionServerHandler.handleError(e, context)));
                    }

                    @Override
                    public void onComplete() {
                        // After a normal finish, this replaces the success or error value just
                        // posted, so an observer that attaches later sees only completed.
                        travelCurrencyLiveData.setValue(ResourceUtil.completed());
                    }
                });
    }


    public Disposable getTravelCurrencyDisposable() {
        return travelCurrencyDisposable;
    }

    public void setTravelCurrencyDisposable(Disposable travelCurrencyDisposable) {
        this.travelCurrencyDisposable = travelCurrencyDisposable;
    }

    public MutableLiveData<ResourceUtil<TravelCurrencyResponse>> getTravelCurrencyLiveData() {
        return travelCurrencyLiveData;
    }

    public void releaseSubscriptions(LifecycleOwner lifecycleOwner) {

        // removeObservers drops only the observers tied to this owner; observers of other owners
        // stay attached.
        if (checkForObserver(getTravelCurrencyLiveData()))
            getTravelCurrencyLiveData().removeObservers(lifecycleOwner);

        if (checkForDisposables(getTravelCurrencyDisposable()))
            getTravelCurrencyDisposable().dispose();

    }

}
