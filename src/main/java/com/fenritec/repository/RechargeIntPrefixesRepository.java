/*
 * Loads the countries and their prefixes for international top-ups and exposes the result as
 * ResourceUtil states in one LiveData. prefixesData calls the API only while GlobalData returns no
 * country data; otherwise it posts what GlobalData returns. A successful reply is written to
 * GlobalData before it is posted, and releaseSubscriptions detaches one owner's observers and
 * cancels the stored request.
 */
package com.fenritec.repository;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.fenritec.GlobalData;
import com.fenritec.R;
import com.fenritec.api.QRShopApiServiceSc;
import com.fenritec.api.request.InternationalTopUpRequest;
import com.fenritec.api.response.PrefixesResponse;
import com.fenritec.utils.ResourceUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class RechargeIntPrefixesRepository {

    @Inject
    QRShopApiServiceSc qrShopApiService;

    private Disposable rechargePrefixesDisposable;
    private final MutableLiveData<ResourceUtil<PrefixesResponse>> rechargePrefixesLiveData = new MutableLiveData<>();

    @Inject
    public RechargeIntPrefixesRepository() {
    }

    /**
     * Must run on the main thread, because both branches post with setValue directly.
     */
    public void prefixesData(final Context context, InternationalTopUpRequest internationalTopUpRequest) {
        // Checked on every call, so two calls made before any reply arrives both go to the API.
        if(GlobalData.getDatasetCountry() == null) {
            rechargePrefixesLiveData.setValue(ResourceUtil.loading());
            qrShopApiService.getPpnCountries("GetPpnCountries", internationalTopUpRequest)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<PrefixesResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            setRechargePrefixesDisposable(d);
                        }

                        @Override
                        public void onNext(PrefixesResponse response) {
                            if (response.isSuccessful()) {
                                // Only successful replies are stored; error replies leave
                                // GlobalData as it was.
                                GlobalData.setDatasetCountries((response));
                                rechargePrefixesLiveData.setValue(ResourceUtil.success(response));
                            } else if (response.getErrorMessage() != null && !response.getErrorMessage().isEmpty()) {
                                rechargePrefixesLiveData.setValue(ResourceUtil.error(response.getErrorMessage()));
                            } else {
                                rechargePrefixesLiveData.setValue(ResourceUtil.error(context.getResources().getString(R.string.generic_error_message_code)));
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // For a transport failure the observer gets loading then this error,
                            // with no completed state.
                            rechargePrefixesLiveData.setValue(ResourceUtil.error(ExceptionServerHandler.handleError(e,context)));
                        }

                        @Override
                        public void onComplete() {
                            rechargePrefixesLiveData.setValue(ResourceUtil.completed());
                        }
                    });
        }else{
            // This branch posts only a success, with no loading or completed state, and ignores
            // the request argument.
            rechargePrefixesLiveData.setValue(ResourceUtil.success(GlobalData.getDatasetCountry()));
        }
    }

    public void setRechargePrefixesDisposable(Disposable rechargeDisposable) {
        // Overwrites the stored reference without disposing the previous one, so
        // releaseSubscriptions can cancel only the request that subscribed last.
        this.rechargePrefixesDisposable = rechargeDisposable;
    }

    public Disposable getRechargePrefixesDisposable() {
        return rechargePrefixesDisposable;
    }

    public MutableLiveData<ResourceUtil<PrefixesResponse>> getRechargePrefixesLiveData() {
        return rechargePrefixesLiveData;
    }

    private boolean checkForObserver(MutableLiveData<?> liveData) {
        return liveData != null && liveData.hasObservers();
    }

    private boolean checkForDisposables(Disposable disposable) {
        return disposable != null && !disposable.isDisposed();
    }

    public void releaseSubscriptions(LifecycleOwner lifecycleOwner) {
        if (checkForObserver(getRechargePrefixesLiveData())) getRechargePrefixesLiveData().removeObservers(lifecycleOwner);
        // Disposal stops any further callbacks, so a pending reply is neither stored in GlobalData
        // nor posted.
        if (checkForDisposables(getRechargePrefixesDisposable())) getRechargePrefixesDisposable().dispose();
    }


}
